/*
 * Packages the arguments of one of six composable calls so the call can be replayed later as a
 * two-argument function of a Composer and an int. Each constructor writes its arguments into the
 * shared slots arg0 to arg9 and records a kind from 0 to 5. invoke switches on that kind, casts
 * the slots back to the types its constructor stored, and calls the matching screen or NavHostKt.b
 * with the Composer and recomputed change flags. Slot positions do not always follow parameter
 * order, so each constructor and its case must be changed together.
 */
package androidx.navigation.compose;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_body.presentation.screens.BottomInfoData;
import level.game.feature_body.presentation.screens.WorkoutJourneyData;
import level.game.feature_body.presentation.screens.WorkoutPlannerCaloriesScreenKt;
import level.game.feature_body.presentation.screens.WorkoutPlannerFinalScreenKt;
import level.game.feature_create_playlist.presentation.CreatePlaylistScreenKt;
import level.game.feature_create_playlist.presentation.CreatePlaylistState;
import level.game.feature_mind.presentation.screens.TechniqueFilterScreenKt;
import level.game.feature_mind.presentation.states.FilterState;
import level.game.feature_post_activity.data.PostActivityResponse;
import level.game.feature_post_activity.presentation.PostActivityScreenKt;
import level.game.level_core.data.EventHelper;

public final class h_2 implements Function2 {
    /**
     * Selects the branch in invoke; each constructor sets a fixed value from 0 to 5, and the field
     * is final, so it never changes afterwards.
     */
    public final int kind;
    /**
     * The ten slots are untyped and their meaning depends on kind: arg2 holds a Modifier in kinds
     * 0 to 2 but a state or response object in kinds 3 to 5.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;
    /**
     * Change flags from the caller for most kinds; for kind 2 this slot holds the screen's own int
     * argument instead.
     */
    public final int changedFlags;

    /**
     * Kind 0 holds the arguments for NavHostKt.b, stored in order from arg0 to arg9.
     */
    public h_2(NavHostController navHostController, Object obj, Modifier modifier, Alignment alignment, Map map, Function1 function1, Function1 secondFunction1, Function1 thirdFunction1, Function1 fourthFunction1, Function1 fifthFunction1, int i) {
        this.kind = 0;
        this.arg0 = navHostController;
        this.arg1 = obj;
        this.arg2 = modifier;
        this.arg3 = alignment;
        this.arg4 = map;
        this.arg5 = function1;
        this.arg6 = secondFunction1;
        this.arg7 = thirdFunction1;
        this.arg8 = fourthFunction1;
        this.arg9 = fifthFunction1;
        this.changedFlags = i;
    }

    /**
     * Kind 1 holds the arguments for WorkoutPlannerCaloriesScreen; the Modifier goes to arg2, so
     * the slots are out of parameter order, and invoke reads them back in parameter order.
     */
    public h_2(List list, Function0 function0, Function0 secondFunction0, Function0 thirdFunction0, Function1 function1, EventHelper eventHelper, String str, Typography typography, Modifier modifier, Double d, int i) {
        this.kind = 1;
        this.arg0 = list;
        this.arg1 = function0;
        this.arg3 = secondFunction0;
        this.arg4 = thirdFunction0;
        this.arg5 = function1;
        this.arg6 = eventHelper;
        this.arg7 = str;
        this.arg8 = typography;
        this.arg2 = modifier;
        this.arg9 = d;
        this.changedFlags = i;
    }

    /**
     * Kind 2 holds the arguments for WorkoutPlannerFinalScreen; the int i lands in changedFlags
     * and the Modifier in arg2, and invoke passes both back in their parameter positions.
     */
    public h_2(String str, String secondStr, WorkoutJourneyData workoutJourneyData, String thirdStr, int i, String fourthStr, BottomInfoData bottomInfoData, Function0 function0, Function0 secondFunction0, Typography typography, Modifier modifier, int changed) {
        this.kind = 2;
        this.arg0 = str;
        this.arg1 = secondStr;
        this.arg3 = workoutJourneyData;
        this.arg4 = thirdStr;
        this.changedFlags = i;
        this.arg5 = fourthStr;
        this.arg6 = bottomInfoData;
        this.arg7 = function0;
        this.arg8 = secondFunction0;
        this.arg9 = typography;
        this.arg2 = modifier;
    }

    /**
     * Kind 3 holds the arguments for CreatePlaylistScreen; invoke reads arg0, arg1, arg2, arg5,
     * arg3, arg4, then arg6 to arg9, matching the order the parameters arrive here.
     */
    public h_2(String str, String secondStr, CreatePlaylistState createPlaylistState, Function1 function1, String thirdStr, Function0 function0, Function0 secondFunction0, String fourthStr, Function0 thirdFunction0, EventHelper eventHelper, int i) {
        this.kind = 3;
        this.arg0 = str;
        this.arg1 = secondStr;
        this.arg2 = createPlaylistState;
        this.arg5 = function1;
        this.arg3 = thirdStr;
        this.arg4 = function0;
        this.arg6 = secondFunction0;
        this.arg7 = fourthStr;
        this.arg8 = thirdFunction0;
        this.arg9 = eventHelper;
        this.changedFlags = i;
    }

