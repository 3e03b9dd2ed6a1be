/*
 * Draws a bordered, rounded card with two side-by-side columns, or, for any kind other than 0,
 * calls DayStreakCard again with the stored click handler and start time. In kind 0 the left
 * column is clickable through onClick and shows "Today" above an image and a count; the image,
 * wording and colour follow the sign of the negated dayOffset. The right column shows "League ends
 * in" above an icon and the string HelperFunctionsKt.toDateTime returns for startTime plus
 * 86,399,999. Both the icon and that string are tinted from the string's leading digit. Each
 * layout node is begun, configured through Updater in a fixed order, and later closed, so these
 * calls must stay paired and in order.
 */
package level.game.feature_profile.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.extensions.HelperFunctionsKt;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposeHelpers;

/**
 * One class serves two lambda bodies. The constructor's kind argument picks the body, and the
 * three other fields mean different things in each body.
 */
public final class DayStreakCardContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * In kind 0 this is wrapped in a remembered CallbackRunner and attached to the left column; in
     * the other kind it is passed straight to DayStreakCard.
     */
    public final Function0 onClick;
    /**
     * In kind 0 only the right column uses this, after one day less one millisecond is added,
     * assuming the value is in milliseconds.
     */
    public final long startTime;
    /**
     * In kind 0 this is negated to give placeDelta. In the other kind it is not an offset at all:
     * it is OR-ed with 1 and used as the changed flags for DayStreakCard.
     */
    public final int dayOffset;

    public DayStreakCardContent(Function0 onClick, long startTime, int dayOffset, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.startTime = startTime;
        this.dayOffset = dayOffset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 has its own body; every other value falls to the default branch.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The second argument is false only when the low two bits of changed equal 2.
                    // For example, changed 2 gives false, while changed 0 or 3 gives true. When
                    // composer.q returns false, the else branch runs composer.F and nothing below
                    // is built.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // Read once here because it also keys the remembered draw callback on the
                        // left column, which is rebuilt only when this colour changes.
                        long lineColor = LevelTheme.getColors(composer).border;
                        Modifier.Companion companion = Modifier.Companion.a;
                        Modifier fullWidth = SizeKt.g(companion, 1.0f);
                        // The value 20 is reused for the horizontal padding, the clip radius, the
                        // border radius and both 20-sized icons, so changing it resizes all of
                        // them together.
                        float baseSize = 20;
                        Modifier background = BackgroundKt.b(ClipKt.a(PaddingKt.h(fullWidth, baseSize, 0.0f, 2), RoundedCornerShapeKt.a(baseSize)), LevelTheme.getColors(composer).cardBackground, RectangleShapeKt.a);
                        BorderStroke stroke = BorderStrokeKt.a((float) 1.5d, LevelTheme.getColors(composer).border);
                        RoundedCornerShape shape = RoundedCornerShapeKt.a(baseSize);
                        // The border gets the same radius of 20 as the clip, so the outline
                        // follows the clipped rounded background.
                        Modifier bordered = BorderKt.c(background, stroke.a_3, stroke.b_2, shape);
                        MeasurePolicy boxPolicy = BoxKt.d(Alignment.Companion.a, false);
                        int boxHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap boxLocals = composer.o();
                        Modifier boxModifier = ComposedModifierKt.c(composer, bordered);
                        ComposeUiNode.k.getClass();
                        Function0 constructor = ComposeUiNode.Companion.b;
                        // When composer.j() returns null, ComposablesKt.b is called and the method
                        // ends by throwing, so no node is begun. The same guard comes before each
                        // later node.
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        // composer.f() picks between composer.E with the node constructor and
                        // composer.p. Every node below repeats this choice.
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                        // The policy, locals, hash and modifier are applied in this order for the
                        // box. Each later node keeps the same order, using the setters fetched
                        // here.
                        Updater.c(composer, boxPolicy, setMeasurePolicy);
                        Function2 setLocals = ComposeUiNode.Companion.e;
                        Updater.c(composer, boxLocals, setLocals);
                        Integer boxHashValue = Integer.valueOf(boxHash);
                        Function2 setHash = ComposeUiNode.Companion.g;
                        Updater.a(composer, boxHashValue, setHash);
                        Function1 applyHash = ComposeUiNode.Companion.h;
                        Updater.b(composer, applyHash);
                        Function2 setModifier = ComposeUiNode.Companion.d;
                        Updater.c(composer, boxModifier, setModifier);
                        Modifier rowModifier = PaddingKt.h(SizeKt.g(companion, 1.0f), 0.0f, 15, 1);
                        RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.g, Alignment.Companion.k, composer, 54);
                        int rowHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap rowLocals = composer.o();
                        Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        Updater.c(composer, rowPolicy, setMeasurePolicy);
                        Updater.c(composer, rowLocals, setLocals);
                        // The helper takes the same hash, setHash and applyHash arguments that the
                        // box used through Updater.a and Updater.b above.
                        ComposeHelpers.updateCompositeKeyHash(rowHash, composer, setHash, composer, applyHash);
                        Updater.c(composer, rowMaterialized, setModifier);
                        RowScopeInstance rowScopeInstance = RowScopeInstance.a;
                        // The left and right columns are built from identical weight arguments
                        // (1.0f, true) and fill calls, so they share the row in the same way.
                        Modifier leftColumnModifier = SizeKt.g(rowScopeInstance.a(companion, 1.0f, true), 1.0f);
                        Function0 clickHandler = this.onClick;
                        boolean clickChanged = composer.M(clickHandler);
                        Object clickCallback = composer.y();
                        Composer$Companion$Empty$1 empty = Composer.Companion.a;
                        // A new CallbackRunner is created only when composer.M reports onClick as
                        // changed or the slot read by composer.y still holds the Empty marker.
                        // Otherwise the stored object is reused across recompositions.
                        if (clickChanged || clickCallback == empty) {
                            clickCallback = new CallbackRunner(19, clickHandler);
                            composer.r(clickCallback);
                        }
                        Modifier clickable = ClickableKt.d(leftColumnModifier, false, null, (Function0) clickCallback, 15);
                        boolean colorChanged = composer.e(lineColor);
                        Object drawCallback = composer.y();
                        // The draw callback is keyed on lineColor alone. It is recreated only when
                        // composer.e reports a new border colour or the slot is still empty.
                        if (colorChanged || drawCallback == empty) {
                            drawCallback = new androidx.compose.foundation.text.d(lineColor, 4);
                            composer.r(drawCallback);
                        }
                        Modifier leftColumn = DrawModifierKt.b(clickable, (Function1) drawCallback);
                        // The spacing of 5 is reused for the right column's arrangement, so both
                        // columns keep the same vertical gap.
                        float columnSpacing = 5;
                        Arrangement.SpacedAligned columnArrangement = Arrangement.i(columnSpacing);
                        BiasAlignment.Horizontal startAlignment = Alignment.Companion.n;
                        ColumnMeasurePolicy columnPolicy = ColumnKt.a(columnArrangement, startAlignment, composer, 54);
                        int columnHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap columnLocals = composer.o();
                        Modifier columnMaterialized = ComposedModifierKt.c(composer, leftColumn);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        Updater.c(composer, columnPolicy, setMeasurePolicy);
                        Updater.c(composer, columnLocals, setLocals);
                        ComposeHelpers.updateCompositeKeyHash(columnHash, composer, setHash, composer, applyHash);
                        Updater.c(composer, columnMaterialized, setModifier);
                        long labelColor = LevelTheme.getColors(composer).secondaryText;
                        TextStyle textStyle = TypeKt.labelLarge;
                        TextKt.c("Today", null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                        int offset = this.dayOffset;
                        // Negating the offset means dayOffset 3 gives placeDelta -3, and dayOffset
                        // -2 gives placeDelta 2.
                        int placeDelta = 0 - offset;
                        // The spacing of 10 is shared by the place row and the ends row.
                        float rowSpacing = 10;
                        Arrangement.SpacedAligned rowArrangement = Arrangement.i(rowSpacing);
                        BiasAlignment.Vertical vertical = Alignment.Companion.j;
                        RowMeasurePolicy placeRowPolicy = RowKt.a(rowArrangement, vertical, composer, 54);
                        int placeRowHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap placeRowLocals = composer.o();
                        Modifier placeRowModifier = ComposedModifierKt.c(composer, companion);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        Updater.c(composer, placeRowPolicy, setMeasurePolicy);
                        Updater.c(composer, placeRowLocals, setLocals);
                        ComposeHelpers.updateCompositeKeyHash(placeRowHash, composer, setHash, composer, applyHash);
                        Updater.c(composer, placeRowModifier, setModifier);
                        // The first resource id is used when placeDelta is zero or positive, and
                        // the second when it is negative.
                        ImageKt.a(PainterResources_androidKt.a(placeDelta >= 0 ? 2131231635 : 2131231633, composer, 0), "Fire emoji", SizeKt.q(companion, baseSize), null, null, 0.0f, null, composer, 440, 120);
                        // For placeDelta 0 the number is 31 - offset, which is 31 when the offset
                        // is 0, with "Places" because abs(0) is not 1. For placeDelta -3 it is 3
                        // with "Places", and for placeDelta 1 it is 1 with "Place".
                        String str = ComposeHelpers.concat(placeDelta == 0 ? 31 - offset : Math.abs(placeDelta), " ", Math.abs(placeDelta) != 1 ? "Places" : "Place");
                        TextStyle textStyle2 = TypeKt.titleSmall;
                        TextStyle valueStyle = TextStyle.b(textStyle2, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                        // This uses the same placeDelta >= 0 test as the image, so the positive
                        // image always comes with PositiveColor and the negative one with
                        // NegativeColor.
                        TextKt.c(str, null, placeDelta >= 0 ? ColorsKt.PositiveColor : ColorsKt.NegativeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 131066);
                        // These two calls close the place row and the left column, innermost
                        // first, before the right column starts as a sibling in the outer row.
                        composer.s();
                        composer.s();
                        // If startTime is in milliseconds, adding 86,400,000 minus 1 gives the
                        // last millisecond of the day that starts there. For example, 0 becomes
                        // 86,399,999.
                        String dateTime = HelperFunctionsKt.toDateTime(this.startTime + 86400000 - 1L);
                        Modifier rightColumnModifier = SizeKt.g(rowScopeInstance.a(companion, 1.0f, true), 1.0f);
                        ColumnMeasurePolicy rightColumnPolicy = ColumnKt.a(Arrangement.i(columnSpacing), startAlignment, composer, 54);
                        int rightColumnHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap rightColumnLocals = composer.o();
                        Modifier rightColumnMaterialized = ComposedModifierKt.c(composer, rightColumnModifier);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        Updater.c(composer, rightColumnPolicy, setMeasurePolicy);
                        Updater.c(composer, rightColumnLocals, setLocals);
                        ComposeHelpers.updateCompositeKeyHash(rightColumnHash, composer, setHash, composer, applyHash);
                        Updater.c(composer, rightColumnMaterialized, setModifier);
                        TextKt.c("League ends in", null, LevelTheme.getColors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
                        RowMeasurePolicy endsRowPolicy = RowKt.a(Arrangement.i(rowSpacing), vertical, composer, 54);
                        int endsRowHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap endsRowLocals = composer.o();
                        Modifier endsRowModifier = ComposedModifierKt.c(composer, companion);
                        if (composer.j() == null) {
                            ComposablesKt.b();
                            throw null;
                        }
                        composer.D();
                        if (composer.f()) {
                            composer.E(constructor);
                        } else {
                            composer.p();
                        }
                        Updater.c(composer, endsRowPolicy, setMeasurePolicy);
                        Updater.c(composer, endsRowLocals, setLocals);
                        ComposeHelpers.updateCompositeKeyHash(endsRowHash, composer, setHash, composer, applyHash);
                        Updater.c(composer, endsRowModifier, setModifier);
                        // Tint depends on the leading digit of the remaining time
                        Integer leadingDigit = StringsKt.m0(StringsKt.i0(1, dateTime));
                        long iconTint;
                        // A null leading digit is treated as 0 and falls to default, as does
                        // anything above 7. So 1, 2 or 3 give NegativeColor, 4 or 5 give
                        // LevelBrand.warning, and every other value gives PositiveColor. For
                        // example, a string starting with "2" gets NegativeColor.
                        switch (leadingDigit != null ? leadingDigit.intValue() : 0) {
                            case 1:
                            case 2:
                            case 3:
                                iconTint = ColorsKt.NegativeColor;
                                break;
                            case 4:
                            case 5:
                                iconTint = LevelBrand.warning;
                                break;
                            case 6:
                            case 7:
                                iconTint = ColorsKt.PositiveColor;
                                break;
                            default:
                                iconTint = ColorsKt.PositiveColor;
                                break;
                        }
                        IconKt.a(PainterResources_androidKt.a(2131231639, composer, 0), "Fire emoji", SizeKt.q(companion, baseSize), iconTint, composer, 440, 0);
                        Integer leadingDigit2 = StringsKt.m0(StringsKt.i0(1, dateTime));
                        long textTint;
                        // This repeats the icon's test on the same dateTime string, so the icon
                        // and the text always get the same tint. Edit both switches together.
                        switch (leadingDigit2 != null ? leadingDigit2.intValue() : 0) {
                            case 1:
                            case 2:
                            case 3:
                                textTint = ColorsKt.NegativeColor;
                                break;
                            case 4:
                            case 5:
                                textTint = LevelBrand.warning;
                                break;
                            case 6:
                            case 7:
                                textTint = ColorsKt.PositiveColor;
                                break;
                            default:
                                textTint = ColorsKt.PositiveColor;
                                break;
                        }
                        // The style is rebuilt with the same TextStyle.b arguments as valueStyle,
                        // so this text matches the place count's look.
                        TextKt.c(dateTime, null, textTint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.b(textStyle2, 0L, TextUnitKt.c(18), null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 0, 0, 131066);
                        // These four calls close the ends row, the right column, the outer row and
                        // the box, in that order.
                        composer.s();
                        composer.s();
                        composer.s();
                        composer.s();
                    } else {
                        composer.F();
                    }
                    // Unit is returned whether the card was built or composer.F ran instead.
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) changedArg).intValue();
                    // dayOffset OR 1 goes through updateChangedFlags before being passed as
                    // DayStreakCard's changed argument. For example, dayOffset 6 becomes 7 first.
                    // changedArg is only unboxed.
                    LevelComposablesKt.DayStreakCard(this.onClick, this.startTime, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.dayOffset | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
