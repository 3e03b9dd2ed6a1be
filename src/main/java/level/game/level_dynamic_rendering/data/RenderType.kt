/*
 * A fixed set of dynamically rendered block kinds for payment, offer, course, section and banner
 * content.
 */
package level.game.level_dynamic_rendering.data

/**
 * value is the constant's name in lower case, e.g. JOURNEY_CARD holds "journey_card".
 */
enum class RenderType(val value: String) {
    PAYMENT_PAGE_HEADER(value = "payment_page_header"),
    PAYMENT_PAGE_ANIMATION(value = "payment_page_animation"),
    PAYMENT_PRODUCT_CARD_ICON(value = "payment_product_card_icon"),
    PAYMENT_PAGE_BENEFIT(value = "payment_page_benefit"),
    PREMIUM_OFFER_CARD(value = "premium_offer_card"),
    JOURNEY_CARD(value = "journey_card"),
    IAP_SECTION(value = "iap_section"),
    BEGINNERS_COURSE(value = "beginners_course"),
    EXPLORE_SECTION(value = "explore_section"),
    RECOMMENDED_SECTION(value = "recommended_section"),
    BLOG_BANNER(value = "blog_banner")
}
