/*
 * Maps an integer actionId to one operation on a shared LevelContext, so many call sites can share
 * this one Function0 class. Most ids close or reset a dialog, sheet or prompt and return Unit. Ids
 * 2, 3, 5 and 6 compute a banner-based size and return it boxed as a Dp, and id 16 returns a
 * button label String. Several ids first run a callback stored on the context (callComposeFun or
 * connectOnBack), so callers must cast the result to match the id they chose.
 */
package level.game.feature_astro.presentation;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.PremiumPlanType;
import level.game.level_core.constants.ActivityCardType;
import level.game.level_core.extensions.HelperFunctionsKt;

// Runs one of the LevelContext dialog, callback and layout actions, chosen by actionId
public final class LevelContextAction implements Function0<Object> {
    public final LevelContext context;
    /**
     * Chooses the branch in invoke; values 0 to 28 each have their own case, and any other value,
     * including a negative one, falls through to the default network-dialog reset.
     */
    public final int actionId;

    public LevelContextAction(LevelContext context, int actionId) {
        this.context = context;
        this.actionId = actionId;
    }

    @Override
    public final Object invoke() {
        LevelContext ctx = context;
        switch (actionId) {
            case 0: {
                LevelContext.hideAlert(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Calls showDownloadFlag with false, nulls and an empty string; id 8 makes the
                // identical call, so either id gives the same result.
                ctx.showDownloadFlag(false, null, null, "");
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // Ids 2 and 3 both derive a header height from the maximum banner height and
                // return it wrapped in a Dp, so the caller must cast the Object result.
                float h = HelperFunctionsKt.getHeaderHeight_0680j_4(ctx.getMaxBannerHeight());
                return new Dp(h);
            }
            case 3: {
                float h = HelperFunctionsKt.getHeaderHeight_0680j_4(ctx.getMaxBannerHeight());
                return new Dp(h);
            }
            case 4: {
                // Resets networkUnavailable and drops both stored callbacks, so a later
                // callback-running id finds null and skips the call.
                ctx.networkUnavailable.setValue(Boolean.FALSE);
                ctx.callComposeFun = null;
                ctx.connectOnBack = null;
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // This height uses the maximum banner height, while the width in id 6 uses the
                // minimum banner height; both are sized for a rectangle card.
                float h = HelperFunctionsKt.getHeightFor_D5KLDUw(ctx.getMaxBannerHeight(),
                        ActivityCardType.RECTANGLE_CARD);
                return new Dp(h);
            }
            case 6: {
                float w = HelperFunctionsKt.getWidthFor_D5KLDUw(ctx.getMinBannerHeight(),
                        ActivityCardType.RECTANGLE_CARD);
                return new Dp(w);
            }
            case 7: {
                // Like ids 13, 14, 18 and 26, this calls a show method with null and false rather
                // than a separate hide method.
                ctx.showCDialog(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                ctx.showDownloadFlag(false, null, null, "");
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                LevelContext.hideAlertFlag(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                LevelContext.hideAlertFlag(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                LevelContext.dismissOverlay(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                LevelContext.dismissOverlay(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                ctx.showSecondAlertFlag(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                ctx.showSecondAlertFlag(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                LevelContext.dismissPrompt(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                try {
                    // Any plan value other than YEARLY, including null, gets the upgrade label;
                    // only YEARLY reaches the other label.
                    if (ctx.premiumPlanType.getValue() != PremiumPlanType.YEARLY) {
                        return "Upgrade Plan";
                    }
                } catch (Exception e) {
                    // A failed read falls back to the yearly-plan label
                }
                return "Explore all plans";
            }
            case 17: {
                LevelComposablesKt.getHowItWorksItems();
                LevelContext.dismissHowItWorks(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                ctx.showUpgradeDialog(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                // The callback is read into a local before the null check and runs before
                // showAlertFlag is called; it is not cleared here, so it stays stored for a later
                // call.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.callComposeFun;
                if (callback != null) {
                    callback.invoke();
                }
                ctx.showAlertFlag(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                // Ids 20, 23 and 27 run connectOnBack, while 21, 24 and 28 run callComposeFun;
                // within each pair the closing call is the same, so the id only picks which
                // callback fires.
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.connectOnBack;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.hideCoachPrompt(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.callComposeFun;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.hideCoachPrompt(ctx);
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                ctx.showSubscription(false, null, null);
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.connectOnBack;
                if (callback != null) {
                    callback.invoke();
                }
                ctx.showPremiumBottomSheet(false, null, null, true);
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.callComposeFun;
                if (callback != null) {
                    callback.invoke();
                }
                ctx.showPremiumBottomSheet(false, null, null, true);
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.connectOnBack;
                if (callback != null) {
                    callback.invoke();
                }
                // Casts the propertyName value to String, so a non-String value throws here after
                // the callback has already run.
                ctx.clearJourneyChange((String) ctx.propertyName.getValue());
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                ctx.showAudioFlag(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.connectOnBack;
                if (callback != null) {
                    callback.invoke();
                }
                ctx.showSheet(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = ctx.callComposeFun;
                if (callback != null) {
                    callback.invoke();
                }
                ctx.showSheet(null, false, null);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Mirrors id 4 but clears networkDialogShown instead of networkUnavailable, and
                // nulls both callbacks in the same way.
                ctx.networkDialogShown.setValue(Boolean.FALSE);
                ctx.connectOnBack = null;
                ctx.callComposeFun = null;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
