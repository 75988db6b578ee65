/*
 * Drives ValidHotelOrderItemView under Robolectric, one test per behaviour: rendering of the order
 * fields, and each tap that opens a scheme, dials, shares, inserts a calendar entry, or shows a
 * toast or dialog. Each test starts from the card and order built in setUp, adds card actions with
 * addAction, calls setData, then clicks and reads the started intent back through the activity's
 * shadow. Request codes 1366, 1367, 1376 and 1377 tell apart which tap opened a scheme for a
 * result.
 */
package com.lantalio.atom.order.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.atom.order.R;
import com.lantalio.atom.order.model.response.HotelOrderItem;
import com.lantalio.atom.order.model.response.ValidOrderListResult;
import com.lantalio.patch.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ValidHotelOrderItemViewTest {
    private Activity activity;
    private ValidHotelOrderItemView card;
    private HotelOrderItem hotel;

    /**
     * The fragment is committed with commitNow before the card is built from it, so activity
     * starts made through the fragment are recorded on this activity's shadow.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        card = new ValidHotelOrderItemView(fragment);
        hotel = new HotelOrderItem();
        hotel.orderStatusStr = "待入住";
        hotel.hotelName = "湖畔酒店";
        // Only the call-hotel action reads contactPhone, and hotelPhoneNumber stays null until the
        // standalone listener test sets it.
        hotel.contactPhone = "01012345678";
        hotel.orderActions = new ArrayList<>();
    }

    /**
     * The menu is intentAction in lower case. The action is returned so a test can change its
     * scheme, url or menu afterwards, and the taxi test shows the card reads that same object at
     * click time.
     */
    private ValidOrderListResult.OrderCardAction addAction(String intentAction, String scheme) {
        ValidOrderListResult.OrderCardAction action = new ValidOrderListResult.OrderCardAction();
        action.intentAction = intentAction;
        action.menu = intentAction.toLowerCase();
        action.scheme = scheme;
        hotel.orderActions.add(action);
        return action;
    }

    private TextView text(int id) {
        return card.findViewById(id);
    }

    /**
     * Each call takes the next recorded start off the shadow's queue and returns null when none is
     * left, so each click that starts something should be matched by exactly one read.
     */
    private ShadowActivity.IntentForResult nextForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void assertForResult(String scheme, int requestCode) {
        ShadowActivity.IntentForResult started = nextForResult();
        assertEquals(scheme, started.intent.getDataString());
        assertEquals(requestCode, started.requestCode);
    }

    /**
     * The child at the given index of the action row, which in these tests follows the order of
     * hotel.orderActions.
     */
    private View actionView(int index) {
        return ((ViewGroup) card.findViewById(R.id.ll_actions)).getChildAt(index);
    }

    @Test
    public void rendersTheOrderAndKeepsItForANullItem() {
        // The colour is RGB without alpha, and the status text is expected to show it opaque, as
        // 0xFFFF3300.
        hotel.orderStatusColor = 0xFF3300;
        // shareType 1 shows the share view and sets the status right margin to 50. Later shareType
        // 0 hides it and gives 10.
        hotel.shareType = 1;
        HotelOrderItem.Icon icon = new HotelOrderItem.Icon();
        icon.text = "协议";
        icon.color = 0xFF1BA9BA;
        hotel.icons = new ArrayList<>(Arrays.asList(icon));
        hotel.weekDay = "周三";
        hotel.arriveTime = "18:00";
        // An empty address is expected to hide the address view.
        hotel.hotelAddress = "";
        hotel.isTeamPriceOrder = true;
        hotel.relatedProductInfo = new HotelOrderItem.RelatedProductInfo();
        hotel.relatedProductInfo.teamPriceContent = "还差2人成团";
        hotel.relatedProductInfo.remainColor = new int[]{0xFFFF0000};
        // {2, 1} is start 2 with length 1, so the one coloured span covers characters 2 to 3 of
        // the team price content.
        hotel.relatedProductInfo.remainPlace = new int[][]{{2, 1}};
        card.setData(hotel);

        TextView status = text(R.id.tv_order_status);
        assertEquals("待入住", status.getText().toString());
        assertEquals(0xFFFF3300, status.getCurrentTextColor());
        assertEquals(View.VISIBLE, text(R.id.tv_share).getVisibility());
        assertEquals(50, ((RelativeLayout.LayoutParams) status.getLayoutParams()).rightMargin);
        assertEquals("湖畔酒店", text(R.id.tv_order_name).getText().toString());
        assertEquals(0f, ((LinearLayout.LayoutParams) text(R.id.tv_order_name).getLayoutParams()).weight, 0f);
        assertEquals("协议", text(R.id.atom_order_icon).getText().toString());
        assertEquals("周三", text(R.id.tv_week).getText().toString());
        assertEquals("最晚到店 18:00", text(R.id.tv_checkin_time).getText().toString());
        assertEquals(View.GONE, text(R.id.tv_hotel_addr).getVisibility());
        Spanned team = (Spanned) text(R.id.tv_search_partner).getText();
        ForegroundColorSpan span = team.getSpans(0, team.length(), ForegroundColorSpan.class)[0];
        assertEquals(2, team.getSpanStart(span));
        assertEquals(3, team.getSpanEnd(span));

        hotel.shareType = 0;
        // With a 400-character name, the name view is expected to get layout weight 1 instead of
        // 0.
        hotel.hotelName = "湖畔".repeat(200);
        // When receptionDesc is set it replaces the arrival text built from arriveTime.
        hotel.receptionDesc = "前台24小时接待";
        hotel.hotelAddress = "湖滨路1号";
        card.setData(hotel);
        assertEquals(View.GONE, text(R.id.tv_share).getVisibility());
        assertEquals(10, ((RelativeLayout.LayoutParams) status.getLayoutParams()).rightMargin);
        assertEquals(1f, ((LinearLayout.LayoutParams) text(R.id.tv_order_name).getLayoutParams()).weight, 0f);
        assertEquals("前台24小时接待", text(R.id.tv_checkin_time).getText().toString());
        assertEquals("湖滨路1号", text(R.id.tv_hotel_addr).getText().toString());

        // Clearing the icons hides the icon view and restoring them shows it again, so each
        // setData resets that visibility.
        hotel.icons = null;
        card.setData(hotel);
        assertEquals(View.GONE, text(R.id.atom_order_icon).getVisibility());
        hotel.icons = new ArrayList<>(Arrays.asList(icon));
        card.setData(hotel);
        assertEquals(View.VISIBLE, text(R.id.atom_order_icon).getVisibility());

        // A null item leaves the previous bind on screen.
        card.setData(null);
        assertEquals(hotel.hotelName, text(R.id.tv_order_name).getText().toString());
    }

    @Test
    public void cardTapOpensTheFirstDetailSchemeFor1366() {
        // Two detail actions are added, and only the first one's scheme is expected on the card
        // tap.
        addAction("HOTEL_DETAIL", "app://detail/1");
        addAction("HOTEL_DETAIL", "app://detail/2");
        card.setData(hotel);
        card.performClick();
        assertForResult("app://detail/1", 1366);
    }

    @Test
    public void problemButtonsComeFromTheJsonListAndOpenTheirSchemeFor1377() {
        // Only the second entry has feedBackStateName, and its button is expected to be a
        // FloatCardTextView.
        hotel.problemActions = "[{\"topic\":\"发票\",\"scheme\":\"app://invoice\"},"
                + "{\"topic\":\"退款\",\"scheme\":\"app://refund\",\"feedBackStateName\":\"处理中\"}]";
        card.setData(hotel);
        ViewGroup problems = card.findViewById(R.id.problem_actions);
        assertEquals(View.VISIBLE, ((View) problems.getParent()).getVisibility());
        assertEquals(2, problems.getChildCount());
        FloatCardTextView refund = (FloatCardTextView) problems.getChildAt(1);
        assertEquals("退款", refund.getText().toString());
        refund.performClick();
        assertForResult("app://refund", 1377);

        // Invalid JSON makes parseProblems return null. The problem area's parent then hides, and
        // no buttons from the previous bind stay behind.
        hotel.problemActions = "not json";
        card.setData(hotel);
        assertEquals(View.GONE, ((View) problems.getParent()).getVisibility());
        assertEquals(0, problems.getChildCount());
    }

    @Test
    public void mapShowsTheUrlAtItsRatioAndOpensItsSchemeFor1376() {
        // The url is set on the returned action before setData, so the map is shown on the first
        // bind.
        addAction("HOTEL_MAP", "app://map").url = "https://maps.example/1.png";
        card.setData(hotel);
        View map = card.findViewById(R.id.iv_map);
        assertEquals(View.VISIBLE, ((View) map.getParent()).getVisibility());
        // 4.6153846 is close to 60/13, so a width of 60 would give a height of about 13 before the
        // cast truncates it.
        assertEquals((int) (map.getLayoutParams().width / 4.6153846F), map.getLayoutParams().height);
        map.performClick();
        assertForResult("app://map", 1376);
    }

    @Test
    public void repaymentReplacesTheRowWithArrearsAndPayOpensItsSchemeFor1367() {
        hotel.moneyTypeView = "¥";
        hotel.orderPrice = "500";
        hotel.arrearsPrice = "120";
        hotel.convertPrice = "118";
        addAction("PUB_CALL_HOTEL", null);
        addAction("HOTEL_ORDER_REPAYMENT", "app://pay");
        addAction("PUB_TAXI", "app://taxi");
        card.setData(hotel);
        ViewGroup priceBlock = (ViewGroup) actionView(0);
        // Three actions are added, yet the row is expected to hold two children, with the price
        // block at index 0.
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.ll_actions)).getChildCount());
        assertEquals("¥120", ((TextView) priceBlock.getChildAt(0)).getText().toString());
        // The converted price is expected with a fixed currency sign, not the moneyTypeView prefix
        // used for the arrears.
        assertEquals("\uffe5118", ((TextView) priceBlock.getChildAt(1)).getText().toString());
        // The pay button is found by its tag, tvPay, not by id.
        card.findViewWithTag("tvPay").performClick();
        assertForResult("app://pay", 1367);
    }

    @Test
    public void callHotelDialsTheContactPhoneOrToastsWhenEmpty() {
        addAction("PUB_CALL_HOTEL", null);
        card.setData(hotel);
        actionView(0).performClick();
        Intent dial = nextForResult().intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());

        // contactPhone is cleared after setData and the tap toasts, so the phone is read at click
        // time.
        hotel.contactPhone = "";
        actionView(0).performClick();
        assertEquals(activity.getString(R.string.atom_order_phone_empty_str), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void taxiNeedsTheNetworkAndASchemeAndFallsBackToTheCardTap() {
        ValidOrderListResult.OrderCardAction taxi = addAction("PUB_TAXI", null);
        addAction("HOTEL_DETAIL", "app://detail");
        card.setData(hotel);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the tap is expected to show the network-error dialog and start
        // nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        actionView(0).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.atom_order_net_error_str), shadowOf(alert).getMessage().toString());
        assertNull(nextForResult());

        // This restores the network info saved before it was cleared.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        actionView(0).performClick();
        // Online but with a null scheme, the tap is expected to toast instead of opening anything.
        assertEquals("缺少Scheme参数", ShadowToast.getTextOfLatestToast());

        taxi.scheme = "app://taxi";
        actionView(0).performClick();
        assertEquals("app://taxi", nextForResult().intent.getDataString());

        ResolveInfo detailScreen = new ResolveInfo();
        detailScreen.activityInfo = new ActivityInfo();
        detailScreen.activityInfo.packageName = "app";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("app://detail")), detailScreen);
        shadowOf(activity.getApplication()).checkActivities(true);
        actionView(0).performClick();
        assertForResult("app://detail", 1366);
    }

    @Test
    public void shareOpensAChooserWithTheShareTitleAndText() {
        hotel.shareTitle = "我的行程";
        hotel.shareText = "湖畔酒店 12月20日入住";
        addAction("PUB_SHARE", null);
        card.setData(hotel);
        actionView(0).performClick();
        // The started intent is expected to be a chooser that wraps an ACTION_SEND carrying the
        // share title and text.
        Intent chooser = nextForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("我的行程", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("湖畔酒店 12月20日入住", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void remindInsertsACalendarEntryForTheStay() {
        hotel.hotelAddress = "湖滨路1号";
        addAction("PUB_REMIND", null);
        card.setData(hotel);
        actionView(0).performClick();
        Intent insert = nextForResult().intent;
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The calendar insert targets the events content URI, with the hotel name as title and the
        // address as location.
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("湖畔酒店", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("湖滨路1号", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
    }

    @Test
    public void unknownReceiptShowsItsMenuAndTapShowsTheNotice() {
        hotel.receiptStatusColor = 0xFF999999;
        // The menu is overridden after addAction so that the dialog message can be told apart from
        // the lower-case default.
        addAction("PUB_RECEIPT_UNKNOWN", null).menu = "发票状态未知";
        card.setData(hotel);
        RecepitActionView receipt = (RecepitActionView) actionView(0);
        assertEquals("发票状态未知", receipt.getText().toString());
        assertEquals(0xFF999999, receipt.getCurrentTextColor());
        receipt.performClick();
        // The tap is expected to show a dialog whose message is the action's menu.
        assertEquals("发票状态未知", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void standaloneListenersCallToastOpenOrSkip() {
        card.setData(hotel);
        // hotelPhoneNumber is still null here, so the listener is expected to toast.
        new HotelPhoneClickListener(card, hotel).onClick(card);
        assertEquals("未获取到酒店电话", ShadowToast.getTextOfLatestToast());
        hotel.hotelPhoneNumber = "01087654321";
        new HotelPhoneClickListener(card, hotel).onClick(card);
        assertEquals("tel:01087654321", nextForResult().intent.getDataString());

        ValidOrderListResult.OrderCardAction receiptAction = addAction("PUB_RECEIPT_SEND", "app://receipt");
        // The click is passed a new RecepitActionView, and the receipt scheme is expected to open.
        new PerformClickListener(card, hotel, receiptAction).onClick(new RecepitActionView(activity));
        assertEquals("app://receipt", nextForResult().intent.getDataString());

        // An empty scheme is expected to start nothing.
        new OrderSchemeClickListener(card, addAction("HOTEL_PAY", "")).onClick(card);
        assertNull(nextForResult());
    }
}
