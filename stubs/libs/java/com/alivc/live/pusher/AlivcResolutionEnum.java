// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): video resolution (portrait width x height).
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    /**
     * The SDK enum has more resolutions; only 540P exists here.
     */
    RESOLUTION_540P(540, 960);

    final int width;
    final int height;

    AlivcResolutionEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
