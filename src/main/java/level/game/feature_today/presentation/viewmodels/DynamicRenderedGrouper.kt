/*
 * Decodes the today-structure JSON stored in the view model's preferences into DynamicRenderedData
 * items and writes them into the view model's screen state as screenData grouped by indexId. If
 * the stored string is empty, fails to decode or yields no items, nothing is written and the
 * previous screenData stays.
 */
package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import level.game.level_dynamic_rendering.data.DynamicRenderedData

/**
 * Loads the dynamic-rendered structure from preferences and groups it
 * by `indexId` into the screen state.
 */
class DynamicRenderedGrouper(
    private val viewModel: TodayViewModel,
) {
    suspend operator fun invoke() {
        val preferencesManager = viewModel.preferencesManager
        //Load from shared prefs
        var renderedPackageData: List<DynamicRenderedData> = listOf()
        if (preferencesManager.todayDynamicStructure.isNotEmpty()) {
            // A decoding failure is swallowed here, so the list stays empty.
            runCatching {
                renderedPackageData = Json.decodeFromString(
                    ListSerializer(DynamicRenderedData.serializer()),
                    preferencesManager.todayDynamicStructure
                ).toList()
            }
        }

        if (renderedPackageData.isNotEmpty()) {
            val _screenState = viewModel.mutableScreenState
            _screenState.update {
                // Sorting before groupBy orders the map keys by ascending indexId, because groupBy
                // keeps keys in first-seen order; for example, indexIds 3, 1, 3 give the keys 1
                // and then 3.
                it.copy(
                    screenData = renderedPackageData
                        .sortedBy { it.indexId }
                        .groupBy { it.indexId }
                )
            }
        }
    }
}
