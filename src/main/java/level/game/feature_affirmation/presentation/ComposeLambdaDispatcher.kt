/*
 * Packs a case number and up to six captured values into one object whose two-argument invoke runs
 * the body that number selects. The bodies include a favourite icon, an astro list, and coach,
 * diary, mantra, post-activity, stats and journey screens. There are also two list builders.
 * Constructors store their arguments into the slots first to sixth, sometimes reordered. Each case
 * casts those slots back to the types it expects, so constructor and case must agree on positions.
 * Most cases read p1 as a Composer and p2 as changed flags. Click and input callbacks are cached
 * in remembered slots and rebuilt when their keys change.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import actions.PermissionCallback
import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.focus.FocusChangedModifierKt
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.PainterResources_androidKt
import callbacks.StateClickCallback
import level.game.event.HomeScreenState
import level.game.feature_affirmation.data.Affirmation
import level.game.feature_astro.events.AstroState
import level.game.feature_astro.presentation.TextItemContent
import level.game.feature_coaches.presentation.CoachListScreenKt
import level.game.feature_coaches.presentation.CoachScreenState
import level.game.feature_create_playlist.presentation.PaddingSpacerContent
import level.game.feature_diary.events.DiaryState
import level.game.feature_diary.presentation.DiaryAddCategoryScreenKt
import level.game.feature_diary.presentation.DiaryEventCallback
import level.game.feature_diary.presentation.DiaryTagScreenKt
import level.game.feature_mantra_meditation.presentation.AddCustomMantraKt
import level.game.feature_mantra_meditation.presentation.`ComposableSingletons$AddCustomMantraKt`
import level.game.feature_mantra_meditation.presentation.KeyboardDoneAction
import level.game.feature_mantra_meditation.presentation.MantraActionCallback
import level.game.feature_mantra_meditation.presentation.MantraDetailScreenKt
import level.game.feature_mantra_meditation.presentation.MantraInputCallback
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.feature_mantra_meditation.presentation.TextChangeCallback
import level.game.feature_my_subscription.presentation.`ComposableSingletons$SubscriptionCancelReasonScreenKt`
import level.game.feature_my_subscription.presentation.SelectionItemContent
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.feature_post_activity.presentation.PostActivityScreenKt
import level.game.feature_settings.`ComposableSingletons$NotificationPreferencesKt`
import level.game.feature_settings.SettingsEventHandler
import level.game.feature_settings.SettingsState
import level.game.feature_settings.SettingsViewModel
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_core.yearly_wrap.screens.AllStatsScreenKt
import level.game.level_resources.theme.TypeKt
import level.game.utils.old_user_onboarding.MyJourneyScreenKt
import unnamed.ComposeHelpers
import unnamed.EventForwarder
import unnamed.IntStateCallback
import unnamed.MutableStateCallback
import unnamed.TextInputItemContent

/**
 * Shared two-argument lambda.
 *
 * `caseIndex` selects which body branch runs; the other fields hold that branch's captured values.
 */
