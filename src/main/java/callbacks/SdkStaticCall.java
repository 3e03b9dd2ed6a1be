/*
 * Wraps one of a fixed set of no-argument static calls into the SDK's analytics, geofence,
 * user-attribute, compliance, evaluator, core-helper, coupon, instance-manager and logging classes
 * as a Kotlin Function0, so the call can be handed to other code and run later. The int given to
 * the constructor picks the target, and invoke() switches on it and returns whatever that call
 * returns. The type of the Object result therefore depends on the selector. The object keeps no
 * other state, so every invoke() on the same instance reaches the same target.
 */
package callbacks;

import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.internal.ComplianceHelper;
import com.moengage.core.internal.CoreEvaluator;
import com.moengage.core.internal.CoreInternalHelper;
import com.moengage.core.internal.CouponCodeHandlerKt;
import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.location.GeofenceManager;
import com.moengage.core.internal.logger.LogUtilKt;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.logger.RemoteLogManager;
import com.moengage.core.model.data.UserAttributeLevel;

import kotlin.jvm.functions.Function0;

/**
 * One class serves many call sites: each site builds an instance with its own selector instead of
 * declaring a separate function class.
 */
public final class SdkStaticCall implements Function0 {

        // Selects which static call this instance forwards to.
        public final int classId;

        /**
         * The selector is final, so it cannot be changed after construction.
         */
        public SdkStaticCall(int classId) {
            this.classId = classId;
        }

        @Override
        public final Object invoke() {
            // Selectors 0 to 28 have their own cases. The default branch takes every other int, so
            // 29, 100 or -1 all run the last logging call rather than failing, and a wrong
            // selector is not reported.
            switch (this.classId) {
                case 0:
                    return MoEAnalyticsHelper.f();
                case 1:
                    return MoEAnalyticsHelper.i();
                case 2:
                    return MoEAnalyticsHelper.h();
                case 3:
                    return MoEAnalyticsHelper.c();
                case 4:
                    return GeofenceManager.a();
                case 5:
                    return UserAttributeLevel.a();
                case 6:
                    return ComplianceHelper.m();
                case 7:
                    return CoreEvaluator.b();
                case 8:
                    return CoreInternalHelper.f();
                case 9:
                    return CoreInternalHelper.g();
                case 10:
                    return CoreInternalHelper.b();
                case 11:
                    return CoreInternalHelper.c();
                case 12:
                    return CoreInternalHelper.i();
                case 13:
                    return CoreInternalHelper.h();
                case 14:
                    return CoreInternalHelper.e();
                case 15:
                    return CouponCodeHandlerKt.b();
                case 16:
                    return SdkInstanceManager.g();
                case 17:
                    return SdkInstanceManager.c();
                case 18:
                    return SdkInstanceManager.f();
                case 19:
                    return SdkInstanceManager.a();
                case 20:
                    return LogUtilKt.b();
                case 21:
                    return Logger.a();
                case 22:
                    return ((Logger.Companion) null).a();
                case 23:
                    return RemoteLogManager.f();
                case 24:
                    return RemoteLogManager.g();
                case 25:
                    return RemoteLogManager.k();
                case 26:
                    return RemoteLogManager.a();
                case 27:
                    return RemoteLogManager.h();
                case 28:
                    return RemoteLogManager.c();
                // Anything outside 0 to 28 ends here.
                default:
                    return RemoteLogManager.j();
            }
        }
    }
