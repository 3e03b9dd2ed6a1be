/*
 * Groups referral how-to items with FAQ entries; both lists are nullable but default to empty.
 */
package level.game.level_core.data

data class ReferralHelpResponse(
    val how: List<ReferralHowItem>? = emptyList(),
    val faq: List<ReferralFAQsListItem>? =  emptyList()
)
