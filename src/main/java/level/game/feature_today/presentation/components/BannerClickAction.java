/*
 * Wraps a banner click in a no-argument callback. It captures the banner list, the clicked
 * position and a handler that takes two strings, and runs the handler only when the callback is
 * invoked.
 */
package level.game.feature_today.presentation.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.responses.TodayBannerItemsAd;

// Passes the deep link and campaign name of the banner at the given position to the click handler.
public final class BannerClickAction implements Function0 {
   /**
    * invoke branches on this value, but every value leads to the same steps, so the result does
    * not depend on it.
    */
   public final int index;
   public final Function2 onBannerClick;
   public final List banners;
   public final int position;

   public BannerClickAction(Function2 onBannerClick, List banners, int position, int index) {
      this.index = index;
      this.onBannerClick = onBannerClick;
      this.banners = banners;
      this.position = position;
   }

   @Override
   public final Object invoke() {
       switch (this.index) {
           case 0: {
               // The raw list element is cast to TodayBannerItemsAd. A position outside 0..size-1
               // throws IndexOutOfBoundsException, and an element of another type throws
               // ClassCastException.
               String bannerDeepLink = ((TodayBannerItemsAd) this.banners.get(this.position)).getBannerDeepLink();
               String campaignName = ((TodayBannerItemsAd) this.banners.get(this.position)).getCampaignName();
               this.onBannerClick.invoke(bannerDeepLink, campaignName);
               return Unit.INSTANCE;
           }
           default: {
               String bannerDeepLink = ((TodayBannerItemsAd) this.banners.get(this.position)).getBannerDeepLink();
               String campaignName = ((TodayBannerItemsAd) this.banners.get(this.position)).getCampaignName();
               this.onBannerClick.invoke(bannerDeepLink, campaignName);
               return Unit.INSTANCE;
           }
       }
   }
}
