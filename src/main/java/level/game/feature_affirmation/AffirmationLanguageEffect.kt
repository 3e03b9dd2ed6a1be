/*
 * Only affirmation id "90" sends a LanguagePrefChange with preference 2 and isBhagwatGita set. Any
 * other id leaves the language untouched.
 */
package level.game.feature_affirmation

import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationViewModel

suspend fun affirmationLanguageEffect(affirmationId: String, viewModel: AffirmationViewModel) {
    if (affirmationId == "90") {
        viewModel.onEvent(
            AffirmationEvents.LanguagePrefChange(
                selectedLanguagePref = 2,
                isBhagwatGita = true
            )
        )
    }
}
