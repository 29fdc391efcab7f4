// Part of the backend stand-in (see LocalBackend): the routes of the module screens. Files that the
// portal hands out (media, forms, temperature-log reports, inventory details) are put and served
// back by name; temperature logs are reported by the probe service and listed a page at a time; the
// inventory templates and counts the app posts are kept per store and listed back, each count's
// detail file served at the URL the list gives for it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ModuleRoutes {

    private final LocalBackend backend;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> tempLogs = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> templates = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> inventories = new HashMap<>();

    private ModuleRoutes(LocalBackend backend) {
        this.backend = backend;
    }

    static void add(LocalBackend backend) {
        ModuleRoutes routes = new ModuleRoutes(backend);
        routes.fileRoutes();
        routes.tempLogRoutes();
        routes.inventoryRoutes();
    }

    private static Map<String, JsonObject> of(Map<String, Map<String, JsonObject>> byStore, String store) {
        return byStore.computeIfAbsent(store, k -> new LinkedHashMap<>());
    }

    private LocalBackend.Reply file(String name) {
        byte[] bytes = files.get(name);
        return bytes == null ? LocalBackend.failure(404, "No such file: " + name) : new LocalBackend.Reply(200, bytes, "application/octet-stream");
    }

    // ---- files ----

    private void fileRoutes() {
        backend.route("PUT", "/files/(.+)", (r, m) -> {
            files.put(m.group(1), r.bytes);
            return LocalBackend.result(null);
        });
        backend.route("GET", "/files/(.+)", (r, m) -> file(m.group(1)));
    }

    // ---- temperature logs ----

    private void tempLogRoutes() {
        backend.route("POST", "/gotemp/stores/([^/]+)/templogs", (r, m) -> {
            JsonObject log = r.json();
            of(tempLogs, m.group(1)).put(LocalBackend.text(log, "id"), log);
            return LocalBackend.result(null);
        });
        backend.route("GET", "/gotemp/stores/([^/]+)/templogs", (r, m) -> {
            int index = Integer.parseInt(r.param("pageIndex")), size = Integer.parseInt(r.param("pageSize"));
            JsonArray page = new JsonArray();
            of(tempLogs, m.group(1)).values().stream().skip((long) (index - 1) * size).limit(size).forEach(page::add);
            JsonObject result = new JsonObject();
            result.add("templogs", page);
            return LocalBackend.result(result);
        });
        backend.route("POST", "/subtempService/Store/([^/]+)/DownloadMesurementReports", (r, m) -> {
            JsonObject log = of(tempLogs, m.group(1)).get(LocalBackend.text(r.json(), "measurementID"));
            return log == null ? LocalBackend.failure(404, "No such measurement") : file(LocalBackend.text(log, "pdfFileName"));
        });
    }

    // ---- inventory templates and counts ----

    private void inventoryRoutes() {
        for (String method : new String[]{"POST", "PUT"}) {
            backend.route(method, "/goventory/stores/([^/]+)/inventorytemplate", (r, m) -> {
                JsonObject template = r.json();
                of(templates, m.group(1)).put(LocalBackend.text(template, "key"), template);
                return LocalBackend.result(null);
            });
        }
        backend.route("POST", "/goventory/stores/([^/]+)/inventorytemplates", (r, m) -> {
            JsonArray list = new JsonArray();
            of(templates, m.group(1)).values().forEach(list::add);
            return LocalBackend.result(list);
        });
        backend.route("POST", "/goventory/store/([^/]+)/inventory", (r, m) -> {
            // Three parts: the summary (inventory.json), an empty CSV, the detail named by the summary.
            Map<String, String> parts = multipart(r);
            JsonObject summary = JsonParser.parseString(parts.get("inventory.json")).getAsJsonObject();
            String detailName = m.group(1) + "/" + LocalBackend.text(summary, "inventoryDetailedFile");
            files.put("inventory/" + detailName, parts.get(LocalBackend.text(summary, "inventoryDetailedFile")).getBytes(StandardCharsets.UTF_8));
            summary.addProperty("inventoryDetailedFile", backend.url() + "files/inventory/" + detailName);
            of(inventories, m.group(1)).put(LocalBackend.text(summary, "key"), summary);
            JsonObject posted = LocalBackend.subventory(0, "OK");
            posted.addProperty("inventoryFileId", of(inventories, m.group(1)).size());
            return LocalBackend.result(posted);
        });
        backend.route("POST", "/goventory/store/([^/]+)/inventorylist", (r, m) -> {
            JsonArray list = new JsonArray();
            String itemType = LocalBackend.text(r.json(), "itemType");
            of(inventories, m.group(1)).values().stream()
                    .filter(o -> itemType == null || itemType.equalsIgnoreCase(LocalBackend.text(o, "productType")))
                    .forEach(list::add);
            JsonObject result = new JsonObject();
            result.add("inventories", list);
            return LocalBackend.result(result);
        });
    }

    /** The parts of a multipart/form-data body by file name. */
    private static Map<String, String> multipart(LocalBackend.Request r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        Map<String, String> parts = new HashMap<>();
        if (!boundary.find()) return parts;
        for (String part : r.body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) continue;
            String content = part.substring(split + 4);
            parts.put(name.group(1), content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
        }
        return parts;
    }
}
