/*
 * Sends authenticated JSON requests to the Razorpay REST API and returns the raw response text.
 * executeRequest joins BASE_URL with the endpoint and adds HTTP Basic credentials built from the
 * key pair. It sets GET or POST, then runs the call synchronously through the Firebase Performance
 * wrapper, which records network timing. The companion object holds one shared instance.
 */
package level.game.level_core.data

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RazorpayApiService(
    private val apiKey: String,
    private val apiSecret: String,
    private val okHttpClient: OkHttpClient = OkHttpClient()
) {

    /**
     * Blocks the calling thread until the response arrives. The endpoint needs a leading slash,
     * since "/orders" gives ".../v1/orders".
     */
    fun executeRequest(endpoint: String, method: String, body: JSONObject? = null): String {
        val url = BASE_URL + endpoint
        val authString = Credentials.basic(apiKey, apiSecret)

        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", authString)
            .addHeader("Content-Type", "application/json")

        when (method) {
            "GET" -> request.get()
            "POST" -> {
                val requestBody = body.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
                request.post(requestBody)
            }
        }

        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request.build()))
        // Only 2xx codes return the body text; a 2xx with no body throws, and every other status
        // throws with its code in the message.
        if (response.isSuccessful) {
            return response.body?.string() ?: throw Exception("Empty response body")
        } else {
            throw Exception("API call failed with status code: ${response.code}")
        }
    }

    companion object {
        private const val BASE_URL = "https://api.razorpay.com/v1"

        private var instance: RazorpayApiService? = null

        /**
         * Synchronized so that concurrent first calls create a single instance. Later calls return
         * that stored instance, and the keys passed to them are not used.
         */
        @Synchronized
        fun getInstance(apiKey: String, apiSecret: String): RazorpayApiService {
            return instance ?: RazorpayApiService(apiKey, apiSecret).also { instance = it }
        }
    }
}
