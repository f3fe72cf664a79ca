package observer;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.female.kickboxingfitness.ads.AdManager;

/**
 * The app's LiveData observers in one class: kind picks what a new value does to target.
 * Kind 7: the setup screen's native ad (FitnessApplication's adState) goes into its ad container;
 * no ad hides the container.
 */
public final class DataObserver implements Observer {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                UserFirstSetupActivity setup = (UserFirstSetupActivity) target;
                FrameLayout container = (FrameLayout) setup.binding.adContainer;
                if (value == null) {
                    container.setVisibility(View.GONE);
                } else {
                    AdManager.getInstance().showNativeAd(setup, (NativeAd) value, R.layout.ad_native_step, container);
                }
                break;
            }
            default:
                break;
        }
    }
}
