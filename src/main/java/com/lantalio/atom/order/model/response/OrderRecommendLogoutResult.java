/*
 * Response type whose data carries a list of order card actions, reusing the action type nested in
 * ValidOrderListResult.
 */
package com.lantalio.atom.order.model.response;

import com.lantalio.patch.model.response.BaseResult;

import java.util.ArrayList;

public class OrderRecommendLogoutResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    public OrderRecommendLogoutData data;

    public static class OrderRecommendLogoutData implements BaseData {
        private static final long serialVersionUID = 1L;

        /**
         * Not initialised here, so it stays null until assigned.
         */
        public ArrayList<ValidOrderListResult.OrderCardAction> actions;
    }
}
