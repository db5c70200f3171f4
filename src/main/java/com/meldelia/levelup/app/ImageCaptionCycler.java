package com.meldelia.levelup.app;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cycle through a list of image resource/caption resource pairs in a view.
 */
public final class ImageCaptionCycler implements ViewBinder {

    /**
     * List of image resource and caption resource pairs.
     */
    private final List<ResourceIdPair> mItems;

    /**
     * Index of the pair shown by the next bindView call. It stays in the range 0 to size minus 1.
     */
    private int mCycleIndex = 0;

    private final int mCaptionViewId;

    private final int mImageViewId;

    /**
     * @param context used to load resources from the given resource arrays.
     * @param imageResourcesId resource id of the array of image resources.
     * @param textResourcesId resource id of the array of caption resources.
     * @param imageViewId xml view id of the image view receiving the image resource.
     * @param captionViewId xml view id of the text view receiving the caption resource.
     */
    public ImageCaptionCycler(final Context context, final int imageResourcesId,
            final int textResourcesId, final int imageViewId, final int captionViewId) {
        mItems = loadItems(context, imageResourcesId, textResourcesId);
        mImageViewId = imageViewId;
        mCaptionViewId = captionViewId;
    }

    /**
     * Load the image and caption resource ids into a list of {@link ResourceIdPair} items.
     * @param context used to load resources.
     * @param imageResourcesId resource id of the array of image resources.
     * @param textResourcesId resource id of the array of caption resources.
     * @return the populated list of cycling resources.
     * @throws IllegalArgumentException if the image and text arrays differ in length.
     */
    private static List<ResourceIdPair> loadItems(final Context context, final int imageResourcesId,
            final int textResourcesId) {
        final List<ResourceIdPair> items = new ArrayList<ResourceIdPair>();
        final Resources resources = context.getResources();
        // Both arrays are read in parallel by position, so entry i of the images goes with entry i
        // of the captions.
        final TypedArray images = resources.obtainTypedArray(imageResourcesId);
        final TypedArray texts = resources.obtainTypedArray(textResourcesId);

        if (images.length() != texts.length()) {
            throw new IllegalArgumentException("image and caption arrays must have the same number of items");
        }

        final int count = images.length();

        for (int i = 0; i < count; ++i) {
            // An entry that is not a resource reference yields id 0.
            items.add(new ResourceIdPair(images.getResourceId(i, 0), texts.getResourceId(i, 0)));
        }

        images.recycle();
        texts.recycle();
        return items;
    }

    @Override
    public void bindView(final View view) {
        // The arrays must not be empty; with no items, get(0) throws here.
        final ResourceIdPair item = mItems.get(mCycleIndex);
        final ImageView imageView = (ImageView) view.findViewById(mImageViewId);
        final TextView textView = (TextView) view.findViewById(mCaptionViewId);

        // On older API levels the previous bitmap is freed by hand. The view first drops the
        // drawable, so it no longer draws a bitmap that has been recycled. Only BitmapDrawables
        // are affected.
        if (!DeviceCapabilities.isRecentApiLevel()) {
            // Manually recycle the previous image's bitmap before replacing it.
            final Drawable drawable = imageView.getDrawable();

            if (drawable instanceof BitmapDrawable) {
                final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                imageView.setImageResource(0);
                // Only a bitmap decoded below is private to this view; resource-loaded ones are
                // shared through the resource cache.
                if (bitmap == imageView.getTag(mImageViewId)) {
                    bitmap.recycle();
                }
            }
        }

        final Bitmap decoded = DeviceCapabilities.isRecentApiLevel() ? null
                : BitmapFactory.decodeResource(imageView.getResources(), item.imageResId);
        if (decoded != null) {
            imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), decoded));
        } else {
            imageView.setImageResource(item.imageResId);
        }
        imageView.setTag(mImageViewId, decoded);
        textView.setText(item.captionResId);
        // Wraps around after the last item; with 3 items, successive binds show 0, 1, 2, 0, 1.
        mCycleIndex = (mCycleIndex + 1) % mItems.size();
    }
}
