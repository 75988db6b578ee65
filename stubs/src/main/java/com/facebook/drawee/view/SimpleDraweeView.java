// Stand-in for Fresco's SimpleDraweeView: the served one has no setImageUrl(String). It hands the url
// to the platform ImageView and loads nothing itself.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageURI(Uri.parse(url));
    }
}
