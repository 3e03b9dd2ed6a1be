/*
 * Holds an id, a file path and a duration kept as a string.
 */
package level.game.feature_diary.domain

data class AnsImageAudionPathArray(
    var id: String,
    var path: String,
    var durationInMins: String
)
