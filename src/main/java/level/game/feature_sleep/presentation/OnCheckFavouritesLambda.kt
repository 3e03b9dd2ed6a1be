/*
 * Asks favoriteUseCase whether an activity response is a favourite, then writes the answer in two
 * places. It copies selectedActivity with the new flag and puts an entry in the favouriteMap of
 * uiState. Each write runs in a compareAndSet loop, so a competing update between read and write
 * causes a retry instead of a lost write. The label tracks the one suspension point: 0 before the
 * lookup and 1 when resumed with its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.domain.ActivityResponse

/**
 * Fetches the actual favourite state for the activity and stores it in the [favouriteMap].
 */
internal class OnCheckFavouritesLambda(
    val `$response`: ActivityResponse,
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets a fresh instance holding the same response and view model, so its label
        // begins at 0.
        return OnCheckFavouritesLambda(`$response`, `this$0`, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Starts the body straight away with a successful Unit result, which takes the label-0
        // branch.
        return (create(p1, p2) as OnCheckFavouritesLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val uiState = `this$0`.uiState
        val coroutineSuspended = COROUTINE_SUSPENDED
        val valueOf: Any?
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // A positive id wins, and the series id is used only when the id is not positive.
                // For id 12 the lookup gets "12" and ""; for id 0 and seriesId 7 it gets "" and
                // "7".
                val hasId = `$response`.id > 0
                val id: String = if (hasId) `$response`.id.toString() else ""
                var seriesId = ""
                if (!hasId && (`$response`.seriesId ?: 0) > 0) {
                    seriesId = `$response`.seriesId.toString()
                }
                label = 1
                // Passes 5 as the second argument. If the lookup suspends, label is already 1, so
                // the resumed call takes the Boolean from the result.
                valueOf = `this$0`.favoriteUseCase.checkIfActivityIsFavorite(id, 5, seriesId, this)
                if (valueOf === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> valueOf = `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val isFavourite = valueOf as Boolean
        `$response`.id
        `$response`.seriesId

        val selectedActivity = `this$0`.selectedActivity
        while (true) {
            val prev = selectedActivity.value
            // If selectedActivity holds null, prev?.copy gives null and the value stays null.
            if (selectedActivity.compareAndSet(prev, prev?.copy(isFavourite = isFavourite))) {
                break
            }
        }

        val favouriteMap = uiState.value.favouriteMap.toMutableMap()
        // Single activities are keyed by their id, series by their series id
        val key: Int = if (`$response`.id > 0) `$response`.id else `$response`.seriesId ?: 0
        favouriteMap.put(key, isFavourite)
        while (true) {
            val prev = uiState.value
            if (uiState.compareAndSet(prev, prev.copy(favouriteMap = favouriteMap))) {
                break
            }
        }
        return Unit
    }
}
