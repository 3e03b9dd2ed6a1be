/*
 * Maps a numeric activity code to the drawable used as its icon. Several codes share one icon, for
 * example 1, 4, 6, 10 and 20 all give running. Codes with no branch (22, 28, 29, 38, 39, anything
 * above 41 and any negative value) fall into the else branch and also get running.
 */
package level.game.level_core.helpers

import level.game.level_core.R

/**
 * The receiver is the activity code itself, so a caller writes code.getActivityIcon() and gets
 * back a drawable resource id.
 */
fun Int.getActivityIcon(): Int {
    return when (this) {
        // Code 0 is the only one that maps to the starred icon.
        0 -> R.drawable.starred
        1 -> R.drawable.running
        2 -> R.drawable.walking
        3 -> R.drawable.boxing
        4 -> R.drawable.running
        5 -> R.drawable.meditation
        6 -> R.drawable.running
        7 -> R.drawable.weightlift
        8 -> R.drawable.weightlift
        9 -> R.drawable.shooting
        10 -> R.drawable.running
        11 -> R.drawable.dance
        12 -> R.drawable.stretch
        13 -> R.drawable.soccer
        14 -> R.drawable.body
        15 -> R.drawable.bar
        16 -> R.drawable.boxing
        17 -> R.drawable.meditation
        18 -> R.drawable.jumprope
        19 -> R.drawable.kayak
        20 -> R.drawable.running
        21 -> R.drawable.weightlift
        23 -> R.drawable.boxing
        24 -> R.drawable.calisthenics
        25 -> R.drawable.circuit
        26 -> R.drawable.surf
        27 -> R.drawable.surf
        30 -> R.drawable.table
        31 -> R.drawable.maces
        32 -> R.drawable.nature
        33 -> R.drawable.separator
        34 -> R.drawable.rowing
        35 -> R.drawable.arche
        36 -> R.drawable.rowing
        37 -> R.drawable.jumprope
        40 -> R.drawable.ski
        41 -> R.drawable.snowboard
        else -> R.drawable.running
    }
}
