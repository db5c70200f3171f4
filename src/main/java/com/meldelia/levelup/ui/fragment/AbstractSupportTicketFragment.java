/*
 * Shows a support ticket form and sends its message through a worker fragment supplied by the
 * subclass. onCreateView inflates the form, and onViewCreated binds the submit button to a
 * TicketSubmitListener for this fragment. submitTicket reads and checks the message, then builds a
 * request using the activity and a cached-token retriever. It passes that request to
 * createWorkerFragment. The worker is added under its class name as tag, so at most one worker of
 * that class sits in the fragment manager at a time.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meldelia.levelup.app.CreditCardAddHelper;
import com.meldelia.levelup.app.CreditFormatter;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.TicketRequestBuilder;
import com.meldelia.levelup.app.TicketSubmitListener;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import android.support.v4.app.FragmentActivity;

/**
 * Base class for implementing the support ticket UI.
 */
public abstract class AbstractSupportTicketFragment extends Fragment {
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_support_ticket, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard opens only on a fresh creation; after a state restore, such as a rotation,
        // savedInstanceState is non-null and this is skipped.
        if (null == savedInstanceState) {
            CreditCardAddHelper.showKeyboard(ViewFinder.findRequiredView(view, android.R.id.text1));
        }
        view.findViewById(android.R.id.button1).setOnClickListener(new TicketSubmitListener(this));
    }

    /**
     * Create a worker fragment to perform the submission of the support ticket.
     * 
     * @param request The request to perform.
     * @return An {@link LevelUpWorkerFragment} which will only be added to the fragment manager if it doesn't
     *         already contain an instance with a matching class name.
     */
    public abstract LevelUpWorkerFragment<?> createWorkerFragment(final AbstractRequest request);

    /**
     * Submit the ticket to the API.
     * 
     * @param fragment The current fragment.
     */
    public static void submitTicket(final AbstractSupportTicketFragment fragment) {
        final EditText message = (EditText) ViewFinder.findRequiredView(fragment.getView(), android.R.id.text1);
        // Trimming makes input of only spaces, such as "   ", empty, so it fails the blank check
        // below.
        final String content = Preconditions.checkNotNull(message.getText().toString().trim());

        boolean valid = true;
        if (TextUtils.isEmpty(content)) {
            message.setError(fragment.getString(StringResources.levelup_global_error_field_cannot_be_blank));
            message.requestFocus();
            valid = false;
        } else {
            message.setError(null);
        }

        // getActivity is null while the fragment is detached, and the request builder needs the
        // activity, so nothing is sent then.
        final FragmentActivity sa = fragment.getActivity();

        if (valid && sa != null) {
            final AccessTokenCacheRetriever tokenProvider = new AccessTokenCacheRetriever();
            final TicketRequestBuilder builder = new TicketRequestBuilder(sa, tokenProvider);
            // The body sent is the trimmed message followed directly by the text
            // CreditFormatter.format returns for this activity.
            final AbstractRequest request = builder.buildRequest(content + CreditFormatter.format(sa));

            final LevelUpWorkerFragment<?> fragmentToAdd = fragment.createWorkerFragment(request);

            // If a fragment tagged with the worker's class name is already present, this request
            // is dropped rather than added a second time.
            if (fragment.getFragmentManager().findFragmentByTag(fragmentToAdd.getClass().getName()) == null) {
                fragment.getFragmentManager().beginTransaction()
                        .add(fragmentToAdd, fragmentToAdd.getClass().getName()).commit();
            }
        }
    }
}
