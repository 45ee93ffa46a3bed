/*
 * Lets a user write a review of one product, optionally with pictures, and sends it to the server.
 * Product details arrive as required intent extras and fill the header. Tapping the picture button
 * opens a picture picker; its result comes back through onActivityResult, is compressed, and then
 * triggers a request for an upload token. The token reply in callback uploads each compressed file
 * with Qiniu's UploadManager and appends each successful file's URL to mList, which the grid
 * shows. Submitting joins mList into one string and sends it with the trimmed text, and a
 * successful reply sets RESULT_OK and closes the screen.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.ImageFileGridAdapter;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.dorvano.cefubao.widget.FitGridView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 评价商品页
 */
public class CosmeticCommentActivity extends BaseActivity {
    public static final String EXTRA_COSMETIC_ID = "cosmetic_id";
    public static final String EXTRA_COSMETIC_IMG = "cosmetic_img";
    public static final String EXTRA_COSMETIC_IS_IN_MALL = "cosmetic_is_in_mall";
    public static final String EXTRA_COSMETIC_PRICE = "cosmetic_price";
    public static final String EXTRA_COSMETIC_TITLE = "cosmetic_title";
    @InjectView(R.id.iv_icon)
    ImageView mIvIcon;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.tv_price_mall)
    TextView mTvPriceMall;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.iv_image)
    ImageView mIvImage;
    @InjectView(R.id.gv_image)
    FitGridView mGvImage;
    @InjectView(R.id.btn_submit)
    Button mBtnSubmit;
    @InjectExtra(EXTRA_COSMETIC_IS_IN_MALL)
    boolean mExtraCosmeticIsInMall;
    @InjectExtra(EXTRA_COSMETIC_ID)
    String mExtraCosmeticId;
    @InjectExtra(EXTRA_COSMETIC_IMG)
    String mExtraCosmeticImg;
    @InjectExtra(EXTRA_COSMETIC_TITLE)
    String mExtraCosmeticTitle;
    @InjectExtra(EXTRA_COSMETIC_PRICE)
    String mExtraCosmeticPrice;
    private ImageFileGridAdapter mAdapter;
    /**
     * URLs of uploaded pictures; the grid adapter is given this same list, and submit reads it.
     */
    private List<String> mList = new ArrayList<>();
    private String mParamContent;
    private String mParamImg;
    private PictureGetter mPictureGetter;//图片选择器
    /**
     * Paths returned by the picker; also passed back into getMultiPicture.
     */
    private ArrayList<String> mImageFiles = new ArrayList<>();
    private ImageCompress mImageCompress;//图片压缩器
    /**
     * Compressed files waiting for upload; replaced on each compress success and read by the
     * upload loop and its completion handlers.
     */
    private List<File> mFileImages = new ArrayList<File>();
    /**
     * Number of upload completions, successful or failed, in the current batch; the loading
     * indicator is hidden when it reaches mFileImages.size().
     */
    private int updateCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_comment);
        // Views and extras must be injected before initBaseView, which reads both; a missing extra
        // throws here.
        ButterKnife.inject(this);
        Dart.inject(this);
        initBaseView();
        initGvImage();
        initPictureGetter();
        initImageCompress();
        setTitle("评价商品");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every result to PictureGetter so that picked pictures can reach the listener set
        // in initPictureGetter.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 8://评价商品
                showLoading(false);
                // A null result only hides the loading indicator; no message is shown.
                ComResult resultComplete = (ComResult) msg.obj;
                if (resultComplete != null) {
                    if (resultComplete.getRet() == 0) {
                        ToastUtil.show(mContext, "评论成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.show(mContext, resultComplete.getMsg());
                    }
                }
                break;
            case 17://获取七牛token
                showLoading(false);
                ComResult resultToken = (ComResult) msg.obj;
                if (resultToken != null) {
                    if (resultToken.getRet() == 0) {
                        String token = resultToken.getData().getToken();
                        UploadManager uploadManager = ServerConfig.newUploadManager(mContext);
                        if (mFileImages.size() > 0) {
                            // Each token reply starts a new batch: URLs from an earlier batch are
                            // dropped and the counter restarts at zero.
                            mList.clear();
                            updateCount = 0;
                            for (int i = 0; i < mFileImages.size(); i++) {

                                // Keeps the extension from the last dot, dot included; for example
                                // "a.b.jpg" gives ".jpg". A name with no dot gives index -1, and
                                // substring then throws.
                                String suff = mFileImages.get(i).getName().substring(mFileImages.get(i).getName().lastIndexOf("."));
                                // The name is the user id, the millis, the index and the suffix. For example,
                                // user "42" at 1234567, index 0, with ".jpg" gives "42-1234567-0.jpg".
                                final String fileName = App.get().getUserId_2() + "-" + String.valueOf(System.currentTimeMillis()) + "-" + i + suff;

                                // The loop does not wait for one upload before starting the next,
                                // so completions, and the order of URLs in mList, follow finish
                                // order rather than index order.
                                uploadManager.put(mFileImages.get(i), fileName, token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        // Failed uploads count too, so the indicator is hidden
                                        // once every file has answered; for example, 3 files with
                                        // one failure still bring the count to 3.
                                        updateCount++;
                                        if (updateCount == mFileImages.size()) {
                                            //图片上传完之后
                                            showLoading(false);
                                        }

                                        if (info.isOK()) {
                                            // Only successful uploads add a URL, and the adapter
                                            // is handed the same list again so the grid redraws.
                                            mList.add(ServerConfig.pictureUrl(mContext, fileName));
                                            mAdapter.setList(mList);
                                        } else {
                                            //上传失败
                                            showLoading(false);
                                        }
                                    }

                                }, null);
                            }
                        }
                    } else {
                        ToastUtil.show(mContext, resultToken.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.iv_image})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Trimming makes whitespace-only text count as empty; the field is then cleared
                // and no request is sent.
                mParamContent = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(mParamContent)) {
                    mEtContent.setText("");
                    ToastUtil.show(mContext, "评论内容不能为空");
                    return;
                }
                if (mList == null || mList.size() == 0) {
                    // When there are no pictures, the request still goes out, with an empty image
                    // parameter.
                    mParamImg = "";
                } else {
                    mParamImg = ConvertUtil.getStringByList(mList);
                }
                // The loading indicator stays on until callback hides it when the reply arrives.
                showLoading(true);
                getRequestAdapter().cosmeticComment(mExtraCosmeticId, App.get().getUserId_2(), mParamContent, mParamImg);
                break;
            case R.id.iv_image://添加图片
                // mImageFiles is passed in here, and onGetPicture later replaces its contents with
                // the new picks.
                mPictureGetter.getMultiPicture(mActivity, 5, mImageFiles);
                break;
        }
    }

    private void initBaseView() {
        PicassoUtil.display(mContext, mExtraCosmeticImg, mIvIcon, R.drawable.default_cosmetic);
        mTvName.setText(mExtraCosmeticTitle);
        // Exactly one of the two price views is shown: mall items use the exchange-price label,
        // and other items use the regular price label with a yuan sign.
        if (mExtraCosmeticIsInMall) {//商城商品
            mTvPrice.setVisibility(View.GONE);
            mTvPriceMall.setVisibility(View.VISIBLE);
            mTvPriceMall.setText("兑换价:" + mExtraCosmeticPrice);
        } else {//普通商品
            mTvPrice.setVisibility(View.VISIBLE);
            mTvPriceMall.setVisibility(View.GONE);
            mTvPrice.setText("商品价格:￥" + mExtraCosmeticPrice);
        }
    }

    /**
     * 配置GridView
     */
    private void initGvImage() {
        mAdapter = new ImageFileGridAdapter(mContext);
        // The adapter starts on the same mList that the uploads fill, with delete buttons hidden.
        mAdapter.setList(mList);
        mAdapter.setIsShowDelete(false);
        mGvImage.setAdapter(mAdapter);
    }

    /**
     * 初始化图片选择器
     */
    private void initPictureGetter() {
        PictureGetter.OnPictureGetterListener onPictureGetterListener = new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> imageFiles) {
                // A null list from the picker is ignored, and the previous picks stay in place.
                if (imageFiles != null) {
                    mImageFiles.clear();
                    mImageFiles.addAll(imageFiles);

                    //开始压缩图片
                    mImageCompress.CompressPicture(mContext, mImageFiles);
                }
            }

            @Override
            public void onGetPictureError(String msg) {
                ToastUtil.show(mContext, msg);
            }
        };
        mPictureGetter = new PictureGetter(this, onPictureGetterListener);
    }


    /**
     * 初始化图片压缩器
     */
    private void initImageCompress() {
        // A successful compression is what starts uploading: it rebuilds mFileImages and asks for
        // a token, whose reply is handled in callback.
        ImageCompress.ImageCompressListener listener = new ImageCompress.ImageCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> files) {
                mFileImages.clear();
                for (int i = 0; i < files.size(); i++) {
                    mFileImages.add(new File(files.get(i)));
                }
                // The indicator shown here is hidden by the token reply or by the upload
                // completions.
                showLoading(true);
                getRequestAdapter().serviceQiniuToken("dorvano");
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(mContext, msg);
            }
        };
        mImageCompress = new ImageCompress(listener);
        mImageCompress.setOutputSize(1000, 1000);//指定输出图片的宽高
    }


}
