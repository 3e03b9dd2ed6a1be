/*
 * A tag made of a numeric id and a name.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep

@Keep
data class TagItem (
    val id: Int,
    val name: String
)
