/*
 * Builds a support e-mail body from the stored user's name, email, contact number and uuid, plus
 * the device's manufacturer, model, OS release and SDK level. It passes the body, a recipient list
 * and the subject Support to sendEmailToLevel together with the stored context. The id sets which
 * screen name the click event logs and how many recipients the mail gets. All work happens on
 * invoke, so the user and device data reflect the moment of the click.
 */
package level.game.level_core.screens.referral

import android.content.Context
import android.os.Build
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.sendEmailToLevel

/** Logs the click and opens a support e-mail prefilled with user and device details. */
class SupportEmailAction(
    val eventHelper: EventHelper,
    val user: User,
    val context: Context,
    val id: Int
) : Function0<Unit> {

    override fun invoke() {
        // Ids 0 and 1 run identical code, logging Rewards History with one recipient. Any other id
        // logs Cashback Processing and adds a second recipient.
        when (id) {
            0 -> {
                eventHelper.buttonClickedEvent("Contact Support", "Rewards History")
                val user = this.user
                val name = user.name
                val email = user.email
                val contactNumber = user.contact_number
                val uuid = user.uuid
                // The device values come from Build at each click, not when the action is
                // constructed.
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdkInt = Build.VERSION.SDK_INT
                // Each field follows its label on its own line. The text ends with the issue
                // heading and a newline, leaving the issue part empty. If any user field is null,
                // string concatenation writes it as the word null.
                val details = "Here are my details Name : " + name + " \nEmail : " + email + " \nnumber : " +
                    contactNumber + " \nUUID : " + uuid + " \n\n Device Details: \n Manufacturer :" + manufacturer +
                    " \nModel :" + model + " \nVersion :" + release + " \nSdkVersion  :" + sdkInt +
                    " \n\n Issue I'm facing: \n"
                val recipients = listOf("support@app.example")
                sendEmailToLevel(context, recipients, "Support", details)
            }
            1 -> {
                eventHelper.buttonClickedEvent("Contact Support", "Rewards History")
                val user = this.user
                val name = user.name
                val email = user.email
                val contactNumber = user.contact_number
                val uuid = user.uuid
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdkInt = Build.VERSION.SDK_INT
                val details = "Here are my details Name : " + name + " \nEmail : " + email + " \nnumber : " +
                    contactNumber + " \nUUID : " + uuid + " \n\n Device Details: \n Manufacturer :" + manufacturer +
                    " \nModel :" + model + " \nVersion :" + release + " \nSdkVersion  :" + sdkInt +
                    " \n\n Issue I'm facing: \n"
                val recipients = listOf("support@app.example")
                sendEmailToLevel(context, recipients, "Support", details)
            }
            else -> {
                eventHelper.buttonClickedEvent("Contact Support", "Cashback Processing")
                val user = this.user
                val name = user.name
                val email = user.email
                val contactNumber = user.contact_number
                val uuid = user.uuid
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                val release = Build.VERSION.RELEASE
                val sdkInt = Build.VERSION.SDK_INT
                val details = "Here are my details Name : " + name + " \nEmail : " + email + " \nnumber : " +
                    contactNumber + " \nUUID : " + uuid + " \n\n Device Details: \n Manufacturer :" + manufacturer +
                    " \nModel :" + model + " \nVersion :" + release + " \nSdkVersion  :" + sdkInt +
                    " \n\n Issue I'm facing: \n"
                // Only this branch sends to two addresses, and its first address is the same one
                // the other branches use.
                val recipients = listOf("support@app.example", "escalation@app.example")
                sendEmailToLevel(context, recipients, "Support", details)
            }
        }
    }
}
