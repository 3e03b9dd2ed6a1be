/*
 * Holds the arguments of a composable call so Compose can call it again when that call needs
 * recomposing. The constructor captures up to three objects and two ints together with a selector,
 * and invoke receives a Composer and an Integer, then calls the composable the selector names with
 * the captured values. Most branches discard the Integer, rebuild the changed mask with bit 0 set
 * through RecomposeScopeImplKt.updateChangedFlags and return Unit. The default branch instead
 * passes the Integer on and returns the result of autoScrollItems.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_mind.presentation.screens.MeditationMainScreenKt;
import level.game.feature_mind.presentation.screens.ScreenActionHandler;
import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_post_activity.presentation.WorkoutAffirmationScreenKt;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.CreatePlaylistCardKt;
import level.game.level_core.data.ExploreDynamicItemData;
import level.game.level_core.extensions.MapAutoScrollKt;

public final class ComposableScreenLambda implements Function2 {

    /**
     * Picks the branch in invoke; 0 to 7 each have a case and every other value reaches the
     * autoScrollItems branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Usually an item index or count passed to the composable, but in branches 2 and 5 it holds
     * the first changed mask, which is rebuilt before the call.
     */
    public final int index;
    /**
     * Usually the changed mask rebuilt with bit 0 set; in branches 2, 4 and 5 it is passed
     * unchanged as the last argument, and in the default branch it is passed raw before the
     * Composer.
     */
    public final int changed;

    /**
     * The two general constructors take the selector as the last parameter and differ only in
     * where index sits; the three specialised ones fix kind to 4, 6 or 1 and place each argument
     * in the slot its branch reads.
     */
    public ComposableScreenLambda(Object first, Object second, Object third, int index, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
        this.changed = changed;
    }

    public ComposableScreenLambda(int index, Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores onClick in second and textStyle in first, which is the slot order branch 4 reads
     * back.
     */
    public ComposableScreenLambda(Function1 onClick, Typography textStyle, int index, Function1 onDelete, int flags, int changed) {
        this.kind = 4;
        this.second = onClick;
        this.first = textStyle;
        this.index = index;
        this.third = onDelete;
        this.changed = changed;
    }

    public ComposableScreenLambda(Modifier modifier, String text, int index, Typography textStyle, int changed) {
        this.kind = 6;
        this.first = modifier;
        this.second = text;
        this.index = index;
        this.third = textStyle;
        this.changed = changed;
    }

    /**
     * Sets kind 1; key is kept untyped because the branch hands it on as a plain Object.
     */
    public ComposableScreenLambda(Object key, int index, LazyLayoutPinnedItemList pinnedList, ComposableLambdaImpl content, int changed) {
        this.kind = 1;
        this.first = key;
        this.index = index;
        this.second = pinnedList;
        this.third = content;
        this.changed = changed;
    }

    // Re-invokes the composable selected by kind with the captured arguments.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                ExploreDynamicItemData item = (ExploreDynamicItemData) first;
                Function1 onClick = (Function1) second;
                TodayScreenState danceRoutine = (TodayScreenState) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // OR-ing 1 sets bit 0 of the stored mask before it is passed on; a stored value of
                // 6 becomes 7, and a value that already has bit 0 set is left as it is.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TodayScreenKt.ExploreDynamicItem(item, onClick, danceRoutine, index, composer, flags);
                break;
            }
            case 1: {
                Object key = first;
                LazyLayoutPinnedItemList pinnedList = (LazyLayoutPinnedItemList) second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(key, index, pinnedList, content, composer, flags);
                break;
            }
            case 2: {
                SnackbarHostState hostState = (SnackbarHostState) first;
                Modifier modifier = (Modifier) second;
                Function3 snackbar = (Function3) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Here index supplies the mask and changed goes through unchanged as the final
                // argument, so the two ints swap roles compared with branch 0.
                int flags = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, flags, changed);
                break;
            }
            case 3: {
                ScreenActionHandler handler = (ScreenActionHandler) first;
                Function1 action = (Function1) second;
                MeditationMainScreenStates state = (MeditationMainScreenStates) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MeditationMainScreenKt.MeditationSection(index, handler, action, state, composer, flags);
                break;
            }
            case 4: {
                Function1 onClick = (Function1) second;
                Typography textStyle = (Typography) first;
                Function1 onDelete = (Function1) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // The rebuilt mask comes from the constant 1 alone, so nothing captured at
                // construction affects it; changed is passed as a separate trailing argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PerformanceScreenKt.PerformanceListItem(onClick, textStyle, index, onDelete, composer, flags, changed);
                break;
            }
            case 5: {
                Function0 action = (Function0) first;
                Function1 selectedLevel = (Function1) second;
                Typography textStyle = (Typography) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                PerformanceScreenKt.PerformanceHeader(action, selectedLevel, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(index | 1), changed);
                break;
            }
            case 6: {
                Modifier modifier = (Modifier) first;
                String text = (String) second;
                Typography textStyle = (Typography) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WorkoutAffirmationScreenKt.AffirmationText(modifier, text, index, textStyle, composer, flags);
                break;
            }
            case 7: {
                Modifier modifier = (Modifier) first;
                Typography textStyle = (Typography) second;
                Function0 action = (Function0) third;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CreatePlaylistCardKt.CreatePlaylistCard(index, modifier, textStyle, action, composer, flags);
                break;
            }
            default: {
                List items = (List) first;
                Modifier modifier = (Modifier) second;
                Function3 itemContent = (Function3) third;
                Composer composer = (Composer) arg1;
                int scrollState = ((Integer) arg2).intValue();
                // Only this branch returns the callee's result instead of Unit, and it passes arg2
                // on as an int after the Composer rather than discarding it.
                return MapAutoScrollKt.autoScrollItems(items, modifier, itemContent, index, changed, composer, scrollState);
            }
        }
        // Reached after branches 0 to 7, so each of them yields Unit.
        return Unit.INSTANCE;
    }
}
