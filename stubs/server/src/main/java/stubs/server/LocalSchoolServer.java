// Stand-in for the school's backend (routing, sign-in pages, tokens and the app's API), for tests and local runs.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS server on 127.0.0.1 that answers from a {@link SchoolState} seeded from stubs/server/data.json.
 * Routes are declared in {@link Routes}, one line each.
 */
public final class LocalSchoolServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpsServer server;
    private final SchoolState state;
    private final List<Route> routes = new ArrayList<>();

    private LocalSchoolServer(HttpsServer server, SchoolState state) {
        this.server = server;
        this.state = state;
    }

    /** Starts the server on the given port, or on a free one when port is 0. */
    public static LocalSchoolServer start(int port) {
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            String host = "localhost:" + https.getAddress().getPort();
            LocalSchoolServer s = new LocalSchoolServer(https, SchoolState.load(dataFile(), host));
            Routes.register(s);
            https.createContext("/", s::handle);
            https.start();
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "localhost:PORT": what the routing answer hands out as every host. */
    public String host() {
        return "localhost:" + port();
    }

    public SchoolState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        LocalSchoolServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub school server on https://" + s.host());
        Thread.currentThread().join();
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("stubs.server.data", "stubs/server/data.json"));
    }

    private static SSLContext sslContext() throws Exception {
        String file = System.getProperty("test.tls.keystore", "target/tls/server.p12");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.needsUser = needsUser;
            this.handler = handler;
            this.names = new ArrayList<>();
            path = trimSlashes(path);
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    /** A route open to anyone (routing, public data, sign-in pages, token). */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A route that needs a valid bearer token; {@link Req#user} is the signed-in user. */
    void api(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (Resp.Failure f) {
            resp = f.resp;
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.status(500, e.toString());
        }
        send(ex, resp);
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = trimSlashes(ex.getRequestURI().getRawPath());
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equalsIgnoreCase(method)) continue;
            Req r = new Req(ex, state);
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), decode(m.group(i + 1)));
            }
            if (route.needsUser) {
                r.user = state.userForAccessToken(r.bearer());
                // A missing or unknown bearer token gets a 401 with only a JSON message, while
                // HTTP expects a 401 response to carry a WWW-Authenticate header, and this answer
                // does not add one.
                if (r.user == null) return Resp.status(401, "{\"Message\":\"Unauthorized\"}");
            }
            Resp resp = Resp.of(route.handler.handle(r));
            if (r.user != null && state.pendingLegalTerms(r.user)) resp.header("UCode", "11");
            return resp;
        }
        // A path that some route matches under another method gets a 405, and any other path gets
        // a 404; HTTP expects a 405 response to list the allowed methods in an Allow header, and
        // this answer has none.
        return Resp.status(pathFound ? 405 : 404, "{\"Message\":\"No route for " + method + " " + path + "\"}");
    }

    private static void send(HttpExchange ex, Resp resp) throws IOException {
        for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
        byte[] body = resp.body == null ? new byte[0] : resp.body;
        boolean empty = body.length == 0 || "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(resp.status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    static String trimSlashes(String p) {
        return p.replaceAll("^/+|/+$", "");
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- request / response

    /** One request: path parameters, query, body, and the signed-in user if the route needs one. */
    static final class Req {
        final HttpExchange ex;
        final SchoolState state;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final String body;
        JsonObject user;

        Req(HttpExchange ex, SchoolState state) throws IOException {
            this.ex = ex;
            this.state = state;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                this.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String path(String name) {
            return params.get(name);
        }

        /** First query parameter present among the given names (case-insensitive). */
        String q(String... names) {
            for (String n : names) {
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
                }
            }
            return null;
        }

        int qi(int def, String... names) {
            String v = q(names);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The body as JSON (null if empty). */
        JsonElement json() {
            return body.isBlank() ? null : JsonParser.parseString(body);
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The body as form fields, or query parameters when the body is empty. */
        Map<String, String> form() {
            Map<String, String> f = parseForm(body);
            for (Map.Entry<String, String> e : query.entrySet()) f.putIfAbsent(e.getKey(), e.getValue());
            return f;
        }

        String bearer() {
            String a = ex.getRequestHeaders().getFirst("Authorization");
            if (a == null) return null;
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a.trim();
        }

        static Map<String, String> parseForm(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty() || raw.trim().startsWith("{") || raw.trim().startsWith("[")) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    static final class Resp {
        int status = 200;
        String contentType;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp of(Object o) {
            if (o instanceof Resp) return (Resp) o;
            Resp r = new Resp();
            if (o == null) {
                r.status = 204;
                return r;
            }
            r.contentType = "application/json; charset=utf-8";
            r.body = (o instanceof JsonElement ? GSON.toJson((JsonElement) o) : GSON.toJson(o))
                    .getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp status(int status, String json) {
            Resp r = new Resp();
            r.status = status;
            r.contentType = "application/json; charset=utf-8";
            r.body = json == null ? null : json.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp html(int status, String html) {
            Resp r = new Resp();
            r.status = status;
            r.contentType = "text/html; charset=utf-8";
            r.body = html.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp text(String text) {
            Resp r = new Resp();
            r.contentType = "text/plain; charset=utf-8";
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp bytes(String contentType, byte[] body) {
            Resp r = new Resp();
            r.contentType = contentType;
            r.body = body;
            return r;
        }

        static Resp redirect(String location) {
            Resp r = new Resp();
            r.status = 302;
            r.headers.put("Location", location);
            return r;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** Thrown by handlers to answer with an error status. */
        static final class Failure extends RuntimeException {
            final Resp resp;

            Failure(int status, String message) {
                super(message, null, false, false);
                this.resp = status(status, "{\"Message\":" + GSON.toJson(message) + "}");
            }
        }

        static Failure fail(int status, String message) {
            return new Failure(status, message);
        }
    }
}
