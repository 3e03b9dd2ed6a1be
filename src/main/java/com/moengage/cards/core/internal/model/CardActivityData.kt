package com.moengage.cards.core.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Activity data of a card.
 *
 * @property cardId The identifier of the card (see [CardMeta.cardId]).
 * @property showCount Number of times the card was shown.
 * @property firstDelivered Time when the card was first delivered.
 * @property firstSeen Time when the card was first seen.
 * @property isClicked Whether the card was clicked.
 */
@Serializable
data class CardActivityData(
    @SerialName("card_id")
    val cardId: String,
    @SerialName("show_count")
    val showCount: Long? = null,
    @SerialName("first_delivered")
    val firstDelivered: Long? = null,
    @SerialName("first_seen")
    val firstSeen: Long? = null,
    @SerialName("is_clicked")
    val isClicked: Boolean? = null,
)
