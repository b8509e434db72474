// Part of the shop-server stand-in (see ShopServer): shop endpoints. A product's page, its comments
// and the "guess you like" list; the cart; previewing, generating and paying orders (welfare card
// against the pay password and the card balance; Alipay and WeChat answer the parameters their SDKs
// take); the order list, details and actions; after-sales cases and reviews. State: shop.json's
// tables (carts, orders, afterSales, productComments, refundReasons, logisticsCompanies), the shared
// products, the users (pay password, welfare-card balance) and personal.json's addresses and welfareRecords.
// Amounts are computed from the SKU prices and quantities, with two decimals.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

class ShopApi {
    /** ORDER_LIST's tab types and the order statuses each shows ("1" all). */
    private static final Map<String, List<String>> TABS = Map.of(
            "2", List.of("0"), "3", List.of("1"), "4", List.of("2"), "5", List.of("3"), "7", List.of("5", "6"));

    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("shop.json");
        for (JsonObject order : store.rows("orders", row -> true)) {
            settle(store, order);
        }

        // A product's page: its fields, all its comments (newest first) and its SKUs.
        server.route("adb/order/productShow", call -> {
            JsonObject product = product(store, call.param("productId"));
            JsonObject data = pick(product, "id", "name", "productCategoryId", "price", "originalPrice", "detailHtml",
                    "videoUrl", "picsList", "serviceList", "skuList", "description");
            data.add("commentList", comments(store, call.param("productId")));
            return ShopServer.ok(data);
        });
        // "Guess you like": a page of the products of a category.
        server.route("adb/order/productListByCategory2", call -> {
            String category = call.param("productCategoryId");
            List<JsonObject> rows = store.rows("products", row -> str(row, "productCategoryId").equals(category));
            JsonArray data = new JsonArray();
            for (JsonElement row : page(rows, call)) {
                data.add(pick(row.getAsJsonObject(), "id", "name", "pic", "price", "effectList"));
            }
            return ShopServer.ok(data);
        });
        server.route("adb/order/orderProductCommentList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            comments(store, call.param("productId")).forEach(row -> rows.add(row.getAsJsonObject()));
            return ShopServer.ok(page(rows, call));
        });

        // The cart: one row per SKU; adding a SKU already there raises its quantity by one.
        server.route("adb/cart/saveCart", call -> {
            String user = str(call.user(), "id");
            JsonObject product = product(store, call.param("productId"));
            sku(product, call.param("skuId"));
            List<JsonObject> same = store.rows("carts", row -> str(row, "userId").equals(user)
                    && str(row, "skuId").equals(call.param("skuId")));
            if (same.isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", user);
                row.addProperty("productId", str(product, "id"));
                row.addProperty("skuId", call.param("skuId"));
                row.addProperty("quantity", 1);
                row.addProperty("createDate", System.currentTimeMillis());
                store.insert("carts", row);
            } else {
                same.get(0).addProperty("quantity", Math.min(same.get(0).get("quantity").getAsInt() + 1, 999));
            }
            return done("已加入购物车", null);
        });
        server.route("adb/cart/cartList", call -> {
            JsonArray records = new JsonArray();
            List<JsonObject> rows = mine(store, "carts", call.user());
            for (JsonElement element : page(rows, call)) {
                JsonObject row = element.getAsJsonObject();
                JsonObject product = store.find("products", "id", str(row, "productId"));
                JsonObject sku = sku(product, str(row, "skuId"));
                JsonObject record = new JsonObject();
                record.addProperty("id", str(row, "id"));
                record.addProperty("productId", str(product, "id"));
                record.addProperty("productName", str(product, "name"));
                record.addProperty("productPic", str(sku, "pic").isEmpty() ? str(product, "pic") : str(sku, "pic"));
                record.addProperty("productAttr", str(sku, "sp1"));
                record.addProperty("price", str(sku, "price"));
                record.addProperty("quantity", row.get("quantity").getAsString());
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", rows.size());
            data.add("records", records);
            return ShopServer.ok(data);
        });
        server.route("adb/cart/editCart", call -> {
            JsonObject row = own(store, "carts", call.param("id"), call.user(), "购物车商品不存在");
            int quantity = call.intParam("quantity", 0);
            if (quantity < 1 || quantity > 999) {
                throw new ShopServer.Refused(500, "数量须在1到999之间");
            }
            row.addProperty("quantity", quantity);
            return done("修改成功", null);
        });
        server.route("adb/cart/deleCart", call -> {
            List<String> ids = ids(call.param("ids"));
            List<JsonObject> rows = store.rows("carts", row -> ids.contains(str(row, "id"))
                    && str(row, "userId").equals(str(call.user(), "id")));
            if (rows.isEmpty()) {
                throw new ShopServer.Refused(500, "请选择要删除的商品");
            }
            rows.forEach(store.table("carts")::remove);
            return done("删除成功", null);
        });

        // Orders. type "3" buys goodsId/skuId × total at once; otherwise the lines are the cart rows cartIds.
        server.route("adb/order/orderPreview", call -> {
            JsonObject user = call.user();
            List<JsonObject> lines = lines(store, call, user);
            JsonObject data = new JsonObject();
            JsonArray items = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject line : lines) {
                JsonObject item = new JsonObject();
                item.addProperty("productId", str(line, "productId"));
                item.addProperty("productName", str(line, "productName"));
                item.addProperty("productPic", str(line, "productPic"));
                item.addProperty("price", str(line, "productPrice"));
                item.addProperty("quantity", line.get("productQuantity").getAsInt());
                item.addProperty("sp1", str(line, "sp1"));
                item.addProperty("sp2", "");
                item.addProperty("sp3", "");
                item.addProperty("createDate", now);
                items.add(item);
            }
            data.add("cartItemList", items);
            JsonObject amount = new JsonObject();
            amount.addProperty("payAmount", total(lines).toPlainString());
            amount.addProperty("promotionAmount", "0.00");
            data.add("calcAmount", amount);
            JsonObject address = address(store, user, "");
            data.add("address", address == null ? new JsonObject()
                    : pick(address, "id", "username", "phone", "porvince", "city", "county", "details"));
            data.addProperty("blance", str(user, "balance"));
            data.addProperty("createDate", now);
            return ShopServer.ok(data);
        });
        // An unpaid order to the address addressId (else the default one); its cart lines leave the cart.
        server.route("adb/order/generateOrder", call -> {
            JsonObject user = call.user();
            List<JsonObject> lines = lines(store, call, user);
            JsonObject address = address(store, user, call.param("addressId"));
            if (address == null) {
                throw new ShopServer.Refused(500, "请选择收货地址");
            }
            JsonObject order = new JsonObject();
            order.addProperty("userId", str(user, "id"));
            order.addProperty("orderStatus", "0");
            order.addProperty("createDate", System.currentTimeMillis());
            order.addProperty("addressId", str(address, "id"));
            order.addProperty("receiverName", str(address, "username"));
            order.addProperty("receiverPhone", str(address, "phone"));
            order.addProperty("receiverProvince", str(address, "porvince"));
            order.addProperty("receiverCity", str(address, "city"));
            order.addProperty("receiverRegion", str(address, "county"));
            order.addProperty("receiverDetailAddress", str(address, "details"));
            order.addProperty("useIntegration", call.param("useIntegration"));
            JsonArray items = new JsonArray();
            for (JsonObject line : lines) {
                JsonObject item = pick(line, "productId", "skuId", "productQuantity");
                items.add(item);
                if (line.has("cartId")) {
                    store.table("carts").remove(store.find("carts", "id", str(line, "cartId")));
                }
            }
            order.add("items", items);
            store.insert("orders", order);
            settle(store, order);
            JsonObject data = new JsonObject();
            data.add("order", pick(order, "id", "orderSn", "payAmount"));
            return ShopServer.ok(data);
        });
        // Pays an unpaid order from the welfare card: the pay password must match and the card cover it.
        server.route("adb/order/cardPay", call -> {
            JsonObject user = call.user();
            JsonObject order = unpaid(store, call.param("orderId"), user);
            if (str(user, "payPassword").isEmpty()) {
                throw new ShopServer.Refused(500, "请先设置支付密码");
            }
            if (!str(user, "payPassword").equals(call.param("payPwd"))) {
                throw new ShopServer.Refused(500, "支付密码错误");
            }
            BigDecimal pay = new BigDecimal(str(order, "payAmount"));
            BigDecimal welfare = new BigDecimal(str(user, "welfare"));
            if (welfare.compareTo(pay) < 0) {
                throw new ShopServer.Refused(500, "福利卡余额不足");
            }
            user.addProperty("welfare", welfare.subtract(pay).setScale(2).toPlainString());
            order.addProperty("orderStatus", "1");
            order.addProperty("paymentTime", System.currentTimeMillis());
            order.addProperty("payType", "welfare");
            JsonObject record = new JsonObject();
            record.addProperty("userId", str(user, "id"));
            record.addProperty("type", "2");
            record.addProperty("note", "订单支付");
            record.addProperty("price", pay.toPlainString());
            record.addProperty("createDate", System.currentTimeMillis());
            record.addProperty("remarks", "订单" + str(order, "orderSn"));
            store.insert("welfareRecords", record);
            return done("支付成功", "支付成功");
        });
        // The signed order string the Alipay SDK takes (the billing service itself is not here).
        server.route("aliPay/appPay", call -> {
            JsonObject order = unpaid(store, call.param("orderId"), call.user());
            // The sign is fixed text and out_trade_no, total_amount and subject sit at the top
            // level of the string, whereas Alipay's app-pay order string carries the trade fields
            // inside biz_content, together with a signature computed over the parameters.
            return ShopServer.ok("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + str(order, "orderSn")
                    + "&total_amount=" + str(order, "payAmount") + "&subject=order" + str(order, "id") + "&sign=stub");
        });
        // The pay parameters WXHelper takes, as a JSON string.
        server.route("wxPay/appPay", call -> {
            JsonObject order = unpaid(store, call.param("orderId"), call.user());
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WX_APP_ID");
            req.addProperty("partnerid", "1000000001");
            req.addProperty("prepayid", "wx" + str(order, "orderSn"));
            req.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("package", "Sign=WXPay");
            // The sign is fixed text and the prepayid is built from the order number, whereas
            // WeChat Pay issues the prepayid from its own unified order and the app-pay sign is
            // computed over these parameters.
            req.addProperty("sign", "stub");
            return ShopServer.ok(req.toString());
        });

        // My orders, newest first: tab "1" all, "2" unpaid, "3" to ship, "4" to receive, "5" to
        // review, "7" after-sales.
        server.route("adb/order/orderList", call -> {
            List<String> statuses = TABS.get(call.param("type"));
            List<JsonObject> rows = store.rows("orders", row -> str(row, "userId").equals(str(call.user(), "id"))
                    && (statuses == null || statuses.contains(str(row, "orderStatus"))));
            rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
            JsonArray data = new JsonArray();
            for (JsonElement element : page(rows, call)) {
                JsonObject order = element.getAsJsonObject();
                JsonObject row = pick(order, "id", "orderStatus", "createDate");
                row.addProperty("orderId", str(order, "id"));
                row.addProperty("applyId", str(order, "applyId"));
                row.addProperty("applyStatus", applyStatus(store, order));
                row.addProperty("total", str(order, "totalAmount"));
                row.addProperty("pay", str(order, "payAmount"));
                row.add("itemList", items(order));
                data.add(row);
            }
            return ShopServer.ok(data);
        });
        server.route("adb/order/orderShow", call -> {
            JsonObject order = own(store, "orders", call.param("id"), call.user(), "订单不存在");
            JsonObject data = pick(order, "id", "orderStatus", "orderSn", "deliverySn", "receiverName", "receiverPhone",
                    "receiverProvince", "receiverCity", "receiverRegion", "receiverDetailAddress", "totalAmount",
                    "currencyAmount", "payAmount", "createDate", "paymentTime", "deliveryTime");
            data.addProperty("applyId", str(order, "applyId"));
            data.addProperty("applyStatus", applyStatus(store, order));
            data.addProperty("deliverySn", str(order, "deliverySn"));
            data.add("itemList", items(order));
            return ShopServer.ok(data);
        });
        server.route("adb/order/cancelOrder", call -> {
            JsonObject order = own(store, "orders", call.param("id"), call.user(), "订单不存在");
            step(order, "0", "7", "该订单不能取消");
            return done("操作成功", "订单已取消");
        });
        server.route("adb/order/confirmOrder", call -> {
            JsonObject order = own(store, "orders", call.param("id"), call.user(), "订单不存在");
            step(order, "2", "3", "该订单不能确认收货");
            return done("操作成功", "已确认收货");
        });

        // After-sales: a case opened on a paid order puts it in status 5 until it is cancelled or settled.
        server.route("adb/order/aftermarketReason", call -> ShopServer.ok(store.table("refundReasons")));
        server.route("adb/order/aftermarket", call -> {
            JsonObject user = call.user();
            JsonObject order = own(store, "orders", call.param("id"), user, "订单不存在");
            String status = str(order, "orderStatus");
            if (!List.of("1", "2", "3").contains(status)) {
                throw new ShopServer.Refused(500, "该订单不能申请售后");
            }
            if (call.param("reason").isEmpty() || call.param("reason").equals("null")) {
                throw new ShopServer.Refused(500, "请选择退款原因");
            }
            JsonObject service = new JsonObject();
            service.addProperty("userId", str(user, "id"));
            service.addProperty("orderId", str(order, "id"));
            service.addProperty("previousStatus", status);
            service.addProperty("returnStatus", "0");
            service.addProperty("returnType", status.equals("1") ? "1" : "2");
            service.addProperty("returnPhone", str(user, "phone"));
            service.addProperty("reason", call.param("reason"));
            service.addProperty("remarks", call.param("description"));
            service.add("proofPics", pictures(call.param("proofPics")));
            service.addProperty("createDate", System.currentTimeMillis());
            store.insert("afterSales", service);
            order.addProperty("orderStatus", "5");
            order.addProperty("applyId", str(service, "id"));
            return done("操作成功", "售后申请已提交");
        });
        server.route("adb/order/aftermarketShow", call -> {
            JsonObject service = own(store, "afterSales", call.param("id"), call.user(), "售后单不存在");
            JsonObject order = store.find("orders", "id", str(service, "orderId"));
            JsonObject data = pick(service, "id", "orderId", "returnPhone", "reason", "remarks", "returnStatus",
                    "returnType", "proofPics", "logisticsNum", "logisticsCompany");
            data.addProperty("returnAmount", str(order, "payAmount"));
            data.add("dictDataList", store.table("logisticsCompanies"));
            return ShopServer.ok(data);
        });
        // Cancels a case not yet settled: the order goes back to the status it had.
        server.route("adb/order/cancelService", call -> {
            JsonObject service = own(store, "afterSales", call.param("id"), call.user(), "售后单不存在");
            if (!List.of("0", "1").contains(str(service, "returnStatus"))) {
                throw new ShopServer.Refused(500, "该售后不能取消");
            }
            JsonObject order = store.find("orders", "id", str(service, "orderId"));
            order.addProperty("orderStatus", str(service, "previousStatus"));
            order.addProperty("applyId", "");
            store.table("afterSales").remove(service);
            return done("操作成功", "已取消售后");
        });
        // The return shipment of an approved case: it is then on its way back (status 4).
        server.route("adb/order/updateLogistics", call -> {
            JsonObject service = own(store, "afterSales", call.param("id"), call.user(), "售后单不存在");
            if (!str(service, "returnStatus").equals("1")) {
                throw new ShopServer.Refused(500, "当前售后不能填写物流");
            }
            if (call.param("logisticsNum").trim().isEmpty()
                    || store.find("logisticsCompanies", "dictValue", call.param("logisticsCompany")) == null) {
                throw new ShopServer.Refused(500, "请填写物流公司和单号");
            }
            service.addProperty("logisticsNum", call.param("logisticsNum").trim());
            service.addProperty("logisticsCompany", call.param("logisticsCompany"));
            service.addProperty("returnStatus", "4");
            return done("操作成功", "物流信息已提交");
        });

        // A review of an order waiting for one: a comment on each of its products; the order is then done.
        server.route("adb/order/orderProductComment", call -> {
            JsonObject user = call.user();
            JsonObject order = own(store, "orders", call.param("parentId"), user, "订单不存在");
            if (call.param("content").trim().isEmpty()) {
                throw new ShopServer.Refused(500, "请输入评价内容");
            }
            step(order, "3", "4", "该订单不能评价");
            JsonArray pics = pictures(call.param("pics"));
            for (JsonElement item : order.getAsJsonArray("items")) {
                JsonObject comment = new JsonObject();
                comment.addProperty("productId", str(item.getAsJsonObject(), "productId"));
                comment.addProperty("userId", str(user, "id"));
                comment.addProperty("orderId", str(order, "id"));
                comment.addProperty("star", call.param("star"));
                comment.addProperty("content", call.param("content").trim());
                comment.add("pics", pics);
                comment.addProperty("createDate", System.currentTimeMillis());
                store.insert("productComments", comment);
            }
            return done("评价成功", null);
        });
    }

    /** Fills an order's lines from the products and SKUs, and its amounts and number, where missing. */
    private static void settle(Store store, JsonObject order) {
        fill(store, order.getAsJsonArray("items"));
        if (!order.has("totalAmount")) {
            List<JsonObject> items = new ArrayList<>();
            order.getAsJsonArray("items").forEach(item -> items.add(item.getAsJsonObject()));
            BigDecimal total = total(items);
            order.addProperty("totalAmount", total.toPlainString());
            order.addProperty("currencyAmount", "0.00");
            order.addProperty("payAmount", total.toPlainString());
        }
        if (!order.has("orderSn")) {
            order.addProperty("orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(order.get("createDate").getAsLong()))
                    + str(order, "id").toUpperCase());
        }
    }

    /** Order lines: name, picture, price and spec of their product and SKU, where missing. */
    private static void fill(Store store, JsonArray lines) {
        for (JsonElement element : lines) {
            JsonObject item = element.getAsJsonObject();
            if (!item.has("productName")) {
                JsonObject product = store.find("products", "id", str(item, "productId"));
                JsonObject sku = sku(product, str(item, "skuId"));
                item.addProperty("productName", str(product, "name"));
                item.addProperty("productPic", str(sku, "pic").isEmpty() ? str(product, "pic") : str(sku, "pic"));
                item.addProperty("productPrice", str(sku, "price"));
                item.addProperty("sp1", str(sku, "sp1"));
                item.addProperty("sp2", "");
                item.addProperty("sp3", "");
            }
        }
    }

    /** The lines an order preview or a new order is made of, as order items (cart lines keep their cartId). */
    private static List<JsonObject> lines(Store store, ShopServer.Call call, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        if (call.param("type").equals("3")) {
            JsonObject line = new JsonObject();
            line.addProperty("productId", call.param("goodsId"));
            line.addProperty("skuId", call.param("skuId"));
            int total = call.intParam("total", 0);
            if (total < 1 || total > 999) {
                throw new ShopServer.Refused(500, "购买数量须在1到999之间");
            }
            line.addProperty("productQuantity", total);
            sku(product(store, call.param("goodsId")), call.param("skuId"));
            lines.add(line);
        } else {
            for (String id : ids(call.param("cartIds"))) {
                JsonObject row = own(store, "carts", id, user, "购物车商品不存在");
                JsonObject line = new JsonObject();
                line.addProperty("cartId", id);
                line.addProperty("productId", str(row, "productId"));
                line.addProperty("skuId", str(row, "skuId"));
                line.addProperty("productQuantity", row.get("quantity").getAsInt());
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new ShopServer.Refused(500, "请选择商品");
        }
        JsonArray items = new JsonArray();
        lines.forEach(items::add);
        fill(store, items);
        return lines;
    }

    private static BigDecimal total(List<JsonObject> items) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject item : items) {
            total = total.add(new BigDecimal(str(item, "productPrice")).multiply(BigDecimal.valueOf(item.get("productQuantity").getAsInt())));
        }
        return total.setScale(2);
    }

    private static JsonArray items(JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = pick(element.getAsJsonObject(), "productId", "productName", "productPic", "productPrice",
                    "productQuantity", "sp1", "sp2", "sp3");
            item.add("createDate", order.get("createDate"));
            items.add(item);
        }
        return items;
    }

    /** The user's address addressId, else the default one ("0"), else the first; null when there is none. */
    private static JsonObject address(Store store, JsonObject user, String addressId) {
        List<JsonObject> mine = mine(store, "addresses", user);
        for (JsonObject address : mine) {
            if (str(address, "id").equals(addressId)) {
                return address;
            }
        }
        for (JsonObject address : mine) {
            if (str(address, "defaultStatus").equals("0")) {
                return address;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The status of an order's after-sales case, "" when it has none. */
    private static String applyStatus(Store store, JsonObject order) {
        JsonObject service = str(order, "applyId").isEmpty() ? null : store.find("afterSales", "id", str(order, "applyId"));
        return service == null ? "" : str(service, "returnStatus");
    }

    private static JsonObject unpaid(Store store, String id, JsonObject user) {
        JsonObject order = own(store, "orders", id, user, "订单不存在");
        if (!str(order, "orderStatus").equals("0")) {
            throw new ShopServer.Refused(500, "该订单无需支付");
        }
        return order;
    }

    private static void step(JsonObject order, String from, String to, String refusal) {
        if (!str(order, "orderStatus").equals(from)) {
            throw new ShopServer.Refused(500, refusal);
        }
        order.addProperty("orderStatus", to);
    }

    private static JsonArray comments(Store store, String productId) {
        List<JsonObject> rows = store.rows("productComments", row -> str(row, "productId").equals(productId));
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
        JsonArray comments = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject member = store.find("users", "id", str(row, "userId"));
            JsonObject comment = pick(row, "id", "content", "star", "pics", "createDate");
            comment.addProperty("memberNickname", member == null ? "" : str(member, "nickname"));
            comment.addProperty("memberIcon", member == null ? "" : str(member, "icon"));
            comments.add(comment);
        }
        return comments;
    }

    private static JsonObject product(Store store, String id) {
        JsonObject product = store.find("products", "id", id);
        if (product == null) {
            throw new ShopServer.Refused(500, "商品不存在");
        }
        return product;
    }

    private static JsonObject sku(JsonObject product, String skuId) {
        for (JsonElement sku : product.getAsJsonArray("skuList")) {
            if (str(sku.getAsJsonObject(), "id").equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        throw new ShopServer.Refused(500, "商品规格不存在");
    }

    /** A row of the table that belongs to the user, else the refusal. */
    private static JsonObject own(Store store, String table, String id, JsonObject user, String refusal) {
        JsonObject row = store.find(table, "id", id);
        if (row == null || !str(row, "userId").equals(str(user, "id"))) {
            throw new ShopServer.Refused(500, refusal);
        }
        return row;
    }

    private static List<JsonObject> mine(Store store, String table, JsonObject user) {
        return store.rows(table, row -> str(row, "userId").equals(str(user, "id")));
    }

    /** "a,b," as [a, b]; empty parts and "null" left out. */
    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>(Arrays.asList(list.split(",")));
        ids.removeIf(id -> id.trim().isEmpty() || id.trim().equals("null"));
        return ids;
    }

    /** Picture URLs as the app joins them, each followed by ","; kept as sent, empty entries too. */
    private static JsonArray pictures(String joined) {
        JsonArray pictures = new JsonArray();
        if (!joined.isEmpty()) {
            Arrays.stream(joined.replaceAll(",$", "").split(",", -1)).forEach(pictures::add);
        }
        return pictures;
    }

    private static JsonArray page(List<JsonObject> rows, ShopServer.Call call) {
        return Store.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)).getAsJsonArray("records");
    }

    /** A success reply with its own message. */
    private static JsonObject done(String msg, String data) {
        JsonObject reply = ShopServer.ok(data);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                picked.add(field, row.get(field));
            }
        }
        return picked;
    }

    private static String str(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }
}
