/*
 * Returns, on demand, a kotlinx.serialization serializer for one of thirty kinds, with the int
 * fixed at construction choosing which. It continues the alphabetical run begun by
 * ScreenSerializerFirstBatch, from DiaryTagScreen to LsmShopInfoScreen. Twenty-nine kinds yield an
 * ObjectSerializer bound to a singleton object's INSTANCE under its dotted qualified name. Kind 23
 * instead yields a serializer for a list of strings, after touching the IssueDetailScreen
 * companion. Each invoke builds a new serializer, so callers that need one shared instance keep
 * the result themselves.
 */
package level.game.serializers;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import level.game.level_core.constants.Screens;

/**
 * Being a Function0 lets this selector stand in for any Kotlin no-argument lambda that produces a
 * serializer; the instance holds no state beyond kind.
 */
public final class ScreenSerializerSecondBatch implements Function0 {
    /**
     * Not validated when stored; the switch alone interprets it, and any value other than 0 to 28
     * lands on the default branch.
     */
    public final int kind;

    public ScreenSerializerSecondBatch(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // In every ObjectSerializer case the string is the serial name kotlinx.serialization uses
        // for that object, for instance as its class discriminator in polymorphic encoding. It
        // must name the same object whose INSTANCE is passed. The empty Annotation array adds no
        // annotations to the descriptor.
        switch (this.kind) {
            case 0:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DiaryTagScreen", Screens.DiaryTagScreen.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DigiMalaIntro", Screens.DigiMalaIntro.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("level.game.level_core.constants.Screens.DownloadsScreen", Screens.DownloadsScreen.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("level.game.level_core.constants.Screens.Festival", Screens.Festival.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("level.game.level_core.constants.Screens.FreeTrialFailedScreen", Screens.FreeTrialFailedScreen.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("level.game.level_core.constants.Screens.FreeTrialParent", Screens.FreeTrialParent.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("level.game.level_core.constants.Screens.FreeTrialPendingScreen", Screens.FreeTrialPendingScreen.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("level.game.level_core.constants.Screens.FreeTrialSuccessfulScreen", Screens.FreeTrialSuccessfulScreen.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GiftASubscriptionMainScreen", Screens.GiftASubscriptionMainScreen.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GiftPurchaseFailedScreen", Screens.GiftPurchaseFailedScreen.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GiftSubscriptionHistoryScreen", Screens.GiftSubscriptionHistoryScreen.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GiftSubscriptionParent", Screens.GiftSubscriptionParent.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GiftSubscriptionRedeemScreen", Screens.GiftSubscriptionRedeemScreen.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GroupMeditationHostWaitingScreen", Screens.GroupMeditationHostWaitingScreen.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("level.game.level_core.constants.Screens.GroupMeditationInfoScreen", Screens.GroupMeditationInfoScreen.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("level.game.level_core.constants.Screens.HallOfFameParent", Screens.HallOfFameParent.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("level.game.level_core.constants.Screens.HonestAdScreen", Screens.HonestAdScreen.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("level.game.level_core.constants.Screens.HowToUse", Screens.HowToUse.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("level.game.level_core.constants.Screens.IapNavigation", Screens.IapNavigation.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("level.game.level_core.constants.Screens.IapPremiumFailedScreen", Screens.IapPremiumFailedScreen.INSTANCE, new Annotation[0]);
            case 20:
                return new ObjectSerializer("level.game.level_core.constants.Screens.IapPremiumPendingScreen", Screens.IapPremiumPendingScreen.INSTANCE, new Annotation[0]);
            case 21:
                return new ObjectSerializer("level.game.level_core.constants.Screens.IapPremiumSuccessScreen", Screens.IapPremiumSuccessScreen.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("level.game.level_core.constants.Screens.IapPurchaseFailedScreen", Screens.IapPurchaseFailedScreen.INSTANCE, new Annotation[0]);
            // Case 23 is the one branch that does not return an ObjectSerializer. Its value is an
            // ArrayListSerializer over StringSerializer, which encodes and decodes a List of
            // String, so its result serializes a list of strings and not the IssueDetailScreen
            // object itself.
            case 23:
                {
                    // Touching the companion makes sure IssueDetailScreen is initialized first
                    Screens.IssueDetailScreen.Companion companion = Screens.IssueDetailScreen.Companion;
                    // ArrayListSerializer takes StringSerializer.INSTANCE as its element
                    // serializer, so an empty list encodes as an empty array and each element as a
                    // plain string.
                    return new ArrayListSerializer(StringSerializer.INSTANCE);
                }
            case 24:
                return new ObjectSerializer("level.game.level_core.constants.Screens.IssueSubmittedScreen", Screens.IssueSubmittedScreen.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("level.game.level_core.constants.Screens.JournalPostActivityDoneScreen", Screens.JournalPostActivityDoneScreen.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("level.game.level_core.constants.Screens.JournalPostActivityScreen", Screens.JournalPostActivityScreen.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("level.game.level_core.constants.Screens.JournalPostActivitySuggestionScreen", Screens.JournalPostActivitySuggestionScreen.INSTANCE, new Annotation[0]);
            case 28:
                // LSMShopCouponsScreen sorts before LsmShopInfoScreen because the alphabetical
                // order is case-sensitive, with uppercase S coming before lowercase s.
                return new ObjectSerializer("level.game.level_core.constants.Screens.LSMShopCouponsScreen", Screens.LSMShopCouponsScreen.INSTANCE, new Annotation[0]);
            // The default is kind 29 and also takes every out-of-range value, so kind 30 or -5
            // returns the LsmShopInfoScreen serializer rather than failing.
            default:
                return new ObjectSerializer("level.game.level_core.constants.Screens.LsmShopInfoScreen", Screens.LsmShopInfoScreen.INSTANCE, new Annotation[0]);
        }
    }
}
