package weatherdata;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * One weather report as the weather API sends it (the current weather, or one three-hour entry
 * of the forecast), plus the row data the forecast list adds: the day it belongs to and whether
 * the row is that day's header.
 */
public class WeatherData {

    @SerializedName("dt")
    private Long timeSeconds;

    @SerializedName("name")
    private String cityName;

    @SerializedName("main")
    private Temperature temperature;

    @SerializedName("rain")
    private Precipitation precipitation;

    @SerializedName("weather")
    private List<Condition> conditions;

    @SerializedName("sys")
    private SystemInfo dateTime;

    private Long dayKey;

    private boolean header;

    public Long getTimeSeconds() { return timeSeconds; }
    public void setTimeSeconds(Long timeSeconds) { this.timeSeconds = timeSeconds; }

    /** The report's time in milliseconds, or null when it has none. */
    public Long getTime() { return timeSeconds == null ? null : timeSeconds * 1000L; }

    /** The start of the report's day (dayKey, in seconds) as a Date, or null when unset. */
    public Date getDate() { return dayKey == null ? null : new Date(dayKey * 1000L); }

    public String getCityName() { return cityName; }
    public Temperature getTemperature() { return temperature; }
    public Precipitation getPrecipitation() { return precipitation; }
    public List<Condition> getConditions() { return conditions; }
    public SystemInfo getDateTime() { return dateTime; }

    public Long getDayKey() { return dayKey; }
    public void setDayKey(Long dayKey) { this.dayKey = dayKey; }

    public boolean isHeader() { return header; }
    public void setHeader(boolean header) { this.header = header; }

    public static class Temperature {
        @SerializedName("temp")
        private Double value;

        public Double getValue() { return value; }
    }

    /** Rain over the last hour or three hours, in the requested units. */
    public static class Precipitation {
        @SerializedName(value = "3h", alternate = {"1h"})
        private Double amount;

        public Double getAmount() { return amount; }
    }

    public static class Condition {
        @SerializedName("main")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;

        public String getName() { return name; }
        public String getDescription() { return description; }
        public String getIcon() { return icon; }
    }

    public static class SystemInfo {
        @SerializedName("country")
        private String region;

        public String getRegion() { return region; }
    }
}
