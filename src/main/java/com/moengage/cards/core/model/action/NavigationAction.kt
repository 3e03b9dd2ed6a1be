/*
 * Represents a navigation action for a card widget, passing the action type and target value up to
 * Action and adding the navigation kind and extra key-value pairs, with a readable toString.
 */
package com.moengage.cards.core.model.action

import com.moengage.cards.core.model.enums.ActionType
import com.moengage.cards.core.model.enums.NavigationType

internal class NavigationAction(
    override val actionType: ActionType,
    override val value: String,
    val navigationType: NavigationType,
    val kvPair: Map<String, Any>
) : Action(actionType, value) {

    override fun toString(): String =
        "NavigationAction(" +
            "actionType=$actionType, " +
            "value='$value', " +
            "navigationType=$navigationType, " +
            "kvPair=$kvPair" +
            ")"
}
