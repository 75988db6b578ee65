/*
 * Reports whether the device has a connected network by asking the platform ConnectivityManager
 * each time isConnected is called.
 */
package com.lantalio.atom.order.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class NetworkState {
    private final ConnectivityManager manager;

    private NetworkState(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkState of(Context context) {
        return new NetworkState(context);
    }

    /** Whether a network is connected. */
    public boolean isConnected() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network, as when no network is up, counts as not connected.
        return info != null && info.isConnected();
    }
}
