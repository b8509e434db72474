// Stand-in for the app's shop server (the HTTPS API whose paths Config names), for the start and the
// tests: a JDK HttpServer and HttpsServer on the loopback address and free ports. The app reaches it
// through the JVM's proxy properties: http:// URLs arrive unchanged at the port start() gives, and
// https:// URLs are tunnelled from tunnelPort() (the proxy's CONNECT) to the HttpsServer, whose
// certificate for www.shop-api.example is shop-api.p12 beside this class (also the tests' trust
// store, see pom.xml). State lives in memory (Store), seeded from one seed file per area; every
// answer is computed from that state and the request. Endpoints are grouped by area in the *Api
// classes, each registering its paths and seeding its tables.
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    public interface Route {
        JsonObject answer(Call call);
    }

    /** A request as a route sees it: form fields, uploaded files and the user its token names. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();
        public String token;
        public JsonObject user;
        public String host;

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The user the bearer token names; otherwise the reply code 100 the app treats as logged out. */
        public JsonObject user() {
            if (user == null) {
                throw new Refused(100, "请先登录");
            }
            return user;
        }
    }

    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** Thrown by a route to answer with an error code and message. */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Store store = new Store();
    /** Codes that would go out by SMS, by phone number: the last one sent is last. */
    public final Map<String, List<String>> outbox = new ConcurrentHashMap<>();
    /** Paths of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;

    public ShopServer() {
        route("adb/upload/fileUpload", call -> {
            List<Upload> files = call.files.getOrDefault("files", List.of());
            if (files.isEmpty()) {
                throw new Refused(500, "请选择文件");
            }
            return ok(saveUpload(call.host, files.get(0).name, files.get(0).bytes));
        });
        // Likes of every kind (type "1" landmark, "2" article, "4" video, "6" comment): a second
        // like by the same user takes the first back. Counts and flags are read from this table.
        route("adb/personal/praiseLog", call -> {
            String user = call.user().get("id").getAsString();
            List<JsonObject> mine = store.rows("likes", row -> row.get("userId").getAsString().equals(user)
                    && row.get("type").getAsString().equals(call.param("type"))
                    && row.get("target").getAsString().equals(call.param("target")));
            if (mine.isEmpty()) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", user);
                like.addProperty("type", call.param("type"));
                like.addProperty("target", call.param("target"));
                store.insert("likes", like);
            } else {
                store.table("likes").remove(mine.get(0));
            }
            return ok(mine.isEmpty() ? "1" : "0");
        });
        store.seed("products.json");
        AccountApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        PersonalApi.register(this);
        KnowledgeApi.register(this);
        VideoApi.register(this);
        LiveApi.register(this);
    }

    /** Registers a route under its path below /api/, e.g. "adb/login/login". */
    public void route(String path, Route route) {
        routes.put("/api/" + path, route);
    }

    /** Starts the servers and gives the port for http.proxyPort; tunnelPort() is for https.proxyPort. */
    public int start() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        char[] password = "shopstub".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ShopServer.class.getResourceAsStream("shop-api.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", this::handle);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptTunnels);
        accept.setDaemon(true);
        accept.start();
        return http.getAddress().getPort();
    }

    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    public void stop() throws IOException {
        http.stop(0);
        https.stop(0);
        tunnel.close();
    }

    /** Answers each CONNECT with 200 and then pipes the connection to the HttpsServer both ways. */
    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                StringBuilder head = new StringBuilder();
                for (int c; !head.toString().endsWith("\r\n\r\n") && (c = client.getInputStream().read()) >= 0; ) {
                    head.append((char) c);
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
                pipe(client, server);
                pipe(server, client);
            } catch (IOException e) {
                // stop() closed the tunnel, which ends the loop, or this one connection failed.
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        Thread copy = new Thread(() -> {
            try (from; to) {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException closed) {
                // Either side closed the connection; closing both ends the other copy too.
            }
        });
        copy.setDaemon(true);
        copy.start();
    }

    /** Stores an upload and gives the URL it is served back at. */
    public String saveUpload(String host, String name, byte[] bytes) {
        String key = uploads.size() + 1 + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, bytes);
        return "http://" + host + "/files/" + key;
    }

    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "操作成功");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return reply;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().trim();
        requests.add(path);
        byte[] body = read(exchange.getRequestBody());
        byte[] answer;
        String type = "application/json; charset=utf-8";
        int status = HttpURLConnection.HTTP_OK;
        if (path.startsWith("/files/") && file(path.substring(7)) != null) {
            answer = file(path.substring(7));
            type = path.endsWith(".mp4") ? "video/mp4" : "image/png";
        } else if (routes.containsKey(path)) {
            Call call = new Call(path);
            call.host = exchange.getRequestHeaders().getFirst("Host");
            String auth = exchange.getRequestHeaders().getFirst("authorization");
            call.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            call.user = store.userByToken(call.token);
            parseBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, call);
            parseForm(exchange.getRequestURI().getRawQuery(), call);
            JsonObject reply;
            try {
                synchronized (store) {
                    reply = routes.get(path).answer(call);
                }
            } catch (Refused refused) {
                reply = new JsonObject();
                reply.addProperty("code", refused.code);
                reply.addProperty("msg", refused.getMessage());
            }
            answer = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else {
            status = HttpURLConnection.HTTP_NOT_FOUND;
            answer = ("no route " + path).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** An upload, or a media file of the seed data (under files/ beside this class). */
    private byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        try (InputStream in = ShopServer.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : read(in);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseForm(String form, Call call) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            call.params.put(key, value);
        }
    }

    private static void parseBody(String type, byte[] body, Call call) {
        if (type == null || !type.startsWith("multipart/")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call);
            return;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = indexOf(body, boundary, 0); i >= 0; i = indexOf(body, boundary, i + 1)) {
            marks.add(i);
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + boundary.length + 2;
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, marks.get(m + 1) - 2);
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (file == null) {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                call.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(file, content));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
