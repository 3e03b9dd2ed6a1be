/*
 * Effect callbacks used by animation code, selected by kind. Kind 0 reports an animation scope's
 * current value together with its f field converted through the converter's b function. Kind 1
 * starts the animateTo coroutine. Kinds 2, 3 and the default register an animation state or child
 * transition with its owner before returning a dispose object. Kind 4 only returns a dispose
 * object for a deferred animation.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AnimationAndSerializerMapper;

public final class g implements Function1 {
    /**
     * Chooses the branch in invoke; each branch casts first and second to different types, so the
     * objects passed in must match the kind.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public g(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (kind) {
            case 0:
                Function2 function2 = (Function2) first;
                TwoWayConverter twoWayConverter = (TwoWayConverter) second;
                AnimationScope animationScope = (AnimationScope) obj;
                function2.invoke(((SnapshotMutableStateImpl) animationScope.e).getValue(), ((TwoWayConverterImpl) twoWayConverter).b.invoke(animationScope.f));
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                Transition transition = (Transition) second;
                // UNDISPATCHED makes the coroutine start running in the calling thread right away,
                // up to its first suspension.
                BuildersKt.c(coroutineScope, null, CoroutineStart.UNDISPATCHED, new Transition$animateTo$1$1$1(transition, null), 1);
                return new Transition$animateTo$lambda$2$0$$inlined$onDispose$1();
            case 2:
                InfiniteTransition infiniteTransition = (InfiniteTransition) first;
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) second;
                infiniteTransition.a.b(transitionAnimationState);
                ((SnapshotMutableStateImpl) infiniteTransition.b).setValue(Boolean.TRUE);
                return new InfiniteTransitionKt$animateValue$lambda$2$0$$inlined$onDispose$1(infiniteTransition, transitionAnimationState);
            case 3:
                Transition parentTransition = (Transition) first;
                Transition childTransition = (Transition) second;
                AnimationAndSerializerMapper childMapper = TransitionKt.a;
                // The child is added when the effect runs, and the returned dispose object is
                // built with both transitions.
                parentTransition.j.add(childTransition);
                return new TransitionKt$createChildTransitionInternal$lambda$1$0$$inlined$onDispose$1(parentTransition, childTransition);
            case 4:
                Transition deferredTransition = (Transition) first;
                Transition.DeferredAnimation deferredAnimation = (Transition.DeferredAnimation) second;
                AnimationAndSerializerMapper deferredMapper = TransitionKt.a;
                // Unlike the other registering kinds, this branch adds nothing to a list before
                // returning.
                return new TransitionKt$createDeferredAnimation$lambda$1$0$$inlined$onDispose$1(deferredTransition, deferredAnimation);
            default:
                Transition animatedTransition = (Transition) first;
                Transition.TransitionAnimationState animationState = (Transition.TransitionAnimationState) second;
                AnimationAndSerializerMapper animationMapper = TransitionKt.a;
                animatedTransition.i.add(animationState);
                return new TransitionKt$createTransitionAnimation$lambda$1$0$$inlined$onDispose$1(animatedTransition, animationState);
        }
    }
}
