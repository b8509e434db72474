/*
 * Tests the home tab's halls against a fresh ShopServer for each test, most of them starting the
 * app through AppRun.startMain. Screens are read through the package-private helpers at the
 * bottom, which HomeCommentsTest also uses. hallFragment finds a hall inside HomeFragment, and row
 * lays a RecyclerView out so that any position has a view. texts and names collect what rows show,
 * and assertOpened checks the last intent a screen started. Asynchronous loads are awaited with
 * AppRun.idleUntil on a row count, never with a fixed wait.
 */
package com.privaren.dbnc.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.server.ArticleDetailActivity;
import com.privaren.dbnc.ui.MainActivity;
import com.privaren.dbnc.ui.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

/** The home tab's jobs: landmark street, banner routes, landmark likes, brand hall, function hall, search, cart icon. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @Test
    public void landmarkStreetShowsBannerPreferredAndPagesLandmarks() throws Exception {
        MainActivity main = AppRun.startMain();
        View hall = hall(main, HomeLandmarkFragment.class);
        RecyclerView landmarks = hall.findViewById(R.id.home_landmark_whole_recycle);
        // The first page holds ten landmarks; the other assertions wait until it has arrived.
        assertTrue(AppRun.idleUntil(() -> count(landmarks) == 10));
        // getRealCount counts the banner entries themselves, without the extra copies the infinite
        // loop adds.
        assertEquals(3, ((Banner<?, ?>) hall.findViewById(R.id.banner)).getRealCount());
        List<String> preferred = texts(hall.findViewById(R.id.home_landmark_choose_recycle));
        // The list is used as the failure message, so a failing run shows what the row actually
        // displayed.
        assertTrue(preferred.toString(), preferred.containsAll(List.of("平遥牛肉", "清徐老陈醋 五年陈酿 500ml", "59.00")));

        View first = row(landmarks, 0);
        List<String> texts = texts(first);
        // The first landmark shows its place, a visit count shortened to "1.2w" and the number 15.
        assertTrue(texts.toString(), texts.containsAll(List.of("平遥古城", "晋中·平遥", "1.2w", "15")));
        assertEquals(4.8f, ((RatingBar) first.findViewById(R.id.rb_happiness)).getRating(), 0.01f);
        assertEquals(4, count(first.findViewById(R.id.home_landmark_shop_recycle_item)));

        // Load-more appends the second page; past the last page nothing more comes.
        SmartRefreshLayout refresh = hall.findViewById(R.id.home_landmark_smart_refresh);
        // Load-more adds the second page of two, giving 12 rows.
        refresh.autoLoadMore();
        assertTrue(AppRun.idleUntil(() -> count(landmarks) == 12));
        assertEquals("关帝庙", ((TextView) row(landmarks, 11).findViewById(R.id.tv_allcityName)).getText().toString());
        // Two seconds of app time let the first load-more finish its timers before asking again.
        AppRun.pass(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        AppRun.pass(Duration.ofSeconds(2));
        AppRun.settle();
        // The count stays at 12 and the first row is unchanged, so a further load-more neither
        // replaced the list nor repeated rows.
        assertEquals(12, count(landmarks));
        assertEquals("平遥古城", ((TextView) row(landmarks, 0).findViewById(R.id.tv_allcityName)).getText().toString());
    }

    @Test
    public void bannersPreferredAndLandmarkProductsOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.startMain();
        View hall = hall(main, HomeLandmarkFragment.class);
        RecyclerView landmarks = hall.findViewById(R.id.home_landmark_whole_recycle);
        assertTrue(AppRun.idleUntil(() -> count(landmarks) == 10));
        Banner<?, ?> banner = hall.findViewById(R.id.banner);

        // Banner entries 0, 1 and 2 lead to a web page, a product and an article.
        clickBanner(banner, 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.shop.example/activity/spring", web.getStringExtra("web_url"));
        // Starting the recorded intent checks that WebActivity loads the URL from its extra into
        // the WebView.
        Activity page = AppRun.start(web);
        assertEquals("http://www.shop.example/activity/spring",
                shadowOf((WebView) page.findViewById(R.id.base_web_view)).getLastLoadedUrl());

        clickBanner(banner, 1);
        assertOpened(main, ShopDetailActivity.class, "shopId", "11");
        clickBanner(banner, 2);
        assertOpened(main, ArticleDetailActivity.class, "articleId", "a1");

        // Row 1 of the preferred list and product 1 inside landmark row 1 each open their own
        // product id.
        row(hall.findViewById(R.id.home_landmark_choose_recycle), 1).performClick();
        assertOpened(main, ShopDetailActivity.class, "shopId", "13");
        row(row(landmarks, 1).findViewById(R.id.home_landmark_shop_recycle_item), 1).performClick();
        assertOpened(main, ShopDetailActivity.class, "shopId", "17");
    }

    @Test
    public void likingALandmarkNeedsLoginAndTogglesOnScreenAndInTheStandIn() throws Exception {
        MainActivity main = AppRun.startMain();
        RecyclerView landmarks = hall(main, HomeLandmarkFragment.class).findViewById(R.id.home_landmark_whole_recycle);
        assertTrue(AppRun.idleUntil(() -> count(landmarks) == 10));
        row(landmarks, 1).findViewById(R.id.home_landmark_like_linear_item).performClick();
        // Signed out, a like opens the login screen instead of changing the count.
        assertOpened(main, null, null, null);

        JsonObject user = AppRun.signIn("13800000001");
        View qiao = row(landmarks, 1);
        // The seed count 861 goes to 862 with a heart icon after one like, and back to 861 with a
        // hollow icon after the second.
        assertEquals("861", likeCount(qiao));
        qiao.findViewById(R.id.home_landmark_like_linear_item).performClick();
        assertTrue(AppRun.idleUntil(() -> likeCount(row(landmarks, 1)).equals("862")));
        // Landmark likes are stored under kind "1", together with the landmark id.
        assertTrue(server.store.liked(user, "1", "hl2"));
        assertEquals(R.drawable.heart, drawable(row(landmarks, 1).findViewById(R.id.home_landmark_like_image_item)));

        row(landmarks, 1).findViewById(R.id.home_landmark_like_linear_item).performClick();
        assertTrue(AppRun.idleUntil(() -> likeCount(row(landmarks, 1)).equals("861")));
        assertFalse(server.store.liked(user, "1", "hl2"));
        assertEquals(R.drawable.hollow, drawable(row(landmarks, 1).findViewById(R.id.home_landmark_like_image_item)));
        // Rebinding the row keeps one spacing decoration on its product grid.
        assertEquals(1, ((RecyclerView) row(landmarks, 1).findViewById(R.id.home_landmark_shop_recycle_item)).getItemDecorationCount());
    }

    @Test
    public void brandHallOpensABrandPageWithItsProductAndCategoryTabs() throws Exception {
        MainActivity main = AppRun.startMain();
        // The tab switch replaces the hall; settle lets the brand hall make its first request.
        main.findViewById(R.id.home_tab_brand).performClick();
        AppRun.settle();
        View hall = hall(main, HomeBrandFragment.class);
        RecyclerView brands = hall.findViewById(R.id.home_brand_recycle);
        assertTrue(AppRun.idleUntil(() -> count(brands) == 3));
        // Brand rows show the brand name and its city wrapped as "- city -".
        assertTrue(texts(brands).containsAll(List.of("古城老铺", "- 晋中 -", "醋香坊", "- 太原 -")));
        clickBanner(hall.findViewById(R.id.banner), 1);
        assertOpened(main, ShopDetailActivity.class, "shopId", "13");

        row(brands, 0).performClick();
        // The brand page receives the brand id in the "id" extra.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("hb1", intent.getStringExtra("id"));
        Activity brand = AppRun.start(intent);
        RecyclerView grid = brand.findViewById(R.id.secondary_brand_recycle);
        // The brand's first page shows its eight products.
        assertTrue(AppRun.idleUntil(() -> count(grid) == 8));
        List<String> texts = AppRun.texts(brand);
        assertTrue(texts.toString(), texts.containsAll(List.of("古城老铺", "百年老铺，传统工艺制作的牛肉与糕点。", "活动商品",
                "平遥牛肉", "平遥牛肉 真空装 250g", "￥ 59.00")));
        TabLayout tabs = brand.findViewById(R.id.secondary_tab);
        assertEquals(List.of("全部", "糕点熟食", "干果生鲜"), tabTexts(tabs));
        brand.findViewById(R.id.secondary_brand_detail_shop_linear).performClick();
        assertOpened(brand, ShopDetailActivity.class, "shopId", "11");

        // Selecting a category tab filters the grid from 8 products to 3.
        tabs.getTabAt(1).select();
        assertTrue(AppRun.idleUntil(() -> count(grid) == 3));
        assertEquals(List.of("平遥牛肉", "太谷饼", "闻喜煮饼"), names(grid, R.id.home_secondary_category_title_item));
        row(grid, 2).performClick();
        assertOpened(brand, ShopDetailActivity.class, "shopId", "17");
    }

    @Test
    public void brandPageLoadsEachPageOnce() throws Exception {
        // Four copies of product 11 with new names bring brand hb1 from 8 products to 12. This is
        // more than one page of ten, so a second page is needed.
        for (int i = 1; i <= 4; i++) {
            JsonObject product = server.store.find("products", "id", "11").deepCopy();
            product.addProperty("name", "加量牛肉" + i);
            server.store.insert("products", product);
        }
        Activity brand = AppRun.start(new Intent(AppRun.startMain(), SecondaryBrandActivity.class).putExtra("id", "hb1"));
        RecyclerView grid = brand.findViewById(R.id.secondary_brand_recycle);
        assertTrue(AppRun.idleUntil(() -> count(grid) == 10));
        AppRun.settle();
        // After a further settle the grid still has 10 rows, so the first page was not requested
        // or appended twice.
        assertEquals(10, count(grid));
        ((SmartRefreshLayout) brand.findViewById(R.id.secondary_brand_detail_smart_refresh)).autoLoadMore();
        assertTrue(AppRun.idleUntil(() -> count(grid) == 12));
        List<String> names = names(grid, R.id.home_secondary_category_title_item);
        // Twelve distinct names mean that the second page added only new products.
        assertEquals(12, names.stream().distinct().count());
        assertTrue(names.contains("加量牛肉4"));
    }

    @Test
    public void functionHallTabsListProductsByEffect() throws Exception {
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.home_tab_function).performClick();
        AppRun.settle();
        View hall = hall(main, HomeFunctionFragment.class);
        RecyclerView grid = hall.findViewById(R.id.home_function_recycle);
        // The "全部" tab lists all eight function products.
        assertTrue(AppRun.idleUntil(() -> count(grid) == 8));
        TabLayout tabs = hall.findViewById(R.id.home_function_tab);
        assertEquals(List.of("全部", "补气养血", "健脾养胃", "润肺止咳"), tabTexts(tabs));

        // Tab 2 keeps only the two products tagged with that effect, and their rows show the tag.
        tabs.getTabAt(2).select();
        assertTrue(AppRun.idleUntil(() -> count(grid) == 2));
        assertEquals(List.of("老陈醋", "沁州黄小米"), names(grid, R.id.home_secondary_category_title_item));
        assertTrue(texts(row(grid, 0)).contains("健脾养胃"));
        row(grid, 1).performClick();
        assertOpened(main, ShopDetailActivity.class, "shopId", "14");

        Banner<?, ?> banner = hall.findViewById(R.id.banner);
        clickBanner(banner, 0);
        assertOpened(main, ShopDetailActivity.class, "shopId", "15");
        clickBanner(banner, 1);
        // The second banner entry opens WebActivity, and assertOpened checks its web_url extra.
        assertOpened(main, WebActivity.class, "web_url", "http://www.shop.example/activity/health");
        clickBanner(banner, 2);
        assertOpened(main, ArticleDetailActivity.class, "articleId", "a1");
    }

    @Test
    public void searchListsProductsWhoseNameMatches() throws Exception {
        MainActivity main = AppRun.startMain();
        hall(main, HomeLandmarkFragment.class).findViewById(R.id.searchTv).performClick();
        Activity search = AppRun.follow(main);
        assertTrue(search instanceof SearchActivity);
        EditText box = search.findViewById(R.id.searchEt);
        RecyclerView grid = search.findViewById(R.id.searchRecyclerView);

        // An empty box only shows a toast, and no search runs.
        search.findViewById(R.id.searchIv).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        box.setText("牛肉");
        // The keyboard's search action starts the same search as the icon.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRun.idleUntil(() -> count(grid) == 1));
        assertEquals(List.of("平遥牛肉"), names(grid, R.id.home_function_category_title_item));
        row(grid, 0).performClick();
        assertOpened(search, ShopDetailActivity.class, "shopId", "11");

        box.setText("火锅");
        search.findViewById(R.id.searchIv).performClick();
        // A query with no match ends in the "暂无数据" toast with an empty grid; clearing the box
        // afterwards leaves the grid empty.
        assertTrue(AppRun.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, count(grid));
        box.setText("");
        assertEquals(0, count(grid));

        // The brand and function halls' search boxes open the same screen.
        for (int tab : new int[]{R.id.home_tab_brand, R.id.home_tab_function}) {
            // Each hall is switched to first, because its search box lives in its own fragment
            // view.
            main.findViewById(tab).performClick();
            AppRun.settle();
            hall(main, tab == R.id.home_tab_brand ? HomeBrandFragment.class : HomeFunctionFragment.class).findViewById(R.id.searchTv).performClick();
            assertOpened(main, SearchActivity.class, null, null);
        }
    }

    @Test
    public void cartIconOpensTheCartOnlyWhenSignedIn() throws Exception {
        MainActivity main = AppRun.startMain();
        Toolbar toolbar = main.findViewById(R.id.app_toolbar);
        // performIdentifierAction fires the menu item as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.home_shop_cart, 0);
        assertOpened(main, null, null, null);
        AppRun.signIn("13800000001");
        toolbar.getMenu().performIdentifierAction(R.id.home_shop_cart, 0);
        assertOpened(main, ShopCarActivity.class, null, null);
    }

    // ---- helpers shared with HomeCommentsTest ----

    /** The root view of one of the home tab's halls. */
    static View hall(MainActivity main, Class<? extends Fragment> type) {
        return hallFragment(main, type).requireView();
    }

    /**
     * Finds the hall among HomeFragment's child fragments. Pending child transactions run first,
     * so a hall that was just switched to is already attached. It throws AssertionError when no
     * such hall exists.
     */
    static Fragment hallFragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                tab.getChildFragmentManager().executePendingTransactions();
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static int count(RecyclerView list) {
        // A list without an adapter counts as empty rather than failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, laying the list out first. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
        // An existing holder is reused only when no layout is pending, because otherwise its view
        // may still show old data.
        if (shown != null && !list.isLayoutRequested()) {
            return shown.itemView;
        }
        // The width is at least 720 px and the height is unbounded, so the list lays out every
        // row, including those a real screen would not show.
        list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 720), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the position in the message when the adapter has no row there.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike AppRun.texts, this skips only the hidden TextView itself; the children of a
        // hidden group are still walked.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Each row is fetched through row(), so rows off screen are laid out too.
            names.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return names;
    }

    /** Asserts the activity the screen started last: its class and one extra; a null class means the login screen. */
    static void assertOpened(Activity from, Class<? extends Activity> type, String extra, String value) {
        // getNextStartedActivity removes the intent it returns, so each call checks one new start
        // and fails with null when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // A null type is compared by name against LoginActivity.
        assertEquals(type == null ? "com.privaren.dbnc.ui.LoginActivity" : type.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getStringExtra(extra));
        }
    }

    static int drawable(ImageView view) {
        // getCreatedFromResId gives the resource id the shown drawable was loaded from, so icons
        // can be compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String likeCount(View row) {
        return ((TextView) row.findViewById(R.id.home_landmark_like_number_item)).getText().toString();
    }

    private static List<String> tabTexts(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab without text into "null" instead of throwing.
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    /** Taps the banner slide of one rotation entry. */
    private static void clickBanner(Banner<?, ?> banner, int entry) {
        // With an infinite loop, page 0 is an extra copy, so entry n sits at page n + 1; false
        // jumps there without animation.
        banner.setCurrentItem(entry + (banner.isInfiniteLoop() ? 1 : 0), false);
        AppRun.settle();
        // ViewPager2's first child is its RecyclerView, where each page's holder and click
        // listener live.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }
}
