package com.moengage.cards.core.internal.model

/**
 * Custom type that describes the different sync interval.
 *
 * @param appOpen Sync interval for default app open sync.
 * @param appInbox Sync interval for app inbox sync.
 * @param pullToRefresh Sync interval for pull to refresh API calls.
 * @param userActivity Sync interval for user activity sync.
 * @param immediate Sync interval for other immediate calls.
 */

internal data class SyncInterval(
    val appOpen: Long,
    val appInbox: Long,
    val pullToRefresh: Long,
    val userActivity: Long,
    val immediate: Long
)
