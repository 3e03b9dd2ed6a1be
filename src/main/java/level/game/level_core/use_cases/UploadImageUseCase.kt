/*
 * Returns a URL made by appending fileUrl to a fixed uploads host prefix.
 */
package level.game.level_core.use_cases

class UploadImageUseCase {

    suspend operator fun invoke(
        base64String: String,
        uploadImagePresignedUrl: String,
        fileUrl: String
    ):String{
        return "https://uploads.example/$fileUrl"

    }
}
