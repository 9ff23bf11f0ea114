/*
 * Sends "feedback" with contact, info and title through postHeader. Success calls onSuccess;
 * otherwise onError gets the error text, which is "Network error" when no host answered.
 */
package app.remote

import android.content.Context

/** Sends a bug report: contact, device info and the chosen title. */
class FeedbackSubmitter {
    interface FeedbackCallback {
        fun onSuccess()
        fun onError(error: String)
    }

    fun submitFeedback(context: Context?, contact: String, info: String, title: String, callback: FeedbackCallback) {
        postHeader("feedback", mapOf("contact" to contact, "info" to info, "title" to title)) { reply ->
            val error = errorOf(reply)
            if (error.isEmpty()) callback.onSuccess() else callback.onError(error)
        }
    }
}
