// Stand-in for the Aliyun push SDK (not served by the registry): base of the app's receiver of pushed
// messages; register it with CloudPushService#setMessageReceiver.
package com.alibaba.sdk.android.push;

import android.content.Context;

public abstract class MessageReceiver {
    protected abstract void onMessage(Context context, CPushMessage message);
}
