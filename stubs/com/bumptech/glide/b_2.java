// Stands in for com.bumptech.glide.Glide under its obfuscated name b_2 (c = getRetriever, e = with(Context), f = with(View)).
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {

    public static RequestManagerRetriever c(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }

    public static RequestManager e(Context context) {
        return Glide.with(context);
    }

    public static RequestManager f(View view) {
        return Glide.with(view);
    }
}
