// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): AAC profile.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    /**
     * The SDK enum has more AAC profiles; only this one exists here.
     */
    HE_AAC
}
