/*
 * Keeps one UI cache, one image cache and one repository per SDK instance, keyed by instance id,
 * and creates each lazily on first request. Lookups read the concurrent maps first and take a lock
 * only on a miss. Under the lock the map is checked again, so two threads racing on the same id
 * still share one object.
 */
package com.moengage.cards.ui.internal

import android.content.Context
import com.moengage.cards.ui.internal.repository.CardUiCache
import com.moengage.cards.ui.internal.repository.CardUiRepository
import com.moengage.cards.ui.internal.repository.local.LocalRepositoryImpl
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.ConcurrentHashMap

internal object CardUiInstanceProvider {

    private val repositoryCache: MutableMap<String, CardUiRepository> = ConcurrentHashMap()

    private val caches: MutableMap<String, CardUiCache> = ConcurrentHashMap()

    private val imageCaches: MutableMap<String, ImageCache> = ConcurrentHashMap()

    fun getCacheForInstance(sdkInstance: SdkInstance): CardUiCache {
        // All three getters lock the same class object, so creating one kind of object waits on
        // creation of any other.
        return caches[sdkInstance.instanceMeta.instanceId] ?: synchronized(this::class.java) {
            caches[sdkInstance.instanceMeta.instanceId]
                ?: CardUiCache().also { caches[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    /**
     * Once the image cache exists, later calls get it back whatever context they pass.
     */
    fun getImageCacheForInstance(context: Context, sdkInstance: SdkInstance): ImageCache {
        return imageCaches[sdkInstance.instanceMeta.instanceId] ?: synchronized(this::class.java) {
            imageCaches[sdkInstance.instanceMeta.instanceId]
                ?: ImageCache(CoreUtils.getApplicationContext(context), sdkInstance)
                    .also { imageCaches[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    /**
     * The repository wraps a local store built for the same instance. As with the image cache, a
     * context passed after creation is not used.
     */
    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): CardUiRepository {
        return repositoryCache[sdkInstance.instanceMeta.instanceId] ?: synchronized(this::class.java) {
            repositoryCache[sdkInstance.instanceMeta.instanceId] ?: CardUiRepository(
                LocalRepositoryImpl(CoreUtils.getApplicationContext(context), sdkInstance), sdkInstance
            ).also { repositoryCache[sdkInstance.instanceMeta.instanceId] = it }
        }
    }
}
