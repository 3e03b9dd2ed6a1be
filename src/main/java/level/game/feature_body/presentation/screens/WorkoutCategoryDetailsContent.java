/*
 * Captures every argument of WorkoutCategoryDetailsScreen so the screen can be composed again from
 * a Composer alone. The instance is immutable. invoke forwards the nineteen stored values in their
 * constructor order, followed by the Composer and two flag words, changed and changed1. Both words
 * must stay paired with this exact parameter order.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class WorkoutCategoryDetailsContent implements Function2 {
    public final Modifier modifier;
    public final Function1 onFirstAction;
    public final float firstSize;
    public final float secondSize;
    public final ActivityResponse activity;
    public final Typography typography;
    public final String title;
    public final long timeValue;
    public final boolean firstFlag;
    public final DownloadProgress downloadProgress;
    public final Function1 onSecondAction;
    public final Function1 onThirdAction;
    public final boolean secondFlag;
    public final EventHelper eventHelper;
    public final Function1 onFourthAction;
    public final Function1 onFifthAction;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    /**
     * First flags word; invoke sets its low bit before passing it on.
     */
    public final int changed;
    /**
     * Second flags word; it goes through updateChangedFlags without the extra bit.
     */
    public final int changed1;

    /**
     * Parameter order matches the callee's. Swapping two same-typed arguments, such as the two
     * floats, any of the five Function1 callbacks or any of the five booleans, still compiles but
     * routes values to the wrong place.
     */
    public WorkoutCategoryDetailsContent(Modifier modifier, Function1 onFirstAction, float firstSize, float secondSize, ActivityResponse activityResponse, Typography typography, String title, long timeValue, boolean firstFlag, DownloadProgress downloadProgress, Function1 onSecondAction, Function1 onThirdAction, boolean secondFlag, EventHelper eventHelper, Function1 onFourthAction, Function1 onFifthAction, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, int changed, int changed1) {
        this.modifier = modifier;
        this.onFirstAction = onFirstAction;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.activity = activityResponse;
        this.typography = typography;
        this.title = title;
        this.timeValue = timeValue;
        this.firstFlag = firstFlag;
        this.downloadProgress = downloadProgress;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.secondFlag = secondFlag;
        this.eventHelper = eventHelper;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The | 1 sets the lowest bit of changed, which Compose reads as a forced call, so the
        // screen is not skipped on replay. changed1 keeps its bits as stored.
        WorkoutCategoryDetailsScreenKt.WorkoutCategoryDetailsScreen(this.modifier, this.onFirstAction, this.firstSize, this.secondSize, this.activity, this.typography, this.title, this.timeValue, this.firstFlag, this.downloadProgress, this.onSecondAction, this.onThirdAction, this.secondFlag, this.eventHelper, this.onFourthAction, this.onFifthAction, this.thirdFlag, this.fourthFlag, this.fifthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
