// Stands in for the two servers the app talks to and that cannot be had here: the catalogue server
// at the account's Url (player_api.php, /movie and /series streams) and the app's back end at the
// backup hosts (vods-season, types, the header-dispatched POST root, superPay, images). It answers
// from stubs/server/data (catalogue.json, accounts.json, posters/, media/). Billing answers unpaid
// unless a test calls setPaid; card activation and redeem codes are always refused.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    static File dataDir;
    static JsonObject cat;
    static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    static final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    static final JsonArray mail = new JsonArray();
    static final JsonArray feedback = new JsonArray();
    static final Random random = new Random();

    /** Starts on 127.0.0.1:port (0 picks a free one) with the data of stubs/server/data. */
    public static HttpServer start(int port) throws IOException {
        File stubs = new File("stubs").exists() ? new File("stubs") : new File("../stubs");
        return start(port, new File(stubs, "server/data/catalogue.json"));
    }

    /** Same, with another catalogue file (a test's own, e.g. an empty one). */
    public static HttpServer start(int port, File catalogue) throws IOException {
        dataDir = catalogue.getParentFile();
        File stubData = new File(new File("stubs").exists() ? "stubs" : "../stubs", "server/data");
        cat = JsonParser.parseString(Files.readString(catalogue.toPath())).getAsJsonObject();
        accounts.clear();
        orders.clear();
        long now = now();
        JsonObject seed = JsonParser.parseString(Files.readString(new File(stubData, "accounts.json").toPath())).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            a.addProperty("end", now + a.get("days").getAsLong() * 86400);
            accounts.put(a.get("username").getAsString(), a);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                route(ex, stubData);
            } catch (Exception e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    /** The billing side: only a test's own call marks an order paid. */
    public static void setPaid(String orderSign) {
        orders.get(orderSign).addProperty("paid", true);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void route(HttpExchange ex, File stubData) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        String[] p = path.split("/");
        if (path.equals("/player_api.php")) {
            json(ex, playerApi(q, host));
        } else if ((path.startsWith("/movie/") || path.startsWith("/series/")) && p.length == 5) {
            JsonObject a = accounts.get(p[2]);
            String id = p[4].replaceAll("\\..*", "");
            if (a == null || !a.get("password").getAsString().equals(p[3]) || !active(a)) {
                send(ex, 403, "text/plain", "forbidden".getBytes(StandardCharsets.UTF_8));
            } else if (p[1].equals("movie") ? byId("movies", id) == null : episode(id) == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                // Every stream that passes the account and catalogue checks gets the same
                // media/clip.wav as audio/wav, whatever its id or extension, where a real
                // catalogue server sends that title's own file.
                send(ex, 200, "audio/wav", Files.readAllBytes(new File(stubData, "media/clip.wav").toPath()));
            }
        } else if (path.startsWith("/images/") || path.startsWith("/subtitles/")) {
            File f = path.startsWith("/images/") ? new File(stubData, "posters/" + p[2]) : new File(dataDir, "subtitles/" + p[2]);
            if (f.exists()) send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
            else send(ex, 404, "text/plain", new byte[0]);
        } else if (path.equals("/vods-season")) {
            json(ex, vodsSeason(q, host));
        } else if (path.equals("/types")) {
            json(ex, types());
        } else if (path.equals("/ip")) {
            json(ex, obj("ip", ex.getRemoteAddress().getAddress().getHostAddress()));
        } else if (path.equals("/mailbox")) {
            JsonObject box = obj("error", "success");
            box.add("mail", mail);
            box.add("feedback", feedback);
            json(ex, box);
        } else if (path.equals("/superPay")) {
            JsonObject d = body(ex).getAsJsonObject("data");
            JsonObject order = orders.get(str(d, "orderNum"));
            String error = order == null ? "Order not found" : order.get("paid").getAsBoolean() ? "success" : "unpaid";
            json(ex, obj("error", error));
        } else if (path.equals("/") && ex.getRequestMethod().equals("POST")) {
            JsonObject req = body(ex);
            JsonObject reply = backEnd(str(req, "header"), str(req, "uid"), req.has("data") ? req.getAsJsonObject("data") : new JsonObject(), host);
            reply.addProperty("header", str(req, "header"));
            json(ex, reply);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- catalogue server: player_api.php ----

    static JsonElement playerApi(Map<String, String> q, String host) {
        JsonObject a = accounts.get(q.getOrDefault("username", ""));
        if (a == null || !a.get("password").getAsString().equals(q.get("password"))) {
            JsonObject info = obj("auth", 0);
            info.addProperty("message", "Invalid username or password");
            JsonObject r = new JsonObject();
            r.add("user_info", info);
            return r;
        }
        String action = q.getOrDefault("action", "");
        if (action.isEmpty() || !active(a)) {
            JsonObject info = obj("username", str(a, "username"));
            info.addProperty("password", str(a, "password"));
            info.addProperty("auth", 1);
            info.addProperty("status", active(a) ? "Active" : "Expired");
            info.addProperty("exp_date", String.valueOf(end(a)));
            JsonObject server = obj("url", host.substring(7));
            server.addProperty("timestamp_now", now());
            JsonObject r = new JsonObject();
            r.add("user_info", info);
            r.add("server_info", server);
            return r;
        }
        String category = q.get("category_id");
        JsonArray out = new JsonArray();
        switch (action) {
            case "get_vod_categories":
            case "get_series_categories":
                String kind = action.equals("get_vod_categories") ? "movie" : "series";
                for (JsonElement e : arr("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (str(c, "kind").equals(kind)) {
                        JsonObject o = obj("category_id", str(c, "category_id"));
                        o.addProperty("category_name", str(c, "category_name"));
                        o.add("parent_id", c.get("parent_id"));
                        out.add(o);
                    }
                }
                return out;
            case "get_vod_streams":
            case "get_series":
                boolean movies = action.equals("get_vod_streams");
                for (JsonElement e : arr(movies ? "movies" : "series")) {
                    JsonObject v = e.getAsJsonObject();
                    if (category != null && !category.equals(str(v, "category_id"))) continue;
                    JsonObject o = obj(movies ? "stream_id" : "series_id", v.get("id").getAsInt());
                    o.addProperty("name", str(v, "name"));
                    o.addProperty(movies ? "stream_icon" : "cover", host + "/images/" + str(v, "poster"));
                    o.addProperty("rating", str(v, "rating"));
                    o.addProperty("category_id", str(v, "category_id"));
                    o.addProperty(movies ? "added" : "last_modified", v.get("added").getAsLong());
                    if (movies) o.addProperty("container_extension", str(v, "ext"));
                    out.add(o);
                }
                return out;
            case "get_vod_info":
                return vodInfo(byId("movies", q.get("vod_id")), host);
            case "get_series_info":
                return seriesInfo(byId("series", q.get("series_id")), host);
            default:
                return out;
        }
    }

    static JsonElement vodInfo(JsonObject v, String host) {
        if (v == null) return new JsonArray();
        String pic = host + "/images/" + str(v, "poster");
        JsonObject info = obj("name", str(v, "name"));
        info.addProperty("movie_image", pic);
        info.addProperty("cover_big", pic);
        JsonArray backdrop = new JsonArray();
        backdrop.add(pic);
        info.add("backdrop_path", backdrop);
        for (String k : new String[]{"actors", "director", "country", "description", "duration", "rating"})
            info.addProperty(k, str(v, k));
        info.addProperty("genre", str(v, "vod_type"));
        info.addProperty("releasedate", v.get("year").getAsString());
        JsonObject data = obj("stream_id", v.get("id").getAsInt());
        data.addProperty("name", str(v, "name"));
        data.addProperty("added", v.get("added").getAsLong());
        data.addProperty("category_id", str(v, "category_id"));
        data.addProperty("container_extension", str(v, "ext"));
        JsonObject r = new JsonObject();
        r.add("info", info);
        r.add("movie_data", data);
        return r;
    }

    static JsonElement seriesInfo(JsonObject v, String host) {
        if (v == null) return new JsonArray();
        String pic = host + "/images/" + str(v, "poster");
        JsonObject info = obj("name", str(v, "name"));
        info.addProperty("cover", pic);
        JsonArray backdrop = new JsonArray();
        backdrop.add(pic);
        info.add("backdrop_path", backdrop);
        for (String k : new String[]{"cast", "director", "plot", "rating", "category_id"})
            info.addProperty(k, str(v, k));
        info.addProperty("genre", str(v, "vod_type"));
        info.addProperty("releaseDate", v.get("year").getAsString());
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        for (Map.Entry<String, JsonElement> s : v.getAsJsonObject("seasons").entrySet()) {
            JsonObject season = obj("season_number", Integer.parseInt(s.getKey()));
            season.addProperty("name", "Season " + s.getKey());
            season.addProperty("episode_count", s.getValue().getAsJsonArray().size());
            seasons.add(season);
            JsonArray list = new JsonArray();
            int n = 1;
            for (JsonElement e : s.getValue().getAsJsonArray()) {
                JsonObject ep = e.getAsJsonObject();
                JsonObject o = obj("id", str(ep, "id"));
                o.addProperty("episode_num", n++);
                o.addProperty("title", str(ep, "title"));
                o.addProperty("container_extension", str(ep, "ext"));
                o.addProperty("season", Integer.parseInt(s.getKey()));
                JsonObject epInfo = obj("plot", str(ep, "title") + ": " + str(v, "plot"));
                epInfo.addProperty("movie_image", pic);
                // Every episode reports one second as its duration in this stub, where a catalogue
                // server gives the episode's real length.
                epInfo.addProperty("duration_secs", 1);
                o.add("info", epInfo);
                list.add(o);
            }
            episodes.add(s.getKey(), list);
        }
        JsonObject r = new JsonObject();
        r.add("seasons", seasons);
        r.add("info", info);
        r.add("episodes", episodes);
        return r;
    }

    // ---- back end: vods-season and types ----

    static JsonElement vodsSeason(Map<String, String> q, String host) {
        String mt = q.getOrDefault("media_type", "");
        List<JsonObject> found = new ArrayList<>();
        if (String.valueOf(cat.has("site") ? cat.get("site").getAsInt() : -1).equals(q.getOrDefault("cid", ""))) {
            for (String kind : new String[]{"movies", "series"}) {
                boolean serial = kind.equals("series");
                if (mt.endsWith("Movie") && serial || mt.endsWith("Serial") && !serial) continue;
                for (JsonElement e : arr(kind)) {
                    JsonObject v = e.getAsJsonObject();
                    if (mt.startsWith("Kids-Family") && !(v.has("kids") && v.get("kids").getAsBoolean())) continue;
                    if (q.containsKey("vod_type") && !List.of(str(v, "vod_type").split(",")).containsAll(List.of(q.get("vod_type").split("&")))) continue;
                    if (q.containsKey("vod_year") && !q.get("vod_year").equals(v.get("year").getAsString())) continue;
                    if (q.containsKey("area") && !q.get("area").equals(str(v, "area"))) continue;
                    JsonObject o = obj("vod_name", str(v, "name"));
                    o.addProperty("vod_pic", host + "/images/" + str(v, "poster"));
                    int seasons = serial ? v.getAsJsonObject("seasons").size() : 0;
                    o.addProperty("vod_multiple", String.valueOf(seasons));
                    o.addProperty("vod_imdb_id", v.get("id").getAsString());
                    o.addProperty("vod_cid", Integer.parseInt(str(v, "category_id")));
                    o.addProperty("vod_type", str(v, "vod_type").split(",")[0]);
                    o.addProperty("vod_addtime", v.get("added").getAsLong());
                    o.addProperty("vod_year", v.get("year").getAsInt());
                    o.addProperty("vod_area", str(v, "area"));
                    JsonArray seasonUrls = new JsonArray();
                    for (int s = 1; s <= Math.max(seasons, 1); s++)
                        seasonUrls.add(host + (serial ? "/player_api.php?action=get_series_info&series_id=" : "/player_api.php?action=get_vod_info&vod_id=") + v.get("id").getAsString() + (serial ? "&season=" + s : ""));
                    JsonObject links = new JsonObject();
                    links.add("season_url", seasonUrls);
                    o.add("_links", links);
                    found.add(o);
                }
            }
        }
        if ("time".equals(q.get("order"))) found.sort(Comparator.comparingLong((JsonObject o) -> o.get("vod_addtime").getAsLong()).reversed());
        int perPage = Integer.parseInt(q.getOrDefault("per-page", "20"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) items.add(found.get(i));
        JsonObject meta = obj("totalCount", found.size());
        meta.addProperty("pageCount", (found.size() + perPage - 1) / perPage);
        meta.addProperty("currentPage", page);
        meta.addProperty("perPage", perPage);
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("_meta", meta);
        JsonObject r = obj("success", true);
        r.add("data", data);
        return r;
    }

    static JsonElement types() {
        JsonArray conditions = new JsonArray();
        for (String field : new String[]{"year", "area"}) {
            Map<String, Boolean> values = new LinkedHashMap<>();
            for (String kind : new String[]{"movies", "series"})
                for (JsonElement e : arr(kind)) values.put(e.getAsJsonObject().get(field).getAsString(), true);
            JsonArray items = new JsonArray();
            for (String name : values.keySet()) {
                JsonObject lang = obj("language", "en");
                lang.addProperty("value", name);
                JsonArray langs = new JsonArray();
                langs.add(lang);
                JsonObject item = obj("name", name);
                item.add("multi_language", langs);
                items.add(item);
            }
            JsonObject c = obj("field", field);
            c.add("items", items);
            conditions.add(c);
        }
        JsonObject type = new JsonObject();
        type.add("condition", conditions);
        JsonArray data = new JsonArray();
        data.add(type);
        JsonObject r = obj("success", true);
        r.add("data", data);
        return r;
    }

    // ---- back end: the POST root, one request shape {header, uid (the device), data} ----

    static JsonObject backEnd(String header, String uid, JsonObject d, String host) {
        JsonObject a = deviceAccount(uid);
        switch (header) {
            case "getAccount":
                if (uid.isEmpty()) return obj("error", "Check failed, please contact support");
                return a == null ? obj("error", "No account for this device") : account(a);
            case "guestAccount":
                if (uid.isEmpty()) return obj("error", "Check failed, please contact support");
                if (a != null) a.addProperty("device", "");
                // A new account starts with no time: it has to be renewed (paid) before use.
                JsonObject n = obj("username", String.valueOf(10000000 + random.nextInt(90000000)));
                n.addProperty("password", String.valueOf(100000 + random.nextInt(900000)));
                n.addProperty("end", now());
                n.addProperty("device", uid);
                n.addProperty("email", "");
                accounts.put(str(n, "username"), n);
                return account(n);
            case "updateEmail":
                if (a == null) return obj("error", "No account for this device");
                a.addProperty("email", str(d, "email"));
                return obj("error", "success");
            case "sendEmail":
                synchronized (mail) { mail.add(d); }
                return obj("error", "success");
            case "feedback":
                synchronized (feedback) { feedback.add(d); }
                return obj("error", "success");
            case "activateCard":
                return obj("error", "invalid card");
            case "redeemCard":
                return obj("error", "Invalid redeem code");
            case "getDomains":
                JsonArray hosts = new JsonArray();
                hosts.add(host);
                JsonObject dom = new JsonObject();
                dom.add("domains", hosts);
                return data(dom);
            case "collections":
                JsonArray items = new JsonArray();
                JsonObject all = cat.has("collections") ? cat.getAsJsonObject("collections") : new JsonObject();
                if (all.has(str(d, "type"))) for (JsonElement e : all.getAsJsonArray(str(d, "type"))) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject o = obj("series_title", str(c, "title"));
                    o.addProperty("series_thumb", host + "/images/" + str(c, "thumb"));
                    o.addProperty("series_type", str(c, "type"));
                    JsonObject links = obj("series", host + "/vods-season?cid=" + cat.get("site").getAsInt() + "&per-page=30&page=1&vod_type=" + str(c, "type") + "&order=time");
                    o.add("_links", links);
                    items.add(o);
                }
                if (items.size() == 0) return obj("error", "No data");
                JsonObject col = new JsonObject();
                col.add("items", items);
                return data(col);
            case "getScrollText":
                if (!cat.has("notice") || str(cat.getAsJsonObject("notice"), "version").equals(str(d, "version")))
                    return obj("error", "No new notice");
                return data(cat.getAsJsonObject("notice"));
            case "getSubtitleUrl":
                // data/subtitles/<xc_id>.tar.gz.enc: a tar.gz in AES/CBC, key and IV from the MD5 of the id (SubtitleCrypto).
                String file = d.get("xc_id").getAsString() + ".tar.gz.enc";
                if (!new File(dataDir, "subtitles/" + file).exists()) return obj("error", "No subtitle");
                return data(obj("url", host + "/subtitles/" + file));
            case "appConfig":
                return cat.has("config") ? data(cat.getAsJsonObject("config")) : obj("error", "No data");
            case "update":
                if (!cat.has("update") || str(cat.getAsJsonObject("update"), "ver").equals(str(d, "ver")))
                    return obj("error", "No update");
                JsonObject up = cat.getAsJsonObject("update").deepCopy();
                up.addProperty("url", host + "/images/" + str(up, "url"));
                return data(up);
            case "pricelist":
                JsonArray prices = new JsonArray();
                if (cat.has("prices")) for (JsonElement e : arr("prices"))
                    if (str(e.getAsJsonObject(), "combo").equals(str(d, "combo"))) prices.add(e);
                JsonObject pl = new JsonObject();
                pl.add("items", prices);
                JsonObject r = data(pl);
                r.addProperty("msg", accounts.containsKey(str(d, "account")) && prices.size() > 0 ? "success" : "failed");
                if (!accounts.containsKey(str(d, "account"))) r.addProperty("error", "Account not found");
                return r;
            case "renewOrder":
                if (!accounts.containsKey(str(d, "account"))) return obj("error", "Account not found");
                String sign = Long.toHexString(random.nextLong());
                JsonObject order = obj("account", str(d, "account"));
                order.addProperty("type", str(d, "type"));
                order.addProperty("paid", false);
                orders.put(sign, order);
                return data(obj("order_sign", sign));
            default:
                return obj("error", "Unknown request");
        }
    }

    static JsonObject deviceAccount(String uid) {
        if (uid.isEmpty()) return null;
        for (JsonObject a : accounts.values()) if (uid.equals(str(a, "device"))) return a;
        return null;
    }

    static JsonObject account(JsonObject a) {
        JsonObject d = obj("account", str(a, "username"));
        d.addProperty("password", str(a, "password"));
        d.addProperty("expire_time", String.valueOf(end(a)));
        JsonObject r = data(d);
        r.addProperty("code", str(a, "email"));
        return r;
    }

    // ---- helpers ----

    /** The account's end time, moved on by its paid renewal orders ("type" = months). */
    static long end(JsonObject a) {
        long end = a.get("end").getAsLong();
        for (JsonObject o : orders.values())
            if (o.get("paid").getAsBoolean() && str(o, "account").equals(str(a, "username")))
                end = Math.max(end, now()) + Long.parseLong(str(o, "type")) * 30 * 86400;
        return end;
    }

    static boolean active(JsonObject a) {
        return end(a) > now();
    }

    static JsonObject byId(String kind, String id) {
        for (JsonElement e : arr(kind)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject episode(String id) {
        for (JsonElement s : arr("series"))
            for (Map.Entry<String, JsonElement> season : s.getAsJsonObject().getAsJsonObject("seasons").entrySet())
                for (JsonElement ep : season.getValue().getAsJsonArray())
                    if (str(ep.getAsJsonObject(), "id").equals(id)) return ep.getAsJsonObject();
        return null;
    }

    static JsonArray arr(String key) {
        return cat.has(key) ? cat.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    static JsonObject data(JsonObject data) {
        JsonObject r = obj("error", "success");
        r.add("data", data);
        return r;
    }

    /** A body is JSON, or JSON in Base64 (RequestEncoder). */
    static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!s.startsWith("{")) s = new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        return JsonParser.parseString(s).getAsJsonObject();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && i < kv.length() - 1) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
