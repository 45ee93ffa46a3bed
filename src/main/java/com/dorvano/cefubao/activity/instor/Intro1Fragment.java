/*
 * Shows one intro image that its owner can animate with a scale-in or hide. The image view is
 * looked up in onCreateView, so playAnimation and hide need the view to exist first; before that
 * imageView is null.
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
import com.dorvano.cefubao.util.ScaleInAnimation;

/**
 * 引导页
 */
public class Intro1Fragment extends Fragment {
    private Context context;
    ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity captured at creation; it is null until onCreate runs.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_intro_1, null);
        imageView = (ImageView) view.findViewById(R.id.imageview);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void playAnimation() {
        new ScaleInAnimation(imageView).start();
    }

    public void hide() {
        imageView.setVisibility(ImageView.GONE);
    }
}
