/*
 * Asks CountryDetectionUtil whether the user is in India and writes the answer into the shared
 * state.
 */
package level.game.feature_payments.presentation

import android.app.Activity
import androidx.compose.runtime.MutableState
import level.game.level_core.utils.CountryDetectionUtil

internal suspend fun paymentsScreenCountryCheck(
    activity: Activity,
    isUserFromIndia: MutableState<Boolean>,
) {
    try {
        isUserFromIndia.value = CountryDetectionUtil.isUserFromIndia()
    } catch (e: Exception) {
        // Any failure during detection makes the user count as from India.
        isUserFromIndia.value = true
    }
}
