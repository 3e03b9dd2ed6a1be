/*
 * Zero-argument function that picks one of CardActivity's static methods by mode, calls it with
 * the held activity and returns the result. Modes 0 to 6 each select their own method, and any
 * other value, negatives included, falls to k.
 */
package com.moengage.cards.ui;

import kotlin.jvm.functions.Function0;

public final class CardActivityFunction
implements Function0 {
    public final int mode;
    public final CardActivity activity;

    public CardActivityFunction(CardActivity cardActivity, int mode) {
        this.mode = mode;
        this.activity = cardActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return CardActivity.k(this.activity);
            }
            case 6: {
                return CardActivity.m(this.activity);
            }
            case 5: {
                return CardActivity.j(this.activity);
            }
            case 4: {
                return CardActivity.l(this.activity);
            }
            case 3: {
                return CardActivity.q(this.activity);
            }
            case 2: {
                return CardActivity.n(this.activity);
            }
            case 1: {
                return CardActivity.o(this.activity);
            }
            // Mode 0 breaks out of the switch to the call to p below.
            case 0: 
        }
        return CardActivity.p(this.activity);
    }
}
