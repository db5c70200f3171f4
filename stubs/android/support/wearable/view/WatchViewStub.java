// Stand-in for the Wearable Support Library's WatchViewStub (android.support.wearable.view), which no registry here serves: it inflates its app:rectLayout (its app:roundLayout on a round screen) into itself once attached and tells its listener.
package android.support.wearable.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meldelia.levelup.app.R;

/**
 * Inflates the layout for the shape of the screen.
 */
public class WatchViewStub extends FrameLayout {

    /**
     * Told when the layout is inflated.
     */
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private final int rectLayout;

    private final int roundLayout;

    private OnLayoutInflatedListener listener;

    private boolean inflated;

    public WatchViewStub(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WatchViewStub);
        try {
            rectLayout = a.getResourceId(R.styleable.WatchViewStub_rectLayout, 0);
            roundLayout = a.getResourceId(R.styleable.WatchViewStub_roundLayout, 0);
        } finally {
            a.recycle();
        }
    }

    public void setOnLayoutInflatedListener(final OnLayoutInflatedListener listener) {
        this.listener = listener;
        if (inflated && listener != null) {
            listener.onLayoutInflated(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!inflated) {
            inflated = true;
            final boolean round = getResources().getConfiguration().isScreenRound();
            LayoutInflater.from(getContext()).inflate(round ? roundLayout : rectLayout, this);
            if (listener != null) {
                listener.onLayoutInflated(this);
            }
        }
    }
}
