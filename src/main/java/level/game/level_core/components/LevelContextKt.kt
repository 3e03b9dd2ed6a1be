@file:JvmName("LevelContextKt")

package level.game.level_core.components

// Prompt texts keyed by milestone count
val milestoneVariants = mapOf(
    1 to NotificationPermissionVariant(
        "Great start! ✨",
        "Want a little nudge tomorrow to keep this going? Just one a day, promise.",
        "Yes please",
        "Not now"
    ),
    5 to NotificationPermissionVariant(
        "5 down, you’re building something 🔥",
        "Most people stop at 2. You didn’t. A small reminder each day makes sure tomorrow happens too.",
        "Remind me daily",
        "Maybe later"
    ),
    10 to NotificationPermissionVariant(
        "You showed up 10 times 💛",
        "That’s not luck, that’s you building a habit. Let’s not break it.",
        "Help me keep it",
        "Maybe later"
    ),
    15 to NotificationPermissionVariant(
        "15. You’re in the top 6% now 🏅",
        "One tap to make sure tomorrow is just as strong.",
        "I’m in",
        "No thanks"
    ),
    20 to NotificationPermissionVariant(
        "20 activities. This is officially a habit 🧘",
        "You’ve built something most people only talk about. A gentle reminder keeps your streak bulletproof.",
        "Protect my streak",
        "I’ll manage"
    )
)

// Prompt texts not tied to a milestone
val defaultVariants = listOf(
    NotificationPermissionVariant(
        "Your next session is ready ✨",
        "We’ll send you a gentle reminder so you never miss a day. Just one, at the right time.",
        "Sounds good",
        "Not now"
    ),
    NotificationPermissionVariant(
        "Tiny habits start with a nudge 🌱",
        "One reminder a day. That’s all it takes to turn a good intention into a real routine.",
        "Set my reminder",
        "Maybe later"
    ),
    NotificationPermissionVariant(
        "Stay on track 💪",
        "Users who turn on reminders are 3x more likely to build a lasting practice. One tap.",
        "Turn it on",
        "Skip"
    ),
    NotificationPermissionVariant(
        "Don’t let tomorrow slip ⏰",
        "Life gets busy. A quick ping at the right time is all it takes to show up for yourself again.",
        "Ping me",
        "Not now"
    ),
    NotificationPermissionVariant(
        "We picked something for you 🎁",
        "Your next session is personalized based on your journey so far. Want a heads up when it’s ready?",
        "Yes, tell me",
        "Skip"
    )
)
