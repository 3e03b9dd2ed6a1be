package level.game.feature_astro.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/**
 * "Learn more" of the alternative-billing sheet: opens Google Play's help page on alternative
 * billing in the browser (the same page com/google/firebase/sessions/ContextAction selector 2
 * opens). If no app handles the link, a toast is shown instead of a crash.
 */
fun openBillingInfo(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://support.google.com/googleplay/answer/11174377")
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        Toast.makeText(context, "Failed to open browser", Toast.LENGTH_SHORT).show()
    }
}
