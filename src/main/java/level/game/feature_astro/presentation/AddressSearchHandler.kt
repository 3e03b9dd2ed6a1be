/*
 * Sends a Places autocomplete request for each change of an address query and writes the
 * predictions into Compose state. Each call bumps a generation counter, sets queryLoading and
 * issues a request under the shared session token. Only the reply to the newest call may update
 * suggestions and clear loading, so replies that arrive out of order can't overwrite newer
 * results. Both kinds build the same request and differ only in the failure listener they attach.
 */
package level.game.feature_astro.presentation

class AddressSearchHandler(
    val sessionToken: com.google.android.libraries.places.api.model.AutocompleteSessionToken,
    val placesClient: com.google.android.libraries.places.api.net.PlacesClient,
    val queryLoading: androidx.compose.runtime.MutableState<Boolean>,
    val suggestions: androidx.compose.runtime.MutableState<List<com.google.android.libraries.places.api.model.AutocompletePrediction>>,
    val kind: Int
) : (String) -> Any {
    private var generation = 0

    override fun invoke(query: String): Any {
        // Each call captures its own id, and the success listener compares it with the counter.
        // Short queries bump the counter too. If "Lo" is pending as id 1 and the text becomes "L"
        // (id 2), the late reply for id 1 is ignored and the cleared list stays empty.
        val requestId = ++generation
        when (kind) {
            0 -> {
                if (query.length >= 2) {
                    queryLoading.value = true
                    val request = com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(sessionToken)
                        .setQuery(query)
                        .build()
                    // Returns the Task with both listeners attached. The short-query path returns
                    // Unit instead, which is why the return type is Any.
                    return placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener { response ->
                            // As the birthday location picker: the predictions replace the list.
                            if (requestId == generation) {
                                suggestions.value = response.autocompletePredictions
                                queryLoading.value = false
                            }
                        }
                        .addOnFailureListener(androidx.activity.compose.MutableStateCallback(@Suppress("UNCHECKED_CAST") (queryLoading as androidx.compose.runtime.MutableState<Any?>)))
                } else {
                    suggestions.value = emptyList()
                    queryLoading.value = false
                    return Unit
                }
            }
            else -> {
                if (query.length >= 2) {
                    queryLoading.value = true
                    val request = com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest.builder()
                        .setSessionToken(sessionToken)
                        .setQuery(query)
                        .build()
                    return placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener { response ->
                            // As the birthday location picker: the predictions replace the list.
                            if (requestId == generation) {
                                suggestions.value = response.autocompletePredictions
                                queryLoading.value = false
                            }
                        }
                        .addOnFailureListener(LoadFailureListener(queryLoading, suggestions))
                } else {
                    suggestions.value = emptyList()
                    queryLoading.value = false
                    return Unit
                }
            }
        }
    }
}
