/*
 * Sizes, locks and opens a bottom sheet when its dialog is shown. The kind picks both the owner's
 * type and the extra work: 0 expects a VideoPlayerDialog, and any other kind expects a
 * ButtonDialog. Both branches look up the sheet container and install a SheetStateCallback that
 * snaps a drag back to expanded. They then set the sheet's height to 90% of the screen and expand
 * it. Only kind 0 then starts playback on its owner.
 */
package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * The kind is read on every show; it decides the cast of owner, so a mismatched pair such as
     * kind 0 with a ButtonDialog fails with a ClassCastException.
     */
    public final int kind;
    public final BottomSheetDialogFragment owner;
    public BottomSheetShowListener(BottomSheetDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        switch(kind) {
            case 0: {
                VideoPlayerDialog dpd = (VideoPlayerDialog)owner;
                // The dialog passed in must be a BottomSheetDialog. The sheet's FrameLayout is
                // found by the Material library's own container id, not by a layout of this app.
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);

                final BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Kind 0 makes the callback treat its target as this behavior and force it back to
                // expanded whenever a drag starts, so the sheet cannot be pulled down.
                SheetStateCallback callback = new SheetStateCallback(behavior, 0);
                // replace all callbacks of the sheet with this one
                Log.w("BottomSheetBehavior",
                        "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
                behavior.setBottomSheetCallback(callback);
                ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                // The owner's context is cast to Activity to reach the window manager, so the
                // fragment must be attached to an Activity when the dialog shows.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) dpd.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // the sheet takes 90% of the screen height
                int maxHeight = (int) (displayMetrics.heightPixels * 0.90f);
                // When the sheet has no layout params the height is left as it was. Example:
                // heightPixels 2000 gives 1800, and 1999 gives 1799.1, truncated to 1799.
                if (params != null) {
                    params.height = maxHeight;
                }
                bottomSheet.setLayoutParams(params);

                // Expanding here opens the sheet at the height just set instead of at its
                // collapsed peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // Playback starts only after the sheet has been sized and expanded.
                dpd.playVideo();
                break;
            } default: {
                ButtonDialog dpd = (ButtonDialog)owner;
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);

                final BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Kind 1 behaves the same as kind 0 in SheetStateCallback, so this sheet is also
                // locked open; unlike kind 0, this branch starts no playback.
                SheetStateCallback callback = new SheetStateCallback(behavior, 1);
                // replace all callbacks of the sheet with this one
                Log.w("BottomSheetBehavior",
                        "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
                behavior.setBottomSheetCallback(callback);
                ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) dpd.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // the sheet takes 90% of the screen height
                int maxHeight = (int) (displayMetrics.heightPixels * 0.90f);
                if (params != null) {
                    params.height = maxHeight;
                }
                bottomSheet.setLayoutParams(params);

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                break;
            }
        }
    }
}
