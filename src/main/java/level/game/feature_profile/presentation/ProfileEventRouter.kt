/*
 * Wraps each value passed to this function object in a ProfileEvents value and hands it to
 * callback, with the kind fixed at construction choosing the event type.
 */
package level.game.feature_profile.presentation

import android.content.Context
import android.graphics.Picture
import android.net.Uri
import level.game.feature_profile.events.ProfileEvents

class ProfileEventRouter(
    private val kind: Int,
    private val context: Context,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> callback(ProfileEvents.ShareImage(context, value as Picture))
            // A null Uri sends no event at all, so callback is skipped, while a value of another
            // type throws on the cast.
            1 -> (value as Uri?)?.let {
                callback(
                    ProfileEvents.ImagePicked(
                        it,
                        context,
                        ToastMessageHandler(context, 0)
                    )
                )
            }

            // Kind 2 and every kind outside 0 and 1 build ShareStreak, and a null or non-String
            // value throws on the cast.
            2 -> callback(ProfileEvents.ShareStreak(context, value as String))
            else -> callback(ProfileEvents.ShareStreak(context, value as String))
        }
    }
}
