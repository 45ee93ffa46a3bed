/*
 * Lets the user search cosmetics and pick one, then returns the pick to the caller as the activity
 * result. onCreate wires the search field and the list, then requests the first page. Every
 * request goes through getRequestAdapter, and the reply arrives in callback as what 2. That
 * handler either replaces or extends the shared mList, depending on PageUtil.isPullRefresh, and
 * sets the pull mode from the server's next-page flag. Page numbers come from PageUtil.pageReset
 * and PageUtil.pageAdd.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticAdapter;
import com.dorvano.cefubao.bean.CosmeticSearchResult;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ChatCosmeticActivity extends BaseActivity {
	private Context mContext;

	@InjectView(R.id.et_search_content)
	EditText mEditText;
	@InjectView(R.id.listview)
	PullToRefreshListView mListView;

	private CosmeticAdapter mAdapter;
	private List<Cosmetic> mList = new ArrayList<Cosmetic>();

	private int mRequestPage = 1;
	boolean isAgain = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_cosmetic);
		mContext = this;
		ButterKnife.inject(this);

		setTitle("选择化妆品");

		initEditText();
		initListView();

		// Runs the first search with whatever the field holds before the user has typed anything.
		getFirstPage();
	}

	@Override
	public void callback(Message msg) {
		switch (msg.what) {
		case 2:
			this.showLoading(false);
			this.mListView.onRefreshComplete();
			CosmeticSearchResult result = (CosmeticSearchResult) msg.obj;
			if (result != null) {
				if (result.getRet() == 0) {
					// Pull-up (BOTH) stays possible only while the server reports another page;
					// otherwise the list can only be pulled down to start again from page one.
					if (result.getData().isNext()) {
						this.mListView.setMode(PullToRefreshBase.Mode.BOTH);
					} else {
						this.mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}
					// On a refresh the old rows are dropped so the new page replaces them;
					// otherwise the page is appended to mList.
					if (PageUtil.isPullRefresh) {
						this.mList.clear();
					}
					this.mList.addAll(result.getData().getCosmetics());
					this.mAdapter.setList(this.mList);
				} else {
					// A nonzero ret shows the server's message and leaves the current list as it
					// is.
					ToastUtil.show(this.mContext, result.getMsg());
				}
			}
			this.mListView.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	/**
	 * Restarts paging: the page number comes from PageUtil.pageReset(), the page size from
	 * PageUtil.COUNT, and the keyword is the trimmed search text; the six empty strings fill the
	 * remaining cosmeticSearch arguments.
	 */
	protected void getFirstPage() {
		this.getRequestAdapter().cosmeticSearch(
				String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT), mEditText.getText().toString().trim(), "", "", "", "", "", "");
	}

	/**
	 * Requests the page after the current one through PageUtil.pageAdd(), with the same size and
	 * keyword; the loading indicator stays until callback hides it.
	 */
	private void getNextPage() {
		this.showLoading(true);
		this.getRequestAdapter().cosmeticSearch(
				String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT), mEditText.getText().toString().trim(), "", "", "", "", "", "");
	}

	private void initEditText() {
		mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard is hidden on any editor action, but only the search action starts a
				// new search from the first page; returning false lets the default handling go on.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					getFirstPage();
				}
				return false;
			}
		});
	}

	private void initListView() {
		this.mAdapter = new CosmeticAdapter(this.mContext);
		this.mAdapter.setList(this.mList);
		this.mListView.setAdapter(this.mAdapter);
		// Starts in BOTH; callback narrows this to pull-down only once the server reports no next
		// page.
		this.mListView.setMode(PullToRefreshBase.Mode.BOTH);
		this.mListView.setEmptyView(this.findViewById(R.id.tv_empty));
		this.mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				getFirstPage();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getNextPage();
			}
		});
		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the pull-to-refresh header takes position 0
				int positionReal = position - 1;
				// Tapping the first cosmetic gives position 1, which maps to index 0 of mList.
				Cosmetic cosmetic = mList.get(positionReal);
				Intent data = new Intent();
				data.putExtra("id", String.valueOf(cosmetic.getId()));
				data.putExtra("title", cosmetic.getTitle());
				// Only the first entry of getImgs() goes back, so the chosen cosmetic must have at
				// least one entry.
				data.putExtra("image", cosmetic.getImgs().get(0));
				// The caller reads the id (sent as a string), the title and the image from the
				// result Intent once finish returns to it.
				ChatCosmeticActivity.this.setResult(RESULT_OK, data);
				finish();
			}
		});
	}

}
