package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractLevelUpCodeFragment;

/**
 * The code fragment of the {@link LevelUpCodeActivity}. The activity and its tip selectors find
 * the screen's code fragment by this class's name.
 */
public final class LevelUpCodeActivity$LevelUpCodeFragmentImpl extends AbstractLevelUpCodeFragment {
}
