package level.game.feature_diary.presentation

// The permission a diary request dialog asks for.
enum class PermissionType {
    AUDIO,
    IMAGE,
}
