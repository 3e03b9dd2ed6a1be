/*
 * Holds one onboarding page: its index, background URL, and text.
 */
package level.game.feature_astro.data

data class AstroOnboardingOnb(
    val pageIndex: Int,
    val backgroundUrl: String,
    val title: String,
    val description: String,
)
