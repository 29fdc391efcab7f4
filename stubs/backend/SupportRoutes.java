// Stand-in for the backend's support routes (SubwayService/subventory/Notification and the server's
// api/areyoualive probe), which can't be had here. Notification keeps each support message the app
// posts (its multipart body as it came, attachments included); the probe answers that this server
// is up. The licence agreement's routes are LocalBackend's.
package backend;

import java.util.ArrayList;
import java.util.List;

final class SupportRoutes {
    private SupportRoutes() {
    }

    static void add(LocalBackend backend) {
        List<String> messages = new ArrayList<>();
        backend.route("POST", "/SubwayService/subventory/Notification", (r, m) -> {
            if (!String.valueOf(r.header("Content-Type")).startsWith("multipart/")) {
                return LocalBackend.json(400, LocalBackend.subventory(1, "A notification is a multipart message"));
            }
            messages.add(r.body);
            return LocalBackend.json(200, LocalBackend.subventory(0, "Notification " + messages.size() + " received"));
        });
        backend.route("GET", "/api/areyoualive", (r, m) -> new LocalBackend.Reply(200, "\"YES!\""));
    }
}
