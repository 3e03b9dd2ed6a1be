/*
 * Packs one of three lazy-list item layouts into a single object. Each constructor stores a layout
 * code and three untyped slots. Content runs inside a LazyItemScope, switches on that code, casts
 * the slots back and draws the matching composable. Type 0 draws the festival banner and a spacer,
 * type 1 wraps a filter panel in a tooltip, and type 2 draws the name input and a spacer.
 * showBanner and onCallback are shared by all three layouts, but each layout uses them
 * differently.
 */
package level.game.feature_festival.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import level.game.feature_festival.data.FestivalData
import level.game.feature_festival.data.FestivalDataResponse
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_mind.presentation.screens.FilterCallbackHandler
import level.game.feature_mind.presentation.screens.FilterPanelLambda
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_onboarding.presentation.NameInputField
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.VerticalSpacer

import unnamed.LocalLevelContext

// Lazy list item content; `type` selects which of the three layouts is shown.
class FestivalItemContent {

    /**
     * Only the constructors set type, to 0, 1 or 2. Fields first to third hold that constructor's
     * arguments, which Content reads back with casts. Storing the wrong kind of value fails with
     * ClassCastException only when the item is composed.
     */
    val type: Int
    /**
     * For type 0 this decides whether anything is drawn at all. For type 1 it is the tooltip's
     * show flag, and for type 2 it is passed straight to NameInputField.
     */
    val showBanner: Boolean
    /**
     * Type 0 passes this to the banner as onEvent, type 1 wraps it in a remembered
     * ScreenEventEmitter, and type 2 passes it to NameInputField as onInfoClick.
     */
    val onCallback: (String) -> Unit
    val first: Any
    val second: Any
    val third: Any

    /**
     * Type 0 is the festival banner: first is the response, second the back callback and third
     * the store.
     */
    constructor(
        showBanner: Boolean,
        data: FestivalDataResponse,
        onCallback: (String) -> Unit,
        onDefaultHandleBackCallback: () -> Unit,
        festivalStore: State<FestivalData>,
    ) {
        this.type = 0
        this.showBanner = showBanner
        this.first = data
        this.onCallback = onCallback
        this.second = onDefaultHandleBackCallback
        this.third = festivalStore
    }

    /**
     * Type 1 is the filter tooltip: first is the filter state, second the emitter and third the
     * filter handler.
     */
    constructor(
        showBanner: Boolean,
        onCallback: (String) -> Unit,
        data: FilterState,
        filterPanelViaTools: ScreenEventEmitter,
        onCallbackFilter: FilterCallbackHandler
    ) {
        this.type = 1
        this.showBanner = showBanner
        this.onCallback = onCallback
        this.first = data
        this.second = filterPanelViaTools
        this.third = onCallbackFilter
    }


    /**
     * Type 2 is the name input: first is the name, second the Typography and third the
     * good-morning flag.
     */
    constructor(
        onCallback: (String) -> Unit,
        fullNameInputField: String,
        typography: Typography,
        showBanner: Boolean,
        showGoodMorning: MutableState<Boolean>
    ) {
        this.type = 2
        this.onCallback = onCallback
        this.first = fullNameInputField
        this.second = typography
        this.showBanner = showBanner
        this.third = showGoodMorning
    }


    @Composable
    fun LazyItemScope.Content() {
        // The else branch serves type 2, the only other code the constructors set.
        when (type) {
            0 -> {
                val data = first as FestivalDataResponse
                // The cast checks only that the value is a function of no arguments. The generic
                // cast on the next line checks only State, because the FestivalData type argument
                // is erased at runtime.
                val onDefaultHandleBackCallback = second as () -> Unit
                val festivalStore = third as State<FestivalData>

                // When showBanner is false, this item emits nothing, so it takes no height in the
                // list.
                if (showBanner) {
                    FestivalBanner(
                        festivalData = festivalStore.value,
                        bToggle = data.bannerToggle,
                        imageSample = data.bannerLink,
                        onEvent = onCallback,
                        onDefaultHandleBackCallback = onDefaultHandleBackCallback
                    )
                    // The 20dp gap is drawn only together with the banner.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }

            1 -> {
                val data = first as FilterState
                val filterPanelViaTools = second as ScreenEventEmitter
                val onCallbackFilter = third as FilterCallbackHandler

                // The tooltip is half of screenWidth wide, so a screenWidth of 360 gives 180.
                val tooltipWidth = LocalLevelContext.current.screenWidth / 2
                // FilterPanelLambda(...) yields a composable that is invoked directly with the
                // current composer and 0. This composes the filter panel inside the tooltip's
                // overlay slot.
                val overlayContent: @Composable () -> Unit = {
                    FilterPanelLambda(
                        filterAll = data,
                        fPTools = filterPanelViaTools,
                        onFilterCallback = onCallbackFilter
                    ).invoke(currentComposer, 0)
                }
                // Keyed on onCallback, so the same emitter survives recompositions and is rebuilt
                // only when a different callback instance arrives.
                val onTooltipCallback = remember(onCallback) { ScreenEventEmitter(5, onCallback) }

                // The tooltip's visibility follows showBanner, and its message text is fixed here.
                CustomTooltip(
                    show = showBanner,
                    message = "Easily filter content based on Language, Topic or Coach",
                    overlayContent = overlayContent,
                    onCallback = onTooltipCallback,
                    tooltipWidth = tooltipWidth,
                    alignment = Alignment.Center
                )
            }

            else -> {
                val inputFullName = first as String
                val typography = second as Typography
                // Only .value is read below, so NameInputField gets a plain Boolean. Reading it
                // during composition makes this item recompose when the flag changes.
                val showGoodMorning = third as MutableState<Boolean>

                NameInputField(
                    inputName = inputFullName,
                    onInNavEvent = typography,
                    showGoodMorning = showGoodMorning.value,
                    showBanner = showBanner,
                    onInfoClick = onCallback
                )
                // The spacer always follows the name field, unlike type 0, whose spacer depends on
                // showBanner.
                VerticalSpacer()
            }
        }
    }

}
