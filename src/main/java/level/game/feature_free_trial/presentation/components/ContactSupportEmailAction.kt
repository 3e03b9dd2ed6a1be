package level.game.feature_free_trial.presentation.components

import android.content.Context
import android.os.Build
import level.game.level_core.domain.User
import level.game.level_core.extensions.sendEmailToLevel

/**
 * Opens a support e-mail prefilled with the user's and the device's details, as the other
 * "Contact us" actions do.
 */
fun contactSupportEmailAction(user: User?, context: Context) {
    val details = "Here are my details Name : " + user?.name + " \nEmail : " + user?.email + " \nnumber : " +
        user?.contact_number + " \nUUID : " + user?.uuid + " \n\n Device Details: \n Manufacturer :" + Build.MANUFACTURER +
        " \nModel :" + Build.MODEL + " \nVersion :" + Build.VERSION.RELEASE + " \nSdkVersion  :" + Build.VERSION.SDK_INT +
        " \n\n Issue I'm facing: \n"
    sendEmailToLevel(context, listOf("support@app.example"), "Support", details)
}
