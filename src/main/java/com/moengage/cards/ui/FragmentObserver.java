/*
 * Lifecycle Observer that forwards each changed value to a fragment: mode 0 sends CardData to
 * CategoryFragment.q, and any other mode sends InboxData to InboxFragment.f.
 */
package com.moengage.cards.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.moengage.cards.core.model.CardData;
import com.moengage.inbox.core.model.InboxData;
import com.moengage.inbox.ui.view.InboxFragment;

public final class FragmentObserver
implements Observer {
    public final int mode;
    /**
     * Declared as Fragment but cast by mode to CategoryFragment or InboxFragment; a mismatch
     * throws ClassCastException on the first change.
     */
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.mode) {
            default: {
                InboxFragment.f((InboxFragment)this.fragment, (InboxData)object);
                return;
            }
            // Case 0 falls out of the switch to the card path below.
            case 0: 
        }
        CategoryFragment.q((CategoryFragment)this.fragment, (CardData)object);
    }
}
