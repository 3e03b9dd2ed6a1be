/*
 * Serves two composable bodies, chosen by which constructor built the object. Mode 0 walks items
 * by index and, for each one, emits a box node whose row holds a Tab. The entry at selectedIndex
 * gets the accent background, no border and the selected flag, while the others use the
 * LevelColors background and a 1-wide border. Each tab's click handler is an IntCallbackInvoker
 * over onSelect and its index, reused between passes unless a check forces a new one. Mode 1
 * forwards items, colors and onSelect to CoachObjectCardsKt.CoachObjectCards with its stored
 * flags.
 */
package level.game.feature_diary.presentation;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_personal_coach.ui.components.CoachObjectCardsKt;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelColors;

import unnamed.ComposeHelpers;
import unnamed.IntCallbackInvoker;

/**
 * Composable lambda: mode 0 draws one rounded tab per item, highlighting the selected one;
 * mode 1 re-invokes CoachObjectCardsKt.CoachObjectCards.
 */
public final class MoodTabsContentLambda implements Function2 {
    /**
     * Set by the constructor that built the object. Both constructors take the same four types in
     * a different order, so the position of the int argument picks the mode.
     */
    public final int mode;
    /**
     * Mode 0 reads each entry as a String tab label. A non-String entry throws ClassCastException
     * when assigned to tabText.
     */
    public final List items;
    // In mode 1 this holds the caller's changed flags.
    public final int selectedIndex;
    public final LevelColors colors;
    public final Function1 onSelect;

