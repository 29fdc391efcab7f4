/*
 * Builds one Retrofit instance on first use for the OpenWeatherMap host with Gson conversion, and
 * caches it in companion state that the getter and setter expose.
 */
package api.weather

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class WeatherApi {
    companion object {
        private var retrofit: Retrofit? = null
        fun getRetrofit() : Retrofit? {
            return retrofit
        }

        /**
         * Passing null clears the cache, so the next getOrCreateRetrofit call builds a fresh
         * instance.
         */
        fun setRetrofit(retrofit: Retrofit?) {
            this.retrofit = retrofit
        }

        fun getOrCreateRetrofit(): Retrofit {
            if (getRetrofit() == null)  {
                setRetrofit(Retrofit.Builder()
                    .baseUrl("https://api.openweathermap.org")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build())
            }

            return getRetrofit()!!
        }
    }
}
