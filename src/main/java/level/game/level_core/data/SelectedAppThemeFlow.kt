/*
 * A cold Flow of the theme name; each collect subscribes to the preferences flow again.
 */
package level.game.level_core.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedAppThemeFlow(private val selectedAppTheme: Flow<Preferences>) : Flow<String> {
    /**
     * Wraps the downstream collector so that every Preferences emission reaches it as a theme
     * String.
     */
    override suspend fun collect(collectorM: FlowCollector<String>) {
        selectedAppTheme.collect(SelectedAppThemeCollector(collectorM))
    }

}
