package com.lantalio.atom.order.model.response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One hotel order as the order list sends it; the fields are those the order card shows.
 */
public class HotelOrderItem {
    public String orderStatusStr;
    /** RGB, without alpha. */
    public int orderStatusColor;
    public int shareType;
    public String shareTip;
    public String shareTitle;
    public String shareText;
    public boolean hourRoomFlag;
    public String hotelName;
    public ArrayList<Icon> icons;
    public String interNotice;
    public boolean isTeamPriceOrder;
    public String downLandDoc;
    public RelatedProductInfo relatedProductInfo;
    public String weekDay;
    public String fromDate;
    public String receptionDesc;
    public String arriveTime;
    public String hourRoomTimeSpanDesc;
    public String hotelAddress;
    public String contactPhone;
    public String hotelPhoneNumber;
    public String cardType;
    public String moneyTypeView;
    public String orderPrice;
    public String arrearsPrice;
    public String convertPrice;
    public int receiptStatusColor;
    public String problemActionsTipContent;
    /** The problem list as JSON text: [{"topic", "scheme", "feedBackStateName"}, ...]. */
    public String problemActions;
    public ArrayList<ValidOrderListResult.OrderCardAction> orderActions;

    public static class Icon {
        public String text;
        public int color;
    }

    public static class RelatedProductInfo {
        public String teamPriceContent;
        public int[] remainColor;
        /** Pairs of {start, length} in teamPriceContent, one for each colour. */
        public int[][] remainPlace;
    }

    public static class HotelProblemItem {
        public String topic;
        public String scheme;
        public String feedBackStateName;
    }

    /**
     * The problems in problemActions, or null when there is no list or it is not valid JSON.
     */
    public ArrayList<HotelProblemItem> parseProblems() {
        if (problemActions == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(problemActions);
            ArrayList<HotelProblemItem> problems = new ArrayList<HotelProblemItem>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                HotelProblemItem item = new HotelProblemItem();
                item.topic = json.optString("topic");
                item.scheme = json.optString("scheme");
                item.feedBackStateName = json.optString("feedBackStateName");
                problems.add(item);
            }
            return problems;
        } catch (JSONException e) {
            return null;
        }
    }
}
