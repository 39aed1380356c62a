/*
 * Reads the given context's display metrics: the width and height getters return pixels, and the
 * express getters divide pixels by density to give dp.
 */
package tai.problem.solving.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad slots: px for image sizes, dp for express view sizes.
 */
public class AdSizeHelper {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressViewWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 gives 360 dp.
        return dm.widthPixels / dm.density;
    }

    public static float getExpressViewHeight(Context context, int screenHeight) {
        // Takes pixels, such as the result of getScreenHeight.
        return screenHeight / context.getResources().getDisplayMetrics().density;
    }
}
