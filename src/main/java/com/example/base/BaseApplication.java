/*
 * Application subclass that keeps a static reference to itself for code without a Context. When
 * running in the app's main process, it also starts Bugly and installs the Glide image loader and
 * the OkHttp loader into the IHelper and HttpHelper facades. It finds the main process by matching
 * the package name against the name of the running process whose pid equals this one's.
 */
package com.example.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.example.base.helper.HttpHelper;
import com.example.base.helper.IHelper;
import com.example.base.helper.loader.GlideImage;
import com.example.base.helper.loader.OkHttpLoader;
import com.tencent.bugly.Bugly;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set only in onCreate, so getContext returns null until the application has been created.
        context = this;
        if (isMainProcess()) {
            // Other processes skip this, so in them IHelper and HttpHelper keep no loader.
            appInit();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * app init
     */
    protected void appInit() {
        Bugly.init(getContext(), BaseConfig.BUGLY_APP_ID, true);
        IHelper.init(new GlideImage());
        HttpHelper.init(new OkHttpLoader());
    }


    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService
                (Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        // Stays empty when no running process has this pid, so isMainProcess then returns false
        // and appInit is skipped.
        return processName;
    }

    /**
     * whether this is the main process
     * @return boolean value
     */
    public boolean isMainProcess() {
        return (getApplicationContext().getPackageName().equals(getCurrentProcessName()));
    }
}
