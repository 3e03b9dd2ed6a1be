/*
 * Suspend lambda that, run in a CoroutineScope, launches five independent coroutines to fill the
 * music screen: current activity, highlighted activities with favorite flags, custom playlists,
 * categories, and a search plus previously played items. Each writes to MusicViewModel's shared
 * state, so results land in no fixed order and the lambda returns without waiting for them. invoke
 * creates a copy bound to the given scope and runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game.feature_music.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import level.game.level_core.networking.Status

internal class OnEventLaunchScope(
    private val viewModel: MusicViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = OnEventLaunchScope(viewModel, completion as Continuation<Any?>)
        lambda.scope = value as CoroutineScope
        return lambda
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnEventLaunchScope).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = scope!!
        result.getOrThrow()

        scope.launch {
            // first suspends until the repository flow emits, and that value replaces
            // currentActivity.
            viewModel.currentActivity.updateAndGet {
                viewModel.activityDataRepository.data.first()
            }
        }

        scope.launch {
            val jwt = viewModel.jwtBuilder.createJwt(mapOf("page" to 3))
            viewModel.screenState.update { it.copy(isLoading = true) }
            val response = viewModel.musicRepo.getHighlightedActivity(jwt)

            when (response.status) {
                Status.SUCCESS -> {
                    response.data?.let { data ->
                        viewModel.screenState.update { it.copy(isLoading = false) }
                        if (data.data != null) {
                            // randomOrNull picks one entry at random, giving null for an empty
                            // list.
                            viewModel.screenState.update { it.copy(activitiesForTrendingItem = data.data?.randomOrNull()) }
                        }

                        // Only the first three entries (fewer if the list is shorter) get their
                        // favorite status checked and cached in stateMap by id.
                        val topThree = data.data?.take(3)
                        topThree?.forEach {
                            viewModel.stateMap[it.id] = viewModel.activityFavoriteUseCase.checkIfActivityIsFavorite(it.id.toString(), 3, "")
                        }
                    }
                }
                else -> viewModel.screenState.update { it.copy(isLoading = false) }
            }
        }

        scope.launch {
            viewModel.loadCustomPlaylists()
        }

        scope.launch {
            val jwtBuilder = viewModel.jwtBuilder.createJwt(mapOf("activity_type" to 3))
            val response = async { viewModel.musicRepo.getCategories(jwtBuilder) }.await()

            when (response.status) {
                Status.SUCCESS -> {
                    // Each category contributes all its map values to one flat list; missing data
                    // or categories yields an empty list.
                    val categories = response.data?.categories?.flatMap { it.values } ?: emptyList()
                    viewModel.screenState.update { it.copy(categories = categories) }
                }
                else -> {}
            }
        }

        scope.launch {
            // The fallback search for "New" runs only when no activities are loaded;
            // previouslyPlayed runs in either case.
            if (viewModel.screenState.value.activities.isEmpty()) {
                viewModel.searchMusic("New")
            }

            viewModel.previouslyPlayed()
        }

        return Unit
    }
}
