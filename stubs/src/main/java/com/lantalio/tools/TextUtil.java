// Stand-in for the maker's text helpers (tools library, not served by any registry).
package com.lantalio.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class TextUtil {

    /** prefix + text + suffix, with text at the given size in dp. */
    public static CharSequence toSize(String prefix, String text, String suffix, int size) {
        SpannableString result = new SpannableString(prefix + text + suffix);
        result.setSpan(new AbsoluteSizeSpan(size, true), prefix.length(), prefix.length() + text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
