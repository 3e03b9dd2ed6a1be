package level.game.level_core.components

import androidx.compose.ui.platform.InspectorInfo

class TabIndicatorInspectorInfo : (InspectorInfo) -> Unit {

    // Leaves the inspector info unpopulated.
    override fun invoke(info: InspectorInfo) {
    }
}
