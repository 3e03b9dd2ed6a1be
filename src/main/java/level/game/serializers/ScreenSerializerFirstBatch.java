/*
 * Builds kotlinx.serialization serializers for thirty screen objects on demand, with a single int
 * chosen at construction picking which one invoke returns. Each is an ObjectSerializer, which
 * encodes a Kotlin object singleton with no fields and, when decoding, hands back that same
 * INSTANCE instead of creating a new object. Every call to invoke constructs a fresh serializer
 * and nothing is cached here, so a caller wanting one shared instance must keep the returned
 * value. The screens are listed in alphabetical order of their names, and
 * ScreenSerializerSecondBatch continues the run after DiarySyncScreen.
 */
package level.game.serializers;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import level.game.level_core.constants.Screens;

/**
 * Implements Function0 so the selection can be passed wherever a Kotlin no-argument lambda is
 * expected, with the selector kept as the only state.
 */
public final class ScreenSerializerFirstBatch implements Function0 {
    /**
     * Read only inside invoke and not checked on construction, so an out-of-range value is
     * accepted and only shows up as the default serializer.
     */
    public final int kind;

    public ScreenSerializerFirstBatch(int kind) {
        this.kind = kind;
    }

    /**
     * Each string argument becomes the serial name of the descriptor, the name
     * kotlinx.serialization uses to identify the object, for example as its class discriminator in
     * polymorphic encoding. It therefore has to name the same object whose INSTANCE is passed
     * beside it. The empty Annotation array leaves the descriptor with no class-level annotations.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With kind 0, invoke returns a serializer named by the
                // CancelSubscriptionPaymentPendingScreen path that decodes to that object's single
                // INSTANCE.
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelSubscriptionPaymentPendingScreen", Screens.CancelSubscriptionPaymentPendingScreen.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelSubscriptionPaymentSuccessfulScreen", Screens.CancelSubscriptionPaymentSuccessfulScreen.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelSubscriptionReasonScreen", Screens.CancelSubscriptionReasonScreen.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelSubscriptionStatsScreen", Screens.CancelSubscriptionStatsScreen.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelTrailOfferFailScreen", Screens.CancelTrailOfferFailScreen.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelTrailOfferScreen", Screens.CancelTrailOfferScreen.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelTrailOfferSuccessScreen", Screens.CancelTrailOfferSuccessScreen.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CancelTrailScreen", Screens.CancelTrailScreen.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CashRewardScreen", Screens.CashRewardScreen.INSTANCE, new Annotation[0]);
            case 9:
                // Names ending in Parent, such as CoachParent here, are handled exactly like the
                // other screen objects; the switch draws no distinction between them.
                return new ObjectSerializer("level.game.level_core.constants.Screens.CoachParent", Screens.CoachParent.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityAddActivityScreen", Screens.CommunityAddActivityScreen.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityBlockUsersScreen", Screens.CommunityBlockUsersScreen.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityIntroParent", Screens.CommunityIntroParent.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityIntroScreen", Screens.CommunityIntroScreen.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityNotificationsScreen", Screens.CommunityNotificationsScreen.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityParent", Screens.CommunityParent.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityPostsScreen", Screens.CommunityPostsScreen.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityProfileCreationScreen", Screens.CommunityProfileCreationScreen.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CommunityProfileScreen", Screens.CommunityProfileScreen.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CourseDetailsOtpVerifyScreen", Screens.CourseDetailsOtpVerifyScreen.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CoursePurchaseFailedScreen", Screens.CoursePurchaseFailedScreen.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("level.game.level_core.constants.Screens.CourseUserDetailsScreen", Screens.CourseUserDetailsScreen.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DefaultFreeTrial", Screens.DefaultFreeTrial.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DeleteAccountReason", Screens.DeleteAccountReason.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiaryAddCategory", Screens.DiaryAddCategory.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiaryDisplayScreen", Screens.DiaryDisplayScreen.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiaryHistoryScreen", Screens.DiaryHistoryScreen.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiaryParent", Screens.DiaryParent.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiaryShareScreen", Screens.DiaryShareScreen.INSTANCE, new Annotation[0]);
            // The default doubles as the entry for kind 29 and also catches every value outside 0
            // to 28, so kind 30 or -1 also yields the DiarySyncScreen serializer instead of an
            // error.
            default:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiarySyncScreen", Screens.DiarySyncScreen.INSTANCE, new Annotation[0]);
        }
    }
}
