/*
 * Shows one intro image that its owner can scale in with playAnimation or hide with hide. Both act
 * on imageView, which is set only in onCreateView, so they must not run before the view is
 * created.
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
public class Intro3Fragment extends Fragment {
    private Context context;
    ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity kept from creation; it stays null before onCreate runs.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_intro_3, null);
        imageView = (ImageView) view.findViewById(R.id.imageview);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void playAnimation() {
        // Starts a new ScaleInAnimation on the image each time it is called.
        new ScaleInAnimation(imageView).start();
    }

    public void hide() {
        imageView.setVisibility(ImageView.GONE);
    }
}
