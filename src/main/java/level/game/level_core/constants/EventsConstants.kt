/*
 * Holds a lookup from wrap page id numbers to readable page titles.
 */
package level.game.level_core.constants

/**
 * mapOf keeps listing order, so iteration yields 17 between 8 and 9, not in id order; ids 10, 18
 * and 21 have no entry, so wrapPageTitles[10] returns null.
 */
object EventsConstants {

    /** Maps wrap page ids to their screen titles. */
    val wrapPageTitles: Map<Int, String> = mapOf(
        1  to "Wrap Intro Page",
        2  to "Wrap Start Page",
        3  to "Wrap Activity Stats Page",
        4  to "Wrap Activity Graph Page",
        5  to "Wrap Highest Streak Page",
        6  to "Wrap Spotlight Page",
        7  to "Wrap Most Played Page",
        8  to "Wrap Most Popular Page",
        17 to "Wrap Top Technique Page",
        9  to "Wrap Technique Description Page",
        11 to "Wrap Coaches List Page",
        12 to "Wrap Top Coach Page",
        19 to "Wrap Coach Has Message Page",
        13 to "Wrap Coach Message Page",
        20 to "Wrap Flip Screen Page",
        14 to "Wrap Identity Screen Page",
        15 to "Wrap All Stats Page",
        16 to "Wrap Outro Page",
        22 to "Wrap Video Page",
    )
}
