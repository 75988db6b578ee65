// Stand-in for the maker's click wrapper (framework library, not served by any registry): hands each
// click to the wrapped listener.
package com.lantalio.framework.view.listener;

import android.view.View;

public class QOnClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public QOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
