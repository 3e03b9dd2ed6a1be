/*
 * Adapts several list and screen composables to one two-argument lambda type, picking the branch
 * from caseIndex. Each constructor fixes which concrete types sit in the loosely typed fields: the
 * first builds case 1, the second case 0, and the third takes the case from its caller. invoke
 * casts the fields back to the types its branch expects. The composable branches treat the two
 * arguments as the composer and change flags, while case 1 treats the first argument as a
 * LazyListScope.
 */
package level.game.feature_breathwork.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import level.game.feature_body.presentation.screens.ScreenItemContent
import level.game.feature_create_playlist.presentation.`ComposableSingletons$AllPlaylistsKt`
import level.game.feature_create_playlist.presentation.CreatePlaylistState
import level.game.feature_create_playlist.presentation.PlaylistScreenLambda
import level.game.level_core.components.PaginatedSeeAllList
import level.game.level_core.components.PaginatedSeeAllState
import level.game.level_core.data.EventHelper
import level.game.utils.see_all.SeeAllActivityList
import level.game.utils.see_all.SeeAllState
import unnamed.CallbackAdapter
import unnamed.ComposeSlotRenderer
import unnamed.EventDispatcher

/** Content lambda shared by several screens; [caseIndex] selects which one it renders. */
class  BreathworkContentLambda : (Any?, Any?) -> Unit {
/**
 * Value 0 or 1 comes from the first two constructors. Any value other than 0, 1 or 2 falls into
 * the else branch, which expects SeeAllState.
 */
private val caseIndex: Int
/**
 * Holds a BreathworkScreenState for case 0, a MutableIntState for case 1, a PaginatedSeeAllState
 * for case 2 and a SeeAllState otherwise; a mismatch throws ClassCastException in invoke.
 */
private val state : Any?
private val eventHelper : EventHelper
/**
 * Despite the name, this is a Typography only in case 0; case 1 stores a CreatePlaylistState and
 * the other cases a three-argument function.
 */
private val typography: Any?
private val horizontalPadding : Float
private val verticalPadding : Float
/**
 * Its type depends on the case: a one-argument callback (case 0), a three-argument function (case
 * 1), a no-argument callback (case 2) or a String (else).
 */
private val onEvent: Any?
private val onClick : (Any?)->Unit

    /**
     * Fixes caseIndex to 1, the lazy-list branch, so state and typography must be the
     * MutableIntState and CreatePlaylistState that branch casts to.
     */
    constructor(
        horizontalPadding: Float,
        verticalPadding: Float,
        state: MutableIntState,
        onClick: (Any?) -> Unit,
        onEvent: Function3<Any?, Any?, Any?, Any?>,
        typography: CreatePlaylistState,
        eventHelper: EventHelper
    ) {
        caseIndex = 1
        this.state = state
        this.eventHelper = eventHelper
        this.typography = typography
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.onEvent = onEvent
        this.onClick = onClick
    }

    /**
     * Fixes caseIndex to 0, the full breathwork screen branch.
     */
    constructor(
        state: BreathworkScreenState,
        typography: Typography,
        horizontalPadding: Float,
        verticalPadding: Float,
        onClick: (Any?) -> Unit,
        onEvent: (Any?) -> Unit,
        eventHelper: EventHelper
    ) {
        caseIndex = 0
        this.state = state
        this.typography = typography
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.onClick = onClick
        this.onEvent = onEvent
        this.eventHelper = eventHelper
    }

    /**
     * The caller chooses caseIndex. The values must match the casts of that branch; passing 0
     * here, for example, fails because typography is then a function, not a Typography.
     */
    constructor(
        eventHelper: EventHelper,
        state: Any?,
        horizontalPadding: Float,
        verticalPadding: Float,
        onClick: (Any?) -> Unit,
        typography: Function3<Any?, Any?, Any?, Any?>,
        onEvent: Any?,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.eventHelper = eventHelper
        this.state = state
        this.horizontalPadding = horizontalPadding
        this.verticalPadding = verticalPadding
        this.onClick = onClick
        this.typography = typography
        this.onEvent = onEvent
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?
    ): Unit {
        when(caseIndex){
            0->{
                // first is the Composer and second the change flags, handed on unchanged to the
                // wrapped content.
                runComposable(first, second) {
                    val screenState = state as BreathworkScreenState
                    val eventHandler = onEvent as (Any?) -> Unit
                    val downloadMap = screenState.downloadMap
                    // Each adapter is remembered with the callback it wraps as key, so
                    // recomposition reuses the same instance until that callback changes.
                    val onItemClick = remember(onClick) { CallbackAdapter(10, onClick) }
                    val slotRenderer = remember(eventHandler) { ComposeSlotRenderer(eventHandler, 4) }
                    val firstDispatcher = remember(eventHandler) { EventDispatcher(eventHandler, 1, 0) }
                    val eventCallback = remember(eventHandler) { CallbackAdapter(11, eventHandler) }
                    val secondDispatcher = remember(eventHandler) { EventDispatcher(eventHandler, 2, 0) }
                    // downloadMap is read from the state once per recomposition and passed
                    // alongside the whole state.
                    BreatheworkScreenContent(
                        screenState,
                        typography as Typography,
                        horizontalPadding,
                        verticalPadding,
                        onItemClick,
                        slotRenderer,
                        eventHelper,
                        downloadMap,
                        firstDispatcher,
                        eventCallback,
                        secondDispatcher
                    )
                }
            }
            // Not composable itself: it only registers items on the scope, so second is ignored.
            1->{
                val scope = first as LazyListScope
                val selectedIndex = state as MutableIntState
                // Items are emitted in this order, a fixed header item, the PlaylistScreenLambda
                // item, then the screen content, and all three share selectedIndex where they take
                // it.
                scope.item(content = `ComposableSingletons$AllPlaylistsKt`.b)
                scope.item(content = PlaylistScreenLambda(0, selectedIndex, eventHelper))
                scope.item(
                    content = ScreenItemContent(
                        horizontalPadding,
                        verticalPadding,
                        selectedIndex,
                        onClick,
                        onEvent as Function3<Any?, Any?, Any?, Any?>,
                        typography as CreatePlaylistState,
                        eventHelper
                    )
                )
            }
            // Only reachable through the third constructor with caseIndex 2; the list items come
            // from the same state object that is also passed whole.
            2->{
                runComposable(first, second) {
                    val seeAllState = state as PaginatedSeeAllState
                    PaginatedSeeAllList(
                        eventHelper,
                        seeAllState.items,
                        seeAllState,
                        horizontalPadding,
                        verticalPadding,
                        onClick,
                        typography as Function3<Any?, Any?, Any?, Any?>,
                        onEvent as () -> Unit
                    )
                }
            }
            else->{
                // Shaped like case 2 but built on SeeAllState, and onEvent must hold a String
                // here.
                runComposable(first, second) {
                    val seeAllState = state as SeeAllState
                    SeeAllActivityList(
                        eventHelper,
                        seeAllState.items,
                        seeAllState,
                        horizontalPadding,
                        verticalPadding,
                        onClick,
                        typography as Function3<Any?, Any?, Any?, Any?>,
                        onEvent as String
                    )
                }
            }
        }
    }

    /** Runs [content] with the composer and change flags this lambda was invoked with. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
