/*
 * Keeps a shared list of back-stack entries in step with a lifecycle. An entry is added when its
 * owner starts, or on any event when forceAdd is set, and removed on stop; containment checks stop
 * duplicates.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class StartedEntryObserver implements LifecycleEventObserver {
    public final boolean forceAdd;
    public final List<NavBackStackEntry> entries;
    public final NavBackStackEntry entry;

    public StartedEntryObserver(boolean forceAdd, List<NavBackStackEntry> entries, NavBackStackEntry entry) {
        this.forceAdd = forceAdd;
        this.entries = entries;
        this.entry = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // With forceAdd, even an ON_STOP event first adds the entry and then removes it below.
        if (forceAdd && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }
}
