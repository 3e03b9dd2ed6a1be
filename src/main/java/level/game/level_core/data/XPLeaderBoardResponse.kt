package level.game.level_core.data

/**
 * The body of v1/xpLeaderBoardWeeklyAndMonthly; nothing in the app reads its fields yet.
 */
class XPLeaderBoardResponse
