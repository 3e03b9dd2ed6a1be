/*
 * Packages one of two click handlers as a no-argument function. Each handler logs a button-click
 * event and then forwards a value to the supplied callback.
 */
package level.game.feature_history.presentation

import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.data.EventHelper

// kind 0 tracks a history category click; kind 1 tracks switching the sign-in type
class EventTrackingAction private constructor(private val kind: Int, private val selection: String, private val eventHelper: EventHelper, private val callback: (Any?) -> Unit) : () -> Unit {
    /**
     * The two public constructors differ only in parameter order: helper first gives kind 0, and
     * selection first gives kind 1.
     */
    constructor(eventHelper: EventHelper, selection: String, callback: (Any?) -> Unit) : this(0, selection, eventHelper, callback)
    constructor(selection: String, eventHelper: EventHelper, callback: (Any?) -> Unit) : this(1, selection, eventHelper, callback)

    override fun invoke() {
        when (kind) {
            0 -> {
                eventHelper.buttonClickedEvent("Category", "My History", selection)
                callback(selection)
            }
            else -> {
                // Here selection is the current login type. A value of "phone" yields "email", and
                // any other value, including "email", yields "phone".
                if (selection == "phone") {
                    eventHelper.buttonClickedEvent("SignIn With Email", "SignIn With Phone")
                } else {
                    eventHelper.buttonClickedEvent("SignIn With Phone", "SignIn With Email")
                }
                callback(OnboardingEvents.OnLoginTypeSelected(if (selection == "phone") "email" else "phone"))
            }
        }
    }
}
