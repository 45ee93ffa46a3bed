/*
 * Screen for creating a group chat: it takes a school id and an optional preset name from the
 * launching intent, lets the user pick an avatar, and submits the name, description and avatar
 * URL. A picked image goes through PictureGetter, then ImageCompress, then a token request whose
 * reply arrives in callback with what 17, then an upload whose completion stores the URL and size
 * and shows the image. Submitting validates the form in check and sends chatCreate, and callback
 * with what 53 then opens the new chat and finishes. The mParam fields and mFileImage hold the
 * state these asynchronous steps share.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ChatCreateResult;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.SharedUtil;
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

public class RoomNewActivity extends BaseActivity {
    @InjectExtra(EXTRA_SCHOOL_ID)
    String mExtraSchoolId;
    @InjectExtra(EXTRA_NAME)
    String mExtraName;
    @InjectView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @InjectView(R.id.et_name)
    EditText mEtName;
    @InjectView(R.id.et_description)
    EditText mEtDescription;
    @InjectView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Request values: the name and description are read on submit, and the image URL, width and
     * height are set when an upload succeeds.
     */
    private String mParamName;
    private String mParamImageUrl;
    private String mParamImageWidth;
    private String mParamImageHeight;
    private String mParamDescription;

    public static final String EXTRA_SCHOOL_ID = "school_id";
    public static final String EXTRA_NAME = "name";
    private PictureGetter mPictureGetter;
    /**
     * Null until a picture is picked, then the picked file, later replaced by its compressed copy;
     * check treats null as no image.
     */
    private File mFileImage=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_new);
        // setContentView must run first so the views can be found, and both injections must finish
        // before mExtraName and mEtName are used below.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("创建群");

        if (!TextUtils.isEmpty(mExtraName))
            mEtName.setText(mExtraName);

        PictureGetter.OnPictureGetterListener listener=new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> paths) {
                // Only the first returned path is used.
                String path=paths.get(0);
                if (!TextUtils.isEmpty(path)) {
                    mFileImage=new File(path);

                    ImageCompress.ImageCompressListener listener=new ImageCompress.ImageCompressListener() {
                        @Override
                        public void onSuccess(ArrayList<String> compressPaths) {
                            // The upload sends the compressed file, not the original, and loading
                            // stays shown until the token reply or the upload ends.
                            mFileImage=new File(compressPaths.get(0));
                            showLoading(true);
                            getRequestAdapter().serviceQiniuToken("dorvano");
                        }

                        @Override
                        public void onError(String err) {
                            showLoading(false);
                            ToastUtil.show(mContext, err);
                        }
                    };

                    ImageCompress compress=new ImageCompress(listener);
                    compress.setOutputSize(300,300);
                    // Loading stays shown through compression, the token request and the upload;
                    // it is hidden on a compression error, a failed or null token reply, or when
                    // the upload completes.
                    showLoading(true);
                    ArrayList<String> originPaths=new ArrayList<String>();
                    originPaths.add(mFileImage.getPath());
                    compress.CompressPicture(mContext,originPaths);
                }
            }

            @Override
            public void onGetPictureError(String err) {
                ToastUtil.show(mContext, err);
            }
        };
        mPictureGetter=new PictureGetter(this, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picker can deliver the chosen picture to the listener built
        // in onCreate.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what){
            // Reply to chatCreate: with ret 0 and a non-empty id the chat is opened and the screen
            // closed, while with ret 0 but an empty id nothing further is shown.
            case 53:
                showLoading(false);
                ChatCreateResult result= (ChatCreateResult) msg.obj;
                if (result!=null){
                    if (result.getRet()==0){
                        if (!TextUtils.isEmpty(result.getData().getId())){
                            ToastUtil.show(mContext, "创建成功");
                            Router.openChatV2(mContext, result.getData().getId(), result.getData().getTitle(),Consts.FROM_TYPE_HOTGROUP);
                            finish();
                        }
                    }else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                break;
            // Reply carrying the upload token, which is passed with mFileImage and the new key to
            // uploadManager.put.
            case 17:
                ComResult mResult = (ComResult) msg.obj;
                if (mResult != null) {
                    if (mResult.getRet() == 0) {
                        String token = mResult.getData().getToken();
                        UploadManager uploadManager =ServerConfig.newUploadManager(mContext);
                        //获取图片的宽高
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads only the image bounds into outWidth and outHeight, without
                        // decoding the pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(mFileImage.getPath(), options);
                        final String width=String.valueOf(options.outWidth);
                        final String height=String.valueOf(options.outHeight);

                        //获取后缀
                        String suffix=mFileImage.getName().substring(mFileImage.getName().lastIndexOf("."));
                        // The key is user id, dash, current millis and the file suffix; for
                        // example user 42, millis 1234 and "a.jpg" give "42-1234.jpg", so two
                        // uploads by one user differ by time.
                        final String fileName=new StringBuilder()
                                .append(App.get().getUserId_2())
                                .append("-")
                                .append(String.valueOf(System.currentTimeMillis()))
                                .append(suffix)
                                .toString();
                        uploadManager.put(mFileImage, fileName, token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        //res包含hash、key等信息,具体字段取决于上传策略的设置
                                        showLoading(false);
                                        if (info.isOK()) {
                                            // The public URL is the base from pictureUrl with an
                                            // empty name, followed by the uploaded key.
                                            mParamImageUrl = new StringBuilder()
                                                    .append(ServerConfig.pictureUrl(mContext, ""))
                                                    .append(fileName).toString();
                                            mParamImageWidth =width;
                                            mParamImageHeight =height;
                                            // Shows the uploaded image from its URL, so the avatar
                                            // changes only after a successful upload.
                                            Picasso.with(mContext)
                                                    .load(mParamImageUrl)
                                                    .into(mIvAvatar);
                                        } else {
                                            ToastUtil.show(mContext, "上传返回：" + info.error);
                                        }
                                    }
                                }, null);
                    } else {
                        showLoading(false);
                        ToastUtil.show(mContext, mResult.getMsg());
                    }
                } else {
                    // A null result only hides loading and shows no message.
                    showLoading(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMenuSelected(int featureId) {
        super.onMenuSelected(featureId);
        switch (featureId) {
            // Menu item 0 takes the same path as tapping the submit button.
            case 0://Submit
                onClicks(mBtnSubmit);
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_avatar})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Both fields are trimmed first, so input made only of spaces counts as empty in
                // check.
                mParamName= mEtName.getText().toString().trim();
                mParamDescription=mEtDescription.getText().toString().trim();
                if (check()){
                    showLoading(true);
                    // Sends the current user id, the token from SharedUtil.getXGToken, the school
                    // id and the form values; mParamImageUrl is "" when no picture was picked.
                    getRequestAdapter().chatCreate(App.get().getUserId_2(), SharedUtil.getInstance(mContext).getXGToken(),
                            mExtraSchoolId, mParamName,mParamImageUrl,mParamDescription);
                }
                break;
            case R.id.iv_avatar:
                // Starts the picker; its result comes back through onActivityResult to the
                // listener built in onCreate.
                mPictureGetter.getSinglePicture(this);
                break;
        }
    }

    /**
     * Returns false with a toast when the name or the description is empty. With no image, the
     * image URL becomes "".
     */
    private boolean check() {
        boolean result=true;
        if (mFileImage==null){
            mParamImageUrl="";
        }
        // The description is checked only when the name is set, so at most one toast is shown.
        if (mParamName.equals("")){
            result=false;
            ToastUtil.show(mContext, "群名称不能为空");
        }else if (mParamDescription.equals("")){
            result=false;
            ToastUtil.show(mContext,"帮描述不能为空");
        }
        return result;
    }
}
