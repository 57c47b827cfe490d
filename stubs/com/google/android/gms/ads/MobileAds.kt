// Stand-in for the ads SDK's start-up call (the SDK is not served here): it initialises nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, appId: String) {}
}
