// Stand-in for the backend's support and licence-agreement routes (SubwayService/subventory/
// Notification, LicenseAgreement, the agreement document, and the server's api/areyoualive probe),
// which can't be had here. Notification keeps each support message the app posts (its multipart
// body as it came, attachments included). LicenseAgreement answers with the current agreement, the
// document stubs/backend/license-agreement.pdf that this server serves itself, and keeps each
// acceptance posted for it; the probe answers that this server is up.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class SupportRoutes {
    static final String AGREEMENT_FILE = "stubs/backend/license-agreement.pdf";
    /** The version of the agreement in AGREEMENT_FILE. */
    static final String AGREEMENT_VERSION = "1.0";

    private SupportRoutes() {
    }

    static void add(LocalBackend backend) throws IOException {
        String agreement = new String(Files.readAllBytes(Paths.get(AGREEMENT_FILE)), StandardCharsets.US_ASCII);
        List<String> messages = new ArrayList<>();
        List<JsonObject> acceptances = new ArrayList<>();
        backend.route("POST", "/SubwayService/subventory/Notification", (r, m) -> {
            if (!String.valueOf(r.header("Content-Type")).startsWith("multipart/")) {
                return LocalBackend.json(400, LocalBackend.subventory(1, "A notification is a multipart message"));
            }
            messages.add(r.body);
            return LocalBackend.json(200, LocalBackend.subventory(0, "Notification " + messages.size() + " received"));
        });
        backend.route("GET", "/SubwayService/subventory/LicenseAgreement", (r, m) -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", backend.url() + "documents/license-agreement-" + AGREEMENT_VERSION + ".pdf");
            o.addProperty("version", AGREEMENT_VERSION);
            return LocalBackend.json(200, o);
        });
        backend.route("GET", "/documents/license-agreement-([^/]+)\\.pdf", (r, m) -> AGREEMENT_VERSION.equals(m.group(1))
                ? new LocalBackend.Reply(200, agreement) : LocalBackend.failure(404, "No agreement of version " + m.group(1)));
        backend.route("POST", "/SubwayService/subventory/LicenseAgreement", (r, m) -> {
            JsonObject body = r.json();
            if (!AGREEMENT_VERSION.equals(LocalBackend.text(body, "version"))) {
                return LocalBackend.json(400, LocalBackend.subventory(1, "Not the current agreement"));
            }
            acceptances.add(body);
            return LocalBackend.json(200, LocalBackend.subventory(0, "Agreement accepted"));
        });
        backend.route("GET", "/api/areyoualive", (r, m) -> new LocalBackend.Reply(200, "\"YES!\""));
    }
}
