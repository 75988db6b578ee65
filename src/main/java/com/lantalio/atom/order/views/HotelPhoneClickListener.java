/*
 * Handles a tap on a hotel order's phone control by dialing the hotel's number through the item
 * view's host, or showing a toast when the order carries no number.
 */
package com.lantalio.atom.order.views;

import android.text.TextUtils;
import android.view.View;

import com.lantalio.atom.order.model.response.HotelOrderItem;

class HotelPhoneClickListener implements View.OnClickListener {
    final ValidHotelOrderItemView itemView;
    final HotelOrderItem hotel;

    HotelPhoneClickListener(ValidHotelOrderItemView itemView, HotelOrderItem hotel) {
        this.itemView = itemView;
        this.hotel = hotel;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as missing, so neither value reaches
        // processAgentPhoneCall.
        if (TextUtils.isEmpty(hotel.hotelPhoneNumber)) {
            itemView.iBaseActFrag.showToast("未获取到酒店电话");
        } else {
            itemView.iBaseActFrag.processAgentPhoneCall(hotel.hotelPhoneNumber);
        }
    }
}
