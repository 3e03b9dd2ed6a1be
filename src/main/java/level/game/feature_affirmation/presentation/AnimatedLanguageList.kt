/*
 * Renders the language picker inside an animated-visibility block. It turns the screen state's
 * available languages into id/name pairs and passes them, with the current language preference, to
 * showLanguageSelector along with a click handler. Picking a language logs the click, resets the
 * shared state to 0 and sends three events in a fixed order.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import level.game.feature_affirmation.data.Affirmation
import level.game.level_core.data.EventHelper

class AnimatedLanguageList(
    private val screenState: AffirmationScreenState,
    private val eventHelper: EventHelper,
    private val onEvent: (AffirmationEvents) -> Unit,
    private val affirmation: Affirmation,
    private val state: MutableState<Int>,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        unused: Int) {
        val languages = screenState.availableLanguages.map { language->
            Pair(
                first = language.languageId, second = language.displayName
            )
        }
        val selectedLanguage = screenState.selectedLanguagePref

        // The handler is remembered per helper, callback and affirmation, so recompositions reuse
        // one instance. The id from the chosen pair feeds SelectLanguage, and the name only goes
        // into the log label.
        val onClickLanguage = remember(eventHelper, onEvent, affirmation) {
            { option: Pair<Int, String> ->
                val (languageId, name) = option
                eventHelper.buttonClickedEvent("Selected language: $name", "Affirmation")
                state.value = 0
                onEvent(AffirmationEvents.ListeningAndDictatingState(1))
                onEvent(AffirmationEvents.SelectLanguage(languageId))
                onEvent(AffirmationEvents.SelectCurrentAffirmation(affirmation))
                Unit
            }
        }
        showLanguageSelector(
            languages = languages, onSelectLanguage = onClickLanguage, selectedLanguage = selectedLanguage
        )
    }
}
