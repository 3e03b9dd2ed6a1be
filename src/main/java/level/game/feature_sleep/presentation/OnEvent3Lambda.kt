/*
 * Loads the sleep categories for the language id stored under key 3 of the filter map in uiState.
 * If no entry exists, it uses 1. The single suspension point is loadSleepCategories. Label 0
 * starts the call, and label 1 only checks the resumed result for failure. create and invoke give
 * each start a fresh instance that begins with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the sleep categories for the language selected in the filters (filter 3), defaulting to 1.
 */
internal class OnEvent3Lambda(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnEvent3Lambda(`this$0`, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnEvent3Lambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                `$result`.getOrThrow()
                // The filter map is read once when the lambda starts. With filterMap {3 to 4} this
                // loads language 4, and with an empty map it loads language 1.
                val languageId: Int = `this$0`.uiState.value.filterMap[3] ?: 1
                label = 1
                if (`this$0`.loadSleepCategories(languageId, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> `$result`.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
