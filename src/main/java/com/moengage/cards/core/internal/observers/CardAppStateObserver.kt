/*
 * Reacts to app lifecycle notifications by running the card controller's app-open handling when
 * the app enters the foreground. All other states are ignored.
 */
package com.moengage.cards.core.internal.observers

import android.content.Context
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver

class CardAppStateObserver constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : AppStateObserver {

    private val tag = "CardsCore_3.1.3_CardAppStateObserver"

    override fun onStateChange(data: AppStateData) {
        try {
            sdkInstance.logger.log { "$tag onStateChange() : $data" }
            when (data.state) {
                // The controller is looked up on each event, so the one bound to this sdkInstance
                // is used.
                AppState.ON_FOREGROUND -> CardInstanceProvider
                    .getControllerForInstance(sdkInstance)
                    .onAppOpen(context)
                else -> {}
            }
        } catch (t: Throwable) {
            // Any Throwable, errors included, is logged at level 1 and not rethrown to the
            // notifier.
            sdkInstance.logger.log(1, t) { "$tag onStateChange() : " }
        }
    }
}
