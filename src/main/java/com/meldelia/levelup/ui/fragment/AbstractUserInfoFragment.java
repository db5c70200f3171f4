package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.app.DateFormatter;
import com.meldelia.levelup.app.HttpMethod;
import com.meldelia.levelup.app.IdGenerator;
import com.meldelia.levelup.app.LevelUpViewIds;
import com.meldelia.levelup.app.UserInfoClickListener;
import com.meldelia.levelup.app.UserInfoLoaderCallbacks;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.fragment.dialog.AbstractDateOfBirthPickerDialogFragment;
import com.meldelia.levelup.ui.fragment.dialog.AbstractGenderPickerDialogFragment;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A form of the stored user's info (PUT v14 {@code user}): first and last name, date of birth and
 * gender (picked in dialogs), and, where the layout has them, e-mail and new password. button1
 * submits through the worker the subclass creates.
 */
public abstract class AbstractUserInfoFragment extends AbstractContentFragment {

    /**
     * The user loader's id.
     */
    private static final int sLoaderId = IdGenerator.generateId();

    /**
     * Saved state key for the picked date of birth, in milliseconds.
     */
    private static final String STATE_LONG_DATE_OF_BIRTH =
            AbstractUserInfoFragment.class.getName() + ".STATE_LONG_DATE_OF_BIRTH";

    /**
     * Saved state key for the picked gender.
     */
    private static final String STATE_STRING_GENDER =
            AbstractUserInfoFragment.class.getName() + ".STATE_STRING_GENDER";

    /**
     * The picked date of birth, or null.
     */
    @Nullable
    private Date dateOfBirth;

    /**
     * The picked gender, or null.
     */
    @Nullable
    private String gender;

    /**
     * @return the user loader's id.
     */
    public static int getLoaderId() {
        return sLoaderId;
    }

