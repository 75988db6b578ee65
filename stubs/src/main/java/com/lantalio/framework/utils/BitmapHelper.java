// Stand-in for the maker's bitmap and size helper (framework library, not served by any registry).
package com.lantalio.framework.utils;

import android.content.res.Resources;

public class BitmapHelper {

    /** dp to pixels on this screen. */
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A size already in pixels, rounded. */
    public static int px(float px) {
        return Math.round(px);
    }
}
