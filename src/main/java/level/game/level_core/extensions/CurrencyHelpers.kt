package level.game.level_core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.BuildConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

private val currencyScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Looks up what one unit of the currency [priceString] (an ISO code such as "USD") is worth in INR
 * and hands the rate to [callUpdateUserDetails] on the main thread: 1.0 for INR, null when the rate
 * can't be had (callers then count 1.0).
 */
fun getPriceInINR(priceString: String, callUpdateUserDetails: (Double?) -> Unit) {
    val currency = priceString.trim().uppercase()
    if (currency == "INR") {
        callUpdateUserDetails(1.0)
        return
    }
    currencyScope.launch {
        val rate = try {
            val url = (BuildConfig.BASE_URL + "v1/currency/rate").toHttpUrl().newBuilder()
                .addQueryParameter("from", currency)
                .addQueryParameter("to", "INR")
                .build()
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) null
                else JSONObject(response.body?.string() ?: "").optDouble("rate").takeIf { !it.isNaN() && it > 0 }
            }
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) { callUpdateUserDetails(rate) }
    }
}

/** The receiver form: `currencyCode.getPriceInINR { rate -> }`. */
@JvmName("getPriceInINRFor")
fun String.getPriceInINR(callUpdateUserDetails: (Double?) -> Unit) = getPriceInINR(this, callUpdateUserDetails)
