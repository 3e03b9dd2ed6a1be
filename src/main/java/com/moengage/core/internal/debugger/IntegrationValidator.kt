package com.moengage.core.internal.debugger

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.global.GlobalState

/**
 * @suppress
 * Validate the expression received and if the received expression is not true then
 * rethrow the given exception on the background executor. This API is only enabled for debug
 * builds when the integration validator is enabled.
 *
 * @param throwable The exception that defines the behavior when the call didn't pass the
 * validation.
 * @param validation The validation closure. It validates the given custom validation and if
 * it returns true the validation passed else it failed.
 */
internal fun validate(throwable: Throwable, validation: () -> Boolean = { false }) {
    // The closure is invoked only in debug builds with the validator enabled, so validations cost
    // nothing elsewhere.
    if (GlobalState.isDebugBuild() && GlobalState.isIntegrationValidatorEnabled()) {
        if (validation.invoke().not()) {
            // The default validation returns false, so a call without one always throws; throwing
            // inside the executor task raises it on a background thread, not the caller's.
            GlobalResources.executor.execute { throw throwable }
        }
    }
}
