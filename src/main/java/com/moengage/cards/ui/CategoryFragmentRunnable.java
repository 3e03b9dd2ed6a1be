/*
 * Runnable that calls CategoryFragment.w with the held fragment for mode 0, and CategoryFragment.B
 * for any other mode.
 */
package com.moengage.cards.ui;

public final class CategoryFragmentRunnable
implements Runnable {
    public final int mode;
    public final CategoryFragment fragment;

    public CategoryFragmentRunnable(CategoryFragment categoryFragment, int mode) {
        this.mode = mode;
        this.fragment = categoryFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                CategoryFragment.B(this.fragment);
                return;
            }
            // Case 0 falls out of the switch to the call to w.
            case 0: 
        }
        CategoryFragment.w(this.fragment);
    }
}
