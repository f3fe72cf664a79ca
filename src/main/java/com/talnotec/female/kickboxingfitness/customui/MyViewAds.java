/*
 * Shows a banner that promotes another app, and a tap on its install button opens that app's store
 * page. The banner's text, icon, sale badge, store package and ads id come from XML attributes.
 * Every constructor passes them to initView, which copies them into the public fields through the
 * setters and then inflates and fills the banner layout. Images are loaded from the ads folder of
 * the app's assets. A tap on the install button first switches this ad's status off in the shared
 * settings, then opens the store page of the advertised package.
 */
package com.talnotec.female.kickboxingfitness.customui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import com.talnotec.female.kickboxingfitness.R;

import com.bumptech.glide.Glide;

public class MyViewAds extends FrameLayout implements View.OnClickListener {

    /**
     * Id of the advertised app, used in the key of its ads status
     */
    public int appAdsId = 0;

    public String appName = "";

    public String adsPackageName = "";

    public String appDescription = "";

    public String appSale = "";

    public String appIcon = "";


    public MyViewAds(Context context) {
        super(context);
        initView(null,0);
    }

    public MyViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs,0);
    }

    public MyViewAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs,defStyleAttr);
    }

    public final void initView(AttributeSet attrs, int defStyleAttr) {
        // Load attributes
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyViewAds, defStyleAttr, 0);
        // getString gives null for an attribute that is not set.
        setAppName(attributes.getString(R.styleable.MyViewAds_myAppName));

        setAdsPackageName(attributes.getString(R.styleable.MyViewAds_myAppStorePackage));

        setAppDescription(attributes.getString(R.styleable.MyViewAds_myAppDescription));

        setAppIcon(attributes.getString(R.styleable.MyViewAds_myAppIcon));

        setAppSale(attributes.getString(R.styleable.MyViewAds_myAppSale));

        // A missing id attribute gives 0, so all such ads share the key STATUS_ADS_0 in onClick.
        setAppAdsId(attributes.getInt(R.styleable.MyViewAds_myAdsId,0));
        // Recycled only after every value has been read; the TypedArray must not be used after
        // this.
        attributes.recycle();

        // Inflated with no parent, so the root's XML layout params are dropped and addView below
        // gives it this frame's default ones.
        View bannerView = FrameLayout.inflate(getContext(), R.layout.my_banner_ads, null);

        ImageView iconView = bannerView.findViewById(R.id.img_my_ads_icon);
        ImageView saleView = bannerView.findViewById(R.id.img_my_ads_sale);
        TextView nameText  = bannerView.findViewById(R.id.txt_my_ads_app_name);
        TextView descriptionText  = bannerView.findViewById(R.id.txt_my_ads_description);


        View installButton = bannerView.findViewById(R.id.btn_my_ads_install);
        // Only the install button gets a listener; onClick still checks the id of the view it is
        // given.
        installButton.setOnClickListener(this);

        nameText.setText(getAppName());
        descriptionText.setText(getAppDescription());

        Glide.with(getContext()).load(Uri.parse("file:///android_asset/ads/" + getAppIcon())).into(iconView);

        // The sale badge is optional: a null or empty attribute hides it with GONE, so it takes no
        // space.
        if (getAppSale() != null && !getAppSale().isEmpty()) {
            saleView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/ads/" + getAppSale())).into(saleView);
        }
        else  saleView.setVisibility(GONE);


        addView(bannerView);
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_my_ads_install) {
            // Disable cross ad this app
            AppSettings preferences = AppSettings.getInstance(getContext());
            int appAdsId = getAppAdsId();
            // For ads id 3 the key is STATUS_ADS_3; commit writes it synchronously, before the
            // store is opened.
            preferences.editor.putBoolean("STATUS_ADS_" + appAdsId, false);
            preferences.editor.commit();

            String url = "market://details?id=" + getAdsPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            // NO_HISTORY keeps the store screen out of the history stack once the user leaves it.
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

            intent.addFlags(flags);

            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getAdsPackageName())));
            }
        }
    }

    /**
     * These getters and setters only read and write the public fields, and a setter called after
     * initView does not update the banner already shown.
     */
    public String getAdsPackageName() {
        return adsPackageName;
    }

    public int getAppAdsId() {
        return appAdsId;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSale() {
        return appSale;
    }

    public void setAdsPackageName(String adsPackageName) {
        this.adsPackageName = adsPackageName;
    }

    public void setAppAdsId(int appAdsId) {
        this.appAdsId = appAdsId;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSale(String appSale) {
        this.appSale = appSale;
    }
}
