/*
 * Maps an activity to a pair of destination label and id string. For types 1 and 2 a positive
 * series id is used in place of the activity's own id, and an unknown type gives two empty
 * strings.
 */
package level.game.level_core.extensions

import level.game.level_core.domain.ActivityResponse

fun ActivityResponse.toDeferredParams(): Pair<String, String> {
    val activityType = this.activityType
    val seriesId = this.seriesId

    return when (activityType) {
        1 -> {
            // A null, zero or negative series id falls back to the activity id, so seriesId 0 with
            // id 42 gives (Body, 42).
            if (seriesId != null && seriesId > 0) {
                Pair("BodySeries", seriesId.toString())
            } else {
                Pair("Body", this.id.toString())
            }
        }
        2 -> {
            if (seriesId != null && seriesId > 0) {
                Pair("MindSeries", seriesId.toString())
            } else {
                Pair("Mind", this.id.toString())
            }
        }
        3 -> Pair("Music", this.id.toString())
        4 -> Pair("Breath", this.id.toString())
        5 -> Pair("Sleep", this.id.toString())
        else -> Pair("", "")
    }
}
