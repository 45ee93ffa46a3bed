/*
 * Shows a swipeable list of image addresses, one page per entry, and can save the picture on the
 * visible page. onCreate binds views, reads the required image list, hides the action bar and
 * gives the pager an adapter that builds an ImageViewerFragment per address. onSaveClick finds the
 * current page's fragment in the same fragment manager and writes its shown bitmap into the public
 * Pictures directory.
 */
package com.dorvano.cefubao.activity.common;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片查看
 */
public class ImageViewerActivity extends ActionBarActivity {

    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectExtra(INTENT_IMAGE_LIST)
    ArrayList<String> mImageList;
    public static final String INTENT_IMAGE_LIST = "image_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // Both injections must come before setAdapter below, which dereferences mPager and whose
        // adapter reads mImageList for its count.
        ButterKnife.inject(this);
        Dart.inject(this);
        // Any failure while hiding the bar is only logged, so the viewer still opens.
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
    }

    @OnClick(R.id.tv_save_image)
    void onSaveClick() {
        // FragmentPagerAdapter tags each page with the pager's id and the page's position. Until
        // its picture has loaded, a page shows a placeholder that is not a bitmap.
        ImageViewerFragment page = (ImageViewerFragment) getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + mPager.getCurrentItem());
        // A missing page or an unbound image view yields a null drawable, which fails the
        // instanceof test below and ends in the same toast.
        Drawable shown = page == null || page.mIvPhotoview == null ? null : page.mIvPhotoview.getDrawable();
        if (!(shown instanceof BitmapDrawable)) {
            ToastUtil.show(this, "图片还未加载，无法保存");
            return;
        }
        // The file name is the clock reading in milliseconds, so a reading of 123456 gives
        // 123456.jpg.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        try {
            ImageUtils.saveBitmap(file.getPath(), ((BitmapDrawable) shown).getBitmap());
            ToastUtil.show(this, "图片已保存到" + file.getPath());
        } catch (IOException e) {
            ToastUtil.show(this, "图片保存失败");
        }
    }


    /**
     * Each page gets a fresh fragment that carries only its own address string.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            ImageViewerFragment fragment = new ImageViewerFragment();
            Bundle bundle = new Bundle();
            // This key must match ImageViewerFragment's injected extra key, or the fragment's
            // Dart.inject throws for a missing required extra.
            bundle.putString(ImageViewerFragment.INTENT_IMAGE_URL, mImageList.get(i));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // An empty list gives a pager with no pages; onSaveClick then finds no fragment and
            // shows the not-loaded toast.
            return mImageList.size();
        }
    }
}
