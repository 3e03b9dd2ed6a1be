/*
 * Runs one of thirteen composable or callback bodies behind a single Function3, picking the body
 * by kind each time invoke is called and casting captured1 and captured2 to the types that body
 * expects. Most bodies read a Composer from the second argument and build UI nodes with one
 * repeated sequence: startReusableNode, createNode or useNode, the Updater setters, child content,
 * then a matching endNode. Conditional content sits in replace groups, with a different key on
 * each branch. Click handlers are cached in the composer's remembered slots, so the order of
 * rememberedValue reads inside a body is part of its contract. Kind 3 instead uses a MeasureScope,
 * and kind 4 puts a typeface span on a Spannable range.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BasicMarqueeKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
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
import androidx.compose.material.icons.filled.KeyboardArrowUpKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.Strategy
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import callbacks.StateCallbackLambda
import java.util.Calendar
import level.game.feature_create_playlist.presentation.InvokeCallbackLambda
import level.game.feature_downloads.presentation.DownloadsScreenState
import level.game.feature_gift_a_subscription.presenation.GiftInfoBottomSheetKt
import level.game.feature_journey.presentation.ToggleStateLambda
import level.game.feature_payments.presentation.PaymentDynamicComponenetsKt
import level.game.feature_performance.presentation.ProductClickLambda
import level.game.feature_settings.ui.SettingsScreenKt
import level.game.feature_today.presentation.components.TodayBannerComponentsKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.data.SuperSoulProduct
import level.game.level_core.domain.User
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.payments.CheckoutOptionsBottomSheetKt
import level.game.level_core.payments.PaymentMethod
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

/** Several composable lambda bodies shared in one class; [kind] selects which one runs. */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Makes a kind 3 instance. strategyProvider becomes captured1 and shape becomes captured2. The
     * impl and unused arguments are not stored, and kind 3 reads only captured1.
     */
    constructor(strategyProvider: Function0<*>, unused: Int, impl: CarouselItemDrawInfoImpl, shape: Shape) :
        this(3, strategyProvider, shape)

    /**
     * Makes a kind 2 instance. The arguments are stored in the opposite order to the parameters:
     * menuColors goes to captured1 and builderAction to captured2. The kind 2 branch casts them
     * back in that order, so swapping one side without the other breaks those casts.
     */
    constructor(builderAction: Function1<*, *>, menuColors: ContextMenuColors) :
        this(2, menuColors, builderAction)

    /**
     * Kind 9 body. It draws the settings profile header for the captured User, then a medium
     * spacer. The second capture is cast to a function type and is used only as the key and input
     * for a remembered value.
     */
    private fun renderSettings(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val user = captured1 as User
        val function = captured2 as androidx.compose.animation.core.a_2
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Reads the window size class from the LevelContext composition local. If the context
            // has no size class, windowWidthSizeClass stays null.
            val windowSizeClass = (composer.consume(LevelUIKt.LocalLevelContext) as LevelContext).windowSizeClass
            val windowWidthSizeClass = if (windowSizeClass != null) WindowWidthSizeClass(windowSizeClass.a) else null
            // Picks 60f only when a width class exists and its a is 0. A null class or any other a
            // value gives 80f. For example, a == 0 gives 60f and a == 1 gives 80f.
            val containerWidth = if (windowWidthSizeClass == null || windowWidthSizeClass.a != 0) 80f else 60f
            val typography = MaterialTheme.c(composer)
            // The remembered value is rebuilt whenever function changes (composer.changed) or the
            // slot is still Composer.Empty on first composition. Otherwise the same object is
            // reused across recompositions.
            val changedNext = composer.changed(function)
            var rememberedValue = composer.rememberedValue()
            if (changedNext || rememberedValue === Composer.Empty) {
                rememberedValue = kotlinx.serialization.internal.c(function, 14)
                composer.updateRememberedValue(rememberedValue)
            }
            // The changed flags passed to ProfileHeader come from User's stability value shifted
            // left by 6 bits.
            SettingsScreenKt.ProfileHeader(containerWidth, User.`$stable` shl 6, typography, composer, rememberedValue as Function1<*, *>, user)
            LevelComposablesKt.MediumSpacer(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 10 body. It draws one row for a checkout brand: a brand icon, the brand name filling
     * the free width, and then a nested row of payment method icons.
     */
    private fun renderPaymentCard(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val brandName = captured1 as String
        val checkoutMethods = captured2 as List<*>
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val companion = Modifier.Companion
            // Full width with 16 dp padding on every side. The same 16f is reused below for both
            // spacer widths.
            val modifier = companion.fillMaxWidth(1.0f)
            val density2 = 16.0f
            val modifier2 = modifier.padding(density2.dp)
            val arrangement = Arrangement.Start
            val verticalCenter = Alignment.CenterVertically
            // Row measure policy with start arrangement and vertically centred children. It is
            // built before the node starts because the Updater calls below install it on the node.
            val rowMeasurePolicy = RowKt.a(arrangement, verticalCenter, composer, 48)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifierKt.c(composer, modifier2)
            val factory = ComposeUiNode.Companion.b
            // When composer.applier is null, invalidApplier() is called and a NullPointerException is
            // thrown, so nothing below runs. The same guard comes before every node in this file.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // Each composer.startReusableNode() here is paired with one later composer.endNode(). Adding or dropping
            // either one shifts every pairing that follows. Between them, composer.createNode(factory) runs
            // when composer.inserting is true and composer.useNode() runs otherwise.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.Companion.f
            Updater.c(composer, rowMeasurePolicy, setPolicy)
            val setLocals = ComposeUiNode.Companion.e
            Updater.c(composer, localMap, setLocals)
            val setKeyHash = ComposeUiNode.Companion.g
            Updater.a(composer, hashCode, setKeyHash)
            val nodeCheck = ComposeUiNode.Companion.h
            Updater.b(composer, nodeCheck)
            val setModifier = ComposeUiNode.Companion.d
            Updater.c(composer, rowModifier, setModifier)
            // The icon depends on which of two brand words brandName contains. Matching is
            // case-sensitive because ignoreCase is false. The first word is checked first, so a
            // name containing both words gets the first icon. Each branch has its own replace
            // group key, so switching branches replaces the icon rather than updating it in place.
            if (brandName.contains("Razorpay", false)) {
                composer.startReplaceGroup(938967351)
                ImageKt.a(painterResource(2131232039), "", companion.size(25f.dp), null, null, 0.0f, null, composer, 440, 120)
                composer.endReplaceGroup()
            } else if (brandName.contains("Stripe", false)) {
                composer.startReplaceGroup(939234137)
                ImageKt.a(painterResource(2131232138), "", companion.size(25f.dp), null, null, 0.0f, null, composer, 440, 120)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(939471070)
                // The fallback icon is the only one given ContentScale.Fit, and its flag arguments
                // differ from the other two branches to match.
                ImageKt.a(painterResource(2131231260), "", companion.size(25f.dp), null, ContentScale.Fit, 0.0f, null, composer, 25016, 104)
                composer.endReplaceGroup()
            }
            SpacerKt.a(composer, companion.width(density2.dp))
            // The brand name gets weight 1 with fill true in the row, so it takes all the width
            // left after the icon, the two 16 dp spacers and the methods row.
            TextKt.c(brandName, RowScopeInstance.a.a(companion, 1.0f, true), Color.Black, 0L, null, FontWeight.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.LabelStyle, composer, 1573248, 0, 131000)
            SpacerKt.a(composer, companion.width(density2.dp))
            // Inner row with 8 dp spacing between children. This second node is nested inside the
            // outer row, so it must be closed before the outer row is.
            val methodsPolicy = RowKt.a(Arrangement.i(8f), verticalCenter, composer, 54)
            val methodsHash = composer.compositeKeyHashCode.hashCode()
            val methodsLocalMap = composer.currentCompositionLocalMap
            val methodsModifier = ComposedModifierKt.c(composer, companion)
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.c(composer, methodsPolicy, setPolicy)
            Updater.c(composer, methodsLocalMap, setLocals)
            // For this nested node, the key hash and nodeCheck go through
            // NodeUpdater.updateKeyHash with the same setters. The outer row called Updater.a and
            // Updater.b separately for the same two steps.
            NodeUpdater.updateKeyHash(methodsHash, composer, setKeyHash, composer, nodeCheck)
            Updater.c(composer, methodsModifier, setModifier)
            // The method icons are wrapped in one replace group. Because of that, the number of
            // icons can change between passes without shifting the slots that follow.
            composer.startReplaceGroup(-1594174010)
            // Shows at most four method icons. An empty list emits no icons, and a list of six
            // emits its first four.
            val visibleMethods = checkoutMethods.take(4)
            for (method in visibleMethods) {
                CheckoutOptionsBottomSheetKt.PaymentMethodIcon(method as PaymentMethod, composer, 0)
            }
            composer.endReplaceGroup()
            // The "+more" caption appears only when there are more than four methods. With six
            // methods you get four icons plus "+more". With exactly four you get four icons and no
            // caption.
            if (checkoutMethods.size > 4) {
                composer.startReplaceGroup(2120374816)
                TextKt.c("+more", null, Color.Gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.CaptionStyle, composer, 390, 0, 131066)
            } else {
                composer.startReplaceGroup(2112695000)
            }
            // One endReplaceGroup closes whichever group was opened in the if or the else. The
            // else branch opens an empty group so that both paths stay balanced.
            composer.endReplaceGroup()
            // Two calls, one for each composer.startReusableNode() above, closing in reverse order: the methods
            // row first, then the outer row.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 11 body. It draws a 400 by 480 dp banner card with a network image, a gradient overlay
     * and the title text. Unlike kinds 9 and 10, it does not check the changed flags and never
     * calls skipToGroupEnd, so it emits its content on every call.
     */
    private fun renderBanner(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val imageUrl = captured1 as String
        val title = captured2 as String
        val composer = composerArg as Composer
        val boxAlignment = Alignment.TopStart
        // Both boxes here use top-start alignment and do not propagate minimum constraints (the
        // false argument).
        val outerPolicy = BoxKt.d(boxAlignment, false)
        val outerHash = composer.compositeKeyHashCode.hashCode()
        val outerLocalMap = composer.currentCompositionLocalMap
        val companion = Modifier.Companion
        val outerModifier = ComposedModifierKt.c(composer, companion)
        val factory = ComposeUiNode.Companion.b
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.Companion.f
        Updater.c(composer, outerPolicy, setPolicy)
        val setLocals = ComposeUiNode.Companion.e
        Updater.c(composer, outerLocalMap, setLocals)
        val setKeyHash = ComposeUiNode.Companion.g
        Updater.a(composer, outerHash, setKeyHash)
        val nodeCheck = ComposeUiNode.Companion.h
        Updater.b(composer, nodeCheck)
        val setModifier = ComposeUiNode.Companion.d
        Updater.c(composer, outerModifier, setModifier)
        // The width and height values are used twice: as the card's dp size, and as the raw width
        // and height passed to the image loader below.
        val width = 400.0f
        val sizedWidth = companion.width(width.dp)
        val height = 480.0f
        val sized = sizedWidth.height(height.dp)
        val corner = 20.0f
        // The card is clipped to 20 dp rounded corners first and then padded by 20 dp. The padding
        // therefore lies inside the clipped area.
        val cardModifier = sized.clip(RoundedCornerShape(corner.dp)).padding(corner.dp)
        val cardPolicy = BoxKt.d(boxAlignment, false)
        val cardHash = composer.compositeKeyHashCode.hashCode()
        val cardLocalMap = composer.currentCompositionLocalMap
        val cardNodeModifier = ComposedModifierKt.c(composer, cardModifier)
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.c(composer, cardPolicy, setPolicy)
        Updater.c(composer, cardLocalMap, setLocals)
        NodeUpdater.updateKeyHash(cardHash, composer, setKeyHash, composer, nodeCheck)
        Updater.c(composer, cardNodeModifier, setModifier)
        // The image is clipped to 15 dp corners. The border drawn around it below uses 20 dp
        // corners, so the two shapes differ.
        val modifier = companion.clip(RoundedCornerShape(15.dp))
        // Loads imageUrl into the card at 400 by 480, with a 2 dp BannerBorder border wrapped
        // around the 15 dp clip modifier.
        ComposeExtensionsKt.loadImageForThisUrl_ghGYof4(imageUrl, BorderKt.b(2f, ColorsKt.BannerBorder, modifier, RoundedCornerShape(corner.dp)), width, height, null, 0.0f, null, null, composer, 3456, 120)
        val fillSize = companion.fillMaxSize(1.0f)
        val overlayAlignment = Alignment.BottomCenter
        val boxScope = BoxScopeInstance.a
        // Full-size overlay aligned to bottom centre inside the card box. Because it fills the
        // box, the alignment only matters if the box is larger than it.
        val overlayModifier = boxScope.e(fillSize, overlayAlignment)
        // Two gradient stops, at 0.0 and 0.85. The second stop is BannerGradient passed through
        // Color.DarkGray with 0.95.
        val pairs = arrayOf(
            Pair(0.0f, Color(Color.Transparent)),
            Pair(0.85f, Color(ColorsKt.BannerGradient.copy(alpha = 0.95f))),
        )
        // Draws an empty Box whose background is the two-stop brush, clipped to the same 20 dp
        // rounded shape as the card. The stop at 0.0 is transparent, so the image shows through at
        // the start of the gradient.
        BoxKt.a(BackgroundKt.a(overlayModifier, Brush.Companion.h(pairs, 0.0f, 14), RoundedCornerShape(corner.dp), 4), composer, 0)
        val titleColor = ColorsKt.BannerText
        // The font family is built from one font resource. The same construction is repeated in
        // kind 6 and in the last branch.
        val fontFamily = FontFamilyKt.a(FontKt.a(2131296257, null, 14))
        // Copies SubtitleStyle with the BannerText colour, a 24 sp size and the custom family. The
        // last argument is the bit mask that says which fields of the copy to override.
        val style = TextStyle.b(TypeKt.SubtitleStyle, titleColor, 24.sp, null, fontFamily, 0L, null, null, 0, 0L, null, null, 16777180)
        val offset = 30.0f
        // The title sits at the card's bottom-start corner, 30 dp in from the start edge and 30 dp
        // up from the bottom.
        TextKt.c(title, boxScope.e(companion, Alignment.BottomStart).padding(start = offset.dp, bottom = offset.dp), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 131064)
        // The two endNode calls close the card box and then the outer box, in reverse order of
        // their starts.
        composer.endNode()
        composer.endNode()
        return Unit
    }

    /**
     * Dispatches on kind. The roles of p1, p2 and p3 depend on the branch. Composable branches
     * read p2 as the Composer and, where they check it, p3 as the changed bitmask. Kind 3 reads p1
     * as a MeasureScope. Kind 4 reads a SpanStyle and then the start and end offsets. Most
     * branches yield Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = Modifier.Companion
        val boxAlignment = Alignment.TopStart
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val item = captured1 as ExploreDynamicItemData
                val selectCallback = captured2 as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument is false only when bits 0x11 of changed are exactly 16. For
                // example, changed = 16 gives false, while 17 (17 and 0x11 = 17) and 0 both give
                // true. When composer.q returns false, nothing is emitted and composer.skipToGroupEnd() runs
                // instead.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Kind 0 builds an explore item tile. The nesting is: full-width centred
                    // column > rounded box > clickable card column > 30 dp icon box holding the
                    // image. A spacer and the item name follow inside the outer column.
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    val centerArrangement = Arrangement.Center
                    val centerHorizontally = Alignment.CenterHorizontally
                    val columnPolicy = ColumnKt.a(centerArrangement, centerHorizontally, composer, 54)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, fillWidth)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, columnLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, columnHash, setKeyHash)
                    val nodeCheck = ComposeUiNode.Companion.h
                    Updater.b(composer, nodeCheck)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, columnModifier, setModifier)
                    // The box background is transparent with 10 dp corners. The visible card
                    // colour comes from the inner column's background below.
                    val backgroundColor = Color.Transparent
                    val corner = 10f
                    val backgroundModifier = companion.background(backgroundColor, RoundedCornerShape(corner.dp))
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifierKt.c(composer, backgroundModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, boxPolicy, setPolicy)
                    Updater.c(composer, boxLocalMap, setLocals)
                    NodeUpdater.updateKeyHash(boxHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, boxModifier, setModifier)
                    val cardWidth = companion.fillMaxWidth(1.0f)
                    // Each of the three click handlers is rebuilt when the callback changes
                    // (changed) or when a different item instance arrives (changedInstance). All
                    // three read separate remembered slots in a fixed order: card (code 3), icon
                    // box (4), image (5). Reordering or removing one would hand the others the
                    // wrong cached lambda.
                    val cardChanged = composer.changed(selectCallback) or composer.changedInstance(item)
                    var cardClick = composer.rememberedValue()
                    if (cardChanged || cardClick === empty) {
                        cardClick = ExploreItemClickLambda(selectCallback, item, 3)
                        composer.updateRememberedValue(cardClick)
                    }
                    // The order is clickable, then background with rounded corners, then 10 dp
                    // horizontal and 12 dp vertical padding. The click area therefore covers the
                    // padded region, and the background is drawn behind the padding.
                    val cardModifier = cardWidth.clickable(onClick = cardClick as Function0<*>).background(LevelTheme.colors(composer).cardBackground, RoundedCornerShape(corner.dp)).padding(horizontal = corner.dp, vertical = 12f.dp)
                    val innerPolicy = ColumnKt.a(centerArrangement, centerHorizontally, composer, 54)
                    val innerHash = composer.compositeKeyHashCode.hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerModifier = ComposedModifierKt.c(composer, cardModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, innerPolicy, setPolicy)
                    Updater.c(composer, innerLocalMap, setLocals)
                    NodeUpdater.updateKeyHash(innerHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, innerModifier, setModifier)
                    val iconSize = 30f
                    val iconSized = companion.size(iconSize.dp)
                    val iconChanged = composer.changed(selectCallback) or composer.changedInstance(item)
                    var iconClick = composer.rememberedValue()
                    if (iconChanged || iconClick === empty) {
                        iconClick = ExploreItemClickLambda(selectCallback, item, 4)
                        composer.updateRememberedValue(iconClick)
                    }
                    val iconBoxModifier = iconSized.clickable(onClick = iconClick as Function0<*>)
                    val iconPolicy = BoxKt.d(boxAlignment, false)
                    val iconHash = composer.compositeKeyHashCode.hashCode()
                    val iconLocalMap = composer.currentCompositionLocalMap
                    val iconModifier = ComposedModifierKt.c(composer, iconBoxModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, iconPolicy, setPolicy)
                    Updater.c(composer, iconLocalMap, setLocals)
                    NodeUpdater.updateKeyHash(iconHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, iconModifier, setModifier)
                    val imageUrl = item.imageUrl
                    val filter = ColorFilter.Companion.a(LevelTheme.colors(composer).textColor)
                    val imageChanged = composer.changed(selectCallback) or composer.changedInstance(item)
                    var imageClick = composer.rememberedValue()
                    if (imageChanged || imageClick === empty) {
                        imageClick = ExploreItemClickLambda(selectCallback, item, 5)
                        composer.updateRememberedValue(imageClick)
                    }
                    // The image is 30 by 30, which matches the icon box size, and is tinted with
                    // the theme text colour through the colour filter. The image also gets its own
                    // click handler, separate from the box's handler.
                    ComposeExtensionsKt.loadImageForThisUrl_ghGYof4(imageUrl, null, iconSize, iconSize, imageClick as Function0<*>, 0.0f, ContentScale.Fit, filter, composer, 1576320, 17)
                    // The three endNode calls close the icon box, the card column and the rounded
                    // box. The outer column stays open for the spacer and the name text.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    SpacerKt.a(composer, companion.height(8f.dp))
                    // The item name uses a marquee modifier, the text colour at 80 percent alpha,
                    // and BodyStyle resized to 12 sp.
                    TextKt.c(item.name, BasicMarqueeKt.a(companion, 63), LevelTheme.colors(composer).textColor.copy(alpha = 0.8f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, TextStyle.b(TypeKt.BodyStyle, 0L, 12.sp, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 48, 24576, 114680)
                    // Closes the outer column opened at the start of kind 0.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 1 builds the greeting header: a time-based greeting and the user's first name
            // on the left, and a banner icon button on the right.
            1 -> {
                val user = captured1 as User
                val onBannerClick = captured2 as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Calendar field 11 is Calendar.HOUR_OF_DAY, so hour runs from 0 to 23 in the
                    // device's default time zone.
                    val hour = Calendar.getInstance().get(11)
                    // Hours 4 to 11 give morning, 12 to 15 give afternoon, and everything else
                    // gives evening, including 0 to 3. For example, 3 gives evening, 11 gives
                    // morning and 16 gives evening.
                    val greeting = if (4 <= hour && hour < 12) "Good morning" else if (12 <= hour && hour < 16) "Good afternoon" else "Good evening"
                    val userName = user.name
                    // Takes the text before the first space. If there is no space, substringBefore
                    // returns its second argument, which is user.name itself, so the whole name is
                    // shown. A null name gives "Buddy". For example, "first second" gives "first",
                    // and "first" gives "first".
                    val firstName = if (userName != null) userName.substringBefore(" ", user.name ?: "Buddy") else "Buddy"
                    LevelComposablesKt.TopSpacer(composer, 0)
                    val horizontalPadding = 20f
                    // The row spans the full width with 20 dp at each end. SpaceBetween pushes the
                    // text column and the icon box to opposite sides.
                    val rowModifierBase = companion.fillMaxWidth(1.0f).padding(start = horizontalPadding.dp, end = horizontalPadding.dp)
                    val rowPolicy = RowKt.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = ComposedModifierKt.c(composer, rowModifierBase)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, rowPolicy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, rowLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, rowHash, setKeyHash)
                    val nodeCheck = ComposeUiNode.Companion.h
                    Updater.b(composer, nodeCheck)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, rowModifier, setModifier)
                    // Weight 1 with fill true on the column makes it take all the width the 40 dp
                    // icon box leaves.
                    val weighted = RowScopeInstance.a.a(companion, 1.0f, true)
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, weighted)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, setPolicy)
                    Updater.c(composer, columnLocalMap, setLocals)
                    NodeUpdater.updateKeyHash(columnHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, columnModifier, setModifier)
                    TextKt.c(greeting, null, LevelTheme.colors(composer).textColor.copy(alpha = 0.6f), 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.LabelStyle, composer, 24576, 0, 131050)
                    LevelComposablesKt.SmallSpacer(composer, 0)
                    // The first name is drawn at 22 sp with NameStyle. The arguments after the
                    // colour include 2 and 1 in the integer slots, together with matching flag
                    // masks.
                    TextKt.c(firstName, null, LevelTheme.colors(composer).textColor, 22.sp, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TypeKt.NameStyle, composer, 24576, 24960, 110570)
                    // Closes the text column. The row stays open so the icon box can become its
                    // second child.
                    composer.endNode()
                    val iconBoxSize = companion.size(40f.dp)
                    val boxPolicy = BoxKt.d(boxAlignment, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifierKt.c(composer, iconBoxSize)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, boxPolicy, setPolicy)
                    Updater.c(composer, boxLocalMap, setLocals)
                    NodeUpdater.updateKeyHash(boxHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, boxModifier, setModifier)
                    val bannerColor = LevelTheme.colors(composer).sheetBackground
                    // The click wrapper CallbackLambda(0, onBannerClick) is rebuilt only when
                    // onBannerClick changes. Otherwise the remembered instance is reused.
                    val changedNext = composer.changed(onBannerClick)
                    var rememberedValue = composer.rememberedValue()
                    if (changedNext || rememberedValue === empty) {
                        rememberedValue = CallbackLambda(0, onBannerClick)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The icon content is TodayScreen.todayScreenLambda1, drawn on the
                    // sheetBackground colour, with both string arguments empty.
                    TodayBannerComponentsKt.BannerIconButton(null, "", "", TodayScreen.todayScreenLambda1, bannerColor, rememberedValue as Function0<*>, composer, 3504)
                    // Closes the icon box and then the row.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2 renders a context menu. A single ContextMenuScope is remembered with no keys,
            // so it is created on first composition and reused on every later pass.
            2 -> {
                val builderAction = captured2 as Function1<Any?, *>
                val menuColors = captured1 as ContextMenuColors
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === empty) {
                        rememberedValue = ContextMenuScope()
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val contextMenuScope = rememberedValue as ContextMenuScope
                    // The scope's a is cleared before builderAction runs on the same scope.
                    // Without this step, anything builderAction adds would be appended to what the
                    // previous pass left there.
                    contextMenuScope.a.clear()
                    builderAction.invoke(contextMenuScope)
                    // After the builder has run, the scope renders itself with the captured menu
                    // colours.
                    contextMenuScope.a(menuColors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 3 runs at measure time. p1 is the MeasureScope, and neither p2 nor p3 is read.
            3 -> {
                val strategyProvider = captured1 as Function0<*>
                val measureScope = p1 as MeasureScope
                // Calls the strategy provider on every measure and checks the h flag of the
                // Strategy it returns. When h is true, this throws NullPointerException before any
                // layout result is produced.
                if ((strategyProvider.invoke() as Strategy).h) {
                    throw NullPointerException()
                }
                // The branch value is whatever MeasureScope.c1 returns for a 0 by 0 size, rather
                // than Unit.
                MeasureScope.c1(measureScope, 0, 0, androidx.compose.foundation.lazy.staggeredgrid.b(23))
            }
            // Kind 4 resolves a Typeface for one span's font settings and attaches it to the
            // captured Spannable over the range from start to end.
            4 -> {
                val spannableText = captured1 as Spannable
                val resolver = captured2 as androidx.compose.ui.text.platform.a_2
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = style.f
                // A span with no font weight falls back to FontWeight.f.
                val fontWeight = style.c ?: FontWeight.f
                val fontStyleRaw = style.d
                val fontSynthesisRaw = style.e
                // A missing font style is passed as FontStyle(0), and a missing synthesis setting
                // is passed as FontSynthesis(65535). The resolver's result is cast to an Android
                // Typeface.
                val typeface = resolver.invoke(fontFamily, fontWeight, FontStyle(fontStyleRaw?.a ?: 0), FontSynthesis(fontSynthesisRaw?.a ?: 65535)) as Typeface
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not pick up the typeface.
                spannableText.setSpan(TypefaceSpan(typeface), start, end, 33)
                Unit
            }
            // Kind 5 draws the Select or Cancel chip for the downloads screen. It is shown only
            // when there are downloads.
            5 -> {
                val uiState = captured1 as DownloadsScreenState
                val selectionCallback = captured2 as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // With downloads present, the chip is emitted in group -1175690929. With none,
                    // an empty group with a different key is opened. The shared endReplaceGroup
                    // below closes whichever group was opened, and the key change makes the chip
                    // disappear cleanly when the list empties.
                    if (!uiState.downloads.isEmpty()) {
                        composer.startReplaceGroup(-1175690929)
                        val paddedModifier = companion.padding(end = 20f.dp)
                        val outerPolicy = BoxKt.d(boxAlignment, false)
                        val outerHash = composer.compositeKeyHashCode.hashCode()
                        val outerLocalMap = composer.currentCompositionLocalMap
                        val outerModifier = ComposedModifierKt.c(composer, paddedModifier)
                        val factory = ComposeUiNode.Companion.b
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        val setPolicy = ComposeUiNode.Companion.f
                        Updater.c(composer, outerPolicy, setPolicy)
                        val setLocals = ComposeUiNode.Companion.e
                        Updater.c(composer, outerLocalMap, setLocals)
                        val setKeyHash = ComposeUiNode.Companion.g
                        Updater.a(composer, outerHash, setKeyHash)
                        val nodeCheck = ComposeUiNode.Companion.h
                        Updater.b(composer, nodeCheck)
                        val setModifier = ComposeUiNode.Companion.d
                        Updater.c(composer, outerModifier, setModifier)
                        // Chip background in the theme chip colour, using RoundedCornerShapeKt.a
                        // for both the background and the clip.
                        val chipColor = LevelTheme.colors(composer).chipBackground
                        val roundShape = RoundedCornerShapeKt.a
                        val chipModifier = companion.background(chipColor, roundShape).clip(roundShape)
                        // The click handler StateCallbackLambda(13, uiState, selectionCallback) is
                        // rebuilt when a different uiState instance arrives or when the callback
                        // changes.
                        val changedNext = composer.changedInstance(uiState) or composer.changed(selectionCallback)
                        var rememberedValue = composer.rememberedValue()
                        if (changedNext || rememberedValue === empty) {
                            rememberedValue = StateCallbackLambda(13, uiState, selectionCallback)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // The padding (15 dp horizontal, 10 dp vertical) comes after clickable.
                        // The touch area therefore includes the padding, and the text sits inside
                        // it.
                        val clickableModifier = chipModifier.clickable(onClick = rememberedValue as Function0<*>).padding(horizontal = 15f.dp, vertical = 10f.dp)
                        val chipPolicy = BoxKt.d(boxAlignment, false)
                        val chipHash = composer.compositeKeyHashCode.hashCode()
                        val chipLocalMap = composer.currentCompositionLocalMap
                        val chipNodeModifier = ComposedModifierKt.c(composer, clickableModifier)
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, chipPolicy, setPolicy)
                        Updater.c(composer, chipLocalMap, setLocals)
                        NodeUpdater.updateKeyHash(chipHash, composer, setKeyHash, composer, nodeCheck)
                        Updater.c(composer, chipNodeModifier, setModifier)
                        // The label shows "Cancel" while selection mode is on and "Select"
                        // otherwise.
                        TextKt.c(if (uiState.isSelectionMode) "Cancel" else "Select", null, LevelTheme.colors(composer).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.BodyStyle, composer, 0, 0, 131066)
                        composer.endNode()
                        composer.endNode()
                    } else {
                        // Empty group that keeps start and end balanced when the downloads list is
                        // empty.
                        composer.startReplaceGroup(-1184883080)
                    }
                    // One endReplaceGroup serves both branches. It runs after the chip's two
                    // endNode calls in the non-empty case.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 6 draws the gift information sheet. It does not check the changed flags and
            // never calls skipToGroupEnd. p3 is not read.
            6 -> {
                val type = captured1 as Typography
                val onDismissRequest = captured2 as Function0<*>
                val composer = p2 as Composer
                // The node tree is: root box > bottom-anchored box > sheet box > content column >
                // button box. Later, a centred avatar area is added as a second child of the root,
                // holding a glow and an avatar box. This is seven starts in total, matched by the
                // seven endNode calls further down.
                val rootPolicy = BoxKt.d(boxAlignment, false)
                val rootHash = composer.compositeKeyHashCode.hashCode()
                val rootLocalMap = composer.currentCompositionLocalMap
                val rootModifier = ComposedModifierKt.c(composer, companion)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.Companion.f
                Updater.c(composer, rootPolicy, setPolicy)
                val setLocals = ComposeUiNode.Companion.e
                Updater.c(composer, rootLocalMap, setLocals)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, rootHash, setKeyHash)
                val nodeCheck = ComposeUiNode.Companion.h
                Updater.b(composer, nodeCheck)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, rootModifier, setModifier)
                val boxScope = BoxScopeInstance.a
                val anchor = Alignment.BottomCenter
                val anchoredModifier = boxScope.e(companion, anchor)
                val anchoredPolicy = BoxKt.d(boxAlignment, false)
                val anchoredHash = composer.compositeKeyHashCode.hashCode()
                val anchoredLocalMap = composer.currentCompositionLocalMap
                val anchoredNodeModifier = ComposedModifierKt.c(composer, anchoredModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, anchoredPolicy, setPolicy)
                Updater.c(composer, anchoredLocalMap, setLocals)
                NodeUpdater.updateKeyHash(anchoredHash, composer, setKeyHash, composer, nodeCheck)
                Updater.c(composer, anchoredNodeModifier, setModifier)
                // The sheet is aligned to bottom centre, fills the width and wraps its height, so
                // its size follows its content.
                val sheetSize = boxScope.e(companion, anchor).fillMaxWidth(1.0f).wrapContentHeight()
                val topCorner = 30f
                // Only the top two corners are rounded, at 30 dp. The bottom corners are 0. The
                // background is then drawn with a rectangle shape inside that clip.
                val sheetModifier = sheetSize.clip(RoundedCornerShapeKt.c(topCorner, topCorner, 0.0f, 0.0f, 12)).background(LevelTheme.colors(composer).sheetBackground, RectangleShape)
                val sheetPolicy = BoxKt.d(boxAlignment, false)
                val sheetHash = composer.compositeKeyHashCode.hashCode()
                val sheetLocalMap = composer.currentCompositionLocalMap
                val sheetNodeModifier = ComposedModifierKt.c(composer, sheetModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, sheetPolicy, setPolicy)
                Updater.c(composer, sheetLocalMap, setLocals)
                NodeUpdater.updateKeyHash(sheetHash, composer, setKeyHash, composer, nodeCheck)
                Updater.c(composer, sheetNodeModifier, setModifier)
                // The background image fills the sheet with FillBounds. Its alpha is 0.12 in a
                // dark theme and 0.7 otherwise.
                ImageKt.a(painterResource(2131231608), "", boxScope.h(companion).alpha(if (LevelTheme.colors(composer).isDark) 0.12f else 0.7f), null, ContentScale.FillBounds, 0.0f, null, composer, 24632, 104)
                val contentWidth = companion.fillMaxWidth(1.0f)
                val edgePadding = 20f
                // The content starts 80 dp below the sheet's top edge, which leaves room for the
                // avatar that overlaps from above. The content has 20 dp start padding only.
                val contentModifier = contentWidth.padding(start = edgePadding.dp, top = 80f.dp)
                val centerHorizontally = Alignment.CenterHorizontally
                val contentPolicy = ColumnKt.a(Arrangement.Top, centerHorizontally, composer, 48)
                val contentHash = composer.compositeKeyHashCode.hashCode()
                val contentLocalMap = composer.currentCompositionLocalMap
                val contentNodeModifier = ComposedModifierKt.c(composer, contentModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, contentPolicy, setPolicy)
                Updater.c(composer, contentLocalMap, setLocals)
                NodeUpdater.updateKeyHash(contentHash, composer, setKeyHash, composer, nodeCheck)
                Updater.c(composer, contentNodeModifier, setModifier)
                val titleStyle = TypeKt.TitleStyle
                // The title text colour comes from the copied style, which carries the theme text
                // colour, at a 25 sp size. That is why the colour argument itself is left at 0.
                TextKt.c("Gifting mindfulness is easy", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(titleStyle, LevelTheme.colors(composer).textColor, 25.sp, null, FontFamilyKt.a(FontKt.a(2131296257, null, 14)), 0L, null, null, 0, 0L, null, null, 16777180), composer, 6, 0, 131070)
                LevelComposablesKt.MediumSpacer(composer, 0)
                // Passes the captured Typography to the gift steps list.
                GiftInfoBottomSheetKt.GiftInfoSteps(type, composer, 48)
                val buttonBoxPolicy = BoxKt.d(boxAlignment, false)
                val buttonBoxHash = composer.compositeKeyHashCode.hashCode()
                val buttonBoxLocalMap = composer.currentCompositionLocalMap
                val buttonBoxModifier = ComposedModifierKt.c(composer, companion)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, buttonBoxPolicy, setPolicy)
                Updater.c(composer, buttonBoxLocalMap, setLocals)
                NodeUpdater.updateKeyHash(buttonBoxHash, composer, setKeyHash, composer, nodeCheck)
                Updater.c(composer, buttonBoxModifier, setModifier)
                // The button fills the width and is aligned to bottom centre, with 20 dp end and
                // bottom padding. The same 20f is used for the content's start padding.
                val buttonModifier = boxScope.e(companion.fillMaxWidth(1.0f), anchor).padding(end = edgePadding.dp, bottom = edgePadding.dp)
                val buttonColor = LevelBrand.ButtonColor
                val color = Color.Transparent
                // A zero-width transparent border is passed, so the button shows no visible
                // outline.
                val stroke = BorderStroke(0f.dp, color)
                // The dismiss wrapper InvokeCallbackLambda(13, onDismissRequest) is rebuilt only
                // when onDismissRequest changes.
                val changedNext = composer.changed(onDismissRequest)
                var rememberedValue = composer.rememberedValue()
                if (changedNext || rememberedValue === empty) {
                    rememberedValue = InvokeCallbackLambda(13, onDismissRequest)
                    composer.updateRememberedValue(rememberedValue)
                }
                LevelComposablesKt.LevelButton(buttonModifier, null, rememberedValue as Function0<*>, buttonColor, 0.0f, "Got it", 0L, false, titleStyle, stroke, null, null, null, null, composer, 196608, 6, 31186)
                // The four endNode calls close the button box, content column, sheet box and
                // anchored box. The root stays open for the avatar area.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                composer.endNode()
                // The avatar area is aligned to top centre and shifted up by 70 dp, then padded 10
                // dp at the top, so it rises above the sheet's top edge.
                val avatarAreaModifier = boxScope.e(companion, Alignment.TopCenter).offset(y = -70f.dp).padding(top = 10f.dp)
                // This box centres its children, so the 120 dp glow and the 100 dp avatar share
                // the same centre.
                val avatarAreaPolicy = BoxKt.d(Alignment.Center, false)
                val avatarAreaHash = composer.compositeKeyHashCode.hashCode()
                val avatarAreaLocalMap = composer.currentCompositionLocalMap
                val avatarAreaNodeModifier = ComposedModifierKt.c(composer, avatarAreaModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, avatarAreaPolicy, setPolicy)
                Updater.c(composer, avatarAreaLocalMap, setLocals)
                NodeUpdater.updateKeyHash(avatarAreaHash, composer, setKeyHash, composer, nodeCheck)
                Updater.c(composer, avatarAreaNodeModifier, setModifier)
                val glowSize = companion.size(120f.dp)
                val glowColor = LevelBrand.GlowColor
                // The glow colour list is glowColor, glowColor, then transparent. This list is
                // passed to Brush.Companion.f for the 120 dp background.
                val glowColors = listOf(Color(glowColor), Color(glowColor), Color(color))
                BoxKt.a(BackgroundKt.a(glowSize, Brush.Companion.f(0.0f, 14, 0L, glowColors), null, 6), composer, 0)
                val avatarPadding = companion.padding(5f.dp)
                val avatarPolicy = BoxKt.d(boxAlignment, false)
                val avatarHash = composer.compositeKeyHashCode.hashCode()
                val avatarLocalMap = composer.currentCompositionLocalMap
                val avatarNodeModifier = ComposedModifierKt.c(composer, avatarPadding)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, avatarPolicy, setPolicy)
                Updater.c(composer, avatarLocalMap, setLocals)
                NodeUpdater.updateKeyHash(avatarHash, composer, setKeyHash, composer, nodeCheck)
                Updater.c(composer, avatarNodeModifier, setModifier)
                val painter = painterResource(2131231215)
                val roundShape = RoundedCornerShapeKt.a
                val clipped = companion.clip(roundShape)
                val avatarSize = 100f
                // The avatar is clipped to RoundedCornerShapeKt.a and sized 100 by 100 dp. With
                // the 5 dp padding box around it, the image sits inside the 120 dp glow.
                val avatarModifier = clipped.width(avatarSize.dp).height(avatarSize.dp)
                val avatarStroke = BorderStroke(2f.dp, color)
                // The 2 dp border's parts come from avatarStroke and use the same shape as the
                // clip. Its colour is the transparent colour defined above.
                ImageKt.a(painter, "", BorderKt.c(avatarModifier, avatarStroke.a_3, avatarStroke.b_2, roundShape), null, null, 0.0f, null, composer, 56, 120)
                // The three endNode calls close the avatar box, the avatar area and finally the
                // root box.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                Unit
            }
            // Kind 7 draws a full-width clickable header row that toggles the captured expanded
            // state. It does not check the changed flags, and p3 is not read.
            7 -> {
                val isExpanded = captured1 as MutableState<*>
                val label = captured2 as String
                val composer = p2 as Composer
                // navigationBarsPadding keeps the row above the system navigation bar. The 20 dp
                // start, end and bottom padding are added on top of that inset.
                val insetsModifier = companion.fillMaxWidth(1.0f).navigationBarsPadding()
                val padding = 20f
                val paddedModifier = insetsModifier.padding(start = padding.dp, end = padding.dp, bottom = padding.dp)
                // ToggleStateLambda(isExpanded, 7) is remembered with no keys. It is created on
                // first composition and reused on every later pass.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === empty) {
                    rememberedValue = ToggleStateLambda(isExpanded, 7)
                    composer.updateRememberedValue(rememberedValue)
                }
                val clickableModifier = paddedModifier.clickable(onClick = rememberedValue as Function0<*>)
                val rowPolicy = RowKt.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowModifier = ComposedModifierKt.c(composer, clickableModifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, rowLocalMap, ComposeUiNode.Companion.e)
                Updater.a(composer, rowHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, rowModifier, ComposeUiNode.Companion.d)
                // The label gets a marquee modifier and HeadingStyle at 22 sp. SpaceBetween places
                // it at the start and the 35 dp arrow icon at the end.
                val marqueeModifier = BasicMarqueeKt.a(companion, 63)
                val style = TextStyle.b(TypeKt.HeadingStyle, 0L, 22.sp, null, null, 0L, null, null, 0, 0L, null, null, 16777213)
                TextKt.c(label, marqueeModifier, LevelTheme.colors(composer).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, composer, 48, 24576, 114680)
                // The icon is always the up arrow, tinted with the theme text colour. It does not
                // change with the expanded state here.
                IconKt.b(KeyboardArrowUpKt.a(), "expand_icon", companion.size(35f.dp), LevelTheme.colors(composer).textColor, composer, 432, 0)
                // Only one node was started in this branch, so a single endNode closes the row.
                composer.endNode()
                Unit
            }
            // Kind 8 shows the premium product card. It is shown only when a product is captured
            // and its id is greater than zero.
            8 -> {
                val premiumProduct = captured1 as SuperSoulProduct?
                val eventHelper = captured2 as EventHelper
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Reads the Android Context from a composition local. It is one of the three
                    // keys of the click handler below.
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    // A null product opens an empty group with key -1799115777. A present product
                    // opens -1799115776. The endReplaceGroup after this if/else closes whichever
                    // one was opened.
                    if (premiumProduct == null) {
                        composer.startReplaceGroup(-1799115777)
                    } else {
                        composer.startReplaceGroup(-1799115776)
                        // An id of 0 or below opens an empty group with a different key, so no
                        // card is drawn. For example, id 0 gives no card and id 1 gives the card.
                        if (premiumProduct.id > 0) {
                            composer.startReplaceGroup(145730604)
                            val padding = 20f
                            val paddedModifier = companion.padding(start = padding.dp, end = padding.dp, bottom = padding.dp)
                            val boxPolicy = BoxKt.d(boxAlignment, false)
                            val boxHash = composer.compositeKeyHashCode.hashCode()
                            val boxLocalMap = composer.currentCompositionLocalMap
                            val boxModifier = ComposedModifierKt.c(composer, paddedModifier)
                            val factory = ComposeUiNode.Companion.b
                            if (composer.applier == null) {
                                invalidApplier()
                                throw NullPointerException()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f)
                            Updater.c(composer, boxLocalMap, ComposeUiNode.Companion.e)
                            Updater.a(composer, boxHash, ComposeUiNode.Companion.g)
                            Updater.b(composer, ComposeUiNode.Companion.h)
                            Updater.c(composer, boxModifier, ComposeUiNode.Companion.d)
                            // ProductClickLambda(eventHelper, 3, premiumProduct, context) is
                            // rebuilt when any of the three instances changes. Otherwise the
                            // remembered handler is reused.
                            val changedNext = composer.changedInstance(eventHelper) or composer.changedInstance(premiumProduct) or composer.changedInstance(context)
                            var rememberedValue = composer.rememberedValue()
                            if (changedNext || rememberedValue === empty) {
                                rememberedValue = ProductClickLambda(eventHelper, 3, premiumProduct, context)
                                composer.updateRememberedValue(rememberedValue)
                            }
                            // The changed flags passed to the card are SuperSoulProduct's
                            // stability value.
                            LevelComposablesKt.SuperSoulProductCard(premiumProduct, rememberedValue as Function0<*>, composer, SuperSoulProduct.`$stable`)
                            // Closes the padded box. It is the only node opened in this branch.
                            composer.endNode()
                        } else {
                            composer.startReplaceGroup(124891474)
                        }
                        // Closes the inner group from either id branch. The outer group opened for
                        // the non-null case is closed after this.
                        composer.endReplaceGroup()
                    }
                    // Closes the outer group opened by either null branch. This keeps the start
                    // and end calls balanced on every path.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 9 to 11 pass all three arguments unchanged to their private methods.
            9 -> renderSettings(p1, p2, p3)
            10 -> renderPaymentCard(p1, p2, p3)
            11 -> renderBanner(p1, p2, p3)
            else -> {
                // Every kind outside 0 to 11 lands in this branch, including negative values. It
                // draws the payment pack list split around a bonus line.
                val packs = captured1 as List<*>
                val type = captured2 as Typography
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The bonus line is built as an annotated string in two runs. "At" uses one
                    // font, then " ₹0, Get Bonus" uses a second font. Both runs are white at 20
                    // sp.
                    val builder = AnnotatedString.Builder()
                    val color = Color.White
                    val medium = FontFamilyKt.a(FontKt.a(2131296257, null, 14))
                    val spanStyle = SpanStyle(color, 20.sp, null, null, null, medium, null, 0L, null, null, null, 0L, null, null, 65500)
                    // Each push is paired with its pop in a finally block. If the append throws,
                    // the style is still removed, so later text is not left inside it.
                    val pushStyle = builder.j(spanStyle)
                    try {
                        builder.e("At")
                    } finally {
                        builder.g(pushStyle)
                    }
                    val regular = FontFamilyKt.a(FontKt.a(2131296272, null, 14))
                    val spanStyle2 = SpanStyle(color, 20.sp, null, null, null, regular, null, 0L, null, null, null, 0L, null, null, 65500)
                    val pushStyle2 = builder.j(spanStyle2)
                    try {
                        builder.e(" ₹0, Get Bonus")
                    } finally {
                        builder.g(pushStyle2)
                    }
                    // The annotated string is finished only after both runs have been pushed and
                    // popped.
                    val annotatedString = builder.k()
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    val spacing = 20f
                    // Both columns space their children 20 dp apart and align them to the start.
                    val spacedArrangement = Arrangement.i(spacing)
                    val startAlignment = Alignment.Start
                    val columnPolicy = ColumnKt.a(spacedArrangement, startAlignment, composer, 6)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, fillWidth)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.c(composer, columnLocalMap, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, columnHash, setKeyHash)
                    val nodeCheck = ComposeUiNode.Companion.h
                    Updater.b(composer, nodeCheck)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, columnModifier, setModifier)
                    // The first two packs are shown at the top. For example, five packs put two
                    // here and three in the nested list. A single pack puts one here and leaves
                    // the nested list empty.
                    PaymentDynamicComponenetsKt.PaymentPackList(packs.take(2), type, false, composer, 0, 4)
                    // The bonus line is indented 30 dp from the start, between the two pack lists.
                    TextKt.d(annotatedString, companion.padding(start = 30.0f.dp), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, TypeKt.SubtitleStyle, composer, 48, 0, 262140)
                    LevelComposablesKt.SmallSpacer(composer, 0)
                    val restWidth = companion.fillMaxWidth(1.0f)
                    // The nested column holds the remaining packs and a large spacer. It is the
                    // second node in this branch.
                    val restPolicy = ColumnKt.a(Arrangement.i(spacing), startAlignment, composer, 6)
                    val restHash = composer.compositeKeyHashCode.hashCode()
                    val restLocalMap = composer.currentCompositionLocalMap
                    val restModifier = ComposedModifierKt.c(composer, restWidth)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, restPolicy, setPolicy)
                    Updater.c(composer, restLocalMap, setLocals)
                    NodeUpdater.updateKeyHash(restHash, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, restModifier, setModifier)
                    // drop(2) gives the packs after the first two. This list is passed with true
                    // as the third argument, where the top list passed false.
                    PaymentDynamicComponenetsKt.PaymentPackList(packs.drop(2), type, true, composer, 384, 0)
                    LevelComposablesKt.LargeSpacer(composer, 0)
                    // The two endNode calls close the nested column and then the outer column.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
