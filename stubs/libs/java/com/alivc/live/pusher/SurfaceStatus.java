// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): states of the preview surface as the app tracks them.
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
