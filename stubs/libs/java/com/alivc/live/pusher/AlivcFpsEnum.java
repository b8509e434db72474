// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): video frame rate.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    /**
     * The SDK enum has more frame rates; only these two exist here.
     */
    FPS_10, FPS_25
}
