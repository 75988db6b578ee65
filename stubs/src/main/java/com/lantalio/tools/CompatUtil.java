// Stand-in for the maker's compatibility helpers (tools library, not served by any registry).
package com.lantalio.tools;

import android.os.Build;

public class CompatUtil {

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
