/*
 * Stores every argument of a single TodayScreenLayout call in a matching final field and, when
 * Compose calls invoke with a Composer, passes them back in the same order followed by the
 * composer and three change masks. No field changes after construction and invoke keeps nothing of
 * its own, so repeated invokes make the same call apart from the composer. Only the first mask
 * gets bit 1 set before updateChangedFlags; the other two just pass through it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.event.HomeScreenState;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.XPShopOfferItem;
import level.game.level_core.domain.User;
import level.game.utils.InAppUpdateHelper;

/* Restarts the Today screen layout with the arguments it was first called with. */
public final class TodayScreenComposable implements Function2 {
    /**
     * Field order follows the layout's parameter list; many neighbours share a type such as
     * boolean or Function0, so a swapped pair in the constructor or in invoke would still compile
     * yet wire the wrong flag or callback into the layout.
     */
    public final boolean flag1;
    public final Function0 action1;
    public final boolean flag2;
    public final boolean flag3;
    public final Function3 slot1;
    /**
     * inAppUpdateHelper, eventHelper, user, state, shopOffer and homeScreenState are stored by
     * reference, so invoke hands the layout the same objects and any change made to them after
     * construction is seen there.
     */
    public final InAppUpdateHelper inAppUpdateHelper;
    public final int number1;
    public final boolean flag4;
    public final EventHelper eventHelper;
    public final boolean flag5;
    public final User user;
    public final Function0 action2;
    public final Function3 slot2;
    public final Function1 handler1;
    public final TodayScreenState state;
    public final Function2 content1;
    /**
     * The only float argument; it is stored and forwarded without range checks, so whatever the
     * caller gave, including NaN, reaches the layout as is.
     */
    public final float fraction;
    public final boolean flag6;
    public final Function0 action3;
    public final boolean flag7;
    public final boolean flag8;
    public final Function0 action4;
    /**
     * text1, text2 and text3 are forwarded as given; a null is neither checked nor replaced here.
     */
    public final String text1;
    public final int number2;
    public final Function2 content2;
    public final Function0 action5;
    public final String text2;
    /**
     * A raw List held by reference; the layout receives the same list object, including any later
     * changes to it.
     */
    public final List items;
    public final Function1 handler2;
    public final boolean flag9;
    public final XPShopOfferItem shopOffer;
    public final Function0 action6;
    public final Function1 handler3;
    public final Function0 action7;
    public final Function2 content3;
    public final Function1 handler4;
    public final boolean flag10;
    public final Function3 slot3;
    public final Function0 action8;
    public final Function0 action9;
    public final Function0 action10;
    public final Function0 action11;
    public final Function1 handler5;
    public final Function1 handler6;
    public final Function1 handler7;
    public final Function3 slot4;
    public final Function0 action12;
    public final HomeScreenState homeScreenState;
    public final Function0 action13;
    public final Function0 action14;
    public final Function0 action15;
    public final Function0 action16;
    public final Function0 action17;
    public final Function0 action18;
    public final boolean flag11;
    public final Function1 handler8;
    public final Function2 content4;
    public final Function1 handler9;
    public final Function0 action19;
    public final boolean flag12;
    public final Function0 action20;
    public final boolean flag13;
    public final Function0 action21;
    public final boolean flag14;
    public final Function1 handler10;
    public final int number3;
    /**
     * heroContent is the only Function4; the other function fields are raw Function0 to Function3
     * types, so a callback expecting other argument types fails only when the layout calls it, not
     * here.
     */
    public final Function4 heroContent;
    public final Function2 content5;
    public final Function0 action22;
    public final boolean flag15;
    public final Function0 action23;
    public final String text3;
    public final Function1 handler11;
    /**
     * changed, changed1 and changed2 are the masks from the original call, kept in the layout's
     * order; invoke must keep them in that order after the composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * Takes the arguments in field order and performs no checks, so null or unusual values are
     * stored exactly as given and show up only when the layout uses them.
     */
    public TodayScreenComposable(boolean flag1, Function0 action1, boolean flag2, boolean flag3, Function3 slot1,
            InAppUpdateHelper inAppUpdateHelper, int number1, boolean flag4, EventHelper eventHelper, boolean flag5,
            User user, Function0 action2, Function3 slot2, Function1 handler1, TodayScreenState state,
            Function2 content1, float fraction, boolean flag6, Function0 action3, boolean flag7, boolean flag8,
            Function0 action4, String text1, int number2, Function2 content2, Function0 action5, String text2,
            List items, Function1 handler2, boolean flag9, XPShopOfferItem shopOffer, Function0 action6,
            Function1 handler3, Function0 action7, Function2 content3, Function1 handler4, boolean flag10,
            Function3 slot3, Function0 action8, Function0 action9, Function0 action10, Function0 action11,
            Function1 handler5, Function1 handler6, Function1 handler7, Function3 slot4, Function0 action12,
            HomeScreenState homeScreenState, Function0 action13, Function0 action14, Function0 action15,
            Function0 action16, Function0 action17, Function0 action18, boolean flag11, Function1 handler8,
            Function2 content4, Function1 handler9, Function0 action19, boolean flag12, Function0 action20,
            boolean flag13, Function0 action21, boolean flag14, Function1 handler10, int number3,
            Function4 heroContent, Function2 content5, Function0 action22, boolean flag15, Function0 action23,
            String text3, Function1 handler11, int changed, int changed1, int changed2) {
        this.flag1 = flag1;
        this.action1 = action1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.slot1 = slot1;
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.number1 = number1;
        this.flag4 = flag4;
        this.eventHelper = eventHelper;
        this.flag5 = flag5;
        this.user = user;
        this.action2 = action2;
        this.slot2 = slot2;
        this.handler1 = handler1;
        this.state = state;
        this.content1 = content1;
        this.fraction = fraction;
        this.flag6 = flag6;
        this.action3 = action3;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.action4 = action4;
        this.text1 = text1;
        this.number2 = number2;
        this.content2 = content2;
        this.action5 = action5;
        this.text2 = text2;
        this.items = items;
        this.handler2 = handler2;
        this.flag9 = flag9;
        this.shopOffer = shopOffer;
        this.action6 = action6;
        this.handler3 = handler3;
        this.action7 = action7;
        this.content3 = content3;
        this.handler4 = handler4;
        this.flag10 = flag10;
        this.slot3 = slot3;
        this.action8 = action8;
        this.action9 = action9;
        this.action10 = action10;
        this.action11 = action11;
        this.handler5 = handler5;
        this.handler6 = handler6;
        this.handler7 = handler7;
        this.slot4 = slot4;
        this.action12 = action12;
        this.homeScreenState = homeScreenState;
        this.action13 = action13;
        this.action14 = action14;
        this.action15 = action15;
        this.action16 = action16;
        this.action17 = action17;
        this.action18 = action18;
        this.flag11 = flag11;
        this.handler8 = handler8;
        this.content4 = content4;
        this.handler9 = handler9;
        this.action19 = action19;
        this.flag12 = flag12;
        this.action20 = action20;
        this.flag13 = flag13;
        this.action21 = action21;
        this.flag14 = flag14;
        this.handler10 = handler10;
        this.number3 = number3;
        this.heroContent = heroContent;
        this.content5 = content5;
        this.action22 = action22;
        this.flag15 = flag15;
        this.action23 = action23;
        this.text3 = text3;
        this.handler11 = handler11;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * Unboxes the Integer Compose passes, throwing ClassCastException if it is not one, but
     * ignores its value in favour of the stored masks.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 4 becomes 5 before updateChangedFlags, whereas an odd changed such as 5
        // is left as is by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 and changed2 get no OR, so their lowest bit is whatever the original call
        // stored.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Argument order here must equal both the field order and the layout's parameter order,
        // with the composer and the three masks last.
        TodayScreenKt.TodayScreenLayout(flag1, action1, flag2, flag3, slot1, inAppUpdateHelper, number1, flag4,
                eventHelper, flag5, user, action2, slot2, handler1, state, content1, fraction, flag6, action3, flag7,
                flag8, action4, text1, number2, content2, action5, text2, items, handler2, flag9, shopOffer, action6,
                handler3, action7, content3, handler4, flag10, slot3, action8, action9, action10, action11, handler5,
                handler6, handler7, slot4, action12, homeScreenState, action13, action14, action15, action16,
                action17, action18, flag11, handler8, content4, handler9, action19, flag12, action20, flag13,
                action21, flag14, handler10, number3, heroContent, content5, action22, flag15, action23, text3,
                handler11, composer, changedFlags, changedFlags1, changedFlags2);
        return Unit.INSTANCE;
    }
}
