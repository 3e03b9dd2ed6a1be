/*
 * Defers one call of WorkoutPlannerMainScreenKtKt.WorkoutPlannerMainScreen by capturing its 28
 * arguments at construction and replaying them with a composer. The fields follow the call's
 * argument order exactly, so adding or moving a screen parameter means changing the constructor,
 * the fields and the call together. Many neighbours share a type, such as the run of Function0
 * callbacks, so a misordered edit can still compile and quietly swap handlers.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class WorkoutPlannerMainContentLambda implements Function2 {
    /**
     * This field is typed Object but is only set from the List constructor parameter, so the cast
     * back to List in invoke holds.
     */
    public final Object $baseItems;
    public final int $selectedIndex;
    public final Function1 $onSelect;
    public final Map $itemMap;
    /**
     * This field is a boxed Double and workoutUserWeightKg is a boxed Integer, so both can carry
     * null through to the screen unchanged.
     */
    public final Double $shoulderRightPx;
    public final Function0 $onDismiss;
    public final Function0 $onClose;
    public final Function1 $onOptionSelect;
    public final Function0 $onBack;
    public final Function0 $onCancel;
    public final Function0 $onChange;
    public final Function0 $onClick;
    public final Function0 $onConfirm;
    public final Function0 $onEdit;
    public final Function0 $onOpen;
    public final Function0 $onRemove;
    public final boolean $withinSessionLimit;
    public final boolean $withinSessionSize;
    public final boolean $withinTrackingLimit;
    public final Function0 $onRetry;
    public final Function0 $onSave;
    public final int $workoutWeeks;
    public final int $workoutDurations;
    public final EventHelper $eventHelper;
    public final String $title;
    public final Typography $typography;
    public final Modifier $modifier;
    public final Integer $workoutUserWeightKg;
    /**
     * This changed-flags word becomes the second flags argument, while the first flags argument is
     * not stored but built from the constant 1.
     */
    public final int $changedFlags;

    /**
     * Each of the 28 screen arguments is stored in the field of the same position, followed by
     * changedFlags.
     */
    public WorkoutPlannerMainContentLambda(List list, int selectedIndex, Function1 onSelect, Map itemMap, Double shoulderRightPx,
            Function0 onDismiss, Function0 onClose, Function1 onOptionSelect, Function0 onBack, Function0 onCancel,
            Function0 onChange, Function0 onClick, Function0 onConfirm, Function0 onEdit, Function0 onOpen,
            Function0 onRemove, boolean withinSessionLimit, boolean withinSessionSize, boolean withinTrackingLimit,
            Function0 onRetry, Function0 onSave, int workoutWeeks, int workoutDurations, EventHelper eventHelper,
            String title, Typography typography, Modifier modifier, Integer workoutUserWeightKg, int ignoredFlags,
            int changedFlags) {
        this.$baseItems = list;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
        this.$itemMap = itemMap;
        this.$shoulderRightPx = shoulderRightPx;
        this.$onDismiss = onDismiss;
        this.$onClose = onClose;
        this.$onOptionSelect = onOptionSelect;
        this.$onBack = onBack;
        this.$onCancel = onCancel;
        this.$onChange = onChange;
        this.$onClick = onClick;
        this.$onConfirm = onConfirm;
        this.$onEdit = onEdit;
        this.$onOpen = onOpen;
        this.$onRemove = onRemove;
        this.$withinSessionLimit = withinSessionLimit;
        this.$withinSessionSize = withinSessionSize;
        this.$withinTrackingLimit = withinTrackingLimit;
        this.$onRetry = onRetry;
        this.$onSave = onSave;
        this.$workoutWeeks = workoutWeeks;
        this.$workoutDurations = workoutDurations;
        this.$eventHelper = eventHelper;
        this.$title = title;
        this.$typography = typography;
        this.$modifier = modifier;
        this.$workoutUserWeightKg = workoutUserWeightKg;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming integer is only cast to Integer, so a null or non-Integer second argument
        // throws before the screen is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flags word is always updateChangedFlags(1), and the stored flags go through
        // updateChangedFlags without modification, so a stored 4 is passed as
        // updateChangedFlags(4). The two trailing zeros are fixed values.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags);
        WorkoutPlannerMainScreenKtKt.WorkoutPlannerMainScreen((List) this.$baseItems, this.$selectedIndex, this.$onSelect, this.$itemMap, this.$shoulderRightPx, this.$onDismiss, this.$onClose, this.$onOptionSelect, this.$onBack, this.$onCancel, this.$onChange, this.$onClick, this.$onConfirm, this.$onEdit, this.$onOpen, this.$onRemove, this.$withinSessionLimit, this.$withinSessionSize, this.$withinTrackingLimit, this.$onRetry, this.$onSave, this.$workoutWeeks, this.$workoutDurations, this.$eventHelper, this.$title, this.$typography, this.$modifier, this.$workoutUserWeightKg, composer, flags, flags1, 0, 0);
        return Unit.INSTANCE;
    }
}
