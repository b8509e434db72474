/*
 * Maps the active network to a small int code, treating a missing service, no active network and a
 * network that is not connected as 0 before it reads the type.
 */
package com.example.base.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network through ConnectivityManager; needs ACCESS_NETWORK_STATE.
 */
public class NetWorkUtils {

    /**
     * The type of the active, connected network: 0 none, 1 Wi-Fi, 2 mobile, 3 any other (for
     * example Ethernet). Only changes of this value matter to callers.
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is treated as no network rather than raised as an error.
        if (manager == null) {
            return 0;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as none.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return 0;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return 3;
        }
    }
}
