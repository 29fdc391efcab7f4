// Stand-in for the app's backend: the "orders" host that the saved environment's zyBaseUrl names
// (goops/, goventory/, common/, SubwayService/subventory/ ...), which can't be had here. A plain
// HTTP server on 127.0.0.1 (a free port) built on the JDK's own server. It knows the tenants and
// stores (with their access codes) of its data file, stubs/backend/stores.json; sign-in is a plain
// stand-in that accepts a matching store and access code with a new token. It keeps per store what
// the app posts and serves it back on the matching query; what nothing posted comes back empty.
// Licences are always refused: every module unlicensed, never a prep-only licence.
// Routes are grouped one method a group (see the constructor); add a group for new routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP calls in-process from one JDK HttpServer on a loopback port. Each request
 * goes to the first route whose method and case-insensitive path pattern match; if none matches,
 * the reply is a 404 in the failure envelope. All routes are registered in the constructor before
 * the server starts. After that, the route table, request log and per-store state are touched only
 * under the instance lock, so handlers run one at a time even on the cached daemon pool. Each
 * request is logged with its reply. Tests call mark and then await to wait for a call the app
 * makes.
 */
public final class LocalBackend {

    /** The data file: tenants, and stores with their access codes and configuration. */
    public static final String DATA_FILE = "stubs/backend/stores.json";

    private static LocalBackend instance;

    /** The one server of this process, started on first use. */
    public static synchronized LocalBackend get() {
        if (instance == null) {
            try {
                instance = new LocalBackend(new File(DATA_FILE));
            } catch (IOException e) {
                throw new IllegalStateException("local backend did not start", e);
            }
        }
        return instance;
    }

    /** One request as it came in. */
    public static final class Request {
        public final String method, path, query, body;
        /** The body as sent (files are put as bytes). */
        public final byte[] bytes;
        public final Map<String, String> headers = new HashMap<>();
        /** The answer's status and body. */
        public int status;
        public String reply;

