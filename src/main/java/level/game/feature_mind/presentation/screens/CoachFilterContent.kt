/*
 * Builds the list section of a filtered coach screen: each call reads the filter state and the
 * mutable values once, then appends ten items to the LazyListScope in a fixed order, which is the
 * order they appear on screen. Several items share helpers built up front. One
 * ActivitySelectHandler serves the activity list and both section renderers, and a single reset
 * action over the bottom-sheet flag goes to the filter items.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import level.game.feature_body.presentation.screens.BodyScreenLazyItems
import level.game.feature_body.presentation.screens.ScreenSectionRenderer
import level.game.feature_journey.presentation.StateResetAction
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterData
import unnamed.LazyItemContent
import unnamed.TodayScreenComposables

class CoachFilterContent(
	val filterState: FilterState,
	val index: Int,
	val eventHelper: EventHelper,
	val spacing: Float,
	val padding: Float,
	val navigateToSeeAll: (Any?, Any?) -> Unit,
	val onEvents: (MeditationScreenEvents) -> Unit,
	val selectedLanguage: MutableState<String>,
	val headerPadding: MutableState<Dp>,
	val individualItems: MutableState<List<Any?>>,
	val showBottomSheet: MutableState<Boolean>,
	val levelContext: LevelContext,
	val activityContent: (Any?, Any?, Any?, Any?) -> Unit
) : Function2<LazyListScope, PaddingValues, Unit> {
	override fun invoke(p1: LazyListScope, p2: PaddingValues) {
		
		
		// The language lookup below is null when filters has no entry keyed "language" or no
		// option whose name equals the selection; for example, a selection of "French" with no
		// such option name passes null to FilterItemsScreen.
		val filterState = filterState
		// Language filter option matching the current selection
		val selectedLanguageData: FilterData? = filterState.filters
			.find { it.key == "language" }
			?.data?.find { it.name == selectedLanguage.value }
		// Plain values are taken out of the MutableStates here, so every item built below works
		// from the same header padding and item list read in this call.
		val headerPadding = headerPadding.value.value
		val items = individualItems.value
		// Wraps showBottomSheet with the code 8; only FilterItemsScreen receives it.
		val resetAction = StateResetAction(showBottomSheet, 8)
		val activityHandler = ActivitySelectHandler(levelContext, activityContent)
		p1.item {
			BodyScreenLazyItems(headerPadding, 2, filterState).invoke(this, currentComposer, 0)
		}
		p1.item { coachFilterContent1() }
		p1.item {
			MindScreenItemContent(1, filterState, onEvents).invoke(this, currentComposer, 0)
		}
		p1.item { coachFilterContent2() }
		p1.item {
			LazyItemContent(
				filterState,
				activityHandler,
				padding,
				spacing,
				2
			).invoke(this, currentComposer, 0)
		}
		p1.item {
			TodayScreenComposables(
				filterState,
				items,
				index,
				4
			).invoke(this, currentComposer, 0)
		}
		p1.item {
			FilterItemsScreen(
				filterState,
				selectedLanguageData,
				resetAction,
				eventHelper,
				onEvents
			).invoke(this, currentComposer, 0)
		}
		p1.item {
			ScreenSectionRenderer(
				filterState,
				navigateToSeeAll,
				activityHandler,
				padding,
				spacing,
				5
			).invoke(this, currentComposer, 0)
		}
		p1.item { coachFilterContent3() }
		// This second section renderer is fed individualItems rather than filterState and uses
		// variant 6, while the one above uses 5.
		p1.item {
			ScreenSectionRenderer(
				items,
				navigateToSeeAll,
				activityHandler,
				padding,
				spacing,
				6
			).invoke(this, currentComposer, 0)
		}
	}
}
