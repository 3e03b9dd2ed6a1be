package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import level.game.feature_media_player.audio.data.Track;

/**
 * Supplies initial values. Kinds 0 to 21 return a new snapshot state on every call, and kinds 22
 * and above return Unit without building anything.
 */
public final class StateInitializer implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    /**
     * The returned type differs by kind (String, Boolean, Int, Long, Float, Track, list), so
     * renumbering cases changes what each caller receives.
     */
    public StateInitializer(int kind) {
        this.kind = kind;
    }

    // The unused static reads make sure the owning class is initialized first.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g("");
            }
            case 1: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 2: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 3: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 4: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 5: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 6: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g("");
            }
            case 7: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 8: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g("");
            }
            case 9: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
            case 10: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 11: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
            case 12: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 13: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 14: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 15: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                // Starts at 1.0, unlike the other float state, which starts at 0.0.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
            }
            case 16: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            }
            case 17: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                // Starts at the text "00:00", not at the empty string the other text states use.
                return SnapshotStateKt.g("00:00");
            }
            case 18: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g("");
            }
            case 19: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                return SnapshotStateKt.g(Boolean.FALSE);
            }
            case 20: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                // The mask 16383 is 0x3FFF, with the low 14 bits set, one per argument. Under
                // Kotlin's default-argument rule every Track field therefore takes its declared
                // default, and the nulls and zeros passed here are ignored.
                return SnapshotStateKt.g(new Track(null, null, null, null, null, null, 0L, null, 0, null, 0, 0, 0, 0, 16383, null));
            }
            case 21: {
                KProperty[] properties = AudioViewModel.$$delegatedProperties;
                // Holds Kotlin's shared immutable empty list, so the contents change only when a
                // new list is assigned to the state.
                return SnapshotStateKt.g(EmptyList.INSTANCE);
            }
            // Kind 22 returns Unit without reading any static field.
            case 22:
                return Unit.INSTANCE;
            case 23: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
            case 24: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
            case 25: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
            case 26: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
            case 27: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
            case 28: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
            // Any kind above 28 lands here and behaves like kinds 23 to 28.
            default: {
                float dimension = LevelPlayerScreenKt.screenDimension;
                return Unit.INSTANCE;
            }
        }
    }
}
