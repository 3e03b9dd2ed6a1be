/*
 * Shares an appreciation message for the given source, waiting for the first user data value for
 * the referral code, or passing an empty string when it is null.
 */
package level.game.ui

import android.content.Context
import kotlinx.coroutines.flow.first

internal class ShareAppreciation1(
  private val viewModel: HomeViewModel,
  private val viewContext: Context,
  private val shareSource: String,
) {
  suspend operator fun invoke() {
    viewModel.urlShareHelper.shareAppreciationMessage(
      viewContext,
      shareSource,
      viewModel.userDataRepository.data.first().referal_code ?: "",
    )
  }
}
