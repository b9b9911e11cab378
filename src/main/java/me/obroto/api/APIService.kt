package me.obroto.api

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Its calls answer on the main thread, as API.getService sets up.
 */
interface APIService {
    /** Sends a purchase (type, purchase_token, product_id) to the server for validation. */
    @FormUrlEncoded
    @POST("verifyPurchase")
    fun validatePurchase(@FieldMap fields: HashMap<String, String>): Call<MessageResp>
}
