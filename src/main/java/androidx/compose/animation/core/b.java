/*
 * Deferred action that, when invoked, passes the stored value to the stored channel's e method and
 * returns Unit; the channel and value are fixed at construction.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class b implements Function0 {
    public final Channel a;
    public final Object b;

    public b(Channel channel, Object obj) {
        this.a = channel;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        SpringSpec springSpec = AnimateAsStateKt.a;
        this.a.e(this.b);
        return Unit.INSTANCE;
    }
}
