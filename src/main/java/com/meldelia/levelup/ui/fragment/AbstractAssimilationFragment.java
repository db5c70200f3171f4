package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.app.AssimilationClickListener;
import com.meldelia.levelup.app.AssimilationLoaderCallbacks;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.Campaign;

/**
 * Shows the assimilation campaign's offer (integer {@code levelup_assimilation_campaign_id}, read
 * from the campaigns table): the offer text in android:id/text1, button1 loads the campaign,
 * button2 leaves the screen.
 */
public abstract class AbstractAssimilationFragment extends AbstractContentFragment {

    /**
     * The campaign loader's id.
     */
    public static final int LOADER_ID = IdGenerator.generateId();

    /**
     * Loads the campaign; the content is hidden until it is there.
     *
     * @param fragment the fragment.
     */
    public static void loadCampaign(@NonNull final AbstractAssimilationFragment fragment) {
        fragment.setContentShown(false);
        fragment.getLoaderManager().restartLoader(LOADER_ID, null,
                new AssimilationLoaderCallbacks(fragment));
    }

    /**
     * @param fragment the fragment.
     * @param campaign the loaded campaign.
     */
    public static void showCampaign(@NonNull final AbstractAssimilationFragment fragment,
            @NonNull final Campaign campaign) {
        final String offer = campaign.getOfferHtml();
        ((TextView) ViewFinder.findRequiredView(fragment.getView(), android.R.id.text1))
                .setText(null == offer ? "" : Html.fromHtml(offer));
    }

    /**
     * Leaves the screen.
     */
    public void cancel() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_assimilation, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AssimilationClickListener listener = new AssimilationClickListener(this);
        ViewFinder.findRequiredView(view, android.R.id.button1).setOnClickListener(listener);
        ViewFinder.findRequiredView(view, android.R.id.button2).setOnClickListener(listener);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCampaign(this);
    }
}
