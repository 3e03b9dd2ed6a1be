/*
 * Looks up the country from the ipinfo.io JSON endpoint, suspending until the OkHttp callback
 * resumes the coroutine. It then stores the country in preferences and completes the view model's
 * deferred so anything awaiting the country can continue.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request

internal class CountryFromIpFetcher(private val viewModel: PaymentsViewModel) {

    suspend fun run() {
        val country = suspendCancellableCoroutine<String> { cont ->
            val client = OkHttpClient()
            val request = Request.Builder()
                .url("https://ipinfo.io/json")
                .build()
            val call = client.newCall(request)
            // Cancelling the coroutine also cancels the in-flight HTTP call.
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(CountryCallback(cont))
        }
        viewModel.preferencesManager.userCountryCode = country
        viewModel.userCountryDeferred.complete(country)
    }
}
