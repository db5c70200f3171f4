package com.meldelia.levelup.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.app.DeviceCapabilities;
import com.meldelia.levelup.app.ErrorHandler;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.LevelUpWorkerTask;
import com.meldelia.levelup.app.Preconditions;
import com.meldelia.levelup.app.ResponseStatus;
import com.meldelia.levelup.app.ServiceException;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.fragment.util.LevelUpWorkerFragmentCacheHelper;

import java.util.Arrays;
import java.util.List;
import android.support.v4.app.FragmentManager;

/**
 * Fragment used to manage processing of the LevelUp API via the
 * {@link LevelUpWorkerTask}.
 *
 * @param <T> object type that the {@link LevelUpWorkerFragment} generates.
 */
public final class LevelUpWorkerFragment<T extends Parcelable>
        extends Fragment {

    /**
     * Argument key for a {@link AbstractRequest} instance.
     */
    private static final String ARG_REQUEST =
            LevelUpWorkerFragment.class.getName() + ".arg.PARCELABLE_REQUEST";

    /**
     * Argument key for a {@link LevelUpWorkerCallback} instance.
     */
    private static final String ARG_CALLBACK =
            LevelUpWorkerFragment.class.getName()
            + ".arg.PARCELABLE_CALLBACK";

    /**
     * {@link LevelUpResponse} returned from the {@link LevelUpWorkerTask}.
     */
    private static final String STATE_RESPONSE =
            LevelUpWorkerFragment.class.getName()
            + ".state.PARCELABLE_RESPONSE";

    /**
     * Result data object returned from the {@link LevelUpWorkerTask}.
     */
    private static final String STATE_RESULT =
            LevelUpWorkerFragment.class.getName()
            + ".state.PARCELABLE_RESULT";

    /**
     * A helper for caching request responses.
     */
    private static final String STATE_CACHE_HELPER = LevelUpWorkerFragment
            .class.getName() + ".state.PARCELABLE_CACHE_HELPER";

    /**
     * Response statuses that are reported as unexpected errors.
     */
    private static final List<ResponseStatus> ERROR_STATUS = Arrays.asList(
            ResponseStatus.ERROR_PARSING,
            ResponseStatus.ERROR_RESPONSE_TOO_LARGE,
            ResponseStatus.ERROR_UNKNOWN);

    /**
     * The callback that's responsible for handling the response.
     */
    private LevelUpWorkerCallback<T> mCallback;

    /**
     * Cache helper.
     */
    private LevelUpWorkerFragmentCacheHelper mCacheHelper;
    
    /**
     * Request action of the request made by this task.
     */
    private HttpMethod mRequestAction;

    /**
     * Task performing the request.
     */
    private LevelUpWorkerTask mTask = null;

    /**
     * Request URL of the request made by this task.
     */
    private String mRequestUrl;

    /**
     * The response.
     */
    private LevelUpResponse mResponse = null;

    /**
     * The result.
     */
    private T mResult = null;

    /**
     * Get the {@link LevelUpWorkerCallback} for this fragment.
     * 
     * @param fragment the {@link LevelUpWorkerFragment} to use.
     * @return the callback field.
     */
    public static LevelUpWorkerCallback getCallback(
            final LevelUpWorkerFragment fragment) {

        // This returns the field as it is, which is null until onCreate has run.
        return fragment.mCallback;
    }

    /**
     * Set the result to the {@link LevelUpWorkerFragment}.
     * 
     * @param fragment the {@link LevelUpWorkerFragment} to use.
     * @param response the LevelUp API response.
     * @param result the result parsed out.
     */
    public static void setResult(
            final LevelUpWorkerFragment fragment,
            final LevelUpResponse response,
            final Parcelable result) {

        // The response and result are always stored. If the fragment is not resumed, onResume
        // delivers them later because mResponse is no longer null.
        fragment.mResponse = response;
        fragment.mResult = result;

        // Delivery needs a resumed fragment, since it calls the activity's callbacks and commits a
        // fragment transaction.
        if (fragment.isResumed()) {
            fragment.deliverResponse();
        }
    }
    
    /**
     * Get the {@link LevelUpWorkerFragmentCacheHelper} for this fragment.
     * 
     * @param fragment the {@link LevelUpWorkerFragment} to use.
     * @return the instance
     */
    public static LevelUpWorkerFragmentCacheHelper getCacheHelper(
            final LevelUpWorkerFragment fragment) {

        return fragment.mCacheHelper;
    }

    /**
     * Create a new instance of {@link LevelUpWorkerFragment}, initialized to do
     * the specified {@link AbstractRequest}. The specified {@link LevelUpWorkerCallback}
     * will be invoked upon the Activity's {@code onResume}.
     * <p />
     * This version supports Contents Provider caching and configuring.
     *
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     * @param uri {@link Uri} to use to cache any results, or null.
     * @param where Where clause {@link String} for the {@code uri}.
     * @param whereArgs arguments for the {@code where} clause.
     * @param <Q> Type parameter of the {@code mResult} field of the
     *        {@link LevelUpWorkerCallback}.
     * @return The the created fragment.
     */
    public static <Q extends Parcelable>
            LevelUpWorkerFragment<Q>
            newInstance(final AbstractRequest request,
                    final LevelUpWorkerCallback<Q> callback, final Uri uri,
                    final String where, final String[] whereArgs) {
        // Cache settings go into the same arguments bundle, and the cache helper reads them back
        // in onCreate.
        final Bundle args = createArguments(request, callback);
        LevelUpWorkerFragmentCacheHelper.putArguments(args,
                uri, where, whereArgs);
        return createFragment(args);
    }

    /**
     * Create a new instance of {@link LevelUpWorkerFragment}, initialized to do
     * the specified {@link AbstractRequest}. The specified {@link LevelUpWorkerCallback}
     * will be invoked upon the Activity's {@code onResume}.
     *
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     * @param <Q> Type parameter of the {@code mResult} field of the
     *        {@link LevelUpWorkerCallback}.
     * @return The the created fragment.
     */
    public static <Q extends Parcelable>
    LevelUpWorkerFragment<Q>
            newInstance(final AbstractRequest request,
                    final LevelUpWorkerCallback<Q> callback) {
        return createFragment(createArguments(request, callback));
    }

    /**
     * Create the arguments bundle for the fragment.
     *
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     * @param <Q> Type parameter of the {@code mResult} field of the
     *        {@link LevelUpWorkerCallback}.
     * @return {@link Bundle} for the {@link LevelUpWorkerFragment}.
     */
    private static <Q extends Parcelable> Bundle createArguments(
            final AbstractRequest request,
            final LevelUpWorkerCallback<Q> callback) {

        Preconditions.checkNotNull(request, "request");
        Preconditions.checkNotNull(callback, "callback");

        final Class<? extends LevelUpWorkerCallback> callbackClass = callback.getClass();

        // Anonymous and local callback classes are rejected. The callback is stored as a
        // Parcelable argument and its class name is used as the fragment tag, so it has to be a
        // named class that does not capture an enclosing instance.
        if (callbackClass.isAnonymousClass() || callbackClass.isLocalClass()) {
            throw new IllegalArgumentException("callback must be a static class");
        }

        final Bundle args = new Bundle();
        args.putParcelable(ARG_REQUEST, request);
        args.putParcelable(ARG_CALLBACK, callback);

        return args;
    }

    /**
     * Constructs a new {@link LevelUpWorkerFragment} given a {@link Bundle} of
     * arguments.
     * 
     * @param args the {@link Bundle}
     * @param <Q> type paramter of the {@link LevelUpWorkerFragment}
     * @return the new fragment instance
     */
    private static <Q extends Parcelable> LevelUpWorkerFragment<Q>
            createFragment(final Bundle args) {
        final LevelUpWorkerFragment<Q> fragment =
            new LevelUpWorkerFragment<Q>();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Attach a {@link LevelUpWorkerFragment} to the specified
     * {@link FragmentManagerCompat}, initialized to do the specified
     * {@link AbstractRequest}. The specified {@link LevelUpWorkerCallback}
     * will be invoked upon the Activity's {@code onResume}.
     *
     * This version supports requests with caching.
     *
     * @param fm the {@link FragmentManagerCompat} to attach to
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     * @param uri {@link Uri} to use to cache any results, or null.
     * @param where Where clause {@link String} for the {@code uri}.
     * @param whereArgs arguments for the {@code where} clause.
     */
    public static void attach(final FragmentManager fm,
            final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback,
            final Uri uri, final String where, final String[] whereArgs) {
        // The tag is the callback's class name, so only one worker per callback class can be
        // attached to a manager. A second attach with the same callback class while one is present
        // is ignored, and its request is dropped.
        if (fm.findFragmentByTag(callback.getClass().getName()) == null) {
            final LevelUpWorkerFragment<?> fragment =
                newInstance(request, callback, uri, where, whereArgs);

            fm.beginTransaction()
              .add(fragment, callback.getClass().getName())
              .commit();
        }
    }

    /**
     * Attach a {@link LevelUpWorkerFragment} to the specified
     * {@link FragmentManagerCompat}, initialized to do the specified
     * {@link AbstractRequest}. The specified {@link LevelUpWorkerCallback}
     * will be invoked upon the Activity's {@code onResume}.
     * 
     * @param fm the {@link FragmentManagerCompat} to attach to
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     */
    public static void attach(final FragmentManager fm,
            final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback) {
        // Null uri, where and whereArgs mean the request is not cached.
        attach(fm, request, callback, null, null, null);
    }
    
    /**
     * Attach a {@link LevelUpWorkerFragment} to the specified
     * {@link FragmentManagerCompat}, initialized to do the specified
     * {@link AbstractRequest}. The specified {@link LevelUpWorkerCallback}
     * will be invoked upon the Activity's {@code onResume}.
     *
     * This version supports requests with caching.
     *
     * @param fm the {@link FragmentManagerCompat} to attach to
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     * @param uri {@link Uri} to use to cache any results, or null.
     * @param where Where clause {@link String} for the {@code uri}.
     * @param whereArgs arguments for the {@code where} clause.
     */
    public static void attachAllowingStateLoss(final FragmentManager fm,
            final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback,
            final Uri uri, final String where, final String[] whereArgs) {
        // This works like attach, but the commit is allowed after state has been saved. The added
        // fragment can be lost if the activity is then restored from that state.
        if (fm.findFragmentByTag(callback.getClass().getName()) == null) {
            final LevelUpWorkerFragment<?> fragment =
                newInstance(request, callback, uri, where, whereArgs);

            fm.beginTransaction()
              .add(fragment, callback.getClass().getName())
              .commitAllowingStateLoss();
        }
    }
    
    /**
     * Attach a {@link LevelUpWorkerFragment} to the specified
     * {@link FragmentManagerCompat}, initialized to do the specified
     * {@link AbstractRequest}. The specified {@link LevelUpWorkerCallback}
     * will be invoked upon the Activity's {@code onResume}.
     * 
     * Any state loss exceptions that occur will be ignored.
     * 
     * @param fm the {@link FragmentManagerCompat} to attach to
     * @param request {@link AbstractRequest} object used to parse results.
     * @param callback {@link LevelUpWorkerCallback} to use to handle this
     *        request's results.
     */
    public static void attachAllowingStateLoss(final FragmentManager fm,
            final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback) {
        attachAllowingStateLoss(fm, request, callback, null, null, null);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        final Bundle arguments = getArguments();

        // Arguments are validated on attach so a bad bundle fails before onCreate and onResume
        // read them without checks.
        if (null == arguments) {
            throw new IllegalArgumentException(
                    "Fragment is missing required arguments");
        }

        if (!(arguments.getParcelable(ARG_REQUEST) instanceof AbstractRequest)) {
            throw new IllegalArgumentException(
                    "Fragment arguments must contain a AbstractRequest");
        }

        if (!(arguments.getParcelable(ARG_CALLBACK) instanceof LevelUpWorkerCallback<?>)) {
            throw new IllegalArgumentException(
                    "Fragment arguments must contain a LevelUpWorkerCallback");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the running task and callback
        // survive. The saved state below covers the case where the fragment is recreated from a
        // bundle.
        setRetainInstance(true);

        mCallback = getArguments().getParcelable(ARG_CALLBACK);

        // A response or result saved earlier is restored here, so onResume delivers it instead of
        // sending the request again.
        if (null != savedInstanceState) {
            mResponse = savedInstanceState.getParcelable(STATE_RESPONSE);
            mResult = savedInstanceState.getParcelable(STATE_RESULT);
            mCacheHelper = savedInstanceState.getParcelable(STATE_CACHE_HELPER);
        } else {
            // A new cache helper is built from the arguments only on first creation; otherwise the
            // saved helper is reused.
            mCacheHelper = new LevelUpWorkerFragmentCacheHelper(getArguments());
        }
    }

    /**
     * Start the attempt to send the request.
     */
    @TargetApi(11)
    @Override
    public void onResume() {
        super.onResume();

        // A response that arrived while paused, or that was restored, is delivered rather than
        // requested again.
        if (null != mResponse) {
            deliverResponse();

        // Start the request unless it is already running.
        } else if (null == mResponse && null == mTask) {

            // onPreExecute runs once per request, before the task is created.
            mCallback.onPreExecute(getActivity());
            mTask = new LevelUpWorkerTask(this);

            final AbstractRequest request = getArguments().getParcelable(ARG_REQUEST);
            mRequestAction = request.method;
            // The URL is only used in the delivery log message. If it cannot be built, it stays
            // null and the request still runs.
            try {
                Preconditions.checkNotNull(getActivity());
                mRequestUrl = request.getUrl().toString();
            } catch (final ServiceException e) {
                mRequestUrl = null;
            }

            // Use the thread pool executor where it is available.
            if (DeviceCapabilities.isHoneycombOrLater()) {
                // From Honeycomb on, plain execute runs AsyncTasks one at a time, so the pool
                // executor lets this request run alongside other tasks.
                mTask.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, request);

            } else {
                mTask.execute(request);
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Response, result and cache helper are saved so a recreated fragment can deliver without
        // a new request.
        outState.putParcelable(STATE_RESPONSE, mResponse);
        outState.putParcelable(STATE_RESULT, mResult);
        outState.putParcelable(STATE_CACHE_HELPER, mCacheHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Interrupts a running task, and clears the reference so no later code sees a stale task.
        if (null != mTask) {
            mTask.cancel(true);
            mTask = null;
        }
    }

    /**
     * @return the callback for this fragment. This won't be null.
     */
    public LevelUpWorkerCallback<T> getCallback() {
        // Throws if called before onCreate has read the callback from the arguments.
        if (null == mCallback) {
            throw new AssertionError("cannot be null");
        }
        return mCallback;
    }

    /**
     * Deliver the response to callback.
     */
    private void deliverResponse() {

        // onPostExecute always comes before onSuccess, including for error statuses.
        mCallback.onPostExecute(getActivity());

        // Both callers only get here after mResponse has been set.
        final LevelUpResponse response = Preconditions
            .checkNotNull(mResponse);

        // Logging and error reporting happen only when the application implements ErrorHandler;
        // otherwise the response is just delivered.
        if (getActivity().getApplication()
                instanceof ErrorHandler) {

            final ErrorHandler errorHandler = (ErrorHandler) getActivity()
                    .getApplication();
            errorHandler.onMessage(
                    Preconditions.format(
                            "Delivering response from LevelUpWorkerFragment for %s to %s",
                            mRequestAction, mRequestUrl));

            // Only the statuses in ERROR_STATUS are reported as errors. Any other status goes to
            // onSuccess without a report.
            if (ERROR_STATUS.contains(response.status)) {
                errorHandler.onMessage(
                        Preconditions.format(
                                "Unexpected error with LevelUp API request/response in %s; status %s",
                                getActivity().getClass().getName(),
                                response.status.toString()));
                errorHandler.onMessage(
                        "LevelUpResponse.toString(): "
                                + response.toString());

                final Exception backtrace = response
                        .getException();
                // When the response has no exception, an UnknownError is reported in its place so
                // onError always gets a Throwable.
                if (backtrace == null) {
                    errorHandler
                        .onError(new UnknownError("LevelUpResponse error with no underlying errror traceback available."));
                } else {
                    errorHandler
                        .onError(backtrace);
                }
            }
        }

        // onSuccess gets every response, error statuses included, plus whether cached data was
        // available.
        mCallback.onSuccess(getActivity(), mResponse, mResult,
                mCacheHelper
                .cachedDataAvailable.get());

        // Remove this worker fragment once the response is delivered.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

}
