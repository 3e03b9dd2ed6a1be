/*
 * Draws a 24 dp icon tinted at 0.6 alpha that runs a BounceClickCallback when tapped. It is
 * wrapped as a Function2<Composer, Int, Unit> so it can stand in for a composable lambda. The
 * variant picks the content description and the callback's mode. The selected state and the click
 * callback are handed unchanged to that callback.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.iconColor

class IconButtonContent(
    // Selects which icon invoke() draws.
    @JvmField val variant: Int,
    @JvmField val `$selectedState`: MutableState<*>,
    @JvmField val `$onClick`: Function1<*, *>
) : Function2<Composer, Int, Unit> {

    private val body: @Composable () -> Unit = {
        // Both variants load the same drawable and apply 0.6f to iconColor. Only the content
        // description and the callback variant differ.
        val painter = painterResource(2131231554)
        val tint = iconColor.copy(alpha = 0.6f)
        val clickAction = remember(`$onClick`) {
            // The callback is keyed only on $onClick, so a different $selectedState alone keeps
            // the earlier callback.
            BounceClickCallback(if (variant == 0) 0 else 1, `$selectedState`, `$onClick`)
        }
        Icon(
            painter,
            if (variant == 0) "Search" else "Check",
            Modifier.size(24.dp).clickable { clickAction.invoke() },
            tint
        )
    }

    /**
     * The key is offset by variant, so the two icons compose as distinct groups.
     */
    private val content = composableLambdaInstance(-1413400720 + variant, true, body)

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
