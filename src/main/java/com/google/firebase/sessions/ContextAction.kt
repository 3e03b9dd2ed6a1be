/*
 * Bundles several small context-bound actions into one callable object: invoke branches on the
 * integer selector fixed at construction and either returns a value or performs a side effect.
 * Selectors 0, 1, 11 and 12 return DataStore file locations, 4 and 5 return Compose state holding
 * a country, and the others show toasts, start activities or pass the context to another module's
 * call.
 */
package com.google.firebase.sessions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.dataStoreFile
import com.moengage.geofence.internal.GeofenceModuleManager
import com.moengage.pushbase.internal.NotificationHandler
import level.game.ccp.data.CountryData
import level.game.feature_onboarding.presentation.findDefaultCountry

/**
 * Every selector outside 0 to 13, including negative ones, falls through to the else branch. The
 * return type is Any? because the branches yield unrelated types.
 */
class ContextAction(val context: Context, val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> context.dataStoreFile("aqs/sessionConfigsDataStore.data")
            1 -> context.dataStoreFile("aqs/sessionDataStore.data")
            2 -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://support.google.com/googleplay/answer/11174377")
                }

                // When no app can handle the intent, startActivity throws, and the user sees a
                // toast instead of a crash. The branch yields Unit either way.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(context, "Failed to open browser", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> Toast.makeText(context, "Please try again", Toast.LENGTH_SHORT).show()
            4 -> {
                val defaultCountry = findDefaultCountry(context)

                // Each Elvis step runs only when the previous lookup gave null: first the detected
                // country, then the entry with ISO code IN, then the +91 map entry, and finally
                // India.
                mutableStateOf(
                    defaultCountry
                    ?: CountryData.entries.firstOrNull { it.countryIso == "IN" }
                    ?: CountryData.isoMap["+91"]
                    ?: CountryData.India
                )
            }
            5 -> {
                val defaultCountry = findDefaultCountry(context)

                mutableStateOf(
                    defaultCountry
                    ?: CountryData.entries.firstOrNull { it.countryIso == "IN" }
                    ?: CountryData.isoMap["+91"]
                    ?: CountryData.India
                )
            }
            6 -> Toast.makeText(context, "Invalid OTP", Toast.LENGTH_SHORT).show()
            7 -> {
                val intentMute = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                // NEW_TASK is required to start an activity from a context that is not an
                // activity, such as the application context.
                intentMute.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intentMute)
            }
            8 -> {
                val intentMute = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                intentMute.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intentMute)
            }
            // Branches 9 and 10 require the context to be a ComponentActivity, because the cast
            // throws for any other context.
            9 -> {
                val intentMute = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                intentMute.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (context as ComponentActivity).startActivity(intentMute)
            }
            10 -> {
                val intentMute = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                intentMute.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (context as ComponentActivity).startActivity(intentMute)
            }
            // These files sit directly in the app's datastore directory, unlike the aqs subfolder
            // used by selectors 0 and 1.
            11 -> context.dataStoreFile("activity_prefs.json")
            12 -> context.dataStoreFile("user_prefs.json")
            13 -> GeofenceModuleManager.g(context)
            else -> NotificationHandler.J(context)
        }
    }
}
