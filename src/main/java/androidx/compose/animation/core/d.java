/*
 * Frame callback that drives a SeekableTransitionState from frame timestamps. Mode 0 only records
 * the timestamp. Any other mode divides the time since the previous frame by the state's p. It
 * then advances every queued seeking animation in list m by that amount, lets the transition
 * react, and compacts the list in place. Finally, if a current seeking animation n exists, it is
 * advanced too and its progress d is pushed to the state.
 */
package androidx.compose.animation.core;

import androidx.collection.ObjectList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

public final class d implements Function1 {
    public final int a;
    public final SeekableTransitionState b;

    public d(SeekableTransitionState seekableTransitionState, int mode) {
        this.a = mode;
        this.b = seekableTransitionState;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = (Long) obj;
        switch (this.a) {
            case 0:
                // Seeds l so that the next call in the other mode measures elapsed time from this
                // frame.
                this.b.l = longValue;
                return Unit.INSTANCE;
            default:
                SeekableTransitionState seekableTransitionState = this.b;
                // For example, l = 1000 and longValue = 1016 give elapsed 16; with p = 2 the
                // quotient 8.0 goes to MathKt.c.
                long elapsed = longValue - seekableTransitionState.l;
                // Stored before any animation work so the following frame measures from this
                // timestamp.
                seekableTransitionState.l = longValue;
                long scaledTime = MathKt.c(((double) elapsed) / ((double) seekableTransitionState.p));
                ObjectList objectList = seekableTransitionState.m;
                if (objectList.e()) {
                    Object[] items = objectList.a_3;
                    int size = objectList.b_2;
                    int removed = 0;
                    for (int index = 0; index < size; index++) {
                        SeekableTransitionState.SeekingAnimationState seekingAnimationState = (SeekableTransitionState.SeekingAnimationState) items[index];
                        SeekableTransitionState.m(seekingAnimationState, scaledTime);
                        // Flags every entry after advancing it; the compaction below drops the
                        // entries that are still flagged once transition.r() has run.
                        seekingAnimationState.c = true;
                    }
                    Transition transition = seekableTransitionState.e;
                    if (transition != null) {
                        transition.r();
                    }
                    int currentSize = objectList.b_2;
                    Object[] currentItems = objectList.a_3;
                    // Compact the list in place, dropping entries whose flag is set.
                    IntProgression intProgression = RangesKt.l(0, currentSize);
                    int position = intProgression.a;
                    int last = intProgression.b;
                    if (position <= last) {
                        while (true) {
                            // Each entry shifts left by the number of flagged entries seen before
                            // it, so an unflagged entry after two flagged ones moves two slots
                            // down.
                            currentItems[position - removed] = currentItems[position];
                            if (((SeekableTransitionState.SeekingAnimationState) currentItems[position]).c) {
                                removed++;
                            }
                            if (position == last) {
                                break;
                            }
                            position++;
                        }
                    }
                    // The freed tail range, from currentSize - removed up to currentSize, is
                    // handed to ArraysKt.y with null, and the size then shrinks by removed.
                    ArraysKt.y(currentSize - removed, currentSize, (Object) null, currentItems);
                    objectList.b_2 -= removed;
                }
                SeekableTransitionState.SeekingAnimationState seekingAnimationState2 = seekableTransitionState.n;
                if (seekingAnimationState2 != null) {
                    seekingAnimationState2.g = seekableTransitionState.f;
                    SeekableTransitionState.m(seekingAnimationState2, scaledTime);
                    seekableTransitionState.p(seekingAnimationState2.d);
                    // Progress of exactly 1.0f ends the current seek animation, but o() still runs
                    // for this frame.
                    if (seekingAnimationState2.d == 1.0f) {
                        seekableTransitionState.n = null;
                    }
                    seekableTransitionState.o();
                }
                return Unit.INSTANCE;
        }
    }
}
