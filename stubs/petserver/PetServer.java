// Stand-in for the pet app's own server (config, login, pets, coins, tasks, games, version check,
// skin zips, game pages): a plain HTTP server on this machine keeping its state in memory, seeded
// from stubs/petserver/seed.json. Envelope {code,msg,data}; an unknown or expired token is code 403.
// The app's hosts stay as the code names them: useForThisJvm() points the JVM's HTTP proxy setting
// here, and the server answers by path whatever host a request names.
package petserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class PetServer {

    public static final String SEED = "stubs/petserver/seed.json";

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final JsonObject seed;
    private final Map<Integer, JsonObject> pets = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new HashMap<>();
    private final Map<String, Integer> openIds = new HashMap<>();
    /** Paid egg draws not yet drawn, per uid. */
    private final Map<Integer, Integer> draws = new HashMap<>();
    /** "uid:taskId" of the tasks paid out (the stand-in keeps no days: each task pays a user once). */
    private final java.util.Set<String> claimed = new java.util.HashSet<>();
    private HttpServer server;
    private int lastUid;
    /** The newest update ({version, status, channelUrl, title, channel, content}), or null for none. */
    public JsonObject upgrade;
    /** When set, config/petConfig fails (code 500). */
    public volatile boolean configFails;
    /** Each API call as "path {params}", in order. */
    public final java.util.List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();

    public PetServer() throws IOException {
        this(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
    }

    public PetServer(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("pets")) {
            pets.put(e.getAsJsonObject().get("cfgId").getAsInt(), e.getAsJsonObject());
            // A limited pet's countdown runs from the server's start unless the seed says otherwise.
            if (e.getAsJsonObject().has("limitTime") && !e.getAsJsonObject().has("updateTime")) {
                e.getAsJsonObject().addProperty("updateTime", System.currentTimeMillis());
            }
        }
        upgrade = seed.get("upgrade").isJsonObject() ? seed.getAsJsonObject("upgrade") : null;
    }

    public static void main(String[] args) throws IOException {
        PetServer s = new PetServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8864);
        System.out.println("pet server on 127.0.0.1:" + s.port());
    }

    public PetServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The setting: every plain-HTTP host the app names is reached through this server. */
    public PetServer useForThisJvm() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** A registered user, e.g. for a test that starts logged in. */
    public synchronized JsonObject user(int uid) {
        return users.get(uid);
    }

    /**
     * The billing server's notice of a paid order, with the pass-through info the app gave the SDK
     * ("uid,tariffId,amount,channel,gameId"): gameId 2 is one egg draw, 1 a coin package.
     */
    public synchronized void paid(String callBackInfo) {
        String[] p = callBackInfo.split(",");
        int uid = intOf(p[0]);
        if ("2".equals(p[4])) draws.merge(uid, 1, Integer::sum);
        JsonElement coins = seed.getAsJsonObject("rechargeCoins").get(p[2]);
        if ("1".equals(p[4]) && coins != null && users.containsKey(uid)) addCoin(users.get(uid), coins.getAsInt());
    }

    public synchronized JsonObject register(String openId, int socialType, String nickName) {
        Integer uid = openIds.get(socialType + ":" + openId);
        JsonObject user;
        if (uid == null) {
            uid = 1000 + users.size() + 1;
            user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("nickName", nickName);
            user.addProperty("isNew", 1);
            user.addProperty("coin", seed.get("newUserCoin").getAsInt());
            user.add("petInfo", new JsonArray());
            users.put(uid, user);
            openIds.put(socialType + ":" + openId, uid);
        } else {
            user = users.get(uid);
            user.addProperty("isNew", 0);
        }
        user.addProperty("loginToken", UUID.randomUUID().toString());
        lastUid = uid;
        return user;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (body.trim().startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        q.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
                    }
                } else {
                    q.putAll(query(body));
                }
            }
            if (path.startsWith("desktopPet/")) {
                byte[] zip = skinZip(path);
                send(ex, zip == null ? 404 : 200, zip == null ? new byte[0] : zip, "application/zip");
            } else if (path.endsWith(".png")) {
                send(ex, 200, icon(path), "image/png");
            } else if (path.endsWith(".apk")) {
                send(ex, 200, new byte[4096], "application/vnd.android.package-archive");
            } else if (path.endsWith(".html")) {
                send(ex, 200, ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html");
            } else {
                calls.add(path + " " + q);
                JsonObject reply = api(path, q);
                send(ex, reply == null ? 404 : 200, reply == null ? new byte[0]
                        : gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            }
        } catch (RuntimeException e) {
            send(ex, 200, gson.toJson(envelope(500, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    synchronized JsonObject api(String path, Map<String, String> q) {
        switch (path) {
            case "config/petConfig": {
                if (configFails) return envelope(500, "config unavailable", null);
                JsonObject data = new JsonObject();
                data.add("data", allPets());
                data.add("version", seed.get("configVersion"));
                data.addProperty("channel", q.get("channel"));
                data.add("filter", seed.get("filter"));
                return ok(data);
            }
            case "login/socialPlatformLogin":
                if (empty(q.get("openId"))) return envelope(400, "openId missing", null);
                return ok(register(q.get("openId"), intOf(q.get("socialType")), q.get("nickName")));
            case "login/tokenLogin": {
                JsonObject user = users.get(intOf(q.get("uid")));
                if (user == null || !user.get("loginToken").getAsString().equals(q.get("token"))) {
                    return envelope(403, "token expired", null);
                }
                user.addProperty("isNew", 0);
                lastUid = user.get("uid").getAsInt();
                return ok(user);
            }
            case "pet/getHotPets":
                return ok(list("petList", seed.getAsJsonArray("hot"), 1));
            case "pet/getNewPets":
                return ok(list("petList", seed.getAsJsonArray("new"), 2));
            case "pet/getLuckPayPetList":
                return ok(list("luckPayPets", seed.getAsJsonArray("luckPets"), 0));
            case "game/getGameListByType": {
                JsonObject data = new JsonObject();
                data.add("gameList", seed.getAsJsonArray("games"));
                return ok(data);
            }
            case "client/version/checkVersion":
                // An update only when its version is newer than the one the app sends.
                return envelope(200, "ok", upgrade != null
                        && newer(upgrade.get("version").getAsString(), q.get("version")) ? upgrade : null);
            case "task/getTaskList": {
                JsonObject data = new JsonObject();
                data.add("taskList", seed.getAsJsonArray("tasks"));
                return ok(data);
            }
            case "task/getTaskReward": {
                // The call carries no uid: the reward goes to the user seen last.
                for (JsonElement e : seed.getAsJsonArray("tasks")) {
                    JsonObject task = e.getAsJsonObject();
                    if (task.get("id").getAsInt() == intOf(q.get("taskId"))) {
                        JsonObject user = users.get(lastUid);
                        boolean first = user != null && claimed.add(lastUid + ":" + task.get("id"));
                        if (first) addCoin(user, task.get("coinReward").getAsInt());
                        JsonObject data = new JsonObject();
                        data.addProperty("resultCode", first ? 1 : 0);
                        data.add("id", task.get("id"));
                        data.add("coinReward", task.get("coinReward"));
                        data.add("type", task.get("type"));
                        return ok(data);
                    }
                }
                return envelope(404, "no such task", null);
            }
            default:
                return userApi(path, q);
        }
    }

    private JsonObject userApi(String path, Map<String, String> q) {
        if (!path.startsWith("pet/")) return null;
        JsonObject user = users.get(intOf(q.get("uid")));
        if (user == null) return envelope(403, "token expired", null);
        lastUid = user.get("uid").getAsInt();
        switch (path) {
            case "pet/getPet": {
                JsonObject pet = pets.get(intOf(q.get("petId")));
                if (pet == null) return envelope(404, "no such pet", null);
                // A video or a share unlocks only a pet that costs no coins.
                if (pet.get("coin").getAsInt() > 0) return envelope(400, "该宠物需用金币解锁", null);
                JsonObject got = own(user, pet);
                got.addProperty("type", intOf(q.get("type")));
                return ok(got);
            }
            case "pet/buyPetByCoin": {
                JsonObject pet = pets.get(intOf(q.get("petId")));
                if (pet == null) return envelope(404, "no such pet", null);
                int price = pet.get("coin").getAsInt();
                if (user.get("coin").getAsInt() < price) return envelope(401, "金币不足", null);
                addCoin(user, -price);
                JsonObject got = own(user, pet);
                got.addProperty("type", intOf(q.get("type")));
                return ok(got);
            }
            case "pet/rewardLimitPet": {
                for (JsonObject pet : pets.values()) {
                    if (pet.has("limitId") && pet.get("limitId").getAsInt() == intOf(q.get("id"))) {
                        own(user, pet);
                        long now = System.currentTimeMillis();
                        JsonObject limit = new JsonObject();
                        limit.add("limitTime", pet.get("limitTime"));
                        limit.add("uid", user.get("uid"));
                        limit.add("petId", pet.get("petId"));
                        limit.addProperty("createTime", now);
                        limit.addProperty("overTime", (int) (now / 1000) + pet.get("limitTime").getAsInt());
                        limit.addProperty("updateTime", now);
                        limit.add("id", pet.get("limitId"));
                        limit.addProperty("status", 1);
                        JsonObject data = new JsonObject();
                        data.add("limitPet", limit);
                        return ok(data);
                    }
                }
                return envelope(404, "no such limited pet", null);
            }
            case "pet/getLuckPayResult": {
                // One pet for each paid draw, with a few coins (credited here; the app adds them to its balance).
                if (draws.getOrDefault(user.get("uid").getAsInt(), 0) == 0) return envelope(402, "未查询到支付结果", null);
                draws.merge(user.get("uid").getAsInt(), -1, Integer::sum);
                JsonArray luck = seed.getAsJsonArray("luckPets");
                JsonObject won = own(user, pets.get(luck.get(random.nextInt(luck.size())).getAsInt()));
                won.addProperty("coin", luckCoin(user));
                JsonArray list = new JsonArray();
                list.add(won);
                JsonObject data = new JsonObject();
                data.add("luckPayPets", list);
                return ok(data);
            }
            case "pet/luckCoin":
            case "pet/gameLuckCoin": {
                JsonObject data = new JsonObject();
                data.addProperty("coin", luckCoin(user));
                return ok(data);
            }
            default:
                return null;
        }
    }

    private JsonObject own(JsonObject user, JsonObject pet) {
        JsonObject owned = pet.deepCopy();
        owned.addProperty("accessType", 4);
        owned.addProperty("have", 1);
        JsonArray petInfo = user.getAsJsonArray("petInfo");
        for (JsonElement e : petInfo) {
            if (e.getAsJsonObject().get("cfgId").equals(pet.get("cfgId"))) return owned;
        }
        petInfo.add(owned);
        return owned;
    }

    /** A random number of coins from the seed's luckCoin range, added to the user's. */
    private int luckCoin(JsonObject user) {
        JsonArray range = seed.getAsJsonArray("luckCoin");
        int coin = range.get(0).getAsInt() + random.nextInt(range.get(1).getAsInt() - range.get(0).getAsInt() + 1);
        addCoin(user, coin);
        return coin;
    }

    private void addCoin(JsonObject user, int coin) {
        user.addProperty("coin", user.get("coin").getAsInt() + coin);
    }

    private JsonArray allPets() {
        JsonArray all = new JsonArray();
        pets.values().forEach(all::add);
        return all;
    }

    /** The pets of a list; sortType tells the app's grids apart (1 hot, 2 new), 0 keeps the seed's. */
    private JsonObject list(String name, JsonArray cfgIds, int sortType) {
        JsonArray list = new JsonArray();
        for (JsonElement id : cfgIds) {
            JsonObject pet = pets.get(id.getAsInt()).deepCopy();
            if (sortType != 0) pet.addProperty("sortType", sortType);
            list.add(pet);
        }
        JsonObject data = new JsonObject();
        data.add(name, list);
        return data;
    }

    /** desktopPet/pet_<id>_<version>.zip: one placeholder animation a state, named as the app looks them up. */
    private byte[] skinZip(String path) throws IOException {
        String[] parts = path.substring("desktopPet/pet_".length()).split("_");
        int id = intOf(parts[0]);
        if (!pets.containsKey(id)) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement suffix : seed.getAsJsonArray("skinFiles")) {
                zip.putNextEntry(new ZipEntry("pet_state_" + id + "_1" + suffix.getAsString()));
                zip.write(svga());
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The plainest playable animation file: an SVGA 1.x zip holding only its movie.spec (one second, 10 frames). */
    private static byte[] svga() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"movie\":{\"viewBox\":{\"width\":100,\"height\":100},\"fps\":10,\"frames\":10}}".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A plain square icon, its colour taken from the path so that icons tell apart. */
    private static byte[] icon(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new java.awt.Color(java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f)));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private JsonObject ok(JsonElement data) {
        return envelope(200, "success", data);
    }

    private JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Whether dotted version a is newer than b (a missing b counts as no version). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? intOf(x[i]) : 0) - (i < y.length ? intOf(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
