// Stand-in for the app's backend (not available): a small local server on 127.0.0.1 for the app's Retrofit services; this file starts and stops it, keeps its in-memory state and holds the test hooks.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.management.InstanceAlreadyExistsException;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

/**
 * The local replacement of the app's backend. {@link #start()} serves it on 127.0.0.1, port from system property
 * {@code backend.port} (default 18080, the {@code host} in src/main/assets/host.properties); {@link #stop()} ends it
 * and forgets its users, tokens and orders. Nothing on the server marks an order paid: only a test's own
 * {@link #markPaid(String)} does.
 * <p>
 * Robolectric loads this class once per sandbox class loader, so the server and its state are kept in JDK types
 * only, published as a platform MBean: a LocalBackend of another class loader of this JVM finds the running server
 * and the same users and orders.
 */
public final class LocalBackend {
    /** The MBean's interface: its one attribute, "State", is the shared state map. */
    public interface SharedState {
        Map<String, Object> getState();
    }

    private static final String MBEAN = "backend:type=LocalBackend";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final State state;

    private LocalBackend(State state) {
        this.state = state;
    }

    /** Starts the server, or returns the one already running in this JVM. */
    public static synchronized LocalBackend start() {
        State state = new State(shared(true));
        synchronized (state.shared) {
            if (state.shared.get("server") == null) {
                int port = Integer.getInteger("backend.port", 18080);
                HttpServer server;
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException("LocalBackend: port " + port + " is taken (not by a LocalBackend of this JVM)", e);
                }
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "LocalBackend");
                    t.setDaemon(true);
                    return t;
                });
                server.createContext("/", new BackendHandler(state));
                server.setExecutor(executor);
                server.start();
                state.shared.put("server", server);
                state.shared.put("executor", executor);
            }
        }
        return new LocalBackend(state);
    }

    /** Stops the server; its users, tokens, orders and settings are dropped. */
    public static synchronized void stop() {
        Map<String, Object> shared = shared(false);
        if (shared == null) return;
        synchronized (shared) {
            HttpServer server = (HttpServer) shared.remove("server");
            if (server != null) server.stop(0);
            ExecutorService executor = (ExecutorService) shared.remove("executor");
            if (executor != null) executor.shutdownNow();
            try {
                ManagementFactory.getPlatformMBeanServer().unregisterMBean(new ObjectName(MBEAN));
            } catch (JMException ignored) {
                // another class loader's stop() came first
            }
        }
    }

    public int port() {
        return ((HttpServer) state.shared.get("server")).getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- test hooks ----

    /** Marks an order paid: a VIP order makes its user VIP (expiry from now), an ad-free order sets is_tc 1. */
    public static void markPaid(String orderNo) {
        State state = new State(shared(true));
        synchronized (state.shared) {
            Map<String, Object> order = state.orders.get(orderNo);
            if (order == null) throw new IllegalArgumentException("LocalBackend: no order " + orderNo);
            order.put("paid", true);
            Map<String, Object> user = state.users.get((Integer) order.get("customer_id"));
            if (user == null) return;
            if ("tc".equals(order.get("kind"))) {
                user.put("is_tc", 1);
            } else {
                int remain = (Integer) order.get("pay_remain");
                LocalDateTime now = LocalDateTime.now();
                LocalDateTime end = "年".equals(order.get("pay_remain_unit")) ? now.plusYears(remain) : now.plusMonths(remain);
                user.put("is_vip", true);
                user.put("expire_time", end.format(TIME));
            }
        }
    }

    /** The dictionary's inReview (default: system property backend.inReview, else false). */
    public static void setInReview(boolean inReview) {
        new State(shared(true)).inReview.set(inReview);
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public static String lastSmsCode(String mobile) {
        return new State(shared(true)).smsCodes.get(mobile);
    }

    /** A code that phone login accepts for any mobile besides the sent one (null: none). */
    public static void setFixedSmsCode(String code) {
        new State(shared(true)).fixedSmsCode.set(code);
    }

    /** A copy of the user this token identifies (keys as UserInfoResponse's, plus login_type, is_bind_wechat, is_tc), or null. */
    public static Map<String, Object> userByToken(String token) {
        State state = new State(shared(true));
        synchronized (state.shared) {
            Map<String, Object> user = token == null ? null : state.tokens.get(token);
            return user == null ? null : new LinkedHashMap<>(user);
        }
    }

    /** The order number of the last order created (VIP or ad-free), or null. */
    public static String lastOrderNo() {
        return new State(shared(true)).lastOrderNo.get();
    }

    /** How many ad-module reports of this kind ("launch", "start") arrived. */
    public static int adReports(String kind) {
        return new State(shared(true)).adReports.getOrDefault(kind, 0);
    }

    // ---- state ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> shared(boolean create) {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        try {
            ObjectName name = new ObjectName(MBEAN);
            if (mbs.isRegistered(name)) return (Map<String, Object>) mbs.getAttribute(name, "State");
            if (!create) return null;
            Map<String, Object> shared = new ConcurrentHashMap<>();
            SharedState holder = () -> shared;
            mbs.registerMBean(new StandardMBean(holder, SharedState.class), name);
            return shared;
        } catch (InstanceAlreadyExistsException e) {
            return shared(create);
        } catch (JMException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Typed views of the shared map; callers lock {@code shared} around changes. */
    @SuppressWarnings("unchecked")
    static final class State {
        final Map<String, Object> shared;
        final Map<Integer, Map<String, Object>> users;
        final Map<String, Map<String, Object>> tokens;
        final Map<String, Integer> byMobile;
        final Map<String, Integer> byWechatCode;
        final Map<String, String> smsCodes;
        final Map<String, Map<String, Object>> orders;
        final AtomicInteger ids;
        final AtomicBoolean inReview;
        final AtomicReference<String> fixedSmsCode;
        final AtomicReference<String> lastOrderNo;
        final Map<String, Integer> adReports;

        State(Map<String, Object> shared) {
            this.shared = shared;
            users = (Map<Integer, Map<String, Object>>) shared.computeIfAbsent("users", k -> new ConcurrentHashMap<>());
            tokens = (Map<String, Map<String, Object>>) shared.computeIfAbsent("tokens", k -> new ConcurrentHashMap<>());
            byMobile = (Map<String, Integer>) shared.computeIfAbsent("byMobile", k -> new ConcurrentHashMap<>());
            byWechatCode = (Map<String, Integer>) shared.computeIfAbsent("byWechatCode", k -> new ConcurrentHashMap<>());
            smsCodes = (Map<String, String>) shared.computeIfAbsent("smsCodes", k -> new ConcurrentHashMap<>());
            orders = (Map<String, Map<String, Object>>) shared.computeIfAbsent("orders", k -> new ConcurrentHashMap<>());
            ids = (AtomicInteger) shared.computeIfAbsent("ids", k -> new AtomicInteger(1000));
            inReview = (AtomicBoolean) shared.computeIfAbsent("inReview", k -> new AtomicBoolean(Boolean.getBoolean("backend.inReview")));
            fixedSmsCode = (AtomicReference<String>) shared.computeIfAbsent("fixedSmsCode", k -> new AtomicReference<String>());
            lastOrderNo = (AtomicReference<String>) shared.computeIfAbsent("lastOrderNo", k -> new AtomicReference<String>());
            adReports = (Map<String, Integer>) shared.computeIfAbsent("adReports", k -> new ConcurrentHashMap<>());
        }

        Map<String, Object> newUser(boolean guest, int loginType, String nickname, String mobile) {
            int id = ids.incrementAndGet();
            Map<String, Object> user = new ConcurrentHashMap<>();
            user.put("id", id);
            user.put("nickname", nickname.isEmpty() ? "游客" + id : nickname);
            user.put("head_img_url", "");
            user.put("mobile", mobile);
            user.put("expire_time", "");
            user.put("is_vip", false);
            user.put("is_give", 0);
            user.put("isGuest", guest);
            user.put("usable_count", 0);
            user.put("score_count", 0);
            user.put("is_bind_wechat", loginType == 2);
            user.put("login_type", loginType);
            user.put("is_tc", 0);
            users.put(id, user);
            return user;
        }

        String newToken(Map<String, Object> user) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user);
            return token;
        }

        void remove(Map<String, Object> user) {
            Object id = user.get("id");
            users.remove(id);
            tokens.values().removeIf(u -> u == user);
            byMobile.values().removeIf(id::equals);
            byWechatCode.values().removeIf(id::equals);
        }
    }
}
