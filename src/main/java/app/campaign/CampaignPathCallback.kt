package app.campaign

import com.moengage.trigger.evaluator.internal.CampaignPathManager

import kotlin.jvm.internal.Ref

// Runs one of two path-manager actions, chosen by [action].
class CampaignPathCallback(
    val manager: CampaignPathManager,
    val flushAll: Ref.BooleanRef,
    val action: Int
) : () -> Any? {

    /**
     * Action 0 calls n; every other value, negatives included, calls I.
     */
    override fun invoke(): Any? = when (action) {
        0 -> CampaignPathManager.n(manager, flushAll)
        else -> CampaignPathManager.I(manager, flushAll)
    }
}
