// Part of the shop-server stand-in (see ShopServer): the in-memory state, a table of JSON rows per
// kind of thing, seeded from the areas' seed files and changed by the routes.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    private final JsonObject tables = new JsonObject();
    private final Map<String, String> tokens = new HashMap<>();
    private int lastId = 1000;

    /** Adds the rows of a seed file (a resource beside this class) to their tables. */
    void seed(String resource) {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                table(table.getKey()).addAll(table.getValue().getAsJsonArray());
            }
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }

    public JsonArray table(String name) {
        if (!tables.has(name)) {
            tables.add(name, new JsonArray());
        }
        return tables.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (test.test(row.getAsJsonObject())) {
                found.add(row.getAsJsonObject());
            }
        }
        return found;
    }

    public JsonObject find(String table, String field, String value) {
        List<JsonObject> found = rows(table, row -> row.has(field) && value.equals(row.get(field).getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a row under a new id and gives it back. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", String.valueOf(++lastId));
        table(table).add(row);
        return row;
    }

    /** How many likes a target has, and whether this user (null when signed out) is among them. */
    public int likes(String type, String target) {
        return rows("likes", row -> row.get("type").getAsString().equals(type) && row.get("target").getAsString().equals(target)).size();
    }

    public boolean liked(JsonObject user, String type, String target) {
        return user != null && !rows("likes", row -> row.get("type").getAsString().equals(type)
                && row.get("target").getAsString().equals(target)
                && row.get("userId").getAsString().equals(user.get("id").getAsString())).isEmpty();
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public void logout(JsonObject user) {
        tokens.values().removeIf(id -> id.equals(user.get("id").getAsString()));
    }

    public JsonObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** One page of rows as the app's paged replies carry it: {total, records}. */
    public static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray records = new JsonArray();
        int from = Math.max(pageNum - 1, 0) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.add("records", records);
        return page;
    }
}
