package com.moengage.cards.core.internal.model

import com.moengage.cards.core.model.CampaignState
import com.moengage.cards.core.model.VisibilityStatus
import org.json.JSONObject

/**
 * Data class representing the entity of a card.
 * This is similar to [CardMeta]
 *
 * @property id The unique identifier of the entity.
 * @property cardId The unique identifier of the card that the entity represents.
 * @property visibilityStatus The visibility status of the card.
 * @property category The category of the card.
 * @property lastUpdatedTime The time the card was last updated.
 * @property campaignPayload The payload of the card.
 * @property isPinned The pin status of the card.
 * @property campaignState The state of the card.
 * @property deletionTime The deletion time of the card.
 * @property isNewCard Flag to indicate if the card is new.
 * @property isDeleted Flag to indicate whether the card is deleted
 * @property priority Priority of the card.
 * */
class CardEntity(
    val id: Long,
    val cardId: String,
    val visibilityStatus: VisibilityStatus,
    val category: String,
    val lastUpdatedTime: Long,
    val campaignPayload: JSONObject,
    val isPinned: Boolean,
    val campaignState: CampaignState,
    val deletionTime: Long,
    val isNewCard: Boolean,
    val isDeleted: Boolean,
    val priority: Int,
) {
    /**
     * Written out by hand since a plain class would print only its name and hash code;
     * campaignPayload is printed whole, so this output can be long.
     */
    override fun toString(): String {
        return "CardEntity(id=$id, cardId='$cardId', visibilityStatus=$visibilityStatus, " +
            "category='$category', lastUpdatedTime=$lastUpdatedTime, campaignPayload=$campaignPayload, " +
            "isPinned=$isPinned, campaignState=$campaignState, deletionTime=$deletionTime, " +
            "isNewCard=$isNewCard, isDeleted=$isDeleted, priority=$priority)"
    }
}
