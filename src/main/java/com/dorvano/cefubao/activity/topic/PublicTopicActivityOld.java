/*
 * Lets the user write a topic with a title, body and up to nine pictures, then handles the
 * server's reply. Pictures come back from PictureGetter through onActivityResult into the shared
 * mImageFiles list, which the grid shows and updateExtraLayout uses to choose between the add bar,
 * the picture grid and the cosmetic card. The right menu item runs doSubmit, which validates the
 * text and compresses pictures before showing loading. A message with what 75 in callback ends
 * loading and, on ret 0, deletes cached picture files, posts a refresh event and returns the new
 * topic to the caller.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.CreateTopicV2Result;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.event.SchoolDetailRefreshEvent;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.ImageFileGridAdapter;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublicTopicActivityOld extends BaseActivity {

    /**
     * Intent keys read by Dart into mExtraSchoolId and mExtraChatId; both are required, so
     * starting this activity without either one fails in onCreate.
     */
    public static final String EXTRA_SCHOOL_ID = "school_id";
    public static final String EXTRA_CHAT_ID = "chat_id";

    private static final int REQUEST_CODE_ADD_COSMETIC = 1;

    @InjectView(R.id.ed_title)
    EditText mEdTitle;
    @InjectView(R.id.ed_content)
    EditText mEdContent;
    @InjectView(R.id.tv_photo)
    TextView mTvPhoto;
    @InjectView(R.id.tv_cosmetic)
    TextView mTvCosmetic;
    @InjectView(R.id.layout_add)
    LinearLayout mLayoutAdd;
    @InjectView(R.id.layout_include_cosmetic)
    View mLayoutCosmetic;
    @InjectView(R.id.iv_cosmetic_thumbnails)
    ImageView mThumbnailsImageView;
    @InjectView(R.id.tv_item_cosmetic_title)
    TextView mTitleTextView;
    @InjectView(R.id.tv_item_cosmetic_effect)
    TextView mEffectTextView;
    @InjectView(R.id.tv_item_cosmetic_price)
    TextView mPriceTextView;
    @InjectView(R.id.rating_bar_item_cosmetic)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_item_cosmetic_rate)
    TextView mRateTextView;
    List<ImageView> mEffectImageViews;
    @InjectView(R.id.grid_image)
    GridView mImageGridView;
    private ImageFileGridAdapter mImageGridAdapter;
    private PictureGetter mPictureGetter;
    /**
     * Paths of the chosen pictures; this list is handed to the grid adapter, refilled by the
     * picture listener and passed back to PictureGetter as the current selection.
     */
    private ArrayList<String> mImageFiles = new ArrayList<String>();
    /**
     * Stays null unless a cosmetic is attached; updateExtraLayout and doSubmit branch on it, and a
     * non-null value hides the picture grid.
     */
    private Cosmetic mCosmetic = null;

    @InjectExtra(EXTRA_SCHOOL_ID)
    String mExtraSchoolId;
    @InjectExtra(EXTRA_CHAT_ID)
    String mExtraChatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject, since every bound id is looked
        // up in it; Dart.inject then reads the extras and throws if either is absent.
        setContentView(R.layout.activity_public_topic_v2);
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("发布话题");

        mImageGridAdapter = new ImageFileGridAdapter(this);
        mImageGridAdapter.setList(mImageFiles);
        mImageGridAdapter.setIsShowDelete(true);
        mImageGridView.setAdapter(mImageGridAdapter);
        mImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the picture count, one past the last picture, is taken as
                // the add cell: with 3 pictures, tapping position 3 opens the picker while
                // positions 0 to 2 do nothing here.
                if (position == mImageFiles.size()) {
                    onAddPicClick();
                }
            }
        });

        // MENU_RIGHT_TEXT must match the case in onMenuSelected that calls doSubmit.
        showDefaultMenu(MENU_RIGHT_TEXT, true, 0, "发布");

        PictureGetter.OnPictureGetterListener listener = new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> imgFiles) {
                // A null result leaves the selection untouched; otherwise the list is refilled in
                // place, so the object passed to setList stays the one mImageFiles names, and the
                // layout is then updated.
                if (imgFiles != null) {
                    mImageFiles.clear();
                    mImageFiles.addAll(imgFiles);
                    mImageGridAdapter.notifyDataSetChanged();
                    updateExtraLayout();
                }
            }

            @Override
            public void onGetPictureError(String msgError) {
                ToastUtil.show(PublicTopicActivityOld.this, msgError);
            }
        };

        // Created last, once the listener exists; onActivityResult and the picture buttons use it,
        // so they rely on onCreate having run.
        mPictureGetter = new PictureGetter(PublicTopicActivityOld.this, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded regardless of request code, leaving PictureGetter to pick out
        // its own.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);

        switch (msg.what) {
            case 75:
                // A failure while hiding the loading view is only logged, so the reply is still
                // processed.
                try {
                    showLoading(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CreateTopicV2Result createTopicV2Result = (CreateTopicV2Result) msg.obj;
                // A null reply is ignored with no toast; a non-zero ret shows the server's message
                // and keeps the activity open.
                if (createTopicV2Result != null) {
                    if (createTopicV2Result.getRet() == 0) {
                        mImageFiles.clear();
                        mImageFiles = (ArrayList<String>) mImageGridAdapter.getList();
                        // Only files under the external cache directory are deleted; pictures
                        // elsewhere on the device are left alone.
                        for (String url : mImageFiles) {
                            if (url.startsWith(DirectoryUtils.getExternalCachePath(PublicTopicActivityOld.this))) {
                                File file = new File(url);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                        ToastUtil.show(this, "发布话题成功");

                        // 刷新发布前一页面
                        EventBus.getDefault().post(new SchoolDetailRefreshEvent());

                        // The result carries id, title, image and summary; getImgList must not be
                        // null, and with no images the image extra is an empty string rather than
                        // absent.
                        Intent intent = new Intent();
                        intent.putExtra("id", createTopicV2Result.getData().getId());
                        intent.putExtra("title", createTopicV2Result.getData().getTitle());
                        if (createTopicV2Result.getData().getImgList().size() != 0) {
                            intent.putExtra("image", createTopicV2Result.getData().getImgList().get(0));// 获取第一张缩略图
                        } else {
                            intent.putExtra("image", "");
                        }
                        intent.putExtra("summary", createTopicV2Result.getData().getContent());

                        // setResult must come before finish so the caller receives RESULT_OK with
                        // this intent.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.show(this, createTopicV2Result.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.iv_add_cosmetic)
    void onAddCosmeticClick() {
    }

    @OnClick(R.id.iv_add_pic)
    void onAddPicClick() {
        // Caps the selection at 9 and passes the current list so the picker starts from what is
        // already chosen; onTvPhoto makes the same call.
        mPictureGetter.getMultiPicture(PublicTopicActivityOld.this, 9, mImageFiles);
    }

    private void updateExtraLayout() {
        // Three states: with a cosmetic only its card shows, even if pictures exist; with only
        // pictures only the grid shows; with neither only the add bar shows. For example, no
        // cosmetic and 2 pictures hides the add bar and the card and shows the grid.
        if (mCosmetic != null || mImageFiles.size() > 0) {
            mLayoutAdd.setVisibility(View.GONE);
            if (mCosmetic != null) {
                mLayoutCosmetic.setVisibility(View.VISIBLE);
                mImageGridView.setVisibility(View.GONE);
            } else {
                mLayoutCosmetic.setVisibility(View.GONE);
                mImageGridView.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutAdd.setVisibility(View.VISIBLE);
            mImageGridView.setVisibility(View.GONE);
            mLayoutCosmetic.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // Overriding finish hides the keyboard on every close, including the one after a
        // successful publish.
        CommonUtils.hideKeyBoard(this, mEdTitle);
        super.finish();
    }

    @OnClick(R.id.tv_photo)
    void onTvPhoto() {
        mPictureGetter.getMultiPicture(PublicTopicActivityOld.this, 9, mImageFiles);
    }

    @OnClick(R.id.tv_cosmetic)
    void onTvCosmetic() {

    }

    private void initCosmetic() {
        // Needs mCosmetic to be non-null; the default cosmetic drawable shows while the icon loads
        // and if it fails.
        Picasso.with(this).load(mCosmetic.getIcon()).placeholder(R.drawable.default_cosmetic).error(R.drawable.default_cosmetic).into(mThumbnailsImageView);
        mTitleTextView.setText(mCosmetic.getName());
        // An empty or null effect hides that line rather than showing the format string with
        // nothing in it.
        if (!TextUtils.isEmpty(mCosmetic.getEffect())) {
            mEffectTextView.setText(App.get().getString(R.string.cosmetics_effect_format, mCosmetic.getEffect()));
            mEffectTextView.setVisibility(View.VISIBLE);
        } else {
            mEffectTextView.setVisibility(View.GONE);
        }
        mPriceTextView.setText(App.get().getString(R.string.cosmetics_price_format, mCosmetic.getPrice()));
        mRatingBar.setRating(mCosmetic.getScore());
        mRateTextView.setText(App.get().getString(R.string.cosmetics_rate_format, mCosmetic.getCommentNum()));
    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId) {
            case MENU_RIGHT_TEXT:
                doSubmit();
                break;
        }
    }

    /**
     * Returns the index of the first selected view, or -1 when none is selected or the list is
     * empty.
     */
    private int findSelectedIndex(List<? extends View> views) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    private void doSubmit() {
        // Checks title before content and stops at the first empty one, marking it with an error
        // and focusing it; whitespace-only text passes, since TextUtils.isEmpty only tests length.
        String title = mEdTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            mEdTitle.setError("请输入标题");
            mEdTitle.requestFocus();
            return;
        }
        String content = mEdContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            mEdContent.setError("请输入内容");
            mEdContent.requestFocus();
            return;
        }

        if (mCosmetic != null) {
            String cosmeticId = String.valueOf(mCosmetic.getId());
        }

        // With pictures, loading starts only after compression succeeds, and a compression error
        // shows a toast without loading; with none, loading starts at once.
        if (mImageFiles.size() > 0) {
            ImageCompress.ImageCompressListener listener = new ImageCompress.ImageCompressListener() {
                @Override
                public void onSuccess(ArrayList<String> imgFiles) {

                    showLoading(true);
                }

                @Override
                public void onError(String msgError) {
                    ToastUtil.show(PublicTopicActivityOld.this, msgError);
                }
            };
            ImageCompress imageCompress = new ImageCompress(listener);
            imageCompress.setOutputSize(1000, 1000);
            imageCompress.CompressPicture(this, mImageFiles);
        } else {
            showLoading(true);
        }
    }
}
