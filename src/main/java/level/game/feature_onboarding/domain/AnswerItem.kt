/*
 * One selectable onboarding answer, linking its display text and image to tag and goal ids.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep

@Keep
data class AnswerItem(
    val option: String,
    val title: String,
    val subTitle: String,
    val img: String,
    val tagId: Int,
    val goalId: Int,
    val isSelected: Boolean)
