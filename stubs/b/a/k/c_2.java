// Stands in for androidx.appcompat.app.ActionBarDrawerToggle (obfuscated b.a.k.c_2): exposes the fields its inlined syncState() reads (a = mActivityImpl, b_4 = mDrawerLayout, c = mSlider, e = mDrawerIndicatorEnabled, f/g = open/close descriptions, i = mWarnedForDisplayHomeAsUp) and a = setPosition.
package b.a.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 extends ActionBarDrawerToggle {
    public final ToolbarIndicator a;
    public final DrawerLayout b_4;
    public final DrawerArrowDrawable c;
    public boolean e = true;
    public final int f;
    public final int g;
    /**
     * Nothing here sets i, while the real toggle sets its flag once it has logged the
     * display-home-as-up warning.
     */
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        // This delegate is separate from the one the superclass builds, though both drive the same
        // toolbar.
        a = new ToolbarIndicator(toolbar);
        b_4 = drawerLayout;
        f = openDrawerContentDescRes;
        g = closeDrawerContentDescRes;
        c = new DrawerArrowDrawable(toolbar.getContext());
        setDrawerArrowDrawable(c);
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enable) {
        super.setDrawerIndicatorEnabled(enable);
        e = enable;
    }

    public void a(float position) {
        if (position == 1f) {
            c.setVerticalMirror(true);
        } else if (position == 0f) {
            c.setVerticalMirror(false);
        }
        c.setProgress(position);
    }

    // The toggle's delegate for a toolbar (b = isNavigationVisible, a = setActionBarUpIndicator).
    public static final class ToolbarIndicator {
        private final Toolbar toolbar;
        private final CharSequence defaultContentDescription;

        ToolbarIndicator(Toolbar toolbar) {
            this.toolbar = toolbar;
            this.defaultContentDescription = toolbar.getNavigationContentDescription();
        }

        public boolean b() {
            return true;
        }

        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(defaultContentDescription);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }
}
