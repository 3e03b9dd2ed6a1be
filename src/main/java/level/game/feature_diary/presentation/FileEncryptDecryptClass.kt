/*
 * Declares the public class FileEncryptDecryptClass, which has no body or members.
 */
package level.game.feature_diary.presentation

class FileEncryptDecryptClass
