/*
 * Calls one of nine composable functions from different feature packages, chosen by id, each
 * taking only a typography. The object keeps just the id and the typography. invoke casts the
 * composer, dereferences the flags argument, and forwards the typography together with a fixed
 * changed-flags value chosen per case.
 */
package level.game.feature_downloads.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_favourites.presentation.FavoriteScreenKt;
import level.game.feature_gift_a_subscription.presenation.GiftInfoBottomSheetKt;
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryKt;
import level.game.feature_hall_of_fame.presentation.HallOfFameMainScreenKt;
import level.game.feature_history.presentation.EmptyHistoryScreenKt;
import level.game.feature_payments.presentation.MySubscriptionScreenKt;
import level.game.level_core.screens.referral.ReferralPaymentHistoryScreenKt;
import level.game.ui.WhatsAppCommunityScreenKt;

public final class ScreenContentLambda implements Function2 {
  // Selects which screen's composable this lambda renders.
  public final int id;
  /**
   * The only argument forwarded to whichever composable the id selects.
   */
  public final Typography typography;

  /**
   * The flags argument is not stored; only id and typography are kept.
   */
  public ScreenContentLambda(Typography typography, int flags, int id) {
    this.id = id;
    this.typography = typography;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    int lambdaId = this.id;
    Composer composer = (Composer) composerObj;
    ((Integer) flagsObj).getClass();
    // Ids 0 through 7 each map to one composable. Every other value, including 8 and negatives,
    // falls to the default case.
    switch (lambdaId) {
      case 0:
        // Each case passes a constant through updateChangedFlags instead of the incoming flags;
        // the constants differ between cases (7, 49 or 1).
        DownloadsScreenKt.EmptyDownloadsMessage(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      case 1:
        FavoriteScreenKt.EmptyFavoritesState(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      case 2:
        GiftInfoBottomSheetKt.giftInfoContent(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
      case 3:
        GiftPurchaseHistoryKt.GiftHeaderBanner(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 4:
        HallOfFameMainScreenKt.meditationQuote(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 5:
        EmptyHistoryScreenKt.EmptyHistoryContent(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      case 6:
        MySubscriptionScreenKt.BenefitsSection(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
      case 7:
        ReferralPaymentHistoryScreenKt.ReferralEmptyState(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
      default:
        WhatsAppCommunityScreenKt.MessageLoadingBox(this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }
}
