/*
 * Dispose-effect callback for a Transition: invoked with a DisposableEffectScope, it returns an
 * onDispose object built from the stored transition.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import unnamed.AnimationAndSerializerMapper;

public final class k_2 implements Function1 {
    public final int a;
    public final Transition b;

    /**
     * Kind 0 yields the rememberTransition dispose object; any other value yields the
     * updateTransition one.
     */
    public k_2(Transition transition, int kind) {
        this.a = kind;
        this.b = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.a;
        Transition transition = this.b;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        AnimationAndSerializerMapper mapper = TransitionKt.a;
        switch (kind) {
            case 0:
                return new TransitionKt$rememberTransition$lambda$2$0$$inlined$onDispose$1(transition);
            default:
                return new TransitionKt$updateTransition$lambda$1$0$$inlined$onDispose$1(transition);
        }
    }
}
