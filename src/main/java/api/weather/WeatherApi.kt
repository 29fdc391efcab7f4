package api.weather

import rw.v_2
import tw.a_2

class WeatherApi {
    companion object {
        private var retrofit: v_2? = null
        fun getRetrofit() : v_2? {
            return retrofit
        }

        fun setRetrofit(retrofit: v_2?) {
            this.retrofit = retrofit
        }

        /**
         * Builds once with the fixed base URL and caches it; setting null makes the next call
         * build again.
         */
        fun getOrCreateRetrofit(): v_2 {
            if (getRetrofit() == null)  {
                setRetrofit(v_2.b_2()
                    .d("https://api.openweathermap.org")
                    .b(a_2.f())
                    .e())
            }

            return getRetrofit()!!
        }
    }
}
