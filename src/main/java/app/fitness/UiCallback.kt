/*
 * One callback whose behaviour and cast of target depend on kind. Kind 0 stores the inverse of a
 * Boolean as IS_SHOW_ADS. Kind 1 attaches a HistoryListener to the child under a database
 * reference for each item id. Kind 2 formats a collection element. Any other kind shows or hides a
 * native ad on the done screen. Only kind 2 returns a value; the rest return Unit.
 */
package app.fitness

import com.talnotec.female.kickboxingfitness.ads.AdHelper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity
import com.talnotec.female.kickboxingfitness.activity.ui.workout.DoneActivity
import com.talnotec.female.kickboxingfitness.model.HistoryItem
import listeners.HistoryListener

class UiCallback(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? { when (kind) {
        0 -> {
            val value = arg as Boolean?
            val settings = (target as FitnessActivity).appSettings
            // A null argument throws here before anything is written; true stores IS_SHOW_ADS as
            // false.
            val showAds = !value!!
            val editor = settings.editor
            editor.putBoolean("IS_SHOW_ADS", showAds)
            // commit writes synchronously on the calling thread.
            editor.commit()
        }
        1 -> {
            val items = arg as List<HistoryItem>
            for (historyItem in items) {
                val id = historyItem.id.toString()
                val reference = target as com.google.firebase.database.DatabaseReference
                // Two items with the same id attach two listeners to the same child.
                reference.child(id).addValueEventListener(HistoryListener(25, reference, historyItem))
            }
        }
        // Identity comparison keeps a collection that contains itself from recursing into its own
        // toString.
        2 -> return if (arg === target) "(this Collection)" else arg.toString()
        else -> {
            val nativeAd = arg as com.google.android.gms.ads.nativead.NativeAd?
            val activity = target as DoneActivity
            // A null ad hides the container. Otherwise old views are removed first, so only the
            // new ad is shown.
            if (nativeAd != null) {
                val nativeAdView = activity.layoutInflater.inflate(
                    R.layout.ad_unified_list, null
                ) as NativeAdView
                AdHelper.getInstance().populateNativeVideoList(nativeAd, nativeAdView)
                activity.binding.adContainer.visibility = View.VISIBLE
                activity.binding.adContainer.removeAllViews()
                activity.binding.adContainer.addView(nativeAdView)
            } else
                activity.binding.adContainer.visibility = View.GONE
        }
    }
        return Unit
    }
}
