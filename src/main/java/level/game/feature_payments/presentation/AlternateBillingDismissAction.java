/*
 * Closes the alternate billing info dialog on the payment screen and records that it has been
 * seen. invoke sets the dialog's state to false, stores the shown flag through
 * DataPreferencesManager, and sets the expanded state through PaymentScreenKt.setVisibleState.
 * Both branches of the switch run these same steps in the same order, so the id does not change
 * the result.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.DataPreferencesManager;

// Both ids hide the alternate billing dialog, remember it was shown and expand the info.
public final class AlternateBillingDismissAction implements Function0 {
    /**
     * Supplied by the caller; any value takes one of the two branches, and both have the same
     * effect.
     */
    public final int id;
    public final DataPreferencesManager dataPreferencesManager;
    /**
     * Drives whether the dialog is on screen; invoke only ever writes false to it.
     */
    public final MutableState shouldShowAlternateBillingInfoDialog;
    /**
     * Expansion state of the info section; invoke only ever passes it to setVisibleState with
     * true.
     */
    public final MutableState isAlternateBillingInfoExpanded;

    /**
     * The parameter order differs from the field order: preferences first, then dialog state, then
     * expanded state, and the id last. Swapping the two MutableState arguments would still
     * compile, but it would flip which state is cleared and which is set.
     */
    public AlternateBillingDismissAction(DataPreferencesManager dataPreferencesManager, MutableState mutableState, MutableState mutableState2, int id) {
        this.id = id;
        this.dataPreferencesManager = dataPreferencesManager;
        this.shouldShowAlternateBillingInfoDialog = mutableState;
        this.isAlternateBillingInfoExpanded = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                DataPreferencesManager dataPreferencesManager = this.dataPreferencesManager;
                MutableState shouldShowAlternateBillingInfoDialog = this.shouldShowAlternateBillingInfoDialog;
                MutableState isAlternateBillingInfoExpanded = this.isAlternateBillingInfoExpanded;
                List<String> list = PaymentScreenKt.premiumBenefits;
                shouldShowAlternateBillingInfoDialog.setValue(false);
                // Stored through the preferences manager, apart from the two Compose states that
                // only live as long as their holders.
                dataPreferencesManager.setAlternateBillingInfoShown(true);
                PaymentScreenKt.setVisibleState(isAlternateBillingInfoExpanded, true);
                return Unit.INSTANCE;
            default:
                DataPreferencesManager dataPreferencesManager2 = this.dataPreferencesManager;
                MutableState shouldShowAlternateBillingInfoDialog2 = this.shouldShowAlternateBillingInfoDialog;
                MutableState isAlternateBillingInfoExpanded2 = this.isAlternateBillingInfoExpanded;
                List<String> list2 = PaymentScreenKt.premiumBenefits;
                shouldShowAlternateBillingInfoDialog2.setValue(false);
                dataPreferencesManager2.setAlternateBillingInfoShown(true);
                PaymentScreenKt.setVisibleState(isAlternateBillingInfoExpanded2, true);
                return Unit.INSTANCE;
        }
    }
}
