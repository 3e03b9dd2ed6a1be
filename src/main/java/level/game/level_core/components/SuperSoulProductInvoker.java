/*
 * Restart lambda for SuperSoulProductCard. It holds the product, the click handler and the flags
 * of the original call, and replays the call with the composer it receives.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.SuperSoulProduct;

/**
 * Restarts the SuperSoul product card for either kind (kind 0 named it SuperSoulProductCard2, the
 * same card under another name).
 */
public final class SuperSoulProductInvoker implements Function2 {
    public final int kind;
    public final SuperSoulProduct product;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * kind is the last parameter here, although it is the first field.
     */
    public SuperSoulProductInvoker(SuperSoulProduct product, Function0 onClick, int changedFlags, int kind) {
        this.kind = kind;
        this.product = product;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Both cases make the same call with the same arguments, so, for example, kind 0 and kind
        // 5 produce the same card.
        switch (kind) {
            case 0: {
                // changedFlags gets bit 0 set before updateChangedFlags, so a stored 2 goes in as
                // 3.
                LevelComposablesKt.SuperSoulProductCard(this.product, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                LevelComposablesKt.SuperSoulProductCard(this.product, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
