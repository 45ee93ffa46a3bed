/*
 * Plays the app's bundled help video full screen and closes the activity when playback ends or the
 * back button is tapped. A HackMediaController drives the video view, and its show and hide
 * callbacks make the top bar appear and disappear with the playback controls.
 */
package com.dorvano.cefubao.activity.user;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.HackMediaController;

public class VideoHelperActivity extends ActionBarActivity {

	@InjectView(R.id.video_view)
	VideoView mVideoView;
	@InjectView(R.id.iv_back)
	ImageView mIvBack;
	@InjectView(R.id.layout_top_bar)
	RelativeLayout mLayoutTopBar;

	private HackMediaController mController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_helper);
		ButterKnife.inject(this);
		// The URI is built from the package name and the raw resource id, so the video is read
		// from the app's own resources.
		mVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"
				+ R.raw.helpvideo));
		// Playback starts before the controller is attached, and the controller is set up after
		// the video has started.
		mVideoView.start();

		mController = new HackMediaController(this);
		// The controller and the video view are linked both ways, so the controls can drive
		// playback.
		mVideoView.setMediaController(mController);
		mController.setMediaPlayer(mVideoView);
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// When playback finishes, the activity closes without user input.
				finish();
			}
		});

		// The top bar with the back button appears only while the playback controls are shown.
		mController.setListener(new HackMediaController.MediaControllerShowListener() {

			@Override
			public void onShow() {
				mLayoutTopBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onHide() {
				mLayoutTopBar.setVisibility(View.GONE);
			}
		});
	}

	@OnClick(R.id.iv_back)
	void onClickBack() {
		finish();
	}

}
