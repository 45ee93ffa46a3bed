/*
 * Joins the camera helper TakePicture and the gallery helper ChoosePicture behind one listener, so
 * callers get either a list of file paths or an error text. The dialog methods show the
 * R.array.select_picture choices and start the camera for index 0 or the gallery for any other
 * index; the direct methods skip the dialog. Results arrive only after the host passes its
 * onActivityResult to this object, so keep the same instance from the start of a flow until then.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.dorvano.cefubao.R;

import java.util.ArrayList;

/**
 * 从手机相册或拍照获取照片
 */
public class PictureGetter {

    private final OnPictureGetterListener mListener;

    private final TakePicture mTakePicture;
    private final ChoosePicture mChoosePicture;

    public PictureGetter(final Context context, final OnPictureGetterListener listener) {
        mListener = listener;

        // The camera returns one path, which is wrapped here in a one-element list so both flows
        // report the same shape.
        TakePicture.TakePictureListener takePictureListener = new TakePicture.TakePictureListener() {
            @Override
            public void onTakePictureSuccess(String file) {
                ArrayList<String> bitmaps = new ArrayList<>();
                bitmaps.add(file);
                if (mListener != null) {
                    mListener.onGetPicture(bitmaps);
                }
            }

            // Errors from either helper become fixed texts, and the helpers' own causes are not
            // passed on.
            @Override
            public void onTakePictureError() {
                if (mListener != null) {
                    mListener.onGetPictureError("拍照获取图片失败");
                }
            }
        };

        // Only the camera helper takes the context; the gallery helper gets just its listener.
        mTakePicture = new TakePicture(context, takePictureListener);

        ChoosePicture.ChoosePictureListener choosePictureListener = new ChoosePicture.ChoosePictureListener() {
            @Override
            public void onChoosePictureSuccess(ArrayList<String> files) {
                if (mListener != null) {
                    mListener.onGetPicture(files);
                }
            }

            @Override
            public void onChoosePictureError() {
                if (mListener != null) {
                    mListener.onGetPictureError("选择图片失败");
                }
            }
        };

        mChoosePicture = new ChoosePicture(choosePictureListener);
    }

    public interface OnPictureGetterListener {
        public void onGetPicture(ArrayList<String> files);

        public void onGetPictureError(String err);
    }

    /**
     * maxCount and files go only to the gallery picker. The camera branch ignores them and yields
     * one image.
     */
    public void getMultiPicture(final Activity activity, final int maxCount, final ArrayList<String> files) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(R.array.select_picture, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 of the choice array means camera, so the order of that array must match
                // this check.
                if (which == 0) {
                    mTakePicture.takePicture(activity);
                } else {
                    mChoosePicture.chooseMultiPicture(activity, maxCount, files);
                }
                // The dialog closes after the chosen flow has been started.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Works like getSinglePicture(Activity): the gallery branch picks a single image.
     */
    public void getMultiPicture(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(R.array.select_picture, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mTakePicture.takePicture(activity);
                } else {
                    mChoosePicture.chooseSinglePicture(activity);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void getSinglePicture(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(R.array.select_picture, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mTakePicture.takePicture(activity);
                } else {
                    mChoosePicture.chooseSinglePicture(activity);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Skips the dialog. which means the same as a dialog index: 0 for the camera and anything else
     * for the gallery.
     */
    public void getSinglePicture(final Activity activity,int which) {
                if (which == 0) {
                    mTakePicture.takePicture(activity);
                } else {
                    mChoosePicture.chooseSinglePicture(activity);
                }
    }
    public void getSinglePictureByPhoto(final Activity activity) {

                    mChoosePicture.chooseSinglePicture(activity);

    }
    public void getSinglePictureByCamera(final Activity activity) {

                    mTakePicture.takePicture(activity);

    }

    /**
     * The dialog is built on the fragment's activity, so the fragment must be attached. The flows
     * start from the fragment itself.
     */
    public void getSinglePicture(final Fragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(R.array.select_picture, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    mTakePicture.takePicture(fragment);
                } else {
                    mChoosePicture.chooseSinglePicture(fragment);
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 请在Activity或者Fragment里的onActivityResult()方法里调用该方法
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both helpers, and which of them acts on it is decided inside them.
        mTakePicture.onActivityResult(requestCode, resultCode, data);
        mChoosePicture.onActivityResult(requestCode, resultCode, data);
    }
}
