/*
 * Turns a small int kind, up to three untyped captured values and a boolean into a no-argument
 * action that the UI can hold as a click handler or callback. On each call, invoke casts target,
 * first and second to whatever that kind expects. Callers must therefore put matching objects in
 * matching slots, or a ClassCastException follows at call time. The secondary constructors only
 * reorder arguments into the primary one. Inside each kind, flag picks between two paths, and
 * every handled kind returns Unit.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.SafeNavigateConfigLambda

private const val WHATSAPP_COMMUNITY_URL = "https://chat.whatsapp.com/INVITE_CODE"
private const val WHATSAPP_PACKAGE = "com.whatsapp"
/**
 * Compared against first in kind 5, and also passed as the third argument of the page visit event
 * logged there.
 */
private const val DFAD = "DFAD"
private const val PACKAGE_SCHEME = "package"

/** Runs one of several click and callback actions over the captured values, chosen by [kind]. */
class SwitchedAction(
    private val kind: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
) : () -> Any? {

    /**
     * Same values as the primary constructor with kind moved last; second is typed as an enum here
     * but stored as Any?.
     */
    constructor(target: Any?, first: Any?, second: Enum<*>?, flag: Boolean, kind: Int) :
        this(kind, target, first, second, flag)

    /**
     * Fixes kind to 3, so this form only reaches the resend OTP branch, where first is compared
     * with "email".
     */
    constructor(flag: Boolean, first: String?, target: ((Any?) -> Any?)?, second: Context?) :
        this(3, target, first, second, flag)

    constructor(flag: Boolean, target: ((Any?) -> Any?)?, first: Any?, second: Any?, kind: Int) :
        this(kind, target, first, second, flag)

    override fun invoke(): Any? {
        // Construction accepts any kind; a kind with no branch below fails only when invoked, not
        // when built.
        return when (kind) {
            // Kinds 0, 8, 9 and the rest were the MoEngage SDK's own lambdas, merged here by R8; they
            // stay out with the SDK.
            1 -> {
                // With flag false this kind does nothing; otherwise target receives the login type
                // event before second navigates to the OTP screen, so the event is sent first.
                if (flag) {
                    (target as (Any) -> Unit).invoke(OnboardingEvents.OnLoginTypeSelected(first as String))
                    (second as (Any) -> Unit).invoke(Screens.OnbVerifyOtpScreen)
                }
                Unit
            }
            2 -> {
                // True sends the user details event, whose ScreenEventEmitter wraps the same
                // target callback; false only sets the MutableState held in second to true.
                if (flag) {
                    (target as (Any) -> Unit).invoke(
                        OnboardingEvents.OnUserDetailsNextClicked(
                            ScreenEventEmitter(
                                17,
                                target as (Any) -> Unit
                            ), first as android.content.Context
                        )
                    )
                } else {
                    (second as androidx.compose.runtime.MutableState<Boolean>).value = true
                }
                Unit
            }
            3 -> {
                // The == on a nullable String is null safe, so a null first simply skips the
                // resend; the event goes out only when flag is false and first is exactly "email".
                if (!flag && (first as String?) == "email") {
                    (target as (Any) -> Unit).invoke(
                        OnboardingEvents.OnResendOTPClicked(0, PlaylistToastHandler(second as android.content.Context, 4), true)
                    )
                }
                Unit
            }
            4 -> {
                // invoke event Join Whatsapp Community
                val helper = target as level.game.level_core.data.EventHelper
                val onClick = first as () -> Unit
                val context = second as android.content.Context
                // The click is logged before the flag check, so both paths record it.
                helper.buttonClickedEvent("Join Whatsapp Community", "Whatsapp Community", "Today")
                if (!flag) {
                    onClick()
                } else {
                    // open Whatsapp
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(WHATSAPP_COMMUNITY_URL)
                    val bpackage = WHATSAPP_PACKAGE
                    intent.setPackage(bpackage)
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which lands in the toast; if the package is present but no activity resolves
                    // the intent, nothing happens and no toast shows.
                    try {
                        context.packageManager.getPackageInfo(bpackage, 1)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        Toast.makeText(context, "Please install WhatsApp", Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }
            5 -> {
                val navController = target as androidx.navigation.NavHostController
                // The pop runs first on every call, before any navigation to the home screen.
                navController.safePopBackStack()
                if (!flag) {
                    // With flag false, only a source equal to DFAD logs the page visit and
                    // navigates home with config 24; any other source, null included, leaves just
                    // the pop.
                    val source = first as String?
                    if (source == DFAD) {
                        (second as level.game.level_core.data.EventHelper).pageVisitEvent("Payment", "Workout Details", DFAD)
                        navController.safeNavigate(
                            Screens.HomeScreen(),
                            { SafeNavigateConfigLambda(24)(this) }
                        )
                    }
                } else {
                    navController.safeNavigate(
                        Screens.HomeScreen(),
                        { SafeNavigateConfigLambda(23)(this) }
                    )
                }
                Unit
            }
            6 -> {
                (target as level.game.feature_media_player.audio.presentation.AudioViewModel).finishNonChanting()
                (first as level.game.feature_mind.presentation.viewmodels.MeditationViewModel)
                    .onEvent(level.game.feature_mind.presentation.states.MeditationScreenEvents.NextBead)
                // The next bead event always follows finishNonChanting; the long press haptic
                // plays only when flag is false.
                if (!flag) (second as androidx.compose.ui.hapticfeedback.HapticFeedback).performHapticFeedback(
                    androidx.compose.ui.hapticfeedback.HapticFeedbackType.LongPress
                )
                Unit
            }
            7 -> {
                (target as level.game.level_core.data.EventHelper).buttonClickedEvent("Turn On Notifications", "Notification Permission")
                // True asks for the permission in the app through first; false opens this app's
                // system details screen, using a package scheme URI built from the context's
                // package name.
                if (flag) {
                    (first as level.game.level_core.data.RuntimePermissionHelper).requestPermissions()
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val data = Uri.fromParts(PACKAGE_SCHEME, (second as android.content.Context).packageName, null)
                    intent.data = data
                    (second as android.content.Context).startActivity(intent)
                }
                Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
