package level.game.level_core.data

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import io.fenbelor.sdk.FenbeLor
import io.fenbelor.sdk.models.PaymentStatus
import io.fenbelor.sdk.models.PaymentType
import io.fenbelor.sdk.models.request.CapturePaymentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EventHelper constructor(
    private val context: Context,
    private val userRepo: UserRepo
){
    fun initialise(){
        // Runs on an IO coroutine, so initialise returns before the user and version are reported
        // to Crashlytics.
        CoroutineScope(Dispatchers.IO).launch {
            // first() takes only the currently stored user, suspending until one is emitted.
            val user = userRepo.getData().first()
            setupProfile(
                false,
                user
            )
            // Stays empty if the package lookup fails or versionName is null, so the Version key
            // is still set.
            var version = ""
            try {
                val packageInfo: PackageInfo =
                    context.packageManager.getPackageInfo(context.packageName, 0)
                version = if(packageInfo.versionName!=null) packageInfo.versionName else ""
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // Null user fields become empty strings so each key is still written.
            Firebase.crashlytics.setUserId(user.uuid?:"")
            Firebase.crashlytics.setCustomKeys {
                key("Version",version)
                key("User Id",user.uuid?:"")
                key("Email",user.email?:"")
                key("Name",user.name?:"")
                key("Contact Number",user.contact_number?:"")
                key("Level",user.level?:"")
                key("Xpoints",user.xpoints?:"")
                key("Premium Till",user.premium_till?:"")
            }
        }
    }

    fun capturePaymentToFenbeLor(
        paymentId: String,
        userId: String?,
        amount: Double,
        type: PaymentType?,
        status: PaymentStatus?,
        eventData: Map<String, Any>,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A FenbeLor failure stays inside this coroutine; the caller gets no result either
            // way.
            runCatching {
                FenbeLor.getInstance().capturePayment(
                    data = CapturePaymentRequest(
                        paymentId = paymentId,
                        userId = userId,
                        amount = amount,
                        type = type,
                        status = status,
                        metadata = eventData
                    )
                )
            }.onFailure {
                it.message
            }
        }
    }

    fun trackFenbeLorEvent(
        eventName: String,
        eventData: Map<String, Any>
    ) {
        // Returns at once; the event is sent later on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                FenbeLor.getInstance().trackEvent(
                    eventName = eventName,
                    eventData = eventData
                )
            }.onFailure {
                it.message
            }
        }
    }
}
