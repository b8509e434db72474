/*
 * Keeps a process-wide list of live activities behind a lazily built singleton. addActivity
 * appends, topActivity reads the end of the list, and the finish methods remove and finish. The
 * class-based finishers loop over a copy because finishActivity removes from the list during the
 * loop, which would otherwise throw ConcurrentModificationException.
 */
package com.example.base.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, oldest first. BaseActivity adds each one in onCreate and removes it in
 * onDestroy. Use it from the main thread only.
 */
public class XActivityStack {

    /**
     * A plain ArrayList without locking, hence the main-thread rule; it holds strong references,
     * so an activity stays in memory until it is removed.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private XActivityStack() {

    }

    private static class XActivityStackHolder {
        private static final XActivityStack INSTANCE = new XActivityStack();
    }

    public static XActivityStack getInstance() {
        return XActivityStackHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry in its original place.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * The activity added last, or null when there is none.
     */
    public Activity topActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * Removes activity and finishes it unless it is already finishing or destroyed. A destroyed
     * one is skipped because after a configuration change its replacement shares its token, and
     * finishing the old one would close the new one.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // The activity is removed even when it is not finished here, so one that is already
        // finishing or destroyed also leaves the list.
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity of exactly this class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class equality ignores subclasses, so finishing a base class leaves its
            // subclasses open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * Finishes every activity not of exactly this class. An activity just started is not in the
     * stack until its onCreate runs, so it stays open.
     */
    public void finishOthersActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
