// Stand-in for the app's backend (the api.example services, the start config service and the Bmob
// cloud function). One in-process HTTP server on com.sun.net.httpserver; the app reaches it through
// the JVM proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so every request
// arrives here whatever host it names. Content comes from content.json beside this file.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Replies {"code":200,"msg":"","data":...}; code 400 (with msg) for a failure or a page past the
 * last one. Start with {@link #start(int)}, stop with {@link #stop()}.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PER_PAGE = 10;

    private static HttpServer http;
    private static ExecutorService executor;

    // Settings of the start config service and the Bmob cloud function.
    private static volatile String configState = "1";
    private static volatile String configUrl1 = "http://www.app-web.example/";
    private static volatile String configUrl2 = "";
    private static volatile boolean configFailing;
    /** Hosts of the config requests and cloud function calls, in the order they came. */
    private static final List<String> configAsked = new ArrayList<>();

    private static Store store;

    private BackendServer() {
    }

    /** Starts the server on the port (0: a free one) and returns the port it listens on. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) {
            return http.getAddress().getPort();
        }
        if (store == null) {
            store = new Store(loadContent());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", BackendServer::handle);
        http.start();
        System.out.println("[backend] listening on 127.0.0.1:" + http.getAddress().getPort());
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    /** Drops every account, code, holding, collection and comment and reloads the content. */
    public static synchronized void reset() {
        store = new Store(loadContent());
        synchronized (configAsked) {
            configAsked.clear();
        }
    }

    /** State the config service and the cloud function hand out: "1" opens the native app. */
    public static void setConfigState(String state) {
        configState = state;
    }

    public static void setConfigUrl1(String url) {
        configUrl1 = url;
    }

    public static void setConfigUrl2(String url) {
        configUrl2 = url;
    }

    /** When true the config service answers HTTP 500 (the cloud function still answers). */
    public static void setConfigFailing(boolean failing) {
        configFailing = failing;
    }

    /** Which config services and cloud function were asked since the last reset, in order. */
    public static List<String> configAsked() {
        synchronized (configAsked) {
            return new ArrayList<>(configAsked);
        }
    }

    /** The last verification code "sent" to the phone, or null. */
    public static String lastCode(String phone) {
        Store s = store();
        synchronized (s) {
            return s.lastCodes.get(phone);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    private static synchronized Store store() {
        if (store == null) {
            store = new Store(loadContent());
        }
        return store;
    }

    // ---- content ----------------------------------------------------------------------------

    private static JsonObject loadContent() {
        try (InputStream in = openContent()) {
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend content.json unreadable", e);
        }
    }

    private static InputStream openContent() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("content.json");
        if (in != null) {
            return in;
        }
        String dir = System.getProperty("backend.content", "stubs/server/server/content.json");
        Path path = Paths.get(dir);
        if (!Files.exists(path)) {
            throw new IOException("not found: " + path.toAbsolutePath());
        }
        return Files.newInputStream(path);
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getRawPath();
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> form = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), form);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Store s = store();
            if (path.endsWith("/index.php/Admin/interface/get")) {
                synchronized (configAsked) {
                    configAsked.add(host);
                }
                if (configFailing) {
                    send(exchange, 500, "text/plain", "config service down");
                } else {
                    sendJson(exchange, config(form.get("appid")));
                }
            } else if (host.equals("api.bmob.example") && path.startsWith("/1/functions/")) {
                synchronized (configAsked) {
                    configAsked.add(host);
                }
                sendJson(exchange, cloudFunction(path.substring("/1/functions/".length())));
            } else if (path.endsWith("/reptilian/nzqh")) {
                synchronized (s) {
                    sendJson(exchange, s.kuaixun(arg(form, "channel"), arg(form, "page")));
                }
            } else if (form.containsKey("service")) {
                JsonObject reply;
                synchronized (s) {
                    reply = s.service(form.get("service"), form);
                }
                sendJson(exchange, reply);
            } else if (s.pages.has(path)) {
                send(exchange, 200, "text/html; charset=utf-8", s.pages.get(path).getAsString());
            } else if (path.endsWith(".png")) {
                send(exchange, 200, "image/png", placeholderImage(path));
            } else {
                send(exchange, 404, "text/plain", "no such page: " + host + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Images named in the content: a solid square whose colour follows the path. */
    private static byte[] placeholderImage(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String arg(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }

    static JsonObject ok(Object data) {
        return reply(200, "", data);
    }

    static JsonObject fail(String msg) {
        return reply(400, msg, null);
    }

    static JsonObject reply(int code, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return reply;
    }

    private static JsonObject config(String appId) {
        if (appId == null || appId.isEmpty()) {
            return fail("appid missing");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("manage_app_url1", configUrl1);
        data.put("manage_app_url2", configUrl2);
        data.put("manage_app_share", "期货资讯 " + configUrl1);
        data.put("manage_app_state", configState);
        return ok(data);
    }

    private static JsonObject cloudFunction(String name) {
        if (name.isEmpty()) {
            return fail("function name missing");
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("state", configState);
        data.put("url1", configUrl1);
        data.put("url2", configUrl2);
        return ok(data);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** Items of page (1-based) of list, or null when the page is past the last one or not a number. */
    static <T> List<T> page(List<T> list, String page, String perPage) {
        int p;
        int n;
        try {
            p = Integer.parseInt(page);
            n = perPage.isEmpty() ? PER_PAGE : Integer.parseInt(perPage);
        } catch (NumberFormatException e) {
            return null;
        }
        int from = (p - 1) * n;
        if (p < 1 || n < 1 || from >= list.size()) {
            return null;
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + n)));
    }

    static JsonObject pageReply(List<?> list, String page, String perPage) {
        List<?> items = page(list, page, perPage);
        return items == null ? fail("没有更多数据") : ok(items);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    static final class Quote {
        String code;
        String name;
        String market;
        double price;
        double preClose;
        double open;
        double high;
        double low;
        double spread;
        String zNum;
        String dNum;
    }
}
