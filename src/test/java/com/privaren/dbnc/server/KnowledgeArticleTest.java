/*
 * Exercises ArticleDetailActivity under Robolectric against a ShopServer started before each test.
 * open launches the page for an articleId and sets the page and comments fields that every
 * assertion and helper reads. Actions are real clicks plus text sent through the comment input
 * Dialog via send, and progress is gated by AppRun.idleUntil, AppRun.pass and AppRun.settle.
 * Results are checked on screen, in server.store (likes, liked and articleComments rows) and in
 * server.requests, the record of API paths the app called. Tests that need a user call
 * AppRun.signIn first; the others check the redirect to LoginActivity.
 */
package com.privaren.dbnc.server;

import static com.privaren.dbnc.server.KnowledgeJobsTest.row;
import static com.privaren.dbnc.server.KnowledgeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.comment.bean.FirstLevelBean;
import com.google.gson.JsonObject;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.server.adapter.ArticleCommentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import shopstub.ShopServer;

/** An article opened: its page, likes, share, and the comments under it. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeArticleTest {
    /**
     * The comment endpoint's path, looked up in server.requests to prove that blank input sent
     * nothing.
     */
    private static final String COMMENT = "/api/adb/knowledge/knowledgeArticleComment";
    private ShopServer server;
    /**
     * page and comments are set only by open, so every test calls open before using them.
     */
    private ArticleDetailActivity page;
    private RecyclerView comments;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @Test
    public void popularArticleShowsTenThousandsAndNoCommentHeader() throws Exception {
        // Article a8 has enough likes to be shown as "1.2w". It has no comments, so the comment
        // header is hidden and the list is empty.
        open("a8");
        assertEquals("陈醋酿造工序", words(R.id.article_title));
        assertEquals("1.2w", words(R.id.article_like_remarks));
        assertEquals(View.GONE, page.findViewById(R.id.article_comment_linear).getVisibility());
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    @Test
    public void likeNeedsLoginAndTogglesTwiceBackToWhereItWas() throws Exception {
        open("a2");
        assertEquals("1", words(R.id.article_like_remarks));
        // Signed out, a like only redirects to login and never reaches the praiseLog endpoint.
        page.findViewById(R.id.article_like_linear).performClick();
        assertEquals("com.privaren.dbnc.ui.LoginActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.requests.contains("/api/adb/personal/praiseLog"));

        JsonObject user = AppRun.signIn("13800000001");
        page.findViewById(R.id.article_like_linear).performClick();
        // Two clicks take the count from 1 to 2 and back to 1. The store's like count and the
        // user's liked flag follow each step, and the icon switches between the red and hollow
        // resources.
        AppRun.idleUntil(() -> words(R.id.article_like_remarks).equals("2"));
        assertEquals(2, server.store.likes("2", "a2"));
        assertTrue(server.store.liked(user, "2", "a2"));
        assertEquals(R.mipmap.tiktok_like_red, drawn(page.findViewById(R.id.article_like_image)));

        page.findViewById(R.id.article_like_linear).performClick();
        AppRun.idleUntil(() -> words(R.id.article_like_remarks).equals("1"));
        assertEquals(1, server.store.likes("2", "a2"));
        assertFalse(server.store.liked(user, "2", "a2"));
        assertEquals(R.drawable.hollow, drawn(page.findViewById(R.id.article_like_image)));
    }

    @Test
    public void shareCopiesTheArticleLink() throws Exception {
        open("a2");
        page.findViewById(R.id.article_share).performClick();
        // The share panel is looked up through the decor view, not the activity content.
        page.getWindow().getDecorView().findViewById(R.id.layout_share_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("http://www.server.example/article/?id=a2"));
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsPageFiveAtATimeWithRepliesOnMore() throws Exception {
        open("a2");
        // Comments load five at a time. The first load shows 5 of a2's 7 comments, one load-more
        // brings 7, and a further load-more adds nothing.
        assertEquals(5, comments.getAdapter().getItemCount());
        View first = row(comments, 0);
        assertEquals("山西老饕", text(first, R.id.comment_name_item));
        assertEquals("写得很实用，收藏了", text(first, R.id.comment_content_item));
        assertEquals("1", text(first, R.id.comment_like_number_item));

        // Tapping the group of the first comment fetches its two replies. The clock advance then
        // lets the rows rebind before the on-screen texts are read.
        first.findViewById(R.id.ll_group).performClick();
        AppRun.idleUntil(() -> adapter().getDataItem(0).getSecondLevelBeans().size() == 2);
        AppRun.pass(Duration.ofMillis(200));
        List<String> shown = AppRun.texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("小店主", "谢谢支持", "山西老饕 回复 小店主", "不客气")));

        loadMore();
        assertEquals(7, comments.getAdapter().getItemCount());
        loadMore();
        assertEquals(7, comments.getAdapter().getItemCount());
    }

    @Test
    public void postingNeedsLoginRefusesEmptyTextAndSendsTheThreeKinds() throws Exception {
        open("a2");
        page.findViewById(R.id.article_comment_submit).performClick();
        assertEquals("com.privaren.dbnc.ui.LoginActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        AppRun.signIn("13800000001");
        // Signed in, submit opens the input dialog with adjust-resize soft input. An empty confirm
        // only toasts and keeps the dialog open, and whitespace-only text sends nothing.
        page.findViewById(R.id.article_comment_submit).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue((input.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) != 0);
        input.findViewById(R.id.iv_confirm).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        send(input, "   ");
        assertFalse(server.requests.contains(COMMENT));

        send(input, "很有帮助");
        // A new top-level comment is stored with commentStatus "1" and becomes item 0, which moves
        // ac1 to index 1.
        AppRun.idleUntil(() -> adapter().getDataItem(0).getContent().equals("很有帮助"));
        assertEquals("小店主", text(row(comments, 0), R.id.comment_name_item));
        assertEquals("1", stored("很有帮助").get("commentStatus").getAsString());

        row(comments, 1).findViewById(R.id.ll_group).performClick();
        AppRun.idleUntil(() -> adapter().getDataItem(1).getSecondLevelBeans().size() == 2);
        AppRun.pass(Duration.ofMillis(200));
        // Tapping a comment's group replies to it, stored with commentStatus "2" and parentId ac1.
        row(comments, 1).findViewById(R.id.comment_group).performClick();
        send(ShadowDialog.getLatestDialog(), "同意");
        AppRun.idleUntil(() -> adapter().getDataItem(1).getSecondLevelBeans().size() == 3);
        JsonObject reply = stored("同意");
        assertEquals("2", reply.get("commentStatus").getAsString());
        assertEquals("ac1", reply.get("parentId").getAsString());

        AppRun.pass(Duration.ofMillis(200));
        ((ViewGroup) row(comments, 1).findViewById(R.id.comment_verticalCommentLayout)).getChildAt(1).performClick();
        send(ShadowDialog.getLatestDialog(), "学到了");
        AppRun.idleUntil(() -> adapter().getDataItem(1).getSecondLevelBeans().size() == 4);
        reply = stored("学到了");
        assertEquals("3", reply.get("commentStatus").getAsString());
        assertEquals("2", reply.get("replayMemberId").getAsString());
        AppRun.pass(Duration.ofMillis(200));
        assertTrue(AppRun.texts(page).contains("小店主 回复 山西老饕"));
    }

    @Test
    public void commentLikesToggleTheirOwnRowAlsoOnPageTwo() throws Exception {
        JsonObject user = AppRun.signIn("13800000001");
        open("a2");
        // After load-more, index 6 is ac7 from the second page. Its like toggles only that row,
        // and row 0 keeps its count of 1.
        loadMore();
        View last = row(comments, 6);
        assertEquals("支持科普", text(last, R.id.comment_content_item));
        last.findViewById(R.id.comment_like_linear_item).performClick();
        AppRun.idleUntil(() -> adapter().getDataItem(6).getIsLike() == 1);
        assertTrue(server.store.liked(user, "6", "ac7"));
        AppRun.pass(Duration.ofMillis(200));
        assertEquals("1", text(row(comments, 6), R.id.comment_like_number_item));
        assertEquals(View.VISIBLE, row(comments, 6).findViewById(R.id.comment_like_number_item).getVisibility());
        assertEquals("1", text(row(comments, 0), R.id.comment_like_number_item));

        row(comments, 6).findViewById(R.id.comment_like_linear_item).performClick();
        AppRun.idleUntil(() -> adapter().getDataItem(6).getIsLike() == 0);
        assertFalse(server.store.liked(user, "6", "ac7"));
        AppRun.pass(Duration.ofMillis(200));
        // At zero likes the like count view is hidden rather than showing 0.
        assertEquals(View.GONE, row(comments, 6).findViewById(R.id.comment_like_number_item).getVisibility());
    }

    @Test
    public void aReplyOnPageTwoLandsUnderItsParent() throws Exception {
        AppRun.signIn("13800000001");
        open("a2");
        loadMore();
        // Index 5 is ac6 from the second page. The reply lands in ac6's own reply list, ac1's list
        // stays empty, and the comment count stays 7.
        row(comments, 5).findViewById(R.id.comment_group).performClick();
        send(ShadowDialog.getLatestDialog(), "三十厘米试过");
        AppRun.idleUntil(() -> adapter().getDataItem(5).getSecondLevelBeans().size() == 1);
        assertEquals("ac6", stored("三十厘米试过").get("parentId").getAsString());
        FirstLevelBean parent = adapter().getDataItem(5);
        assertEquals("ac6", parent.getId());
        assertEquals("三十厘米试过", parent.getSecondLevelBeans().get(0).getContent());
        assertEquals("ac1", adapter().getDataItem(0).getId());
        assertTrue(adapter().getDataItem(0).getSecondLevelBeans().isEmpty());
        assertEquals(7, adapter().getItemCount());
    }

    @Test
    public void closingTheKeyboardClosesTheInput() throws Exception {
        AppRun.signIn("13800000001");
        open("a2");
        page.findViewById(R.id.article_comment_submit).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        View decor = page.getWindow().getDecorView();
        int height = decor.getHeight();
        // Shrinking the visible frame by 250 px reads as an open keyboard and keeps the dialog;
        // restoring the full height reads as closed and dismisses it.
        keyboard(decor, height - 250);
        assertTrue(input.isShowing());
        keyboard(decor, height);
        assertFalse(input.isShowing());
    }

    private void open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("articleId", id);
        page = (ArticleDetailActivity) AppRun.start(intent);
        comments = page.findViewById(R.id.article_comment_recycle);
        // The title appearing marks the article reply; settle then lets the first comment page
        // bind.
        AppRun.idleUntil(() -> !((android.widget.TextView) page.findViewById(R.id.article_title)).getText().toString().isEmpty());
        AppRun.settle();
    }

    private ArticleCommentAdapter adapter() {
        return (ArticleCommentAdapter) comments.getAdapter();
    }

    private void loadMore() {
        // Counting requests first makes the wait end only once the load-more request has reached
        // the server; the clock advances before and after let the refresh start and finish.
        int before = server.requests.size();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.findViewById(R.id.article_detail_smart_refresh)).autoLoadMore();
        AppRun.pass(Duration.ofSeconds(1));
        AppRun.idleUntil(() -> server.requests.size() > before);
        AppRun.settle();
        AppRun.pass(Duration.ofSeconds(1));
    }

    private static void send(Dialog input, String words) {
        ((EditText) input.findViewById(R.id.et_input_message)).setText(words);
        input.findViewById(R.id.iv_confirm).performClick();
    }

    private JsonObject stored(String content) {
        List<JsonObject> rows = server.store.rows("articleComments", c -> c.get("content").getAsString().equals(content));
        // Exactly one stored comment must carry the text; the text doubles as the failure message.
        assertEquals(content, 1, rows.size());
        return rows.get(0);
    }

    /** The visible display frame shrinks to the given height while a keyboard is open. */
    private static void keyboard(View decor, int visible) {
        // Changes the default display height and fires a global layout so the page's layout
        // listener recomputes the visible frame.
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(visible);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    private static int drawn(ImageView image) {
        // Reads back the resource id the image's drawable was created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private String words(int id) {
        // Reading through the decor view also finds views that are outside the content root.
        return text(page.getWindow().getDecorView(), id);
    }
}
