/*
 * Passes a tap back to the tapped receipt action view, with the hotel order and card action bound
 * at construction, so that view decides what to perform.
 */
package com.lantalio.atom.order.views;

import android.view.View;

import com.lantalio.atom.order.model.response.HotelOrderItem;
import com.lantalio.atom.order.model.response.ValidOrderListResult;

class PerformClickListener implements View.OnClickListener{
    final ValidHotelOrderItemView itemView;
    final HotelOrderItem hotel;
    final ValidOrderListResult.OrderCardAction orderAction;

    PerformClickListener(ValidHotelOrderItemView itemView, HotelOrderItem hotel, ValidOrderListResult.OrderCardAction orderAction) {
        this.itemView = itemView;
        this.hotel = hotel;
        this.orderAction = orderAction;
    }

    @Override
    public void onClick(View v) {
        // The listener must only be set on a RecepitActionView, because on any other view type
        // this cast throws ClassCastException.
        RecepitActionView iv = (RecepitActionView)v;
        iv.onPerformClick(hotel, orderAction);
    }
}
