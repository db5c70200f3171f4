package com.meldelia.levelup.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A generic preference view containing views for a preference title, caption, and summary.
 * The caption and summary are optional.
 */
public abstract class CaptionedPreferenceView extends RelativeLayout {

    /**
     * The default visibility of the caption view.
     */
    private int mCaptionVisibility = View.VISIBLE;

    /**
     * View to use for the caption text.
     */
    TextView mCaptionView;

    /**
     * View to use for the title text.
     */
    TextView mTitleView;

    /**
     * View to use for the summary text.
     */
    TextView mSummaryView;

    /**
     * @return the id of the caption text view.
     */
    protected abstract int getCaptionId();

    /**
     * @return the id of the layout to inflate when constructing this view.
     */
    protected abstract int getLayoutResourceId();

    /**
     * @param context the view context.
     */
    public CaptionedPreferenceView(final Context context) {
        // Built in code without attributes, so the texts start as inflated and the title is
        // centered until a caption is set.
        super(context);
        initViews(null);
    }

    /**
     * Constructor invoked by inflation. Register views.
     *
     * @param context {@inheritDoc}
     * @param attrs {@inheritDoc}
     */
    public CaptionedPreferenceView(final Context context, final AttributeSet attrs) {
        // The style passed to the superclass is always StyleResourceIds.preference.
        super(context, attrs, StyleResourceIds.preference);
        initViews(attrs);
    }

    /**
     * Constructor invoked by subclass inflation. Register views.
     *
     * @param context {@inheritDoc}
     * @param attrs {@inheritDoc}
     * @param defStyle {@inheritDoc}
     */
    public CaptionedPreferenceView(final Context context, final AttributeSet attrs, final int defStyle) {
        // The defStyle argument does not reach the superclass; the same preference style is used
        // as in the two-argument constructor.
        super(context, attrs, StyleResourceIds.preference);
        initViews(attrs);
    }

    /**
     * Inflate and bind the view.
     *
     * @param attrs attributes reference
     */
    private void initViews(final AttributeSet attrs) {
        // This runs from the constructors, before any subclass fields are initialized.
        // getLayoutResourceId and getCaptionId must therefore not depend on subclass instance
        // state.
        final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated directly into this view. It must contain TextViews with
        // android.R.id.title, the caption id and android.R.id.summary.
        layoutInflater.inflate(getLayoutResourceId(), this);

        this.mTitleView = (TextView) ViewFinder.findRequiredView(this, android.R.id.title);
        this.mCaptionView = (TextView) ViewFinder.findRequiredView(this, getCaptionId());
        this.mSummaryView = (TextView) ViewFinder.findRequiredView(this, android.R.id.summary);

        if (attrs != null) {
            final TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.preference);
            // Index 0 feeds the title, 1 the summary and 2 the caption; these must match the order
            // of the styleable array. An attribute left unset gives null, which shows as empty
            // text.
            mCaptionView.setText(attributes.getString(2));
            mSummaryView.setText(attributes.getString(1));
            mTitleView.setText(attributes.getString(0));
            // Recycled only after all three values have been read.
            attributes.recycle();
        }

        // At this point mCaptionVisibility is still VISIBLE, because the field initializer runs
        // before initViews.
        mCaptionView.setVisibility(mCaptionVisibility);
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * Set the text on the caption view.
     *
     * @param text caption text to set
     */
    public final void setCaptionText(final String text) {
        mCaptionView.setText(text);
        // Every text change re-runs the title layout, since an empty caption changes whether the
        // title is centered.
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * @param intent the {@link android.content.Intent} to fire on preference view clicks.
     */
    public final void setIntent(final Intent intent) {
        // Replaces any click listener set before.
        setOnClickListener(new PreferenceIntentClickListener(this, intent));
    }

    /**
     * Set the text on the summary view.
     *
     * @param text content text to set
     */
    public final void setSummary(final CharSequence text) {
        mSummaryView.setText(text);
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * Set the text on the summary view.
     *
     * @param resId resource id of the text to set.
     */
    public final void setSummary(final int resId) {
        mSummaryView.setText(getResources().getString(resId));
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * Set the text on the summary view.
     *
     * @param spannable spannable text to set.
     */
    public final void setSummary(final Spannable spannable) {
        mSummaryView.setText(spannable);
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * Set the text on the title view.
     *
     * @param text title text to set
     */
    public final void setTitle(final String text) {
        mTitleView.setText(text);
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * Set the text on the title view.
     *
     * @param resId resource id of the text to set.
     */
    public final void setTitle(final int resId) {
        mTitleView.setText(getResources().getString(resId));
        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * @param visibility visibility state, should be one of {@link View#GONE}, {@link View#INVISIBLE}, or
     *        {@link View#VISIBLE} for which the caption text will have the specified visibility.
     */
    public final void setCaptionTextVisibility(final int visibility) {
        // Stored so that later text setters reapply the same visibility when they recompute the
        // title layout.
        mCaptionVisibility = visibility;
        mCaptionView.setVisibility(mCaptionVisibility);

        updateTitleLayout(mTitleView, mCaptionView, mCaptionVisibility);
    }

    /**
     * Set the vertical anchoring of the given title view. If the caption is gone or empty, the
     * title view is centered vertically; otherwise the vertical centering is removed.
     *
     * @param titleView view to update the layout of
     * @param captionView view whose text is checked
     * @param captionVisibility desired visibility of the {link captionView}.
     */
    private static void updateTitleLayout(final TextView titleView, final TextView captionView, final int captionVisibility) {

        if (titleView != null) {
            final String captionText = captionView.getText().toString();

            // Only GONE or empty caption text centers the title. An INVISIBLE caption with text,
            // such as "x", still leaves the title uncentered.
            if ((captionVisibility == View.GONE) || (captionText == null) || "".equals(captionText)) {
                // The cast requires the title to be a direct child of a RelativeLayout.
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                params.addRule(CENTER_VERTICAL, TRUE);
                titleView.setLayoutParams(params);
            } else {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
                // An anchor of 0 removes the centering rule, so the title goes back to its layout
                // position.
                params.addRule(CENTER_VERTICAL, 0);
                titleView.setLayoutParams(params);
            }
        }
    }
}
