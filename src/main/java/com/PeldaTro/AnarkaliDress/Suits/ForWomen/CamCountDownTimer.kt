/*
 * Waits a set time, then takes the user from CamActivity to SuitEraseActivity, showing the
 * activity's loaded interstitial ad first if it holds one. Ticks arrive every 50 ms but do
 * nothing, so only the end of the countdown matters. All three exit paths (ad dismissed, ad failed
 * to show, no ad) call updateViewsearch, start SuitEraseActivity and cancel the dialog.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class CamCountDownTimer(
    private val activity: CamActivity,
    private val androidId: String,
    private val dialog: Dialog,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 50) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (activity.mInterstitialAd != null) {
            activity.mInterstitialAd!!.show(activity)
            activity.mInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.")
                        // actname must be non-null by now or this throws. No new ad is requested
                        // here, because onAdShowedFullScreenContent already did that.
                        activity.updateViewsearch(activity, activity.actname!!, androidId)
                        activity.startActivity(
                            Intent(
                                activity.applicationContext,
                                SuitEraseActivity::class.java
                            )
                        )
                        dialog.cancel()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("TAG", "The ad failed to show.")
                        // Move on as with no ad, and request a new one for the next finish.
                        activity.mInterstitialAd = null
                        activity.updateViewsearch(activity, activity.actname!!, androidId)
                        activity.startActivity(Intent(activity.applicationContext, SuitEraseActivity::class.java))
                        dialog.cancel()
                        activity.initInterstitialAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Clearing the reference makes the next finish take the no-ad path unless
                        // initInterstitialAd has stored a new ad by then.
                        activity.mInterstitialAd = null
                        activity.initInterstitialAd()
                        Log.d("TAG", "The ad was shown.")
                    }
                }
        } else {
            // With no ad held, navigation happens at once, and initInterstitialAd is then called
            // so a later finish can show an ad.
            activity.updateViewsearch(activity, activity.actname!!, androidId)
            activity.startActivity(Intent(activity.applicationContext, SuitEraseActivity::class.java))
            dialog.cancel()
            activity.initInterstitialAd()
        }
    }
}
