package level.game.level_core.components

/**
 * UI data of a coach notification.
 *
 * @property coachImageUrl Image URL of the coach.
 * @property coachName Display name of the coach.
 */
data class CoachNotification(
	val coachImageUrl: String,
	val coachName: String,
)
