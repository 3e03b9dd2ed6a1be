/*
 * Renders one page of a pager, choosing the content by variant. Variant 0 reads the page index
 * from the second argument, takes that Template from the state's templateList and draws it with
 * TemplateItem, passing a remembered click callback. Any other variant treats the stored fields as
 * a banner list, a two-Int click handler and a LevelContext, and runs a composable lambda that
 * draws BannerPagerItem for the page. The constructor fields have no fixed type and each branch
 * casts them, so a variant paired with fields of the wrong type fails with ClassCastException.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import level.game.feature_gift_a_subscription.data.Template
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.responses.TodayBannerItemsAd
import unnamed.CallbackWrapper

/**
 * width and height are used by both branches; the banner branch turns them into dp before passing
 * them on.
 */
class BannerPagerItem(
    @JvmField val source: Any?,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val callback: Function<*>,
    @JvmField val extra: Any?,
    @JvmField val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val giftASubscriptionState = source as GiftASubscriptionState
                val onTemplateAction = callback as Function1<*, *>
                val typography = extra as Typography
                val page = p2 as Int
                val composer = p3 as Composer
                // page must be a valid index into templateList, otherwise get throws; for page 2
                // the third template is drawn.
                val template = giftASubscriptionState.templateList.get(page) as Template
                val focalPoint = giftASubscriptionState.focalPoint
                // A new CallbackWrapper is made only when M reports a change in onTemplateAction
                // or y returns the Composer.Empty object. Otherwise the stored one is
                // reused, so TemplateItem keeps getting the same object.
                val callbackChanged = composer.changed(onTemplateAction)
                var remembered = composer.rememberedValue()
                if (callbackChanged || remembered === empty) {
                    remembered = CallbackWrapper(23, onTemplateAction)
                    composer.updateRememberedValue(remembered)
                }
                // The cast fails if the remembered value is not a Function1.
                val onTemplateClick = remembered as Function1<*, *>
                AddEditTemplateScreenKt.TemplateItem(template, width, height, focalPoint, onTemplateClick, typography, composer, 0)
                return Unit
            }
            else -> {
                // Unlike variant 0, this branch reads p4 as change flags. The page itself is the
                // BannerPagerItem composable function (BannerPagerItemContent.kt).
                @Suppress("UNCHECKED_CAST")
                val itemList = source as List<TodayBannerItemsAd>
                @Suppress("UNCHECKED_CAST")
                val onBannerClick = callback as (Int, Int) -> Unit
                val levelContext = extra as LevelContext
                val body: @Composable (Any?, Int) -> Unit = { _, page ->
                    BannerPagerItem(itemList, width.dp, height.dp, onBannerClick, levelContext, page)
                }
                (body as ComposableLambda).invoke(p1, p2, p3 as Composer, p4 as Int)
                return Unit
            }
        }
    }
}
