/*
 * Shows a camera capture screen. onCreate sets the layout and then injects views, and that order
 * matters because injection looks the ids up in that layout. The class takes surface events
 * through SurfaceHolder.Callback, and all three buttons send their clicks to onClicks.
 */
package com.dorvano.cefubao.activity.skin.capture;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;

public class CaptureV2Activity extends BaseActivity implements SurfaceHolder.Callback {
    private CaptureActivityHandler handler;
    private CameraManager cameraManager;
    private boolean hasSurface;

    @InjectView(R.id.surfaceview)
    SurfaceView mSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_v2);
        ButterKnife.inject(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    /**
     * Switches on the clicked view's id. Only the cancel button has an action, which closes the
     * screen; capture and switch clicks go to the default branch.
     */
    @OnClick({R.id.btn_capture, R.id.btn_cancel, R.id.btn_switch})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
