package me.obroto.api

import android.util.Log
import retrofit2.Call
import retrofit2.Response

/**
 * Passes a Retrofit answer on to the app's callback; a failed call arrives with no body, code 0
 * and the failure's message.
 */
class RetrofitCallbackHandler<T>(private val callback: Callback, private val name: String) : retrofit2.Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Non-2xx answers arrive here too, with a null body, so check statusCode.
        callback.onResult(response.body(), response.code(), response.message())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // name serves only to label this log line.
        Log.w("API", "$name failed", t)
        callback.onResult(null, 0, t.message)
    }
}
