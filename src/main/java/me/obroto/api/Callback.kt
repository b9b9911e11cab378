package me.obroto.api

/** Receives a server answer: its body (null when there is none), HTTP code and message. */
interface Callback {
    /**
     * statusCode is 0 when no answer came; see RetrofitCallbackHandler.
     */
    fun onResult(body: Any?, statusCode: Int, message: String?)
}
