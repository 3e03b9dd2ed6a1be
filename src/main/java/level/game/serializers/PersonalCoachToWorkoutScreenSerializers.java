/*
 * Produces, when invoked, a kotlinx.serialization ObjectSerializer for one singleton Screens
 * object, chosen by an integer stored at construction. Every branch, the default included, builds
 * a new ObjectSerializer from the screen's fully qualified serial name, its singleton instance and
 * an empty annotation array, so decoding through it yields that same singleton. The instance holds
 * no other state and invoke does no caching, so repeated calls return distinct serializers that
 * behave the same.
 */
package level.game.serializers;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import level.game.level_core.constants.Screens;

/**
 * Raw Function0 implementation: invoke returns Object, so a consumer must cast the result to a
 * serializer of the matching screen type.
 */
public final class PersonalCoachToWorkoutScreenSerializers implements Function0 {
    /**
     * Selects which screen's serializer invoke builds. Values 0 to 28 map to explicit cases, and
     * every other int, including 29 and negatives, takes the WorkoutPlannerFinal default.
     */
    public final int screenSerializerIndex;

    /**
     * Any int is accepted. An index outside the explicit cases is not rejected but resolved later
     * by the default branch of invoke.
     */
    public PersonalCoachToWorkoutScreenSerializers(int index) {
        this.screenSerializerIndex = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result depends only on the index given at construction. For example, an instance
        // built with 20 returns a SplashScreen serializer on every call.
        switch (this.screenSerializerIndex) {
            // The first argument becomes the serial name of the descriptor the serializer reports,
            // so editing that string changes how the screen is identified in serialized form.
            case 0:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PersonalCoachHistoryScreen", Screens.PersonalCoachHistoryScreen.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PersonalCoachScreen", Screens.PersonalCoachScreen.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PlaylistEditScreen", Screens.PlaylistEditScreen.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PlaylistParent", Screens.PlaylistParent.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PostActivityAffirmation", Screens.PostActivityAffirmation.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PostActivityJournalSuggestionScreen", Screens.PostActivityJournalSuggestionScreen.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ProfileDeleteScreen", Screens.ProfileDeleteScreen.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ProfileEditScreen", Screens.ProfileEditScreen.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ProfileMainScreen", Screens.ProfileMainScreen.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ProfileParent", Screens.ProfileParent.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ProfileVerifyScreen", Screens.ProfileVerifyScreen.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ReferralPaymentHistory", Screens.ReferralPaymentHistory.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ReminderListScreen", Screens.ReminderListScreen.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ReminderNavigation", Screens.ReminderNavigation.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SelfMeditationGuide", Screens.SelfMeditationGuide.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SeriesAudioPlayer", Screens.SeriesAudioPlayer.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("level.game.level_core.constants.Screens.ServerFailureScreen", Screens.ServerFailureScreen.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SettingsScreen", Screens.SettingsScreen.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SevenDayFreeTrialScreen", Screens.SevenDayFreeTrialScreen.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SleepParent", Screens.SleepParent.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SplashScreen", Screens.SplashScreen.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("level.game.level_core.constants.Screens.SupportMainScreen", Screens.SupportMainScreen.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("level.game.level_core.constants.Screens.TechniqueListScreen", Screens.TechniqueListScreen.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("level.game.level_core.constants.Screens.TurnOnNotifScreen", Screens.TurnOnNotifScreen.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("level.game.level_core.constants.Screens.UpsellPremiumScreen", Screens.UpsellPremiumScreen.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WhatsNew", Screens.WhatsNew.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WhatsappCommunityScreen", Screens.WhatsappCommunityScreen.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WidgetInfoScreen", Screens.WidgetInfoScreen.INSTANCE, new Annotation[0]);
            // Index 28 is the highest explicit case. Anything past it, or below 0, is handled by
            // the default.
            case 28:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutAffirmationScreen", Screens.WorkoutAffirmationScreen.INSTANCE, new Annotation[0]);
            // Reached by 29 and every other unmatched value, so for example -5 also yields the
            // WorkoutPlannerFinal serializer.
            default:
                return new ObjectSerializer("level.game.level_core.constants.Screens.WorkoutPlannerFinal", Screens.WorkoutPlannerFinal.INSTANCE, new Annotation[0]);
        }
    }
}
