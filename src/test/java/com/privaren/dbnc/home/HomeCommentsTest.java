/*
 * Tests LandmarkCommentDialog, opened from the first landmark in MainActivity's landmark hall,
 * against a ShopServer whose store already holds comments. The list lookups and assertOpened come
 * from HomeJobsTest. setUp starts the server and the app; openComments fills the comments field
 * only when the dialog opened. The item and likes helpers read that list and so work only after a
 * successful openComments. Each change on screen is cross-checked against the row the server
 * stored.
 */
package com.privaren.dbnc.home;

import static com.privaren.dbnc.home.HomeJobsTest.assertOpened;
import static com.privaren.dbnc.home.HomeJobsTest.count;
import static com.privaren.dbnc.home.HomeJobsTest.hall;
import static com.privaren.dbnc.home.HomeJobsTest.hallFragment;
import static com.privaren.dbnc.home.HomeJobsTest.row;
import static com.privaren.dbnc.home.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.comment.bean.FirstLevelBean;
import com.example.comment.bean.SecondLevelBean;
import com.google.gson.JsonObject;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.adapter.LandmarkCommentAdapter;
import com.privaren.dbnc.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import shopstub.ShopServer;

/** Landmark comments (LandmarkCommentDialog): pages, replies, posting, likes. */
@RunWith(RobolectricTestRunner.class)
public class HomeCommentsTest {
    private ShopServer server;
    private MainActivity main;
    /**
     * Stays null until openComments finds the dialog, for example while the user is signed out.
     */
    private RecyclerView comments;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        main = AppRun.startMain();
    }

    @Test
    public void commentsNeedLoginThenPageRepliesAndPostsGoWhereTheyBelong() throws Exception {
        // Signed out, the tap leads to the login screen instead of the dialog, which assertOpened
        // with a null class checks.
        openComments();
        assertOpened(main, null, null, null);
        JsonObject user = AppRun.signIn("13800000001");
        // The same tap after signIn opens the dialog and loads a first page of ten comments.
        openComments();
        assertEquals("牛肉很香，推荐！", item(0).getContent());

        // "more" loads the replies of the first comment.
        row(comments, 0).findViewById(R.id.ll_group).performClick();
        // The first comment's two stored replies are fetched on demand and appended to its
        // second-level list.
        assertTrue(AppRun.idleUntil(() -> item(0).getSecondLevelBeans().size() == 2));
        assertTrue(texts(row(comments, 0)).containsAll(List.of("同感，下次还来", "山西老饕 回复 小店主", "哪家最好吃？")));

        // An empty comment is not sent; a new one goes to the top.
        ((View) comments.getParent()).findViewById(R.id.rl_comment).performClick();
        send("   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Whitespace-only text is rejected before any request is made: the server log shows no
        // call to the comment path.
        assertFalse(server.requests.contains("/api/adb/foodhome/foodComment"));
        send("烤串也不错");
        // A new comment is placed at position 0 and the count goes from 10 to 11, so the earlier
        // first comment moves to position 1.
        assertTrue(AppRun.idleUntil(() -> count(comments) == 11 && item(0).getContent().equals("烤串也不错")));
        assertEquals("牛肉很香，推荐！", item(1).getContent());
        JsonObject stored = server.store.find("landmarkComments", "content", "烤串也不错");
        // The stored row marks a top-level comment with status "1" and ties it to landmark "hl1";
        // replies are expected as "2" and "3" below.
        assertEquals("1", stored.get("commentStatus").getAsString());
        assertEquals("hl1", stored.get("foodId").getAsString());

        // A reply to a comment, then a reply to a reply, both under their parent.
        row(comments, 1).findViewById(R.id.comment_group).performClick();
        send("谢谢推荐");
        assertTrue(AppRun.idleUntil(() -> item(1).getSecondLevelBeans().size() == 3));
        assertEquals("2", server.store.find("landmarkComments", "content", "谢谢推荐").get("commentStatus").getAsString());
        // Tapping an existing reply inside row 1 starts a reply to that reply; it still goes under
        // hc1, as parentId shows.
        row(comments, 1).findViewById(R.id.comment_child_group).performClick();
        send("城门口那家");
        assertTrue(AppRun.idleUntil(() -> item(1).getSecondLevelBeans().size() == 4));
        SecondLevelBean reply = item(1).getSecondLevelBeans().get(3);
        assertEquals("城门口那家", reply.getContent());
        // The new reply names the user it answers, and the stored row keeps that member id in
        // replayMemberId.
        assertEquals("小店主", reply.getReplyUserName());
        JsonObject replyRow = server.store.find("landmarkComments", "content", "城门口那家");
        assertEquals("3", replyRow.get("commentStatus").getAsString());
        assertEquals("hc1", replyRow.get("parentId").getAsString());
        assertEquals("1", replyRow.get("replayMemberId").getAsString());

        // A comment like toggles in the stand-in and on screen; twice restores it.
        String hc1 = item(1).getId();
        row(comments, 1).findViewById(R.id.comment_like_linear_item).performClick();
        assertTrue(AppRun.idleUntil(() -> likes(1).equals("2")));
        // The server records comment likes under kind "6"; landmark likes in HomeJobsTest use kind
        // "1".
        assertTrue(server.store.liked(user, "6", hc1));
        row(comments, 1).findViewById(R.id.comment_like_linear_item).performClick();
        assertTrue(AppRun.idleUntil(() -> likes(1).equals("1")));
        assertFalse(server.store.liked(user, "6", hc1));
    }

    @Test
    public void onPageTwoALikeAndAReplyReachTheirOwnComment() throws Exception {
        AppRun.signIn("13800000001");
        openComments();
        // Scrolling near the end of the first page triggers load-more. The second of app time lets
        // the scroll and its timers run before the wait for two more comments.
        comments.smoothScrollToPosition(9);
        AppRun.pass(Duration.ofSeconds(1));
        assertTrue(AppRun.idleUntil(() -> count(comments) == 12));
        assertEquals("导游讲得很好", item(10).getContent());

        row(comments, 10).findViewById(R.id.comment_like_linear_item).performClick();
        // A like on a second-page comment updates that comment's own count, from 0 to 1.
        assertTrue(AppRun.idleUntil(() -> likes(10).equals("1")));

        row(comments, 10).findViewById(R.id.comment_group).performClick();
        send("讲的是城墙的故事");
        assertTrue(AppRun.idleUntil(() -> item(10).getSecondLevelBeans().size() == 1));
        assertEquals("讲的是城墙的故事", item(10).getSecondLevelBeans().get(0).getContent());
        // The first two comments are unchanged and the server row points to hc11, so the reply did
        // not go to a comment on page one.
        assertEquals("古城夜景太美了", item(1).getContent());
        assertEquals("牛肉很香，推荐！", item(0).getContent());
        assertEquals("hc11", server.store.find("landmarkComments", "content", "讲的是城墙的故事").get("parentId").getAsString());
    }

    /** Taps the comment icon of the first landmark and, when the dialog opens, waits for its first page. */
    private void openComments() {
        RecyclerView landmarks = hall(main, HomeLandmarkFragment.class).findViewById(R.id.home_landmark_whole_recycle);
        assertTrue(AppRun.idleUntil(() -> count(landmarks) == 10));
        row(landmarks, 0).findViewById(R.id.home_landmark_comment_linear_item).performClick();
        AppRun.settle();
        // The dialog is a child fragment of the landmark hall under a fixed tag; when the tap led
        // to login instead, the lookup returns null.
        LandmarkCommentDialog dialog = (LandmarkCommentDialog) hallFragment(main, HomeLandmarkFragment.class).getChildFragmentManager().findFragmentByTag("LandmarkCommentDialog");
        if (dialog != null) {
            comments = dialog.requireView().findViewById(R.id.dialog_bottom_sheet_recycle);
            assertTrue(AppRun.idleUntil(() -> count(comments) == 10));
        }
    }

    /** Types into the input dialog the last tap opened and presses its send button. */
    private static void send(String text) {
        // The input dialog is the one the tap just before this call opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.iv_confirm).performClick();
        AppRun.settle();
    }

    private FirstLevelBean item(int position) {
        // Reads the adapter's data, not the views, so it also reflects rows that are off screen.
        return ((LandmarkCommentAdapter) comments.getAdapter()).getDataItem(position);
    }

    private String likes(int position) {
        return ((TextView) row(comments, position).findViewById(R.id.comment_like_number_item)).getText().toString();
    }
}
