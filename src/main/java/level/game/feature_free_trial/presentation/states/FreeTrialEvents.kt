/*
 * Events for the free-trial screen; only OnBuyClicked carries data: an Activity and a callback.
 */
package level.game.feature_free_trial.presentation.states

import android.app.Activity

sealed interface FreeTrialEvents {
    data object LoadData : FreeTrialEvents
    data object GetFreeTrialExpiryDate : FreeTrialEvents
    data class OnBuyClicked(val activity: Activity, val callAppActivity: () -> Unit) :
        FreeTrialEvents
}
