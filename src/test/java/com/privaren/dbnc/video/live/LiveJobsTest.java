/*
 * Robolectric tests that drive the app's live-streaming screens end to end against a local
 * ShopServer started fresh for each test, checking both the UI (visible texts, toasts, dialogs,
 * started intents) and the server's side (the request paths in server.requests and the records in
 * server.store). Sign-in, screen start and looper or clock advancing go through AppRun. openRoom
 * chains chooseCover and submit to reach a pushing LivePushActivity, and every controller a test
 * builds is recorded in opened so tearDown can destroy it. Chat lines are posted to
 * /api/jpush/liveMsg and come back through the push service to the devices bound to the room's
 * tag. find, texts and withText walk only the visible part of a view tree.
 */
package com.privaren.dbnc.video.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.personal.CertificationActivity;
import com.privaren.dbnc.personal.PrivacyPolicyActivity;
import com.privaren.dbnc.ui.LoginActivity;
import com.privaren.dbnc.ui.MainActivity;
import com.privaren.dbnc.video.LiveCartPopup;
import com.privaren.dbnc.video.SecKillPopup;
import com.privaren.dbnc.video.activity.LiveBroadcastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.LiveApi;
import shopstub.ShopServer;

/** The live jobs: start a room, push, sell and chat in it, watch lives, push registration. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Phone of the seller account; openRoom and the personal-tab test sign in with it, and the
     * room it opens is expected to carry memberId "1".
     */
    private static final String SELLER = "13800000001";
    /**
     * Replaced in every setUp, so requests and stored records never leak from one test into the
     * next.
     */
    private ShopServer server;
    /**
     * Every controller a test builds itself; filled by openRoom and watchLives.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
    }

    @After
    public void tearDown() {
        // Screens left open would keep observing LiveEventBus in the next test.
        for (ActivityController<?> controller : opened) {
            // Controllers that a test already drove to destroyed itself (the push and watch tests
            // do) are skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    @Test
    public void startLiveRoomFromPersonalTab() throws Exception {
        AppRun.signIn(SELLER);
        MainActivity main = AppRun.startMain();
        // Switches to the personal tab; settle lets the fragment attach before its views are
        // looked up.
        main.findViewById(R.id.nav_user_menu_item).performClick();
        AppRun.settle();
        View liveRow = main.findViewById(R.id.personal_fragment_live);
        // idleUntil reports whether the condition came true, so assertTrue fails here if the row
        // never turns VISIBLE.
        assertTrue(AppRun.idleUntil(() -> liveRow.getVisibility() == View.VISIBLE));
        // Not yet verified: the gate offers the certification first.
        liveRow.performClick();
        // Taps the gate's confirm button; withText picks the first visible TextView whose text is
        // exactly "确定" and throws if there is none.
        withText(main, "确定").performClick();
        assertEquals(CertificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Sets the flag in the "db_info" preferences that the gate checks; commit writes
        // synchronously, so the very next click already sees it.
        main.getSharedPreferences("db_info", Context.MODE_PRIVATE).edit().putBoolean(CertificationActivity.CERTIFICATION, true).commit();
        liveRow.performClick();
        LiveBroadcastActivity live = (LiveBroadcastActivity) AppRun.follow(main);
        // The title offered here is the one later asserted as the stored room's title.
        assertTrue(AppRun.texts(live).contains("小店主"));

        live.findViewById(R.id.tv_live_agreement).performClick();
        Intent policy = shadowOf(live).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The IS_LIVE extra must be true for the live policy to be the one opened.
        assertTrue(policy.getBooleanExtra(PrivacyPolicyActivity.IS_LIVE, false));

        // The cover is uploaded first so that the room created later gets a bgurl.
        chooseCover(live);
        // Without the agreement box nothing is asked of the server.
        live.findViewById(R.id.live_broad_cast_submit).performClick();
        AppRun.settle();
        assertEquals("请勾选直播隐私政策！", ShadowToast.getTextOfLatestToast());
        // server.requests holds request paths, so this proves addLive was never called.
        assertFalse(server.requests.contains("/api/adb/aliyunLive/addLive"));

        Intent push = submit(live);
        // The new room's id comes back only as the "live_room" extra and is looked up in the store
        // by it.
        JsonObject room = server.store.find("liveRooms", "id", push.getStringExtra("live_room"));
        assertEquals("小店主", room.get("title").getAsString());
        assertTrue(room.get("bgurl").getAsString().endsWith("/files/1-cover.png"));
        assertEquals("1", room.get("memberId").getAsString());
        // A freshly opened room is stored with status "1"; the push test expects "0" once the room
        // is closed.
        assertEquals("1", room.get("status").getAsString());
        // The push screen must receive the exact pushUrl that the server stored for the room.
        assertEquals(room.get("pushUrl").getAsString(), push.getStringExtra("url_key"));
        assertNotNull(push.getSerializableExtra("AlivcLivePushConfig"));
    }

    @Test
    public void pushPausesRotatesSnapsAndClosesTheRoomOnLeaving() throws Exception {
        ActivityController<LivePushActivity> controller = openRoom();
        LivePushActivity activity = controller.get();
        TextView status = activity.findViewById(R.id.app_title);
        // Read before leaving, because the room record is looked up again after the activity is
        // destroyed.
        String roomId = activity.getIntent().getStringExtra("live_room");

        // Pausing and resuming the activity pauses and resumes the push; the title bar reports
        // each state.
        controller.pause();
        assertTrue(AppRun.idleUntil(() -> status.getText().toString().equals("暂停推流")));
        controller.resume();
        assertTrue(AppRun.idleUntil(() -> status.getText().toString().equals("恢复推流")));

        // The front camera has no flash; after switching to the back one the flash turns on.
        View flash = activity.findViewById(R.id.flash);
        assertFalse(flash.isClickable());
        activity.findViewById(R.id.camera).performClick();
        // The camera switch finishes asynchronously, hence waiting before the flash is tapped.
        assertTrue(AppRun.idleUntil(flash::isClickable));
        flash.performClick();
        assertTrue(AppRun.idleUntil(flash::isSelected));

        // Turned to landscape, the snapshot is a landscape PNG under Pictures.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // Same instance after the change: the activity is not recreated, so the views held above
        // stay valid.
        assertEquals(activity, controller.get());
        activity.findViewById(R.id.snapshot).performClick();
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Exactly one file means the Pictures folder must start empty; the toast is matched by its
        // prefix only.
        assertTrue(AppRun.idleUntil(() -> pictures.list().length == 1 && ShadowToast.getTextOfLatestToast().startsWith("截图已保存")));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pictures.listFiles()[0].getPath(), size);
        // 960 wide by 540 high, width above height, is what shows the snapshot was taken in
        // landscape.
        assertEquals(960, size.outWidth);
        assertEquals(540, size.outHeight);

        // A poor network offers to reconnect.
        livePushFragment(activity).mPushNetworkListener.onNetworkPoor(activity.getLivePusher());
        AppRun.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络较差", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // In this dialog the neutral button is the reconnect choice; success shows as "重连成功" in
        // the title.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(AppRun.idleUntil(() -> status.getText().toString().equals("重连成功")));

        // Back stops the push; leaving the screen closes the room.
        activity.findViewById(R.id.live_push_back_btn).performClick();
        // Back only finishes the screen; Robolectric runs no lifecycle for a finishing activity,
        // so the test destroys it below.
        assertTrue(AppRun.idleUntil(activity::isFinishing));
        assertFalse(activity.getLivePusher().isPushing());
        controller.pause().stop().destroy();
        // The close request is asynchronous, so the test waits until the stored status turns "0".
        assertTrue(AppRun.idleUntil(() -> server.store.find("liveRooms", "id", roomId).get("status").getAsString().equals("0")));
    }

    @Test
    public void sellerShowsTheRoomCart() throws Exception {
        LivePushActivity activity = openRoom().get();
        activity.findViewById(R.id.live_push_shop).performClick();
        // Waits for the popup, then looks it up again; cart stays null if it never appeared, and
        // the next line reports that.
        LiveCartPopup cart = AppRun.idleUntil(() -> find(decor(activity), LiveCartPopup.class) != null)
                ? find(decor(activity), LiveCartPopup.class) : null;
        assertNotNull(cart);
        // The seller's window: three products, each with picture, name, HTML detail and price.
        assertEquals(3, cart.<RecyclerView>findViewById(R.id.cart_recycler_view).getAdapter().getItemCount());
        List<String> texts = texts(cart);
        // texts gives the visible non-empty texts in tree order; the list itself is the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(List.of("平遥牛肉", "59.0", "太谷饼", "29.9")));
        // In layout order the third text is the first product's HTML detail rendered as plain
        // text.
        assertTrue(texts.get(2).startsWith("平遥牛肉 真空装 250g"));
        withText(cart, "去购买").performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // "去购买" of the first product opens its detail; "11" is the same product id the flash-sale
        // test shows as 平遥牛肉.
        assertEquals("11", detail.getStringExtra("shopId"));
    }

    @Test
    public void chatAfterTheCountdownAndFlashSales() throws Exception {
        LivePushActivity activity = openRoom().get();
        String roomId = activity.getIntent().getStringExtra("live_room");
        TextView comment = activity.findViewById(R.id.live_push_comment);
        comment.performClick();
        // Before the countdown ends a tap only toasts the seconds still to wait; the two trailing
        // spaces are part of that text.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("秒后可以发言  "));
        // 61 s moves the clock past the countdown, after which the field shows the input hint.
        AppRun.pass(Duration.ofSeconds(61));
        assertEquals("跟主播说点什么...", comment.getText().toString());
        String[] tags = new String[1];
        // Equality with roomId below means the room id is the device's only bound tag, since the
        // push service joins all tags with ",".
        PushServiceFactory.getCloudPushService().listTags(CloudPushService.DEVICE_TARGET, callback(tags));
        // Not asserted: if no answer ever arrives, the assertEquals below fails with null.
        AppRun.idleUntil(() -> tags[0] != null);
        assertEquals(roomId, tags[0]);

        // An empty message is not sent; a message reaches the room's chat list through the push service.
        comment.performClick();
        // A message of spaces only counts as empty.
        send("  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("/api/jpush/liveMsg"));
        send("大家好");
        RecyclerView chat = activity.findViewById(R.id.live_push_recycle);
        // A chat line appears as two texts: the sender's name with a colon, then the message.
        assertTrue(AppRun.idleUntil(() -> texts(chat).equals(List.of("小店主:", "大家好"))));

        // A flash sale shows its product for 60 s; a later one shows its own product.
        assertTrue(LiveApi.flashSale(server, roomId, "11"));
        assertTrue(AppRun.idleUntil(() -> texts(decor(activity)).contains("平遥牛肉")));
        assertTrue(LiveApi.flashSale(server, roomId, "12"));
        assertTrue(AppRun.idleUntil(() -> texts(decor(activity)).contains("太谷饼")));
        // The popup now shows the second sale; the first product's name must no longer be visible
        // anywhere.
        SecKillPopup sale = find(decor(activity), SecKillPopup.class);
        assertFalse(texts(decor(activity)).contains("平遥牛肉"));
        // 30 s in, the popup still shows; at 30 + 31 = 61 s it is gone, past the 60 s a sale is
        // shown.
        AppRun.pass(Duration.ofSeconds(30));
        assertTrue(sale.isShow());
        AppRun.pass(Duration.ofSeconds(31));
        assertFalse(sale.isShow());
        assertTrue(LiveApi.flashSale(server, roomId, "13"));
        AppRun.idleUntil(() -> find(decor(activity), SecKillPopup.class) != null);
        // The buy button of the third sale's popup opens that product, id "13".
        find(decor(activity), SecKillPopup.class).findViewById(R.id.popup_shop_sec_kill_btn).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("shopId"));
    }

    @Test
    public void chatReachesOnlyItsOwnRoom() throws Exception {
        LivePushActivity activity = openRoom().get();
        String roomId = activity.getIntent().getStringExtra("live_room");
        RecyclerView chat = activity.findViewById(R.id.live_push_recycle);
        // Another device's viewer writes in another open room, then in this one.
        assertEquals(200, sendFromOtherDevice("13800000002", "lr2", "别的直播间"));
        assertEquals(200, sendFromOtherDevice("13800000002", roomId, "主播好"));
        assertTrue(AppRun.idleUntil(() -> texts(chat).equals(List.of("山西老饕:", "主播好"))));
        // After the first match the looper is settled once more and the list checked again, so a
        // late line from lr2 would fail the test.
        AppRun.settle();
        assertEquals(List.of("山西老饕:", "主播好"), texts(chat));
    }

    @Test
    public void watchLives() throws Exception {
        // Started without signing in, so the comment and cart taps below lead to login first.
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.nav_video_menu_item).performClick();
        AppRun.settle();
        main.findViewById(R.id.tiktok_fragment_live_btn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent.getStringExtra("streamingUrl"));
        // The test builds the watch screen itself from the captured intent and records the
        // controller for tearDown.
        ActivityController<LiveDKVideoActivity> controller = Robolectric.buildActivity(LiveDKVideoActivity.class, intent).setup();
        opened.add(controller);
        LiveDKVideoActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.live_view_pager);
        // The open rooms, newest first, twelve to a page; the first plays.
        assertTrue(AppRun.idleUntil(() -> pager.getAdapter().getItemCount() == 12 && playingPage(pager) == 0));
        assertTrue(AppRun.texts(activity).contains("说点什么..."));
        // Writing in a room needs a login.
        page(pager, 0).mComment.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The list drawer loads the thirteenth room and a tap there switches to it.
        activity.findViewById(R.id.live_list_btn).performClick();
        LiveRecycleDrawer drawer = find(decor(activity), LiveRecycleDrawer.class);
        // The drawer's heading counts the twelve rooms loaded so far.
        assertTrue(texts(drawer).contains("其他推荐直播 (12)"));
        RecyclerView rooms = drawer.findViewById(R.id.video_recycle);
        drawer.<com.scwang.smart.refresh.layout.SmartRefreshLayout>findViewById(R.id.video_smart_refresh).autoLoadMore();
        // Loading more adds the thirteenth room to both the drawer's list and the pager.
        assertTrue(AppRun.idleUntil(() -> rooms.getAdapter().getItemCount() == 13 && pager.getAdapter().getItemCount() == 13));
        // Scrolls the drawer so that position 12 gets a view holder; without it
        // findViewHolderForAdapterPosition gives null.
        rooms.scrollToPosition(12);
        AppRun.settle();
        rooms.findViewHolderForAdapterPosition(12).itemView.performClick();
        // Moves the clock 300 ms before waiting, so that timed steps of the switch can run.
        AppRun.pass(Duration.ofMillis(300));
        assertTrue(AppRun.idleUntil(() -> pager.getCurrentItem() == 12 && playingPage(pager) == 12));
        assertFalse(drawer.isShow());

        // The room's cart needs a login.
        View shop = page(pager, 12).mShop;
        shop.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signing in on the same screen: the second tap now opens the cart instead of login.
        AppRun.signIn(SELLER);
        shop.performClick();
        assertTrue(AppRun.idleUntil(() -> find(decor(activity), LiveCartPopup.class) != null));
        // The thirteenth open room (lr15) is owner 2's: the cart is that seller's window.
        assertTrue(texts(find(decor(activity), LiveCartPopup.class)).contains("汾阳核桃"));

        activity.findViewById(R.id.live_back_btn).performClick();
        assertTrue(activity.isFinishing());
        // Driven to destroyed explicitly; the checks below need this screen fully gone before the
        // list is opened again.
        controller.pause().stop().destroy();

        // The seller goes live. Lines of the rooms the viewer left (lr1, lr15) no longer arrive; the
        // viewer's line in the seller's room (now the newest) shows on the viewer's page and in the
        // anchor's chat.
        RecyclerView anchorChat = openRoom().get().findViewById(R.id.live_push_recycle);
        ActivityController<LiveDKVideoActivity> again = Robolectric.buildActivity(LiveDKVideoActivity.class, intent).setup();
        opened.add(again);
        ViewPager2 rooms2 = again.get().findViewById(R.id.live_view_pager);
        assertTrue(AppRun.idleUntil(() -> playingPage(rooms2) == 0));
        // Both sends are accepted by the server (code 200) but must not reach the device; the
        // exact equality below would catch them.
        assertEquals(200, sendFromOtherDevice("13800000002", "lr1", "第一间"));
        assertEquals(200, sendFromOtherDevice("13800000002", "lr15", "第十三间"));
        page(rooms2, 0).mComment.performClick();
        send("大家好");
        List<String> line = List.of("小店主:", "大家好");
        // The viewer's own line must appear, alone, both on its page and in the anchor's chat
        // list.
        assertTrue(AppRun.idleUntil(() -> texts(page(rooms2, 0).mRecycle).equals(line) && texts(anchorChat).equals(line)));
    }

    @Test
    public void pushRegistersTheDeviceAndBindsTheStoredPhone() throws Exception {
        AppRun.signIn(SELLER);
        AppRun.startMain();
        // logged compares whole messages, so "success" is not matched by "init cloudchannel
        // success" and both must be logged under "MyMessageReceiver".
        assertTrue(AppRun.idleUntil(() -> logged("init cloudchannel success") && logged("success")));
    }

    // ---- helpers ----

    /** The seller opens a room through LiveBroadcastActivity; the camera's surface comes up and pushing starts. */
    private ActivityController<LivePushActivity> openRoom() throws Exception {
        // Signs in on every call, so a test that signed out or never signed in still gets a
        // seller's room.
        AppRun.signIn(SELLER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBroadcastActivity.class);
        intent.putExtra(LiveBroadcastActivity.LIVE_BROAD_CAST_TITLE, "小店主");
        LiveBroadcastActivity live = (LiveBroadcastActivity) AppRun.start(intent);
        chooseCover(live);
        ActivityController<LivePushActivity> controller = Robolectric.buildActivity(LivePushActivity.class, submit(live)).setup();
        opened.add(controller);
        // Robolectric's fake surface holder never reports a created surface by itself, so every
        // registered callback is called by hand to let preview and push start.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) controller.get().findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        TextView status = controller.get().findViewById(R.id.app_title);
        // "正在直播" in the title means the push has started.
        assertTrue(AppRun.idleUntil(() -> status.getText().toString().equals("正在直播")));
        return controller;
    }

    /** Album image → gallery → the picker answers with a PNG → FILE_UPLOAD. */
    private void chooseCover(LiveBroadcastActivity live) throws Exception {
        // The picker's double-tap guard keeps the last tap's time across tests, whose clocks restart.
        java.lang.reflect.Field lastClick = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, hence the null instance; resetting it to 0 keeps the first tap from
        // counting as a double tap.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        live.findViewById(R.id.live_broad_cast_album_image).performClick();
        // The album image opens a popup window; its gallery entry starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gallery).performClick();
        File png = new File(live.getCacheDir(), "cover.png");
        // The resource name is relative to ShopServer's package; the bytes are copied into the
        // cache so the picker result can point at a real file.
        try (InputStream in = ShopServer.class.getResourceAsStream("files/red.png")) {
            Files.write(png.toPath(), in.readAllBytes());
        }
        // Builds by hand the picker's answer, with path and realPath both on the cached PNG.
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setMimeType("image/png");
        Intent picker = shadowOf(live).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // Delivers RESULT_OK with the picker's result extras to the screen's onActivityResult,
        // which uploads the file.
        shadowOf(live).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        assertTrue(AppRun.idleUntil(() -> server.requests.contains("/api/adb/upload/fileUpload")));
        // Lets the upload answer be applied before the caller submits.
        AppRun.settle();
    }

    /** Ticks the agreement, grants camera and microphone, submits; gives the push screen's intent. */
    private Intent submit(LiveBroadcastActivity live) {
        ((android.widget.CheckBox) live.findViewById(R.id.checkBox)).setChecked(true);
        // Granted up front so no permission prompt stops the submit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        live.findViewById(R.id.live_broad_cast_submit).performClick();
        // The push screen is started only after the asynchronous addLive call, so the test waits
        // for a started intent.
        assertTrue(AppRun.idleUntil(() -> shadowOf(live).peekNextStartedActivity() != null));
        Intent push = shadowOf(live).getNextStartedActivity();
        assertEquals(LivePushActivity.class.getName(), push.getComponent().getClassName());
        return push;
    }

    private static void send(String text) {
        // Relies on the latest dialog being the input dialog opened by the preceding comment tap.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_message)).setText(text);
        dialog.findViewById(R.id.iv_confirm).performClick();
        AppRun.settle();
    }

    /** A chat line sent by a user signed in on another device, straight to the stand-in. */
    private int sendFromOtherDevice(String phone, String tag, String text) throws Exception {
        // Logs that user in directly on the store, giving a token separate from the app's own
        // session.
        String token = server.store.login(server.store.find("users", "phone", phone));
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/api/jpush/liveMsg").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("authorization", "Bearer " + token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            // Only the text is URL-encoded; the tag is sent as given, so room ids must be safe in
            // a form body.
            out.write(("tag=" + tag + "&msgContent=" + URLEncoder.encode(text, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an HTTP error status, so such a reply fails the
        // test instead of returning a code.
        String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Returns the "code" field of the JSON reply; 200 means the line was accepted.
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt();
    }

    /**
     * Success writes the response and failure writes the error code into the same slot, so a
     * waiting caller can tell them apart only by value.
     */
    private static CommonCallback callback(String[] answer) {
        return new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                answer[0] = errorCode;
            }
        };
    }

    private static boolean logged(String message) {
        // Exact match against every message logged under the "MyMessageReceiver" tag.
        return ShadowLog.getLogsForTag("MyMessageReceiver").stream().anyMatch(item -> item.msg.equals(message));
    }

    private static LivePushFragment livePushFragment(LivePushActivity activity) {
        // get() throws if no LivePushFragment is attached.
        return (LivePushFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LivePushFragment).findFirst().get();
    }

    /** The page holder of the room at position, when laid out. */
    private static LiveAdapter.ViewHolder page(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView; the result is null for a position
        // that is not laid out.
        return (LiveAdapter.ViewHolder) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    }

    /** The position of the page whose player plays, or -1. */
    private static int playingPage(ViewPager2 pager) {
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page holder is read from the item view's tag, so the adapter has to set it
            // there.
            LiveAdapter.ViewHolder holder = (LiveAdapter.ViewHolder) pages.getChildAt(i).getTag();
            View player = holder.mPlayerContainer.getChildAt(0);
            // A page counts as playing only if its player is a VideoView that plays and its
            // thumbnail is hidden.
            if (player instanceof xyz.doikki.videoplayer.player.VideoView
                    && ((xyz.doikki.videoplayer.player.VideoView) player).isPlaying()
                    && holder.mThumb.getVisibility() == View.GONE) {
                // Gives the holder's own mPosition field, not the RecyclerView's adapter position.
                return holder.mPosition;
            }
        }
        return -1;
    }

    private static ViewGroup decor(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that includes root itself and gives the first match in child order,
        // or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View withText(Object where, String text) {
        // where must be an Activity or a View; anything else fails the cast.
        View root = where instanceof Activity ? decor((Activity) where) : (View) where;
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        return all.stream().filter(v -> v.getText().toString().equals(text)).findFirst().orElseThrow();
    }

    private static List<String> texts(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        List<String> texts = new ArrayList<>();
        for (TextView view : all) {
            // Empty texts are left out; hidden subtrees are already dropped by collect.
            if (view.getText().length() > 0) texts.add(view.getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<TextView> into) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree, which is how a closed
        // popup's texts disappear from texts().
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
