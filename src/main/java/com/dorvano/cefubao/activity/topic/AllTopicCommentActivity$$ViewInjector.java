/*
 * Binds the comment screen's views to the AllTopicCommentActivity fields by resource id and wires
 * their click handlers; reset clears those fields again. inject looks up each view through the
 * finder as a required view, casts it to the field's declared type, and for the five clickable
 * views forwards clicks to the activity's matching method. reset nulls the same eighteen fields
 * that inject set.
 */
package com.dorvano.cefubao.activity.topic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AllTopicCommentActivity$$ViewInjector {
	/**
	 * Every lookup is required, so the first missing id stops injection and the fields after it
	 * stay unset; the description string names the field and method for the finder's error
	 * message.
	 */
	public static void inject(final ButterKnife.Finder finder, final AllTopicCommentActivity target, final Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.ed_content, "field 'mEdContent' and method 'onEditTextClick'");

		// The cast follows the lookup, so a layout whose view at this id has another type fails
		// here with ClassCastException.
		target.mEdContent = (EditText) view;
		// The listener captures target and calls the activity method directly; the clicked view
		// passed in is not used.
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View clicked) {
				target.onEditTextClick();
			}
		});

		view = finder.findRequiredView(source, R.id.list, "field 'mListView'");

		// The pull-to-refresh wrapper is stored, not its inner ListView; the activity sets the
		// adapter, refresh listener and modes on this wrapper.
		target.mListView = (PullToRefreshListView) view;

		view = finder.findRequiredView(source, R.id.iv_add_pic_or_cosmetic, "field 'mIvAdd' and method 'onAddClick'");

		target.mIvAdd = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View clicked) {
				target.onAddClick();
			}
		});

		view = finder.findRequiredView(source, R.id.btn_submmit, "field 'mBtnSubmmit' and method 'onSubmitClick'");

		target.mBtnSubmmit = (Button) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View clicked) {
				target.onSubmitClick();
			}
		});

		view = finder.findRequiredView(source, R.id.layout_bottom_bar, "field 'mLayoutBottomBar'");

		target.mLayoutBottomBar = (LinearLayout) view;

		view = finder.findRequiredView(source, R.id.iv_added_image, "field 'mIvAddedImage'");

		target.mIvAddedImage = (ImageView) view;

		// Most of the cosmetic card views from here on are filled later by the activity's
		// initCosmetic once a cosmetic has been picked.
		view = finder.findRequiredView(source, R.id.iv_cosmetic_thumbnails, "field 'mThumbnailsImageView'");

		target.mThumbnailsImageView = (ImageView) view;

		view = finder.findRequiredView(source, R.id.tv_item_cosmetic_title, "field 'mTvItemCosmeticTitle'");

		target.mTvItemCosmeticTitle = (TextView) view;

		view = finder.findRequiredView(source, R.id.tv_item_cosmetic_effect, "field 'mEffectTextView'");

		target.mEffectTextView = (TextView) view;

		view = finder.findRequiredView(source, R.id.tv_item_cosmetic_price, "field 'mPriceTextView'");

		target.mPriceTextView = (TextView) view;

		view = finder.findRequiredView(source, R.id.rating_bar_item_cosmetic, "field 'mRatingBar'");

		target.mRatingBar = (RatingBar) view;

		view = finder.findRequiredView(source, R.id.tv_item_cosmetic_rate, "field 'mRateTextView'");

		target.mRateTextView = (TextView) view;

		view = finder.findRequiredView(source, R.id.tv_item_cosmetic_my_comment, "field 'mTvItemCosmeticMyComment'");

		target.mTvItemCosmeticMyComment = (TextView) view;

		view = finder.findRequiredView(source, R.id.layout_include_cosmetic, "field 'mLayoutCosmetic'");

		target.mLayoutCosmetic = (FrameLayout) view;

		view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'onAddPicClick'");

		target.mIvAddPic = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View clicked) {
				target.onAddPicClick();
			}
		});

		view = finder.findRequiredView(source, R.id.iv_add_cosmetic, "field 'mIvAddCosmetic' and method 'onAddCosmeticClick'");

		target.mIvAddCosmetic = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View clicked) {
				target.onAddCosmeticClick();
			}
		});

		view = finder.findRequiredView(source, R.id.layout_add, "field 'mLayoutAdd'");

		target.mLayoutAdd = (LinearLayout) view;

		view = finder.findRequiredView(source, R.id.layout_behind_keyboard, "field 'mLayoutBehindKeyboard'");

		target.mLayoutBehindKeyboard = (LinearLayout) view;

	}

	/**
	 * Only the fields are cleared; the click listeners that inject attached stay on their views.
	 */
	public static void reset(final AllTopicCommentActivity target) {
		target.mEdContent = null;
		target.mListView = null;
		target.mIvAdd = null;
		target.mBtnSubmmit = null;
		target.mLayoutBottomBar = null;
		target.mIvAddedImage = null;
		target.mThumbnailsImageView = null;
		target.mTvItemCosmeticTitle = null;
		target.mEffectTextView = null;
		target.mPriceTextView = null;
		target.mRatingBar = null;
		target.mRateTextView = null;
		target.mTvItemCosmeticMyComment = null;
		target.mLayoutCosmetic = null;
		target.mIvAddPic = null;
		target.mIvAddCosmetic = null;
		target.mLayoutAdd = null;
		target.mLayoutBehindKeyboard = null;
	}
}
