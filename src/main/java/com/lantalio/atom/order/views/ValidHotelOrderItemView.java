/*
 * Binds one hotel order entry into an inflated card layout and turns its clicks into scheme
 * dispatches, dialer intents, share screens, calendar entries or alerts. setData fills the static
 * views and rebuilds the dynamic children on every call: the problem-feedback buttons, the
 * optional map image and the bottom action bar built from the item's orderActions. The hotel field
 * set there is read by every click path, so setData must run before any click is handled. Clicks
 * on the card go to onClick, problem buttons to handleProblem, and taxi, share, remind and
 * share-order actions are handled by startActivity. The fragment passed to the constructor
 * supplies the context and is used to send schemes for results, show toasts and alerts, and start
 * sharing.
 */
package com.lantalio.atom.order.views;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lantalio.atom.order.R;
import com.lantalio.atom.order.a.a.StayReminder;
import com.lantalio.atom.order.model.response.HotelOrderItem;
import com.lantalio.atom.order.model.response.ValidOrderListResult;
import com.lantalio.atom.order.utils.NetworkState;
import com.lantalio.core.basectx.SchemeDispatcher;
import com.lantalio.framework.utils.BitmapHelper;
import com.lantalio.framework.utils.inject.From;
import com.lantalio.framework.utils.inject.Injector;
import com.lantalio.framework.view.listener.QOnClickListener;
import com.lantalio.patch.BaseFragment;
import com.lantalio.patch.view.DividingLineView;
import com.lantalio.qav.uelog.QavOnClickListener;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.CompatUtil;
import com.lantalio.tools.TextUtil;
import com.lantalio.tools.ViewUtils;
import com.lantalio.tools.log.UELog;

import java.util.ArrayList;

public class ValidHotelOrderItemView extends RelativeLayout implements View.OnClickListener {
    /**
     * Host fragment; request codes passed with schemes through it come back to that fragment, and
     * it also shows this card's toasts and alerts.
     */
    BaseFragment iBaseActFrag;
    /**
     * Last item given to setData; the card, call, share and remind handlers all read it at click
     * time, not at bind time.
     */
    private HotelOrderItem hotel;

    @From(R.id.tv_order_status)
    private TextView tvOrderStatus;
    @From(R.id.tv_order_name)
    private TextView tvHotelName;
    @From(R.id.tv_checkin_date)
    private TextView tvCheckinDate;
    @From(R.id.tv_checkin_time)
    TextView tvCheckinTime;
    @From(R.id.tv_checkin_time_next_line)
    TextView tvCheckinTimeNext;
    @From(R.id.tv_hotel_addr)
    private TextView tvHotelAddr;
    @From(R.id.problem_span)
    private View problems_span;
    @From(R.id.problems_tip)
    private TextView problemTV;
    @From(R.id.ll_actions)
    private LinearLayout llAction;
    @From(R.id.problem_actions)
    private LinearLayout llProblemActions;
    @From(android.R.id.icon)
    private ImageView icon;
    @From(R.id.atom_order_icon)
    private TextView tvIcon;
    @From(R.id.tv_share)
    private TextView tvShare;
    @From(R.id.tv_week)
    private TextView tvWeek;
    @From(R.id.iv_map)
    private SimpleDraweeView ivMap;
    @From(R.id.tv_sharetip)
    private TextView tvShareTip;
    @From(R.id.tv_inter_notice)
    private TextView tvInterNotice;
    @From(R.id.ll_team_price)
    private LinearLayout llTeamPrice;
    @From(R.id.tv_search_partner)
    private TextView tvSearchPartner;


    public ValidHotelOrderItemView(BaseFragment iBaseActFrag) {
        super(iBaseActFrag.getContext());
        inflate(iBaseActFrag.getContext(), R.layout.atom_order_valid_list_hotel_item, this);
        Injector.inject(this);
        this.iBaseActFrag = iBaseActFrag;
    }

