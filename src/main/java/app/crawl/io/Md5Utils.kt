/*
 * Hashes a string with MD5 and returns the digest as uppercase hexadecimal.
 */
package app.crawl.io

import java.security.MessageDigest

object Md5Utils {
    fun getMD5(str: String): String {
        val messageDigest: MessageDigest
        try {
            messageDigest = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            e.printStackTrace()
            // Without an MD5 provider the input is returned as is, not as 32 hex characters.
            return str
        }

        // each char is narrowed to its low byte before hashing
        val byteArray = str.toCharArray().map { it.code.toByte() }.toByteArray()
        val md5Bytes = messageDigest.digest(byteArray)
        // Bytes are made unsigned first, so -1 becomes 255, is formatted as "ff", then becomes
        // "FF".
        return md5Bytes.joinToString("") { "%02x".format(it.toUByte().toInt()) }.uppercase()
    }
}
