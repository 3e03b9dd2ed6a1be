package level.game.feature_astro.presentation

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.feature_streak_widget.AddWidgetClickAction
import level.game.feature_streak_widget.WidgetInfoHeader
import level.game.level_core.components.PrimaryButton
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.BackgroundColor

/**
 * The widget info screen's content (WidgetInfoScreen runs it, kind 6, inside its BoxWithConstraints):
 * the header with the close button, then the "Add Widget" button, which asks the launcher to pin the
 * streak widget (AddWidgetClickAction: only while no widget is placed and none was added here).
 * The guide's step rows (WidgetInfoItem) are not drawn: their pictures and texts are in no file.
 */
class AstroComposeLambda(
    val onClose: () -> Unit,
    val typography: Typography,
    val eventHelper: EventHelper,
    val context: Context,
    val widgetCount: MutableIntState,
    val isWidgetAdded: MutableState<Boolean>,
    val kind: Int,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

    private val body: @Composable BoxWithConstraintsScope.() -> Unit = { Content(this) }

    @Composable
    private fun Content(scope: BoxWithConstraintsScope) {
        val onAddWidget = remember(eventHelper, context) {
            AddWidgetClickAction(eventHelper, context, widgetCount, isWidgetAdded)
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            // The header takes about a third of the screen's height.
            WidgetInfoHeader(scope.maxHeight.value / 3f, Color.Black, BackgroundColor, onClose)
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
                text = "Add Widget",
                onClick = onAddWidget,
            )
        }
    }
}
