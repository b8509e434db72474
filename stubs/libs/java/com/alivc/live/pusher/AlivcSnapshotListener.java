// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): receives snapshot frames.
package com.alivc.live.pusher;

import android.graphics.Bitmap;

public interface AlivcSnapshotListener {
    void onSnapshot(Bitmap bitmap);
}
