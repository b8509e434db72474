/*
 * Drives the app's short-video screens through Robolectric against a shop server started locally
 * for each test, and checks what the views show against what the server stores and was asked for.
 * Each test opens one screen (the feed tab, an author's profile, my videos, the player activity,
 * the camera or the submit screen), waits with AppRun.idleUntil for the asynchronous loads, then
 * taps, drags or loads more. The results are compared with rows in server.store and with request
 * paths in server.requests. The static helpers at the end find pages, rows, the embedded player
 * and the comment sheet by walking the view and fragment trees. Several helpers are
 * package-visible so other tests can reuse them.
 */
package com.privaren.dbnc.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.comment.view.VerticalCommentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.ui.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.luck.picture.lib.entity.LocalMedia;
import com.privaren.dbnc.video.activity.MyVideoActivity;
import com.privaren.dbnc.video.activity.SortVideoSubmitActivity;
import com.privaren.dbnc.video.activity.VideoProfileActivity;
import com.privaren.dbnc.video.adapter.VideoListAdapter;
import com.privaren.dbnc.video.bean.TiktokBean;
import com.privaren.dbnc.video.tiktok.TiktokActivity;
import com.privaren.dbnc.video.tiktok.TiktokFragment;
import com.privaren.dbnc.video.tiktok.cache.ProxyVideoCacheManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.video.record.ui.VideoCameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import shopstub.ShopServer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** The short-video feed and the screens around it, against the shop-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * The account the tests sign in with through AppRun.signIn. Rows created while signed in with
     * it carry memberId "1", as the publishing test and the user_id extra in the my-videos test
     * both expect.
     */
    static final String ME = "13800000001";
    /**
     * Reassigned by setUp before every test. Tests read its store rows and its log of requested
     * paths, and add rows to the store directly.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @Test
    public void feedPlaysThePageShownAndPausesWithTheTab() throws Exception {
        MainActivity main = AppRun.startMain();
        ViewPager2 pager = openFeed(main);
        // Page 0 is the first feed item. The like and comment counts come from the server's data
        // for that video.
        View page = page(pager, 0);
        assertEquals("@山西老饕", text(page, R.id.tiktok_name_item));
        assertEquals("刀削面的一百种吃法", text(page, R.id.tiktok_title_item));
        assertEquals("1", text(page, R.id.tiktok_like_number_item));
        assertEquals("15", text(page, R.id.tiktok_comment_number_item));
        // Page 2 must already be bound before any swipe; if it were not, findViewById would run on
        // null and throw instead of failing an assertion.
        ImageView thumb = page(pager, 2).findViewById(R.id.tiktok_thumb_item);
        assertTrue(AppRun.idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable)); // the cover, loaded
        // The feed uses a single VideoView, which starts out inside page 0's container.
        VideoView video = player(pager);
        assertEquals(page.findViewById(R.id.tiktok_container), video.getParent());

        // The same VideoView instance must move into page 1's container and play there, so the
        // test checks reparenting rather than a second player.
        pager.setCurrentItem(1);
        assertTrue(AppRun.idleUntil(() -> video.getParent() == page(pager, 1).findViewById(R.id.tiktok_container)
                && video.getCurrentPlayState() == VideoView.STATE_PLAYING));
        assertEquals("老陈醋是怎样酿成的", text(page(pager, 1), R.id.tiktok_title_item));

        main.findViewById(R.id.nav_server_menu_item).performClick();
        // The wait's result is ignored so that the assertEquals below reports the actual play
        // state if the tab switch fails to pause.
        AppRun.idleUntil(() -> video.getCurrentPlayState() == VideoView.STATE_PAUSED);
        assertEquals(VideoView.STATE_PAUSED, video.getCurrentPlayState());
        main.findViewById(R.id.nav_video_menu_item).performClick();
        AppRun.idleUntil(() -> video.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals(VideoView.STATE_PLAYING, video.getCurrentPlayState());
    }

    @Test
    public void thePlayUrlIsTheCachedCopyOnceOneExists() throws Exception {
        MainActivity main = AppRun.startMain();
        ViewPager2 pager = openFeed(main);
        // The play URLs the server gives the second and third feed items.
        String clip2 = "http://www.shop-api.example:8091/files/clip2.mp4";
        String clip3 = "http://www.shop-api.example:8091/files/clip3.mp4";
        // Only the path the cache would use for this URL; the file may not exist yet.
        File cached = ProxyVideoCacheManager.getCacheFile(main, clip2);
        // Both clips are written to the cache before their pages are shown, so preloading has to
        // run ahead of playback.
        assertTrue(AppRun.idleUntil(() -> cached.isFile() && ProxyVideoCacheManager.getCacheFile(main, clip3).isFile()));

        VideoView video = player(pager);
        pager.setCurrentItem(1);
        AppRun.idleUntil(() -> video.getParent() == page(pager, 1).findViewById(R.id.tiktok_container));
        assertEquals("file://" + cached.getAbsolutePath(), url(video));
        // The cached bytes must match the served file byte for byte.
        assertTrue(Arrays.equals(served("clip2.mp4"), Files.readAllBytes(cached.toPath())));

        // With the cache cleared, page 2 has no local copy and the player falls back to the
        // network URL.
        ProxyVideoCacheManager.clearAllCache(main);
        pager.setCurrentItem(2);
        AppRun.idleUntil(() -> video.getParent() == page(pager, 2).findViewById(R.id.tiktok_container));
        assertEquals(clip3, url(video));
    }

    @Test
    public void theAuthorsAvatarShowsOnTheFeedPage() throws Exception {
        MainActivity main = AppRun.startMain();
        ImageView avatar = page(openFeed(main), 0).findViewById(R.id.tiktok_head_portrait_item);
        // Checked by the centre pixel of the decoded bitmap, because the avatar is drawn through a
        // rounded drawable rather than the raw image.
        assertTrue(AppRun.idleUntil(() -> shows(avatar, "avatar.png")));
    }

    @Test
    public void likeCommentsAndProfileNeedSignInAndALikeTogglesOnThePageAndInTheStandIn() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = page(openFeed(main), 0);
        // While signed out, each of the three taps starts the login screen. getNextStartedActivity
        // consumes the intent, so each pass of the loop checks only its own tap.
        for (int id : new int[]{R.id.tiktok_like_item, R.id.tiktok_comment_item, R.id.tiktok_head_portrait_item}) {
            page.findViewById(id).performClick();
            assertEquals("com.privaren.dbnc.ui.LoginActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // Signing in after the page is built still works, which shows the sign-in state is read at
        // click time.
        JsonObject me = AppRun.signIn(ME);
        page.findViewById(R.id.tiktok_like_item).performClick();
        // The count goes from 1 to 2 once the server accepts the like.
        assertTrue(AppRun.idleUntil(() -> text(page, R.id.tiktok_like_number_item).equals("2")));
        assertTrue(server.store.liked(me, "4", "v1"));
        // The like icon switches to the red resource.
        assertEquals(R.mipmap.tiktok_like_red, shadowOf(((ImageView) page.findViewById(R.id.tiktok_like_item)).getDrawable()).getCreatedFromResId());
        // A second tap undoes the like, and both the count and the server row go back.
        page.findViewById(R.id.tiktok_like_item).performClick();
        assertTrue(AppRun.idleUntil(() -> text(page, R.id.tiktok_like_number_item).equals("1")));
        assertFalse(server.store.liked(me, "4", "v1"));
    }

    @Test
    public void commentsArePagedRepliedToPostedAndLiked() throws Exception {
        JsonObject me = AppRun.signIn(ME);
        MainActivity main = AppRun.startMain();
        page(openFeed(main), 0).findViewById(R.id.tiktok_comment_item).performClick();
        // The first page of comments holds 10 rows.
        AppRun.idleUntil(() -> sheet(main) != null && list(main).getAdapter().getItemCount() == 10);
        RecyclerView list = list(main);
        assertEquals("看饿了", text(row(list, 0), R.id.comment_content_item));

        // Row 9 must be bound before dragging so that the drag starts with the list already at its
        // end.
        list.scrollToPosition(9);
        AppRun.idleUntil(() -> row(list, 9) != null);
        drag(list);
        // The drag loads the second page, which adds two rows (10 + 2 = 12).
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        list.scrollToPosition(11);
        AppRun.idleUntil(() -> row(list, 11) != null);
        row(list, 11).findViewById(R.id.comment_like_linear_item).performClick();
        assertTrue(AppRun.idleUntil(() -> text(row(list, 11), R.id.comment_like_number_item).equals("1")));
        // The like on the last loaded comment, vc12, is recorded on the server under this user.
        assertTrue(server.store.liked(me, "6", "vc12"));

        list.scrollToPosition(0);
        AppRun.idleUntil(() -> row(list, 0) != null);
        // Tapping a comment's group expands its replies into the nested layout, here three of
        // them.
        row(list, 0).findViewById(R.id.ll_group).performClick();
        assertTrue(AppRun.idleUntil(() -> replies(list, 0).getChildCount() == 3));
        // The reply label names the replier and then the user being replied to.
        assertEquals("小店主 回复 山西老饕", text(replies(list, 0).getChildAt(1), R.id.comment_child_name_item));

        // Opens the input dialog for a new top-level comment.
        sheet(main).findViewById(R.id.rl_comment).performClick();
        // A whitespace-only message is refused with a toast. The count of three own rows checked
        // below confirms that nothing was posted.
        send("  ");
        assertTrue(AppRun.idleUntil(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast())));
        send("想吃");
        // The new comment is inserted at the top, so the count goes from 12 to 13 and the old row
        // 0 becomes row 1.
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 13 && row(list, 1) != null));
        assertEquals("想吃", text(row(list, 0), R.id.comment_content_item));
        // Tapping a comment, rather than the input bar, replies to that comment, so its reply list
        // grows from 3 to 4.
        row(list, 1).findViewById(R.id.comment_group).performClick();
        send("在哪条街");
        assertTrue(AppRun.idleUntil(() -> replies(list, 1).getChildCount() == 4));
        // Tapping a child reply answers inside the same thread. The fifth child names this user
        // twice, because it answers this user's own reply.
        replies(list, 1).getChildAt(1).findViewById(R.id.comment_child_group).performClick();
        send("同去");
        assertTrue(AppRun.idleUntil(() -> replies(list, 1).getChildCount() == 5));
        assertEquals("小店主 回复 小店主", text(replies(list, 1).getChildAt(4), R.id.comment_child_name_item));
        // Seeded comments have ids starting with "vc", so the rows that remain are the ones this
        // test posted.
        List<JsonObject> mine = server.store.rows("videoComments", row -> !row.get("id").getAsString().startsWith("vc"));
        assertEquals(3, mine.size());
        for (int i = 0; i < 3; i++) {
            // Status 1, 2 and 3 mark a top-level comment, a reply to a comment and a reply to a
            // reply. Both replies are parented to vc1, so a reply to a reply still points at the
            // top comment.
            assertEquals(String.valueOf(i + 1), mine.get(i).get("commentStatus").getAsString());
            assertEquals(i == 0 ? "0" : "vc1", mine.get(i).get("parentId").getAsString());
        }
    }

    @Test
    public void theDrawerListsTheVideosLoadsMoreAndPlaysTheOneTapped() throws Exception {
        MainActivity main = AppRun.startMain();
        ViewPager2 pager = openFeed(main);
        // Opens the drawer that lists the feed's videos in a grid.
        main.findViewById(R.id.tiktok_fragment_list_btn).performClick();
        RecyclerView grid = main.findViewById(R.id.video_recycle);
        // The title shows the server's total of 40 videos, while the grid holds only the first
        // page of 10.
        assertEquals("其他推荐视频 (40)", ((TextView) main.findViewById(R.id.video_title)).getText().toString());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(10, grid.getAdapter().getItemCount());
        // Added before the second page loads, so v11 arrives with a comment count of 1. This shows
        // the counts are taken from the server when a page is loaded.
        comment("v11");

        ((SmartRefreshLayout) main.findViewById(R.id.video_smart_refresh)).autoLoadMore();
        // Advances the clock so that delayed work started by autoLoadMore can run before the wait.
        AppRun.pass(Duration.ofSeconds(1));
        // The next ten of the feed, the eleventh video first.
        assertTrue(AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 20));
        // The feed pager grows to 20 as well, so loading more in the drawer extends the feed
        // itself.
        assertEquals(20, pager.getAdapter().getItemCount());
        assertEquals("v11", ((VideoListAdapter) grid.getAdapter()).getDataItem(10).getId());
        assertEquals(1, ((VideoListAdapter) grid.getAdapter()).getDataItem(10).getCommentCount());
        TiktokBean tapped = ((VideoListAdapter) grid.getAdapter()).getDataItem(15);
        grid.scrollToPosition(15);
        AppRun.idleUntil(() -> row(grid, 15) != null);
        // Tapping a tile closes the drawer, which the null lookup of the grid shows, and then
        // moves the feed to that position.
        row(grid, 15).performClick();
        assertNull(main.findViewById(R.id.video_recycle));
        // Gives the delayed page change time to run before the player is looked up.
        AppRun.pass(Duration.ofMillis(300));
        VideoView video = player(pager);
        assertTrue(AppRun.idleUntil(() -> page(pager, 15) != null && video.getParent() == page(pager, 15).findViewById(R.id.tiktok_container)));
        assertEquals(15, pager.getCurrentItem());
        assertEquals(tapped.getTitle(), text(page(pager, 15), R.id.tiktok_title_item));
    }

    @Test
    public void theAvatarOpensTheAuthorsProfileWithTheirVideos() throws Exception {
        AppRun.signIn(ME);
        MainActivity main = AppRun.startMain();
        page(openFeed(main), 0).findViewById(R.id.tiktok_head_portrait_item).performClick();
        // AppRun.follow returns the activity that the avatar tap started.
        Activity profile = AppRun.follow(main);
        RecyclerView grid = profile.findViewById(R.id.other_user_video_recycle);
        // Profiles load 12 videos per page into a 3-column grid.
        assertTrue(AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 12));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("@山西老饕", text(profile.getWindow().getDecorView(), R.id.other_user_video_name));
        assertEquals("爱拍美食", text(profile.getWindow().getDecorView(), R.id.other_user_video_title));
        ImageView avatar = profile.findViewById(R.id.other_user_video_avatar);
        assertTrue(AppRun.idleUntil(() -> shows(avatar, "avatar.png")));

        ((SmartRefreshLayout) profile.findViewById(R.id.other_user_video_smart_refresh)).autoLoadMore();
        AppRun.pass(Duration.ofSeconds(1));
        assertTrue(AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 24));
        AppRun.idleUntil(() -> row(grid, 2) != null);
        // Tapping a tile starts the player activity with the tile's position, the author's user_id
        // and every loaded video serialised as JSON in user_json. That makes 24 beans after the
        // second page.
        row(grid, 2).performClick();
        Intent player = shadowOf(profile).getNextStartedActivity();
        assertEquals(TiktokActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("user_position", -1));
        assertEquals("2", player.getStringExtra("user_id"));
        assertEquals(24, beans(player).size());
        // The first bean keeps its comment count of 15, the same as the feed shows for that video.
        assertEquals(15, beans(player).get(0).getCommentCount());
    }

    @Test
    public void myVideosShowTheHeaderAndPageTheOwnVideos() throws Exception {
        AppRun.signIn(ME);
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.nav_user_menu_item).performClick();
        // Waits until the personal tab has requested the member's details and then settles, so the
        // video row is ready to be tapped.
        AppRun.idleUntil(() -> server.requests.contains("/api/adb/personal/memberShow"));
        AppRun.settle();
        main.findViewById(R.id.personal_fragment_video).performClick();
        Activity mine = AppRun.follow(main);
        assertEquals("@小店主", text(mine.getWindow().getDecorView(), R.id.my_video_name));
        assertEquals("吃在山西", text(mine.getWindow().getDecorView(), R.id.my_video_title));
        RecyclerView grid = mine.findViewById(R.id.my_video_recycle);
        // 12 on the first page and 16 after loading more, which is all of this member's videos
        // (the same 16 counted in the publishing test).
        assertTrue(AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 12));
        ((SmartRefreshLayout) mine.findViewById(R.id.my_video_smart_refresh)).autoLoadMore();
        AppRun.pass(Duration.ofSeconds(1));
        assertTrue(AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 16));

        AppRun.idleUntil(() -> row(grid, 0) != null);
        row(grid, 0).performClick();
        Intent player = shadowOf(mine).getNextStartedActivity();
        assertEquals(TiktokActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1", player.getStringExtra("user_id"));
        // The tapped first tile is v2, with its comment count of 1.
        assertEquals("v2", beans(player).get(0).getId());
        assertEquals(1, beans(player).get(0).getCommentCount());
    }

    @Test
    public void thePlayerPlaysTheListFromThePositionAndLoadsMoreOfTheAuthorsVideos() throws Exception {
        // Builds the profile directly with the author's id, skipping the feed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoProfileActivity.class).putExtra("user_id", "2");
        Activity profile = Robolectric.buildActivity(VideoProfileActivity.class, intent).setup().get();
        RecyclerView grid = profile.findViewById(R.id.other_user_video_recycle);
        AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 12 && row(grid, 3) != null);
        row(grid, 3).performClick();
        TiktokActivity player = (TiktokActivity) AppRun.follow(profile);
        ViewPager2 pager = player.findViewById(R.id.tiktok_view_pager);
        // The player activity starts at the tapped position 3 and plays there, not from the top of
        // the list.
        assertTrue(AppRun.idleUntil(() -> player(pager) != null && player(pager).getCurrentPlayState() == VideoView.STATE_PLAYING));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(page(pager, 3).findViewById(R.id.tiktok_container), player(pager).getParent());
        assertEquals("@山西老饕", text(page(pager, 3), R.id.tiktok_name_item));
        // Added before the author's second page loads, so the video at position 12 shows a count
        // of 1.
        comment("v21");

        ((SmartRefreshLayout) player.findViewById(R.id.tiktok_refresh)).autoLoadMore();
        AppRun.pass(Duration.ofSeconds(1));
        // Loading more in the player appends the author's next 12 videos (12 + 12 = 24).
        assertTrue(AppRun.idleUntil(() -> pager.getAdapter().getItemCount() == 24));
        // Jumps without the smooth-scroll animation so that page 12 gets bound directly.
        pager.setCurrentItem(12, false);
        AppRun.idleUntil(() -> page(pager, 12) != null);
        assertEquals("@山西老饕", text(page(pager, 12), R.id.tiktok_name_item));
        assertEquals("羊肉泡馍", text(page(pager, 12), R.id.tiktok_title_item));
        assertEquals("1", text(page(pager, 12), R.id.tiktok_comment_number_item));

        page(pager, 12).findViewById(R.id.tiktok_comment_item).performClick();
        // In the player activity, the comment sheet sits in the activity's own fragment manager
        // under its own tag, not inside a feed fragment.
        AppRun.idleUntil(() -> player.getSupportFragmentManager().findFragmentByTag("VideoActivityCommentDialog") != null);
        // Opening the sheet requests the comment list from the server.
        assertTrue(AppRun.idleUntil(() -> server.requests.contains("/api/adb/videoAudit/videoCommentList")));
        ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("VideoActivityCommentDialog")).dismiss();
        player.findViewById(R.id.tiktok_back_btn).performClick();
        // The back button finishes the player activity.
        assertTrue(player.isFinishing());
    }

    @Test
    public void recordingAsksForThePermissionsAndHandsTheFilesToTheSubmitScreen() throws Exception {
        AppRun.signIn(ME);
        Activity mine = myVideos();
        mine.findViewById(R.id.my_video_record).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(mine).getLastRequestedPermission();
        // Compared as sets, because only which permissions were asked for matters, not their
        // order.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // When every permission is denied, the app opens its system settings page instead of
        // asking again.
        answer(mine, asked, PackageManager.PERMISSION_DENIED);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(mine).getNextStartedActivity().getAction());

        // Granting them directly stands for what the user does on the settings page. The next tap
        // then finds them granted and opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions); // in the settings screen
        mine.findViewById(R.id.my_video_record).performClick();
        Activity camera = AppRun.follow(mine);
        assertTrue(camera instanceof VideoCameraActivity);
        View capture = camera.findViewById(R.id.capture_layout);
        // The first tap starts recording and the second, three seconds later, stops it and hands
        // the files on.
        capture.performClick();
        AppRun.pass(Duration.ofSeconds(3));
        capture.performClick();
        Intent submit = shadowOf(camera).getNextStartedActivity();
        assertEquals(SortVideoSubmitActivity.class.getName(), submit.getComponent().getClassName());
        // The video path must name an existing file, and the first frame must decode as a bitmap.
        assertTrue(new File(submit.getStringExtra("videoPath")).isFile());
        assertTrue(BitmapFactory.decodeFile(submit.getStringExtra("firstFrame")) != null);
    }

    @Test
    public void thePreviewPlaysTheRecordingUnderItsFirstFrame() throws Exception {
        File[] recording = recording();
        Activity submit = submitScreen(recording);
        // Tapping the cover image opens the preview screen.
        submit.findViewById(R.id.sort_video_image).performClick();
        Activity preview = AppRun.follow(submit);
        ImageView thumb = preview.findViewById(R.id.video_preview_thumb);
        // Before playback the preview shows the first frame and a play button.
        assertTrue(AppRun.idleUntil(() -> thumb.getDrawable() instanceof BitmapDrawable));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.video_preview_play).getVisibility());

        // Pressing play hands the recorded path to the platform VideoView and hides both the frame
        // and the button.
        preview.findViewById(R.id.video_preview_play).performClick();
        android.widget.VideoView video = preview.findViewById(R.id.video_preview_video_view);
        assertEquals(recording[0].getAbsolutePath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, thumb.getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.video_preview_play).getVisibility());
    }

    @Test
    public void publishingUploadsCoverAndVideoAndTheVideoHeadsMyVideos() throws Exception {
        AppRun.signIn(ME);
        Activity mine = myVideos();
        RecyclerView grid = mine.findViewById(R.id.my_video_recycle);
        // The first page of my videos must be loaded before publishing, so the later count of 13
        // shows a prepend rather than a reload.
        AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 12);
        // The camera activity is built here so the test can check that publishing also finishes
        // it.
        Activity camera = Robolectric.buildActivity(VideoCameraActivity.class).setup().get();
        File[] recording = recording();
        Activity submit = submitScreen(recording);
        // Opening the submit screen uploads one file right away.
        assertTrue(AppRun.idleUntil(() -> uploads() == 1));
        AppRun.settle();

        submit.findViewById(R.id.sort_video_select).performClick();
        Intent gallery = shadowOf(submit).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(recording[1].getAbsolutePath());
        // The gallery result carries the picked frame, and it triggers a second upload (the upload
        // count goes from 1 to 2).
        shadowOf(submit).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        assertTrue(AppRun.idleUntil(() -> uploads() == 2));
        AppRun.settle();

        submit.findViewById(R.id.sort_video_info_submit).performClick();
        // Submitting without a title is refused with a toast.
        assertTrue(AppRun.idleUntil(() -> "请输入视频标题".equals(ShadowToast.getTextOfLatestToast())));
        // The refusal closes the loading popup, so the title can be corrected.
        assertFalse(AppRun.texts(submit).contains("正在上传"));
        // The refusal creates no video: this member still has 16.
        assertEquals(16, server.store.rows("videos", row -> row.get("memberId").getAsString().equals("1")).size());

        ((TextView) submit.findViewById(R.id.sort_video_content_edit)).setText("我的拉面");
        submit.findViewById(R.id.sort_video_info_submit).performClick();
        // A successful publish finishes both the submit screen and the camera screen.
        assertTrue(AppRun.idleUntil(() -> submit.isFinishing() && camera.isFinishing()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject video = server.store.find("videos", "title", "我的拉面");
        assertEquals("1", video.get("memberId").getAsString());
        // The stored play URL names the recorded video, and the stored cover URL ends with the
        // frame's name prefixed by "2-".
        assertTrue(video.get("videoPlayUrl").getAsString().endsWith(recording[0].getName()));
        assertTrue(video.get("videoDowmloadUrl").getAsString().endsWith("2-" + recording[1].getName()));
        // The new video is put at the head of the already loaded list (12 + 1 = 13) without
        // reloading it.
        assertEquals(13, grid.getAdapter().getItemCount());
        TiktokBean first = ((VideoListAdapter) grid.getAdapter()).getDataItem(0);
        assertEquals(video.get("videoPlayUrl").getAsString(), first.getVideoPlayUrl());
        assertEquals(video.get("videoDowmloadUrl").getAsString(), first.getVideoDownloadUrl());

        // The next page is page 2 of the 17 videos now, whose first one is shown already.
        ((SmartRefreshLayout) mine.findViewById(R.id.my_video_smart_refresh)).autoLoadMore();
        AppRun.pass(Duration.ofSeconds(1));
        assertTrue(AppRun.idleUntil(() -> grid.getAdapter().getItemCount() == 17));
        assertEquals(17, ((VideoListAdapter) grid.getAdapter()).getDataLists().stream().map(TiktokBean::getId).distinct().count());
    }

    // ----- helpers -----

    /** One more comment on the video, as another viewer leaves it. */
    private void comment(String videoId) {
        // A deep copy of seeded comment vc1, so that changing the video id leaves the stored vc1
        // as it was. The copy keeps an id starting with "vc", so it is not counted as one of this
        // user's comments.
        JsonObject comment = server.store.find("videoComments", "id", "vc1").deepCopy();
        comment.addProperty("videoId", videoId);
        server.store.insert("videoComments", comment);
    }

    /** My videos as the personal tab's video row opens it. */
    static Activity myVideos() throws Exception {
        // An empty avatar extra, so the header has no picture to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoActivity.class)
                .putExtra("user_name", "小店主").putExtra("user_title", "吃在山西").putExtra("user_avatar", "");
        return AppRun.start(intent);
    }

    /** A recording as the camera leaves it: the video and its first frame, in the app's video folder. */
    static File[] recording() throws Exception {
        // The app's external movies folder. It is created first, since it may not exist yet in a
        // fresh test environment.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File video = new File(dir, "VID_1.mp4");
        File frame = new File(dir, "VID_1.png");
        // The files' contents are a clip and a PNG served by the test server, so later checks can
        // decode and compare them.
        Files.write(video.toPath(), served("clip1.mp4"));
        Files.write(frame.toPath(), served("red.png"));
        return new File[]{video, frame};
    }

    /** The submit screen as a finished recording opens it. */
    static Activity submitScreen(File[] recording) throws Exception {
        // The same extras the camera's intent carries, as checked in the recording test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SortVideoSubmitActivity.class)
                .putExtra("videoPath", recording[0].getAbsolutePath()).putExtra("firstFrame", recording[1].getAbsolutePath());
        return AppRun.start(intent);
    }

    private int uploads() {
        // Counts every upload request logged so far, so repeated uploads each add one.
        return (int) server.requests.stream().filter("/api/adb/upload/fileUpload"::equals).count();
    }

    /** Answers the permission request the activity made, as the user would in the system dialog. */
    private static void answer(Activity activity, ShadowActivity.PermissionsRequest asked, int result) {
        // Every requested permission gets the same answer.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, result);
        // Calls the result callback directly, since Robolectric shows no permission dialog, then
        // settles so whatever the callback starts has run.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        AppRun.settle();
    }

    static ViewPager2 openFeed(MainActivity main) {
        // Opens the feed tab and waits for the fragment, then for data, then advances 800 ms
        // before waiting for playback. The waits' results are ignored; callers assert on what they
        // need.
        main.findViewById(R.id.nav_video_menu_item).performClick();
        AppRun.idleUntil(() -> main.findViewById(R.id.tiktok_fragment_view_pager) != null);
        ViewPager2 pager = main.findViewById(R.id.tiktok_fragment_view_pager);
        AppRun.idleUntil(() -> pager.getAdapter().getItemCount() > 0);
        AppRun.pass(Duration.ofMillis(800));
        AppRun.idleUntil(() -> player(pager) != null && player(pager).getCurrentPlayState() == VideoView.STATE_PLAYING);
        return pager;
    }

    static View page(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView, so a page is looked up like a row
        // and is null when that position is not bound.
        return row((RecyclerView) pager.getChildAt(0), position);
    }

    static View row(RecyclerView list, int position) {
        // Null for positions that are not laid out, which the idleUntil conditions above rely on.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        // Throws if the id is absent or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first VideoView found, or null if the tree has none. The
     * feed has one player, so the first match is it.
     */
    static VideoView player(View root) {
        if (root instanceof VideoView) {
            return (VideoView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                VideoView found = player(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The URL the player was last given. */
    static String url(VideoView video) throws Exception {
        // mUrl is declared on BaseVideoView, so the field is looked up there and not on VideoView.
        Field field = BaseVideoView.class.getDeclaredField("mUrl");
        field.setAccessible(true);
        return (String) field.get(video);
    }

    /** Whether an avatar view shows the picture the stand-in serves under this name (by its centre colour). */
    static boolean shows(ImageView view, String name) {
        // Only the centre pixels are compared. Any other drawable, such as a placeholder, gives
        // false, so idleUntil keeps waiting for the real picture.
        try {
            byte[] bytes = served(name);
            Bitmap served = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap shown = view.getDrawable() instanceof RoundedDrawable ? ((RoundedDrawable) view.getDrawable()).getSourceBitmap() : null;
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)
                    == served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
        } catch (Exception e) {
            // Wrapped because the method is used inside idleUntil lambdas, which cannot throw
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    static byte[] served(String name) throws Exception {
        // Read from the "files/" folder next to ShopServer's class, which is the same content the
        // server serves.
        try (InputStream in = ShopServer.class.getResourceAsStream("files/" + name)) {
            return in.readAllBytes();
        }
    }

    static List<TiktokBean> beans(Intent player) {
        // The TypeToken keeps the element type, so Gson builds TiktokBean objects rather than
        // generic maps.
        return new Gson().fromJson(player.getStringExtra("user_json"), new TypeToken<List<TiktokBean>>() {
        }.getType());
    }

    /** The view of the feed's open comment sheet, or null. */
    private static View sheet(MainActivity main) {
        // Only the first TiktokFragment found is searched. Null means the sheet has not been added
        // yet or its view does not exist yet.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TiktokFragment) {
                Fragment sheet = tab.getChildFragmentManager().findFragmentByTag("VideoCommentDialog");
                return sheet == null ? null : sheet.getView();
            }
        }
        return null;
    }

    private static RecyclerView list(MainActivity main) {
        return sheet(main).findViewById(R.id.dialog_bottom_sheet_recycle);
    }

    private static VerticalCommentLayout replies(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.comment_verticalCommentLayout);
    }

    /** Types into the comment input box that is showing and presses its send button. */
    private static void send(String text) {
        // Waits until the newest dialog is showing, because the input dialog opens after the tap
        // that requests it.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.iv_confirm).performClick();
    }

    /** A short upward drag on a list, as a finger does to see what is below. */
    private static void drag(View list) {
        // A press at the centre, five moves of 20 px at 10 ms steps, then a release 100 px higher.
        // The upward finger motion asks the list for what lies below its end.
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y - 100, 0));
        // Gives the load-more triggered by the drag time to start before callers wait on the item
        // count.
        AppRun.pass(Duration.ofSeconds(2));
    }
}
