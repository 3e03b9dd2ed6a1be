/*
 * Renders small composable bodies: field labels with an optional required marker, screen titles,
 * captions, edit icons, a thin divider box and a three-part streak explainer. A single class holds
 * all of them; the int given at construction picks which body invoke runs, and an instance keeps
 * that choice for its whole life. Each call receives a Composer and a changed Integer, the two
 * arguments of a Kotlin Function2. Most bodies pass bits of changed to composer.q, emit content
 * when it returns true and call composer.F otherwise. Bodies that delegate to a composable in
 * another file skip that check, and several bodies build row, column or box nodes inline through
 * one fixed call sequence on the composer and Updater.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.R;
import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_post_activity.presentation.CombinedStatsKt;
import level.game.feature_post_activity.presentation.StreakIntroScreenKt;
import level.game.feature_profile.presentation.ProfileEditScreenKt;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

/**
 * Each instance runs one of 30 bodies: indexes 0 to 28 have their own case, and every other int,
 * negative or above 28, falls to the default "Set a Reminder" title.
 */
public final class OnboardingContentLambda implements Function2 {
    /**
     * Read on every invoke to choose the switch case; being final, an instance always renders the
     * same body.
     */
    public final int index;

    public OnboardingContentLambda(int index) {
        this.index = index;
    }

