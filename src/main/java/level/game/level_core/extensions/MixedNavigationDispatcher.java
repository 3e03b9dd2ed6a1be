/*
 * Unlike the other dispatchers, this one accepts different argument types depending on caseIndex.
 * Index 0 takes a PopUpToBuilder, 1 a Long, 2 a Boolean, 3 a String, 4–28 a NavOptionsBuilder, and
 * the default an Integer. The helpers are spread over six classes, and whatever the selected
 * helper returns is passed back as Object. Each caller must pair an index with the matching
 * argument type, because only the casts check it.
 */
package level.game.level_core.extensions;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class MixedNavigationDispatcher implements Function1 {
    /**
     * Chosen at construction and read on every invoke. Values outside 0–28 reach the default.
     */
    public final int caseIndex;

    public MixedNavigationDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
            return ActivityNavigationKt.setInclusiveTrueBasil((PopUpToBuilder) obj);
            case 1:
            // The casts need the exact boxed type. An Integer passed to index 1 throws even though
            // its value would fit in a long, because Integer cannot be cast to Long.
            return AudioWaveformPlayerKt.formatTime((Long) obj);
            case 2:
            return BackgroundAudioPlayer.doNothingForBoolean((Boolean) obj);
            case 3:
            return CapitalizeKt.capitalizeWord((String) obj);
            case 4:
            // Indexes 4–27 all go to HelperFunctionsKt. Index 28 is the one NavOptionsBuilder case
            // handled by PostActivityConditionalNavigationKt.
            return HelperFunctionsKt.configureSafeNavigateSecond((NavOptionsBuilder) obj);
            case 5:
            return HelperFunctionsKt.buildNavOptions((NavOptionsBuilder) obj);
            case 6:
            return HelperFunctionsKt.buildExploreDestination11((NavOptionsBuilder) obj);
            case 7:
            return HelperFunctionsKt.buildExploreDestination12((NavOptionsBuilder) obj);
            case 8:
            return HelperFunctionsKt.buildExploreDestination13((NavOptionsBuilder) obj);
            case 9:
            return HelperFunctionsKt.exploreNavigationBackStack((NavOptionsBuilder) obj);
            case 10:
            return HelperFunctionsKt.applyExploreNavigationOptions((NavOptionsBuilder) obj);
            case 11:
            return HelperFunctionsKt.buildExploreDestination16((NavOptionsBuilder) obj);
            case 12:
            return HelperFunctionsKt.exploreNavOptions((NavOptionsBuilder) obj);
            case 13:
            return HelperFunctionsKt.applyNavOptions((NavOptionsBuilder) obj);
            case 14:
            return HelperFunctionsKt.handleExploreNavigationBuilder((NavOptionsBuilder) obj);
            case 15:
            return HelperFunctionsKt.configureSafeNavigateFourth((NavOptionsBuilder) obj);
            case 16:
            return HelperFunctionsKt.configureSafeNavigateFirst((NavOptionsBuilder) obj);
            case 17:
            return HelperFunctionsKt.buildExploreDestination21((NavOptionsBuilder) obj);
            case 18:
            return HelperFunctionsKt.configureSafeNavigateThird((NavOptionsBuilder) obj);
            case 19:
            return HelperFunctionsKt.applyExploreNavigationBackStack((NavOptionsBuilder) obj);
            case 20:
            return HelperFunctionsKt.buildExploreDestination2((NavOptionsBuilder) obj);
            case 21:
            return HelperFunctionsKt.buildExploreDestination3((NavOptionsBuilder) obj);
            case 22:
            return HelperFunctionsKt.buildExploreDestination4((NavOptionsBuilder) obj);
            case 23:
            return HelperFunctionsKt.configureSafeNavigateFifth((NavOptionsBuilder) obj);
            case 24:
            return HelperFunctionsKt.buildExploreDestination6((NavOptionsBuilder) obj);
            case 25:
            return HelperFunctionsKt.buildExploreDestination7((NavOptionsBuilder) obj);
            case 26:
            return HelperFunctionsKt.buildExploreDestination8((NavOptionsBuilder) obj);
            case 27:
            return HelperFunctionsKt.exploreNavigationOptions((NavOptionsBuilder) obj);
            case 28:
            return PostActivityConditionalNavigationKt.applyNavigationOptions((NavOptionsBuilder) obj);
            // Any unmatched index, for example 29 or 40, expects an Integer. Passing a builder
            // there throws at the cast.
            default:
            return ScrollAnimation.enterOffset((Integer) obj);
        }
    }
}
