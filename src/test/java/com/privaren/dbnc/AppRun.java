package com.privaren.dbnc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.base.BaseConfig;
import com.google.gson.JsonObject;
import com.privaren.dbnc.ui.MainActivity;
import com.privaren.dbnc.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/** Runs the app in its host: the shop-server stand-in behind the proxy properties, the main looper idled. */
public class AppRun {
    public static ShopServer server;

    /** A fresh stand-in for each test; every http:// and https:// URL of the app reaches it through the proxy. */
    public static ShopServer startServer() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ShopServer();
        BaseConfig.LOGIN_STATUS = false;
        BaseConfig.TOKEN_PARAMS = "";
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        // The host's MediaPlayer plays any source as a ten-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        return server;
    }

    /** Signs a seed user in as LoginActivity leaves it: token and phone in prefs, BaseConfig set. */
    public static JsonObject signIn(String phone) {
        JsonObject user = server.store.find("users", "phone", phone);
        String token = server.store.login(user);
        RuntimeEnvironment.getApplication().getSharedPreferences("db_info", Context.MODE_PRIVATE).edit()
                .putString("db_token", token).putString("db_phone", phone).putBoolean("db_accept_service", true).commit();
        BaseConfig.TOKEN_PARAMS = "Bearer " + token;
        BaseConfig.LOGIN_STATUS = true;
        return user;
    }

    /** The app from its launcher activity to MainActivity, with privacy consent already given. */
    public static MainActivity startMain() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("db_info", Context.MODE_PRIVATE).edit()
                .putBoolean("db_accept_service", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(Duration.ofSeconds(1));
        MainActivity main = (MainActivity) follow(splash);
        settle();
        return main;
    }

    /** Idles the main looper, letting replies arrive, until the condition holds or 10 s pass. */
    public static boolean idleUntil(BooleanSupplier done) {
        return idleUntil(done, 10_000);
    }

    /** Idles the main looper for a while so that replies to the requests made arrive. */
    public static void settle() {
        idleUntil(() -> false, 1_500);
    }

    private static boolean idleUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets app time pass on the main looper (timers, delayed posts). */
    public static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Starts the activity the given one started last, as the system would; null when there is none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the visible TextViews on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