    /**
     * The first argument is dropped and only index is stored, so new OnboardingContentLambda(7, 3)
     * behaves exactly like new OnboardingContentLambda(3).
     */
    public OnboardingContentLambda(int ignored, int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException here; a null second argument throws NullPointerException when it is
        // unboxed on the next line.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.index) {
            case 0:
                // The check shared by most cases: composer.q gets bit 0 of changed and whether its
                // low two bits differ from 2. For changed = 2 that is (0, false), since 2 & 3 ==
                // 2; for changed = 3 it is (1, true); for changed = 0 it is (0, true).
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Row node holding the field label
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 0);
                    // The hash from composer.m(), the local map from composer.o() and the modifier
                    // built on Modifier.Companion.a are all read before composer.D() and then
                    // handed to the node through Updater; this block, through to composer.s(),
                    // recurs for every row, column and box in this file.
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier rowModifier = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    // With a null composer.j(), ComposablesKt.b() runs and throw null raises a
                    // NullPointerException should that call return, so the node code below only
                    // runs when j() is non-null.
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    // composer.f() chooses between handing nodeFactory to composer.E and calling
                    // composer.p; both branches are followed by the same Updater calls.
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    // The Updater order (policy with f, local map with e, hash with g, then h,
                    // then modifier with d) is the same in every node block here; keep the blocks
                    // matching if one is changed.
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, rowModifier, ComposeUiNode.Companion.d);
                    // Case 0 shows the label alone, with no "*" after it as in cases 1 to 3.
                    TextKt.c("Enter the code", null, Color.c(0.8f, ColorsKt.labelTextColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodyStyle, composer, 6, 0, 131066);
                    // Closes the row begun by composer.D(); every D in this file has exactly one
                    // matching s after its children.
                    composer.s();
                } else {
                    // Reached when composer.q returns false; nothing is emitted on that call.
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Row node holding the label and its required marker
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 0);
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier rowModifier = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, rowModifier, ComposeUiNode.Companion.d);
                    // Style and colour go into locals once so that the label and its marker are
                    // drawn with identical values.
                    TextStyle textStyle = TypeKt.bodyStyle;
                    long labelColor = ColorsKt.labelTextColor;
                    TextKt.c("Name", null, Color.c(0.8f, labelColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                    // Second text inside the same row, placed after the label, using the same
                    // colour and style.
                    TextKt.c("*", null, Color.c(0.8f, labelColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 2:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same row block as cases 0 and 1; only the label wording differs.
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 0);
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier rowModifier = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, rowModifier, ComposeUiNode.Companion.d);
                    TextStyle textStyle = TypeKt.bodyStyle;
                    long labelColor = ColorsKt.labelTextColor;
                    TextKt.c("Email address", null, Color.c(0.8f, labelColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                    TextKt.c("*", null, Color.c(0.8f, labelColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 3:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 0);
                    int hashCode = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap localMap = composer.o();
                    Modifier rowModifier = ComposedModifierKt.c(composer, Modifier.Companion.a);
                    ComposeUiNode.k.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, rowModifier, ComposeUiNode.Companion.d);
                    TextStyle textStyle = TypeKt.bodyStyle;
                    long labelColor = ColorsKt.labelTextColor;
                    // Phone label, also followed by the "*" marker in the same row.
                    TextKt.c("Enter your phone number", null, Color.c(0.8f, labelColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                    TextKt.c("*", null, Color.c(0.8f, labelColor), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                    composer.s();
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 4:
                // Delegating cases like this one call straight through without the composer.q
                // check and pass updateChangedFlags(1), so the incoming changed value is never
                // used.
                OnboardingUserDetailsScreenKt.OnboardingAnimation(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Title text drawn with the primary text colour from
                    // LevelTheme.colors(composer) and TypeKt.titleStyle, without any surrounding
                    // node.
                    TextKt.c("My Subscription", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleStyle, composer, 6, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 6:
                // Ungated like case 4; changed is ignored here and in case 7.
                PaymentScreenKt.TrailAnim(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                PaymentScreenKt.PaymentBannerImages(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                // Case 8 emits nothing: when composer.q returns true the branch is empty,
                // otherwise only composer.F runs; cases 11 and 26 behave the same.
                if (!composer.q(changed & 1, (changed & 3) != 2)) {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 9:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The caption's modifier chains PaddingKt.h on Modifier.Companion.a and then
                    // BasicMarqueeKt.a with 62, instead of the null modifier used by the label
                    // cases.
                    Modifier marqueeModifier = BasicMarqueeKt.a(PaddingKt.h(Modifier.Companion.a, 0.0f, 5, 1), 62);
                    TextStyle textStyle = TypeKt.bodyStyle;
                    // Colour is the fixed Color.f rather than a theme value, and the trailing
                    // numbers 438 and 131064 differ from the label cases because a modifier is
                    // passed.
                    TextKt.c("View Activity History", marqueeModifier, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 438, 0, 131064);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 10:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same modifier chain, colour and style as case 9; only the caption wording
                    // changes.
                    Modifier marqueeModifier = BasicMarqueeKt.a(PaddingKt.h(Modifier.Companion.a, 0.0f, 5, 1), 62);
                    TextStyle textStyle = TypeKt.bodyStyle;
                    TextKt.c("Set reminders", marqueeModifier, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 438, 0, 131064);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 11:
                // Empty body, as in case 8.
                if (!composer.q(changed & 1, (changed & 3) != 2)) {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 12:
                // Ungated delegation like case 4; changed is not used.
                CombinedStatsKt.XpGiftBox(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // The only text in this class given 0L as its colour argument instead of a
                    // theme or fixed colour.
                    TextKt.c("Tell us what you loved about the session", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodyStyle, composer, 6, 0, 131070);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 14:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    // One local holds the 10 used for both spacers around the heading; the spacer
                    // before the second body line uses 8 instead.
                    float spacing = 10;
                    SpacerKt.a(composer, SizeKt.i(companion, spacing));
                    TextStyle headingStyle = TypeKt.headingStyle;
                    // The heading style is TypeKt.headingStyle copied through TextStyle.b with
                    // TextUnitKt.c(18); the body lines instead pass TextUnitKt.c(20) in a separate
                    // argument and keep bodyStyle unchanged.
                    TextKt.c("Build your streak", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(headingStyle, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 6, 0, 131066);
                    SpacerKt.a(composer, SizeKt.i(companion, spacing));
                    TextStyle bodyStyle = TypeKt.bodyStyle;
                    // Body lines use the theme's secondary text colour, while the heading above
                    // uses the primary one.
                    TextKt.c("Complete at least one activity every day to grow your streak.", null, LevelTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, bodyStyle, composer, 6, 48, 129018);
                    SpacerKt.a(composer, SizeKt.i(companion, 8));
                    TextKt.c("Each day you show up, your streak continues.", null, LevelTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, bodyStyle, composer, 6, 48, 129018);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 15:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same layout as case 14: spacer 10, heading, spacer 10, body line, spacer 8,
                    // body line.
                    Modifier.Companion companion = Modifier.Companion.a;
                    float spacing = 10;
                    SpacerKt.a(composer, SizeKt.i(companion, spacing));
                    TextStyle headingStyle = TypeKt.headingStyle;
                    TextKt.c("If you miss a day \u274c", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(headingStyle, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 6, 0, 131066);
                    SpacerKt.a(composer, SizeKt.i(companion, spacing));
                    TextStyle bodyStyle = TypeKt.bodyStyle;
                    TextKt.c("Missing a day normally breaks your streak and resets it back to zero.", null, LevelTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, bodyStyle, composer, 6, 48, 129018);
                    SpacerKt.a(composer, SizeKt.i(companion, 8));
                    TextKt.c("Consistency matters, but perfection isn't required.", null, LevelTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, bodyStyle, composer, 6, 48, 129018);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 16:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    float spacing = 10;
                    SpacerKt.a(composer, SizeKt.i(companion, spacing));
                    Modifier fullWidth = SizeKt.g(companion, 1.0f);
                    // Row: text column on the left, week strip on the right
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.a_3, Alignment.Companion.j, composer, 48);
                    // Unlike the label rows, RowKt.a gets 48 as its last argument here and the
                    // row's modifier is SizeKt.g(companion, 1.0f) rather than the bare companion.
                    int rowHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap rowLocalMap = composer.o();
                    Modifier rowModifier = ComposedModifierKt.c(composer, fullWidth);
                    ComposeUiNode.k.getClass();
                    // nodeFactory and, a few lines below, hashSetter are fetched once and reused
                    // for the row, column and box nodes.
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, rowLocalMap, ComposeUiNode.Companion.e);
                    Function2 hashSetter = ComposeUiNode.Companion.g;
                    Updater.a(composer, rowHash, hashSetter);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, rowModifier, ComposeUiNode.Companion.d);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                    // The column's modifier comes from RowScopeInstance.a with 1.0f and true, so
                    // it is built on the row scope; the box later gets OffsetKt.c instead.
                    Modifier weighted = rowScopeInstance.a(companion, 1.0f, true);
                    // This column becomes the row's first child because the row's s call has not
                    // yet run.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int columnHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap columnLocalMap = composer.o();
                    Modifier columnModifier = ComposedModifierKt.c(composer, weighted);
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, columnPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, columnLocalMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, columnHash, hashSetter);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, columnModifier, ComposeUiNode.Companion.d);
                    TextStyle headingStyle = TypeKt.headingStyle;
                    TextKt.c("Streak Freeze", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(headingStyle, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 6, 0, 131066);
                    SpacerKt.a(composer, SizeKt.i(companion, spacing));
                    // bodyStyle is declared inside the column block but is also used by the last
                    // text, which sits after the row has closed.
                    TextStyle bodyStyle = TypeKt.bodyStyle;
                    TextKt.c("Streak freezes protect your streak on days you miss.", null, LevelTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, bodyStyle, composer, 6, 48, 129018);
                    // Closes the column, so the box that follows becomes the row's second child
                    // instead of a child of the column.
                    composer.s();
                    // The box modifier is OffsetKt.c(companion, 20, 0.0f, 2), and BoxKt.d receives
                    // Alignment.Companion.a and false.
                    Modifier offsetModifier = OffsetKt.c(companion, 20, 0.0f, 2);
                    MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
                    int boxHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap boxLocalMap = composer.o();
                    Modifier boxModifier = ComposedModifierKt.c(composer, offsetModifier);
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.p();
                    }
                    Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f);
                    Updater.c(composer, boxLocalMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, boxHash, hashSetter);
                    Updater.b(composer, ComposeUiNode.Companion.h);
                    Updater.c(composer, boxModifier, ComposeUiNode.Companion.d);
                    // This is the same strip as case 18, but here the literal 0 is passed instead
                    // of RecomposeScopeImplKt.updateChangedFlags(1).
                    StreakIntroScreenKt.showWeekStrip(composer, 0);
                    // Two closes in a row: the first ends the box, the second the row, so the
                    // spacer and text below are siblings of the row, not inside it.
                    composer.s();
                    composer.s();
                    SpacerKt.a(composer, SizeKt.i(companion, 8));
                    // Trailing line below the row, reusing the secondary colour and the bodyStyle
                    // local from the column.
                    TextKt.c("If you skip a day, a freeze is used automatically so your streak stays intact.", null, LevelTheme.colors(composer).textSecondary, 0L, null, null, null, 0L, null, null, TextUnitKt.c(20), 0, false, 0, 0, null, bodyStyle, composer, 6, 48, 129018);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 17:
                // Ungated delegation; case 18 below shows on its own the same week strip that case
                // 16 embeds in its box.
                StreakIntroScreenKt.showThisWeekCard(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                StreakIntroScreenKt.showWeekStrip(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same wording as case 20, but drawn with the theme's primary colour and
                    // argument 6, where case 20 uses Color.f and 390.
                    TextKt.c("Delete Account", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleStyle, composer, 6, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 20:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    TextKt.c("Delete Account", null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleStyle, composer, 390, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 21:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other delegating cases, this call sits inside the composer.q
                    // check and passes null as its first argument and 6 as its last.
                    ProfileEditScreenKt.MyAccountTitle(null, composer, 6);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 22:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // All three edit icons use R.drawable.edit_ic loaded through
                    // PainterResources_androidKt.a, PaddingKt.f with 16 and LevelBrand.primary;
                    // only the description string differs across cases 22, 23 and 24.
                    IconKt.a(PainterResources_androidKt.a(R.drawable.edit_ic, composer, 0), "Edit Name", PaddingKt.f(Modifier.Companion.a, 16), LevelBrand.primary, composer, 440, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 23:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same icon as case 22, described for the email field.
                    IconKt.a(PainterResources_androidKt.a(R.drawable.edit_ic, composer, 0), "Edit Email", PaddingKt.f(Modifier.Companion.a, 16), LevelBrand.primary, composer, 440, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 24:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same icon as case 22, described for the phone field.
                    IconKt.a(PainterResources_androidKt.a(R.drawable.edit_ic, composer, 0), "Edit Phone", PaddingKt.f(Modifier.Companion.a, 16), LevelBrand.primary, composer, 440, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 25:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Same wording as case 0, but as a plain text with ColorsKt.codeTextColor and
                    // TypeKt.labelStyle and no row around it.
                    TextKt.c("Enter the code", null, ColorsKt.codeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.labelStyle, composer, 6, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 26:
                // Empty body, as in cases 8 and 11.
                if (!composer.q(changed & 1, (changed & 3) != 2)) {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 27:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // A content-less Box whose modifier chains SizeKt.g with 1.0f, SizeKt.i with 1
                    // and BackgroundKt.b with the theme divider colour and RectangleShapeKt.a.
                    BoxKt.a(BackgroundKt.b(SizeKt.i(SizeKt.g(Modifier.Companion.a, 1.0f), 1), LevelTheme.colors(composer).divider, RectangleShapeKt.a), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 28:
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // Passes Modifier.Companion.a explicitly instead of null, with the same
                    // trailing numbers 438 and 131064 as the captions in cases 9 and 10.
                    TextKt.c("Reminder", Modifier.Companion.a, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleStyle, composer, 438, 0, 131064);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                // Also reached by any index outside 0 to 28, so an unexpected index shows "Set a
                // Reminder" instead of failing.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    TextKt.c("Set a Reminder", null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleStyle, composer, 390, 0, 131066);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
