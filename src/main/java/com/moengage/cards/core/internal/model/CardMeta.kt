/*
 * Bundles a card's identifiers, category, pin and campaign state, deletion time, display control,
 * metadata, new flag, update time and raw campaign payload in one object.
 */
package com.moengage.cards.core.internal.model

import com.moengage.cards.core.model.CampaignState
import com.moengage.cards.core.model.DisplayControl
import org.json.JSONObject

class CardMeta(
    val id: Long,
    val cardId: String,
    val category: String,
    val isPinned: Boolean,
    val campaignState: CampaignState,
    val deletionTime: Long,
    val displayControl: DisplayControl,
    val metaData: Map<String, Any>,
    val isNewCard: Boolean,
    val updatedTime: Long,
    val campaignPayload: JSONObject,
) {
    /**
     * The string lists every constructor property, so a property added to the constructor must
     * also be added here to appear in this output.
     */
    override fun toString(): String {
        return "CardMeta(id=$id, cardId='$cardId', category='$category', isPinned=$isPinned, " +
            "campaignState=$campaignState, deletionTime=$deletionTime, displayControl=$displayControl, " +
            "metaData=$metaData, isNewCard=$isNewCard, updatedTime=$updatedTime, " +
            "campaignPayload=$campaignPayload)"
    }
}
