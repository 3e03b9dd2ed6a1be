/*
 * Builds StreakData values for a streak widget. One builder chooses an image and message from a
 * time value. Others pick at random among fixed image-and-title pairs, or return a fixed redeem or
 * zero-streak state. Each builder copies the given streak text unchanged and leaves isLoading and
 * isError false. Titles come from string resources through the passed Context, except a few
 * literal ones, and gradientColor stays the default white unless a branch sets it.
 */
@file:JvmName("StreakDataKt")

package level.game.level_core.domain

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import level.game.level_core.R

/**
 * Tests time against the ranges in order, and the first match wins, so a bound shared by two
 * ranges goes to the earlier branch. Values outside 0..24, such as -1 or 25, fall through to the
 * final generic state.
 */
fun getStreakDataAccordingToTime(
    time: Int,
    streak: String,
    context: Context
): StreakData{
    return if (time in 0..4) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-2.png",
            title = "Self-care for you"
        )
    } else if (time in 4..5) {
        // Because 4 already matches the range above, this branch is reached only for time 5, and
        // it also sets its own gradient color.
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-1.png",
            title = context.getString(R.string.stay_consistent_put_your_streak_first),
            gradientColor = Color(0xFF6BCCA2).toArgb()
        )
    } else if (time in 6..8) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-9.png",
            title = context.getString(R.string.do_not_lose_the_progress)
        )
    } else if (time in 9..11) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-12.png",
            title = context.getString(R.string.streak_shining_keep_up_the_momentum)
        )
    } else if (time in 12..14) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-10.png",
            title = context.getString(R.string.almost_there_keep_the_fun_up)
        )
    } else if (time in 15..17) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-8.png",
            title = context.getString(R.string.let_s_make_time)
        )
    } else if (time in 18..19) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-11.png",
            title = context.getString(R.string.victory_ahead_finish_your_streak)
        )
    } else if (time in 20..21) {
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-5.png",
            title = context.getString(R.string.hurry_up_complete_your_streak),
            gradientColor = Color(0xFFF20C78).toArgb()
        )
    } else if (time in 22..24) {
        // Covers 22, 23 and 24, so 24 gets this closing message rather than the fallback.
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak.png",
            title = "It's Now or Never!"
        )
    } else {
        // Fallback for any time below 0 or above 24, and its title is a literal rather than a
        // resource.
        StreakData(
            streak = streak,
            imageUrl = "https://cdn.example/widget_images/" +
                    "Just+got+streak-1.png",
            title = "Streak"
        )
    }
}

/**
 * Fixed state for the zero streak-freeze case, with its title taken from resources.
 */
fun streakFreezeZeroWidget(
    streak: String,
    context: Context,
): StreakData{
    return StreakData(
        streak = streak,
        imageUrl = "https://cdn.example/widget_images/" +
                "Just+got+streak-4.png",
        title = context.getString(R.string.streak_zero)
    )
}

/**
 * Resolves all four titles before building the list, then returns one of four states picked by
 * random() on the default Random, so repeated calls can return different pairs. The list is never
 * empty, so random() cannot throw.
 */
fun getRandomStreakZeroWidget(
    streak: String,
    context: Context
): StreakData{
    val urlOne = "https://cdn.example/widget_images/" +
            "Just+got+streak-1.png"
    val urlTwo = "https://cdn.example/widget_images/" +
            "Just+got+streak-9.png"
    val urlThree = "https://cdn.example/widget_images/" +
            "Just+got+streak-12.png"
    val urlFour = "https://cdn.example/widget_images/" +
            "Just+got+streak-10.png"

    val titleOne = context.getString(R.string.stay_consistent_put_your_streak_first)
    val titleTwo = context.getString(R.string.do_not_lose_the_progress)
    val titleThree = context.getString(R.string.streak_shining_keep_up_the_momentum)
    val titleFour = context.getString(R.string.almost_there_keep_the_fun_up)

    return listOf(
        StreakData(
            streak = streak,
            imageUrl = urlOne,
            title = titleOne
        ),
        StreakData(
            streak = streak,
            imageUrl = urlTwo,
            title = titleTwo
        ),
        StreakData(
            streak = streak,
            imageUrl = urlThree,
            title = titleThree
        ),
        StreakData(
            streak = streak,
            imageUrl = urlFour,
            title = titleFour
        )
    ).random()
}

/**
 * Needs no Context because its title is a literal, and it sets the gradient explicitly instead of
 * keeping the white default.
 */
fun getRedeemStreakData(streak: String): StreakData{
    return StreakData(
        streak = streak,
        imageUrl = "https://cdn.example/widget_images/" +
                "Just+got+streak-3.png",
        title = "Redeem Streak",
        gradientColor = Color(0xFFF20C78).toArgb()
    )
}

/**
 * Takes context before streak, the reverse of the other builders, and returns one of three fixed
 * pairs chosen by random().
 */
fun getRandomCompletedStreakData(
    context: Context,
    streak: String
): StreakData{
    val urlOne = "https://cdn.example/widget_images/" +
            "Just+got+streak-2.png"
    val urlTwo = "https://cdn.example/widget_images/" +
            "Just+got+streak-7.png"

    val urlThree = "https://cdn.example/widget_images/" +
            "Just+got+streak-6.png"

    val titleOne = context.getString(R.string.time_s_for_your_self_care)
    val titleTwo = context.getString(R.string.do_something_now_and_get_reward)
    val titleThree = context.getString(R.string.let_s_complete_another_one)

    return listOf(
        StreakData(
            streak = streak,
            imageUrl = urlOne,
            title = titleOne
        ),
        StreakData(
            streak = streak,
            imageUrl = urlTwo,
            title = titleTwo
        ),
        StreakData(
            streak = streak,
            imageUrl = urlThree,
            title = titleThree
        )
    ).random()
}
