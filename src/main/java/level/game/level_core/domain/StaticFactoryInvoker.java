/*
 * Exposes thirty zero-argument static accessors through one Function0, with caseIndex picking the
 * accessor at invoke time. Indexes 0–18 call serializer-named accessors on model classes in this
 * package. Indexes 19–28 and the default call default or no-op callback accessors from the
 * extensions classes. The accessor's result is returned as Object, so each caller must know which
 * type its index yields.
 */
package level.game.level_core.domain;

import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.AudioPlayer;
import level.game.level_core.extensions.AudioWaveformPlayerKt;
import level.game.level_core.extensions.BackgroundAudioPlayer;
import level.game.level_core.extensions.ComposeExtensionsKt;
import level.game.level_core.extensions.TextToSpeechManager;

public final class StaticFactoryInvoker implements Function0 {
    /**
     * Selects the accessor on every invoke. Values other than 0–28 all fall to the default.
     */
    public final int caseIndex;

    public StaticFactoryInvoker(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // No argument reaches any accessor. Each case returns directly, so nothing falls through
        // to the next case even though the switch has no break statements.
        switch (this.caseIndex) {
            case 0:
                
                    return Goal.subGoalsSerializer();
                
            case 1:
                
                    return GoalResponse.dataSerializer();
                
            case 2:
                
                    return InsightData.weeklyDoneSerializer();
                
            case 3:
                
                    return JourneyResponse.daysSerializer();
                
            case 4:
                
                    return Lyrics.linesSerializer();
                
            case 5:
                
                    return MyJourneyResponse.journeyDataListSerializer();
                
            case 6:
                
                    // These six indexes do not follow the accessor suffixes: 6→0, 7→1, 8→5, 9→4,
                    // 10→2, 11→3. An index cannot be worked out from a suffix.
                    return NewDescription.stringListSerializer0();
                
            case 7:
                
                    return NewDescription.stringListSerializer1();
                
            case 8:
                
                    return NewDescription.stringListSerializer5();
                
            case 9:
                
                    return NewDescription.stringListSerializer4();
                
            case 10:
                
                    return NewDescription.stringListSerializer2();
                
            case 11:
                
                    return NewDescription.stringListSerializer3();
                
            case 12:
                
                    return OnboardingTags.intListSerializer();
                
            case 13:
                
                    // The same holds here: 13 gives newStringListSerializer2, 14 gives
                    // newStringListSerializer3, and 15 gives the unsuffixed accessor.
                    return VideoDescription.newStringListSerializer2();
                
            case 14:
                
                    return VideoDescription.newStringListSerializer3();
                
            case 15:
                
                    return VideoDescription.newStringListSerializer();
                
            case 16:
                
                    return VideoDescriptionBenefitsSection.newVideoDescriptionItemListSerializer();
                
            case 17:
                
                    return VideoDescriptionItem.infoListSerializer();
                
            case 18:
                
                    return VideoDescriptionSection.dataSerializer();
                
            case 19:
                
                    // AudioPlayer and BackgroundAudioPlayer each have a doNothing accessor. Only
                    // the index, 19 or 21, decides which class's accessor is used.
                    return AudioPlayer.doNothing();
                
            case 20:
                
                    return AudioWaveformPlayerKt.emptyAction();
                
            case 21:
                
                    return BackgroundAudioPlayer.doNothing();
                
            case 22:
                
                    return ComposeExtensionsKt.defaultSwipeLeftAction();
                
            case 23:
                
                    return ComposeExtensionsKt.defaultSwipeRightAction();
                
            case 24:
                
                    return ComposeExtensionsKt.noOpProfileAction();
                
            case 25:
                
                    // The five TextToSpeechManager callbacks run First to Fifth across 25–28 and
                    // the default. As a result, index 29 or any negative value returns
                    // defaultCallbackFifth.
                    return TextToSpeechManager.defaultCallbackFirst();
                
            case 26:
                
                    return TextToSpeechManager.defaultCallbackSecond();
                
            case 27:
                
                    return TextToSpeechManager.defaultCallbackThird();
                
            case 28:
                
                    return TextToSpeechManager.defaultCallbackFourth();
                
            default:
                
                    return TextToSpeechManager.defaultCallbackFifth();
                
        }
    }
}
