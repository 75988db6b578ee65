// Stand-in for the maker's divider view (patch library, not served by any registry): a grey line.
package com.lantalio.patch.view;

import android.content.Context;
import android.view.View;

public class DividingLineView extends View {

    public DividingLineView(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }
}
