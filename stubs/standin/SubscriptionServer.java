/*
 * Stand-in for the subscription backend (the host api.example of SubsApi.kt), which is not
 * reachable from here: a small HTTP server on 127.0.0.1 that answers SubsApi's paths in the JSON
 * shapes of the subsapibean classes, from what each request holds. Accounts are kept by device id
 * in memory: an Alipay login binds an account derived from the auth code it is sent, account info
 * reports that binding, an Alipay order is made for the product id it is sent. A request it cannot
 * serve gets a code other than 200 and a message. No account is a member unless a test's own call
 * to setMembership says so. The app reaches it through the system property easyscanner.redirect
 * ("api.example=" + start()).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SubscriptionServer {
    private static final Gson GSON = new Gson();
    private static final String APP_ID = "2021000000000000";

    /** One device's account. */
    private static final class Account {
        final String deviceId;
        volatile String alipayAccount;
        volatile boolean vip;

        Account(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /** One product on sale: id, price and price before the discount, in yuan. */
    private static final class Product {
        final int id;
        final int discountPrice;
        final int price;

        Product(int id, int discountPrice, int price) {
            this.id = id;
            this.discountPrice = discountPrice;
            this.price = price;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<Integer, Product> PRODUCTS = new LinkedHashMap<>();
    private static final AtomicLong ORDERS = new AtomicLong();
    private static HttpServer server;

    static {
        PRODUCTS.put(101, new Product(101, 12, 30));
        PRODUCTS.put(102, new Product(102, 3, 6));
    }

    private SubscriptionServer() {
    }

    /** Starts the server once per process; answers its address, "http://127.0.0.1:PORT". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", SubscriptionServer::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** For tests only: makes the account of deviceId a member or not. */
    public static void setMembership(String deviceId, boolean member) {
        account(deviceId).vip = member;
    }

    /** The Alipay account bound to deviceId, or null. */
    public static String boundAccount(String deviceId) {
        Account account = ACCOUNTS.get(deviceId);
        return account == null ? null : account.alipayAccount;
    }

    private static Account account(String deviceId) {
        return ACCOUNTS.computeIfAbsent(deviceId, Account::new);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer;
        int status = 200;
        try {
            if (method.equals("GET") && path.equals("/plant/api/goods/single/detail")) {
                answer = ok(product(PRODUCTS.get(101)));
            } else if (method.equals("GET") && path.equals("/plant/api/goods/multi/detail")) {
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (Product p : PRODUCTS.values()) list.add(product(p));
                answer = ok(list);
            } else if (method.equals("GET") && path.equals("/plant/api/account/info")) {
                String deviceId = query.get("deviceId");
                answer = empty(deviceId) ? fail(400, "deviceId is missing") : ok(accountData(account(deviceId)));
            } else if (method.equals("GET") && path.equals("/plant/api/account/alipay/authInfo")) {
                answer = ok("apiname=com.alipay.account.auth&app_id=" + APP_ID
                        + "&method=alipay.open.auth.sdk.code.get&target_id=" + UUID.randomUUID() + "&sign=standin");
            } else if (method.equals("POST") && path.equals("/plant/api/login/alipay")) {
                JsonObject body = body(exchange);
                String deviceId = string(body, "deviceId");
                String authCode = string(body, "authCode");
                if (empty(deviceId)) {
                    answer = fail(400, "deviceId is missing");
                } else if (empty(authCode)) {
                    answer = fail(401, "Alipay auth code is missing");
                } else {
                    Account account = account(deviceId);
                    // The account id comes from the auth code alone, with no call to Alipay to
                    // exchange the code for a user id. The same code always yields the same
                    // account. For example, a hash of -5 becomes 5, is padded to 000000000005, and
                    // gives 2088000000000005.
                    account.alipayAccount = "2088" + String.format("%012d", Math.abs((long) authCode.hashCode()));
                    answer = ok(accountData(account));
                }
            } else if (method.equals("POST") && path.equals("/plant/api/alipay/pay")) {
                JsonObject body = body(exchange);
                String deviceId = string(body, "deviceId");
                Product product = body.has("itemId") ? PRODUCTS.get(body.get("itemId").getAsInt()) : null;
                if (empty(deviceId)) {
                    answer = fail(400, "deviceId is missing");
                } else if (product == null) {
                    answer = fail(404, "No such product: " + body.get("itemId"));
                } else {
                    JsonObject biz = new JsonObject();
                    biz.addProperty("out_trade_no", "ES" + ORDERS.incrementAndGet());
                    biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
                    biz.addProperty("subject", "Membership " + product.id + " for " + deviceId);
                    biz.addProperty("total_amount", product.discountPrice + ".00");
                    // As in the auth info, sign=standin is not a real signature and no sign_type
                    // is given, so Alipay's real cashier would reject this order string.
                    answer = ok("app_id=" + APP_ID + "&biz_content=" + biz + "&charset=utf-8"
                            + "&method=alipay.trade.app.pay&version=1.0&sign=standin");
                }
            } else {
                status = 404;
                answer = fail(404, "No such path: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            answer = fail(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject product(Product p) {
        JsonObject btn = new JsonObject();
        btn.addProperty("title", "Subscribe for ¥" + p.discountPrice + " a year");
        btn.addProperty("desc", "Was ¥" + p.price + "; renews automatically, cancel at any time");
        JsonObject item = new JsonObject();
        item.addProperty("id", p.id);
        item.addProperty("discountPrice", p.discountPrice);
        JsonObject data = new JsonObject();
        data.addProperty("agreementStatus", false);
        data.add("btn", btn);
        data.add("item", item);
        return data;
    }

    private static JsonObject accountData(Account account) {
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", account.deviceId);
        data.addProperty("alipayAccount", account.alipayAccount);
        data.addProperty("vip", account.vip);
        return data;
    }

    private static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        if (data instanceof String) {
            o.addProperty("data", (String) data);
        } else {
            o.add("data", (com.google.gson.JsonElement) data);
        }
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonObject o = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
