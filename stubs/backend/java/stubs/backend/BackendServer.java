// Stand-in for the app's backend server: the REST endpoints that RxRestService, RestService, UserApi, UploadApi and HomeApiService call, over state seeded from ../data/seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every answer is {"status", "msg", "data"}: 200 is success, 10101 an expired or missing login (the screens log out),
 * 404 an unknown card, merchant or line, 1015 a card that still has a recharge order to write, 9994 a card with none,
 * 400 any other refusal. The login token comes back from /bang/common/appLogin and must be sent as the CARDLAN_AUTH
 * (or Authorization) header. Amounts: yuan where the beans hold doubles or strings, fen where they hold ints.
 * <p>
 * One endpoint is not the app's: the bus reader (a device) reports a scanned QR ride code on POST /device/reader/scan
 * (form fields ticket = the code's text, busNo = a plate of a seeded line, stationNo = index in the line's seed order,
 * door = in|out for section-fare lines); it checks the code, charges the fare to the rider's balance with that bus
 * company and sets the status that /bang/qrCode/getQrCodeStatus then reports. WeChat and Alipay orders are created
 * and stay unpaid: no payment service answers here. Start: main(port) or start(port) on 127.0.0.1 (0 = any port).
 */
public final class BackendServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String DONE_STATES = "2345789";
    private final Random random = new Random();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Seed seed;

    // State
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Long> captchas = new LinkedHashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Trade> trades = new ArrayList<>();
    private final Map<String, Map<String, Object>> tickets = new HashMap<>();
    private final Map<Integer, Trip> trips = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private String lastCaptcha;
    private int serial = 1;

    // ---------------------------------------------------------------- seed and state types

    static final class Seed {
        List<Province> provinces;
        List<Company> companies;
        List<Transit.Line> lines;
        List<Card> cards;
        List<TopUp> counterTopUps;
        List<Notice> notices;
        List<Promotion> promotions;
        List<Faq> faq;
        List<String> help;
        Version version;
    }

    static final class Province {
        String code;
        String name;
        List<Province> cities;
    }

    static final class Company {
        String merCode;
        String name;
        String alias;
        String cityCode;
        String phone;
        /** CPU card master load key (16 bytes hex); M1 key A of the wallet sectors (6 bytes hex). */
        String loadKey;
        String m1Key;
        String m1Enable;
        String startSector;
        String endSector;
        double newUserGold;
    }

    static final class Card {
        String cardNo;
        String serial;
        String kind;
        String merCode;
        String typeName;
        String typeCode;
        String validity;
        double balance;
        transient User owner;
    }

    static final class TopUp {
        String phone;
        String merCode;
        double amount;
        double subsidy;
    }

    static final class Notice {
        int id;
        String merCode;
        String title;
        String summary;
        String content;
    }

    static final class Promotion {
        int id;
        String city;
        String title;
        String endtime;
        String content;
    }

    static final class Faq {
        String groupId;
        String title;
        String text;
    }

    static final class Version {
        String versionNo;
        int isUpdate;
        String content;
        String apk;
        String wgt;
    }

    static final class User {
        int userid;
        int id;
        String phone;
        String password;
        String payPwd;
        String nickname = "";
        String logo = "";
        String androidId = "";
        int smallPay = 1;
        int passwordSetting = 10;
        long payPwdCheckedAt;
        final List<String> faces = new ArrayList<>();
        final Set<Integer> read = new HashSet<>();
        final List<Map<String, Object>> golds = new ArrayList<>();
        final Map<String, Account> accounts = new LinkedHashMap<>();
    }

    static final class Account {
        int id;
        Company company;
        long recharge;
        long subsidy;
        long experience;
        long sumRecharge;
        int rechargeCount;
        String created;
    }

    static final class Order {
        int id;
        int recordId;
        String orderNo;
        User user;
        int type;
        long cents;
        int status;
        int payStatus;
        int payChannel;
        String tradeNo = "";
        Company company;
        String province = "";
        String city = "";
        String cardNo = "";
        long createdAt;
    }

    static final class Trade {
        User user;
        String cardNo = "";
        int type;
        String remark;
        long cents;
        long at;
        String paytype;
        String orderNo;
        Company company;
    }

    static final class Trip {
        Transit.Line line;
        int board;
        long charged;
    }

    interface Route {
        Object handle(Req q) throws Exception;
    }

    static final class Req {
        String path;
        String host;
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        final List<String> tokens = new ArrayList<>();

        String s(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return new BigDecimal(s(k)).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    // ---------------------------------------------------------------- start, stop, helpers for tests

    private BackendServer(int port, Seed seed) throws IOException {
        this.seed = seed;
        for (Card c : seed.cards) {
            c.cardNo = number(c.cardNo);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        routes();
        Map<String, String> apk = new LinkedHashMap<>();
        apk.put("AndroidManifest.xml", "<manifest package=\"kl.enjoy.com.klapp\" android:versionName=\""
                + seed.version.versionNo + "\"/>");
        apk.put("classes.dex", "");
        files.put("/files/" + seed.version.apk, Media.zip(apk));
        Map<String, String> wgt = new LinkedHashMap<>();
        wgt.put("manifest.json", "{\"id\":\"__UNI__PLACEHOLDER\",\"name\":\"mini program\",\"version\":{\"name\":\""
                + seed.version.versionNo + "\"}}");
        wgt.put("index.html", "<!DOCTYPE html><html><body>mini program</body></html>");
        files.put("/files/" + seed.version.wgt, Media.zip(wgt));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: any free port) with the seed of ../data/seed.json. */
    public static BackendServer start(int port) throws IOException {
        String path = System.getProperty("backend.seed");
        File f = path != null ? new File(path) : null;
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); f == null && dir != null; dir = dir.getParentFile()) {
            File c = new File(dir, "stubs/backend/data/seed.json");
            f = c.isFile() ? c : null;
        }
        if (f == null) {
            throw new IOException("seed.json not found (set -Dbackend.seed)");
        }
        Seed seed = GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Seed.class);
        BackendServer s = new BackendServer(port, seed);
        log("listening on " + s.baseUrl() + " (seed " + f + ")");
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "18046"));
        start(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the base_url_formal preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone, as the log shows it. */
    public synchronized String smsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    /** The code drawn into the last captcha image, as the log shows it. */
    public synchronized String captchaCode() {
        return lastCaptcha;
    }

    /** Publishes a newest-version record (what /bang/common/getMaxVersion answers). */
    public synchronized void newestVersion(String versionNo, int isUpdate) {
        seed.version.versionNo = versionNo;
        seed.version.isUpdate = isUpdate;
    }

    /** Posts form fields to one of its own endpoints and returns the JSON answer. */
    public String call(String path, String token, String... fields) throws IOException, InterruptedException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) {
            b.header("CARDLAN_AUTH", token);
        }
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Registers a phone through captcha, SMS code and register, then logs in; returns the login's data (the
     * LoginRspBean JSON, token included). passwordHash is what the app sends: EncryptionUtil.finalEncrypt(password).
     */
    public String registerAndLogin(String phone, String passwordHash) throws IOException, InterruptedException {
        call("/bang/ali/common/genrageImage", null);
        check(call("/bang/common/sendSmsCode", null, "phone", phone, "merCode", "", "code", captchaCode()));
        check(call("/bang/common/registerAppUserInfo", null, "phone", phone, "password", passwordHash,
                "verifCode", smsCode(phone), "devicename", "android", "merCode", ""));
        JsonObject param = new JsonObject();
        param.addProperty("phone", phone);
        param.addProperty("password", passwordHash);
        return check(call("/bang/common/appLogin", null, "param", param.toString())).get("data").toString();
    }

    private static JsonObject check(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        if (o.get("status").getAsInt() != 200) {
            throw new IllegalStateException(json);
        }
        return o;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req q = parse(ex);
            byte[] raw = raw(q);
            Route r = routes.get(q.path);
            if (raw != null) {
                out = raw;
                type = q.path.endsWith(".png") ? "image/png" : q.path.startsWith("/page/") ? "text/html; charset=utf-8"
                        : "application/octet-stream";
            } else if (r == null) {
                code = 404;
                out = json(rsp(404, "接口不存在", null));
            } else {
                Object answer;
                synchronized (this) {
                    try {
                        answer = r.handle(q);
                    } catch (Fail f) {
                        answer = rsp(f.status, f.getMessage(), null);
                    }
                }
                out = json(answer);
            }
            String text = raw != null ? raw.length + " bytes" : new String(out, StandardCharsets.UTF_8);
            log(ex.getRequestMethod() + " " + q.path + " " + q.p.keySet() + " -> " + text.substring(0, Math.min(160, text.length())));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = json(rsp(500, "服务器错误: " + e, null));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        URI uri = ex.getRequestURI();
        q.path = uri.getPath();
        q.host = ex.getRequestHeaders().getFirst("Host");
        form(uri.getRawQuery(), q);
        for (String h : new String[]{"CARDLAN_AUTH", "Authorization"}) {
            List<String> v = ex.getRequestHeaders().get(h);
            if (v != null) {
                for (String t : v) {
                    q.tokens.add(t.replaceFirst("^Bearer ", "").trim());
                }
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (ct.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) {
                multipart(body, m.group(1), q);
            }
        } else if (ct.contains("json")) {
            json(new String(body, StandardCharsets.UTF_8), q);
        } else {
            form(new String(body, StandardCharsets.UTF_8), q);
        }
        if (q.p.containsKey("param")) {
            json(q.p.get("param"), q);
        }
        return q;
    }

    private static void form(String s, Req q) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            q.p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void json(String s, Req q) {
        JsonElement e = JsonParser.parseString(s.isEmpty() ? "{}" : s);
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                JsonElement v = kv.getValue();
                q.p.put(kv.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
    }

    /** A multipart/form-data body: text parts become fields, parts with a file name become files. */
    private static void multipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0) {
                return;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher n = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"").matcher(headers);
            Matcher f = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            part.name = n.find() ? n.group(1) : "";
            if (f.find()) {
                part.filename = f.group(1);
                q.files.add(part);
            } else {
                q.p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Files it serves itself: generated pictures, pages, downloads and uploads. */
    private synchronized byte[] raw(Req q) {
        String p = q.path;
        Matcher m = Pattern.compile("^/(files/help|files/promo|page/notice|page/promotion)/(\\d+)(\\.png)?$").matcher(p);
        if (files.containsKey(p)) {
            return files.get(p);
        } else if (!m.find()) {
            return null;
        }
        int n = Integer.parseInt(m.group(2));
        switch (m.group(1)) {
            case "files/help":
                return n >= 1 && n <= seed.help.size() ? Media.poster(seed.help.get(n - 1), 360, 640, new Color(0x2E7D32)) : null;
            case "files/promo":
                for (Promotion x : seed.promotions) {
                    if (x.id == n) {
                        return Media.poster(x.title, 640, 240, new Color(0xC62828));
                    }
                }
                return null;
            case "page/notice":
                for (Notice x : seed.notices) {
                    if (x.id == n) {
                        return Media.page(x.title, x.content);
                    }
                }
                return null;
            default:
                for (Promotion x : seed.promotions) {
                    if (x.id == n) {
                        return Media.page(x.title, x.content);
                    }
                }
                return null;
        }
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, Object> rsp(int status, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data, String msg) {
        return rsp(200, msg, data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> page(List<?> all, Req q) {
        int page = q.i("page", -1);
        int rows = q.i("rows", 10);
        List<?> rowsOf = page < 1 ? all : all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows));
        return map("total", all.size(), "rows", rowsOf);
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }

    private static String now() {
        return ZonedDateTime.now().format(TIME);
    }

    private static String time(long ms) {
        return ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), java.time.ZoneId.systemDefault()).format(TIME);
    }

    private static double yuan(long cents) {
        return cents / 100.0;
    }

    private static String money(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    /** A card number as the app compares them: digits without leading zeros. */
    private static String number(String s) {
        try {
            return String.valueOf(Long.parseLong(s.trim()));
        } catch (NumberFormatException e) {
            return s.trim();
        }
    }

    private String base(Req q) {
        return q.host != null ? "http://" + q.host : baseUrl();
    }

    private String orderNo() {
        return "KL" + ZonedDateTime.now().format(STAMP) + String.format("%04d", serial++);
    }

    // ---------------------------------------------------------------- lookups

    private User auth(Req q) {
        for (String t : q.tokens) {
            User u = tokens.get(t);
            if (u != null) {
                return u;
            }
        }
        throw new Fail(10101, "登录已失效，请重新登录");
    }

    private Company company(String merCode) {
        for (Company c : seed.companies) {
            if (c.merCode.equals(merCode)) {
                return c;
            }
        }
        return null;
    }

    private Account account(User u, Company c) {
        return u.accounts.computeIfAbsent(c.merCode, k -> {
            Account a = new Account();
            a.id = serial++;
            a.company = c;
            a.created = now();
            return a;
        });
    }

    private List<Account> accounts(User u, String merCode) {
        List<Account> list = new ArrayList<>();
        for (Account a : u.accounts.values()) {
            if (merCode.isEmpty() || a.company.merCode.equals(merCode)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The card with this number, or null. */
    private Card findCard(String no) {
        for (Card c : seed.cards) {
            if (c.cardNo.equals(number(no))) {
                return c;
            }
        }
        return null;
    }

    private Card cardByNo(String no) {
        Card c = findCard(no);
        if (c == null) {
            throw new Fail(404, "卡号不存在");
        }
        return c;
    }

    private Card knownSerial(String serialNo) {
        Card c = cardBySerial(serialNo);
        if (c == null) {
            throw new Fail(404, "未查询到该卡");
        }
        return c;
    }

    private Card cardBySerial(String serialNo) {
        for (Card c : seed.cards) {
            if (c.serial.equalsIgnoreCase(serialNo)) {
                return c;
            }
        }
        return null;
    }

    private Order order(String orderNo) {
        for (Order o : orders) {
            if (o.orderNo.equals(orderNo)) {
                return o;
            }
        }
        throw new Fail(404, "订单不存在");
    }

    private Order pending(Card c) {
        for (Order o : orders) {
            if (o.type == 1 && o.status == 6 && o.cardNo.equals(c.cardNo)) {
                return o;
            }
        }
        return null;
    }

    private Transit.Line line(String id) {
        for (Transit.Line l : seed.lines) {
            if (String.valueOf(l.id).equals(id)) {
                return l;
            }
        }
        throw new Fail(404, "线路不存在");
    }

    private static boolean sameCity(String a, String b) {
        return !a.isEmpty() && a.replaceFirst("市$", "").equals(b.replaceFirst("市$", ""));
    }

    private String cityName(String code) {
        for (Province p : seed.provinces) {
            for (Province c : p.cities) {
                if (c.code.equals(code)) {
                    return c.name;
                }
            }
        }
        return "";
    }

    private Trade trade(User u, Company c, int type, String remark, long cents, String paytype, String orderNo) {
        Trade t = new Trade();
        t.user = u;
        t.company = c;
        t.type = type;
        t.remark = remark;
        t.cents = cents;
        t.at = System.currentTimeMillis();
        t.paytype = paytype;
        t.orderNo = orderNo;
        trades.add(0, t);
        return t;
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // Captcha and SMS codes
        routes.put("/bang/ali/common/genrageImage", this::captcha);
        routes.put("/bang/common/sendSmsCode", this::sendSms);
        routes.put("/bang/common/isPwdPay", q -> {
            if (!smsValid(q.s("phone"), q.s("paycode"))) {
                throw new Fail(400, "验证码错误或已过期");
            }
            return ok("验证成功", "验证成功");
        });
        // Account
        routes.put("/bang/common/registerAppUserInfo", this::register);
        routes.put("/bang/common/appLogin", this::login);
        routes.put("/bang/sysAppExit", q -> {
            auth(q);
            q.tokens.forEach(tokens::remove);
            return ok("退出成功", "退出成功");
        });
        routes.put("/bang/user/modifyAppUserInfo", this::editUser);
        routes.put("/bang/user/setupPwd", this::setupPwd);
        routes.put("/bang/common/resetPwd", this::resetPwd);
        routes.put("/bang/user/setupPayPwd", this::setupPayPwd);
        routes.put("/bang/common/forgetPayPwd", this::forgetPayPwd);
        routes.put("/bang/user/verifyPayPwd", this::verifyPayPwd);
        routes.put("/bang/user/smallPwdPayOnOff", q -> {
            auth(q).smallPay = q.i("type", 1) == 1 ? 1 : 0;
            return ok("设置成功", "设置成功");
        });
        routes.put("/bang/user/setupNoSecretNumber", q -> {
            int n = q.i("password_setting", -1);
            if (n < 0) {
                throw new Fail(400, "免密次数不正确");
            }
            auth(q).passwordSetting = n;
            return ok("设置成功", "设置成功");
        });
        routes.put("/bang/user/uploadFile", this::upload);
        routes.put("/bang/user/uploadFace", q -> {
            User u = auth(q);
            if (q.s("facePhoto").isEmpty()) {
                throw new Fail(400, "请先拍摄人脸照片");
            }
            u.faces.add(0, q.s("facePhoto"));
            return ok("上传成功", "上传成功");
        });
        routes.put("/bang/user/selectUserFaceUrl", q -> {
            List<Object> list = new ArrayList<>();
            for (String f : auth(q).faces) {
                list.add(map("facePhoto", f));
            }
            return ok(list, "查询成功");
        });
        // Balances, orders, payments
        routes.put("/bang/ali/findAccountBalance", this::accountBalances);
        routes.put("/bang/user/getAppBalance", this::appBalance);
        routes.put("/bang/findExperienceList", q -> ok(page(auth(q).golds, q), "查询成功"));
        routes.put("/bang/ali/findAccountOrder", this::accountOrders);
        routes.put("/bang/ali/aliPay", this::pay);
        routes.put("/yichangcustomer/ali/cardRechargeByAliWeixin", this::cardPay);
        routes.put("/bang/ali/payupdateorderstatus", this::cancel);
        routes.put("/bang/ali/merRefund", this::refund);
        routes.put("/bang/order/pageUserTradeRecord", q -> ok(page(records(auth(q), null, null), q), "查询成功"));
        routes.put("/bang/order/pageCardTransData", q -> {
            User u = auth(q);
            return ok(page(records(u, number(q.s("cardId")), q.s("date")), q), "查询成功");
        });
        // Cards
        routes.put("/bang/user/listUserCard", this::userCards);
        routes.put("/bang/card/selectCardIsBind", q -> ok(bindInfo(knownSerial(q.s("cardSequence"))), "查询成功"));
        routes.put("/yichangcustomer/card/bindAppUser", this::bindCard);
        routes.put("/bang/card/getCardType", q -> ok(map("typeName", knownSerial(q.s("cardSequence")).typeName), "查询成功"));
        routes.put("/bang/card/getMerchantInfo", this::merchantInfo);
        routes.put("/bang/card/updateCardSequence", this::cardSerial);
        routes.put("/yichangcustomer/card/rechargeCpuCardUseBalance", q -> q.s("initData").isEmpty() ? balanceToCard(q) : cpuLoad(q));
        routes.put("/yichangcustomer/card/rechargeM1CardUseBalance", this::m1Load);
        routes.put("/yichangcustomer/card/initCard", this::pendingOrder);
        routes.put("/yichangcustomer/ali/updateAppOrder", q -> {
            if (order(q.s("orderNo")).status != 6) {
                throw new Fail(400, "订单状态异常");
            }
            return ok(null, "订单待写卡");
        });
        routes.put("/yichangcustomer/card/callBackRechargeCpuCard", this::cardWritten);
        // QR ride code, and the bus reader (a device) that scans it
        routes.put("/bang/qrCode/getQrCodeStatus", this::qrStatus);
        routes.put("/device/reader/scan", this::readerScan);
        // Messages, promotions, help, feedback
        routes.put("/bang/user/myAppMessage", this::messages);
        routes.put("/bang/user/readAppMessage", q -> {
            User u = auth(q);
            for (Notice n : seed.notices) {
                if (String.valueOf(n.id).equals(q.s("messageid"))) {
                    u.read.add(n.id);
                    return ok("已读", "已读");
                }
            }
            throw new Fail(404, "消息不存在");
        });
        routes.put("/bang/user/unReadPubMsgCount", q -> {
            User u = auth(q);
            return ok(seed.notices.stream().filter(n -> forMerchant(n, q) && !u.read.contains(n.id)).count(), "查询成功");
        });
        routes.put("/bang/user/myActivity", this::promotions);
        routes.put("/bang/common/findHelpUrl", q -> {
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= seed.help.size(); i++) {
                urls.add(base(q) + "/files/help/" + i + ".png");
            }
            return ok(urls, "查询成功");
        });
        routes.put("/bang/user/commonProblems", q -> {
            List<Object> list = new ArrayList<>();
            for (Faq f : seed.faq) {
                if (q.s("groupId").isEmpty() || f.groupId.equals(q.s("groupId"))) {
                    list.add(map("title", f.title, "dicTexts", f.text));
                }
            }
            return ok(list, "查询成功");
        });
        routes.put("/bang/user/addAdvice", q -> keep(q, "advice", "content", "提交成功"));
        routes.put("/yichangcustomer/addServiceComplaints", q -> keep(q, "complaint", "content", "投诉已提交"));
        routes.put("/yichangcustomer/addAppServiceEvaluatio", q -> keep(q, "evaluation", "evaluationType", "评价成功"));
        routes.put("/bang/common/getMaxVersion", q -> ok(map("versionNo", seed.version.versionNo,
                "isUpdate", seed.version.isUpdate, "downUrl", base(q) + "/files/" + seed.version.apk,
                "content", seed.version.content), "查询成功"));
        // Cities, bus companies, lines, stations, buses
        routes.put("/bang/ali/queryMerInfo", q -> {
            List<Object> list = new ArrayList<>();
            for (Province p : seed.provinces) {
                List<Object> child = new ArrayList<>();
                for (Province c : p.cities) {
                    child.add(map("code", c.code, "name", c.name));
                }
                list.add(map("code", p.code, "name", p.name, "child", child));
            }
            return ok(list, "查询成功");
        });
        routes.put("/bang/ali/queryBusCompanyInfo", q -> {
            List<Object> list = new ArrayList<>();
            for (Company c : seed.companies) {
                if (c.cityCode.equals(q.s("cityid"))) {
                    List<Object> child = new ArrayList<>();
                    for (Transit.Line l : seed.lines) {
                        if (l.merCode.equals(c.merCode)) {
                            child.add(map("line_road_name", l.name));
                        }
                    }
                    list.add(map("mercode", c.merCode, "name", c.name, "child", child));
                }
            }
            return ok(list, "查询成功");
        });
        routes.put("/yichangcustomer/common/getMerCodesByCityid", q -> {
            List<Object> list = new ArrayList<>();
            for (Company c : seed.companies) {
                if (c.cityCode.equals(q.s("cityCode")) || sameCity(q.s("cityName"), cityName(c.cityCode))) {
                    list.add(map("merCode", c.merCode, "cityCode", Integer.parseInt(c.cityCode), "companyName", c.name, "alias", c.alias));
                }
            }
            return ok(list, "查询成功");
        });
        routes.put("/yichangcustomer/common/nearBusStation", this::nearStations);
        routes.put("/yichangcustomer/common/getBusLineLoad", q -> {
            List<Object> list = new ArrayList<>();
            for (Transit.Line l : seed.lines) {
                if ((q.s("merCode").isEmpty() || l.merCode.equals(q.s("merCode"))) && !q.s("roadName").isEmpty()
                        && l.name.toLowerCase().contains(q.s("roadName").toLowerCase())) {
                    list.add(map("lineRoadName", l.name, "goStation", l.stations.get(0).n,
                            "backStation", l.stations.get(l.stations.size() - 1).n, "lineId", l.id, "lineRoadNo", l.no));
                }
            }
            return ok(list, "查询成功");
        });
        routes.put("/yichangcustomer/common/getCityLineStations", q ->
                ok(Transit.lineStations(line(q.s("lineId")), q.i("roundTrip", 1)), "查询成功"));
        routes.put("/yichangcustomer/common/timeBusStation", q -> ok(Transit.buses(line(q.s("lineId")),
                q.i("roundTrip", 1), q.i("siteSeq", 0), ZonedDateTime.now()), "查询成功"));
        routes.put("/yichangcustomer/common/arriveStationRemind", q -> {
            try {
                return ok(Transit.distance(Double.parseDouble(q.s("phoneLatitude")), Double.parseDouble(q.s("phoneLongitude")),
                        Double.parseDouble(q.s("stationLatitude")), Double.parseDouble(q.s("stationLongitude"))) <= 150, "查询成功");
            } catch (NumberFormatException e) {
                throw new Fail(400, "定位失败");
            }
        });
    }

    // ---------------------------------------------------------------- captcha, SMS, account

    private Object captcha(Req q) {
        String letters = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        lastCaptcha = code.toString();
        captchas.put(lastCaptcha, System.currentTimeMillis() + 5 * 60_000);
        captchas.values().removeIf(t -> t < System.currentTimeMillis());
        log("captcha drawn: " + lastCaptcha);
        return ok(Base64.getEncoder().encodeToString(Media.captcha(lastCaptcha)), "获取成功");
    }

    private boolean captchaValid(String code) {
        Long t = captchas.get(code.toLowerCase());
        return t != null && t >= System.currentTimeMillis();
    }

    private Object sendSms(Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (!captchaValid(q.s("code"))) {
            throw new Fail(400, "图形验证码错误");
        }
        captchas.remove(q.s("code").toLowerCase());
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        log("SMS to " + phone + ": 您的验证码是" + code + "，5分钟内有效");
        return ok("验证码已发送", "验证码已发送");
    }

    private boolean smsValid(String phone, String code) {
        String[] s = sms.get(phone);
        return s != null && !code.isEmpty() && s[0].equals(code) && Long.parseLong(s[1]) >= System.currentTimeMillis();
    }

    private void useSms(String phone, String code) {
        if (!smsValid(phone, code)) {
            throw new Fail(400, "短信验证码错误或已过期");
        }
        sms.remove(phone);
    }

    private User user(String phone) {
        User u = users.get(phone);
        if (u == null) {
            throw new Fail(400, "该手机号未注册");
        }
        return u;
    }

    private Object register(Req q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        if (users.containsKey(phone)) {
            throw new Fail(400, "该手机号已注册");
        }
        if (q.s("password").isEmpty()) {
            throw new Fail(400, "请输入密码");
        }
        useSms(phone, q.s("verifCode"));
        User u = new User();
        u.userid = 10001 + users.size();
        u.id = 50001 + users.size();
        u.phone = phone;
        u.password = q.s("password");
        users.put(phone, u);
        for (Company c : seed.companies) {
            Account a = account(u, c);
            if (c.newUserGold > 0) {
                long cents = Math.round(c.newUserGold * 100);
                a.experience += cents;
                u.golds.add(0, map("money", c.newUserGold, "merName", c.name, "c_time", now()));
                trade(u, c, 1, c.name + " 新用户体验金", cents, "体验金", "");
            }
        }
        // Top-ups the bus companies took at their counters for this phone before it had an account here.
        for (TopUp t : seed.counterTopUps) {
            Company c = company(t.merCode);
            if (t.phone.equals(phone) && c != null) {
                Account a = account(u, c);
                a.recharge += Math.round(t.amount * 100);
                a.subsidy += Math.round(t.subsidy * 100);
                a.sumRecharge += Math.round(t.amount * 100);
                a.rechargeCount++;
                trade(u, c, 1, c.name + " 柜台充值", Math.round(t.amount * 100), "现金", "");
            }
        }
        log("registered " + phone + " as user " + u.userid);
        return ok("注册成功", "注册成功");
    }

    private Object login(Req q) {
        User u = user(q.s("phone"));
        if (!u.password.equals(q.s("password"))) {
            throw new Fail(400, "密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        u.androidId = q.s("androidId");
        return ok(map("token", token, "phone", u.phone, "password", u.password, "userid", String.valueOf(u.userid),
                "id", u.id, "nickname", u.nickname, "logo", u.logo, "isopen", u.payPwd == null ? 0 : 1,
                "android_id", u.androidId, "small_pwd_pay_onoff", u.smallPay,
                "loginTime", String.valueOf(System.currentTimeMillis() / 1000)), "登录成功");
    }

    private Object editUser(Req q) {
        User u = auth(q);
        u.nickname = q.s("nickname").isEmpty() ? u.nickname : q.s("nickname");
        u.logo = q.s("logo").isEmpty() ? u.logo : q.s("logo");
        return ok("修改成功", "修改成功");
    }

    private Object setupPwd(Req q) {
        User u = auth(q);
        if (q.s("password").isEmpty()) {
            throw new Fail(400, "请输入新密码");
        }
        if (!q.s("oldPassword").isEmpty()) {
            if (!u.password.equals(q.s("oldPassword"))) {
                throw new Fail(400, "原密码错误");
            }
        } else {
            useSms(u.phone, q.s("smscode"));
        }
        u.password = q.s("password");
        tokens.values().removeIf(x -> x == u);
        q.tokens.forEach(t -> tokens.put(t, u));
        return ok("密码修改成功", "密码修改成功");
    }

    private Object resetPwd(Req q) {
        User u = user(q.s("phone"));
        if (q.s("pasword").isEmpty()) {
            throw new Fail(400, "请输入新密码");
        }
        useSms(u.phone, q.s("msgCode"));
        u.password = q.s("pasword");
        return ok("密码重置成功", "密码重置成功");
    }

    private Object setupPayPwd(Req q) {
        User u = auth(q);
        if (q.s("paypwd").isEmpty()) {
            throw new Fail(400, "请输入支付密码");
        }
        if (!q.s("oldPayPwd").isEmpty()) {
            if (!q.s("oldPayPwd").equals(u.payPwd)) {
                throw new Fail(400, "原支付密码错误");
            }
        } else if (!q.s("smscode").isEmpty() || u.payPwd != null) {
            useSms(u.phone, q.s("smscode"));
        }
        u.payPwd = q.s("paypwd");
        return ok("支付密码设置成功", "支付密码设置成功");
    }

    private Object forgetPayPwd(Req q) {
        User u = user(q.s("smsphone"));
        if (q.s("paypwd").isEmpty()) {
            throw new Fail(400, "请输入支付密码");
        }
        useSms(u.phone, q.s("smscode"));
        u.payPwd = q.s("paypwd");
        return ok("支付密码设置成功", "支付密码设置成功");
    }

    private Object verifyPayPwd(Req q) {
        User u = auth(q);
        if (u.payPwd == null) {
            throw new Fail(400, "请先设置支付密码");
        }
        if (!u.payPwd.equals(q.s("paypwd"))) {
            throw new Fail(400, "支付密码错误");
        }
        u.payPwdCheckedAt = System.currentTimeMillis();
        return ok("验证成功", "验证成功");
    }

    private Object upload(Req q) {
        auth(q);
        if (q.files.isEmpty()) {
            throw new Fail(400, "请选择文件");
        }
        return ok(base(q) + keepFile(q.files.get(0)), "上传成功");
    }

    private String keepFile(Part f) {
        String path = "/upload/" + (serial++) + "_" + f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, f.data);
        return path;
    }

    private Object keep(Req q, String kind, String required, String msg) {
        User u = auth(q);
        if (q.s(required).isEmpty()) {
            throw new Fail(400, "请填写内容");
        }
        Map<String, Object> f = new LinkedHashMap<>(q.p);
        f.put("kind", kind);
        f.put("phone", u.phone);
        f.put("time", now());
        List<String> paths = new ArrayList<>();
        for (Part p : q.files) {
            paths.add(keepFile(p));
        }
        f.put("files", paths);
        feedback.add(f);
        log(kind + " kept: " + f);
        return ok(null, msg);
    }

    // ---------------------------------------------------------------- balances, orders, payments

    private Object accountBalances(Req q) {
        User u = auth(q);
        List<Object> list = new ArrayList<>();
        for (Account a : accounts(u, q.s("merCode"))) {
            list.add(map("id", a.id, "user_id", u.userid, "phone", u.phone, "mer_code", a.company.merCode,
                    "mer_name", a.company.name, "recharge_balance", yuan(a.recharge), "subsidy_balance", yuan(a.subsidy),
                    "experience_balance", yuan(a.experience), "sum_rechargeMoney", yuan(a.sumRecharge),
                    "total_rechargeCount", a.rechargeCount, "amountfrozen", 0.0, "status", "1", "c_time", a.created));
        }
        return ok(list, "查询成功");
    }

    private int ridesToday(User u) {
        int n = 0;
        for (Trade t : trades) {
            if (t.user == u && t.type == 2 && time(t.at).startsWith(LocalDate.now().toString())) {
                n++;
            }
        }
        return n;
    }

    private int freeRides(User u) {
        return u.smallPay == 1 ? u.passwordSetting : 0;
    }

    /** The balance the QR ride code spends; no data when there is nothing to spend. */
    private Object appBalance(Req q) {
        User u = auth(q);
        long recharge = 0;
        long subsidy = 0;
        long experience = 0;
        for (Account a : accounts(u, q.s("merCode"))) {
            recharge += a.recharge;
            subsidy += a.subsidy;
            experience += a.experience;
        }
        if (recharge + subsidy + experience <= 0) {
            return ok(null, "余额不足");
        }
        return ok(map("balance", yuan(recharge + subsidy + experience), "recharge_balance", yuan(recharge),
                "subsidy_balance", yuan(subsidy), "isMoney", "1", "isPwd", u.payPwd == null ? 0 : 1,
                "password_setting", freeRides(u), "pay_count", ridesToday(u)), "查询成功");
    }

    private Object accountOrders(Req q) {
        User u = auth(q);
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.status == 1 && System.currentTimeMillis() - o.createdAt > 24 * 3600_000L) {
                o.status = 3;
            }
            boolean done = DONE_STATES.indexOf('0' + o.status) >= 0;
            if (o.user == u && o.type == q.i("type", 2) && done == (q.i("status", 1) == 1)) {
                list.add(map("id", o.id, "userId", String.valueOf(u.userid), "orderNo", o.orderNo, "orderType", o.type,
                        "orderAmount", yuan(o.cents), "orderRemark", o.province + o.city + " " + o.company.name,
                        "orderStatus", o.status, "payStatus", o.payStatus, "payChannel", o.payChannel,
                        "tradeNo", o.tradeNo, "merCode", o.company.merCode, "merName", o.company.name,
                        "province", o.province, "city", o.city, "createTime", time(o.createdAt)));
            }
        }
        return ok(page(list, q), "查询成功");
    }

    /**
     * An account top-up order with the bus company picked, paid the way transType says: 1 WeChat (the prepay fields
     * for PayReq) or 2 Alipay (the order string for the Alipay SDK), both left unpaid as no payment service answers
     * here; 3 the balance of the user's accounts with the other companies, moved to this one at once.
     */
    private Object pay(Req q) {
        User u = auth(q);
        int way = q.i("transType", 1);
        Order o = null;
        for (Order x : orders) {
            if (x.user == u && x.orderNo.equals(q.s("orderNo"))) {
                o = x;
            }
        }
        if (o == null) {
            Company c = company(q.s("merCode"));
            if (c == null) {
                throw new Fail(400, "请选择公交公司");
            }
            if (q.i("totalFee", 0) <= 0) {
                throw new Fail(400, "充值金额不正确");
            }
            o = newOrder(u, 2, q.i("totalFee", 0), c);
            o.province = q.s("province");
            o.city = q.s("city");
        } else if (o.status != 1) {
            throw new Fail(400, "订单状态已变更，请刷新");
        }
        o.payChannel = way == 3 ? 3 : way == 2 ? 2 : 1;
        if (way == 3) {
            long need = o.cents;
            for (Account a : u.accounts.values()) {
                need -= a.company != o.company ? a.recharge : 0;
            }
            if (need > 0) {
                throw new Fail(400, "账户余额不足");
            }
            need = o.cents;
            for (Account a : u.accounts.values()) {
                long take = a.company != o.company ? Math.min(a.recharge, need) : 0;
                if (take > 0) {
                    a.recharge -= take;
                    need -= take;
                    trade(u, a.company, 3, a.company.name + " 转出至" + o.company.name, take, "余额支付", o.orderNo);
                }
            }
            Account to = account(u, o.company);
            to.recharge += o.cents;
            to.sumRecharge += o.cents;
            to.rechargeCount++;
            o.status = 4;
            o.payStatus = 2;
            o.tradeNo = "B" + o.orderNo;
            trade(u, o.company, 1, o.company.name + " 余额转入", o.cents, "余额支付", o.orderNo);
            return ok("充值成功", "充值成功");
        }
        log("order " + o.orderNo + " (" + money(o.cents) + " yuan) waits for " + (way == 2 ? "Alipay" : "WeChat")
                + "; no payment service answers here, so it stays unpaid");
        if (way == 2) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderNo);
            biz.addProperty("total_amount", money(o.cents));
            biz.addProperty("subject", o.type == 1 ? "一卡通充值" : "账户充值");
            return ok("method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8) + "&timestamp=" + now().replace(' ', '+'), "下单成功");
        }
        return ok(map("appid", "stand-in", "partnerid", o.company.merCode, "prepayid", "wx" + o.orderNo,
                "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().substring(0, 16),
                "timestamp", String.valueOf(o.createdAt / 1000), "sign", "unsigned"), "下单成功");
    }

    /**
     * A card recharge by WeChat (transType 1) or Alipay (2): an order of the card's bus company, answered as pay()
     * answers; it stays unpaid, so nothing waits to be written onto the card.
     */
    private Object cardPay(Req q) {
        User u = auth(q);
        Card c = cardByNo(q.s("cardCode"));
        if (pending(c) != null) {
            throw new Fail(1015, "该卡有未完成的充值订单，请贴卡完成");
        }
        if (q.i("transType", 0) != 1 && q.i("transType", 0) != 2) {
            throw new Fail(400, "请选择微信或支付宝");
        }
        if (q.i("totalFee", 0) <= 0) {
            throw new Fail(400, "充值金额不正确");
        }
        Order o = newOrder(u, 1, q.i("totalFee", 0), company(c.merCode));
        o.cardNo = c.cardNo;
        q.p.put("orderNo", o.orderNo);
        return pay(q);
    }

    /** A new unpaid order of the user with a bus company, in the company's city. */
    private Order newOrder(User u, int type, long cents, Company m) {
        Order o = new Order();
        o.id = serial++;
        o.orderNo = orderNo();
        o.user = u;
        o.type = type;
        o.cents = cents;
        o.status = 1;
        o.payStatus = 1;
        o.company = m;
        o.city = cityName(m.cityCode);
        o.createdAt = System.currentTimeMillis();
        orders.add(o);
        return o;
    }

    private Order own(Req q) {
        User u = auth(q);
        Order o = order(q.s("orderNo"));
        if (o.user != u) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private Object cancel(Req q) {
        Order o = own(q);
        if (o.status != 1) {
            throw new Fail(400, "订单不可取消");
        }
        o.status = 5;
        return ok("订单已取消", "订单已取消");
    }

    private Object refund(Req q) {
        Order o = own(q);
        if (o.status != 4 || o.payStatus != 3) {
            throw new Fail(400, "该订单不可退款");
        }
        Account a = account(o.user, o.company);
        if (a.recharge < o.cents) {
            throw new Fail(400, "余额不足，无法退款");
        }
        a.recharge -= o.cents;
        o.status = 9;
        trade(o.user, o.company, 3, o.company.name + " 充值退款", o.cents, "原路退回", o.orderNo);
        return ok("退款申请已提交", "退款申请已提交");
    }

    /** Trade records of a user, or of one card up to a day (yyyy-MM-dd), newest first. */
    private List<Object> records(User u, String cardNo, String day) {
        List<Object> list = new ArrayList<>();
        for (Trade t : trades) {
            boolean mine = cardNo == null ? t.user == u && t.cardNo.isEmpty() : !cardNo.isEmpty() && t.cardNo.equals(cardNo)
                    && (day.isEmpty() || time(t.at).substring(0, 10).compareTo(day) <= 0);
            if (mine) {
                list.add(map("type", t.type, "remark", t.remark, "money", yuan(t.cents), "tradeTime", time(t.at),
                        "status", "交易成功", "paytype", t.paytype, "order_no", t.orderNo,
                        "customerServicePhone", t.company == null ? "" : t.company.phone));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- cards

    private Map<String, Object> bindInfo(Card c) {
        return map("cardNum", c.cardNo, "cardSequence", c.serial, "balance", String.format("%.2f", c.balance),
                "isBind", c.owner == null ? "0" : "1", "phone", c.owner == null ? "" : c.owner.phone);
    }

    private Object bindCard(Req q) {
        User u = auth(q);
        Card c = cardByNo(q.s("cardCode"));
        if (c.owner != null && c.owner != u) {
            throw new Fail(400, "该卡已被其他手机号绑定");
        }
        c.owner = u;
        return ok(bindInfo(c), "绑卡成功");
    }

    private Object userCards(Req q) {
        User u = auth(q);
        List<Object> list = new ArrayList<>();
        for (Card c : seed.cards) {
            if (c.owner == u && (q.s("merCode").isEmpty() || c.merCode.equals(q.s("merCode")))
                    && (q.s("cardCode").isEmpty() || c.cardNo.equals(number(q.s("cardCode"))))) {
                list.add(map("id", seed.cards.indexOf(c) + 1, "cardnum", Integer.parseInt(c.cardNo), "cardMoney", c.balance,
                        "cardSubsidyMoney", 0.0, "beforeMoney", 0.0, "cardNumMoney", 0, "cardSerialNo", c.serial,
                        "monthlyMoney", c.validity, "CardConsumeType", c.typeCode));
            }
        }
        return ok(list, "查询成功");
    }

    /** Records which serial carries a card number of the bus company (a card it hasn't seen yet: an M1 card of it). */
    private Object cardSerial(Req q) {
        Card c = findCard(q.s("cardCode"));
        Company m = company(q.s("merCode"));
        if (c == null && m == null) {
            throw new Fail(404, "卡号不存在");
        }
        if (c == null) {
            c = new Card();
            c.cardNo = number(q.s("cardCode"));
            c.kind = "m1";
            c.typeName = "普通卡";
            c.typeCode = "08";
            c.validity = "";
            seed.cards.add(c);
        } else if (m != null && !m.merCode.equals(c.merCode)) {
            throw new Fail(400, "卡片不属于该商户");
        }
        c.merCode = m != null ? m.merCode : c.merCode;
        c.serial = q.s("serialNo");
        return ok("更新成功", "更新成功");
    }

    /** The M1 keys of the card's bus company: by the card's serial, else by the merCode the user picked. */
    private Object merchantInfo(Req q) {
        Card c = cardBySerial(q.s("serialNo"));
        Company m = c != null ? company(c.merCode) : company(q.s("merCode"));
        if (m == null) {
            throw new Fail(404, "未查询到卡片所属商户");
        }
        return ok(map("m1EnableFlag", m.m1Enable, "merCode", m.merCode, "startSector", m.startSector,
                "endSector", m.endSector, "secretKey", m.m1Key), "查询成功");
    }

    /** Takes money for a card from the account with the card's bus company: an order waiting to be written onto it. */
    private Order cardOrder(User u, Card c, long cents) {
        if (pending(c) != null) {
            throw new Fail(1015, "该卡有未完成的充值订单，请贴卡完成");
        }
        if (cents <= 0) {
            throw new Fail(400, "充值金额不正确");
        }
        Company m = company(c.merCode);
        Account a = account(u, m);
        if (a.recharge < cents) {
            throw new Fail(400, "账户余额不足，请先充值");
        }
        a.recharge -= cents;
        Order o = newOrder(u, 1, cents, m);
        o.recordId = serial++;
        o.status = 6;
        o.payStatus = 2;
        o.payChannel = 3;
        o.cardNo = c.cardNo;
        trade(u, m, 3, "一卡通充值 " + c.cardNo, cents, "余额支付", o.orderNo);
        return o;
    }

    /** Balance to a card without NFC: the order waits until the card is next read. money is in yuan. */
    private Object balanceToCard(Req q) {
        User u = auth(q);
        Card c = cardByNo(q.s("cardId"));
        long cents;
        try {
            cents = new BigDecimal(q.s("money")).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            throw new Fail(400, "充值金额不正确");
        }
        Order o = cardOrder(u, c, cents);
        return ok(map("paytype", "余额支付", "reamrk", "一卡通充值 卡号" + c.cardNo, "orderTime", time(o.createdAt),
                "orderNo", o.orderNo, "orderAmount", yuan(o.cents)), "下单成功，请贴卡完成充值");
    }

    /** MAC2 for a CPU card's load init answer (hex: balance 4, seq 2, key version, alg, random 4, MAC1 4). */
    private List<String> mac2(Card c, String initData, long cents) {
        byte[] d;
        try {
            d = CardCrypto.hex(initData.replaceAll("\\s", ""));
        } catch (RuntimeException e) {
            throw new Fail(400, "圈存初始化数据不正确");
        }
        if (d.length < 16) {
            throw new Fail(400, "圈存初始化数据不正确");
        }
        byte[] sk = CardCrypto.sessionKey(CardCrypto.loadKey(company(c.merCode).loadKey, c.cardNo),
                Arrays.copyOfRange(d, 8, 12), Arrays.copyOfRange(d, 4, 6));
        int before = CardCrypto.toInt(d, 0, 4);
        if (!Arrays.equals(CardCrypto.mac1(sk, before, (int) cents), Arrays.copyOfRange(d, 12, 16))) {
            throw new Fail(400, "卡片认证失败(MAC1)，请把卡片拿开重试");
        }
        c.balance = before / 100.0;
        String when = ZonedDateTime.now().format(STAMP);
        return Arrays.asList(CardCrypto.hex(CardCrypto.mac2(sk, (int) cents, when)), when);
    }

    /** The card's paid order of that amount (1015: its open order is another amount, the app then asks for that). */
    private Order open(Card c, long cents) {
        Order o = pending(c);
        if (o == null) {
            throw new Fail(404, "未找到该卡待写入的充值订单");
        }
        if (o.cents != cents) {
            throw new Fail(1015, "该卡有未完成的充值订单，请贴卡完成");
        }
        return o;
    }

    private Object cpuLoad(Req q) {
        auth(q);
        Card c = cardByNo(q.s("cardCode"));
        if (!"cpu".equals(c.kind)) {
            throw new Fail(400, "非CPU卡");
        }
        Order o = open(c, q.i("money", 0));
        List<String> apdu = mac2(c, q.s("initData"), o.cents);
        return ok(map("orderNo", o.orderNo, "money", o.cents, "apdu", apdu, "recordId", o.recordId,
                "serialNo", q.s("cardSequence")), "圈存初始化成功");
    }

    private Object m1Load(Req q) {
        auth(q);
        Card c = cardByNo(q.s("cardCode"));
        if (!"m1".equals(c.kind)) {
            throw new Fail(400, "非M1卡");
        }
        Order o = open(c, q.i("money", 0));
        c.balance = q.i("balance", 0) / 100.0;
        return ok(map("orderNo", o.orderNo, "recordId", o.recordId), "下单成功");
    }

    /**
     * The card's order waiting to be written (9994 when there is none). For a CPU card with its load init answer
     * (initData), also the MAC2 that lets the card take it.
     */
    private Object pendingOrder(Req q) {
        Card c = cardByNo(q.s("cardCode"));
        Order o = pending(c);
        if (o == null) {
            throw new Fail(9994, "暂无待圈存订单");
        }
        List<String> apdu = "cpu".equals(c.kind) && !q.s("initData").isEmpty() ? mac2(c, q.s("initData"), o.cents) : new ArrayList<>();
        return ok(map("orderNo", o.orderNo, "recordId", String.valueOf(o.recordId), "apdu", apdu, "money", o.cents,
                "appOrder", map("cardnum", c.cardNo, "record_id", o.recordId, "order_amount", yuan(o.cents))), "查询成功");
    }

    private Object cardWritten(Req q) {
        Order o = order(q.s("orderNo"));
        if (o.status != 6 || !o.cardNo.equals(number(q.s("cardCode"))) || !String.valueOf(o.recordId).equals(q.s("recordId"))) {
            throw new Fail(400, "订单信息不符");
        }
        Card c = cardByNo(o.cardNo);
        o.status = 7;
        c.balance += yuan(o.cents);
        Trade t = trade(o.user, o.company, 1, "一卡通充值", o.cents, "余额支付", o.orderNo);
        t.cardNo = c.cardNo;
        return ok("充值成功", "充值成功");
    }

    // ---------------------------------------------------------------- QR ride code and the bus reader

    private Object qrStatus(Req q) {
        User u = auth(q);
        String t = q.s("ticket");
        if (!t.matches("30\\d{26}") || Integer.parseInt(t.substring(20)) != u.userid) {
            throw new Fail(400, "二维码无效");
        }
        Map<String, Object> s = tickets.get(t);
        return ok(s != null ? s : map("msg", "该二维码还未使用", "sectionfeeflag", "0", "inoutflag", "0"), "查询成功");
    }

    /** "30" + 8 digits of the ASCII codes of MD5(password hash + seconds) + the seconds + the user id in 8 digits. */
    private User rider(String t) throws Exception {
        if (!t.matches("30\\d{26}")) {
            throw new Fail(400, "二维码无效");
        }
        long seconds = Long.parseLong(t.substring(10, 20));
        if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > 180) {
            throw new Fail(400, "二维码已过期");
        }
        for (User u : users.values()) {
            if (u.userid == Integer.parseInt(t.substring(20))) {
                byte[] md5 = MessageDigest.getInstance("MD5").digest((u.password + seconds).getBytes(StandardCharsets.UTF_8));
                StringBuilder asc = new StringBuilder();
                for (char ch : CardCrypto.hex(md5).toLowerCase().toCharArray()) {
                    asc.append((int) ch);
                }
                if (asc.substring(8, 16).equals(t.substring(2, 10))) {
                    return u;
                }
            }
        }
        throw new Fail(400, "二维码无效");
    }

    private Object readerScan(Req q) throws Exception {
        String t = q.s("ticket");
        Transit.Line line = null;
        for (Transit.Line l : seed.lines) {
            line = l.plates.contains(q.s("busNo")) ? l : line;
        }
        if (line == null) {
            throw new Fail(404, "未知车辆");
        }
        if (tickets.containsKey(t) && "扫码成功".equals(tickets.get(t).get("msg"))) {
            throw new Fail(400, "二维码已使用");
        }
        User u = rider(t);
        Company c = company(line.merCode);
        Account a = account(u, c);
        int station = Math.max(0, Math.min(q.i("stationNo", 0), line.stations.size() - 1));
        Map<String, Object> vehicle = map("plateNumber", q.s("busNo"));
        Map<String, Object> s;
        if (line.section() && "out".equals(q.s("door"))) {
            Trip trip = trips.get(u.userid);
            if (trip == null || trip.line != line) {
                return refuse(t, "未找到上车记录");
            }
            trips.remove(u.userid);
            long actual = line.fareCents(trip.board, station);
            long back = trip.charged - actual;
            a.recharge += back;
            trade(u, c, 4, line.name + " 区间退费", back, "二维码乘车", "");
            s = map("msg", "扫码成功", "sectionfeeflag", "1", "inoutflag", "2", "money", money(trip.charged),
                    "actualmoney", money(actual), "backmoney", money(back), "merName", c.name, "vehicleInfo", vehicle);
        } else {
            long fare = Math.round(line.fare * 100);
            if (ridesToday(u) > freeRides(u) && System.currentTimeMillis() - u.payPwdCheckedAt > 10 * 60_000) {
                return refuse(t, "请先验证支付密码");
            }
            if (a.experience + a.recharge < fare) {
                return refuse(t, "余额不足");
            }
            long fromGold = Math.min(a.experience, fare);
            a.experience -= fromGold;
            a.recharge -= fare - fromGold;
            trade(u, c, 2, line.name + " 乘车", fare, "二维码乘车", "");
            if (line.section()) {
                Trip trip = new Trip();
                trip.line = line;
                trip.board = station;
                trip.charged = fare;
                trips.put(u.userid, trip);
            }
            s = map("msg", "扫码成功", "sectionfeeflag", line.section() ? "1" : "0", "inoutflag", "1",
                    "money", money(fare), "actualmoney", money(fare), "backmoney", "0.00", "merName", c.name, "vehicleInfo", vehicle);
        }
        tickets.put(t, s);
        log("reader " + q.s("busNo") + " scanned user " + u.userid + ": " + s);
        return ok(s, "扫码成功");
    }

    private Object refuse(String ticket, String msg) {
        tickets.put(ticket, map("msg", msg, "sectionfeeflag", "0", "inoutflag", "0"));
        throw new Fail(400, msg);
    }

    // ---------------------------------------------------------------- messages, promotions, stations

    private Object messages(Req q) {
        User u = auth(q);
        List<Object> list = new ArrayList<>();
        for (int i = seed.notices.size() - 1; i >= 0; i--) {
            Notice n = seed.notices.get(i);
            if (forMerchant(n, q)) {
                list.add(map("id", n.id, "title", n.title, "summary", n.summary, "isread", u.read.contains(n.id) ? 1 : 0,
                        "resourcelink", "page/notice/" + n.id));
            }
        }
        return ok(page(list, q), "查询成功");
    }

    private static boolean forMerchant(Notice n, Req q) {
        return q.s("merCode").isEmpty() || n.merCode.isEmpty() || n.merCode.equals(q.s("merCode"));
    }

    private Object promotions(Req q) {
        auth(q);
        List<Object> list = new ArrayList<>();
        for (Promotion p : seed.promotions) {
            if ((p.city.isEmpty() || q.s("cityName").isEmpty() || sameCity(p.city, q.s("cityName")))
                    && p.endtime.compareTo(LocalDate.now().toString()) >= 0) {
                list.add(map("title", p.title, "endtime", p.endtime, "logo", base(q) + "/files/promo/" + p.id + ".png",
                        "resourcelink", "page/promotion/" + p.id));
            }
        }
        return ok(page(list, q), "查询成功");
    }

    /** Stations of the bus company's lines within 5 km of the point sent, nearest first, with their lines. */
    private Object nearStations(Req q) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(q.s("latitude"));
            lng = Double.parseDouble(q.s("longitude"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "定位失败");
        }
        Map<String, List<Map<String, Object>>> byName = new LinkedHashMap<>();
        for (Transit.Line l : seed.lines) {
            if (!q.s("merCode").isEmpty() && !l.merCode.equals(q.s("merCode"))) {
                continue;
            }
            for (int i = 0; i < l.stations.size(); i++) {
                Transit.Stop s = l.stations.get(i);
                double d = Math.round(Transit.distance(lat, lng, s.lat, s.lng));
                if (d <= 5000) {
                    byName.computeIfAbsent(s.n, k -> new ArrayList<>()).add(map("station_name", s.n, "distance", d,
                            "line_road_name", l.name, "latitude", String.valueOf(s.lat), "longitude", String.valueOf(s.lng),
                            "line_road_id", l.id, "station_no", i));
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byName.entrySet()) {
            e.getValue().sort((x, y) -> Double.compare((Double) x.get("distance"), (Double) y.get("distance")));
            list.add(map("station_name", e.getKey(), "lines", e.getValue()));
        }
        list.sort((x, y) -> Double.compare(dist(x), dist(y)));
        return ok(list.subList(0, Math.min(10, list.size())), "查询成功");
    }

    @SuppressWarnings("unchecked")
    private static double dist(Map<String, Object> station) {
        return (Double) ((List<Map<String, Object>>) station.get("lines")).get(0).get("distance");
    }
}
