/*
 * Keeps one InboxUiCache and one InboxUiRepository per SDK instance, keyed by instance id in
 * concurrent maps held by a process-wide object. Both getters try a lookup first. Only on a miss
 * do they take a lock, re-read the map and create the object if it is still absent, so racing
 * first calls end up sharing one object.
 */
package com.moengage.inbox.ui.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inbox.ui.internal.repository.LocalRepositoryImpl
import java.util.concurrent.ConcurrentHashMap
import level.game.UiHelpers

internal object InboxUiInstanceProvider {

    private val repositoryCache: MutableMap<String, InboxUiRepository> = ConcurrentHashMap()

    private val caches: MutableMap<String, InboxUiCache> = ConcurrentHashMap()

    /**
     * Will return the [InboxUiCache] if exists.
     * If doesn't exists, will create new and return that instance.
     * This method will synchronize the instance creation of [InboxUiCache].
     */
    fun getCacheForInstance(sdkInstance: SdkInstance): InboxUiCache {
        val cache: InboxUiCache? = UiHelpers.getInstanceValue(sdkInstance, caches) as InboxUiCache?
        if (cache == null) {
            // Both getters lock on the same class object, so a cache creation and a repository
            // creation never run at the same time.
            synchronized(InboxUiRepository::class.java) {
                val localCache = caches[sdkInstance.instanceMeta.instanceId] ?: InboxUiCache()
                caches[sdkInstance.instanceMeta.instanceId] = localCache
                return localCache
            }
        }
        return cache
    }


    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): InboxUiRepository {
        val repository = UiHelpers.getInstanceValue(sdkInstance, repositoryCache) as InboxUiRepository?
        if (repository == null) {
            synchronized(InboxUiRepository::class.java) {
                // Once stored, this repository is returned for the instance id on every later
                // call, whatever context is passed then.
                val localRepository = repositoryCache[sdkInstance.instanceMeta.instanceId]
                    ?: InboxUiRepository(
                        LocalRepositoryImpl(CoreUtils.getApplicationContext(context), sdkInstance)
                    )
                repositoryCache[sdkInstance.instanceMeta.instanceId] = localRepository
                return localRepository
            }
        }
        return repository
    }
}
