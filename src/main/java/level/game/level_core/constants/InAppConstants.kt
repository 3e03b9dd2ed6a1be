/*
 * Builds the content for celebration cards from a numeric id. createInAppData matches a few fixed
 * ids first. It reads any other id as a family code times one million plus a count or suffix, and
 * returns null when neither applies. Each result is an InAppData value holding a title, a styled
 * description, a button label, colours, an animation file name or drawable, a scale, an offset and
 * share text. Many branches rotate their wording and look through three alternatives from
 * pickVariant, which reads the system clock, so one id can give different content at different
 * times.
 */
package level.game.level_core.constants

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.R
import level.game.level_core.ui.LevelBrand

/**
 * Apart from the constant milestone list, the object holds no state, and each call to
 * createInAppData builds a fresh InAppData.
 */
object InAppConstants {
    /**
     * Ascending thresholds: 15, 30, 50 and 75, then every 50 from 150 to 950, 21 values in all;
     * createInAppData does not check family-14 counts against this list.
     */
    val milestoneCounts = listOf(15, 30, 50, 75, 150, 200, 250, 300, 350, 400, 450, 500, 550, 600, 650, 700, 750, 800, 850, 900, 950)

    /**
     * Dividing the millisecond clock by 1_000_000 gives a counter that advances once every
     * 1,000,000 ms (about 16.7 minutes), and mod 3 maps it to 0, 1 or 2. For example, 5_000_123 ms
     * gives 5, and 5 % 3 = 2. Calls within one window return the same value, and consecutive
     * windows cycle 0, 1, 2.
     */
    fun pickVariant(): Int = (System.currentTimeMillis() / 1_000_000).toInt() % 3

