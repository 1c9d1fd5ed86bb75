/*
 * Stand-in for the recognition web API (the host aip.baidubce.com of Network.kt and OkHttpUtil),
 * which is not reachable from here: a small HTTP server on 127.0.0.1 that answers the token path
 * and the image-classify paths (plant, animal, dish, ingredient, logo, advanced_general, currency)
 * in the JSON shapes of Token, DetectResult and CurrencyDetectResult. It decodes the posted image
 * and derives the answer from it: the average colour picks the names (its hue) and the scores (its
 * saturation), the size goes into the encyclopedia text and the logo's location. A call with a
 * token that it did not issue gets "Access token invalid or no longer valid"; an image it cannot
 * read, or one under 15 or over 4096 pixels on a side, gets an error_code and error_msg. The
 * encyclopedia links point back to it (/baike/NAME serves a small page). The app reaches it
 * through the system property easyscanner.redirect ("aip.baidubce.com=" + start()).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class RecognitionServer {
    private static final Gson GSON = new Gson();
    private static final String PREFIX = "/rest/2.0/image-classify/";
    private static final String[] COLOURS = {"red", "yellow", "green", "cyan", "blue", "magenta", "grey"};
    /** Names by colour (hue bucket, then grey) for each kind of call. */
    private static final Map<String, String[]> NAMES = new HashMap<>();
    /** Bank notes by colour: name, code, denomination, year. */
    private static final String[][] NOTES = {
            {"Chinese yuan", "CNY", "100 yuan", "2015"}, {"Euro", "EUR", "200 euro", "2019"},
            {"Chinese yuan", "CNY", "50 yuan", "2019"}, {"Euro", "EUR", "100 euro", "2019"},
            {"Chinese yuan", "CNY", "5 yuan", "2020"}, {"Euro", "EUR", "500 euro", "2002"}};

    static {
        NAMES.put("v1/plant", new String[]{"Rose", "Sunflower", "Monstera", "Aloe vera", "Hydrangea", "Lavender", "Silver ragwort"});
        NAMES.put("v1/animal", new String[]{"Red fox", "Golden retriever", "Green tree frog", "Kingfisher", "Blue jay", "Flamingo", "Grey wolf"});
        NAMES.put("v1/classify/ingredient", new String[]{"Tomato", "Banana", "Broccoli", "Cucumber", "Blueberry", "Eggplant", "Mushroom"});
        NAMES.put("v2/dish", new String[]{"Mapo tofu", "Egg fried rice", "Stir-fried greens", "Seaweed salad", "Blueberry pie", "Beetroot soup", "Steamed bun"});
        NAMES.put("v2/logo", new String[]{"Redwing Motors", "Sunray Foods", "Greenleaf Tea", "Aqua Springs", "Bluebird Air", "Orchid Cosmetics", "Slate Tools"});
        NAMES.put("v2/advanced_general", new String[]{"Apple", "Lemon", "Leaf", "Swimming pool", "Sky", "Flower", "Stone"});
    }

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    /** How many tokens it has issued. */
    public static final AtomicInteger tokenCount = new AtomicInteger();
    private static HttpServer server;

    private RecognitionServer() {
    }

    /** Starts the server once per process; answers its address, "http://127.0.0.1:PORT". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", RecognitionServer::handle);
            server.start();
        }
        return address();
    }

    private static String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/oauth/2.0/token")) {
                token(exchange, query);
            } else if (path.startsWith("/baike/")) {
                String name = path.substring("/baike/".length());
                send(exchange, 200, "text/html", "<html><head><title>" + name + "</title></head><body><h1>"
                        + name + "</h1></body></html>");
            } else if (path.startsWith(PREFIX) && "POST".equals(exchange.getRequestMethod())) {
                classify(exchange, path.substring(PREFIX.length()), query.get("access_token"), parse(body));
            } else {
                sendJson(exchange, 404, error(3, "Unsupported openapi method"));
            }
        }
    }

    private static void token(HttpExchange exchange, Map<String, String> query) throws IOException {
        // Any non-empty client_id and client_secret get a token here. The real token endpoint
        // issues one only for a registered key pair and answers invalid_client for any other.
        if (!"client_credentials".equals(query.get("grant_type")) || isEmpty(query.get("client_id"))
                || isEmpty(query.get("client_secret"))) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error", "invalid_client");
            answer.addProperty("error_description", "unknown client id");
            sendJson(exchange, 401, answer);
            return;
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        TOKENS.add(token);
        tokenCount.incrementAndGet();
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        // expires_in promises 30 days (2592000 seconds), as the real endpoint does. But TOKENS is
        // never pruned, so a token stays valid here until the process ends. The real service
        // answers error 110 once a token has expired.
        answer.addProperty("expires_in", 2592000);
        answer.addProperty("scope", "brain_all_scope");
        sendJson(exchange, 200, answer);
    }

    private static void classify(HttpExchange exchange, String api, String token, Map<String, String> form)
            throws IOException {
        String[] names = NAMES.get(api);
        if (names == null && !api.equals("v1/currency")) {
            sendJson(exchange, 404, error(3, "Unsupported openapi method"));
            return;
        }
        // The API answers its errors with 200 and an error_code.
        if (token == null || !TOKENS.contains(token)) {
            sendJson(exchange, 200, error(110, "Access token invalid or no longer valid"));
            return;
        }
        if (isEmpty(form.get("image"))) {
            sendJson(exchange, 200, error(216101, "param image not exist"));
            return;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(form.get("image"))));
        } catch (IllegalArgumentException | IOException e) {
            image = null;
        }
        if (image == null) {
            sendJson(exchange, 200, error(216201, "image format error"));
            return;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (Math.min(width, height) < 15 || Math.max(width, height) > 4096) {
            sendJson(exchange, 200, error(216202, "image size error"));
            return;
        }
        // Average colour over a grid of at most 64 x 64 samples
        long r = 0, g = 0, b = 0, count = 0;
        for (int y = 0; y < height; y += Math.max(1, height / 64)) {
            for (int x = 0; x < width; x += Math.max(1, width / 64)) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF;
                g += (rgb >> 8) & 0xFF;
                b += rgb & 0xFF;
                count++;
            }
        }
        float[] hsb = java.awt.Color.RGBtoHSB((int) (r / count), (int) (g / count), (int) (b / count), null);
        int bucket = hsb[1] < 0.15f ? 6 : Math.round(hsb[0] * 6) % 6;
        JsonObject answer = new JsonObject();
        // log_id here is derived only from the posted image text and its width, so posting the
        // same image twice gives the same id. The real service gives each request its own log_id.
        answer.addProperty("log_id", (long) (Math.abs(form.get("image").hashCode())) * 1000 + width);
        if (api.equals("v1/currency")) {
            JsonObject note = new JsonObject();
            if (bucket == 6) {
                note.addProperty("hasdetail", 0);
                note.addProperty("currencyName", "");
            } else {
                note.addProperty("hasdetail", 1);
                note.addProperty("currencyName", NOTES[bucket][0]);
                note.addProperty("currencyCode", NOTES[bucket][1]);
                note.addProperty("currencyDenomination", NOTES[bucket][2]);
                note.addProperty("year", NOTES[bucket][3]);
            }
            answer.add("result", note);
            sendJson(exchange, 200, answer);
            return;
        }
        int top = parseInt(form.get("top_num"), 5);
        int baike = parseInt(form.get("baike_num"), 0);
        JsonArray result = new JsonArray();
        // The colour's own name first, then its neighbours on the colour wheel, each scored lower.
        double score = 0.4 + 0.59 * hsb[1];
        for (int i = 0; i < Math.min(top, names.length); i++) {
            int index = i == 0 ? bucket : (bucket + (i % 2 == 1 ? (i + 1) / 2 : 7 - i / 2)) % 7;
            String name = names[index];
            String scoreText = String.format(Locale.US, "%.4f", score);
            JsonObject item = new JsonObject();
            switch (api) {
                case "v2/advanced_general":
                    item.addProperty("keyword", name);
                    item.addProperty("root", "Colour-" + COLOURS[index]);
                    item.addProperty("score", Double.parseDouble(scoreText));
                    break;
                case "v2/dish":
                    item.addProperty("name", name);
                    item.addProperty("has_calorie", true);
                    item.addProperty("calorie", String.valueOf(100 + Math.round(400 * hsb[2])));
                    item.addProperty("probability", scoreText);
                    break;
                case "v2/logo":
                    JsonObject location = new JsonObject();
                    location.addProperty("left", width / 4);
                    location.addProperty("top", height / 4);
                    location.addProperty("width", width / 2);
                    location.addProperty("height", height / 2);
                    item.add("location", location);
                    item.addProperty("name", name);
                    item.addProperty("probability", scoreText);
                    item.addProperty("type", 0);
                    break;
                default:
                    item.addProperty("name", name);
                    item.addProperty("score", Double.parseDouble(scoreText));
            }
            if (i < baike) {
                JsonObject info = new JsonObject();
                info.addProperty("baike_url", address() + "/baike/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
                info.addProperty("image_url", "");
                info.addProperty("description", name + ": a mostly " + COLOURS[index] + " subject, seen in a "
                        + width + " x " + height + " photo.");
                item.add("baike_info", info);
            }
            result.add(item);
            score = score * 0.45;
        }
        answer.addProperty("result_num", result.size());
        answer.add("result", result);
        sendJson(exchange, 200, answer);
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        return answer;
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        send(exchange, code, "application/json;charset=utf-8", GSON.toJson(answer));
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
