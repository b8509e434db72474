/*
 * Robolectric tests for the personal-tab screens not covered in PersonalJobsTest: welfare card,
 * messages and notice detail, customer-service chat, addresses and invited members, all against a
 * fresh ShopServer. setUp signs the same member in before every test, and the tests reuse
 * PersonalJobsTest's static helpers to tap, read rows and find popups. Screens that must reload
 * are built as ActivityControllers from the intent the tab started, so a pause and resume can
 * refresh their lists after a change made on another screen.
 */
package com.privaren.dbnc.personal;

import static com.privaren.dbnc.personal.PersonalJobsTest.click;
import static com.privaren.dbnc.personal.PersonalJobsTest.ledgerRow;
import static com.privaren.dbnc.personal.PersonalJobsTest.open;
import static com.privaren.dbnc.personal.PersonalJobsTest.personalTab;
import static com.privaren.dbnc.personal.PersonalJobsTest.popup;
import static com.privaren.dbnc.personal.PersonalJobsTest.rows;
import static com.privaren.dbnc.personal.PersonalJobsTest.text;
import static com.privaren.dbnc.personal.PersonalJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.base.tools.DateUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.personal.adapter.ChatAdapter;
import com.privaren.dbnc.personal.address.AddressAddActivity;
import com.privaren.dbnc.personal.address.AddressManageActivity;
import com.privaren.dbnc.personal.address.AddressModifyActivity;
import com.privaren.dbnc.personal.member.MyMemberActivity;
import com.privaren.dbnc.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import shopstub.ShopServer;

