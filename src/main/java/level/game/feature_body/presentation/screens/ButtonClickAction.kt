/*
 * Wraps button callbacks so that each tap first sends a fixed analytics button-click event and
 * then runs the screen's own action. Every class follows the same two-step order: the event is
 * sent before onClick. This means the event is recorded even when the callback navigates away or
 * closes the screen. The classes differ only in the label and screen name they report, and callers
 * pick the class that matches the button being wrapped.
 */
package level.game.feature_body.presentation.screens

import level.game.level_core.data.EventHelper

/**
 * Reports the "Learn More" button on the Workout Planner as seen from the Body screen.
 */
class ButtonClickAction(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Workout Planner Learn More", "Body")
        onClick.invoke()
    }
}

/**
 * Same Body-screen source as ButtonClickAction, but distinguished by the "Card" label so card taps
 * and button taps can be counted separately.
 */
class CallToActionCardClickAction(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Workout Planner Card", "Body")
        onClick.invoke()
    }
}

class ButtonClickAction2(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Reminder", "Calories Overview")
        onClick.invoke()
    }
}

/**
 * The "Lets Go", "Share" and "Close" wrappers (this one and the next two) all report the weekly
 * completion screen, and only their labels differ.
 */
class ButtonClickAction3(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        this.eventHelper.buttonClickedEvent("Lets Go", "Weekly Workout Completion")
        onClick.invoke()
    }
}

class ButtonClickAction4(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Share", "Weekly Workout Completion")
        onClick.invoke()
    }
}

class ButtonClickAction5(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Close", "Weekly Workout Completion")
        onClick.invoke()
    }
}

/**
 * The wrappers from here through ButtonClickAction10 all report the Workout Planner screen with
 * different button labels.
 */
class ButtonClickAction6(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Refresh", "Workout Planner")
        onClick.invoke()
    }
}

class ButtonClickAction7(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Settings", "Workout Planner")
        onClick.invoke()
    }
}

class ButtonClickAction8(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Reminder", "Workout Planner")
        onClick.invoke()
    }
}

class ButtonClickAction9(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Calories", "Workout Planner")
        onClick.invoke()
    }
}

class ButtonClickAction10(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Weight", "Workout Planner")
        onClick.invoke()
    }
}

class ButtonClickAction11(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * The only wrapper that passes a third value, "Nutrition Plan", alongside the label and screen
     * name.
     */
    override fun invoke() {
        eventHelper.buttonClickedEvent("Upgrade to premium", "Workout Planner", "Nutrition Plan")
        onClick.invoke()
    }
}

class ButtonClickAction12(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Slide to Start", "Overview")
        onClick.invoke()
    }
}

class ButtonClickAction13(
    private val eventHelper: EventHelper,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        eventHelper.buttonClickedEvent("Save", "Workout Profile")
        onClick.invoke()
    }
}
