/*
 * Login payload holding the matched users, onboarding completion flags and a status flag.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.User

@Keep
data class UserLoginMessage(
    val user: MutableList<User>,
    val onboardingDone: Boolean,
    val onboardingCompleted: Boolean,
    @SerializedName("experience_onboardingCompleted")
    val experienceOnboardingCompleted: Boolean = false,
    @SerializedName("astro_onboarding")
    val astroOnboarding: Boolean,
    val status: Boolean
)
