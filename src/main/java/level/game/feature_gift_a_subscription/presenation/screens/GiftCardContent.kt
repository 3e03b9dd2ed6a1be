package level.game.feature_gift_a_subscription.presenation.screens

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
        if (composer.q(index and 1, (index and 0x11) != 0x10)) {
            val content = Modifier.Companion.a
            val contentScale = ContentScale.Companion.g
            val topStart = Alignment.Companion.a
            // Each branch passes its own key to composer.N and ends with composer.H, so the two
            // layouts never share slots.
            if (!redeemed) {
                composer.N(1395340476)
                val clickChanged = composer.M(onCardClick)
                var onClick = composer.y()
                val empty = Composer.Companion.a
                if (clickChanged || onClick === empty) {
                    // The card click and the close badge both wrap the same onCardClick, so a tap
                    // on either one leads to it.
                    onClick = InvokeAction(29, onCardClick)
                    composer.r(onClick)
                }
                // The ClickableKt modifier wraps the whole box, so a tap anywhere on the image
                // counts as a card click.
                val clickModifier = ClickableKt.d(content, false, null, onClick as Function0<*>, 15)
                val policy = BoxKt.d(topStart, false)
                val hashCode = java.lang.Long.hashCode(composer.m())
                val map = composer.o()
                val eventModifier = ComposedModifierKt.c(composer, clickModifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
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
                val imageModifier = SizeKt.e(content, 1.0f)
                ImageKt.a(
                    PainterResources_androidKt.a(imageRes, composer, 0),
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
                    TypeKt.displayStyle, 0L, TextUnitKt.c(35), null, null, 0L, null, null, 0, 0L, null, null,
                    16777213
                )
                TextKt.c(
                    text, PaddingKt.j(content, 17f, 30f, 0.0f, 0.0f, 12), Color.f, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 131064
                )
                // The badge is 37 square with 5 padding on each side, which leaves 27 for the icon
                // itself.
                val iconPadding = 5f
                val paddedModifier = PaddingKt.j(content, 0.0f, 15f, iconPadding, 0.0f, 9)
                val boxScope = BoxScopeInstance.a
                val topEnd = Alignment.Companion.c
                val alignedModifier = boxScope.e(boxScope.e(paddedModifier, topEnd), topEnd)
                val badgeBackground = LevelBrand.badgeBackground
                val circle = RoundedCornerShapeKt.a
                val clippedModifier = ClipKt.a(BackgroundKt.b(alignedModifier, badgeBackground, circle), circle)
                // This check matches the one for the card click, so both handlers are rebuilt
                // together when onCardClick changes.
                val closeChanged = composer.M(onCardClick)
                var onClose = composer.y()
                if (closeChanged || onClose === empty) {
                    onClose = CardClickLambda(0, onCardClick)
                    composer.r(onClose)
                }
                val bounceModifier = ComposeExtensionsKt.`bounceClick$default`(
                    clippedModifier,
                    0.0f,
                    onClose as Function0<*>,
                    1,
                    null
                )
                val iconPolicy = BoxKt.d(topStart, false)
                val iconHashCode = java.lang.Long.hashCode(composer.m())
                val iconMap = composer.o()
                val iconModifier = ComposedModifierKt.c(composer, bounceModifier)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, iconPolicy, setPolicy)
                Updater.c(composer, iconMap, setLocals)
                // This single helper call stands in for the separate key hash and init updates
                // used for the outer box. It keeps the same order: key hash, then init.
                ComposeHelpers.setKeyHashAndInit(iconHashCode, composer, setKeyHash, composer, initNode)
                Updater.c(composer, iconModifier, setModifier)
                val painter = PainterResources_androidKt.a(2131232099, composer, 0)
                IconKt.a(
                    painter,
                    "",
                    PaddingKt.f(SizeKt.q(content, 37f), iconPadding),
                    ColorsKt.closeIconColor,
                    composer,
                    440,
                    0
                )
                // Two nodes were opened, the card box and the badge box, so two composer.s() calls
                // are needed before composer.H.
                composer.s()
                composer.s()
                composer.H()
            } else {
                // This branch never reads imageRes or onCardClick. It always draws the same fixed
                // drawable and attaches no click.
                composer.N(1396913416)
                val policy = BoxKt.d(topStart, false)
                val hashCode = java.lang.Long.hashCode(composer.m())
                val map = composer.o()
                val boxModifier = ComposedModifierKt.c(composer, content)
                val factory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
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
                val imageModifier = SizeKt.e(content, 1.0f)
                ImageKt.a(
                    PainterResources_androidKt.a(2131231225, composer, 0),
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
                val content_center = PaddingKt.j(content, 17f, 30f, 0.0f, 0.0f, 12)
                val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                val columnHashCode = java.lang.Long.hashCode(composer.m())
                val columnMap = composer.o()
                val columnModifier = ComposedModifierKt.c(composer, content_center)
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, columnPolicy, setPolicy)
                Updater.c(composer, columnMap, setLocals)
                ComposeHelpers.setKeyHashAndInit(columnHashCode, composer, setKeyHash, composer, initNode)
                Updater.c(composer, columnModifier, setModifier)
                TextKt.c(
                    if (number < 10) ComposeHelpers.prefixNumber(number, "0") else number.toString(),
                    null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.b(
                        TypeKt.displayStyle, 0L, TextUnitKt.c(35), null, null, 0L, null, null, 0, 0L, null, null,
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
                composer.s()
                composer.s()
                composer.H()
            }
        } else {
            composer.F()
        }
    }
}
