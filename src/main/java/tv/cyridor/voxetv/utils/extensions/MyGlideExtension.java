/*
 * Adds a roundedCorners option to Glide requests that converts a corner radius from
 * density-independent units into pixels for the current screen and applies it as a rounded-corner
 * transform.
 */
package tv.cyridor.voxetv.utils.extensions;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

@GlideExtension
public class MyGlideExtension {

    /**
     * Private constructor, so only the static option method is used.
     */
    private  MyGlideExtension() {}

    @SuppressWarnings("CheckResult")
    @GlideOption
    public static RequestOptions roundedCorners(RequestOptions options, Context context, int cornerDPI) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Convert DPI to Pixel
        float multiplier = displayMetrics.density;
        // Density 160 is the baseline, so a density of 2 (320 dpi) turns cornerDPI 8 into 16 px.
        int cornerPx = Math.round(cornerDPI * multiplier);

        // Rounding is to the nearest pixel, so a density of 1.5 with a radius of 3 gives 4.5,
        // which becomes 5 px.
        return options.transforms(new RoundedCorners(cornerPx));
    }
}
