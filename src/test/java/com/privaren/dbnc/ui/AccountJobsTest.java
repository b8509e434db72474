/*
 * Tests sign-in and account screens by clicking through the app's own activities against a
 * ShopServer. State is checked in three places: the server's store, outbox and request log; the
 * "db_info" shared preferences; and the static BaseConfig.LOGIN_STATUS and TOKEN_PARAMS. Helpers
 * follow a user's path: openLogin, openRegister and openSetUp reach screens from MainActivity's
 * personal tab, and AppRun.follow takes the activity the last tap started. Submitting helpers
 * reset ShadowToast first and idle until the screen finishes or a toast appears, so the latest
 * toast belongs to that submission.
 */
package com.privaren.dbnc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.example.base.BaseConfig;
import com.google.gson.JsonObject;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.personal.AboutActivity;
import com.privaren.dbnc.personal.PayPwdActivity;
import com.privaren.dbnc.personal.PersonalFragment;
import com.privaren.dbnc.personal.PrivacyPolicyActivity;
import com.privaren.dbnc.personal.RemoveAccountActivity;
import com.privaren.dbnc.personal.SetUpActivity;
import com.privaren.dbnc.video.tiktok.cache.ProxyVideoCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import shopstub.ShopServer;

/** Sign-in and account jobs, driven through the app's own screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * An account the server already has: tests find it as user "1" with password "123456".
     */
    private static final String PHONE = "13800000001";
    private ShopServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // The preferences the app saves db_token and db_phone in. The tests read and edit them
        // directly.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("db_info", Context.MODE_PRIVATE);
    }

    @Test
    public void passwordLoginFromALoginGateSavesTheToken() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, PHONE, "123456");
        assertTrue(login.isFinishing());
        // The empty default means a missing token reads as "".
        String token = prefs.getString("db_token", "");
        // userByToken maps the saved token back to the account, which must be user "1".
        assertEquals("1", server.store.userByToken(token).get("id").getAsString());
        assertEquals(PHONE, prefs.getString("db_phone", ""));
        assertTrue(BaseConfig.LOGIN_STATUS);
        // TOKEN_PARAMS carries the token with a "Bearer " prefix.
        assertEquals("Bearer " + token, BaseConfig.TOKEN_PARAMS);
    }

    @Test
    public void loginRefusesShortPhoneUntickedBoxAndWrongPassword() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.login_name_edit, PHONE);
        type(login, R.id.login_code_psw_edit, "123456");
        // The phone and password are valid but the privacy box is unticked, so that refusal comes
        // first.
        click(login, R.id.login_info_commit);
        assertEquals("请勾选隐私政策！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.rb_button)).setChecked(true);
        // Seven digits fail the phone format check.
        type(login, R.id.login_name_edit, "1380000");
        click(login, R.id.login_info_commit);
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the device: no login request reaches the server.
        assertFalse(server.requests.contains("/api/adb/login/login"));

        // A wrong password and an unknown phone get the same message.
        for (String[] wrong : new String[][]{{PHONE, "654321"}, {"13899999999", "123456"}}) {
            logIn(login, wrong[0], wrong[1]);
            assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getString("db_token", ""));
        assertFalse(BaseConfig.LOGIN_STATUS);
    }

    @Test
    public void codeLoginRefusesWrongAndStaleCodes() throws Exception {
        LoginActivity login = openLogin();
        EditText secret = login.findViewById(R.id.login_code_psw_edit);
        // The switch toggles between password and code mode. Two taps return to password mode with
        // the password input type restored, and a third enters code mode.
        click(login, R.id.login_switch_code_psw);
        click(login, R.id.login_switch_code_psw);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, secret.getInputType());
        click(login, R.id.login_switch_code_psw);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_btn).getVisibility());

        type(login, R.id.login_name_edit, PHONE);
        String code = requestCode(login, R.id.login_code_btn, PHONE);
        // The code button shows a countdown of digits after sending.
        assertTrue(text(login, R.id.login_code_btn).matches("\\d+"));
        // Picks a code that is surely wrong: 111111 if the real code happens to be 000000,
        // otherwise 000000.
        logIn(login, PHONE, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Setting expires to 0 in the stored record makes the code stale, so the server answers
        // with the expiry message.
        server.store.find("smsCodes", "phone", PHONE).addProperty("expires", 0L);
        logIn(login, PHONE, code);
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // A fresh code for the same phone logs in.
        logIn(login, PHONE, requestCode(login, R.id.login_code_btn, PHONE));
        assertTrue(login.isFinishing());
        assertEquals("1", server.store.userByToken(prefs.getString("db_token", "")).get("id").getAsString());
    }

    @Test
    public void registeredAccountCanLogIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.login_register_btn);
        RegisterActivity register = (RegisterActivity) AppRun.follow(login);
        // The last argument is the invite code. The checks below show it resolves to user "1" as
        // inviter.
        register(register, "13900000009", "abc123", "abc123", "a1b2c3");
        assertTrue(register.isFinishing());
        assertEquals("账号注册成功，请重新登录账号！", ShadowToast.getTextOfLatestToast());
        JsonObject account = server.store.find("users", "phone", "13900000009");
        assertEquals("1", account.get("inviterId").getAsString());
        // The join date 我的会员 shows for the inviter's new member.
        assertNotNull(server.store.find("joinDates", "userId", account.get("id").getAsString()));

        logIn(login, "13900000009", "abc123");
        assertTrue(login.isFinishing());
        assertEquals("13900000009", server.store.userByToken(prefs.getString("db_token", "")).get("phone").getAsString());
    }

    @Test
    public void registerRefusesBadInputAndARegisteredPhone() throws Exception {
        RegisterActivity register = openRegister();
        // Mismatched passwords are refused first.
        register(register, "13900000009", "abc123", "abc124", "");
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        // Five characters are below the six-character minimum.
        register(register, "13900000009", "abc12", "abc12", "");
        assertEquals("密码不可少于6位！", ShadowToast.getTextOfLatestToast());
        // The form is filled by hand here because register always fills in a code.
        type(register, R.id.register_code_edit, "");
        type(register, R.id.register_second_psw_edit, "abc123");
        type(register, R.id.register_psw_edit, "abc123");
        click(register, R.id.register_info_commit);
        assertEquals("验证码不可以为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests.contains("/api/adb/login/register"));

        // An already registered phone is refused, and the existing password stays unchanged.
        register(register, PHONE, "abc123", "abc123", "");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertEquals("123456", server.store.find("users", "phone", PHONE).get("password").getAsString());
    }

    @Test
    public void aLaterStartUsesTheSavedTokenAndAnUnknownOneLogsOut() throws Exception {
        // The first start picks up the login that AppRun.signIn left for PHONE.
        AppRun.signIn(PHONE);
        PersonalFragment tab = personalTab(AppRun.startMain());
        assertTrue(BaseConfig.LOGIN_STATUS);
        assertEquals("小店主", text(tab.requireView(), R.id.personal_nike_name));

        // commit writes synchronously, so the next startMain reads the unknown token.
        prefs.edit().putString("db_token", "unknown-token").commit();
        tab = personalTab(AppRun.startMain());
        // The unknown token logs the app out: the nickname falls back to the login prompt and
        // TOKEN_PARAMS is emptied.
        assertEquals("点击登录/注册", text(tab.requireView(), R.id.personal_nike_name));
        assertFalse(BaseConfig.LOGIN_STATUS);
        assertEquals("", BaseConfig.TOKEN_PARAMS);
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        AppRun.signIn(PHONE);
        MainActivity main = AppRun.startMain();
        SetUpActivity setUp = openSetUp(main);
        click(setUp, R.id.set_up_quit);
        assertTrue(setUp.isFinishing());
        // With a null default, a removed key would fail this check, so logout must set the token
        // to "".
        assertEquals("", prefs.getString("db_token", null));
        assertFalse(BaseConfig.LOGIN_STATUS);
        // The settings gate now asks for a login.
        settings(personalTab(main));
        assertTrue(AppRun.follow(main) instanceof LoginActivity);
    }

    @Test
    public void revokingConsentClearsThePrefsClosesMainAndAsksAgain() throws Exception {
        AppRun.signIn(PHONE);
        MainActivity main = AppRun.startMain();
        SetUpActivity setUp = openSetUp(main);
        click(setUp, R.id.revocationTv);
        clickText(setUp, "确定");
        assertTrue(setUp.isFinishing());
        // Revoking consent empties every key in "db_info", not just the login ones.
        assertTrue(prefs.getAll().isEmpty());
        // SetUpActivity was started for a result. Passing its result back is what makes
        // MainActivity finish.
        returnResult(setUp, main);
        assertTrue(main.isFinishing());

        // A new start from the splash screen reaches MainActivity after a second, signed out and
        // showing the consent view with ok_tv.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.pass(Duration.ofSeconds(1));
        MainActivity again = (MainActivity) AppRun.follow(splash);
        assertFalse(BaseConfig.LOGIN_STATUS);
        assertNotNull(again.findViewById(R.id.ok_tv));
    }

    @Test
    public void clearingTheVideoCacheDeletesItsFiles() throws Exception {
        AppRun.signIn(PHONE);
        // The file sits where ProxyVideoCacheManager puts this URL's cache, and its directory is
        // created first.
        File cache = ProxyVideoCacheManager.getCacheFile(RuntimeEnvironment.getApplication(), "http://v.example/clip1.mp4");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), new byte[]{1, 2, 3});
        SetUpActivity setUp = openSetUp(AppRun.startMain());
        click(setUp, R.id.remove_cache);
        // The whole cache directory is removed, not just the file.
        assertFalse(cache.getParentFile().exists());
        assertEquals("缓存清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPasswordNeedsTheSmsCodeAndTwoEqualEntries() throws Exception {
        AppRun.signIn(PHONE);
        SetUpActivity setUp = openSetUp(AppRun.startMain());
        click(setUp, R.id.payPwdTv);
        PayPwdActivity pay = (PayPwdActivity) AppRun.follow(setUp);
        // Opening the pay password screen sends a code without a tap.
        assertTrue(AppRun.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        String code = last(server.outbox.get(PHONE));
        // Next stays disabled until a code is typed.
        assertFalse(pay.findViewById(R.id.nextTv).isEnabled());

        type(pay, R.id.codeTv, code.equals("000000") ? "111111" : "000000");
        assertTrue(pay.findViewById(R.id.nextTv).isEnabled());
        click(pay, R.id.nextTv);
        awaitToast();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the new password section hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.setPayPwdLl).getVisibility());
        type(pay, R.id.codeTv, code);
        click(pay, R.id.nextTv);
        AppRun.idleUntil(() -> pay.findViewById(R.id.setPayPwdLl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.setPayPwdLl).getVisibility());
        // In the password step the same button reads 确定.
        assertEquals("确定", text(pay, R.id.nextTv));

        type(pay, R.id.newPwdEt, "246810");
        type(pay, R.id.newPwd2Et, "246811");
        click(pay, R.id.nextTv);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Unequal entries are refused on the device, so no member edit request is sent.
        assertFalse(server.requests.contains("/api/adb/personal/editMember"));
        type(pay, R.id.newPwd2Et, "246810");
        click(pay, R.id.nextTv);
        assertTrue(AppRun.idleUntil(pay::isFinishing));
        assertEquals("设置支付密码成功", ShadowToast.getTextOfLatestToast());
        // The new pay password ends up on the server's account.
        assertEquals("246810", server.store.find("users", "phone", PHONE).get("payPassword").getAsString());
    }

    @Test
    public void deletingTheAccountAsksFirstRemovesItAndFreesThePhone() throws Exception {
        server.stop(); // the account's details can't be had, so the balance stays unknown: it asks as well
        // Started directly with the server stopped. The delete tap still asks first, and 取消
        // dismisses the dialog.
        RemoveAccountActivity offline = (RemoveAccountActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), RemoveAccountActivity.class));
        AppRun.settle();
        click(offline, R.id.removeAccountTv);
        clickText(offline, "取消");
        // A new server is started before signing in, because the old one was stopped.
        server = AppRun.startServer();
        AppRun.signIn(PHONE);
        SetUpActivity setUp = openSetUp(AppRun.startMain());
        click(setUp, R.id.removeAccountTv);
        RemoveAccountActivity remove = (RemoveAccountActivity) AppRun.follow(setUp);
        assertTrue(AppRun.idleUntil(() -> !text(remove, R.id.accountTv).isEmpty()));
        assertEquals("当前帐号：" + PHONE, text(remove, R.id.accountTv));
        // The balance text comes from the account details the screen loads.
        assertEquals("您还有500.0元余额", text(remove, R.id.balanceTv));
        assertTrue(text(remove, R.id.contentTv).contains("注销须知"));

        click(remove, R.id.removeAccountTv);
        // The first tap only asks, so the account still exists.
        assertNotNull(server.store.find("users", "phone", PHONE));
        clickText(remove, "确定");
        assertTrue(AppRun.idleUntil(remove::isFinishing));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store.find("users", "phone", PHONE));
        assertEquals("", prefs.getString("db_token", null));
        assertFalse(BaseConfig.LOGIN_STATUS);
        // Passing the result back finishes SetUpActivity as well.
        returnResult(remove, setUp);
        assertTrue(setUp.isFinishing());

        RegisterActivity register = openRegister();
        // The freed phone can be registered again.
        register(register, PHONE, "abc123", "abc123", "");
        assertTrue(register.isFinishing());
        assertNotNull(server.store.find("users", "phone", PHONE));
    }

    @Test
    public void aboutAndPrivacyPoliciesShowTheServersHtml() throws Exception {
        MainActivity main = AppRun.startMain();
        PersonalFragment tab = personalTab(main);
        tab.requireView().findViewById(R.id.personal_fragment_about).performClick();
        assertTrue(html(AppRun.follow(main), R.id.about_web_view).contains("关于我们"));
        tab.requireView().findViewById(R.id.personal_fragment_agreement).performClick();
        Activity policy = AppRun.follow(main);
        assertEquals("隐私政策", text(policy, R.id.app_title));
        assertTrue(html(policy, R.id.privacy_policy_web_view).contains("不会向第三方提供"));

        // The IS_LIVE extra switches the same activity to the live policy title and text.
        Intent live = new Intent(main, PrivacyPolicyActivity.class).putExtra(PrivacyPolicyActivity.IS_LIVE, true);
        Activity livePolicy = AppRun.start(live);
        assertEquals("直播隐私政策", text(livePolicy, R.id.app_title));
        assertTrue(html(livePolicy, R.id.privacy_policy_web_view).contains("摄像头"));
    }

    // ---- helpers: the ways a person reaches and works these screens

    /** The login screen as the personal tab's login gate opens it. */
    private LoginActivity openLogin() throws Exception {
        MainActivity main = AppRun.startMain();
        // Tapping the info area while signed out opens the login screen.
        personalTab(main).requireView().findViewById(R.id.personal_info_linear).performClick();
        return (LoginActivity) AppRun.follow(main);
    }

    private RegisterActivity openRegister() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.login_register_btn);
        return (RegisterActivity) AppRun.follow(login);
    }

    /** The personal tab's settings menu, signed in. */
    private static SetUpActivity openSetUp(MainActivity main) throws Exception {
        settings(personalTab(main));
        return (SetUpActivity) AppRun.follow(main);
    }

    private static void settings(PersonalFragment tab) {
        Toolbar bar = tab.requireView().findViewById(R.id.app_toolbar);
        // Runs the menu item as a tap would, without the toolbar being laid out.
        bar.getMenu().performIdentifierAction(R.id.personal_set, 0);
    }

    private static PersonalFragment personalTab(MainActivity main) {
        main.findViewById(R.id.nav_user_menu_item).performClick();
        // Lets the tab switch finish before its fragment is looked up.
        AppRun.settle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonalFragment) {
                return (PersonalFragment) fragment;
            }
        }
        throw new AssertionError("no personal tab");
    }

    /** Fills phone and password (or code, in code mode), ticks the privacy box and submits. */
    private static void logIn(LoginActivity login, String phone, String secret) {
        type(login, R.id.login_name_edit, phone);
        type(login, R.id.login_code_psw_edit, secret);
        ((CheckBox) login.findViewById(R.id.rb_button)).setChecked(true);
        // Reset so that the wait below sees only this submission's toast.
        ShadowToast.reset();
        login.findViewById(R.id.login_info_commit).performClick();
        // Returns on either outcome. The caller tells them apart with isFinishing or the toast
        // text.
        AppRun.idleUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    /** Asks for a code on the register screen, then fills the form and submits. */
    private String register(RegisterActivity register, String phone, String password, String again, String invite) {
        type(register, R.id.register_name_edit, phone);
        // The code is requested after the phone is typed, and requestCode reads that phone's
        // outbox.
        String code = requestCode(register, R.id.register_code_btn, phone);
        type(register, R.id.register_code_edit, code);
        type(register, R.id.register_psw_edit, password);
        type(register, R.id.register_second_psw_edit, again);
        type(register, R.id.register_invite_code_edit, invite);
        ShadowToast.reset();
        register.findViewById(R.id.register_info_commit).performClick();
        AppRun.idleUntil(() -> register.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return code;
    }

    /** Taps a get-code button and gives the code the stand-in put in its outbox. */
    private String requestCode(Activity screen, int button, String phone) {
        // getOrDefault covers a phone that has no codes yet.
        int sent = server.outbox.getOrDefault(phone, List.of()).size();
        click(screen, button);
        assertTrue(AppRun.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one new code must have been sent.
        assertEquals(sent + 1, server.outbox.get(phone).size());
        return last(server.outbox.get(phone));
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnResult(Activity finished, Activity opener) {
        // Takes the opener's next start-for-result intent. The opener must have started one, or
        // the lookup fails.
        Intent started = shadowOf(opener).getNextStartedActivityForResult().intent;
        // Delivers the finished screen's result code with no data.
        shadowOf(opener).receiveResult(started, shadowOf(finished).getResultCode(), null);
    }

    /** Taps a view; replies to any request it makes are awaited by the caller. */
    private static void click(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // Runs work posted to the main looper by the tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast() {
        assertTrue(AppRun.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
    }

    private static void clickText(Activity screen, String label) {
        View view = find(screen.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        // contentEquals compares the text as a CharSequence, and isShown skips views that are
        // hidden.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched last to first, so a later-added view such as a dialog button
            // wins over an earlier one with the same label.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The HTML a WebView of the screen was given, once the reply has arrived. */
    private static String html(Activity screen, int id) {
        WebView web = screen.findViewById(id);
        // The WebView is filled from a server reply, so the test waits until data has been loaded.
        AppRun.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String last(List<String> codes) {
        // The newest code. An empty list throws.
        return codes.get(codes.size() - 1);
    }
}
