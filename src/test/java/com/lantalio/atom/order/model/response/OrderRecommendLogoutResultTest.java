/*
 * Checks that an OrderRecommendLogoutResult holding a data object with one card action keeps that
 * action's scheme and intentAction after a round trip through Java serialization.
 */
package com.lantalio.atom.order.model.response;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class OrderRecommendLogoutResultTest {

    @Test
    public void survivesSerializationWithItsActions() throws Exception {
        ValidOrderListResult.OrderCardAction action = new ValidOrderListResult.OrderCardAction();
        action.intentAction = "HOTEL_DETAIL";
        action.scheme = "app://recommend";
        OrderRecommendLogoutResult result = new OrderRecommendLogoutResult();
        result.data = new OrderRecommendLogoutResult.OrderRecommendLogoutData();
        result.data.actions = new ArrayList<>();
        result.data.actions.add(action);

        // Writes to an in-memory byte array and reads back from a copy of it, so the result, its
        // data and its action list must all be serializable or writeObject throws. OrderCardAction
        // is Serializable with a fixed serialVersionUID.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(result);
        OrderRecommendLogoutResult read = (OrderRecommendLogoutResult) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("app://recommend", read.data.actions.get(0).scheme);
        assertEquals("HOTEL_DETAIL", read.data.actions.get(0).intentAction);
    }
}
