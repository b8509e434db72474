// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): encoder quality mode.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    /**
     * The SDK enum has more quality modes; only this one exists here.
     */
    QM_RESOLUTION_FIRST
}
