/*
 * Binds a CatalogListAdapter.ViewHolder to its row views. inject looks up the icon, name and count
 * views by id through ButterKnife's finder and casts them into the holder's fields. reset sets the
 * same three fields back to null.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class CatalogListAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final CatalogListAdapter.ViewHolder target, Object source) {
		View view = finder.findRequiredView(source, R.id.iv_file_icon, "field 'mIvFileIcon'");
		target.mIvFileIcon = (ImageView) view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
		target.mTvCount = (TextView) view;
	}

	public static void reset(CatalogListAdapter.ViewHolder target) {
		target.mIvFileIcon = null;
		target.mTvName = null;
		target.mTvCount = null;
	}
}
