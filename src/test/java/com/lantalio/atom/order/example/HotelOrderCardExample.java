/*
 * Runs under Robolectric as a demonstration, not an assertion test. It builds a hotel order with
 * status, dates, address, a two-entry problem JSON list and three card actions, then binds it to
 * ValidHotelOrderItemView and prints the texts the card shows. The card is built from a
 * BaseFragment that is attached to an Activity first. setData is called after the card becomes the
 * content view.
 */
package com.lantalio.atom.order.example;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.atom.order.R;
import com.lantalio.atom.order.model.response.HotelOrderItem;
import com.lantalio.atom.order.model.response.ValidOrderListResult;
import com.lantalio.atom.order.views.ValidHotelOrderItemView;
import com.lantalio.patch.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Shows one order card in an Activity and prints what it shows. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelOrderCardExample {

    @Test
    public void showCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // commitNow attaches the fragment at once, so it has a host Activity before the card is
        // built from it.
        activity.getFragmentManager().beginTransaction().add(fragment, "orders").commitNow();

        HotelOrderItem hotel = new HotelOrderItem();
        hotel.orderStatusStr = "待入住";
        hotel.orderStatusColor = 0x1BA9BA;
        hotel.hotelName = "湖畔酒店";
        hotel.fromDate = "12月20日";
        hotel.weekDay = "周日";
        hotel.arriveTime = "18:00";
        hotel.hotelAddress = "湖滨路1号";
        // Both entries carry only topic and scheme, so optString in parseProblems gives each an
        // empty feedBackStateName.
        hotel.problemActions = "[{\"topic\":\"开发票\",\"scheme\":\"app://invoice\"},{\"topic\":\"改日期\",\"scheme\":\"app://date\"}]";
        hotel.orderActions = new ArrayList<>();
        // Each pair is {intentAction, menu}, and no scheme or url is set on these actions.
        for (String[] a : new String[][]{{"PUB_CALL_HOTEL", "联系酒店"}, {"PUB_TAXI", "打车"}, {"PUB_REMIND", "提醒"}}) {
            ValidOrderListResult.OrderCardAction action = new ValidOrderListResult.OrderCardAction();
            action.intentAction = a[0];
            action.menu = a[1];
            hotel.orderActions.add(action);
        }

        ValidHotelOrderItemView card = new ValidHotelOrderItemView(fragment);
        activity.setContentView(card);
        card.setData(hotel);

        // Each line reads a view by id from the bound card, so the ids must exist in the card's
        // layout or the cast in text fails.
        System.out.println("status:   " + text(card, R.id.tv_order_status));
        System.out.println("hotel:    " + text(card, R.id.tv_order_name));
        System.out.println("check-in: " + text(card, R.id.tv_checkin_date) + " " + text(card, R.id.tv_week)
                + " " + text(card, R.id.tv_checkin_time));
        System.out.println("address:  " + text(card, R.id.tv_hotel_addr));
        System.out.println("problems: " + texts(card.findViewById(R.id.problem_actions)));
        System.out.println("actions:  " + texts(card.findViewById(R.id.ll_actions)));
    }

    private static CharSequence text(ValidHotelOrderItemView card, int id) {
        return ((TextView) card.findViewById(id)).getText();
    }

    /**
     * Wraps the text of each TextView child in brackets and skips any other child view, so a row
     * with no TextView children gives an empty string.
     */
    private static String texts(ViewGroup row) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                texts.append("[").append(((TextView) row.getChildAt(i)).getText()).append("] ");
            }
        }
        return texts.toString();
    }
}
