/*
 * Runs InAppPurchaseAutoLogger.a with the billing client version and the context's package name
 * under the crash shield. The call is skipped while the logger class is marked as crashing, and
 * any Throwable it raises goes to the handler instead of leaving run.
 */
package purchase

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class PurchaseLogTask(
    @JvmField val billingClientVersion: InAppPurchaseUtils.BillingClientVersion,
    @JvmField val context: Context,
    @JvmField val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The check happens on each run, so a class already flagged skips the call
                // entirely.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.a(billingClientVersion, context.packageName)
                    } catch (e: Throwable) {
                        // Catching Throwable keeps errors as well as exceptions inside this task.
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }
            else -> {
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.a(billingClientVersion, context.packageName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }
        }
    }
}
