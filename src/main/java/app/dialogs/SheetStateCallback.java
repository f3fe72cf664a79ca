/*
 * Callback for bottom sheet state changes whose behavior depends on its kind. Kinds 0 and 1 set
 * their BottomSheetBehavior back to expanded as soon as a drag begins, so the sheet cannot be
 * dragged shut. Any other kind cancels its BottomSheetDialog once the sheet is hidden. Slide
 * events cause no action for any kind.
 */
package app.dialogs;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kinds 0 and 1 expect a BottomSheetBehavior as target. Other kinds expect a BottomSheetDialog.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    /**
     * The target is cast in onStateChanged only when a matching state arrives, so a wrong type
     * fails then rather than at construction.
     */
    public final Object target;
    public SheetStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void refreshView(@NonNull View bottomSheetView) {

    }

    private void attachView(@NonNull View destinationView) {

    }

    private void detachView(@NonNull View destinationView) {

    }

    @Override
    public final void onStateChanged(@NonNull View view, int i) {
        switch (kind) {
            case 0:
                // Setting expanded while a drag is under way makes the sheet snap back, so
                // dragging never gets it to hide.
                if(i == BottomSheetBehavior.STATE_DRAGGING){
                    ((BottomSheetBehavior) target).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case 1:
                if(i == BottomSheetBehavior.STATE_DRAGGING){
                    ((BottomSheetBehavior) target).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            default:
                // Cancelling the dialog runs its cancel listener and then dismisses it.
                if(i == BottomSheetBehavior.STATE_HIDDEN)
                    ((BottomSheetDialog) target).cancel();
        }
    }

    @Override
    public final void onSlide(@NonNull View view, float slideOffset) {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
        }
    }
}
