/*
 * Login payload holding the user, onboarding completion flags and a status. astroOnboarding reads
 * the JSON key astro_onboarding and defaults to false when constructed from Kotlin.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.User

@Keep
data class GoogleLoginMessage(
    val user: User,
    val onboardingCompleted: Boolean,
    val experienceOnboardingCompleted: Boolean,
    val status: Boolean,
    @SerializedName("astro_onboarding")
    val astroOnboarding: Boolean = false

)
