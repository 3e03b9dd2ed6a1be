/*
 * Defines a Glance home-screen widget that reads its state through StreakWidgetInfoDefinition and
 * draws it with invokeStreakWidget.
 */
package level.game.level_core.domain

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.state.GlanceStateDefinition
import level.game.level_core.data.StreakWidgetInfoDefinition

class StreakWidget : GlanceAppWidget() {

    override val stateDefinition: GlanceStateDefinition<*>
        get() = StreakWidgetInfoDefinition

    /**
     * Glance calls this for each widget instance. provideContent hosts invokeStreakWidget as the
     * widget's composable content.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            invokeStreakWidget()
        }
    }

    /**
     * Single mode means one layout is used whatever size the widget is given.
     */
    override val sizeMode: SizeMode.Single = SizeMode.Single
}
