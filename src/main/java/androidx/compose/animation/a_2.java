/*
 * Builds the per-frame graphics-layer block for an enter/exit transition. The constructor stores
 * up to three optional deferred animations for alpha, scale and transform origin, along with the
 * owning transition and the enter and exit specs. a() turns each non-null deferred animation into
 * animation data, using lambdas that capture both specs. It also picks a transform origin from
 * whichever side defines a scale. The resulting data objects, any of which may be null, are
 * bundled into the returned block.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function1;

public final class a_2 implements GraphicsLayerBlockForEnterExit {
    /**
     * Alpha animation; when it is null, a() hands null alpha data to the block.
     */
    public final Transition.DeferredAnimation a;
    /**
     * Scale animation, handled the same way as the alpha one.
     */
    public final Transition.DeferredAnimation b;
    /**
     * a() compares c.a.a() with PreEnter to decide which spec is asked first for a scale.
     */
    public final Transition c;
    public final EnterTransition d;
    public final ExitTransition e;
    /**
     * Transform-origin animation, also optional.
     */
    public final Transition.DeferredAnimation f;

    public a_2(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation deferredAnimation3) {
        this.a = deferredAnimation;
        this.b = deferredAnimation2;
        this.c = transition;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = deferredAnimation3;
    }

    @Override
    public final Function1 a() {
        TwoWayConverter twoWayConverter = EnterExitTransitionKt.a;
        Transition.DeferredAnimation alphaAnimation = this.a;
        EnterTransition enterTransition = this.d;
        ExitTransition exitTransition = this.e;
        Transition.DeferredAnimation.DeferredAnimationData alphaData = null;
        if (alphaAnimation != null) {
            alphaData = alphaAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enterTransition, exitTransition), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enterTransition, exitTransition));
        }
        Transition.DeferredAnimation scaleAnimation = this.b;
        Transition.DeferredAnimation.DeferredAnimationData scaleData = scaleAnimation != null ? scaleAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enterTransition, exitTransition), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enterTransition, exitTransition)) : null;
        // Stays null when neither the enter nor the exit spec has a scale, and the origin lambda
        // then captures null.
        TransformOrigin transformOrigin;
        // The transform origin is taken from the side that currently drives the animation, falling back to the other one.
        if (this.c.a.a() == EnterExitState.PreEnter) {
            Scale enterScale = enterTransition.a().d;
            if (enterScale != null) {
                transformOrigin = new TransformOrigin(enterScale.b_2);
            } else {
                Scale exitScale = exitTransition.a().d;
                transformOrigin = exitScale != null ? new TransformOrigin(exitScale.b_2) : null;
            }
        } else {
            Scale exitScale = exitTransition.a().d;
            if (exitScale != null) {
                transformOrigin = new TransformOrigin(exitScale.b_2);
            } else {
                Scale enterScale = enterTransition.a().d;
                transformOrigin = enterScale != null ? new TransformOrigin(enterScale.b_2) : null;
            }
        }
        Transition.DeferredAnimation originAnimation = this.f;
        // The origin's first lambda is a shared constant, while the second captures the origin
        // chosen above plus both specs.
        Transition.DeferredAnimation.DeferredAnimationData originData = originAnimation != null ? originAnimation.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.a, new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(transformOrigin, enterTransition, exitTransition)) : null;
        return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(alphaData, scaleData, originData);
    }
}
