/*
 * Lays out a screen's header and bottom controls as a composable lambda that takes an
 * AnimatedVisibilityScope. The layout is a root column holding a header row and then a box of
 * controls. The header row holds the title, the time and beads text, an optional info icon and a
 * toggle icon. The box holds an optional play button, a guide button and a back button. All data
 * and callbacks come in through the constructor. invoke only reads them and caches one click
 * wrapper per callback, so each wrapper is rebuilt only when its inputs change. Every layout node
 * is emitted inline with the same sequence of composer calls, so nested blocks and their trailing
 * composer.s() calls must stay in matching order.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BasicMarqueeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import androidx.datastore.preferences.protobuf.a_2

import kotlin.Unit
import kotlin.jvm.functions.Function3

import level.game.feature_diary.presentation.DiaryActionHandler
import level.game.feature_mantra_meditation.presentation.CallbackInvoker
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.Spacer20
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeHelpers
import unnamed.ComposeLambdaDispatcher2

/**
 * Carries every value the content needs as read-only constructor properties and implements
 * Function3, so it can be passed wherever a lambda of AnimatedVisibilityScope, Composer and Int
 * returning Unit is expected; minutes is the only state holder, and it is only read here.
 */
class ScreenContentLambda(
    val showInfo: Boolean,
    val onInfoClick: () -> Unit,
    val onToggleClick: () -> Unit,
    val isSelected: Boolean,
    val title: String,
    val beadsCount: Int,
    val minutes: MutableIntState,
    val showPlaybackControls: Boolean,
    val eventHelper: EventHelper,
    val audioStates: AudioPlayerStates,
    val onStateChange: (Any?) -> Unit,
    val backgroundPlayer: BackgroundAudioPlayer,
    val trackIndex: Int,
    val onPlaybackClick: () -> Unit,
    val enabled: Boolean,
    val onGuideClick: () -> Unit,
    val onBackClick: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  /**
   * Emits the whole layout in one top-to-bottom pass through seven layout blocks: the root column,
   * header row, text column, title row, info row, controls box and end row. Each block's children
   * are followed by one composer.s() call, innermost block first.
   */
  override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
    // base is the starting modifier for every child, and each modifier chain below starts again
    // from it rather than extending the previous chain.
    val base = Modifier.Companion.a

    // Root column, padded by the window insets
    val rootModifier = WindowInsetsPadding_androidKt.b(base)
    val verticalArrangement = Arrangement.c
    val startAlignment = Alignment.Companion.m
    val rootPolicy = ColumnKt.a(verticalArrangement, startAlignment, composer, 0)
    // The hash is read before the node is emitted and is handed to setKeyHash later in the same
    // block; every nested block repeats this read-then-apply order.
    val rootHash = composer.m().hashCode()
    val rootLocals = composer.o()
    val rootMaterialized = ComposedModifierKt.c(composer, rootModifier)
    val nodeFactory = ComposeUiNode.Companion.b
    // When composer.j() returns null, ComposablesKt.b() runs and a NullPointerException is thrown,
    // so the block emits nothing; this check repeats before every node.
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    // composer.f() chooses between composer.E with the shared nodeFactory and composer.p(), and
    // the setters below run on either path.
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    // These five ComposeUiNode setters are captured once and reused by every later block, always
    // in the order measure policy, locals, key hash, init, modifier.
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.c(composer, rootPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.Companion.e
    Updater.c(composer, rootLocals, setLocals)
    val setKeyHash = ComposeUiNode.Companion.g
    Updater.a(composer, rootHash, setKeyHash)
    val initNode = ComposeUiNode.Companion.h
    Updater.b(composer, initNode)
    val setModifier = ComposeUiNode.Companion.d
    Updater.c(composer, rootMaterialized, setModifier)

    // Header row
    val headerWidth = SizeKt.g(base, 1.0f)
    // edgePadding feeds the header padding, one dimension of the divider and the end row padding,
    // so changing it moves all three.
    val edgePadding = 20f
    val headerModifier = PaddingKt.h(headerWidth, edgePadding, 0.0f, 2)
    val horizontalArrangement = Arrangement.a_3
    val centerVertically = Alignment.Companion.k
    // Every row in this method passes this arrangement, this alignment and 48, while every column
    // passes 0.
    val headerPolicy = RowKt.a(horizontalArrangement, centerVertically, composer, 48)
    val headerHash = composer.m().hashCode()
    val headerLocals = composer.o()
    val headerMaterialized = ComposedModifierKt.c(composer, headerModifier)
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    Updater.c(composer, headerPolicy, setMeasurePolicy)
    Updater.c(composer, headerLocals, setLocals)
    // Takes the place of the Updater.a and Updater.b calls used for the root, receiving the same
    // setKeyHash and initNode.
    ComposeHelpers.applyKeyHash(headerHash, composer, setKeyHash, composer, initNode)
    Updater.c(composer, headerMaterialized, setModifier)

    // Text column taking the remaining width
    val rowScope = RowScopeInstance.a
    val textColumnModifier = SizeKt.g(rowScope.a(base, 1.0f, true), 1.0f)
    val textColumnPolicy = ColumnKt.a(verticalArrangement, startAlignment, composer, 0)
    val textColumnHash = composer.m().hashCode()
    val textColumnLocals = composer.o()
    val textColumnMaterialized = ComposedModifierKt.c(composer, textColumnModifier)
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    Updater.c(composer, textColumnPolicy, setMeasurePolicy)
    Updater.c(composer, textColumnLocals, setLocals)
    ComposeHelpers.applyKeyHash(textColumnHash, composer, setKeyHash, composer, initNode)
    Updater.c(composer, textColumnMaterialized, setModifier)

    // Title row
    val titleRowModifier = SizeKt.g(base, 1.0f)
    val titleRowPolicy = RowKt.a(horizontalArrangement, centerVertically, composer, 48)
    val titleRowHash = composer.m().hashCode()
    val titleRowLocals = composer.o()
    val titleRowMaterialized = ComposedModifierKt.c(composer, titleRowModifier)
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    Updater.c(composer, titleRowPolicy, setMeasurePolicy)
    Updater.c(composer, titleRowLocals, setLocals)
    ComposeHelpers.applyKeyHash(titleRowHash, composer, setKeyHash, composer, initNode)
    Updater.c(composer, titleRowMaterialized, setModifier)
    val titleMarquee = BasicMarqueeKt.a(base, 63)
    // The title style is TypeKt.displayLarge passed through TextStyle.b with TextUnitKt.c(22) as
    // the only value argument set.
    val titleStyle = TextStyle.b(TypeKt.displayLarge, 0L, TextUnitKt.c(22), null, null, 0L, null, null, 0, 0L, null, null,
        16777213)
    val titleColor = LevelTheme.colors(composer).text
    TextKt.c(title, titleMarquee, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle,
        composer, 48, 24576, 114680)
    // Follows the title text, which is the title row's only child.
    composer.s()

    // Time and beads row
    val infoRowModifier = SizeKt.g(base, 1.0f)
    val infoRowPolicy = RowKt.a(horizontalArrangement, centerVertically, composer, 48)
    val infoRowHash = composer.m().hashCode()
    val infoRowLocals = composer.o()
    val infoRowMaterialized = ComposedModifierKt.c(composer, infoRowModifier)
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    Updater.c(composer, infoRowPolicy, setMeasurePolicy)
    Updater.c(composer, infoRowLocals, setLocals)
    ComposeHelpers.applyKeyHash(infoRowHash, composer, setKeyHash, composer, initNode)
    Updater.c(composer, infoRowMaterialized, setModifier)
    val minutesValue: Int
    val unit: String
    // The suffix is singular only when minutes.d() returns exactly 1; 0, 2 and any other value get
    // " mins", and both branches take minutesValue from the same call.
    if (minutes.d() == 1) {
      minutesValue = minutes.d()
      unit = " min"
    } else {
      minutesValue = minutes.d()
      unit = " mins"
    }
    // With 1 the pieces are "Time: " and a_2.g(1, " min"); with 5 they are "Time: " and a_2.g(5, "
    // mins").
    val timeText = ComposeHelpers.concat("Time: ", a_2.g(minutesValue, unit))
    val subTextColor = LevelTheme.colors(composer).subText
    val smallStyle = TypeKt.bodySmall
    TextKt.c(timeText, null, subTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle,
        composer, 0, 0, 131066)
    SmallSpacer4(composer, 0)
    // thinSize gives the divider's other dimension and, later, the play button's padding.
    val thinSize = 2f
    // Vertical divider between time and beads count
    SpacerKt.a(composer,
        BackgroundKt.b(SizeKt.i(SizeKt.v(base, thinSize), edgePadding), LevelTheme.colors(composer).divider,
            RectangleShapeKt.a))
    SmallSpacer4(composer, 0)
    // The beads text sits between composer.C, which is given beadsCount, and composer.K.
    composer.C(1389133811, beadsCount)
    // The beads text gets the same rowScope.a(base, 1.0f, true) call as the text column before its
    // marquee is applied.
    val beadsMarquee = BasicMarqueeKt.a(rowScope.a(base, 1.0f, true), 62)
    TextKt.c(ComposeHelpers.concatInt(beadsCount, "Beads Count: "), beadsMarquee, LevelTheme.colors(composer).subText, 0L,
        null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, smallStyle, composer, 0, 24576, 114680)
    composer.K()
    // The first call follows the info row's last child and the second follows the text column's,
    // in that order.
    composer.s()
    composer.s()
    Spacer20(composer, 0)
    // A composer.y() result identical to this sentinel forces a new click wrapper to be built and
    // stored, even when the callback itself has not changed.
    val empty = Composer.Companion.a
    // The info icon appears only when showInfo is false; when it is true, that branch emits
    // nothing but its composer.N call. Both branches reach composer.H at the same point.
    if (!showInfo) {
      composer.N(-714042517)
      val infoSizeModifier = SizeKt.q(base, 30f)
      val infoClickChanged = composer.M(onInfoClick)
      var infoClick = composer.y()
      // The wrapper is rebuilt only when composer.M reports onInfoClick as changed or nothing
      // usable is stored; otherwise the stored CallbackInvoker is reused, and the cast below
      // restores its () -> Unit type.
      if (infoClickChanged || infoClick === empty) {
        infoClick = CallbackInvoker(14, onInfoClick)
        composer.r(infoClick)
      }
      @Suppress("UNCHECKED_CAST")
      val infoModifier = infoSizeModifier.bounceClick(onClick = infoClick as () -> Unit)
      // Info icon
      ImageKt.a(PainterResources_androidKt.a(2131232135, composer, 0), "What is Performance", infoModifier, null,
          null, 0.0f, ColorFilter.Companion.a(LevelTheme.colors(composer).text), composer, 56, 56)
      VerticalSpacer2(composer, 0)
    } else {
      composer.N(-753334335)
    }
    composer.H()
    val toggleSizeModifier = SizeKt.q(PaddingKt.f(base, 5f), 30f)
    val toggleClickChanged = composer.M(onToggleClick)
    var toggleClick = composer.y()
    // Same caching as the info click, keyed on onToggleClick, with a CallbackInvoker built from
    // 15.
    if (toggleClickChanged || toggleClick === empty) {
      toggleClick = CallbackInvoker(15, onToggleClick)
      composer.r(toggleClick)
    }
    @Suppress("UNCHECKED_CAST")
    val toggleModifier = ClickableKt.d(toggleSizeModifier, false, null, toggleClick as () -> Unit, 15)
    // Toggle on / off icons
    val togglePainter = PainterResources_androidKt.a(if (isSelected) 2131231195 else 2131231885, composer, 0)
    val toggleTint: Long
    // The two branches place composer.H on different sides of the color read, but each calls
    // composer.N and composer.H exactly once.
    if (isSelected) {
      composer.N(669750287)
      composer.H()
      toggleTint = ColorsKt.ActiveToggle
    } else {
      composer.N(669751498)
      toggleTint = LevelTheme.colors(composer).text
      composer.H()
    }
    IconKt.a(togglePainter, "", toggleModifier, toggleTint, composer, 56, 0)
    // Follows the toggle icon, the header row's last child.
    composer.s()
    SmallSpacer2(composer, 0)

    // Bottom controls box
    val controlsModifier = SizeKt.g(base, 1.0f)
    val controlsPolicy = BoxKt.d(Alignment.Companion.a, false)
    val controlsHash = composer.m().hashCode()
    val controlsLocals = composer.o()
    val controlsMaterialized = ComposedModifierKt.c(composer, controlsModifier)
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    Updater.c(composer, controlsPolicy, setMeasurePolicy)
    Updater.c(composer, controlsLocals, setLocals)
    ComposeHelpers.applyKeyHash(controlsHash, composer, setKeyHash, composer, initNode)
    Updater.c(composer, controlsMaterialized, setModifier)
    // The play button, guide button and end row are each placed with boxScope.e and a different
    // Alignment constant, so they share one box without a layout between them.
    val boxScope = BoxScopeInstance.a
    // The play button exists only when showPlaybackControls is true; otherwise only composer.N
    // runs before the shared composer.H.
    if (showPlaybackControls) {
      composer.N(1444271343)
      val playModifier = PaddingKt.f(BackgroundKt.b(boxScope.e(base, Alignment.Companion.e), LevelTheme.colors(composer).text,
          RoundedCornerShapeKt.a), thinSize)
      // Six inputs feed the play wrapper, and or does not short-circuit, so every composer check
      // runs. A change in any one of them, such as a new trackIndex, builds a new
      // DiaryActionHandler with all six current values; an unchanged set reuses the stored
      // handler.
      val helperChanged = composer.A(eventHelper)
      val statesChanged = helperChanged or composer.A(audioStates)
      val stateChangeChanged = statesChanged or composer.M(onStateChange)
      val playerChanged = stateChangeChanged or composer.A(backgroundPlayer)
      val indexChanged = playerChanged or composer.d(trackIndex)
      val playbackChanged = indexChanged or composer.M(onPlaybackClick)
      var playClick = composer.y()
      if (playbackChanged || playClick === empty) {
        playClick = DiaryActionHandler(eventHelper, audioStates, onStateChange, backgroundPlayer, trackIndex, onPlaybackClick)
        composer.r(playClick)
      }
      // The button's content is built by ComposeLambdaDispatcher2 from audioStates and 13.
      val playContent = ComposableLambdaKt.c(-1413994980, composer, ComposeLambdaDispatcher2(audioStates, 13))
      @Suppress("UNCHECKED_CAST")
      IconButtonKt.a(playClick as () -> Unit, playModifier, enabled, null, null, playContent, composer, 1572864, 56)
    } else {
      composer.N(1403140543)
    }
    composer.H()
    val guideModifier = PaddingKt.j(boxScope.e(base, Alignment.Companion.d), 15f, 0.0f, 0.0f, 0.0f, 14)
    val guideClickChanged = composer.M(onGuideClick)
    var guideClick = composer.y()
    // Same caching pattern, keyed on onGuideClick, with a CallbackInvoker built from 16.
    if (guideClickChanged || guideClick === empty) {
      guideClick = CallbackInvoker(16, onGuideClick)
      composer.r(guideClick)
    }
    @Suppress("UNCHECKED_CAST")
    IconButtonKt.a(guideClick as () -> Unit, guideModifier, false, null, null, `ComposableSingletons$MantraGuideScreenKt`.b,
        composer, 1572864, 60)
    val endRowModifier = PaddingKt.j(boxScope.e(base, Alignment.Companion.f), 0.0f, 0.0f, edgePadding, 0.0f, 11)
    val endRowPolicy = RowKt.a(horizontalArrangement, centerVertically, composer, 48)
    val endRowHash = composer.m().hashCode()
    val endRowLocals = composer.o()
    val endRowMaterialized = ComposedModifierKt.c(composer, endRowModifier)
    if (composer.j() == null) {
      ComposablesKt.b()
      throw NullPointerException()
    }
    composer.D()
    if (composer.f()) {
      composer.E(nodeFactory)
    } else {
      composer.p()
    }
    Updater.c(composer, endRowPolicy, setMeasurePolicy)
    Updater.c(composer, endRowLocals, setLocals)
    ComposeHelpers.applyKeyHash(endRowHash, composer, setKeyHash, composer, initNode)
    Updater.c(composer, endRowMaterialized, setModifier)
    SmallSpacer4(composer, 0)
    val backClickChanged = composer.M(onBackClick)
    var backClick = composer.y()
    // Same caching pattern, keyed on onBackClick, with a CallbackInvoker built from 17.
    if (backClickChanged || backClick === empty) {
      backClick = CallbackInvoker(17, onBackClick)
      composer.r(backClick)
    }
    @Suppress("UNCHECKED_CAST")
    IconButtonKt.a(backClick as () -> Unit, null, false, null, null, `ComposableSingletons$MantraGuideScreenKt`.c, composer,
        1572864, 62)
    // These three calls follow the end row, the controls box and the root column, innermost first,
    // so adding or removing a layout block means changing their count.
    composer.s()
    composer.s()
    composer.s()
  }
}
