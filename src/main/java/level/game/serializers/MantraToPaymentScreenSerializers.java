/*
 * Supplies, on demand, a kotlinx.serialization serializer chosen by an integer that is fixed when
 * the object is built. Most indices give an ObjectSerializer bound to one singleton Screens object
 * under its fully qualified serial name, while indices 1 to 3 give a serializer for lists of
 * strings. One instance therefore always answers with the same kind of serializer. Every branch
 * constructs a fresh serializer on each invoke call, so a caller that wants one shared instance
 * has to keep the first result itself.
 */
package level.game.serializers;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import level.game.level_core.constants.Screens;

/**
 * Implements the zero-argument Kotlin function type, so it can be passed wherever a Function0
 * producer is expected. Because the type is raw, invoke is typed as Object, and callers must cast
 * the result to the serializer type they expect for the index they used.
 */
public final class MantraToPaymentScreenSerializers implements Function0 {
    /**
     * Branch selector for invoke. Values 0 through 28 reach named cases, and any other value,
     * including 29 and all negatives, falls through to the PaymentPendingScreen default, so an
     * out-of-range index never throws here.
     */
    public final int screenSerializerIndex;

    /**
     * The index is the only state, so two instances built with the same index produce serializers
     * that behave the same.
     */
    public MantraToPaymentScreenSerializers(int index) {
        this.screenSerializerIndex = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each object-screen branch passes three arguments: the serial name for the descriptor,
        // the Screens singleton that decoding hands back, and an empty annotation array, so no
        // class annotations are attached to the descriptor.
        switch (this.screenSerializerIndex) {
            case 0:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MantraAudioPlayerScreen", Screens.MantraAudioPlayerScreen.INSTANCE, new Annotation[0]);
            // Indices 1, 2 and 3 all return an ArrayListSerializer over StringSerializer, so they
            // are interchangeable in behaviour, although each call still builds a separate
            // instance.
            case 1:
                Screens.MantraDetail.Companion companion = Screens.MantraDetail.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 2:
                Screens.MantraDetail.Companion companion2 = Screens.MantraDetail.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 3:
                Screens.MantraDetail.Companion companion3 = Screens.MantraDetail.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            // Index 4 restarts the one-screen-per-index pattern. Each index from 4 to 28 names
            // exactly one singleton, so renumbering a case changes which screen every caller using
            // that number receives.
            case 4:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MantraGuide", Screens.MantraGuide.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MantraInsights", Screens.MantraInsights.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MantraList", Screens.MantraList.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MusicListScreen", Screens.MusicListScreen.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MusicParent", Screens.MusicParent.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MyAccount", Screens.MyAccount.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MyJourneyScreen", Screens.MyJourneyScreen.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MySubscriptionMainScreen", Screens.MySubscriptionMainScreen.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("level.game.level_core.constants.Screens.MySubscriptionParent", Screens.MySubscriptionParent.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("level.game.level_core.constants.Screens.NotificationPreferences", Screens.NotificationPreferences.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OfflineAudioMeditationPlayer", Screens.OfflineAudioMeditationPlayer.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OfflineMusicPlayer", Screens.OfflineMusicPlayer.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OfflineSleepPlayer", Screens.OfflineSleepPlayer.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OfflineWorkoutDetailsScreen", Screens.OfflineWorkoutDetailsScreen.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OfflineWorkoutVideoEndScreen", Screens.OfflineWorkoutVideoEndScreen.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OfflineWorkoutVideoStartScreen", Screens.OfflineWorkoutVideoStartScreen.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnbFirstInfoScreen", Screens.OnbFirstInfoScreen.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnbGoogleSignIn", Screens.OnbGoogleSignIn.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnbUserDetailsScreen", Screens.OnbUserDetailsScreen.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnbVerifyOtpScreen", Screens.OnbVerifyOtpScreen.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnboardingGiftScreen", Screens.OnboardingGiftScreen.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnboardingGiftSuccessScreen", Screens.OnboardingGiftSuccessScreen.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("level.game.level_core.constants.Screens.OnboardingParent", Screens.OnboardingParent.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PauseAccount", Screens.PauseAccount.INSTANCE, new Annotation[0]);
            // Index 28 is the last explicit case, so the next value up, 29, is handled by the
            // default below.
            case 28:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PaymentFailureScreen", Screens.PaymentFailureScreen.INSTANCE, new Annotation[0]);
            // Reached by 29 and by every value not matched above, for example -1 or 100, all of
            // which return the PaymentPendingScreen serializer.
            default:
                return new ObjectSerializer("level.game.level_core.constants.Screens.PaymentPendingScreen", Screens.PaymentPendingScreen.INSTANCE, new Annotation[0]);
        }
    }
}
