/*
 * A dialog fragment shows a star rating bar, two text views and two buttons. The star count the
 * user picks is kept in stars. onCreateView checks nine views but keeps only seven in the binding.
 * onViewCreated logs an analytics event, sets up the bar and text, and gives both buttons a
 * DialogClickListener of kind 1. When a remote config flag is set, cancelling or dismissing turns
 * on app-open resume in AppOpenManager. onCreateDialog strips the window feature and clears the
 * background before any content is set.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.databinding.WeekActivityBinding;
import com.talnotec.female.kickboxingfitness.config.RemoteConfig;
import com.talnotec.female.kickboxingfitness.ads.AppOpenManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;

public class RatingDialog extends DialogFragment {
    public WeekActivityBinding binding;

    /**
     * It starts at 5 although the bar is shown with 0 stars. The change listener is attached only
     * after setStars(0.0f), so stars stays 5 until the user moves the bar.
     */
    public int stars = 5;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root must be a LinearLayout, because the binding is built on it through a cast.
        View root = getLayoutInflater().inflate(2131558516, null, false);
        // look up each required view; the id of the first missing one is reported
        int missingId = 2131361957;
        Button firstButton = (Button) ViewBindings.findChildViewById(root, 2131361957);
        if (firstButton != null) {
            missingId = 2131361971;
            Button secondButton = (Button) ViewBindings.findChildViewById(root, 2131361971);
            if (secondButton != null) {
                missingId = 2131362196;
                // This view and the ones checked at 2131362227 and 2131362904 must exist, but no
                // field keeps them.
                if ((ImageView) ViewBindings.findChildViewById(root, 2131362196) != null) {
                    missingId = 2131362227;
                    if ((ImageView) ViewBindings.findChildViewById(root, 2131362227) != null) {
                        missingId = 2131362261;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(root, 2131362261);
                        if (image != null) {
                            missingId = 2131362547;
                            CustomRatingBar ratingBar = (CustomRatingBar) ViewBindings.findChildViewById(root, 2131362547);
                            if (ratingBar != null) {
                                missingId = 2131362895;
                                TextView firstText = (TextView) ViewBindings.findChildViewById(root, 2131362895);
                                if (firstText != null) {
                                    missingId = 2131362896;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(root, 2131362896);
                                    if (secondText != null) {
                                        missingId = 2131362904;
                                        if ((TextView) ViewBindings.findChildViewById(root, 2131362904) != null) {
                                            LinearLayout layout = (LinearLayout) root;
                                            // binding must be set before onViewCreated, which
                                            // reads ratingBar, textView and both buttons from it.
                                            binding = new WeekActivityBinding(layout, firstButton, secondButton, image, ratingBar, firstText, secondText);
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource by its full name, taken from the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Clears the dismiss message when getRetainInstance() holds, so a later dismiss sends no message. This runs
     * before super.onDestroyView().
     */
    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Runs after super.onStart() each time onStart is called, and does nothing while getDialog() is null. The window
     * spans the full width, wraps its height and gets a transparent background.
     */
    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    /**
     * Logs "scr_pre_rating" every time onViewCreated runs. The star listener casts to int, which drops any
     * fraction, so 3.5 becomes 3.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        Bundle params = new Bundle();
        // The event is sent with an empty bundle, and a new one is logged each time the view is
        // created.
        FirebaseAnalytics.getInstance(getContext()).a(params, "scr_pre_rating");

        ((CustomRatingBar) binding.ratingBar).setStars(0.0f);
        ((CustomRatingBar) binding.ratingBar).setCanChange( true);
        ((CustomRatingBar) binding.ratingBar).setMax(5);
        ((CustomRatingBar) binding.ratingBar).setStep( true);
        ((TextView) binding.textView).setText(getString(2131952178));

        ((CustomRatingBar) binding.ratingBar).setOnStarChangeListener((ratingCount) -> stars = (int)ratingCount);

        ((Button) binding.firstButton).setOnClickListener(new DialogClickListener(this, 1));

        ((Button) binding.secondButton).setOnClickListener(new DialogClickListener(this, 1));
    }

    /**
     * Cancelling a dialog also dismisses it, so onDismiss follows and sets the same flag again.
     * Neither method ever sets resumeEnabled back to false.
     */
    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        // When the remote config flag "app_open_resume" is false, resumeEnabled keeps whatever
        // value it already had.
        if (RemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (RemoteConfig.getInstance().getBoolean("app_open_resume")) {
            AppOpenManager.getInstance().resumeEnabled = true;
        }
    }

    /**
     * requestFeature must come before the content is set. The transparent background is set here
     * and again in onStart.
     */
    @Override
    public final @NonNull  Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.getWindow().requestFeature(1);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return d;
    }
}
