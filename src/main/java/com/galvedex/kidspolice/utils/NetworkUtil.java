/*
 * Reports the device as disconnected when there is no active network or that network is not
 * connected; a private constructor blocks instances.
 */
package com.galvedex.kidspolice.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isDeviceDisconnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isConnected();
    }

}
