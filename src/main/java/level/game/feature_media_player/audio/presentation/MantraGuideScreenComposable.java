/*
 * Keeps every input of one MantraGuideScreenKt.BeadScroller call as final fields and repeats that
 * call unchanged each time it is invoked with a Composer and an Int. No value is checked or
 * derived. The constructor stores its arguments, and invoke() reads each field once and passes it
 * on. The Composer and two results of RecomposeScopeImplKt.updateChangedFlags follow the 26
 * values.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.extensions.BackgroundAudioPlayer;

/**
 * Function2 that calls BeadScroller (the mantra player's bead wheel) with the 26 captured values and the Composer it receives.
 * Arguments are passed by position, and several share a type (five Function0, six booleans, four
 * ints, four Strings). Swapping two of the same type still compiles, so the field order must
 * follow the parameter order of BeadScroller.
 */
public final class MantraGuideScreenComposable implements Function2 {
    /**
     * Counting from 1, the four Strings sit at call positions 1, 2, 14 and 17, so firstText and
     * secondText are the only adjacent pair among them.
     */
    public final String firstText;
    public final String secondText;
    public final boolean firstFlag;
    public final int firstNumber;
    /**
     * There are six Function0 actions, at positions 5, 11, 15, 21, 22 and 25. fourthAction and
     * fifthAction are next to each other both in this field list and in the call.
     */
    public final Function0 firstAction;
    public final int secondNumber;
    public final AudioPlayerStates audioPlayerStates;
    /**
     * firstCallback and secondCallback are the only two Function1 values, at positions 8 and 16.
     */
    public final Function1 firstCallback;
    public final float floatValue;
    public final boolean secondFlag;
    public final Function0 secondAction;
    public final EventHelper eventHelper;
    public final BackgroundAudioPlayer backgroundAudioPlayer;
    public final String thirdText;
    public final Function0 thirdAction;
    public final Function1 secondCallback;
    public final String fourthText;
    /**
     * thirdNumber and fourthNumber are adjacent ints at positions 18 and 19. firstNumber and
     * secondNumber are at 4 and 6, with firstAction between them.
     */
    public final int thirdNumber;
    public final int fourthNumber;
    public final boolean thirdFlag;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    /**
     * fourthFlag and fifthFlag are adjacent booleans at positions 23 and 24. The other four flags
     * are at 3, 10, 20 and 26.
     */
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final Function0 sixthAction;
    public final boolean sixthFlag;
    /**
     * changed1 is the only flag value kept. invoke() passes it through updateChangedFlags as the
     * second of the two flag ints that follow the Composer.
     */
    public final int changed1;

    public MantraGuideScreenComposable(String firstText, String secondText, boolean firstFlag, int firstNumber, Function0 firstAction, int secondNumber, AudioPlayerStates audioPlayerStates, Function1 firstCallback, float floatValue, boolean secondFlag, Function0 secondAction, EventHelper eventHelper, BackgroundAudioPlayer backgroundAudioPlayer, String thirdText, Function0 thirdAction, Function1 secondCallback, String fourthText, int thirdNumber, int fourthNumber, boolean thirdFlag, Function0 fourthAction, Function0 fifthAction, boolean fourthFlag, boolean fifthFlag, Function0 sixthAction, boolean sixthFlag, int changed, int changed1) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstFlag = firstFlag;
        this.firstNumber = firstNumber;
        this.firstAction = firstAction;
        this.secondNumber = secondNumber;
        this.audioPlayerStates = audioPlayerStates;
        this.firstCallback = firstCallback;
        this.floatValue = floatValue;
        this.secondFlag = secondFlag;
        this.secondAction = secondAction;
        this.eventHelper = eventHelper;
        this.backgroundAudioPlayer = backgroundAudioPlayer;
        this.thirdText = thirdText;
        this.thirdAction = thirdAction;
        this.secondCallback = secondCallback;
        this.fourthText = fourthText;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.thirdFlag = thirdFlag;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthAction = sixthAction;
        this.sixthFlag = sixthFlag;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MantraGuideScreenKt.BeadScroller(this.firstText, this.secondText, this.firstFlag, this.firstNumber, this.firstAction, this.secondNumber, this.audioPlayerStates, this.firstCallback, this.floatValue, this.secondFlag, this.secondAction, this.eventHelper, this.backgroundAudioPlayer, this.thirdText, this.thirdAction, this.secondCallback, this.fourthText, this.thirdNumber, this.fourthNumber, this.thirdFlag, this.fourthAction, this.fifthAction, this.fourthFlag, this.fifthFlag, this.sixthAction, this.sixthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), 0);
        return Unit.INSTANCE;
    }
}
