/*
 * Implements a zero-argument function whose body is chosen by an integer kind fixed at
 * construction, so one class can stand for many different deferred computations over a single
 * captured target. On each invoke call, the chosen branch casts target to the type it expects. It
 * then calls a static helper, reads a stored value, or runs a small computation, such as packing a
 * version triple into one number. Branches that only cause side effects return Unit. Any kind
 * outside 0 to 28, negatives included, reaches the last branch, which casts target to Action. A
 * target of the wrong type fails with ClassCastException only when invoke runs, not at
 * construction.
 */
package app.function

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build

import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.PreferenceDataStoreFile
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.AppWidgetSession
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.BaseRoomConnectionManager
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.window.core.Version
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable

import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

import com.google.firebase.sessions.UuidGenerator
import com.moengage.cards.core.model.SyncCompleteData
import com.moengage.cards.ui.CategoryViewModel
import com.moengage.cards.ui.ViewModelFactory
import com.moengage.cards.ui.internal.ImageLoader
import com.moengage.cards.ui.internal.NewUpdateHandler
import com.moengage.cards.ui.internal.adapter.DefaultCardAdapter
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.Notifier
import com.moengage.geofence.internal.observers.GeofenceAppStateObserver
import com.moengage.geofence.internal.repository.GeofenceRepository
import com.moengage.inapp.model.actions.Action

import java.math.BigInteger
import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

import unnamed.DeferredAction