    public MoodTabsContentLambda(List items, int selectedIndex, LevelColors colors, Function1 onSelect) {
        mode = 0;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object objNavigate, Object objAction) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) objNavigate;
                int $changed = (Integer) objAction;
                // The arguments are the lowest bit of $changed and whether its low two bits differ
                // from 2. Example: $changed 2 passes 0 and false, while $changed 3 passes 1 and
                // true. When the call returns false, no tab is emitted.
                if (composer.q($changed & 1, ($changed & 3) != 2)) {
                    List<String> tabItems = this.items;
                    // The size is read once before the loop, and an empty list emits nothing.
                    int size = ((Collection) tabItems).size();
                    for (int index = 0; index < size; index++) {
                        int selectedIndex = this.selectedIndex;
                        LevelColors colors = this.colors;
                        // State colors for tab background
                        long bgColor = (selectedIndex == index) ? ColorsKt.accent : colors.background;
                        // The background below reads animBgColor's value rather than bgColor
                        // directly.
                        State<Color> animBgColor = SingleValueAnimationKt.a(bgColor, null, "", composer, 384, 10);

                        // Box layout for tab content
                        Modifier boxModifier = PaddingKt.h(
                                SizeKt.i(Modifier.Companion.a, 40), 5, 0.0f, 2
                        );
                        Alignment boxAlignment = Alignment.Companion.a;
                        MeasurePolicy measurePolicy = BoxKt.d(boxAlignment, false);
                        // The hash and local map are captured before the node sequence begins.
                        // They are then handed to the Updater calls below together with the
                        // ComposeUiNode setters.
                        int compositeKeyHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap compositionLocalMap = composer.o();
                        Modifier boxMod = ComposedModifierKt.c(composer, boxModifier);
                        ComposeUiNode.k.getClass();
                        Function0 constructor = ComposeUiNode.Companion.b;
                        // When composer.j() is null, ComposablesKt.b() is called and then throw
                        // null raises a NullPointerException, so nothing after this point runs for
                        // that item.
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
                        Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f);
                        Updater.c(composer, compositionLocalMap, ComposeUiNode.Companion.e);
                        Function2 hashSetter = ComposeUiNode.Companion.g;
                        Integer hashVal = compositeKeyHash;
                        Updater.a(composer, hashVal, hashSetter);
                        Updater.b(composer, ComposeUiNode.Companion.h);
                        Updater.c(composer, boxMod, ComposeUiNode.Companion.d);

                        // Box with border and background
                        float cornerRadius = 25;
                        // The same cornerRadius feeds both this clip and the border shape below.
                        // Changing one without the other makes the outline and background
                        // disagree.
                        Modifier boxBackground = BackgroundKt.b(
                                ClipKt.a(Modifier.Companion.a, RoundedCornerShapeKt.a(cornerRadius)),
                                ((Color) animBgColor.getValue()).a_3,
                                RectangleShapeKt.a
                        );
                        // The selected tab gets width 0 and Color.i, and the others get width 1
                        // and colors.border. Example: with selectedIndex 2, index 2 has no border
                        // while indexes 0, 1 and 3 get a 1-wide border.
                        float borderW = (selectedIndex == index) ? 0 : 1;
                        long borderColor = (selectedIndex == index) ? Color.i : colors.border;
                        Modifier boxBorder = BorderKt.b(
                                borderW, borderColor, boxBackground,
                                RoundedCornerShapeKt.a(cornerRadius)
                        );

                        // Row inside the box
                        RowMeasurePolicy rowPolicy = RowKt.a(
                                Arrangement.a_3, Alignment.Companion.j, composer, 0
                        );
                        // The row repeats the box's node sequence with its own hash, local map and
                        // modifier. The row modifier carries the border and clipped background,
                        // while the box keeps the padded size modifier.
                        int rowHash = Long.hashCode(composer.m());
                        PersistentCompositionLocalMap rowMap = composer.o();
                        Modifier rowModifier = ComposedModifierKt.c(composer, boxBorder);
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
                        Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f);
                        Updater.c(composer, rowMap, ComposeUiNode.Companion.e);
                        // ComposeHelpers.applyCompositeKeyHash stands in for the direct Updater
                        // call used for the box, receiving the same hashSetter and
                        // ComposeUiNode.Companion.h.
                        ComposeHelpers.applyCompositeKeyHash(rowHash, composer, hashSetter, composer, ComposeUiNode.Companion.h);
                        Updater.c(composer, rowModifier, ComposeUiNode.Companion.d);

                        // Tab composable
                        boolean tabSelected = (index == selectedIndex);
                        Function1 onToggle = this.onSelect;
                        // A new IntCallbackInvoker is built, and handed to composer.r(), when
                        // either check on onToggle or index returns true or the stored slot equals
                        // Composer.Companion.a. Otherwise the object from composer.y() is reused.
                        boolean cb = composer.M(onToggle);
                        boolean cd = composer.d(index);
                        Object tabOnClick = composer.y();
                        if (cb || cd || tabOnClick == Composer.Companion.a) {
                            tabOnClick = new IntCallbackInvoker(onToggle, index, 5);
                            composer.r(tabOnClick);
                        }
                        String tabText = tabItems.get(index);
                        // Copying into fresh locals gives the DiaryTextComposable this iteration's
                        // index, selection, colors and label.
                        int cgIndex = index;
                        int cgSelected = selectedIndex;
                        LevelColors cgColors = colors;
                        // Color.i is passed for both color arguments. The label content is a
                        // ComposableLambdaKt.c wrapper with key 1969171011 around
                        // DiaryTextComposable.
                        TabKt.b(
                                tabSelected, (Function0) tabOnClick, null, false,
                                ComposableLambdaKt.c(
                                        1969171011, composer,
                                        new DiaryTextComposable(cgSelected, cgIndex, cgColors, tabText, 0)
                                ),
                                Color.i, Color.i, composer, 14180352, 300
                        );
                        // These two calls are in step with the two composer.D() calls above, one
                        // for the row block and one for the box block. Adding or removing a nested
                        // block means changing this count.
                        composer.s();
                        composer.s();
                    }
                } else {
                    // Runs only when the check at the top returned false.
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) objNavigate;
                ((Integer) objAction).intValue();
                // Here selectedIndex carries flags, so for example 8 becomes 9 before
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.selectedIndex | 1);
                CoachObjectCardsKt.CoachObjectCards(items, colors, onSelect, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The trailing int is stored in selectedIndex, which only invoke's mode-1 branch reads, as
     * flags.
     */
    public MoodTabsContentLambda(List items, LevelColors colors, Function1 onSelect, int selectedIndex) {
        mode = 1;
        this.items = items;
        this.colors = colors;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
    }
}
