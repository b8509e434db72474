// Stand-in for the Aliyun push SDK (not served by the registry): an in-process push channel. It
// registers the device, keeps its account and tags, and deliver() hands a message sent to a tag to
// the registered MessageReceiver. Every answer and message arrives on the main thread.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class CloudPushService {
    /** Tag target meaning "this device", the only one the stand-in keeps tags for. */
    public static final int DEVICE_TARGET = 1;

    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> tags = new LinkedHashSet<>();
    private String deviceId;
    private String account;
    private MessageReceiver receiver;

    public CloudPushService(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void register(Context context, CommonCallback callback) {
        if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
        succeed(callback, deviceId);
    }

    public synchronized void bindAccount(String account, CommonCallback callback) {
        if (!checkRegistered(callback)) return;
        if (account == null || account.isEmpty()) {
            fail(callback, "INVALID_ARGUMENT", "account is empty");
            return;
        }
        this.account = account;
        succeed(callback, account);
    }

    public synchronized void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (!checkTagCall(target, tags, callback)) return;
        this.tags.addAll(Arrays.asList(tags));
        succeed(callback, String.join(",", tags));
    }

    public synchronized void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        if (!checkTagCall(target, tags, callback)) return;
        this.tags.removeAll(Arrays.asList(tags));
        succeed(callback, String.join(",", tags));
    }

    /** Answers the device's tags joined with ",", or "" when it has none. */
    public synchronized void listTags(int target, CommonCallback callback) {
        if (!checkRegistered(callback)) return;
        if (target != DEVICE_TARGET) {
            fail(callback, "UNSUPPORTED_TARGET", "only device tags are kept");
            return;
        }
        succeed(callback, String.join(",", tags));
    }

    public synchronized void setMessageReceiver(MessageReceiver receiver) {
        this.receiver = receiver;
    }

    /**
     * Sends a message to every device bound to tag, as the push server would. Returns whether this
     * device takes it (registered, bound to the tag, with a receiver set).
     */
    public synchronized boolean deliver(String tag, String title, String content) {
        MessageReceiver target = receiver;
        if (deviceId == null || target == null || !tags.contains(tag)) return false;
        CPushMessage message = new CPushMessage(title, content);
        main.post(() -> target.onMessage(appContext, message));
        return true;
    }

    private boolean checkTagCall(int target, String[] tags, CommonCallback callback) {
        if (!checkRegistered(callback)) return false;
        if (target != DEVICE_TARGET) {
            fail(callback, "UNSUPPORTED_TARGET", "only device tags are kept");
            return false;
        }
        if (tags == null || tags.length == 0) {
            fail(callback, "INVALID_ARGUMENT", "no tag given");
            return false;
        }
        for (String tag : tags) {
            if (tag == null || tag.isEmpty() || tag.contains(",")) {
                fail(callback, "INVALID_ARGUMENT", "bad tag: " + tag);
                return false;
            }
        }
        return true;
    }

    private boolean checkRegistered(CommonCallback callback) {
        if (deviceId != null) return true;
        fail(callback, "NOT_REGISTERED", "register the device first");
        return false;
    }

    private void succeed(CommonCallback callback, String response) {
        if (callback != null) main.post(() -> callback.onSuccess(response));
    }

    private void fail(CommonCallback callback, String code, String message) {
        if (callback != null) main.post(() -> callback.onFailed(code, message));
    }
}
