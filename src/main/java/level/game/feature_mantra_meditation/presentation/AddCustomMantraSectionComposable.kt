/*
 * Renders an icon-and-text button as a callable composable: the constructor captures the button's
 * arguments, and invoking it with a Composer runs a wrapped lambda that draws IconTextButton with
 * them.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The colours arrive as Long values and are rebuilt through toULong into Color's packed form, so
 * each must hold a Color's raw bits.
 */
class AddCustomMantraSectionComposable(
    @JvmField val modifier: Modifier,
    @JvmField val iconRes: Int,
    @JvmField val text: String,
    @JvmField val onClick: Function0<*>,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val iconTint: Long,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {

    // The three colours go to IconTextButton's border, background and content colours, in order.
    private val body: @Composable () -> Unit = {
        IconTextButton(
            modifier,
            iconRes,
            text,
            { onClick.invoke() },
            Color(containerColor.toULong()),
            Color(contentColor.toULong()),
            Color(iconTint.toULong())
        )
    }

    /**
     * Wraps body so it can be called with a Composer and change flags.
     */
    private val content = composableLambdaInstance(-1176203541, true, body)

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
