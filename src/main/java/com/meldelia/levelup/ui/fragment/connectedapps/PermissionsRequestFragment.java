package com.meldelia.levelup.ui.fragment.connectedapps;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.meldelia.levelup.app.LayoutIds;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.PermissionsRequestBuilder;
import com.meldelia.levelup.app.PermissionsRequestCallback;
import com.meldelia.levelup.app.PermissionsRequestClickListener;
import com.meldelia.levelup.app.PermissionsRequestCountdownListener;
import com.meldelia.levelup.app.PermissionsRequestSuspiciousTouchListener;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ViewFinder;
import com.meldelia.levelup.core.model.App;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.model.factory.json.PermissionsRequestJsonFactory;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.view.CountdownProgressView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows another app's {@link PermissionsRequest}: the app, the permissions it asks for and, once
 * a countdown has run out, the buttons to accept ({@code android.R.id.button1}) or reject
 * ({@code android.R.id.button2}) it. A touch on those buttons while another window covers this
 * one is ignored and the user is warned. The answer is sent to the web service; the answered
 * request goes to {@link #listener}.
 * <p>
 * Hosts add it under the tag {@code PermissionsRequestFragment.class.getName()}.
 */
public final class PermissionsRequestFragment extends SherlockFragment implements
        View.OnTouchListener {

    /** Argument: the {@link PermissionsRequest} shown. */
    private static final String ARG_PARCELABLE_PERMISSIONS_REQUEST =
            PermissionsRequestFragment.class.getName() + ".arg.PARCELABLE_PERMISSIONS_REQUEST";

    /** How long the countdown runs before the buttons appear. */
    private static final long COUNTDOWN_MILLIS = 3000L;

    /** Told about the answer; set by the host before the fragment is added. */
    public PermissionsRequestCallback listener;

    /** The request shown. */
    public PermissionsRequest permissionsRequest;

    /**
     * @param permissionsRequest the request to show.
     * @return a new fragment showing it.
     */
    @NonNull
    public static PermissionsRequestFragment newInstance(
            @NonNull final PermissionsRequest permissionsRequest) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_PARCELABLE_PERMISSIONS_REQUEST,
                Preconditions.checkNotNull(permissionsRequest, "permissionsRequest"));
        final PermissionsRequestFragment fragment = new PermissionsRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionsRequest = getArguments().getParcelable(ARG_PARCELABLE_PERMISSIONS_REQUEST);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.levelup_fragment_connected_apps_permissions, container,
                false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final App app = permissionsRequest.getApp();
        if (null != app) {
            getActivity().setTitle(getString(
                    StringResources.levelup_connected_apps_permissions_title_format,
                    app.getName()));
            ((TextView) ViewFinder.findRequiredView(view,
                    LevelUpViewIds.levelup_connected_apps_permissions_app_description))
                    .setText(app.getDescription());
            ((TextView) ViewFinder.findRequiredView(view,
                    LevelUpViewIds.levelup_connected_apps_permissions_description))
                    .setText(getString(
                            StringResources.levelup_connected_apps_permissions_description_format,
                            app.getName()));
        }

        ((ListView) ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_connected_apps_permissions_list))
                .setAdapter(new ArrayAdapter<String>(getActivity(),
                        LayoutIds.levelup_list_item_permissions_request_permission,
                        LevelUpViewIds.levelup_connected_apps_permissions_permission_item,
                        permissionsRequest.getPermissionKeynames()));

        final PermissionsRequestClickListener clickListener =
                new PermissionsRequestClickListener(this);
        for (final int buttonId : new int[] { android.R.id.button1, android.R.id.button2 }) {
            final View button = ViewFinder.findRequiredView(view, buttonId);
            button.setOnClickListener(clickListener);
            button.setOnTouchListener(this);
        }

        // The buttons stay hidden until the countdown ends (PermissionsRequestCountdownListener).
        final CountdownProgressView countdown = ViewFinder.findRequiredView(view,
                LevelUpViewIds.levelup_connected_apps_permissions_timeout);
        countdown.setCountdownListener(
                new PermissionsRequestCountdownListener(this, view, getActivity()));
        countdown.startCountdown(COUNTDOWN_MILLIS);
    }

    /**
     * Swallows touches on the buttons that reach them through a window covering this one, and
     * warns the user once per such gesture.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (0 == (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED)) {
            return false;
        }

        if (MotionEvent.ACTION_UP == event.getActionMasked()) {
            new PermissionsRequestSuspiciousTouchListener(this).onAction();
        }

        return true;
    }

    /**
     * Sends the user's answer to a permissions request (PUT v15
     * {@code permissions_requests/<id>}) and hands the answered request to the
     * {@link PermissionsRequestFragment#listener}: accepted to
     * {@link PermissionsRequestCallback#onRequestLoaded(PermissionsRequest)}, rejected to
     * {@link PermissionsRequestCallback#onRequestCancelled()}.
     */
    public static final class PermissionsRequestSubmitCallback extends
            AbstractSubmitRequestCallback<PermissionsRequest> {

        /** Parcelable creator. */
        public static final Parcelable.Creator<PermissionsRequestSubmitCallback> CREATOR =
                createCreator(PermissionsRequestSubmitCallback.class);

        /** Constructor. */
        public PermissionsRequestSubmitCallback() {
            super();
        }

        /**
         * Unmarshalling constructor.
         *
         * @param in the parcel to unmarshall.
         */
        public PermissionsRequestSubmitCallback(@NonNull final Parcel in) {
            super(in);
        }

        /**
         * Sends the answer.
         *
         * @param fragment the fragment showing the request.
         * @param request the request answered.
         * @param state {@link PermissionsRequest.State#ACCEPTED} or
         *        {@link PermissionsRequest.State#REJECTED}.
         */
        public static void submit(@NonNull final PermissionsRequestFragment fragment,
                @NonNull final PermissionsRequest request,
                @NonNull final PermissionsRequest.State state) {
            final Context context = fragment.getActivity().getApplicationContext();
            LevelUpWorkerFragment.attach(
                    Preconditions.checkNotNull(fragment.getFragmentManager()),
                    new PermissionsRequestBuilder(context, new AccessTokenCacheRetriever())
                            .buildSubmitRequest(request, state),
                    new PermissionsRequestSubmitCallback());
        }

        @Override
        protected PermissionsRequest parseResponse(@NonNull final Context context,
                @NonNull final LevelUpResponse response) throws JSONException {
            return new PermissionsRequestJsonFactory().from(new JSONObject(response.body));
        }

        @Override
        protected void onResult(@NonNull final FragmentActivity activity,
                @Nullable final PermissionsRequest result) {
            final PermissionsRequestFragment fragment =
                    (PermissionsRequestFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag(PermissionsRequestFragment.class.getName());

            if (null == result || null == fragment) {
                return;
            }

            if (PermissionsRequest.State.ACCEPTED == result.getState()) {
                Toast.makeText(activity,
                        StringResources.levelup_connected_apps_permissions_request_accepted_toast,
                        Toast.LENGTH_SHORT).show();
                fragment.listener.onRequestLoaded(result);
            } else {
                Toast.makeText(activity,
                        StringResources.levelup_connected_apps_permissions_request_rejected_toast,
                        Toast.LENGTH_SHORT).show();
                fragment.listener.onRequestCancelled();
            }
        }
    }
}
