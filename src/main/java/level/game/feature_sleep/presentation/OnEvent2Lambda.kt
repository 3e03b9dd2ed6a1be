/*
 * Runs loadPlaylist as a coroutine body from a launched lambda. The suspend block is started
 * without interception and uses this object as its completion. If it suspends, the lambda returns
 * COROUTINE_SUSPENDED and is resumed later at label 1. create and invoke build a fresh instance
 * for each start and begin it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the playlist.
 */
internal class OnEvent2Lambda(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnEvent2Lambda(`this$0`, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnEvent2Lambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                label = 1
                // label is set before the start, so a resumption after suspension lands in branch
                // 1, not in a second call.
                if ((suspend { `this$0`.loadPlaylist() }).startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // A failure from loadPlaylist is rethrown here, not swallowed.
            1 -> `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
