/*
 * Acts as a shared no-argument lambda whose result depends on caseIndex: most cases return
 * Unit.INSTANCE, some create a new Compose state holder, two return callbacks from
 * ReminderAlarmService, and one returns null. Each call of a state-creating case builds a fresh
 * holder, so a caller that needs one stable instance must keep the first result itself. caseIndex
 * is the only field, so invoke changes nothing on this object.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import level.game.feature_reminder.data.ReminderAlarmService;
import level.game.feature_sleep.presentation.SleepViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.components.ActivityCardsKt;

public final class DefaultStateProvider implements Function0 {
    public final int caseIndex;

    public DefaultStateProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Cases 12, 15 and 23 give an int state starting at 0; 14, 19, 22, 25 and 26 give a
        // Boolean state starting false; 24 gives a String state.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 13:
                return Unit.INSTANCE;
            case 14:
                // The mask 2 in the $default call marks the second parameter as defaulted, so the
                // state uses mutableStateOf's default policy.
                return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 15:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 16:
                return Unit.INSTANCE;
            case 17:
                // Calls the static getter on each invoke and returns its result unchanged; case 18
                // does the same with getStopCallback.
                return ReminderAlarmService.getSnoozeCallback();
            case 18:
                return ReminderAlarmService.getStopCallback();
            case 19:
                return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 23:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 24: {
                KProperty[] properties = SleepViewModel.delegatedProperties;
                return SnapshotStateKt.mutableStateOf$default("", null, 2, null);
            }
            case 25:
                return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 26: {
                KProperty[] properties = TodayViewModel.delegatedProperties;
                return SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            }
            case 27: {
                StaticProvidableCompositionLocal local = ActivityCardsKt.LocalActivityCard;
                // Case 27 is the only branch that returns null, so its callers must accept a null
                // result.
                return null;
            }
            case 28: {
                StaticProvidableCompositionLocal local = ActivityCardsKt.LocalActivityCard;
                return Unit.INSTANCE;
            }
            // Any value above 28 or below 0 behaves like case 28 and returns Unit.
            default: {
                StaticProvidableCompositionLocal local = ActivityCardsKt.LocalActivityCard;
                return Unit.INSTANCE;
            }
        }
    }
}
