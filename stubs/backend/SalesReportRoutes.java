// The local backend's part for the store's sales and bread usage reports (goops/salesreports,
// goops/importedbreadreports) and the week's prepping predictions (goops/weekpreppingpredictionsaverage),
// which the LiveIQ import and the prepping settings refresh call. It keeps per store the reports
// the app posts (one JSON text each, as posted) and serves them back; a store without any gets 404,
// which the app reads as none. The predictions average each product's sales over the posted weeks;
// this stand-in holds no product sales, so it predicts none (an empty list), and the app builds the
// schedule from the settings alone.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

final class SalesReportRoutes {
    private final Map<String, String> salesReports = new HashMap<>();
    private final Map<String, String> breadReports = new HashMap<>();

    private SalesReportRoutes() {
    }

    static void add(LocalBackend backend) {
        SalesReportRoutes routes = new SalesReportRoutes();
        reports(backend, "/goops/salesreports", "reports", routes.salesReports);
        reports(backend, "/goops/importedbreadreports", "report", routes.breadReports);
        backend.route("POST", "/goops/weekpreppingpredictionsaverage", (r, m) -> LocalBackend.success(new JsonArray()));
    }

    /** POST path keeps the body's field of the store it names; GET path/{store} serves it back as a JSON text. */
    private static void reports(LocalBackend backend, String path, String field, Map<String, String> held) {
        backend.route("POST", path, (r, m) -> {
            JsonObject body = r.json();
            held.put(String.valueOf(LocalBackend.text(body, "storeKey")), LocalBackend.text(body, field));
            return LocalBackend.success(new JsonPrimitive("saved")).header("Etag", System.currentTimeMillis() / 1000);
        });
        backend.route("GET", path + "/([^/]+)", (r, m) -> {
            String reports = held.get(m.group(1));
            return reports == null ? LocalBackend.failure(404, "No reports") : LocalBackend.success(new JsonPrimitive(reports));
        });
    }
}
