/*
 * Wraps one call to ReferralViewModel.onReferralCodeShared as a one-argument callback, with the
 * variant deciding how the untyped argument is read. The last flag passed is true whenever the
 * current user type is anything but FREE.
 */
package level.game.utils

import android.content.Context
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.screens.referral.ReferralViewModel

class ReferralInviteAction : (Any?) -> Unit {
    val variant: Int
    val referralViewModel: ReferralViewModel
    val context: Context
    val levelContext: LevelContext

    constructor(referralViewModel: ReferralViewModel, context: Context, levelContext: LevelContext, variant: Int) {
        this.variant = variant
        this.referralViewModel = referralViewModel
        this.context = context
        this.levelContext = levelContext
    }

    /**
     * The argument is cast without a check. A caller must pass a String for variant 0 and a
     * Boolean for any other variant, or the cast throws.
     */
    override fun invoke(p0: Any?) {
        when (variant) {
            0 -> {
                var userName = p0 as String;
                // Variant 0 shares with the given user name and the third flag fixed to true.
                // Variants 1 and above pass an empty name and forward the Boolean in that slot
                // instead.
                referralViewModel.onReferralCodeShared(context, userName, true, (levelContext.userType.value !== LevelUserType.FREE));
            }
            1 -> {
                var isHonestAd = p0 as Boolean;
                referralViewModel.onReferralCodeShared(context, "", isHonestAd, (levelContext.userType.value !== LevelUserType.FREE));
            }
            else -> {
                var isHonestAd = p0 as Boolean;
                referralViewModel.onReferralCodeShared(context, "", isHonestAd, (levelContext.userType.value !== LevelUserType.FREE));
            }

        }
    }

}
