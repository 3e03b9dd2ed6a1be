/*
 * Pairs a notification id with three separate flags for activity start, finish and skip.
 */
package level.game.level_core.components

data class CoachNotificationEngineData(
	val notificationId: String,
	val activityStart: Boolean,
	val activityFinished: Boolean,
	val activitySkipped: Boolean,
)
