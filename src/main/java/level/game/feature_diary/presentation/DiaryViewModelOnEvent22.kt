/*
 * When the open diary entry has files, this raises the permission dialog for images; otherwise the
 * state is left unchanged.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update

suspend fun DiaryViewModel.diaryViewModelOnEvent22() {
    if (mutableState.value.diaryDetailData?.hasFiles == true) {
        mutableState.update {
            it.copy(
                showRequestDialog = true,
                requestType = PermissionType.IMAGE
            )
        }
    }
}
