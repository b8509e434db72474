// Part of the shop-server stand-in (see ShopServer): knowledge endpoints. A category tree (top
// level and child categories, remarks "1"/"2"/"3" naming the screen), articles with HTML content,
// rotation and recommended flags, and article comments and replies; likes come from the shared
// likes table (type "2" article, "6" comment).
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class KnowledgeApi {
    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("knowledge.json");

        server.route("adb/knowledge/knowledgeOneCategory", call -> {
            JsonArray tree = new JsonArray();
            for (JsonObject top : sorted(store.rows("knowledgeCategories", c -> str(c, "parentCode").equals("0")))) {
                JsonObject item = top.deepCopy();
                JsonArray children = new JsonArray();
                sorted(store.rows("knowledgeCategories", c -> str(c, "parentCode").equals(str(top, "categoryCode"))))
                        .forEach(children::add);
                item.add("childList", children);
                tree.add(item);
            }
            return ShopServer.ok(tree);
        });
        server.route("adb/knowledge/knowledgeRotationArticle", call -> {
            JsonArray banners = new JsonArray();
            for (JsonObject article : articles(store, call.param("categoryId"), "all")) {
                if (str(article, "rotation").equals("1")) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("id", str(article, "id"));
                    banner.addProperty("image", str(article, "image"));
                    banners.add(banner);
                }
            }
            return ShopServer.ok(banners);
        });
        server.route("adb/knowledge/knowledgeRecommendArticle", call -> {
            List<JsonObject> found = articles(store, call.param("categoryId"), "all");
            found.removeIf(article -> !str(article, "recommend").equals("1"));
            return ShopServer.ok(listPage(found, call, KnowledgeApi::summary));
        });
        // type "none": the category itself; "all" (or none given): the category and its children.
        server.route("adb/knowledge/knowledgeArticle", call ->
                ShopServer.ok(listPage(articles(store, call.param("categoryId"), call.param("type")), call, KnowledgeApi::summary)));
        server.route("adb/knowledge/knowledgeArticleShow", call -> {
            JsonObject article = article(store, call.param("id"));
            String id = str(article, "id");
            JsonObject detail = new JsonObject();
            detail.addProperty("id", id);
            detail.addProperty("title", str(article, "title"));
            detail.addProperty("copyfrom", str(article, "copyfrom"));
            detail.addProperty("createDate", str(article, "createDate"));
            detail.addProperty("isParise", store.liked(call.user, "2", id) ? 1 : 0);
            detail.addProperty("gives", article.get("praiseBase").getAsInt() + store.likes("2", id));
            detail.addProperty("comments", store.rows("articleComments", c -> str(c, "articleId").equals(id)).size());
            JsonObject data = new JsonObject();
            data.addProperty("content", str(article, "content"));
            detail.add("jsCmsArticleData", data);
            return ShopServer.ok(detail);
        });
        // Top-level comments, newest first; replies to one comment, oldest first.
        server.route("adb/knowledge/knowledgeArticleCommentList", call -> {
            List<JsonObject> found = store.rows("articleComments", c -> str(c, "articleId").equals(call.param("articleId"))
                    && str(c, "parentId").equals("0"));
            found.sort(Comparator.comparingLong((JsonObject c) -> c.get("createDate").getAsLong()).reversed());
            return ShopServer.ok(listPage(found, call, c -> comment(store, call.user, c)));
        });
        server.route("adb/knowledge/articleReplyList", call -> {
            List<JsonObject> found = store.rows("articleComments", c -> str(c, "parentId").equals(call.param("parentId")));
            found.sort(Comparator.comparingLong(c -> c.get("createDate").getAsLong()));
            return ShopServer.ok(listPage(found, call, c -> comment(store, call.user, c)));
        });
        // commentStatus "1" a comment on the article, "2" a reply to comment parentId, "3" a reply
        // to member bmemberId under comment parentId.
        server.route("adb/knowledge/knowledgeArticleComment", call -> {
            JsonObject user = call.user();
            String status = call.param("commentStatus");
            JsonObject article = article(store, call.param("articleId"));
            if (call.param("content").trim().isEmpty()) {
                throw new ShopServer.Refused(500, "评论内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("articleId", str(article, "id"));
            row.addProperty("memberId", str(user, "id"));
            row.addProperty("content", call.param("content"));
            row.addProperty("createDate", System.currentTimeMillis());
            row.addProperty("commentStatus", status);
            if (status.equals("1")) {
                row.addProperty("parentId", "0");
                row.addProperty("replayMemberId", "");
            } else if (status.equals("2") || status.equals("3")) {
                JsonObject parent = store.find("articleComments", "id", call.param("parentId"));
                if (parent == null || !str(parent, "parentId").equals("0") || !str(parent, "articleId").equals(str(article, "id"))) {
                    throw new ShopServer.Refused(500, "评论不存在");
                }
                String to = status.equals("2") ? str(parent, "memberId") : call.param("bmemberId");
                if (store.find("users", "id", to) == null) {
                    throw new ShopServer.Refused(500, "回复的用户不存在");
                }
                row.addProperty("parentId", str(parent, "id"));
                row.addProperty("replayMemberId", to);
            } else {
                throw new ShopServer.Refused(500, "评论类型错误");
            }
            store.insert("articleComments", row);
            JsonObject added = comment(store, user, row);
            added.remove("isParise");
            added.remove("pariseCount");
            added.remove("remarks");
            return ShopServer.ok(added);
        });
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    private static List<JsonObject> sorted(List<JsonObject> categories) {
        categories.sort(Comparator.comparingInt(c -> Integer.parseInt(str(c, "treeSort"))));
        return categories;
    }

    private static JsonObject article(Store store, String id) {
        JsonObject article = store.find("articles", "id", id);
        if (article == null) {
            throw new ShopServer.Refused(500, "文章不存在");
        }
        return article;
    }

    /** A category's articles, newest first: type "none" only its own, otherwise its children's too. */
    private static List<JsonObject> articles(Store store, String categoryCode, String type) {
        List<JsonObject> found = store.rows("articles", article -> {
            String code = str(article, "categoryCode");
            if (code.equals(categoryCode)) {
                return true;
            }
            JsonObject category = store.find("knowledgeCategories", "categoryCode", code);
            return !type.equals("none") && category != null && str(category, "parentCode").equals(categoryCode);
        });
        found.sort(Comparator.comparing((JsonObject article) -> str(article, "updateDate")).reversed());
        return found;
    }

    private static JsonObject summary(JsonObject article) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "title", "description", "image", "copyfrom", "updateDate"}) {
            row.addProperty(field, str(article, field));
        }
        return row;
    }

    /** A comment or reply as the app's comment beans read it. */
    private static JsonObject comment(Store store, JsonObject viewer, JsonObject row) {
        String id = str(row, "id");
        JsonObject member = store.find("users", "id", str(row, "memberId"));
        JsonObject replied = store.find("users", "id", str(row, "replayMemberId"));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("memberId", str(row, "memberId"));
        out.addProperty("memberNickname", member == null ? "" : str(member, "nickname"));
        out.addProperty("memberIcon", member == null ? "" : str(member, "icon"));
        out.addProperty("content", str(row, "content"));
        out.addProperty("createDate", row.get("createDate").getAsLong());
        out.addProperty("isParise", store.liked(viewer, "6", id) ? 1 : 0);
        out.addProperty("pariseCount", store.likes("6", id));
        out.addProperty("commentStatus", str(row, "commentStatus"));
        out.addProperty("replayMemberId", str(row, "replayMemberId"));
        out.addProperty("replayMemberNickname", replied == null ? "" : str(replied, "nickname"));
        out.addProperty("remarks", store.find("articleComments", "parentId", id) != null ? "1" : "0");
        return out;
    }

    /** One page (pageNum, pageSize) of rows as the plain list the app's list replies carry. */
    private static JsonArray listPage(List<JsonObject> rows, ShopServer.Call call, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray list = new JsonArray();
        Store.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10)).getAsJsonArray("records")
                .forEach(row -> list.add(shape.apply(row.getAsJsonObject())));
        return list;
    }
}
