/*
 * Bundles one page value each for body, journal, mind, sleep and today.
 */
package level.game.level_core.data

data class ScreensActive(
    val body: BodyPage,
    val journal: JournalPage,
    val mind: MindPage,
    val sleep: SleepPage,
    val today: TodayPage
)
