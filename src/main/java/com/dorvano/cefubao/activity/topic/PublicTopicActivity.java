/*
 * Screen for publishing a topic: the user enters a title and content and attaches photos or a
 * cosmetic, of which the screen shows one at a time. Photos picked through PictureGetter are
 * appended to mImagePaths and the whole list is recompressed by ImageCompress, whose result
 * replaces mImageFiles. Submitting with photos first requests an upload token; callback case 17
 * uploads each compressed file and, once every upload has returned, calls schoolCreateTopic with
 * the keys that succeeded. Without photos, doSubmit creates the topic directly with the cosmetic
 * id, and case 75 hands the new topic's details back to the caller and closes on success.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.SessionUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.ImageFileGridForTopicAdapter;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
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
 * 发布话题页面
 */
public class PublicTopicActivity extends BaseActivity {
    /**
     * These keys must match the strings the extra injector reads; both extras are required, so
     * starting this screen without either throws in onCreate.
     */
    public final static String EXTRA_SCHOOL_ID = "school_id";
    public final static String EXTRA_CHAT_ID = "chat_id";
    @InjectExtra(EXTRA_SCHOOL_ID)
    String mExtraSchoolId;
    @InjectExtra(EXTRA_CHAT_ID)
    String mExtraChatId;
    @InjectView(R.id.ed_title)
    EditText mEdTitle;
    @InjectView(R.id.ed_content)
    EditText mEdContent;
    @InjectView(R.id.tv_photo)
    TextView mTvAddPic;
    @InjectView(R.id.layout_add)
    LinearLayout mLayoutAdd;
    @InjectView(R.id.layout_include_cosmetic)
    View mLayoutCosmetic;
    @InjectView(R.id.grid_image)
    GridView mImageGridView;
    @InjectView(R.id.iv_cosmetic_delete)
    ImageView mIvCosmeticDelete;
    @InjectView(R.id.iv_icon)
    ImageView mIvIcon;
    @InjectView(R.id.iv_tag)
    ImageView mIvTag;
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_effect)
    TextView mTvEffect;
    @InjectView(R.id.tv_price)
    TextView mTvPrice;
    @InjectView(R.id.layout_mall)
    RelativeLayout mLayoutMall;
    @InjectView(R.id.tv_price_2)
    TextView mTvPrice2;
    @InjectView(R.id.tv_price_mall)
    TextView mTvPriceMall;
    @InjectView(R.id.tv_collect)
    TextView mTvCollect;
    @InjectView(R.id.tv_comment)
    TextView mTvComment;
    @InjectView(R.id.tv_inserttype)
    TextView mTvInsertType;

    /**
     * Given mImagePaths in onCreate; each change to the paths is followed by notifyDataSetChanged
     * so the grid redraws.
     */
    private ImageFileGridForTopicAdapter mImageGridAdapter;
    /**
     * Original picture paths in pick order; whether it is empty decides if doSubmit takes the
     * upload route.
     */
    private final ArrayList<String> mImagePaths = new ArrayList<>();
    /**
     * Index i is meant to line up with mImagePaths index i; it lags behind while compression runs
     * and is rebuilt whole on each success.
     */
    private final ArrayList<File> mImageFiles = new ArrayList<>(); // 照片压缩后的Files
    private PictureGetter mPictureGetter; // 本地图片获取器
    private ImageCompress mImageCompress;
    /**
     * The attached cosmetic, or null; when set, updateExtraLayout shows its card instead of the
     * photo grid.
     */
    private Cosmetic mCosmetic = null;
    /**
     * Keys of uploads that succeeded, added in completion order, which need not match pick order.
     */
    private List<String> mParamImages = new ArrayList<String>();
    /**
     * Number of upload callbacks returned so far, failures included; reset to zero before each
     * batch starts.
     */
    private int updateCount = 0;
    private final int MODE_MEDIA = 0;
    private final int MODE_CAMERA = 1;
    private final int mMode = MODE_MEDIA;

    /**
     * Request code for the cosmetic list opened from onClicks and matched in onActivityResult.
     */
    private final static int REQUEST_CODE_ADD_COSMETIC = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.inject looks up views, and
        // Dart.inject then reads the launching intent's extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_topic_v2);
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("发布话题");

        // 添加照片列表
        mImageGridAdapter = new ImageFileGridForTopicAdapter(this);
        mImageGridAdapter.setList(mImagePaths);
        mImageGridAdapter.setIsShowDelete(true);
        mImageGridAdapter.setOnUpdateLayout(new ImageFileGridForTopicAdapter.UpdateLayout() {

            @Override
            public void setOnUpdateLayout(int i) {
                // Deleting picture i drops the same index from both lists; the files list is
                // bounds-checked because compression may not have produced it yet, e.g. with three
                // paths and no files only the path is removed.
                mImagePaths.remove(i);
                if (i < mImageFiles.size()) {
                    mImageFiles.remove(i);
                }
                mImageGridAdapter.notifyDataSetChanged();
                updateExtraLayout();
            }
        });
        mImageGridView.setAdapter(mImageGridAdapter);
        mImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A position equal to the path count is one past the last picture, so a tap there
                // acts like a tap on the add-photo text.
                if (position == mImagePaths.size())
                    onClicks(mTvAddPic);
            }
        });

        // MENU_RIGHT_TEXT is the menu id that onMenuSelected maps to doSubmit.
        showDefaultMenu(MENU_RIGHT_TEXT, true, 0, "发布");

        // 图片获取器
        PictureGetter.OnPictureGetterListener pictureGetterListener = new PictureGetter.OnPictureGetterListener() {

            @Override
            public void onGetPicture(ArrayList<String> files) {
                // Only the first returned path is kept, then the full path list is recompressed;
                // with two earlier photos this call compresses three paths and onSuccess rebuilds
                // all three files.
                if (files != null) {
                    mImagePaths.add(files.get(0));
                    mImageCompress.CompressPicture(mContext, mImagePaths);
                }
            }

            @Override
            public void onGetPictureError(String resultString) {
                ToastUtil.show(PublicTopicActivity.this, resultString);
            }
        };
        mPictureGetter = new PictureGetter(this, pictureGetterListener);

        //初始化照片压缩
        initImageCompress();
    }

    /**
     * 初始化照片压缩
     */
    private void initImageCompress() {
        ImageCompress.ImageCompressListener listener = new ImageCompress.ImageCompressListener() {
            @Override
            public void onSuccess(ArrayList<String> imagespaths) {
                // Cleared before refilling because each run compresses the whole path list, so
                // appending would duplicate earlier files.
                mImageFiles.clear();
                for (String path : imagespaths) {
                    mImageFiles.add(new File(path));
                }
                mImageGridAdapter.notifyDataSetChanged();
                updateExtraLayout();
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(mContext, error);
            }
        };
        mImageCompress = new ImageCompress(listener);
        mImageCompress.setOutputSize(480, 800);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base call every result goes to the picture getter whatever its request code,
        // before the cosmetic case below is checked.
        super.onActivityResult(requestCode, resultCode, data);

        // 本地图片
        mPictureGetter.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_ADD_COSMETIC: {
                if (resultCode == RESULT_OK) {
                    // The cosmetic list hands back its choice through the shared session map; the
                    // entry is removed once read so a later read does not pick up this choice
                    // again.
                    mCosmetic = (Cosmetic) SessionUtil.getSession().get("cosmetic");
                    SessionUtil.getSession().remove("cosmetic");
                    // The cosmetic takes the photos' place: clearing them means no photos are
                    // uploaded while a cosmetic is attached. updateExtraLayout then shows the
                    // cosmetic card, which takes priority over the grid.
                    mImageFiles.clear();
                    mImagePaths.clear();
                    mImageGridAdapter.notifyDataSetChanged();
                    updateExtraLayout();
                    initCosmetic();
                }
            }
            break;
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // Case 17 carries the reply holding the upload token that doSubmit requested when
            // photos were present.
            case 17: {
                showLoading(false);
                ComResult data = (ComResult) msg.obj;
                if (data != null) {
                    if (data.getRet() == 0) {

                        String uploadToken = data.getData().getToken();
                        UploadManager uploadManager = ServerConfig.newUploadManager(mContext);
                        // Paths exist but no compressed files means compression has not produced
                        // files yet, so the user is told to retry instead of uploading.
                        if (mImageFiles.size() > 0) {
                            mParamImages.clear();
                            updateCount = 0;
                            // Fixed before the loop so every completion handler compares against
                            // the same batch size, e.g. three files mean the topic is created on
                            // the third callback.
                            final int uploadTotal = mImageFiles.size();
                            for (int i = 0; i < mImageFiles.size(); i++) {
                                // The suffix keeps the dot, so a file named "a.jpg" gives ".jpg".
                                String suffix = mImageFiles.get(i).getName().substring(mImageFiles.get(i).getName().lastIndexOf("."));
                                // The upload key is the user id, a dash, the current millis, the
                                // picture's index and the suffix. For example, id 42 at millis 1000
                                // with ".jpg" gives "42-1000-0.jpg" for the first picture.
                                final String fileName = App.get().getUserId_2() + "-" + String.valueOf(System.currentTimeMillis()) + "-" + i + suffix;
                                uploadManager.put(mImageFiles.get(i), fileName, uploadToken,
                                        new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
                                                // Failed uploads still count toward the total, so
                                                // the topic is created once all callbacks return,
                                                // listing only the keys that uploaded.
                                                updateCount++;
                                                if (respInfo.isOK()) {
                                                    mParamImages.add(fileName);
                                                } else {
                                                    showLoading(false);
                                                }

                                                // 全部上传结束后再创建话题
                                                if (updateCount == uploadTotal) {
                                                    // Title and content are checked again at the moment
                                                    // of creation; failing either returns before the
                                                    // topic request is sent.
                                                    String title = mEdTitle.getText().toString().trim();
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

                                                    LogUtil.i("title:" + title + "\n" +
                                                            "content" + content + "\n" +
                                                            "mParamImages" + ConvertUtil.publicTopic(mParamImages) + "\n" +
                                                            "mExtraSchoolId" + mExtraSchoolId + "\n" +
                                                            "mExtraChatId" + mExtraChatId);

                                                    // Images are sent as the ConvertUtil.publicTopic
                                                    // form of the uploaded keys, and the cosmetic id is
                                                    // passed empty on this path.
                                                    getRequestAdapter().schoolCreateTopic(title, content, ConvertUtil.publicTopic(mParamImages),
                                                            "", mExtraSchoolId, mExtraChatId);
                                                }
                                            }
                                        }, null);

                            }

                        } else {
                            ToastUtil.show(mContext, "图片处理中，请稍后再试");
                        }
                    } else {
                        ToastUtil.show(mContext, data.getMsg());
                    }
                }
            }
            break;
            // Case 75 carries the topic creation reply, reached from both the upload path and the
            // direct path in doSubmit.
            case 75: {
                try {
                    showLoading(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SchoolCreateTopicResult data = (SchoolCreateTopicResult) msg.obj;
                if (data != null) {
                    if (data.getRet() == 0) {
                        ToastUtil.show(PublicTopicActivity.this, "发布话题成功");
                        // The caller receives id, title, summary and the first image, or an empty
                        // string for image when the topic has none.
                        Intent intent = new Intent();
                        intent.putExtra("id", data.getData().getId());
                        intent.putExtra("title", data.getData().getTitle());
                        if (data.getData().getImgList().size() != 0) {
                            intent.putExtra("image", data.getData().getImgList().get(0));
                        } else {
                            intent.putExtra("image", "");
                        }
                        intent.putExtra("summary", data.getData().getContent());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtil.show(PublicTopicActivity.this, data.getMsg());
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    private void updateExtraLayout() {
        // Three states: nothing attached shows the add bar; a cosmetic shows its card even if
        // paths remain; otherwise the photo grid shows. The mTvInsertType label follows the same
        // choice.
        if (mCosmetic == null && mImagePaths.size() <= 0) {
            mTvInsertType.setText("插入");
            mLayoutAdd.setVisibility(View.VISIBLE);
            mImageGridView.setVisibility(View.GONE);
            mLayoutCosmetic.setVisibility(View.GONE);
        } else {
            mLayoutAdd.setVisibility(View.GONE);
            if (mCosmetic != null) {
                mTvInsertType.setText("插入化妆品");
                mLayoutCosmetic.setVisibility(View.VISIBLE);
                mImageGridView.setVisibility(View.GONE);
            } else {
                mTvInsertType.setText("插入照片");
                mLayoutCosmetic.setVisibility(View.GONE);
                mImageGridView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away, on every close including a successful
        // publish.
        CommonUtils.hideKeyBoard(this, mEdTitle);
        super.finish();
    }

    @Override
    protected void onMenuSelected(int featureId) {
        super.onMenuSelected(featureId);
        switch (featureId) {
            // MENU_RIGHT_TEXT matches the id given to showDefaultMenu in onCreate.
            case MENU_RIGHT_TEXT:
                // 发布
                doSubmit();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_photo, R.id.tv_cosmetic, R.id.iv_cosmetic_delete})
    void onClicks(View v) {
        // tv_photo opens the multi-picture chooser, whose result comes back through
        // onActivityResult; tv_cosmetic opens the cosmetic list under REQUEST_CODE_ADD_COSMETIC.
        switch (v.getId()) {
            case R.id.tv_photo: // 照片
                mPictureGetter.getMultiPicture(this);
                break;
            case R.id.tv_cosmetic:
                Router.openCosmeticList(mActivity, true, REQUEST_CODE_ADD_COSMETIC);
                break;
            case R.id.iv_cosmetic_delete:
                // Removing the cosmetic also clears compressed files. Picking it cleared the
                // photos, so the add bar comes back.
                mImageFiles.clear();
                mCosmetic = null;
                updateExtraLayout();
                break;
        }
    }

    private void initCosmetic() {
        // Needs mCosmetic set, which holds because it is only called right after onActivityResult
        // stores one; with no images the icon is left unchanged, otherwise the first image loads
        // with default_cosmetic as the placeholder resource.
        if (mCosmetic.getImgs() != null && mCosmetic.getImgs().size() > 0) {
            PicassoUtil.display(mContext, mCosmetic.getImgs().get(0), mIvIcon, R.drawable.default_cosmetic);
        }
        // Only the signs "hot" and "new" show a tag; any other value or an empty sign hides it.
        if (!TextUtils.isEmpty(mCosmetic.getSign())) {
            if (mCosmetic.getSign().equals("hot")) {
                mIvTag.setImageResource(R.drawable.ic_cosmetic_hot);
                mIvTag.setVisibility(View.VISIBLE);
            } else if (mCosmetic.getSign().equals("new")) {
                mIvTag.setImageResource(R.drawable.ic_cosmetic_new);
                mIvTag.setVisibility(View.VISIBLE);
            } else {
                mIvTag.setVisibility(View.GONE);
            }
        } else {
            mIvTag.setVisibility(View.GONE);
        }
        mTvName.setText(mCosmetic.getTitle());
        mTvEffect.setText("功效：" + mCosmetic.getEffect());
        mTvPrice.setText("参考价￥：" + mCosmetic.getPrice());
        mTvPrice2.setText("参考价￥：" + mCosmetic.getPrice());
        // ORs in the strike-through flag so the paint's other flags stay as they were.
        mTvPrice2.getPaint().setFlags(mTvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间线
        // An empty mall price clears the label.
        if (!TextUtils.isEmpty(mCosmetic.getMall_price())) {
            mTvPriceMall.setText("兑换价：" + mCosmetic.getMall_price());
        } else {
            mTvPriceMall.setText("");
        }
        mTvCollect.setText(mCosmetic.getPraise_num());
        mTvComment.setText(mCosmetic.getPost_num());
    }

    /**
     * Returns the index of the first selected view, or -1 when none is selected or the list is
     * empty.
     */
    private int findSelectedIndex(List<? extends View> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected())
                return i;
        }
        return -1;
    }

    /**
     * 发布
     */
    private void doSubmit() {

        // Trimmed, so a title of only spaces counts as empty.
        String title = mEdTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            mEdTitle.setError("请输入标题");
            mEdTitle.requestFocus();
            return;
        }
        String content = mEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            mEdContent.setError("请输入内容");
            mEdContent.requestFocus();
            return;
        }
        // Stays an empty string when no cosmetic is attached.
        String cosId = "";
        if (mCosmetic != null) {
            cosId = String.valueOf(mCosmetic.getId());
        }
        // With photos the flow continues in callback case 17 once the token arrives; without them
        // the topic request goes out now.
        if (mImagePaths.size() > 0) {
            getRequestAdapter().serviceQiniuToken("dorvano");
        } else {
            showLoading(true);
            LogUtil.i("title:" + title + "\n" +
                    "content" + content + "\n" +
                    "cosmeticId" + cosId + "\n" +
                    "mExtraSchoolId" + mExtraSchoolId + "\n" +
                    "mExtraChatId" + mExtraChatId);

            getRequestAdapter().schoolCreateTopic(title, content, "", cosId, mExtraSchoolId, mExtraChatId);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the VM for a collection after teardown; the VM is free to ignore the request.
        System.gc();
    }
}
