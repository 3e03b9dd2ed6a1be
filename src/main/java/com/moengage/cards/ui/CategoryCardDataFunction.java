/*
 * Zero-argument function that passes the held fragment and card data to a static CategoryFragment
 * method, k for mode 0 and f for any other mode, and returns its result.
 */
package com.moengage.cards.ui;

import com.moengage.cards.core.model.CardData;

import kotlin.jvm.functions.Function0;

public final class CategoryCardDataFunction
implements Function0 {
    public final int mode;
    public final CategoryFragment fragment;
    public final CardData data;

    public CategoryCardDataFunction(CategoryFragment categoryFragment, CardData cardData, int mode) {
        this.mode = mode;
        this.fragment = categoryFragment;
        this.data = cardData;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                return CategoryFragment.f(this.fragment, this.data);
            }
            // Mode 0 leaves the switch and reaches the call to k.
            case 0: 
        }
        return CategoryFragment.k(this.fragment, this.data);
    }
}
