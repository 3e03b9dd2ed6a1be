/*
 * Declares an empty final class with no members or companion object.
 */
package level.game.level_core.room.entities

public final class PersonalCoachMessagesKt {
}
