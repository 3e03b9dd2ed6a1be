/*
 * Listens for app state changes and, when the app comes to the foreground, asks the geofence
 * module manager to run its app-open handling for this context and SDK instance; every other state
 * is ignored.
 */
package com.moengage.geofence.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.geofence.internal.GeofenceModuleManager

internal class GeofenceAppStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver {

    private val tag = "Geofence_5.0.3_GeofenceAppStateObserver"

    override fun onStateChange(data: AppStateData) {
        try {
            sdkInstance.logger.log(message = { "$tag onStateChange() : $data" })

            when (data.state) {
                AppState.ON_FOREGROUND -> {
                    GeofenceModuleManager.getInstance().onAppOpen(context, sdkInstance)
                }
                else -> {}
            }
        } catch (t: Throwable) {
            // Any throwable raised while handling the state change is logged at level 1 and
            // dropped, so it is not passed back to whatever notified this observer.
            sdkInstance.logger.log(1, t, message = { "$tag onStateChange() : " })
        }
    }
}
