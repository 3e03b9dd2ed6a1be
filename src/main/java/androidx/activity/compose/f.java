/*
 * Registers a stored back-press callback with a dispatcher, tied to a lifecycle owner, and hands
 * back a dispose handle built around that same callback. The selector decides which callback type
 * d is cast to: 0 expects a PredictiveBackHandlerCallback and any other value a
 * BackHandlerKt$BackHandler$backCallback$1$1. A mismatched pair fails with ClassCastException
 * before anything is registered.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public final class f implements Function1 {
    public final int a;
    public final OnBackPressedDispatcher b;
    public final LifecycleOwner c;
    /**
     * Typed as the common OnBackPressedCallback so both modes can share one field.
     */
    public final OnBackPressedCallback d;

    public f(OnBackPressedDispatcher onBackPressedDispatcher, LifecycleOwner lifecycleOwner, OnBackPressedCallback onBackPressedCallback, int i) {
        this.a = i;
        this.b = onBackPressedDispatcher;
        this.c = lifecycleOwner;
        this.d = onBackPressedCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                PredictiveBackHandlerCallback predictiveBackHandlerCallback = (PredictiveBackHandlerCallback) this.d;
                // Registration happens on every invoke, before the handle is created, so the
                // handle wraps the callback that was just added.
                this.b.addCallback(this.c, predictiveBackHandlerCallback);
                return new PredictiveBackHandlerKt$PredictiveBackHandler$lambda$7$lambda$6$$inlined$onDispose$1(predictiveBackHandlerCallback);
            default:
                BackHandlerKt$BackHandler$backCallback$1$1 backCallback = (BackHandlerKt$BackHandler$backCallback$1$1) this.d;
                // Follows the same order as mode 0, using the plain back handler callback type.
                this.b.addCallback(this.c, backCallback);
                return new BackHandlerKt$BackHandler$lambda$7$lambda$6$$inlined$onDispose$1(backCallback);
        }
    }
}
