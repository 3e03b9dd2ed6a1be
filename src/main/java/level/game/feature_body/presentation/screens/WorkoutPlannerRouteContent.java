/*
 * Replays one of four workout planner composables from stored arguments when invoked with a
 * Composer. A type tag picks the callee: 0 for WorkoutPlannerCaloriesScreen, 1 for
 * ProfileEditableField, 2 for ProfileClickableField, and anything else for
 * WorkoutPlannerProfileUpdateDoneScreen. The generic first, second and callback slots are cast
 * back in invoke according to the tag. A wrong tag therefore only shows up as a ClassCastException
 * when the content is drawn, not when it is built.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class WorkoutPlannerRouteContent implements Function2 {
    public final int type;
    public final Object first;
    public final Object second;
    /**
     * Typed as the Function base so it can hold either a Function0 or a Function1. invoke casts it
     * to the arity the tag expects.
     */
    public final Function callback;
    public final Typography typography;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * Sets tag 0. second holds the Double passed to the calories screen.
     */
    public WorkoutPlannerRouteContent(ActivityResponse activityResponse, Typography typography, Double d, Function0 function0, Modifier modifier, int changedFlags) {
        this.type = 0;
        this.first = activityResponse;
        this.typography = typography;
        this.second = d;
        this.callback = function0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The tag must be 1 with a Function1 callback or 2 with a Function0. invoke casts first to
     * ActivityResponse for tag 0 and to EventHelper for any value above 2, which non-null strings
     * cannot satisfy.
     */
    public WorkoutPlannerRouteContent(String str, String str2, Function callback, Typography typography, Modifier modifier, int changedFlags, int type) {
        this.type = type;
        this.first = str;
        this.second = str2;
        this.callback = callback;
        this.typography = typography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets tag 3, which is reached through the default branch. Here first holds the EventHelper
     * and second holds the String.
     */
    public WorkoutPlannerRouteContent(Function0 function0, EventHelper eventHelper, String str, Typography typography, Modifier modifier, int changedFlags) {
        this.type = 3;
        this.callback = function0;
        this.first = eventHelper;
        this.second = str;
        this.typography = typography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.type) {
            case 0:
                // Each branch sets the low bit of the stored flags before updateChangedFlags, so
                // every replay is treated as a forced call.
                WorkoutPlannerCaloriesScreenKt.WorkoutPlannerCaloriesScreen((ActivityResponse) this.first, this.typography, (Double) this.second, (Function0) this.callback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                WorkoutPlannerProfileScreenKt.ProfileEditableField((String) this.first, (String) this.second, (Function1) this.callback, this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                WorkoutPlannerProfileScreenKt.ProfileClickableField((String) this.first, (String) this.second, (Function0) this.callback, this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                WorkoutPlannerProfileUpdateDoneScreenKt.WorkoutPlannerProfileUpdateDoneScreen((Function0) this.callback, (EventHelper) this.first, (String) this.second, this.typography, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
