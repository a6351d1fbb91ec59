/*
 * Loads native ads through AdLoader and fills a NativeAdView layout from a loaded NativeAd.
 * loadNativeAd resolves the ad unit id from a string resource, attaches a paid-event listener to
 * each loaded ad and hands it to the caller's NativeAdListener, while load events are routed
 * through AdEventListener. The caller then passes the ad and its inflated view to
 * bindNativeAdView, which looks up child views by fixed ids, so the layout must contain them.
 */
package app.ads.listener

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import tool.cleaner.phonebooster.R

object NativeAdHelper {
    @JvmStatic
    fun loadNativeAd(adUnitResId: Int, context: Context, listener: NativeAdListener) {
        // adUnitResId must name a string resource, because getString is used to turn it into the
        // ad unit id.
        val adUnitId = context.getString(adUnitResId)
        val builder = AdLoader.Builder(context, adUnitId)
        builder
            .forNativeAd { nativeAd: NativeAd ->
                nativeAd.setOnPaidEventListener(AdRevenueImpression(context))
                listener.onNativeAdLoaded(nativeAd)
            }
            .withAdListener(AdEventListener(listener))
        val adLoader = builder.build()
        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        adLoader.loadAd(adRequest)
    }

    @JvmStatic
    fun bindNativeAdView(nativeAd: NativeAd, view: NativeAdView) {
        // The child views are registered before setNativeAd runs, so the NativeAdView knows its
        // asset views when the ad is set. If there is no headline view, no text is bound, but
        // setNativeAd still runs.
        view.mediaView = view.findViewById(R.id.ad_media)
        view.headlineView = view.findViewById(R.id.ad_headline)
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(R.id.btnFinalAction)
        view.iconView = view.findViewById(R.id.ad_app_icon)

        // Đảm bảo view không null trước khi truy cập thuộc tính của nó
        if (view.headlineView != null) {
            (view.headlineView as TextView).text = nativeAd.headline
            if (nativeAd.body == null) {
                // A missing body uses INVISIBLE, so its space stays reserved. A missing icon uses
                // GONE instead, which collapses the icon view.
                view.bodyView?.visibility = View.INVISIBLE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                view.callToActionView?.visibility = View.INVISIBLE
            } else {
                view.callToActionView?.visibility = View.VISIBLE
                if (view.callToActionView != null) {
                    (view.callToActionView as Button).text = nativeAd.callToAction
                }
            }
            val adIcon = nativeAd.icon
            if (adIcon == null) {
                view.iconView?.visibility = View.GONE
            } else {
                // If the icon has no drawable, the icon view keeps whatever image and visibility
                // it already had.
                val icon = adIcon.drawable
                if (view.iconView != null && icon != null) {
                    (view.iconView as ImageView).setImageDrawable(icon)
                    view.iconView?.visibility = View.VISIBLE
                }
            }
        }
        // Thiết lập NativeAd cho NativeAdView
        view.setNativeAd(nativeAd)
    }

    /**
     * onNativeAdLoaded is called from forNativeAd once per loaded ad.
     */
    interface NativeAdListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
        fun onNativeAdFailed()
    }
}
