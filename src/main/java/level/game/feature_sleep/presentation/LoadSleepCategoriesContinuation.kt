/*
 * Keeps the resume state for loadSleepCategories: two Int slots, a String slot, two Resource
 * slots, the latest result and a label. invokeSuspend records the result, sets the sign bit of
 * label and re-enters loadSleepCategories with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import level.game.level_core.networking.Resource

/**
 * Holds the suspended state of [SleepViewModel.loadSleepCategories].
 */
internal class LoadSleepCategoriesContinuation(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var `I$0`: Int = 0

    var `I$1`: Int = 0

    var `L$0`: String? = null

    var `L$1`: Resource<*>? = null

    var `L$2`: Resource<*>? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        // The 0 argument carries no caller value, so values kept between resumptions live only in
        // this object's fields.
        return `this$0`.loadSleepCategories(0, this)
    }
}
