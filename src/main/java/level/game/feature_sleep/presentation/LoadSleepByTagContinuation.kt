/*
 * Keeps the resume state for loadSleepByTag: four Int slots, one String slot, the latest result
 * and a label. invokeSuspend records the result, sets the sign bit of label and re-enters
 * loadSleepByTag with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of [SleepViewModel.loadSleepByTag].
 */
internal class LoadSleepByTagContinuation(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var `I$0`: Int = 0

    var `I$1`: Int = 0

    var `I$2`: Int = 0

    var `I$3`: Int = 0

    var `L$0`: String? = null

    var result: Result<Any?> = Result.success(null)

    var label = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        label = label or Integer.MIN_VALUE
        // The fixed 0, null, 0 arguments carry none of the first call's values, so values kept
        // between resumptions live only in this object's fields.
        return `this$0`.loadSleepByTag(0, null, 0, this)
    }
}
