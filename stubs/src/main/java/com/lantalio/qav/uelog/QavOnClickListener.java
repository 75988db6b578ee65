// Stand-in for the maker's click analytics (qav library, not served by any registry): registers the
// listener and records nothing.
package com.lantalio.qav.uelog;

import android.view.View;

public class QavOnClickListener {

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
