/*
 * Adapts three different composables to the (Composer, Int) Function2 shape that Compose uses for
 * restartable calls, with classId fixed by the constructor that ran: 0 for GiftHistoryItemCard, 1
 * for PaymentPageHeader and 2 for SetAReminderContent. The general fields state, item and onClick
 * hold different types in each case and are cast back in invoke, so each case reads only what its
 * own constructor stored. The flags passed on are computed from a constant or from count rather
 * than from the Integer argument.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.feature_gift_subscription.data.GiftHistoryItem;
import level.game.feature_payments.presentation.PaymentPageState;
import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_reminder.presentation.SetAReminderScreenKt;
import level.game.feature_reminder.presentation.SetReminderScreenState;

public final class GiftHistoryLambda implements Function2 {
    public final int classId;
    /**
     * Shared by all three cases; it is passed fourth to GiftHistoryItemCard and first to the other
     * two targets.
     */
    public final float width;
    public final Object state;
    public final Typography typography;
    /**
     * Typed as the root Function because case 2 stores a Function1 while cases 0 and 1 store a
     * Function0.
     */
    public final Function onClick;
    public final Object item;
    /**
     * In cases 0 and 1 it is a plain argument of the target, but in case 2 it carries the caller's
     * changed flags and is ORed with 1 before use.
     */
    public final int count;

    /**
     * Builds the case-0 adapter for one gift history card; count and width are passed unchanged to
     * GiftHistoryItemCard.
     */
    public GiftHistoryLambda(GiftASubscriptionState state, int count, GiftHistoryItem item, float width, Function0 onClick, Typography typography, int changedFlags) {
        this.classId = 0;
        this.state = state;
        this.count = count;
        this.item = item;
        this.width = width;
        this.onClick = onClick;
        this.typography = typography;
    }

    /**
     * Builds the case-1 adapter; the title string is kept in state and the PaymentPageState in
     * item.
     */
    public GiftHistoryLambda(float width, Typography typography, Function0 onClick, String title, PaymentPageState paymentPageState, int count, int changedFlags) {
        this.classId = 1;
        this.width = width;
        this.typography = typography;
        this.onClick = onClick;
        this.state = title;
        this.item = paymentPageState;
        this.count = count;
    }

    /**
     * Builds the case-2 adapter; here count takes the caller's flags and the map is kept in item.
     */
    public GiftHistoryLambda(float width, SetReminderScreenState state, Typography typography, Map map, Function1 onClick, int count) {
        this.classId = 2;
        this.width = width;
        this.state = state;
        this.typography = typography;
        this.item = map;
        this.onClick = onClick;
        this.count = count;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.classId) {
            case 0:
                GiftASubscriptionState giftASubscriptionState = (GiftASubscriptionState) this.state;
                GiftHistoryItem giftHistoryItem = (GiftHistoryItem) this.item;
                Function0 onItemClick = (Function0) this.onClick;
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GiftPurchaseHistoryKt.GiftHistoryItemCard(giftASubscriptionState, this.count, giftHistoryItem, this.width, onItemClick, this.typography, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Function0 onHeaderClick = (Function0) this.onClick;
                String title = (String) this.state;
                PaymentPageState paymentPageState = (PaymentPageState) this.item;
                Composer headerComposer = (Composer) object;
                ((Integer) object2).getClass();
                int headerChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentScreenKt.PaymentPageHeader(this.width, this.typography, onHeaderClick, title, paymentPageState, this.count, headerComposer, headerChanged);
                return Unit.INSTANCE;
            default:
                SetReminderScreenState reminderState = (SetReminderScreenState) this.state;
                Map map = (Map) this.item;
                Function1 onReminderChange = (Function1) this.onClick;
                Composer reminderComposer = (Composer) object;
                ((Integer) object2).intValue();
                // Example: count 4 gives 4 | 1 = 5 before updateChangedFlags, so bit 0 is set here
                // just as it is by the constant 1 in cases 0 and 1.
                int reminderChanged = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                SetAReminderScreenKt.SetAReminderContent(this.width, reminderState, this.typography, map, onReminderChange, reminderComposer, reminderChanged);
                return Unit.INSTANCE;
        }
    }
}
