package com.lantalio.atom.order.a.a;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.lantalio.atom.order.model.response.HotelOrderItem;

/**
 * Stay reminders.
 */
public class StayReminder {

    /** Opens the calendar with a new entry for the stay: hotel, address and check-in. */
    public static void addToCalendar(Context context, HotelOrderItem hotel) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, hotel.hotelName)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, hotel.hotelAddress)
                .putExtra(CalendarContract.Events.DESCRIPTION, hotel.fromDate);
        context.startActivity(intent);
    }
}
