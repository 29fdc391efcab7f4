// Stand-in for the backend's support routes (SubwayService/subventory/Notification, the store's
// mail, common/stores/{n}/email, and the server's api/areyoualive probe), which can't be had here.
// Notification and the store's mail keep each message the app posts (its multipart body as it came,
// attachments included); the probe answers that this server is up. The licence agreement's routes
// are LocalBackend's.
package backend;

import java.util.ArrayList;
import java.util.List;

final class SupportRoutes {
    private SupportRoutes() {
    }

    /** Keeps each multipart message posted to the route and answers with its number. */
    private static LocalBackend.Handler keeper(String what) {
        List<String> messages = new ArrayList<>();
        return (r, m) -> {
            if (!String.valueOf(r.header("Content-Type")).startsWith("multipart/")) {
                return LocalBackend.json(400, LocalBackend.subventory(1, "A " + what.toLowerCase() + " is a multipart message"));
            }
            messages.add(r.body);
            return LocalBackend.json(200, LocalBackend.subventory(0, what + " " + messages.size() + " received"));
        };
    }

    static void add(LocalBackend backend) {
        backend.route("POST", "/SubwayService/subventory/Notification", keeper("Notification"));
        backend.route("POST", "/common/stores/([^/]+)/email", keeper("Mail"));
        backend.route("GET", "/api/areyoualive", (r, m) -> new LocalBackend.Reply(200, "\"YES!\""));
    }
}
