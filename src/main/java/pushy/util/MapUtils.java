package pushy.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {
    /**
     * The headers of both maps in one: the request's own headers (each name's values joined by
     * ",") are laid over the common ones, so a header the request already sets keeps its value.
     */
    public static Map<String, String> merge(Map<String, String> common, Map<String, List<String>> own) {
        Map<String, String> merged = new HashMap<>(common);
        for (Map.Entry<String, List<String>> entry : own.entrySet()) {
            merged.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        return merged;
    }
}
