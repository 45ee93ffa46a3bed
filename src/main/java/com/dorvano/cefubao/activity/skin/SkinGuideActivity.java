/*
 * Shows a three-page intro of guide images in a ViewPager and opens the skin test when the user
 * flings left on the last page. onCreate binds the pager, sets the swipe threshold to a third of
 * the screen width and attaches an adapter that builds one SkinGuideFragment per image id. Every
 * touch first goes through a GestureDetector in dispatchTouchEvent; a fling it consumes becomes a
 * cancel before normal dispatch, so the pager does not act on it as well.
 */
package com.dorvano.cefubao.activity.skin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.Router;

public class SkinGuideActivity extends BaseActivity {

    @InjectView(R.id.pager)
    public ViewPager mPager;

    private int mFlaggingWidth; //表示手指滑动多少距离代表一个swipe
    private GestureDetector mGestureDetector;

    /**
     * Array order is page order; getCount and the last-page check in onFling both use its length.
     */
    static int[] IMAGE_ID = {
            R.drawable.ic_skin_guide_4,
            R.drawable.ic_skin_guide_5,
            R.drawable.ic_skin_guide_6
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_guide);
        ButterKnife.inject(this);

        setTitle(R.string.title_activity_skin_guide);
        showActionBar(false);

        GuideViewTouch touch = new GuideViewTouch();
        //创建GestureDetector，用于识别swipe事件
        mGestureDetector = new GestureDetector(this, touch);
        //capture window parameter
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mFlaggingWidth = dm.widthPixels / 3;

        mPager.setAdapter(new IntroPageAdapter(getSupportFragmentManager()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mGestureDetector.onTouchEvent(ev)) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }


    private class GuideViewTouch extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // Only mostly horizontal flings on the last page count; on a 1080-pixel-wide screen
            // mFlaggingWidth is 360, so the finger must travel at least 360 pixels.
            if ((mPager.getCurrentItem() == IMAGE_ID.length - 1) && (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY()))) {
                if (((e1.getX() - e2.getX()) <= -mFlaggingWidth) || ((e1.getX() - e2.getX()) >= mFlaggingWidth)) {
                    // Only a leftward fling, where start x minus end x is at least mFlaggingWidth,
                    // opens the skin test; a long rightward fling passes the outer check but
                    // leaves result false.
                    if (e1.getX() - e2.getX() >= mFlaggingWidth) {
                        Router.openSkinTest(mContext);
                        finish();
                        overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_left_out);
                        result = true;
                    }
                }
            }
            return result;
        }
    }

    class IntroPageAdapter extends FragmentPagerAdapter {
        public IntroPageAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            SkinGuideFragment skinGuideFragment = new SkinGuideFragment();
            Bundle args = new Bundle();
            // The position indexes IMAGE_ID directly, which stays in range because getCount
            // returns the array length.
            args.putInt("image_id", IMAGE_ID[position]);
            skinGuideFragment.setArguments(args);
            return skinGuideFragment;
        }

        @Override
        public int getCount() {
            return IMAGE_ID.length;
        }
    }

}
