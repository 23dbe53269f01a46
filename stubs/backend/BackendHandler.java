// Stand-in for the app's backend (not available): a small local server on 127.0.0.1 for the app's Retrofit services; this file reads each request's fields and answers its path in the {code, msg, data} envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths (all answered with HTTP 200; success is code 200, data shaped as the app's model classes):
 * sign-in and user (/login/*, /center/*), VIP and orders (/vip/getVipList, /order/*), the ad-free package (/tc/*),
 * the dictionary (/common/getDictionary), the ad module's config (paths containing v5/ad/getAdSwitchV8 and
 * v5/ad/oaidOrSerialIdBlackV8, with the in-house ads' data) and its launch and start reports (v5/ad/launch,
 * v5/ad/start), the in-house ads' files (/ad/*), the agreement pages (/pages/*.html), the file conversions and the
 * download of their files (/scan/normalText, /common/wordInfo, excelInfo, pptInfo, showWordUrl, /files/*: see
 * Conversions); a wrong or missing token answers 401, other paths 404.
 * Fields come from the query, a form-encoded, JSON or multipart body; the token from field "token" or header
 * "token"/"Authorization".
 */
final class BackendHandler implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** A VIP plan: VipBean's fields, and its length for the order's product_info. */
    private record Plan(int id, String title, String amount, int recommend, int remain, String unit) {
    }

    private static final List<Plan> VIP_PLANS = List.of(
            new Plan(101, "月度会员", "18.00", 0, 1, "月"),
            new Plan(102, "季度会员", "45.00", 0, 3, "月"),
            new Plan(103, "年度会员", "128.00", 1, 1, "年"));

    /** The ad-free package's products (ShowTcInfoBean.ProductBean: all strings). */
    private static final List<Map<String, Object>> TC_PRODUCTS = List.of(
            map("id", "201", "title", "终身免广告", "amount", "19.90", "cross_amount", "39.90",
                    "intro", "一次购买，永久去除广告", "is_recommend", "1", "is_renew", "0", "pay_remain", "99",
                    "pay_remain_unit", "年", "pay_type", "1", "renew_rules", ""),
            map("id", "202", "title", "包月免广告", "amount", "6.90", "cross_amount", "12.00",
                    "intro", "一个月内去除广告", "is_recommend", "0", "is_renew", "0", "pay_remain", "1",
                    "pay_remain_unit", "月", "pay_type", "2", "renew_rules", ""));

    private static final Set<String> CONVERSIONS = Set.of(
            "/scan/normalText", "/common/wordInfo", "/common/excelInfo", "/common/pptInfo", "/common/showWordUrl");

    private static final Map<String, String> PAGES = Map.of(
            "/pages/privacy.html", "隐私政策", "/pages/service.html", "用户协议", "/pages/member.html", "会员服务协议",
            "/pages/userinfo.html", "个人信息收集清单", "/pages/thirdinfo.html", "第三方信息共享清单");

    private final LocalBackend.State s;

    BackendHandler(LocalBackend.State state) {
        this.s = state;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json;charset=utf-8";
        String answer;
        try {
            if (path.startsWith("/ad/")) {
                adFile(ex, path);
                return;
            } else if (path.startsWith("/files/")) {
                Conversions.serve(ex, path);
                return;
            } else if (PAGES.containsKey(path)) {
                type = "text/html;charset=utf-8";
                answer = "<html><head><meta charset=\"utf-8\"><title>" + PAGES.get(path) + "</title></head><body><h1>"
                        + PAGES.get(path) + "</h1><p>本地替代服务器：协议原文不可用。</p></body></html>";
            } else if (path.contains("v5/ad/")) {
                answer = GSON.toJson(adConfig(path)); // the body is encrypted for these paths: not read
            } else {
                List<byte[]> files = new ArrayList<>();
                Map<String, String> p = fields(ex, files);
                if (CONVERSIONS.contains(path)) answer = GSON.toJson(new Conversions(s).answer(ex, path, p, token(ex, p), files));
                else synchronized (s.shared) {
                    answer = GSON.toJson(answer(path, p, token(ex, p)));
                }
            }
        } catch (RuntimeException | IOException | InterruptedException e) {
            answer = GSON.toJson(error(500, e.toString()));
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Map<String, Object> adConfig(String path) {
        if (path.contains("v5/ad/oaidOrSerialIdBlackV8")) return ok(map("isBlack", "0", "blackType", ""));
        if (path.contains("v5/ad/getAdSwitchV8")) {
            // the values AdConfigCache, AdLoopPlayCache and ReportBehaviorCache keep: not blacklisted; the loads take
            // the in-house ad and the network's in turn (the splash is in-house only)
            return ok(map("isBlack", "0", "blackType", "", "businessId", "local", "isCompliant", true,
                    "videoLoopPlay", "10", "feedLoopPlay", "10", "splashLoopPlay", "1", "insertLoopPlay", "10",
                    "cpmComplete", 0, "activatePlan", 0, "delayActivateCpm", 0, "lowSplashCpmFilter", 0,
                    "topAdCount", 0, "adValueCount", 0, "splashCpmValue", 0, "videoCpmValue", 0,
                    "insertCpmValue", 0, "feedCpmValue", 0, "localAds", localAds()));
        }
        if (path.endsWith("v5/ad/launch") || path.endsWith("v5/ad/start")) return adReport(path);
        return error(404, "unknown path " + path);
    }

    /** The ad module's launch and start reports: counted by kind (LocalBackend.adReports). */
    private Map<String, Object> adReport(String path) {
        s.adReports.merge(path.substring(path.lastIndexOf('/') + 1), 1, Integer::sum);
        return ok(null);
    }

    /**
     * The in-house ads' data (SplashBean, VideoBean, FeedBean, InsertBean), their pictures and the reward video
     * served from /ad/ (a plain placeholder image and a 5 s placeholder video).
     */
    private static Map<String, Object> localAds() {
        String base = "http://127.0.0.1:" + Integer.getInteger("backend.port", 18080) + "/ad/";
        String image = base + "placeholder.png";
        return map("splash", map("jump_type", "1", "jump_url", base + "page.html", "img1_url", image, "img2_url", image,
                        "img3_url", image, "is_shake", "0", "trigger", 0, "angle", 0),
                "video", map("videoUrl", base + "placeholder.mp4", "jumpType", "1", "jumpUrl", base + "page.html",
                        "imgUrl", image),
                "feed", map("title", "办公文档会员", "imgUrl", image, "jumpUrl", base + "page.html", "buttonText", "查看详情",
                        "buttonColor", "#2F6BFF", "buttonBorderColor", "#1F4FCC"),
                "insert", map("title", "办公文档会员", "topUrl", image, "jumpUrl", base + "page.html", "buttonText", "立即查看",
                        "buttonColor", "#FF7A2F", "buttonBorderColor", "#CC5A1F"));
    }

    /** Answers /ad/NAME: the file stubs/backend/ads/NAME (the in-house ads' image and video), the ads' landing page. */
    private static void adFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/ad/".length());
        Path file = Path.of("stubs", "backend", "ads", name);
        boolean found = !name.contains("/") && Files.isRegularFile(file);
        byte[] out = found ? Files.readAllBytes(file)
                : "<html><head><meta charset=\"utf-8\"></head><body><h1>办公文档会员</h1></body></html>".getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !found ? "text/html;charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "video/mp4");
        ex.sendResponseHeaders(found || name.equals("page.html") ? 200 : 404, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Map<String, Object> answer(String path, Map<String, String> p, String token) {
        switch (path) {
            case "/login/doRegisterTourist":
                return ok(login(s.newUser(true, 0, "", "")));
            case "/login/sendMobileCode": {
                String mobile = p.getOrDefault("mobile", "");
                if (mobile.isEmpty()) return error(400, "mobile required");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                s.smsCodes.put(mobile, code);
                // The code only goes to this server's standard output, so a tester reads it there;
                // no text message reaches the phone, unlike a real SMS login service, which
                // delivers the code to the number.
                System.out.println("LocalBackend: SMS code for " + mobile + ": " + code);
                return ok(null);
            }
            case "/login/doMobileLogin": {
                String mobile = p.getOrDefault("mobile", "");
                String code = p.getOrDefault("code", "");
                if (mobile.isEmpty() || code.isEmpty()
                        || !(code.equals(s.smsCodes.get(mobile)) || code.equals(s.fixedSmsCode.get()))) {
                    return error(400, "wrong verification code");
                }
                Integer id = s.byMobile.get(mobile);
                Map<String, Object> user = id == null ? null : s.users.get(id);
                if (user == null) {
                    user = s.newUser(false, 1, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), mobile);
                    s.byMobile.put(mobile, (Integer) user.get("id"));
                }
                return ok(login(user));
            }
            case "/login/doWechatLogin": {
                String code = p.getOrDefault("code", "");
                if (code.isEmpty()) return error(400, "code required");
                Integer id = s.byWechatCode.get(code);
                Map<String, Object> user = id == null ? null : s.users.get(id);
                if (user == null) {
                    user = s.newUser(false, 2, "", "");
                    user.put("nickname", "微信用户" + user.get("id"));
                    s.byWechatCode.put(code, (Integer) user.get("id"));
                }
                return ok(login(user));
            }
            case "/vip/getVipList": {
                List<Map<String, Object>> list = VIP_PLANS.stream().map(v -> map("id", v.id(), "title", v.title(),
                        "amount", v.amount(), "is_recommend", v.recommend(), "isSelect", false)).toList();
                return ok(map("list", list));
            }
            case "/common/getDictionary":
                return ok(map("info", map("inReview", s.inReview.get())));
            default:
                break;
        }
        Map<String, Object> user = token == null ? null : s.tokens.get(token);
        if (user == null && userPath(path)) return error(401, "invalid token");
        switch (path) {
            case "/login/doLoginOut":
                s.tokens.remove(token);
                return ok(null);
            case "/center/unregister":
                s.remove(user);
                return ok(login(s.newUser(true, 0, "", "")));
            case "/center/mineInfo":
                return ok(map("info", info(user)));
            case "/center/editMineInfo":
                for (String key : new String[]{"nickname", "head_img_url"}) {
                    if (p.containsKey(key)) user.put(key, p.get(key));
                }
                return ok(map("info", info(user)));
            case "/center/getAssetInfo":
                return ok(asset(user));
            case "/center/giveNew":
                if ((Integer) user.get("is_give") != 0) return error(400, "already given");
                user.put("is_give", 1);
                user.put("usable_count", (Integer) user.get("usable_count") + 3);
                return ok(asset(user));
            case "/order/orderCreate": {
                Plan plan = VIP_PLANS.get(chosen(VIP_PLANS.stream().map(v -> String.valueOf(v.id())).toList(), p));
                Map<String, Object> order = newOrder(user, "vip", String.valueOf(plan.id()), plan.title(), plan.amount(),
                        plan.remain(), plan.unit(), first(p, "pay_type", "payType", "type"));
                Map<String, Object> data = pick(order, "amount", "app_client", "channel", "created_time", "customer_id", "id",
                        "order_no", "pay_amount", "pay_type", "product_id");
                data.put("product_info", map("pay_remain", plan.remain(), "pay_remain_unit", plan.unit()));
                data.put("product_title", plan.title());
                data.put("updated_time", order.get("created_time"));
                data.put("version", first(p, "version"));
                data.put("app_client", first(p, "appClient", "app_client"));
                data.put("channel", first(p, "channel"));
                return ok(data);
            }
            case "/order/payment":
            case "/tc/paymentTc": {
                Map<String, Object> order = orderOf(p);
                if (order == null) return error(400, "order not found");
                String no = (String) order.get("order_no");
                boolean tc = path.startsWith("/tc/");
                // WeChat Pay's fields and Alipay's order string together; the payment SDK stand-ins never pay
                String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                // The WeChat Pay fields are fixed placeholders with no real signature, and the
                // Alipay order string carries no sign parameter. A real backend gets the prepay id
                // from WeChat Pay and signs both requests, which the real WeChat and Alipay SDKs
                // check before they pay. No path here sets an order's paid flag, so orders stay
                // unpaid.
                return ok(map("appid", "wx0000000000000000", "noncestr", nonce, "package", "Sign=WXPay",
                        "partnerid", "0000000000", "prepayid", "wx_prepay_" + no, "sign", "unsigned",
                        "timestamp", Instant.now().getEpochSecond(),
                        "payData", map("applyPayStr", "app_id=local&method=alipay.trade.app.pay&out_trade_no=" + no
                                + "&total_amount=" + order.get("amount") + "&subject=" + order.get("title")),
                        "payId", tc ? String.valueOf(order.get("id")) : order.get("id")));
            }
            case "/tc/showTcInfo":
                return ok(map("list", TC_PRODUCTS, "is_tc", user.get("is_tc")));
            case "/tc/createTc": {
                Map<String, Object> product = TC_PRODUCTS.get(chosen(TC_PRODUCTS.stream().map(t -> (String) t.get("id")).toList(), p));
                String payType = first(p, "pay_type", "payType", "type");
                Map<String, Object> order = newOrder(user, "tc", (String) product.get("id"), (String) product.get("title"),
                        (String) product.get("amount"), Integer.parseInt((String) product.get("pay_remain")),
                        (String) product.get("pay_remain_unit"), payType.isEmpty() ? (String) product.get("pay_type") : payType);
                return ok(pick(order, "order_no", "product_id", "pay_type"));
            }
            default:
                return error(404, "unknown path " + path);
        }
    }

    private static boolean userPath(String path) {
        return path.startsWith("/center/") || path.startsWith("/order/") || path.startsWith("/tc/")
                || path.equals("/login/doLoginOut");
    }

    private Map<String, Object> newOrder(Map<String, Object> user, String kind, String productId, String title,
                                         String amount, int remain, String unit, String payType) {
        int id = s.ids.incrementAndGet();
        LocalDateTime now = LocalDateTime.now();
        String no = "LB" + now.format(ORDER_TIME) + id;
        Map<String, Object> order = map("order_no", no, "id", id, "kind", kind, "customer_id", user.get("id"),
                "product_id", productId, "title", title, "amount", amount, "pay_amount", amount, "pay_type", payType,
                "pay_remain", remain, "pay_remain_unit", unit, "created_time", now.format(LocalBackend.TIME), "paid", false);
        s.orders.put(no, order);
        s.lastOrderNo.set(no);
        return order;
    }

    /** The order named by a field (order_no, orderNo, ...) or, failing that, by any field's value. */
    private Map<String, Object> orderOf(Map<String, String> p) {
        String no = first(p, "order_no", "orderNo", "order_id", "orderId", "orderNum");
        if (s.orders.containsKey(no)) return s.orders.get(no);
        for (String v : p.values()) {
            if (s.orders.containsKey(v)) return s.orders.get(v);
        }
        return null;
    }

    /** The index of the product the request names: in field product_id/productId/id, or failing those, in any field; else 0. */
    private static int chosen(List<String> ids, Map<String, String> p) {
        for (String key : new String[]{"product_id", "productId", "id"}) {
            if (ids.contains(p.get(key))) return ids.indexOf(p.get(key));
        }
        for (String v : p.values()) {
            if (ids.contains(v)) return ids.indexOf(v);
        }
        return 0;
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String key : keys) {
            String v = p.get(key);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    private Map<String, Object> login(Map<String, Object> user) {
        Map<String, Object> data = pick(user, "id", "head_img_url", "nickname", "mobile", "is_bind_wechat", "login_type");
        data.put("token", s.newToken(user));
        data.putAll(pick(user, "expire_time", "is_vip"));
        return data;
    }

    private static Map<String, Object> info(Map<String, Object> user) {
        return pick(user, "id", "nickname", "head_img_url", "mobile", "expire_time", "is_vip", "is_give", "isGuest",
                "usable_count", "score_count");
    }

    private static Map<String, Object> asset(Map<String, Object> user) {
        return pick(user, "id", "expire_time", "usable_count", "score_count", "is_give", "is_vip");
    }

    // ---- envelope and JSON maps ----

    static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "success", "data", data);
    }

    static Map<String, Object> error(int code, String msg) {
        return map("code", code, "msg", msg, "data", null);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) m.put(key, from.get(key));
        return m;
    }

    // ---- request fields ----

    private static String token(HttpExchange ex, Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty()) token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = ex.getRequestHeaders().getFirst("Authorization");
            if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        }
        return token == null || token.isEmpty() ? null : token.trim();
    }

    private static Map<String, String> fields(HttpExchange ex, List<byte[]> files) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            String sent = ex.getRequestHeaders().getFirst("Content-Type"); // the boundary as sent (case kept)
            multipart(body, sent.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), p, files);
            return p;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (JsonParseException | IllegalStateException ignored) {
                // not a JSON object: no fields
            }
        } else if (!text.isEmpty()) {
            form(text, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; a file part's field holds its file name, its bytes go to files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, List<byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = FILE_NAME.matcher(headers);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            boolean isFile = file.find();
            if (isFile) files.add(value.getBytes(StandardCharsets.ISO_8859_1));
            p.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
