/*
 * Captures every argument of one WorkoutPlannerProfileScreen call so Compose can rerun it. The
 * constructor stores the values, and invoke takes the Composer, converts the two changed-flag
 * words and calls WorkoutPlannerProfileScreen with the stored values in the same order. No field
 * is reassigned after construction, so each rerun replays the same user details, callbacks, goal
 * list, typography and modifier.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.data.UserDetails;
import level.game.feature_body.data.WeightType;
import level.game.level_core.data.EventHelper;

public final class WorkoutPlannerProfileContent implements Function2 {
    /**
     * userDetails and savedUserDetails go to the first and second parameters of
     * WorkoutPlannerProfileScreen in that order; swapping the fields would swap what the screen
     * receives in those slots.
     */
    public final UserDetails userDetails;
    public final UserDetails savedUserDetails;
    public final Function1 onUserDetailsChange;
    public final WeightType weightType;
    public final Function0 onBackClick;
    public final Function1 onWeightTypeChange;
    public final Function0 onHeightClick;
    public final Function0 onWeightClick;
    public final Function0 onSaveClick;
    public final String title;
    public final String subtitle;
    public final boolean isLoading;
    /**
     * It is boxed, so a null reaches the screen unchanged, and nothing in this class checks it.
     */
    public final Integer selectedGoal;
    public final List goals;
    public final EventHelper eventHelper;
    public final String source;
    public final Typography typography;
    public final Modifier modifier;
    /**
     * Both flag words passed to the constructor are kept and used by invoke.
     */
    private final int changed;
    /**
     * It goes to updateChangedFlags as stored, without the bit 0 that is forced onto changed.
     */
    public final int changed1;

    /**
     * Each parameter is stored one to one, in the same order that invoke uses when it calls
     * WorkoutPlannerProfileScreen.
     */
    public WorkoutPlannerProfileContent(UserDetails userDetails, UserDetails userDetails2, Function1 onUserDetailsChange, WeightType weightType, Function0 onBackClick, Function1 onWeightTypeChange, Function0 onHeightClick, Function0 onWeightClick, Function0 onSaveClick, String title, String subtitle, boolean isLoading, Integer selectedGoal, List goals, EventHelper eventHelper, String source, Typography typography, Modifier modifier, int changed, int changed1) {
        this.userDetails = userDetails;
        this.savedUserDetails = userDetails2;
        this.onUserDetailsChange = onUserDetailsChange;
        this.weightType = weightType;
        this.onBackClick = onBackClick;
        this.onWeightTypeChange = onWeightTypeChange;
        this.onHeightClick = onHeightClick;
        this.onWeightClick = onWeightClick;
        this.onSaveClick = onSaveClick;
        this.title = title;
        this.subtitle = subtitle;
        this.isLoading = isLoading;
        this.selectedGoal = selectedGoal;
        this.goals = goals;
        this.eventHelper = eventHelper;
        this.source = source;
        this.typography = typography;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Composer arrives as the first argument. The second is only cast to Integer and
        // dereferenced, so a null or non-Integer throws before the screen is called, and its value
        // is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed, with bit 0 set, goes through updateChangedFlags like changed1, so both flag
        // words are converted the same way on every rerun.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The OR with 1 on the line above turns a changed of 6 into 7 and leaves 7 as 7. changed1
        // goes in as stored, so a changed1 of 6 stays 6.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Both converted words are passed, followed by a trailing 0 in the last int slot, as
        // BreathworkListContent also does.
        WorkoutPlannerProfileScreenKtKt.WorkoutPlannerProfileScreen(this.userDetails, this.savedUserDetails, this.onUserDetailsChange, this.weightType, this.onBackClick, this.onWeightTypeChange, this.onHeightClick, this.onWeightClick, this.onSaveClick, this.title, this.subtitle, this.isLoading, this.selectedGoal, this.goals, this.eventHelper, this.source, this.typography, this.modifier, composer, changedFlags, changedFlags1, 0);
        // Returns Unit to satisfy the Object return type of Function2.
        return Unit.INSTANCE;
    }
}
