/*
 * Shows a user's cosmetic reviews in a pull-to-refresh list that is paged through PageUtil, and
 * lets the list's owner act on one review through a bottom sheet. onViewCreated builds the list
 * and asks for the first page. callback handles Messages whose what is 31, which carry a page of
 * reviews, and 100, which carry the result of a delete. A tap on an item opens the sheet only when
 * mUserId matches the signed-in id, and it stores the item in cosmetic. onClick then opens
 * details, finishes the activity, deletes or closes, and a successful delete reply removes that
 * same stored item from mList.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.UserCosmeticCommentListAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.UserCosmeticCommentListResult;
import com.dorvano.cefubao.bean.entity.CommentCosmetic;
import com.dorvano.cefubao.util.BottomViewUtil;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tandong.bottomview.view.BottomView;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评列表
 */
public class UserCosmeticCommentFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.listview)
    PullToRefreshListView mListview;
    @InjectView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Given mList in initListView; callback changes mList and then calls notifyDataSetChanged so
     * the rows follow.
     */
    private UserCosmeticCommentListAdapter mAdapter;

    /**
     * Created in the constructor, so it exists before any view; callback clears it on a refresh,
     * appends each page, and removes a deleted review.
     */
    private List<CommentCosmetic> mList;

    private View mCosmeticCommentView;

    /**
     * Whose reviews are listed; null when built with the no-argument constructor, and it is sent
     * unchanged with every page request.
     */
    private String mUserId;


    /**
     * Looked up again from each new sheet that initButton builds.
     */
    private Button mBt_cosmeticdetails;
    private Button mBt_persondetails;
    private Button mBt_deletcosmetic;
    private Button mBt_cancelcosmetic;

    private BottomView bottomView;

    /**
     * The review last tapped; onClick and the delete reply both read it, and it stays set after
     * the sheet closes.
     */
    private CommentCosmetic cosmetic;

    /**
     * Null until the first item tap, then replaced by a new sheet on every tap.
     */
    private BottomViewUtil mBottomViewUtil;

    public UserCosmeticCommentFragment() {
        this(null);
    }

    public UserCosmeticCommentFragment(String userId) {
        mList = new ArrayList<>();
        mUserId = userId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.com_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListView sets mAdapter, which callback uses when the page arrives, so it must run
        // before the first request.
        initListView();
        // Only this first load shows the loading indicator; a pull down passes false.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 31:
                showLoading(false);
                UserCosmeticCommentListResult result = (UserCosmeticCommentListResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        //判断 是否还有下一页
                        if (result.getData().isNext()) {
                            // BOTH lets a pull up ask for the next page; without a next page only
                            // pull down remains, so getMoreData can no longer be reached from the
                            // list.
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListview.onRefreshComplete();
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        if (PageUtil.isPullRefresh) {//判断是否是下拉刷新
                            // A refresh replaces the rows, while a next page is appended to them.
                            mList.clear();
                        }
                        // A null item list shows the list as it now is and breaks out here.
                        if (null == result.getData().getCommentCosmetics()) {
                            mAdapter.notifyDataSetChanged();
                            mListview.onRefreshComplete();
                            break;
                        }
                        mList.addAll(result.getData().getCommentCosmetics());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                // Reached on success, on an error reply and on a null result, so the pull
                // indicator is released in every case; the break above releases it itself.
                mListview.onRefreshComplete();
                break;
            case 100:
                 // Reply to the delete request sent from onClick.
                 BaseResult resultDel=(BaseResult) msg.obj;
                if (resultDel!=null){
                    // Success needs both ret 0 and the message text "success"; ret 0 with any
                    // other message shows the failure toast, and a null reply shows nothing and
                    // leaves the sheet open.
                    if (resultDel.getRet()==0&& TextUtils.equals("success",resultDel.getMsg())){
                        mBottomViewUtil.close();
                        // List.remove matches by equals, so which row goes depends on how
                        // CommentCosmetic defines equality.
                        mList.remove(cosmetic);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.show(mContext,"删除成功",Toast.LENGTH_LONG);
                    }else{
                        ToastUtil.show(mContext,"删除失败",Toast.LENGTH_LONG);
                    }
                }
                break;
        }
    }

    private void initListView() {
        mTvEmpty.setText("亲,暂无点评记录。");
        mListview.setEmptyView(mTvEmpty);
        // Pull down passes false and shows no loading indicator; pull up passes true and shows it.
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //刷新数据
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            // 加载更多数据
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(true);
            }
        });
        //设置监听，弹出删除等item选择框
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // For anyone other than the signed-in user a tap does nothing.
                if(TextUtils.equals(mUserId, App.get().getUserId_2())){
                    // The item is read through the AdapterView rather than from mList by position,
                    // so any header rows the list adds are counted.
                    cosmetic = (CommentCosmetic)adapterView.getItemAtPosition(position);
                    initButton();
                }
            }
        });
        mAdapter=new UserCosmeticCommentListAdapter(mContext);
        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }
    //初始化底部弹出框
    public void initButton(){
        // A new sheet is built on every tap, and the four button fields and their listeners are
        // set again on it.
        mBottomViewUtil=new BottomViewUtil(mContext,R.layout.cosmetic_item_comment);
        mBottomViewUtil.show(false);
        mBt_cosmeticdetails=(Button)mBottomViewUtil.getView().findViewById(R.id.bt_cosmeticdetails);
        mBt_persondetails=(Button)mBottomViewUtil.getView().findViewById(R.id.bt_persondetails);
        mBt_deletcosmetic=(Button)mBottomViewUtil.getView().findViewById(R.id.bt_deletcosmetic);
        mBt_cancelcosmetic=(Button)mBottomViewUtil.getView().findViewById(R.id.bt_cancelcosmetic);


        // All four buttons route to onClick, which tells them apart by view id.
        mBt_cosmeticdetails.setOnClickListener(this);
        mBt_persondetails.setOnClickListener(this);
        mBt_deletcosmetic.setOnClickListener(this);
        mBt_cancelcosmetic.setOnClickListener(this);
    }

    private void refreshData(boolean isShowLoading) {
        showLoading(isShowLoading);
        // pageReset() supplies the page for a fresh load and COUNT the page size, both sent as
        // strings; PageUtil is used statically, the same way as in UserFansFragment.
        getRequestAdapter().userCommentCosmetics(mUserId, String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
    }

    //获取下一页数据
    private void getMoreData(boolean isShowLoading) {
        showLoading(isShowLoading);
        getRequestAdapter().userCommentCosmetics(mUserId, String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.bt_cosmeticdetails){
            // Opens the cosmetic inside the review, using that cosmetic's id rather than the
            // review's own id.
            Router.openCosmeticDetail(mContext,String.valueOf(cosmetic.getCosmeticInfo().getId()));
            mBottomViewUtil.close();
        }else if(view.getId()==R.id.bt_persondetails){
            // Closes the whole hosting activity, not only the sheet.
            getActivity().finish();
        }else if(view.getId()==R.id.bt_deletcosmetic){
            if (cosmetic == null){
                ToastUtil.show(mContext,"删除失败",Toast.LENGTH_LONG);
                return;
            }
            // The sheet stays open while the delete is sent; callback case 100 closes it only on
            // success.
            getRequestAdapter().getDeleteComments(cosmetic.getId());
        }else if(view.getId()==R.id.bt_cancelcosmetic){
            mBottomViewUtil.close();
        }
    }
}
