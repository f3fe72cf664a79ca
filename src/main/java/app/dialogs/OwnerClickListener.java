/*
 * Handles taps on UserUpdateDialog. For a sign-in tap it reaches the host through the dialog's
 * listener, cast to FitnessActivity. If the Play services check returns SUCCESS, it builds a
 * FirebaseUI sign-in intent with the Google provider and launches it through the activity's
 * signInLauncher. Otherwise it shows a toast.
 */
package app.dialogs;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Kind 0 only calls dismiss(). Any other kind first tries to start sign-in, then calls dismiss() whatever
 * the outcome.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final UserUpdateDialog owner;
    public final int kind;

    public OwnerClickListener(UserUpdateDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                owner.dismiss();
                break;
            } default: {
                if (owner.listener != null) {
                    // The host behind the listener must be a FitnessActivity; any other
                    // UserUpdateCallback host fails this cast inside the try and is only logged.
                    FitnessActivity mainActivity = (FitnessActivity)owner.listener;
                    try {
                        int availability = com.google.android.gms.common.GoogleApiAvailabilityLight.e.d(mainActivity, com.google.android.gms.common.GooglePlayServicesUtilLight.a_2);
                        // Sign-in starts only when the check returns ConnectionResult.SUCCESS; any
                        // other result shows a toast instead.
                        if (availability == ConnectionResult.SUCCESS) {
                            List<com.firebase.ui.auth.AuthUI.IdpConfig> providers = Arrays.asList(
                                    new com.firebase.ui.auth.AuthUI.IdpConfig.Builder("google.com").a());

                            com.firebase.ui.auth.AuthUI authUI = com.firebase.ui.auth.AuthUI.a(com.google.firebase.FirebaseApp.e());
                            com.firebase.ui.auth.AuthUI.SignInIntentBuilder builder = new com.firebase.ui.auth.AuthUI.SignInIntentBuilder(authUI);
                            builder.b(providers);
                            Intent signInIntent = builder.a();
                            mainActivity.signInLauncher.launch(signInIntent);
                        }else{
                            Toast.makeText(mainActivity, "Device not support!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any failure while building or launching the intent is printed, and the
                        // dialog is still dismissed below.
                        e.printStackTrace();
                    }
                }
                owner.dismiss();
            }
        }
    }
}
