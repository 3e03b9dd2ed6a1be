package level.game.feature_gift_a_subscription.presenation.screens

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import java.util.Locale
import level.game.feature_gift_a_subscription.data.Template
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_today.presentation.components.BannerClickAction
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.LevelContext
import level.game.level_core.data.responses.TodayBannerItemsAd
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_resources.R
import level.game.level_resources.theme.TypeKt
import unnamed.CallbackWrapper
import unnamed.ComposeNodeUpdater

/**
 * One pager page, picked by variant: 0 draws a gift template from a GiftASubscriptionState, and
 * any other value draws a banner from a list of TodayBannerItemsAd. source, callback and extra are
 * cast to different types per variant, so they must match the variant or the casts throw
 * ClassCastException.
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
        val empty = Composer.Companion.a
        when (variant) {
            0 -> {
                val giftASubscriptionState = source as GiftASubscriptionState
                val onTemplateAction = callback as Function1<*, *>
                val typography = extra as Typography
                val page = p2 as Int
                val composer = p3 as Composer
                // page must be a valid index into templateList. Otherwise get throws
                // IndexOutOfBoundsException, and an element that is not a Template fails the cast.
                val template = giftASubscriptionState.templateList.get(page) as Template
                val focalPoint = giftASubscriptionState.focalPoint
                // A new CallbackWrapper is made only when M reports a change in onTemplateAction
                // or y returns the Composer.Companion.a object. Otherwise the stored one is
                // reused, so TemplateItem keeps getting the same object.
                val callbackChanged = composer.M(onTemplateAction)
                var remembered = composer.y()
                if (callbackChanged || remembered === empty) {
                    remembered = CallbackWrapper(23, onTemplateAction)
                    composer.r(remembered)
                }
                val onTemplateClick = remembered as Function1<*, *>
                AddEditTemplateScreenKt.TemplateItem(template, width, height, focalPoint, onTemplateClick, typography, composer, 0)
                return Unit
            }
            else -> {
                // Unlike variant 0, this branch reads p4 as change flags.
                val itemList = source as List<*>
                val onBannerClick = callback as Function2<*, *, *>
                val levelContext = extra as LevelContext
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                val companion = Modifier.Companion.a
                val modifier = SizeKt.e(companion, 1.0f)
                val topStart = Alignment.Companion.a
                val policy = BoxKt.d(topStart, false)
                val hashCode = composer.m().hashCode()
                val map = composer.o()
                val composedModifier = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                val setMeasurePolicy = ComposeUiNode.Companion.f
                Updater.c(composer, policy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.Companion.e
                Updater.c(composer, map, setLocalMap)
                val setKeyHash = ComposeUiNode.Companion.g
                Updater.a(composer, hashCode, setKeyHash)
                val applyNode = ComposeUiNode.Companion.h
                Updater.b(composer, applyNode)
                val setModifier = ComposeUiNode.Companion.d
                Updater.c(composer, composedModifier, setModifier)
                val bannerImageUrl = (itemList.get(page) as TodayBannerItemsAd).bannerImageUrl
                // An empty bannerImageUrl falls back to a fixed default image, so the loader never
                // receives an empty URL.
                val imageUrl = if (bannerImageUrl.length == 0)
                    "https://cdn.example/images-data/default-banner.webp"
                else
                    bannerImageUrl
                // Rebuild the click handler when the callback, the list or the page changes
                val inputsChanged = composer.M(onBannerClick) or composer.A(itemList)
                // Worked values for changed & 0x70: 0x00 gives 48 and 0x40 gives 112, both above
                // 32, so d(page) decides. 0x20 gives 16, but (changed & 0x30) == 32 forces a
                // rebuild. 0x10 gives 32 and 0x30 gives 0, so only M and A count.
                val pageBits = (changed and 0x70) xor 0x30
                val imageClickChanged = inputsChanged or ((pageBits > 32 && composer.d(page)) || (changed and 0x30) == 32)
                var remembered = composer.y()
                if (imageClickChanged || remembered === empty) {
                    // The last argument is 0 here and 1 for the button handler below. Otherwise
                    // both actions take the same callback, list and page.
                    remembered = BannerClickAction(onBannerClick, itemList, page, 0)
                    composer.r(remembered)
                }
                val onImageClick = remembered as Function0<*>
                ComposeExtensionsKt.loadImageForThisUrl_ghGYof4(imageUrl, null, width, height, onImageClick, 0.0f, ContentScale.Companion.a, null, composer, 1572864, 81)
                val id = (itemList.get(page) as TodayBannerItemsAd).id
                val boxScopeInstance = BoxScopeInstance.a
                val transparent = ColorsKt.transparent
                val clear = Color.i
                // Only id 0 gets the top gradient band; every other id gets a full-size background
                // box over the image instead. Each branch calls N with its own key before the
                // shared H.
                if (id == 0) {
                    composer.N(138965303)
                    // The band is 40% of the banner height, so a height of 300 gives 120.
                    val topModifier = SizeKt.g(SizeKt.i(companion, height * 0.4f), 1.0f)
                    val topColors = arrayOf(Color(transparent), Color(clear))
                    BoxKt.a(boxScopeInstance.e(BackgroundKt.a(topModifier, Brush.Companion.g(listOf(*topColors), 0.0f, 14), null, 6), Alignment.Companion.b), composer, 0)
                    composer.H()
                } else {
                    composer.N(139712775)
                    BoxKt.a(BackgroundKt.b(SizeKt.e(companion, 1.0f), Color.c(0.6f, Color.b_2), RectangleShapeKt.a), composer, 6)
                    composer.H()
                }
                val bottomModifier = SizeKt.g(SizeKt.i(companion, height * 0.4f), 1.0f)
                // The colors run from clear to transparent, the reverse of the top band's order.
                val bottomColors = arrayOf(Color(clear), Color(transparent))
                val gradientModifier = BackgroundKt.a(bottomModifier, Brush.Companion.g(listOf(*bottomColors), 0.0f, 14), null, 6)
                val bottomCenter = Alignment.Companion.h
                BoxKt.a(boxScopeInstance.e(gradientModifier, bottomCenter), composer, 0)
                val columnModifier = SizeKt.g(boxScopeInstance.e(companion, Alignment.Companion.e), 1.0f)
                val horizontalAlignment = Alignment.Companion.n
                val columnPolicy = ColumnKt.a(Arrangement.c, horizontalAlignment, composer, 48)
                val columnHashCode = composer.m().hashCode()
                val columnMap = composer.o()
                val columnComposedModifier = ComposedModifierKt.c(composer, columnModifier)
                if (composer.j() == null) {
                    ComposablesKt.b()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(factory)
                } else {
                    composer.p()
                }
                Updater.c(composer, columnPolicy, setMeasurePolicy)
                Updater.c(composer, columnMap, setLocalMap)
                ComposeNodeUpdater.updateKeyHash(columnHashCode, composer, setKeyHash, composer, applyNode)
                Updater.c(composer, columnComposedModifier, setModifier)
                // This is scaled by screen width, not banner height: a width of 360 gives 72.
                SpacerKt.a(composer, SizeKt.i(companion, levelContext.getScreenWidth() * 0.2f))
                val horizontalPadding = 30f
                val titleModifier = PaddingKt.h(SizeKt.g(companion, 1.0f), horizontalPadding, 0.0f, 2)
                val bannerTitle = (itemList.get(page) as TodayBannerItemsAd).bannerTitle
                // Locale.ROOT keeps the uppercasing the same on every device locale. Under a
                // Turkish locale, for example, "i" would become a dotted capital I.
                val strUpperCase = bannerTitle.uppercase(Locale.ROOT)
                val labelLarge = TypeKt.labelLarge
                val titleStyle = TextStyle.b(TypeKt.titleMedium, 0L, labelLarge.a_3.b_2, null, null, 0L, null, null, 0, 0L, null, null, 16777213)
                val white20 = ColorsKt.white_20
                TextKt.c(strUpperCase, titleModifier, white20, 0L, null, null, null, TextUnitKt.c(2), null, TextAlign(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 100663344, 0, 129784)
                LevelComposablesKt.SmallSpacer2(composer, 0)
                val nameBottomPadding = 40f
                // nameBottomPadding (40) sits in the slot where the title and coach use
                // horizontalPadding (30). It is also reused for the button box below, so changing
                // it moves both.
                val nameModifier = PaddingKt.h(SizeKt.g(companion, 1.0f), nameBottomPadding, 0.0f, 2)
                val name = (itemList.get(page) as TodayBannerItemsAd).name
                val nameStyle = TextStyle.b(TypeKt.bodyMedium, 0L, TextUnitKt.c(24), null, null, 0L, null, null, 0, 0L, null, null, 16777213)
                val white = Color.f
                TextKt.c(name, nameModifier, white, 0L, null, null, null, TextUnitKt.b(0.4), null, TextAlign(3), 0L, 0, false, 0, 0, null, nameStyle, composer, 100663728, 0, 129784)
                LevelComposablesKt.SmallSpacer2(composer, 0)
                val coachModifier = PaddingKt.h(SizeKt.g(companion, 1.0f), horizontalPadding, 0.0f, 2)
                val coachName = (itemList.get(page) as TodayBannerItemsAd).coachName
                val coachStyle = TextStyle.b(labelLarge, 0L, TextUnitKt.c(12), null, null, 0L, null, null, 0, 0L, null, null, 16777213)
                TextKt.c(coachName, coachModifier, white20, 0L, null, null, null, TextUnitKt.c(1), null, TextAlign(3), 0L, 0, false, 0, 0, null, coachStyle, composer, 100663344, 0, 129784)
                // This matches the column's D call; the three texts above are the column's
                // content.
                composer.s()
                // A banner with empty btnText gets no button. N is still called with a separate
                // key, so the H after the branch always has a partner.
                if ((itemList.get(page) as TodayBannerItemsAd).btnText.length > 0) {
                    composer.N(143248728)
                    val btnText = (itemList.get(page) as TodayBannerItemsAd).btnText
                    val buttonBoxModifier = PaddingKt.j(boxScopeInstance.e(companion, bottomCenter), 0.0f, 0.0f, 0.0f, nameBottomPadding, 7)
                    val buttonBoxPolicy = BoxKt.d(topStart, false)
                    val buttonBoxHashCode = composer.m().hashCode()
                    val buttonBoxMap = composer.o()
                    val buttonBoxComposedModifier = ComposedModifierKt.c(composer, buttonBoxModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(factory)
                    } else {
                        composer.p()
                    }
                    Updater.c(composer, buttonBoxPolicy, setMeasurePolicy)
                    Updater.c(composer, buttonBoxMap, setLocalMap)
                    ComposeNodeUpdater.updateKeyHash(buttonBoxHashCode, composer, setKeyHash, composer, applyNode)
                    Updater.c(composer, buttonBoxComposedModifier, setModifier)
                    // This is scaled by screen width: 360 gives 54.
                    val buttonModifier = SizeKt.v(PaddingKt.f(companion, 8f), levelContext.getScreenWidth() * 0.15f)
                    val btnColor = (itemList.get(page) as TodayBannerItemsAd).btnColor
                    // btnColor and btnTxtColor must be stored without a leading "#", since one is
                    // prepended here. Empty values fall back to fixed defaults, and parseColor
                    // throws IllegalArgumentException on text it cannot parse.
                    val buttonColor = ColorKt.b(android.graphics.Color.parseColor("#" + (if (btnColor.length == 0) "7356E8" else btnColor)))
                    val buttonStyle = TextStyle.b(TypeKt.titleLarge, white, TextUnitKt.c(20), null, FontFamilyKt.a(FontKt.a(R.font.visbydcc_bold, null, 14)), 0L, null, null, 0, 0L, null, null, 16777180)
                    val btnTxtColor = (itemList.get(page) as TodayBannerItemsAd).btnTxtColor
                    val buttonTextColor = ColorKt.b(android.graphics.Color.parseColor("#" + (if (btnTxtColor.length == 0) "FFFFFF" else btnTxtColor)))
                    val stroke = BorderStrokeKt.a(0f, clear)
                    // This uses the same rebuild condition as the image handler, so both handlers
                    // refresh together.
                    val buttonClickChanged = composer.M(onBannerClick) or composer.A(itemList) or
                            ((pageBits > 32 && composer.d(page)) || (changed and 0x30) == 32)
                    var rememberedButtonClick = composer.y()
                    if (buttonClickChanged || rememberedButtonClick === empty) {
                        rememberedButtonClick = BannerClickAction(onBannerClick, itemList, page, 1)
                        composer.r(rememberedButtonClick)
                    }
                    LevelComposablesKt.BorderedButton(buttonModifier, null, rememberedButtonClick as Function0<*>, buttonColor, 0.0f, btnText, buttonTextColor, false, buttonStyle, stroke, null, null, null, null, composer, 0, 6, 31058)
                    // This matches the button box's D call.
                    composer.s()
                } else {
                    composer.N(133756559)
                }
                composer.H()
                // This matches the outer box's D call; the column and the button box have their
                // own s calls above.
                composer.s()
                return Unit
            }
        }
    }
}
