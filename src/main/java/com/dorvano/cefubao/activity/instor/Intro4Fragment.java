/*
 * Last intro page, with an image and an enter button. Clicking enter sets the shared first-run
 * flag to false and opens MainActivity with is_delay true. It then finishes the host activity and
 * plays a right-in, left-out slide transition. playAnimation and hide act on both views together.
 */
package com.dorvano.cefubao.activity.instor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.util.ScaleInAnimation;

/**
 * 引导页
 */
public class Intro4Fragment extends Fragment {
    /**
     * The activity taken in onCreate, used as the Intent context when enter is clicked.
     */
    Context context;
    ImageView imageView;
    ImageView enterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_4, null);
        imageView = (ImageView) view.findViewById(R.id.imageview);
        enterButton = (ImageView) view.findViewById(R.id.iv_enter);

        // The listener is set here because enterButton is found just above. By click time onCreate
        // has already stored context.
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-run flag is set to false before MainActivity starts.
                App.get().getSharedUtil().setIsFirst(false);

                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("is_delay", true);
                startActivity(intent);
                getActivity().finish();
                // Called right after finish() so the two slide animations replace the default
                // transition for this exit.
                getActivity().overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_left_out);
            }
        });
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

    /**
     * Unlike the other intro pages, the enter button scales in together with the image.
     */
    public void playAnimation() {
        new ScaleInAnimation(imageView).start();
        new ScaleInAnimation(enterButton).start();
    }

    public void hide() {
        imageView.setVisibility(ImageView.GONE);
        // The enter button is hidden as well, so it cannot be clicked after hide().
        enterButton.setVisibility(ImageView.GONE);
    }
}
