// Stand-in for the app's backend (its HTTP JSON API, the XML ad server, the agreement and share pages, the
// Aliyun OSS bucket and the Aliyun VOD upload service it hands out), which can't be had. A small server on
// OkHttp's MockWebServer used as a plain HTTP engine (a Dispatcher answers each request; unlike the JDK's
// server it keeps response header names as written, which the OSS SDK reads case-sensitively): every
// answer is computed from the state it keeps in memory (Store),
// seeded at start from stubs/server/seed.json, and the media it names are generated (Files) or the tiny
// clip in stubs/server/media/.
//
// Alone:     BackendServer.main [port [host]]   (port 8080, host 127.0.0.1 by default)
// In-process: BackendServer.shared() starts one server per JVM on a free 127.0.0.1 port, sets the system
//            property ips.api.base to its base URL and returns a Handle on it (the JMX bean
//            backend:type=BackendServer, so that every class loader of the JVM reaches the same server).
package backend;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer implements BackendServerMBean {
    /** The server's log: requests that change state, and the SMS codes it "sends". */
    static final Logger LOG = Logger.getLogger("ips.backend");
    /** The HTTP engine's own log of every request, held here so that its level stays set. */
    private static final Logger ENGINE_LOG = Logger.getLogger(MockWebServer.class.getName());
    /** The system property the app reads its base URL from (ApiHost.COMMON_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "ips.api.base";
    private static final String BEAN_NAME = "backend:type=BackendServer";

    private final MockWebServer http = new MockWebServer();
    private final String host;
    private final Path seed;
    private volatile Store store;
    private volatile AppApi api;
    private volatile Uploads uploads;
    private volatile Files files;
    private final Map<String, String> lastRequests = new ConcurrentHashMap<>();

    private BackendServer(String host, Path seed) throws IOException {
        ENGINE_LOG.setLevel(Level.WARNING);
        this.host = host;
        this.seed = seed;
        reload();
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** Starts a server with its own state, seeded from [seed] (null: the default seed file). */
    public static BackendServer start(String host, int port, Path seed) throws IOException {
        Path seedFile = seed != null ? seed : Paths.get(System.getProperty("ips.server.seed", "stubs/server/seed.json"));
        BackendServer server = new BackendServer(host, seedFile);
        server.http.start(InetAddress.getByName(host), port);
        LOG.info("backend stand-in at " + server.getBaseUrl());
        return server;
    }

    /** A new state from the seed (its times count from now); uploads, codes and tokens are gone with the old one. */
    private synchronized void reload() throws IOException {
        Store fresh = Store.load(seed);
        files = new Files(fresh);
        uploads = new Uploads(fresh);
        api = new AppApi(fresh, uploads, files);
        store = fresh;
    }

    @Override
    public void reset() {
        try {
            reload();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        LOG.info("backend stand-in reset to its seed");
    }

    public void stop() throws IOException {
        http.shutdown();
    }

    @Override
    public String getBaseUrl() {
        return "http://" + host + ":" + http.getPort() + "/";
    }

    @Override
    public String sentCode(String mobile) {
        synchronized (store) {
            Store.Code code = store.codes.get(mobile);
            return code == null ? null : code.code;
        }
    }

    @Override
    public void setPoints(String mobile, int points) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            if (user == null) throw new IllegalArgumentException("no user with mobile " + mobile);
            user.points = points;
        }
    }

    @Override
    public int points(String mobile) {
        synchronized (store) {
            Store.User user = store.userByMobile(mobile);
            if (user == null) throw new IllegalArgumentException("no user with mobile " + mobile);
            return user.points;
        }
    }

    @Override
    public String lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** Sets the start-up config's entry [key] (e.g. blackAndWhiteMode, upgrade) to the JSON value [json]. */
    @Override
    public void setConfig(String key, String json) {
        synchronized (store) {
            store.config().add(key, com.google.gson.JsonParser.parseString(json));
        }
    }

    /** The JVM's one server: started on a free 127.0.0.1 port on first use; ips.api.base points at it. */
    public static Handle shared() {
        MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
        try {
            ObjectName name = new ObjectName(BEAN_NAME);
            synchronized (beans) {
                if (!beans.isRegistered(name)) {
                    beans.registerMBean(start("127.0.0.1", 0, null), name);
                }
            }
            Handle handle = new Handle(beans, name);
            System.setProperty(BASE_URL_PROPERTY, handle.baseUrl());
            return handle;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The shared server as seen from any class loader: its management calls, through JMX. */
    public static final class Handle {
        private final MBeanServer beans;
        private final ObjectName name;

        Handle(MBeanServer beans, ObjectName name) {
            this.beans = beans;
            this.name = name;
        }

        public String baseUrl() {
            try {
                return (String) beans.getAttribute(name, "BaseUrl");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** The last code the server "sent" by SMS to [mobile] (as its log prints it), or null. */
        public String sentCode(String mobile) {
            return (String) invoke("sentCode", new Object[]{mobile}, String.class.getName());
        }

        public void setPoints(String mobile, int points) {
            invoke("setPoints", new Object[]{mobile, points}, String.class.getName(), "int");
        }

        public int points(String mobile) {
            return (Integer) invoke("points", new Object[]{mobile}, String.class.getName());
        }

        /** Sets the start-up config's entry [key] to the JSON value [json] (loadConfig answers from it). */
        public void setConfig(String key, String json) {
            invoke("setConfig", new Object[]{key, json}, String.class.getName(), String.class.getName());
        }

        /**
         * Puts the server's state back to the seed's (the last requests stay on record), for a test that
         * counts what the seed holds.
         */
        public void reset() {
            invoke("reset", new Object[0]);
        }

        /** The last request on [path] (e.g. "/client/ip/app/user/userInfo"): method, headers, body. */
        public String lastRequest(String path) {
            return (String) invoke("lastRequest", new Object[]{path}, String.class.getName());
        }

        private Object invoke(String operation, Object[] args, String... signature) {
            try {
                return beans.invoke(name, operation, args, signature);
            } catch (Exception e) {
                throw new IllegalStateException(operation + " failed", e);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        BackendServer server = start(host, port, null);
        ManagementFactory.getPlatformMBeanServer().registerMBean(server, new ObjectName(BEAN_NAME));
        System.out.println("Backend stand-in serving at " + server.getBaseUrl()
                + " (start the app with -D" + BASE_URL_PROPERTY + "=" + server.getBaseUrl() + ")");
        new CountDownLatch(1).await();
    }

    /** One request: what it asked, and the answer handed back. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        /** The server's base URL as the client addressed it (host, port and an optional /commonApi/). */
        final String base;

        Request(String method, String path, Map<String, String> query, byte[] body, String base) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.base = base;
        }

        String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply text(int status, String contentType, String body) {
            return new Reply(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private MockResponse handle(RecordedRequest recorded) {
        Reply reply;
        try {
            // The engine keeps every request for takeRequest(); this server doesn't read them back.
            while (http.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                // drop
            }
            reply = answer(recorded);
        } catch (RuntimeException | InterruptedException e) {
            LOG.warning("failed: " + recorded.getRequestLine() + ": " + e);
            reply = Reply.text(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        MockResponse response = new MockResponse().setResponseCode(reply.status);
        boolean head = "HEAD".equals(recorded.getMethod());
        response.setBody(new Buffer().write(head ? new byte[0] : reply.body));
        if (head) response.setHeader("Content-Length", reply.body.length); // a GET's length, as HEAD answers it
        if (reply.contentType != null) response.setHeader("Content-Type", reply.contentType);
        reply.headers.forEach(response::setHeader);
        return response;
    }

    private Reply answer(RecordedRequest recorded) {
        String target = recorded.getPath();
        int q = target.indexOf('?');
        String path = URLDecoder.decode((q < 0 ? target : target.substring(0, q)).replace("+", "%2B"), StandardCharsets.UTF_8);
        String prefix = "/";
        // The app's own address names the API under /commonApi/; the same paths answer without it.
        if (path.startsWith("/commonApi/")) {
            prefix = "/commonApi/";
            path = path.substring("/commonApi".length());
        }
        String hostHeader = recorded.getHeader("Host");
        if (hostHeader == null) hostHeader = host + ":" + http.getPort();
        Request request = new Request(recorded.getMethod(), path, query(q < 0 ? null : target.substring(q + 1)),
                recorded.getBody().readByteArray(), "http://" + hostHeader + prefix);
        for (String name : recorded.getHeaders().names()) request.headers.put(name, recorded.getHeader(name));
        record(request);
        String auth = request.header("Authorization");
        if (path.startsWith(AppApi.PREFIX)) {
            return api.handle(request);
        }
        if ((auth != null && auth.startsWith("OSS ")) || path.startsWith("/" + Uploads.BUCKET + "/")) {
            return uploads.oss(request);
        }
        if (path.startsWith("/vod/")) {
            return uploads.vod(request);
        }
        return files.get(request);
    }

    private void record(Request request) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("method", request.method);
        entry.put("path", request.path);
        entry.put("headers", request.headers);
        entry.put("body", request.body.length < 65536 ? request.bodyText() : "");
        lastRequests.put(request.path, Json.GSON.toJson(entry));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
