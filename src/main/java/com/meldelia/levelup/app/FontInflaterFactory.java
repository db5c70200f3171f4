package com.meldelia.levelup.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Custom {@link LayoutInflater.Factory} for applying custom fonts to views.
 */
/* package */final class FontInflaterFactory implements LayoutInflater.Factory {

    /** Package prefixes for the default widgets. */
    private static final String[] widgetPackagePrefixes = {
            "android.widget.",
            "android.webkit." };

    /**
     * The {@link LayoutInflater.Factory} to be used if the default factory is overridden.
     */
    @Nullable
    private final LayoutInflater.Factory delegateFactory;

    /**
     * @param delegateFactory the {@link LayoutInflater.Factory} to reference if overriding the
     *        default {@link LayoutInflater.Factory}.
     */
    public FontInflaterFactory(@Nullable final LayoutInflater.Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    @Nullable
    public final View onCreateView(@Nullable final String name, @NonNull final Context context,
            @Nullable final AttributeSet attrs) {
        View view = null;

        // Let activities, fragments or other components inflate their views if they can.
        if (context instanceof LayoutInflater.Factory) {
            // A context that is itself a Factory, such as an Activity, gets the first chance to
            // create the view.
            view = ((LayoutInflater.Factory) context).onCreateView(name,
                    context,
                    attrs);
        }

        // No activity can handle this, so pass it to the delegate LayoutInflater if applicable.
        if ((null != delegateFactory) && (null == view)) {
            view = delegateFactory.onCreateView(name,
                    context,
                    attrs);
        }

        // If nothing created the View yet, create it with the stock LayoutInflater.
        if (null == view) {
            if (name.contains(".")) {
                // If the name already contains a period, then it is not a default Android view.
                // Call LayoutInflater's createView to inflate it traditionally.
                view = FontInflaterFactory.createViewOrNull(name, null,
                        context, attrs);
            } else {
                // If the view is stock Android but isn't supported, try pre-pending the names and
                // using LayoutInflater to create the view.
                for (final String prefix : FontInflaterFactory.widgetPackagePrefixes) {
                    // Bare names like "TextView" are tried with android.widget. and then
                    // android.webkit. The first that constructs wins.
                    final View tempView = FontInflaterFactory.createViewOrNull(name,
                            prefix, context, attrs);

                    if (null != tempView) {
                        view = tempView;
                        break;
                    }
                }
            }
        }

        // Fonts are applied to every TextView subclass, including Button and EditText, no matter
        // which path created it.
        if ((null != view) && (view instanceof TextView)) {
            final String fontFamilyPath = FontApplier.readFontFamily(context, attrs);
            final TextView textView = (TextView) view;

            // FontConfig.defaultConfig must be set before any TextView is inflated through this
            // factory.
            if (null == FontConfig.defaultConfig) {
                throw new IllegalStateException(
                        "You must initDefault for CalligraphyConfig, if you are going to use the CalligraphyContextWrapper");
            }

            // The view's fontFamily attribute takes priority. The default config is only the
            // fallback.
            FontApplier.applyFontConfig(context, textView, FontConfig.defaultConfig,
                    fontFamilyPath);
        }

        // Returning null leaves creation to LayoutInflater itself, and no font is applied to that
        // view.
        return view;
    }

    /**
     * Create a view from the stock Android {@link LayoutInflater}, or return null if unable to.
     *
     * @param name The view name. Must contain the package prefix, if any.
     * @param prefix The prefix to prepend to the view name.
     * @param context This view's {@link Context}.
     * @param attrs The view's {@link AttributeSet}. Can be null.
     * @return a view with the given name, or {@code null} if it cannot be created.
     */
    @Nullable
    private static View createViewOrNull(@NonNull final String name, @Nullable final String prefix,
            @NonNull final Context context, @Nullable final AttributeSet attrs) {
        try {
            // Any exception, including class-not-found or constructor failure, becomes null so the
            // caller can try the next prefix.
            return LayoutInflater.from(context).createView(name, prefix, attrs);
        } catch (final Exception e) {
            return null;
        }
    }
}
