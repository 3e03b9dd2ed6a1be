package com.moengage.core.internal.executor

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.thread.MoEngageDefaultThreadFactory
import com.moengage.core.internal.thread.getThreadPoolTag
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * Retrieves an [ExecutorService] or its subclass based on the specified [executorServiceType].
 *
 * @param executorServiceType The type of [ExecutorService] to retrieve.
 * @param threadFactory The [ThreadFactory] to be used for creating threads.
 * @param maxThreadPoolSize The maximum number of threads to allow in the pool.
 * @return An [ExecutorService] or its subclass based on the specified type.
 */
internal inline fun <reified T : ExecutorService> getExecutorService(
    executorServiceType: ExecutorServiceType,
    threadFactory: ThreadFactory,
    maxThreadPoolSize: Int = Int.MAX_VALUE
): T {
    // Each branch has a different concrete type. The cast to the reified T is checked here, so
    // asking for ScheduledExecutorService with a non-scheduled type throws ClassCastException.
    return when (executorServiceType) {
        ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> {
            // maxThreadPoolSize is ignored. Threads are created on demand and idle ones are
            // reused.
            Executors.newCachedThreadPool(threadFactory)
        }
        ExecutorServiceType.RESTRICTED_POOL_SIZE -> {
            // With the default Int.MAX_VALUE the pool has no practical bound. A size of zero or
            // less throws IllegalArgumentException.
            Executors.newFixedThreadPool(maxThreadPoolSize, threadFactory)
        }
        ExecutorServiceType.SCHEDULED_POOL -> {
            Executors.newScheduledThreadPool(maxThreadPoolSize, threadFactory)
        }
    } as T
}

/**
 * Retrieves a [ThreadFactory] based on the specified [threadPoolTag] and [instanceKey].
 *
 * @param threadPoolTag The tag identifying the thread pool.
 * @param instanceKey The key identifying the SDK instance.
 * @return A [ThreadFactory] for creating threads with the specified configuration.
 */
internal fun getThreadFactory(
    threadPoolTag: String?,
    instanceKey: String? = null
): ThreadFactory {
    // The thread pool tag and the instance key both go into the factory's tag.
    return MoEngageDefaultThreadFactory.getDefaultThreadFactory(
        getThreadPoolTag(threadPoolTag, instanceKey)
    )
}

/**
 * Retrieves a [ThreadFactory] based on the specified [threadPoolTag] and [SdkInstance].
 *
 * @param threadPoolTag The tag identifying the thread pool.
 * @param sdkInstance The SDK instance associated with the operation.
 * @return A [ThreadFactory] for creating threads with the specified configuration.
 */
internal fun getThreadFactoryForInstance(threadPoolTag: String?, sdkInstance: SdkInstance): ThreadFactory {
    return getThreadFactory(threadPoolTag, sdkInstance.instanceKey)
}
