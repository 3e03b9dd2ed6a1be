/*
 * Display data for one onboarding activity: an int image id, a title and a description.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep

@Keep
data class OnboardingActivityInfo(
    val imageId: Int,
    val title: String,
    val description: String
)
