// Stand-in for the maker's view helpers (tools library, not served by any registry).
package com.lantalio.tools;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /** Shows the text, or hides the view when there is none. */
    public static void setOrGone(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
