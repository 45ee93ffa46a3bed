/*
 * Shows the signed-in user's profile (avatar, nickname, gender, age band, skin type) from the user
 * record in shared storage, and lets the user edit each item. The name, gender, age and skin rows
 * open other screens, and initView runs again on every onResume, so changes made there show up on
 * return. Changing the avatar goes through a fixed chain: a bottom sheet picks the camera or the
 * gallery, PictureGetter returns a path, ImageCompress shrinks the image, a Qiniu upload token is
 * requested, and callback case 17 uploads the file, stores the new head URL and sends it to the
 * server. IsNotUpdate records whether any row was opened and is posted over EventBus when a menu
 * item is selected.
 */
package com.dorvano.cefubao.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.BottomViewUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class UserInfomationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to true by any row click and never set back to false here; onMenuSelected sends it out
     * inside an UpdateInfo event.
     */
    private boolean IsNotUpdate = false;
    @InjectView(R.id.layout_avatar)
    RelativeLayout mAvatarLayout;//头像layout
    @InjectView(R.id.layout_name)
    RelativeLayout mNameLayout;//名字layout
    @InjectView(R.id.layout_gender)
    RelativeLayout mGenderLayout;//性别layout
    @InjectView(R.id.layout_age)
    RelativeLayout mAgeLayout;//年龄layout
    @InjectView(R.id.layout_skin)
    RelativeLayout mSkinLayout;//皮肤layout
    @InjectView(R.id.iv_avatar)
    ImageView mAvatarIv;//头像
    @InjectView(R.id.tv_name)
    TextView mNameTv;//名字
    @InjectView(R.id.tv_edit_name)
    TextView mEditNameTv;
    @InjectView(R.id.tv_edit_gender)
    TextView mEditGender;//性别
    @InjectView(R.id.tv_edit_age)
    TextView mEditAge;//年龄
    @InjectView(R.id.tv_edit_skin)
    TextView mEditSkin;//皮肤

    /**
     * A new bottom sheet is built each time the avatar row is tapped.
     */
    private BottomViewUtil mBottomViewUtil;
    private Button mBtnCamera;//拍照
    private Button mBtnFromMobilePics;//从手机中选择
    private Button mBtnCancelHeader;//取消修改头像
    private PictureGetter mPictureGetter;//拍照组件
    private ImageCompress mImageCompress;//图像压缩组件

    /**
     * Reloaded from shared storage in initView; after a successful upload the new head URL is
     * written to it and saved back.
     */
    private Author mAuthor;//用户实体
    /**
     * Set when compression succeeds and read in callback case 17, so the token reply must come
     * after the compressed file exists.
     */
    private File mFileImage;//图像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_infomation);
        ButterKnife.inject(this);
        setTitle(R.string.title_activity_user_infomation);
    }

    @Override
    protected void onResume() {
        // Views, PictureGetter and ImageCompress are rebuilt on each resume, which shows edits
        // saved by the screens opened from onClicks.
        super.onResume();
        Log.e("hwuei","information onresume");
        initView();
        initPictureGetter();
        initImageCompress();
    }

    @OnClick({R.id.layout_avatar, R.id.layout_name, R.id.layout_gender, R.id.layout_age, R.id.layout_skin})
    void onClicks(View view) {
        // Set before the switch, so tapping the avatar row also counts as an edit.
        IsNotUpdate = true;
        switch (view.getId()) {
            case R.id.layout_avatar:
                initButton();//用户头像—图像选择与拍照底部按钮栏初始化
                break;
            case R.id.layout_name:
                Router.openEditNameActivity(mContext);
                break;
            case R.id.layout_gender:
                Router.openDialogActivity(mContext, DialogActivity.FOR_EDIT_GENDER);//用户性别选择
                break;
            case R.id.layout_age:
                Router.openDialogActivity(mContext, DialogActivity.FOR_EDIT_AGE);//用户年龄选择
                break;
            case R.id.layout_skin:
                Router.openDialogActivity(mContext, DialogActivity.FOR_EDIT_SKIN);//用户皮肤选择
                break;
        }
    }

    private void initView() {
        //用户头像，姓名，性别，年龄，皮肤初始化
        mAuthor = App.get().getSharedUtil().getUserInfo();
        // With no head URL the ImageView keeps its current image, and Picasso is not called.
        if (!TextUtils.isEmpty(mAuthor.getHead())) {
            Picasso.with(mContext).load(mAuthor.getHead())
                    .placeholder(R.drawable.default_avatar).into(mAvatarIv);
        }
        mEditNameTv.setText(mAuthor.getNick());
        mNameTv.setText(mAuthor.getNick());
        if (!TextUtils.isEmpty(mAuthor.getGender())) {
            // Only "f" shows 女; any other non-empty value shows 男.
            if (mAuthor.getGender().equals("f"))
                mEditGender.setText("女");
            else
                mEditGender.setText("男");
        }
        if (!TextUtils.isEmpty(mAuthor.getAge())) {

            String age = mAuthor.getAge();
            // "0" leaves the field unchanged; codes 1 to 6 map to age bands, so "3" shows
            // "26-30岁", and any other code is shown as it is.
            if (!age.equals("0")) {
                if (age.equals("1"))
                    age = "20岁";
                else if (age.equals("2"))
                    age = "21-25岁";
                else if (age.equals("3"))
                    age = "26-30岁";
                else if (age.equals("4"))
                    age = "31-35岁";
                else if (age.equals("5"))
                    age = "36-40岁";
                else if (age.equals("6"))
                    age = "40岁以上";
                mEditAge.setText(age);
            }
        }
        String skin = mAuthor.getMskintype();
        if (!TextUtils.isEmpty(skin)) {
            // Same scheme as age, with "皮肤" appended afterwards: "2" becomes "油性皮肤", and an
            // unmatched code such as "9" becomes "9皮肤".
            if (!skin.equals("0")) {
                if (skin.equals("1"))
                    skin = "干性";
                else if (skin.equals("2"))
                    skin = "油性";
                else if (skin.equals("3"))
                    skin = "混合性";
                else if (skin.equals("4"))
                    skin = "中性";
                else if (skin.equals("5"))
                    skin = "敏感";
                skin = skin + "皮肤";
                mEditSkin.setText(skin);
            }
        }
    }


    public void initButton() {
        //用户头像—图像选择与拍照底部按钮栏初始化
        mBottomViewUtil = new BottomViewUtil(mContext, R.layout.user_header);
        mBottomViewUtil.show(false);
        mBtnCamera = (Button) mBottomViewUtil.getView().findViewById(R.id.bt_camera);
        mBtnFromMobilePics = (Button) mBottomViewUtil.getView().findViewById(R.id.bt_frommobilepic);
        mBtnCancelHeader = (Button) mBottomViewUtil.getView().findViewById(R.id.bt_cancelheader);
        // The activity itself handles all three buttons in onClick, the same method the
        // View.OnClickListener interface requires.
        mBtnCamera.setOnClickListener(this);
        mBtnFromMobilePics.setOnClickListener(this);
        mBtnCancelHeader.setOnClickListener(this);
    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        // Posted for every menu id, carrying whether any row was opened during this visit.
        EventBus.getDefault().post(new UpdateInfo(IsNotUpdate));
    }

    private void initPictureGetter() {
        //构造用户头像选择对象，并定义事件
        mPictureGetter = new PictureGetter(this, new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> files) {
                //单图片选择
                String filePath = files.get(0);
                if (!TextUtils.isEmpty(filePath)) {
                    ArrayList<String> temp = new ArrayList<>();
                    temp.add(filePath);
                    //图像压缩
                    mImageCompress.CompressPicture(mContext, temp);
                }
            }

            @Override
            public void onGetPictureError(String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        });
    }

    private void initImageCompress() {
        //构造图像压缩对象，并定义事件，设置压缩后的大小
        mImageCompress = new ImageCompress(new ImageCompress.ImageCompressListener() {

            @Override
            public void onSuccess(ArrayList<String> outFileList) {
                String filePath = outFileList.get(0);
                mFileImage = new File(filePath);
                // The token reply arrives in callback as message 17, which then uploads
                // mFileImage.
                getRequestAdapter().serviceQiniuToken("dorvano");//新的token
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(mContext, error);
            }

        });
        // Compressed output is limited to 1000 by 1000.
        mImageCompress.setOutputSize(1000, 1000);
    }

    @Override
    public void onClick(View view) {
        // The cancel button matches neither branch, so it only closes the sheet.
        if (view.getId() == R.id.bt_camera)
            mPictureGetter.getSinglePicture(this, 0);//调用相机
        else if (view.getId() == R.id.bt_frommobilepic)
            mPictureGetter.getSinglePicture(this, 1);//调用相册
        // Closes the sheet after any of the three buttons.
        mBottomViewUtil.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android calls onActivityResult before onResume, so if the activity was recreated while
        // the camera or gallery was open, the getter and compressor are built here first so the
        // result can still be handled.
        if (mPictureGetter == null) {
            initPictureGetter();
            initImageCompress();
        }
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 17:
                //七牛的token
                showLoading(false);
                final ComResult comResult = (ComResult) msg.obj;
                if (comResult != null) {
                    if (comResult.getRet() == 0) {
                        String token = comResult.getData().getToken();
                        UploadManager uploadManager = ServerConfig.newUploadManager(mContext);
                        // The suffix includes the dot, so "a.jpg" gives ".jpg" and the upload key
                        // becomes userId-currentMillis.jpg, for example "12-<millis>.jpg".
                        String suffix = mFileImage.getName().substring(mFileImage.getName().lastIndexOf("."));
                        final String fileName = App.get().getUserId_2() + "-" + String.valueOf(System.currentTimeMillis()) + suffix;
                        uploadManager.put(mFileImage, fileName, token, new UpCompletionHandler() {
                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                // On success the new URL is saved locally before the server update
                                // is sent, so the next initView shows it even if the update
                                // request fails.
                                if (info.isOK()) {
                                    mAuthor.setHead(ServerConfig.pictureUrl(mContext, fileName));
                                    App.get().getSharedUtil().setUserInfo(mAuthor);
                                    //更新用户头像
                                    getRequestAdapter().userUpdateHead(App.get().getUserId_2(), mAuthor.getHead());
                                } else {
                                    ToastUtil.show(mContext, "图片上传失败：" + info.error);
                                }
                            }
                        }, null);
                    } else {
                        //错误信息
                        ToastUtil.show(mContext, comResult.getMsg());
                    }

                }
                break;
            // Message 41 does nothing in the switch and falls through to the avatar reload below.
            case 41://显示用户头像
                break;
            // Any other message returns here and skips the avatar reload.
            default:
                return;
        }
        // For case 17 this runs at once, before the asynchronous upload completes, so it still
        // shows the previous head URL.
        if (!TextUtils.isEmpty(mAuthor.getHead())) {
            Picasso.with(mContext).load(mAuthor.getHead())
                    .placeholder(R.drawable.default_avatar).into(mAvatarIv);
        }
    }

    /**
     * Event payload posted by onMenuSelected; listeners read IsNotUpdate to learn whether any
     * profile row was opened.
     */
    public class UpdateInfo {
        public boolean IsNotUpdate;

        public UpdateInfo(boolean IsNotUpdate) {
            this.IsNotUpdate = IsNotUpdate;
        }
    }
}
