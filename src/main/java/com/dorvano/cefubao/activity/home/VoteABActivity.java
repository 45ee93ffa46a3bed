/*
 * Shows a vertically paged set of two-option votes and lets the user pick one option per vote.
 * onCreate sends the vote-list request, and handleMessage passes the returned rows to setupPages.
 * setupPages builds one page per vote, hands the page list to ABPKAdapter, and installs a slower
 * ViewPagerScroller. Tapping a heart on a page does several things in order: it sends the vote,
 * records the chosen option on the cached Vote, and animates both percentage rings up from zero
 * using two background threads that post to main-thread Handlers. It then moves to the next page
 * after a delay. The view fields at the bottom of the class serve as scratch references, first for
 * page building and later for the click handlers.
 */
package com.dorvano.cefubao.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.VoteListResult;
import com.dorvano.cefubao.bean.entity.Vote;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.widget.ColorfulRingProgressView;
import com.dorvano.cefubao.widget.VerticalPagerAdapter;
import com.dorvano.cefubao.widget.VerticalViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 投票AB版
 */
public class VoteABActivity extends BaseActivity {

    /**
     * Found in onCreate and configured in setupPages; the click handlers read its current item to
     * decide which page and which cached vote to update.
     */
    VerticalViewPager viewPager;

    /**
     * Holds one inflated page per vote, in the same order as votes, so index i here matches
     * votes.get(i). The adapter receives this same list object, so pageViews.get(vp) is the view
     * the pager shows at item vp.
     */
    List<View> pageViews = new ArrayList<>();

