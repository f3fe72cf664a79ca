/*
 * Serves two roles through one set of Object fields. The static inflate method inflates a layout,
 * looks up its child views by id and returns a binding holding them, or throws a
 * NullPointerException naming the first required view it cannot find. The same fields can instead
 * hold transport event properties: addAutoMetadata adds entries to the map in autoMetadata, and
 * build checks the required properties and creates a TransportEvent from all ten fields. Because
 * these two methods cast the fields to property types, they need fields set to those types rather
 * than to views.
 */
package ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.female.kickboxingfitness.customui.CustomVideoView;

import java.util.HashMap;

import transport.EncodedData;
import transport.TransportEvent;

public final class ContentBinding {
    public static ContentBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, so
        // the caller must place it in a hierarchy.
        View view = layoutInflater.inflate(2131558546, null, false);
        // Holds the id of the view being looked up, for the error message.
        int vfId = 2131361882;
        AdView adViewBannerDialog = (AdView) ViewBindings.findChildViewById(view, 2131361882);
        if (adViewBannerDialog != null) {
            // This lookup, the guideline and the four later LinearLayout lookups are not
            // null-checked, so their absence does not make inflate fail.
            LinearLayout linearLayoutDialog = (LinearLayout) ViewBindings.findChildViewById(view, 2131361937);
            Guideline guidelineDialog = (Guideline) ViewBindings.findChildViewById(view, 2131362188);
            // vfId is set just before each required lookup, so when a check fails it holds that
            // view's id and the first missing view in lookup order is the one reported.
            vfId = 2131362292;
            if ((CardView) ViewBindings.findChildViewById(view, 2131362292) != null) {
                LinearLayout linearLayoutDialog2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362304);
                LinearLayout linearLayoutDialog3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362316);
                LinearLayout linearLayoutDialog4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362320);
                LinearLayout linearLayoutDialog5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362334);
                vfId = 2131362601;
                ArcProgress arcProgressDialog = (ArcProgress) ViewBindings.findChildViewById(view, 2131362601);
                if (arcProgressDialog != null) {
                    vfId = 2131362807;
                    TextView tvDialog = (TextView) ViewBindings.findChildViewById(view, 2131362807);
                    if (tvDialog != null) {
                        vfId = 2131362811;
                        TextView tvDialog2 = (TextView) ViewBindings.findChildViewById(view, 2131362811);
                        if (tvDialog2 != null) {
                            vfId = 2131362839;
                            TextView tvDialog3 = (TextView) ViewBindings.findChildViewById(view, 2131362839);
                            if (tvDialog3 != null) {
                                vfId = 2131362841;
                                TextView tvDialog4 = (TextView) ViewBindings.findChildViewById(view, 2131362841);
                                if (tvDialog4 != null) {
                                    vfId = 2131362923;
                                    TextView tvDialog5 = (TextView) ViewBindings.findChildViewById(view, 2131362923);
                                    if (tvDialog5 != null) {
                                        vfId = 2131362952;
                                        TextView tvDialog6 = (TextView) ViewBindings.findChildViewById(view, 2131362952);
                                        if (tvDialog6 != null) {
                                            vfId = 2131362963;
                                            CustomVideoView videoViewDialog = (CustomVideoView) ViewBindings.findChildViewById(view, 2131362963);
                                            if (videoViewDialog != null) {
                                                // Reached only when all ten required views were
                                                // found; the cast throws ClassCastException if the
                                                // layout's root is not a ConstraintLayout.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                ContentBinding bindingDialog = new ContentBinding();
                                                bindingDialog.rootView = constraintLayout;
                                                bindingDialog.adView = adViewBannerDialog;
                                                bindingDialog.progressView = arcProgressDialog;
                                                bindingDialog.labelView = tvDialog;
                                                bindingDialog.valueView = tvDialog2;
                                                bindingDialog.unitView = tvDialog3;
                                                bindingDialog.subtitleView = tvDialog4;
                                                bindingDialog.titleView = tvDialog5;
                                                bindingDialog.footerView = tvDialog6;
                                                bindingDialog.autoMetadata = videoViewDialog;
                                                return bindingDialog;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name; for example, if the ArcProgress
        // is present but the first text view is missing, vfId was last set to that text view's id
        // and the message names its resource.
        String resourceName = view.getResources().getResourceName(vfId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each field holds either a view set by inflate or a property read by build, so it is declared
     * Object and every use casts it.
     */
    public Object rootView;
    public Object adView;
    public Object progressView;
    public Object valueView;
    public Object labelView;
    public Object unitView;
    public Object subtitleView;
    public Object titleView;
    public Object footerView;
    public Object autoMetadata;

    /**
     * autoMetadata must first be set to a HashMap; when it is null this throws
     * IllegalStateException before any cast, and put replaces the value of a key already present.
     */
    public void addAutoMetadata(String key, String value) {
        if (this.autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        ((HashMap<String, String>)this.autoMetadata).put(key, value);
    }

    public TransportEvent build() {
        // Collects the names of all unset required properties.
        String missing = "";
        // Each null required field appends its property name with a leading space; with rootView
        // and autoMetadata unset, the message reads "Missing required properties: transportName
        // autoMetadata".
        if ((String)this.rootView == null) {
            missing = " transportName";
        }
        if ((EncodedData)this.progressView == null) {
            missing = missing + " encodedPayload";
        }
        if ((Long)this.titleView == null) {
            missing = missing + " eventMillis";
        }
        if ((Long)this.footerView == null) {
            missing = missing + " uptimeMillis";
        }
        if ((HashMap<String, String>)this.autoMetadata == null) {
            missing = missing + " autoMetadata";
        }
        // adView, labelView, valueView, unitView and subtitleView are optional and may be null,
        // but a non-null value of the wrong type still fails its cast.
        if (missing.isEmpty()) {
            return new TransportEvent((String)this.rootView, (Integer)this.adView, (EncodedData)this.progressView, (Long)this.titleView, (Long)this.footerView, (HashMap<String, String>)this.autoMetadata, (Integer)this.labelView, (String)this.valueView, (byte[])this.unitView, (byte[])this.subtitleView);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
