// Stand-in for the Alivc live pusher SDK (not served by the registry; native only): an error the pusher reports to its error listener.
package com.alivc.live.pusher;

/**
 * Unlike the SDK class, there are no getters for the code or the message.
 */
public class AlivcLivePushError {
    private final int code;
    private final String msg;

    public AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AlivcLivePushError{code=" + code + ", msg='" + msg + "'}";
    }
}