    /**
     * Kind 4 holds the arguments for TechniqueFilterScreen; the Function1 sits in arg5 and the
     * first Function0 in arg4, and invoke swaps them back into parameter order.
     */
    public h_2(EventHelper eventHelper, String str, FilterState filterState, Function2 function2, Function1 function1, Function0 function0, Function2 secondFunction2, Function2 thirdFunction2, Function0 secondFunction0, Function0 thirdFunction0, int i) {
        this.kind = 4;
        this.arg0 = eventHelper;
        this.arg1 = str;
        this.arg2 = filterState;
        this.arg3 = function2;
        this.arg5 = function1;
        this.arg4 = function0;
        this.arg6 = secondFunction2;
        this.arg7 = thirdFunction2;
        this.arg8 = secondFunction0;
        this.arg9 = thirdFunction0;
        this.changedFlags = i;
    }

    /**
     * Kind 5 holds the arguments for PostActivityScreen; invoke reads arg0, arg4, arg1, arg2,
     * arg3, arg8, arg5, arg6, arg9, arg7, which restores the parameter order.
     */
    public h_2(EventHelper eventHelper, Map map, Function0 function0, PostActivityResponse postActivityResponse, Function2 function2, Function3 function3, Function1 function1, Function1 secondFunction1, Function3 secondFunction3, Function1 thirdFunction1, int i) {
        this.kind = 5;
        this.arg0 = eventHelper;
        this.arg4 = map;
        this.arg1 = function0;
        this.arg2 = postActivityResponse;
        this.arg3 = function2;
        this.arg8 = function3;
        this.arg5 = function1;
        this.arg6 = secondFunction1;
        this.arg9 = secondFunction3;
        this.arg7 = thirdFunction1;
        this.changedFlags = i;
    }

    /**
     * obj is cast to Composer in every branch, and each branch returns Unit.INSTANCE after its
     * single call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // ORs in the lowest bit before updateChangedFlags adjusts the flags; a stored
                // value of 6 goes in as 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = (Modifier) this.arg2;
                Alignment alignment = (Alignment) this.arg3;
                NavHostKt.b((NavHostController) this.arg0, this.arg1, modifier, alignment, (Map) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (Function1) this.arg7, (Function1) this.arg8, (Function1) this.arg9, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                WorkoutPlannerCaloriesScreenKt.WorkoutPlannerCaloriesScreen((List) this.arg0, (Function0) this.arg1, (Function0) this.arg3, (Function0) this.arg4, (Function1) this.arg5, (EventHelper) this.arg6, (String) this.arg7, (Typography) this.arg8, (Modifier) this.arg2, (Double) this.arg9, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags here come from updateChangedFlags(1) alone, because changedFlags
                // carries the screen's int argument in this kind.
                WorkoutPlannerFinalScreenKt.WorkoutPlannerFinalScreen((String) this.arg0, (String) this.arg1, (WorkoutJourneyData) this.arg3, (String) this.arg4, this.changedFlags, (String) this.arg5, (BottomInfoData) this.arg6, (Function0) this.arg7, (Function0) this.arg8, (Typography) this.arg9, (Modifier) this.arg2, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                CreatePlaylistScreenKt.CreatePlaylistScreen((String) this.arg0, (String) this.arg1, (CreatePlaylistState) this.arg2, (Function1) this.arg5, (String) this.arg3, (Function0) this.arg4, (Function0) this.arg6, (String) this.arg7, (Function0) this.arg8, (EventHelper) this.arg9, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                TechniqueFilterScreenKt.TechniqueFilterScreen((EventHelper) this.arg0, (String) this.arg1, (FilterState) this.arg2, (Function2) this.arg3, (Function1) this.arg5, (Function0) this.arg4, (Function2) this.arg6, (Function2) this.arg7, (Function0) this.arg8, (Function0) this.arg9, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // The default branch serves kind 5; the constructors produce only values 0 to 5, so no
            // other kind reaches it.
            default:
                Composer composer6 = (Composer) obj;
                PostActivityScreenKt.PostActivityScreen((EventHelper) this.arg0, (Map) this.arg4, (Function0) this.arg1, (PostActivityResponse) this.arg2, (Function2) this.arg3, (Function3) this.arg8, (Function1) this.arg5, (Function1) this.arg6, (Function3) this.arg9, (Function1) this.arg7, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
