/*
 * Builds a no-argument callback that sends one of two e-mails, chosen by which public constructor
 * created it. Each constructor fixes an action code and stores its argument as an untyped target,
 * which invoke casts back according to that code.
 */
package level.game.feature_gift_a_subscription

import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.sendEmailToLevel
import level.game.level_core.extensions.sendEmailWithAttachment

// action 0 sends a support e-mail with user and device details,
// action 1 sends a partnership e-mail with a PDF attachment
class GiftSubscriptionEmailAction private constructor(
    private val action: Int,
    private val context: Context,
    private val target: Any
) : () -> Unit {

    constructor(context: Context, user: MutableState<User>) : this(0, context, user)

    constructor(eventHelper: EventHelper, context: Context) : this(1, context, eventHelper)

    override fun invoke() {
        when (action) {
            0 -> {
                // The cast holds because code 0 comes only from the constructor taking a
                // MutableState<User>. The user is read when the callback runs, so later changes to
                // it show in the body.
                @Suppress("UNCHECKED_CAST")
                val user = target as State<User>
                val body = "Here are my details Name : ${user.value.name} \nEmail : ${user.value.email}" +
                    " \nnumber : ${user.value.contact_number} \nUUID : ${user.value.uuid}" +
                    " \n\n Device Details: \n Manufacturer :${Build.MANUFACTURER} \nModel :${Build.MODEL}" +
                    " \nVersion :${Build.VERSION.RELEASE} \nSdkVersion  :${Build.VERSION.SDK_INT}" +
                    " \n\n Issue I'm facing: \n"
                sendEmailToLevel(context, listOf("support@app.example"), "Support", body)
            }
            else -> {
                (target as EventHelper).buttonClickedEvent("Partnership", "Gift Subscription")
                // The click is logged first, so it is recorded even if building or sending the
                // mail throws.
                val recipients = arrayOf(context.getString(2132018289))
                val subject = context.getString(2132018290)
                val body = context.getString(2132018288)
                sendEmailWithAttachment(context, recipients, subject, body, "partnership_pdf.pdf")
            }
        }
    }
}