    /**
     * @param fragment the fragment to pick the date of birth for.
     */
    public static void showDateOfBirthPicker(@NonNull final AbstractUserInfoFragment fragment) {
        final DateOfBirthPickerDialogFragmentImpl dialog = new DateOfBirthPickerDialogFragmentImpl();
        if (null != fragment.dateOfBirth) {
            final Bundle args = new Bundle();
            args.putLong(AbstractDateOfBirthPickerDialogFragment.ARG_LONG_DATE_OF_BIRTH_MILLIS,
                    fragment.dateOfBirth.getTime());
            dialog.setArguments(args);
        }
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), DateOfBirthPickerDialogFragmentImpl.class.getName());
    }

    /**
     * @param fragment the fragment to pick the gender for.
     */
    public static void showGenderPicker(@NonNull final AbstractUserInfoFragment fragment) {
        final GenderPickerDialogFragmentImpl dialog = new GenderPickerDialogFragmentImpl();
        dialog.setTargetFragment(fragment, 0);
        dialog.show(fragment.getFragmentManager(), GenderPickerDialogFragmentImpl.class.getName());
    }

    /**
     * Sends the form.
     *
     * @param fragment the fragment.
     */
    public static void submitUserInfo(@NonNull final AbstractUserInfoFragment fragment) {
        final JsonObject user = new JsonObject();
        fragment.putUserFields(user);
        final JsonObject body = new JsonObject();
        body.add("user", user);

        final AbstractRequest request = new LevelUpRequest(fragment.getActivity(), HttpMethod.PUT,
                LevelUpRequest.API_VERSION_CODE_V14, "user", null,
                new JsonElementRequestBody(body), new AccessTokenCacheRetriever());
        final LevelUpWorkerFragment<?> worker = fragment.createWorkerFragment(request);

        if (null == fragment.getFragmentManager().findFragmentByTag(worker.getClass().getName())) {
            fragment.getFragmentManager().beginTransaction()
                    .add(worker, worker.getClass().getName()).commit();
        }
    }

    /**
     * @return the form's layout.
     */
    protected abstract int getLayoutId();

    /**
     * @param request the update request.
     * @return a worker that sends it.
     */
    protected abstract LevelUpWorkerFragment<?> createWorkerFragment(AbstractRequest request);

    /**
     * Fills the form from the stored user.
     *
     * @param user the stored user.
     */
    public void populateFields(@NonNull final User user) {
        setText(LevelUpViewIds.levelup_user_first_name, user.getFirstName());
        setText(LevelUpViewIds.levelup_user_last_name, user.getLastName());
        setText(LevelUpViewIds.levelup_user_email, user.getEmail());
        if (null != user.getBornAt()) {
            showDateOfBirth(this, getBornAtFormat().parse(user.getBornAt(), new ParsePosition(0)));
        }
        if (null != user.getGender()) {
            showGender(this, user.getGender());
        }
    }

    /**
     * @return the format of {@code born_at}, {@code yyyy-MM-dd}.
     */
    @NonNull
    private static SimpleDateFormat getBornAtFormat() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(DateFormatter.getTimeZone());
        return format;
    }

    /**
     * @param fragment the form.
     * @param date the date of birth to send and show.
     */
    static void showDateOfBirth(@NonNull final AbstractUserInfoFragment fragment,
            @NonNull final Date date) {
        fragment.dateOfBirth = date;
        fragment.setText(LevelUpViewIds.levelup_user_date_of_birth,
                android.text.format.DateFormat.getDateFormat(fragment.getActivity()).format(date));
    }

    /**
     * @param fragment the form.
     * @param value the gender to send and show.
     */
    static void showGender(@NonNull final AbstractUserInfoFragment fragment,
            @NonNull final String value) {
        fragment.gender = value;
        final String[] labels = fragment.getResources().getStringArray(
                com.meldelia.levelup.app.LevelUpArrayResources.levelup_gender_labels);
        final int index = java.util.Arrays.asList(
                AbstractGenderPickerDialogFragment.getGenders(null)).indexOf(value);
        fragment.setText(LevelUpViewIds.levelup_user_gender, labels[index]);
    }

    /**
     * Puts the form's non-blank values into the {@code user} object of the request.
     *
     * @param user the object.
     */
    protected void putUserFields(@NonNull final JsonObject user) {
        putText(user, "first_name", LevelUpViewIds.levelup_user_first_name);
        putText(user, "last_name", LevelUpViewIds.levelup_user_last_name);
        putText(user, "email", LevelUpViewIds.levelup_user_email);
        putText(user, "password", LevelUpViewIds.levelup_user_new_password);
        if (null != dateOfBirth) {
            user.addProperty("born_at", getBornAtFormat().format(dateOfBirth));
        }
        if (null != gender) {
            user.addProperty("gender", gender);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final UserInfoClickListener listener = new UserInfoClickListener(this);
        for (final int id : new int[] { LevelUpViewIds.levelup_user_date_of_birth,
                LevelUpViewIds.levelup_user_gender, android.R.id.button1 }) {
            final View clickable = view.findViewById(id);
            if (null != clickable) {
                clickable.setOnClickListener(listener);
            }
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null == savedInstanceState) {
            setContentShown(false);
            getLoaderManager().initLoader(sLoaderId, null, new UserInfoLoaderCallbacks(this));
        } else {
            if (savedInstanceState.containsKey(STATE_LONG_DATE_OF_BIRTH)) {
                showDateOfBirth(this, new Date(savedInstanceState.getLong(STATE_LONG_DATE_OF_BIRTH)));
            }
            final String savedGender = savedInstanceState.getString(STATE_STRING_GENDER);
            if (null != savedGender) {
                showGender(this, savedGender);
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != dateOfBirth) {
            outState.putLong(STATE_LONG_DATE_OF_BIRTH, dateOfBirth.getTime());
        }
        if (null != gender) {
            outState.putString(STATE_STRING_GENDER, gender);
        }
    }

    /**
     * @param id a view of the form.
     * @param text its text.
     */
    protected final void setText(final int id, @Nullable final CharSequence text) {
        final TextView view = null == getView() ? null : (TextView) getView().findViewById(id);
        if (null != view) {
            view.setText(text);
        }
    }

    /**
     * @param user the request's {@code user} object.
     * @param key the key.
     * @param id the text view holding the value.
     */
    private void putText(@NonNull final JsonObject user, @NonNull final String key, final int id) {
        final TextView view = (TextView) getView().findViewById(id);
        if (null != view && !TextUtils.isEmpty(view.getText().toString().trim())) {
            user.addProperty(key, view.getText().toString().trim());
        }
    }

    /**
     * Hands the picked date of birth to the target {@link AbstractUserInfoFragment}.
     */
    public static final class DateOfBirthPickerDialogFragmentImpl
            extends AbstractDateOfBirthPickerDialogFragment {

        @Override
        public void onDateOfBirthPicked(@NonNull final Date picked) {
            showDateOfBirth((AbstractUserInfoFragment) getTargetFragment(), picked);
        }
    }

    /**
     * Hands the picked gender to the target {@link AbstractUserInfoFragment}.
     */
    public static final class GenderPickerDialogFragmentImpl
            extends AbstractGenderPickerDialogFragment {

        @Override
        public void onGenderPicked(@NonNull final String picked) {
            showGender((AbstractUserInfoFragment) getTargetFragment(), picked);
        }
    }
}
