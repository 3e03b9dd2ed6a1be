/*
 * A two-argument function whose behaviour is fixed at construction by the id in field a. It either
 * pairs key and value into a new ConcurrentWeakMap entry or returns the key alone.
 */
package kotlinx.coroutines.debug.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Function2 {
    public final int a;

    public a_2(int id) {
        this.a = id;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        switch(this.a) {
            case 0:
                {
                    // Static read keeps ConcurrentWeakMap initialized before use
                    AtomicIntegerFieldUpdater updater = ConcurrentWeakMap.b;
                    return new ConcurrentWeakMap.Entry<>(key, value);
                }
            // Every id other than 0 ignores value entirely.
            default:
                {
                    AtomicIntegerFieldUpdater updater = ConcurrentWeakMap.b;
                    return key;
                }
        }
    }
}
