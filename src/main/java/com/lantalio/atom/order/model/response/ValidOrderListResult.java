package com.lantalio.atom.order.model.response;

import java.io.Serializable;

public class ValidOrderListResult {

    /**
     * One action on an order card: what it does (intentAction), its label and where it leads.
     */
    public static class OrderCardAction implements Serializable {
        private static final long serialVersionUID = 1L;
        public String intentAction;
        public String menu;
        public String scheme;
        public String url;
    }
}
