/*
 * Empty class with no fields or members, so it holds no state.
 */
package level.game.level_core.components

class IapActivityDetails {
}
