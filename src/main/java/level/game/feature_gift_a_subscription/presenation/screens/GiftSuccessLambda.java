/*
 * Adapts four unrelated composables to the (Composer, Int) Function2 form, with classId fixed by
 * the constructor: 0 for GiftCardsSection, 1 for CancelSubscriptionContent, 2 for
 * ProfilePictureSection, and 3 or any other value for CoachCard. The Object fields title, coach,
 * modifier and subtitle hold different types in each case and are cast back in invoke, so their
 * names fit only case 3. In cases 1 to 3, flags holds the caller's changed flags and is ORed with
 * 1. In case 0 it is a plain argument to GiftCardsSection, and the flags passed on are the
 * constant updateChangedFlags(1).
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.feature_my_subscription.presentation.CancelSubscriptionPageKt;
import level.game.feature_my_subscription.presentation.UserStatsUiState;
import level.game.feature_profile.events.ProfileState;
import level.game.feature_profile.presentation.ProfileEditScreenKt;
import level.game.level_core.domain.ProfileAnalyticsResponse;
import level.game.level_core.domain.User;
import level.game.level_core.yearly_wrap.dto.TopCoach;
import level.game.level_core.yearly_wrap.screens.CoachesListScreenKt;

public final class GiftSuccessLambda implements Function2 {
    public final int classId;
    /**
     * Holds the coach-card text, a ProfileAnalyticsResponse, a UserStatsUiState or a
     * GiftASubscriptionState, depending on classId.
     */
    public final Object title;
    public final float width;
    public final float height;
    /**
     * Holds a TopCoach, a Function0 click handler, a User or the gift item list.
     */
    public final Object coach;
    /**
     * A Modifier only in case 3; in the other cases it is a Function1 or Function0 callback.
     */
    public final Object modifier;
    /**
     * Holds the location string, a ProfileState, the cancel callback or the share callback.
     */
    public final Object subtitle;
    public final Typography typography;
    /**
     * Changed flags in cases 1 to 3; a data argument to GiftCardsSection in case 0.
     */
    public final int flags;

    public GiftSuccessLambda(float width, float height, String text, TopCoach coach, Modifier modifier, String location, Typography typography, int flags) {
        this.classId = 3;
        this.width = width;
        this.height = height;
        this.title = text;
        this.coach = coach;
        this.modifier = modifier;
        this.subtitle = location;
        this.typography = typography;
        this.flags = flags;
    }

    public GiftSuccessLambda(float width, float height, ProfileAnalyticsResponse profileAnalyticsResponse, Typography typography, Function1 onChange, Function0 onClick, ProfileState profileState, int flags) {
        this.classId = 2;
        this.width = width;
        this.height = height;
        this.title = profileAnalyticsResponse;
        this.typography = typography;
        this.modifier = onChange;
        this.coach = onClick;
        this.subtitle = profileState;
        this.flags = flags;
    }

    public GiftSuccessLambda(Typography typography, UserStatsUiState userStatsUiState, User user, float width, float height, Function0 onConfirm, Function0 onCancel, int flags) {
        this.classId = 1;
        this.typography = typography;
        this.title = userStatsUiState;
        this.coach = user;
        this.width = width;
        this.height = height;
        this.modifier = onConfirm;
        this.subtitle = onCancel;
        this.flags = flags;
    }

    /**
     * Case-0 constructor; flags, width and height go straight to GiftCardsSection.
     */
    public GiftSuccessLambda(GiftASubscriptionState state, int flags, List items, float width, float height, Function1 onAction, Function1 onShare, Typography typography, int changedFlags) {
        this.classId = 0;
        this.title = state;
        this.flags = flags;
        this.coach = items;
        this.width = width;
        this.height = height;
        this.modifier = onAction;
        this.subtitle = onShare;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        switch (this.classId) {
            case 0:
                ((Integer) object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftPurchaseSuccessfulScreenKt.GiftCardsSection((GiftASubscriptionState) this.title, this.flags, (List) this.coach, this.width, this.height, (Function1) this.modifier, (Function1) this.subtitle, this.typography, composer, changed);
                return Unit.INSTANCE;
            case 1:
                ((Integer) object2).intValue();
                // Example: flags 6 gives 6 | 1 = 7 before updateChangedFlags.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CancelSubscriptionPageKt.CancelSubscriptionContent(this.typography, (UserStatsUiState) this.title, (User) this.coach, this.width, this.height, (Function0) this.modifier, (Function0) this.subtitle, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                ((Integer) object2).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here modifier holds the Function1 change callback and coach the Function0 click
                // callback.
                ProfileEditScreenKt.ProfilePictureSection(this.width, this.height, (ProfileAnalyticsResponse) this.title, this.typography, (Function1) this.modifier, (Function0) this.coach, (ProfileState) this.subtitle, composer, changed3);
                return Unit.INSTANCE;
            // Covers classId 3, which only the first constructor sets.
            default:
                ((Integer) object2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CoachesListScreenKt.CoachCard(this.width, this.height, (String) this.title, (TopCoach) this.coach, (Modifier) this.modifier, (String) this.subtitle, this.typography, composer, changed4);
                return Unit.INSTANCE;
        }
    }
}
