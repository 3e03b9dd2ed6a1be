package level.game.feature_post_activity.presentation

/**
 * One stat of the post-activity result row (CombinedStats' ActivityStatList): the text it shows and
 * what a tap on it does (PostActivityAction kind 0 runs navigateTo).
 */
data class UserActivityStat(
    val value: String,
    @JvmField val navigateTo: () -> Unit
)
