/*
 * Keeps the resume state for loadPlaylist, which is the latest result and a label. invokeSuspend
 * records the result, sets the sign bit of label and passes this same object back into
 * loadPlaylist.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of [SleepViewModel.loadPlaylist].
 */
internal class LoadPlaylistContinuation(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        return `this$0`.loadPlaylist(this)
    }
}
