// Stand-in for the maker's scheme router (core library, not served by any registry): a scheme is
// opened as an ACTION_VIEW intent, for a result through the fragment.
package com.lantalio.core.basectx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lantalio.patch.BaseFragment;

public class SchemeDispatcher {

    public static void sendScheme(Context context, String scheme) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)));
    }

    public static void sendSchemeForResult(BaseFragment fragment, String scheme, int requestCode) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(scheme)), requestCode);
    }
}
