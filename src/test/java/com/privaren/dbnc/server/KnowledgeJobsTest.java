/*
 * Drives MainActivity's knowledge tab under Robolectric against a ShopServer and checks what its
 * three child screens show, which articles they open and which requests they make. Every test
 * starts with openKnowledge, which also sets the main field that tab clicks and opened() rely on,
 * and then uses shown to get the one visible child screen. Replies are awaited by counting paths
 * in server.requests. selectTab and loadMore note the article count before acting and idle until
 * it rises, so the action they wrap must send at least one article request. Titles come from
 * adapter data, while row text and clicks use bound view holders.
 */
package com.privaren.dbnc.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.ui.CRecycleAdapter;
import com.google.android.material.tabs.TabLayout;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.server.bean.ServerArticleBean;
import com.privaren.dbnc.ui.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

/** The knowledge tab: categories, the three article screens, and opening an article from them. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobsTest {
    /**
     * Every article list request hits this path, so a rise in its count means a list reply has
     * been requested.
     */
    private static final String ARTICLES = "/api/adb/knowledge/knowledgeArticle";
    private ShopServer server;
    /**
     * Assigned only by openKnowledge. The tab clicks and opened() read it, so openKnowledge must
     * run before them in every test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // count reads this server's request log, so request counts are measured against it.
        server = AppRun.startServer();
    }

    @Test
    public void categoriesGiveThreeTabsEachShowingItsScreenCreatedOnce() throws Exception {
        ServerFragment knowledge = openKnowledge();
        ServerProductionFragment production = shown(knowledge, ServerProductionFragment.class);
        assertEquals(List.of("全部", "种植", "加工", "储运"), tabs(production.requireView(), R.id.server_production_tab));

        main.findViewById(R.id.server_tab_study).performClick();
        ServerStudyFragment study = shown(knowledge, ServerStudyFragment.class);
        main.findViewById(R.id.server_tab_research).performClick();
        ServerResearchFragment research = shown(knowledge, ServerResearchFragment.class);
        assertEquals(List.of("全部", "报告", "标准"), tabs(research.requireView(), R.id.server_research_tab));
        main.findViewById(R.id.server_tab_production).performClick();
        // assertSame shows that leaving the production screen and coming back shows the same
        // fragment instance, not a new one.
        assertSame(production, shown(knowledge, ServerProductionFragment.class));
        main.findViewById(R.id.server_tab_study).performClick();
        assertSame(study, shown(knowledge, ServerStudyFragment.class));
        // Three screens and several switches produce exactly one category request, so the
        // categories are fetched once.
        assertEquals(1, count("/api/adb/knowledge/knowledgeOneCategory"));
    }

    @Test
    public void productionShowsBannerRecommendedTabsAndPagedGrid() throws Exception {
        View screen = shown(openKnowledge(), ServerProductionFragment.class).requireView();
        RecyclerView recommended = screen.findViewById(R.id.server_production_recommend_recycle);
        assertEquals(List.of("谷子田间管理", "面粉石磨加工", "冷链运输要点"), titles(recommended));
        RecyclerView grid = screen.findViewById(R.id.server_production_article_recycle);
        // The first page holds ten items. After loadMore there are 14, so the next page adds four
        // and the last row is at index 13.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("生产概览", titles(grid).get(0));

        loadMore(screen.findViewById(R.id.server_production_smart_refresh));
        assertEquals(14, grid.getAdapter().getItemCount());
        assertEquals("冷链运输要点", text(row(grid, 13), R.id.server_grid_title_item));

        // Index 3 is the fourth label, 储运, from the list checked above. Selecting it replaces the
        // grid's data with that tab's two articles.
        selectTab(screen, R.id.server_production_tab, 3);
        assertEquals(List.of("粮食仓储防潮", "冷链运输要点"), titles(grid));

        assertEquals(3, ((Banner<?, ?>) screen.findViewById(R.id.server_production_banner)).getRealCount());
        row(grid, 1).performClick();
        // opened() takes the next intent MainActivity started, so the grid's click must start the
        // detail screen through the activity and pass the article id as "articleId".
        assertEquals("a14", opened().getStringExtra("articleId"));
    }

    @Test
    public void readAnArticleFromTheBanner() throws Exception {
        View screen = shown(openKnowledge(), ServerProductionFragment.class).requireView();
        Banner<?, ?> banner = screen.findViewById(R.id.server_production_banner);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the page for the
        // current item can be clicked as a user would.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // follow gives the activity that the banner click started. The wait is on the article
        // title, and settle lets the rest of the reply bind.
        Activity page = AppRun.follow(main);
        AppRun.idleUntil(() -> AppRun.texts(page).contains("小米播种要点"));
        AppRun.settle();
        View shown = page.getWindow().getDecorView();
        assertEquals("乡村课堂", text(shown, R.id.article_from));
        assertEquals("2024-06-26", text(shown, R.id.article_create_time));
        assertEquals("1", text(shown, R.id.article_like_remarks));
        assertEquals("10", text(shown, R.id.article_comment_number));
        assertEquals(View.VISIBLE, page.findViewById(R.id.article_comment_linear).getVisibility());

        WebView web = page.findViewById(R.id.article_web_view);
        // The body is handed over with loadDataWithBaseURL, and image sources in it are absolute
        // paths under the server's files path.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<img src=\"http://www.shop-api.example:8091/files/"));
        // Robolectric never finishes a page load, so onPageFinished is called by hand. The client
        // then loads a script URL that limits image width, and that URL is seen as the last one
        // loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("img.style.maxWidth = '100%'"));
    }

    @Test
    public void studyLoadsOneListAtStartBesideTheRecommendedGrid() throws Exception {
        ServerFragment knowledge = openKnowledge();
        // Taken after the knowledge tab has loaded, so only the study screen's own list requests
        // are counted.
        int before = count(ARTICLES);
        main.findViewById(R.id.server_tab_study).performClick();
        View screen = shown(knowledge, ServerStudyFragment.class).requireView();
        RecyclerView recommended = screen.findViewById(R.id.server_study_recommend_recycle);
        RecyclerView list = screen.findViewById(R.id.server_study_article_recycle);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0 && recommended.getAdapter().getItemCount() > 0);
        AppRun.settle();
        assertEquals(List.of("认识五谷杂粮", "读懂食品标签", "节气与饮食", "粗粮怎么吃"), titles(recommended));
        // Exactly one article request at study start, even though the recommended grid also fills.
        assertEquals(1, count(ARTICLES) - before);
        assertEquals(8, list.getAdapter().getItemCount());

        selectTab(screen, R.id.server_study_tab, 2);
        assertEquals(List.of("发酵食品原理", "面食的面筋网络", "醋的酸度与风味"), titles(list));
        row(list, 0).performClick();
        assertEquals(ArticleDetailActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void researchPagesItsTabbedListAndStopsAtTheEnd() throws Exception {
        ServerFragment knowledge = openKnowledge();
        main.findViewById(R.id.server_tab_research).performClick();
        View screen = shown(knowledge, ServerResearchFragment.class).requireView();
        RecyclerView list = screen.findViewById(R.id.server_research_article_recycle);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> inserted = new ArrayList<>();
        // Registered after the first page has loaded, so inserted records only later insertions.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        SmartRefreshLayout refresh = screen.findViewById(R.id.server_research_smart_refresh);
        loadMore(refresh);
        assertEquals(12, list.getAdapter().getItemCount());
        loadMore(refresh);
        // A second load-more adds nothing, so the count stays at 12. The set size below shows the
        // 12 titles have no repeats.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(12, new java.util.HashSet<>(titles(list)).size());

        selectTab(screen, R.id.server_research_tab, 2);
        assertEquals(5, list.getAdapter().getItemCount());
        // "10+2" is the second page appended after ten rows. "0+5" shows the tab change refilled
        // from position 0 with five rows. The empty load at the end inserted nothing.
        assertEquals(List.of("10+2", "0+5"), inserted);
        View first = row(list, 0);
        assertEquals("陈醋地方标准解读", text(first, R.id.server_list_title_item));
        assertTrue(text(first, R.id.server_list_time_item).startsWith("2024-"));
        first.performClick();
        assertEquals("a30", opened().getStringExtra("articleId"));
    }

    private ServerFragment openKnowledge() throws Exception {
        main = AppRun.startMain();
        main.findViewById(R.id.nav_server_menu_item).performClick();
        // Waits for text from both the production grid and its recommended list before looking for
        // fragments.
        AppRun.idleUntil(() -> AppRun.texts(main).contains("生产概览") && AppRun.texts(main).contains("谷子田间管理"));
        AppRun.settle();
        // Returns the first ServerFragment in the activity's manager. If there is none, the test
        // fails with the error below.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServerFragment) {
                return (ServerFragment) fragment;
            }
        }
        throw new AssertionError("no knowledge tab");
    }

    /** The child screen of that type, checked to be the only one shown. */
    private static <T extends Fragment> T shown(ServerFragment knowledge, Class<T> type) {
        // Applies pending hide and show transactions from tab clicks before visibility is checked.
        knowledge.getChildFragmentManager().executePendingTransactions();
        T found = null;
        for (Fragment fragment : knowledge.getChildFragmentManager().getFragments()) {
            // Fragments from other packages in the child manager are ignored.
            if (fragment.getClass().getPackage() == ServerFragment.class.getPackage()) {
                // Each screen must be visible exactly when it is of the requested type. The class
                // name is the failure message.
                assertEquals(fragment.getClass().getSimpleName(), type.isInstance(fragment), !fragment.isHidden());
                // Keeps the matching fragment. Non-matching ones leave found unchanged.
                found = type.isInstance(fragment) ? type.cast(fragment) : found;
            }
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    private static List<String> tabs(View screen, int id) {
        TabLayout tabs = screen.findViewById(id);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }

    private void selectTab(View screen, int id, int index) {
        // The article count before the tap. The wait after it needs the tab change to send a new
        // article request.
        int before = count(ARTICLES);
        ((TabLayout) screen.findViewById(id)).getTabAt(index).select();
        AppRun.idleUntil(() -> count(ARTICLES) > before);
        AppRun.settle();
    }

    private void loadMore(SmartRefreshLayout refresh) {
        int before = count(ARTICLES);
        refresh.autoLoadMore();
        // Virtual time is advanced before and after the request so that the layout's timed
        // load-more start and finish can both run.
        AppRun.pass(Duration.ofSeconds(1));
        AppRun.idleUntil(() -> count(ARTICLES) > before);
        AppRun.settle();
        AppRun.pass(Duration.ofSeconds(1));
    }

    private int count(String path) {
        // Only log entries equal to the whole path are counted.
        return (int) server.requests.stream().filter(path::equals).count();
    }

    private Intent opened() {
        // Each call takes the next started intent from the shadow, so a second call returns a
        // later one.
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Assumes the adapter is a CRecycleAdapter of ServerArticleBean.Data. Titles come from its
        // data list, so rows that are not laid out are still counted.
        for (ServerArticleBean.Data item : ((CRecycleAdapter<?, ServerArticleBean.Data>) list.getAdapter()).getDataLists()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    static View row(RecyclerView list, int position) {
        // Lets layout run so the holder is bound. A position that is off screen still has no
        // holder and fails the assertion.
        AppRun.pass(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
