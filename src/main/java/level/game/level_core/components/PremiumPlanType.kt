package level.game.level_core.components

/** The premium plan the user holds, as far as the screens tell them apart. */
enum class PremiumPlanType {
    NONE,
    YEARLY
}
