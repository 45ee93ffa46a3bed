/*
 * Lets the user write a feedback text and attach up to MAX_PICS pictures, then send them. Pictures
 * come in through a bottom sheet of buttons, then PictureGetter, then ImageCompress, and they end
 * up as file paths in mListImages, which the grid adapter shows along with an add tile. On submit,
 * an empty text is refused. With no pictures the feedback is sent straight away. Otherwise an
 * upload token is fetched, every picture is uploaded with it, and the feedback is sent with the
 * comma-joined URLs only after all uploads succeed. Server replies come back as messages through
 * callback.
 */
package com.dorvano.cefubao.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.util.BottomViewUtil;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我要吐槽
 */

public class UserRidiculeActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.et_ridicule)
    public EditText mEt_ridicule;

    @InjectView(R.id.gvpics)
    public GridView mGridView;

    @InjectView(R.id.bt_comment)
    public Button mBt_comment;

    /**
     * 显示图片的Adapter
     */
    private GridViewBaseAdapter mGridViewBaseAdapter;

    /**
     * Caps the picture list. While fewer pictures are held, the grid shows one extra add tile
     * after them.
     */
    public static final int MAX_PICS = 5;// 最大添加到5张图作为不断添加图的

    private Button mBtnCamera;
    private Button mBtnFromMobilePics;
    private Button mBtnCancelHeader;
    /**
     * Local paths of the compressed pictures, in the order they were added. The adapter, the
     * delete buttons and the uploader all read this one list.
     */
    public ArrayList<String> mListImages = new ArrayList<>();

    private BottomViewUtil mBottomViewUtil;

    private ImageCompress mImageCompress;

    private PictureGetter mPictureGetter;

    /**
     * Counts the successful uploads of the current submission, and -1 marks a failed one. Because
     * it is static, all instances of the activity share it.
     */
    private static int updateCount = 0;
    /**
     * Collects the uploaded pictures' URLs, each followed by a comma, e.g. "u0,u1," for two
     * pictures.
     */
    private StringBuffer sb = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ridicule);
        setTitle(R.string.gotoridicule);
        // Views must be injected before initData, which uses mGridView right away.
        ButterKnife.inject(this);
        initData();
        initPictureGetter();
        initImageCompress();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // Only message codes 101 and 17 are handled. Any other code is seen by the base class
        // alone.
        switch (msg.what) {
            case 101: // 我要吐槽
            {
                BaseResult result = (BaseResult) msg.obj;
                if (result != null) {
                    // Success needs both ret 0 and the exact msg "success". It clears the text and
                    // closes the screen. A null result shows nothing.
                    if (result.getRet() == 0 && TextUtils.equals("success",result.getMsg())) {
                        ToastUtil.show(mContext, "\u63d0\u4ea4\u6210\u529f");
                        mEt_ridicule.setText("");
                        finish();
                    } else {
                        // The failure toast is shown for every submission.
                        ToastUtil.show(mContext, "\u63d0\u4ea4\u5931\u8d25");
                    }
                }
            }
            break;

            case 17: {
                ComResult comResult = (ComResult) msg.obj;
                if (comResult != null) {
                    // A ret other than 0 shows the server's message. With ret 0 but an empty
                    // picture list, nothing further is sent.
                    if (comResult.getRet() == 0) {
                        String token = comResult.getData().getToken();
                        if(mListImages.size() > 0){  //传递token到七牛
                            // 每次提交重新计数
                            updateCount = 0;
                            sb.setLength(0);
                            UploadManager uploadManager = ServerConfig.newUploadManager(mContext);
                            for (int i = 0; i < mListImages.size(); i++) {
                                // The suffix keeps the extension with its dot, e.g.
                                // "/sdcard/a.jpg" gives ".jpg".
                                String suffix = mListImages.get(i).substring(mListImages.get(i).lastIndexOf("."));
                                // The key is the user id, a dash, the current millisecond, a dash,
                                // the list index and the suffix, e.g. "42-1234567890123-0.jpg".
                                final String fileName = App.get().getUserId_2() + "-" + String.valueOf(System.currentTimeMillis()) + "-" + i + suffix;
                                // Every picture is uploaded with the same token. The results come
                                // later through the handler, not in this loop.
                                uploadManager.put(mListImages.get(i), fileName, token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            updateCount++;
                                            // URLs are added in the order the uploads finish,
                                            // which need not match the list order.
                                            sb.append(ServerConfig.pictureUrl(mContext, fileName)).append(",");
                                            // Only the success that brings the count up to the
                                            // list size sends the feedback. For example, with 3
                                            // pictures the third success sends it.
                                            if (updateCount == mListImages.size()){
                                                showLoading(false);
                                                getRequestAdapter().getAddFeedBack(App.get().getUserId_2(),mEt_ridicule.getText().toString().trim(),sb.toString());
                                            }
                                        } else if (updateCount >= 0) {
                                            // The first failure marks the submission as failed
                                            // (-1), so the count cannot reach the list size.
                                            updateCount = -1;
                                            showLoading(false);
                                            ToastUtil.show(mContext, "\u63d0\u4ea4\u5931\u8d25");
                                        }
                                    }
                                }, null);
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, comResult.getMsg());
                    }
                }
            }
            break;
        }
    }

    private void initData() {

        mGridViewBaseAdapter = new GridViewBaseAdapter(this);
        mGridView.setAdapter(mGridViewBaseAdapter);
        // Only a click on the add tile opens the picker. With 2 pictures the tile is at position
        // 2, so only that position matches. With 5 pictures there is no tile, and nothing opens.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListImages.size() < MAX_PICS && mListImages.size() == position)
                    initButton();
            }
        });
    }


    //添加图片的按钮（照相机，手机相册，取消）
    public void initButton() {
        // A new bottom sheet is built on every call and stored in the field, so onClick closes the
        // one shown most recently.
        mBottomViewUtil = new BottomViewUtil(mContext, R.layout.user_header);
        mBottomViewUtil.show(false);
        mBtnCamera = (Button) mBottomViewUtil.getView().findViewById(R.id.bt_camera);
        mBtnFromMobilePics = (Button) mBottomViewUtil.getView().findViewById(R.id.bt_frommobilepic);
        mBtnCancelHeader = (Button) mBottomViewUtil.getView().findViewById(R.id.bt_cancelheader);
        mBtnCamera.setOnClickListener(this);
        mBtnFromMobilePics.setOnClickListener(this);
        mBtnCancelHeader.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the camera or gallery result to PictureGetter, which reports back through the
        // listener set in initPictureGetter.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.bt_comment})
    public void onClick(View view) {
        // One handler serves the three bottom-sheet buttons and the submit button, told apart by
        // view id. The sheet buttons assume initButton has already run.
        if (view.getId() == R.id.bt_camera) {
            // 1. 拍照获取图片
            mPictureGetter.getSinglePicture(this, 0);
            mBottomViewUtil.close();
        } else if (view.getId() == R.id.bt_frommobilepic) {
            // 2. 从手机相册里获取图片
            mPictureGetter.getSinglePicture(this, 1);
            mBottomViewUtil.close();
        } else if (view.getId() == R.id.bt_cancelheader) {
            mBottomViewUtil.close();
        } else if (view.getId() == R.id.bt_comment){
            // Text that is blank or only whitespace is refused before any loading indicator or
            // request.
            if (!TextUtils.isEmpty(mEt_ridicule.getText().toString().trim())) {
                showLoading(true);
                // With no pictures, the feedback goes out at once with an empty picture string.
                // Otherwise only the token is requested here, and callback carries on the
                // submission once the token reply arrives.
                if(mListImages.size() == 0){
                    getRequestAdapter().getAddFeedBack(App.get().getUserId_2(),mEt_ridicule.getText().toString().trim(),"");
                }else{ // 先获取七牛令牌
                    getRequestAdapter().serviceQiniuToken("dorvano");
                }
            } else {
                ToastUtil.show(this,"\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a!",Toast.LENGTH_LONG);
            }
        }
    }

    private void initPictureGetter() {
        PictureGetter.OnPictureGetterListener onPictureGetterListener
                = new PictureGetter.OnPictureGetterListener() {

            @Override
            public void onGetPicture(ArrayList<String> files) {
                // Empty paths are dropped before compression. The compressed paths arrive later in
                // ImageCompress's onSuccess.
                ArrayList<String> temp = new ArrayList<>();
                for (String filePath : files) {
                    if (!TextUtils.isEmpty(filePath)) {
                        // 滤掉为null的文件
                        temp.add(filePath);
                    }

                }
                mImageCompress.CompressPicture(mContext, temp);
            }

            @Override
            public void onGetPictureError(String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        };

        mPictureGetter = new PictureGetter(this, onPictureGetterListener);
    }

    private void initImageCompress() {
        ImageCompress.ImageCompressListener imageCompressListener
                = new ImageCompress.ImageCompressListener() {

            @Override
            public void onSuccess(ArrayList<String> list) {
                // Compressed paths are appended to the list, and the grid is redrawn so the add
                // tile moves after them.
                mListImages.addAll(list);
                mGridViewBaseAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.show(mContext, errorMsg);
            }
        };
        mImageCompress = new ImageCompress(imageCompressListener);
        mImageCompress.setOutputSize(480, 800);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * 显示拍摄和图片选择的Adapter
     */
    public class GridViewBaseAdapter extends BaseAdapter {

        private Context mContext;
        public GridViewBaseAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Adds one cell for the add tile while under the cap. For example, 3 pictures give 4
         * cells, and 5 pictures give 5 cells with no tile.
         */
        @Override
        public int getCount() {
            return (mListImages.size() < MAX_PICS) ? mListImages.size() + 1
                    : mListImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mListImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder;
            // Cells are recycled. A new view is inflated, with its holder stored as the tag, only
            // when no old view is passed in.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_pic, null, false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // The position just after the last picture is the add tile: a fixed icon with no
            // delete button. A recycled cell may have shown a picture, so the scale type and the
            // button's visibility are set on every call.
            if (mListImages.size() == position) {
                mViewHolder.mImagePic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mViewHolder.mImagePic
                        .setImageBitmap(ImageUtils.readBitMap(mContext, R.drawable.icon_add_more_image));
                mViewHolder.mBtnDelete.setVisibility(View.GONE);
                if (position == MAX_PICS) {
                    mViewHolder.mImagePic.setVisibility(View.VISIBLE);
                }
            } else {
                mViewHolder.mImagePic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mViewHolder.mImagePic.setImageBitmap(ImageUtils
                        .readBitMap(mListImages.get(position)));
                mViewHolder.mBtnDelete.setVisibility(View.VISIBLE);
            }
            // The index is set again on every bind, so deletePic removes the picture this cell is
            // showing now.
            mViewHolder.setIndex(position);
            return convertView;
        }

        public class ViewHolder{

            @InjectView(R.id.item_grida_image)
            ImageView mImagePic;
            @InjectView(R.id.item_grida_bt)
            Button mBtnDelete;
            private int index;
            public ViewHolder(View view){
                ButterKnife.inject(this, view);
            }

            public void setIndex(int index) {
                this.index = index;
            }

            @OnClick(R.id.item_grida_bt)
            public void deletePic(){
                // Removing a picture moves the later ones down by one position. The redraw then
                // binds every cell again with its new index.
                mListImages.remove(index);
                GridViewBaseAdapter.this.notifyDataSetChanged();
            }

        }
    }
}
