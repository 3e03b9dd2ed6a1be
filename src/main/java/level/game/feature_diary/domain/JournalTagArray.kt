package level.game.feature_diary.domain

// One tag of an old-format journal entry (DiaryMediaData.ansTagsArray); nothing reads its fields.
class JournalTagArray
