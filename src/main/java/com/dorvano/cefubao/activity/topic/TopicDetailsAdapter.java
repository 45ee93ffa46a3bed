/*
 * Feeds a list for a topic page in a flattened order: first the list items, with position 0 drawn
 * as the topic, then the comments held by the first item, then an optional load-all row. getCount
 * and getListItem turn that shape into positions. getItemViewType marks any position without an
 * item as type 1, and getViewHolder and getItemLayoutId map each type to a holder and a layout.
 * initView either wires the load-all row to open the full comment list or hands the item to
 * TopicDetailViewHolder.init, which fills the row and builds the inline reply texts. The adapter's
 * author is copied onto the first list item so rows without an author can fall back to it.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseMultiAdapter;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.emoji.EmojiUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TopicDetailsAdapter extends BaseMultiAdapter<TopicComment> {

	public TopicDetailsAdapter(Context context) {
		super(context);
	}

	/**
	 * Optional; init null-checks it before forwarding reply taps.
	 */
	private TopicDetailListener mTopicDetailListener;
	/**
	 * Fallback author for rows whose item has none, also sent to the all-comments and all-replies
	 * screens; setAuthor and setList push it onto the first list item.
	 */
	private Author mAuthor;

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder(int type) {
		BaseAdapter.BaseViewHolder holder;
		// Type 0 is a real item and type 1 is the load-all row; this must agree with
		// getItemViewType and getItemLayoutId.
		if (type == 0) {
			holder = new TopicDetailViewHolder();
		} else {
			holder = new LoadAllViewHolder();
		}
		return holder;
	}

	@Override
	protected int getItemLayoutId(int type) {
		return type == 0 ? R.layout.list_item_topic_detail
				: R.layout.layout_all_topic_comment;
	}

	public Author getAuthor() {
		return mAuthor;
	}

	@Override
	public int getItemViewType(int position) {
		// Only the extra load-all slot counted in getCount has no item, so null marks type 1.
		return getListItem(position) == null ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		// Counts the list items, plus the first item's comments, plus one load-all row when the
		// first item reports more. Example: one topic with 3 comments and getNext true gives 1 + 3
		// + 1 = 5 positions, 0 to 4.
		int count = 0;
		if (mList != null && mList.size() > 0) {

			count = mList.size();

			TopicComment topicComment = mList.get(0);
			count = count + topicComment.getComments().size();
			if (topicComment != null && topicComment.getNext()) {
				count = count + 1;
			}
		}

		return count;
	}

	@Override
	public TopicComment getItem(int position) {
		return getListItem(position);
	}

	@Override
	public TopicComment getListItem(int position) {
		// Positions below the list size map to list items; the next ones index into the first
		// item's comments after subtracting the list size. In the example above, position 3
		// returns comment index 2 and position 4 falls through to null.
		if (mList != null && mList.size() > 0) {

			if (position < mList.size()) {
				return mList.get(position);
			} else {

				TopicComment topicComment = mList.get(0);
				if (position - mList.size() < topicComment.getComments().size()) {
					return topicComment.getComments().get(
							position - mList.size());
				}
			}

		}
		// Null, returned for an empty list or the load-all slot, is what selects view type 1.
		return null;
	}

	/**
	 * Stores the author and, if items are loaded, sets it on the first item at once. setList
	 * covers the reverse order, so either call order leaves the first item with this author.
	 */
	public void setAuthor(Author author) {
		this.mAuthor = author;
		if (mList != null && mList.size() > 0) {
			mList.get(0).setAuthor(mAuthor);
		}
	}

	@Override
	public void setList(List<TopicComment> list) {
		super.setList(list);
		// Applies an author set earlier to the newly loaded first item.
		if (mAuthor != null && list != null && list.size() > 0) {
			list.get(0).setAuthor(mAuthor);
		}
	}

	@Override
	protected void initView(View convertView, int type, BaseAdapter.BaseViewHolder viewHolder,
			int position) {
		// Load-all row: opens AllTopicCommentActivity with the first item's id as topic_id and the
		// fallback author.
		if (type == 1) {
			LoadAllViewHolder holder = (LoadAllViewHolder) viewHolder;
			holder.mTvAllComment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(mContext,
							AllTopicCommentActivity.class);
					intent.putExtra("topic_id", mList.get(0).getId());
					intent.putExtra("author", mAuthor);
					mContext.startActivity(intent);
				}
			});

		} else {
			TopicComment item = getListItem(position);
			TopicDetailViewHolder holder = (TopicDetailViewHolder) viewHolder;
			App.get();
			// The item's own author wins, otherwise the adapter's is passed. Position 0 is drawn
			// as the topic, and the gop label shows only at the position equal to the list size,
			// the first position after the list items.
			holder.init(mContext,
					item.getAuthor() == null ? mAuthor : item
							.getAuthor(), position == 0, item,
					mTopicDetailListener, mList != null ? mList.size() == position : false);
		}
	}

	public void setTopicDetailListener(TopicDetailListener topicDetailListener) {
		this.mTopicDetailListener = topicDetailListener;
	}

	/**
	 * 查看全部评论的条目
	 */
	static class LoadAllViewHolder extends BaseAdapter.BaseViewHolder {
		@InjectView(R.id.tv_all_comment)
		TextView mTvAllComment;
	}

	public static class TopicDetailViewHolder extends BaseAdapter.BaseViewHolder {

		@InjectView(R.id.iv_avatar)
		ImageView mAvatarImageView;

		@InjectView(R.id.tv_nick)
		TextView mNickTextView;

		@InjectView(R.id.tv_topic_title)
		TextView mTitleTextView;

		@InjectView(R.id.iv_image)
		ImageView mImageView;

		@InjectView(R.id.tv_content)
		TextView mContentTextView;

		@InjectView(R.id.tv_topic_detial_item_time)
		TextView mTimeTextView;

		@InjectView(R.id.tv_visits)
		TextView mVisitsTextView;

		@InjectView(R.id.tv_posts)
		TextView mPostsTextView;

		@InjectView(R.id.tv_like)
		public TextView mLikeTextView;

		@InjectView(R.id.tv_reply)
		TextView mReplyTextView;

		@InjectView(R.id.tv_like_count)
		TextView mLikeCountTextView;

		@InjectView(R.id.layout_author)
		View mLayoutAuthor;

		@InjectView(R.id.layout_comments)
		LinearLayout mCommentsLayout;
		@InjectView(R.id.tv_gop)
		TextView mTvGop;

		@InjectView(R.id.grid_image)
		GridView mImageGridView;

		@InjectView(R.id.layout_cosmetic)
		View mLayoutCosmetic;

		@InjectView(R.id.iv_cosmetic_thumbnails)
		ImageView mThumbnailsImageView;

		@InjectView(R.id.tv_item_cosmetic_title)
		TextView mTvCosmeticTitle;

		@InjectView(R.id.tv_item_cosmetic_effect)
		TextView mEffectTextView;

		@InjectView(R.id.tv_item_cosmetic_price)
		TextView mPriceTextView;

		@InjectView(R.id.rating_bar_item_cosmetic)
		RatingBar mRatingBar;

		@InjectView(R.id.tv_item_cosmetic_rate)
		TextView mRateTextView;
		@InjectView(R.id.ll_bbs_like_count)
		LinearLayout mLayoutBBSLikeCount;

		/**
		 * Fills one row from comment and resets every toggled view on each call, because holders
		 * are reused across positions. isTopic switches between the topic layout (title, visits,
		 * posts) and the reply layout (reply button, inline replies, like-count strip). The
		 * mAuthor parameter is used only as the fallback author sent to AllReplyActivity.
		 */
		public void init(final Context mContext, final Author mAuthor,
				final boolean isTopic, final TopicComment comment,
				final TopicDetailListener topicDetailListener,
				boolean isGopVisible) {

			// Only the comment's own author is shown here; with none, the whole author strip is
			// hidden.
			Author author = comment.getAuthor();
			if (author == null) {
				mLayoutAuthor.setVisibility(View.GONE);
			} else {
				mLayoutAuthor.setVisibility(View.VISIBLE);
			}
			if (author != null) {

				// With no avatar URL, cancelling any pending load keeps an earlier row's image
				// from landing in this reused view.
				if (!TextUtils.isEmpty(author.getHead())) {
					Picasso.with(mContext).load(author.getHead())
					.placeholder(R.drawable.default_avatar)
					.into(mAvatarImageView);
				} else {
					Picasso.with(mContext).cancelRequest(mAvatarImageView);
					mAvatarImageView.setImageResource(R.drawable.default_avatar);
				}
				mNickTextView.setText(author.getNick());
			}

			if (isTopic) {
				mTitleTextView.setText(comment.getTitle());
				mTitleTextView.setVisibility(View.VISIBLE);

				mReplyTextView.setVisibility(View.GONE);
				mVisitsTextView.setVisibility(View.VISIBLE);
				mPostsTextView.setVisibility(View.VISIBLE);
				String visits = String.valueOf(comment.getVisits());
				mVisitsTextView.setText(mContext.getString( R.string.bbs_visit_format,visits) );
				mPostsTextView.setText(mContext.getString( R.string.bbs_post_format,comment.getPosts()));
			} else {
				mTitleTextView.setVisibility(View.GONE);
				mVisitsTextView.setVisibility(View.GONE);
				mPostsTextView.setVisibility(View.GONE);
				mReplyTextView.setVisibility(View.VISIBLE);
			}

			// A single image is shown full width in mImageView; two or more go to a grid backed by
			// a new NetworkImageGridAdapter.
			if (comment.getImgList().size() > 0) {
				if (comment.getImgList().size() > 1) {

					mImageGridView.setVisibility(View.VISIBLE);
					mImageView.setVisibility(View.GONE);

					NetworkImageGridAdapter networkImageGridAdapter = new NetworkImageGridAdapter(
							mContext);

					mImageGridView.setAdapter(networkImageGridAdapter);
					networkImageGridAdapter.setList(comment.getImgList());
					networkImageGridAdapter.setOriginList(comment.getImgList());
				} else {
					mImageGridView.setVisibility(View.GONE);
					mImageView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(comment.getImgList().get(0))) {

						// The single image fills the screen width minus the left padding on both
						// sides, and its height keeps the aspect ratio from getImgInfo. Example: a
						// 1080 px screen with 30 px padding and a 600 x 400 image gives width 1020
						// and height 1020 * 400 / 600 = 680.
						int left_padding = mContext.getResources()
								.getDimensionPixelSize(
										R.dimen.topic_detial_left_padding);
						int width = mContext.getResources()
								.getDisplayMetrics().widthPixels
								- left_padding * 2;

						int height = (int) (width * (Float.valueOf(comment
								.getImgInfo().getHeight()) / Float
								.valueOf(comment.getImgInfo().getWidth())));
						ViewGroup.LayoutParams params = mImageView.getLayoutParams();
						params.width = width;
						params.height = height;
						mImageView.setLayoutParams(params);
						final String url = comment.getImgList().get(0);
						Picasso.with(mContext).load(url)
						.placeholder(R.drawable.timeline_image_loading)
						.resize(width, height).noFade()
						.centerCrop()
						.into(mImageView);

						mImageView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Router.openImageViewer(mContext, url);
							}
						});
					}
				}
			} else {
				mImageView.setVisibility(View.GONE);
				mImageGridView.setVisibility(View.GONE);
			}

			// Set for every row, though the title view stays hidden on reply rows.
			mTitleTextView.setText(comment.getTitle());
			mContentTextView.setText(EmojiUtil.getSmiledText(TopicDetailsAdapter.mContext,
					comment.getContent()));
			// The stored time is multiplied by 1000 before formatting, so it is read as seconds
			// and passed on as milliseconds.
			mTimeTextView.setText(TimeUtils.getBBSTimeString(
					mContext,
					Long.valueOf(comment.getTime()).longValue() * 1000));

			// The like-count strip shows only on reply rows that carry nested replies.
			if (comment.getComments().size() > 0 && !isTopic) {
				((View) mLikeCountTextView.getParent()).setVisibility(View.VISIBLE);
			} else {
				((View) mLikeCountTextView.getParent()).setVisibility(View.GONE);
			}

			mLikeTextView.setSelected(comment.getPraised());

			// A zero count shows a fixed label instead of the number.
			if (TextUtils.isEmpty(String.valueOf(comment.getPraise()))
					|| comment.getPraise() == 0) {
				mLikeTextView.setText("赞");
			} else {
				mLikeTextView.setText(String.valueOf(comment.getPraise()));
			}

			// Does nothing for a logged-out user. Otherwise it calls topicCancelPraise or
			// topicPraise, chosen by the praised flag captured at bind time, with type topic for
			// the topic row and post for replies.
			mLikeTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (CommonUtils.checkIsNotLogin(mContext))
						return;
					RequestAdapter requestAdapter = new RequestAdapter(this,
							mContext, null);
					String type;
					if (isTopic) {
						type = "topic";
					} else {
						type = "post";
					}
					if (comment.getPraised()) {
						requestAdapter.topicCancelPraise(comment.getId(), type);
					} else {
						requestAdapter.topicPraise(comment.getId(), type);
					}
				}
			});

			if (isGopVisible) {
				mTvGop.setVisibility(View.VISIBLE);
			} else {
				mTvGop.setVisibility(View.GONE);
			}
			// Clears the replies added for whatever item this reused row showed before; without it
			// they would pile up.
			mCommentsLayout.removeAllViews();

			// Inline replies are built only for reply rows, and entries without a replyTo are
			// skipped.
			if (!isTopic && comment.getComments().size() > 0) {
				for (final TopicComment reply : comment.getComments()) {
					if (reply.getReplyTo() != null) {
						String fromStr = reply.getAuthor() != null ? reply.getAuthor().getNick() : "";
						String toStr = reply.getReplyTo().getNick();
						String contentStr = reply.getContent();

						// Example: from ab to cd with content hi gives ab回复cd:hi. The from span
						// covers 0 to 2, and the cd span starts at indexOf(cd, 2) = 4 and ends at
						// 6. Searching from the end of the from nick keeps the second span on the
						// target even when both nicks are the same.
						String str = fromStr + "回复" + toStr + ":" + contentStr;
						SpannableString spannable = new SpannableString(str);

						final int color = mContext.getResources().getColor(
								R.color.com_theme);
						// Both nick spans only recolor the text and drop the underline; their
						// clicks do nothing.
						ClickableSpan fromNickSpan = new ClickableSpan() {

							@Override
							public void updateDrawState(TextPaint ds) {
								ds.setColor(color);
								ds.setUnderlineText(false);
							}

							@Override
							public void onClick(View widget) {
							}

						};
						ClickableSpan toNickSpan = new ClickableSpan() {

							@Override
							public void updateDrawState(TextPaint ds) {
								ds.setColor(color);
								ds.setUnderlineText(false);
							}

							@Override
							public void onClick(View widget) {
							}

						};
						if (fromStr != null && toStr != null) {
							spannable.setSpan(fromNickSpan, 0,
									fromStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							spannable.setSpan(toNickSpan,
									str.indexOf(toStr, fromStr.length()),
									str.indexOf(toStr, fromStr.length())
											+ toStr.length(),
									Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						}
						TextView textView = new TextView(mContext);
						textView.setTextAppearance(mContext,
								android.R.style.TextAppearance_Small);

						Spannable s = EmojiUtil.getSmiledText(TopicDetailsAdapter.mContext,
								spannable);
						textView.setText(s);

						// LinkMovementMethod lets the clickable spans receive touches; the view's
						// own click listener reports this reply to the listener.
						textView.setMovementMethod(LinkMovementMethod
								.getInstance());
						textView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (topicDetailListener != null)
									topicDetailListener.onReplyClick(reply);
							}
						});

						LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						tParams.topMargin = mContext.getResources()
								.getDimensionPixelSize(
										R.dimen.small_text_top_margin);
						mCommentsLayout.addView(textView, tParams);
					}
				}
				// When more replies exist, a centered link row opens AllReplyActivity with this
				// comment and its author, or with the fallback author when it has none.
				if (comment.getNext()) {
					TextView textView = new TextView(mContext);
					textView.setGravity(Gravity.CENTER);
					textView.setText("查看全部回复");
					int padding = mContext.getResources()
							.getDimensionPixelSize(
									R.dimen.topic_detial_left_padding);
					textView.setPadding(0, padding, 0, padding);
					LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					mCommentsLayout.addView(textView, tParams);
					textView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									AllReplyActivity.class);
							intent.putExtra("comment", comment);
							if (comment.getAuthor() != null) {
								intent.putExtra("author", comment.getAuthor());
							} else {
								intent.putExtra("author", mAuthor);
							}
							mContext.startActivity(intent);
						}
					});
				}
			}

			// An attached cosmetic shows as a card with thumbnail, title, optional effect and
			// price; tapping the card opens the cosmetic detail by id.
			if (comment.getCosmetic() != null) {
				mLayoutCosmetic.setVisibility(View.VISIBLE);
				Picasso.with(mContext).load(comment.getCosmetic().getImg())
						.placeholder(R.drawable.default_cosmetic)
						.error(R.drawable.default_cosmetic)
						.into(mThumbnailsImageView);
				mTvCosmeticTitle.setText(comment.getCosmetic().getTitle());
				if (!TextUtils.isEmpty(comment.getCosmetic().getEffect())) {
					mEffectTextView.setText("功效：" + comment.getCosmetic().getEffect());
					mEffectTextView.setVisibility(View.VISIBLE);
				} else {
					mEffectTextView.setVisibility(View.GONE);
				}

				mPriceTextView.setText("参考价￥：" + comment.getCosmetic().getPrice());

				mRatingBar.setVisibility(View.GONE);
				mRateTextView.setVisibility(View.GONE);

				mLayoutCosmetic.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Router.openCosmeticDetail(TopicDetailsAdapter.mContext, String
								.valueOf(comment.getCosmetic().getId()));

					}
				});
			} else {
				mLayoutCosmetic.setVisibility(View.GONE);
			}

			// The reply button shows the nested reply count, or nothing when there are none.
			if (comment.getComments() == null
					|| comment.getComments().size() == 0) {
				mReplyTextView.setText("");
			} else {
				mReplyTextView
						.setText(String.valueOf(comment.getComments().size()));
			}
			// Reports the row's own comment, while tapping an inline reply reports that reply
			// instead.
			mReplyTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (topicDetailListener != null)
						topicDetailListener.onReplyClick(comment);
				}
			});

			mAvatarImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	/**
	 * Receives the comment to reply to, either a row's own comment or one of its inline replies.
	 */
	public interface TopicDetailListener {
		public void onReplyClick(TopicComment comment);
	}
}
