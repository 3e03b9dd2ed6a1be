/*
 * Maps a two-way unit toggle's selected index to an analytics event and a body-section event. Each
 * handler logs the chosen unit first and then emits the matching height or weight unit change to
 * onChange. Index 0 selects the first option, and any other index selects the second.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.HeightType
import level.game.feature_body.data.WeightType
import level.game.feature_body.presentation.BodySectionEvents
import level.game.level_core.data.EventHelper

class UnitToggleHandler(
    private val eventHelper: EventHelper,
    private val onChange: (BodySectionEvents) -> Unit,
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        // Index 0 means ft/in. Every other index, including negative or out-of-range values, is
        // treated as cm.
        if (selectedIndex == 0) eventHelper.buttonClickedEvent("Use ft/in", "Height Selection") else eventHelper.buttonClickedEvent("Use cm", "Height Selection")
        onChange.invoke(BodySectionEvents.WorkoutPlannerHeightTypeChanged(if (selectedIndex == 0) HeightType.FT_INCH else HeightType.CM))
    }
}

class UnitToggleHandler2(
    private val eventHelper: EventHelper,
    private val onChange: (BodySectionEvents) -> Unit,
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        // For weight, the order is reversed compared with height: index 0 is kg, and any other
        // index is lbs.
        if (selectedIndex == 0) eventHelper.buttonClickedEvent("Use kg", "Weight Selection") else eventHelper.buttonClickedEvent("Use lbs", "Weight Selection")
        onChange.invoke(BodySectionEvents.WorkoutPlannerWeightTypeChanged(if (selectedIndex == 0) WeightType.KG else WeightType.LBS))
    }
}
