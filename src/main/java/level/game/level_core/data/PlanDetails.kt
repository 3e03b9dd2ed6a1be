/*
 * Holds a plan's pricing and tax details for kotlinx.serialization, with @SerialName mapping
 * snake_case keys to camelCase properties.
 */
package level.game.level_core.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a key gives an empty string, zero,
 * false or null instead of failing; taxRate stays an unparsed string.
 */
@Serializable
data class PlanDetails(
    val id: String = "",
    val active: Boolean = false,
    val name: String = "",
    val description: String? = null,
    val amount: Int = 0,
    @SerialName("unit_amount") val unitAmount: Int? = null,
    val currency: String = "",
    val type: String = "",
    val unit: String? = null,
    @SerialName("tax_inclusive") val taxInclusive: Boolean = false,
    @SerialName("hsn_code") val hsnCode: String? = null,
    @SerialName("sac_code") val sacCode: String? = null,
    @SerialName("tax_rate") val taxRate: String? = null,
    @SerialName("tax_id") val taxId: String? = null,
    @SerialName("tax_group_id") val taxGroupId: String? = null,
    @SerialName("created_at") val createdAt: Long = 0,
    @SerialName("updated_at") val updatedAt: Long = 0
)
