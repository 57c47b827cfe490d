// Stand-in for the ads SDK's interstitial ad (the SDK is not served here): it loads and shows
// nothing.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId: String? = null

    fun loadAd(request: AdRequest) {}
}
