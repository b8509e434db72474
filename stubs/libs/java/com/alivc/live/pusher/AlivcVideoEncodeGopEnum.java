// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): key frame interval.
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum {
    GOP_THREE
}
