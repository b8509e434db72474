// Part of the shop-server stand-in (see ShopServer): home endpoints. The landmark street (banner,
// preferred products, landmarks with likes and comments), the brand hall (banner, brands, a brand's
// page and its province's products), the function hall (banner, effect tabs and their products) and
// the product search, answered from home.json's tables, the shared products and the likes table.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class HomeApi {
    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("home.json");

        server.route("adb/foodhome/foodHomeRotation", call -> {
            JsonObject data = new JsonObject();
            data.add("rotation", rotations(store, "food"));
            JsonArray preferred = new JsonArray();
            for (JsonObject row : store.rows("homePreferred", row -> true)) {
                JsonObject product = store.find("products", "id", str(row, "productId"));
                if (product != null) {
                    preferred.add(pick(product, "id", "name", "pic", "price", "description"));
                }
            }
            data.add("preferred", preferred);
            return ShopServer.ok(data);
        });
        // Landmarks, a page of them; likes (type "1") and the like flag of the caller, if signed in.
        server.route("adb/foodhome/homeAllFood", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : page(store.rows("landmarks", row -> true), call)) {
                JsonObject row = element.getAsJsonObject();
                String id = str(row, "id");
                JsonObject landmark = new JsonObject();
                landmark.addProperty("id", id);
                landmark.add("pmsLandmarkFood", pick(row, "name", "icon", "secondLevelName"));
                JsonArray products = new JsonArray();
                for (JsonElement productId : row.getAsJsonArray("productIds")) {
                    JsonObject product = store.find("products", "id", productId.getAsString());
                    if (product != null) {
                        products.add(product(product));
                    }
                }
                landmark.add("productList", products);
                landmark.addProperty("heat", str(row, "heat"));
                landmark.addProperty("content", str(row, "content"));
                landmark.addProperty("give", row.get("baseGive").getAsInt() + store.likes("1", id));
                landmark.addProperty("isParise", store.liked(call.user, "1", id) ? 1 : 0);
                landmark.addProperty("comments", store.rows("landmarkComments", c -> str(c, "foodId").equals(id)).size());
                data.add(landmark);
            }
            return ShopServer.ok(data);
        });
        // A landmark's comments, newest first; "remarks" "1" when a comment has replies.
        server.route("adb/foodhome/foodCommentList", call -> {
            String foodId = call.param("foodId");
            List<JsonObject> comments = store.rows("landmarkComments",
                    row -> str(row, "foodId").equals(foodId) && str(row, "parentId").equals("0"));
            comments.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
            return ShopServer.ok(comments(store, call, comments));
        });
        // A comment's replies, oldest first.
        server.route("adb/foodhome/foodReplyList", call -> {
            String parentId = call.param("parentId");
            List<JsonObject> replies = store.rows("landmarkComments", row -> str(row, "parentId").equals(parentId));
            replies.sort(Comparator.comparingLong(row -> row.get("createDate").getAsLong()));
            return ShopServer.ok(comments(store, call, replies));
        });
        // commentStatus "1" a new comment (parentId "0"), "2" a reply to the comment parentId, "3" a
        // reply to the member bmemberId within the comment parentId.
        server.route("adb/foodhome/foodComment", call -> {
            JsonObject user = call.user();
            String status = call.param("commentStatus");
            String content = call.param("content").trim();
            if (store.find("landmarks", "id", call.param("foodId")) == null) {
                throw new ShopServer.Refused(500, "地标不存在");
            }
            if (content.isEmpty()) {
                throw new ShopServer.Refused(500, "评论内容不能为空");
            }
            String parentId = "0";
            JsonObject replied = null;
            if (status.equals("2") || status.equals("3")) {
                JsonObject parent = store.find("landmarkComments", "id", call.param("parentId"));
                if (parent == null || !str(parent, "parentId").equals("0") || !str(parent, "foodId").equals(call.param("foodId"))) {
                    throw new ShopServer.Refused(500, "评论不存在");
                }
                parentId = str(parent, "id");
                if (status.equals("3")) {
                    replied = store.find("users", "id", call.param("bmemberId"));
                    if (replied == null) {
                        throw new ShopServer.Refused(500, "回复的用户不存在");
                    }
                }
            } else if (!status.equals("1")) {
                throw new ShopServer.Refused(500, "评论类型有误");
            }
            JsonObject row = new JsonObject();
            row.addProperty("foodId", call.param("foodId"));
            row.addProperty("parentId", parentId);
            row.addProperty("memberId", str(user, "id"));
            row.addProperty("content", content);
            row.addProperty("createDate", System.currentTimeMillis());
            row.addProperty("commentStatus", status);
            row.addProperty("replayMemberId", replied == null ? "" : str(replied, "id"));
            store.insert("landmarkComments", row);
            JsonObject data = pick(row, "id", "content", "createDate", "commentStatus", "replayMemberId");
            data.addProperty("memberNickname", str(user, "nickname"));
            data.addProperty("memberIcon", str(user, "icon"));
            data.addProperty("replayMemberNickname", replied == null ? "" : str(replied, "nickname"));
            return ShopServer.ok(data);
        });

        // The brand banner: products.
        server.route("adb/brandhome/brandHomeRotation", call -> {
            JsonArray data = new JsonArray();
            for (JsonObject row : store.rows("brandRotations", row -> true)) {
                JsonObject product = store.find("products", "id", str(row, "productId"));
                if (product != null) {
                    data.add(pick(product, "id", "name", "pic", "price", "description", "productCategoryId", "brandId"));
                }
            }
            return ShopServer.ok(data);
        });
        server.route("adb/brandhome/brandHomeArea", call -> {
            JsonArray data = new JsonArray();
            for (JsonElement row : page(store.rows("brands", row -> true), call)) {
                data.add(pick(row.getAsJsonObject(), "id", "name", "logo", "city"));
            }
            return ShopServer.ok(data);
        });
        // A brand's page: the brand, its products (the activity product first) and its categories.
        server.route("adb/brandhome/brandShow", call -> {
            JsonObject brand = store.find("brands", "id", call.param("id"));
            if (brand == null) {
                throw new ShopServer.Refused(500, "品牌不存在");
            }
            JsonObject data = new JsonObject();
            data.add("newPmsBrand", pick(brand, "name", "content", "province", "bigPic"));
            List<JsonObject> products = store.rows("products", row -> str(row, "brandId").equals(str(brand, "brandId")));
            products.sort(Comparator.comparing(row -> !str(row, "id").equals(str(brand, "activityProductId"))));
            JsonArray productlist = new JsonArray();
            for (JsonObject product : products) {
                productlist.add(pick(product, "id", "name", "description", "price", "pic"));
            }
            data.add("productlist", productlist);
            JsonArray categorylist = new JsonArray();
            for (JsonElement categoryId : brand.getAsJsonArray("categoryIds")) {
                JsonObject category = store.find("productCategories", "categoryId", categoryId.getAsString());
                JsonObject tab = new JsonObject();
                tab.addProperty("id", str(category, "categoryId"));
                tab.addProperty("name", str(category, "name"));
                categorylist.add(tab);
            }
            data.add("categorylist", categorylist);
            return ShopServer.ok(data);
        });
        // Products of the brands in a province, of one category ("" = all), a page of them.
        server.route("adb/brandhome/brandShowProductList", call -> {
            String province = call.param("province");
            String categoryId = call.param("productCategoryId");
            return products(store, call, row -> {
                JsonObject brand = store.find("brands", "brandId", str(row, "brandId"));
                return (province.isEmpty() || brand != null && str(brand, "province").equals(province))
                        && (categoryId.isEmpty() || str(row, "productCategoryId").equals(categoryId));
            });
        });

        server.route("adb/functionhome/functionHomeRotation", call -> {
            JsonObject data = new JsonObject();
            data.add("rotation", rotations(store, "function"));
            JsonArray categories = new JsonArray();
            for (JsonObject row : store.rows("functionCategories", row -> true)) {
                categories.add(pick(row, "id", "effectName", "description", "remarks"));
            }
            data.add("productCategory", categories);
            return ShopServer.ok(data);
        });
        // A function tab's products: "0" (or "") all; a function category's id, the products with
        // its effect; otherwise the products of that product category.
        server.route("adb/functionhome/productListByCategory", call -> {
            String id = call.param("productCategoryId");
            JsonObject function = store.find("functionCategories", "id", id);
            return products(store, call, row -> id.isEmpty() || id.equals("0")
                    || (function != null ? effects(row).contains(str(function, "effectName")) : str(row, "productCategoryId").equals(id)));
        });
        // Products whose name contains the query.
        server.route("adb/foodhome/query", call -> {
            String name = call.param("name").trim().toLowerCase();
            return products(store, call, row -> str(row, "name").toLowerCase().contains(name));
        });
    }

    private static JsonArray rotations(Store store, String hall) {
        JsonArray rotations = new JsonArray();
        for (JsonObject row : store.rows("homeRotations", row -> str(row, "hall").equals(hall))) {
            rotations.add(pick(row, "icon", "categoryType", "categoryUrl"));
        }
        return rotations;
    }

    private static JsonObject products(Store store, ShopServer.Call call, Predicate<JsonObject> test) {
        JsonArray data = new JsonArray();
        for (JsonElement row : page(store.rows("products", test), call)) {
            data.add(product(row.getAsJsonObject()));
        }
        return ShopServer.ok(data);
    }

    /** A product as the lists show it: {id, name, pic, price, effectList}. */
    private static JsonObject product(JsonObject row) {
        JsonObject product = pick(row, "id", "name", "pic", "price");
        product.add("effectList", row.has("effectList") ? row.get("effectList").deepCopy() : new JsonArray());
        return product;
    }

    private static List<String> effects(JsonObject product) {
        List<String> effects = new ArrayList<>();
        if (product.has("effectList")) {
            for (JsonElement effect : product.getAsJsonArray("effectList")) {
                effects.add(str(effect.getAsJsonObject(), "effectName"));
            }
        }
        return effects;
    }

    private static JsonArray comments(Store store, ShopServer.Call call, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonElement element : page(rows, call)) {
            JsonObject row = element.getAsJsonObject();
            String id = str(row, "id");
            JsonObject member = store.find("users", "id", str(row, "memberId"));
            JsonObject replied = store.find("users", "id", str(row, "replayMemberId"));
            JsonObject comment = pick(row, "id", "memberId", "content", "createDate", "commentStatus", "replayMemberId");
            comment.addProperty("memberNickname", member == null ? "" : str(member, "nickname"));
            comment.addProperty("memberIcon", member == null ? "" : str(member, "icon"));
            comment.addProperty("replayMemberNickname", replied == null ? "" : str(replied, "nickname"));
            comment.addProperty("isParise", store.liked(call.user, "6", id) ? 1 : 0);
            comment.addProperty("pariseCount", store.likes("6", id));
            comment.addProperty("remarks", store.find("landmarkComments", "parentId", id) != null ? "1" : "0");
            data.add(comment);
        }
        return data;
    }

    private static JsonArray page(List<JsonObject> rows, ShopServer.Call call) {
        return Store.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)).getAsJsonArray("records");
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject picked = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                picked.add(field, row.get(field).deepCopy());
            }
        }
        return picked;
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
