/*
 * Shows a list of Author entries in the list_item_user_focus layout: avatar, nick, age, four
 * counts, time and a follow icon. A tap on the row opens that user's profile. A tap on the icon
 * opens a confirm dialog; confirming sends a follow or unfollow request, changes the icon and flag
 * at once and records the item in mAuthor. The server's reply arrives in callback, which either
 * shows a toast or flips the recorded item back and redraws the rows.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.MyFocusDialog;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.widget.CircleImageView;
import com.squareup.picasso.Picasso;

/**
 * 关注
 * 
 */
public class UserListSimpleAdapter extends BaseSimpleAdapter<Author> implements RequestAdapter.DataCallback {

	public static final int FOR_DEFAULT = 0;

	public static final int FOR_IDOLS = 1;
	public static final int FOR_FUNS = 2;
	/**
	 * Static, so a value set through setListFor is shared by every instance of this adapter.
	 */
	private static int FOR_WHAT = FOR_DEFAULT;

	private Context mContext;
	/**
	 * Holds only the item most recently confirmed in the dialog; a second confirm before the first
	 * reply replaces it, and callback then flips that newer item.
	 */
	private Author mAuthor;
	/**
	 * Fixed per adapter at construction and decides whether the follow icon is shown on every row.
	 */
	private boolean isFocusDisplay = false;

	private RequestAdapter mRequestAdapter;

