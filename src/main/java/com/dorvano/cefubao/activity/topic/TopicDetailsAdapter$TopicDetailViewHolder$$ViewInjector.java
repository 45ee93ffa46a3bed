/*
 * Wires every view of a topic or comment row into a TopicDetailViewHolder, and unwires them again.
 * inject looks up each id under source through the ButterKnife finder and casts it to the field's
 * widget type. reset nulls the same fields so the holder no longer holds the row's views. The
 * holder's init method reads these fields with no null checks, so inject must run before it.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class TopicDetailsAdapter$TopicDetailViewHolder$$ViewInjector {
  /**
   * Each lookup is required. A missing id stops the binding with an error that names the field, so
   * every id here must exist in the topic detail row layout, including the cosmetic card and
   * like-count views that init may later hide.
   */
  public static void inject(ButterKnife.Finder finder, final TopicDetailsAdapter.TopicDetailViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarImageView'");
    target.mAvatarImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'mNickTextView'");
    target.mNickTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContentTextView'");
    target.mContentTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_topic_detial_item_time, "field 'mTimeTextView'");
    target.mTimeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visits, "field 'mVisitsTextView'");
    target.mVisitsTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_posts, "field 'mPostsTextView'");
    target.mPostsTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mLikeTextView'");
    target.mLikeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'mReplyTextView'");
    target.mReplyTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'mLikeCountTextView'");
    target.mLikeCountTextView = (TextView) view;
    // Assigned without a cast because the field is a plain View; init only toggles its visibility.
    view = finder.findRequiredView(source, R.id.layout_author, "field 'mLayoutAuthor'");
    target.mLayoutAuthor = view;
    // A LinearLayout because init adds the inline reply text views into it.
    view = finder.findRequiredView(source, R.id.layout_comments, "field 'mCommentsLayout'");
    target.mCommentsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_gop, "field 'mTvGop'");
    target.mTvGop = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_image, "field 'mImageGridView'");
    target.mImageGridView = (GridView) view;
    // Also kept as a plain View; init toggles it and attaches the cosmetic click handler to it.
    view = finder.findRequiredView(source, R.id.layout_cosmetic, "field 'mLayoutCosmetic'");
    target.mLayoutCosmetic = view;
    view = finder.findRequiredView(source, R.id.iv_cosmetic_thumbnails, "field 'mThumbnailsImageView'");
    target.mThumbnailsImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_title, "field 'mTvCosmeticTitle'");
    target.mTvCosmeticTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_effect, "field 'mEffectTextView'");
    target.mEffectTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_price, "field 'mPriceTextView'");
    target.mPriceTextView = (TextView) view;
    // Bound even though init hides it whenever the cosmetic card is shown.
    view = finder.findRequiredView(source, R.id.rating_bar_item_cosmetic, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.tv_item_cosmetic_rate, "field 'mRateTextView'");
    target.mRateTextView = (TextView) view;
    // Ids are looked up in order, so a failure on a later one leaves the earlier fields already
    // set.
    view = finder.findRequiredView(source, R.id.ll_bbs_like_count, "field 'mLayoutBBSLikeCount'");
    target.mLayoutBBSLikeCount = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields inject sets, one for one; keep the two lists in step when a view is
   * added.
   */
  public static void reset(TopicDetailsAdapter.TopicDetailViewHolder target) {
    target.mAvatarImageView = null;
    target.mNickTextView = null;
    target.mTitleTextView = null;
    target.mImageView = null;
    target.mContentTextView = null;
    target.mTimeTextView = null;
    target.mVisitsTextView = null;
    target.mPostsTextView = null;
    target.mLikeTextView = null;
    target.mReplyTextView = null;
    target.mLikeCountTextView = null;
    target.mLayoutAuthor = null;
    target.mCommentsLayout = null;
    target.mTvGop = null;
    target.mImageGridView = null;
    target.mLayoutCosmetic = null;
    target.mThumbnailsImageView = null;
    target.mTvCosmeticTitle = null;
    target.mEffectTextView = null;
    target.mPriceTextView = null;
    target.mRatingBar = null;
    target.mRateTextView = null;
    target.mLayoutBBSLikeCount = null;
  }
}