/** Welfare card, messages, customer-service chat, addresses and members, from the personal tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMessagesTest {
    private ShopServer server;
    /**
     * Also the source of the user id that ledger rows are written for.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        user = AppRun.signIn("13800000001");
    }

    @Test
    public void welfareCardShowsItsTotalsAndCardPayments() throws Exception {
        // A card payment as the cashier leaves it: the welfare balance lowered and a spending row.
        user.addProperty("welfare", "260.00");
        // Type "2" marks a spending row, shown with a minus sign.
        server.store.insert("welfareRecords", ledgerRow(user, "2", "订单支付", "40.00", 1718669100000L));
        Activity card = AppRun.start(open(personalTab(), R.id.personal_fragment_coupon, WelfareCardActivity.class));
        // Surplus mirrors the user's welfare field; total and used match the two ledger rows, the
        // +300.00 top-up and the 40.00 spending, since 300.00 - 40.00 = 260.00.
        assertTrue(AppRun.idleUntil(() -> "260.00".equals(text(card, R.id.welfare_card_surplus))));
        assertEquals("300.00", text(card, R.id.welfare_card_money));
        assertEquals("40.00", text(card, R.id.welfare_card_used));
        RecyclerView list = card.findViewById(R.id.welfare_card_recycle);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Rows read type label, signed amount, time, note, with the spending row first as the
        // newer one.
        assertEquals(List.of("消费", "-40.00", DateUtils.timeStampToStr(1718669100000L), "福利卡充值", "+300.00"),
                rows(list).subList(0, 5));
    }

    @Test
    public void messagesListNoticesAndChatAndADetailMarksTheNoticeRead() throws Exception {
        JsonObject fresh = new JsonObject();
        // An empty userId makes the notice appear for every member.
        fresh.addProperty("userId", "");
        fresh.addProperty("title", "新功能上线");
        fresh.addProperty("content", "福利卡可以在线充值了。");
        // Five minutes back, so the list shows it with the relative "minutes ago" label.
        fresh.addProperty("createTime", System.currentTimeMillis() - 5 * 60_000);
        String freshId = server.store.insert("notices", fresh).get("id").getAsString();

        ActivityController<NewsActivity> news = news();
        RecyclerView list = news.get().findViewById(R.id.re_recyclerview);
        // Four entries: the new notice, the chat entry and the two seeded notices.
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 4));
        // The oldest notice shows no badge, so it starts as read; recent times are relative, older
        // ones plain dates.
        assertEquals(List.of("•", "系统消息", "5分钟前", "新功能上线", "•", "客服消息", DateUtils.getRecentTimeSpanByNow(1718669100000L),
                "下单后48小时内发货。", "•", "系统消息", "2024-06-15", "端午活动", "系统消息", "2024-04-11", "系统升级通知"), rowsWithBadges(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(news.get()).getNextStartedActivity();
        // The detail screen gets the notice id from the row, the one the store assigned on insert.
        assertEquals(freshId, details.getStringExtra("id"));
        Activity detail = AppRun.start(details);
        assertTrue(AppRun.idleUntil(() -> "新功能上线".equals(text(detail, R.id.titleTv))));
        assertEquals("福利卡可以在线充值了。", text(detail, R.id.contentTv));

        // Pausing and resuming makes the list reload, so the read mark written by the detail
        // screen shows up.
        news.pause().resume();
        assertTrue(AppRun.idleUntil(() -> !rowsWithBadges(list).get(0).equals("•")));
        // Opening the detail records exactly one read row for that notice.
        assertEquals(1, server.store.rows("noticeReads", row -> row.get("noticeId").getAsString().equals(freshId)).size());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // With the new notice at 0, the chat entry is at position 1.
        assertEquals(ChatActivity.class.getName(), shadowOf(news.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatLoadsTheHistoryAndSendsNonEmptyMessages() throws Exception {
        ActivityController<NewsActivity> news = news();
        RecyclerView entries = news.get().findViewById(R.id.re_recyclerview);
        // Without an extra notice there are three entries, and chat sits at position 0.
        assertTrue(AppRun.idleUntil(() -> entries.getAdapter().getItemCount() == 3));
        // Lays the list out so findViewHolderForAdapterPosition returns a holder instead of null.
        rows(entries);
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = AppRun.follow(news.get());
        RecyclerView list = chat.findViewById(R.id.message_recycler_view);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        // The seeded history is three messages, loaded after the screen opens.
        assertTrue(AppRun.idleUntil(() -> adapter.getItemCount() == 3));
        assertEquals("2,1,2", sides(adapter)); // service left, own right
        assertEquals(List.of("您好，有什么可以帮您？", "请问什么时候发货？", "下单后48小时内发货。"), rows(list));

        chat.findViewById(R.id.sendTv).performClick();
        // The send button on the chat screen opens an input popup whose own send button shares the
        // same id.
        BasePopupView input = popup(chat);
        input.findViewById(R.id.sendTv).performClick();
        // An empty message is refused locally with a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.contentEt)).setText("能开发票吗？");
        input.findViewById(R.id.sendTv).performClick();
        assertTrue(AppRun.idleUntil(() -> adapter.getItemCount() == 4));
        assertEquals("2,1,2,1", sides(adapter));
        assertEquals("能开发票吗？", adapter.getItem(3).getMessage());
        // One request in total, so the empty attempt never reached the server.
        assertEquals(1, server.requests.stream().filter("/api/adb/personal/newsSend"::equals).count());
        assertEquals(1, server.store.rows("chats", row -> row.get("content").getAsString().equals("能开发票吗？")).size());
    }

    @Test
    public void addressesAreAddedAndEditedWithOneDefault() throws Exception {
        Intent opened = open(personalTab(), R.id.personal_fragment_address, AddressManageActivity.class);
        // A controller built from the tab's intent allows the pause and resume further down.
        ActivityController<AddressManageActivity> manage = Robolectric.buildActivity(AddressManageActivity.class, opened).setup();
        RecyclerView list = manage.get().findViewById(R.id.address_management_recycle);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 2));
        // Two seeded addresses; only the default one shows the default label between phone and
        // address.
        assertEquals(List.of("王小二", "13800000001", "默认", "山西省太原市小店区长风街1号", "编辑",
                "李大", "13900000009", "山西省大同市平城区御河路8号", "编辑"), rows(list));

        manage.get().findViewById(R.id.address_management_submit).performClick();
        Activity add = AppRun.follow(manage.get());
        assertTrue(add instanceof AddressAddActivity);
        // Checks run in order: recipient, then phone format, then details; a seven-digit phone is
        // refused.
        add.findViewById(R.id.address_add_submit).performClick();
        assertEquals("收件人不可以为空！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.address_add_name, "赵六");
        type(add, R.id.address_add_phone, "1380000");
        add.findViewById(R.id.address_add_submit).performClick();
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.address_add_phone, "13700000007");
        add.findViewById(R.id.address_add_submit).performClick();
        assertEquals("详细地址不可以为空！", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.address_add_select_city).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without scrolling keeps its first region, which fills the city
        // field.
        click(picker.getWindow().getDecorView(), "确定");
        assertEquals("山西省太原市小店区", text(add, R.id.address_add_city));
        type(add, R.id.address_add_detail_address, "坞城路2号");
        type(add, R.id.address_add_postcode, "030006");
        // Turning the switch on makes the new address the default.
        add.findViewById(R.id.address_add_switch).performClick();
        add.findViewById(R.id.address_add_submit).performClick();
        assertTrue(AppRun.idleUntil(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The store must then hold exactly one default, the new one.
        assertEquals("赵六", defaultAddress().get("username").getAsString());

        manage.pause().resume();
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        List<String> rows = rows(list);
        assertEquals(1, rows.stream().filter("默认"::equals).count());
        // Each row reads name, phone, then the default label, so the label sits two entries after
        // the name.
        assertEquals("默认", rows.get(rows.indexOf("赵六") + 2));

        // Position 1 is the non-default seeded address.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit).performClick();
        Activity edit = AppRun.follow(manage.get());
        assertTrue(edit instanceof AddressModifyActivity);
        // The edit form splits the address into region and street fields and fills every field
        // from the row.
        assertEquals("李大|13900000009|山西省大同市平城区|御河路8号|037000", text(edit, R.id.address_modify_name) + "|"
                + text(edit, R.id.address_modify_phone) + "|" + text(edit, R.id.address_modify_city) + "|"
                + text(edit, R.id.address_modify_detail_address) + "|" + text(edit, R.id.address_modify_postcode));
        // Twelve digits is refused just as seven were on the add form.
        type(edit, R.id.address_modify_phone, "139000000091");
        edit.findViewById(R.id.address_modify_submit).performClick();
        assertEquals("手机号格式错误！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.address_modify_phone, "13900000009");
        type(edit, R.id.address_modify_detail_address, "御河路9号");
        // Switching default on here moves the single default to this address, clearing the one set
        // above.
        edit.findViewById(R.id.address_modify_switch).performClick();
        edit.findViewById(R.id.address_modify_submit).performClick();
        assertTrue(AppRun.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject pa2 = server.store.find("addresses", "id", "pa2");
        assertEquals("御河路9号", pa2.get("details").getAsString());
        assertEquals(pa2, defaultAddress());
    }

    @Test
    public void membersShowFirstAndSecondLevelInvitees() throws Exception {
        JsonObject third = new JsonObject();
        third.addProperty("phone", "13800000003");
        third.addProperty("nickname", "晋味小厨");
        third.addProperty("icon", "");
        // Invited by user "2", who appears on the first tab, so this member is a second-level
        // invitee of the signed-in member.
        third.addProperty("inviterId", "2");
        server.store.insert("users", third);

        MainActivity main = personalTab();
        // The members screen is opened only once the header has the member, so the tab's intent
        // carries an id.
        assertTrue(AppRun.idleUntil(() -> "小店主".equals(text(main, R.id.personal_nike_name))));
        Activity members = AppRun.start(open(main, R.id.personal_fragment_member, MyMemberActivity.class));
        TabLayout tabs = members.findViewById(R.id.member_tab);
        assertEquals("一级会员|二级会员", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText());
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(members).contains("山西老饕")));
        assertTrue(AppRun.texts(members).containsAll(List.of("13800000002", DateUtils.timeStampToStr(1709352000000L))));
        // Only first-level invitees are listed at first.
        assertFalse(AppRun.texts(members).contains("晋味小厨"));

        ((ViewPager2) members.findViewById(R.id.vp_viewpager)).setCurrentItem(1, false);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(members).contains("晋味小厨")));
    }

    // ---- helpers ----

    /** The messages screen as the personal tab opens it, with the phone-state permission granted. */
    private ActivityController<NewsActivity> news() throws Exception {
        // Granted first, so the tap opens NewsActivity instead of the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent opened = open(personalTab(), R.id.personal_fragment_message, NewsActivity.class);
        return Robolectric.buildActivity(NewsActivity.class, opened).setup();
    }

    /** Row texts with "•" for a shown unread badge. */
    private static List<String> rowsWithBadges(RecyclerView list) {
        // Called for its layout, so every row exists as a child before the loop.
        rows(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A "•" is added before a row's texts only while its unread badge is visible.
            if (row.findViewById(R.id.badgeTv).getVisibility() == View.VISIBLE) texts.add("•");
            texts.addAll(List.of(((TextView) row.findViewById(R.id.tv_newsName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_newsTime)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_content)).getText().toString()));
        }
        return texts;
    }

    private static String sides(ChatAdapter adapter) {
        // Item types joined in adapter order; per the check above, 2 is a service message and 1
        // the member's own.
        return adapter.getData().stream().map(item -> String.valueOf(item.getItemType())).collect(Collectors.joining(","));
    }

    private JsonObject defaultAddress() {
        List<JsonObject> defaults = server.store.rows("addresses",
                row -> row.get("userId").getAsString().equals("1") && row.get("defaultStatus").getAsString().equals("0"));
        // Fails unless exactly one default exists, so any call also checks the single-default
        // rule.
        assertEquals(1, defaults.size());
        return defaults.get(0);
    }
}
