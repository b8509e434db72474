/*
 * Logs each push message's title and content, then forwards the content unchanged; nothing here
 * parses or checks it.
 */
package com.privaren.dbnc;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CPushMessage;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Receives the push messages of the live rooms this device is bound to (by tag) and posts their
 * content, a BulletChatBean as JSON, on LiveEventBus "bullet_chat_submit" for the room screen.
 */
public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        Log.i(MyApplication.TAG, "onMessage, title: " + message.getTitle() + ", content: " + message.getContent());
        // Posted as a plain String, so subscribers to this key receive the raw JSON text and must
        // parse it themselves.
        LiveEventBus.get("bullet_chat_submit").post(message.getContent());
    }
}
