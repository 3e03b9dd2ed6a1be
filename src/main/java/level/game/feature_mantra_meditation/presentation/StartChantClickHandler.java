/*
 * Click handler that checks the chant setup and then starts a chant, asks for premium or shows a
 * toast. It reads the selected index from a MutableIntState and looks the mantra up with
 * getOrNull, so an out-of-range index yields null. It then combines the mantra's paid flag, the
 * user type from LevelContext and the bead count. Only when every check passes does it call
 * onStartChant with the mantra's ActivityResponse and its English and Hindi script strings.
 */
package level.game.feature_mantra_meditation.presentation;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import level.game.feature_mantra_meditation.domain.MantraData;
import level.game.feature_mantra_meditation.domain.MantraScript;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.LevelUserType;
import level.game.level_core.domain.ActivityResponse;

public final class StartChantClickHandler implements Function0 {
    public final boolean disabled;
    public final List mantras;
    public final LevelContext levelContext;
    public final int beadCount;
    public final Function0 onPremiumRequired;
    public final Function3 onStartChant;
    public final Context context;
    public final MutableIntState selectedIndex;

    public StartChantClickHandler(boolean disabled, List mantras, LevelContext levelContext, int beadCount,
            Function0 onPremiumRequired, Function3 onStartChant, Context context, MutableIntState selectedIndex) {
        this.disabled = disabled;
        this.mantras = mantras;
        this.levelContext = levelContext;
        this.beadCount = beadCount;
        this.onPremiumRequired = onPremiumRequired;
        this.onStartChant = onStartChant;
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // A disabled handler or a null mantra list makes the click do nothing.
        if (!this.disabled) {
            List list = this.mantras;
            if (list != null) {
                IntState selected = this.selectedIndex;
                MantraData mantraData = (MantraData) CollectionsKt.getOrNull(list, selected.getIntValue());
                boolean isFreeUser = true;
                ActivityResponse data;
                Integer paid;
                boolean isPaid;
                // The mantra counts as paid only when its data and isPaid value are both present
                // and isPaid equals 1. A missing mantra, data or flag means unpaid.
                if (mantraData != null && (data = mantraData.getData()) != null && (paid = data.isPaid()) != null
                        && paid.intValue() == 1) {
                    isPaid = true;
                } else {
                    isPaid = false;
                }
                // Any user type other than FREE clears isFreeUser. The user type state must be a
                // SnapshotMutableStateImpl, or the cast throws.
                if (((SnapshotMutableStateImpl) this.levelContext.getUserType()).getValue() != LevelUserType.FREE) {
                    isFreeUser = false;
                }
                int beadCount = this.beadCount;
                // Example: a free user with beadCount 11 and an unpaid mantra starts the chant,
                // while beadCount 21 or a paid mantra calls onPremiumRequired. A non-free user
                // with 108 beads starts either way.
                if (beadCount >= 11) {
                    // Free users need premium for paid mantras or for more than 11 beads
                    if (isFreeUser && (isPaid || beadCount > 11)) {
                        this.onPremiumRequired.invoke();
                    } else if (!list.isEmpty() && CollectionsKt.getOrNull(list, selected.getIntValue()) != null) {
                        MantraData mantraData2 = (MantraData) CollectionsKt.getOrNull(list, selected.getIntValue());
                        ActivityResponse data2 = mantraData2 != null ? mantraData2.getData() : null;
                        MantraData mantraData3 = (MantraData) CollectionsKt.getOrNull(list, selected.getIntValue());
                        // A missing script or language string falls back to an empty string, so
                        // onStartChant receives non-null text in both string positions.
                        String str = "";
                        MantraScript script;
                        String english;
                        if (mantraData3 == null || (script = mantraData3.getScript()) == null
                                || (english = script.getEnglish()) == null) {
                            english = "";
                        }
                        MantraData mantraData4 = (MantraData) CollectionsKt.getOrNull(list, selected.getIntValue());
                        if (mantraData4 != null) {
                            MantraScript script2 = mantraData4.getScript();
                            if (script2 != null) {
                                String hindi = script2.getHindi();
                                if (hindi != null) {
                                    str = hindi;
                                }
                            }
                        }
                        // Arguments are passed as the response data (possibly null), then the
                        // English text, then the Hindi text.
                        this.onStartChant.invoke(data2, english, str);
                    }
                } else {
                    Context context = this.context;
                    // Below 11, a count of zero gets the select prompt, while 1 to 10 or a
                    // negative count gets the minimum message. The duration 0 is
                    // Toast.LENGTH_SHORT.
                    if (beadCount == 0) {
                        Toast.makeText(context, "Please select a bead count", 0).show();
                    } else {
                        Toast.makeText(context, "Bead count can’t be below 11", 0).show();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
