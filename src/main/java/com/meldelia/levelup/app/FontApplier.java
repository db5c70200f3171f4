package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Helper methods used for applying fonts to {@link TextView}s.
 */
public final class FontApplier {

    /**
     * Int array containing an integer reference of an attribute that represents a font family.
     */
    private static final int[] fontFamilyAttrs = { android.R.attr.fontFamily };

    /**
     * Load the specified font from assets to the passed in TextView.
     *
     * @param context current application context.
     * @param view the TextView where we will apply the font.
     * @param fontAssetPath your font path inside assets folder (ie: Arvo-Bold.ttf).
     * @return {@code true} if the font was successfully applied,{@code false} otherwise.
     */
    public static final boolean applyFontFromAsset(@Nullable final Context context,
            @Nullable final TextView view, @Nullable final String fontAssetPath) {
        boolean fontApplied = false;
        // Check if we have a valid TextView and context, then build the typeface
        if ((view != null) && (context != null)) {
            // The cache reads each asset path at most once. A path that failed before yields null
            // again without retrying.
            final Typeface typeface = TypefaceCache.loadTypeface(context.getAssets(),
                    fontAssetPath);
            // Check if we were able to get a valid typeface
            if ((view != null) && (typeface != null)) {
                // fontApplied becomes true only when a typeface actually loaded.
                view.setTypeface(typeface);
                fontApplied = true;
            }
        }
        return fontApplied;
    }

    /**
     * Find the Typeface from a the asset with a fontAssetName and replace the applied font on a
     * {@link TextView}, if necessary.
     *
     * @param context current application context.
     * @param view the TextView where we will apply the fonts to the TextView.
     * @param defaultConfig the default config we will fallback on if it doesn't find any of the
     *        attrs.
     * @param firstAvailableFontPath pass a font family if you want to be the first priority before
     *        the default config font path.
     */
    public static void applyFontConfig(@Nullable final Context context,
            @Nullable final TextView view, @Nullable final FontConfig defaultConfig,
            @Nullable final String firstAvailableFontPath) {
        // TextUtils.isEmpty is used instead of null check because attributes with empty values will
        // return an empty string instead of null.
        if ((context != null) && (view != null) && (defaultConfig != null)
                && (TextUtils.isEmpty(firstAvailableFontPath)
                        || !applyFontFromAsset(context, view, firstAvailableFontPath))) {
            // No font family was applied to this view, so we're now going to use the default
            // font.
            if ((context != null) && (view != null) && (defaultConfig != null)
                    && (defaultConfig.enabled)) {
                // Reached only when the view's own font path was empty or failed to load. A
                // failure here leaves the view's existing typeface.
                applyFontFromAsset(context, view, defaultConfig.fontPath);
            }
        }
    }

    /**
     * Extract the fontFamily Path from an attribute set.
     *
     * @param context the context we will be extracting the attr from.
     * @param attrs the attrs we want the font file from.
     * @return the font asset path or null.
     */
    @Nullable
    static final String readFontFamily(@Nullable final Context context,
            @Nullable final AttributeSet attrs) {
        String fontFamily = null;

        if ((context != null) && (attrs != null)) {
            // Resolves fontFamily from the XML attributes and also from applied styles and theme.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, fontFamilyAttrs);

            // Index 0 is the only attribute in fontFamilyAttrs. A missing attribute gives null.
            fontFamily = typedArray.getString(0);

            // The TypedArray goes back to a shared pool and must not be read after this.
            typedArray.recycle();
        }
        return fontFamily;
    }
}
