/*
 * Renders one of eleven Compose UI fragments, selected by index, whenever it is invoked as a
 * three-argument composable lambda. Arguments arrive untyped: p2 is always cast to Composer, p3
 * (when read) to the Int change flags, and p1 to a Modifier only in branches 6, 7 and the else
 * branch. Most branches build layout nodes by hand in a fixed order: take a measure policy, key
 * hash, local map and modifier, check the applier, open a node (create it or reuse it), apply
 * those values, emit children, then close the node. onClick is the one shared callback; some
 * branches pass it straight through, and others first store a wrapper around it in the composer's
 * remembered slots. Every branch returns Unit.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.RememberSaveableKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.airbnb.lottie.compose.AnimateLottieCompositionAsStateKt
import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.RememberLottieCompositionKt
import level.game.feature_astro.presentation.AstroReportSeeAllKt
import level.game.feature_gift_a_subscription.presenation.screens.IndexedCallback
import level.game.feature_affirmation.presentation.LottieProgressProvider
import level.game.feature_journey.presentation.ActionRunner
import level.game.feature_mantra_meditation.presentation.MantraStateInitializer
import level.game.feature_media_player.audio.presentation.`ComposableSingletons$LevelPlayerScreenKt`
import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt
import level.game.feature_mind.presentation.screens.TechniqueFilterScreenKt
import level.game.level_core.components.CallbackInvoker
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt
import level.game.ui.IndexedClickHandler

/**
 * Holds index and onClick for the lifetime of the instance, so a given instance draws the same
 * fragment on every recomposition; only index picks the branch, and onClick is the only behaviour
 * passed in.
 */
