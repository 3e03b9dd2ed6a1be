package com.moengage.core.internal.executor

/**
 * Represents various types of executor services available in the framework. These services are used
 * for managing thread pools with different configurations.
 *
 * @see [ExecutorService]
 * @see [ScheduledExecutorService]
 */
internal enum class ExecutorServiceType {
    /**
     * Represents an executor service with an unbounded number of threads.
     */
    UNRESTRICTED_POOL_SIZE,

    /**
     * Represents an executor service with a fixed number of threads.
     */
    RESTRICTED_POOL_SIZE,

    /**
     * Represents a scheduled executor service with a fixed number of threads.
     */
    SCHEDULED_POOL
}
