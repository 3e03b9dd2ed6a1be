package level.game.level_core.components

/** Which contact field a form or sheet edits or verifies. */
enum class ContactFieldType {
    EMAIL,
    PHONE
}
