// Part of the shop-server stand-in (see ShopServer): video endpoints. Short videos ("videos" rows:
// memberId = author, title, videoPlayUrl, videoDowmloadUrl = cover picture, createDate) are listed
// newest first, with the author's name, icon, gender and signature (in "remarks") from the users
// table, the like flag and count of the "likes" table (type "4") and, in "commentCount", the number of
// comments, which the app shows beside its comment icon. Comments ("videoComments" rows) are top-level
// (commentStatus "1", parentId "0") or replies to a top-level comment (parentId = its id; "2" answers
// the comment, "3" another reply); replayMemberId is the author answered. Their likes are type "6".
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

class VideoApi {
    static void register(ShopServer server) {
        Store store = server.store;
        store.seed("video.json");
        server.route("adb/videoAudit/allVideo", call -> videoPage(store, call, videos(store, row -> true)));
        server.route("adb/videoAudit/otherVideo", call -> videoPage(store, call,
                videos(store, row -> row.get("memberId").getAsString().equals(call.param("memberId")))));
        server.route("adb/videoAudit/myVideo", call -> {
            String me = call.user().get("id").getAsString();
            return videoPage(store, call, videos(store, row -> row.get("memberId").getAsString().equals(me)));
        });
        server.route("adb/videoAudit/intVideo", call -> {
            JsonObject user = call.user();
            if (call.param("title").trim().isEmpty()) {
                throw new ShopServer.Refused(500, "请输入视频标题");
            }
            if (call.param("videoPlayUrl").isEmpty()) {
                throw new ShopServer.Refused(500, "请上传视频");
            }
            JsonObject video = new JsonObject();
            video.addProperty("memberId", user.get("id").getAsString());
            video.addProperty("title", call.param("title").trim());
            video.addProperty("videoPlayUrl", call.param("videoPlayUrl"));
            video.addProperty("videoDowmloadUrl", call.param("videoDowmloadUrl"));
            video.addProperty("createDate", System.currentTimeMillis());
            store.insert("videos", video);
            return ShopServer.ok("发布成功");
        });
        server.route("adb/videoAudit/videoCommentList", call -> {
            List<JsonObject> all = comments(store, row -> row.get("videoId").getAsString().equals(call.param("videoId"))
                    && row.get("commentStatus").getAsString().equals("1"));
            all.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
            return ShopServer.ok(commentPage(store, call, all));
        });
        server.route("adb/videoAudit/videoReplyList", call -> {
            List<JsonObject> all = comments(store, row -> row.get("parentId").getAsString().equals(call.param("parentId")));
            all.sort(Comparator.comparingLong(row -> row.get("createDate").getAsLong()));
            return ShopServer.ok(commentPage(store, call, all));
        });
        server.route("adb/videoAudit/videoComment", call -> {
            JsonObject user = call.user();
            String status = call.param("commentStatus");
            String content = call.param("content").trim();
            if (content.isEmpty()) {
                throw new ShopServer.Refused(500, "请输入评论内容");
            }
            if (store.find("videos", "id", call.param("videoId")) == null) {
                throw new ShopServer.Refused(500, "视频不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("videoId", call.param("videoId"));
            comment.addProperty("memberId", user.get("id").getAsString());
            comment.addProperty("commentStatus", status);
            comment.addProperty("content", content);
            comment.addProperty("createDate", System.currentTimeMillis());
            if (status.equals("1")) {
                comment.addProperty("parentId", "0");
                comment.addProperty("replayMemberId", "");
            } else if (status.equals("2") || status.equals("3")) {
                JsonObject parent = store.find("videoComments", "id", call.param("parentId"));
                if (parent == null || !parent.get("commentStatus").getAsString().equals("1")) {
                    throw new ShopServer.Refused(500, "评论不存在");
                }
                comment.addProperty("parentId", parent.get("id").getAsString());
                comment.addProperty("replayMemberId", status.equals("3") ? call.param("bmemberId") : parent.get("memberId").getAsString());
            } else {
                throw new ShopServer.Refused(500, "评论类型错误");
            }
            store.insert("videoComments", comment);
            JsonObject data = comment(store, call, comment);
            data.remove("memberId");
            data.remove("isParise");
            data.remove("pariseCount");
            data.remove("remarks");
            return ShopServer.ok(data);
        });
    }

    private static List<JsonObject> videos(Store store, Predicate<JsonObject> test) {
        List<JsonObject> found = store.rows("videos", test);
        found.sort(Comparator.comparingLong((JsonObject row) -> row.get("createDate").getAsLong()).reversed());
        return found;
    }

    private static List<JsonObject> comments(Store store, Predicate<JsonObject> test) {
        return store.rows("videoComments", test);
    }

    /** One page {total, records} of videos as the app's UserVideoListBean reads them. */
    private static JsonObject videoPage(Store store, ShopServer.Call call, List<JsonObject> videos) {
        JsonObject page = Store.page(videos, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (JsonElement row : page.getAsJsonArray("records")) {
            records.add(record(store, call, row.getAsJsonObject()));
        }
        page.add("records", records);
        return ShopServer.ok(page);
    }

    private static JsonObject record(Store store, ShopServer.Call call, JsonObject video) {
        String id = video.get("id").getAsString();
        JsonObject author = store.find("users", "id", video.get("memberId").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("memberId", video.get("memberId").getAsString());
        record.addProperty("memberNickname", text(author, "nickname"));
        record.addProperty("memberGender", text(author, "gender"));
        record.addProperty("memberIcon", text(author, "icon"));
        record.addProperty("remarks", text(author, "personalizedSignature"));
        record.addProperty("title", video.get("title").getAsString());
        record.addProperty("videoPlayUrl", video.get("videoPlayUrl").getAsString());
        record.addProperty("videoDowmloadUrl", video.get("videoDowmloadUrl").getAsString());
        record.addProperty("createDate", String.valueOf(video.get("createDate").getAsLong()));
        record.addProperty("give", store.liked(call.user, "4", id) ? 1 : 0);
        record.addProperty("likeCount", store.likes("4", id));
        record.addProperty("commentCount", comments(store, row -> row.get("videoId").getAsString().equals(id)).size());
        return record;
    }

    /** A page of comments as the plain list VideoCommentListBean reads. */
    private static JsonArray commentPage(Store store, ShopServer.Call call, List<JsonObject> all) {
        JsonArray list = new JsonArray();
        for (JsonElement row : Store.page(all, call.intParam("pageNum", 1), call.intParam("pageSize", 10)).getAsJsonArray("records")) {
            list.add(comment(store, call, row.getAsJsonObject()));
        }
        return list;
    }

    private static JsonObject comment(Store store, ShopServer.Call call, JsonObject row) {
        String id = row.get("id").getAsString();
        JsonObject author = store.find("users", "id", row.get("memberId").getAsString());
        String replyTo = row.get("replayMemberId").getAsString();
        JsonObject comment = new JsonObject();
        comment.addProperty("id", id);
        comment.addProperty("memberId", row.get("memberId").getAsString());
        comment.addProperty("memberNickname", text(author, "nickname"));
        comment.addProperty("memberIcon", text(author, "icon"));
        comment.addProperty("content", row.get("content").getAsString());
        comment.addProperty("createDate", row.get("createDate").getAsLong());
        comment.addProperty("isParise", store.liked(call.user, "6", id) ? 1 : 0);
        comment.addProperty("pariseCount", store.likes("6", id));
        comment.addProperty("commentStatus", row.get("commentStatus").getAsString());
        comment.addProperty("replayMemberId", replyTo);
        comment.addProperty("replayMemberNickname", text(store.find("users", "id", replyTo), "nickname"));
        comment.addProperty("remarks", comments(store, reply -> reply.get("parentId").getAsString().equals(id)).isEmpty() ? "0" : "1");
        return comment;
    }

    private static String text(JsonObject row, String field) {
        return row == null || !row.has(field) ? "" : row.get(field).getAsString();
    }
}
