// Stand-in for the Face++ HTTP SDK's HttpRequests (the SDK is not served by any registry; no
// Face++ server is reached).
package com.facepp.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.faceplusplus.api.FaceDetecter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers detection/detect and detection/landmark on this device, in Face++'s v2 JSON shape with
 * coordinates in percent of the image. detect decodes the image, finds the face box the way the
 * offline FaceDetecter does and remembers it under a new face_id; landmark places the 83 points of
 * a fixed face layout in the remembered box. Age and gender can't be told from a box: they are
 * fixed. A bad request throws IllegalArgumentException.
 */
public class HttpRequests {

    private static final int AGE = 25;
    private static final String GENDER = "Female";

    /** Face boxes found by detect, by face_id: left, top, right, bottom in percent. */
    private static final Map<String, float[]> sFaces = new LinkedHashMap<String, float[]>();

    /** The landmark layout: each point as fractions (x, y) of the face box. */
    private static final Map<String, float[]> LAYOUT = new LinkedHashMap<String, float[]>();

    static {
        put("contour_chin", 0.5f, 1f);
        for (int k = 1; k <= 9; k++) {
            // Down half an ellipse from level with the eyes to the chin.
            double a = Math.PI / 2 * k / 10;
            float dx = 0.5f * (float) Math.cos(a);
            float y = 0.35f + 0.65f * (float) Math.sin(a);
            put("contour_left" + k, 0.5f - dx, y);
            put("contour_right" + k, 0.5f + dx, y);
        }
        eye("left_eye_", 0.30f);
        eye("right_eye_", 0.70f);
        eyebrow("left_eyebrow_", 0.30f);
        eyebrow("right_eyebrow_", 0.70f);
        put("nose_tip", 0.5f, 0.60f);
        put("nose_left", 0.41f, 0.63f);
        put("nose_right", 0.59f, 0.63f);
        put("nose_contour_lower_middle", 0.5f, 0.665f);
        float[][] noseContour = {{0.05f, 0.42f}, {0.07f, 0.55f}, {0.06f, 0.65f}};
        for (int k = 1; k <= 3; k++) {
            put("nose_contour_left" + k, 0.5f - noseContour[k - 1][0], noseContour[k - 1][1]);
            put("nose_contour_right" + k, 0.5f + noseContour[k - 1][0], noseContour[k - 1][1]);
        }
        put("mouth_left_corner", 0.36f, 0.79f);
        put("mouth_right_corner", 0.64f, 0.79f);
        put("mouth_upper_lip_top", 0.5f, 0.75f);
        put("mouth_upper_lip_bottom", 0.5f, 0.785f);
        put("mouth_lower_lip_top", 0.5f, 0.795f);
        put("mouth_lower_lip_bottom", 0.5f, 0.84f);
        for (int k = 1; k <= 3; k++) {
            float dx = 0.035f * k;
            put("mouth_upper_lip_left_contour" + k, 0.5f - dx, 0.75f + 0.01f * k);
            put("mouth_upper_lip_right_contour" + k, 0.5f + dx, 0.75f + 0.01f * k);
            put("mouth_lower_lip_left_contour" + k, 0.5f - dx, 0.84f - 0.012f * k);
            put("mouth_lower_lip_right_contour" + k, 0.5f + dx, 0.84f - 0.012f * k);
        }
    }

    public HttpRequests(String apiKey, String apiSecret, boolean isCN, boolean isDebug) {
    }

