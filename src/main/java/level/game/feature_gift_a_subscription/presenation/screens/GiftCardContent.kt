package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import level.game.feature_create_playlist.presentation.InvokeAction
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeHelpers

/**
 * Draws one gift card. An unredeemed card is clickable and carries a close badge. A redeemed card
 * has no click handling, and its number is shown above a "Redeemed" label.
 */
class GiftCardContent(
    val redeemed: Boolean,
    val onCardClick: () -> Unit,
    val imageRes: Int,
    val number: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        Column: ColumnScope,
        composer: Composer,
        index: Int,
    ) {
        // Reading the field makes sure the screen's file class is initialised.
        GiftPurchaseSuccessfulScreenKt.initMarker
        if (composer.shouldExecute((index and 0x11) != 0x10, index and 1)) {
            val content = Modifier
            val contentScale = ContentScale.FillBounds
            val topStart = Alignment.TopStart
            // Each branch passes its own key to composer.N and ends with composer.H, so the two
            // layouts never share slots.
            if (!redeemed) {
                composer.startReplaceGroup(1395340476)
                val clickChanged = composer.changed(onCardClick)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                if (clickChanged || onClick === empty) {
                    // The card click and the close badge both wrap the same onCardClick, so a tap
                    // on either one leads to it.
                    onClick = InvokeAction(29, onCardClick)
                    composer.updateRememberedValue(onClick)
                }
                // The ClickableKt modifier wraps the whole box, so a tap anywhere on the image
                // counts as a card click.
                val clickModifier = content.clickable(onClick = onClick as Function0<*>)
                val policy = BoxKt.d(topStart, false)
                val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val map = composer.currentCompositionLocalMap
                val eventModifier = ComposedModifierKt.c(composer, clickModifier)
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
                Updater.c(composer, policy, setPolicy)
                val setLocals = ComposeUiNode.Companion.e
                Updater.c(composer, map, setLocals)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, hashCode, setKeyHash)
                val initNode = ComposeUiNode.Companion.h
                Updater.b(composer, initNode)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, eventModifier, setModifier)
                val imageModifier = content.fillMaxSize(1.0f)
                ImageKt.a(
                    painterResource(imageRes),
                    "gift_card",
                    imageModifier,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    composer,
                    25016,
                    104
                )
                // Any number below 10, including zero and negative numbers, goes through
                // prefixNumber with "0". Numbers of 10 and above print as they are, so 12 shows
                // "12".
                val text = if (number < 10) ComposeHelpers.prefixNumber(number, "0") else number.toString()
                val style = TextStyle.b(
                    TypeKt.displayStyle, 0L, 35.sp, null, null, 0L, null, null, 0, 0L, null, null,
                    16777213
                )
                TextKt.c(
                    text, content.padding(start = 17f.dp, top = 30f.dp), Color.White, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 131064
                )
                // The badge is 37 square with 5 padding on each side, which leaves 27 for the icon
                // itself.
                val iconPadding = 5f
                val paddedModifier = content.padding(top = 15f.dp, end = iconPadding.dp)
                val boxScope = BoxScopeInstance.a
                val topEnd = Alignment.TopEnd
                val alignedModifier = boxScope.e(boxScope.e(paddedModifier, topEnd), topEnd)
                val badgeBackground = LevelBrand.badgeBackground
                val circle = RoundedCornerShapeKt.a
                val clippedModifier = alignedModifier.background(badgeBackground, circle).clip(circle)
                // This check matches the one for the card click, so both handlers are rebuilt
                // together when onCardClick changes.
                val closeChanged = composer.changed(onCardClick)
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === empty) {
                    onClose = CardClickLambda(0, onCardClick)
                    composer.updateRememberedValue(onClose)
                }
                val bounceModifier = ComposeExtensionsKt.`bounceClick$default`(
                    clippedModifier,
                    0.0f,
                    onClose as Function0<*>,
                    1,
                    null
                )
                val iconPolicy = BoxKt.d(topStart, false)
                val iconHashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val iconMap = composer.currentCompositionLocalMap
                val iconModifier = ComposedModifierKt.c(composer, bounceModifier)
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
                Updater.c(composer, iconMap, setLocals)
                // This single helper call stands in for the separate key hash and init updates
                // used for the outer box. It keeps the same order: key hash, then init.
                ComposeHelpers.setKeyHashAndInit(iconHashCode, composer, setKeyHash, composer, initNode)
                Updater.c(composer, iconModifier, setModifier)
                val painter = painterResource(2131232099)
                IconKt.a(
                    painter,
                    "",
                    content.size(37f.dp).padding(iconPadding.dp),
                    ColorsKt.closeIconColor,
                    composer,
                    440,
                    0
                )
                // Two nodes were opened, the card box and the badge box, so two composer.endNode() calls
                // are needed before composer.H.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // This branch never reads imageRes or onCardClick. It always draws the same fixed
                // drawable and attaches no click.
                composer.startReplaceGroup(1396913416)
                val policy = BoxKt.d(topStart, false)
                val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val map = composer.currentCompositionLocalMap
                val boxModifier = ComposedModifierKt.c(composer, content)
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
                Updater.c(composer, policy, setPolicy)
                val setLocals = ComposeUiNode.Companion.e
                Updater.c(composer, map, setLocals)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, hashCode, setKeyHash)
                val initNode = ComposeUiNode.Companion.h
                Updater.b(composer, initNode)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, boxModifier, setModifier)
                val imageModifier = content.fillMaxSize(1.0f)
                ImageKt.a(
                    painterResource(2131231225),
                    "gift_card",
                    imageModifier,
                    null,
                    contentScale,
                    0.0f,
                    null,
                    composer,
                    25016,
                    104
                )
                // This padding matches the unredeemed number's offset of 17 start and 30 top, so
                // the number sits in the same place in both states.
                val content_center = content.padding(start = 17f.dp, top = 30f.dp)
                val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val columnMap = composer.currentCompositionLocalMap
                val columnModifier = ComposedModifierKt.c(composer, content_center)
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
                Updater.c(composer, columnMap, setLocals)
                ComposeHelpers.setKeyHashAndInit(columnHashCode, composer, setKeyHash, composer, initNode)
                Updater.c(composer, columnModifier, setModifier)
                TextKt.c(
                    if (number < 10) ComposeHelpers.prefixNumber(number, "0") else number.toString(),
                    null, Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.b(
                        TypeKt.displayStyle, 0L, 35.sp, null, null, 0L, null, null, 0, 0L, null, null,
                        16777213
                    ),
                    composer, 384, 0, 131066
                )
                // The label is fixed English text shown in redeemedTextColor with labelStyle.
                TextKt.c(
                    "Redeemed", null, GiftPurchaseSuccessfulScreenKt.redeemedTextColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, TypeKt.labelStyle, composer, 390, 0, 131066
                )
                // Both the column and the outer box must be closed here before composer.H, in the
                // reverse of the order they were opened.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
