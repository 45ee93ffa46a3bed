/*
 * The photo is decoded on the UI thread. The FaceppDetect and FaceppLandMark callbacks, and
 * analyse itself, run on worker threads; showScores and submit are then posted back to the UI
 * thread. mPhoto is read by every step, and analyse fills mParts and mTotal before it posts the UI
 * work that reads them. Landmark detection needs the face_id that detection returns, so the two
 * requests run strictly one after the other.
 */
package com.dorvano.cefubao.activity.skin;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.GsonUtil;
import com.dorvano.cefubao.util.ImageUtils;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.skintest.skincore.Err;
import com.dorvano.skintest.skincore.SkinAnaProc;
import com.dorvano.skintest.skincore.SkinScore;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.mideto.facepp.bean.Landmark;
import com.mideto.skintest.facedetect.FaceppDetect;
import com.mideto.skintest.facedetect.FaceppLandMark;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The skin test's result: finds the face in the photo SkinActivity saved (extra "extra_path"),
 * analyses five regions of it with skincore, shows the total and the six scores, submits them and
 * then opens the report the server keeps under the id it answers.
 */
public class SkinResultActivity extends BaseActivity {

    /**
     * Shared with the extra injector; Dart.inject in onCreate fails when an activity is started
     * without it.
     */
    public static final String EXTRA_PATH = "extra_path";

    /** The answer to skinSubmit. */
    private static final int SKIN_SUBMIT = 30;

    private static final String FACEPP_API_KEY = "YOUR_FACEPP_API_KEY";
    private static final String FACEPP_API_SECRET = "YOUR_FACEPP_API_SECRET";

    /** Photos larger than this are scaled down before the analysis. */
    private static final int MAX_PHOTO_SIDE = 1200;
    /** Side, in pixels, each region is sampled at. */
    private static final float SAMPLE_SIDE = 240f;

    /** The face regions in the order of SkinDetailActivity's parts: 左脸颊, 右脸颊, 额头, 下巴, T型区. */
    private static final int LEFT_FACE = 0, RIGHT_FACE = 1, FRONT_HEAD = 2, JAW = 3, T_ZONE = 4;
    /** skincore leaves out the corner by the nose for the two cheeks, which it knows by these names. */
    private static final String[] FACE_SIDES = {"\u5de6\u9762\u988a", "\u53f3\u9762\u988a", "\u989d\u5934", "\u4e0b\u5df4", "T\u533a"};

    @InjectExtra(EXTRA_PATH)
    String mExtraPath;
    @InjectView(R.id.iv_photo)
    ImageView mIvPhoto;
    @InjectView(R.id.tv_state)
    TextView mTvState;
    @InjectView(R.id.tv_total)
    TextView mTvTotal;
    /** 美白, 均匀度, 水分, 毛孔, 细纹, 色斑 */
    @InjectViews({R.id.tv_score_1, R.id.tv_score_2, R.id.tv_score_3, R.id.tv_score_4, R.id.tv_score_5, R.id.tv_score_6})
    List<TextView> mTvScores;
    @InjectView(R.id.btn_detail)
    Button mBtnDetail;

    /**
     * Region rectangles and analyzeBitmap both work in this bitmap's pixel space, so the landmark
     * percentages are scaled by its width and height.
     */
    private Bitmap mPhoto;
    /** The five regions' scores, then their means. */
    private SkinScore[] mParts;
    /**
     * Mean of the five regions; it stays null until analyse succeeds, which is what onDetailClick
     * checks before resubmitting.
     */
    private SkinScore mTotal;
    /**
     * Set from a successful submit answer; once it is non-null, the button opens the report
     * instead of sending again.
     */
    private String mSkinId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected before the extras, and both happen before mExtraPath is read at the
        // decode below.
        setContentView(R.layout.activity_skin_result);
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle(R.string.title_activity_skin_result);

