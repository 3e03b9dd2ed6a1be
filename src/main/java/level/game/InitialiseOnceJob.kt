package level.game

import androidx.compose.runtime.MutableState

/**
 * Initialises the activity's core services helper once, using a
 * Compose-scoped [initialised] flag.
 */
internal class InitialiseOnceJob(
    private val activity: MainActivity,
    private val initialised: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // The flag is set only after initialise returns, so a throw allows a retry.
        if (!initialised.value) {
            activity.coreServicesHelper.initialise(activity)
            initialised.value = true
        }
    }
}
