// Part of the shop-server stand-in (see ShopServer): personal endpoints: the balance and welfare-card
// ledgers, withdrawals, notices with read flags, the customer-service chat, addresses and the members
// a user brought in (users.inviterId).
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PersonalApi {
    private static final String SERVICE_ICON = "http://www.shop-api.example:8091/files/avatar.png";

    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("personal.json");

        server.route("adb/personal/countBlance", call -> ShopServer.ok(call.user().get("balance").getAsString()));
        server.route("adb/personal/blanceShow", call -> ShopServer.ok(ledger(store, "balanceRecords", call)));
        // The pay password and the balance are checked; the app toasts `data`, so a refusal carries
        // its message there too.
        server.route("adb/personal/tocashRequst", call -> {
            JsonObject user = call.user();
            BigDecimal money = money(call.param("money"));
            BigDecimal balance = money(user.get("balance").getAsString());
            String refusal = user.get("payPassword").getAsString().isEmpty() ? "请先设置支付密码"
                    : !user.get("payPassword").getAsString().equals(call.param("payPassword")) ? "支付密码错误"
                    : money == null || money.signum() <= 0 ? "请输入正确的提现金额"
                    : call.param("accountName").isEmpty() || call.param("cardNumber").isEmpty() ? "请填写提现账户"
                    : money.compareTo(balance) > 0 ? "余额不足" : null;
            if (refusal != null) {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 500);
                reply.addProperty("msg", refusal);
                reply.addProperty("data", refusal);
                return reply;
            }
            user.addProperty("balance", balance.subtract(money).setScale(2).toPlainString());
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("userId", user.get("id").getAsString());
            withdrawal.addProperty("accountBank", call.param("accountBank"));
            withdrawal.addProperty("accountName", call.param("accountName"));
            withdrawal.addProperty("cardNumber", call.param("cardNumber"));
            withdrawal.addProperty("money", money.setScale(2).toPlainString());
            withdrawal.addProperty("createDate", System.currentTimeMillis());
            store.insert("withdrawals", withdrawal);
            JsonObject record = new JsonObject();
            record.addProperty("userId", user.get("id").getAsString());
            record.addProperty("type", "2");
            record.addProperty("note", "提现");
            record.addProperty("price", money.setScale(2).toPlainString());
            record.addProperty("createDate", System.currentTimeMillis());
            record.addProperty("remarks", "提现到" + call.param("accountBank"));
            store.insert("balanceRecords", record);
            return ShopServer.ok("提现申请已提交");
        });

        // Welfare card: what was put on it, what was spent (card payments) and what is left.
        server.route("adb/personal/countCurrenty", call -> {
            JsonObject user = call.user();
            BigDecimal in = BigDecimal.ZERO.setScale(2), out = BigDecimal.ZERO.setScale(2);
            for (JsonObject row : mine(store, "welfareRecords", user)) {
                BigDecimal price = money(row.get("price").getAsString());
                if (price == null) continue;
                if ("1".equals(row.get("type").getAsString())) in = in.add(price); else out = out.add(price);
            }
            JsonObject data = new JsonObject();
            data.addProperty("fornicaamount", in.toPlainString());
            data.addProperty("balanceused", out.toPlainString());
            data.addProperty("remainingbalance", user.get("welfare").getAsString());
            return ShopServer.ok(data);
        });
        server.route("adb/personal/currentyShow", call -> ShopServer.ok(ledger(store, "welfareRecords", call)));

        // Messages: the system notices (read once their details were fetched) and, when the user
        // has a chat, its latest message (read once the chat was loaded). Newest first.
        server.route("adb/personal/noticeList", call -> {
            JsonObject user = call.user();
            String id = user.get("id").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject notice : store.rows("notices", row -> !row.has("userId")
                    || row.get("userId").getAsString().isEmpty() || row.get("userId").getAsString().equals(id))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", notice.get("id").getAsString());
                item.addProperty("content", notice.get("title").getAsString());
                item.addProperty("icon", "");
                item.add("createTime", notice.get("createTime"));
                item.addProperty("isSend", 3);
                item.addProperty("isRead", store.rows("noticeReads", row -> row.get("userId").getAsString().equals(id)
                        && row.get("noticeId").getAsString().equals(notice.get("id").getAsString())).isEmpty() ? 0 : 1);
                list.add(item);
            }
            List<JsonObject> chat = mine(store, "chats", user);
            if (!chat.isEmpty()) {
                JsonObject last = chat.get(chat.size() - 1);
                JsonObject item = new JsonObject();
                item.addProperty("id", last.get("id").getAsString());
                item.addProperty("content", last.get("content").getAsString());
                item.addProperty("icon", SERVICE_ICON);
                item.add("createTime", last.get("createTime"));
                item.add("isSend", last.get("isSend"));
                item.addProperty("isRead", chat.stream().allMatch(row -> row.get("read").getAsBoolean()) ? 1 : 0);
                list.add(item);
            }
            list.sort(Comparator.comparingLong((JsonObject row) -> row.get("createTime").getAsLong()).reversed());
            JsonArray data = new JsonArray();
            list.forEach(data::add);
            return ShopServer.ok(data);
        });
        server.route("adb/personal/noticeDetails", call -> {
            String id = call.user().get("id").getAsString();
            JsonObject notice = store.find("notices", "id", call.param("noticeId"));
            if (notice == null) {
                throw new ShopServer.Refused(500, "公告不存在");
            }
            if (store.rows("noticeReads", row -> row.get("userId").getAsString().equals(id)
                    && row.get("noticeId").getAsString().equals(call.param("noticeId"))).isEmpty()) {
                JsonObject read = new JsonObject();
                read.addProperty("userId", id);
                read.addProperty("noticeId", call.param("noticeId"));
                store.table("noticeReads").add(read);
            }
            JsonObject data = new JsonObject();
            data.addProperty("noticeTitle", notice.get("title").getAsString());
            data.addProperty("noticeContent", notice.get("content").getAsString());
            return ShopServer.ok(data);
        });

        // Customer-service chat: one log per user, oldest first; loading it marks it read.
        server.route("adb/personal/customerServiceList", call -> {
            List<JsonObject> chat = mine(store, "chats", call.user());
            JsonArray records = new JsonArray();
            for (JsonObject row : chat) {
                row.addProperty("read", true);
                JsonObject record = new JsonObject();
                record.add("username", row.get("username"));
                record.add("content", row.get("content"));
                record.add("isSend", row.get("isSend"));
                records.add(record);
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", records.size());
            data.add("records", records);
            return ShopServer.ok(data);
        });
        server.route("adb/personal/newsSend", call -> {
            JsonObject user = call.user();
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new ShopServer.Refused(500, "请输入内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsString());
            row.addProperty("username", user.get("nickname").getAsString());
            row.addProperty("content", content);
            row.addProperty("isSend", 1);
            row.addProperty("createTime", System.currentTimeMillis());
            row.addProperty("read", true);
            store.insert("chats", row);
            JsonObject data = new JsonObject();
            data.add("username", row.get("username"));
            data.add("content", row.get("content"));
            return ShopServer.ok(data);
        });

        // Addresses: one default ("0") per user at a time.
        server.route("adb/personal/addressList", call -> {
            JsonArray data = new JsonArray();
            mine(store, "addresses", call.user()).forEach(data::add);
            return ShopServer.ok(data);
        });
        server.route("adb/personal/addAddress", call -> {
            JsonObject user = call.user();
            JsonObject address = new JsonObject();
            address.addProperty("userId", user.get("id").getAsString());
            fillAddress(store, user, address, call);
            store.insert("addresses", address);
            return message(ShopServer.ok(null), "添加成功");
        });
        server.route("adb/personal/editAddress", call -> {
            JsonObject user = call.user();
            JsonObject address = store.find("addresses", "id", call.param("id"));
            if (address == null || !address.get("userId").getAsString().equals(user.get("id").getAsString())) {
                throw new ShopServer.Refused(500, "地址不存在");
            }
            fillAddress(store, user, address, call);
            return message(ShopServer.ok(null), "修改成功");
        });

        // Members: level 1 are the users the member invited, level 2 the users those invited.
        server.route("adb/personal/subMember", call -> {
            call.user();
            List<String> inviters = List.of(call.param("id"));
            List<JsonObject> members = invitedBy(store, inviters);
            for (int level = 1; level < call.intParam("level", 1); level++) {
                inviters = new ArrayList<>();
                for (JsonObject member : members) inviters.add(member.get("id").getAsString());
                members = invitedBy(store, inviters);
            }
            JsonArray data = new JsonArray();
            for (JsonObject member : members) {
                JsonObject item = new JsonObject();
                item.add("icon", member.get("icon"));
                item.add("nickname", member.get("nickname"));
                item.add("phone", member.get("phone"));
                JsonObject joined = store.find("joinDates", "userId", member.get("id").getAsString());
                item.addProperty("create_date", joined == null ? 0 : joined.get("createDate").getAsLong());
                data.add(item);
            }
            return ShopServer.ok(data);
        });
    }

    private static List<JsonObject> invitedBy(Store store, List<String> inviters) {
        return store.rows("users", row -> row.has("inviterId") && !row.get("inviterId").getAsString().isEmpty()
                && inviters.contains(row.get("inviterId").getAsString()));
    }

    private static List<JsonObject> mine(Store store, String table, JsonObject user) {
        String id = user.get("id").getAsString();
        return store.rows(table, row -> row.get("userId").getAsString().equals(id));
    }

    /** One page of the user's ledger rows, newest first. */
    private static JsonObject ledger(Store store, String table, ShopServer.Call call) {
        List<JsonObject> rows = mine(store, table, call.user());
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
        return Store.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
    }

    private static void fillAddress(Store store, JsonObject user, JsonObject address, ShopServer.Call call) {
        for (String field : new String[]{"username", "phone", "porvince", "city", "county", "details", "code"}) {
            if (call.param(field).trim().isEmpty()) {
                throw new ShopServer.Refused(500, "请填写完整的地址信息");
            }
        }
        if (!call.param("phone").trim().matches("1\\d{10}")) {
            throw new ShopServer.Refused(500, "手机号格式错误");
        }
        for (String field : new String[]{"username", "phone", "porvince", "city", "county", "details", "code"}) {
            address.addProperty(field, call.param(field).trim());
        }
        String status = "0".equals(call.param("defaultStatus")) ? "0" : "1";
        if (status.equals("0")) {
            for (JsonObject other : mine(store, "addresses", user)) {
                other.addProperty("defaultStatus", "1");
            }
        }
        address.addProperty("defaultStatus", status);
    }

    private static JsonObject message(JsonObject reply, String msg) {
        reply.addProperty("msg", msg);
        return reply;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
