package com.moengage.cards.core.model.enums

/**
 * This class defines the types of triggerType for the card sync.
 */
internal enum class SyncType {

    /**
     * Sync due to the app open trigger.
     */
    APP_OPEN,

    /**
     * Sync due to the card page trigger.
     */
    INBOX_OPEN,

    /**
     * Sync due to the pull to refresh action.
     */
    PULL_TO_REFRESH,

    /**
     * Immediate sync.
     */
    IMMEDIATE
}
