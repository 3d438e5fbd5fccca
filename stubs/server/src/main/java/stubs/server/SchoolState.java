// Stand-in for the school's backend: the in-memory state behind every answer, seeded from stubs/server/data.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Schools, users (with their own "my space" modules) and children (with their modules), plus the sign-in codes
 * and tokens handed out. Module items are JSON objects whose keys are the app's Gson field names.
 */
public final class SchoolState {

    private final JsonObject data;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Set<String> paidAtGateway = ConcurrentHashMap.newKeySet();
    private String host;

    private SchoolState(JsonObject data) {
        this.data = data;
    }

    /** Reads the seed; "{host}" in it (file links) becomes this server's host, "{today}" the month and day it starts on. */
    static SchoolState load(Path file, String host) throws IOException {
        String text = seed(file, host);
        SchoolState s = new SchoolState(JsonParser.parseString(text).getAsJsonObject());
        s.host = host;
        // Further seeds beside it (data-*.json: more schools, countries and users) add to its lists.
        try (java.util.stream.Stream<Path> files = Files.list(file.toAbsolutePath().getParent())) {
            for (Path extra : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("data-.*\\.json")).sorted()::iterator) {
                JsonObject add = JsonParser.parseString(seed(extra, host)).getAsJsonObject();
                for (String list : new String[] {"schools", "users", "children"}) {
                    if (add.has(list)) s.data.getAsJsonArray(list).addAll(add.getAsJsonArray(list));
                }
            }
        }
        return s;
    }

    private static String seed(Path file, String host) throws IOException {
        String today = java.time.LocalDate.now().toString().substring(5);
        return Files.readString(file, StandardCharsets.UTF_8).replace("{host}", host).replace("{today}", today);
    }

    String host() {
        return host;
    }

    /** The whole state, for tests that want to read or change it. */
    public synchronized JsonObject data() {
        return data;
    }

    // ---------------------------------------------------------------- schools

    synchronized JsonObject schoolByCode(String code) {
        return findIn(data.getAsJsonArray("schools"), "Codigo", code);
    }

    synchronized JsonObject schoolByUrn(String urn) {
        return findIn(data.getAsJsonArray("schools"), "Urn", urn);
    }

    /** By tenant id, code or URN: the app sends whichever it has stored. */
    synchronized JsonObject school(String key) {
        for (String f : new String[] {"TenantId", "Codigo", "Urn"}) {
            JsonObject s = findIn(data.getAsJsonArray("schools"), f, key);
            if (s != null) return s;
        }
        return null;
    }

    synchronized JsonObject schoolOf(JsonObject user) {
        return school(str(user, "School"));
    }

    // ---------------------------------------------------------------- users and sign-in

    synchronized JsonObject userByLogin(String login) {
        return findIn(data.getAsJsonArray("users"), "Login", login);
    }

    synchronized JsonObject userById(String personaId) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (personaId.equals(str(e.getAsJsonObject().getAsJsonObject("Usuario"), "PersonaId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user whose credentials match at that school (tenant id, code or URN), or null. */
    synchronized JsonObject checkCredentials(String login, String password, String schoolKey) {
        JsonObject u = userByLogin(login);
        if (u == null || !str(u, "Password").equals(password)) return null;
        JsonObject school = school(schoolKey == null ? "" : schoolKey);
        if (school != null && !str(school, "TenantId").equals(str(u, "School"))) return null;
        return u;
    }

    /** A one-time authorization code for that user. */
    String issueCode(JsonObject user) {
        String code = "c-" + UUID.randomUUID();
        codes.put(code, str(user, "Login"));
        return code;
    }

    /** Exchanges a code once; null if unknown or used. */
    JsonObject exchangeCode(String code) {
        String login = code == null ? null : codes.remove(code);
        return login == null ? null : issueTokens(login);
    }

    /** A new access token for a known refresh token (which stays good); null otherwise. */
    JsonObject refresh(String refreshToken) {
        String login = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (login == null) return null;
        JsonObject t = issueTokens(login);
        refreshTokens.remove(t.get("refresh_token").getAsString());
        t.addProperty("refresh_token", refreshToken);
        return t;
    }

    /** A token straight for a user, as the Google/Microsoft sign-in answers. */
    String issueAccessToken(JsonObject user) {
        return issueTokens(str(user, "Login")).get("access_token").getAsString();
    }

    private JsonObject issueTokens(String login) {
        String access = "a-" + UUID.randomUUID();
        String refresh = "r-" + UUID.randomUUID();
        accessTokens.put(access, login);
        refreshTokens.put(refresh, login);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", 3600);
        return t;
    }

    synchronized JsonObject userForAccessToken(String token) {
        String login = token == null ? null : accessTokens.get(token);
        return login == null ? null : userByLogin(login);
    }

    /** Every access token handed out so far stops working (as when they expire); refresh tokens stay good. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    /** Signs the user out everywhere: access and refresh tokens of that user are dropped. */
    void signOut(JsonObject user) {
        String login = str(user, "Login");
        accessTokens.values().removeIf(login::equals);
        refreshTokens.values().removeIf(login::equals);
    }

    synchronized boolean pendingLegalTerms(JsonObject user) {
        return user.has("CondicionesPendientes") && user.get("CondicionesPendientes").getAsBoolean();
    }

    // ---------------------------------------------------------------- children and modules

    /** The children of a user (the Hijos.Usuario objects with their modules). */
    synchronized JsonArray childrenOf(JsonObject user) {
        JsonArray out = new JsonArray();
        JsonArray ids = user.getAsJsonArray("Hijos");
        if (ids == null) return out;
        for (JsonElement id : ids) {
            JsonObject c = findIn(data.getAsJsonArray("children"), "PersonaId", id.getAsString());
            if (c != null) out.add(c);
        }
        return out;
    }

    /** The child with that id if it is the user's own; otherwise the request fails with 403. */
    synchronized JsonObject childOf(JsonObject user, String childId) {
        for (JsonElement c : childrenOf(user)) {
            if (str(c.getAsJsonObject(), "PersonaId").equalsIgnoreCase(childId)) return c.getAsJsonObject();
        }
        throw LocalSchoolServer.Resp.fail(403, "Not a child of this user: " + childId);
    }

    /** The list of a module for a holder (a child or a user), created empty when missing. */
    synchronized JsonArray items(JsonObject holder, String module) {
        JsonObject modules = holder.getAsJsonObject("modules");
        if (modules == null) {
            modules = new JsonObject();
            holder.add("modules", modules);
        }
        if (!modules.has(module)) modules.add(module, new JsonArray());
        return modules.getAsJsonArray(module);
    }

    /** One item of a module by its id field; 404 when absent. */
    synchronized JsonObject item(JsonObject holder, String module, String idField, String id) {
        JsonObject o = findIn(items(holder, module), idField, id);
        if (o == null) throw LocalSchoolServer.Resp.fail(404, module + " " + id + " not found");
        return o;
    }

    /** Unread items of a module for a holder. */
    synchronized int unread(JsonObject holder, String module, String readField) {
        int n = 0;
        for (JsonElement e : items(holder, module)) {
            JsonElement r = e.getAsJsonObject().get(readField);
            if (r == null || r.isJsonNull() || !isTrue(r)) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- payment gateway

    /** Only a test calls this: the gateway then reports the bill (or fee) with that id as paid. */
    public void setPaidAtGateway(String id) {
        paidAtGateway.add(id);
    }

    boolean paidAtGateway(String id) {
        return paidAtGateway.contains(id);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject findIn(JsonArray array, String field, String value) {
        if (array == null || value == null) return null;
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static boolean isTrue(JsonElement v) {
        if (v == null || v.isJsonNull()) return false;
        if (v.getAsJsonPrimitive().isBoolean()) return v.getAsBoolean();
        String s = v.getAsString();
        return s.equals("1") || s.equalsIgnoreCase("true");
    }

    static Set<String> set(String... s) {
        return new HashSet<>(java.util.Arrays.asList(s));
    }
}
