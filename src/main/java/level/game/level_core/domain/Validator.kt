/*
 * Checks user-entered phone numbers, emails, bank account numbers, UPI IDs, IFSC codes and names
 * against fixed rules. Each check is independent and keeps no state; only the phone check returns
 * more than a Boolean, adding the country code and national number parsed by libphonenumber.
 */
package level.game.level_core.domain

import com.google.i18n.phonenumbers.PhoneNumberUtil

class Validator {

    /**
     * Country code and national number are null when the input fails the digit check or parsing
     * throws, but are filled when parsing succeeds even if the number is invalid.
     */
    data class PhoneNumberCheckResult(
        val isValid: Boolean,
        val countryCode: Int?,
        val nationalNumber: Long?
    )

    fun checkPhoneNumber(phoneNumberStr: String): PhoneNumberCheckResult {
        // Only digits with an optional leading '+' are handed to the parser
        val hasDigitsOnly = try {
            Regex("^\\+?\\d+$").matches(phoneNumberStr)
        } catch (e: Exception) {
            false
        }
        if (!hasDigitsOnly) {
            return PhoneNumberCheckResult(false, null, null)
        }
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return try {
            // With a null default region, parsing needs a leading '+', so a bare national number
            // such as 9876543210 throws and yields an invalid result.
            val phoneNumber = phoneNumberUtil.parse(phoneNumberStr, null)
            val isValid = phoneNumberUtil.isValidNumber(phoneNumber)
            PhoneNumberCheckResult(isValid, phoneNumber.countryCode, phoneNumber.nationalNumber)
        } catch (e: Exception) {
            PhoneNumberCheckResult(false, null, null)
        }
    }

    fun isValidEmail(email: String): Boolean {
        val emailPattern = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                "A-Z]{2,7}$"

        return email.matches(emailPattern.toRegex())
    }

    fun isValidAccountNumber(accountNumber: String): Boolean {
        val pattern = "^[0-9]{9,18}$"

        return accountNumber.matches(pattern.toRegex())
    }

    fun isValidUPI(upiId: String): Boolean {
        val upiPattern = "^[0-9A-Za-z.-]{2,256}@[A-Za-z]{2,64}$"

        return upiId.matches(upiPattern.toRegex())
    }

    fun isValidIFSC(ifsc: String): Boolean {
        val ifscPattern = "^[A-Z]{4}0[A-Z0-9]{6}$"

        return ifsc.matches(ifscPattern.toRegex())
    }

    fun isValidName(name: String): Boolean {
        val namePattern = "^[\\p{L} .'_-]+$"

        // The 50-character cap is applied after the pattern, so a 51-character name of letters
        // still fails.
        return name.matches(namePattern.toRegex()) && name.length <= 50
    }

}
