/*
 * Describes an avatar image: its URL, file name, size, pixel dimensions and text labels, all
 * non-null.
 */
package level.game.level_core.data

data class PaymentVoiceOfLevelAvatarImage(
    val contentType: String,
    val description: String,
    val fileName: String,
    val height: Int,
    val size: Int,
    val title: String,
    val url: String,
    val width: Int
)
