package com.lantalio.atom.order.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.lantalio.atom.order.model.response.HotelOrderItem;
import com.lantalio.atom.order.model.response.ValidOrderListResult;
import com.lantalio.core.basectx.SchemeDispatcher;

/**
 * The receipt entry in a card's action row: its menu text in the receipt status colour.
 */
public class RecepitActionView extends TextView {

    public RecepitActionView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    public void setRequestStyle(String menu, int color) {
        setText(menu);
        setTextColor(color);
    }

    /** Opens the action's scheme, when it has one. */
    public void onPerformClick(HotelOrderItem hotel, ValidOrderListResult.OrderCardAction action) {
        if (!TextUtils.isEmpty(action.scheme)) {
            SchemeDispatcher.sendScheme(getContext(), action.scheme);
        }
    }
}
