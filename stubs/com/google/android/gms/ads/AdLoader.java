// Stand-in for AdMob's AdLoader (native ads): every load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d7.fu;
import d7.k40;

public final class AdLoader {
    private final AdListener listener;

    public AdLoader(Context context, AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    // Obfuscated name of loadAd.
    public void a(AdRequest request) {
        loadAd(request);
    }

    // The builder under its obfuscated name; b is its option sink.
    public static final class a_2 {
        public final Options b = new Options();
        private final Context context;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public AdLoader a() {
            // Built with a null listener, so its loadAd reports to nobody; AdMob's built loader
            // reports to the builder's listener.
            return new AdLoader(context, null);
        }
    }

    public static final class Options {
        public void w3(k40 listener) throws RemoteException {
        }

        public void d4(fu options) throws RemoteException {
        }
    }
}
