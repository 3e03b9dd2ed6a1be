/*
 * Zero-argument function that picks one of CardFragment's static methods by mode, calls it with
 * the held fragment and returns the result. Modes 0 to 7 each select their own method, and any
 * other value, negatives included, falls to m.
 */
package com.moengage.cards.ui;

import kotlin.jvm.functions.Function0;

public final class CardFragmentFunction
implements Function0 {
    public final int mode;
    public final CardFragment fragment;

    public CardFragmentFunction(CardFragment cardFragment, int mode) {
        this.mode = mode;
        this.fragment = cardFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return CardFragment.m(this.fragment);
            }
            case 7: {
                return CardFragment.h(this.fragment);
            }
            case 6: {
                return CardFragment.g(this.fragment);
            }
            case 5: {
                return CardFragment.i(this.fragment);
            }
            case 4: {
                return CardFragment.f(this.fragment);
            }
            case 3: {
                return CardFragment.k(this.fragment);
            }
            case 2: {
                return CardFragment.l(this.fragment);
            }
            case 1: {
                return CardFragment.n(this.fragment);
            }
            // Mode 0 breaks out of the switch to the call to j below.
            case 0: 
        }
        return CardFragment.j(this.fragment);
    }
}
