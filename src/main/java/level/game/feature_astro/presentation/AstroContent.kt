/*
 * Implements a three-argument function whose invoke casts its arguments to a scope, a Composer and
 * an Int, then branches on variant to build one of nine UI blocks around the title string. Each
 * branch that creates containers repeats one pattern: read a policy, the hashCode of p2.m(),
 * p2.o() and a composed modifier, check p2.j(), call p2.D(), choose p2.E(factory) or p2.p() by
 * p2.f(), write the values through Updater, and later call p2.s(). Depending on the branch, title
 * is shown as is, tested for emptiness, combined into a sentence, prefixed as a version label, or
 * mapped to a color through statusColor.
 */
package level.game.feature_astro.presentation

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.invalidApplier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BasicMarqueeKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt

import kotlin.text.StringsKt

import level.game.feature_support.presentation.statusColor
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.accentTextColor
import level.game.level_core.ui.cardBackgroundColor
import level.game.level_core.ui.contentColor
import level.game.level_core.ui.labelColor
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayMedium
import level.game.level_resources.theme.titleMedium

import unnamed.ComposeHelpers

/**
 * Shared composable lambda body; [variant] selects which UI block is emitted for [title].
 */
class AstroContent(
    val title: String,
    val variant: Int
) : (Any?, Any?, Any?) -> Unit {
    /**
     * p2 is always cast to Composer and p3 to Int, while p1 changes by branch:
     * AnimatedVisibilityScope for 0, 1, 7 and else, a (Composer, Int) -> Unit for 2, LazyItemScope
     * for 3 to 5, and RowScope for 6. Any other argument type makes the as cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Any variant outside 0 to 7, negatives included, reaches the else branch, so an
        // unexpected value still shows the title in the padded fallback style instead of failing.
        when (variant) {
            0 -> {
                p1 as AnimatedVisibilityScope
                p2 as Composer
                p3 as Int
                // The outer container's modifier takes the result of BoxScopeInstance.a.e with
                // BottomCenter, adds navigation-bar insets, then 20dp start and end and 50dp
                // bottom padding. Each call wraps the previous modifier, so reordering changes
                // where the insets and padding apply.
                val modifier = BoxScopeInstance.a.e(
                    Modifier,
                    Alignment.BottomCenter
                ).navigationBarsPadding()
                // The same 20f sets the outer start and end padding and the padding on every side
                // inside the card, so the text sits 20dp + 20dp = 40dp in from each side of the
                // outer container.
                val padding = 20f
                val modifier1 = modifier.padding(start = padding.dp, end = padding.dp, bottom = 50.dp)
                // The outer policy comes from BoxKt.d with TopStart and false. It is the first of
                // the two container sequences that this branch opens.
                val policy = BoxKt.d(Alignment.TopStart, false)
                // These reads and the composed modifier are taken before p2.D() and written only
                // after the p2.f() branch, so both sides of that check apply identical values.
                val hashCode = p2.m().hashCode()
                val map = p2.o()
                val modifier2 = ComposedModifierKt.c(p2, modifier1)
                // The factory is read once and also passed to p2.E in the nested card sequence
                // below.
                val factory = ComposeUiNode.Companion.b
                // the node can only be emitted with a valid applier
                if (p2.j() == null) {
                    invalidApplier()
                }
                p2.D()
                // p2.E(factory) runs when p2.f() is true and p2.p() runs otherwise. The Updater
                // writes that follow run in both cases.
                if (p2.f()) {
                    p2.E(factory)
                } else {
                    p2.p()
                }
                // The first container writes its hashCode with Updater.a and then calls Updater.b.
                // Nested containers pass the same kind of hashCode and the g and h entries to
                // ComposeHelpers.setNodeUpdates.
                Updater.c(p2, policy, ComposeUiNode.Companion.f)
                Updater.c(p2, map, ComposeUiNode.Companion.e)
                Updater.a(p2, hashCode, ComposeUiNode.Companion.g)
                Updater.b(p2, ComposeUiNode.Companion.h)
                Updater.c(p2, modifier2, ComposeUiNode.Companion.d)
                // The card spans the full width. It is clipped to a 15dp rounded shape, passed
                // with the stroke fields and another 15dp shape to BorderKt.c, filled with
                // cardBackgroundColor in a third 15dp shape, and padded 20dp inside.
                val modifier3 = Modifier.fillMaxWidth(1f)
                // corner feeds all three RoundedCornerShape instances, so changing this one value
                // keeps the clip, stroke shape and background rounding equal.
                val corner = 15f
                val modifier4 = modifier3.clip(RoundedCornerShape(corner.dp))
                // The stroke is 1dp of contentColor at 10% alpha. Its fields a_3 and b_2 are read
                // directly in the next modifier chain.
                val stroke = BorderStroke(1.dp, contentColor.copy(alpha = 0.1f))
                val shape = RoundedCornerShape(corner.dp)
                val modifier5 = BorderKt.c(modifier4, stroke.a_3, stroke.b_2, shape).background(cardBackgroundColor, RoundedCornerShape(corner.dp)).padding(padding.dp)
                // The card's policy comes from ColumnKt.a with Arrangement.Center and
                // Alignment.CenterHorizontally, so the heading, the spacer and the title share the
                // same alignment settings.
                val policy1 = ColumnKt.a(Arrangement.Center, Alignment.CenterHorizontally, p2, 54)
                val hashCode1 = p2.m().hashCode()
                val map1 = p2.o()
                val modifier6 = ComposedModifierKt.c(p2, modifier5)
                if (p2.j() == null) {
                    invalidApplier()
                }
                p2.D()
                if (p2.f()) {
                    p2.E(factory)
                } else {
                    p2.p()
                }
                Updater.c(p2, policy1, ComposeUiNode.Companion.f)
                Updater.c(p2, map1, ComposeUiNode.Companion.e)
                ComposeHelpers.setNodeUpdates(
                    hashCode1,
                    p2,
                    ComposeUiNode.Companion.g,
                    p2,
                    ComposeUiNode.Companion.h
                )
                Updater.c(p2, modifier6, ComposeUiNode.Companion.d)
                // The fixed heading "DID YOU KNOW?" uses labelColor and displayMedium passed
                // through TextStyle.b with 10.sp. It does not depend on title.
                TextKt.c(
                    "DID YOU KNOW?",
                    null,
                    labelColor,
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    TextStyle.b(displayMedium, 0L, 10.sp, null,
                        null, 0L, null, null, 0, 0L,
                        null, null, 16777213),
                    p2, 6, 0, 131066
                )
                // SmallSpacer2 sits between the heading and the title inside the same card
                // container.
                SmallSpacer2(p2, 0)
                // The title spans the full width in contentColor at 60% alpha with 20.sp as the
                // line argument. Passing bodySmall unchanged is the only difference from variant
                // 1.
                TextKt.c(
                    title,
                    Modifier.fillMaxWidth(1f),
                    contentColor.copy(alpha = 0.6f),
                    0L, null, null, null, 0L, null, TextAlign(3),
                    20.sp, 0, false, 0, 0, null,
                    bodySmall, p2, 48, 48, 127992
                )
                // The two p2.s() calls match the two container sequences opened above, first the
                // card and then the outer container.
                p2.s()
                p2.s()
            }

            // This branch matches variant 0 step by step except for the title's style. A layout
            // change made to one of the two branches leaves them different unless it is made to
            // both.
            1 -> {
                p1 as AnimatedVisibilityScope
                p2 as Composer
                p3 as Int
                val modifier = BoxScopeInstance.a.e(
                    Modifier,
                    Alignment.BottomCenter
                ).navigationBarsPadding()
                val padding = 20f
                val modifier1 = modifier.padding(start = padding.dp, end = padding.dp, bottom = 50.dp)
                val policy = BoxKt.d(Alignment.TopStart, false)
                val hashCode = p2.m().hashCode()
                val map = p2.o()
                val modifier2 = ComposedModifierKt.c(p2, modifier1)
                val factory = ComposeUiNode.Companion.b
                if (p2.j() == null) {
                    invalidApplier()
                }
                p2.D()
                if (p2.f()) {
                    p2.E(factory)
                } else {
                    p2.p()
                }
                Updater.c(p2, policy, ComposeUiNode.Companion.f)
                Updater.c(p2, map, ComposeUiNode.Companion.e)
                Updater.a(p2, hashCode, ComposeUiNode.Companion.g)
                Updater.b(p2, ComposeUiNode.Companion.h)
                Updater.c(p2, modifier2, ComposeUiNode.Companion.d)
                val modifier3 = Modifier.fillMaxWidth(1f)
                val corner = 15f
                val modifier4 = modifier3.clip(RoundedCornerShape(corner.dp))
                val stroke = BorderStroke(1.dp, contentColor.copy(alpha = 0.1f))
                val shape = RoundedCornerShape(corner.dp)
                val modifier5 = BorderKt.c(modifier4, stroke.a_3, stroke.b_2, shape).background(cardBackgroundColor, RoundedCornerShape(corner.dp)).padding(padding.dp)
                val policy1 = ColumnKt.a(Arrangement.Center, Alignment.CenterHorizontally, p2, 54)
                val hashCode1 = p2.m().hashCode()
                val map1 = p2.o()
                val modifier6 = ComposedModifierKt.c(p2, modifier5)
                if (p2.j() == null) {
                    invalidApplier()
                }
                p2.D()
                if (p2.f()) {
                    p2.E(factory)
                } else {
                    p2.p()
                }
                Updater.c(p2, policy1, ComposeUiNode.Companion.f)
                Updater.c(p2, map1, ComposeUiNode.Companion.e)
                ComposeHelpers.setNodeUpdates(
                    hashCode1,
                    p2,
                    ComposeUiNode.Companion.g,
                    p2,
                    ComposeUiNode.Companion.h
                )
                Updater.c(p2, modifier6, ComposeUiNode.Companion.d)
                TextKt.c(
                    "DID YOU KNOW?",
                    null,
                    labelColor,
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    TextStyle.b(displayMedium, 0L, 10.sp, null,
                        null, 0L, null, null, 0, 0L,
                        null, null, 16777213),
                    p2, 6, 0, 131066
                )
                SmallSpacer2(p2, 0)
                // Here the title style is bodyMedium passed through TextStyle.b with 14.sp,
                // instead of bodySmall used as is.
                TextKt.c(
                    title,
                    Modifier.fillMaxWidth(1f),
                    contentColor.copy(alpha = 0.6f),
                    0L, null, null, null, 0L, null, TextAlign(3),
                    20.sp, 0, false, 0, 0, null,
                    TextStyle.b(bodyMedium, 0L, 14.sp, null,
                        null, 0L, null, null, 0, 0L,
                        null, null, 16777213),
                    p2, 48, 48, 127992
                )
                p2.s()
                p2.s()
            }

            // p1 is the field lambda that is invoked later with the Composer and a masked Int.
            // title is only tested for emptiness in this branch.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val innerTextField = p1 as (Composer, Int) -> Unit
                p2 as Composer
                var changed = p3 as Int
                // When both bits of mask 6 in changed are clear, p2.A is asked about
                // innerTextField, and 4 is ORed in for true or 2 for false. For example, changed 0
                // with A true becomes 4.
                if ((changed and 6) == 0) {
                    changed = changed or if (p2.A(innerTextField)) 4 else 2
                }
                // The body runs only when p2.q returns true; otherwise p2.F() is called. With
                // changed 4, (4 and 19) = 0, which is not 18, so the second argument is true. With
                // changed 18 it is false.
                if (p2.q(
                        changed and 1,
                        (changed and 19) != 18
                    )
                ) {
                    // The outer row is full width with 20dp start padding. Arrangement.i(15) and
                    // CenterVertically go to RowKt.a.
                    val modifier = Modifier.fillMaxWidth(1f).padding(start = 20f.dp)
                    val policy = RowKt.a(
                        Arrangement.i(15),
                        Alignment.CenterVertically,
                        p2,
                        54
                    )
                    val hashCode = p2.m().hashCode()
                    val map = p2.o()
                    val modifier1 = ComposedModifierKt.c(p2, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (p2.j() == null) {
                        invalidApplier()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(factory)
                    } else {
                        p2.p()
                    }
                    Updater.c(p2, policy, ComposeUiNode.Companion.f)
                    Updater.c(p2, map, ComposeUiNode.Companion.e)
                    Updater.a(p2, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(p2, ComposeUiNode.Companion.h)
                    Updater.c(p2, modifier1, ComposeUiNode.Companion.d)
                    // A second container with an unmodified Modifier is opened inside the row.
                    // Both the optional placeholder and innerTextField are emitted inside it.
                    val policy1 = BoxKt.d(Alignment.TopStart, false)
                    val hashCode1 = p2.m().hashCode()
                    val map1 = p2.o()
                    val modifier2 = ComposedModifierKt.c(p2, Modifier)
                    if (p2.j() == null) {
                        invalidApplier()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(factory)
                    } else {
                        p2.p()
                    }
                    Updater.c(p2, policy1, ComposeUiNode.Companion.f)
                    Updater.c(p2, map1, ComposeUiNode.Companion.e)
                    ComposeHelpers.setNodeUpdates(
                        hashCode1,
                        p2,
                        ComposeUiNode.Companion.g,
                        p2,
                        ComposeUiNode.Companion.h
                    )
                    Updater.c(p2, modifier2, ComposeUiNode.Companion.d)
                    // placeholder is shown only while the field is empty
                    if (title.length == 0) {
                        // Each side of the emptiness check passes its own constant to p2.N, and
                        // both paths then reach p2.H(). Only the empty side opens and closes an
                        // extra full-width container.
                        p2.N(-1721187580)
                        val modifier3 = Modifier.fillMaxWidth(1f)
                        val policy2 = BoxKt.d(Alignment.TopStart, false)
                        val hashCode2 = p2.m().hashCode()
                        val map2 = p2.o()
                        val modifier4 = ComposedModifierKt.c(p2, modifier3)
                        if (p2.j() == null) {
                            invalidApplier()
                        }
                        p2.D()
                        if (p2.f()) {
                            p2.E(factory)
                        } else {
                            p2.p()
                        }
                        Updater.c(p2, policy2, ComposeUiNode.Companion.f)
                        Updater.c(p2, map2, ComposeUiNode.Companion.e)
                        ComposeHelpers.setNodeUpdates(
                            hashCode2,
                            p2,
                            ComposeUiNode.Companion.g,
                            p2,
                            ComposeUiNode.Companion.h
                        )
                        Updater.c(p2, modifier4, ComposeUiNode.Companion.d)
                        // The placeholder text "Playlist Name" uses textSecondary from
                        // LevelTheme.colors, is placed by BoxScopeInstance.a.e with Center, and
                        // uses bodySmall through TextStyle.b with 30.sp.
                        TextKt.c(
                            "Playlist Name",
                            BoxScopeInstance.a.e(
                                Modifier,
                                Alignment.Center
                            ),
                            LevelTheme.colors(p2).textSecondary,
                            0L, null, null, null, 0L, null, TextAlign(3),
                            0L, 0, false, 0, 0, null,
                            TextStyle.b(bodySmall, 0L, 30.sp, null,
                                null, 0L, null, null, 0, 0L,
                                null, null, 16777213),
                            p2, 6, 0, 130040
                        )
                        p2.s()
                    } else p2.N(-1724267895)
                    p2.H()
                    // innerTextField is called after the placeholder, so it follows it among the
                    // container's children. It receives changed masked with 14, so 4 stays 4 and 6
                    // stays 6.
                    innerTextField(
                        p2,
                        changed and 14
                    )
                    // These two calls close the inner container and then the row. The
                    // placeholder's own container was already closed inside the empty branch.
                    p2.s()
                    p2.s()
                } else p2.F()
            }

            // This list item is padded 15dp at the start and holds a column spaced with
            // Arrangement.i(10) and aligned Start.
            3 -> {
                p1 as LazyItemScope
                p2 as Composer
                p3 as Int
                // The guard works as in variant 2 but uses p3 with masks 17 and 16. p3 = 16 makes
                // the second argument false, and p3 = 0 makes it true.
                if (p2.q(
                        p3 and 1,
                        (p3 and 17) != 16
                    )
                ) {
                    val modifier = Modifier.padding(start = 15f.dp)
                    val policy = ColumnKt.a(Arrangement.i(10), Alignment.Start, p2, 6)
                    val hashCode = p2.m().hashCode()
                    val map = p2.o()
                    val modifier1 = ComposedModifierKt.c(p2, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (p2.j() == null) {
                        invalidApplier()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(factory)
                    } else {
                        p2.p()
                    }
                    Updater.c(p2, policy, ComposeUiNode.Companion.f)
                    Updater.c(p2, map, ComposeUiNode.Companion.e)
                    Updater.a(p2, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(p2, ComposeUiNode.Companion.h)
                    Updater.c(p2, modifier1, ComposeUiNode.Companion.d)
                    // The first line is fixed text in textPrimary with bodySmall. The second line
                    // takes the same color but uses titleMedium.
                    TextKt.c(
                        "Help us improve",
                        null,
                        LevelTheme.colors(p2).textPrimary,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        bodySmall,
                        p2, 6, 0, 131066
                    )
                    // The sentence is built by ComposeHelpers.concatTwo from the result of
                    // StringsKt.d0 on title, " " and title, followed by the fixed cancellation
                    // text. It is the only branch that derives its text from title this way.
                    TextKt.c(
                        ComposeHelpers.concatTwo(
                            StringsKt.d0(title, " ", title),
                            ", let us know the  reason for cancellation"
                        ),
                        null,
                        LevelTheme.colors(p2).textPrimary,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        titleMedium, p2, 0, 0, 131066
                    )
                    p2.s()
                } else p2.F()
            }

            // This branch has only the title with 20dp start padding, followed by SmallSpacer2. No
            // container sequence is opened here, so there is no p2.s() to match.
            4 -> {
                p1 as LazyItemScope
                p2 as Composer
                p3 as Int
                if (p2.q(
                        p3 and 1,
                        (p3 and 17) != 16
                    )
                ) {
                    TextKt.c(
                        title,
                        Modifier.padding(start = 20f.dp),
                        LevelTheme.colors(p2).textPrimary,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        displayMedium, p2, 48, 0, 131064
                    )
                    SmallSpacer2(p2, 0)
                } else p2.F()
            }

            5 -> {
                p1 as LazyItemScope
                p2 as Composer
                p3 as Int
                if (p2.q(
                        p3 and 1,
                        (p3 and 17) != 16
                    )
                ) {
                    // The footer spans the full width, applies navigation-bar insets, then adds
                    // 100dp of bottom padding. Its column uses Arrangement.Top and
                    // CenterHorizontally.
                    val modifier = Modifier.fillMaxWidth(1f).navigationBarsPadding().padding(bottom = 100f.dp)
                    val policy = ColumnKt.a(Arrangement.Top, Alignment.CenterHorizontally, p2, 48)
                    val hashCode = p2.m().hashCode()
                    val map = p2.o()
                    val modifier1 = ComposedModifierKt.c(p2, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (p2.j() == null) {
                        invalidApplier()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(factory)
                    } else {
                        p2.p()
                    }
                    Updater.c(p2, policy, ComposeUiNode.Companion.f)
                    Updater.c(p2, map, ComposeUiNode.Companion.e)
                    Updater.a(p2, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(p2, ComposeUiNode.Companion.h)
                    Updater.c(p2, modifier1, ComposeUiNode.Companion.d)
                    // The version text is "V " plus title, so a title of 1.4.0 shows "V 1.4.0" and
                    // an empty title leaves just "V ".
                    TextKt.c(
                        "V " + title,
                        null, LevelTheme.colors(p2).textPrimary,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        TextStyle.b(titleMedium, 0L, 14.sp, null,
                            null, 0L, null, null, 0, 0L,
                            null, null, 16777213),
                        p2, 0,
                        0, 131066
                    )
                    SmallSpacer(p2, 0)
                    TextKt.c(
                        "\u00a9 2025 Acme Studios. All rights reserved ",
                        null, LevelTheme.colors(p2).textPrimary,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null,
                        TextStyle.b(titleMedium, 0L, 14.sp, null,
                            null, 0L, null, null, 0, 0L,
                            null, null, 16777213),
                        p2, 6, 0, 131066
                    )
                    p2.s()
                } else p2.F()
            }

            6 -> {
                p1 as RowScope
                p2 as Composer
                p3 as Int
                if (p2.q(
                        p3 and 1,
                        (p3 and 17) != 16
                    )
                ) {
                    // The outer box has 20dp end padding and CenterEnd alignment given to BoxKt.d.
                    // The colored inner box sits inside it.
                    val modifier = Modifier.padding(end = 20f.dp)
                    val policy = BoxKt.d(Alignment.CenterEnd, false)
                    val hashCode = p2.m().hashCode()
                    val map = p2.o()
                    val modifier1 = ComposedModifierKt.c(p2, modifier)
                    val factory = ComposeUiNode.Companion.b
                    if (p2.j() == null) {
                        invalidApplier()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(factory)
                    } else {
                        p2.p()
                    }
                    Updater.c(p2, policy, ComposeUiNode.Companion.f)
                    Updater.c(p2, map, ComposeUiNode.Companion.e)
                    Updater.a(p2, hashCode, ComposeUiNode.Companion.g)
                    Updater.b(p2, ComposeUiNode.Companion.h)
                    Updater.c(p2, modifier1, ComposeUiNode.Companion.d)
                    // The inner box's background is statusColor(title) in a 6dp rounded shape,
                    // padded 10dp horizontally and 8dp vertically, so its color changes with the
                    // title value.
                    val modifier2 = Modifier.background(statusColor(title), RoundedCornerShape(6.dp)).padding(horizontal = 10f.dp, vertical = 8f.dp)
                    val policy1 = BoxKt.d(Alignment.TopStart, false)
                    val hashCode1 = p2.m().hashCode()
                    val map1 = p2.o()
                    val modifier3 = ComposedModifierKt.c(p2, modifier2)
                    if (p2.j() == null) {
                        invalidApplier()
                    }
                    p2.D()
                    if (p2.f()) {
                        p2.E(factory)
                    } else {
                        p2.p()
                    }
                    Updater.c(p2, policy1, ComposeUiNode.Companion.f)
                    Updater.c(p2, map1, ComposeUiNode.Companion.e)
                    ComposeHelpers.setNodeUpdates(
                        hashCode1,
                        p2,
                        ComposeUiNode.Companion.g,
                        p2,
                        ComposeUiNode.Companion.h
                    )
                    Updater.c(p2, modifier3, ComposeUiNode.Companion.d)
                    // The title is always Color.Black whatever color statusColor returns. It uses
                    // 12.sp through TextStyle.b and gets BasicMarqueeKt.a(Modifier, 63) as its
                    // modifier.
                    TextKt.c(
                        title,
                        BasicMarqueeKt.a(Modifier, 63),
                        Color.Black,
                        0L, null, null, null, 0L, null, null,
                        0L, 0, false, 1, 0, null,
                        TextStyle.b(titleMedium, 0L, 12.sp, null,
                            null, 0L, null, null, 0, 0L,
                            null, null, 16777213),
                        p2, 432, 24576, 114680
                    )
                    // These two calls close the colored inner box and then the outer end-aligned
                    // box.
                    p2.s()
                    p2.s()
                } else p2.F()
            }

            // No container is opened here. The title is white, placed by BoxScopeInstance.a.e with
            // Center, then moved 300dp down by offset, and styled with bodySmall, 20.sp and a font
            // family built from a resource id through FontKt.a.
            7 -> {
                p1 as AnimatedVisibilityScope
                p2 as Composer
                p3 as Int
                TextKt.c(
                    title,
                    BoxScopeInstance.a.e(
                            Modifier,
                            Alignment.Center
                        ).offset(y = 300f.dp),
                    Color.White,
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    TextStyle.b(bodySmall, 0L, 20.sp, null,
                        FontFamilyKt.a(FontKt.a(
                            2131296272,
                            null,
                            14
                        )),
                        0L, null, null, 3, 0L,
                        null, null, 16744413),
                    p2, 384, 0, 131064
                )
            }

            else -> {
                // The fallback covers every other variant: white title text with 16dp padding on
                // all sides, with accentTextColor and the same font resource passed through
                // TextStyle.b. Unlike variant 7, it has no alignment or offset.
                p1 as AnimatedVisibilityScope
                p2 as Composer
                p3 as Int
                TextKt.c(
                    title,
                    Modifier.padding(16f.dp),
                    Color.White,
                    0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    TextStyle.b(bodySmall, accentTextColor, 20.sp, null,
                        FontFamilyKt.a(FontKt.a(
                            2131296272,
                            null,
                            14
                        )),
                        0L, null, null, 0, 0L,
                        null, null, 16777180),
                    p2, 432, 0, 131064
                )
            }
        }
    }
}
