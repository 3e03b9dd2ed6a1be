package level.game.feature_free_trial.presentation.components

import android.content.Intent
import android.net.Uri
import android.os.Build
import level.game.level_core.domain.User

/**
 * The pending screen's "Contact us" e-mail: a mailto intent to support, prefilled with the user's
 * and the device's details, as contactSupportEmailAction sends them. The caller checks that an app
 * can handle it before starting it.
 */
fun User.toEmailIntent(): Intent {
    val details = "Here are my details Name : " + name + " \nEmail : " + email + " \nnumber : " +
        contact_number + " \nUUID : " + uuid + " \n\n Device Details: \n Manufacturer :" + Build.MANUFACTURER +
        " \nModel :" + Build.MODEL + " \nVersion :" + Build.VERSION.RELEASE + " \nSdkVersion  :" + Build.VERSION.SDK_INT +
        " \n\n Issue I'm facing: \n"
    return Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
        putExtra(Intent.EXTRA_SUBJECT, "Support")
        putExtra(Intent.EXTRA_TEXT, details)
    }
}
