/*
 * Keeps one geofence repository, one controller and one cache for each SDK instance, keyed by that
 * instance's id, so repeated calls for the same instance get the same objects back. Each getter
 * first asks UiHelpers.getInstanceValue for an existing value. Only when that gives null does it
 * take a lock on the provider class and create the object with getOrPut. The repository joins a
 * remote side, built over an ApiManager with the core interceptor handlers, and a local side over
 * the core data accessor.
 */
package com.moengage.geofence.internal

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.getApplicationContext
import com.moengage.geofence.internal.repository.GeofenceRepository
import com.moengage.geofence.internal.repository.local.LocalRepositoryImpl
import com.moengage.geofence.internal.repository.remote.ApiManager
import com.moengage.geofence.internal.repository.remote.RemoteRepositoryImpl
import java.util.concurrent.ConcurrentHashMap
import level.game.UiHelpers

/**
 * Provides managers and repository of the instance.
 */
internal object GeofenceInstanceProvider {

    /**
     * Reached from many threads; ConcurrentHashMap lets the fast path read without the class lock,
     * and the maps live as long as the process.
     */
    private val repositories = ConcurrentHashMap<String, GeofenceRepository>()
    private val controllers = ConcurrentHashMap<String, GeofenceController>()
    private val caches = ConcurrentHashMap<String, GeofenceCache>()

    fun getRepositoryForInstance(
        context: Context,
        sdkInstance: SdkInstance
    ): GeofenceRepository {
        // The nullable cast lets a missing entry fall through to the locked slow path instead of
        // failing.
        return (UiHelpers.getInstanceValue(sdkInstance, repositories) as GeofenceRepository?
            ?: synchronized(
                GeofenceInstanceProvider::class.java
            ) {
                // Creating under the lock with getOrPut means two threads that both miss at once
                // still build only one repository per instance id; the second thread gets the
                // first one's entry.
                repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
                    // The cached repository stores this derived context, not the caller's context,
                    // both locally and in the data accessor lookup.
                    val applicationContext = getApplicationContext(context)
                    val apiManager =
                        ApiManager(
                            sdkInstance,
                            CoreInternalHelper.getInterceptorRequestHandlers(
                                applicationContext,
                                sdkInstance
                            )
                        )
                    val remoteRepository = RemoteRepositoryImpl(sdkInstance, apiManager)
                    val localRepository = LocalRepositoryImpl(
                        applicationContext,
                        CoreInternalHelper.getDataAccessor(applicationContext, sdkInstance),
                        sdkInstance
                    )
                    GeofenceRepository(
                        remoteRepository = remoteRepository,
                        localRepository = localRepository,
                        sdkInstance = sdkInstance
                    )
                }
            })
    }

    fun getControllerForInstance(sdkInstance: SdkInstance): GeofenceController {
        return (UiHelpers.getInstanceValue(sdkInstance, controllers) as GeofenceController?
            ?: synchronized(
                GeofenceInstanceProvider::class.java
            ) {
                // The controller needs only the SDK instance; no context is captured when it is
                // created.
                controllers.getOrPut(sdkInstance.instanceMeta.instanceId) {
                    GeofenceController(
                        sdkInstance
                    )
                }
            })
    }

    fun getCacheForInstance(sdkInstance: SdkInstance): GeofenceCache {
        return (UiHelpers.getInstanceValue(sdkInstance, caches) as GeofenceCache?
            ?: synchronized(
                GeofenceInstanceProvider::class.java
            ) {
                // Caches start empty and take no arguments, so the first call for an instance id
                // fixes its cache for the rest of the process.
                caches.getOrPut(sdkInstance.instanceMeta.instanceId) { GeofenceCache() }
            })
    }
}
