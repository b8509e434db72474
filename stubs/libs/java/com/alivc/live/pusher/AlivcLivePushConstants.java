// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): default bitrates (kbps).
package com.alivc.live.pusher;

public class AlivcLivePushConstants {
    public enum BITRATE_540P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_INIT_BITRATE(800), DEFAULT_VALUE_INT_MIN_BITRATE(200), DEFAULT_VALUE_INT_TARGET_BITRATE(1200);

        private final int bitrate;

        BITRATE_540P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }
}
