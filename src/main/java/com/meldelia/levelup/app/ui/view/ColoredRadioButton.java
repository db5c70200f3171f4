/*
 * A radio button whose button drawable is a layer drawable with a recolored top layer. Each
 * constructor calls initialize, which sets white as the unchecked color and bright blue as the
 * checked color, installs the drawable and applies the color. setChecked, toggle and the two color
 * setters each call updateColor, which paints the top layer with the color for the current checked
 * state.
 */
package com.meldelia.levelup.app.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.meldelia.levelup.app.DrawableIds;
import com.meldelia.levelup.app.LevelUpColorResources;

/**
 * provide support for changing the checked/unchecked color of a radio button.
 */
public final class ColoredRadioButton extends RadioButton {

    private int mCheckedColor;
    private GradientDrawable mColorLayer;
    private int mUncheckedColor;

    public ColoredRadioButton(
            final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public ColoredRadioButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ColoredRadioButton(final Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        mUncheckedColor = getResources().getColor(android.R.color.white);
        mCheckedColor = getResources().getColor(LevelUpColorResources.bright_blue);

        // mutate() is called so that recoloring this button does not change other drawables loaded
        // from the same resource.
        final LayerDrawable layerDrawable =
                (LayerDrawable) getResources().getDrawable(DrawableIds.colored_radio_button).mutate();

        // The top layer of the layer drawable is the one that gets colored.
        mColorLayer = (GradientDrawable) layerDrawable.getDrawable(layerDrawable.getNumberOfLayers() - 1);

        // The drawable is installed before the first color update so that the button already shows
        // the recolored layer.
        setButtonDrawable(layerDrawable);

        updateColor();
    }

    public void setCheckedColor(final int checkedColor) {
        this.mCheckedColor = checkedColor;
        updateColor();
    }

    public void setUnCheckedColor(final int unCheckedColor) {
        this.mUncheckedColor = unCheckedColor;
        updateColor();
    }

    @Override
    public void toggle() {
        super.toggle();
        updateColor();
    }

    @Override
    public void setChecked(final boolean checked) {
        // updateColor runs after super so that isChecked returns the new state.
        super.setChecked(checked);
        updateColor();
    }

    private void updateColor() {
        // The null check covers setChecked calls made by the superclass constructor before
        // initialize has set mColorLayer.
        if (null != mColorLayer) {

            int resColor = mUncheckedColor;

            // For example, with default colors, a checked button gets bright blue and an unchecked
            // one gets white.
            if (isChecked()) {
                resColor = mCheckedColor;
            }

            mColorLayer.setColor(resColor);
        }
    }

}
