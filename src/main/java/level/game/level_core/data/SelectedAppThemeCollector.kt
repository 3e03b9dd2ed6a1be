/*
 * Turns each Preferences value into the stored theme name and passes it downstream, falling back
 * to dark.
 */
package level.game.level_core.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import level.game.level_core.constants.DataPreferencesKeys

class SelectedAppThemeCollector<T>(private val collectorM: FlowCollector<String>) :
    FlowCollector<T> {
    /**
     * The cast needs T to be Preferences; any other value throws a ClassCastException here.
     */
    override suspend fun emit(value: T) {
        this.collectorM.emit(
            (value as Preferences)[DataPreferencesKeys.selectedAppTheme] ?: "dark"
        )
    }

}
