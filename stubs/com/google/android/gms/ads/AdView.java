// Stand-in for the ad network SDK's banner view, which can't be had here: it shows a plain "Ad"
// placeholder, loads after a short wait and tells its listener when it is clicked.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;


public class AdView extends View {

    //a screen's ads load one after another, each taking this long
    private static final long LOAD_MS = 500;
    private static final Map<Context, Long> lastLoadAt = new WeakHashMap<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdListener adListener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never fails to load here, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
        Long last = lastLoadAt.get(getContext());
        long loadedAt = Math.max(SystemClock.uptimeMillis(), last == null ? 0 : last) + LOAD_MS;
        lastLoadAt.put(getContext(), loadedAt);
        new Handler(Looper.getMainLooper()).postAtTime(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, loadedAt);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (adListener != null) {
            adListener.onAdOpened();
        }
        return true;
    }

    /**
     * Empty here; the SDK's pause, resume and destroy act on the ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(255, 213, 79));
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.65f, paint);
    }
}
