/*
 * Fetches the sleep highlights with a freshly built JWT and stores them in uiState. It has two
 * suspension points in order: createJwt, which moves label to 1, and getSleepHighlight, which
 * moves label to 2. Checking for label 2 first lets a resumption after the highlight fetch skip
 * the token step completely. Only a SUCCESS status changes the state, and every other status
 * leaves uiState as it was.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import level.game.feature_sleep.data.SleepHighlightResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status

/**
 * Loads the sleep highlights into the UI state.
 */
internal class OnEvent4Lambda(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnEvent4Lambda(`this$0`, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnEvent4Lambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val highlights: Any?
        if (label == 2) {
            highlights = `$result`.getOrThrow()
        } else {
            val jwt: Any?
            when (label) {
                0 -> {
                    `$result`.getOrThrow()
                    label = 1
                    // The token is built from an empty claim map, and the fetch below needs its
                    // result as a String.
                    jwt = `this$0`.jwtBuilder.createJwt(emptyMap(), this)
                    if (jwt === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                1 -> jwt = `$result`.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            label = 2
            // label becomes 2 before the call, so a suspended fetch resumes in the top branch with
            // the Resource as its result.
            highlights = `this$0`.sleepRepo.getSleepHighlight(jwt as String, this)
            if (highlights === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val resource = highlights as Resource<*>
        when (resource.status) {
            Status.SUCCESS -> {
                val uiState = `this$0`.uiState
                while (true) {
                    val prev = uiState.value
                    // A null body or null list is stored as an empty list, so sleepHighlights
                    // never receives null from here.
                    val data = (resource.data as SleepHighlightResponse?)?.data ?: emptyList()
                    if (uiState.compareAndSet(prev, prev.copy(sleepHighlights = data))) {
                        break
                    }
                }
            }
            else -> {}
        }
        return Unit
    }
}
