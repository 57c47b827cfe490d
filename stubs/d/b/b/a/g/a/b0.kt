// Stand-in for the ads SDK's initialisation entry point (the SDK is not served here): it
// initialises nothing.
package d.b.b.a.g.a

import android.content.Context

class b0 {
    fun a(context: Context, appId: String) {}

    companion object {
        @JvmStatic
        fun a() = b0()
    }
}
