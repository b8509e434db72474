// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): audio channel count.
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum {
    /**
     * The SDK also has a one-channel value; only two channels exist here.
     */
    AUDIO_CHANNEL_TWO
}
