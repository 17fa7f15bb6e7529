/*
 * Stand-in for the ad network, which is not rebuilt here. No ad is ever loaded or shown:
 * an interstitial or back-press ad completes at once, so the screen behind it opens, and a native
 * or banner ad fails, so its container stays empty.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    public static String nativeAdId = "native";
    public static String firstAdId = "first";
    public static String secondAdId = "second";
    public static String thirdAdId = "third";

    private static AdManager instance;

    public interface AdActionListener {
        void onComplete();
    }

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface BannerAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void showFirstInterstitial(Activity activity, AdActionListener listener) {
        listener.onComplete();
    }

    public void showSecondInterstitial(Activity activity, AdActionListener listener) {
        listener.onComplete();
    }

    public void showBackPressAd(Activity activity, AdActionListener listener) {
        listener.onComplete();
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String adId) {
        listener.onAdFailed();
    }

    public void showSecondaryNativeAd(Activity activity, ViewGroup container, NativeAdListener listener, String adId) {
        listener.onAdFailed();
    }

    public void loadFirstAd(Activity activity, BannerAdListener listener, String adId) {
        listener.onAdFailed();
    }

    public void loadSecondAd(Activity activity, BannerAdListener listener, String adId) {
        listener.onAdFailed();
    }

    public void loadThirdAd(Activity activity, BannerAdListener listener, String adId) {
        listener.onAdFailed();
    }
}
