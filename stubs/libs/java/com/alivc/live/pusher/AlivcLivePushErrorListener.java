// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): errors.
package com.alivc.live.pusher;

/**
 * Only onSDKError is ever called here, when an async call fails.
 */
public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
