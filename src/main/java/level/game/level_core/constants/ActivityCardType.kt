package level.game.level_core.constants

/** The card layouts an activity is shown in; sizes are worked out per type (getHeightFor). */
enum class ActivityCardType {
    VERTICAL_CARD,
    RECTANGLE_CARD,
    CATEGORY_CARD,
    BOTTOM_SHEET,
    PAYMENT_PRODUCT_CARD,
    JOURNAL_ACTIVITY_CARD,
    DIGI_MALA_CARD,
    BLOG_CARD
}
