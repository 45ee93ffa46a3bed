/*
 * Intro page with an image and a play button. The button opens video playback through Router using
 * the activity stored in onCreate. playAnimation and hide act only on the image. Both run through
 * imageView, so they need onCreateView to have run.
 */
package com.dorvano.cefubao.activity.instor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ScaleInAnimation;

/**
 * 引导页
 */
public class Intro2Fragment extends Fragment {
    /**
     * Set in onCreate and read later by the play button's click handler.
     */
    Context context;
    ImageView imageView;
    ImageView playVideoButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_2, null);
        imageView = (ImageView) view.findViewById(R.id.imageview);
        // Both views are found here, before onViewCreated sets the click listener on
        // playVideoButton.
        playVideoButton = (ImageView) view.findViewById(R.id.iv_playvideo);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The play button opens video playback through Router, using the context stored in
        // onCreate(Bundle).
        playVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.toPlayVideo(context);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only the image scales in; the play button is not animated.
     */
    public void playAnimation() {
        new ScaleInAnimation(imageView).start();

    }

    public void hide() {
        // The play button stays visible after hide().
        imageView.setVisibility(ImageView.GONE);
    }
}
