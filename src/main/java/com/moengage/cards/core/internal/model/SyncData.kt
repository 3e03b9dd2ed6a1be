/*
 * Groups one sync's results: raw category JSON, optional intervals, deleted campaign IDs, cards,
 * an all-tab flag and image accessibility data.
 */
package com.moengage.cards.core.internal.model

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.enums.CardStaticImageType
import org.json.JSONArray

/**
 * Not a data class, so equality compares references.
 */
internal class SyncData(
    val categoriesList: JSONArray,
    val syncInterval: SyncInterval?,
    val deletedCampaigns: Set<String>,
    val cardList: List<CardPayload>,
    val shouldShowAllTab: Boolean,
    val accessibilityData: Map<CardStaticImageType, AccessibilityData>
)