class ComposeLambdaDispatcher private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds case 1. eventHelper is stored in second and astroState in third, the reverse of their
     * parameter order, which matches how case 1 casts them back.
     */
    constructor(
        listState: LazyListState?,
        astroState: AstroState?,
        eventHelper: EventHelper?,
        onEvent: Function1<*, *>?,
        onItemClick: Function1<*, *>?,
        selectedIndex: MutableIntState?,
    ) : this(1, listState, eventHelper, astroState, onEvent, onItemClick, selectedIndex)

    /**
     * Builds case 10. context lands in third, settingsState in fourth, viewModel in fifth and
     * permissionHelper in sixth, so slot order differs from parameter order.
     */
    constructor(
        typography: Typography?,
        items: List<*>?,
        settingsState: MutableState<*>?,
        viewModel: SettingsViewModel?,
        permissionHelper: RuntimePermissionHelper?,
        context: Context?,
    ) : this(10, typography, items, context, settingsState, viewModel, permissionHelper)

    /**
     * Builds case 6. onValueChange is stored in fourth and text in fifth, the reverse of their
     * parameter order, which is how case 6 reads them.
     */
    constructor(
        focusRequester: FocusRequester?,
        focusManager: FocusManager?,
        keyboardController: SoftwareKeyboardController?,
        text: String?,
        onValueChange: Function1<*, *>?,
        isFocused: MutableState<*>?,
    ) : this(6, focusRequester, focusManager, keyboardController, onValueChange, text, isFocused)

    /**
     * The Int named unused is dropped and reaches no field; caseIndex comes last here rather than
     * first.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        unused: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth, fifth, sixth)

    /**
     * Same slot mapping as the primary constructor with caseIndex moved last; only the declared
     * type of the fourth slot is narrowed to Function1.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Function1<*, *>?,
        fifth: Any?,
        sixth: Any?,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth, fifth, sixth)

    /**
     * Forwarding is by name, so the third positional argument fills the fourth slot and the fourth
     * positional argument fills the third. The fourth slot is the one most cases cast to
     * Function1.
     */
    constructor(
        first: Any?,
        second: Any?,
        fourth: Function1<*, *>?,
        third: Any?,
        fifth: Any?,
        sixth: Any?,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth, fifth, sixth)

    /**
     * The positional order is first, fourth, second, third, fifth, sixth. The second argument
     * fills fourth, and the third and fourth arguments fill second and third; unused is dropped.
     */
    constructor(
        first: Any?,
        fourth: Function1<*, *>?,
        second: Function<*>?,
        third: Function<*>?,
        fifth: Function1<*, *>?,
        sixth: Any?,
        unused: Int,
        caseIndex: Int,
    ) : this(caseIndex, first, second, third, fourth, fifth, sixth)

    /**
     * Builds case 5. context goes to third, onEvent to fourth and the audio player to fifth, so
     * slot order differs from parameter order.
     */
    constructor(
        mantraState: MantraScreenState?,
        eventHelper: EventHelper?,
        audioPlayer: BackgroundAudioPlayer?,
        context: Context?,
        onEvent: Function1<*, *>?,
        selectedIndex: MutableIntState?,
    ) : this(5, mantraState, eventHelper, context, onEvent, audioPlayer, selectedIndex)

    /**
     * All work happens as side effects on the Composer or list scope in p1. A slot whose value
     * does not match the type its case casts to fails at runtime on the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // These locals are computed once per call and shared by the cases. The alignments, the
        // shape and the column scope are used only by cases 3 and 4.
        val boxAlignment = Alignment.TopStart
        val rectangleShape = RectangleShape
        val columnScope = ColumnScopeInstance
        val horizontalAlignment = Alignment.Start
        val baseModifier = Modifier
        // Composer.Empty marks a remembered slot that has never been written. Each `=== empty`
        // test below is therefore true on the first composition of that slot.
        val empty = Composer.Empty
        // Any caseIndex outside 0 to 11, negative values included, falls to the else branch and
        // renders the journey screen.
        when (caseIndex) {
            0 -> {
                // Favorite icon + tap handler — picks resource based on current state.
                val affirmation = first as Affirmation
                val eventHelper = second as EventHelper
                val context = third as Context
                val onEvent = fourth as Function1<*, *>
                val updateTime = fifth as MutableLongState
                val isLoved = sixth as MutableState<*>
                // In this and the other composer-based cases, p1 must be the Composer and p2 the
                // Int of changed flags.
                val composer = p1 as Composer
                val changed = p2 as Int
                // This is the skip check. With changed = 2, the low two bits equal 2, so the first
                // argument is false. The body then runs only if the composer does not allow
                // skipping; otherwise skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The favourite flag is compared with 1. Any other value, 0 included, takes
                    // the second branch, which has the other drawable and handler mode.
                    if (affirmation.isFavourite() == 1) {
                        // Each branch has its own replace-group key. When the favourite state
                        // flips, the slots of the old branch are replaced rather than handing its
                        // remembered handler to the other branch.
                        composer.startReplaceGroup(-75665913)
                        val painter = painterResource(2131231195)
                        val modifier = baseModifier.size(30f.dp)
                        val changedArgs = composer.changedInstance(eventHelper) or composer.changedInstance(context) or composer.changed(onEvent) or
                            composer.changedInstance(affirmation)
                        var onClick = composer.rememberedValue()
                        if (changedArgs || onClick === empty) {
                            // The handler is keyed on eventHelper, context, onEvent and
                            // affirmation. updateTime and isLoved are captured but are not part of
                            // the key. The trailing 0 is the only constructor difference from the
                            // other branch's handler.
                            val handler = FavouriteClickHandler(eventHelper, context, onEvent, affirmation, updateTime, isLoved, 0)
                            composer.updateRememberedValue(handler)
                            onClick = handler
                        }
                        // The image gets an empty content description and a 30 dp clickable area
                        // bound to the remembered handler.
                        ImageKt.a(painter, "", modifier.clickable(onClick = onClick as Function0<*>), null, null,
                            0.0f, null, composer, 56, 120)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-74072141)
                        val painter = painterResource(2131231885)
                        val modifier = baseModifier.size(30f.dp)
                        val changedArgs = composer.changedInstance(eventHelper) or composer.changedInstance(context) or composer.changed(onEvent) or
                            composer.changedInstance(affirmation)
                        var onClick = composer.rememberedValue()
                        if (changedArgs || onClick === empty) {
                            // Built the same way as the first branch, but with mode 1 and a
                            // separate replace group, so both branches never share one cached
                            // handler.
                            val handler = FavouriteClickHandler(eventHelper, context, onEvent, affirmation, updateTime, isLoved, 1)
                            composer.updateRememberedValue(handler)
                            onClick = handler
                        }
                        ImageKt.a(painter, "", modifier.clickable(onClick = onClick as Function0<*>), null, null,
                            0.0f, null, composer, 56, 120)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val listState = first as LazyListState
                // astroState is read from third and eventHelper from second, matching the slot
                // swap done by its constructor.
                val astroState = third as AstroState
                val eventHelper = second as EventHelper
                val onEvent = fourth as Function1<*, *>
                val onItemClick = fifth as Function1<*, *>
                val selectedIndex = sixth as MutableIntState
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as in case 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // listState is not part of this key because it is passed straight to
                    // LazyDslKt.a rather than captured. Only the five captured values decide when
                    // the content lambda is rebuilt.
                    val changedArgs = composer.changedInstance(astroState) or composer.changedInstance(eventHelper) or composer.changed(onEvent) or
                        composer.changed(onItemClick) or composer.changed(selectedIndex)
                    var content = composer.rememberedValue()
                    if (changedArgs || content === empty) {
                        content = androidx.activity.compose.b(astroState, eventHelper, onEvent, onItemClick, selectedIndex, 6)
                        composer.updateRememberedValue(content)
                    }
                    // The remembered content lambda is cast to Function1 and passed with
                    // listState; a recomposition with unchanged keys reuses the same lambda
                    // instance.
                    LazyDslKt.a(null, listState, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 509)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Forwards the six slots in order. p2 is not read; the flags come from
            // updateChangedFlags(1) instead.
            2 -> CoachListScreenKt.CoachListScreen(
                first as CoachScreenState,
                second as Function2<*, *, *>,
                third as List<*>,
                fourth as Function1<*, *>,
                fifth as String,
                sixth as Function0<*>,
                p1 as Composer,
                updateChangedFlags(1),
            )

            3 -> {
                // Only the background colour of LevelColors is used. It paints both the upper box
                // and the button strip, so the two match.
                val background = (first as LevelColors).background
                val diaryState = second as DiaryState
                val onEvent = fourth as Function1<*, *>
                // onBack is read from third and onEvent from fourth, so whichever constructor
                // built this object must have put them in those slots.
                val onBack = third as Function0<*>
                val typography = fifth as Typography
                val onCategoryEvent = sixth as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column: the screen in a weighted box, then the bottom "Add Category" button.
                    val columnPolicy = ColumnKt.a(Arrangement.Top, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, baseModifier)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    // A null result from composer.applier never gets past this block, so the node
                    // setup below can rely on it being non-null.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // Two nodes are opened here and below. The endNode after the diary screen
                    // closes the inner box, and the last endNode after the button closes the outer
                    // column, so the button is the column's second child.
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from nodeConstructor. On
                    // recomposition, useNode steps onto the node that already exists, so no
                    // duplicate node is created.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = ComposeUiNode.Companion.h
                    Updater.b(composer, applyKeyHash)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, columnModifier, setModifier)
                    val boxModifier = columnScope.a(
                        baseModifier.fillMaxWidth(1.0f).background(background, rectangleShape), 1.0f, true)
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    // The inner node takes its own key hash and composition locals, read after the
                    // outer node was opened, so they reflect the position inside the column.
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = ComposedModifierKt.c(composer, boxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    Updater.c(composer, boxLocals, setLocals)
                    // ComposeHelpers.updateCompositeKeyHash takes the place of the two separate
                    // key-hash Updater calls used for the outer node.
                    ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Updater.c(composer, materializedBox, setModifier)
                    // Composed between the inner node's start and endNode, so the diary screen
                    // becomes the box's content.
                    DiaryAddCategoryScreenKt.DiaryAddCategoryScreen(typography, onCategoryEvent, diaryState, onEvent, onBack,
                        composer, 0)
                    composer.endNode()
                    // navigationBarsPadding comes after the 20 dp padding, so the button keeps
                    // clear of the system navigation bar with its own 20 dp margin.
                    val buttonModifier = baseModifier.fillMaxWidth(1.0f).background(background, rectangleShape).padding(20f.dp).navigationBarsPadding()
                    val cornerRadius = 10f
                    val shape = RoundedCornerShape(cornerRadius.dp)
                    val buttonColor = LevelBrand.primary
                    val textStyle = TypeKt.buttonTextStyle
                    // A zero-width transparent border leaves the button without a visible outline.
                    val border = BorderStroke(0f.dp, Color.Transparent)
                    val textColor = Color.White
                    // The click handler is keyed on diaryState, onEvent and onBack. typography and
                    // onCategoryEvent do not affect when it is rebuilt.
                    val changedArgs = composer.changedInstance(diaryState) or composer.changed(onEvent) or composer.changed(onBack)
                    var onClick = composer.rememberedValue()
                    if (changedArgs || onClick === empty) {
                        onClick = StateClickCallback(diaryState, 10, onEvent, onBack)
                        composer.updateRememberedValue(onClick)
                    }
                    // The label is the fixed text "Add Category", in white on the brand primary
                    // colour, with a 10 dp corner radius shared by the shape and the button.
                    LevelComposablesKt.LevelButton(buttonModifier, shape, onClick as Function0<*>, buttonColor, cornerRadius,
                        "Add Category", textColor, false, textStyle, border, null, null, null, null, composer, 12804096, 6,
                        31040)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val background = (first as LevelColors).background
                // The layout matches case 3. The differences are the screen inside the box, which
                // gets only diaryState.tags, and the button handler.
                val onTagEvent = second as Function2<*, *, *>
                val diaryState = third as DiaryState
                val onEvent = fourth as Function1<*, *>
                val typography = fifth as Typography
                val onBack = sixth as Function0<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column: the screen in a weighted box, then the bottom button.
                    val columnPolicy = ColumnKt.a(Arrangement.Top, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, baseModifier)
                    val nodeConstructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, columnKeyHash, setKeyHash)
                    val applyKeyHash = ComposeUiNode.Companion.h
                    Updater.b(composer, applyKeyHash)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, columnModifier, setModifier)
                    val boxModifier = columnScope.a(
                        baseModifier.fillMaxWidth(1.0f).background(background, rectangleShape), 1.0f, true)
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = ComposedModifierKt.c(composer, boxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    Updater.c(composer, boxLocals, setLocals)
                    ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Updater.c(composer, materializedBox, setModifier)
                    DiaryTagScreenKt.DiaryTagScreen(onTagEvent, diaryState.tags, onEvent, typography, onBack, composer, 0)
                    composer.endNode()
                    val buttonModifier = baseModifier.fillMaxWidth(1.0f).background(background, rectangleShape).padding(20f.dp).navigationBarsPadding()
                    val cornerRadius = 10f
                    val shape = RoundedCornerShape(cornerRadius.dp)
                    val buttonColor = LevelBrand.primary
                    val textStyle = TypeKt.buttonTextStyle
                    val border = BorderStroke(0f.dp, Color.Transparent)
                    val textColor = Color.White
                    // Only onTagEvent keys this handler, so new diaryState, onEvent or onBack
                    // values alone do not rebuild it.
                    val changedArgs = composer.changed(onTagEvent)
                    var onClick = composer.rememberedValue()
                    if (changedArgs || onClick === empty) {
                        onClick = DiaryEventCallback(onTagEvent, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    // This button also carries the fixed label "Add Category" and the same styling
                    // as case 3.
                    LevelComposablesKt.LevelButton(buttonModifier, shape, onClick as Function0<*>, buttonColor, cornerRadius,
                        "Add Category", textColor, false, textStyle, border, null, null, null, null, composer, 12804096, 6,
                        31040)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val mantraState = first as MantraScreenState
                val eventHelper = second as EventHelper
                val audioPlayer = fifth as BackgroundAudioPlayer
                val context = third as Context
                val onEvent = fourth as Function1<*, *>
                val selectedIndex = sixth as MutableIntState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The index and all mantra fields are read afresh each time the body runs, so
                    // the screen always receives the current values.
                    val index = selectedIndex.d()
                    val mantraText = mantraState.mantraText
                    val isRecording = mantraState.isRecording
                    val audioMeta = mantraState.audioMeta
                    val isPlaying = mantraState.isPlaying
                    val audioPath = mantraState.audioPath
                    val audioUrl = mantraState.audioUrl
                    // The seven remembered callbacks below occupy consecutive slots in a fixed
                    // order. rememberedValue reads slots by position, so adding, removing or
                    // conditionally skipping one would hand the next callback the wrong cached
                    // object.
                    val playerChanged = composer.changedInstance(audioPlayer) or composer.changedInstance(mantraState) or composer.changedInstance(context)
                    var playerRemembered = composer.rememberedValue()
                    if (playerChanged || playerRemembered === empty) {
                        // The player action is keyed on audioPlayer, mantraState and context, the
                        // three values it captures.
                        playerRemembered = MantraActionCallback(audioPlayer, 1, mantraState, context)
                        composer.updateRememberedValue(playerRemembered)
                    }
                    val playerAction = playerRemembered as Function0<*>
                    val firstInputChanged = composer.changed(onEvent) or composer.changedInstance(context)
                    var firstInputRemembered = composer.rememberedValue()
                    if (firstInputChanged || firstInputRemembered === empty) {
                        // Both input callbacks share the key onEvent plus context. They differ
                        // only in their first argument, 0 here and 1 further down.
                        firstInputRemembered = MantraInputCallback(0, context, onEvent)
                        composer.updateRememberedValue(firstInputRemembered)
                    }
                    val firstInputAction = firstInputRemembered as Function1<*, *>
                    val submitChanged = composer.changedInstance(eventHelper) or composer.changedInstance(mantraState) or composer.changed(onEvent)
                    var submitRemembered = composer.rememberedValue()
                    if (submitChanged || submitRemembered === empty) {
                        // The submit action captures eventHelper, mantraState and onEvent and is
                        // keyed on exactly those three.
                        submitRemembered = MantraActionCallback(eventHelper, 2, mantraState, onEvent)
                        composer.updateRememberedValue(submitRemembered)
                    }
                    val submitAction = submitRemembered as Function0<*>
                    val secondInputChanged = composer.changed(onEvent) or composer.changedInstance(context)
                    var secondInputRemembered = composer.rememberedValue()
                    if (secondInputChanged || secondInputRemembered === empty) {
                        secondInputRemembered = MantraInputCallback(1, context, onEvent)
                        composer.updateRememberedValue(secondInputRemembered)
                    }
                    val secondInputAction = secondInputRemembered as Function1<*, *>
                    val firstEventChanged = composer.changed(onEvent)
                    var firstEventRemembered = composer.rememberedValue()
                    if (firstEventChanged || firstEventRemembered === empty) {
                        // The two forwarders wrap the same onEvent and differ only in the number
                        // passed, 27 or 28. Each is keyed on onEvent alone.
                        firstEventRemembered = EventForwarder(27, onEvent)
                        composer.updateRememberedValue(firstEventRemembered)
                    }
                    val firstEventAction = firstEventRemembered as Function1<*, *>
                    val secondEventChanged = composer.changed(onEvent)
                    var secondEventRemembered = composer.rememberedValue()
                    if (secondEventChanged || secondEventRemembered === empty) {
                        secondEventRemembered = EventForwarder(28, onEvent)
                        composer.updateRememberedValue(secondEventRemembered)
                    }
                    val secondEventAction = secondEventRemembered as Function1<*, *>
                    // The index callback has no key: it is built the first time this slot is
                    // reached and reused for the life of the slot.
                    var indexRemembered = composer.rememberedValue()
                    if (indexRemembered === empty) {
                        indexRemembered = IntStateCallback(selectedIndex, 4)
                        composer.updateRememberedValue(indexRemembered)
                    }
                    // The final argument, EventHelper's stability value shifted left by 9, is
                    // passed as the changed mask for the mantra screen.
                    AddCustomMantraKt.AddCustomMantraScreen(index, mantraText, isRecording, eventHelper, playerAction,
                        firstInputAction, audioMeta, submitAction, isPlaying, secondInputAction, firstEventAction, audioUrl,
                        audioPath, secondEventAction, indexRemembered as Function0<*>, composer,
                        EventHelper.`$stable` shl 9)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val focusRequester = first as FocusRequester
                val focusManager = second as FocusManager
                // The keyboard controller is the only capture cast as nullable, so a null
                // controller is accepted and handed unchanged to the done action.
                val keyboardController = third as SoftwareKeyboardController?
                val text = fifth as String
                val onValueChange = fourth as Function1<*, *>
                val isFocused = sixth as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = baseModifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 20f
                    // horizontalPadding serves twice: as the 20 dp side inset and as the 20 dp
                    // corner radius of the background shape.
                    val backgroundModifier = modifier.padding(horizontal = horizontalPadding.dp).background(LevelTheme.colors(composer).background, RoundedCornerShape(horizontalPadding.dp))
                    val borderWidth = 1.5f
                    val borderColor: Long
                    // Brand-coloured border while the field has focus.
                    if (isFocused.value as Boolean) {
                        // The focused branch opens and closes an empty group before taking the
                        // brand colour, while the unfocused branch reads the theme inside its
                        // group. Their distinct keys keep the slots apart when focus changes.
                        composer.startReplaceGroup(-1147234533)
                        composer.endReplaceGroup()
                        borderColor = LevelBrand.primary
                    } else {
                        composer.startReplaceGroup(-1147141285)
                        borderColor = LevelTheme.colors(composer).border
                        composer.endReplaceGroup()
                    }
                    // BorderKt.b receives the same 20 dp rounded shape as the background, and the
                    // result is then clipped to 10 dp corners.
                    val clippedModifier = BorderKt.b(borderWidth, borderColor, backgroundModifier, RoundedCornerShape(horizontalPadding.dp)).clip(RoundedCornerShape(10.dp))
                    var onFocusChanged = composer.rememberedValue()
                    if (onFocusChanged === empty) {
                        // The focus callback has no key, so it is created once and keeps writing
                        // into the same isFocused state.
                        onFocusChanged = MutableStateCallback(isFocused, 16)
                        composer.updateRememberedValue(onFocusChanged)
                    }
                    val fieldModifier = FocusRequesterModifierKt.a(
                        FocusChangedModifierKt.a(clippedModifier, onFocusChanged as Function1<*, *>), focusRequester)
                    // Both text colours read the theme text colour and both container colours read
                    // the theme background. The field therefore looks the same focused or not,
                    // apart from the border colour.
                    val focusedText = LevelTheme.colors(composer).text
                    val unfocusedText = LevelTheme.colors(composer).text
                    val focusedContainer = LevelTheme.colors(composer).background
                    val unfocusedContainer = LevelTheme.colors(composer).background
                    val transparent = Color.Transparent
                    val colors = TextFieldDefaults.c(focusedText, unfocusedText, 0L, unfocusedContainer, focusedContainer, 0L,
                        LevelTheme.colors(composer).text, null, transparent, transparent, transparent, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469004, 4095)
                    val options = KeyboardOptions(0, null, 1, 7, 115)
                    // The done action is rebuilt when focusManager or keyboardController changes.
                    val keyboardChanged = composer.changedInstance(focusManager) or composer.changed(keyboardController)
                    var onDoneRemembered = composer.rememberedValue()
                    if (keyboardChanged || onDoneRemembered === empty) {
                        onDoneRemembered = KeyboardDoneAction(focusManager, keyboardController, 1)
                        composer.updateRememberedValue(onDoneRemembered)
                    }
                    val onDone = onDoneRemembered as Function1<*, *>
                    val actions = KeyboardActions(onDone, null, null, 62)
                    // Edits reach onValueChange through TextChangeCallback, which is rebuilt only
                    // when onValueChange changes.
                    val valueChanged = composer.changed(onValueChange)
                    var onChangeRemembered = composer.rememberedValue()
                    if (valueChanged || onChangeRemembered === empty) {
                        onChangeRemembered = TextChangeCallback(1, onValueChange)
                        composer.updateRememberedValue(onChangeRemembered)
                    }
                    // text is the displayed value, and the placeholder is a shared singleton from
                    // AddCustomMantraKt.
                    TextFieldKt.a(text, onChangeRemembered as Function1<*, *>, fieldModifier, false, null,
                        `ComposableSingletons$AddCustomMantraKt`.placeholder, null, null, null, options, actions, false, 0,
                        0, null, colors, composer, 12582912, 196608, 4095864)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Forwards the six slots in order. Like the other direct cases, it ignores p2.
            7 -> MantraDetailScreenKt.MantraDetailScreen(
                first as String,
                second as String,
                third as String,
                fourth as List<*>,
                fifth as List<*>,
                sixth as List<*>,
                p1 as Composer,
                updateChangedFlags(1),
            )

            8 -> {
                val typography = first as Typography
                val inputText = second as String
                val onInputChange = fourth as Function1<*, *>
                val selectedOption = third as String
                val onOptionSelect = fifth as Function1<*, *>
                val user = sixth as User
                // This case runs as a list-building lambda: p1 is a LazyListScope and p2 is
                // PaddingValues, not a Composer and flags.
                val scope = p1 as LazyListScope
                val values = p2 as PaddingValues
                val topPadding = values.d()
                val name = user.name
                // A null user name becomes the empty string, so the name item is still added and
                // simply shows nothing.
                val userName = name ?: ""
                // Six items are added in a fixed order that sets their display order: spacer sized
                // by topPadding, user name, text input, shared title, selection, shared footer.
                // Each lambda gets its own constant key.
                val spacerContent = PaddingSpacerContent(topPadding, 5)
                LazyListScope.d(scope, null, ComposableLambdaImpl(spacerContent, 1068320484, true), 3)
                val nameContent = TextItemContent(userName, 3)
                LazyListScope.d(scope, null, ComposableLambdaImpl(nameContent, -163330405, true), 3)
                val inputContent = TextInputItemContent(inputText, 11, onInputChange, typography)
                LazyListScope.d(scope, null, ComposableLambdaImpl(inputContent, 1121732124, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$SubscriptionCancelReasonScreenKt`.titleItem, 3)
                val selectionContent = SelectionItemContent(1, selectedOption, onOptionSelect)
                LazyListScope.d(scope, null, ComposableLambdaImpl(selectionContent, -603110114, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$SubscriptionCancelReasonScreenKt`.footerItem, 3)
            }

            // The slots are not passed in order: fourth is passed before second and third, so the
            // callback for the second parameter sits in the fourth slot.
            9 -> PostActivityScreenKt.PostActivityContent(
                first as PostActivityResponse,
                fourth as Function1<*, *>,
                second as Function3<*, *, *, *>,
                third as Function1<*, *>,
                fifth as Function1<*, *>,
                sixth as String,
                p1 as Composer,
                updateChangedFlags(1),
            )

            10 -> {
                val typography = first as Typography
                val items = second as List<*>
                // The constructor stores a MutableState here; casting it to State works because
                // MutableState extends State.
                val state = fourth as State<*>
                val viewModel = fifth as SettingsViewModel
                val permissionHelper = sixth as RuntimePermissionHelper
                val context = third as Context
                val scope = p1 as LazyListScope
                val values = p2 as PaddingValues
                // The value is read once per call, so every item added below is built from the
                // same settings snapshot.
                val settingsState = state.value as SettingsState
                // The event handler and permission callback are created anew on every call rather
                // than remembered. p2 is not read in this case.
                val onSettingsEvent = SettingsEventHandler(viewModel)
                val onPermissionRequest = PermissionCallback(22, permissionHelper, context)
                // With a one-element items list, the scope gets five items: header, title,
                // subtitle, settings entries and divider. With two or more elements, the
                // permission entries follow as a sixth item.
                LazyListScope.d(scope, null, `ComposableSingletons$NotificationPreferencesKt`.headerItem, 3)
                LazyListScope.d(scope, null, `ComposableSingletons$NotificationPreferencesKt`.titleItem, 3)
                LazyListScope.d(scope, null, `ComposableSingletons$NotificationPreferencesKt`.subtitleItem, 3)
                val settingsItems = androidx.compose.foundation.contextmenu.b(27, onSettingsEvent, items, typography,
                    settingsState)
                LazyListScope.d(scope, null, ComposableLambdaImpl(settingsItems, -1138628435, true), 3)
                LazyListScope.d(scope, null, `ComposableSingletons$NotificationPreferencesKt`.dividerItem, 3)
                // An empty or single-element list skips the permission block. Both blocks take the
                // same items list, typography and snapshot, and differ in the callback and the
                // number passed, 27 or 28.
                if (items.size > 1) {
                    val permissionItems = androidx.compose.foundation.contextmenu.b(28, onPermissionRequest, items,
                        typography, settingsState)
                    LazyListScope.d(scope, null, ComposableLambdaImpl(permissionItems, 145631947, true), 3)
                }
            }

            // Forwards the six slots in order; p2 is ignored and the flags come from
            // updateChangedFlags(1).
            11 -> AllStatsScreenKt.AllStatsScreen(
                first as Typography,
                second as String,
                third as String,
                fourth as String,
                fifth as List<*>,
                sixth as String,
                p1 as Composer,
                updateChangedFlags(1),
            )

            else -> MyJourneyScreenKt.MyJourneyScreen(
                first as HomeScreenState,
                fourth as Function1<*, *>,
                second as Function0<*>,
                third as Function0<*>,
                fifth as Function1<*, *>,
                sixth as Function2<*, *, *>,
                p1 as Composer,
                updateChangedFlags(1),
            )
        }
        // Unit is returned whichever branch ran, including the list-building cases that never
        // touch a Composer.
        return Unit
    }
}
