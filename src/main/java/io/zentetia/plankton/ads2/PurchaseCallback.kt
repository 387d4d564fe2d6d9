package io.zentetia.plankton.ads2

import android.app.Activity

/**
 * Lets the host run a purchase for a product, or react when the user declines.
 */
interface PurchaseCallback {

    /**
     * Tell the plugin to start purchasing
     *
     * @param activity The activity
     * @param productId The ID of the product
     */
    fun onPurchase(activity: Activity, productId: String)

    /**
     * What to do if the user cancels the purchase
     */
    fun onCancel()
}
