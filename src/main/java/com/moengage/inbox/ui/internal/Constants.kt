/*
 * Shared log-tag prefix, filter bundle key and inbox item view type.
 */
package com.moengage.inbox.ui.internal

internal const val MODULE_TAG: String = "InboxUi_4.1.0_"

internal const val BUNDLE_EXTRA_FILTER = "filter"

internal const val ITEM_TYPE_BASIC_INBOX = 1001
