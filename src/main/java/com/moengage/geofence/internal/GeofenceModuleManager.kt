/*
 * Routes app-open, sync-completion, geofence-hit and start/stop calls to the per-instance geofence
 * controller and repository. The "geofence instance" is the first SDK instance that
 * getGeofenceInstance finds whose repository has sync enabled. Start and stop run as jobs on the
 * instance's task handler and change that stored flag. Start clears the flag on another enabled
 * instance before setting it on the caller, so the flag moves between instances. App-open and hits
 * are passed on only to that instance, and only when its repository also allows syncing.
 */
package com.moengage.geofence.internal

import android.content.Context
import android.content.Intent
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.moengage.core.exceptions.PermissionMissingError
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONException

internal class GeofenceModuleManager {

    /**
     * Prefix for every log message written by this class.
     */
    private val tag = "Geofence_5.0.3_GeofenceManager"

    /**
     * Called to receive app open callback.
     * @param context caller's current context
     */
    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        // Null when no instance has sync enabled; then app open does nothing.
        val enabledGeofenceInstance = getGeofenceInstance(context) ?: return
        if (enabledGeofenceInstance.instanceMeta.instanceId != sdkInstance.instanceMeta.instanceId) {
            return
        }
        // Sync being enabled is not enough; the repository must also allow syncing now.
        if (!GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance).canSync()) {
            return
        }
        GeofenceInstanceProvider.getControllerForInstance(enabledGeofenceInstance)
            .onAppOpen(context)
    }

    /**
     * Called on geofence sync completion.
     * @param context caller's current context
     */
    @Throws(JSONException::class)
    fun onFencesSynced(context: Context) {
        // Runs for every SDK instance, not just the enabled one, and creates a controller for any
        // instance that has none yet.
        SdkInstanceManager.getAllInstances().values.forEach {
            GeofenceInstanceProvider.getControllerForInstance(it).removeGeofence(context)
        }
    }

    /**
     * Called when geofence Intent is hit.
     */
    fun onGeofenceHit(context: Context, intent: Intent) {
        try {
            // A null event, or one with an error, ends handling after at most a log line.
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            if (geofencingEvent.hasError()) {
                Logger.print { describeHitError(this, geofencingEvent) }
                return
            }
            val triggeringGeofences = geofencingEvent.triggeringGeofences ?: return
            // Only the first triggering fence is used to find the owning instance, but the whole
            // intent goes to the controller. An empty list throws here and is caught below.
            val fence = triggeringGeofences[0]

            // The request id is prefixed with the instance id, separated by an underscore.
            val instanceId = fence.requestId.substring(
                0,
                fence.requestId.indexOf("_", 0)
            )
            // For "abc_12" the id is "abc". A leading underscore gives an empty id and returns
            // here; with no underscore, indexOf gives -1, so substring throws and the catch below
            // logs it.
            if (instanceId.isNullOrBlank()) {
                return
            }

            // The hit is handed to the instance that has sync enabled, only when it is the
            // instance that registered the fence, with the whole intent passed on.
            val geofenceInstance = getGeofenceInstance(context) ?: return
            if (geofenceInstance.instanceMeta.instanceId != instanceId) {
                return
            }
            if (!GeofenceInstanceProvider.getRepositoryForInstance(
                    context,
                    geofenceInstance
                ).canSync()
            ) {
                return
            }
            GeofenceInstanceProvider.getControllerForInstance(geofenceInstance)
                .onGeofenceHit(context, intent)
        } catch (throwable: Throwable) {
            // Any failure is logged at level 1 and not rethrown to the caller.
            Logger.print(1, throwable) { describeGeofenceHit(this) }
        }
    }

    /**
     * Called to stop geofence monitoring.
     * @param context caller's current context
     */
    fun onStopGeofenceMonitoring(context: Context, sdkInstance: SdkInstance) {
        // Runs on the instance's task handler rather than the calling thread, so failures surface
        // only in the log.
        sdkInstance.taskHandler.execute(Job("GEOFENCE_DISABLE", true) {
            try {
                sdkInstance.logger.log { describeStopMonitoring(this) }
                // Only clears the stored flag; this method does not ask the controller to remove
                // registered fences.
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                    .storeIsGeofenceSyncEnabled(false)
            } catch (throwable: Throwable) {
                Logger.print(1, throwable) { describeStopMonitoringFailure(this) }
            }
        })
    }

    private fun getGeofenceInstance(context: Context): SdkInstance? {
        // Locking on the class serialises concurrent scans. The result is the first match in the
        // map's iteration order, or null.
        synchronized(GeofenceModuleManager::class.java) {
            SdkInstanceManager.getAllInstances().values.forEach {
                if (GeofenceInstanceProvider.getRepositoryForInstance(context, it)
                        .isGeofenceSyncEnabled()
                ) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Called to start geofence monitoring.
     * @param context caller's current context
     */
    fun onStartGeofenceMonitoring(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.taskHandler.execute(Job("GEOFENCE_ENABLE", true) {
            try {
                // Permission is checked before any stored flag is changed.
                validate(PermissionMissingError("Location permission missing for monitoring geofence")) {
                    Evaluator().hasPermissionForSettingFences(context)
                }
                val geofenceInstance = getGeofenceInstance(context)
                // Three cases: another instance enabled, so disable it and enable this one; this
                // same instance already enabled, so do nothing; none enabled, so enable this one.
                if (geofenceInstance != null &&
                    geofenceInstance.instanceMeta.instanceId != sdkInstance.instanceMeta.instanceId
                ) {
                    GeofenceInstanceProvider.getRepositoryForInstance(context, geofenceInstance)
                        .storeIsGeofenceSyncEnabled(false)
                } else if (geofenceInstance != null) {
                    // Already enabled for this instance, so monitoring is not started a second
                    // time.
                    return@Job
                }
                // The flag is stored before the controller starts, so getGeofenceInstance already
                // returns this instance while monitoring starts.
                GeofenceInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                    .storeIsGeofenceSyncEnabled(true)
                GeofenceInstanceProvider.getControllerForInstance(sdkInstance)
                    .onStartGeofenceMonitoring(context)
            } catch (throwable: Throwable) {
                Logger.print(1, throwable) { describeStartMonitoring(this) }
            }
        })
    }

    companion object {
        /**
         * Created lazily with a second check inside the lock, so concurrent first calls share one
         * manager.
         */
        private var instance: GeofenceModuleManager? = null

        fun getInstance(): GeofenceModuleManager {
            return instance ?: synchronized(GeofenceModuleManager::class.java) {
                instance ?: GeofenceModuleManager().also { instance = it }
            }
        }
    }

    private fun describeStopMonitoring(instance: GeofenceModuleManager): String {
        return "${instance.tag} onStopGeofenceMonitoring() : "
    }

    private fun describeStartMonitoring(instance: GeofenceModuleManager): String {
        return "${instance.tag} onStartGeofencingMonitoring()"
    }

    /**
     * Turns the event's numeric error code into readable text with GeofenceStatusCodes before
     * logging.
     */
    private fun describeHitError(instance: GeofenceModuleManager, geofenceEvent: GeofencingEvent) =
        "${instance.tag} onGeofenceHit() : Received geofence transition intent" +
                " with error: ${GeofenceStatusCodes.getStatusCodeString(geofenceEvent.errorCode)}"

    private fun describeStopMonitoringFailure(instance: GeofenceModuleManager): String {
        return "${instance.tag} onStopGeofenceMonitoring() : "
    }

    private fun describeGeofenceHit(instance: GeofenceModuleManager): String {
        return "${instance.tag} onGeofenceHit() : "
    }
}
