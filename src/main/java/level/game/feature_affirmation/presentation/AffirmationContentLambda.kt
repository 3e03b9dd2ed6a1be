/*
 * Supplies the body of one of three composable slots through a single three-argument lambda: a
 * retry message whose click action is built from the affirmation inputs, the astro recommendations
 * section with its dismiss, close and premium actions, or the create-playlist search area, which
 * shows result cards, a progress indicator, an empty state or the playlist's activity list. Each
 * constructor records a case number and spreads its arguments over shared fields whose meaning
 * depends on that case; invoke takes the Composer from the second argument and, in cases 1 and 2,
 * change flags from the third, then casts the fields back. Every callback it creates is cached in
 * the composition with rememberedValue and replaced only when a compared input changed. Groups and
 * nodes opened on the composer are closed within the same branch, in reverse order.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.invalidApplier
import android.content.Context
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import level.game.feature_astro.events.AstroState
import level.game.feature_astro.presentation.AstroPremiumPopupAction
import level.game.feature_astro.presentation.DismissAction2
import level.game.feature_astro.presentation.RecommendationsSection
import level.game.feature_create_playlist.presentation.ActionHolder
import level.game.feature_create_playlist.presentation.CreatePlaylistState
import level.game.feature_create_playlist.presentation.PaymentsLazyItems
import level.game.feature_create_playlist.presentation.PlaylistActionLambda
import level.game.feature_create_playlist.presentation.SnackbarHolder
import level.game.feature_create_playlist.presentation.components.PlaylistActivityCard
import level.game.level_core.components.EmptyStateView
import level.game.level_core.components.LevelContext
import level.game.level_core.components.tallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * The first argument is never read; the second must be a Composer, and cases 1 and 2 also need an
 * Int as the third.
 */
class AffirmationContentLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Set to 0, 1 or 2 by the constructors; any value other than 0 and 1 runs the playlist branch.
     */
    val caseId: Int
    /**
     * helper and onClick keep the same role in all cases; the ten Any fields do not, so their
     * names do not describe their content: typography holds a Context in case 0, the top content
     * in case 1 and a Typography in case 2.
     */
    val stateHolder: Any
    val helper: EventHelper
    val onClick: Function1<*, *>
    val screenState: Any
    val listState: Any
    val typography: Any
    val title: Any
    val header: Any
    val subtitle: Any
    val text: Any
    val onItemAction: Any
    val auxiliary: Any

    /**
     * Case 0: everything the retry message's click action needs, including the time and flag
     * states that the action receives but that are not compared when deciding whether to rebuild
     * it.
     */
    constructor(
        eventHelper: EventHelper,
        onEvent: Function1<*, *>,
        affirmationState: AffirmationScreenState,
        permissionHelper: RuntimePermissionHelper,
        context: Context,
        userInput: String,
        yourConcerns: String,
        pleasePayment: String,
        benefitsText: String,
        promptText: String,
        timeState: MutableLongState,
        flagState: MutableState<*>,
    ) {
        caseId = 0
        helper = eventHelper
        onClick = onEvent
        stateHolder = affirmationState
        listState = permissionHelper
        typography = context
        title = userInput
        header = yourConcerns
        screenState = pleasePayment
        text = benefitsText
        onItemAction = promptText
        subtitle = timeState
        auxiliary = flagState
    }

    /**
     * Case 2, declared before case 1: playlist search inputs; searchQuery only decides between the
     * empty state and the activity list, and onClose is handed to the list content.
     */
    constructor(
        state: CreatePlaylistState,
        searchQuery: String,
        lazyListState: LazyListState,
        typography: Typography,
        eventHelper: EventHelper,
        screenName: String,
        onEvent: Function1<*, *>,
        actionHolder: ActionHolder,
        sourceName: String,
        snackbarHolder: SnackbarHolder,
        sectionName: String,
        onClose: Function0<*>,
    ) {
        caseId = 2
        this.stateHolder = state
        this.title = searchQuery

        this.listState = lazyListState
        this.typography = typography

        this.helper = eventHelper
        header = screenName
        this.onClick = onEvent

        onItemAction = actionHolder
        screenState = sourceName
        subtitle = snackbarHolder

        text = sectionName
        auxiliary = onClose
    }

    /**
     * Case 1: astro recommendation inputs; expandedState and visibleState feed both the dismiss
     * and the close action, and selectedIndex picks the bubble shown.
     */
    constructor(
        astroState: AstroState,
        expandedState: MutableState<*>,
        visibleState: MutableState<*>,
        eventHelper: EventHelper,
        topContent: Function3<*, *, *, *>,
        bottomContent: Function3<*, *, *, *>,
        selectedIndex: MutableIntState,
        onShowPremium: Function0<*>,
        onEvent: Function1<*, *>,
        onUnlock: Function1<*, *>,
        onTextAction: Function2<*, *, *>,
        onOtherTextAction: Function2<*, *, *>,
    ) {
        caseId = 1
        stateHolder = astroState
        auxiliary = expandedState
        listState = visibleState
        helper = eventHelper
        typography = topContent
        title = bottomContent
        header = selectedIndex
        screenState = onShowPremium
        onClick = onEvent
        text = onUnlock
        onItemAction = onTextAction
        subtitle = onOtherTextAction
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            0 -> {
                val affirmationState = stateHolder as AffirmationScreenState
                val permissionHelper = listState as RuntimePermissionHelper
                val context = typography as Context
                val userInput = title as String
                val yourConcerns = header as String
                val pleasePayment = screenState as String
                val benefitsText = text as String
                val promptText = onItemAction as String
                val timeState = subtitle as MutableLongState
                val flagState = auxiliary as MutableState<*>
                // Case 0 reads no flags from the third argument and has no skip check, so its body
                // runs on every call.
                val composer = p2 as Composer

                val eventHelper = helper
                val onEvent = onClick
                // The remembered click action is rebuilt only when one of its inputs changed.
                val changed = composer.changedInstance(eventHelper) or composer.changed(onEvent) or composer.changedInstance(affirmationState) or
                    composer.changedInstance(permissionHelper) or composer.changedInstance(context) or composer.changed(userInput) or
                    composer.changed(yourConcerns) or composer.changed(pleasePayment) or composer.changed(benefitsText) or
                    composer.changed(promptText)
                var onClickAction = composer.rememberedValue()
                // Composer.Empty marks a slot that holds nothing yet, so the action is built on
                // the first pass as well as after a change.
                if (changed || onClickAction === Composer.Empty) {
                    onClickAction = ActionClickHandler(
                        eventHelper,
                        onEvent,
                        affirmationState,
                        permissionHelper,
                        context,
                        userInput,
                        yourConcerns,
                        pleasePayment,
                        benefitsText,
                        promptText,
                        timeState,
                        flagState
                    )
                    composer.updateRememberedValue(onClickAction)
                }
                // Passing the cached instance means showRetryMessage receives the same action
                // object on every recomposition in which no compared input changed.
                showRetryMessage(onClickAction as () -> Unit, composer, 0)
            }
            1 -> {
                val astroState = stateHolder as AstroState
                val expandedState = auxiliary as MutableState<*>
                val visibleState = listState as MutableState<*>
                val topContent = typography as Function3<*, *, *, *>
                val bottomContent = title as Function3<*, *, *, *>
                val selectedIndex = header as MutableIntState
                val onShowPremium = screenState as Function0<*>
                val onUnlock = text as Function1<*, *>
                val onTextAction = onItemAction as Function2<*, *, *>
                val onOtherTextAction = subtitle as Function2<*, *, *>
                val composer = p2 as Composer
                val flags = p3 as Int

                // The body runs only when shouldExecute allows it, based on the incoming flags;
                // otherwise skipToGroupEnd keeps what the previous composition emitted.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // getOrNull turns a missing report, missing bubbles or an out-of-range index
                    // into null: with three bubbles, index 3 or -1 gives null, and the section is
                    // composed with a null bubble.
                    val bubble = astroState.astroReportData?.bubbles?.getOrNull(selectedIndex.intValue)

                    val emptyValue = Composer.Empty
                    // The dismiss, close and premium actions are read from consecutive remembered
                    // slots, so this order must stay fixed; moving one block would hand each read
                    // another action's cached value. The changed calls are joined with or rather
                    // than ||, so every call runs and records its input even when an earlier one
                    // already reported a change.
                    val dismissChanged = composer.changed(expandedState) or composer.changed(visibleState)
                    var dismissAction = composer.rememberedValue()
                    if (dismissChanged || dismissAction === emptyValue) {
                        // The dismiss and close actions differ only in the trailing number given
                        // to DismissAction2, and each is cached in its own slot.
                        dismissAction = DismissAction2(expandedState, visibleState, 2)
                        composer.updateRememberedValue(dismissAction)
                    }
                    val onDismiss = dismissAction as Function0<*>

                    val closeChanged = composer.changed(expandedState) or composer.changed(visibleState)
                    var closeAction = composer.rememberedValue()
                    if (closeChanged || closeAction === emptyValue) {
                        closeAction = DismissAction2(expandedState, visibleState, 3)
                        composer.updateRememberedValue(closeAction)
                    }
                    val onClose = closeAction as Function0<*>

                    val productPriceMap = astroState.productPriceMap
                    val eventHelper = helper
                    // productPriceMap and downloadMap are read outside the cached action and
                    // passed to the section directly, so only the helper, state instance, index
                    // state and onShowPremium decide whether the premium action is rebuilt.
                    val premiumChanged = composer.changedInstance(eventHelper) or composer.changedInstance(astroState) or
                        composer.changed(selectedIndex) or composer.changed(onShowPremium)
                    var premiumAction = composer.rememberedValue()
                    if (premiumChanged || premiumAction === emptyValue) {
                        val action = AstroPremiumPopupAction(eventHelper, astroState, onShowPremium, selectedIndex, 0)
                        composer.updateRememberedValue(action)
                        premiumAction = action
                    }
                    val onPremium = premiumAction as Function0<*>

                    val downloadMap = astroState.downloadMap
                    val changedFlags = EventHelper.`$stable` shl 12
                    // onClick is passed through uncached; as a constructor field it stays the same
                    // instance for the life of this lambda object.
                    RecommendationsSection(
                        bubble,
                        onDismiss,
                        onClose,
                        eventHelper,
                        topContent,
                        productPriceMap,
                        bottomContent,
                        onPremium,
                        downloadMap,
                        onClick,
                        onUnlock,
                        onTextAction,
                        onOtherTextAction,
                        composer,
                        changedFlags
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val playlistState = stateHolder as CreatePlaylistState
                val searchQuery = title as String
                val lazyListState = listState as LazyListState
                val typography = this.typography as Typography
                val screenName = header as String
                val actionHolder = onItemAction as ActionHolder
                val sourceName = screenState as String
                val snackbarHolder = subtitle as SnackbarHolder
                val sectionName = text as String
                val onClose = auxiliary as Function0<*>
                val composer = p2 as Composer
                val flags = p3 as Int

                // Same skip rule as case 1: without permission to execute, the previous output is
                // kept.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val results = playlistState.searchResults
                    val selected = playlistState.selectedActivities
                    // Branches are tried in order: results, then loading, then a non-empty query,
                    // then the activity list. With isLoading true and two search results the two
                    // cards are shown and no indicator; with no results, no load running and an
                    // empty query, the activity list is shown.
                    val empty = results.isEmpty()
                    val modifier = Modifier
                    val eventHelper = helper
                    val onEvent = onClick
                    val emptyValue = Composer.Empty
                    val centerHorizontally = Alignment.Start

                    if (!empty) {
                        // Search results as a column of activity cards.
                        composer.startReplaceGroup(640031209)
                        // The column fills the available size; the value 20 serves both as the
                        // horizontal padding in dp and as the argument to the column's
                        // arrangement.
                        val fillWidth = modifier.fillMaxSize(1.0f)
                        val spacing = 20f
                        val padded = fillWidth.padding(horizontal = spacing.dp)
                        val policy = ColumnKt.a(Arrangement.i(spacing), centerHorizontally, composer, 6)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.c(composer, padded)
                        val nodeFactory = ComposeUiNode.Companion.b
                        // A layout node can be emitted only when the composer has an applier;
                        // without one invalidApplier is called and the throw ends this branch.
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        // A new node is created only while the composer is inserting; on later
                        // compositions the existing node is reused with useNode. Either way it
                        // must be closed with endNode before the enclosing group ends.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, policy, ComposeUiNode.Companion.f)
                        Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                        Updater.b(composer, ComposeUiNode.Companion.h)
                        Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                        // This inner group wraps the loop, so the number of cards can change
                        // between compositions without shifting the slots that follow; it is
                        // closed before endNode.
                        composer.startReplaceGroup(-987769825)
                        for (response in results) {
                            // A card is selected only when its category is a key of
                            // selectedActivities and that entry contains its id: with a map
                            // holding category A with ids 7 and 9, an A item with id 7 is
                            // selected, id 8 is not, and any item of category B is not.
                            val isSelected = selected.containsKey(response.category) &&
                                selected[response.category]?.contains(response.id) == true
                            // Each card reads its own remembered slot in loop order, so the
                            // callback for the second result is cached separately from the first;
                            // or keeps every changed call running.
                            val itemChanged = composer.changedInstance(eventHelper) or composer.changed(screenName) or
                                composer.changed(onEvent) or composer.changedInstance(response) or composer.changed(actionHolder) or
                                composer.changed(sourceName) or composer.changed(snackbarHolder) or composer.changed(sectionName)
                            var onSelected = composer.rememberedValue()
                            if (itemChanged || onSelected === emptyValue) {
                                onSelected = PlaylistActionLambda(
                                    eventHelper,
                                    screenName,
                                    onEvent,
                                    response,
                                    actionHolder,
                                    sourceName,
                                    sectionName,
                                    snackbarHolder
                                )
                                composer.updateRememberedValue(onSelected)
                            }
                            // The card receives the cached callback, so it gets the same callback
                            // object across recompositions while none of the compared inputs
                            // changes.
                            PlaylistActivityCard(
                                response,
                                typography,
                                isSelected,
                                onSelected as Function1<*, *>,
                                null,
                                composer,
                                ActivityResponse.`$stable`,
                                16
                            )
                        }
                        // Closed in reverse of opening: the loop group, then the column node, then
                        // the branch group.
                        composer.endReplaceGroup()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (playlistState.isLoading) {
                        // Centered progress indicator while loading.
                        composer.startReplaceGroup(641874128)
                        // The box fills the available size and contains only the progress
                        // indicator, which is drawn in the theme's primary colour.
                        val fillSize = modifier.fillMaxSize(1.0f)
                        val policy = BoxKt.d(Alignment.TopStart, false)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.c(composer, fillSize)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, policy, ComposeUiNode.Companion.f)
                        Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                        Updater.b(composer, ComposeUiNode.Companion.h)
                        Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                        ProgressIndicatorKt.a(
                            BoxScopeInstance.e(modifier, Alignment.Center),
                            LevelTheme.getColors(composer).primary,
                            2f,
                            0L,
                            0,
                            0.0f,
                            composer,
                            384,
                            56
                        )
                        // The node is closed before the branch group, matching the order in which
                        // they were opened.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (searchQuery.length > 0 && results.isEmpty()) {
                        // Empty state for a search without results.
                        composer.startReplaceGroup(642303230)
                        // Reached only when there are no results and no load is running; a
                        // non-empty query such as "rain" shows this empty state, while an empty
                        // query falls through to the activity list.
                        val policy = ColumnKt.a(Arrangement.Top, centerHorizontally, composer, 0)
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.c(composer, modifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, policy, ComposeUiNode.Companion.f)
                        Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                        Updater.b(composer, ComposeUiNode.Companion.h)
                        Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                        // The three spacers are stacked above the empty state view in the same
                        // column.
                        tallSpacer(composer, 0)
                        tallSpacer(composer, 0)
                        tallSpacer(composer, 0)
                        EmptyStateView(48, typography, composer, modifier.fillMaxSize(1.0f))
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(642902522)
                        // The LevelContext comes from the LocalLevelContext composition local and
                        // is read even when there are no activities to show.
                        val levelContext = composer.consume(LocalLevelContext) as LevelContext
                        // With no activities nothing is drawn, but a group is still opened so that
                        // the endReplaceGroup below has one to close on both paths.
                        if (playlistState.activities.isNotEmpty()) {
                            // Snapping lazy list of the playlist's activities.
                            composer.startReplaceGroup(643026708)
                            // The list fills the width; 10 is passed to the item arrangement and
                            // as the first value of the content padding, and 20 as its third.
                            val fillSize = modifier.fillMaxWidth(1.0f)
                            val spacing = 10f
                            val arrangement = Arrangement.i(spacing)
                            val flingBehavior = LazyListSnapLayoutInfoProviderKt.b(lazyListState, composer)
                            val contentPadding = PaddingKt.b(spacing, 0.0f, 20f, 0.0f, 10)
                            // The list content is rebuilt when any of its eleven inputs changes;
                            // lazyListState is not among them because the list receives it
                            // directly rather than through the cached content.
                            val contentChanged = composer.changedInstance(playlistState) or composer.changedInstance(levelContext) or
                                composer.changed(typography) or composer.changedInstance(eventHelper) or composer.changed(screenName) or
                                composer.changed(onEvent) or composer.changed(actionHolder) or composer.changed(sourceName) or
                                composer.changed(snackbarHolder) or composer.changed(sectionName) or composer.changed(onClose)
                            var listContent = composer.rememberedValue()
                            if (contentChanged || listContent === emptyValue) {
                                // Because playlistState is compared with changedInstance, a new
                                // CreatePlaylistState instance is what rebuilds this content;
                                // changing the same instance in place does not.
                                val content = PaymentsLazyItems(
                                    playlistState,
                                    levelContext,
                                    typography,
                                    eventHelper,
                                    screenName,
                                    onEvent,
                                    actionHolder,
                                    sourceName,
                                    snackbarHolder,
                                    sectionName,
                                    onClose
                                )
                                composer.updateRememberedValue(content)
                                listContent = content
                            }
                            LazyDslKt.c(
                                fillSize,
                                lazyListState,
                                contentPadding,
                                arrangement,
                                null,
                                flingBehavior,
                                false,
                                null,
                                listContent as Function1<*, *>,
                                composer,
                                24966,
                                424
                            )
                        } else {
                            composer.startReplaceGroup(620700911)
                        }
                        // The first call closes whichever inner group was opened, the second the
                        // group opened for this branch.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
