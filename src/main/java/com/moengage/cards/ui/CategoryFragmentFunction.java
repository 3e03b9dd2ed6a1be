/*
 * Zero-argument function that picks one of CategoryFragment's static methods by mode, calls it
 * with the held fragment and returns that method's result unchanged. A single instance always
 * makes the same call, so callers create one instance per method they need.
 */
package com.moengage.cards.ui;

import kotlin.jvm.functions.Function0;

public final class CategoryFragmentFunction
implements Function0 {
    /**
     * Modes 0 to 13 each select their own method; any other value, including a negative one, goes
     * to g.
     */
    public final int mode;
    public final CategoryFragment fragment;

    public CategoryFragmentFunction(CategoryFragment categoryFragment, int mode) {
        this.mode = mode;
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return CategoryFragment.g(this.fragment);
            }
            case 13: {
                return CategoryFragment.j(this.fragment);
            }
            case 12: {
                return CategoryFragment.m(this.fragment);
            }
            case 11: {
                return CategoryFragment.i(this.fragment);
            }
            case 10: {
                return CategoryFragment.p(this.fragment);
            }
            case 9: {
                return CategoryFragment.o(this.fragment);
            }
            case 8: {
                return CategoryFragment.C(this.fragment);
            }
            case 7: {
                return CategoryFragment.y(this.fragment);
            }
            case 6: {
                return CategoryFragment.u(this.fragment);
            }
            case 5: {
                return CategoryFragment.t(this.fragment);
            }
            case 4: {
                return CategoryFragment.h(this.fragment);
            }
            case 3: {
                return CategoryFragment.v(this.fragment);
            }
            case 2: {
                return CategoryFragment.D(this.fragment);
            }
            case 1: {
                return CategoryFragment.A(this.fragment);
            }
            // Mode 0 breaks out of the switch to the call to x below.
            case 0: 
        }
        return CategoryFragment.x(this.fragment);
    }
}
