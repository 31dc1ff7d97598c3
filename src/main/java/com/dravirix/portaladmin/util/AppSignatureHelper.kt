/*
 * Asks the PackageManager for the app's signing certificates and returns one hash for each, in the
 * order the platform lists them. A lookup failure is logged and returns whatever was collected,
 * which is an empty list.
 */
package com.dravirix.portaladmin.util

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import com.blankj.utilcode.util.LogUtils
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

// The app's hashes for the SMS Retriever: the first 11 characters of base64(SHA-256("<package> <signature>"))
class AppSignatureHelper(context: Context) : ContextWrapper(context) {
    val appSignatures: ArrayList<String>
        get() {
            val hashes = ArrayList<String>()
            try {
                val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                // A null signatures array is treated as empty, so the result is an empty list
                // rather than an exception.
                for (signature in signatures ?: emptyArray()) {
                    hashes.add(hash(packageName, signature.toCharsString()))
                }
            } catch (e: PackageManager.NameNotFoundException) {
                LogUtils.e(e)
            }
            return hashes
        }

    private fun hash(packageName: String, signature: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        // Nine digest bytes (72 bits) encode to exactly 12 base64 characters with no padding. The
        // substring then keeps 11 of them, about 66 bits of the hash.
        val bytes = messageDigest.digest().copyOfRange(0, 9)
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
