package model

/** A place the user is at, by city and country, that WeatherView names instead of the report's. */
data class Location(val place: Place?) {
    data class Place(val city: String?, val country: String?)
}