    public void setData(final HotelOrderItem hotel) {
        // A null item leaves whatever the card showed before untouched, including its listeners
        // and the previous hotel.
        if (null == hotel) {
            return;
        }
        this.hotel = hotel;
        // The card listener is registered only here, after hotel is non-null, so onClick never
        // runs against an unbound card.
        QavOnClickListener.setOnClickListener(this, new QOnClickListener(this));
        if (hotel.hourRoomFlag)
            icon.setImageResource(R.drawable.atom_order_valid_card_hourroom);
        else
            icon.setImageResource(R.drawable.atom_order_valid_card_hotel);
        // The share button is pinned to the top-right corner with a 20dp margin, so the status
        // text has to keep clear of it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvShare.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.rightMargin = BitmapHelper.dip2px(20);
        tvShare.setLayoutParams(params);

        int statusRightMargin;
        // With sharing enabled the status gets a 50dp right margin so it sits left of the share
        // button; otherwise 10dp. statusRightMargin is reused below when measuring the space left
        // for the name.
        if (hotel.shareType == 1) {
            tvShare.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvOrderStatus.getLayoutParams();
            statusRightMargin = BitmapHelper.dip2px(50);
            params1.rightMargin = statusRightMargin;
            tvOrderStatus.setLayoutParams(params1);
        } else {
            tvShare.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvOrderStatus.getLayoutParams();
            statusRightMargin = BitmapHelper.dip2px(10);
            params1.rightMargin = statusRightMargin;
            tvOrderStatus.setLayoutParams(params1);
        }

        // turns an RGB value into an opaque ARGB color
        tvOrderStatus.setTextColor(hotel.orderStatusColor - 0x1000000);
        tvOrderStatus.setText(hotel.orderStatusStr);
        // Without tag icons the name simply takes weight 1 and the tag view is hidden.
        if (ArrayUtils.isEmpty(hotel.icons)) {
            LinearLayout.LayoutParams params2 = ((LinearLayout.LayoutParams) tvHotelName
                    .getLayoutParams());
            params2.weight = 1;
            tvHotelName.setLayoutParams(params2);
            tvIcon.setVisibility(View.GONE);
        } else {
            // Only the first icon of the list is shown.
            HotelOrderItem.Icon icon = hotel.icons.get(0);
            tvIcon.setVisibility(View.VISIBLE);
            // Space available to name plus tag: screen width minus 10dp on each side, 40dp, the
            // measured status text, the status margin from above and 2dp. Example: 1080px screen,
            // 30dp = 90px at density 3, status text 150px, margin 30px, 2dp = 6px, giving
            // 1080-60-120-150-30-6 = 714px.
            float subWidth = getResources().getDisplayMetrics().widthPixels - BitmapHelper.dip2px(10) * 2 - BitmapHelper.dip2px(40) - tvOrderStatus.getPaint().measureText(hotel.orderStatusStr) - statusRightMargin - BitmapHelper.dip2px(2);
            // Both strings are measured with the name's paint; if together they exceed the space
            // above, the name gets weight 1, otherwise weight 0.
            float hotelNameWidthLength = tvHotelName.getPaint().measureText(hotel.hotelName + icon.text);
            LinearLayout.LayoutParams params2 = ((LinearLayout.LayoutParams) tvHotelName
                    .getLayoutParams());
            if (hotelNameWidthLength > subWidth) {
                params2.weight = 1;
            } else {
                params2.weight = 0;
            }
            tvHotelName.setLayoutParams(params2);
            tvIcon.setTextColor(icon.color);
            // setBackground exists only from API 16 (Jelly Bean), so older devices use the
            // deprecated setBackgroundDrawable.
            if (CompatUtil.getSDKVersion() < Build.VERSION_CODES.JELLY_BEAN) {
                tvIcon.setBackgroundDrawable(createBorderBackground(2, 3, icon.color, Color.parseColor("#00FFFFFF")));
            } else {
                tvIcon.setBackground(createBorderBackground(2, 3, icon.color, Color.parseColor("#00FFFFFF")));
            }
            tvIcon.setText(icon.text);
        }
        tvHotelName.setText(hotel.hotelName);

        ViewUtils.setOrGone(tvShareTip,hotel.shareTip);
        ViewUtils.setOrGone(tvInterNotice,hotel.interNotice);
        //如果是组团订单
        if(hotel.isTeamPriceOrder){
            llTeamPrice.setVisibility(View.VISIBLE);
            ViewUtils.setOrGone(tvSearchPartner, hotel.downLandDoc);
            // The partner text is only replaced when there is content; otherwise the view keeps
            // what setOrGone left on it.
            if(hotel.relatedProductInfo!=null && !TextUtils.isEmpty(hotel.relatedProductInfo.teamPriceContent)) {
                SpannableString  spannableString = new SpannableString(hotel.relatedProductInfo.teamPriceContent);
                // Each remainPlace entry is a {start, length} pair coloured with the colour at the
                // same index; extra entries in the longer array are ignored. Example: remainPlace
                // {{4,2}} with one colour colours characters 4 and 5.
                if(hotel.relatedProductInfo.remainColor!=null &&  hotel.relatedProductInfo.remainColor.length >0 && !ArrayUtils.isEmpty(hotel.relatedProductInfo.remainPlace)) {
                    int[] colors = hotel.relatedProductInfo.remainColor;
                    int[][] remainPlace = hotel.relatedProductInfo.remainPlace;
                    int length = Math.min(colors.length,remainPlace.length);
                    for(int i=0; i<length; i++){
                        spannableString.setSpan(new ForegroundColorSpan(colors[i]), remainPlace[i][0], remainPlace[i][0]+remainPlace[i][1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                tvSearchPartner.setText(spannableString);

            }
        }else{
            llTeamPrice.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(hotel.weekDay)) {
            tvWeek.setVisibility(View.VISIBLE);
            tvWeek.setText(hotel.weekDay);
        } else {
            tvWeek.setVisibility(View.GONE);
        }

        final StringBuffer buffer = new StringBuffer();
        // receptionDesc wins over arriveTime; arriveTime is used only when receptionDesc is empty
        // and then gets a fixed prefix. The hour-room span is appended after a space in either
        // case, so with both earlier fields empty the text starts with a space.
        if (!TextUtils.isEmpty(hotel.receptionDesc)) {
            buffer.append(hotel.receptionDesc);
        } else if (!TextUtils.isEmpty(hotel.arriveTime)) {
            buffer.append("最晚到店 ").append(hotel.arriveTime);
        }
        if (!TextUtils.isEmpty(hotel.hourRoomTimeSpanDesc)) {
            buffer.append(" ").append(hotel.hourRoomTimeSpanDesc);
        }
        tvCheckinTime.setText(buffer.toString());
        tvCheckinDate.setText(hotel.fromDate);
        // Posting defers the check until the text has been laid out, when getLineCount reflects
        // the real width; if it wraps, the text moves to the separate next-line view and the first
        // view is blanked.
        tvCheckinTime.post(new Runnable() {
            @Override
            public void run() {
                if(tvCheckinTime.getLineCount() > 1){
                    tvCheckinTime.setText("");
                    tvCheckinTimeNext.setVisibility(View.VISIBLE);
                    tvCheckinTimeNext.setText(buffer.toString());
                }else{
                    tvCheckinTimeNext.setVisibility(View.GONE);
                }
            }
        });
        StringBuffer buffer1 = new StringBuffer();
        if (!TextUtils.isEmpty(hotel.hotelAddress)) {
            buffer1.append(hotel.hotelAddress);
        }
        tvHotelAddr.setText(buffer1.toString());
        tvHotelAddr.setVisibility(buffer1.length() == 0 ? View.GONE : View.VISIBLE);
        // pp is shared by every problem button after the first: weight 1 plus a 9px gap. pp1
        // starts without weight and belongs to the first button.
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(BitmapHelper.px(154.0F), LayoutParams.MATCH_PARENT);
        pp.weight = 1;
        pp.leftMargin = BitmapHelper.px(9.0F);
        LinearLayout.LayoutParams pp1 = new LinearLayout.LayoutParams(BitmapHelper.px(154.0F), LayoutParams.MATCH_PARENT);
        // The whole problem area is hidden when the list is null or empty; the tip text and
        // problems_span are shown alternately depending on whether a tip exists.
        ArrayList<HotelOrderItem.HotelProblemItem> problems = hotel.parseProblems();
        ((View) llProblemActions.getParent()).setVisibility(ArrayUtils.isEmpty(problems) ? GONE : VISIBLE);
        problemTV.setVisibility(TextUtils.isEmpty(hotel.problemActionsTipContent) ? GONE : VISIBLE);
        problems_span.setVisibility(TextUtils.isEmpty(hotel.problemActionsTipContent) ? VISIBLE : GONE);
        problemTV.setText(hotel.problemActionsTipContent);
        // The card can be rebound, so buttons from a previous setData call are removed before new
        // ones are added.
        llProblemActions.removeAllViewsInLayout();
        if (null != problems)//反馈问题
            for (final HotelOrderItem.HotelProblemItem item : problems) {
                FloatCardTextView problemItem = new FloatCardTextView(getContext());
                problemItem.setGravity(Gravity.CENTER);
                problemItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                problemItem.setTextColor(getResources().getColorStateList(R.color.atom_order_problem_button_text_selector));
                problemItem.setBackgroundResource(R.drawable.atom_order_problem_button_bg_selector);
                problemItem.setText(item.topic);
                // The floating badge is drawn only when the item has a feedback state name.
                problemItem.setDrawFloatCard(!TextUtils.isEmpty(item.feedBackStateName));
                problemItem.setFloatText(item.feedBackStateName);
                problemItem.setFloatTextSize(BitmapHelper.px(8.0F));
                problemItem.setFloatTextColor(Color.WHITE);
                problemItem.setEnabled(true);
                problemItem.setClickable(true);

                new UELog(getContext()).setUELogtoTag(problemItem, "hotel_question_" + item.topic + "_" + hotel.cardType);
                QavOnClickListener.setOnClickListener(problemItem, new QOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleProblem(item);
                    }
                }));

                // The first button holds pp1 itself, so setting its weight when a second button
                // arrives also stretches the first; a single button stays at its fixed width.
                if (llProblemActions.getChildCount() > 0) {
                    llProblemActions.addView(problemItem, pp);
                    pp1.weight = 1;
                } else {
                    llProblemActions.addView(problemItem, pp1);
                }
            }
        /*
        start *****************************data action**************************#
         */
        ((View) ivMap.getParent()).setVisibility(GONE);

        ((View) llAction.getParent()).setVisibility(ArrayUtils.isEmpty(hotel.orderActions) ? GONE : VISIBLE);
        // The action bar is rebuilt from scratch on every bind; the map container was hidden just
        // above and is shown again only by a HOTEL_MAP action with a URL.
        llAction.removeAllViews();
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        p.weight = 1;
        // Only the first HOTEL_MAP action is used; the loop stops there even if its URL is empty,
        // in which case the map stays hidden.
        for (int i = 0; null != hotel.orderActions && i < hotel.orderActions.size(); i++) {
            final ValidOrderListResult.OrderCardAction action = hotel.orderActions.get(i);

            //地图
            if (action.intentAction.equals("HOTEL_MAP")) {
                ((View) ivMap.getParent()).setVisibility(TextUtils.isEmpty(action.url)?GONE:VISIBLE);
                if (!TextUtils.isEmpty(action.url)) {
                    ViewGroup.LayoutParams llp = ivMap.getLayoutParams();
                    if (llp != null) {
                        // The map spans the screen width minus 10dp on each side, and its height
                        // keeps a fixed aspect ratio; for example a 600px wide map gets about
                        // 130px of height.
                        llp.width = iBaseActFrag.getResources().getDisplayMetrics().widthPixels - BitmapHelper.dip2px(10) * 2;
                        llp.height = (int) (llp.width / 4.6153846F);
                        ivMap.setLayoutParams(llp);
                    }
                    ivMap.setImageUrl(action.url);
                }
                QavOnClickListener.setOnClickListener(ivMap, new QOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(action.scheme)) {
                            SchemeDispatcher.sendSchemeForResult(iBaseActFrag, action.scheme, 1376);
                        }
                    }
                }));
                break;
            }
        }


        // Actions are laid out in list order. A pay, insure or repayment action discards
        // everything added so far and ends the loop, so that bar shows only the price block and
        // the pay button. Call, taxi-like and receipt actions each get a divider before them
        // unless they are first. Other intentActions, such as HOTEL_MAP or HOTEL_DETAIL, add
        // nothing here.
        for (int i = 0; null != hotel.orderActions && i < hotel.orderActions.size(); i++) {
            final ValidOrderListResult.OrderCardAction action = hotel.orderActions.get(i);
            if (action.intentAction.equals("HOTEL_PAY") ||
                    action.intentAction.equals("HOTEL_INSURE") ||
                    action.intentAction.equals("HOTEL_ORDER_REPAYMENT")) {
                llAction.removeAllViews();
                LinearLayout ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams pp_param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                TextView tvPrice = new TextView(getContext());
                tvPrice.setGravity(Gravity.CENTER);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvPrice.setTextColor(0xFFFF4500);
                tvPrice.setBackgroundColor(Color.TRANSPARENT);
                // A repayment shows the outstanding arrearsPrice; pay and insure show orderPrice.
                if (action.intentAction.equals("HOTEL_ORDER_REPAYMENT"))
                    tvPrice.setText(TextUtil.toSize(hotel.moneyTypeView, hotel.arrearsPrice, "", 24));
                else
                    tvPrice.setText(TextUtil.toSize(hotel.moneyTypeView, hotel.orderPrice, "", 24));
                tvPrice.getPaint().setFakeBoldText(true);
                ll.addView(tvPrice, pp_param);
                // The converted price line is added below the main price only when convertPrice is
                // present.
                if (!TextUtils.isEmpty(hotel.convertPrice)) {
                    TextView tvConvert = new TextView(getContext());
                    tvConvert.setVisibility(VISIBLE);
                    tvConvert.setGravity(Gravity.CENTER);
                    tvConvert.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tvConvert.setTextColor(getResources().getColor(R.color.atom_order_999999));
                    tvConvert.setText("\uffe5" + hotel.convertPrice);
                    tvConvert.setSingleLine(true);
                    tvConvert.setBackgroundColor(Color.TRANSPARENT);
                    ll.addView(tvConvert, pp_param);
                }
                llAction.addView(ll, p);
                TextView tvPay = new TextView(getContext());
                tvPay.setTag("tvPay");
                tvPay.setGravity(Gravity.CENTER);
                tvPay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                tvPay.setTextColor(Color.WHITE);
                tvPay
                        .setBackgroundResource(R.drawable.atom_order_valid_order_pay_bg);
                tvPay.setText(action.menu);
                new UELog(getContext()).setUELogtoTag(tvPay, action.menu + "_" + hotel.cardType);
                QavOnClickListener.setOnClickListener(tvPay, new QOnClickListener(new OrderSchemeClickListener(this, action)));
                llAction.addView(tvPay, p);
                break;
            } else if (action.intentAction.equals("PUB_CALL_HOTEL")) {
                if (llAction.getChildCount() > 0)
                    addDividingLineView(llAction);
                TextView tvCall = new TextView(getContext());
                tvCall.setGravity(Gravity.CENTER);
                tvCall.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCall.setTextColor(0xFF1BA9BA);
                tvCall.setBackgroundColor(Color.TRANSPARENT);
                tvCall.setText(action.menu);
                tvCall.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.atom_order_icon_phone, 0, 0);
                new UELog(getContext()).setUELogtoTag(tvCall, action.menu + "_" + hotel.cardType);
                QavOnClickListener.setOnClickListener(tvCall, new QOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone number is read when tapped, from the hotel bound at that
                        // moment; ACTION_DIAL only opens the dialer with the number filled in, and
                        // an empty number shows a toast instead.
                        String phoneNum = hotel.contactPhone;
                        if (!TextUtils.isEmpty(phoneNum)) {
                            getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
                        } else {
                            iBaseActFrag.showToast(getResources().getString(R.string.atom_order_phone_empty_str));
                        }
                    }
                }));
                tvCall.setPadding(BitmapHelper.px(5.0F), BitmapHelper.px(5.0F), BitmapHelper.px(5.0F), BitmapHelper.px(5.0F));
                llAction.addView(tvCall, p);
            } else if (action.intentAction.equals("PUB_TAXI") ||
                    action.intentAction.equals("PUB_SHARE") ||
                    action.intentAction.equals("PUB_REMIND") ||
                    action.intentAction.equals("PUB_SHAREORDER") ||
                    action.intentAction.equals("PUB_SHAREORDERLOG")
                    ) {
                if (llAction.getChildCount() > 0)
                    addDividingLineView(llAction);
                TextView tvTaxi = new TextView(getContext());
                tvTaxi.setGravity(Gravity.CENTER);
                tvTaxi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTaxi.setTextColor(0xFF1BA9BA);
                tvTaxi.setBackgroundColor(Color.TRANSPARENT);
                tvTaxi.setText(action.menu);
                // Taxi, share, remind and the two share-order actions share one button style and
                // differ only in their top icon; the click goes through
                // OrderActivityClickListener.
                if (action.intentAction.equals("PUB_TAXI"))
                    tvTaxi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.atom_order_icon_car, 0, 0);
                else if (action.intentAction.equals("PUB_SHARE"))
                    tvTaxi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.atom_order_icon_share_order, 0, 0);
                else if (action.intentAction.equals("PUB_REMIND"))
                    tvTaxi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.atom_order_icon_alert, 0, 0);
                else if (action.intentAction.equals("PUB_SHAREORDER") || action.intentAction.equals("PUB_SHAREORDERLOG")) {
                    tvTaxi.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.atom_order_icon_order_card_share, 0, 0);
                }
                new UELog(getContext()).setUELogtoTag(tvTaxi, action.menu + "_" + hotel.cardType);
                QavOnClickListener.setOnClickListener(tvTaxi, new QOnClickListener(new OrderActivityClickListener(this, action)));
                tvTaxi.setPadding(BitmapHelper.px(5.0F), BitmapHelper.px(5.0F), BitmapHelper.px(5.0F), BitmapHelper.px(5.0F));
                llAction.addView(tvTaxi, p);
            } else if (action.intentAction.equals("PUB_RECEIPT_SEND")
                    || action.intentAction.equals("PUB_RECEIPT_UNSEND")
                    || action.intentAction.equals("PUB_RECEIPT_UNKNOWN")) {
                if (llAction.getChildCount() > 0) {
                    addDividingLineView(llAction);
                }
                // Receipt actions do not navigate; tapping shows the action's menu text in an
                // alert, and receiptStatusColor styles the button.
                RecepitActionView receiptView = new RecepitActionView(getContext());
                receiptView.setRequestStyle(action.menu, hotel.receiptStatusColor);
                llAction.addView(receiptView, p);
                new UELog(getContext()).setUELogtoTag(receiptView, action.menu + "_" + hotel.cardType);
                QavOnClickListener.setOnClickListener(receiptView, new QOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        iBaseActFrag.qShowAlertMessage(R.string.atom_order_notice, action.menu);
                    }
                }));
            }
        }
        // orderActions can be non-empty yet produce no button, for instance when it holds only
        // HOTEL_MAP or HOTEL_DETAIL, so the bar is hidden again here.
        if (llAction.getChildCount() == 0) {
            ((View) llAction.getParent()).setVisibility(GONE);
        }
		/*
        end **************************************# data action**********************
		 */
        invalidate();
    }


    /**
     * Problem buttons with no scheme do nothing when tapped; otherwise the scheme is sent for a
     * result with request code 1377.
     */
    final void handleProblem(HotelOrderItem.HotelProblemItem item) {
        if (!TextUtils.isEmpty(item.scheme)) {
            SchemeDispatcher.sendSchemeForResult(iBaseActFrag, item.scheme, 1377);
        }
    }

    /**
     * Compares intentAction ignoring case. Taxi and the share-order actions need a connection and
     * a scheme; if sending the scheme throws, it falls back to onClick, which opens the order
     * detail. PUB_SHARE uses the bound hotel's share title and text, PUB_REMIND adds the stay to
     * the calendar, and any other action does nothing.
     */
    final void startActivity(final ValidOrderListResult.OrderCardAction action) {
        if (action.intentAction.equalsIgnoreCase("PUB_TAXI") || action.intentAction.equalsIgnoreCase("PUB_SHAREORDER") || action.intentAction.equalsIgnoreCase("PUB_SHAREORDERLOG")) {
            // Offline, only the network error alert is shown and no scheme is sent.
            if (!NetworkState.of(iBaseActFrag.getContext()).isConnected()) {
                iBaseActFrag.qShowAlertMessage(R.string.atom_order_notice, getResources().getString(R.string.atom_order_net_error_str));
            } else {
                if (TextUtils.isEmpty(action.scheme)) {
                    iBaseActFrag.showToast("缺少Scheme参数");
                } else {
                    try {
                        SchemeDispatcher.sendScheme(getContext(), action.scheme);
                    } catch (Exception e) {
                        onClick(null);
                    }
                }
            }
        } else if (action.intentAction.equalsIgnoreCase("PUB_SHARE")) {
            iBaseActFrag.qStartShareActivity(hotel.shareTitle, hotel.shareText);
        } else if (action.intentAction.equalsIgnoreCase("PUB_REMIND")) {
            StayReminder.addToCalendar(iBaseActFrag.getContext(), hotel);
        }
    }

    /**
     * Adds a 1dp wide vertical divider inset 6.25dp at the top and bottom, placed between adjacent
     * action buttons.
     */
    private void addDividingLineView(LinearLayout llaction) {
        DividingLineView dividingL = new DividingLineView(getContext());
        LayoutParams p = new LayoutParams(BitmapHelper.dip2px(1), LayoutParams.MATCH_PARENT);
        p.topMargin = BitmapHelper.dip2px(6.25f);
        p.bottomMargin = BitmapHelper.dip2px(6.25f);
        llaction.addView(dividingL, p);
    }

    /**
     * The view argument is ignored, so the call from startActivity's error path with null behaves
     * like a card tap. The first HOTEL_DETAIL action ends the search even when its scheme is
     * empty.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; null != hotel.orderActions && i < hotel.orderActions.size(); i++) {
            final ValidOrderListResult.OrderCardAction action = hotel.orderActions.get(i);
            if (action.intentAction.equals("HOTEL_DETAIL")) {
                if (!TextUtils.isEmpty(action.scheme)) {
                    SchemeDispatcher.sendSchemeForResult(iBaseActFrag, action.scheme, 1366);
                }
                break;
            }
        }
    }

    /**
     * Stroke width and corner radius are in pixels. The call above gives a 2px border, 3px corners
     * and a transparent fill.
     */
    private GradientDrawable createBorderBackground(int strokeWidth, int cornerRadius, int borderColor, int contentColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(contentColor);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, borderColor);
        return drawable;
    }
}
