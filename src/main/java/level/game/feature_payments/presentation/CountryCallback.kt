/*
 * Resumes a waiting coroutine with the country code read from an OkHttp JSON response, falling
 * back to "IN" when the request fails.
 */
package level.game.feature_payments.presentation

import kotlin.coroutines.resume

import okhttp3.Call

import org.json.JSONObject

class CountryCallback(
    private val continuation: kotlinx.coroutines.CancellableContinuation<String>
) : okhttp3.Callback {
    override fun onFailure(call: Call, e: java.io.IOException) {
        // The isActive check skips resuming once the continuation has been cancelled or completed.
        if (continuation.isActive) continuation.resume("IN")
    }

    override fun onResponse(call: Call, response: okhttp3.Response) {
        val body = response.body?.string()
        // A missing body, invalid JSON or a missing "country" key all yield "IN".
        val country = try {
            if (body != null) JSONObject(body).getString("country") else "IN"
        } catch (e: Exception) {
            "IN"
        }
        if (continuation.isActive) continuation.resume(country)
    }
}
