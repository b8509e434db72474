/*
 * Walks the launch chain: each activity reached gets two seconds of app time and a settle, then
 * AppRun.follow starts whatever it launched last, until an activity starts nothing more. The last
 * activity reached is the one reported, with its visible texts and a saved picture.
 */
package com.privaren.dbnc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The app's start in its host: the shop-server stand-in, MyApplication from the manifest, then the
 * launcher activity the manifest names and whatever it goes on to. Prints the texts of the screen
 * reached and saves its picture under target/screens/. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRun.startServer();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The launcher intent comes from the manifest, so the walk begins wherever the app really
        // starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        try {
            // screen always holds the last activity that started, and follow(screen) returns null
            // once that activity launched nothing.
            for (Activity next = AppRun.start(launch); next != null; next = AppRun.follow(screen)) {
                screen = next;
                AppRun.pass(Duration.ofSeconds(2));
                AppRun.settle();
            }
        } catch (ClassNotFoundException e) {
            System.out.println("Not in the build yet: " + e.getMessage());
        }
        if (screen != null) {
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + AppRun.texts(screen));
            System.out.println("Picture: " + AppRun.screenshot(screen, "start"));
        }
    }
}
