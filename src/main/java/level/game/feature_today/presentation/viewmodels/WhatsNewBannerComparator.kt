package level.game.feature_today.presentation.viewmodels

import level.game.feature_today.data.WhatsNewBannerItem

/**
 * Orders the "what's new" banners with the ones the user has not seen yet first; banners with the
 * same seen flag keep their order.
 */
class WhatsNewBannerComparator : Comparator<WhatsNewBannerItem> {
    override fun compare(a: WhatsNewBannerItem, b: WhatsNewBannerItem): Int =
        compareValues(a.isSeen, b.isSeen)
}
