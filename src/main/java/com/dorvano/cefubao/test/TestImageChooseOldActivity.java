/*
 * Test screen that lets the user pick one picture in three ways and shows it. Button clicks go to
 * a PictureGetter, and the activity result is passed back to that getter. Its listener then
 * appends the chosen path to the text view and loads the file into the image view with Picasso,
 * while getter errors appear as a toast.
 */
package com.dorvano.cefubao.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 原图片选择管理
 */
public class TestImageChooseOldActivity extends BaseActivity {

    @InjectView(R.id.textview)
    TextView mTextView;
    @InjectView(R.id.imageview)
    ImageView mImageView;

    private File mFileImage = null;

    private PictureGetter mPictureGetter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image_choose_old);
        // Injection has to follow setContentView, since the bound views are looked up in the
        // layout just set.
        ButterKnife.inject(this);
        setTitle("原图片选择管理");
        // The getter must exist before any click or activity result arrives, because both call
        // into mPictureGetter without a null check.
        initPictureGetter();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the getter can handle the requests it started; without this
        // the picked picture never reaches the listener.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_image_choose, R.id.btn_image_choose_media, R.id.btn_image_choose_carema})
    void onClicks(final View v) {
        switch (v.getId()) {
            case R.id.btn_image_choose:
                // 单选图片
                mPictureGetter.getSinglePicture(this);
                break;
            case R.id.btn_image_choose_media:
                mPictureGetter.getSinglePictureByPhoto(this);
                break;
            case R.id.btn_image_choose_carema:
                mPictureGetter.getSinglePictureByCamera(this);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化PictureGetter
     */
    private void initPictureGetter() {
        final PictureGetter.OnPictureGetterListener listener = new PictureGetter.OnPictureGetterListener() {

            @Override
            public void onGetPicture(final ArrayList<String> result) {
                // Only the first path is used, so the list must hold at least one entry. An empty
                // or null path leaves the views unchanged.
                final String filePath = result.get(0);
                if (!TextUtils.isEmpty(filePath)) {
                    mFileImage = new File(filePath);
                    // append keeps earlier paths, so each pick adds one more line.
                    mTextView.append("\n" + filePath);
                    Picasso.with(mContext).load(mFileImage).into(mImageView);
                }
            }

            @Override
            public void onGetPictureError(final String msg) {
                ToastUtil.show(mContext, msg);
            }
        };
        mPictureGetter = new PictureGetter(this, listener);
    }
}
