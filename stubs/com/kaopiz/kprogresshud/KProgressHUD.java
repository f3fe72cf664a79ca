// Stands in for KProgressHUD (com.kaopiz:kprogresshud, not served): a small indeterminate loading box
// with an optional label; its ProgressDialog is the dialog window.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public ProgressDialog mProgressDialog;
    public int mAnimateSpeed = 1;
    public float mDimAmount = 0;

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    public KProgressHUD(Context context) {
        // No style is set, so until setStyle the box has no indicator; the real constructor starts
        // with SPIN_INDETERMINATE.
        mProgressDialog = new ProgressDialog(context, this);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** Every style shows the spinning indeterminate indicator here. */
    public KProgressHUD setStyle(Style style) {
        mProgressDialog.mIndeterminateView = new ProgressBar(mProgressDialog.getContext());
        return this;
    }

    public void dismiss() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public static class ProgressDialog extends android.app.Dialog {
        public String mLabel;
        public TextView mLabelText;
        View mIndeterminateView;
        private final KProgressHUD hud;

        ProgressDialog(Context context, KProgressHUD hud) {
            super(context);
            this.hud = hud;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = getContext().getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#B0000000"));
            background.setCornerRadius(10 * density);
            box.setBackground(background);
            if (mIndeterminateView != null) {
                box.addView(mIndeterminateView);
            }
            mLabelText = new TextView(getContext());
            mLabelText.setTextColor(Color.WHITE);
            mLabelText.setPadding(0, mIndeterminateView != null ? padding / 2 : 0, 0, 0);
            if (mLabel != null) {
                mLabelText.setText(mLabel);
                mLabelText.setVisibility(View.VISIBLE);
            } else {
                mLabelText.setVisibility(View.GONE);
            }
            box.addView(mLabelText);
            setContentView(box);

            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = hud.mDimAmount;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            setCanceledOnTouchOutside(false);
        }
    }
}