/** Produces the value of one of several deferred tasks on [target], selected by [kind]. */
class DispatchingFunction0(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The when is used as an expression, so the last value of each branch is what invoke
        // returns.
        return when (kind) {
        0 -> GeofenceAppStateObserver.b(target as GeofenceAppStateObserver?)
        1 -> {
            val feature = target as GroupableFeature
            // Maps ordinals 0 to 3 onto the same Int, so ordinal 2 returns 2. An enum constant
            // with ordinal 4 or higher throws NoWhenBranchMatchedException here.
            when (feature.a().ordinal) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
        }
        2 -> (target as DefaultEncoderProfilesProvider).c.f(34)
        3 -> androidx.compose.animation.core.i((target as CoroutineScope).coroutineContext)
        4 -> {
            val state = target as SeekableTransitionState<*>
            val transition = state.e
            // Stores into f the result of h() on e, or 0L when e is null. The branch then returns
            // Unit, so it is run only for this side effect.
            state.f = if (transition != null) transition.h() else 0L
            Unit
        }
        // Returns target itself. The cast is to a nullable Rect, so a null target yields null
        // instead of failing.
        5 -> target as Rect?
        6 -> {
            val node = target as TextFieldMagnifierNodeImpl28
            // When D is false this always throws. When D is true the call runs and its result is
            // returned.
            if (!node.D) throw NullPointerException()
            // The IntSize held in E's snapshot state is passed by its raw field a, together with
            // A, B and C.
            androidx.compose.foundation.text.input.internal.selection.a(node.A, node.B, node.C, ((node.E as SnapshotMutableStateImpl<*>).value as IntSize).a)
        }
        7 -> {
            androidx.compose.ui.node.a(target as AndroidRippleNode)
            Unit
        }
        8 -> {
            val producer = target as FloatProducer
            // The comparison is negated, so any value that is not at least 1.0 gives 0.3, NaN
            // included. For example, 0.99 gives 0.3 and 1.5 gives 1.0.
            if (!(producer.invoke() >= 1.0f)) 0.3f else 1.0f
        }
        9 -> target as TextForegroundStyle?
        10 -> {
            ((target as AppWidgetSession).k as SnapshotMutableStateImpl<*>).value
            // The state value read on the line above is discarded, so this branch yields Unit
            // whatever the state holds.
            Unit
        }
        11 -> {
            val manager = target as GlanceAppWidgetManager
            var dataStore: DataStore<Preferences>?
            synchronized(GlanceAppWidgetManager.d) {
                // Holding the lock on d makes the check of f and its creation one step. Concurrent
                // calls therefore create at most one store and share the same instance.
                dataStore = GlanceAppWidgetManager.f
                if (dataStore == null) {
                    // Drops a file left from an earlier store before the store is created.
                    val file = PreferenceDataStoreFile.a(manager.a, "GlanceAppWidgetManager")
                    val model = file.takeIf { it.exists() }
                    model?.delete()
                    val context = manager.a
                    // Obtains the store through the delegate e, using the first entry of
                    // Companion.a as the property. It is then cached in f, so later calls skip
                    // both the deletion and the creation.
                    dataStore = GlanceAppWidgetManager.e.getValue(context, GlanceAppWidgetManager.Companion.a[0]) as DataStore<Preferences>
                    GlanceAppWidgetManager.f = dataStore
                }
            }
            // The value is non-null here because it is either read from f or assigned just above.
            dataStore
        }
        12 -> SavedStateHandleSupport.c(target as ViewModelStoreOwner?)
        13 -> {
            (target as DeferredAction).invoke()
            Unit
        }
        // Passes ":memory:", which is the SQLite name for a database held in memory rather than in
        // a file.
        14 -> (target as BaseRoomConnectionManager.DriverWrapper).a(":memory:")
        15 -> {
            val pool = target as PassthroughConnectionPool
            pool.a.a(pool.b)
        }
        16 -> {
            val owner = target as SavedStateRegistryOwner
            // The same owner is used twice: as the source of the lifecycle and as the argument to
            // Recreator.
            owner.lifecycle.a(Recreator(owner))
            Unit
        }
        17 -> {
            val version = target as Version
            // Packs a, b and c into one number as (a shl 64) or (b shl 32) or c. For example,
            // a = 1, b = 2 and c = 0 give 18446744073709551616 + 8589934592 =
            // 18446744082299486208.
            val shiftLeft = BigInteger.valueOf(version.a.toLong()).shiftLeft(Int.SIZE_BITS)
            val or = shiftLeft.or(BigInteger.valueOf(version.b.toLong()))
            val shiftLeft2 = or.shiftLeft(Int.SIZE_BITS)
            // BigInteger is needed because a is shifted past 64 bits, which is beyond the range of
            // a Long.
            shiftLeft2.or(BigInteger.valueOf(version.c.toLong()))
        }
        18 -> {
            EnqueueRunnable.a(target as WorkContinuationImpl)
            Unit
        }
        19 -> {
            val workManager = target as WorkManagerImpl
            val workDatabase = workManager.c
            val sdkInt = Build.VERSION.SDK_INT
            val context = workManager.a
            // From API level 34 on, every job of the scheduler returned by b(context) is also
            // cancelled before the per-job cancellation below.
            if (sdkInt >= 34) {
                androidx.work.impl.background.systemjob.b(context).cancelAll()
            }
            // Looks up the platform JobScheduler by its service name. The cast is nullable, so a
            // missing service is passed on as null.
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
            val allPendingJobs = SystemJobScheduler.e(context, jobScheduler)
            // Cancels the pending jobs one at a time by id. A null or empty list skips the loop.
            if (allPendingJobs != null && !allPendingJobs.isEmpty()) {
                for (job in allPendingJobs as ArrayList<JobInfo>) {
                    SystemJobScheduler.c(jobScheduler, job.id)
                }
            }
            // The stored scheduled state is reset only after the platform jobs are cancelled, and
            // before Schedulers.b runs with the manager's b, the database and e.
            workDatabase.workSpecDao().resetScheduledState()
            Schedulers.b(workManager.b, workDatabase, workManager.e)
            Unit
        }
        20 -> GeofenceRepository.a(target as GeofenceRepository?)
        21 -> Notifier.f(target as UserSession?)
        // Returns the request held in the painter's snapshot state C. The cast is nullable, so it
        // may be null.
        22 -> ((target as AsyncImagePainter).C as SnapshotMutableStateImpl<*>).value as ImageRequest?
        23 -> {
            (target as UuidGenerator).next().toString()
        }
        24 -> CategoryViewModel.d(target as CategoryViewModel?)
        25 -> ViewModelFactory.a(target as ViewModelFactory?)
        26 -> ImageLoader.AsyncImageLoader.a(target as ImageLoader.AsyncImageLoader?)
        27 -> NewUpdateHandler.a(target as SyncCompleteData?)
        28 -> DefaultCardAdapter.a(target as DefaultCardAdapter?)
        else -> com.moengage.inapp.internal.engine.N(target as Action)
        }
    }
}
