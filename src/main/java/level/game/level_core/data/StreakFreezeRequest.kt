/*
 * Request body for the streak freeze call, holding dates as strings.
 */
package level.game.level_core.data

data class StreakFreezeRequest(
    val datesToFreeze: List<String>
)
