/*
 * Opens an order card action's scheme through SchemeDispatcher when tapped, using the item view's
 * host as the sender so the outcome can be delivered back to it.
 */
package com.lantalio.atom.order.views;

import android.text.TextUtils;
import android.view.View;

import com.lantalio.atom.order.model.response.ValidOrderListResult;
import com.lantalio.core.basectx.SchemeDispatcher;

class OrderSchemeClickListener implements View.OnClickListener{
    final ValidHotelOrderItemView itemView;
    final ValidOrderListResult.OrderCardAction orderAction;
    OrderSchemeClickListener(ValidHotelOrderItemView itemView, ValidOrderListResult.OrderCardAction orderAction) {
        this.itemView = itemView;
        this.orderAction = orderAction;
    }

    @Override
    public void onClick(View v) {
        // A null or empty scheme makes the tap a silent no-op, with no message shown to the user.
        if(!TextUtils.isEmpty(orderAction.scheme)) {
            // 1367 is the request code the result comes back with
            SchemeDispatcher.sendSchemeForResult(itemView.iBaseActFrag, orderAction.scheme, 1367);
        }
    }
}
