/*
 * A typed list, so a top-level JSON array of prompt groups deserializes directly.
 */
package level.game.level_core.data

class DiaryPromptsResponse : ArrayList<DiaryPromptsResponseItem>()
