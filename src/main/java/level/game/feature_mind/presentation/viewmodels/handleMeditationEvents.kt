/*
 * Starts all meditation screen work at once: user info, the given event and each main-screen
 * section run as separate coroutines in the receiving scope, so none waits for another and they
 * may finish in any order.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.feature_mind.presentation.states.MeditationScreenEvents

fun CoroutineScope.handleMeditationEvents(
    viewModel: MeditationViewModel,
    meditationUiEvent: MeditationScreenEvents
) {

    launch { loadUserInfo(viewModel) }
    launch { handleEvents(meditationUiEvent, viewModel) }

    // Load main screen sections in parallel
    launch { loadCoachSection(viewModel) }
    // This call and loadExploreSection launch their work in viewModelScope, so cancelling the
    // receiving scope does not stop it.
    launch { syncContinuePlayingWithLikes(viewModel) }
    launch { loadUserGoalsIntoPendingList(viewModel) }
    launch { loadFindYourStyleSection(viewModel) }
    launch { loadHighlightedSection(viewModel) }
    launch { loadFeaturedSection(viewModel) }
    launch { loadExploreSection(viewModel) }
    launch { loadOffers(viewModel) }
    launch { loadTrialOffer(viewModel) }

}
