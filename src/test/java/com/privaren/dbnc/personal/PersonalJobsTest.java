/*
 * Robolectric tests that walk the personal tab of MainActivity and the profile, verification,
 * balance and withdrawal screens it opens, each against a fresh ShopServer. A test signs a member
 * in through AppRun, then taps views and checks three things: the intent each tap starts, the
 * toast or popup that answers it, and the rows the server recorded. The JsonObject returned by
 * signIn is read again after UI actions, and the tests expect it to carry the server's updated
 * values. The static helpers here (personalTab, open, popup, find, rows, ledgerRow, picture) are
 * shared with PersonalMessagesTest.
 */
package com.privaren.dbnc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.tools.DateUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.personal.address.AddressManageActivity;
import com.privaren.dbnc.personal.member.MyMemberActivity;
import com.privaren.dbnc.personal.order.MyOrderActivity;
import com.privaren.dbnc.ui.LoginActivity;
import com.privaren.dbnc.ui.MainActivity;
import com.privaren.dbnc.video.activity.LiveBroadcastActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

/** Personal tab, profile, verification, balance and withdrawal, driven from the personal tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    /**
     * Replaced before every test; tests read its requests list for the paths the app called and
     * its store for the rows it wrote.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Starting the server per test gives every test the same seeded users, ledgers and
        // addresses; tests then add only the rows they need.
        server = AppRun.startServer();
    }

    @Test
    public void headerShowsTheMemberAndEachRowOpensItsScreen() throws Exception {
        AppRun.signIn("13800000002");
        MainActivity main = personalTab();
        // Member data arrives through an asynchronous request, so the header nickname is polled
        // rather than read once.
        assertTrue(AppRun.idleUntil(() -> "山西老饕".equals(text(main, R.id.personal_nike_name))));
        assertEquals(View.GONE, main.findViewById(R.id.personal_fragment_live).getVisibility()); // userType "0"

        // Parallel to pages: row i must open MyOrderActivity on tab pages[i], so both arrays must
        // keep the same length and order.
        int[] orderRows = {R.id.personal_fragment_order, R.id.personal_fragment_payment, R.id.personal_fragment_archive,
                R.id.personal_fragment_comment, R.id.personal_fragment_refund};
        int[] pages = {0, 1, 3, 4, 5};
        for (int i = 0; i < orderRows.length; i++) {
            Intent order = open(main, orderRows[i], MyOrderActivity.class);
            // A default of -1 makes a missing extra fail the check instead of passing as tab 0.
            assertEquals(pages[i], order.getIntExtra(MyOrderActivity.ORDER_SELECT_PAGE, -1));
        }
        open(main, R.id.personal_fragment_money, BalanceActivity.class);
        open(main, R.id.personal_fragment_coupon, WelfareCardActivity.class);
        // The default true means the assertion only passes when the address list is explicitly
        // opened with selection turned off.
        assertFalse(open(main, R.id.personal_fragment_address, AddressManageActivity.class)
                .getBooleanExtra("selectCheck", true));
        // The member screen is given the member id as a string extra, here the signed-in member's
        // "2".
        assertEquals("2", open(main, R.id.personal_fragment_member, MyMemberActivity.class).getStringExtra("id"));
        Intent info = open(main, R.id.personal_info_linear, PersonalActivity.class);
        assertEquals("D4E5F6", info.getStringExtra("invitationCode"));

        // Messages ask for READ_PHONE_STATE first and open only once it is granted.
        Intent ask = open(main, R.id.personal_fragment_message, null);
        // Without the grant, the tap starts the platform permission request instead of the screen,
        // which is why open was given a null screen above.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE),
                List.of(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // Once the permission is granted, the same tap must now reach NewsActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open(main, R.id.personal_fragment_message, NewsActivity.class);
    }

    @Test
    public void loggedOutHeaderAsksToSignInAndRowsOpenLogin() throws Exception {
        // No signIn here, so every gated row should send the user to login.
        MainActivity main = personalTab();
        assertTrue(AppRun.idleUntil(() -> "点击登录/注册".equals(text(main, R.id.personal_nike_name))));
        // The header still asks the server for member data while logged out and falls back to the
        // sign-in prompt.
        assertTrue(server.requests.contains("/api/adb/personal/memberShow"));
        ImageView avatar = main.findViewById(R.id.personal_info_rounded);
        Bitmap placeholder = ((BitmapDrawable) main.getDrawable(R.mipmap.head_portrait)).getBitmap();
        // The avatar is wrapped in a RoundedDrawable, so the source bitmap is unwrapped and
        // compared pixel by pixel against the placeholder mipmap.
        assertTrue(placeholder.sameAs(((RoundedDrawable) avatar.getDrawable()).getSourceBitmap()));
        open(main, R.id.personal_info_linear, LoginActivity.class);
        open(main, R.id.personal_fragment_money, LoginActivity.class);
        open(main, R.id.personal_fragment_address, LoginActivity.class);
    }

    @Test
    public void profileEditsGoToTheStandInAndTheInviteShowsAsQrCode() throws Exception {
        // Kept so the test can check, after the edits, that the server's user row changed and not
        // just the labels.
        JsonObject user = AppRun.signIn("13800000002");
        PersonalActivity profile = (PersonalActivity) profile();
        List<String> texts = AppRun.texts(profile);
        // Passing the collected texts as the message shows every visible string when the check
        // fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("山西老饕", "女", "爱拍美食", "D4E5F6")));
        Bitmap qr = ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.qrcodeIv)).getDrawable()).getBitmap();
        // The QR image is decoded back to text so the check covers the encoded invitation code,
        // not just that some image is shown.
        assertEquals("http://www.shop.example/reg?zinviteCode=D4E5F6", decode(qr));

        profile.findViewById(R.id.nickNameLl).performClick();
        // The nickname row opens an input popup; answer types into its first EditText and taps the
        // confirm button.
        answer(profile, "面食达人");
        assertTrue(AppRun.idleUntil(() -> "面食达人".equals(text(profile, R.id.personal_nickName))));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.genderLl).performClick();
        // Gender is picked by the option's visible text in the popup.
        click(popup(profile), "男");
        assertTrue(AppRun.idleUntil(() -> "男".equals(text(profile, R.id.personal_gender))));
        profile.findViewById(R.id.introductionLl).performClick();
        answer(profile, "爱吃刀削面");
        assertTrue(AppRun.idleUntil(() -> "爱吃刀削面".equals(text(profile, R.id.personal_introduction))));
        assertEquals("面食达人", user.get("nickname").getAsString());
        // The chosen gender is stored as the code "1", not as the label shown on screen.
        assertEquals("1", user.get("gender").getAsString());
        assertEquals("爱吃刀削面", user.get("personalizedSignature").getAsString());

        profile.findViewById(R.id.personal_rounded).performClick();
        // With an icon present, tapping the avatar opens the full-size image viewer.
        assertTrue(popup(profile) instanceof ImageViewerPopupView);
    }

    @Test
    public void aNewAvatarIsUploadedSavedAndLoadedFromTheStandIn() throws Exception {
        JsonObject user = AppRun.signIn("13800000001");
        Activity profile = profile();
        profile.findViewById(R.id.personal_rounded).performClick(); // no avatar yet: no viewer
        assertNull(popup(profile));

        // The avatar row shows a bottom sheet as a PopupWindow, so it is found through the
        // application shadow rather than the decor view.
        profile.findViewById(R.id.roundedLl).performClick();
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        // The gallery button starts the picker for a result; the request code must be
        // CHOOSE_REQUEST for the activity to accept the reply.
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        // The picked file is fed back in the result intent the picker library itself builds, so
        // the activity parses it as it would a real pick.
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(picture("me.png")))));

        // Upload and save happen asynchronously: first wait for the server-side icon to name the
        // uploaded file, then for the app to fetch that file back.
        assertTrue(AppRun.idleUntil(() -> user.get("icon").getAsString().endsWith("/files/1-me.png")));
        assertTrue(AppRun.idleUntil(() -> server.requests.contains("/files/1-me.png")));
        profile.findViewById(R.id.personal_rounded).performClick();
        assertTrue(popup(profile) instanceof ImageViewerPopupView);
    }

    @Test
    public void verificationNeedsBothPhotosAndThenShowsAsUnderReview() throws Exception {
        AppRun.signIn("13800000001");
        MainActivity main = personalTab();
        // For this member the live row is shown, unlike the member in the first test, and its
        // first tap asks for verification.
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.personal_fragment_live).getVisibility() == View.VISIBLE));
        main.findViewById(R.id.personal_fragment_live).performClick();
        click(popup(main), "确定");
        // Confirming the dialog starts CertificationActivity, which follow turns into a running
        // activity.
        Activity verify = AppRun.follow(main);
        assertTrue(verify instanceof CertificationActivity);

        verify.findViewById(R.id.iv1).performClick();
        // The photo is delivered through the picker's static result listener instead of an
        // activity result, as the verification screen uses that path.
        PictureSelectionConfig.listener.onResult(List.of(picture("front.png")));
        verify.findViewById(R.id.submitBtn).performClick();
        // With only the front photo, submit stops at a toast and no confirm popup appears.
        assertEquals("请选择身份证照片", ShadowToast.getTextOfLatestToast());
        assertNull(popup(verify));

        Thread.sleep(850); // the picker ignores a second open within 800 ms
        verify.findViewById(R.id.iv2).performClick();
        PictureSelectionConfig.listener.onResult(List.of(picture("back.png")));
        verify.findViewById(R.id.submitBtn).performClick();
        // With both photos, submit asks for confirmation; accepting it finishes the screen with
        // RESULT_OK and sets the certification flag in prefs.
        click(popup(verify), "确定");
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(prefs().getBoolean("certification", false));

        // A freshly opened profile reads that flag and shows the under-review label.
        assertEquals("实名认证审核中", text(profile(), R.id.certificationTv));
        // After verification the live row skips the dialog and opens the live screen directly.
        open(main, R.id.personal_fragment_live, LiveBroadcastActivity.class);
    }

    @Test
    public void balanceShowsTheTotalAndPagesTheLedger() throws Exception {
        JsonObject user = AppRun.signIn("13800000001");
        for (int i = 0; i < 10; i++) {
            // Ten income rows with createDate values one millisecond apart, each older than the
            // seeded rows, so they sort after them and fill past the first page.
            server.store.insert("balanceRecords", ledgerRow(user, "1", "分享返利", "1.00", 1700000000000L - i));
        }
        MainActivity main = personalTab();
        BalanceActivity balance = (BalanceActivity) AppRun.start(open(main, R.id.personal_fragment_money, BalanceActivity.class));
        RecyclerView list = balance.findViewById(R.id.balance_recycle);
        // The first page holds ten rows out of the thirteen in the store: ten inserted plus three
        // seeded.
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        assertTrue(AppRun.idleUntil(() -> "500.00".equals(text(balance, R.id.balance_money))));
        List<String> first = rows(list);
        // Each ledger row reads type label, signed amount, time, note; the seeded spending row
        // comes first because its createDate is the latest.
        assertEquals(List.of("消费", "-50.00", DateUtils.timeStampToStr(1717999200000L), "订单支付"), first.subList(0, 4));
        assertEquals(List.of("分享返利", "+250.00"), first.subList(4, 6));

        ((SmartRefreshLayout) balance.findViewById(R.id.balance_smart_refresh)).autoLoadMore();
        assertTrue(AppRun.idleUntil(() -> {
            // Each poll lets 50 ms of scheduler time pass so the layout's delayed load can run;
            // the three remaining rows bring the count from 10 to 13.
            AppRun.pass(Duration.ofMillis(50));
            return list.getAdapter().getItemCount() == 13;
        }));
    }

    @Test
    public void withdrawalChecksTheFormAndLowersTheBalance() throws Exception {
        JsonObject user = AppRun.signIn("13800000001");
        user.addProperty("payPassword", "246810"); // as PayPwdActivity leaves it
        Activity withdraw = withdrawals();
        // The balance label and the all button both reflect the seeded 500.00.
        assertTrue(AppRun.idleUntil(() -> "当前余额 500.00 元".equals(text(withdraw, R.id.withdrawals_balance))));
        withdraw.findViewById(R.id.withdrawals_all_btn).performClick();
        assertEquals("500.00", text(withdraw, R.id.withdrawals_balance_edit));

        // The checks run in order: name, then account, then amount, and each failure stops at a
        // toast.
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        assertEquals("支付宝姓名不可以为空！", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.withdrawals_alipay_name, "王小二");
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        assertEquals("支付宝账号不可以为空！", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.withdrawals_alipay_number, "wang@example.com");
        type(withdraw, R.id.withdrawals_balance_edit, ".");
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        // A lone "." and "0" are both refused as amounts, and no password popup opens for them.
        assertEquals("请输入正确的提现金额！", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.withdrawals_balance_edit, "0");
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        assertEquals("请输入正确的提现金额！", ShadowToast.getTextOfLatestToast());
        assertNull(popup(withdraw));

        type(withdraw, R.id.withdrawals_balance_edit, "120");
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        ((EditText) popup(withdraw).findViewById(R.id.dialog_pay_psw_code)).setText("246810");
        assertTrue(AppRun.idleUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast())));
        // 500.00 - 120 = 380.00 on the server-side balance.
        assertEquals("380.00", user.get("balance").getAsString());
        JsonObject done = server.store.table("withdrawals").get(0).getAsJsonObject();
        // The amount typed as "120" is stored with two decimals as "120.00".
        assertEquals("王小二|wang@example.com|120.00", done.get("accountName").getAsString() + "|"
                + done.get("cardNumber").getAsString() + "|" + done.get("money").getAsString());
        // Exactly one ledger row is written for the withdrawal.
        assertEquals(1, server.store.rows("balanceRecords", row -> "提现".equals(row.get("note").getAsString())).size());
    }

    @Test
    public void withdrawalAboveTheBalanceOrWithAWrongPasswordIsRefused() throws Exception {
        JsonObject user = AppRun.signIn("13800000001");
        user.addProperty("payPassword", "246810");
        Activity withdraw = withdrawals();
        type(withdraw, R.id.withdrawals_alipay_name, "王小二");
        type(withdraw, R.id.withdrawals_alipay_number, "wang@example.com");
        type(withdraw, R.id.withdrawals_balance_edit, "100");
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        ((EditText) popup(withdraw).findViewById(R.id.dialog_pay_psw_code)).setText("111111");
        assertTrue(AppRun.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));

        // 500.01 is one cent above the 500.00 balance; the form lets it through to the password
        // step, and the refusal comes back from the server.
        type(withdraw, R.id.withdrawals_balance_edit, "500.01");
        withdraw.findViewById(R.id.withdrawals_commit).performClick();
        ((EditText) popup(withdraw).findViewById(R.id.dialog_pay_psw_code)).setText("246810");
        assertTrue(AppRun.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("500.00", user.get("balance").getAsString());
        // Neither refused attempt changed the balance or wrote a withdrawal row.
        assertEquals(0, server.store.table("withdrawals").size());
    }

    // ---- helpers ----

    static MainActivity personalTab() throws Exception {
        // AppRun.startMain brings up MainActivity for the current sign-in state; the tab is
        // switched by tapping its nav item.
        MainActivity main = AppRun.startMain();
        main.findViewById(R.id.nav_user_menu_item).performClick();
        // Settling lets the fragment attach and run its first load before callers look up its
        // views.
        AppRun.settle();
        return main;
    }

    /** The profile screen as the header opens it, once the header has the member. */
    static Activity profile() throws Exception {
        MainActivity main = personalTab();
        // The return value is ignored, so a timeout still goes on to open the profile with
        // whatever header data is there.
        AppRun.idleUntil(() -> !text(main, R.id.personal_nike_name).isEmpty());
        return AppRun.start(open(main, R.id.personal_info_linear, PersonalActivity.class));
    }

    private Activity withdrawals() throws Exception {
        // Balance is opened the way the tab opens it, and the withdrawal screen is then reached
        // from its button.
        Activity balance = AppRun.start(open(personalTab(), R.id.personal_fragment_money, BalanceActivity.class));
        balance.findViewById(R.id.balance_withdrawal_btn).performClick();
        return AppRun.follow(balance);
    }

    /** Taps a view and gives the intent it started, checking its screen. */
    static Intent open(Activity from, int id, Class<?> screen) {
        from.findViewById(id).performClick();
        // getNextStartedActivity takes the oldest unread intent off the shadow's queue, so each
        // tap is checked against its own intent; null means the tap started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // A null screen skips the class check, for taps that start something other than an app
        // screen.
        if (screen != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The popup on top of the screen (the XPopup stand-in adds its popups to the decor view). */
    static BasePopupView popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the topmost decor child is checked; null when it is not a popup, which lets tests
        // assert that nothing opened.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof BasePopupView ? (BasePopupView) last : null;
    }

    /** Types into the input dialog and confirms it. */
    static void answer(Activity activity, String text) {
        BasePopupView popup = popup(activity);
        ((EditText) find(popup, EditText.class, null)).setText(text);
        click(popup, "确定");
    }

    static void click(View root, String text) {
        // Buttons are TextViews, so this also matches a button by its label.
        View view = find(root, TextView.class, text);
        assertNotNull(text, view);
        view.performClick();
    }

    static View find(View root, Class<?> type, String text) {
        // With a null text any instance of the type matches; with a text the view is cast to
        // TextView, so type must then be a TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first, children in index order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of a list's rows, laid out on a tall screen so that every row is bound. */
    static List<String> rows(RecyclerView list) {
        // An exact 720 by 20000 pixel size is tall enough that the RecyclerView binds every
        // adapter item, not just the ones on a normal screen, and views for later positions exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped, so GONE labels such as an unset default tag leave no entry.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped so row lists stay aligned with what a user reads.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static JsonObject ledgerRow(JsonObject user, String type, String note, String price, long date) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", user.get("id").getAsString());
        row.addProperty("type", type);
        row.addProperty("note", note);
        row.addProperty("price", price);
        // createDate is epoch milliseconds; rows are listed by it, newest first.
        row.addProperty("createDate", date);
        row.addProperty("remarks", "");
        return row;
    }

    /** A picked picture: a PNG file as the picker hands it over. */
    static LocalMedia picture(String name) throws Exception {
        // Placed in the app's cache directory; REPLACE_EXISTING lets tests reuse the same name
        // within one run.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Every picture has the same PNG content, read from a resource next to ShopServer's class.
        Files.copy(ShopServer.class.getResourceAsStream("files/red.png"), file.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The picker result carries path, real path and MIME type, and the app reads these to
        // upload the image.
        media.setMimeType("image/png");
        return media;
    }

    static SharedPreferences prefs() {
        // The same prefs file the app writes, so flags it saves, such as certification, can be
        // read here.
        return RuntimeEnvironment.getApplication().getSharedPreferences("db_info", Context.MODE_PRIVATE);
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels come out as ARGB ints in row order, the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The reader throws when no QR code is found, which fails the test with that exception.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