    /**
     * @return {"session_id", "img_width", "img_height", "face": [{"face_id", "attribute": {age,
     * gender, pose}, "position": {center, width, height, eye_left, eye_right, nose, mouth_left,
     * mouth_right}}]}; "face" is empty when nothing stands out in the image
     */
    public JSONObject detectionDetect(PostParameters params) throws JSONException {
        if (params.img == null) {
            throw new IllegalArgumentException("MISSING_ARGUMENTS: img");
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(params.img, 0, params.img.length);
        if (bitmap == null) {
            throw new IllegalArgumentException("IMAGE_ERROR_UNSUPPORTED_FORMAT");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] gray = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            gray[i] = (byte) ((((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000);
        }
        FaceDetecter.Face[] found = new FaceDetecter().findFaces(gray, width, height);

        JSONArray faces = new JSONArray();
        if (found != null) {
            for (FaceDetecter.Face f : found) {
                float[] box = {f.left * 100, f.top * 100, f.right * 100, f.bottom * 100};
                String faceId = newId();
                synchronized (sFaces) {
                    sFaces.put(faceId, box);
                }
                JSONObject center = new JSONObject()
                        .put("x", (box[0] + box[2]) / 2).put("y", (box[1] + box[3]) / 2);
                JSONObject position = new JSONObject()
                        .put("center", center)
                        .put("width", box[2] - box[0])
                        .put("height", box[3] - box[1])
                        .put("eye_left", point(box, "left_eye_center"))
                        .put("eye_right", point(box, "right_eye_center"))
                        .put("nose", point(box, "nose_tip"))
                        .put("mouth_left", point(box, "mouth_left_corner"))
                        .put("mouth_right", point(box, "mouth_right_corner"));
                JSONObject pose = new JSONObject()
                        .put("pitch_angle", new JSONObject().put("value", 0))
                        .put("roll_angle", new JSONObject().put("value", 0))
                        .put("yaw_angle", new JSONObject().put("value", 0));
                JSONObject attribute = new JSONObject()
                        .put("age", new JSONObject().put("value", AGE))
                        .put("gender", new JSONObject().put("value", GENDER))
                        .put("pose", pose);
                faces.put(new JSONObject()
                        .put("face_id", faceId)
                        .put("attribute", attribute)
                        .put("position", position));
            }
        }
        return new JSONObject()
                .put("session_id", newId())
                .put("img_width", width)
                .put("img_height", height)
                .put("face", faces);
    }

    /**
     * @return {"session_id", "result": [{"face_id", "landmark": {"contour_chin": {"x", "y"}, ...
     * 83 points}}]} for a face_id that detect gave
     */
    public JSONObject detectionLandmark(PostParameters params) throws JSONException {
        float[] box;
        synchronized (sFaces) {
            box = params.faceId == null ? null : sFaces.get(params.faceId);
        }
        if (box == null) {
            throw new IllegalArgumentException("INVALID_FACE_ID: " + params.faceId);
        }
        JSONObject landmark = new JSONObject();
        for (String name : LAYOUT.keySet()) {
            landmark.put(name, point(box, name));
        }
        JSONArray result = new JSONArray()
                .put(new JSONObject().put("face_id", params.faceId).put("landmark", landmark));
        return new JSONObject().put("session_id", newId()).put("result", result);
    }

    private static JSONObject point(float[] box, String name) throws JSONException {
        float[] p = LAYOUT.get(name);
        return new JSONObject()
                .put("x", box[0] + p[0] * (box[2] - box[0]))
                .put("y", box[1] + p[1] * (box[3] - box[1]));
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void put(String name, float x, float y) {
        LAYOUT.put(name, new float[]{x, y});
    }

    private static void eye(String prefix, float cx) {
        float cy = 0.40f, a = 0.10f, b = 0.04f;
        put(prefix + "center", cx, cy);
        put(prefix + "pupil", cx, cy);
        put(prefix + "left_corner", cx - a, cy);
        put(prefix + "right_corner", cx + a, cy);
        put(prefix + "top", cx, cy - b);
        put(prefix + "bottom", cx, cy + b);
        put(prefix + "upper_left_quarter", cx - a / 2, cy - 0.8f * b);
        put(prefix + "upper_right_quarter", cx + a / 2, cy - 0.8f * b);
        put(prefix + "lower_left_quarter", cx - a / 2, cy + 0.8f * b);
        put(prefix + "lower_right_quarter", cx + a / 2, cy + 0.8f * b);
    }

    private static void eyebrow(String prefix, float cx) {
        float cy = 0.28f, a = 0.13f, t = 0.035f;
        put(prefix + "left_corner", cx - a, cy + 0.01f);
        put(prefix + "right_corner", cx + a, cy + 0.01f);
        put(prefix + "upper_left_quarter", cx - a / 2, cy - t);
        put(prefix + "upper_middle", cx, cy - 1.2f * t);
        put(prefix + "upper_right_quarter", cx + a / 2, cy - t);
        put(prefix + "lower_left_quarter", cx - a / 2, cy);
        put(prefix + "lower_middle", cx, cy);
        put(prefix + "lower_right_quarter", cx + a / 2, cy);
    }
}
