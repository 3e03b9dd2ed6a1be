/*
 * On resume, stores the result and re-enters MusicViewModel.getActivitiesForCategory with itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game.feature_music.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetActivitiesForCategoryContinuation(
    private val viewModel: MusicViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit of label; its low bits stay unchanged.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.getActivitiesForCategory(null, this)
    }
}
