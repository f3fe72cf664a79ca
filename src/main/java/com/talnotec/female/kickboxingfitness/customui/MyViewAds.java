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

/**
 * Banner for another app, configured from XML attributes. Pressing install turns this ad off in
 * preferences, then opens the app's store page.
 */
public class MyViewAds extends FrameLayout implements View.OnClickListener {

    /**
     * Id of the advertised app, used in the key of its ads status
     */
    public int appAdsId = 0;

    public String appName = "";

    public String adsPackageName = "";

    public String appDescription = "";

    /**
     * Optional file name under the assets "ads" folder; null or empty hides the sale image.
     */
    public String appSale = "";

    /**
     * File name under the assets "ads" folder, loaded as the banner icon.
     */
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
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyViewAds, defStyleAttr, 0);
        // The indices follow the order of the MyViewAds styleable. getString gives null for an
        // attribute that is not set.
        setAppName(a.getString(3));

        setAdsPackageName(a.getString(5));

        setAppDescription(a.getString(1));

        setAppIcon(a.getString(2));

        setAppSale(a.getString(4));

        setAppAdsId(a.getInt(0,0));
        // All values are read before recycle, because the TypedArray must not be used after it.
        a.recycle();

        View inflater = FrameLayout.inflate(getContext(), R.layout.my_banner_ads, null);

        ImageView mIconAds = inflater.findViewById(R.id.img_my_ads_icon);
        ImageView mSaleAds = inflater.findViewById(R.id.img_my_ads_sale);
        TextView mAppName  = inflater.findViewById(R.id.txt_my_ads_app_name);
        TextView mAppDes  = inflater.findViewById(R.id.txt_my_ads_description);


        View mInstall = inflater.findViewById(R.id.btn_my_ads_install);
        mInstall.setOnClickListener(this);

        mAppName.setText(getAppName());
        mAppDes.setText(getAppDescription());

        Glide.with(getContext()).load(Uri.parse("file:///android_asset/ads/" + getAppIcon())).into(mIconAds);

        // With no sale image the view is GONE, so it takes no space in the layout.
        if (getAppSale() != null && !getAppSale().isEmpty()) {
            mSaleAds.setVisibility(VISIBLE);
            Glide.with(getContext()).load(Uri.parse("file:///android_asset/ads/" + getAppSale())).into(mSaleAds);
        }
        else  mSaleAds.setVisibility(GONE);


        addView(inflater);
    }


    @Override
    public void onClick(View view) {

        // Only the install button is handled; other clicks do nothing.
        if (view.getId() == R.id.btn_my_ads_install) {
            // Disable cross ad this app
            AppSettings preferences = AppSettings.getInstance(getContext());
            int appAdsId = getAppAdsId();
            // The key is built from the ad id, so id 3 gives "STATUS_ADS_3". It is cleared before
            // the store is opened, so the ad stays off even if no store page opens.
            preferences.editor.putBoolean("STATUS_ADS_" + appAdsId, false);
            preferences.editor.commit();

            String url = "market://details?id=" + getAdsPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));

            // NO_HISTORY keeps the store screen off the back stack once it is left.
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

            i.addFlags(flags);

            // If nothing handles the market: scheme, the same page is opened as a web URL.
            try {
                getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getAdsPackageName())));
            }
        }
    }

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
