/*
 * Each call builds and shows a new prompt, and nothing is kept between calls. Below Android 10,
 * without the biometric service, or when canAuthenticate reports anything but success, the method
 * returns silently and the activity stays open.
 */
package level.game

import android.app.Activity
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal

/**
 * Asks the user to confirm it is them with the system biometric prompt (Android 10+, only when a
 * biometric is enrolled). Dismissing or failing the prompt closes [activity].
 */
class Authenticator {
    fun promptUser(context: Context, title: String, activity: Activity, allowDeviceCredential: Boolean) {
        // The BiometricManager system service exists only from API 29, hence the early exit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val manager = context.getSystemService(BiometricManager::class.java) ?: return
        @Suppress("DEPRECATION")
        if (manager.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) return
        val builder = BiometricPrompt.Builder(context).setTitle(title)
        // Allowing the device credential and setting a negative button cannot be combined (build()
        // rejects both), so exactly one of the two is set.
        if (allowDeviceCredential) {
            @Suppress("DEPRECATION")
            builder.setDeviceCredentialAllowed(true)
        } else {
            builder.setNegativeButton("Cancel", context.mainExecutor) { _, _ -> activity.finish() }
        }
        builder.build().authenticate(
            CancellationSignal(),
            context.mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Only errors finish the activity. A single failed attempt is not overridden, so
                // the prompt stays up for another try, and success leaves the activity running.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    activity.finish()
                }
            }
        )
    }
}
