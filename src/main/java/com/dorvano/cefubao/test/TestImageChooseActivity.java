/*
 * Test screen that picks a picture, uploads it to Qiniu and shows it. A button opens the gallery,
 * the camera or a chooser through PictureSelectUtil. The result arrives in onActivityResult, which
 * keeps the file in mFileImage and requests an upload token. The token reply comes back in
 * callback, which reads the image size and uploads the file under a time-based key. On success it
 * stores the public URL and size in the mParam fields and loads the picture into mImageView with
 * Picasso.
 */
package com.dorvano.cefubao.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.util.FileUtil;
import com.dorvano.cefubao.util.ImageUtil;
import com.dorvano.cefubao.util.PictureSelectUtil;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONObject;

public class TestImageChooseActivity extends BaseActivity {

    @InjectView(R.id.textview)
    TextView mTextView;

    @InjectView(R.id.imageview)
    ImageView mImageView;

    //图片参数
    private String mParamName;
    private String mParamDescription;
    private String mParamImageUrl;
    private String mParamImageWidth;
    private String mParamImageHeight;

    /**
     * Set in onActivityResult and read when the token reply reaches callback, so it must be
     * assigned before the token request goes out.
     */
    private File mFileImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_image_choose);
        ButterKnife.inject(this);
        setTitle("选择图片上传七牛并显示");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Stays empty when the request code matches neither case below.
        String picPath = "";
        // A cancelled or failed pick, meaning any result other than RESULT_OK, changes nothing and
        // requests no token.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureSelectUtil.TYPE_PICTURE_CAREMA:
                    Bitmap bitmap = PictureSelectUtil.onActivityResultCareme(data);
                    picPath = PictureSelectUtil.onActivityResultCaremePath(data);
                    ImageUtil.bitmap2byte(bitmap);
                    break;
                case PictureSelectUtil.TYPE_PICTURE_MEDIA:
                    PictureSelectUtil.onActivityResultImage(mContext, data);
                    picPath = PictureSelectUtil.onActivityResultImagePath(mContext, data);
                    FileUtil.getBytes(picPath);
                    break;
            }
            mFileImage = new File(picPath);
            mTextView.append("\n" + picPath);
            // The loading state stays on until the upload completion handler hides it.
            showLoading(true);
            // The reply comes back later as a Message to callback, which is why mFileImage is set
            // just above.
            getRequestAdapter().serviceQiniuToken("dorvano");
        }

    }

    @Override
    public void callback(Message msg) {
        // BaseActivity handles the message first, before this screen reacts to its own case.
        super.callback(msg);

        switch (msg.what) {
            // upload token response
            case 17:
                ComResult resultToken = (ComResult) msg.obj;
                if (resultToken != null) {
                    // A ret of 0 means a token was issued; any other value toasts the server's
                    // message and uploads nothing.
                    if (resultToken.getRet() == 0) {
                        String token = resultToken.getData().getToken();

                        UploadManager uploadManager = ServerConfig.newUploadManager(mContext);

                        // With inJustDecodeBounds set, decodeFile fills only outWidth and
                        // outHeight and allocates no pixels. For example, a 1080x1920 photo gives
                        // width "1080" and height "1920". A file that cannot be decoded leaves
                        // both at -1.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mFileImage.getPath(), options);
                        final String width = String.valueOf(options.outWidth);
                        final String height = String.valueOf(options.outHeight);
                        // The suffix keeps the dot, so "IMG_01.jpg" yields ".jpg".
                        final String file_suffix = mFileImage.getName().substring(mFileImage.getName().lastIndexOf("."));
                        // The key is "uid-" plus the current milliseconds plus the suffix; a clock
                        // value of 1234 and ".jpg" give "uid-1234.jpg".
                        final String fileName = "uid-" + String.valueOf(System.currentTimeMillis()) + file_suffix;

                        // The upload runs asynchronously and reports through complete. width,
                        // height and fileName are final so the handler can capture them, and the
                        // trailing null passes no extra upload options.
                        uploadManager.put(mFileImage, fileName, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                // Loading is hidden before branching, so it ends on both success
                                // and failure.
                                showLoading(false);
                                if (info.isOK()) {
                                    // The URL is built from the same key the file was uploaded
                                    // under, so it points at this upload.
                                    mParamImageUrl = ServerConfig.pictureUrl(mContext, fileName);
                                    mParamImageWidth = width;
                                    mParamImageHeight = height;
                                    mTextView.append("\n" + mParamImageUrl);
                                    mTextView.append("\n" + "width=" + width + ";height=" + height);

                                    // The placeholder shows while Picasso loads; the image is
                                    // scaled so it covers 300x300 and is then cropped to that size
                                    // around its centre.
                                    Picasso.with(mContext)
                                            .load(mParamImageUrl)
                                            .placeholder(R.drawable.ic_launcher)
                                            .resize(300, 300)
                                            .centerCrop()
                                            .into(mImageView);
                                } else {
                                    ToastUtil.show(mContext, "图片上传失败：" + info.error);
                                }
                            }
                        }, null);

                    } else {
                        ToastUtil.show(mContext, resultToken.getMsg());
                    }
                }

                break;
        }
    }

    @OnClick({
            R.id.btn_image_choose,
            R.id.btn_image_choose_media,
            R.id.btn_image_choose_carema
    })
    void onClicks(View view) {
        // The picture request these start returns through onActivityResult, which drives the rest
        // of the upload.
        switch (view.getId()) {
            case R.id.btn_image_choose:
                PictureSelectUtil.showDialog(mContext);
                break;
            case R.id.btn_image_choose_media:
                PictureSelectUtil.image(mContext);
                break;
            case R.id.btn_image_choose_carema:
                PictureSelectUtil.camera(mContext);
                break;
        }
    }


}