        Request(String method, String path, String query, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.US));
        }

        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        public String param(String name) {
            if (query == null) return null;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
            return null;
        }
    }

    static final class Reply {
        final int status;
        final String body;
        /** A file's bytes and type, served instead of a JSON body. */
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        Reply(int status, byte[] bytes, String type) {
            this(status, "");
            this.bytes = bytes;
            this.type = type;
        }

        Reply header(String name, Object value) {
            headers.put(name, String.valueOf(value));
            return this;
        }
    }

    interface Handler {
        Reply handle(Request request, Matcher path);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    /** A row the app posted, stamped with the store's version at that moment. */
    static final class Row {
        final long version;
        final JsonObject value;

        Row(long version, JsonObject value) {
            this.version = version;
            this.value = value;
        }
    }

    /** What the server holds for one store. */
    static final class StoreData {
        long version;
        final Map<String, Map<String, Row>> tables = new TreeMap<>();
        final Map<String, JsonObject> settings = new HashMap<>();
        final Map<String, String> settingsDates = new HashMap<>();
        final JsonObject flags = new JsonObject();
        JsonArray preppingSettings = new JsonArray();
        long preppingVersion;
        final JsonArray missingConfigReports = new JsonArray();
        final Map<String, JsonObject> orders = new LinkedHashMap<>();
        final Map<String, Map<String, Row>> checklist = new TreeMap<>();

        /** A new version, later than every earlier one and at least the epoch second (the app's etags are epoch seconds). */
        long stamp() {
            // Taking the larger of the next number and the clock second keeps versions strictly
            // increasing and on the same scale as etags made from the clock. For example, version
            // 7 at clock second 9 gives 9, and a second call in that same second gives 10.
            version = Math.max(version + 1, System.currentTimeMillis() / 1000);
            return version;
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final List<Request> log = new ArrayList<>();
    private final JsonArray tenants;
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, StoreData> data = new HashMap<>();
    private final long configurationVersion = System.currentTimeMillis() / 1000;

    private LocalBackend(File dataFile) throws IOException {
        JsonObject file = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        tenants = file.getAsJsonArray("tenants");
        for (JsonElement store : file.getAsJsonArray("stores")) {
            stores.put(store.getAsJsonObject().get("key").getAsString(), store.getAsJsonObject());
        }
        signInRoutes();
        licenceRoutes();
        configurationRoutes();
        syncRoutes();
        seedSyncRows();
        storeSettingsRoutes();
        preppingRoutes();
        orderRoutes();
        checklistRoutes();
        WeatherRoutes.add(this);
        SalesReportRoutes.add(this);
        SupportRoutes.add(this);
        accountRoutes(file);
        ModuleRoutes.add(this);
        // Port 0 lets the system pick a free port, so url reads the real port from the server
        // address rather than assuming one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
    }

    /** The base URL to save as the environment's zyBaseUrl: the bare origin, as leading-slash paths resolve at the host root. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path, Pattern.CASE_INSENSITIVE), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), exchange.getRequestBody().readAllBytes());
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(Locale.US), values.get(0)));
        Reply reply = null;
        // Matching, handling and logging happen under the lock, which serialises every handler.
        // Writing the response happens after the lock is released, so a slow client does not hold
        // up other requests.
        synchronized (this) {
            for (Route route : routes) {
                Matcher m = route.path.matcher(request.path);
                if (route.method.equals(request.method) && m.matches()) {
                    reply = route.handler.handle(request, m);
                    break;
                }
            }
            if (reply == null) reply = failure(404, "No such endpoint: " + request.method + " " + request.path);
            request.status = reply.status;
            request.reply = reply.body;
            log.add(request);
            notifyAll();
        }
        reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        byte[] body = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        // A length of -1 tells the JDK server that no body follows. Content-Type is only set when
        // bytes are actually written.
        if (reply.status == 304 || body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The number of requests so far: a mark for await. */
    public synchronized int mark() {
        return log.size();
    }

    /**
     * Waits for the first request after the mark (see mark) with this method and a path that
     * matches (a regular expression, any case), and returns it; idle runs between looks (tests pump
     * the main looper there). Null when the time runs out.
     */
    public Request await(String method, String path, int mark, long millis, Runnable idle) throws InterruptedException {
        Pattern pattern = Pattern.compile(path, Pattern.CASE_INSENSITIVE);
        long end = System.currentTimeMillis() + millis;
        while (true) {
            synchronized (this) {
                // Math.min keeps subList from throwing when a mark larger than the log is passed.
                // Only requests logged at or after the mark are examined.
                for (Request r : log.subList(Math.min(mark, log.size()), log.size())) {
                    if (r.method.equals(method) && pattern.matcher(r.path).matches()) return r;
                }
                if (System.currentTimeMillis() > end) return null;
                // wait releases the lock so serve can log a request and call notifyAll. The idle
                // callback runs after the lock is released, so it can make requests to this server
                // itself without blocking.
                wait(20);
            }
            if (idle != null) idle.run();
        }
    }

    /** The rows of one table that the store holds, as the app posted them. */
    public synchronized List<JsonObject> rows(String storeKey, String table) {
        List<JsonObject> rows = new ArrayList<>();
        storeData(storeKey).tables.getOrDefault(table, new HashMap<>()).values().forEach(row -> rows.add(row.value));
        return rows;
    }

    /** The store a request is for: the body's storeKey, else the storeKey header the app sends with every call. */
    static String storeKey(Request r) {
        String key = text(r.json(), "storeKey");
        return key != null && !key.isEmpty() ? key : r.header("storeKey");
    }

    private StoreData storeData(String storeKey) {
        return data.computeIfAbsent(String.valueOf(storeKey), k -> new StoreData());
    }

    // ---- answers ----

    static Reply json(int status, JsonElement body) {
        return new Reply(status, body.toString());
    }

    /** The goops/common envelope: {"status":"success","results":...}. */
    static Reply success(JsonElement results) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("results", results);
        return json(200, o);
    }

    /** The goventory/gotemp/checklist envelope: {"status":"success","result":...}. */
    static Reply result(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return json(200, o);
    }

    /** The error shape the app reads: {"status":"failure","results":{"errors":[{"code","message"}]}}. */
    static Reply failure(int status, String message) {
        return failure(status, status, message);
    }

    static Reply failure(int status, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(code));
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject results = new JsonObject();
        results.add("errors", errors);
        JsonObject o = new JsonObject();
        o.addProperty("status", "failure");
        o.add("results", results);
        return json(status, o);
    }

    /** The SubwayService/subventory envelope: numbered status (0 = done) and its message. */
    static JsonObject subventory(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusMessage", message);
        return o;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    // ---- sign-in, store list, tenants ----

    private void signInRoutes() {
        route("POST", "/goops/signin", (r, m) -> {
            JsonObject body = r.json();
            if (text(body, "username") != null && !text(body, "username").isEmpty()) return accountSignIn(body, r.header("tenantId"));
            JsonObject store = stores.get(String.valueOf(text(body, "storeKey")));
            String code = text(body, "accessCode");
            if (store == null || !text(store, "tenantId").equalsIgnoreCase(String.valueOf(r.header("tenantId")))
                    || code == null || !code.equals(text(store, "accessCode"))) {
                return failure(200, 401, "Invalid location or access code");
            }
            String token = UUID.randomUUID().toString();
            tokens.put(token, text(store, "key"));
            JsonObject results = storeList(text(store, "key"));
            results.addProperty("statusCode", 1);
            results.addProperty("token", token);
            results.addProperty("masterAccessCode", 0);
            return success(results);
        });
        route("GET", "/SubwayService/subventory/ListOfStoresOwned", (r, m) -> {
            JsonObject account = accountTokens.get(String.valueOf(r.header("BasicAuthentication")));
            if (account != null) return json(200, accountList(account, 0));
            String key = tokens.get(String.valueOf(r.header("BasicAuthentication")));
            if (key == null) return failure(401, "Unknown or expired token");
            JsonObject list = storeList(key);
            list.addProperty("status", 0);
            return json(200, list);
        });
        route("GET", "/goventory/tenants", (r, m) -> {
            JsonObject result = new JsonObject();
            result.add("tenants", tenants);
            return result(result);
        });
    }

    /** {"stores":[the store as the app reads it],"accessRights":{...}} for a signed-in store. */
    private JsonObject storeList(String key) {
        JsonObject record = stores.get(key);
        JsonObject store = new JsonObject();
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (!List.of("accessCode", "configuration", "permissions", "posConfiguration", "sync").contains(e.getKey())) {
                store.add(e.getKey(), e.getValue());
            }
        }
        if (!store.has("keyStripped")) store.addProperty("keyStripped", key);
        storeData(key).flags.entrySet().forEach(e -> store.add(e.getKey(), e.getValue()));
        store.addProperty("qualityNetLicensed", false);
        store.addProperty("subtempEnabled", false);
        store.add("licensingInfo", refusedLicence());
        JsonArray list = new JsonArray();
        list.add(store);
        JsonObject rights = new JsonObject();
        rights.addProperty("loginType", "accessCode");
        rights.add("permissions", record.has("permissions") ? record.get("permissions") : new JsonObject());
        JsonObject o = new JsonObject();
        o.add("stores", list);
        o.add("accessRights", rights);
        return o;
    }

    // ---- licences: always refused ----

    static JsonObject refusedLicence() {
        JsonObject info = new JsonObject();
        for (String module : new String[]{"prepping", "labeling", "timers", "customLabels", "checklist", "media", "mediaLibrary"}) {
            JsonObject m = new JsonObject();
            m.addProperty("enabled", false);
            m.addProperty("comingSoon", false);
            info.add(module, m);
        }
        info.addProperty("temp", false);
        info.addProperty("prepOnlyLicense", false);
        return info;
    }

    private void licenceRoutes() {
        route("GET", "/common/stores/([^/]+)/licenses", (r, m) -> {
            JsonObject results = new JsonObject();
            results.add("licensingInfo", refusedLicence());
            return success(results);
        });
    }

    // ---- brand configuration (appsettings) ----

    private void configurationRoutes() {
        route("GET", "/goventory/stores/([^/]*)/appsettings", (r, m) -> {
            // Each store's configuration, and the store-less path's, is its own resource with its own ETag.
            String etag = configurationVersion + "-" + m.group(1);
            if (etag.equals(r.header("lastEpoch"))) return new Reply(304, "").header("Etag", etag);
            // Before a store is chosen (at sign-in) the path has none: the signed-in store's is meant.
            JsonObject store = stores.get(m.group(1).isEmpty() ? tokens.get(String.valueOf(r.header("BasicAuthentication"))) : m.group(1));
            JsonObject brand = store != null && store.has("configuration") ? store.getAsJsonObject("configuration").deepCopy() : new JsonObject();
            // Every module section is served unlicensed.
            brand.entrySet().forEach(e -> {
                if (e.getValue().isJsonObject()) e.getValue().getAsJsonObject().addProperty("licensed", false);
            });
            JsonObject result = new JsonObject();
            result.addProperty("brand", brand.toString());
            return result(result).header("Etag", etag);
        });
    }

    // ---- data sync: what goops/sync posts comes back from the update queries ----

    /** The arrays each update query answers with; goops/updates answers every other posted array. */
    private static final String[] ROLE_TABLES = {"rolesArray", "modulesArray", "permissionsArray", "rolePermissionsArray"};
    private static final String[] BRAND_TABLES = {"brandTimerTemplateArray"};

    private void syncRoutes() {
        route("POST", "/goops/sync", (r, m) -> {
            JsonObject body = r.json();
            StoreData store = storeData(storeKey(r));
            long version = store.stamp();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                // Only top-level members whose name ends in Array and that hold an array are kept.
                // All of them are stamped with the single version taken for this post.
                if (e.getKey().endsWith("Array") && e.getValue().isJsonArray()) keep(store, version, e.getKey(), e.getValue().getAsJsonArray());
            }
            return success(new JsonPrimitive(String.valueOf(version)));
        });
        route("POST", "/goops/updates", (r, m) -> updates(r, null));
        route("POST", "/common/updates", (r, m) -> updates(r, ROLE_TABLES));
        route("POST", "/common/configuration/query", (r, m) -> updates(r, BRAND_TABLES));
    }

    /** Keeps the object rows of one table under their key (else id), stamped with version. */
    private static void keep(StoreData store, long version, String name, JsonArray rows) {
        Map<String, Row> table = store.tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        for (JsonElement row : rows) {
            if (!row.isJsonObject()) continue;
            JsonObject o = row.getAsJsonObject();
            // A row without key or id is keyed by its own JSON text, so posting an identical row
            // again replaces it rather than adding a copy.
            String key = text(o, "key") != null ? text(o, "key") : text(o, "id") != null ? text(o, "id") : o.toString();
            table.put(key, new Row(version, o));
        }
    }

    /** Rows of the named tables (null: all but the role and brand ones) newer than the etag; 304 when none. */
    private Reply updates(Request r, String[] names) {
        String key = storeKey(r);
        StoreData store = storeData(key);
        long since;
        try {
            // When the etag header is missing, String.valueOf gives "null", which fails to parse.
            // The result is since = 0, so every kept row is returned.
            since = Long.parseLong(String.valueOf(r.header("etag")).trim());
        } catch (NumberFormatException e) {
            since = 0;
        }
        List<String> wanted = names != null ? List.of(names) : null;
        JsonObject results = new JsonObject();
        for (Map.Entry<String, Map<String, Row>> table : store.tables.entrySet()) {
            boolean special = List.of(ROLE_TABLES).contains(table.getKey()) || List.of(BRAND_TABLES).contains(table.getKey());
            // When names are given, only those tables are answered. When names is null, every
            // table except the role and brand ones is answered.
            if (wanted != null ? !wanted.contains(table.getKey()) : special) continue;
            JsonArray rows = new JsonArray();
            for (Row row : table.getValue().values()) {
                if (row.version > since) rows.add(row.value);
            }
            if (rows.size() > 0) results.add(table.getKey(), rows);
        }
        // With no newer rows the reply is a 304 with no body. It still carries the store's current
        // version as ETag.
        if (results.size() == 0) return new Reply(304, "").header("ETag", store.version);
        results.addProperty("storeKey", key);
        return success(results).header("ETag", store.version);
    }

    /**
     * Rows the data file gives a store's sync tables ("sync"), held as if posted before the app
     * first asks: the store's custom timer template, which timers started by other apps use.
     */
    private void seedSyncRows() {
        stores.forEach((key, record) -> {
            if (!record.has("sync")) return;
            StoreData store = storeData(key);
            long version = store.stamp();
            for (Map.Entry<String, JsonElement> table : record.getAsJsonObject("sync").entrySet()) {
                keep(store, version, table.getKey(), table.getValue().getAsJsonArray());
            }
        });
    }

    // ---- store settings (SubwayService/subventory) and POS configuration ----

    private void storeSettingsRoutes() {
        route("GET", "/SubwayService/subventory/Store/([^/]+)/Settings", (r, m) -> {
            StoreData store = storeData(m.group(1));
            String type = String.valueOf(r.param("type"));
            JsonObject o = subventory(0, "OK");
            for (String kind : new String[]{"store", "account"}) {
                JsonObject settings = store.settings.get(kind);
                // The type parameter chooses which kinds to return: "both" returns both kinds,
                // otherwise only the matching one. A kind never posted is skipped, so a fresh
                // store returns just status 0.
                if (settings == null || !(type.equals("both") || type.equals(kind))) continue;
                String name = kind.equals("store") ? "StoreSettings" : "AccountSettings";
                o.add(kind + "Settings", settings);
                o.addProperty("lastModified" + name, store.settingsDates.get(kind));
                o.addProperty("lastModifiedDate" + name, store.settingsDates.get(kind));
            }
            return json(200, o);
        });
        route("POST", "/SubwayService/subventory/Store/([^/]+)/Settings", (r, m) -> {
            StoreData store = storeData(m.group(1));
            JsonObject body = r.json();
            JsonObject o = subventory(0, "OK");
            for (String kind : new String[]{"store", "account"}) {
                if (!body.has(kind + "Settings") || !body.get(kind + "Settings").isJsonObject()) continue;
                String name = kind.equals("store") ? "StoreSettings" : "AccountSettings";
                store.settings.put(kind, body.getAsJsonObject(kind + "Settings"));
                store.settingsDates.put(kind, now());
                o.addProperty("save" + name, "Success");
                o.addProperty("lastModified" + name, store.settingsDates.get(kind));
            }
            return json(200, o);
        });
        route("POST", "/SubwayService/subventory/Store/([^/]+)/Settings/Update", (r, m) -> {
            StoreData store = storeData(m.group(1));
            JsonObject body = r.json();
            for (String flag : new String[]{"allowEditAccountSettings", "allowEditStoreSettings"}) {
                if (body.has(flag)) store.flags.add(flag, body.get(flag));
            }
            return json(200, subventory(0, "OK"));
        });
        route("GET", "/SubwayService/subventory/Store/([^/]+)/POS/Configuration", (r, m) -> {
            JsonObject record = stores.get(m.group(1));
            if (record == null || !record.has("posConfiguration")) {
                return json(200, subventory(1, "No POS configuration for this location"));
            }
            JsonObject o = subventory(0, "OK");
            o.add("body", record.get("posConfiguration"));
            return json(200, o);
        });
        route("POST", "/SubwayService/subventory/ReportMissingConfig", (r, m) -> {
            JsonObject body = r.json();
            storeData(storeKey(r)).missingConfigReports.add(body);
            JsonObject o = subventory(0, "OK");
            o.addProperty("responseMessage", "Reported");
            return json(200, o);
        });
    }

    // ---- prepping settings ----

    private void preppingRoutes() {
        route("POST", "/goops/preppingsettings", (r, m) -> {
            JsonObject body = r.json();
            StoreData store = storeData(storeKey(r));
            store.preppingSettings = body.has("settings") && body.get("settings").isJsonArray() ? body.getAsJsonArray("settings") : new JsonArray();
            store.preppingVersion = store.stamp();
            return success(store.preppingSettings).header("Etag", store.preppingVersion);
        });
        route("GET", "/goops/preppingsettings/([^/]+)", (r, m) -> {
            StoreData store = storeData(m.group(1));
            return success(store.preppingSettings).header("Etag", store.preppingVersion);
        });
    }

    // ---- delivery orders (SubwayService/Store/{n}), checklists (checklist/) ----

    /** An order that a delivery provider sends the store: kept, then served by OrdersForPeriod. */
    public synchronized void putOrder(String storeKey, JsonObject order) {
        storeData(storeKey).orders.put(text(order, "orderId"), order);
    }

    private static long time(String value, String pattern, boolean utc) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (utc) format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return value == null ? -1 : format.parse(value).getTime();
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /** Only a token that sign-in gave for this store opens its orders. */
    private boolean signedIn(Request r, String storeKey) {
        return storeKey.equals(tokens.get(String.valueOf(r.header("Token"))));
    }

    private void orderRoutes() {
        route("GET", "/SubwayService/Store/([^/]+)/OrdersForPeriod", (r, m) -> {
            if (!signedIn(r, m.group(1))) return json(401, subventory(1, "Invalid token"));
            // Unparsable or missing dates become -1. A missing dateTo therefore matches nothing,
            // while a missing dateFrom matches everything up to dateTo.
            long from = time(r.param("dateFrom"), "MM/dd/yyyy HH:mm", false), to = time(r.param("dateTo"), "MM/dd/yyyy HH:mm", false);
            JsonArray orders = new JsonArray();
            for (JsonObject order : storeData(m.group(1)).orders.values()) {
                long received = time(text(order, "receivedTime"), "yyyy-MM-dd'T'HH:mm:ss'Z'", true);
                if (received >= from && received <= to) orders.add(order);
            }
            JsonObject o = new JsonObject();
            o.add("orders", orders);
            // An order's htmlPath is a document put under files/, the notification URL the app prefixes.
            JsonObject pos = new JsonObject();
            pos.addProperty("orderNotificationURL", url() + "files/");
            JsonArray config = new JsonArray();
            config.add(pos);
            o.add("posConfigValues", config);
            return json(200, o);
        });
        route("POST", "/SubwayService/Store/([^/]+)/UpdateProviderOrders/(\\d+)", (r, m) -> {
            if (!signedIn(r, m.group(1))) return json(401, subventory(1, "Invalid token"));
            JsonObject body = r.json();
            JsonArray data = new JsonArray();
            // orderIds is a comma-separated list, and each id gets its own result entry. If
            // orderIds is missing, it becomes the single id "null", which reports "No such order".
            for (String id : String.valueOf(text(body, "orderIds")).split(",")) {
                JsonObject order = storeData(m.group(1)).orders.get(id.trim());
                JsonObject result = subventory(order == null ? 1 : 0, order == null ? "No such order" : "OK");
                result.addProperty("orderId", id.trim());
                if (order != null) {
                    order.addProperty("status", Integer.parseInt(m.group(2)));
                    order.addProperty("employeeName", text(body, "name"));
                }
                data.add(result);
            }
            JsonObject o = subventory(0, "OK");
            o.add("data", data);
            return json(200, o);
        });
    }

    /** Checklist rows the app sends (checklist/update), kept per store by their locationId, served back by checklist/query. */
    private void checklistRoutes() {
        route("POST", "/checklist/update", (r, m) -> {
            JsonObject body = r.json();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (!row.isJsonObject()) continue;
                    JsonObject o = row.getAsJsonObject();
                    StoreData store = storeData(text(o, "locationId"));
                    // The store is picked per row by its locationId, so one post can feed several
                    // stores. Rows are keyed by key within the table named by the body member.
                    store.checklist.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>())
                            .put(String.valueOf(text(o, "key")), new Row(store.stamp(), o));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            return json(200, o).header("etag", System.currentTimeMillis() / 1000);
        });
        route("POST", "/checklist/query", (r, m) -> {
            JsonObject body = r.json();
            StoreData store = storeData(text(body, "identityKey"));
            long since;
            try {
                // epochDate is divided by 1000 to match the second-based stamp versions. For
                // example, 9000 becomes 9, so only rows stamped 10 or later come back.
                since = Long.parseLong(String.valueOf(text(body, "epochDate"))) / 1000;
            } catch (NumberFormatException e) {
                since = 0;
            }
            JsonObject result = new JsonObject();
            for (Map.Entry<String, Map<String, Row>> table : store.checklist.entrySet()) {
                JsonArray rows = new JsonArray();
                for (Row row : table.getValue().values()) if (row.version > since) rows.add(row.value);
                // Unlike updates, every checklist table is listed even when it has no newer rows,
                // and the reply is never a 304.
                result.add(table.getKey(), rows);
            }
            return result(result).header("etag", store.version);
        });
    }

    // ---- accounts (sign-in by user ID and password), access-code resets, licence agreement ----
    // An account of the data file owns some stores of its tenant; its sign-in lists them with their
    // access codes and the account's master access code, which it can reset, as it can each
    // store's access code. The licence agreement of the data file is served with its document;
    // acceptances are kept per account or store.

    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, JsonObject> accountTokens = new HashMap<>();
    private final Map<String, String> acceptedAgreements = new HashMap<>();
    private JsonObject licenseAgreement;

    private void accountRoutes(JsonObject file) {
        if (file.has("accounts")) {
            for (JsonElement a : file.getAsJsonArray("accounts")) accounts.put(text(a.getAsJsonObject(), "username"), a.getAsJsonObject());
        }
        licenseAgreement = file.getAsJsonObject("licenseAgreement");
        route("GET", "/SubwayService/subventory/([^/]+)/([^/]+)/ResetAccessCode", (r, m) -> {
            JsonObject account = accountTokens.get(String.valueOf(r.header("BasicAuthentication")));
            JsonObject store = stores.get(m.group(1));
            // The reset succeeds only for an account token whose stores array holds this store key
            // as a string. The second path segment must also equal the current access code.
            if (account == null || store == null || !account.getAsJsonArray("stores").contains(new JsonPrimitive(m.group(1)))) {
                return json(200, subventory(1, "Unknown location or account"));
            }
            if (!m.group(2).equals(text(store, "accessCode"))) return json(200, subventory(2, "The current access code does not match"));
            store.addProperty("accessCode", newCode(text(store, "accessCode")));
            JsonObject o = subventory(0, "OK");
            o.addProperty("accessCode", text(store, "accessCode"));
            return json(200, o);
        });
        route("GET", "/SubwayService/subventory/([^/]+)/ResetMasterAccessCode", (r, m) -> {
            String token = String.valueOf(r.header("BasicAuthentication"));
            JsonObject account = accountTokens.get(token);
            if (account == null || !m.group(1).equals(text(account, "masterAccessCode"))) {
                return json(200, subventory(1, "Unknown account or master access code"));
            }
            account.addProperty("masterAccessCode", newCode(text(account, "masterAccessCode")));
            // The old account token is dropped and a new one issued, so callers must switch to the
            // returned masterToken.
            accountTokens.remove(token);
            String masterToken = UUID.randomUUID().toString();
            accountTokens.put(masterToken, account);
            JsonObject o = subventory(0, "OK");
            o.addProperty("masterToken", masterToken);
            o.addProperty("masterAccessCode", Integer.parseInt(text(account, "masterAccessCode")));
            return json(200, o);
        });
        route("GET", "/SubwayService/subventory/LicenseAgreement", (r, m) -> {
            if (signedIn(r) == null) return json(401, subventory(401, "Unknown or expired token"));
            JsonObject o = new JsonObject();
            o.addProperty("url", url() + "SubwayService/subventory/LicenseAgreement/" + text(licenseAgreement, "document"));
            o.addProperty("version", text(licenseAgreement, "version"));
            return json(200, o);
        });
        route("POST", "/SubwayService/subventory/LicenseAgreement", (r, m) -> {
            String who = signedIn(r);
            if (who == null) return json(401, subventory(401, "Unknown or expired token"));
            acceptedAgreements.put(who, text(r.json(), "version"));
            return json(200, subventory(0, "OK"));
        });
        route("GET", "/SubwayService/subventory/LicenseAgreement/(.+)", (r, m) -> {
            try {
                // The path segment is resolved against the data file's folder. The document is
                // decoded as ISO-8859-1, so each byte maps to one character.
                return new Reply(200, new String(Files.readAllBytes(new File(new File(DATA_FILE).getParentFile(), m.group(1)).toPath()), StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                return failure(404, "No such document: " + m.group(1));
            }
        });
    }

    /** The account or store a request's token belongs to, or null. */
    private String signedIn(Request r) {
        String token = String.valueOf(r.header("BasicAuthentication"));
        return accountTokens.containsKey(token) ? text(accountTokens.get(token), "username") : tokens.get(token);
    }

    /** The version of the licence agreement the account or store accepted last, or null. */
    public synchronized String acceptedAgreement(String accountOrStore) {
        return acceptedAgreements.get(accountOrStore);
    }

    /** A setting the app changed for a store (Settings/Update), or null. */
    public synchronized JsonElement flag(String storeKey, String name) {
        return storeData(storeKey).flags.get(name);
    }

    /** The access code a store has now (it changes when reset). */
    public synchronized String accessCode(String storeKey) {
        return text(stores.get(storeKey), "accessCode");
    }

    private static String newCode(String old) {
        String code;
        do {
            // Codes are four digits from 1000 to 9999 and are drawn again until they differ from
            // the old one.
            code = String.valueOf(1000 + new java.util.Random().nextInt(9000));
        } while (code.equals(old));
        return code;
    }

    private Reply accountSignIn(JsonObject body, String tenantId) {
        JsonObject account = accounts.get(text(body, "username"));
        if (account == null || !text(account, "tenantId").equalsIgnoreCase(String.valueOf(tenantId))
                || !text(account, "password").equals(text(body, "password"))) {
            return failure(200, 401, "Invalid user ID or password");
        }
        String token = UUID.randomUUID().toString();
        accountTokens.put(token, account);
        JsonObject results = accountList(account, 1);
        results.addProperty("token", token);
        return success(results);
    }

    /** The account's stores with their access codes, its master access code and its rights. */
    private JsonObject accountList(JsonObject account, int statusCode) {
        JsonArray list = new JsonArray();
        for (JsonElement key : account.getAsJsonArray("stores")) {
            JsonObject store = storeList(key.getAsString()).getAsJsonArray("stores").get(0).getAsJsonObject();
            // The access code is parsed as an integer, so the data file must hold codes made only
            // of digits or this throws.
            store.addProperty("accessCode", Integer.parseInt(text(stores.get(key.getAsString()), "accessCode")));
            list.add(store);
        }
        JsonObject rights = new JsonObject();
        rights.addProperty("loginType", "account");
        rights.add("permissions", account.get("permissions"));
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("statusCode", statusCode);
        o.add("stores", list);
        o.add("accessRights", rights);
        o.addProperty("masterAccessCode", Integer.parseInt(text(account, "masterAccessCode")));
        return o;
    }
}