    /**
     * inAppId selects the card. extras is spliced into text only by families 18 and 21.
     * dynamicDesc replaces the description only in the family branches. dynamicShare replaces
     * share text in ids 2 and 3 and in every family branch. Each of them is used verbatim whenever
     * it is non-empty.
     */
    fun createInAppData(
        inAppId: Int,
        extras: String,
        dynamicDesc: String,
        dynamicShare: String
    ): InAppData? {
        // Fixed ids are tested first, so an exact 1, 2, 3, 4, 10 or 12 never reaches family
        // decoding. Any other id is split into family = inAppId / 1_000_000 and suffix = inAppId %
        // 1_000_000, so 15_000_007 gives family 15 and suffix 7. Other ids below 1_000_000 give
        // family 0 and return null. Kotlin division truncates toward zero, so -14_000_050 gives
        // -14 and also returns null.
        return when (inAppId) {
            // Id 1 passes no shareText, so it keeps the default empty string, and it passes a -60
            // dp offset instead of the -40 dp default.
            1 -> InAppData(
                id = 1,
                eventName = "First Activity Appreciation",
                jsonResource = "first_med.json",
                customTitle = "Congratulations!",
                description = AnnotatedString("You've completed your first activity. Keep up the great work!"),
                button1 = "Continue",
                buttonColor = LevelBrand.primary,
                boxBackground = LevelBrand.primary,
                scale = 2.0f,
                offset = (-60).dp
            )

            2 -> {
                // The variant is read on every call, so the canned share message for this fixed id
                // still rotates with the clock window; it is consulted only when dynamicShare is
                // empty.
                val variant = pickVariant()
                InAppData(
                    id = 2,
                    eventName = "First Series Referral",
                    jsonResource = "series_completion.json",
                    customTitle = "That's Amazing!",
                    description = AnnotatedString("You've completed your first ever series\nMore milestones on the way!"),
                    button1 = "Refer Now",
                    buttonColor = LevelBrand.primary,
                    boxBackground = LevelBrand.primary,
                    scale = 2f,
                    offset = (-60).dp,
                    shareText = dynamicShare.ifEmpty {
                        // These three messages match the share texts of family 17 word for word,
                        // so wording changes may need to be made in both places.
                        when (variant) {
                            0 -> "I just completed an amazing series, and it’s made a huge difference for me. Come explore this with me—you’ll love it!"
                            1 -> "Finished a course, gained insights, and I’m thriving! 🚀 Why not try it too? I’ll be here to support you every step of the way."
                            else -> "Learning is powerful, and I’ve just completed something that changed my perspective. Let’s grow together!"
                        }
                    }
                )
            }

            // Id 3 keeps the default -40 dp offset and uses scale 1.6, the only branch with a
            // scale other than 1 or 2.
            3 -> {
                val variant = pickVariant()
                // The description is built from three spans, all at 16 sp: plain Lato, then
                // "7-day" in the accent colour with bold Lato, then plain Lato again. Each span
                // constructs its own FontFamily from the font resource.
                val description = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.lato)),
                        )
                    ) {
                        append("You've completed a ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = LevelBrand.accent,
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.lato_bold)),
                        )
                    ) {
                        append("7-day")
                    }
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(R.font.lato)),
                        )
                    ) {
                        append(" streak.\nKeep going!")
                    }
                }
                InAppData(
                    id = 3,
                    eventName = "Seven Days Referral",
                    jsonResource = "streak_completion_fire.json",
                    customTitle = "That’s Fire!",
                    description = description,
                    button1 = "Refer Now",
                    buttonColor = LevelBrand.primary,
                    boxBackground = LevelBrand.primary,
                    scale = 1.6f,
                    shareText = dynamicShare.ifEmpty {
                        // These messages hard-code "7 days", while family 15 fills in the same
                        // sentences with the decoded streak day.
                        when (variant) {
                            0 -> "I’ve just hit a 7 days streak, and it’s been life-changing! It’s your turn to make a commitment and build your streak with me."
                            1 -> "Consistency feels like a superpower! 🚀 I’m on a 7 days streak, and I’m inviting you to join me and create your wins!"
                            else -> "My streak is proof that small steps matter. Why wait to start yours? Let’s journey together!"
                        }
                    }
                )
            }

            // Id 4 is a fixed card with scale 1, a -60 dp offset and no share text.
            4 -> InAppData(
                id = 4,
                eventName = "First Reminder Appreciation",
                jsonResource = "reminder.json",
                customTitle = "Reminder Set!",
                description = AnnotatedString("We'll help you stay consistent with your practice"),
                button1 = "Continue",
                buttonColor = LevelBrand.primary,
                boxBackground = LevelBrand.primary,
                scale = 1f,
                offset = (-60).dp
            )

            // Id 10 leaves jsonResource empty and supplies a drawable instead, keeps the -40 dp
            // offset and has no share text.
            10 -> InAppData(
                id = 10,
                eventName = "First Widget Appreciation",
                jsonResource = "",
                customTitle = "Widget Added!",
                description = AnnotatedString("Your goals are just a glance away. Stay on track and see your progress build each day!"),
                button1 = "Continue",
                buttonColor = LevelBrand.primary,
                boxBackground = LevelBrand.primary,
                scale = 1f,
                drawable = R.drawable.barbell_with_target
            )

            // Id 12 is a fixed card with no share text, with the same scale and offset as id 4.
            12 -> InAppData(
                id = 12,
                eventName = "Second Visit Appreciation",
                jsonResource = "twice_open_plant.json",
                customTitle = "Twice in a day?",
                description = AnnotatedString("Wohoo!, we’re thrilled by your dedication!"),
                button1 = "Continue",
                buttonColor = LevelBrand.primary,
                boxBackground = LevelBrand.primary,
                scale = 1f,
                offset = (-60).dp
            )

            else -> when (inAppId / 1_000_000) {
                // Activity milestone (14,000,000 + activity count)
                14 -> {
                    // The suffix is the activity count itself, so 14_000_050 gives milestone 50.
                    // That value appears in the event name, in title and description variants 0, 1
                    // and 2, and in share variants 0 and 1.
                    val milestone = inAppId % 1_000_000
                    val variant = pickVariant()
                    // variant drives the title and description, while styleVariant drives the
                    // background, the drawable and the share text. Both come from back-to-back
                    // pickVariant calls, so they differ only if a clock window boundary falls
                    // between them. In practice, variant 1 pairs the "down and many to go" title
                    // with the accent background and the mountain drawable.
                    val styleVariant = pickVariant()

                    InAppData(
                        id = inAppId,
                        eventName = "Activity Completed Referral_$milestone",
                        jsonResource = "",
                        customTitle = when (variant) {
                            0 -> "Consistency unlocks potential! 🎯"
                            1 -> "$milestone down and many to go! 🎉"
                            else -> "You’ve hit a milestone!"
                        },
                        description = AnnotatedString(dynamicDesc.ifEmpty {
                            // A non-empty dynamicDesc is wrapped in an unstyled AnnotatedString
                            // and shown instead; the title still follows the variant.
                            when (variant) {
                                0 -> "You've completed $milestone activities—why not inspire your friends to start their journey too? Share now and keep spreading the momentum!"
                                1 -> "Celebrate your milestone by inviting friends to join you. Let’s make this journey even more meaningful together!"
                                else -> "$milestone activities completed, proving your dedication. 🏆 Inspire others—invite a friend and cheer them on as they start their journey!"
                            }
                        }),
                        button1 = "Refer Now",
                        buttonColor = LevelBrand.primary,
                        boxBackground = when (styleVariant) {
                            // Style 0 and the else case both give primary, so only style 1 gives
                            // accent; the drawable below uses the same split.
                            0 -> LevelBrand.primary
                            1 -> LevelBrand.accent
                            else -> LevelBrand.primary
                        },
                        scale = 1f,
                        drawable = when (styleVariant) {
                            0 -> R.drawable.barbell_with_target
                            1 -> R.drawable.mountain_1
                            else -> R.drawable.barbell_with_target
                        },
                        shareText = dynamicShare.ifEmpty {
                            when (styleVariant) {
                                // "th" is appended to whatever count is decoded, so milestone 50
                                // reads "50th".
                                0 -> "Hey Buddy, I’ve just hit my ${milestone}th activity, and it feels amazing! I’d love for you to experience this too. Join me on this empowering journey!"
                                1 -> "Every small step leads to big wins! I just hit my ${milestone}th milestone—why not take your first? I’ll be cheering you on"
                                else -> "This is your nudge to start something transformative. I’m celebrating my milestone and can’t wait for you to join me!"
                            }
                        }
                    )
                }

                // Streak completion (15,000,000 + streak day)
                15 -> {
                    // The suffix is the streak length, so 15_000_030 gives a 30-day streak.
                    val streakDay = inAppId % 1_000_000
                    val variant = pickVariant()
                    val styleVariant = pickVariant()

                    // This family fixes the background to accent and the drawable to the special
                    // ribbon; only the title, description and share text vary.
                    InAppData(
                        id = inAppId,
                        eventName = "Streak Completed Referral_$streakDay",
                        jsonResource = "",
                        customTitle = when (variant) {
                            0 -> "$streakDay days of winning streak! 🔥"
                            1 -> "Your $streakDay-day streak is unstoppable! 🚀"
                            else -> "Milestones like $streakDay-day streaks are worth celebrating. 🎉"
                        },
                        description = AnnotatedString(dynamicDesc.ifEmpty {
                            when (variant) {
                                0 -> "Your dedication is inspiring—keep the fire burning by inviting friends to join this momentum!"
                                1 -> "Inspire others to build their streak by sharing the joy today!"
                                else -> "Spread the word, and let’s get your friends started on their streak!"
                            }
                        }),
                        button1 = "Refer Now",
                        buttonColor = LevelBrand.primary,
                        boxBackground = LevelBrand.accent,
                        scale = 1f,
                        drawable = R.drawable.special_ribbon,
                        shareText = dynamicShare.ifEmpty {
                            when (styleVariant) {
                                0 -> "I’ve just hit a $streakDay days streak, and it’s been life-changing! It’s your turn to make a commitment and build your streak with me."
                                // Only this message picks "day" or "days" by value, so streakDay 1
                                // reads "1 day streak". The titles and share variant 0 always use
                                // the plural or the hyphenated form.
                                1 -> "Consistency feels like a superpower! 🚀 I’m on a $streakDay ${if (streakDay == 1) "day" else "days"} streak, and I’m inviting you to join me and create your wins!"
                                else -> "My streak is proof that small steps matter. Why wait to start yours? Let’s journey together!"
                            }
                        }
                    )
                }

                // Top 3 leaderboard celebration (16,000,000 + suffix)
                16 -> {
                    // The suffix only goes into the event name and appears in no visible text.
                    val variant = pickVariant()
                    val styleVariant = pickVariant()

                    InAppData(
                        id = inAppId,
                        eventName = "League Winner Referral_${inAppId % 1_000_000}",
                        jsonResource = when (styleVariant) {
                            // Style 1 uses the fire animation file; styles 0 and 2 leave
                            // jsonResource empty and rely on the drawable below.
                            0 -> ""
                            1 -> "streak_completion_fire.json"
                            else -> ""
                        },
                        customTitle = when (variant) {
                            0 -> "You’re in the top 3! 🥇"
                            1 -> "Your hard work has earned you a top spot! 🏆"
                            else -> "Being in the top 3 isn’t just a win—it’s an inspiration. 💪"
                        },
                        description = AnnotatedString(dynamicDesc.ifEmpty {
                            when (variant) {
                                0 -> "Celebrate this victory by sharing your success and inviting others to compete alongside you!"
                                1 -> "Why not challenge your friends to aim high by inviting them today?"
                                else -> "Let your friends join the fun and take up the challenge!"
                            }
                        }),
                        button1 = "Refer Now",
                        buttonColor = LevelBrand.primary,
                        boxBackground = when (styleVariant) {
                            // Only style 2 (the else case) gives accent; styles 0 and 1 both give
                            // primary.
                            0 -> LevelBrand.primary
                            1 -> LevelBrand.primary
                            else -> LevelBrand.accent
                        },
                        scale = 1f,
                        drawable = R.drawable.barbell_with_target,
                        shareText = dynamicShare.ifEmpty {
                            when (styleVariant) {
                                0 -> "Guess who’s in the top 3? 😎 That’s me! Join me in this exciting journey—you might just claim the top spot!"
                                1 -> "Climbing the leaderboard feels amazing. I’m in the top 3, and I’d love for you to experience this thrill too!"
                                else -> "Here’s your invitation to greatness! I’m in the top 3 and can’t wait to cheer for you as you rise to the challenge!"
                            }
                        }
                    )
                }

                // Series course completion (17,000,000 + suffix)
                17 -> {
                    // courseCount only goes into the event name; none of the texts mention it.
                    val courseCount = inAppId % 1_000_000
                    val variant = pickVariant()
                    val styleVariant = pickVariant()

                    InAppData(
                        id = inAppId,
                        eventName = "Series Course Completion Referral_$courseCount",
                        jsonResource = when (styleVariant) {
                            // Style 0 makes one consistent look: the series animation, a
                            // transparent box, scale 2, drawable 0 and a -60 dp offset. Styles 1
                            // and 2 instead show the ribbon or crown drawable on a coloured box
                            // with scale 1 and a -40 dp offset. Every one of these fields branches
                            // on the same styleVariant, so each look stays matched.
                            0 -> "series_completion.json"
                            1 -> ""
                            else -> ""
                        },
                        customTitle = when (variant) {
                            0 -> "You’ve mastered the series—congratulations! 🎓"
                            1 -> "Completing a course is no small feat. 🏅"
                            else -> "Success feels better when shared!"
                        },
                        description = AnnotatedString(dynamicDesc.ifEmpty {
                            when (variant) {
                                0 -> "Why not help a friend start their learning journey by sharing this moment?"
                                1 -> "Inspire someone you care about to take their first step—share now!"
                                else -> "Spread the joy of your accomplishment and invite a friend to begin their path."
                            }
                        }),
                        button1 = "Refer Now",
                        buttonColor = LevelBrand.primary,
                        boxBackground = when (styleVariant) {
                            0 -> Color.Transparent
                            1 -> LevelBrand.accent
                            else -> LevelBrand.primary
                        },
                        scale = when (styleVariant) {
                            0 -> 2f
                            1 -> 1f
                            else -> 1f
                        },
                        drawable = when (styleVariant) {
                            // 0 is the same value as the drawable parameter's default.
                            0 -> 0
                            1 -> R.drawable.special_ribbon
                            else -> R.drawable.white_crown
                        },
                        offset = when (styleVariant) {
                            0 -> (-60).dp
                            1 -> (-40).dp
                            else -> (-40).dp
                        },
                        shareText = dynamicShare.ifEmpty {
                            when (styleVariant) {
                                0 -> "I just completed an amazing series, and it’s made a huge difference for me. Come explore this with me—you’ll love it!"
                                1 -> "Finished a course, gained insights, and I’m thriving! 🚀 Why not try it too? I’ll be here to support you every step of the way."
                                else -> "Learning is powerful, and I’ve just completed something that changed my perspective. Let’s grow together!"
                            }
                        }
                    )
                }

                // Special day referral (18,000,000 + suffix); extras holds the day's name
                18 -> {
                    // extras is inserted as given into title variants 0 and 1, description variant
                    // 2 and every share text, with no check for empty input.
                    val variant = pickVariant()
                    val styleVariant = pickVariant()

                    InAppData(
                        id = inAppId,
                        eventName = "Special Day Referral_${inAppId % 1_000_000}",
                        jsonResource = "",
                        customTitle = when (variant) {
                            0 -> "Happy $extras! 🎉"
                            // Title variant 1 ends with a comma and continues in the variant-1
                            // description, which starts in lower case. Both read the same variant,
                            // so they line up; a non-empty dynamicDesc replaces that second half.
                            1 -> "This $extras,"
                            else -> "Special days are meant to be shared. 🎈"
                        },
                        description = AnnotatedString(dynamicDesc.ifEmpty {
                            when (variant) {
                                0 -> "Celebrate by sharing the gift of growth with someone you care about. Invite a friend today!"
                                1 -> "let’s spread positivity and connection. Share your journey and inspire someone to join!"
                                else -> "Invite a loved one to start their own journey this $extras!"
                            }
                        }),
                        button1 = "Refer Now",
                        buttonColor = LevelBrand.primary,
                        boxBackground = when (styleVariant) {
                            // Styles 0 and 1 give accent with the ribbon, and style 2 gives
                            // primary with the white crown.
                            0 -> LevelBrand.accent
                            1 -> LevelBrand.accent
                            else -> LevelBrand.primary
                        },
                        scale = 1f,
                        drawable = when (styleVariant) {
                            0 -> R.drawable.special_ribbon
                            1 -> R.drawable.special_ribbon
                            else -> R.drawable.white_crown
                        },
                        shareText = dynamicShare.ifEmpty {
                            when (styleVariant) {
                                0 -> "It’s $extras, and I couldn’t think of a better gift than inviting you to join me on this journey of growth. Let’s make it special!"
                                1 -> "$extras is perfect for starting something meaningful. Join me and create a new tradition of growth!"
                                else -> "This $extras, let’s focus on self-improvement together. I’m already on the journey—join me!"
                            }
                        }
                    )
                }

                // Coach completion (21,000,000 + suffix); extras holds the coach's name
                21 -> {
                    // The count of 3 activities is written into the wording and is not taken from
                    // the suffix, which only goes into the event name.
                    val variant = pickVariant()
                    val styleVariant = pickVariant()

                    InAppData(
                        id = inAppId,
                        eventName = "Coach Completion Referral_${inAppId % 1_000_000}",
                        jsonResource = "",
                        customTitle = when (variant) {
                            // extras is expected to name whoever the activities were done with; an
                            // empty value still produces the sentence, just without a name.
                            0 -> "You’ve completed 3 activities with $extras! 🎉"
                            1 -> "Milestones are more fun when shared. 💡"
                            else -> "Completed 3 activities with $extras?"
                        },
                        description = AnnotatedString(dynamicDesc.ifEmpty {
                            when (variant) {
                                0 -> "Share your progress and encourage friends to start their journey."
                                1 -> "Tell a friend about $extras and their amazing sessions!"
                                else -> "That’s worth celebrating—spread the joy and inspire others!"
                            }
                        }),
                        button1 = "Refer Now",
                        buttonColor = LevelBrand.primary,
                        boxBackground = when (styleVariant) {
                            // This uses the same pairing as family 18: accent with the ribbon for
                            // styles 0 and 1, primary with the crown for style 2.
                            0 -> LevelBrand.accent
                            1 -> LevelBrand.accent
                            else -> LevelBrand.primary
                        },
                        scale = 1f,
                        drawable = when (styleVariant) {
                            0 -> R.drawable.special_ribbon
                            1 -> R.drawable.special_ribbon
                            else -> R.drawable.white_crown
                        },
                        shareText = dynamicShare.ifEmpty {
                            when (styleVariant) {
                                0 -> "$extras has been amazing, and I’ve already completed 3 sessions! You should join me—it’s worth it!"
                                1 -> "3 activities down, and it’s been so transformative. Try $extras and see what you discover!"
                                else -> "Big wins come from small steps. I’ve started with $extras, and I’d love for you to join me too!"
                            }
                        }
                    )
                }

                else -> null
            }
        }
    }

    /**
     * In the shown code, only createInAppData builds InAppData. drawable defaults to 0, offset to
     * -40 dp and shareText to empty; ids 1, 4, 10 and 12 keep the empty share text. scale has no
     * default, so every branch passes one: 1, 1.6 or 2. id is the full encoded id in the family
     * branches, not the decoded suffix.
     */
    data class InAppData(
        val id: Int,
        val eventName: String,
        val jsonResource: String,
        val customTitle: String,
        val description: AnnotatedString,
        val button1: String,
        val buttonColor: Color,
        val boxBackground: Color,
        val scale: Float,
        val drawable: Int = 0,
        val offset: Dp = (-40).dp,
        val shareText: String = ""
    )

    /**
     * image is annotated as a drawable resource id, which lint can check where values are passed
     * in; InAppData.drawable carries no such annotation.
     */
    data class HallOfFameAppreciation(
        val id: Int,
        val title: String,
        val colorList: List<Color>,
        val streak: Int,
        @DrawableRes val image: Int
    )
}
