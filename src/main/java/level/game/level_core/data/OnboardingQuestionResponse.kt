/*
 * Wraps a list of QuestionItem values under one onBoardingQuestion field.
 */
package level.game.level_core.data

data class OnboardingQuestionResponse(
    val onBoardingQuestion: List<QuestionItem>
)
