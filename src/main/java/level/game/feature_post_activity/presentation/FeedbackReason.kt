/*
 * Holds one feedback question together with its answer choices.
 */
package level.game.feature_post_activity.presentation

data class FeedbackReason(
    val question: String,
    val options: List<String>
)
