/*
 * Composes one column for the gift subscription screen when Compose calls it with a Composer and
 * an Integer of change flags. If the call is not skipped, it opens a layout node and hands the
 * measure policy, composition locals, key hash and modifier to Updater. It then emits an icon, a
 * section spacer and, only when the state holds purchased gifts, the purchased-gift content. The
 * share callback passed down is kept in the composer's remembered slot, so it survives
 * recompositions until one of its inputs changes.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.ui.LevelTheme;

public final class GiftSubscriptionListContent implements Function2 {

    /**
     * Holds a float, not a Context; invoke passes it to levelIcon as the third argument.
     */
    public final float context;
    public final GiftASubscriptionState state;
    /**
     * Only its size is read, and that count is passed alongside purchasedGifts; nothing here
     * checks that the two lengths agree.
     */
    public final List items;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final Function1 onItemAction;
    public final Context parcelable;
    public final Typography typography;

    public GiftSubscriptionListContent(float f, GiftASubscriptionState giftASubscriptionState, List list, float horizontalSpacing, float verticalSpacing, Function1 onItemAction, Context context, Typography typography) {
        this.context = f;
        this.state = giftASubscriptionState;
        this.items = list;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.onItemAction = onItemAction;
        this.parcelable = context;
        this.typography = typography;
    }

    /**
     * With changed = 2 the low two bits equal 2, so shouldExecute gets false and may let the
     * composer skip, with skipToGroupEnd keeping the earlier output; a value such as 1 gives true
     * and the body runs.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        int screenConstant = GiftPurchaseSuccessfulScreenKt.successScreenConstant;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Column layout node, emitted inline
            ColumnMeasurePolicy policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap map = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.k.getClass();
            Function0 constructor = ComposeUiNode.Companion.b;
            // Composition needs an applier to attach nodes; without one, invalidApplier is called
            // and nothing below runs.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // The node opened here must be closed by the endNode at the end of this branch;
            // createNode is used only while inserting, and useNode takes the existing node on
            // later passes.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.c(composer, policy, ComposeUiNode.Companion.f);
            Updater.c(composer, map, ComposeUiNode.Companion.e);
            Updater.a(composer, hashCode, ComposeUiNode.Companion.g);
            Updater.b(composer, ComposeUiNode.Companion.h);
            Updater.c(composer, modifier, ComposeUiNode.Companion.d);
            LevelComposablesKt.levelIcon(2131231219, LevelTheme.colors(composer).accent, this.context, null, null, null, null, composer, 0, 120);
            LevelComposablesKt.sectionSpacer(composer, 0);
            GiftASubscriptionState giftASubscriptionState = this.state;
            // When the list is empty nothing follows the spacer, but the else branch still opens a
            // group with its own key, so both branches pair with the single endReplaceGroup below.
            if (!giftASubscriptionState.purchasedGifts.isEmpty()) {
                composer.startReplaceGroup(237581824);
                List list = giftASubscriptionState.purchasedGifts;
                int size = this.items.size();
                Function1 function1 = this.onItemAction;
                boolean changedAction = composer.changed(function1);
                Context context = this.parcelable;
                // The ShareCouponAction is rebuilt when onItemAction has changed, when the Context
                // or state instance differs, or on first composition while the slot still holds
                // the empty marker; otherwise the stored one is reused.
                boolean invalid = changedAction | composer.changedInstance(context) | composer.changedInstance(giftASubscriptionState);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ShareCouponAction(function1, context, giftASubscriptionState);
                    composer.updateRememberedValue(remembered);
                }
                Function1 shareAction = (Function1) remembered;
                GiftPurchaseSuccessfulScreenKt.giftPurchaseSuccessfulScreenNotImportant(giftASubscriptionState, size, list, this.horizontalSpacing, this.verticalSpacing, function1, shareAction, this.typography, composer, 0);
            } else {
                composer.startReplaceGroup(231383064);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
