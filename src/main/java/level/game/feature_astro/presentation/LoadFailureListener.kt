/*
 * Handles a failed place-autocomplete request by clearing the loading flag and emptying the
 * prediction list, so no earlier predictions stay in state after the failure.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnFailureListener

class LoadFailureListener(
    private val isLoading: MutableState<Boolean>,
    private val items: MutableState<List<com.google.android.libraries.places.api.model.AutocompletePrediction>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        isLoading.value = false
        items.value = emptyList()
    }
}
