package me.obroto.api

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's server. Its address is a setting: the system property `obroto.api.url`, this
 * machine by default.
 */
class API {
    companion object {
        /**
         * Builds a new client and reads the property on every call; Retrofit requires the URL to
         * end with "/".
         */
        fun getService(): APIService = Retrofit.Builder()
            .baseUrl(System.getProperty("obroto.api.url", "http://localhost:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            // answers reach the app on the main thread
            .callbackExecutor(Handler(Looper.getMainLooper())::post)
            .build()
            .create(APIService::class.java)
    }
}
