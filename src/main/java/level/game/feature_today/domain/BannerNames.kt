/*
 * Pairs each banner kind with a fixed label held in screen; labels differ from constant names, so
 * compare labels exactly.
 */
package level.game.feature_today.domain

enum class BannerNames(val screen: String) {
    REFER_AND_EARN("Refer and Earn"),
    MEET_BRAINY("Meet Brainy"),
    GIFT_LEVEL("Gift Swa:aha"),
    HALL_OF_FAME("Hall of Fame"),
    WHY_USER("Why"),
    HOW_TO("App Tour"),
    Oops("Notif"),
    PREMIUM_PUSH("Honest Ad"),
    CHECK_LIST("Check list")
}
