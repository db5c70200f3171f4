package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

/**
 * The assimilation offer, the last step of {@link RegistrationFlowActivity}.
 */
public final class RegistrationFlowActivity$RegisterFlowAssimilationFragment
        extends AbstractAssimilationFragment {
}
