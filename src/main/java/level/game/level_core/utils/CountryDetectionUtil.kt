package level.game.level_core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Basic IP-based country detector using ipinfo.io.
 * - Call suspend function from a coroutine.
 * - Returns true if the user is detected to be from India ("IN").
 *
 * Note: falls back to "IN" (true) if the request or parsing fails.
 */
object CountryDetectionUtil {
    suspend fun isUserFromIndia(): Boolean {
        val country = withContext(Dispatchers.IO) {
            var conn: HttpURLConnection? = null
            try {
                val url = URL("https://ipinfo.io/json")
                conn = (url.openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    // Connecting and each read are capped at 5000 ms.
                    connectTimeout = 5000
                    readTimeout = 5000
                    setRequestProperty("Accept", "application/json")
                }

                if (conn.responseCode != HttpURLConnection.HTTP_OK) return@withContext "IN"

                val text = conn.inputStream.bufferedReader().use { it.readText() }
                val parsed = JSONObject(text).optString("country", null)
                // A missing or empty country code is treated as "IN", the same as a non-200
                // response or any exception, so failures always yield true.
                parsed?.takeIf { it.isNotEmpty() } ?: "IN"
            } catch (ex: Exception) {
                "IN"
            } finally {
                // Runs on every exit path, including the early non-200 return, so the connection
                // is always released.
                conn?.disconnect()
            }
        }
        return country == "IN"
    }
}
