/*
 * Content for each page of a pager of user affirmations. The page number is folded onto the list
 * size to pick an affirmation, which AffirmationPage shows with the recognized speech, match
 * state, selected language and the shared current page. Each page also gets a nudge callback that
 * animates the pager one page forward.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerPageContent(
    private val screenState: AffirmationScreenState,
    private val pageCount: MutableIntState,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val currentPage: MutableIntState,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * pageCount must be above zero, since page % 0 throws. Example: with a count of 3, page 7 maps
     * to index 1. An index past the end of userAffirmations yields null, and the page stays empty.
     */
    private val body: @Composable PagerScope.(Int) -> Unit = { page ->
        val count = pageCount.intValue
        // pages wrap around the list of affirmations
        val index = page % count
        val affirmation = screenState.userAffirmations.getOrNull(index = index)
        affirmation?.let {
            val currentPage2 = currentPage.intValue
            val recognizedSpeech = screenState.recognizedSpeech
            val affirmationMatchState = screenState.affirmationMatchState
            val selectedLanguage = screenState.selectedLanguagePref

            // The callback is remembered per scope and pager state. Each call starts a coroutine
            // that scrolls from the pager's current page at that moment to the next one.
            val onClick: () -> Unit = remember(scope, pagerState) {
                {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            }
            AffirmationPage(
                currentPage = currentPage2,
                page = index,
                affirmationObj = affirmation,
                recognizedSpeech = recognizedSpeech,
                affirmationMatchState = affirmationMatchState,
                languageId = selectedLanguage,
                nudgeScrolling = onClick
            )
        }
    }
    private val content = body as androidx.compose.runtime.internal.ComposableLambda

    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, unused: Int) {
        content.invoke(pagerScope, page, composer, unused)
    }
}
