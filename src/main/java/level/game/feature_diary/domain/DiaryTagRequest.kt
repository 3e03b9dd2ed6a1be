/*
 * Holds the list of tag names to send; tags can be replaced later.
 */
package level.game.feature_diary.domain

data class DiaryTagRequest(
    var tags: List<String>
)
