/*
 * Wraps one of a fixed set of no-argument static calls as a Function0. The targets are in remote
 * logging, the geofence job service, the big-picture notification builder, push stats tracking and
 * push utilities. The selector given at construction decides which call invoke() makes, and the
 * result is returned as an Object whose type depends on that choice. No other state is kept, so
 * repeated invocations on one instance reach the same target.
 */
package taskCallbacks;

import com.moengage.core.internal.logger.RemoteLogManager;
import com.moengage.geofence.internal.GeofenceJobIntentService;
import com.moengage.pushbase.internal.BigPictureNotificationBuilder;
import com.moengage.pushbase.internal.StatsTrackerKt;
import com.moengage.pushbase.internal.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class MiscStaticCall implements Function0 {

        // Selects which static call this instance forwards to.
        public final int classId;

        /**
         * The selector is final and is the object's only state.
         */
        public MiscStaticCall(int classId) {
            this.classId = classId;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 to 28 have their own cases. The default branch takes every other int, so
            // 29, 500 or -3 all run the last utility call, and an unknown selector is not
            // reported.
            switch (this.classId) {
                case 0:
                    return RemoteLogManager.b();
                case 1:
                    return GeofenceJobIntentService.a();
                case 2:
                    // This call is reached through the service's Companion object, unlike case 1,
                    // which calls the service class directly.
                    return GeofenceJobIntentService.Companion.a();
                case 3:
                    return BigPictureNotificationBuilder.j();
                case 4:
                    return StatsTrackerKt.g();
                case 5:
                    return StatsTrackerKt.f();
                case 6:
                    return StatsTrackerKt.h();
                case 7:
                    return StatsTrackerKt.i();
                case 8:
                    return StatsTrackerKt.d();
                case 9:
                    return StatsTrackerKt.e();
                case 10:
                    return StatsTrackerKt.a();
                case 11:
                    return StatsTrackerKt.c();
                case 12:
                    return UtilsKt.w();
                case 13:
                    return UtilsKt.c();
                case 14:
                    return UtilsKt.t();
                case 15:
                    return UtilsKt.n();
                case 16:
                    return UtilsKt.i();
                case 17:
                    return UtilsKt.m();
                case 18:
                    return UtilsKt.d();
                case 19:
                    return UtilsKt.h();
                case 20:
                    return UtilsKt.v();
                case 21:
                    return UtilsKt.o();
                case 22:
                    return UtilsKt.p();
                case 23:
                    return UtilsKt.x();
                case 24:
                    return UtilsKt.f();
                case 25:
                    return UtilsKt.u();
                case 26:
                    return UtilsKt.q();
                case 27:
                    return UtilsKt.g();
                case 28:
                    return UtilsKt.s();
                // Any selector outside 0 to 28 lands here.
                default:
                    return UtilsKt.r();
            }
        }
    }
