/*
 * Lazily creates and caches one card cache, one repository and one controller per SDK instance,
 * keyed by the instance id, so all callers for the same instance share the same objects. Each
 * getter first reads its concurrent map without locking. Only on a miss does it lock on the
 * provider class, read again and store a new object, so threads racing on a first call still end
 * up with a single object.
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.cards.core.internal.repository.CardCache
import com.moengage.cards.core.internal.repository.CardRepository
import com.moengage.cards.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.cards.core.internal.repository.remote.ApiManager
import com.moengage.cards.core.internal.repository.remote.RemoteRepositoryImpl
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.ConcurrentHashMap

internal object CardInstanceProvider {

    /**
     * Entries are keyed by instanceId and are never removed here, so each object stays for the
     * life of this provider.
     */
    private val cacheMap = ConcurrentHashMap<String, CardCache>()

    private val repositoryCacheMap = ConcurrentHashMap<String, CardRepository>()

    private val controllerCacheMap = ConcurrentHashMap<String, CardController>()

    /**
     * Returns the live map typed as read-only, not a copy, so callers also see controllers added
     * later.
     */
    val controllerCache: Map<String, CardController>
        get() = controllerCacheMap

    /**
     * This API provides a repository instance specific to each SDK Instance. This repository is
     * guaranteed to be the same between multiple invocations of this API for a single SDK Instance
     * during the application lifecycle (Zero/One app open)
     *
     * @param context Context for the Application
     * @param sdkInstance SDK Instance for Which Repository is required
     */
    fun getRepositoryForInstance(
        context: Context,
        sdkInstance: SdkInstance
    ): CardRepository {
        // The second lookup inside the lock picks up a repository that another thread stored
        // between the first read and taking the lock.
        return repositoryCacheMap[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(CardInstanceProvider::class.java) {
                (repositoryCacheMap[sdkInstance.instanceMeta.instanceId] ?: getRepository(
                    context,
                    sdkInstance
                )).also {
                    repositoryCacheMap[sdkInstance.instanceMeta.instanceId] = it
                }
            }
    }

    internal fun getCacheForInstance(sdkInstance: SdkInstance): CardCache {
        return cacheMap[sdkInstance.instanceMeta.instanceId] ?: synchronized(CardInstanceProvider::class.java) {
            (cacheMap[sdkInstance.instanceMeta.instanceId] ?: CardCache()).also {
                cacheMap[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }

    /**
     * Pairs a remote side, whose ApiManager carries this instance's interceptor request handlers,
     * with a local side. The application context, not the passed one, is used for both the
     * interceptor lookup and local storage.
     */
    private fun getRepository(context: Context, sdkInstance: SdkInstance): CardRepository {
        val applicationContext = CoreUtils.getApplicationContext(context)
        return CardRepository(
            RemoteRepositoryImpl(
                ApiManager(
                    sdkInstance,
                    CoreInternalHelper.getInterceptorRequestHandlers(
                        applicationContext,
                        sdkInstance
                    )
                ),
                sdkInstance
            ),
            LocalRepositoryImpl(applicationContext, sdkInstance),
            sdkInstance
        )
    }

    internal fun getControllerForInstance(sdkInstance: SdkInstance): CardController {
        return controllerCacheMap[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(CardInstanceProvider::class.java) {
                (controllerCacheMap[sdkInstance.instanceMeta.instanceId]
                    ?: CardController(sdkInstance)).also {
                    controllerCacheMap[sdkInstance.instanceMeta.instanceId] = it
                }
            }
    }
}
