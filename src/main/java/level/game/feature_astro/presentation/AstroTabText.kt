package level.game.feature_astro.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleMedium

/**
 * Text for one tab. Kind 0 colors it white, and kinds 1 to 3 use the theme text color. Any
 * other kind also uses the theme color but switches the style from bodyLarge to titleMedium.
 */
class AstroTabText private constructor(
    @JvmField val kind: Int,
    @JvmField val itemIndex: Int,
    @JvmField val selectedIndexState: MutableIntState,
    @JvmField val label: String
) : Function2<Composer, Int, Unit> {

    /**
     * Always builds kind 0, whatever the tab.
     */
    constructor(itemIndex: Int, selectedIndexState: MutableIntState, label: String) :
        this(0, itemIndex, selectedIndexState, label)

    /**
     * Lets the caller choose the kind. The label comes before the state here, unlike the other
     * constructor.
     */
    constructor(itemIndex: Int, label: String, selectedIndexState: MutableIntState, kind: Int) :
        this(kind, itemIndex, selectedIndexState, label)

    private val body: @Composable () -> Unit = {
        val base = if (kind == 0) Color.White else LevelTheme.colors.textColor
        // Selected tab is fully opaque, the others are dimmed
        val alpha = if (itemIndex == selectedIndexState.intValue) 1.0f else 0.4f
        Text(
            text = label,
            color = base.copy(alpha = alpha),
            textAlign = TextAlign.Center,
            // Only kinds outside 0 to 3 use titleMedium.
            style = if (kind in 0..3) bodyLarge else titleMedium
        )
    }

    private val content = composableLambdaInstance(-1064672400 + kind, true, body)

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
