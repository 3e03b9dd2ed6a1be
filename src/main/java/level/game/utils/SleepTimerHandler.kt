/*
 * Forwards a sleep-screen value to the sleep view model. Variant 1 treats the value as an activity
 * click. Variants 0 and 2 and every other value send it as a timer choice inside an OnTimerSet
 * event.
 */
package level.game.utils

import kotlin.jvm.functions.Function1
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime

/**
 * Sleep screen callback; [variant] 1 handles an activity, every other value sets the timer.
 */
class SleepTimerHandler(
    val sleepViewModel: SleepViewModel,
    val variant: Int,
) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // The nullable cast lets a null stoppage time through to the event, while a
                // non-null value of another type throws ClassCastException.
                val time = value as AudioStoppageTime?
                sleepViewModel.onEvent(
                    SleepEvents.OnTimerSet(time)
                )
            }

            1 -> {
                // Unlike the timer branches, a null or non-activity value throws here.
                val activity = value as ActivityResponse
                sleepViewModel.onActivityClick(activity)
            }

            2 -> {
                val time = value as AudioStoppageTime?
                sleepViewModel.onEvent(
                    SleepEvents.OnTimerSet(time)
                )
            }

            else -> {
                val time = value as AudioStoppageTime?
                sleepViewModel.onEvent(
                    SleepEvents.OnTimerSet(time)
                )
            }
        }
    }
}
