// Part of the shop-server stand-in (see ShopServer): live endpoints. Live rooms ("liveRooms" rows:
// memberId = owner, title, bgurl = cover, pushUrl, pullLiveUrl, status "1" open / "0" closed,
// createDate) are opened by addLive and closed by their owner with closeLive; liveList pages the open
// ones, newest first, with the owner's name and icon. A room's cart is its owner's shop window
// ("liveCarts" rows: memberId, productId of the shared products). Chat messages ("liveMessages" rows)
// go to the devices bound to the room's tag through the push stand-in (PushServiceFactory), as the
// push server would, in the JSON the app's BulletChatBean reads (type "2" chat line); flashSale hands
// a type "1" product message to a room the same way, as the back office would.
package shopstub;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class LiveApi {
    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("live.json");

        server.route("adb/aliyunLive/addLive", call -> {
            JsonObject user = call.user();
            String title = call.param("title").trim();
            String cover = call.param("url");
            if (title.isEmpty() || title.equals("null")) {
                throw new ShopServer.Refused(500, "请输入直播标题");
            }
            if (!cover.startsWith("http")) {
                throw new ShopServer.Refused(500, "请上传直播封面");
            }
            JsonObject room = new JsonObject();
            room.addProperty("memberId", user.get("id").getAsString());
            room.addProperty("title", title);
            room.addProperty("bgurl", cover);
            room.addProperty("status", "1");
            room.addProperty("createDate", System.currentTimeMillis());
            store.insert("liveRooms", room);
            String id = room.get("id").getAsString();
            room.addProperty("pushUrl", "rtmp://push.live.example/live/" + id + "?auth_key=" + UUID.randomUUID());
            room.addProperty("pullLiveUrl", "rtmp://pull.live.example/live/" + id);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("url", room.get("pushUrl").getAsString());
            return ShopServer.ok(data);
        });
        server.route("adb/aliyunLive/closeLive", call -> {
            JsonObject room = store.find("liveRooms", "id", call.param("id"));
            if (room == null || !str(room, "memberId").equals(str(call.user(), "id"))) {
                throw new ShopServer.Refused(500, "直播间不存在");
            }
            room.addProperty("status", "0");
            return ShopServer.ok("直播已关闭");
        });
        server.route("adb/aliyunLive/liveList", call -> {
            List<JsonObject> open = store.rows("liveRooms", row -> str(row, "status").equals("1"));
            open.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
            JsonObject page = Store.page(open, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
            JsonArray records = new JsonArray();
            for (JsonElement element : page.getAsJsonArray("records")) {
                JsonObject room = element.getAsJsonObject();
                JsonObject owner = store.find("users", "id", str(room, "memberId"));
                JsonObject record = new JsonObject();
                record.addProperty("id", str(room, "id"));
                record.addProperty("username", owner == null ? "" : str(owner, "nickname"));
                record.addProperty("title", str(room, "title"));
                record.addProperty("icon", owner == null ? "" : str(owner, "icon"));
                record.addProperty("pullLiveUrl", str(room, "pullLiveUrl"));
                record.addProperty("bgurl", str(room, "bgurl"));
                records.add(record);
            }
            page.add("records", records);
            return ShopServer.ok(page);
        });
        // The room's cart, a page of it; no products at all answers no data.
        server.route("adb/aliyunLive/shopList", call -> {
            JsonObject room = store.find("liveRooms", "id", call.param("id"));
            if (room == null) {
                throw new ShopServer.Refused(500, "直播间不存在");
            }
            List<JsonObject> cart = store.rows("products", product -> !store.rows("liveCarts",
                    row -> str(row, "memberId").equals(str(room, "memberId"))
                            && str(row, "productId").equals(str(product, "id"))).isEmpty());
            if (cart.isEmpty()) {
                return ShopServer.ok(null);
            }
            JsonObject page = Store.page(cart, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
            JsonArray records = new JsonArray();
            for (JsonElement element : page.getAsJsonArray("records")) {
                JsonObject product = element.getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("id", Long.parseLong(str(product, "id")));
                record.addProperty("name", str(product, "name"));
                record.addProperty("pic", str(product, "pic"));
                record.addProperty("detailHtml", str(product, "detailHtml"));
                record.addProperty("price", Double.parseDouble(str(product, "price")));
                records.add(record);
            }
            page.add("records", records);
            return ShopServer.ok(page);
        });
        // A chat line in a room (tag = room id), sent on to the devices bound to that tag.
        server.route("jpush/liveMsg", call -> {
            JsonObject user = call.user();
            String content = call.param("msgContent").trim();
            JsonObject room = store.find("liveRooms", "id", call.param("tag"));
            if (content.isEmpty()) {
                throw new ShopServer.Refused(500, "请输入内容");
            }
            if (room == null || !str(room, "status").equals("1")) {
                throw new ShopServer.Refused(500, "直播已结束");
            }
            JsonObject row = new JsonObject();
            row.addProperty("roomId", str(room, "id"));
            row.addProperty("memberId", str(user, "id"));
            row.addProperty("content", content);
            row.addProperty("createDate", System.currentTimeMillis());
            store.insert("liveMessages", row);
            JsonObject message = new JsonObject();
            message.addProperty("type", "2");
            message.addProperty("name", str(user, "nickname"));
            message.addProperty("content", content);
            deliver(str(room, "id"), message);
            return ShopServer.ok("发送成功");
        });
    }

    /**
     * The back office's flash sale: tells the devices in an open room about a product (type "1").
     * Gives whether this device took the message.
     */
    public static boolean flashSale(ShopServer server, String roomId, String productId) {
        synchronized (server.store) {
            JsonObject room = server.store.find("liveRooms", "id", roomId);
            JsonObject product = server.store.find("products", "id", productId);
            if (room == null || product == null || !str(room, "status").equals("1")) {
                return false;
            }
            JsonObject message = new JsonObject();
            message.addProperty("type", "1");
            message.addProperty("id", Long.parseLong(productId));
            message.addProperty("productName", str(product, "name"));
            message.addProperty("url", str(product, "pic"));
            message.addProperty("price", str(product, "price"));
            return deliver(roomId, message);
        }
    }

    /** Hands a message to the push stand-in for the devices bound to the room's tag. */
    private static boolean deliver(String tag, JsonObject message) {
        try {
            return PushServiceFactory.getCloudPushService().deliver(tag, "直播消息", message.toString());
        } catch (IllegalStateException noPushService) { // no app runs beside this server
            return false;
        }
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
