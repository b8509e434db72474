/*
 * Robolectric tests that drive the shop screens end to end: product detail, all comments, the spec
 * popup, share, cart, confirm order and the cashier, all talking to the ShopServer started in
 * setUp. Each test opens a screen, clicks views as a user would, and then checks two things: the
 * texts shown, and the rows the server stores or the request paths it records. Replies arrive
 * asynchronously, so every check that depends on one goes through await, which idles the looper
 * until a condition holds. The tall screen qualifier keeps enough rows laid out for row() to find
 * their view holders.
 */
package com.privaren.dbnc.personal.order;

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
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.ui.CRecycleAdapter;
import com.google.gson.JsonObject;
import com.privaren.dbnc.AppRun;
import com.privaren.dbnc.R;
import com.privaren.dbnc.bean.BannerBean;
import com.privaren.dbnc.home.ShopCarActivity;
import com.privaren.dbnc.home.ShopCommentActivity;
import com.privaren.dbnc.home.ShopDetailActivity;
import com.privaren.dbnc.home.adapter.BaseBannerAdapter;
import com.privaren.dbnc.personal.address.AddressManageActivity;
import com.privaren.dbnc.view.ShareBottomPopup;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopServer;

/** Product page, comments, spec popup, share, cart, confirm order and the cashier, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ShopJobsTest {
    /**
     * The account every signed-in test logs in with; the store rows it owns carry userId "1", as
     * the cart and welfare assertions show.
     */
    static final String PHONE = "13800000001";
    /**
     * Replaced in setUp before every test; its store is read and checked directly, and its request
     * log is counted by count().
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // A server is started before each test, so the totals in the confirm test still assume
        // cart row sc2 at quantity one even though the cart test raises it.
        server = AppRun.startServer();
    }

    @Test
    public void productPageShowsItsFieldsBannerCommentsAndGuessYouLike() throws Exception {
        Activity detail = detail("11");
        assertEquals("59.00", text(detail, R.id.shop_detail_price));
        TextView old = detail.findViewById(R.id.shop_detail_old_price);
        assertEquals("79.00", old.getText().toString());
        // The old price must be drawn struck through; the mask test passes as long as the
        // strike-through bit is among the paint flags.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("正品保障\n七天无理由", text(detail, R.id.shop_detail_server_text));
        WebView web = detail.findViewById(R.id.shop_detail_web);
        // The description is loaded into the WebView as data with a base URL, so the shadow's last
        // load is where the product text shows up.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("平遥牛肉 真空装 250g"));
        Banner<?, ?> banner = detail.findViewById(R.id.shop_detail_banner);
        BaseBannerAdapter slides = (BaseBannerAdapter) banner.getAdapter();
        assertEquals(3, slides.getRealCount());
        // The first slide's view type differs between products: 2 here and 1 for the product
        // opened below, so both slide kinds are covered.
        assertEquals(2, slides.getRealData(0).getViewType());
        // The heading counts all three reviews, while the preview list below holds only two of
        // them.
        assertEquals("评价(3)", text(detail, R.id.shop_detail_comment_number));
        assertEquals(2, list(detail, R.id.shop_detail_comment_recycle).getAdapter().getItemCount());
        assertEquals("很香，下酒好菜", text(row(list(detail, R.id.shop_detail_comment_recycle), 0), R.id.contentTv));

        RecyclerView guess = list(detail, R.id.shop_detail_recommend_recycle);
        assertEquals(3, guess.getAdapter().getItemCount());
        // A tap on a guess-you-like row opens a new detail page for that product, and follow()
        // hands back the activity that was started.
        row(guess, 1).performClick();
        Activity other = AppRun.follow(detail);
        await(() -> text(other, R.id.shop_detail_title).equals("太谷饼"));
        BaseBannerAdapter otherSlides = (BaseBannerAdapter) ((Banner<?, ?>) other.findViewById(R.id.shop_detail_banner)).getAdapter();
        assertEquals(2, otherSlides.getRealCount());
        assertEquals(1, otherSlides.getRealData(0).getViewType());
    }

    @Test
    public void allCommentsPagesTheProductsReviews() throws Exception {
        Activity detail = detail("11");
        detail.findViewById(R.id.shop_detail_comment_all_btn).performClick();
        Activity comments = AppRun.follow(detail);
        assertTrue(comments instanceof ShopCommentActivity);
        RecyclerView all = list(comments, R.id.allCommentRecyclerView);
        // The all-comments screen loads its first page after it starts, so the row count is only
        // checked once the reply has filled the adapter.
        await(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("第二次买了", text(row(all, 2), R.id.contentTv));
        assertEquals("山西老饕", text(row(all, 2), R.id.nameTv));
        // The request count is noted first, so the check below can tell whether load-more really
        // sent a new page request.
        int before = count("/api/adb/order/orderProductCommentList");
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) comments.findViewById(R.id.all_comment_smart_refresh)).autoLoadMore();
        AppRun.pass(Duration.ofSeconds(1));
        await(() -> count("/api/adb/order/orderProductCommentList") > before);
        idle(500);
        // The server has only three reviews, so the extra page adds nothing and the list stays at
        // three rows.
        assertEquals(3, all.getAdapter().getItemCount());
    }

    @Test
    public void specPopupNeedsLoginAndAddsTheChosenSkuToTheCart() throws Exception {
        Activity detail = detail("11");
        detail.findViewById(R.id.shop_detail_add_cart).performClick();
        // Signed out, the add-to-cart tap opens the login screen instead of the popup.
        assertEquals("com.privaren.dbnc.ui.LoginActivity", shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        AppRun.signIn(PHONE);
        // The same sku is added twice; the second pass must raise the one cart row to quantity 2
        // rather than insert a second row.
        for (int time = 1; time <= 2; time++) {
            detail.findViewById(R.id.shop_detail_add_cart).performClick();
            View popup = popup();
            // Index 1 in the first spec group is sku 112, priced 69.00, which the popup price must
            // switch to.
            pickSku(popup, 1);
            assertEquals("￥69.00", text(popup, R.id.popup_shop_price));
            popup.findViewById(R.id.popup_shop_sure).performClick();
            await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
            // The toast is reset so the next pass waits for a fresh toast and not the one already
            // shown.
            ShadowToast.reset();
            JsonObject row = server.store.find("carts", "skuId", "112");
            assertEquals(time, row.get("quantity").getAsInt());
            assertEquals("1", row.get("userId").getAsString());
        }
        // After a sku is chosen, the detail page shows that spec's name in its spec line.
        assertEquals("已选:原味", text(detail, R.id.shop_detail_specifications_txt));
    }

    @Test
    public void buyNowOpensConfirmOrderWithTheSkuAndQuantityOfThisPopup() throws Exception {
        AppRun.signIn(PHONE);
        Activity detail = detail("11");
        detail.findViewById(R.id.shop_detail_buy).performClick();
        View popup = popup();
        // Two increases from the default of one give the quantity 3 sent as order_total; with no
        // sku picked, the default sku 111 is sent.
        popup.findViewById(com.example.base.R.id.btnIncrease).performClick();
        popup.findViewById(com.example.base.R.id.btnIncrease).performClick();
        popup.findViewById(R.id.popup_shop_sure).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        // Buy now sends order type "3", while settling from the cart sends "2".
        assertEquals("3", buy.getStringExtra("order_type"));
        assertEquals("11", buy.getStringExtra("order_good_id"));
        assertEquals("111", buy.getStringExtra("order_sku_id"));
        assertEquals("1", buy.getStringExtra("order_order_type"));
        assertEquals("3", buy.getStringExtra("order_total"));

        // A new popup starts again at one.
        detail.findViewById(R.id.shop_detail_buy).performClick();
        popup().findViewById(R.id.popup_shop_sure).performClick();
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra("order_total"));
        // The confirm page computes its amount from the intent: 3 × 59.00 = 177.00.
        Activity confirm = AppRun.start(buy);
        await(() -> text(confirm, R.id.payAmount).equals("177.00"));
    }

    @Test
    public void shareCopiesTheProductLinkAndWeChatAnswersNotInstalled() throws Exception {
        Activity detail = detail("11");
        detail.findViewById(R.id.shop_detail_share).performClick();
        assertNotNull(share(detail));
        // Copying the link both fills the clipboard and dismisses the popup, which the next
        // assertion checks.
        share(detail).findViewById(R.id.layout_share_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.shop.example/product/?productId=11", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(share(detail));

        // Both WeChat targets run the same way: each one shows the not-installed toast and closes
        // the popup.
        for (int id : new int[]{R.id.layout_share_wechat, R.id.layout_share_friend}) {
            detail.findViewById(R.id.shop_detail_share).performClick();
            share(detail).findViewById(id).performClick();
            // The toast is posted after the click, so the looper runs briefly before the toast is
            // read.
            idle(100);
            assertEquals("未安装微信或者微信版本过低", ShadowToast.getTextOfLatestToast());
            assertNull(share(detail));
        }
        detail.findViewById(R.id.shop_detail_share).performClick();
        share(detail).findViewById(R.id.share_cancel).performClick();
        assertNull(share(detail));
    }

    @Test
    public void cartTotalsTheTickedRowsEditsSettlesAndDeletes() throws Exception {
        AppRun.signIn(PHONE);
        Activity detail = detail("11");
        ((Toolbar) detail.findViewById(R.id.app_toolbar)).getMenu().performIdentifierAction(R.id.home_shop_cart, 0);
        Activity cart = AppRun.follow(detail);
        assertTrue(cart instanceof ShopCarActivity);
        RecyclerView rows = list(cart, R.id.shop_car_recycle);
        await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("平遥牛肉", text(row(rows, 0), R.id.shop_car_name_item));
        assertEquals("五香", text(row(rows, 0), R.id.shop_car_size_item));

        // Settling with nothing ticked: the order preview refuses it.
        cart.findViewById(R.id.shop_car_submit).performClick();
        // Even with nothing ticked, submit opens the next screen; that screen shows the toast, and
        // it is finished so the cart is in front again.
        Activity empty = AppRun.follow(cart);
        await(() -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
        empty.finish();

        row(rows, 0).findViewById(R.id.shop_car_radio_item).performClick();
        // Row 0 is quantity 2 at 59.00, so 118.00; ticking row 1 adds 29.90, giving 147.90.
        assertEquals("118.00", total(cart));
        row(rows, 1).findViewById(R.id.shop_car_radio_item).performClick();
        assertEquals("147.90", total(cart));
        row(rows, 1).findViewById(com.example.base.R.id.btnIncrease).performClick();
        // Raising row 1 to quantity 2 adds another 29.90 (177.80), and the change is also written
        // to cart row sc2 on the server.
        await(() -> total(cart).equals("177.80"));
        assertEquals(2, server.store.find("carts", "id", "sc2").get("quantity").getAsInt());
        row(rows, 2).findViewById(com.example.base.R.id.btnIncrease).performClick();
        await(() -> server.store.find("carts", "id", "sc3").get("quantity").getAsInt() == 2);
        // Row 2 is not ticked, so raising its quantity changes the server row but leaves the total
        // alone.
        assertEquals("177.80", total(cart));

        cart.findViewById(R.id.shop_car_all_select_linear).performClick();
        // Selecting all adds row 2 at quantity 2: 269.80 − 177.80 = 92.00.
        assertEquals("269.80", total(cart));
        cart.findViewById(R.id.shop_car_submit).performClick();
        Intent settle = shadowOf(cart).getNextStartedActivity();
        // The cart ids are joined with a comma after each id, trailing one included.
        assertEquals("sc1,sc2,sc3,", settle.getStringExtra("order_cart_id"));
        assertEquals("2", settle.getStringExtra("order_type"));

        // Edit mode relabels the submit button, which now deletes instead of settling.
        cart.findViewById(R.id.shop_car_edit).performClick();
        assertEquals("删除", text(cart, R.id.shop_car_submit));
        // All rows were ticked from the settle step, so this tap unticks them all, and the delete
        // that follows has nothing to act on.
        cart.findViewById(R.id.shop_car_all_select_linear).performClick();
        cart.findViewById(R.id.shop_car_submit).performClick();
        await(() -> "请选择要删除的商品".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete must leave all three of the user's cart rows on the server.
        assertEquals(3, server.store.rows("carts", r -> r.get("userId").getAsString().equals("1")).size());
        // 全选, then untick all but the first: the rows left come back unticked, 全选 and the total too.
        cart.findViewById(R.id.shop_car_all_select_linear).performClick();
        row(rows, 1).findViewById(R.id.shop_car_radio_item).performClick();
        row(rows, 2).findViewById(R.id.shop_car_radio_item).performClick();
        cart.findViewById(R.id.shop_car_submit).performClick();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertNull(server.store.find("carts", "id", "sc1"));
        // With sc1 gone, the row that sat at index 1 moves up to index 0.
        assertEquals("太谷饼", text(row(rows, 0), R.id.shop_car_name_item));
        assertFalse(((CheckBox) cart.findViewById(R.id.shop_car_all_select)).isChecked());
        assertEquals("0.00", total(cart));
    }

    @Test
    public void confirmOrderComputesAmountsAndShipsToTheChosenAddress() throws Exception {
        AppRun.signIn(PHONE);
        // The cart is opened directly, without going through a detail page first.
        Activity cart = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class));
        RecyclerView rows = list(cart, R.id.shop_car_recycle);
        await(() -> rows.getAdapter().getItemCount() == 3);
        row(rows, 0).findViewById(R.id.shop_car_radio_item).performClick();
        row(rows, 1).findViewById(R.id.shop_car_radio_item).performClick();
        cart.findViewById(R.id.shop_car_submit).performClick();
        Activity confirm = AppRun.follow(cart);
        await(() -> text(confirm, R.id.payAmount).equals("147.90"));
        assertEquals("147.90", text(confirm, R.id.confirm_all_price));
        // The count is the number of ticked rows (2), not their summed quantities, 2 + 1.
        assertEquals("共2件  总计:", text(confirm, R.id.quantity));
        assertEquals("王小二", text(confirm, R.id.name));
        assertEquals("山西省太原市小店区长风街1号", text(confirm, R.id.address));
        assertEquals("x2", text(row(list(confirm, R.id.confirm_recycle), 0), R.id.confirm_shop_number_item));
        assertEquals("余额抵扣（ 500.00 ）", text(confirm, R.id.confirm_balance_text));
        confirm.findViewById(R.id.confirm_balance_linear).performClick();
        // Tapping the balance row unticks its box, and the shown deduction drops to zero.
        assertFalse(((CheckBox) confirm.findViewById(R.id.confirm_balance_check)).isChecked());
        assertEquals("余额抵扣（ 0.00 ）", text(confirm, R.id.confirm_balance_text));

        confirm.findViewById(R.id.ll_address).performClick();
        // The address picker is started for a result, with the select flag set so that tapping a
        // row picks the address and does not open it for editing.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra(AddressManageActivity.ADDRESS_IS_SELECT_CHECK, false));
        // The same start is also queued as a plain started activity, and is consumed here so
        // await(confirm) below returns the cashier, not the picker.
        shadowOf(confirm).getNextStartedActivity();
        Activity addresses = AppRun.start(pick.intent);
        RecyclerView book = list(addresses, R.id.address_management_recycle);
        await(() -> book.getAdapter().getItemCount() == 2);
        // Picking the second address sets a result and finishes the picker at once.
        row(book, 1).findViewById(R.id.ll_address).performClick();
        assertTrue(addresses.isFinishing());
        // The picker's result is handed back to the confirm page by hand, since the picker is not
        // linked to the confirm page on its own.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("李大", text(confirm, R.id.name));

        confirm.findViewById(R.id.confirm_submit_order).performClick();
        // The cashier is started only once the order submission reply arrives.
        Intent cashier = await(confirm);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("147.90", cashier.getStringExtra("payMoney"));
        // The new order is looked up by the orderId passed to the cashier: unpaid, with the picked
        // address, the amount and the balance flag off.
        JsonObject order = server.store.find("orders", "id", cashier.getStringExtra("orderId"));
        assertEquals("0", order.get("orderStatus").getAsString());
        assertEquals("pa2", order.get("addressId").getAsString());
        assertEquals("李大", order.get("receiverName").getAsString());
        assertEquals("147.90", order.get("payAmount").getAsString());
        assertEquals("0", order.get("useIntegration").getAsString()); // the balance box was unticked
        // Submitting removes the two settled cart rows; sc3 was never ticked and stays.
        assertNull(server.store.find("carts", "id", "sc1"));
        assertNull(server.store.find("carts", "id", "sc2"));
        assertNotNull(server.store.find("carts", "id", "sc3"));
    }

    @Test
    public void welfareCardPaysTheOrderAndOpensTheToShipPage() throws Exception {
        JsonObject user = AppRun.signIn(PHONE);
        // The test later reads welfare back from this same object, so the server works on it
        // directly; setting payPassword here is what makes the cashier's check pass.
        user.addProperty("payPassword", "246810");
        Activity cashier = buyNowAndSubmit();
        String orderId = cashier.getIntent().getStringExtra("orderId");
        // Buy now of product 11 ×2 gives 2 × 59.00 = 118.00.
        assertEquals("118.00", text(cashier, R.id.cashier_price));
        // The welfare card is the payment method ticked by default, so pay() can use it without
        // choosing one.
        assertTrue(((CheckBox) cashier.findViewById(R.id.cashier_welfare_card_check)).isChecked());
        pay(cashier, "246810");
        Intent paid = await(cashier);
        assertEquals(MyOrderActivity.class.getName(), paid.getComponent().getClassName());
        // Page index 2 of the order list is the to-ship tab.
        assertEquals(2, paid.getIntExtra(MyOrderActivity.ORDER_SELECT_PAGE, 0));
        assertTrue(cashier.isFinishing());
        JsonObject order = server.store.find("orders", "id", orderId);
        assertEquals("1", order.get("orderStatus").getAsString());
        // The welfare balance drops by the paid amount: 300.00 − 118.00 = 182.00, and a spend
        // record of type "2" is stored.
        assertEquals("182.00", user.get("welfare").getAsString());
        List<JsonObject> spent = server.store.rows("welfareRecords", r -> r.get("price").getAsString().equals("118.00"));
        assertEquals("2", spent.get(0).get("type").getAsString());
        assertEquals("1", spent.get(0).get("userId").getAsString());

        Activity orders = AppRun.start(paid);
        RecyclerView toShip = ShopOrderJobsTest.page(orders, 2);
        await(() -> toShip.getAdapter().getItemCount() == 2);
        assertEquals("卖家待发货", text(row(toShip, 0), R.id.order_status_item));
    }

    @Test
    public void wrongPayPasswordAndShortBalanceAreRefused() throws Exception {
        JsonObject user = AppRun.signIn(PHONE);
        // The cashier is opened directly for order so1 at 59.80, without going through checkout.
        Activity cashier = cashier("so1", "59.80");
        pay(cashier, "111111");
        // Without a pay password on the user, the password is refused before the amount is
        // checked.
        await(() -> "请先设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
        user.addProperty("payPassword", "246810");
        pay(cashier, "111111");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        user.addProperty("welfare", "50.00");
        pay(cashier, "246810");
        // A balance of 50.00 is below the 59.80 due, so the payment is refused.
        await(() -> "福利卡余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three refusals may change the order, the balance or the screen.
        assertEquals("0", server.store.find("orders", "id", "so1").get("orderStatus").getAsString());
        assertEquals("50.00", user.get("welfare").getAsString());
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void alipayAndWeChatAreBillingServicesThatAnswerNotPaid() throws Exception {
        AppRun.signIn(PHONE);
        Activity cashier = cashier("so1", "59.80");
        cashier.findViewById(R.id.cashier_alipay_linear).performClick();
        // Choosing Alipay unticks the welfare card, so the pay button takes the Alipay path.
        assertFalse(((CheckBox) cashier.findViewById(R.id.cashier_welfare_card_check)).isChecked());
        cashier.findViewById(R.id.cashier_pay).performClick();
        // A failed third-party payment leaves no toast to wait for, only an onPayError log line,
        // which failures() collects.
        await(() -> failures().size() == 1);
        assertEquals(1, count("/api/aliPay/appPay"));

        cashier.findViewById(R.id.cashier_wechat_linear).performClick();
        cashier.findViewById(R.id.cashier_pay).performClick();
        await(() -> failures().size() == 2);
        assertTrue(failures().get(1).contains("未安装微信或者微信版本过低"));
        // Each payment method sends exactly one request to its own pay endpoint.
        assertEquals(1, count("/api/wxPay/appPay"));
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertEquals("0", server.store.find("orders", "id", "so1").get("orderStatus").getAsString());
    }

    // --- helpers ---

    private Activity detail(String id) throws Exception {
        // The product id travels in the "shopId" extra.
        Activity detail = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", id));
        // Both the title and the recommend list must be filled before the page is returned, so
        // tests never read the views while they are still empty.
        await(() -> text(detail, R.id.shop_detail_title).length() > 0
                && list(detail, R.id.shop_detail_recommend_recycle).getAdapter().getItemCount() > 0);
        return detail;
    }

    /** Buy now on product 11 ×2, as the detail screen sends it, and submit: the cashier it opens. */
    private Activity buyNowAndSubmit() throws Exception {
        // These are the same extras the detail screen sends for buy now: sku 111, quantity 2.
        Activity confirm = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("order_type", "3").putExtra("order_good_id", "11").putExtra("order_sku_id", "111")
                .putExtra("order_order_type", "1").putExtra("order_total", "2"));
        await(() -> text(confirm, R.id.payAmount).equals("118.00"));
        confirm.findViewById(R.id.confirm_submit_order).performClick();
        // The intent returned by await is started, giving the cashier activity itself.
        return AppRun.start(await(confirm));
    }

    static Activity cashier(String orderId, String money) throws Exception {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CashierActivity.class)
                .putExtra("orderId", orderId).putExtra("payMoney", money));
    }

    /** The welfare card's pay button, then the password typed into PayPswPopup. */
    private static void pay(Activity cashier, String password) {
        // The toast is cleared first, so a toast the caller waits for must come from this attempt.
        ShadowToast.reset();
        cashier.findViewById(R.id.cashier_pay).performClick();
        // The password popup is searched for through the cashier's decor view.
        TextView code = cashier.getWindow().getDecorView().findViewById(R.id.dialog_pay_psw_code);
        code.setText(password);
        // Entering a full code must close the popup straight away, whether the payment then
        // succeeds or not.
        assertNull(cashier.getWindow().getDecorView().findViewById(R.id.dialog_pay_psw_code));
    }

    private static List<String> failures() {
        // Only messages under this log tag that start with onPayError are counted, in the order
        // they were logged.
        return ShadowLog.getLogsForTag(" ======== ").stream().map(log -> log.msg).filter(m -> m.startsWith("onPayError")).toList();
    }

    /** The spec popup shown last. */
    private static View popup() {
        // The shadow application keeps the most recently created popup window; it must already be
        // showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // The looper runs briefly so the popup's lists are bound before views are looked up in
        // them.
        idle(100);
        return window.getContentView();
    }

    private static void pickSku(View popup, int index) {
        RecyclerView groups = popup.findViewById(R.id.popup_shop_sku_flow);
        // Only the first spec group is used; its inner list holds that group's skus.
        RecyclerView skus = row(groups, 0).findViewById(R.id.product_des_item);
        row(skus, index).performClick();
    }

    private static View share(Activity activity) {
        // The share sheet is attached as a direct child of the decor view, so its presence there
        // tells whether it is open; null means it has been dismissed.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ShareBottomPopup) return decor.getChildAt(i);
        }
        return null;
    }

    private static String total(Activity cart) {
        return text(cart, R.id.shop_car_pay_money);
    }

    private int count(String path) {
        // Only exact path matches count, so a path with a query string would not be counted.
        return (int) server.requests.stream().filter(path::equals).count();
    }

    /** The next activity the given one starts, once the reply that starts it has arrived. */
    static Intent await(Activity from) {
        // A one-element array lets the lambda store the intent it took, because
        // getNextStartedActivity removes each intent as it returns it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    static void await(BooleanSupplier condition) {
        // The test fails with "condition not met" when AppRun.idleUntil returns false.
        assertTrue("condition not met", AppRun.idleUntil(condition));
    }

    static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is wall-clock time, so the looper keeps running for at least millis
        // whether or not anything is pending.
        AppRun.idleUntil(() -> System.currentTimeMillis() > end);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then letting 100 ms pass lets layout bind the holder; without that, an
        // off-screen position has no holder and the assertion fails.
        list.scrollToPosition(position);
        AppRun.pass(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        // The cast holds only for adapters extending CRecycleAdapter; any other adapter throws
        // ClassCastException.
        return ((CRecycleAdapter<?, T>) list.getAdapter()).getDataLists();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if there is no view with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
