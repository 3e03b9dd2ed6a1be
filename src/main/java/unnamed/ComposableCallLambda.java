/*
 * Packages the arguments of one composable call so Compose can replay it with a new Composer. The
 * kind picks the target: 0 calls TodayScreenKt.activityItem, 1 calls LazyDslKt.a, 2 calls
 * LazyDslKt.c and 3 calls ButtonKt.a. Any other value, including the 4 set by the bottom-sheet
 * constructor, calls ActivityDetailsBottomSheetKt.activityDetailsBottomSheet. Each constructor
 * writes its arguments into the shared generic slots and fixes the kind, and invoke casts them
 * back using the same slot mapping. The mapping differs between constructors, so a constructor and
 * its switch case must be edited together, or a cast fails at run time.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.level_core.components.ActivityDetailsBottomSheetKt;
import level.game.level_core.domain.ActivityResponse;

// Recomposition lambda shared by several composables; the meaning of each slot depends on kind.
public final class ComposableCallLambda implements Function2 {
    /**
     * The first three constructors set it to 0, 3 or 4. The lazy-list constructor takes it from
     * the caller, who must pass 1 or 2 to reach a lazy-list case.
     */
    public final int kind;
    /**
     * Holds the changed mask for kinds 1 to 4. For kind 0 it instead holds the item index, which
     * is passed straight to activityItem.
     */
    public final int firstInt;
    public final Object first;
    public final Object third;
    public final Object eighth;
    public final Object fifth;
    public final Object fourth;
    public final Object second;
    public final Object sixth;
    public final Object seventh;
    /**
     * Means enabled for kinds 1 to 3, isFavorite for the bottom sheet and isRecording for kind 0.
     * It is always passed on as the target's matching boolean argument.
     */
    public final boolean flag;
    /**
     * Holds the defaults mask for kinds 1 to 4. For kind 0 it holds the changed mask, because
     * firstInt is taken by the index.
     */
    public final int lastInt;

    /**
     * Button call, kind 3. Colors are stored in eighth rather than in a slot matching their
     * parameter position, and case 3 reads them from there.
     */
    public ComposableCallLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content, int changedBits, int defaultsLow) {
        this.kind = 3;
        this.first = onClick;
        this.second = modifier;
        this.flag = enabled;
        this.third = shape;
        this.eighth = colors;
        this.fourth = elevation;
        this.fifth = border;
        this.sixth = contentPadding;
        this.seventh = content;
        this.firstInt = changedBits;
        this.lastInt = defaultsLow;
    }

    /**
     * Bottom-sheet call. Kind 4 has no case of its own and is handled by default, so a new case
     * numbered 4 would capture these instances.
     */
    public ComposableCallLambda(ActivityResponse response, Function0 onRequestAccessWhenFavorite, Function0 onDetailsWhenFavorite, Function0 onRequestAccessWhenNotFavorite, Function0 onDetailsWhenNotFavorite, Function0 onPlay, Function0 onAddToSeries, Function0 onRemoveFromSeries, boolean isFavorite, int changedBits, int defaultsLow) {
        this.kind = 4;
        this.third = response;
        this.first = onRequestAccessWhenFavorite;
        this.second = onDetailsWhenFavorite;
        this.eighth = onRequestAccessWhenNotFavorite;
        this.fourth = onDetailsWhenNotFavorite;
        this.fifth = onPlay;
        this.sixth = onAddToSeries;
        this.seventh = onRemoveFromSeries;
        this.flag = isFavorite;
        this.firstInt = changedBits;
        this.lastInt = defaultsLow;
    }

    /**
     * Activity-item call, kind 0. The index goes into firstInt and the changed mask into lastInt,
     * the reverse of what the other constructors do.
     */
    public ComposableCallLambda(int index, Function0 onMatch, ActivityResponse response, Function1 onRecordingChanged, String searchQuery, Function1 onSearchChanged, Function0 onSearch, String searchText, Function4 content, boolean isRecording, int changedBits) {
        this.kind = 0;
        this.firstInt = index;
        this.first = onMatch;
        this.third = response;
        this.eighth = onRecordingChanged;
        this.fifth = searchQuery;
        this.fourth = onSearchChanged;
        this.second = onSearch;
        this.sixth = searchText;
        this.seventh = content;
        this.flag = isRecording;
        this.lastInt = changedBits;
    }

    /**
     * Lazy-list call. Arrangement and alignment are typed Object because their real types depend
     * on kind. With kind 1 they must be Arrangement.Vertical and Alignment.Horizontal; with kind 2
     * they must be Arrangement.Horizontal and Alignment.Vertical. Any other pairing makes invoke
     * throw ClassCastException.
     */
    public ComposableCallLambda(Modifier modifier, LazyListState state, PaddingValues contentPadding, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean enabled, OverscrollEffect overscrollEffect, Function1 content, int changedBits, int defaultBits, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = state;
        this.third = contentPadding;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = flingBehavior;
        this.flag = enabled;
        this.seventh = overscrollEffect;
        this.eighth = content;
        this.firstInt = changedBits;
        this.lastInt = defaultBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                {
                    Function0 onMatch = (Function0) first;
                    ActivityResponse response = (ActivityResponse) third;
                    Function1 onRecordingChanged = (Function1) eighth;
                    String searchQuery = (String) fifth;
                    Function1 onSearchChanged = (Function1) fourth;
                    Function0 onSearch = (Function0) second;
                    String searchText = (String) sixth;
                    Function4 content = (Function4) seventh;
                    // The Integer in p1 is only cast, and its getClass call makes a null p1 throw.
                    // The mask actually passed on comes from the stored fields, not from p1.
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // OR-ing with 1 sets bit 0 of the stored mask before updateChangedFlags
                    // adjusts it; for example, a stored 6 reaches the runtime as
                    // updateChangedFlags(7). Kind 0 reads lastInt here because firstInt carries
                    // the index.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(lastInt | 1);
                    TodayScreenKt.activityItem(firstInt, onMatch, response, onRecordingChanged, searchQuery, onSearchChanged, onSearch, searchText, content, flag, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    LazyListState state = (LazyListState) second;
                    PaddingValues contentPadding = (PaddingValues) third;
                    Arrangement.Vertical arrangement = (Arrangement.Vertical) fourth;
                    Alignment.Horizontal alignment = (Alignment.Horizontal) fifth;
                    FlingBehavior flingBehavior = (FlingBehavior) sixth;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) seventh;
                    Function1 content = (Function1) eighth;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // Performs the same bit-0 step as kind 0 but on firstInt. lastInt goes through
                    // unchanged as the final argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    LazyDslKt.a(modifier, state, contentPadding, arrangement, alignment, flingBehavior, flag, overscrollEffect, content, composer, changed, lastInt);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) first;
                    LazyListState state = (LazyListState) second;
                    PaddingValues contentPadding = (PaddingValues) third;
                    Arrangement.Horizontal arrangement = (Arrangement.Horizontal) fourth;
                    Alignment.Vertical alignment = (Alignment.Vertical) fifth;
                    FlingBehavior flingBehavior = (FlingBehavior) sixth;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) seventh;
                    Function1 content = (Function1) eighth;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    // Differs from case 1 only in the target called and in the axis types expected
                    // for arrangement and alignment.
                    LazyDslKt.c(modifier, state, contentPadding, arrangement, alignment, flingBehavior, flag, overscrollEffect, content, composer, changed, lastInt);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function0 onClick = (Function0) first;
                    Modifier modifier = (Modifier) second;
                    Shape shape = (Shape) third;
                    ButtonColors colors = (ButtonColors) eighth;
                    ButtonElevation elevation = (ButtonElevation) fourth;
                    BorderStroke border = (BorderStroke) fifth;
                    PaddingValues contentPadding = (PaddingValues) sixth;
                    Function3 content = (Function3) seventh;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    // flag goes third, right after modifier, because the button constructor stored
                    // enabled there.
                    ButtonKt.a(onClick, modifier, flag, shape, colors, elevation, border, contentPadding, content, composer, changed, lastInt);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The slot order here is scattered, with third holding the response and eighth
                    // the third callback. It mirrors the bottom-sheet constructor exactly, so both
                    // must change together.
                    ActivityResponse response = (ActivityResponse) third;
                    Function0 onRequestAccessWhenFavorite = (Function0) first;
                    Function0 onDetailsWhenFavorite = (Function0) second;
                    Function0 onRequestAccessWhenNotFavorite = (Function0) eighth;
                    Function0 onDetailsWhenNotFavorite = (Function0) fourth;
                    Function0 onPlay = (Function0) fifth;
                    Function0 onAddToSeries = (Function0) sixth;
                    Function0 onRemoveFromSeries = (Function0) seventh;
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    ActivityDetailsBottomSheetKt.activityDetailsBottomSheet(response, onRequestAccessWhenFavorite, onDetailsWhenFavorite, onRequestAccessWhenNotFavorite, onDetailsWhenNotFavorite, onPlay, onAddToSeries, onRemoveFromSeries, flag, composer, changed, lastInt);
                    return Unit.INSTANCE;
                }
        }
    }
}
