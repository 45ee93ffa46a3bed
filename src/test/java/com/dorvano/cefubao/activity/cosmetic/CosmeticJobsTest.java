/*
 * Drives the cosmetic screens end to end under Robolectric, starting each test from the main
 * activity's cosmetic tab or a Router call. Each test then follows the intents the app records as
 * started and builds every target activity from them. The helpers open the tab and wait for its
 * data, take the next started intent, check which activity it targets and launch it, unwrap list
 * adapters into data items and titles, and poll until a value matches. Tests that write to the
 * server sign in with a name carrying System.nanoTime, so every run posts under its own account.
 * The first test replaces the JVM-wide default ProxySelector and restores it in a finally block,
 * so later tests reach the server directly again.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.activity.common.ImageViewerActivity;
import com.dorvano.cefubao.activity.topic.PublicTopicActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.entity.Category;
import com.dorvano.cefubao.bean.entity.Comment;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.Router;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mideto.sortlistview.SortModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cosmetic jobs, each from the cosmetic tab (or the screen that opens the list) against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class CosmeticJobsTest {

    // ---------------- helpers

    private static CosmeticFragment openTab() {
        // Waits until the category grid has an adapter and the hot list has at least one row.
        return openTab(true);
    }

    private static CosmeticFragment openTab(boolean filled) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_cosmetic).performClick();
        // Clicking the tab adds its fragment, and the fragment at index 3 of the manager is cast
        // as the cosmetic tab, so a change in the tab order breaks every test here.
        final CosmeticFragment tab = (CosmeticFragment) main.getSupportFragmentManager().getFragments().get(3);
        // With filled false the predicate is true at once, so a tab whose loads fail comes back
        // without waiting.
        Screens.waitUntil(() -> !filled || tab.mGvCategory.getAdapter() != null && tab.mLvHot.getAdapter().getCount() > 0);
        return tab;
    }

    private static Intent next() {
        // Each call pops one recorded intent, so the intents must be read in the order the clicks
        // started them, and a second read for a single click fails the assertion.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("a screen was opened", intent != null);
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Comparing the target class name first makes a wrong screen fail with both names shown,
        // instead of with a cast error later.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The items of a list, without the rows the pull-to-refresh header and footers add. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> items(AdapterView<?> view) {
        Adapter a = view.getAdapter();
        // A list with header or footer rows wraps its adapter, and unwrapping leaves only the data
        // rows, which is why clicks elsewhere add 1 to an item index to skip the header.
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        List<T> l = new ArrayList<>();
        // A null adapter gives an empty list rather than an exception.
        for (int i = 0; a != null && i < a.getCount(); i++) {
            l.add((T) a.getItem(i));
        }
        return l;
    }

    private static List<String> titles(AdapterView<?> view) {
        List<String> l = new ArrayList<>();
        for (Object o : items(view)) {
            // Cosmetics map to their title and categories to their name, and anything else goes
            // through String.valueOf, so a null cell becomes the text "null", as the grid check
            // below expects.
            l.add(o instanceof Cosmetic ? ((Cosmetic) o).getTitle() : o instanceof Category ? ((Category) o).getName() : String.valueOf(o));
        }
        return l;
    }

    /** Waits until actual gives expected; fails showing what it gives then. */
    private static void expect(Object expected, Callable<Object> actual) throws Exception {
        try {
            // expected must not be null, since equals is called on it.
            Screens.waitUntil(() -> expected.equals(actual.call()));
        } catch (AssertionError e) {
            // Calling actual again makes a mismatch report the value it gives now, and if the
            // value matches by this point the original timeout error is rethrown.
            assertEquals(expected, actual.call());
            throw e;
        }
    }

    private static void review(String cosmeticId, String uid, String text, String pictures) {
        BaseResult reply = (BaseResult) Screens.call(8, ra -> ra.cosmeticComment(cosmeticId, uid, text, pictures));
        // A reply code other than 0 fails with the server's message as the assertion text.
        assertEquals(reply.getMsg(), 0, reply.getRet());
    }

    // ---------------- jobs

    @Test
    public void tabShowsCategoriesHotAndPreferredAndTheCachedCopyWhenTheServerFails() throws Exception {
        // While failing is set, every API reply fails: a stand-in put in front of the server as the HTTP proxy
        // answers 503 (the shared server stays up).
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Counts the requests that reached the 503 handler, so the test can confirm the tab really
        // tried the network.
        AtomicInteger failed = new AtomicInteger();
        down.createContext("/", ex -> {
            failed.incrementAndGet();
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        down.start();
        AtomicBoolean failing = new AtomicBoolean(true);
        ProxySelector saved = ProxySelector.getDefault();
        // While failing is true, select routes every URI to the 503 server, and otherwise it
        // returns NO_PROXY so connections go direct.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(failing.get() ? new Proxy(Proxy.Type.HTTP, down.getAddress()) : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            CosmeticFragment empty = openTab(false); // nothing cached yet: the tab stays empty
            // Waiting for two failed requests keeps the empty-list check from running before the
            // loads have been refused.
            Screens.waitUntil(() -> failed.get() >= 2);
            assertEquals(0, empty.mLvHot.getAdapter().getCount());

            failing.set(false);
            // Now the loads succeed, and their results are what the offline tab below must show
            // again.
            CosmeticFragment tab = openTab();
            List<String> categories = titles(tab.mGvCategory), hot = titles(tab.mLvHot), preferred = titles(tab.mLvRecommend);
            // Six category names and one null cell, seven in all.
            assertEquals("[洁面, 化妆水, 精华, 乳液面霜, 面膜, 防晒, null]", categories.toString()); // the last cell opens 更多
            assertEquals(10, hot.size());
            for (Cosmetic c : CosmeticJobsTest.<Cosmetic>items(tab.mLvRecommend)) { // a guest gets what suits the default skin
                assertTrue(c.getEffect().contains("保湿"));
            }
            Cosmetic first = (Cosmetic) tab.mLvRecommend.getAdapter().getItem(0);
            // The featured block's text starts with the first preferred item's title, a newline,
            // "￥：" and its price.
            assertTrue(Screens.texts(tab.mLayoutRecommendB).startsWith(first.getTitle() + "\n￥：" + first.getPrice()));

            failing.set(true); // the copy the load above cached shows
            CosmeticFragment offline = openTab();
            // The counter only passes four if the third tab also asked the server, so the equal
            // lists below come from the cache and not from skipped requests.
            assertTrue(failed.get() >= 4);
            assertEquals(categories, titles(offline.mGvCategory));
            assertEquals(hot, titles(offline.mLvHot));
            assertEquals(preferred, titles(offline.mLvRecommend));
        } finally {
            // Restoring the selector before stopping the server keeps later tests from being
            // routed to a stopped port.
            ProxySelector.setDefault(saved);
            down.stop(0);
        }
    }

    @Test
    public void searchOpensTheListOfTheKeyAndKeepsTheKeysNewestFirst() throws Exception {
        // The right icon on the tab opens the search screen.
        openTab().mIvRight.performClick();
        // The controller is kept so the screen can later be paused and resumed as if the user came
        // back.
        ActivityController<CosmeticSearchActivity> controller = Robolectric.buildActivity(CosmeticSearchActivity.class, next()).setup();
        CosmeticSearchActivity search = controller.get();
        search.mEtKey.setText("面霜");
        // The search action on the keyboard starts the list screen with the typed key.
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final CosmeticListActivity list = open(CosmeticListActivity.class, next());
        expect(Arrays.asList("科颜氏高保湿面霜", "雅诗兰黛多效智妍面霜"), () -> titles(list.mLvCosmetic.getRefreshableView()));

        controller.pause().resume(); // back from the list
        search.mEtKey.setText("洁面");
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("洁面", next().getStringExtra(CosmeticListActivity.EXTRA_KEY));

        // A newly built screen reads the stored history, with the latest key first.
        CosmeticSearchActivity again = Robolectric.buildActivity(CosmeticSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("洁面", "面霜"), items(again.mListView).subList(0, 2));
        // Row 1 is "面霜", the older key.
        again.mListView.performItemClick(null, 1, 1);
        assertEquals("面霜", next().getStringExtra(CosmeticListActivity.EXTRA_KEY));

        int last = again.mListView.getCount() - 1; // 清除搜索记录 empties the list and goes itself
        // A real row view is passed for the clear row at the end of the list.
        again.mListView.performItemClick(again.mListView.getAdapter().getView(last, null, again.mListView), last, last);
        assertEquals(0, again.mListView.getCount());
        // A newly built search screen now has exactly one row.
        assertEquals(0, Robolectric.buildActivity(CosmeticSearchActivity.class).setup().get().mListView.getCount() - 1);

        again.mEtKey.setText("精华"); // the one new key's row opens its list (the clear row is gone)
        again.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        next();
        // After the clearing and one new search, row 0 is the only key.
        again.mListView.performItemClick(null, 0, 0);
        assertEquals("精华", next().getStringExtra(CosmeticListActivity.EXTRA_KEY));
        assertEquals(Collections.singletonList("精华"), items(again.mListView));
    }

    @Test
    public void filteredListNarrowsByEffectElementPriceAndBrandPickedFromTheLetterBar() throws Exception {
        CosmeticFragment tab = openTab();
        // The last grid cell is the one that toggles the expanded category area.
        int toggle = tab.mGvCategory.getCount() - 1; // the last cell opens the grid, then closes it again
        tab.mGvCategory.performItemClick(null, toggle, toggle);
        assertEquals(View.VISIBLE, tab.mLayoutCategoryMore.getVisibility());
        tab.mGvCategory.performItemClick(null, toggle, toggle);
        assertEquals(View.GONE, tab.mLayoutCategoryMore.getVisibility());
        // Opening and closing the area leaves the grid's cell count unchanged.
        assertEquals(toggle + 1, tab.mGvCategory.getCount());
        tab.mGvCategory.performItemClick(null, 2, 2); // 精华
        final CosmeticListActivity list = open(CosmeticListActivity.class, next());
        final ListView lv = list.mLvCosmetic.getRefreshableView();
        expect(Arrays.asList("雅诗兰黛特润修护肌透精华露", "兰蔻小黑瓶精华肌底液", "资生堂红腰子精华", "悦诗风吟绿茶籽精萃水分菁露", "自然堂凝时鲜颜肌活精华"),
                () -> titles(lv));
        // Nine brand rows: 全部 plus eight brands.
        expect(9, () -> list.mLvFilterBrand.getCount());

        // Filter tabs as used here: 0 effect, 1 brand, 2 price, 3 element.
        list.mRbFilters.get(0).performClick();
        list.mGvFilterEffect.performItemClick(null, 1, 1); // 保湿
        // The filters combine: five rows, then 4 with the effect, 2 with the element, 0 with the
        // cheapest price band, and 2 again once the price is changed.
        expect(4, () -> titles(lv).size());
        list.mRbFilters.get(3).performClick();
        list.mGvFilterElement.performItemClick(null, 1, 1); // 透明质酸
        expect(Arrays.asList("雅诗兰黛特润修护肌透精华露", "兰蔻小黑瓶精华肌底液"), () -> titles(lv));
        list.mRbFilters.get(2).performClick();
        list.mLvFilterPrice.performItemClick(null, 0, 0); // 100元以下
        expect(Collections.emptyList(), () -> titles(lv));
        // A new price choice replaces the earlier one instead of adding to it, since the two rows
        // come back.
        list.mLvFilterPrice.performItemClick(null, 3, 3); // 500元以上
        expect(2, () -> titles(lv).size());

        // Brands by the first letter of their pinyin, 全部 first; the bar's L goes to the first L row.
        list.mRbFilters.get(1).performClick();
        List<String> brands = new ArrayList<>();
        for (SortModel m : CosmeticJobsTest.<SortModel>items(list.mLvFilterBrand)) {
            brands.add(m.getName() + ":" + m.getSortLetters());
        }
        assertEquals("[全部:0, 百雀羚:B, 科颜氏:K, 兰蔻:L, 理肤泉:L, 雅诗兰黛:Y, 悦诗风吟:Y, 资生堂:Z, 自然堂:Z]", brands.toString());
        // The bar is laid out 20 px wide and 270 px tall so that the touch below has a fixed
        // place.
        list.mSideBar.layout(0, 0, 20, 270);
        // The touch at y = 11 * 10 + 5 is in the middle of the twelfth 10-pixel band, which the
        // test expects to be L.
        list.mSideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 11 * 10 + 5, 0));
        assertEquals("L", list.mTvShow.getText().toString());
        // Position 3 is 兰蔻, the first L row in the list checked above.
        assertEquals(3, list.mLvFilterBrand.getSelectedItemPosition());
        list.mClearEditText.setText("lan"); // the search box keeps the brands whose pinyin starts so
        assertEquals("兰蔻", ((SortModel) list.mLvFilterBrand.getAdapter().getItem(0)).getName());
        assertEquals(1, list.mLvFilterBrand.getCount());
        // Picking the brand filters the list and puts the brand's name on its filter tab.
        list.mLvFilterBrand.performItemClick(null, 0, 0);
        expect(Collections.singletonList("兰蔻小黑瓶精华肌底液"), () -> titles(lv));
        assertEquals("兰蔻", list.mRbFilters.get(1).getText().toString());
    }

    @Test
    public void topicPicksACosmeticFromTheListInSelectModeAfterPagingOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openPublicTopicV2(main, 1, "1", "");
        PublicTopicActivity topic = open(PublicTopicActivity.class, next());
        // The cosmetic button of the topic screen opens the list to pick one, and its intent is
        // kept to send the result back.
        topic.findViewById(R.id.tv_cosmetic).performClick();
        Intent pick = next();
        final CosmeticListActivity list = open(CosmeticListActivity.class, pick);
        final ListView lv = list.mLvCosmetic.getRefreshableView();
        expect(10, () -> titles(lv).size()); // every cosmetic, 10 a page
        // Pulling up loads the second page; 15 rows means it held 5, fewer than 10, and the list
        // then allows only a pull from the start.
        Screens.pullUp(list.mLvCosmetic);
        expect(15, () -> titles(lv).size());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.mLvCosmetic.getMode()); // the last page

        Cosmetic chosen = (Cosmetic) items(lv).get(11);
        // Item 11 sits at list position 12 because of the header row.
        lv.performItemClick(null, 12, 12); // the list's header row comes first
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not send the result back itself, so it is handed to the topic screen
        // here, with no data intent.
        shadowOf(topic).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, topic.findViewById(R.id.layout_include_cosmetic).getVisibility());
        assertTrue(Screens.texts(topic.findViewById(R.id.layout_include_cosmetic)).contains(chosen.getTitle()));
    }

    @Test
    @Config(qualifiers = "h1500dp") // a tall screen, so that the rows to tap are there
    public void recommendListSendsTheCheckedOnesWhichThenLeadThePreferredOnTheTab() throws Exception {
        // A new account per run, named with nanoTime.
        Screens.signIn("seed", "cosm-rec-" + System.nanoTime());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openCosmeticRecommendList(main);
        final CosmeticRecommendListActivity rec = open(CosmeticRecommendListActivity.class, next());
        final ListView lv = rec.mLvCosmetic.getRefreshableView();
        expect(10, () -> titles(lv).size());
        // Waits for more than five child views so that child 5, the fifth data row after the
        // header, exists.
        Screens.waitUntil(() -> lv.getChildCount() > 5);
        lv.getChildAt(1 + 4).findViewById(R.id.iv_cosmetic_check).performClick(); // header row first
        rec.mRbFilters.get(0).performClick();
        rec.mGvFilterEffect.performItemClick(null, 1, 1); // 保湿: fewer rows, none checked
        // The effect filter lowers the count below ten; expect polls until the list is refreshed.
        expect(true, () -> titles(lv).size() < 10);
        rec.mBtn_send.performClick();
        // Sending with nothing checked shows this toast, and the screen stays open.
        expect("请选择一个化妆品", ShadowToast::getTextOfLatestToast);
        rec.mRbFilters.get(0).performClick();
        rec.mGvFilterEffect.performItemClick(null, 0, 0); // 全部
        expect(10, () -> titles(lv).size());
        // getView builds a row bound to position 5 whether it is on screen or not, and its check
        // icon marks that item.
        lv.getAdapter().getView(1 + 4, null, lv).findViewById(R.id.iv_cosmetic_check).performClick(); // header row first
        lv.getAdapter().getView(1 + 2, null, lv).findViewById(R.id.iv_cosmetic_check).performClick();
        // The order is that of the clicks, row 4 then row 2, and the tab's preferred list must
        // start in this order.
        List<String> chosen = Arrays.asList(titles(lv).get(4), titles(lv).get(2));
        rec.mBtn_send.performClick();
        expect("推荐成功", ShadowToast::getTextOfLatestToast);
        assertTrue(rec.isFinishing());

        // A new tab, loaded as the same user, puts the two sent items first.
        assertEquals(chosen, titles(openTab().mLvRecommend).subList(0, 2));
    }

    @Test
    public void exchangeSendsTheAddressPickedInTheList() throws Exception {
        Screens.signIn("seed", "seed-mei");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openCosmeticAddress(main, "4");
        final CosmeticAddressActivity exchange = open(CosmeticAddressActivity.class, next());
        final ListView lv = (ListView) exchange.findViewById(R.id.lv_address);
        // The signed-in account has exactly one address.
        expect(1, lv::getCount);
        // A real row view is passed so the click handler gets a view for the picked address.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        exchange.findViewById(R.id.btn_submit).performClick();
        expect("兑换成功", ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void detailPraisesAndCancelsShowsCommentsAndShares() throws Exception {
        // signIn gives the uid, which makes the review text unique to this run.
        String uid = Screens.signIn("seed", "cosm-detail-" + System.nanoTime());
        CosmeticFragment tab = openTab();
        Cosmetic c = (Cosmetic) tab.mLvHot.getAdapter().getItem(1);
        String text = "好用 " + uid;
        // Posted through the API before the detail opens, so it is the newest comment at position
        // 0.
        review(String.valueOf(c.getId()), uid, text, "");
        // The hot list has no header row, so position 1 is the item read above.
        tab.mLvHot.performItemClick(null, 1, 1);
        Intent shown = next();
        // Leaving the block restores the network, so the reopened detail below loads normally.
        try (AutoCloseable off = Screens.offline()) { // taps before the detail has come do nothing
            CosmeticDetailActivity early = open(CosmeticDetailActivity.class, shown);
            early.mIvCollect.performClick();
            early.mIvComment.performClick();
            ViewGroup menu = (ViewGroup) early.findViewById(R.id.layout_right_container);
            menu.getChildAt(menu.getChildCount() - 1).performClick();
            // No screen and no dialog came from the three taps.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        }
        // The same intent is built again as a new activity, now online.
        final CosmeticDetailActivity detail = open(CosmeticDetailActivity.class, shown);
        expect(c.getTitle(), () -> detail.mTvName.getText().toString());

        detail.mRbComment.performClick();
        assertEquals(View.VISIBLE, detail.mLayoutComment.getVisibility());
        assertEquals(text, ((Comment) detail.mLvComment.getAdapter().getItem(0)).getContent());

        detail.mIvCollect.performClick();
        expect("收藏成功", ShadowToast::getTextOfLatestToast);
        // The drawable's resource id shows the icon switched on, and after the second tap switched
        // off again.
        assertEquals(R.drawable.ic_cosmetic_detail_collect_on, shadowOf(detail.mIvCollect.getDrawable()).getCreatedFromResId());
        detail.mIvCollect.performClick();
        expect("取消收藏成功", ShadowToast::getTextOfLatestToast);
        assertEquals(R.drawable.ic_cosmetic_detail_collect_off, shadowOf(detail.mIvCollect.getDrawable()).getCreatedFromResId());

        ViewGroup menu = (ViewGroup) detail.findViewById(R.id.layout_right_container); // the share image added last
        // The last child of the right container is the share button.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(share).clickOnItem(2);
        expect("分享成功", ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void commentWithAPhotoUploadsItFirstAndTheDetailThenShowsIt() throws Exception {
        String uid = Screens.signIn("seed", "cosm-comment-" + System.nanoTime());
        CosmeticFragment tab = openTab();
        tab.mLvHot.performItemClick(null, 2, 2);
        final CosmeticDetailActivity detail = open(CosmeticDetailActivity.class, next());
        Screens.waitUntil(() -> detail.mTvName.getText().length() > 0);
        detail.mIvComment.performClick();
        Intent write = next();
        final CosmeticCommentActivity comment = open(CosmeticCommentActivity.class, write);

        comment.mIvImage.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 从相册选择
        Intent choose = next();
        // A 4×4 PNG written to the cache directory serves as the file picked from the album.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // The picker's reply carries the file path under "selected_files".
        shadowOf(comment).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_files", new ArrayList<>(Collections.singletonList(png.getPath()))));
        expect(1, () -> comment.mGvImage.getAdapter().getCount());
        String url = (String) comment.mGvImage.getAdapter().getItem(0);
        // The upload must return a URL of the picture prefix, the uid and "-", and the next line
        // fetches it to check the server stores the file.
        assertTrue(url, url.startsWith(comment.getString(R.string.picture_url_prefix) + uid + "-"));
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        String text = "拍了照 " + uid;
        comment.mEtContent.setText(text);
        comment.mBtnSubmit.performClick();
        expect("评论成功", ShadowToast::getTextOfLatestToast);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        // Handing the result to the detail makes it show the new comment.
        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
        // An empty list gives null, so expect keeps polling instead of failing on getItem(0).
        expect(text, () -> detail.mLvComment.getAdapter().getCount() == 0 ? null
                : ((Comment) detail.mLvComment.getAdapter().getItem(0)).getContent());
        assertEquals(Collections.singletonList(url), ((Comment) detail.mLvComment.getAdapter().getItem(0)).getImgs());
        assertEquals(View.VISIBLE, detail.mLayoutComment.getVisibility());
    }

    @Test
    public void allCommentsListsThemAndAPictureOpensTheImageViewer() throws Exception {
        String uid = Screens.signIn("seed", "cosm-all-" + System.nanoTime());
        CosmeticFragment tab = openTab();
        Cosmetic c = (Cosmetic) tab.mLvHot.getAdapter().getItem(3);
        String id = String.valueOf(c.getId()), picture = c.getImgs().get(0);
        // Four reviews "1 uid" to "4 uid", only the fourth with a picture.
        for (int i = 1; i <= 4; i++) {
            review(id, uid, i + " " + uid, i == 4 ? picture : "");
        }
        tab.mLvHot.performItemClick(null, 3, 3);
        final CosmeticDetailActivity detail = open(CosmeticDetailActivity.class, next());
        expect(View.VISIBLE, () -> detail.mTvCommentMore.getVisibility()); // more than the detail's three
        detail.mTvCommentMore.performClick();
        final CosmeticCommentListActivity all = open(CosmeticCommentListActivity.class, next());
        final ListView lv = all.mLvComment.getRefreshableView();
        // Also waits for at least two children, so child 1, the first data row after the header,
        // exists.
        Screens.waitUntil(() -> items(lv).size() >= 4 && lv.getChildCount() > 1);
        List<Comment> comments = items(lv);
        for (int i = 0; i < 4; i++) {
            assertEquals((4 - i) + " " + uid, comments.get(i).getContent()); // newest first
        }
        // Child 1 holds the newest comment, the only one with a picture.
        AdapterView<?> pictures = lv.getChildAt(1).findViewById(R.id.gv_image);
        assertEquals(1, pictures.getCount());
        pictures.performItemClick(null, 0, 0);
        Intent viewer = next();
        // The viewer gets the single picture as its image list.
        assertEquals(Collections.singletonList(picture), viewer.getSerializableExtra(ImageViewerActivity.INTENT_IMAGE_LIST));
        open(ImageViewerActivity.class, viewer);
    }

    @Test
    public void mallListsItsItemsAndAnItemOpensItsDetailWithBuyingSwitchedOff() throws Exception {
        openTab().getView().findViewById(R.id.layout_mall).performClick();
        final CosmeticMallActivity mall = open(CosmeticMallActivity.class, next());
        final ListView lv = mall.mLvCosmetic.getRefreshableView();
        // The mall list has five items.
        expect(5, () -> titles(lv).size());
        Cosmetic item = (Cosmetic) items(lv).get(2);
        // A mall item carries a mall price, which the detail then drops.
        assertTrue(item.getMall_price() != null);

        lv.performItemClick(null, 3, 3); // the list's header row comes first
        final CosmeticDetailActivity detail = open(CosmeticDetailActivity.class, next());
        expect(item.getTitle(), () -> detail.mTvName.getText().toString());
        assertEquals(View.GONE, detail.mLayoutBuy.getVisibility()); // the detail drops the mall info
    }
}
