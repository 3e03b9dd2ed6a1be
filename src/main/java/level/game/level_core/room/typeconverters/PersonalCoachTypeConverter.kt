/*
 * Declares an empty converter class with no members.
 */
package level.game.level_core.room.typeconverters

class PersonalCoachTypeConverter {
}
