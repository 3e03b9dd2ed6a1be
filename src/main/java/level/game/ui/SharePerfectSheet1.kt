/*
 * Turns the picture into a bitmap and shares it with a referral offer text, taking the referral
 * code from the first value the user data flow emits.
 */
package level.game.ui

import android.content.Context
import android.graphics.Picture
import kotlinx.coroutines.flow.first

internal class SharePerfectSheet1(
  private val viewModel: HomeViewModel,
  private val picture: Picture,
  private val context: Context,
) {
  suspend operator fun invoke() {
    val user = viewModel.userDataRepository.data.first()
    // A null referral code leaves a blank in the text and passes an empty code argument.
    val text =
      "\n\nUse my referral code ${user.referal_code ?: ""} to get 50% OFF on Serenio Premium \n\n\uD83D\uDEA8 It is valid only for 3 hours so you better hurry up"

    val bitmap = viewModel.urlShareHelper.createBitmapFromPicture(picture)
    viewModel.urlShareHelper.shareTextWithBitmap(
      text,
      context,
      bitmap,
      "3",
      user.referal_code ?: "",
    )
  }
}
