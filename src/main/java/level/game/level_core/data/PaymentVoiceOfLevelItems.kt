/*
 * Holds one review with its author's name, avatar, rating and text. Omitting tag leaves it null.
 */
package level.game.level_core.data

data class PaymentVoiceOfLevelItems(
    val avatarImage: PaymentVoiceOfLevelAvatarImage,
    val name: String,
    val rating: Int,
    val review: String,
    val summary: String,
    val tag: TestimonialTag? = null
)
