// Stand-in for the weather service (OpenWeatherMap's /data/2.5/weather and /data/2.5/forecast,
// which WeatherApi's client asks), which can't be had here. The local backend answers both routes
// from a small data file of readings, stubs/backend/weather.json: places by latitude and longitude,
// each with readings in degrees Celsius some hours from now. The place nearest the asked lat/lon
// answers: its first reading is the current weather, the later ones the forecast; temperatures
// follow the asked units (metric Celsius, imperial Fahrenheit, otherwise kelvin).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class WeatherRoutes {
    static final String DATA_FILE = "stubs/backend/weather.json";

    private WeatherRoutes() {
    }

    static void add(LocalBackend backend) throws IOException {
        JsonArray places = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("places");
        backend.route("GET", "/data/2.5/weather", (r, m) -> {
            JsonObject place = nearest(places, r);
            if (place == null) return LocalBackend.json(400, message("wrong latitude or longitude"));
            JsonObject current = reading(place.getAsJsonArray("readings").get(0).getAsJsonObject(), r.param("units"), "1h");
            current.addProperty("name", place.get("name").getAsString());
            JsonObject sys = new JsonObject();
            sys.addProperty("country", place.get("country").getAsString());
            current.add("sys", sys);
            return LocalBackend.json(200, current);
        });
        backend.route("GET", "/data/2.5/forecast", (r, m) -> {
            JsonObject place = nearest(places, r);
            if (place == null) return LocalBackend.json(400, message("wrong latitude or longitude"));
            JsonArray readings = place.getAsJsonArray("readings");
            JsonArray list = new JsonArray();
            for (int i = 1; i < readings.size(); i++) list.add(reading(readings.get(i).getAsJsonObject(), r.param("units"), "3h"));
            JsonObject forecast = new JsonObject();
            forecast.add("list", list);
            return LocalBackend.json(200, forecast);
        });
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** The place closest to the request's lat and lon; null when either is missing or no number. */
    private static JsonObject nearest(JsonArray places, LocalBackend.Request r) {
        double lat, lon;
        try {
            lat = Double.parseDouble(r.param("lat"));
            lon = Double.parseDouble(r.param("lon"));
        } catch (RuntimeException e) {
            return null;
        }
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            double dLat = place.get("lat").getAsDouble() - lat, dLon = place.get("lon").getAsDouble() - lon;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }

    /** One reading as the service reports it: its time (now plus its hours, on the hour), temperature, condition and rain. */
    private static JsonObject reading(JsonObject reading, String units, String rainPeriod) {
        JsonObject o = new JsonObject();
        long hour = System.currentTimeMillis() / 3_600_000L;
        o.addProperty("dt", (hour + reading.get("hours").getAsLong()) * 3600L);
        double celsius = reading.get("temp").getAsDouble();
        JsonObject main = new JsonObject();
        main.addProperty("temp", "metric".equals(units) ? celsius : "imperial".equals(units) ? celsius * 9 / 5 + 32 : celsius + 273.15);
        o.add("main", main);
        JsonObject condition = new JsonObject();
        condition.addProperty("main", reading.get("main").getAsString());
        condition.addProperty("description", reading.get("description").getAsString());
        condition.addProperty("icon", reading.get("icon").getAsString());
        JsonArray weather = new JsonArray();
        weather.add(condition);
        o.add("weather", weather);
        if (reading.has("rain")) {
            JsonObject rain = new JsonObject();
            rain.addProperty(rainPeriod, reading.get("rain").getAsDouble());
            o.add("rain", rain);
        }
        return o;
    }
}
