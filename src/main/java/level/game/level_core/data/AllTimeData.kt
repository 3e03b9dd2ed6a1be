package level.game.level_core.data

/**
 * The "all_time_data" part of the streak leaderboard; nothing in the app reads its fields yet.
 */
class AllTimeData
