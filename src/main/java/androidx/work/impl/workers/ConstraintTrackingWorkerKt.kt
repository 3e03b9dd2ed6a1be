package androidx.work.impl.workers

import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import java.util.Objects
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
/**
 * Fixed at 0. awaitConstraintsNotMet returns the tracker's own reason, which need not equal this
 * value.
 */
const val CONSTRAINTS_NOT_MET_CODE: Int = 0

/**
 * Suspends until the tracker reports the constraints of [spec] as not met and
 * returns the reason it gives.
 */
suspend fun awaitConstraintsNotMet(tracker: WorkConstraintsTracker, spec: WorkSpec): Int =
    tracker.track(spec)
        .onEach {
            // The logger and the spec's text are looked up on every change; nothing is logged.
            Logger.get()
            Objects.toString(spec)
        }
        .filterIsInstance<ConstraintsState.ConstraintsNotMet>()
        .first()
        .reason
