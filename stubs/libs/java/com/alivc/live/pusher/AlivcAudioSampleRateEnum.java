// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): audio sample rate.
package com.alivc.live.pusher;

public enum AlivcAudioSampleRateEnum {
    /**
     * The SDK enum has more sample rates; only 44100 exists here.
     */
    AUDIO_SAMPLE_RATE_44100
}
