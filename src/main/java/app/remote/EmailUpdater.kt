/*
 * Sends "updateEmail" through postHeader. onError carries no text, so a refusal and an unreachable
 * back end look the same to the caller.
 */
package app.remote

/** Stores the e-mail address on this device's account. */
class EmailUpdater {
    interface EmailCallback {
        fun onSuccess()
        fun onError()
    }

    fun updateEmail(email: String, callback: EmailCallback) {
        postHeader("updateEmail", mapOf("email" to email)) { reply ->
            if (errorOf(reply).isEmpty()) callback.onSuccess() else callback.onError()
        }
    }
}
