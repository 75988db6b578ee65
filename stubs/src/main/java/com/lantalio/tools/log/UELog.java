// Stand-in for the maker's user-event log (analytics, not served by any registry): writes the tag to
// the platform log.
package com.lantalio.tools.log;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class UELog {

    public UELog(Context context) {
    }

    public void setUELogtoTag(View view, String tag) {
        Log.d("UELog", tag);
    }
}
