/*
 * Builds one of two confirmation dialogs with Compose. Variant 0 asks whether to leave a profile
 * with unsaved changes, and every other variant asks whether to reset a workout plan. Each branch
 * emits the same nested tree: a root box, a box holding an icon described as "Warning", a rounded
 * card box, and a column with a title, a message and two buttons. The filled primary button runs
 * onPrimaryClick and the outlined secondary button runs onSecondaryClick. The caller's modifier
 * reaches only the card.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposeHelpers;

/**
 * Stores the two click callbacks, the card modifier and the variant selector; invoke reads them on
 * each call and never changes them.
 */
public final class ConfirmDialogContent implements Function2 {
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    /**
     * 0 picks the unsaved-changes layout; any other value, including negatives, picks the default
     * branch.
     */
    public final int variant;

    /**
     * Constructor order (modifier, variant, then the two callbacks) differs from field order, and
     * callers pass these arguments by position.
     */
    public ConfirmDialogContent(Modifier modifier, int variant, Function0 onPrimaryClick, Function0 onSecondaryClick) {
        this.variant = variant;
        this.modifier = modifier;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // No break statements are needed: every path in case 0 ends in a return or a throw, so it
        // cannot run on into the default branch.
        int variant = this.variant;
        Composer composer = (Composer) p1;
        switch (variant) {
            // Unsaved profile changes dialog
            case 0:
                // The incoming Integer gives composer.q two values: its bit 0, and whether its low
                // two bits differ from 2. For p2 = 2 the values are 0 and false, and the else
                // branch runs. For p2 = 3 they are 1 and true, and the dialog is built. For p2 = 0
                // the comparison (0 & 3) != 2 is true.
                if (composer.q(((Integer) p2) & 1, (((Integer) p2) & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier fullWidth = SizeKt.g(companion, 1.0f);
                    long baseColor = Color.i;
                    Shape rectangle = RectangleShapeKt.a;
                    // The root is fullWidth with background Color.i drawn in RectangleShapeKt.a.
                    // this.modifier is not applied here; only the card uses it.
                    Modifier rootBackground = BackgroundKt.b(fullWidth, baseColor, rectangle);
                    BiasAlignment rootAlignment = Alignment.Companion.a;
                    MeasurePolicy rootPolicy = BoxKt.d(rootAlignment, false);
                    // The node's hash key is the long from composer.m() folded into an int by
                    // Long.hashCode, (int)(v ^ (v >>> 32)); for v = 0x0000000100000002 that gives
                    // 1 ^ 2 = 3.
                    int rootHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap rootLocals = composer.o();
                    Modifier rootModifier = ComposedModifierKt.c(composer, rootBackground);
                    ComposeUiNode.k.getClass();
                    Function0 constructor = ComposeUiNode.Companion.b;
                    // When composer.j() returns null the dialog cannot be built: ComposablesKt.b
                    // runs, then throw null raises NullPointerException. The same guard comes
                    // before each of the four node blocks in this branch.
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    } else {
                        composer.D();
                        // composer.f() chooses between E, which is given the node constructor, and
                        // p; the updater calls below run either way.
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }

                        // The four setter functions are fetched here once and reused by the icon,
                        // card and column blocks. Each block writes policy, locals, hash and
                        // modifier in the same order as this one.
                        Function2 setPolicy = ComposeUiNode.Companion.f;
                        Updater.c(composer, rootPolicy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, rootLocals, setLocals);
                        Integer rootHashKey = rootHash;
                        Function2 setHash = ComposeUiNode.Companion.g;
                        // In the nested blocks this hash step and the applyHash step are done by
                        // one call, ComposeHelpers.setCompositeKeyHash, which receives composer
                        // twice along with setHash and applyHash.
                        Updater.a(composer, rootHashKey, setHash);
                        Function1 applyHash = ComposeUiNode.Companion.h;
                        Updater.b(composer, applyHash);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, rootModifier, setModifier);
                        BiasAlignment iconAlignment = Alignment.Companion.b;
                        BoxScopeInstance boxScope = BoxScopeInstance.a;
                        // The icon box is placed with iconAlignment in the root's box scope and
                        // given z-index 1.0. The card sets no z-index, so the icon is ordered
                        // above it.
                        Modifier iconBox = ZIndexModifierKt.a(boxScope.e(companion, iconAlignment), 1.0f);
                        BiasAlignment contentAlignment = Alignment.Companion.e;
                        // contentAlignment is used twice: for the icon box's own measure policy,
                        // and again at the card to place it within the root scope.
                        MeasurePolicy iconPolicy = BoxKt.d(contentAlignment, false);
                        int iconHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap iconLocals = composer.o();
                        Modifier iconModifier = ComposedModifierKt.c(composer, iconBox);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        } else {
                            composer.D();
                            if (composer.f()) {
                                composer.E(constructor);
                            } else {
                                composer.p();
                            }

                            Updater.c(composer, iconPolicy, setPolicy);
                            Updater.c(composer, iconLocals, setLocals);
                            ComposeHelpers.setCompositeKeyHash(iconHash, composer, setHash, composer, applyHash);
                            Updater.c(composer, iconModifier, setModifier);
                            // The drawable is looked up by a raw resource id. The default branch
                            // uses a different id; the code around it is the same in both
                            // branches.
                            Painter painter = PainterResources_androidKt.a(2131231576, composer, 0);
                            long iconTint = Color.j;
                            // The icon gets content description "Warning", size 80 through
                            // SizeKt.q and tint Color.j. No click handling is attached to it.
                            IconKt.a(painter, "Warning", SizeKt.q(companion, 80), iconTint, composer, 3512, 0);
                            // Each branch calls s() four times and D() four times, one D() for
                            // each node block it starts. Keep these counts equal when adding or
                            // removing a block.
                            composer.s();
                            // this.modifier enters the tree only here, wrapped by the box-scope
                            // alignment and SizeKt.g, so a caller's modifier affects just the
                            // card.
                            Modifier cardWidth = SizeKt.g(boxScope.e(this.modifier, contentAlignment), 1.0f);
                            float topSpacing = 40;
                            // topSpacing (40) is passed to PaddingKt.j here and again to the
                            // spacer at the top of the column, so changing this local moves both
                            // gaps together.
                            Modifier cardOffset = PaddingKt.j(cardWidth, 0.0f, topSpacing, 0.0f, 0.0f, 13);
                            float cardRadius = 24;
                            // cardRadius (24) is used as the clip's corner radius, as the value
                            // given to PaddingKt.f, and again for both buttons' corner shapes. The
                            // fill colour is cardBackground from the current theme.
                            Modifier cardBox = PaddingKt.f(BackgroundKt.b(ClipKt.a(cardOffset, RoundedCornerShapeKt.a(cardRadius)),
                                    LevelTheme.colors(composer).cardBackground, rectangle), cardRadius);
                            MeasurePolicy cardPolicy = BoxKt.d(rootAlignment, false);
                            int cardHash = Long.hashCode(composer.m());
                            PersistentCompositionLocalMap cardLocals = composer.o();
                            Modifier cardModifier = ComposedModifierKt.c(composer, cardBox);
                            if (composer.j() == null) {
                                ComposablesKt.b();
                                throw null;
                            } else {
                                composer.D();
                                if (composer.f()) {
                                    composer.E(constructor);
                                } else {
                                    composer.p();
                                }

                                Updater.c(composer, cardPolicy, setPolicy);
                                Updater.c(composer, cardLocals, setLocals);
                                ComposeHelpers.setCompositeKeyHash(cardHash, composer, setHash, composer, applyHash);
                                Updater.c(composer, cardModifier, setModifier);
                                Modifier columnWidth = SizeKt.g(companion, 1.0f);
                                // The column's children are emitted top to bottom in this order:
                                // spacer, title, item spacer, message, section spacer, primary
                                // button, item spacer, secondary button.
                                ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48);
                                int columnHash = Long.hashCode(composer.m());
                                PersistentCompositionLocalMap columnLocals = composer.o();
                                Modifier columnModifier = ComposedModifierKt.c(composer, columnWidth);
                                if (composer.j() == null) {
                                    ComposablesKt.b();
                                    throw null;
                                } else {
                                    composer.D();
                                    if (composer.f()) {
                                        composer.E(constructor);
                                    } else {
                                        composer.p();
                                    }

                                    Updater.c(composer, columnPolicy, setPolicy);
                                    Updater.c(composer, columnLocals, setLocals);
                                    ComposeHelpers.setCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
                                    Updater.c(composer, columnModifier, setModifier);
                                    SpacerKt.a(composer, SizeKt.i(companion, topSpacing));
                                    TextStyle headline = TypeKt.headlineStyle;
                                    FontWeight titleWeight = FontWeight.j;
                                    // The title copies headlineStyle with TextUnitKt.c(20) and
                                    // FontWeight.j; the other copy arguments are left at null or
                                    // zero. The default branch builds its title from titleStyle
                                    // instead.
                                    TextStyle titleStyle = TextStyle.b(headline, 0L, TextUnitKt.c(20), titleWeight, null, 0L, null, null, 0,
                                            0L, null, null, 16777209);
                                    // The title and message both use TextAlign(3) and the theme's
                                    // textPrimary colour, which is read at this call.
                                    TextKt.c("Unsaved Changes", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null, 0L,
                                            null, new TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 130042);
                                    LevelComposablesKt.ItemSpacer(composer, 0);
                                    // The message style is bodyStyle copied with TextUnitKt.c(15);
                                    // a separate TextUnitKt.c(20) is passed to the Text call
                                    // itself.
                                    TextStyle messageStyle = TextStyle.b(TypeKt.bodyStyle, 0L, TextUnitKt.c(15), null, null, 0L, null,
                                            null, 0, 0L, null, null, 16777213);
                                    long messageLineHeight = TextUnitKt.c(20);
                                    long messageColor = LevelTheme.colors(composer).textPrimary;
                                    // Unlike the title, which gets no modifier, the message is
                                    // given SizeKt.g(companion, 1.0f), so its alignment applies
                                    // across the full card width.
                                    TextKt.c("You have unsaved changes to your profile. Are you sure you want to leave without saving?",
                                            SizeKt.g(companion, 1.0f), messageColor, 0L, null, null, null, 0L, null, new TextAlign(3),
                                            messageLineHeight, 0, false, 0, 0, null, messageStyle, composer, 54, 48, 127992);
                                    LevelComposablesKt.SectionSpacer(composer, 0);
                                    Modifier primaryModifier = SizeKt.g(companion, 1.0f);
                                    RoundedCornerShape primaryShape = RoundedCornerShapeKt.a(cardRadius);
                                    long brandColor = LevelBrand.primary;
                                    // The primary button has a zero-width border in baseColor over
                                    // a brand-coloured fill. The secondary button reverses this,
                                    // with a 2-wide border in brandColor over a baseColor fill,
                                    // giving one filled button and one outlined button.
                                    BorderStroke primaryBorder = BorderStrokeKt.a(0, baseColor);
                                    FontWeight buttonWeight = FontWeight.i;
                                    TextStyle primaryStyle = TextStyle.b(headline, 0L, 0L, buttonWeight, null, 0L, null, null, 0, 0L,
                                            null, null, 16777211);
                                    long primaryTextColor = Color.f;
                                    // "Save Changes" is bound to onPrimaryClick and drawn in
                                    // Color.f on the brand fill.
                                    LevelComposablesKt.LevelButton(primaryModifier, primaryShape, this.onPrimaryClick, brandColor, 0.0f,
                                            "Save Changes", primaryTextColor, false, primaryStyle, primaryBorder, null, null, null, null,
                                            composer, 12779526, 6, 31056);
                                    LevelComposablesKt.ItemSpacer(composer, 0);
                                    Modifier secondaryModifier = SizeKt.g(companion, 1.0f);
                                    RoundedCornerShape secondaryShape = RoundedCornerShapeKt.a(cardRadius);
                                    BorderStroke secondaryBorder = BorderStrokeKt.a(2, brandColor);
                                    TextStyle secondaryStyle = TextStyle.b(headline, 0L, 0L, buttonWeight, null, 0L, null, null, 0, 0L,
                                            null, null, 16777211);
                                    long secondaryTextColor = LevelTheme.colors(composer).textPrimary;
                                    // "Discard" is bound to onSecondaryClick. Its text uses the
                                    // theme's textPrimary rather than Color.f because its fill is
                                    // baseColor, not the brand colour.
                                    LevelComposablesKt.LevelButton(secondaryModifier, secondaryShape, this.onSecondaryClick, baseColor,
                                            0.0f, "Discard", secondaryTextColor, false, secondaryStyle, secondaryBorder, null, null, null,
                                            null, composer, 199686, 0, 31056);
                                    // These three calls, together with the one after the icon,
                                    // make this branch's four s() calls, matching the root, icon,
                                    // card and column blocks.
                                    composer.s();
                                    composer.s();
                                    composer.s();
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                } else {
                    // When composer.q rejects the flags, nothing is emitted; only composer.F runs
                    // before the method returns.
                    composer.F();
                    return Unit.INSTANCE;
                }
            // Reset workout plan dialog
            default:
                // Same flag test as case 0: p2 = 2 goes to composer.F, and p2 = 3 builds the reset
                // dialog.
                if (composer.q(((Integer) p2) & 1, (((Integer) p2) & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier fullWidth = SizeKt.g(companion, 1.0f);
                    long baseColor = Color.i;
                    Shape rectangle = RectangleShapeKt.a;
                    Modifier rootBackground = BackgroundKt.b(fullWidth, baseColor, rectangle);
                    BiasAlignment rootAlignment = Alignment.Companion.a;
                    MeasurePolicy rootPolicy = BoxKt.d(rootAlignment, false);
                    int rootHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap rootLocals = composer.o();
                    Modifier rootModifier = ComposedModifierKt.c(composer, rootBackground);
                    ComposeUiNode.k.getClass();
                    Function0 constructor = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.b();
                        throw null;
                    } else {
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }

                        Function2 setPolicy = ComposeUiNode.Companion.f;
                        Updater.c(composer, rootPolicy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, rootLocals, setLocals);
                        Integer rootHashKey = rootHash;
                        Function2 setHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, rootHashKey, setHash);
                        Function1 applyHash = ComposeUiNode.Companion.h;
                        Updater.b(composer, applyHash);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, rootModifier, setModifier);
                        BiasAlignment iconAlignment = Alignment.Companion.b;
                        BoxScopeInstance boxScope = BoxScopeInstance.a;
                        Modifier iconBox = ZIndexModifierKt.a(boxScope.e(companion, iconAlignment), 1.0f);
                        BiasAlignment contentAlignment = Alignment.Companion.e;
                        MeasurePolicy iconPolicy = BoxKt.d(contentAlignment, false);
                        int iconHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap iconLocals = composer.o();
                        Modifier iconModifier = ComposedModifierKt.c(composer, iconBox);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        } else {
                            composer.D();
                            if (composer.f()) {
                                composer.E(constructor);
                            } else {
                                composer.p();
                            }

                            Updater.c(composer, iconPolicy, setPolicy);
                            Updater.c(composer, iconLocals, setLocals);
                            ComposeHelpers.setCompositeKeyHash(iconHash, composer, setHash, composer, applyHash);
                            Updater.c(composer, iconModifier, setModifier);
                            // The only change in the icon block from case 0 is this drawable id;
                            // size, tint and description are the same.
                            Painter painter = PainterResources_androidKt.a(2131231197, composer, 0);
                            long iconTint = Color.j;
                            IconKt.a(painter, "Warning", SizeKt.q(companion, 80), iconTint, composer, 3512, 0);
                            composer.s();
                            Modifier cardWidth = SizeKt.g(boxScope.e(this.modifier, contentAlignment), 1.0f);
                            float topSpacing = 40;
                            Modifier cardOffset = PaddingKt.j(cardWidth, 0.0f, topSpacing, 0.0f, 0.0f, 13);
                            float cardRadius = 24;
                            Modifier cardBox = PaddingKt.f(BackgroundKt.b(ClipKt.a(cardOffset, RoundedCornerShapeKt.a(cardRadius)),
                                    LevelTheme.colors(composer).cardBackground, rectangle), cardRadius);
                            MeasurePolicy cardPolicy = BoxKt.d(rootAlignment, false);
                            int cardHash = Long.hashCode(composer.m());
                            PersistentCompositionLocalMap cardLocals = composer.o();
                            Modifier cardModifier = ComposedModifierKt.c(composer, cardBox);
                            if (composer.j() == null) {
                                ComposablesKt.b();
                                throw null;
                            } else {
                                composer.D();
                                if (composer.f()) {
                                    composer.E(constructor);
                                } else {
                                    composer.p();
                                }

                                Updater.c(composer, cardPolicy, setPolicy);
                                Updater.c(composer, cardLocals, setLocals);
                                ComposeHelpers.setCompositeKeyHash(cardHash, composer, setHash, composer, applyHash);
                                Updater.c(composer, cardModifier, setModifier);
                                Modifier columnWidth = SizeKt.g(companion, 1.0f);
                                ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 48);
                                int columnHash = Long.hashCode(composer.m());
                                PersistentCompositionLocalMap columnLocals = composer.o();
                                Modifier columnModifier = ComposedModifierKt.c(composer, columnWidth);
                                if (composer.j() == null) {
                                    ComposablesKt.b();
                                    throw null;
                                } else {
                                    composer.D();
                                    if (composer.f()) {
                                        composer.E(constructor);
                                    } else {
                                        composer.p();
                                    }

                                    Updater.c(composer, columnPolicy, setPolicy);
                                    Updater.c(composer, columnLocals, setLocals);
                                    ComposeHelpers.setCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
                                    Updater.c(composer, columnModifier, setModifier);
                                    SpacerKt.a(composer, SizeKt.i(companion, topSpacing));
                                    // Unlike case 0, the title here is based on TypeKt.titleStyle;
                                    // headlineStyle is fetched only further down, for the buttons.
                                    TextStyle title = TypeKt.titleStyle;
                                    FontWeight titleWeight = FontWeight.j;
                                    TextStyle titleStyle = TextStyle.b(title, 0L, TextUnitKt.c(20), titleWeight, null, 0L, null, null, 0,
                                            0L, null, null, 16777209);
                                    TextKt.c("Reset Workout Plan?", null, LevelTheme.colors(composer).textPrimary, 0L, null, null, null,
                                            0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 130042);
                                    LevelComposablesKt.ItemSpacer(composer, 0);
                                    TextStyle messageStyle = TextStyle.b(TypeKt.bodyStyle, 0L, TextUnitKt.c(15), null, null, 0L, null,
                                            null, 0, 0L, null, null, 16777213);
                                    long messageLineHeight = TextUnitKt.c(20);
                                    long messageColor = LevelTheme.colors(composer).textPrimary;
                                    // The message states that all progress will be deleted, so the
                                    // primary button below is the one that confirms this.
                                    TextKt.c("This will delete all your progress and start over.", SizeKt.g(companion, 1.0f), messageColor,
                                            0L, null, null, null, 0L, null, new TextAlign(3), messageLineHeight, 0, false, 0, 0, null,
                                            messageStyle, composer, 54, 48, 127992);
                                    LevelComposablesKt.SectionSpacer(composer, 0);
                                    Modifier primaryModifier = SizeKt.g(companion, 1.0f);
                                    RoundedCornerShape primaryShape = RoundedCornerShapeKt.a(cardRadius);
                                    long brandColor = LevelBrand.primary;
                                    BorderStroke primaryBorder = BorderStrokeKt.a(0, baseColor);
                                    // Both button styles here copy headlineStyle with
                                    // FontWeight.i, exactly as in case 0.
                                    TextStyle headline = TypeKt.headlineStyle;
                                    FontWeight buttonWeight = FontWeight.i;
                                    TextStyle primaryStyle = TextStyle.b(headline, 0L, 0L, buttonWeight, null, 0L, null, null, 0, 0L,
                                            null, null, 16777211);
                                    long primaryTextColor = Color.f;
                                    // "Yes, Reset" is bound to onPrimaryClick, the callback for
                                    // the reset itself.
                                    LevelComposablesKt.LevelButton(primaryModifier, primaryShape, this.onPrimaryClick, brandColor, 0.0f,
                                            "Yes, Reset", primaryTextColor, false, primaryStyle, primaryBorder, null, null, null, null,
                                            composer, 12779526, 6, 31056);
                                    LevelComposablesKt.ItemSpacer(composer, 0);
                                    Modifier secondaryModifier = SizeKt.g(companion, 1.0f);
                                    RoundedCornerShape secondaryShape = RoundedCornerShapeKt.a(cardRadius);
                                    BorderStroke secondaryBorder = BorderStrokeKt.a(2, brandColor);
                                    TextStyle secondaryStyle = TextStyle.b(headline, 0L, 0L, buttonWeight, null, 0L, null, null, 0, 0L,
                                            null, null, 16777211);
                                    long secondaryTextColor = LevelTheme.colors(composer).textPrimary;
                                    // "No" is bound to onSecondaryClick, which is therefore the
                                    // cancel path for this dialog.
                                    LevelComposablesKt.LevelButton(secondaryModifier, secondaryShape, this.onSecondaryClick, baseColor,
                                            0.0f, "No", secondaryTextColor, false, secondaryStyle, secondaryBorder, null, null, null, null,
                                            composer, 199686, 0, 31056);
                                    // As in case 0, these three calls plus the one after the icon
                                    // give four s() calls for the four blocks started.
                                    composer.s();
                                    composer.s();
                                    composer.s();
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                } else {
                    // Flags that fail composer.q skip the entire reset layout.
                    composer.F();
                    return Unit.INSTANCE;
                }
        }
    }
}
