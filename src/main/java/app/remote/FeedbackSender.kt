/*
 * Sends "sendEmail" with the address as "to" and the text as "content". Any error, including no
 * reachable host, calls onError without a message.
 */
package app.remote

/** Has the back end send a mail (the sign-up details) to an address. */
class FeedbackSender {
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    fun sendEmailInBackground(to: String, body: String, callback: Callback) {
        postHeader("sendEmail", mapOf("to" to to, "content" to body)) { reply ->
            if (errorOf(reply).isEmpty()) callback.onSuccess() else callback.onError()
        }
    }
}
