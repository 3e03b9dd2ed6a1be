/*
 * Receives SMS Retriever broadcasts from the user-consent flow and passes each outcome to a
 * listener held in a field. registerBroadcastReceiver sets that listener on the given receiver, so
 * a successful broadcast launches the consent screen through an ActivityResultLauncher, and then
 * registers the receiver for SMS_RETRIEVED_ACTION. smsOtpRetriever asks Play services to start the
 * consent flow, whose result comes back as that broadcast. getOtpFromMessage extracts a six-digit
 * code from message text.
 */
package level.game.level_core.data

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import java.util.regex.Matcher
import java.util.regex.Pattern

class MySMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Stays null until registerBroadcastReceiver assigns it; while null, every broadcast is
     * dropped without a callback because all calls on it use safe calls.
     */
    private var smsReceiverListener: SmsReceiverListener? = null

    @Suppress("DEPRECATION")
    public override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions are ignored, and a broadcast without a status extra also produces no
        // callback.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status: Status? = extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)

            if (status != null) {
                when (status.statusCode) {
                    // The consent intent may be missing, in which case the listener gets null and
                    // nothing is launched.
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                        smsReceiverListener?.onSuccess(consentIntent)
                    }

                    // TIMEOUT and every other status code both end in onFailure, so the listener
                    // cannot tell them apart.
                    CommonStatusCodes.TIMEOUT -> {
                        smsReceiverListener?.onFailure()
                    }

                    else -> {
                        smsReceiverListener?.onFailure()
                    }
                }
            }
        }
    }

    /**
     * Callbacks for the result of the SMS user consent flow
     */
    interface SmsReceiverListener {
        /**
         * Receives null when the SUCCESS broadcast carried no consent intent.
         */
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }

    // The method is used to register the receiver which gets triggered when SMS is received.
    fun registerBroadcastReceiver(context: Context, smsBroadcastReceiver: MySMSBroadcastReceiver,
                                  activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        // The listener is set before registration below, so a broadcast delivered right after
        // registering already finds it; registering with SEND_PERMISSION means only senders
        // holding that permission can deliver to this exported receiver.
        try {
            // Assigns to the receiver passed in, not necessarily this instance; onFailure does
            // nothing.
            smsBroadcastReceiver.smsReceiverListener = @SuppressLint("LaunchActivityFromReceiver")
            object : SmsReceiverListener {
                override fun onSuccess(intent: Intent?) {
                    intent?.let {intent->
                        try {
                            // Any exception from launching is swallowed, so a failed launch gives
                            // no callback.
                            activityResultLauncher.launch(intent)
                        }catch (e:Exception){}
                    }
                }

                override fun onFailure() {
                }
            }
        }catch (e:Exception){
        }
        // Register broadcast receiver
        // Specify the action to listen to.
        ContextCompat.registerReceiver(context, smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
    }

    fun smsOtpRetriever(context: Context){
        val client = SmsRetriever.getClient(context)
        // Passing null accepts a message from any sender; the result arrives later as the
        // broadcast handled in onReceive.
        client.startSmsUserConsent(null)
    }

    @Suppress("DEPRECATION")
    private inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
        // On API 33 and later it uses the typed overload; earlier, it casts the untyped result and
        // gives null if the type does not match.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
        else -> getParcelable<Parcelable>(key) as? T
    }

    fun getOtpFromMessage(sms:String?): String? {
        // The empty alternative matches everywhere, so this finds the first run of six digits
        // anywhere. Example: "Code 123456 ok" gives 123456, and "12345678" gives 123456. A null
        // sms is searched as an empty string and yields null.
        val matcher: Matcher = Pattern.compile("(|^)\\d{6}").matcher(sms ?: "")
        return if (matcher.find()) {
            matcher.group(0)
        } else {
            null
        }
    }
}
