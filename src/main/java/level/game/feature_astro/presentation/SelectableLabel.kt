package level.game.feature_astro.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import level.game.feature_mantra_meditation.presentation.NumberStat
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge

/**
 * Composable body chosen by kind: 0 and 1 draw a text label, and any other kind calls NumberStat.
 * The four-argument constructor takes kind from the caller. The three-argument one always sets
 * kind 2.
 */
class SelectableLabel(
    @JvmField val itemIndex: Int,
    @JvmField val selectedIndex: Int,
    @JvmField val kind: Int,
    @JvmField val text: String
) : Function2<Composer, Int, Unit> {

    // In kind 2 selectedIndex carries the caller's changed flags, not a selection.
    constructor(itemIndex: Int, text: String, selectedIndex: Int) : this(itemIndex, selectedIndex, 2, text)

    private val body: @Composable () -> Unit = {
        when (kind) {
            0, 1 -> {
                // Kind 1's base colour is the theme's textColor, so the label follows the current
                // theme. Labels other than the selected one are drawn at 40% alpha.
                val base = if (kind == 0) Color.White else LevelTheme.colors.textColor
                Text(
                    text = text,
                    color = base.copy(alpha = if (itemIndex == selectedIndex) 1.0f else 0.4f),
                    textAlign = TextAlign.Center,
                    style = bodyLarge
                )
            }
            else -> NumberStat(itemIndex, text)
        }
    }

    private val content = composableLambdaInstance(1834002260 + kind, true, body)

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
