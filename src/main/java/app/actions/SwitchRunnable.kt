/*
 * Packs a tag and up to three captured values into a Runnable so a call can be deferred; run casts
 * the values to the types its branch expects and calls one target. Three constructors fill the
 * same four fields and differ only in parameter order and types, giving distinct JVM signatures
 * for callers whose arguments have different static types. Branches 12 to 14 are written out
 * inline: each checks CrashShieldHandler.b before acting and reports throwables to
 * CrashShieldHandler.a, and 13 and 14 build a java.lang.reflect.Proxy listener before issuing a
 * query through InAppPurchaseUtils.d.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.moengage.cards.core.internal.CardController
import com.moengage.cards.core.internal.CardSyncManager
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.LogoutHandler
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.ComplianceType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.listeners.UserDeletionListener
import com.moengage.core.listeners.UserRegistrationListener
import com.moengage.core.model.AppStatus
import com.moengage.core.model.GeoLocation
import com.moengage.core.model.LogoutData
import com.moengage.core.model.user.registration.RegistrationData
import com.moengage.geofence.internal.GeofenceController
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.PushToInAppHandler
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.g
import com.moengage.inapp.internal.k
import com.moengage.inapp.internal.l
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.pushbase.activities.PushClickDialogTracker
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.l
import com.moengage.pushbase.model.PushService
import com.moengage.rtt.internal.RttController
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import purchase.PurchaseLogTask

/**
 * Runs one of several deferred tasks, chosen by [stateID], with up to three captured arguments.
 */
class SwitchRunnable : Runnable {

    /**
     * Selects the branch run takes; 0 to 25 each name one call, and any other value, negative
     * included, takes the else branch.
     */
    @JvmField
    val stateID: Int

