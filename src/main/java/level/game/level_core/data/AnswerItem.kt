/*
 * Holds one selectable answer option with its text, image and ids.
 */
package level.game.level_core.data

data class AnswerItem(

    val option: String,
    val title: String,
    val subTitle: String,
    val img: String,
    val tagId: Int,
    val goalId: Int,
    val isSelected: Boolean
)
