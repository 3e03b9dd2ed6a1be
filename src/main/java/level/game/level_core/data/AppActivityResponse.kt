/*
 * Holds the app's activity state as parsed from JSON: active screens, the optional user,
 * onboarding tags, the update type, the astro onboarding flag and the completed activity count.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.OnboardingTags
import level.game.level_core.domain.User

/**
 * When built in Kotlin, id, screensActive and onboardingTags must be passed; the rest default to
 * null, false or 0.
 */
data class AppActivityResponse(
    val id: Int,
    @SerializedName("screens_active")
    val screensActive: ScreensActive,
    val user: User? = null,
    @SerializedName("onboarding")
    val onboardingTags: OnboardingTags?,
    val update: UpdateType? = null,
    @SerializedName("astro_onboarding")
    val astroOnboarding: Boolean = false,
    @SerializedName("completed_activities")
    val completedActivities: Int = 0
)