    /**
     * Replaced by the rows of the list reply. A vote tap writes u_item_id into one entry, so this
     * list is the in-memory record of which votes are already answered.
     */
    List<Vote> votes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_ab);
        setTitle("PK");
        viewPager = (VerticalViewPager) findViewById(R.id.viewpager);
        // The loading indicator stays up until the list reply reaches handleMessage, which hides
        // it.
        showLoading(true);
        getRequest().requestVoteList(App.getInstance().getUserId(), "1");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Only message code 3005 is handled here; its obj is cast to VoteListResult. The
            // loading indicator is hidden even when obj is null, but in that case no pages are
            // built and the pager gets no adapter.
            case 3005:
                showLoading(false);
                VoteListResult result = (VoteListResult) msg.obj;
                if (result != null) {
                    votes = result.getRows();
                    setupPages();
                }
                break;
        }
    }

    // 设置滑动页面
    private void setupPages() {
        // Each vote produces exactly one page, even when it lacks two options, which keeps page
        // indices aligned with vote indices.
        for (int i = 0; i < votes.size(); i++) {
            // Inflated without a parent, because the adapter adds the view to the pager only when
            // it instantiates that item.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_abpk, null);
            // The class fields are reused for the page being built. After the loop they refer to
            // the last page's views, which is why the click handlers look the views up again from
            // pageViews.
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvDesc1 = (TextView) v.findViewById(R.id.tv_desc_1);
            tvDesc2 = (TextView) v.findViewById(R.id.tv_desc_2);
            ivImg1 = (ImageView) v.findViewById(R.id.iv_img_1);
            ivImg2 = (ImageView) v.findViewById(R.id.iv_img_2);
            ivLike1 = (ImageView) v.findViewById(R.id.iv_like_1);
            ivLike2 = (ImageView) v.findViewById(R.id.iv_like_2);
            pbLike1 = (ColorfulRingProgressView) v.findViewById(R.id.pb_like_1);
            pbLike2 = (ColorfulRingProgressView) v.findViewById(R.id.pb_like_2);
            tvResult1 = (TextView) v.findViewById(R.id.tv_result_1);
            tvResult2 = (TextView) v.findViewById(R.id.tv_result_2);

            tvTitle.setText(votes.get(i).getTitle());
            // A vote with a null option list or fewer than two options gets only its title. Its
            // images, results and heart click listeners are left as the layout defines them.
            if (votes.get(i).getOptions() != null && votes.get(i).getOptions().size() >= 2) {
                // 加载两个选项的图片
                PicassoUtil.loadImage(context, votes.get(i).getOptions().get(0).getImg(), ivImg1);
                PicassoUtil.loadImage(context, votes.get(i).getOptions().get(1).getImg(), ivImg2);
                // 设置两个选项的名称
                tvDesc1.setText(votes.get(i).getOptions().get(0).getTitle());
                tvDesc2.setText(votes.get(i).getOptions().get(1).getTitle());
                // 根据已投的选项设置图标，未投票时隐藏结果
                if (!TextUtils.isEmpty(votes.get(i).getU_item_id())) {
                    if (votes.get(i).getU_item_id().equals(votes.get(i).getOptions().get(0).getId())) {
                        ivLike1.setImageResource(R.drawable.ic_abpk_heart_on);
                        ivLike2.setImageResource(R.drawable.ic_abpk_heart_off);
                        pbLike1.setVisibility(View.VISIBLE);
                        pbLike2.setVisibility(View.VISIBLE);
                        tvResult1.setVisibility(View.VISIBLE);
                        tvResult2.setVisibility(View.VISIBLE);
                    } else if (votes.get(i).getU_item_id().equals(votes.get(i).getOptions().get(1).getId())) {
                        ivLike1.setImageResource(R.drawable.ic_abpk_heart_off);
                        ivLike2.setImageResource(R.drawable.ic_abpk_heart_on);
                        pbLike1.setVisibility(View.VISIBLE);
                        pbLike2.setVisibility(View.VISIBLE);
                        tvResult1.setVisibility(View.VISIBLE);
                        tvResult2.setVisibility(View.VISIBLE);
                    } else {
                        ivLike1.setImageResource(R.drawable.ic_abpk_heart_off);
                        ivLike2.setImageResource(R.drawable.ic_abpk_heart_off);
                        // INVISIBLE rather than GONE keeps the rings' space in the layout, so
                        // showing them after a vote does not shift the page.
                        pbLike1.setVisibility(View.INVISIBLE);
                        pbLike2.setVisibility(View.INVISIBLE);
                        tvResult1.setVisibility(View.INVISIBLE);
                        tvResult2.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivLike1.setImageResource(R.drawable.ic_abpk_heart_off);
                    ivLike2.setImageResource(R.drawable.ic_abpk_heart_off);
                    pbLike1.setVisibility(View.INVISIBLE);
                    pbLike2.setVisibility(View.INVISIBLE);
                    tvResult1.setVisibility(View.INVISIBLE);
                    tvResult2.setVisibility(View.INVISIBLE);
                }
                // 计算投票结果，这里是没有执行操作只显示结果
                int AVote = Integer.valueOf(votes.get(i).getOptions().get(0).getTotal());
                int BVote = Integer.valueOf(votes.get(i).getOptions().get(1).getTotal());
                // The percentage is truncated, not rounded. For example, with A at 1 and B at 2,
                // the result is 1/3 × 100 = 33.3, which becomes 33, and side B shows 67. If both
                // totals are 0, the float division gives NaN and the int cast turns it into 0, so
                // A shows 0% and B shows 100%.
                int percent = (int) (AVote * 1.0F / (BVote + AVote) * 100.0F);
                tvResult1.setText(percent + "%");
                pbLike1.setPercent(percent);
                tvResult2.setText((100 - percent) + "%");
                pbLike2.setPercent(100 - percent);

                // 当前位置
                final int position = i;

                // Handles a tap on the first heart. The tap counts only while the vote has no
                // recorded choice. It sends the vote, records option 0 locally, redraws the page
                // as voted, animates the new split and schedules the move to the next page.
                ivLike1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 当投票结果为空，才可有效操作，否则不执行任何代码，无视操作
                        // 投票动作只有一次，不可更改
                        if (TextUtils.isEmpty(votes.get(position).getU_item_id())) {
                            // 请求投票
                            getRequest().requestVote(App.getInstance().getUserId(), votes.get(position).getOptions().get(0).getId());
                            // vp is the page the pager shows at tap time. The local choice and the
                            // redrawn views are taken from vp, while the request and the totals
                            // come from position.
                            final int vp = viewPager.getCurrentItem();
                            votes.get(vp).setU_item_id(votes.get(vp).getOptions().get(0).getId());

                            // 改变视图（从当前页面获取）
                            View vv = pageViews.get(vp);
                            // The shared fields are looked up again from the shown page, because
                            // after setupPages they still point at the last page built.
                            ivLike1 = (ImageView) vv.findViewById(R.id.iv_like_1);
                            ivLike2 = (ImageView) vv.findViewById(R.id.iv_like_2);
                            pbLike1 = (ColorfulRingProgressView) vv.findViewById(R.id.pb_like_1);
                            pbLike2 = (ColorfulRingProgressView) vv.findViewById(R.id.pb_like_2);
                            tvResult1 = (TextView) vv.findViewById(R.id.tv_result_1);
                            tvResult2 = (TextView) vv.findViewById(R.id.tv_result_2);
                            pbLike1.setVisibility(View.VISIBLE);
                            pbLike2.setVisibility(View.VISIBLE);
                            tvResult1.setVisibility(View.VISIBLE);
                            tvResult2.setVisibility(View.VISIBLE);
                            ivLike1.setImageResource(R.drawable.ic_abpk_heart_on);
                            ivLike2.setImageResource(R.drawable.ic_abpk_heart_off);
                            // 设置为无点击事件 防止重复点击
                            ivLike1.setOnClickListener(null);
                            ivLike2.setOnClickListener(null);

                            // 这里直接更改票数
                            int AVote = Integer.valueOf(votes.get(position).getOptions().get(0).getTotal()) + 1;
                            int BVote = Integer.valueOf(votes.get(position).getOptions().get(1).getTotal());
                            // Example: A total 29 and B total 70 give AVote 30 and a divisor of 70
                            // + 30 = 100. Then 30 / 100 * 100 is 30. Side B then counts to
                            // 100 - 30 = 70.
                            final int newp1 = (int) (AVote * 1.0F / (BVote + AVote) * 100.0F);
                            final TextView result1 = tvResult1;
                            final TextView result2 = tvResult2;
                            final ColorfulRingProgressView ring1 = pbLike1;
                            final ColorfulRingProgressView ring2 = pbLike2;
                            // Both rings and labels are reset to zero first, so the animation
                            // counts up from 0 instead of starting from the old split.
                            tvResult1.setText("0%");
                            pbLike1.setPercent(0);
                            tvResult2.setText("0%");
                            pbLike2.setPercent(0);

                            // 创建Handler对象(用于更新UI线程)
                            final Handler aeHandler = new Handler() {
                                // The Handler was created inside onClick on the main thread, so it
                                // is bound to the main looper. This method therefore runs on the
                                // UI thread, where the views may be changed.
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    // The views were taken when the handler was made, so a later
                                    // reassignment of the shared fields does not redirect the
                                    // remaining steps.
                                    result1.setText(msg.what + "%");
                                    ring1.setPercent(msg.what);
                                }
                            };
                            // 创建Runnable，创建线程任务
                            Runnable aeRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sends the values 1 through newp1 one at a time, pausing
                                        // 1000 / newp1 ms (integer division) after each. For
                                        // example, newp1 = 30 sleeps 33 ms per step, about 990 ms
                                        // in all. When newp1 is 0 the loop body never runs, so the
                                        // division is never reached and ring 1 stays at 0.
                                        int i = 1;
                                        while (i <= newp1) {
                                            // 发送消息，给Handler
                                            Message message = new Message();
                                            // The step value travels in what, and the handler
                                            // shows it directly as a percent.
                                            message.what = i;
                                            aeHandler.sendMessage(message);
                                            i++;
                                            Thread.sleep(1000 / newp1); // 每步间隔，合计约一秒
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // 启动线程
                            new Thread(aeRunnable).start();

                            // 创建Handler对象(用于更新UI线程)
                            final Handler afHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    result2.setText(msg.what + "%");
                                    ring2.setPercent(msg.what);
                                }
                            };
                            // Side B counts to the complement of side A. For example, 30 gives 70.
                            // When newp1 is 100, newp2 is 0, so the second thread sends nothing
                            // and ring 2 stays at its reset value of 0.
                            final int newp2 = 100 - newp1;
                            // 创建Runnable，创建线程任务
                            Runnable afRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int i = 1;
                                        while (i <= newp2) {
                                            // 发送消息，给Handler
                                            Message message = new Message();
                                            message.what = i;
                                            afHandler.sendMessage(message);
                                            i++;
                                            // Each side divides about one second by its own step
                                            // count. For example, 70 steps of 14 ms take about 980
                                            // ms, so both rings finish at roughly the same time.
                                            Thread.sleep(1000 / newp2); // 每步间隔，合计约一秒
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // 启动线程
                            new Thread(afRunnable).start();

                            // 执行投票动作后延时跳入下一页面
                            if (viewPager.getCurrentItem() < votes.size() - 1) {
                                // Runs about 1.8 s after the tap, after the roughly one-second
                                // count-up. It is skipped on the last page. The current item is
                                // read again when the runnable fires, so the pager advances one
                                // from whatever page is showing at that moment.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                    }
                                }, 1800);
                            }
                        }
                    } // onClick
                });

                // Mirrors the first-heart handler for option 1. Here the new vote is added to B's
                // total, and the second heart is the one switched on.
                ivLike2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 当投票结果为空，才可有效操作，否则不执行任何代码，无视操作
                        // 投票动作只有一次，不可更改
                        if (TextUtils.isEmpty(votes.get(position).getU_item_id())) {
                            // 请求投票
                            getRequest().requestVote(App.getInstance().getUserId(), votes.get(position).getOptions().get(1).getId());
                            final int vp = viewPager.getCurrentItem();
                            votes.get(vp).setU_item_id(votes.get(vp).getOptions().get(1).getId());

                            // 改变视图（从当前页面获取）
                            View vv = pageViews.get(vp);
                            ivLike1 = (ImageView) vv.findViewById(R.id.iv_like_1);
                            ivLike2 = (ImageView) vv.findViewById(R.id.iv_like_2);
                            pbLike1 = (ColorfulRingProgressView) vv.findViewById(R.id.pb_like_1);
                            pbLike2 = (ColorfulRingProgressView) vv.findViewById(R.id.pb_like_2);
                            tvResult1 = (TextView) vv.findViewById(R.id.tv_result_1);
                            tvResult2 = (TextView) vv.findViewById(R.id.tv_result_2);
                            pbLike1.setVisibility(View.VISIBLE);
                            pbLike2.setVisibility(View.VISIBLE);
                            tvResult1.setVisibility(View.VISIBLE);
                            tvResult2.setVisibility(View.VISIBLE);
                            ivLike1.setImageResource(R.drawable.ic_abpk_heart_off);
                            ivLike2.setImageResource(R.drawable.ic_abpk_heart_on);
                            // 设置为无点击事件 防止重复点击
                            ivLike1.setOnClickListener(null);
                            ivLike2.setOnClickListener(null);

                            // 这里直接更改票数
                            int AVote = Integer.valueOf(votes.get(position).getOptions().get(0).getTotal());
                            int BVote = Integer.valueOf(votes.get(position).getOptions().get(1).getTotal()) + 1;
                            // Example: A total 30 and B total 69 give BVote 70 and a divisor of 70
                            // + 30 = 100. Then 30 / 100 * 100 is 30. Side B then counts to 70.
                            int newp1 = (int) (AVote * 1.0F / (BVote + AVote) * 100.0F);
                            final TextView result1 = tvResult1;
                            final TextView result2 = tvResult2;
                            final ColorfulRingProgressView ring1 = pbLike1;
                            final ColorfulRingProgressView ring2 = pbLike2;
                            tvResult1.setText("0%");
                            pbLike1.setPercent(0);
                            tvResult2.setText("0%");
                            pbLike2.setPercent(0);

                            // 创建Handler对象(用于更新UI线程)
                            final Handler aeHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    result1.setText(msg.what + "%");
                                    ring1.setPercent(msg.what);
                                }
                            };
                            // The runnable reads this final copy of newp1.
                            final int newp = newp1;
                            // 创建Runnable，创建线程任务
                            Runnable aeRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int i = 1;
                                        while (i <= newp) {
                                            // 发送消息，给Handler
                                            Message message = new Message();
                                            message.what = i;
                                            aeHandler.sendMessage(message);
                                            i++;
                                            Thread.sleep(1000 / newp); // 每步间隔，合计约一秒
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // 启动线程
                            new Thread(aeRunnable).start();

                            // 创建Handler对象(用于更新UI线程)
                            final Handler afHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    result2.setText(msg.what + "%");
                                    ring2.setPercent(msg.what);
                                }
                            };
                            // The complement of side A, as in the first handler. A value of 0
                            // again means no steps run.
                            final int newp2 = 100 - newp1;
                            // 创建Runnable，创建线程任务
                            Runnable afRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int i = 1;
                                        while (i <= newp2) {
                                            // 发送消息，给Handler
                                            Message message = new Message();
                                            message.what = i;
                                            afHandler.sendMessage(message);
                                            i++;
                                            Thread.sleep(1000 / newp2); // 每步间隔，合计约一秒
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            // 启动线程
                            new Thread(afRunnable).start();

                            // 执行投票动作后延时跳入下一页面
                            if (viewPager.getCurrentItem() < votes.size() - 1) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                                    }
                                }, 1800);
                            }
                        }
                    } // onClick
                });
            }
            // Added whether or not the vote had two options, so that index i here stays equal to
            // the vote's index.
            pageViews.add(v);
        }
        // The adapter shares pageViews, so pages appended to that list are the ones the pager can
        // show.
        adapter = new ABPKAdapter(pageViews);
        viewPager.setAdapter(adapter);

        // 监听
        viewPager.setOnPageChangeListener(new ABPKPageChangeListener(0));

        // 设置当前页面
        viewPager.setCurrentItem(0, true);
        // 设置滑动效果
        ViewPagerScroller scroller = new ViewPagerScroller(context, new LinearInterpolator());
        // This 600 ms replaces every duration the pager passes to startScroll, because
        // ViewPagerScroller ignores the caller's value.
        scroller.setScrollDuration(600);
        // The scroller takes effect only if the reflective swap in attachToPager succeeds. If it
        // fails, the pager keeps scrolling with its own timing.
        scroller.attachToPager(viewPager);
    }

    // Adapter
    private ABPKAdapter adapter;

    /**
     * Serves the prebuilt page views directly. Each position maps to the view at the same index,
     * so nothing is inflated while paging.
     */
    public class ABPKAdapter extends VerticalPagerAdapter {
        private List<View> views;

        public ABPKAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, and the list size otherwise.
            return (views == null || views.size() <= 0) ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed only from the container and stays in the list, so the same
            // instance, with its state and listeners, is added back when the page returns.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view object is both attached to the container and returned as the key.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // 页面位置无效，刷新时重新创建
            return -2;
        }

    }

    // 滑动改变监听
    public class ABPKPageChangeListener implements VerticalViewPager.OnPageChangeListener {
        /**
         * The constructor passes the initial position to onPageSelected. Every callback in this
         * listener has an empty body, so neither construction nor paging triggers any action here.
         */
        public ABPKPageChangeListener(int position) {
            onPageSelected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 设置ViewPager滑动的Scroll
     */
    public class ViewPagerScroller extends Scroller {
        /**
         * The default of 2000 ms applies until setScrollDuration is called. setupPages sets it to
         * 600.
         */
        private int scrollDuration = 2000;

        public ViewPagerScroller(Context context) {
            super(context);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public ViewPagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }


        public void setScrollDuration(int duration) {
            this.scrollDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Both startScroll overloads discard any duration supplied by the caller and use
            // scrollDuration instead, so every pager scroll runs at the same speed.
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, scrollDuration);
        }


        /**
         * Uses reflection to store this scroller in the pager's declared field named v. Any
         * exception, such as a missing field or a type mismatch, is printed and swallowed, and the
         * pager is then left unchanged.
         */
        public void attachToPager(VerticalViewPager pager) {
            try {
                Field mScroller;
                mScroller = VerticalViewPager.class.getDeclaredField("v");
                mScroller.setAccessible(true);
                mScroller.set(pager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 两个选项的图片
    private ImageView ivImg1;
    private ImageView ivImg2;
    // 投票图标
    ImageView ivLike1;
    ImageView ivLike2;
    // 标题文字
    private TextView tvTitle;
    // 左右选项文字描述
    private TextView tvDesc1;
    private TextView tvDesc2;
    // 进度条及投票结果显示
    ColorfulRingProgressView pbLike1;
    ColorfulRingProgressView pbLike2;
    TextView tvResult1;
    TextView tvResult2;
}
