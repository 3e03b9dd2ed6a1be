/*
 * A named list of DiaryQuestionResponseItem, the type getDiaryQuestion returns.
 */
package level.game.feature_diary.domain

class DiaryQuestionResponse : ArrayList<DiaryQuestionResponseItem>() {
}
