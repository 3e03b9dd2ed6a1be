/*
 * Wraps a no-argument Kotlin callback with an integer tag so it can be passed around as a
 * Function0. Calling invoke runs the wrapped callback once and returns Unit.INSTANCE whatever the
 * tag is. The tag only decides whether a static field of one of the gift-subscription screen
 * classes is read first. The callback's own return value is discarded.
 */
package level.game.feature_create_playlist.presentation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_gift_a_subscription.presenation.GiftInfoBottomSheetKt;
import level.game.feature_gift_a_subscription.presenation.screens.GiftInfoTemplatesKt;
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseSuccessfulScreenKt;

public final class ActionInvoker implements Function0 {
    /**
     * Fixed at construction. Tags 0 to 28 have explicit cases, and any other value, negatives
     * included, falls to the default branch, so no tag makes invoke fail or skip the callback.
     */
    public final int kind;
    /**
     * Run on each invoke; a null here surfaces as a NullPointerException only when invoke is
     * called, not at construction.
     */
    public final Function0 action;

    public ActionInvoker(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function0 function0 = this.action;
        // Every case ends the same way, with one call to the callback and then Unit, so a new tag
        // needs no case of its own unless it must behave differently.
        switch (i) {
            case 0:
                // An exception thrown by the callback propagates out of invoke unchanged, and no
                // Unit is returned in that case.
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                // Tags 12 and 13 read the bottom sheet padding into a local before the call; the
                // value reaches neither the callback nor the result.
                float f = GiftInfoBottomSheetKt.sheetPadding;
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                float f2 = GiftInfoBottomSheetKt.sheetPadding;
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function0.invoke();
                return Unit.INSTANCE;
            case 16:
                function0.invoke();
                return Unit.INSTANCE;
            case 17:
                function0.invoke();
                return Unit.INSTANCE;
            case 18:
                function0.invoke();
                return Unit.INSTANCE;
            case 19:
                function0.invoke();
                return Unit.INSTANCE;
            case 20:
                // Tags 20 to 22 likewise read the how-it-works step list first without passing it
                // on.
                List list = GiftInfoTemplatesKt.howItWorksSteps;
                function0.invoke();
                return Unit.INSTANCE;
            case 21:
                List list2 = GiftInfoTemplatesKt.howItWorksSteps;
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                List list3 = GiftInfoTemplatesKt.howItWorksSteps;
                function0.invoke();
                return Unit.INSTANCE;
            case 23:
                function0.invoke();
                return Unit.INSTANCE;
            case 24:
                function0.invoke();
                return Unit.INSTANCE;
            case 25:
                function0.invoke();
                return Unit.INSTANCE;
            case 26:
                function0.invoke();
                return Unit.INSTANCE;
            case 27:
                function0.invoke();
                return Unit.INSTANCE;
            case 28:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                // Reached for tag 29 and above and for any negative tag; reads the success
                // screen's static marker, then acts like every other tag.
                int initMarker = GiftPurchaseSuccessfulScreenKt.initMarker;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
