package com.meldelia.levelup.app;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SlidingDrawer;

import com.meldelia.levelup.app.ui.fragment.CategoryDrawerFragment;

import java.lang.ref.SoftReference;

/**
 * Listens to category drawer item clicks and to the drawer opening and closing.
 */
public final class DrawerItemClickListener implements AdapterView.OnItemClickListener,
        SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {

    /**
     * The fragment containing the category drawer that we will set the category on.
     */
    private final SoftReference<CategoryDrawerFragment> fragmentReference;

    /**
     * The sliding drawer whose handle state we track and which we close.
     */
    private final SlidingDrawer slidingDrawer;

    /**
     * Construct a new {@link DrawerItemClickListener}.
     * 
     * @param fragment the {@link CategoryDrawerFragment} whose actions we'll take when setting the
     *            category.
     * @param slidingDrawer Instance of {@link SlidingDrawer} that we listen to.
     */
    public DrawerItemClickListener(final @NonNull CategoryDrawerFragment fragment,
            final @NonNull SlidingDrawer slidingDrawer) {
        this.slidingDrawer = slidingDrawer;
        // The soft reference does not keep the fragment alive by itself, while the drawer is held
        // strongly.
        this.fragmentReference = new SoftReference<CategoryDrawerFragment>(fragment);
    }

    @Override
    public void onDrawerClosed() {
        // The handle's selected state follows the drawer: false when closed, true when open.
        slidingDrawer.getHandle().setSelected(false);
    }

    @Override
    public void onDrawerOpened() {
        slidingDrawer.getHandle().setSelected(true);
    }

    @Override
    public void onItemClick(@NonNull final AdapterView<?> parent, @NonNull final View view,
            final int position, final long id) {

        // The fragment may already be cleared. In that case the click sets no category but still
        // closes the drawer.
        final CategoryDrawerFragment fragment = fragmentReference.get();
        if (null != fragment) {
            fragment.selectItem(position);
        }

        slidingDrawer.animateClose();
    }

}
