/*
 * Sends "redeemCard" with the code through postHeader. An empty errorOf result means success;
 * anything else, "Network error" included, goes to onError.
 */
package app.remote

/** Redeems a card code for this device's account. */
class ComboCardPurchase {
    interface RedeemCallback {
        fun onSuccess()
        fun onError(message: String)
    }

    fun redeemCardInBackground(code: String, callback: RedeemCallback) {
        postHeader("redeemCard", mapOf("code" to code)) { reply ->
            val error = errorOf(reply)
            if (error.isEmpty()) callback.onSuccess() else callback.onError(error)
        }
    }
}
