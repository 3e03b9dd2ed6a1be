/*
 * Lays out a list of selectable text entries inside a column of width $width. The column gets a
 * RoundedBorderDrawer built from $containerColor, an optional header row for $selectedLabel and
 * one clickable row per element of $items. Items are untyped here: isItemSelected must map each
 * one to a Boolean and itemLabel to a String. Clicking a row passes that item itself to $onSelect,
 * while a header click runs $onLabelClick. The border drawer and the click handlers are built once
 * and reused until a change check on their inputs reports true. An empty $items gives no item
 * rows, leaving at most the header.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import callbacks.ItemCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.presentation.CallbackInvoker;
import level.game.level_resources.theme.TypeKt;

public final class SelectableTextListContent implements Function2 {
    public final float $width;
    public final long $containerColor;
    public final String $selectedLabel;
    public final Function0 $onLabelClick;
    public final boolean $isSelected;
    public final List $items;
    public final long $textColor;
    public final FontWeight $fontWeight;
    public final Function1 isItemSelected;
    public final Function1 $onSelect;
    public final Function1 itemLabel;

    public SelectableTextListContent(float width, long containerColor, String selectedLabel, Function0 onLabelClick, boolean isSelected, List items, long textColor, FontWeight fontWeight, Function1 isItemSelected, Function1 onSelect, Function1 itemLabel) {
        this.$width = width;
        this.$containerColor = containerColor;
        this.$selectedLabel = selectedLabel;
        this.$onLabelClick = onLabelClick;
        this.$isSelected = isSelected;
        this.$items = items;
        this.$textColor = textColor;
        this.$fontWeight = fontWeight;
        this.isItemSelected = isItemSelected;
        this.$onSelect = onSelect;
        this.itemLabel = itemLabel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Everything below runs only when composer.q returns true; otherwise only composer.F()
        // runs. Its second argument is false only when the low two bits of changed equal 2. For
        // example, changed = 6 gives 6 & 3 = 2, so false, while changed = 5 gives 1, so true.
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            float cornerRadius = 24;
            float borderWidth = 1;
            Modifier.Companion modifierCompanion = Modifier.Companion.a;
            // The cornerRadius of 24 is used for this outer shape and is also handed to
            // RoundedBorderDrawer below, so keep the two uses in step.
            Modifier clipped = ClipKt.a(SizeKt.v(modifierCompanion, this.$width), RoundedCornerShapeKt.a(cornerRadius));
            long baseColor = Color.f;
            long faintColor = Color.c(0.1F, baseColor);
            Shape rectangleShape = RectangleShapeKt.a;
            Modifier background = BackgroundKt.b(clipped, faintColor, rectangleShape);
            long borderColor = this.$containerColor;
            boolean borderColorChanged = composer.e(borderColor);
            Object borderDrawer = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            // Only borderColor is checked for changes, because borderWidth 1 and cornerRadius 24
            // are fixed within this method. The drawer is rebuilt when that color changes or when
            // the value read back equals empty; otherwise the earlier object is reused.
            if (borderColorChanged || borderDrawer == empty) {
                borderDrawer = new RoundedBorderDrawer(borderWidth, borderColor, cornerRadius);
                composer.r(borderDrawer);
            }
            Modifier bordered = DrawModifierKt.b(background, (Function1) borderDrawer);
            float spacingSmall = 10;
            float spacingLarge = 15;
            // spacingSmall 10 and spacingLarge 15 pad the bordered box. spacingLarge is also the
            // value passed to the column's Arrangement on the next line, so changing it affects
            // both.
            Modifier padded = PaddingKt.g(bordered, spacingSmall, spacingLarge);
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.i(spacingLarge), Alignment.Companion.m, composer, 6);
            int keyHash = Long.hashCode(composer.m());
            PersistentCompositionLocalMap localMap = composer.o();
            Modifier columnModifier = ComposedModifierKt.c(composer, padded);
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
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.c(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.c(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, keyHashValue, setKeyHash);
            Function1 applyKeyHash = ComposeUiNode.Companion.h;
            Updater.b(composer, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(composer, columnModifier, setModifier);
            // textColor, fontWeight and centerVertically are read once here and shared by the
            // header and every item row. label is used only by the header.
            String label = $selectedLabel;
            long textColor = this.$textColor;
            FontWeight fontWeight = this.$fontWeight;
            BiasAlignment.Vertical centerVertically = Alignment.Companion.k;
            // the optional header row is only shown when both a label and its click handler are present
            if (label != null) {
                Function0 onLabelClick = this.$onLabelClick;
                if (onLabelClick != null) {
                    composer.N(2017390022);
                    Modifier labelClipped = ClipKt.a(SizeKt.g(modifierCompanion, 1.0F), RoundedCornerShapeKt.a(14));
                    boolean isSelected = this.$isSelected;
                    // The header background follows $isSelected: true uses Color.c(0.2F,
                    // baseColor) and false uses Color.i. Each item row below uses the same pair,
                    // keyed on that item's own selection.
                    Modifier labelBackground = BackgroundKt.b(labelClipped, isSelected ? Color.c(0.2F, baseColor) : Color.i, rectangleShape);
                    boolean clickChanged = composer.M(onLabelClick);
                    Object clickAction = composer.y();
                    // onLabelClick is wrapped in a CallbackInvoker, which is recreated only when
                    // onLabelClick changes or nothing was stored yet. While the handler stays the
                    // same, the same object is reused on each pass.
                    if (clickChanged || clickAction == empty) {
                        clickAction = new CallbackInvoker(11, onLabelClick);
                        composer.r(clickAction);
                    }
                    Modifier labelModifier = PaddingKt.g(ClickableKt.d(labelBackground, false, null, (Function0) clickAction, 15), spacingSmall, 5);
                    RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.e, centerVertically, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.m());
                    PersistentCompositionLocalMap rowLocalMap = composer.o();
                    Modifier rowModifier = ComposedModifierKt.c(composer, labelModifier);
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
                    Updater.c(composer, rowPolicy, setMeasurePolicy);
                    Updater.c(composer, rowLocalMap, setLocalMap);
                    Updater.a(composer, rowKeyHash, setKeyHash);
                    Updater.b(composer, applyKeyHash);
                    Updater.c(composer, rowModifier, setModifier);
                    // Header text color: selected gives baseColor, and unselected gives
                    // Color.c(0.4F, baseColor). textColor and fontWeight are passed in through the
                    // TextStyle argument.
                    TextKt.c(label, null, !isSelected ? Color.c(0.4F, baseColor) : baseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null,
                            TextStyle.b(TypeKt.baseTextStyle, 0L, textColor, fontWeight, null, 0L, null, null, 0, 0L, null, null, 16777209),
                            composer, 0, 0, 131066);
                    composer.s();
                } else {
                    composer.N(1926261430);
                }
            } else {
                // Both skip paths, no label or no handler, make the identical composer.N call.
                composer.N(1926261430);
            }
            composer.H();
            composer.N(-1458909139);
            // Items are visited in list order, one row each. A duplicated item gets its own row
            // and its own ItemCallback.
            for (Object item : this.$items) {
                // isItemSelected must return a non-null Boolean. A null throws
                // NullPointerException on unboxing, and any other type throws ClassCastException.
                boolean itemSelected = (Boolean) isItemSelected.invoke(item);
                Modifier itemBackground = BackgroundKt.b(ClipKt.a(SizeKt.g(modifierCompanion, 1.0F), RoundedCornerShapeKt.a(14)),
                        itemSelected ? Color.c(0.2F, Color.f) : Color.i, rectangleShape);
                Function1 onSelect = this.$onSelect;
                // Using | rather than || evaluates both change checks on every pass, even when the
                // first is already true. The handler that binds this item to $onSelect is rebuilt
                // when either onSelect or the item changes.
                boolean selectChanged = composer.M(onSelect) | composer.A(item);
                Object selectAction = composer.y();
                if (selectChanged || selectAction == empty) {
                    selectAction = new ItemCallback(16, onSelect, item);
                    composer.r(selectAction);
                }
                Modifier itemModifier = PaddingKt.g(ClickableKt.d(itemBackground, false, null, (Function0) selectAction, 15), spacingSmall, 5);
                RowMeasurePolicy itemRowPolicy = RowKt.a(Arrangement.e, centerVertically, composer, 54);
                int itemKeyHash = Long.hashCode(composer.m());
                PersistentCompositionLocalMap itemLocalMap = composer.o();
                Modifier itemRowModifier = ComposedModifierKt.c(composer, itemModifier);
                Function0 itemNodeFactory = ComposeUiNode.Companion.b;
                if (composer.j() == null) {
                    ComposablesKt.b();
                    throw null;
                }
                composer.D();
                if (composer.f()) {
                    composer.E(itemNodeFactory);
                } else {
                    composer.p();
                }
                Updater.c(composer, itemRowPolicy, ComposeUiNode.Companion.f);
                Updater.c(composer, itemLocalMap, ComposeUiNode.Companion.e);
                Updater.a(composer, itemKeyHash, ComposeUiNode.Companion.g);
                Updater.b(composer, ComposeUiNode.Companion.h);
                Updater.c(composer, itemRowModifier, ComposeUiNode.Companion.d);
                // itemLabel must return a String, or the cast throws. Selected items get Color.f
                // as their text color and the rest get Color.c(0.6F, Color.f).
                TextKt.c((String) itemLabel.invoke(item), null, itemSelected ? Color.f : Color.c(0.6F, Color.f), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.b(TypeKt.baseTextStyle, 0L, textColor, fontWeight, null, 0L, null, null, 0, 0L, null, null, 16777209), composer,
                        0, 0, 131066);
                composer.s();
            }
            composer.H();
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
