package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import level.game.feature_media_player.audio.presentation.AudioViewModel;

/**
 * Builds an initial value chosen by mode. The returned type differs from mode to mode, so each
 * caller must pass the mode whose value it casts the result to.
 */
public final class MantraStateInitializer implements Function0 {
    public final int mode;

    public MantraStateInitializer(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object n;
        // Modes 0, 1, 4, 9 to 11 and 26 to 28 pass Boolean.FALSE to SnapshotStateKt.g. Modes 8 and
        // 17 pass 0 to SnapshotIntStateKt.a, and 12, 13 and 22 pass 0L to SnapshotLongStateKt.a.
        // Modes 14 to 16, 18 to 21, 23 to 25 and every unlisted mode pass an empty string. Modes
        // 2, 3, 5, 6 and 7 return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            case 1:
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            case 2:
                n = Unit.INSTANCE;
                break;
            case 3:
                n = Unit.INSTANCE;
                break;
            case 4:
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            case 5:
                n = Unit.INSTANCE;
                break;
            case 6:
                n = Unit.INSTANCE;
                break;
            case 7: {
                // Reading this static field makes the JVM initialize AudioViewModel, if it has not
                // been already, before the value is built. Every mode from 7 up does the same.
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = Unit.INSTANCE;
                break;
            }
            case 8: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotIntStateKt.mutableIntStateOf(0);
                break;
            }
            case 9: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            }
            case 10: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            }
            case 11: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            }
            case 12: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotLongStateKt.mutableLongStateOf(0L);
                break;
            }
            case 13: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotLongStateKt.mutableLongStateOf(0L);
                break;
            }
            case 14: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 15: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 16: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 17: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotIntStateKt.mutableIntStateOf(0);
                break;
            }
            case 18: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 19: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 20: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 21: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 22: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotLongStateKt.mutableLongStateOf(0L);
                break;
            }
            case 23: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 24: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 25: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
            case 26: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            }
            case 27: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            }
            case 28: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                break;
            }
            // Any mode above 28 or below 0 lands here.
            default: {
                KProperty[] properties = AudioViewModel.delegateProperties;
                n = SnapshotStateKt.mutableStateOf$default("", null, 2, null);
                break;
            }
        }
        return n;
    }
}
