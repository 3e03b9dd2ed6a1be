/*
 * Fills upsellPageState with fixed placeholder content and reads none of the event's fields. Each
 * TextContent uses the same string for text and text_name, and the two product cards are keyed in
 * a map. Everything is wrapped in a NewPaymentPageResponse with code 1 and is_eligible_for_free 1.
 * The upsell product triple is then set to the annual product ID, "offer-33" and 33, so screens
 * reading upsellPageState see this content whenever SetUpsellData is handled.
 */
package level.game.feature_payments.presentation

import kotlin.collections.listOf
import kotlinx.coroutines.flow.update
import unnamed.BenefitsTitleContent
import unnamed.NewPaymentPageData
import unnamed.NewPaymentPageResponse
import unnamed.ProductCard
import unnamed.TextContent

private suspend fun PaymentsViewModel.onEventNineCoroutine(events: PaymentPageEvents.SetUpsellData) {
            // Dummy data for NewPaymentPageData
            val headerContent = TextContent(text = "header_text", text_name = "header_text")
            val activeUsersContent = TextContent(text = "active_users", text_name = "active_users")
            // The header benefits are plain strings, unlike the other content, which uses wrapper
            // types.
            val headerBenefits = listOf<String>("benefit1", "benefit2")
            val keyBenefitsTitle = BenefitsTitleContent(text = "benefits_title", text_name = "benefits_title")
            val materialsTeachers = TextContent(text = "experts_text", text_name = "experts_text")
            val iapTitle = TextContent(text = "iap_title", text_name = "iap_title")
            val iapDesc = TextContent(text = "offer_desc", text_name = "offer_desc")
            val iapUpsellTitle = TextContent(text = "offer_title", text_name = "offer_title")
            val product1 = ProductCard("product1", "tag1", "title1")
            val product2 = ProductCard("product2", "tag2", "title2")
            // Each map key repeats its card's first constructor argument, so a lookup by that
            // string returns the matching card.
            val productIds = mapOf("product1" to product1, "product2" to product2)
            val testimonialsTitle = TextContent(text = "testimonials_title", text_name = "testimonials_title")
            // Named arguments keep the mapping explicit, so reordering parameters of
            // NewPaymentPageData cannot silently swap two content items.
            val newPaymentPageData = NewPaymentPageData(
                header_content = headerContent,
                iap_upsell_title = iapUpsellTitle,
                iap_upsell_desc = iapDesc,
                active_users = activeUsersContent,
                iap_title = iapTitle,
                testimonials_title = testimonialsTitle,
                key_benefits_title = keyBenefitsTitle,
                productIds = productIds,
                materials_teachers = materialsTeachers,
                header_image_url = "header_image_url",
                header_benefits = headerBenefits
            )

            // NewPaymentPageResponse
            val newPaymentPageResponse = NewPaymentPageResponse(
                code = 1,
                data = newPaymentPageData,
                is_eligible_for_free = 1
            )

            // Only the upsell UI data and the product triple are replaced, and copy keeps the rest
            // of the current state.
            upsellPageState.update { currentState ->
                currentState.copy(
                    upsellPageUiData = newPaymentPageResponse,
                    upsellProductDetails = Triple<String, String, Int>(
                        "level.game.annual",
                        "offer-33",
                        33
                    ),
                )
            }
}
