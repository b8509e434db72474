// Part of the shop-server stand-in (see ShopServer): accounts, sign-in and the member profile.
// SMS codes are six digits, go to the server's outbox instead of a phone and stay valid for
// CODE_LIFE_MS; a newer code for the same phone replaces the older one, and a used code is gone.
// Passwords and pay passwords are kept as sent. The texts the app shows as HTML (about us, the
// privacy policies, the account-removal notice) are the "documents" rows of account.json.
package shopstub;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

class AccountApi {
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final String[] PROFILE = {"nickname", "icon", "gender", "personalizedSignature", "payPassword"};

    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("account.json");
        Random random = new Random();
        server.route("adb/login/login", call -> {
            JsonObject user = store.find("users", "phone", call.param("phone"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new ShopServer.Refused(500, "手机号或密码错误");
            }
            return signedIn(store, user);
        });
        // Code for signing in or registering, sent to the phone given.
        server.route("adb/login/codes", call -> sendCode(server, random, phone(call.param("phone"))));
        // Code for the signed-in user's own phone (pay password).
        server.route("adb/login/codes2", call -> sendCode(server, random, call.user().get("phone").getAsString()));
        server.route("adb/login/loginByCode", call -> {
            String phone = phone(call.param("phone"));
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw new ShopServer.Refused(500, "该手机号未注册");
            }
            useCode(store, phone, call.param("authCode"));
            return signedIn(store, user);
        });
        server.route("adb/login/register", call -> {
            String phone = phone(call.param("phone"));
            String password = call.param("password");
            if (store.find("users", "phone", phone) != null) {
                throw new ShopServer.Refused(500, "该手机号已注册");
            }
            if (password.length() < 6 || !password.equals(call.param("confimpassword"))) {
                throw new ShopServer.Refused(500, "密码不少于6位且两次输入须一致");
            }
            JsonObject inviter = null;
            if (!call.param("invitecode").isEmpty()) {
                inviter = store.find("users", "invitecode", call.param("invitecode").toUpperCase());
                if (inviter == null) {
                    throw new ShopServer.Refused(500, "邀请码不存在");
                }
            }
            useCode(store, phone, call.param("authCode"));
            JsonObject user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("payPassword", "");
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("icon", "");
            user.addProperty("gender", "1");
            user.addProperty("invitecode", inviteCode(store, random));
            user.addProperty("personalizedSignature", "");
            user.addProperty("userType", "0");
            user.addProperty("inviterId", inviter == null ? "" : inviter.get("id").getAsString());
            user.addProperty("balance", "0.00");
            user.addProperty("welfare", "0.00");
            store.insert("users", user);
            JsonObject joined = new JsonObject();
            joined.addProperty("userId", user.get("id").getAsString());
            joined.addProperty("createDate", System.currentTimeMillis());
            store.insert("joinDates", joined);
            return ShopServer.ok(new JsonObject());
        });
        // Checks a code sent by codes2 to the signed-in user's phone.
        server.route("adb/login/valicodes", call -> {
            useCode(store, call.user().get("phone").getAsString(), call.param("authCode"));
            return ShopServer.ok("验证成功");
        });
        server.route("adb/personal/memberShow", call -> ShopServer.ok(member(call.user())));
        // Changes whichever profile fields are sent; answers the member as memberShow does.
        server.route("adb/personal/editMember", call -> {
            JsonObject user = call.user();
            JsonObject changed = new JsonObject();
            for (String field : PROFILE) {
                if (call.params.containsKey(field)) {
                    changed.addProperty(field, call.param(field).trim());
                }
            }
            if (changed.size() == 0) {
                throw new ShopServer.Refused(500, "没有要修改的内容");
            }
            if (changed.has("nickname") && changed.get("nickname").getAsString().isEmpty()) {
                throw new ShopServer.Refused(500, "昵称不能为空");
            }
            if (changed.has("gender") && !changed.get("gender").getAsString().matches("[12]")) {
                throw new ShopServer.Refused(500, "性别不正确");
            }
            if (changed.has("payPassword") && !changed.get("payPassword").getAsString().matches("\\d{6}")) {
                throw new ShopServer.Refused(500, "支付密码须为6位数字");
            }
            changed.entrySet().forEach(entry -> user.add(entry.getKey(), entry.getValue()));
            return ShopServer.ok(member(user));
        });
        server.route("adb/personal/cancellationShow", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("blance", new BigDecimal(user.get("balance").getAsString()));
            data.addProperty("cancellation", document(store, "cancellation"));
            data.addProperty("username", user.get("phone").getAsString());
            return ShopServer.ok(data);
        });
        // Removes the account and ends its sessions; its phone may register again.
        server.route("adb/personal/cancellation", call -> {
            JsonObject user = call.user();
            store.logout(user);
            store.table("users").remove(user);
            store.table("smsCodes").remove(store.find("smsCodes", "phone", user.get("phone").getAsString()));
            return ShopServer.ok("注销成功");
        });
        server.route("adb/personal/aboutUs", call -> ShopServer.ok(document(store, "aboutUs")));
        server.route("adb/personal/privacyPolicy", call -> ShopServer.ok(document(store, "privacyPolicy")));
        server.route("adb/personal/LivePrivacyPolicy", call -> ShopServer.ok(document(store, "livePrivacyPolicy")));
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

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new ShopServer.Refused(500, "手机号格式错误");
        }
        return phone;
    }

    /** A new code for the phone, replacing any earlier one: kept in smsCodes, "sent" to the outbox. */
    private static JsonObject sendCode(ShopServer server, Random random, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        server.store.table("smsCodes").remove(server.store.find("smsCodes", "phone", phone));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", code);
        row.addProperty("expires", System.currentTimeMillis() + CODE_LIFE_MS);
        server.store.table("smsCodes").add(row);
        server.outbox.computeIfAbsent(phone, key -> new CopyOnWriteArrayList<>()).add(code);
        return ShopServer.ok(null);
    }

    /** Accepts the phone's current code once; a wrong, used or expired code is refused. */
    private static void useCode(Store store, String phone, String code) {
        JsonObject row = store.find("smsCodes", "phone", phone);
        if (row == null || !row.get("code").getAsString().equals(code)) {
            throw new ShopServer.Refused(500, "验证码错误");
        }
        store.table("smsCodes").remove(row);
        if (row.get("expires").getAsLong() < System.currentTimeMillis()) {
            throw new ShopServer.Refused(500, "验证码已过期，请重新获取");
        }
    }

    private static String inviteCode(Store store, Random random) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(letters.charAt(random.nextInt(letters.length())));
            }
            if (store.find("users", "invitecode", code.toString()) == null) {
                return code.toString();
            }
        }
    }

    private static String document(Store store, String name) {
        List<JsonObject> found = store.rows("documents", row -> row.get("name").getAsString().equals(name));
        return found.isEmpty() ? "" : found.get(0).get("html").getAsString();
    }
}
