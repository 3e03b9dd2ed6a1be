package level.game.feature_body.presentation.screens

import android.content.Context
import android.widget.Toast

// Every kind shows the message as a short toast.
class ToastMessageHandler(private val context: Context, private val kind: Int) : (String) -> Unit {
    /**
     * Lets an instance be passed wherever a plain (String) -> Unit message callback is expected.
     */
    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
