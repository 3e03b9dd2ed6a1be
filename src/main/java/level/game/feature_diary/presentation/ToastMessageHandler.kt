/*
 * Shows the String argument as a short Toast on the stored context. Both kind values take
 * identical paths, and a non-String argument throws ClassCastException.
 */
package level.game.feature_diary.presentation

import android.content.Context
import android.widget.Toast

class ToastMessageHandler(
    val context: Context,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as String
        when (kind) {
            0 -> {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            else -> {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        return Unit
    }
}