    /**
     * first, second and third have no fixed role: each branch decides which is the receiver and
     * which are arguments, e.g. branch 10 uses second as the ShowTestInApp receiver and first as
     * the listener.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(stateID: Int, second: Context?, first: Any?, third: Any?) {
        // Accepts only a Context or null as second, so branches whose second value is another
        // object, such as 10, 11, 13 and 14, need the second constructor.
        this.stateID = stateID
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Moving the Int to the second position gives a distinct JVM signature, and here second may be
     * any object.
     */
    constructor(second: Any?, stateID: Int, first: Any?, third: Any?) {
        this.stateID = stateID
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Restricts third to an enum or null and second to a Context or null; fields are assigned by
     * name, so parameter position does not change which field a value lands in.
     */
    constructor(first: Any?, third: Enum<*>?, second: Context?, stateID: Int) {
        this.stateID = stateID
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Casts happen at call time, so a value of the wrong type for the chosen tag throws
     * ClassCastException from run; only branches 12 to 14 catch throwables, and their leading
     * casts sit outside those try blocks.
     */
    override fun run() {
        when (stateID) {
            0 -> {
                g(
                    second as Context,
                    first as SdkInstance ,
                    third as SelfHandledCampaignsAvailableListener
                )
            }
            // Two imports are named l; overload resolution on these argument types decides which
            // one this call and the else branch reach.
            1 -> {
                l(first as SdkInstance, second as Context, third as SessionTerminationMeta)
            }
            2 -> {
                k(second as Context, first as SdkInstance, third as SelfHandledAvailableListener)
            }
            3 -> {
                InAppController.j(second as Context, first as InAppController , third as SelfHandledCampaignsAvailableListener)
            }
            4 -> {
                InAppController.j1(first as InAppController, second as Context, third as InAppPosition)
            }
            5 -> {
                PushToInAppHandler.b(second as Context,first as PushToInAppHandler , third as TestInAppCampaignData)
            }
            6 -> {
                // Only Set is verified by this cast; the String element type is not checked.
                TriggeredInAppHandler.h(first as TriggeredInAppHandler,second as CampaignFailureReason,third as Set<String>)
            }
            7 -> {
                RttController.j(first as RttController, second as Context, third as Data)
            }
            8 -> {
                CardController.e(first as CardController, second as Context, third as CardAvailableListener)
            }
            9 -> {
                CardSyncManager.o(first as CardSyncManager, second as Context, third as SyncType)
            }
            10 -> {
                ShowTestInApp.g(second as ShowTestInApp, first as SelfHandledAvailableListener, third as SelfHandledCampaignData)
            }
            11 -> {
                CampaignHandler.t(second as CampaignHandler, first as String, third as EvaluationTriggerPoint)
            }
            12 -> {
                // The holder cast happens before the guard, but its element is cast to
                // InAppPurchaseBillingClientWrapper inside the try, so a wrong element is caught
                // there.
                val billingClientWrapper = first as Ref.ObjectRef<*>
                val billingClientVersion = third as InAppPurchaseUtils.BillingClientVersion
                val context = second as Context
                // If CrashShieldHandler.b returns true for this class the branch does nothing;
                // otherwise any throwable from the call goes to CrashShieldHandler.a with the same
                // class.
                if (!CrashShieldHandler.b(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        (billingClientWrapper.element as InAppPurchaseBillingClientWrapper)
                            .a(InAppPurchaseUtils.IAPProductType.SUBS, PurchaseLogTask(billingClientVersion, context, 1))
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseAutoLogger::class.java, e)
                    }
                }
            }
            13 -> {
                val wrapper = second as InAppPurchaseBillingClientWrapperV2V4
                // These casts and the read of wrapper.f run before the guard, so the catch below
                // does not cover them.
                val listenerClass = wrapper.f
                val productType = first as InAppPurchaseUtils.IAPProductType
                val completionHandler = third as Runnable
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // Proxy implementing the billing library's listener interface
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.PurchaseHistoryResponseListenerWrapper(productType, completionHandler)
                        )
                        // billingClient stays null if the instance-level guard returns true or
                        // reading wrapper.a throws, and the query below is still made in that
                        // case.
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.j
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                billingClient = wrapper.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(wrapper, e)
                            }
                        }
                        // Takes the method, class and client read above, then productType.a and
                        // the proxy; a throwable here reaches the class-level handler.
                        InAppPurchaseUtils.d(queryMethod, billingClientClass, billingClient, productType.a, listener)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, e)
                    }
                }
            }
            14 -> {
                val wrapper = second as InAppPurchaseBillingClientWrapperV5V7
                val listenerClass = wrapper.o
                val productType = first as InAppPurchaseUtils.IAPProductType
                val completionHandler = third as Runnable
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    // Unlike branch 13, the proxy's handler receives productType and
                    // completionHandler packed into one Object array.
                    try {
                        // Proxy implementing the billing library's listener interface
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf(listenerClass),
                            wrapper.ListenerWrapper(arrayOf<Any>(productType, completionHandler))
                        )
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.q
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                billingClient = wrapper.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(wrapper, e)
                            }
                        }
                        // Parameters come from three chained InAppPurchaseUtils.d calls: wrapper.r
                        // on paramsClass with a null receiver gives a builder, wrapper.t applies
                        // productType.a to it, and wrapper.s turns the result into the parameters.
                        val paramsBuilderClass = wrapper.k
                        // If the guard returns true or any step throws, queryParams stays null and
                        // the query below still runs with null parameters.
                        var queryParams: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                // Builds the query parameters for the given product type via reflection
                                val paramsClass = wrapper.i
                                val builder = InAppPurchaseUtils.d(wrapper.r, paramsClass, null)
                                val builderWithType = InAppPurchaseUtils.d(wrapper.t, paramsBuilderClass, builder, productType.a)
                                queryParams = InAppPurchaseUtils.d(wrapper.s, paramsBuilderClass, builderWithType)
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(wrapper, e)
                            }
                        }
                        InAppPurchaseUtils.d(queryMethod, billingClientClass, billingClient, queryParams, listener)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, e)
                    }
                }
            }
            15 -> {
                // Here second is the receiver and first the listener, so callers must place values
                // by these per-branch roles.
                UserRegistrationHandler.h(second  as UserRegistrationHandler, first as UserRegistrationListener, third as RegistrationData)
            }
            16 -> {
                ActivityLifecycleHandler.d(first  as ActivityLifecycleHandler, second  as Context,third  as ActivityMetaData)
            }
            17 -> {
                PushClickDialogTracker.x(first  as SdkInstance, second as PushClickDialogTracker,third  as Bundle)
            }
            18 -> {
                ComplianceHelper.g(first  as ComplianceHelper, second  as Context,third  as SdkStatus)
            }
            19 -> {
                ComplianceHelper.n(first  as ComplianceHelper, second  as Context,third  as ComplianceType)
            }
            20 -> {
                CoreController.o(first  as CoreController, second  as Context,third  as AppStatus)
            }
            21 -> {
                CoreController.g(first  as CoreController, second  as Context,third  as UserDeletionListener)
            }
            22 -> {
                // All three roles are reordered: the listener from second, the logout data from
                // first and the handler from third.
                LogoutHandler.a(second  as OnLogoutCompleteListener, first  as LogoutData,third  as LogoutHandler)
            }
            23 -> {
                // Values go in first, third, second order, so the Context is the last argument.
                RemoteLogManager.i(first  as SdkInstance,third  as RemoteLogSource, second  as Context)
            }
            24 -> {
                GeofenceController.g(second  as Context, first  as GeofenceController,third  as GeoLocation)
            }
            25 -> {
                PushHelper.e(first  as SdkInstance, second  as Context,third  as Intent)
            }
            else -> {
                // Reached by every stateID outside 0 to 25; second must be a Set, first a String
                // and third a PushService.
                l(second  as Set<String>, first  as String,third  as PushService)
            }
        }
    }
}
