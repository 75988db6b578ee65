package com.lantalio.atom.order.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state.
 */
public class af {
    private final ConnectivityManager manager;

    private af(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static af a(Context context) {
        return new af(context);
    }

    /** Whether a network is connected. */
    public boolean a() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