class ScreenContentLambda(
    @JvmField val index: Int,
    @JvmField val onClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit on every path that ends normally. A p2 that is not a Composer, or a p3 that is
     * not an Int in a branch that reads it, fails with ClassCastException before anything is
     * emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Used only by the rows in branch 3, branch 5 and the else branch, to centre their
        // children vertically.
        val verticalCenter = Alignment.CenterVertically
        // Compared by identity with composer.rememberedValue() results. Composer.Empty is what
        // that call returns for a slot that holds nothing yet, so a match means the wrapper must
        // be created now.
        val empty = Composer.Empty
        // Starting point for most modifier chains. Branches 6, 7 and the else branch also read the
        // modifier passed in as p1, and the else branch builds its button on that one.
        val baseModifier = Modifier.Companion
        // Branches 0 and 4 never read p3 and never call composer.q. They always emit their whole
        // tree and never reach a composer.skipToGroupEnd() path. Every other branch can take the composer.skipToGroupEnd()
        // path instead of emitting.
        when (index) {
            // Emits a full-width box containing one bordered button labelled "Try Light Mode" that
            // calls onClick directly, with no remembered wrapper. This branch has no skip test, so
            // the whole box is rebuilt on every call.
            0 -> {
                val composer = p2 as Composer
                val fillWidth = baseModifier.fillMaxWidth(1.0f)
                val startColor = Color.Transparent
                // endColor is black at 90% opacity. The gradient therefore runs from fully
                // transparent to nearly opaque black, and changing startColor also recolours the
                // button border below.
                val endColor = Color.Black.copy(alpha = 0.9f)
                val gradientModifier = WindowInsetsPadding_androidKt.b(
                    BackgroundKt.a(
                        fillWidth,
                        Brush.Companion.g(listOf(Color(startColor), Color(endColor)), 0.0f, 14),
                        null,
                        6,
                    )
                )
                // A single value feeds both the horizontal and the vertical argument, so the
                // content sits 30dp in from all four edges.
                val padding = 30f
                val paddedModifier = gradientModifier.padding(horizontal = padding.dp, vertical = padding.dp)
                // The box uses TopStart alignment and the false flag. Its only child fills the
                // width, so in practice the alignment affects only the vertical position.
                val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                // The hash and localMap are read before composer.startReusableNode() opens the node. Every node in
                // this file follows that order. Nested nodes capture their own values again rather
                // than reusing the outer ones.
                val hash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, paddedModifier)
                // The constructor is read here but used only when composer.inserting is true. When
                // an existing node is reused, it is ignored.
                val constructor = ComposeUiNode.Companion.b
                // When composer.applier returns null, this path never returns normally. It calls
                // invalidApplier() and then throws NullPointerException, so nothing below it
                // runs.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Only the composer.inserting branch passes constructor. The other branch calls
                // composer.useNode() with nothing. The five Updater calls that follow run on both paths.
                composer.startReusableNode()
                // composer.inserting is true when this group is being composed for the first time.
                // Then createNode builds a fresh node; otherwise useNode moves to the node already
                // in the tree. Either way, the updates that follow target the current node.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The order here is measure policy, local map, key hash, the single-argument
                // Updater.b call, and last the modifier built from paddedModifier. Every node in
                // this class repeats this order, sometimes with NodeUpdates.applyHashAndReuse in
                // place of the middle two calls.
                Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                Updater.a(composer, hash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                // The border gets startColor at width 0.0f. The button's own colours come from
                // LevelBrand.Cream and Color.White, not from the gradient.
                LevelComposablesKt.BorderedButton(
                    baseModifier.fillMaxWidth(1.0f),
                    null,
                    onClick,
                    LevelBrand.Cream,
                    0.0f,
                    "Try Light Mode",
                    Color.White,
                    false,
                    TypeKt.buttonTextStyle,
                    BorderStroke(0.0f.dp, startColor),
                    null,
                    null,
                    null,
                    null,
                    composer,
                    12779526,
                    6,
                    31058,
                )
                // This is the single composer.endNode() for the single composer.startReusableNode() above. Keep one
                // composer.endNode() per composer.startReusableNode() inside each branch.
                composer.endNode()
                // Returns with no skip branch. A repeated call with unchanged inputs still emits
                // the box and button again.
                return Unit
            }
            // Emits a column holding a 10dp spacer below the status bar inset, the reports header,
            // and a 30dp spacer. onClick goes to ReportsHeader unwrapped.
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // This skip test is shared by most branches. It emits only when composer.q(...)
                // returns true, and otherwise calls composer.skipToGroupEnd(). Worked example: if changed =
                // 0x10, then changed and 0x11 = 16, so the second argument is false and the first
                // is 0. If changed = 0x01, the mask gives 1, the second argument is true and the
                // first is 1.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The column stacks from the top and aligns children to the start edge. The
                    // trailing 0 is passed as ColumnKt.a's flag argument.
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, baseModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, hash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // The height is applied after statusBarsPadding, so this spacer takes the
                    // status bar inset plus 10dp. On a device with a 24dp inset, the gap is 34dp.
                    SpacerKt.a(composer, baseModifier.statusBarsPadding().height(10f.dp))
                    // The raw onClick is handed over, so a new lambda instance reaches
                    // ReportsHeader with no remembered wrapper in between.
                    AstroReportSeeAllKt.ReportsHeader(onClick, composer, 0)
                    SpacerKt.a(composer, baseModifier.height(30f.dp))
                    // Closes the column. Both spacers and the header were emitted while the column
                    // node was open, so all three are its children.
                    composer.endNode()
                } else {
                    // Taken when shouldExecute returns false. The composer keeps the fragment
                    // already in the tree and emits nothing new for this group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a spacer and then a padded full-width row with a title on one side and a
            // clickable "How it works?" label on the other.
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.MediumSpacer(composer, 0)
                    // fillMaxWidth comes before the padding, so the row spans the full width and
                    // its contents are inset 20dp on each side.
                    val rowModifier = baseModifier.fillMaxWidth(1.0f).padding(horizontal = 20f.dp)
                    // SpaceBetween pushes the first child to the start and the last child to the
                    // end. With exactly two texts, the title and the link sit at opposite edges.
                    val rowPolicy = RowKt.a(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, rowModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, hash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    val rowScope = RowScopeInstance
                    // The title colour is read from LevelTheme.colors(composer).uiText on each
                    // run, so a theme change recolours it on the next recomposition. The style
                    // passed in is titleTextStyle after going through TextStyle.b.
                    TextKt.c(
                        "Choose a gift plan", rowScope.d(baseModifier), LevelTheme.colors(composer).uiText, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.b(TypeKt.titleTextStyle, 0L, 0L, null, null, 0L, null, null, 0, 0L, null, null, 16777215),
                        composer, 6, 0, 131064,
                    )
                    // howItWorksModifier is built with the same rowScope.d call as the title's
                    // modifier, so both texts are laid out by the row in the same way.
                    val howItWorksModifier = rowScope.d(baseModifier)
                    // The click wrapper is rebuilt only when composer.changed(onClick) is true or
                    // composer.rememberedValue() returned the Composer.Empty marker. The new instance is
                    // handed to composer.r. Otherwise the instance from composer.rememberedValue() is reused, so
                    // a new onClick reaches the text only through the composer.M check.
                    val callbackChanged = composer.changed(onClick)
                    // composer.changed(onClick) must come before composer.rememberedValue(). Both
                    // calls read consecutive slots, so swapping them, or inserting another
                    // remembered read between them, shifts every slot that follows.
                    var howItWorksClick = composer.rememberedValue()
                    if (callbackChanged || howItWorksClick === empty) {
                        // onClick is passed to IndexedCallback along with 7, and the stored
                        // wrapper is the object given to clickable.
                        howItWorksClick = IndexedCallback(7, onClick)
                        composer.updateRememberedValue(howItWorksClick)
                    }
                    // The label uses the fixed colour LevelBrand.PrimaryText rather than a theme
                    // colour, so unlike the title it does not change with LevelTheme.
                    TextKt.c(
                        "How it works?",
                        howItWorksModifier.clickable(onClick = howItWorksClick as () -> Unit),
                        LevelBrand.PrimaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TypeKt.bodyTextStyle, composer, 6, 0, 131064,
                    )
                    // A single composer.endNode() closes the row opened above. The MediumSpacer before
                    // the row is emitted outside it.
                    composer.endNode()
                } else {
                    // When skipped, neither the spacer nor the row is emitted again, and the
                    // remembered wrapper stays as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a clickable chip with three nested nodes (outer box, row, and icon box),
            // followed by the "My Purchases" text inside the row.
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The changed check and the remembered read come first because the chip's
                    // modifier needs the wrapper. Moving them after the node is opened would
                    // change the slot order.
                    val callbackChanged = composer.changed(onClick)
                    var purchasesClick = composer.rememberedValue()
                    if (callbackChanged || purchasesClick === empty) {
                        purchasesClick = IndexedCallback(12, onClick)
                        composer.updateRememberedValue(purchasesClick)
                    }
                    // The click wrapper is built into the innermost part of the chain, so it
                    // covers the whole chip. The same Color(4278649755L) literal also tints the
                    // icon further down, so change both together. The background and the clip use
                    // different corner radii, 20dp and 10dp.
                    val boxModifier = ClipKt.a(
                        BackgroundKt.b(
                            PaddingKt.j(
                                ComposeExtensionsKt.`bounceClick$default`(baseModifier, 0.0f, purchasesClick as () -> Unit, 1, null),
                                0.0f, 0.0f, 15f, 0.0f, 11,
                            ),
                            Color(4278649755L),
                            RoundedCornerShape(20.dp),
                        ),
                        RoundedCornerShape(10.dp),
                    )
                    // topStart is reused by the icon box's policy further down. Both boxes are
                    // built with the same alignment and the false flag.
                    val topStart = Alignment.TopStart
                    val boxPolicy = BoxKt.d(topStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The five node setters are captured once and reused by the row and icon box
                    // nodes, so all three nodes are updated through the same setter references.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hash, setKeyHash)
                    val reuse = ComposeUiNode.Companion.h
                    Updater.b(composer, reuse)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materialized, setModifier)
                    // This 2f sets the row's top and bottom padding, and it is reused as the
                    // icon's inner padding.
                    val verticalPadding = 2f
                    val rowModifier = baseModifier.padding(top = verticalPadding.dp, end = 14f.dp, bottom = verticalPadding.dp)
                    // The children are packed from the start and centred vertically. The icon box,
                    // spacer and text therefore line up on one horizontal centre line.
                    val rowPolicy = RowKt.a(Arrangement.Start, verticalCenter, composer, 48)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The constructor read for the outer box is reused here. One constructor
                        // value serves all three nodes opened in this branch.
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, rowPolicy, setMeasurePolicy)
                    Updater.c(composer, rowLocalMap, setLocalMap)
                    // This call takes the place of the separate Updater.a and Updater.b calls used
                    // for the outer node, receiving the row's hash, the composer twice, and the
                    // two captured setters.
                    NodeUpdates.applyHashAndReuse(rowHash, composer, setKeyHash, composer, reuse)
                    Updater.c(composer, rowMaterialized, setModifier)
                    // Clipping comes before the background, so the primaryText fill is drawn
                    // inside the RoundedCornerShapeKt.a outline.
                    val clipped = baseModifier.clip(RoundedCornerShapeKt.a)
                    // primaryText is both the icon box fill and the colour of the "My Purchases"
                    // text, so changing it affects both.
                    val primaryText = LevelBrand.PrimaryText
                    val iconBoxModifier = clipped.background(primaryText, RectangleShape)
                    val iconBoxPolicy = BoxKt.d(topStart, false)
                    val iconBoxHash = composer.compositeKeyHashCode.hashCode()
                    val iconBoxLocalMap = composer.currentCompositionLocalMap
                    val iconBoxMaterialized = ComposedModifierKt.c(composer, iconBoxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, iconBoxPolicy, setMeasurePolicy)
                    Updater.c(composer, iconBoxLocalMap, setLocalMap)
                    NodeUpdates.applyHashAndReuse(iconBoxHash, composer, setKeyHash, composer, reuse)
                    Updater.c(composer, iconBoxMaterialized, setModifier)
                    // The icon is 30dp with 2dp of padding inside it, which leaves 26dp for the
                    // drawing. It is tinted with the same colour literal as the chip's background.
                    IconKt.a(
                        painterResource(2131230844),
                        "timer_icon",
                        baseModifier.size(30f.dp).padding(verticalPadding.dp),
                        Color(4278649755L),
                        composer,
                        3512,
                        0,
                    )
                    composer.endNode()
                    // The first composer.endNode() above closed the icon box, so the spacer and the text
                    // land in the row, after the icon.
                    LevelComposablesKt.SmallSpacer4(composer, 0)
                    // The text has no modifier of its own. It takes its position from the row,
                    // after the icon box and the SmallSpacer4.
                    TextKt.c(
                        "My Purchases", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, TypeKt.bodyTextStyle, composer, 6, 0, 131066,
                    )
                    // These two composer.endNode() calls close the row and then the outer box, matching
                    // the three composer.startReusableNode() calls in this branch.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skipping here also skips the remembered read at the top of the branch, so
                    // the stored wrapper is kept as it was.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a full-screen success view: a Lottie animation from an asset, a headline, a
            // spacer, and a centred body message. onClick is called once the animation reaches the
            // end. There is no skip test, so the view is rebuilt on every call.
            4 -> {
                val composer = p2 as Composer
                // noKeys is an empty array of keys, so RememberSaveableKt.d receives no inputs
                // that could reset the stored flag.
                val noKeys = arrayOfNulls<Any>(0)
                var initializer = composer.rememberedValue()
                // The initializer is created only when composer.rememberedValue() returns the marker. No
                // callback is involved, so there is no composer.M check.
                if (initializer === empty) {
                    // MantraStateInitializer(1) is created once and stored. Later runs reuse the
                    // stored instance, because this slot has no changed check.
                    initializer = MantraStateInitializer(1)
                    composer.updateRememberedValue(initializer)
                }
                // The MutableState<Boolean> returned here records whether onClick has already
                // fired. It starts from whatever the initializer produces.
                val successAnimationCompleted =
                    RememberSaveableKt.d(noKeys, initializer as () -> Any?, composer, 48) as MutableState<Boolean>
                val boxModifier = BackgroundKt.b(
                    baseModifier.fillMaxSize(1.0f),
                    LevelTheme.colors(composer).uiBackground,
                    RectangleShape,
                )
                // Alignment.Center places the inner column in the middle of the full-screen box,
                // which is filled with the theme's uiBackground.
                val boxPolicy = BoxKt.d(Alignment.Center, false)
                val hash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, boxModifier)
                val constructor = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.c(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.c(composer, localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, hash, setKeyHash)
                val reuse = ComposeUiNode.Companion.h
                Updater.b(composer, reuse)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, materialized, setModifier)
                // The composition is requested from the asset "journey_rating_success.json" and
                // read through successAnimationResult.value. That value is passed both to the
                // animation-state call and to LottieAnimationKt.b.
                val successAnimationResult = RememberLottieCompositionKt.c(
                    LottieCompositionSpec.Asset("journey_rating_success.json"),
                    null,
                    composer,
                    6,
                    62,
                )
                // The animation state is built from the current composition value, with the
                // literal arguments false, false, 0.0f and 1.
                val successAnimationProgress = AnimateLottieCompositionAsStateKt.a(
                    successAnimationResult.value, false, false, 0.0f, 1, composer, 958,
                )
                // Fire the callback once, when the animation has played to the end
                if (successAnimationProgress.u() == 1.0f && !successAnimationCompleted.value) {
                    // The flag is set before onClick runs. On a later recomposition where the
                    // value from u() is still 1.0f, the check fails and onClick is not called
                    // again. For example, on the first frame at 1.0f the flag is false, so the
                    // flag is set and onClick runs once. The call happens during composition, not
                    // from a click.
                    successAnimationCompleted.value = true
                    onClick()
                }
                val columnModifier = baseModifier.fillMaxWidth(1.0f)
                // Arrangement.Center and Alignment.CenterHorizontally centre the children in both
                // directions within the full-width column.
                val columnPolicy = ColumnKt.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                val columnHash = composer.compositeKeyHashCode.hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, columnPolicy, setMeasurePolicy)
                Updater.c(composer, columnLocalMap, setLocalMap)
                NodeUpdates.applyHashAndReuse(columnHash, composer, setKeyHash, composer, reuse)
                Updater.c(composer, columnMaterialized, setModifier)
                val animationModifier = baseModifier.size(200f.dp)
                // composition is read from the same result as the animation state, so the picture
                // and the progress come from one composition value.
                val composition = successAnimationResult.value
                // The progress provider is rebuilt only when composer.changed(successAnimationProgress)
                // is true or the marker is found. LottieAnimationKt.b reads progress through this
                // provider rather than taking a fixed value.
                val progressChanged = composer.changed(successAnimationProgress)
                // The slot order is changed, then rememberedValue, then updateRememberedValue.
                // This order must match on every run, as with the earlier saveable slot.
                var progressProvider = composer.rememberedValue()
                if (progressChanged || progressProvider === empty) {
                    progressProvider = LottieProgressProvider(successAnimationProgress, 3)
                    composer.updateRememberedValue(progressProvider)
                }
                // The animation is drawn in a fixed 200dp square with ContentScale.FillHeight, and
                // its progress is read from the remembered progressProvider.
                LottieAnimationKt.b(
                    composition, progressProvider as () -> Float, animationModifier, false, false, false, false, null,
                    false, null, null, ContentScale.FillHeight, false, false, null, null, false, composer, 384, 48,
                    129016,
                )
                // The headline uses headlineTextStyle with 22.sp passed through TextStyle.b, and
                // the theme's uiText colour.
                TextKt.c(
                    "Success!", null, LevelTheme.colors(composer).uiText, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null,
                    TextStyle.b(
                        TypeKt.headlineTextStyle, 0L, 22.sp, null, null, 0L, null, null, 0, 0L, null, null,
                        16777213,
                    ),
                    composer, 6, 0, 131066,
                )
                // SmallSpacer2 sits in the column between the headline and the body text.
                LevelComposablesKt.SmallSpacer2(composer, 0)
                val textColor = LevelTheme.colors(composer).uiText
                val bodyStyle = TypeKt.bodyTextStyle
                // The body message is inset 40dp on each side and passed TextAlign(3). Its colour
                // is read from the theme into textColor just before this call.
                TextKt.c(
                    "Your mantra has been added to your collection. Feel the power of your words every time you chant.",
                    baseModifier.padding(horizontal = 40f.dp), textColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L,
                    0, false, 0, 0, null, bodyStyle, composer, 54, 0, 130040,
                )
                // The first endNode closes the column and the second closes the full-screen box.
                // They match the two startReusableNode calls in this branch.
                composer.endNode()
                composer.endNode()
                return Unit
            }
            // Emits an "Add Mantra" button anchored at the bottom end of the box that contains it.
            // It has a rounded uiText background, with its icon and label in the theme's
            // uiBackground colour.
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val bottomEnd = Alignment.BottomEnd
                    // bottomEnd is passed to BoxScopeInstance.e before the navigation bar padding
                    // and the padding values 20f and 40f are added. The uiText colour and
                    // RoundedCornerShapeKt.a are then given to BackgroundKt.b.
                    val buttonBackground = BackgroundKt.b(
                        PaddingKt.j(
                            BoxScopeInstance.e(baseModifier, bottomEnd).navigationBarsPadding(),
                            0.0f, 0.0f, 20f, 40f, 3,
                        ),
                        LevelTheme.colors(composer).uiText,
                        RoundedCornerShapeKt.a,
                    )
                    val callbackChanged = composer.changed(onClick)
                    var addClick = composer.rememberedValue()
                    if (callbackChanged || addClick === empty) {
                        // onClick is passed to ActionRunner with 18. That wrapper is reused until
                        // composer.changed(onClick) reports a new callback.
                        addClick = ActionRunner(18, onClick)
                        composer.updateRememberedValue(addClick)
                    }
                    // clickable is added after the background, so the tappable area is the same
                    // shape and size as the filled button.
                    val boxModifier = buttonBackground.clickable(onClick = addClick as () -> Unit)
                    val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hash, setKeyHash)
                    val reuse = ComposeUiNode.Companion.h
                    Updater.b(composer, reuse)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materialized, setModifier)
                    val horizontalPadding = 15f
                    val verticalPadding = 10f
                    // The content is inset 15dp horizontally and 10dp vertically inside the
                    // button.
                    val rowModifier = baseModifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                    // Arrangement.i receives the same 10f used as vertical padding, so changing
                    // verticalPadding changes both.
                    val rowPolicy = RowKt.a(Arrangement.i(verticalPadding), verticalCenter, composer, 54)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, rowPolicy, setMeasurePolicy)
                    Updater.c(composer, rowLocalMap, setLocalMap)
                    NodeUpdates.applyHashAndReuse(rowHash, composer, setKeyHash, composer, reuse)
                    Updater.c(composer, rowMaterialized, setModifier)
                    // horizontalPadding (15f) is reused as the icon size. The 3dp padding leaves
                    // 9dp for the drawing, and the icon is shifted up 2dp.
                    val iconModifier = baseModifier.padding(3f.dp).size(horizontalPadding.dp).offset(y = -2f.dp)
                    IconKt.a(
                        painterResource(2131230845), "", iconModifier,
                        LevelTheme.colors(composer).uiBackground, composer, 440, 0,
                    )
                    val labelStyle = TypeKt.ITALIC_MANTRA
                    // The label uses ITALIC_MANTRA and the theme's uiBackground colour, so it
                    // contrasts with the uiText fill of the button.
                    TextKt.c(
                        "Add Mantra", null, LevelTheme.colors(composer).uiBackground, 0L, null, null, null, 0L, null,
                        null, 0L, 2, false, 0, 0, null, labelStyle, composer, 6, 384, 126970,
                    )
                    // This closes the row and then the clickable box. Both were opened in this
                    // branch, so the count matches the two composer.startReusableNode() calls.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a "Share" list item. The modifier arrives as p1 and is the only value this
            // branch checks for changes.
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var dirty = p3 as Int
                // When neither bit in mask 6 is set, the branch tests modifier itself: 4 if
                // composer.changed(modifier) is true, otherwise 2. Bits the caller already supplied are
                // kept unchanged.
                if ((dirty and 6) == 0) {
                    // Example: if dirty is 0 and composer.changed(modifier) is false, dirty
                    // becomes 2. Then 2 and 0x13 is 2, which is not 18, so the item is emitted. If
                    // the caller passes 0x12, the bits in mask 6 are already set, the masked value
                    // is 18, and shouldExecute may skip.
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The last argument shifts dirty left by 3 and keeps mask 0x70, then ORs in
                    // 0xc06. With dirty 4 this gives 0x20 | 0xc06 = 0xc26; with dirty 2 it gives
                    // 0xc16.
                    LevelPlayerScreenKt.MyListItem(
                        "Share",
                        modifier,
                        onClick,
                        `ComposableSingletons$LevelPlayerScreenKt`.`lambda-8`,
                        composer,
                        (dirty shl 3) and 0x70 or 0xc06,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same shape as branch 6, with the label "Add to Playlist" and the lambda-9 singleton
            // as the item's content.
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    LevelPlayerScreenKt.MyListItem(
                        "Add to Playlist",
                        modifier,
                        onClick,
                        `ComposableSingletons$LevelPlayerScreenKt`.`lambda-9`,
                        composer,
                        (dirty shl 3) and 0x70 or 0xc06,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a small spacer followed by the technique filter screen, and opens no node of
            // its own. The screen gets onClick unwrapped.
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.SmallSpacer2(composer, 0)
                    // TechniqueFilterScreen is called with flags 0 and the raw onClick, so a new
                    // callback instance reaches it directly.
                    TechniqueFilterScreenKt.TechniqueFilterScreen(onClick, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Emits a column holding a tappable reward-history icon and a caption below it,
            // centred horizontally.
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // safeDrawingPadding comes before the extra 20dp end padding, so the end gap
                    // is the inset plus 20dp.
                    val columnModifier = baseModifier.safeDrawingPadding().padding(end = 20f.dp)
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.CenterHorizontally, composer, 48)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, columnModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, hash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                    // The 40dp box is filled with iconBackgroundColor at 60% alpha in the
                    // RoundedCornerShapeKt.a shape, and then passed with 10f to PaddingKt.f.
                    val iconBackground = PaddingKt.f(
                        BackgroundKt.b(
                            baseModifier.size(40f.dp),
                            ColorsKt.iconBackgroundColor.copy(alpha = 0.6f),
                            RoundedCornerShapeKt.a,
                        ),
                        10f,
                    )
                    // The reward history icon wraps onClick in CallbackInvoker(19, onClick). The
                    // wrapper is reused until composer.changed(onClick) is true or the marker is found.
                    val callbackChanged = composer.changed(onClick)
                    var rewardHistoryClick = composer.rememberedValue()
                    if (callbackChanged || rewardHistoryClick === empty) {
                        rewardHistoryClick = CallbackInvoker(19, onClick)
                        composer.updateRememberedValue(rewardHistoryClick)
                    }
                    val iconModifier = ComposeExtensionsKt.`bounceClick$default`(
                        iconBackground, 0.0f, rewardHistoryClick as () -> Unit, 1, null,
                    )
                    // The click is attached through iconModifier, so only the icon is tappable.
                    // The caption text below has no click handler.
                    ImageKt.a(
                        painterResource(2131232048), "", iconModifier, null, null,
                        0.0f, null, composer, 56, 120,
                    )
                    // The caption is captionTextStyle passed through TextStyle.b with 10.sp.
                    val style = TextStyle.b(
                        TypeKt.captionTextStyle, 0L, 10.sp, null, null, 0L, null, null, 0, 0L,
                        null, null, 16777213,
                    )
                    // The caption colour is the fixed Color.White, not a theme colour, so it does
                    // not follow the uiText used elsewhere.
                    TextKt.c(
                        "Reward History", null, Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, style, composer, 390, 0, 131066,
                    )
                    // A single endNode closes the column. The icon and the caption are its only
                    // two emitted children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Handles every index not matched above, including negative values. It emits a
                // "Start a new journey" button built on the modifier passed in as p1.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // Unlike the other branches, this chain starts from the caller's modifier, so
                    // anything the caller attached applies to the whole button.
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    val padding = 20f
                    // The button has 20dp of padding at the start, end and bottom, then the
                    // navigation bar inset. It has no top padding. The background uses
                    // journeyButtonColor and RoundedCornerShapeKt.a.
                    val buttonBackground = BackgroundKt.b(
                        fillWidth.padding(start = padding.dp, end = padding.dp, bottom = padding.dp).navigationBarsPadding(),
                        ColorsKt.journeyButtonColor,
                        RoundedCornerShapeKt.a,
                    )
                    val callbackChanged = composer.changed(onClick)
                    var startClick = composer.rememberedValue()
                    if (callbackChanged || startClick === empty) {
                        // onClick is passed to IndexedClickHandler with 11, and the stored
                        // instance is what clickable receives.
                        startClick = IndexedClickHandler(11, onClick)
                        composer.updateRememberedValue(startClick)
                    }
                    val boxModifier = buttonBackground.clickable(onClick = startClick as () -> Unit)
                    // The box centres its single child, the row, using Alignment.Center.
                    val boxPolicy = BoxKt.d(Alignment.Center, false)
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hash, setKeyHash)
                    val reuse = ComposeUiNode.Companion.h
                    Updater.b(composer, reuse)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materialized, setModifier)
                    val horizontalPadding = 15f
                    val verticalPadding = 10f
                    val rowModifier = baseModifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
                    // As in branch 5, verticalPadding (10f) sets both the row spacing and the
                    // vertical inset.
                    val rowPolicy = RowKt.a(Arrangement.i(verticalPadding), verticalCenter, composer, 54)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, rowPolicy, setMeasurePolicy)
                    Updater.c(composer, rowLocalMap, setLocalMap)
                    NodeUpdates.applyHashAndReuse(rowHash, composer, setKeyHash, composer, reuse)
                    Updater.c(composer, rowMaterialized, setModifier)
                    // The icon and text share contentColor (Color.White), so changing it recolours
                    // both.
                    val iconModifier = baseModifier.padding(3f.dp).size(horizontalPadding.dp).offset(y = -2f.dp)
                    // This is the same drawable id as branch 5's icon, with the same 15dp size,
                    // 3dp padding and 2dp upward offset.
                    val painter = painterResource(2131230845)
                    val contentColor = Color.White
                    IconKt.a(painter, "", iconModifier, contentColor, composer, 3512, 0)
                    // The label uses headlineTextStyle set to 14.sp through TextStyle.b, and the
                    // literal 2 in the same position as in branch 5's label.
                    TextKt.c(
                        "Start a new journey", null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0,
                        0, null,
                        TextStyle.b(
                            TypeKt.headlineTextStyle, 0L, 14.sp, null, null, 0L, null, null, 0, 0L, null,
                            null, 16777213,
                        ),
                        composer, 390, 384, 126970,
                    )
                    // These calls close the row and then the clickable box, matching this branch's
                    // two composer.startReusableNode() calls.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                // Every branch returns Unit, whether it emitted content or skipped.
                return Unit
            }
        }
    }
}
