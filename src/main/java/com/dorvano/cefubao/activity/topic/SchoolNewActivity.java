/*
 * Lets the user create a new school (shown to users as 帮) with an avatar, a name and a
 * description. Tapping the avatar picks a picture, which is previewed, compressed to 300x300 and
 * then uploaded once a token arrives in callback under code 17; a successful upload sets
 * mParamImageUrl. The right-hand "创建" button runs onMenuSelected, which validates through check()
 * and sends schoolCreate. Code 45 carries the outcome and opens the new school's detail page.
 * mFileImage and mParamImageUrl are the state these steps share.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.SchoolCreateResult;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class SchoolNewActivity extends BaseActivity {
    /**
     * Key of the required extra; SchoolNewActivity$$ExtraInjector reads the same literal and
     * throws when it is absent.
     */
    public static final String EXTRA_NAME = "name";
    @InjectExtra(EXTRA_NAME)
    String mExtraName;

    @InjectView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.et_description)
    EditText mEtDescription;

    /**
     * Created in onCreate, and onActivityResult forwards to it, so it must exist before any
     * picked-picture result comes back.
     */
    private PictureGetter mPictureGetter;

    /**
     * Holds the trimmed form text, taken when the create button is pressed and then checked by
     * check().
     */
    private String mParamName;
    /**
     * Set only after a successful upload, and check() refuses to create while it is empty, so an
     * image that is still uploading blocks creation.
     */
    private String mParamImageUrl;
    /**
     * Filled from the decoded bounds of the uploaded file, together with mParamImageUrl.
     */
    private String mParamImageWidth;
    private String mParamImageHeight;
    private String mParamDescription;

    /**
     * Holds the picked original at first and is then replaced by the compressed copy; callback
     * reads its path and name when the upload token arrives.
     */
    private File mFileImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject looks up views in it, and Dart.inject
        // then fills mExtraName so the prefill below can read it.
        setContentView(R.layout.activity_school_new);
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("新建帮");
        addRightTextView("创建", 0);

        // The extra is required but may be empty, in which case the name field is left untouched.
        if (!TextUtils.isEmpty(mExtraName))
            mEtName.setText(mExtraName);

        PictureGetter.OnPictureGetterListener onPictureGetterListener = new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> listString) {
                //目前默认只有一个
                String path = listString.get(0);
                // Only the first returned path is used, and an empty path does nothing, so no
                // loading indicator is shown for it.
                if (!TextUtils.isEmpty(path)) {
                    mFileImage = new File(path);
                    Picasso.with(mContext).load(mFileImage).into(mIvAvatar);

                    ImageCompress.ImageCompressListener onImageCompressListener = new ImageCompress.ImageCompressListener() {
                        @Override
                        public void onSuccess(ArrayList<String> arrayList) {
                            // Switches to the compressed copy, so the token callback measures and
                            // uploads it instead of the original.
                            mFileImage = new File(arrayList.get(0));
                            // Loading stays on until callback code 17 finishes the upload or
                            // reports an error.
                            showLoading(true);
                            getRequestAdapter().serviceQiniuToken("dorvano");
                        }

                        @Override
                        public void onError(String error) {
                            // Hides the indicator that was turned on before compression started.
                            showLoading(false);
                            ToastUtil.show(mContext, error);
                        }
                    };

                    ImageCompress mImageCompress = new ImageCompress(onImageCompressListener);
                    int iWidth = 300;
                    int iHeight = 300;
                    // Compression targets 300x300 before the image is uploaded.
                    mImageCompress.setOutputSize(iWidth, iHeight);
                    showLoading(true);
                    ArrayList<String> alImagePaths = new ArrayList<String>();
                    alImagePaths.add(mFileImage.getPath());
                    mImageCompress.CompressPicture(mContext, alImagePaths);
                }
            }

            @Override
            public void onGetPictureError(String error) {
                ToastUtil.show(mContext, error);
            }
        };

        mPictureGetter = new PictureGetter(this, onPictureGetterListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results come back through the activity, so they are handed to PictureGetter,
        // which owns the picking flow started in onIvAvatar.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // Code 17 is read as a ComResult whose data carries an upload token; ret 0 means
            // success, and any other value shows its message.
            case 17:
                ComResult comResult = (ComResult) msg.obj;
                if (comResult != null) {
                    if (comResult.getRet() == 0) {
                        String token = comResult.getData().getToken();
                        UploadManager uploadManager = ServerConfig.newUploadManager(mContext);

                        final String width;
                        final String height;
                        //取图片宽高
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes only the header to read the width and height, without allocating
                        // the bitmap's pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mFileImage.getPath(), options);
                        width = String.valueOf(options.outWidth);
                        height = String.valueOf(options.outHeight);

                        // The upload key is userId-millis plus the original extension with its
                        // dot; for example, user 7, time 1500 and file a.jpg give 7-1500.jpg.
                        final String postfix = mFileImage.getName().substring(mFileImage.getName().lastIndexOf("."));
                        final String fileName = App.get().getUserId_2() + "-" +
                                String.valueOf(System.currentTimeMillis()) + postfix;
                        uploadManager.put(mFileImage, fileName, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                // Either outcome ends the loading that started before compression.
                                showLoading(false);
                                if (responseInfo.isOK()) {
                                    // The picture URL and the measured size are stored only on
                                    // success; on failure the earlier values stay as they were.
                                    mParamImageUrl = ServerConfig.pictureUrl(mContext, fileName);
                                    mParamImageUrl = ServerConfig.pictureUrl(mContext, fileName);
                                    mParamImageWidth = width;
                                    mParamImageHeight = height;
                                } else {
                                    ToastUtil.show(mContext, "图片上传失败：" + responseInfo.error);
                                }
                            }
                        }, null);
                    } else {
                        showLoading(false);
                        ToastUtil.show(mContext, comResult.getMsg());
                    }
                } else {
                    // A null result only clears the loading indicator and shows nothing.
                    showLoading(false);
                }

                break;

            // Code 45 is read as a SchoolCreateResult, and loading is cleared before any branch,
            // so a null result also ends it.
            case 45:
                showLoading(false);

                SchoolCreateResult schoolCreateResult = (SchoolCreateResult) msg.obj;
                if (schoolCreateResult != null) {
                    if (schoolCreateResult.getRet() == 0) {
                        // A success without an id leaves the page open with no message.
                        if (!TextUtils.isEmpty(schoolCreateResult.getData().getId())) {
                            ToastUtil.show(mContext, "创建成功");
                            //跳转帮详情页
                            Router.openSchoolDetail(mContext, App.get().getUserId_2(), schoolCreateResult.getData().getId());
                            //跳转后，关闭本页
                            finish();
                        }
                    } else {
                        ToastUtil.show(mContext, schoolCreateResult.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    protected void onMenuSelected(int featureId) {
        super.onMenuSelected(featureId);

        switch (featureId) {
            // Case 0 matches the id given to addRightTextView in onCreate.
            case 0:
                mParamName = mEtName.getText().toString().trim();
                mParamDescription = mEtDescription.getText().toString().trim();

                // Loading is shown only when check() passes; otherwise check() has already shown a
                // toast.
                if (check()) {
                    showLoading(true);
                    getRequestAdapter().schoolCreate(App.get().getUserId_2(), mParamName, mParamImageUrl, mParamDescription);
                }

                break;
        }
    }

    @OnClick(R.id.iv_avatar)
    void onIvAvatar() {
        // Starts a single-picture pick, whose result returns through onActivityResult.
        mPictureGetter.getSinglePicture(this);
    }

    private boolean check() {
        // Checks run in the order avatar, name, description, so only the first failing one is
        // reported.
        if (mFileImage == null || TextUtils.isEmpty(mParamImageUrl)) {
            ToastUtil.show(mContext, "请上传帮头像");
            return false;
        } else if (mParamName.equals("")) {
            ToastUtil.show(mContext, "帮名称不能为空");
            return false;
        } else if (mParamDescription.equals("")) {
            ToastUtil.show(mContext, "帮描述不能为空");
            return false;
        }

        return true;
    }
}
