/*
 * Writes a fixed value into a single MutableState when invoked, and caseIndex chooses the value.
 * Most indexes write false or true. Index 5 writes null, index 17 writes
 * DfadScreenState.COMPLETION, index 11 writes false only if the state is currently true, and index
 * 20 reads the state instead of writing it. The state has no declared type, so each index must be
 * paired with a state whose type fits the value that index uses.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.MutableState;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.feature_onboarding.presentation.DfadScreenState;

public final class StateResetAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    /**
     * One state per instance. The type of value it must hold depends on the caseIndex it is paired
     * with.
     */
    public final MutableState state;

    public StateResetAction(MutableState mutableState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Indexes 7, 8, 12, 14, 18, 21, 24 and 26 set true. Index 11 is conditional, and indexes
        // 5, 17 and 20 are special. Every other index, including any value outside 0 to 28, sets
        // false.
        switch (this.caseIndex) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                float f = LevelPlayerScreenKt.ScreenPadding;
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                float f2 = LevelPlayerScreenKt.ScreenPadding;
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                float f3 = LevelPlayerScreenKt.ScreenPadding;
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                float f4 = LevelPlayerScreenKt.ScreenPadding;
                // Clears the state to null, so a state used with index 5 must accept a nullable
                // value.
                this.state.setValue(null);
                return unit;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                // The value is cast to Boolean and unboxed, so a null or non-Boolean state throws
                // here. When the value is already false, nothing is written.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    this.state.setValue(Boolean.FALSE);
                }
                return unit;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                // This is the only index that writes an enum value, so its state must hold a
                // DfadScreenState.
                this.state.setValue(DfadScreenState.COMPLETION);
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Splits the stored string on ':'
                // Case 20 is the only case that returns something other than Unit. Callers relying
                // on Unit must not use this index.
                return StringsKt.split((String) this.state.getValue(), new String[]{":"}, false, 0);
            case 21:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return unit;
            default:
                // Reached for index 29 and above and for any negative index, and writes false like
                // most of the plain cases.
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
