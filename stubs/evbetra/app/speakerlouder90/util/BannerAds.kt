// Stand-in for the app's banner-ad service, which is not part of this code: it shows no ad and hides
// the banner area.
package evbetra.app.speakerlouder90.util

import android.view.View
import android.widget.FrameLayout

fun FrameLayout.showBannerAds() {
    visibility = View.GONE
}
