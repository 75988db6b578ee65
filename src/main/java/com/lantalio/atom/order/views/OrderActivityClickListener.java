/*
 * Forwards a tap on an order card action to the item view, which starts an activity for the action
 * bound when this listener was built.
 */
package com.lantalio.atom.order.views;

import android.view.View;

import com.lantalio.atom.order.model.response.ValidOrderListResult;

class OrderActivityClickListener implements View.OnClickListener{
    final ValidHotelOrderItemView itemView;
    final ValidOrderListResult.OrderCardAction orderAction;
    OrderActivityClickListener(ValidHotelOrderItemView itemView, ValidOrderListResult.OrderCardAction orderAction) {
        this.itemView = itemView;
        this.orderAction = orderAction;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored, so only the stored action decides what opens.
        itemView.startActivity(orderAction);
    }
}
