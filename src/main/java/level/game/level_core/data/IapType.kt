/*
 * Enum with two values naming the kind of purchase: IAP or SUBSCRIPTION.
 */
package level.game.level_core.data

enum class IapType{
    IAP,
    SUBSCRIPTION
}
