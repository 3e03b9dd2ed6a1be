/*
 * Wraps the list of QuestionItem entries read from the JSON key onBoardingQuestion.
 */
package level.game.feature_onboarding.domain

import com.google.errorprone.annotations.Keep

@Keep
data class OnboardingQuestionResponse (
    val onBoardingQuestion: List<QuestionItem>
)
