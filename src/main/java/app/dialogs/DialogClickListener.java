/*
 * One listener class serves three dialogs. It picks its behavior from kind and casts target to
 * that dialog, so target must match the kind. Every handled kind closes its dialog, and any other
 * kind does nothing.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.female.kickboxingfitness.admodule.CustomRatingBar;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * The dialogs' buttons, by kind (its own class: kind 2 is taken in ClickRouter). 0: either button
 * of the step editor: the host takes the edited step back and the editor closes. 1: the
 * pre-rating's buttons; the first rates: four or five stars open the store listing (the app counts
 * as rated), fewer ask for feedback; the second closes it. 2: the feedback's send logs the stars
 * and the text and closes it.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ValuePickerDialog editor = (ValuePickerDialog) target;
                // The edited step goes back only when the editor has a host listener; the editor
                // closes either way.
                if (editor.listener != null) {
                    editor.listener.onStepUpdated(editor.action);
                }
                editor.dismiss();
                break;
            }
            case 1: {
                RatingDialog dialog = (RatingDialog) target;
                // Closing comes first, so both buttons close the dialog and only the first goes on
                // to act.
                dialog.dismiss();
                if (view != dialog.binding.firstButton) {
                    return;
                }
                // Four stars or more marks the store as visited before the store page opens for
                // this app's package. Three stars or fewer open the feedback dialog instead.
                if (dialog.stars >= 4) {
                    AppSettings.getInstance(dialog.getContext()).markStoreVisited();
                    dialog.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + dialog.getContext().getPackageName())));
                } else {
                    // The feedback dialog goes on the rating dialog's parent fragment manager,
                    // since the rating dialog itself is closing.
                    new FeedbackDialog().show(dialog.getParentFragmentManager(), "feedback");
                }
                break;
            }
            case 2: {
                FeedbackDialog dialog = (FeedbackDialog) target;
                Bundle bundle = new Bundle();
                // The star count is cast to int, so a rating of 3.5 is recorded as 3.
                bundle.putInt("RATE", (int) ((CustomRatingBar) dialog.binding.thirdView).getStars());
                bundle.putString("Feedback", ((EditText) dialog.binding.secondView).getText().toString());
                FirebaseAnalytics.getInstance(dialog.getContext()).a(bundle, "click_submit_scr_rating_feedback");
                dialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
