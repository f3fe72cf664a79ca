/*
 * A retained, full-screen dialog fragment offers three buttons: premium, watching an ad, or
 * closing. onAttach picks one of two host interfaces and stores it; onClick and the cancel
 * listener set in onStart then route each action through whichever host is set. With
 * UnlockTrainingListener, each action is delegated to the host. With OnUnlockTrainingListener, the
 * dialog itself drives PreviewActivity: it starts PremiumActivity, shows the host's interstitial,
 * or finishes the activity. onDetach clears both references, so late events do nothing beyond
 * dismiss.
 */
package app.dialogs;

import kc.PremiumCallback;

import com.talnotec.female.kickboxingfitness.ads.FullScreenCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.premium.PremiumActivity;
import com.talnotec.female.kickboxingfitness.activity.ui.workout.PreviewActivity;

/**
 * Offers premium, an ad, or closing. The host must implement OnUnlockTrainingListener, and the
 * buttons also cast it to PreviewActivity; the older preview is a host through
 * UnlockTrainingListener instead.
 */
public class UnlockTrainingDialog extends DialogFragment implements View.OnClickListener {
    public OnUnlockTrainingListener listener;
    // The older preview is the host through UnlockTrainingListener (and PremiumCallback).
    public UnlockTrainingListener unlockListener;

    public UnlockTrainingDialog() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retain-instance on, onDestroyView finds getRetainInstance() true and clears the
        // dismiss message.
        setRetainInstance(true);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // UnlockTrainingListener is checked first, so a host implementing both interfaces fills
        // only unlockListener and onClick always takes the delegating path.
        if (context instanceof UnlockTrainingListener) {
            unlockListener = (UnlockTrainingListener) context;
        } else if (context instanceof OnUnlockTrainingListener) {
            listener = (OnUnlockTrainingListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnUnlockTrainingListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container for its layout params but not attached; the
        // dialog attaches it.
        View root = inflater.inflate(2131558712, container, false);
        // All three buttons share this fragment as their click handler, and onClick tells them
        // apart by view id.
        root.findViewById(R.id.btClose).setOnClickListener(this);
        root.findViewById(R.id.btPremium).setOnClickListener(this);
        root.findViewById(R.id.btnWatchAd).setOnClickListener(this);
        return root;
    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
        unlockListener = null;
    }

    /**
     * Fills the whole screen with a transparent background. The cancel listener is set again each
     * time onStart runs.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The lambda reads both fields when it runs, not when it is created. A cancel after
            // onDetach therefore only calls dismiss().
            dialog.setOnCancelListener(dialogInterface -> {
                dismiss();
                if (unlockListener != null) {
                    unlockListener.onCancel();
                }
                if(listener != null){
                    ((PreviewActivity)listener).finish();
                }
            });
        }
    }

    @Override
    public final void onClick(View view) {
        if (unlockListener != null) {
            // The premium action casts the host to PremiumCallback, so an UnlockTrainingListener
            // host must also implement that interface.
            if (view.getId() == R.id.btPremium) {
                ((PremiumCallback) unlockListener).openPremium();
            } else if (view.getId() == R.id.btnWatchAd) {
                unlockListener.showRewardAd();
            } else if (view.getId() == R.id.btClose) {
                dismiss();
                unlockListener.closeScreen();
            }
            // Returning here keeps the PreviewActivity path below from running for an
            // UnlockTrainingListener host.
            return;
        }
        switch (view.getId()) {
            case R.id.btPremium:
                // The premium screen starts for a result, which PreviewActivity's result handling
                // receives with request code 1112.
                if(listener != null){
                    ((PreviewActivity)listener).startActivityForResult(new Intent(((PreviewActivity)listener), PremiumActivity.class),1112);
                }
            break;
            case R.id.btnWatchAd:
                if(listener != null){
                    PreviewActivity activity = (PreviewActivity)this.listener;
                    // With no interstitial loaded, the user sees a toast and the dialog stays
                    // open.
                    if(activity.interstitialAd == null)
                    {
                        Toast.makeText(activity,"No ads to show!", Toast.LENGTH_SHORT).show();
                    }else{
                        activity.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(activity, 3));
                        // The callback passed to show calls the host's updateNext when the reward
                        // is granted.
                        activity.interstitialAd.show(activity, rewardItem -> activity.updateNext());
                    }
                }
                break;
            case R.id.btClose:
                // With listener null the close button does nothing, and execution then falls into
                // the empty default case.
                if(listener != null){
                    dismiss();
                    ((PreviewActivity)listener).finish();
                }
            default:
        }
    }

    /**
     * The host implements these to take over the ad and close actions from onClick and the cancel
     * action from the cancel listener; closeScreen and onCancel are called only after dismiss().
     */
    public interface UnlockTrainingListener {
        void showRewardAd();

        void closeScreen();

        void onCancel();
    }
}
