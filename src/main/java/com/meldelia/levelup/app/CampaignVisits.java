package com.meldelia.levelup.app;

import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.UserState;

/**
 * The user's visits in a visit-based loyalty campaign.
 */
public final class CampaignVisits {

    /**
     * The user's state in the campaign.
     */
    @NonNull
    public final UserState userState;

    /**
     * The campaign.
     */
    @NonNull
    public final CampaignV15 campaign;

    /**
     * @param userState the user's state in the campaign.
     * @param campaign the campaign.
     */
    public CampaignVisits(@NonNull final UserState userState,
            @NonNull final CampaignV15 campaign) {
        this.userState = Preconditions.checkNotNull(userState, "userState");
        this.campaign = Preconditions.checkNotNull(campaign, "campaign");
    }

    /**
     * @return the visits toward the next reward, 0 to the visits the campaign requires.
     */
    public int getVisits() {
        return Math.max(0, Math.min(campaign.getVisitsRequired(), userState.getVisitsCount()));
    }

    /**
     * @param levels the number of progress levels (e.g. images), at least 1: the first is no
     *        visit, the last all the visits the campaign requires.
     * @return the level of the visits, 0 to {@code levels - 1}.
     */
    public int getLevel(final int levels) {
        final int required = campaign.getVisitsRequired();
        if (required <= 0) {
            return 0;
        }
        return getVisits() * (levels - 1) / required;
    }
}
