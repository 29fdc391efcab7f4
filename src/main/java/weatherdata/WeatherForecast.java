package weatherdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The weather API's forecast: three-hour entries in time order. */
public class WeatherForecast {

    @SerializedName("list")
    private List<WeatherData> items;

    public List<WeatherData> getItems() { return items; }
}