	public UserListSimpleAdapter(Context context, boolean isFocusDisplay) {
		super(context);
		
		
		this.mContext = context;
		this.isFocusDisplay = isFocusDisplay;
		// Passes this adapter, which implements RequestAdapter.DataCallback, so request replies
		// come back to callback.
		mRequestAdapter = new RequestAdapter(this, mContext, this);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_user_focus;
	}

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void initView(final Author item, BaseAdapter.BaseViewHolder baseHolder, int position) {
		// The cast holds because getViewHolder supplies this holder type for every row.
		final ViewHolder holder = (ViewHolder) baseHolder;
		// Listeners are set again on each bind because rows are reused; the captured final item
		// keeps a reused row pointing at the entry now shown in it.
		holder.mLayoutUserItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Router.openUserProfileActivity(mContext, item.getId());
				
			}
		});
		
		
		if (!TextUtils.isEmpty(item.getHead())) {
			Picasso.with(mContext).load(item.getHead()).placeholder(R.drawable.default_avatar).into(holder.mIvAvatar);
		} else {
			// Cancelling first stops an earlier load, started for the row's previous item, from
			// later replacing the default avatar.
			Picasso.with(mContext).cancelRequest(holder.mIvAvatar);
			holder.mIvAvatar.setImageResource(R.drawable.default_avatar);
		}
		holder.mTvNick.setText(item.getNick());
		if (!TextUtils.isEmpty(item.getAge())) {
			holder.mTvAge.setVisibility(View.VISIBLE);
			holder.mTvAge.setText(mContext.getString(R.string.bbs_author_age, item.getAge()));
		} else {
			holder.mTvAge.setVisibility(View.GONE);
		}

		// The block is hidden only when all four counts are negative; otherwise negatives show as
		// 0. For example, commentNum -1 with topicNum 3 gives "点评0" and "话题3".
		if (item.getCommentNum() < 0 && item.getTopicNum() < 0 && item.getIdolNum() < 0 && item.getFansNum() < 0) {
			holder.mCountInfoLayout.setVisibility(View.GONE);
		} else {
			holder.mCountInfoLayout.setVisibility(View.VISIBLE);
			holder.mTvCommentNum.setText("点评" + Math.max(0, item.getCommentNum()));
			holder.mTvTopicNum.setText("话题" + Math.max(0, item.getTopicNum()));
			holder.mTvFollowNum.setText("关注" + Math.max(0, item.getIdolNum()));
			holder.mTvFansNum.setText("粉丝" + Math.max(0, item.getFansNum()));
		}

		if (item.getTime() != null) {
			// getTime must hold a decimal number here, since Long.valueOf throws
			// NumberFormatException on any other non-null text.
			holder.mTvTime.setText(TimeUtils.getBBSTimeString(mContext, Long.valueOf(item.getTime())));
			holder.mTvTime.setVisibility(View.VISIBLE);
		} else {
			holder.mTvTime.setVisibility(View.GONE);
		}
		
		//判断是否显示添加按钮
		if(isFocusDisplay){
			holder.mIvAttentionOption.setVisibility(View.VISIBLE);
		}else{
			holder.mIvAttentionOption.setVisibility(View.GONE);
		}
		
		//判读两个用户是否是相互加注的关系
		if(item.isEachFollowed()){
			// The icon is chosen even when it is hidden, so it is already right if the same holder
			// is later drawn with it visible.
			holder.mIvAttentionOption.setImageResource(R.drawable.ic_each_followed);
		}else{
			holder.mIvAttentionOption.setImageResource(R.drawable.ic_followed);
		}
		
		//判断是否添加
		holder.mIvAttentionOption.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is made on each click. The branch runs on isFollowed. The icon and
				// flag are changed at once, before the server answers; callback shows a toast, or
				// puts the flag and icon back if the request failed.
				MyFocusDialog myFocusDialog = new MyFocusDialog(mContext, R.style.mystyle, R.layout.layout_dialog);
				myFocusDialog.show();
				
				if (!item.isFollowed()) {
					
					myFocusDialog.doCancel(new MyFocusDialog.MyDialogFocus() {
						
						@Override
						public void doCancelFocus() {
							// A fresh RequestAdapter is built for each confirm, with the context
							// in its first two places and this adapter as the receiver of the
							// reply.
							RequestAdapter 	requestAdapter = new RequestAdapter(mContext, mContext, UserListSimpleAdapter.this);
							requestAdapter.userCancelFollow(App.get().getUserId_2(), item.getId());
							
							holder.mIvAttentionOption.setImageResource(R.drawable.ic_un_followed);
							item.setFollowed(true);
							mAuthor = item;
						}
					});
				}else {
					myFocusDialog.setContent("是否添加此人", "取消", "添加");
					myFocusDialog.doCancel(new MyFocusDialog.MyDialogFocus() {
						
						
						@Override
						public void doCancelFocus() {
							
							// This replaces the adapter made in the constructor, so the field
							// always refers to the request adapter built last.
							mRequestAdapter = new RequestAdapter(mContext, mContext, UserListSimpleAdapter.this);
							mRequestAdapter.userFollow(App.get().getUserId_2(), item.getId());
							
							holder.mIvAttentionOption.setImageResource(R.drawable.ic_followed);
							
							item.setFollowed(false);
							mAuthor = item;
							
							// The icon set just above is overwritten here, so the final picture
							// depends only on isEachFollowed.
							if (item.isEachFollowed()) {
								holder.mIvAttentionOption.setImageResource(R.drawable.ic_each_followed);
							}else {
								holder.mIvAttentionOption.setImageResource(R.drawable.ic_followed);
							}
							
						}
					});
					
					
				}
				
				
			}
		});

		switch (FOR_WHAT) {
		case FOR_IDOLS:
			break;
		case FOR_FUNS:
			break;
		case FOR_DEFAULT:
			break;

		default:
			break;
		}

	}

	/**
	 * The generated injector fills these fields from the listed ids, so an id removed from the
	 * layout fails when a row is first bound.
	 */
	static class ViewHolder extends BaseAdapter.BaseViewHolder {

		@InjectView(R.id.iv_avatar)
		CircleImageView mIvAvatar;
		@InjectView(R.id.tv_nick)
		TextView mTvNick;
		@InjectView(R.id.tv_age)
		TextView mTvAge;
		@InjectView(R.id.tv_comment_num)
		TextView mTvCommentNum;
		@InjectView(R.id.tv_topic_num)
		TextView mTvTopicNum;
		@InjectView(R.id.tv_follow_num)
		TextView mTvFollowNum;
		@InjectView(R.id.tv_fans_num)
		TextView mTvFansNum;
		@InjectView(R.id.layout_count_info)
		View mCountInfoLayout;
		@InjectView(R.id.tv_time)
		TextView mTvTime;
		@InjectView(R.id.iv_attention_option)
		ImageView mIvAttentionOption;
		@InjectView(R.id.layout_user_item)
		RelativeLayout mLayoutUserItem;

	}

	@Override
	public void callback(Message msg) {
		// msg.obj is cast without a check, so every message delivered here must carry a
		// BaseResult, or null when the request failed.
		BaseResult bResult = (BaseResult) msg.obj;
		// A follow or unfollow that failed or was refused puts back the flag its tap changed,
		// and the rows are drawn again from the flags.
		if ((bResult == null || bResult.getRet() != 0) && mAuthor != null) {
			mAuthor.setFollowed(!mAuthor.isFollowed());
			notifyDataSetChanged();
		}
		switch (msg.what) {
		// follow result
		case 26:
			
			// A toast shows only when ret is 0 and msg is exactly "success"; ret 0 with any other
			// msg shows nothing and, as ret is 0, leaves the flag as it is.
			if (bResult != null && bResult.getRet() == 0 && TextUtils.equals("success", bResult.getMsg())) {
				Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		// cancel follow result
		case 27:
			if (bResult != null && bResult.getRet() == 0 && TextUtils.equals("success", bResult.getMsg())) {
				Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT).show();
			}
			
			break;

		default:
			break;
		}
		
	}

	/**
	 * Writes the static FOR_WHAT, so the value applies to every instance, including ones created
	 * earlier.
	 */
	public void setListFor(int forWhat) {
		FOR_WHAT = forWhat;
	}

}
