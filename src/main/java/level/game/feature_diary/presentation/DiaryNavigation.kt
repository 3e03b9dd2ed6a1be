package level.game.feature_diary.presentation
