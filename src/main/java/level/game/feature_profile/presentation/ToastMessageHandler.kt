package level.game.feature_profile.presentation

import android.content.Context
import android.widget.Toast

/** Shows a failure message from the profile events as a short toast; every kind does the same. */
class ToastMessageHandler(private val context: Context, private val kind: Int) : (String?) -> Unit {
    override fun invoke(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