        // Kept disabled so no click can submit or open a report before scores exist.
        mBtnDetail.setEnabled(false);
        mPhoto = ImageUtils.decodeFile(mExtraPath, MAX_PHOTO_SIDE, MAX_PHOTO_SIDE, false);
        // An unreadable photo stops here with only a message; the loading indicator was never
        // shown.
        if (mPhoto == null) {
            showFailure(R.string.skin_result_no_photo);
            return;
        }
        mIvPhoto.setImageBitmap(mPhoto);
        mTvState.setText(R.string.skin_result_analysing);
        showLoading(true);
        detectFace();
    }

    /** Face box and age, then the landmarks of that face; both answer on worker threads. */
    private void detectFace() {
        FaceppDetect detect = new FaceppDetect(FACEPP_API_KEY, FACEPP_API_SECRET);
        detect.setDetectCallback(new FaceppDetect.DetectCallback() {
            @Override
            public void onResult(JSONObject result) throws JSONException {
                // A null answer means detection failed; showFailure posts to the UI thread because
                // this runs on a worker thread.
                if (result == null) { // detection failed
                    showFailure(R.string.skin_result_failed);
                    return;
                }
                JSONArray faces = result.getJSONArray("face");
                if (faces.length() == 0) {
                    showFailure(R.string.skin_result_no_face);
                    return;
                }
                // Only the first detected face is used; any others in the photo are ignored.
                JSONObject face = faces.getJSONObject(0);
                // The age is handed to skincore in tens of years, so 35 becomes 3.5 in analyse.
                final int age = face.getJSONObject("attribute").getJSONObject("age").getInt("value");
                FaceppLandMark landMark = new FaceppLandMark(FACEPP_API_KEY, FACEPP_API_SECRET);
                landMark.setLandmarkCallback(new FaceppLandMark.LandmarkCallback() {
                    @Override
                    public void onResult(JSONObject result) throws JSONException {
                        if (result == null) { // landmark detection failed
                            showFailure(R.string.skin_result_failed);
                            return;
                        }
                        // The first result's landmark object is re-parsed by Gson into a Landmark,
                        // whose points are percentages of the photo.
                        String json = result.getJSONArray("result").getJSONObject(0).getJSONObject("landmark").toString();
                        analyse(GsonUtil.getDefaultGson().fromJson(json, Landmark.class), age);
                    }
                });
                // Keyed by the detected face_id, so this request can only start inside the
                // detection callback.
                landMark.detect(face.getString("face_id"));
            }
        });
        detect.detect(mPhoto);
    }

    /** Runs on the landmark thread: one SkinAnaProc per region. */
    private void analyse(Landmark landmark, int age) {
        // One slot per region, in LEFT_FACE to T_ZONE order, matching FACE_SIDES.
        SkinScore[] parts = new SkinScore[FACE_SIDES.length];
        for (int i = 0; i < parts.length; i++) {
            Rect rect = region(landmark, i);
            // One unusable region aborts the whole analysis, so there are never partial scores.
            if (rect == null) {
                showFailure(R.string.skin_result_no_face);
                return;
            }
            SkinAnaProc proc = new SkinAnaProc();
            proc.score.faceSide = FACE_SIDES[i];
            // The scale brings each square to SAMPLE_SIDE pixels: a 120 px region gives 240 / 120
            // = 2.0, and a 300 px one gives 0.8.
            Err err = proc.analyzeBitmap(mPhoto, rect, SAMPLE_SIDE / rect.width(), age / 10f);
            // Any error code other than success ends the run; the part index is logged to tell
            // which region failed.
            if (err != Err.SUCC_NO_ERROR) {
                LogUtil.e(TAG, "skin analysis of part " + i + ": " + err);
                showFailure(R.string.skin_result_failed);
                return;
            }
            parts[i] = proc.score;
        }
        SkinScore total = new SkinScore();
        // Each field accumulates its value divided by five. For example, brightness 70, 80, 90, 60
        // and 50 gives 14 + 16 + 18 + 12 + 10 = 70.
        for (SkinScore part : parts) {
            total.brightnessScore += part.brightnessScore / parts.length;
            total.colorDifferenceScore += part.colorDifferenceScore / parts.length;
            total.lowLightScore += part.lowLightScore / parts.length;
            total.highlightScore += part.highlightScore / parts.length;
            total.shadowScore += part.shadowScore / parts.length;
            total.textureScore += part.textureScore / parts.length;
        }
        // The total score is recomputed by SkinScore from the averaged fields rather than averaged
        // from the parts' totals.
        total.updateTotalScore();
        // Both fields are stored before the runnable is posted, so showScores and submit read them
        // complete.
        mParts = parts;
        mTotal = total;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showScores();
                submit();
            }
        });
    }

    /**
     * The square of region `part` in photo pixels, from the landmarks (percent of the photo), kept
     * inside the photo; null when it would be too small to analyse.
     */
    private Rect region(Landmark l, int part) {
        // These factors turn percentages into pixels: for a 1000 px wide photo, sx is 10, so a
        // landmark x of 42.5 lands at 425 px.
        float sx = mPhoto.getWidth() / 100f, sy = mPhoto.getHeight() / 100f;
        // Unit: the distance between the eyes, in pixels.
        float unit = (l.getRight_eye_center().x - l.getLeft_eye_center().x) * sx;
        float side, left, top;
        switch (part) {
            // With eyes at x 35 and 65 on a 1000 px photo, unit is 300: the square is 180 px, ends
            // 15 px left of the nose's left point, and starts 30 px below the eye.
            case LEFT_FACE:
                side = 0.6f * unit;
                left = l.getNose_left().x * sx - 0.05f * unit - side;
                top = l.getLeft_eye_bottom().y * sy + 0.1f * unit;
                break;
            case RIGHT_FACE:
                side = 0.6f * unit;
                left = l.getNose_right().x * sx + 0.05f * unit;
                top = l.getRight_eye_bottom().y * sy + 0.1f * unit;
                break;
            // The forehead square is centred between the eyebrow middles, and its bottom edge sits
            // 0.1 unit above the higher brow; the smaller y is the higher one.
            case FRONT_HEAD:
                side = 0.6f * unit;
                left = (l.getLeft_eyebrow_upper_middle().x + l.getRight_eyebrow_upper_middle().x) / 2 * sx - side / 2;
                top = Math.min(l.getLeft_eyebrow_upper_middle().y, l.getRight_eyebrow_upper_middle().y) * sy - 0.1f * unit - side;
                break;
            // The jaw square's side is capped by the lip-to-chin distance so it stops at the chin;
            // a chin above the top gives a negative side, which region rejects below.
            case JAW:
                top = l.getMouth_lower_lip_bottom().y * sy + 0.05f * unit;
                side = Math.min(0.6f * unit, l.getContour_chin().y * sy - top);
                left = (l.getMouth_left_corner().x + l.getMouth_right_corner().x) / 2 * sx - side / 2;
                break;
            // Only T_ZONE reaches this branch.
            default:
                // The nose bridge, halfway from the eyes to the nose tip.
                side = 0.45f * unit;
                PointF tip = l.getNose_tip();
                left = tip.x * sx - side / 2;
                top = ((l.getLeft_eye_center().y + l.getRight_eye_center().y) / 2 + tip.y) / 2 * sy - side / 2;
                break;
        }
        // The side is capped by the shorter photo edge, then truncated to whole pixels.
        int s = (int) Math.min(side, Math.min(mPhoto.getWidth(), mPhoto.getHeight()));
        // Squares under 8 px, including negative sides, count as unusable, and analyse reports
        // them as no face.
        if (s < 8) {
            return null;
        }
        // The square is shifted, not shrunk, to stay inside the photo: on a 1000 px wide photo
        // with s of 180, a left of 900 becomes 820 and a left of -20 becomes 0.
        int x = (int) Math.max(0, Math.min(left, mPhoto.getWidth() - s));
        int y = (int) Math.max(0, Math.min(top, mPhoto.getHeight() - s));
        return new Rect(x, y, x + s, y + s);
    }

    private void showScores() {
        showLoading(false);
        mTvState.setText(R.string.skin_result_done);
        mTvTotal.setText(CommonUtils.fmt(mTotal.totalScore));
        // items returns six values, one for each of the six injected score views, in the same
        // order.
        float[] scores = items(mTotal);
        for (int i = 0; i < scores.length; i++) {
            mTvScores.get(i).setText(CommonUtils.fmt(scores[i]));
        }
    }

    /** The six scores in the order of the screen: 美白, 均匀度, 水分, 毛孔, 细纹, 色斑. */
    private static float[] items(SkinScore s) {
        return new float[]{s.brightnessScore, s.colorDifferenceScore, s.lowLightScore,
                s.highlightScore, s.shadowScore, s.textureScore};
    }

    /** A region as one field: total, 美白, 水分, 均匀度, 毛孔, 细纹, 色斑 (the detail screen's order). */
    private static String part(SkinScore s) {
        // Here lowLightScore comes before colorDifferenceScore, the reverse of items, so the two
        // orders must not be swapped for each other.
        return CommonUtils.fmt(s.totalScore) + "," + CommonUtils.fmt(s.brightnessScore) + ","
                + CommonUtils.fmt(s.lowLightScore) + "," + CommonUtils.fmt(s.colorDifferenceScore) + ","
                + CommonUtils.fmt(s.highlightScore) + "," + CommonUtils.fmt(s.shadowScore) + ","
                + CommonUtils.fmt(s.textureScore);
    }

    private void submit() {
        // The button is disabled again so a resubmit click cannot send twice while a request is
        // pending.
        mBtnDetail.setEnabled(false);
        showLoading(true);
        // Sends the averaged total and six scores first, then one comma-joined field per region in
        // LEFT_FACE, RIGHT_FACE, FRONT_HEAD, JAW, T_ZONE order.
        getRequestAdapter().skinSubmit(App.get().getUserId_2(), CommonUtils.fmt(mTotal.totalScore),
                CommonUtils.fmt(mTotal.brightnessScore), CommonUtils.fmt(mTotal.colorDifferenceScore),
                CommonUtils.fmt(mTotal.lowLightScore), CommonUtils.fmt(mTotal.highlightScore),
                CommonUtils.fmt(mTotal.shadowScore), CommonUtils.fmt(mTotal.textureScore),
                part(mParts[LEFT_FACE]), part(mParts[RIGHT_FACE]), part(mParts[FRONT_HEAD]),
                part(mParts[JAW]), part(mParts[T_ZONE]));
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case SKIN_SUBMIT:
                showLoading(false);
                ComResult result = (ComResult) msg.obj;
                // The button is re-enabled on both outcomes: after success it opens the report,
                // and after failure it resubmits.
                mBtnDetail.setEnabled(true);
                // Success needs a non-null result, ret 0 and data; anything else is treated as a
                // failed submit.
                if (result != null && result.getRet() == 0 && result.getData() != null) {
                    mSkinId = result.getData().getId();
                    mBtnDetail.setText(R.string.skin_result_detail);
                } else {
                    // The button sends the scores again.
                    mTvState.setText(R.string.skin_result_submit_failed);
                    mBtnDetail.setText(R.string.skin_result_submit);
                }
                break;
        }
    }

    @OnClick(R.id.btn_detail)
    void onDetailClick() {
        // A known report id takes precedence; without scores, the click does nothing.
        if (mSkinId != null) {
            Router.openSkinDetail(mContext, mSkinId);
        } else if (mTotal != null) {
            submit();
        }
    }

    /** From any thread. */
    private void showFailure(final int messageId) {
        // Posted to the UI thread so the FaceppDetect and FaceppLandMark callbacks and analyse can
        // all report failures; the detail button stays disabled afterwards.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                mTvState.setText(messageId);
            }
        });
    }
}
