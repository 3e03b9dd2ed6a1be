package level.game.feature_astro.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import level.game.feature_astro.domain.SignInformation
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.screens.StripePaymentWebView

/**
 * Composable bodies of the astro screens sharing one class; variant picks the body. The fields are
 * untyped slots, and each case casts them back to what its constructor stored.
 */
class AstroComposableLambda(
    @JvmField val `$ifUnlocked`: Any?,
    @JvmField val `$onAction`: Any?,
    changed: Int,
    // Selects which composable body invoke() runs.
    @JvmField val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Always variant 1: the fields hold the screen state and the action callback.
     */
    constructor(astroState: AstroState, onAction: Function1<*, *>) : this(astroState, onAction, 0, 1)

    // Variant 0 expects two Strings and variant 1 an AstroState with a Function1. Any other value
    // expects a SignInformation with a Function0.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = when (variant) {
            0 -> {
                {
                    InfoRowWithIcon(`$ifUnlocked` as String, `$onAction` as String)
                }
            }
            1 -> {
                {
                    val astroState = `$ifUnlocked` as AstroState
                    val onAction = `$onAction` as (AstroEvents) -> Unit
                    Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
                        // A finished checkout reports its session for the pending Stripe report
                        // (with the callback stored for it); success and failure then both close
                        // the web view.
                        StripePaymentWebView(
                            astroState.stripeCheckoutUrl ?: "",
                            astroState.stripeSessionId ?: "",
                            { result ->
                                onAction(
                                    AstroEvents.OnStripePaymentSuccess(
                                        astroState.pendingStripeReportId ?: 0,
                                        result.sessionId,
                                        astroState.pendingStripeReportUnlockedCallback ?: {}
                                    )
                                )
                            },
                            { onAction(AstroEvents.ClearStripePaymentWebView) },
                            { onAction(AstroEvents.ClearStripePaymentWebView) },
                            "astropayment?status=success",
                            "astropayment?status=failure"
                        )
                    }
                }
            }
            else -> {
                {
                    SignInfoCard(`$ifUnlocked` as SignInformation, `$onAction` as () -> Unit)
                }
            }
        }
        composableLambdaInstance(-1270458092 + variant, true, body).invoke(composer, changed)
    }
}
