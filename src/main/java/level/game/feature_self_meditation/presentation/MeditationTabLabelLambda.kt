/*
 * Draws one tab label of the meditation screens as a composable function object: variant picks the
 * text, shown in colors.textColor with titleStyle.
 */
package level.game.feature_self_meditation.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.titleStyle

class MeditationTabLabelLambda(
    @JvmField val variant: Int,
    @JvmField val colors: LevelColors
) : Function2<Composer, Int, Unit> {

    /**
     * Any variant outside 0 to 2, negatives included, shows the last label.
     */
    private val body: @Composable () -> Unit = {
        val label = when (variant) {
            0 -> "Meditation Timer"
            1 -> "Settings"
            2 -> "Support"
            else -> "Your Reported Issues"
        }
        Text(label, color = colors.textColor, style = titleStyle)
    }

    /**
     * Adding variant to the key gives each label its own group key.
     */
    private val content = composableLambdaInstance(-1602219370 + variant, true, body)

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
