package level.game.level_core.screens.referral

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt

import level.game.level_core.R
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.CircularListSpacer
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SecondaryAccentColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge
import level.game.ui.NewBadge
import level.game.ui.WhatsappDescriptionPage
import unnamed.LayoutNodeUpdates

/**
 * Shared composable lambda bodies for the referral and related screens; [variant] selects the body.
 */
class ReferralScreenLambda(@JvmField val variant: Int) : Function3<Any, Composer, Int, Unit> {

    /**
     * variant is fixed at construction, so an instance always runs the same body with the same
     * receiver type. The shape, alignments and Modifier companion are read once per call and
     * shared by the bodies that use them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        val rectangleShape: Shape = RectangleShapeKt.a
        val topStart: BiasAlignment = Alignment.Companion.a
        val centerHorizontally: BiasAlignment.Horizontal = Alignment.Companion.n
        val modifierCompanion: Modifier.Companion = Modifier.Companion.a
        val defaultFlag = false
        when (variant) {
            0 -> {
                // Each variant expects one receiver type, and a mismatched receiver throws
                // ClassCastException here before anything is emitted. Variants 0, 1, 5, 6 and 9–16
                // take LazyItemScope.
                receiver as LazyItemScope
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. So changed 0x10 gives false, while 0, 0x01 and 0x11 all give true. Most
                // bodies below use this same test.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = BackgroundKt.b(SizeKt.g(modifierCompanion, 1.0f), LevelTheme.colors(composer).background, rectangleShape)
                    val policy: MeasurePolicy = BoxKt.d(topStart, false)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // On a null result the body throws NullPointerException before composer.D()
                    // runs, so nothing is started for this variant.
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
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                    SmallSpacer(composer, 0)
                    // This pairs with the single composer.D() above. Each body here keeps one such
                    // call for every composer.D() it makes.
                    composer.s()
                } else {
                    composer.F()
                }
            }
            1 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val colors: LevelColors = LevelTheme.colors(composer)
                    val modifier = BackgroundKt.b(SizeKt.g(modifierCompanion, 1.0f), colors.background, rectangleShape)
                    // The same padding value is passed for both arguments, so changing it changes
                    // both.
                    val padding = 20f
                    val paddedModifier = PaddingKt.g(modifier, padding, padding)
                    val policy: MeasurePolicy = BoxKt.d(topStart, false)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, paddedModifier)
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
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                    SmallSpacer2(composer, 0)
                    TextKt.c("Your Recent Referrals", null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(titleLarge, 0L, TextUnitKt.c(20), null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 6, 0, 131066)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            2 -> {
                // Variant 2 receives the inner text field composable itself as its receiver, not a
                // scope. It is invoked once, inside the centred box.
                val innerTextField = receiver as Function2<Composer, Int, Unit>
                var flags = changed
                // Bits 1–2 (mask 6) are only computed when the caller left them zero, so a value
                // the caller already supplied is kept. The bits set are 4 or 2, depending on
                // composer.A(innerTextField).
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.A(innerTextField)) 4 else 2)
                }
                // Unlike the other bodies, this test masks 0x13 against 18 (0x12), because bits
                // 1–2 are filled in above. It is false only when bits 1 and 4 are set and bit 0 is
                // clear. For example, flags 0x12 gives false, while 0x14 and 0x13 give true.
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer, 48)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, modifierCompanion)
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
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.h
                    Updater.b(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materializedModifier, setModifier)
                    // Box around the text field
                    val boxModifier = SizeKt.g(modifierCompanion, 1.0f)
                    val boxPolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.m().hashCode()
                    val boxLocalMap: PersistentCompositionLocalMap = composer.o()
                    val boxMaterializedModifier = ComposedModifierKt.c(composer, boxModifier)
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
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    Updater.c(composer, boxLocalMap, setLocalMap)
                    // The factory and setter objects captured for the column are reused for this
                    // nested box. The key-hash and applyOnDeactivated updates go through one
                    // LayoutNodeUpdates call here instead of separate Updater.a and Updater.b
                    // calls.
                    LayoutNodeUpdates.setCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
                    Updater.c(composer, boxMaterializedModifier, setModifier)
                    // Only bits 1–3 (mask 0xe) of flags reach the inner field; bit 0 and
                    // everything from bit 4 up are dropped. For example, flags 0x17 passes 0x6.
                    innerTextField.invoke(composer, flags and 0xe)
                    composer.s()
                    // This runs after the text field box's composer.s(), so the spacer and the
                    // underline below come after that box, with one composer.s() still outstanding
                    // for the column.
                    VerticalSpacer(composer, 0)
                    // Underline below the field
                    BoxKt.a(BackgroundKt.b(SizeKt.i(SizeKt.g(modifierCompanion, 1.0f), 1f), LevelTheme.colors(composer).divider, rectangleShape), composer, 0)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            3 -> {
                receiver as Modifier
                if (!composer.q(changed and 1, (changed and 0x11) != 16)) {
                    composer.F()
                }
            }
            4 -> {
                // Bodies 4 and 7 never test changed and compose on every call.
                receiver as AnimatedVisibilityScope
                val textModifier: Modifier.Companion = Modifier.Companion.a
                val modifier = SizeKt.g(WindowInsetsPadding_androidKt.b(textModifier), 1.0f)
                val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer, 48)
                val compositeKeyHash = composer.m().hashCode()
                val localMap: PersistentCompositionLocalMap = composer.o()
                val materializedModifier = ComposedModifierKt.c(composer, modifier)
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
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                val baseStyle: TextStyle = bodySmall
                val textColor = Color.f
                val style = TextStyle.b(baseStyle, textColor, TextUnitKt.c(22), null, null, 0L, null, null, 0, 0L, null, null, 16777212)
                val lineHeight = TextUnitKt.c(26)
                // The line breaks are part of the string, so these four breaks happen at any
                // width. A narrow screen can still wrap the longer lines further.
                TextKt.c("While you explored many\ncoaches on Serenova,\none voice stood out as your\ntop choice.", textModifier, textColor, 0L, null, null, null, 0L, null, TextAlign(3), lineHeight, 0, false, 0, 0, null, style, composer, 438, 48, 127992)
                SmallSpacer2(composer, 0)
                val hintStyle = TextStyle.b(baseStyle, textColor, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L, null, null, 16777212)
                val hintColor = SecondaryAccentColor
                val hintLineHeight = TextUnitKt.c(24)
                TextKt.c("Any guesses?", textModifier, hintColor, 0L, null, null, null, 0L, null, TextAlign(3), hintLineHeight, 0, false, 0, 0, null, hintStyle, composer, 438, 48, 127992)
                composer.s()
            }
            5 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val policy: MeasurePolicy = BoxKt.d(topStart, false)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, modifierCompanion)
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
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, policy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyOnDeactivated = ComposeUiNode.Companion.h
                    Updater.b(composer, applyOnDeactivated)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, materializedModifier, setModifier)
                    // Column with the welcome texts
                    val columnModifier = PaddingKt.h(SizeKt.g(modifierCompanion, 1.0f), 15f, 0.0f, 2)
                    val columnPolicy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.m().hashCode()
                    val columnLocalMap: PersistentCompositionLocalMap = composer.o()
                    val columnMaterializedModifier = ComposedModifierKt.c(composer, columnModifier)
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
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    Updater.c(composer, columnLocalMap, setLocalMap)
                    LayoutNodeUpdates.setCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
                    Updater.c(composer, columnMaterializedModifier, setModifier)
                    val textColor = Color.f
                    val baseStyle: TextStyle = bodySmall
                    // The welcome text, the trial headline and the variant 6 title all use this
                    // same font resource id. The description uses a different one.
                    val welcomeStyle = TextStyle.b(baseStyle, textColor, TextUnitKt.c(22), null, FontFamilyKt.a(FontKt.a(2131296276, null, 14)), 0L, null, null, 0, 0L, null, null, 16777180)
                    TextKt.c("Welcome Back", null, textColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, welcomeStyle, composer, 390, 0, 130042)
                    SmallSpacer2(composer, 0)
                    // Box around the trial headline
                    val trialPolicy: MeasurePolicy = BoxKt.d(topStart, false)
                    val trialKeyHash = composer.m().hashCode()
                    val trialLocalMap: PersistentCompositionLocalMap = composer.o()
                    val trialMaterializedModifier = ComposedModifierKt.c(composer, modifierCompanion)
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
                    Updater.c(composer, trialPolicy, setMeasurePolicy)
                    Updater.c(composer, trialLocalMap, setLocalMap)
                    LayoutNodeUpdates.setCompositeKeyHash(trialKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivated)
                    Updater.c(composer, trialMaterializedModifier, setModifier)
                    val trialColor = AccentColor
                    val trialStyle = TextStyle.b(baseStyle, 0L, TextUnitKt.c(20), null, FontFamilyKt.a(FontKt.a(2131296276, null, 14)), 0L, null, null, 0, 0L, null, null, 16777181)
                    val trialLineHeight = TextUnitKt.c(23)
                    // The trial length appears as fixed text both here and in the description
                    // below. A different length means editing both strings.
                    TextKt.c("Enjoy a 30-Days Free Trial—Just for You!", null, trialColor, 0L, null, null, null, 0L, null, TextAlign(3), trialLineHeight, 0, false, 0, 0, null, trialStyle, composer, 6, 48, 127994)
                    // This pairs with the composer.D() of the trial box, so only the headline text
                    // sits between the two calls. The spacer and description that follow are
                    // emitted after it.
                    composer.s()
                    SmallSpacer2(composer, 0)
                    val descriptionStyle = TextStyle.b(labelLarge, 0L, TextUnitKt.c(16), null, FontFamilyKt.a(FontKt.a(2131296273, null, 14)), 0L, null, null, 0, 0L, null, null, 16777181)
                    val descriptionLineHeight = TextUnitKt.c(18)
                    TextKt.c("We're thrilled to see you again! To help you continue your journey, enjoy a 30-day premium trial on us.", null, textColor, 0L, null, null, null, 0L, null, TextAlign(3), descriptionLineHeight, 0, false, 0, 0, null, descriptionStyle, composer, 390, 48, 127994)
                    CircularListSpacer(composer, 0)
                    // This call and the next one pair with the composer.D() calls of the column
                    // and the outer box. Variant 5 calls composer.D() three times and composer.s()
                    // three times, and the counts must stay equal when children are added or
                    // moved.
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
            }
            6 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.g(PaddingKt.h(modifierCompanion, 0.0f, 40f, 1), 1.0f)
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer, 48)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap: PersistentCompositionLocalMap = composer.o()
                    val materializedModifier = ComposedModifierKt.c(composer, modifier)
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
                    Updater.c(composer, policy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                    TextKt.c("What you get ", null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(bodySmall, 0L, TextUnitKt.c(20), null, FontFamilyKt.a(FontKt.a(2131296276, null, 14)), 0L, null, null, 0, 0L, null, null, 16777181), composer, 390, 0, 131066)
                    // Two MediumSpacer calls stack, so the gap above the image is twice one
                    // MediumSpacer.
                    MediumSpacer(composer, 0)
                    MediumSpacer(composer, 0)
                    ImageKt.a(PainterResources_androidKt.a(R.drawable.whatyouget, composer, 0), "", SizeKt.i(SizeKt.v(OffsetKt.c(modifierCompanion, 0.0f, -20f, 1), 510f), 470f), null, ContentScale.Companion.g, 0.0f, null, composer, 25016, 104)
                    composer.s()
                } else {
                    composer.F()
                }
            }
            7 -> {
                receiver as AnimatedVisibilityScope
                WhatsappDescriptionPage(composer, 0)
            }
            8 -> {
                // The String receiver is only cast and never read, so the badge is the same for
                // any string.
                receiver as String
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    NewBadge(composer, 0)
                } else {
                    composer.F()
                }
            }
            9 -> {
                receiver as LazyItemScope
                // defaultFlag is always false, so this condition is the same as (changed and 0x11)
                // != 16, the test used by the other bodies.
                if (composer.q(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    SpacerKt.a(composer, SizeKt.i(modifierCompanion, 100f))
                } else {
                    composer.F()
                }
            }
            10 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    TallSpacer(composer, 0)
                } else {
                    composer.F()
                }
            }
            11 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    val modifier = PaddingKt.j(SizeKt.g(modifierCompanion, 1.0f), 20f, 0.0f, 0.0f, 0.0f, 14)
                    val style = TextStyle.b(headlineMedium, 0L, TextUnitKt.c(16), null, null, 0L, null, null, 0, 0L, null, null, 16777213)
                    TextKt.c("Completed Journeys", modifier, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 438, 0, 131064)
                } else {
                    composer.F()
                }
            }
            12 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // Variants 12 and 14 have identical bodies.
                    SmallSpacer2(composer, 0)
                } else {
                    composer.F()
                }
            }
            13 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    SpacerKt.a(composer, PaddingKt.j(WindowInsetsPadding_androidKt.b(modifierCompanion), 0.0f, 0.0f, 0.0f, 100f, 7))
                } else {
                    composer.F()
                }
            }
            14 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    SmallSpacer2(composer, 0)
                } else {
                    composer.F()
                }
            }
            15 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    // Variants 15 and 16 differ only in this value, 80f here against 100f.
                    SpacerKt.a(composer, SizeKt.i(WindowInsetsPadding_androidKt.b(modifierCompanion), 80f))
                } else {
                    composer.F()
                }
            }
            16 -> {
                receiver as LazyItemScope
                if (composer.q(changed and 1, if ((changed and 0x11) != 16) true else defaultFlag)) {
                    SpacerKt.a(composer, SizeKt.i(WindowInsetsPadding_androidKt.b(modifierCompanion), 100f))
                } else {
                    composer.F()
                }
            }
            else -> {
                // Any variant outside 0–16, negatives included, ends up in this body, which
                // matches variant 10.
                receiver as LazyItemScope
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    TallSpacer(composer, 0)
                } else {
                    composer.F()
                }
            }
        }
    }
}
