// Part of the shop-server stand-in (see ShopServer): accounts, sign-in and the member profile.
package shopstub;

import com.google.gson.JsonObject;

class AccountApi {
    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("account.json");
        server.route("adb/login/login", call -> {
            JsonObject user = store.find("users", "phone", call.param("phone"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new ShopServer.Refused(500, "手机号或密码错误");
            }
            return signedIn(store, user);
        });
        server.route("adb/personal/memberShow", call -> ShopServer.ok(member(call.user())));
    }

    static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", store.login(user));
        return ShopServer.ok(data);
    }

    /** The user as the app sees it: the row without its passwords. */
    static JsonObject member(JsonObject user) {
        JsonObject member = user.deepCopy();
        member.remove("password");
        member.remove("payPassword");
        return member;
    }
}
