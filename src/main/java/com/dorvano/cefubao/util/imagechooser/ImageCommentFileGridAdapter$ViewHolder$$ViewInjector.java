/*
 * Binds and unbinds the image view of a grid cell's ViewHolder. inject uses the finder to look up
 * the view with id iv_image inside source, and reset drops that reference again.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvano.cefubao.R;

public class ImageCommentFileGridAdapter$ViewHolder$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final com.dorvano.cefubao.util.imagechooser.ImageCommentFileGridAdapter.ViewHolder target, Object source)
    {
            target.mIvImage = (ImageView) finder.a(source, R.id.iv_image);
    }

	/**
	 * After reset, mIvImage stays null until inject runs again for this holder.
	 */
	public static void reset(com.dorvano.cefubao.util.imagechooser.ImageCommentFileGridAdapter.ViewHolder target)
    {
            target.mIvImage = null;
    }
}
