/*
 * Walks the signed-in buyer's order screens under Robolectric: the tabs of MyOrderActivity, the
 * buttons on each order row, OrderDetailsActivity, a refund application, the after-sales case and
 * a product review. Before each test AppRun starts a fresh ShopServer and signs in the seed user,
 * and the tests read or seed its store directly to check what each screen sent. Screens load by
 * request, so most checks wait with ShopJobsTest.await; the helpers below find rows by order id,
 * click the newest confirm popup, check the next started intent and drive an upload. The tall
 * screen lets lists lay out many rows.
 */
package com.privaren.dbnc.personal.order;

import static com.privaren.dbnc.personal.order.ShopJobsTest.await;
import static com.privaren.dbnc.personal.order.ShopJobsTest.idle;
import static com.privaren.dbnc.personal.order.ShopJobsTest.items;
import static com.privaren.dbnc.personal.order.ShopJobsTest.list;
import static com.privaren.dbnc.personal.order.ShopJobsTest.row;
import static com.privaren.dbnc.personal.order.ShopJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.base.adapter.MaterialSelectAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.home.ShopCommentActivity;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.personal.bean.OrderListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopstub.ShopServer;

/** My orders, their actions and details, refunds, after-sales and reviews, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopOrderJobsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Signing in reads the user from this server's store, so it must follow startServer.
        server = AppRun.startServer();
        AppRun.signIn(ShopJobsTest.PHONE);
    }

    @Test
    public void myOrdersTabsListTheirStatusesPaged() throws Exception {
        // Five copies of so5 with new ids and createDate values bring the all tab to 13 orders,
        // more than one page.
        for (int i = 1; i <= 5; i++) {
            JsonObject copy = server.store.find("orders", "id", "so5").deepCopy();
            copy.addProperty("id", "old" + i);
            copy.addProperty("createDate", 1700000000000L + i);
            server.store.table("orders").add(copy);
        }
        Activity orders = orders(0);
        RecyclerView all = page(orders, 0);
        // The first page holds 10 of the 13, and so1 still leads the list after the copies are
        // added.
        await(() -> all.getAdapter().getItemCount() == 10);
        assertEquals("so1", ids(all).get(0));
        // Climbs from the list to the SmartRefreshLayout around it, whose load-more fetches the
        // next page.
        View refresh = all;
        while (!(refresh instanceof SmartRefreshLayout)) refresh = (View) refresh.getParent();
        ((SmartRefreshLayout) refresh).autoLoadMore();
        // Advances main-looper time so the delayed posts of autoLoadMore run.
        AppRun.pass(Duration.ofSeconds(1));
        // The second page adds the remaining 3 orders: 10 + 3 = 13.
        await(() -> all.getAdapter().getItemCount() == 13);

        // Row 0 is so1, unpaid: pay and cancel show, refund does not.
        View unpaid = row(all, 0);
        assertEquals("买家未付款", text(unpaid, R.id.order_status_item));
        assertEquals("¥59.80", text(unpaid, R.id.order_payment_item));
        assertEquals("太谷饼", text(row(unpaid.findViewById(R.id.order_recycle_item), 0), R.id.confirm_shop_title_item));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.order_pay_btn_item).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.order_cancel_order_btn_item).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.order_refund_btn_item).getVisibility());
        // Found by id, since the position of so6 depends on the order the server returns.
        View waiting = row(all, ids(all).indexOf("so6"));
        assertEquals("等待完善物流", text(waiting, R.id.order_status_item));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.order_write_Logistics_btn_item).getVisibility());

        // Tab n, from 1 to 5, is checked against tabs[n - 1]; only the fifth tab holds two orders.
        String[][] tabs = {{"so1"}, {"so2"}, {"so3"}, {"so4"}, {"so6", "so8"}};
        for (int tab = 1; tab <= 5; tab++) {
            RecyclerView shown = page(orders, tab);
            int expected = tabs[tab - 1].length;
            // Copied to a final local for the lambda; the wait ends once the tab's list has that
            // many rows.
            await(() -> shown.getAdapter().getItemCount() == expected);
            assertEquals(List.of(tabs[tab - 1]), ids(shown));
        }
    }

    @Test
    public void orderRowActionsChangeTheOrdersState() throws Exception {
        Activity orders = orders(0);
        RecyclerView all = page(orders, 0);
        // The all tab of the seed store holds 8 orders, within one page.
        await(() -> all.getAdapter().getItemCount() == 8);

        button(all, "so1", R.id.order_pay_btn_item);
        // Pay starts CashierActivity with the order id and the amount as text without the currency
        // sign.
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("so1", pay.getStringExtra("orderId"));
        assertEquals("59.80", pay.getStringExtra("payMoney"));

        // Each confirmed action waits for the row to leave the list, checks the toast, then reads
        // the new status in the store: cancel gives 7, receive gives 3.
        confirmAction(orders, all, "so1", R.id.order_cancel_order_btn_item, "订单已取消");
        assertEquals("7", status("so1"));
        confirmAction(orders, all, "so3", R.id.order_receive_btn_item, "已确认收货");
        assertEquals("3", status("so3"));
        // For an order in after-sales this button opens its case, sa1, rather than the order.
        button(all, "so6", R.id.order_write_Logistics_btn_item);
        assertEquals("sa1", opened(orders, AfterSalesDetailActivity.class).getStringExtra(AfterSalesDetailActivity.AFTER_SALES_DETAIL_ID));
        // Cancelling the after-sales returns so6 to status 2 and deletes case sa1 from the store.
        confirmAction(orders, all, "so6", R.id.order_cancel_after_sales_btn_item, "已取消售后");
        assertEquals("2", status("so6"));
        assertNull(server.store.find("afterSales", "id", "sa1"));

        button(all, "so4", R.id.order_logistics_btn_item);
        // The logistics intent is started by hand, and its list shows 7 tracking lines.
        Activity logistics = AppRun.start(opened(orders, LogisticsActivity.class));
        assertEquals(7, list(logistics, R.id.logistics_recycle).getAdapter().getItemCount());
        logistics.findViewById(R.id.logistics_number_copy).performClick(); // no tracking number reaches the screen
        // So the copy button toasts instead of copying; idleUntil waits for that toast.
        assertTrue(AppRun.idleUntil(() -> "暂无运单编号".equals(ShadowToast.getTextOfLatestToast())));
        button(all, "so2", R.id.order_refund_btn_item);
        // Refund passes the order id as parentId and the amount as text.
        Intent refund = opened(orders, RefundApplicationActivity.class);
        assertEquals("so2", refund.getStringExtra("parentId"));
        assertEquals("59.00", refund.getStringExtra("money"));
        button(all, "so4", R.id.order_comment_btn_item);
        assertEquals("so4", opened(orders, AppraiseActivity.class).getStringExtra("parentId"));
        button(all, "so8", R.id.order_detail_btn_item);
        assertEquals("sa2", opened(orders, AfterSalesDetailActivity.class).getStringExtra(AfterSalesDetailActivity.AFTER_SALES_DETAIL_ID));
        // A tap on the row itself, not on one of its buttons, opens the order's details under the
        // extra id.
        row(all, ids(all).indexOf("so5")).performClick();
        assertEquals("so5", opened(orders, OrderDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void orderDetailsShowTheOrderCopyItsNumberAndReloadAfterAnAction() throws Exception {
        Activity details = details("so3");
        JsonObject order = server.store.find("orders", "id", "so3");
        assertEquals("李大", text(details, R.id.receiverName));
        assertEquals("山西省大同市平城区御河路8号", text(details, R.id.receiverAddress));
        // The order number is checked against the store's value rather than a fixed text.
        assertEquals(order.get("orderSn").getAsString(), text(details, R.id.orderNumber));
        assertEquals("SD1000000003", text(details, R.id.tradeNumber));
        assertEquals("¥36.00", text(details, R.id.order_payment_item));
        assertEquals("买家待收货", text(details, R.id.order_status));
        View line = row(list(details, R.id.order_price_recycle), 0);
        assertEquals("500ml 盒装 礼袋", text(line, R.id.confirm_shop_specification_item));

        // The copy button puts the order number on the clipboard as the first item of its primary
        // clip.
        details.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.get("orderSn").getAsString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Receiving from the details screen confirms through the same popup; the screen reloads,
        // shows the awaiting-review status and the comment button, and the store holds status 3.
        details.findViewById(R.id.order_receive_btn).performClick();
        confirm(details);
        await(() -> text(details, R.id.order_status).equals("待评价"));
        assertEquals("3", status("so3"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.order_comment_btn).getVisibility());
        // The product line opens ShopDetailActivity with its shop id as text.
        row(list(details, R.id.order_price_recycle), 0).performClick();
        assertEquals("13", opened(details, ShopDetailActivity.class).getStringExtra("shopId"));
    }

    @Test
    public void refundApplicationUploadsProofAndOpensAnAfterSalesCase() throws Exception {
        // so2 can be refunded, so its details screen shows the refund button, which starts
        // RefundApplicationActivity.
        Activity details = details("so2");
        details.findViewById(R.id.order_refund_btn).performClick();
        Activity refund = AppRun.follow(details);
        assertEquals("¥59.00", text(refund, R.id.refund_application_money));
        Spinner reasons = refund.findViewById(R.id.refund_application_spinner);
        // The reasons arrive by request, so the wait is for the spinner to hold all 5; entry 2 is
        // the reason the store later records.
        await(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5);
        reasons.setSelection(2);
        idle(100);
        ((TextView) refund.findViewById(R.id.refund_application_content)).setText("盒子破了");
        RecyclerView pictures = list(refund, R.id.refund_application_image_recycle);
        // After one upload the list shows the picture and the add tile, 2 children.
        String url = upload(refund, pictures);
        assertEquals(2, pictures.getChildCount());

        // Submitting finishes the screen; the order moves to status 5 and its applyId points at
        // the new after-sales case, which holds the reason, the remark, return type 1 and the
        // uploaded URL as its only proof picture.
        refund.findViewById(R.id.refund_application_submit).performClick();
        await(refund::isFinishing);
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        JsonObject order = server.store.find("orders", "id", "so2");
        assertEquals("5", order.get("orderStatus").getAsString());
        JsonObject service = server.store.find("afterSales", "id", order.get("applyId").getAsString());
        assertEquals("质量问题", service.get("reason").getAsString());
        assertEquals("盒子破了", service.get("remarks").getAsString());
        assertEquals("1", service.get("returnType").getAsString());
        JsonArray proof = new JsonArray();
        proof.add(url);
        assertEquals(proof, service.get("proofPics"));
    }

    @Test
    public void afterSalesDetailShowsTheCaseAndRecordsTheReturnShipment() throws Exception {
        Activity details = details("so6");
        assertEquals("等待完善物流", text(details, R.id.order_status));
        details.findViewById(R.id.order_write_Logistics_btn).performClick();
        Activity service = AppRun.follow(details);
        // The case loads by request, so its status text is the wait condition.
        await(() -> text(service, R.id.after_sales_status).equals("审核通过，完善物流信息"));
        assertEquals("退货退款", text(service, R.id.after_sales_return));
        assertEquals("质量问题", text(service, R.id.after_sales_cause));
        assertEquals("苹果有磕碰", text(service, R.id.after_sales_remark));
        assertEquals("13800000001", text(service, R.id.after_sales_phone));
        assertEquals("￥ 49.00", text(service, R.id.after_sales_money));
        assertEquals(View.VISIBLE, service.findViewById(R.id.after_sales_commit).getVisibility());
        Spinner companies = service.findViewById(R.id.after_sales_logistics_spinner);
        // The spinner lists 3 logistics companies.
        assertEquals(3, companies.getAdapter().getCount());

        // Without a tracking number, submit shows a toast asking for one.
        service.findViewById(R.id.after_sales_commit).performClick();
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        // Entry 1 is stored as the company code YH next to the typed number, and returnStatus
        // becomes 4.
        companies.setSelection(1);
        idle(100);
        ((TextView) service.findViewById(R.id.after_sales_logistics_number)).setText("YH2024001");
        service.findViewById(R.id.after_sales_commit).performClick();
        await(service::isFinishing);
        JsonObject row = server.store.find("afterSales", "id", "sa1");
        assertEquals("4", row.get("returnStatus").getAsString());
        assertEquals("YH", row.get("logisticsCompany").getAsString());
        assertEquals("YH2024001", row.get("logisticsNum").getAsString());

        // A fresh details screen shows the returning status once the shipment is recorded.
        Activity again = details("so6");
        assertEquals("退货中", text(again, R.id.order_status));
    }

    @Test
    public void reviewOfAnOrderAppearsInTheProductsComments() throws Exception {
        // so4 awaits review, so its details show the comment button.
        Activity details = details("so4");
        details.findViewById(R.id.order_comment_btn).performClick();
        Activity appraise = AppRun.follow(details);
        ((RatingBar) appraise.findViewById(R.id.rb_happiness)).setRating(4);
        ((TextView) appraise.findViewById(R.id.appraise_edit)).setText("核桃饱满，黄花很香");
        String url = upload(appraise, list(appraise, R.id.appraise_select_image_recycle));
        appraise.findViewById(R.id.appraise_info_submit).performClick();
        await(appraise::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // After the review the order is at status 4 and the store has 2 comment rows for so4; the
        // first carries the 4 stars as the text 4.0 and the uploaded URL as its only picture.
        assertEquals("4", status("so4"));
        List<JsonObject> reviews = server.store.rows("productComments", r -> r.get("orderId").getAsString().equals("so4"));
        assertEquals(2, reviews.size());
        assertEquals("4.0", reviews.get(0).get("star").getAsString());
        JsonArray pics = new JsonArray();
        pics.add(url);
        assertEquals(pics, reviews.get(0).get("pics"));

        // The comments screen of product 16 lists one review, with the typed text and the
        // signed-in user's nickname.
        Activity comments = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ShopCommentActivity.class).putExtra("productId", "16"));
        RecyclerView all = list(comments, R.id.allCommentRecyclerView);
        await(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("核桃饱满，黄花很香", text(row(all, 0), R.id.contentTv));
        assertEquals("小店主", text(row(all, 0), R.id.nameTv));
    }

    // --- helpers ---

    private Activity orders(int page) throws Exception {
        // Opens MyOrderActivity on the tab given by ORDER_SELECT_PAGE.
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)
                .putExtra(MyOrderActivity.ORDER_SELECT_PAGE, page));
    }

    /** The order list of a tab of MyOrderActivity, shown. */
    static RecyclerView page(Activity orders, int tab) {
        ((ViewPager2) orders.findViewById(R.id.order_viewpager)).setCurrentItem(tab, false);
        // Without smooth scrolling the page changes at once; the pass lets the pager lay out the
        // new page.
        AppRun.pass(Duration.ofMillis(100));
        View[] page = new View[1];
        await(() -> {
            // FragmentStateAdapter tags each fragment "f" plus its item id, which equals the
            // position under the default ids; the view is stored in page[0] from inside the
            // lambda, so the wait ends only once it exists.
            androidx.fragment.app.Fragment fragment = ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("f" + tab);
            return fragment != null && (page[0] = fragment.getView()) != null;
        });
        // Each tab's fragment holds its orders in base_db_recycle.
        return page[0].findViewById(R.id.base_db_recycle);
    }

    private Activity details(String id) throws Exception {
        Activity details = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", id));
        // The order loads by request; a filled order number marks the screen as loaded.
        await(() -> text(details, R.id.orderNumber).length() > 0);
        return details;
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Each item is cast to OrderListBean.Data, the order bean of the list.
        for (Object item : items(list)) ids.add(((OrderListBean.Data) item).getId());
        return ids;
    }

    private static void button(RecyclerView list, String orderId, int id) {
        View button = row(list, ids(list).indexOf(orderId)).findViewById(id);
        // A hidden button fails the test here rather than being clicked to no effect.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
    }

    /** A row's button, "确定" in its confirm popup, then the reply: the row leaves the list. */
    private void confirmAction(Activity orders, RecyclerView list, String orderId, int id, String toast) {
        button(list, orderId, id);
        confirm(orders);
        // The list reloads after the reply, so the wait is for the order's row to go.
        await(() -> !ids(list).contains(orderId));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void confirm(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The newest popup is taken as the decor view's last child; of the views whose text
        // contains 确定, the last is clicked.
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        ArrayList<View> found = new ArrayList<>();
        popup.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        found.get(found.size() - 1).performClick();
    }

    private static Intent opened(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String status(String orderId) {
        // Read straight from the store, as the text of orderStatus.
        return server.store.find("orders", "id", orderId).get("orderStatus").getAsString();
    }

    /** The "add" tile, the gallery entry of CameraPopWindow, a picked picture, its upload: its URL. */
    private static String upload(Activity activity, RecyclerView pictures) throws Exception {
        // The add tile is the last row, so before - 1 is its position.
        int before = pictures.getAdapter().getItemCount();
        row(pictures, before - 1).performClick();
        // The tile opens CameraPopWindow, the latest PopupWindow shown.
        PopupWindow camera = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(camera.isShowing());
        Thread.sleep(850); // PictureSelector drops a second opening within 800 ms (wall clock) as a double tap
        camera.getContentView().findViewById(R.id.gallery).performClick();
        // Choosing the gallery closes the popup and starts the picker for a result with
        // CHOOSE_REQUEST.
        assertFalse(camera.isShowing());
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);

        // The bundled red.png is copied to a temp file so the picked media has a real path on
        // disk.
        File png = File.createTempFile("proof", ".png");
        try (InputStream in = ShopServer.class.getResourceAsStream("files/red.png")) {
            Files.copy(in, png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setMimeType("image/png");
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the picker's result back as PictureSelector would, with one picked PNG.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        await(() -> pictures.getAdapter().getItemCount() == before + 1);
        idle(200);
        // After the upload the first item's path is the URL the server returned, under /files/,
        // instead of the local path.
        String url = ((MaterialSelectAdapter) pictures.getAdapter()).getDataItem(0).getPath();
        assertTrue(url, url.startsWith("http://") && url.contains("/files/"));
        return url;
    }
}
