/*
 * Turns one three-argument function object into one of three Compose outputs, chosen by a: a
 * remembered draw block attached to an incoming Modifier, a clickable purchases label built from
 * nested layout nodes, or a testimonial card filled from a PaymentVoiceOfLevelItems. Field c
 * carries the payload for the kind, either a callback or the items, and b is a flag whose role
 * changes with the kind. Every layout node goes through the same steps: read the key hash and
 * local map, run ComposedModifierKt.c on its modifier, start or reuse the node, push policy, map,
 * hash and modifier through the Updater calls, and later close it with endNode in reverse order of
 * opening. Kinds other than 0 need the Composer in p2 and an Int change mask in p3.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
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
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import level.game.feature_gift_a_subscription.presenation.screens.IndexedCallback
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.data.PaymentVoiceOfLevelItems
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeHelpers

// Kind 0: selection handle drawing modifier; kind 1: "My Purchases" button; other kinds: testimonial card.
class b(
    @JvmField val c: Any?,
    @JvmField val b: Boolean,
    @JvmField val a: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Casts the arguments according to a. For kind 0, p1 is the Modifier to extend and p2 the
     * Composer, p3 is ignored, and the extended Modifier is returned. For every other kind, p1 is
     * ignored, p2 is the Composer and p3 the Int change mask, and Unit is returned after nodes are
     * emitted. An argument of the wrong type fails with ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.a
        // Composer.Empty is what rememberedValue returns when nothing has been stored in the slot
        // yet. It is compared by identity, so the first composition always builds the remembered
        // object.
        val empty = Composer.Empty
        val verticalAlignment = Alignment.CenterVertically
        val boxAlignment = Alignment.TopStart
        // b is read once here and means something different in each branch: an input to the draw
        // block in kind 0, a switch that hides the purchases label in kind 1, and the choice
        // between 5 and 3 review lines in the card.
        val flag = b
        val arg = this.c
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = arg as Function0<Unit>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The replace group brackets the remembered slot so the draw block keeps a stable
                // position. It has to be closed before returning, which is why endReplaceGroup
                // comes before the return.
                composer.startReplaceGroup(-196777734)
                // The handle color is read through consume from the composition local
                // TextSelectionColorsKt.a. This makes the call depend on that local, so it re-runs
                // when an ancestor provides different colors.
                val handleColor = (composer.consume(TextSelectionColorsKt.a) as TextSelectionColors).a_3
                // Boolean `or` does not short-circuit, so all three changed calls run every time.
                // Each changed call reads and updates its own slot in sequence, so none of them
                // may be skipped.
                val changed = composer.changed(handleColor) or composer.changed(function) or composer.changed(flag)
                var drawBlock = composer.rememberedValue()
                // The block is rebuilt only on first composition or when the color, the callback
                // or b has changed. Otherwise the stored instance is reused across recompositions.
                if (changed || drawBlock === empty) {
                    // a_2 receives the same three values the change check tracks, so any change to
                    // one of its inputs produces a fresh block.
                    drawBlock = a_2(handleColor, function, flag)
                    composer.updateRememberedValue(drawBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier1 = DrawModifierKt.c(modifier, drawBlock as Function1<CacheDrawScope, DrawResult>)
                composer.endReplaceGroup()
                return modifier1
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onPurchasesClick = arg as Function0<Unit>
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // shouldExecute decides whether the body runs; if it returns false, skipToGroupEnd
                // keeps the previous output. Its first argument is false only when the bits masked
                // by 0x11 equal exactly 16. A mask of 16 or 18 gives 16 and may skip, while 17
                // gives 17 and 0 gives 0, both of which force the body to run.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    val isPremium = flag
                    // When b is true no node is emitted. A replace group is still opened in the
                    // else branch, so the single endReplaceGroup after the if stays balanced
                    // either way.
                    if (!isPremium) {
                        composer.startReplaceGroup(1317494121)
                        val changed = composer.changed(onPurchasesClick)
                        var onClick = composer.rememberedValue()
                        // The wrapper is rebuilt only when onPurchasesClick changes, so
                        // bounceClick receives the same IndexedCallback instance across
                        // recompositions.
                        if (changed || onClick === empty) {
                            onClick = IndexedCallback(2, onPurchasesClick)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickAction = onClick as Function0<Unit>
                        val companion = Modifier
                        // The order of the modifiers matters. bounceClick covers the whole area.
                        // The 15dp end padding sits outside the background. The background draws
                        // its own 20dp rounded shape, and the 10dp clip after it affects only
                        // content drawn later, not that background.
                        val modifier = ComposeExtensionsKt.`bounceClick$default`(companion, 0.0f, clickAction, 1, null).padding(end = 15f.dp).background(Color(4278649755L), RoundedCornerShape(20.dp)).clip(RoundedCornerShape(10.dp))
                        val policy = BoxKt.d(boxAlignment, false)
                        // The hash, the local map and the result of ComposedModifierKt.c are
                        // gathered before startReusableNode. The Updater calls write them into the
                        // node right after it is created or reused, and the same gather, start,
                        // update order repeats for every node below.
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalMap
                        val modifier1 = ComposedModifierKt.c(composer, modifier)
                        val createNode = ComposeUiNode.Companion.b
                        // Without an applier, invalidApplier is called and a NullPointerException
                        // is thrown. The node calls that follow therefore run only when an applier
                        // is present.
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        // While inserting, a fresh node is built from the createNode factory;
                        // otherwise the existing node at this position is reused. In both cases
                        // the Updater calls that follow write the current values into it.
                        if (composer.inserting) {
                            composer.createNode(createNode)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = ComposeUiNode.Companion.f
                        // The setters run in a fixed order: measure policy, local map, key hash,
                        // nodeCheck, then modifier.
                        Updater.c(composer, policy, setMeasurePolicy)
                        val setLocalMap = ComposeUiNode.Companion.e
                        Updater.c(composer, map, setLocalMap)
                        val setKeyHash = ComposeUiNode.Companion.g
                        Updater.a(composer, hashCode, setKeyHash)
                        val nodeCheck = ComposeUiNode.Companion.h
                        Updater.b(composer, nodeCheck)
                        val setModifier = ComposeUiNode.Companion.d
                        Updater.c(composer, modifier1, setModifier)
                        // verticalPadding supplies the 2dp top and bottom padding of the inner
                        // node and also the 2dp padding inside the icon.
                        val verticalPadding = 2f
                        val modifier2 = companion.padding(top = verticalPadding.dp, end = 14f.dp, bottom = verticalPadding.dp)
                        // The outer box holds one RowKt.a node aligned CenterVertically. That node
                        // contains, in order, the icon badge box, the spacer and the label.
                        val policy1 = RowKt.a(Arrangement.Start, verticalAlignment, composer, 48)
                        val hashCode1 = composer.compositeKeyHashCode.hashCode()
                        val map1 = composer.currentCompositionLocalMap
                        val modifier3 = ComposedModifierKt.c(composer, modifier2)
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(createNode)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, policy1, setMeasurePolicy)
                        Updater.c(composer, map1, setLocalMap)
                        // Nested nodes pass the key hash and nodeCheck to
                        // ComposeHelpers.setCompositeKeyHash instead of making the separate
                        // Updater.a and Updater.b calls that the first node uses.
                        ComposeHelpers.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, nodeCheck)
                        Updater.c(composer, modifier3, setModifier)
                        val modifier4 = companion.clip(RoundedCornerShapeKt.a)
                        // brandColor is used twice, as the badge background here and as the
                        // label's text color, so changing LevelBrand.accentColor recolors both.
                        val brandColor = LevelBrand.accentColor
                        val modifier5 = modifier4.background(brandColor, RectangleShape)
                        val policy2 = BoxKt.d(boxAlignment, false)
                        val hashCode2 = composer.compositeKeyHashCode.hashCode()
                        val map2 = composer.currentCompositionLocalMap
                        val modifier6 = ComposedModifierKt.c(composer, modifier5)
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(createNode)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, policy2, setMeasurePolicy)
                        Updater.c(composer, map2, setLocalMap)
                        ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer, nodeCheck)
                        Updater.c(composer, modifier6, setModifier)
                        // The icon is tinted with the same Color literal as the clickable
                        // background. It is given a 30dp size and 2dp padding inside the
                        // brand-colored badge.
                        IconKt.a(
                            painterResource(2131230844), "timer_icon",
                            companion.size(30f.dp).padding(verticalPadding.dp), Color(4278649755L),
                            composer, 3512, 0
                        )
                        // Closes the badge box. The two endNode calls after the label then close
                        // the RowKt.a node and the outer clickable box.
                        composer.endNode()
                        LevelComposablesKt.IconLabelSpacer(composer, 0)
                        TextKt.c(
                            "My Purchases", null, brandColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, TypeKt.bodyTextStyle, composer, 6, 0, 131066
                        )
                        composer.endNode()
                        // Closes the outer box, so every startReusableNode in this branch is now
                        // matched.
                        composer.endNode()
                    } else {
                        // This empty group covers the b-true case. It gives the composer a
                        // matching group, so recomposition can switch between showing and hiding
                        // the label.
                        composer.startReplaceGroup(-2111735321)
                    }
                    composer.endReplaceGroup()
                } else {
                    // On a skip, the composer keeps the nodes it emitted last time, and the
                    // callback is not wrapped again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The card reads avatarImage.url, name, rating, summary, review and tag from
                // items; rating bounds the star loop below.
                val items = arg as PaymentVoiceOfLevelItems
                val composer = p2 as Composer
                val changedFlags = p3 as Int
                // This uses the same skip rule as the purchases branch: with a mask of 16 the body
                // may be skipped and the previous card kept.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    // The card root is a box with no extra modifier. Its first child is a column
                    // holding the header and body, and the optional tag is added after that
                    // column.
                    val policy = BoxKt.d(boxAlignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map = composer.currentCompositionLocalMap
                    val companion = Modifier
                    val modifier = ComposedModifierKt.c(composer, companion)
                    val createNode = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, map, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, hashCode, setKeyHash)
                    val nodeCheck = ComposeUiNode.Companion.h
                    Updater.b(composer, nodeCheck)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, modifier, setModifier)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // This column holds two parts, the padded header and the body column. It is
                    // closed before the tag is emitted, so the tag is a sibling inside the root
                    // box rather than part of this column.
                    val policy1 = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val hashCode1 = composer.compositeKeyHashCode.hashCode()
                    val map1 = composer.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.c(composer, companion)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy1, setMeasurePolicy)
                    Updater.c(composer, map1, setLocalMap)
                    ComposeHelpers.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, modifier1, setModifier)
                    val topPadding = 20f
                    val startPadding = topPadding
                    // startPadding is simply topPadding, so the header gets 20dp at the start and
                    // top and nothing at the end or bottom. The same 20 later becomes the body's
                    // end and bottom padding.
                    val modifier2 = companion.padding(start = startPadding.dp, top = topPadding.dp).fillMaxWidth(1.0f)
                    // The header column's only child is the RowKt.a node opened next. The 5f given
                    // to Arrangement.i here is separate from the 10f spacing the body column uses.
                    val policy2 = ColumnKt.a(Arrangement.i(5f), horizontalAlignment, composer, 6)
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val map2 = composer.currentCompositionLocalMap
                    val modifier3 = ComposedModifierKt.c(composer, modifier2)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy2, setMeasurePolicy)
                    Updater.c(composer, map2, setLocalMap)
                    ComposeHelpers.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, modifier3, setModifier)
                    val horizontalArrangement = Arrangement.Start
                    val policy3 = RowKt.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val hashCode3 = composer.compositeKeyHashCode.hashCode()
                    val map3 = composer.currentCompositionLocalMap
                    val modifier4 = ComposedModifierKt.c(composer, companion)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy3, setMeasurePolicy)
                    Updater.c(composer, map3, setLocalMap)
                    ComposeHelpers.setCompositeKeyHash(hashCode3, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, modifier4, setModifier)
                    // The outer group wraps the avatar choice, and each branch has its own inner
                    // group key. Switching between loaded and placeholder avatars therefore
                    // replaces only the inner group and does not shift what follows.
                    composer.startReplaceGroup(-689875722)
                    val url = items.avatarImage.url
                    // The branch depends only on the length of the URL. Any non-empty URL goes to
                    // loadImageForThisUrl_ghGYof4, with avatarSize passed twice.
                    if (url.length > 0) {
                        composer.startReplaceGroup(-260978849)
                        val avatarSize = 30f
                        ComposeExtensionsKt.loadImageForThisUrl_ghGYof4(
                            url, companion.clip(RoundedCornerShapeKt.a),
                            avatarSize, avatarSize, null, 0.0f, null, null, composer, 3456, 120
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-260627123)
                        // Placeholder avatar when no image URL is set
                        val placeholderModifier = companion.background(ColorsKt.avatarPlaceholderColor, RoundedCornerShape(10.dp)).size(30f.dp).clip(RoundedCornerShapeKt.a)
                        // The image has an empty content description and ContentScale.Fit. Its
                        // modifier draws a 10dp rounded background first, then sets the 30dp size
                        // matching avatarSize, then clips.
                        ImageKt.a(
                            painterResource(2131231882), "", placeholderModifier, null,
                            ContentScale.Fit, 0.0f, null, composer, 24632, 104
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    LevelComposablesKt.ItemSpacer(composer, 0)
                    // The name gets 20% of the available width and a 14.sp variant of
                    // bodyTextStyle produced by TextStyle.b.
                    val modifier5 = companion.fillMaxWidth(0.2f)
                    val name = items.name
                    val style = TextStyle.b(
                        TypeKt.bodyTextStyle, 0L, 14.sp, null, null, 0L, null, null, 0, 0L,
                        null, null, 16777213
                    )
                    TextKt.c(
                        name, modifier5, ColorsKt.testimonialTextColor, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, style, composer, 48, 24960, 110584
                    )
                    LevelComposablesKt.ItemSpacer(composer, 0)
                    // The star node is moved 2dp upward by a negative offset and aligned
                    // Alignment.Top. The offset moves it only when drawn, not the space it
                    // occupies.
                    val modifier6 = companion.offset(y = -2f.dp)
                    val policy4 = RowKt.a(horizontalArrangement, Alignment.Top, composer, 0)
                    val hashCode4 = composer.compositeKeyHashCode.hashCode()
                    val map4 = composer.currentCompositionLocalMap
                    val modifier7 = ComposedModifierKt.c(composer, modifier6)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy4, setMeasurePolicy)
                    Updater.c(composer, map4, setLocalMap)
                    ComposeHelpers.setCompositeKeyHash(hashCode4, composer, setKeyHash, composer, nodeCheck)
                    Updater.c(composer, modifier7, setModifier)
                    composer.startReplaceGroup(-756931494)
                    // One star icon per rating point
                    val rating = items.rating
                    // A rating of 0 or below draws no stars because the range is empty; a rating
                    // of 4 draws four 15dp icons. The enclosing replace group keeps this
                    // variable-length run in a group of its own.
                    for (index in 0 until rating) {
                        IconKt.a(
                            painterResource(2131232115), " close", companion.size(15f.dp),
                            ColorsKt.ratingStarColor, composer, 440, 0
                        )
                    }
                    composer.endReplaceGroup()
                    // These three endNode calls close, in order, the star node, the header RowKt.a
                    // node and the header column.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    val spacing = 10f
                    // The body is inset 25dp at the start, 10dp at the top and 20dp at the end and
                    // bottom. The same 10f spacing value is also passed to Arrangement.i.
                    val modifier8 = companion.padding(start = 25f.dp, top = spacing.dp, end = startPadding.dp, bottom = startPadding.dp).fillMaxWidth(1.0f)
                    val policy5 = ColumnKt.a(Arrangement.i(spacing), horizontalAlignment, composer, 6)
                    val hashCode5 = composer.compositeKeyHashCode.hashCode()
                    val map5 = composer.currentCompositionLocalMap
                    val modifier9 = ComposedModifierKt.c(composer, modifier8)
                    // This node and the tag node fetch the factory and setters directly from
                    // ComposeUiNode.Companion again instead of using the earlier locals; they
                    // refer to the same members.
                    val createNode1 = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode1)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, policy5, ComposeUiNode.Companion.f)
                    Updater.c(composer, map5, ComposeUiNode.Companion.e)
                    Updater.a(composer, hashCode5, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, modifier9, ComposeUiNode.Companion.d)
                    // The summary and the review both use testimonialTextColor. The summary uses a
                    // 15.sp variant of summaryTextStyle.
                    val summary = items.summary
                    val textColor = ColorsKt.testimonialTextColor
                    TextKt.c(
                        summary, companion, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null,
                        TextStyle.b(
                            TypeKt.summaryTextStyle, 0L, 15.sp, null, null, 0L, null, null, 0, 0L, null,
                            null, 16777213
                        ),
                        composer, 48, 24960, 110584
                    )
                    val letterSpacing = 0.sp
                    // Expanded cards show more review lines
                    val maxLines = if (flag) 5 else 3
                    val review = items.review
                    val reviewStyle = TypeKt.bodyTextStyle
                    // With b true this call gets maxLines 5, and with b false it gets 3. The color
                    // is testimonialTextColor at 60% alpha, with an 18.sp value and the zero
                    // letterSpacing.
                    TextKt.c(
                        review, null, textColor.copy(alpha = 0.6f), 0L, null, null, null, letterSpacing, null, null,
                        18.sp, 2, false, maxLines, 0, null, reviewStyle, composer, 100663296, 432, 108282
                    )
                    // Closes the body column and then the column holding header and body, leaving
                    // the root box open for the optional tag.
                    composer.endNode()
                    composer.endNode()
                    // backgroundColor is null both when there is no tag and when the tag has no
                    // background value; in either case the default color is kept.
                    val tag = items.tag
                    val backgroundColor: String?
                    if (tag != null) {
                        backgroundColor = tag.backgroundColor
                    } else {
                        backgroundColor = null
                    }
                    var tagColor = ColorsKt.tagDefaultColor
                    // Only a non-null, non-blank string that is not "null" in any letter case gets
                    // parsed. For example "ff8800" becomes "#ff8800" before parseColor. If
                    // parseColor throws, tagColor stays tagDefaultColor.
                    if (backgroundColor != null && !backgroundColor.isBlank()
                        && !backgroundColor.equals("null", ignoreCase = true)
                    ) {
                        try {
                            tagColor = Color(android.graphics.Color.parseColor("#" + backgroundColor))
                        } catch (e1: Exception) {
                        }
                    }
                    // Both branches open a replace group, each with its own key, so the null and
                    // non-null tag cases occupy distinct groups. The single endReplaceGroup after
                    // the if closes whichever one was opened.
                    val tag1 = items.tag
                    if (tag1 == null) {
                        composer.startReplaceGroup(912266589)
                    } else {
                        composer.startReplaceGroup(912266590)
                        val tagAlignment = Alignment.TopEnd
                        // BoxScopeInstance.e is given the companion modifier and Alignment.TopEnd.
                        // The tag node is emitted inside the root box, after the content column.
                        val modifier10 = BoxScopeInstance.e(companion, tagAlignment)
                        val noCorner = 0f
                        val tagCorner = 15f
                        // The same RoundedCornerShapeKt.b shape, with only its last argument at
                        // 15f, is used for both clip and background. tagCorner also supplies the
                        // 15dp start, top and end padding, while the bottom padding takes the 10dp
                        // spacing value.
                        val modifier11 = modifier10.clip(RoundedCornerShapeKt.b(noCorner, noCorner, noCorner, tagCorner)).background(tagColor, RoundedCornerShapeKt.b(noCorner, noCorner, noCorner, tagCorner)).padding(start = tagCorner.dp, top = tagCorner.dp, end = tagCorner.dp, bottom = spacing.dp)
                        val policy6 = BoxKt.d(boxAlignment, false)
                        val hashCode6 = composer.compositeKeyHashCode.hashCode()
                        val map6 = composer.currentCompositionLocalMap
                        val modifier12 = ComposedModifierKt.c(composer, modifier11)
                        val createNode2 = ComposeUiNode.Companion.b
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(createNode2)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, policy6, ComposeUiNode.Companion.f)
                        Updater.c(composer, map6, ComposeUiNode.Companion.e)
                        Updater.a(composer, hashCode6, ComposeUiNode.Companion.g)
                        Updater.b(composer, ComposeUiNode.Companion.h)
                        Updater.c(composer, modifier12, ComposeUiNode.Companion.d)
                        val tagLetterSpacing = 3.sp
                        val text = tag1.text
                        // A missing tag text is replaced with a literal, so TextKt.c always
                        // receives a String.
                        val tagText = text ?: ""
                        // The text color is parsed whenever it is non-null, without the blank or
                        // "null" check used for the background. Any exception from parseColor,
                        // like a null value, yields tagDefaultColor.
                        val tagTextColor: Color = try {
                            val rawTextColor = tag1.textColor
                            if (rawTextColor != null) {
                                Color(android.graphics.Color.parseColor("#" + rawTextColor))
                            } else {
                                ColorsKt.tagDefaultColor
                            }
                        } catch (e1: Exception) {
                            ColorsKt.tagDefaultColor
                        }
                        val style1 = TextStyle.b(
                            TypeKt.tagTextStyle, 0L, 12.sp, null, null, 0L, null, null,
                            0, 0L, null, null, 16777213
                        )
                        // The tag label uses a 12.sp variant of tagTextStyle, 3.sp letter spacing
                        // and a second 12.sp value.
                        TextKt.c(
                            tagText, null, tagTextColor, 0L, null, null, null, tagLetterSpacing, null, null,
                            12.sp, 0, false, 0, 0, null, style1, composer, 100663296, 48, 128762
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the root box, matching the first startReusableNode in this branch.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    // Creates the "My Purchases" button variant (kind 1).
    constructor(c: Function0<Unit>, b1: Boolean) : this(c, b1, 1)
}
