// Stand-in for the game SDK's server (sign-in and billing, Constants.URL_CS_DATA and the charge page): a plain
// HTTP server on 127.0.0.1 keeping accounts, phone codes and orders in memory. Orders answer unpaid and nothing
// here marks one paid. start() points the SDK here through the system property talmebex.sdk.server.
package sdkserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SdkServer {
    public static final String PROPERTY = "talmebex.sdk.server";

    static class Account {
        int uid;
        String name, password, mobile, sign;
    }

    static class Order {
        String id;
        double money;
        boolean paid;
        String callBackInfo;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    private final Random random = new Random();
    private HttpServer server;
    private int lastUid = 10000;
    /** Whether the fast-pay (Alipay) switch is open for every order type. */
    public boolean alipayOpen;
    /** The newest version the update check offers; the device updates when its versionCode is lower. */
    public int latestVersionCode = 2;
    /** The game's server, to be told of a paid order with its callBackInfo; the tests' PaidOrders sends that notice. */
    public java.util.function.Consumer<String> notifyPaid;

    public static void main(String[] args) throws IOException {
        SdkServer s = new SdkServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("SDK server stand-in on http://" + s.authority() + "  (-D" + PROPERTY + "=" + s.authority() + ")");
    }

    /** Binds 127.0.0.1:port (0 = any free port) and sets the SDK's server property to it. */
    public SdkServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sdkserver/joyland_sdk.action", this::api);
        server.createContext("/sdkserver/joycharge.action", ex -> send(ex, "text/html", page(
                "订单 " + query(ex, "order") + "：" + (isPaid(query(ex, "order")) ? "已支付" : "未支付"))));
        server.createContext("/sdkserver/site.html", ex -> send(ex, "text/html", page("游戏官网")));
        server.createContext("/sdkserver/files/", ex -> send(ex, "application/octet-stream", new byte[2048]));
        server.start();
        System.setProperty(PROPERTY, authority());
        return this;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }

    public String authority() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last texted to phone, as the SMS would bring it (the example and tests type it in). */
    public synchronized String codeSentTo(String phone) {
        return codes.get(phone);
    }

    /** The phone bound to the account, or null. */
    public synchronized String mobileOf(String name) {
        return accounts.get(name).mobile;
    }

    private synchronized boolean isPaid(String orderId) {
        Order o = orders.get(orderId);
        return o != null && o.paid;
    }

    private static String page(String text) {
        return "<html><head><meta charset=\"utf-8\"></head><body><p>" + text + "</p></body></html>";
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.startsWith(key + "=")) {
                    return pair.substring(key.length() + 1);
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        send(ex, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void api(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        JsonObject req = JsonParser.parseString(buf.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer;
        synchronized (this) {
            answer = handle(req);
        }
        send(ex, "application/json", answer.toString());
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static JsonObject result(int code, String desc, String attach0) {
        JsonObject f = new JsonObject();
        f.addProperty("a", code);
        f.addProperty("b", desc);
        f.addProperty("c", attach0);
        JsonObject answer = new JsonObject();
        answer.add("f", f);
        return answer;
    }

    /** The account's session ("b"); attach0 "1" asks the client to offer phone binding. */
    private JsonObject session(Account a, String plainPassword) {
        a.sign = UUID.randomUUID().toString().replace("-", "");
        JsonObject answer = result(0, "登录成功", a.mobile == null ? "1" : "0");
        JsonObject b = new JsonObject();
        b.addProperty("a", a.uid);
        b.addProperty("b", a.name);
        b.addProperty("c", plainPassword);
        b.addProperty("d", a.mobile);
        b.addProperty("e", String.valueOf(System.currentTimeMillis() / 1000));
        b.addProperty("f", a.sign);
        answer.add("b", b);
        return answer;
    }

    private Account newAccount(String name, String password) {
        Account a = new Account();
        a.uid = ++lastUid;
        a.name = name;
        a.password = password;
        accounts.put(name, a);
        return a;
    }

    static String md5Base64(String s) {
        try {
            return Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String basicData() {
        String base = "http://" + authority() + "/sdkserver/";
        JsonObject d = new JsonObject();
        d.addProperty("a", "400-000-0000");
        d.addProperty("b", "800000000");
        d.addProperty("c", base + "site.html");
        d.addProperty("d", base + "site.html");
        d.addProperty("e", "400-000-0000");
        d.addProperty("f", "800000000");
        d.addProperty("g", base + "site.html?bbs");
        d.addProperty("h", base + "site.html?guides");
        d.addProperty("j", "ZHMM");
        d.addProperty("k", "10690000");
        d.addProperty("m", base + "files/background.png");
        return d.toString();
    }

    /** A 6-digit code for the phone, valid 300 s, resendable after 60 s: {"a":code,"b":300,"c":60}. */
    private JsonObject captcha(Account a, JsonObject op) {
        String purpose = str(op, "a"), phone = str(op, "b");
        if ("2".equals(purpose) && (a.mobile == null || !a.mobile.equals(phone))) {
            return result(1, "手机号与绑定手机不一致", null);
        }
        if ("1".equals(purpose)) {
            for (Account other : accounts.values()) {
                if (other != a && phone != null && phone.equals(other.mobile)) {
                    return result(1, "该手机号已绑定其他帐号", null);
                }
            }
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        JsonObject info = new JsonObject();
        info.addProperty("a", code);
        info.addProperty("b", 300);
        info.addProperty("c", 60);
        return result(0, "验证码已发送", info.toString());
    }

    private boolean codeOk(JsonObject op) {
        String phone = str(op, "a");
        return phone != null && str(op, "b") != null && str(op, "b").equals(codes.remove(phone));
    }

    private JsonObject handle(JsonObject req) {
        int id = req.get("id").getAsInt();
        JsonObject b = req.has("b") ? req.getAsJsonObject("b") : null;
        JsonObject i = req.has("i") ? req.getAsJsonObject("i") : null;
        String name = str(b, "b");
        Account a = name == null ? null : accounts.get(name);
        switch (id) {
            case 0x00: // register
                if (a != null) return result(1, "帐号已存在", null);
                return session(newAccount(name, str(b, "c")), null);
            case 0x01: // login
                if (a == null || !a.password.equals(str(b, "c"))) return result(1, "帐号或密码错误", null);
                return session(a, null);
            case 0x02: { // quick login: a new account with a made-up name and password
                String user;
                do {
                    user = "k" + (1000000 + random.nextInt(9000000));
                } while (accounts.containsKey(user));
                String pw = Integer.toString(100000 + random.nextInt(900000));
                return session(newAccount(user, md5Base64(pw)), pw);
            }
            case 0x08: // online
            case 0x0D: // basic data
                return result(0, "", basicData());
            case 0x07: { // version check
                JsonObject device = req.getAsJsonObject("a");
                int current = device.has("f") ? device.get("f").getAsInt() : 0;
                JsonObject answer = result(0, "", null);
                JsonObject d = new JsonObject();
                d.addProperty("a", current < latestVersionCode ? 1 : 0);
                d.addProperty("b", 0);
                d.addProperty("c", "1. 修复已知问题\n2. 优化游戏体验");
                d.addProperty("d", "http://" + authority() + "/sdkserver/files/game_" + latestVersionCode + ".apk");
                d.addProperty("e", "1." + latestVersionCode);
                d.addProperty("f", latestVersionCode);
                d.addProperty("g", System.currentTimeMillis());
                d.addProperty("h", "game.apk");
                answer.add("d", d);
                return answer;
            }
            case 0x18: // fast pay switch
                return result(0, "", alipayOpen ? "1" : "0");
            case 0x06: { // charge: a new unpaid order
                JsonObject c = req.getAsJsonObject("c");
                Order o = new Order();
                o.id = "SDK" + System.currentTimeMillis() + orders.size();
                o.money = c.get("e").getAsDouble();
                o.callBackInfo = str(c, "k");
                orders.put(o.id, o);
                JsonObject answer = result(0, "下单成功", o.id);
                answer.getAsJsonObject("f").addProperty("d", "http://" + authority() + "/sdkserver/joycharge.action?order=" + o.id);
                answer.getAsJsonObject("f").addProperty("e", "out_trade_no=" + o.id + "&total_amount=" + o.money);
                return answer;
            }
            case 0x0B: // pay result
                return isPaid(str(i, "b")) ? result(0, "支付成功", null) : result(1, "订单未支付", null);
            default:
                break;
        }
        // the rest act for a signed-in user
        if (a == null || a.sign == null || !a.sign.equals(str(b, "f"))) {
            return result(2, "请重新登录", null);
        }
        JsonObject op = null;
        if (str(i, "b") != null && str(i, "b").startsWith("{")) {
            op = JsonParser.parseString(str(i, "b")).getAsJsonObject();
        }
        int crud = i == null ? -1 : i.get("a").getAsInt();
        switch (id) {
            case 0x03: // modify password
                a.password = str(b, "c");
                return result(0, "修改成功", null);
            case 0x05: // logout
                a.sign = null;
                return result(0, "", null);
            case 0x1E:
                return captcha(a, op);
            case 0x1F: // bind a phone
                if (a.mobile != null) return result(1, "帐号已绑定手机", null);
                if (!codeOk(op)) return result(1, "验证码错误", null);
                a.mobile = str(op, "a");
                return result(0, "", "绑定成功");
            case 0x11: // replace: crud 3 checks the old phone, crud 2 binds the new one
                if (crud == 3 && !str(op, "a").equals(a.mobile)) return result(1, "手机号与绑定手机不一致", null);
                if (!codeOk(op)) return result(1, "验证码错误", null);
                if (crud == 2) a.mobile = str(op, "a");
                return result(0, "", crud == 2 ? "更换绑定成功" : null);
            case 0x10: // remove the phone
                if (!str(op, "a").equals(a.mobile)) return result(1, "手机号与绑定手机不一致", null);
                if (!codeOk(op)) return result(1, "验证码错误", null);
                a.mobile = null;
                return result(0, "", "解除绑定成功");
            case 0x15: // user action
            case 0x17: // validated user
                return result(0, "", null);
            default:
                return result(1, "不支持的请求", null);
        }
    }
}
