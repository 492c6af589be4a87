package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ui.AdListenerImpl;

// Stands in for the Mobile Ads banner (AdView): an empty view; loadAd (a) keeps the request and shows nothing.
public class AdView extends View {
    private AdRequest request;
    private AdListenerImpl adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void setAdListener(AdListenerImpl adListener) {
        // The listener is only stored and never called, unlike the Mobile Ads banner.
        this.adListener = adListener;
    }
}
