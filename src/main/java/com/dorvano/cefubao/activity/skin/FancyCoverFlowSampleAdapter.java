/*
 * Supplies the cover-flow items for skin-test results. Each position inflates a fresh header
 * layout, labels it with a fixed face region, and shows the matching string from mList as its
 * score. Positions 0 to 4 are left cheek, right cheek, forehead, chin and T-zone, so mList is read
 * in that order.
 */
package com.dorvano.cefubao.activity.skin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import com.dorvano.cefubao.R;

import java.util.List;

public class FancyCoverFlowSampleAdapter extends FancyCoverFlowAdapter {

	private Context mContext;
	private List<String> mList;

	public FancyCoverFlowSampleAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Integer getItem(int i) {
		// Returns the position itself, not the string stored at it.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
		// reuseableView is not used, so a new view is inflated on every call.
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_skin_detail_header, null);
		TextView mTvScore = (TextView) view.findViewById(R.id.tv_skin_detail_score);
		TextView mTvItem = (TextView) view.findViewById(R.id.tv_skin_detail_item);
		// Positions from 5 up keep the layout's default label but still show mList.get(i).
		switch (i) {
		case 0:
			mTvItem.setText("左脸颊");
			break;
		case 1:
			mTvItem.setText("右脸颊");
			break;
		case 2:
			mTvItem.setText("额头");
			break;
		case 3:
			mTvItem.setText("下巴");
			break;
		case 4:
			mTvItem.setText("T型区");
			break;
		default:
			break;
		}
		mTvScore.setText(mList.get(i));
		// Each item is fixed at 200 by 200 pixels.
		view.setLayoutParams(new FancyCoverFlow.LayoutParams(200, 200));
		return view;
	}
}
