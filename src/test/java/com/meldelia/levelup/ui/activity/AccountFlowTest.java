/*
 * Drives the registration flow activity through its fragment steps as a user would: it types into
 * fields, clicks buttons, then polls with TestSupport.waitFor until the next step is ready.
 * Polling is needed because API responses arrive asynchronously. Outcomes are read from what the
 * app leaves behind: the activity result code, whether it is finishing, error dialogs among its
 * fragments, toasts, and row counts in the access-token and user content providers. Accounts that
 * must already exist are created by signUpAtStandIn directly in LevelUpApiStandIn's store, with
 * the shared TestSupport password, without going through the UI.
 */
package com.meldelia.levelup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.AccessTokenUri;
import com.meldelia.levelup.app.AppResourceIds;
import com.meldelia.levelup.app.UserContentHelper;
import com.meldelia.levelup.app.IntentFactory;
import com.meldelia.levelup.app.StringResources;
import com.meldelia.levelup.app.ui.activity.LevelUpCodeActivity;
import com.meldelia.levelup.app.ui.activity.LoggedOutLandingActivity;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;
import com.meldelia.levelup.ui.fragment.AbstractForgotPasswordFragment;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs as the app joins them: the logged-out landing screen, log in, forgot
 * password and register, against the web API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void landingShowsSlideshowAndStartsRegistrationFlow() {
        final Intent intent =
                IntentFactory.createIntent(context, StringResources.levelup_activity_logged_out_landing);
        final LoggedOutLandingActivity landing =
                Robolectric.buildActivity(LoggedOutLandingActivity.class, intent).setup().get();

        final TextView getStarted = (TextView) landing.findViewById(android.R.id.button1);
        assertEquals("Get started", getStarted.getText().toString());
        getStarted.performClick();

        // Robolectric records started intents instead of launching them, so only the action of the
        // next started intent is compared.
        final Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(context.getString(StringResources.levelup_activity_registration_flow),
                next.getAction());
    }

    @Test
    public void logInStoresTokenAndUserAndEndsFlowOkThenCrashReportsCarryTheUserId()
            throws Exception {
        // The id the store returns is kept so the crash-report log line can be matched after
        // login.
        final long userId = signUpAtStandIn("known@user.test").get("id").getAsLong();
        final FragmentActivity flow = startFlow();

        submitEmail(flow, "known@user.test");
        final Fragment login = waitForStep(flow, AbstractLoginFragment.class);
        type(login, android.R.id.text2, TestSupport.PASSWORD);
        login.getView().findViewById(android.R.id.button1).performClick();

        // A successful login finishes the flow by itself, so the test waits for isFinishing before
        // reading the result code.
        TestSupport.waitFor(flow::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        // Exactly one row in each provider shows that login stored both the token and the user,
        // once each.
        assertEquals(1, count(AccessTokenUri.getContentUri(context)));
        assertEquals(1, count(UserContentHelper.getContentUri(context)));

        // Back on the code screen, which reports the user to crash reporting.
        Robolectric.buildActivity(LevelUpCodeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Polls Robolectric's log for the CrashReporter tag until a line carries the id after the
        // uid: prefix; the code screen is set up here only so it runs its reporting.
        TestSupport.waitFor(() -> ShadowLog.getLogsForTag("CrashReporter").stream()
                .anyMatch(log -> ("user identifier: uid:" + userId).equals(log.msg)));
    }

    @Test
    public void wrongPasswordShowsErrorAndStoresNothing() throws Exception {
        signUpAtStandIn("known@user.test");
        final FragmentActivity flow = startFlow();

        submitEmail(flow, "known@user.test");
        final Fragment login = waitForStep(flow, AbstractLoginFragment.class);
        type(login, android.R.id.text2, "wrong-password");
        login.getView().findViewById(android.R.id.button1).performClick();

        // The dialog only appears after the login response, so the test polls for it instead of
        // checking right after the click.
        TestSupport.waitFor(() -> null != errorDialog(flow));
        assertTrue(errorDialog(flow).isShowing());
        // A wrong password is expected to show the same login-required message as a missing login.
        assertEquals(context.getString(
                com.meldelia.levelup.app.LevelUpStringResourceIds.levelup_error_dialog_msg_login_required),
                shadowOf((android.app.AlertDialog) errorDialog(flow)).getMessage().toString());
        // The flow stays open and both providers stay empty, so a failed login leaves no partial
        // state.
        assertFalse(flow.isFinishing());
        assertEquals(0, count(AccessTokenUri.getContentUri(context)));
        assertEquals(0, count(UserContentHelper.getContentUri(context)));
    }

    @Test
    public void forgotPasswordFromLoginSendsResetRequest() throws Exception {
        signUpAtStandIn("known@user.test");
        final FragmentActivity flow = startFlow();
        submitEmail(flow, "known@user.test");
        final Fragment login = waitForStep(flow, AbstractLoginFragment.class);
        // button3 on the login step opens forgot password as a separate activity, with the typed
        // email as an extra.
        login.getView().findViewById(android.R.id.button3).performClick();

        final Intent forgot = shadowOf(flow).getNextStartedActivity();
        assertEquals("known@user.test",
                forgot.getStringExtra(AbstractForgotPasswordFragment.ARG_STRING_EMAIL));
        // The started activity is not run by Robolectric, so the forgot-password screen is built
        // by hand from the captured intent.
        final FragmentActivity screen = Robolectric.buildActivity(
                ForgotPasswordActivity.class, forgot).setup().get();
        screen.findViewById(android.R.id.button1).performClick();

        // Success is expected to finish the screen and show the reset-success string as the latest
        // toast.
        TestSupport.waitFor(screen::isFinishing);
        assertEquals(context.getString(StringResources.levelup_reset_password_success),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordForUnknownEmailShowsServerError() throws Exception {
        final Intent intent =
                IntentFactory.createIntent(context, StringResources.levelup_activity_forgot_password);
        // This email was never signed up in the store, so the reset is expected to fail with an
        // error dialog while the screen stays open.
        intent.putExtra(AbstractForgotPasswordFragment.ARG_STRING_EMAIL, "nobody@user.test");
        final FragmentActivity screen =
                Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        screen.findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(() -> null != errorDialog(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void registerSignsUpLogsInAndOffersAssimilation() throws Exception {
        final FragmentActivity flow = startFlow();

        submitEmail(flow, "new@user.test");
        // An unknown email moves the flow to the sign-up step with the email already filled into
        // text1.
        final Fragment signUp = waitForStep(flow, AbstractSignUpFragment.class);
        assertEquals("new@user.test", text(signUp, android.R.id.text1));
        type(signUp, android.R.id.text2, "longenough");
        signUp.getView().findViewById(android.R.id.button1).performClick();

        final Fragment userInfo = waitForStep(flow, AbstractUserInfoFragment.class);
        // The result is already OK and one user is stored as soon as sign-up completes, before the
        // user-info step is filled in.
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        assertEquals(1, count(UserContentHelper.getContentUri(context)));
        // Only the first name is filled before submitting; the test expects that to be enough to
        // reach the assimilation step.
        type(userInfo, com.meldelia.levelup.app.LevelUpViewIds.levelup_user_first_name, "Ada");
        userInfo.getView().findViewById(android.R.id.button1).performClick();

        final Fragment assimilation = waitForStep(flow, AbstractAssimilationFragment.class);
        // The assimilation text fills in asynchronously; waiting for the dollar amount shows it
        // has loaded before button2 is clicked, which is expected to finish the flow with OK.
        TestSupport.waitFor(() -> text(assimilation, android.R.id.text1).contains("$3"));
        assimilation.getView().findViewById(android.R.id.button2).performClick();
        assertTrue(flow.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
    }

    @Test
    public void signUpWithTakenEmailShowsErrorAndStaysOnForm() throws Exception {
        // The taken address is registered in the store first, then typed over the prefilled email
        // so the sign-up request collides with it.
        signUpAtStandIn("taken@user.test");
        final FragmentActivity flow = startFlow();
        submitEmail(flow, "other@user.test");
        final Fragment signUp = waitForStep(flow, AbstractSignUpFragment.class);
        type(signUp, android.R.id.text1, "taken@user.test");
        type(signUp, android.R.id.text2, "longenough");
        signUp.getView().findViewById(android.R.id.button1).performClick();

        TestSupport.waitFor(() -> null != errorDialog(flow));
        assertEquals(0, count(AccessTokenUri.getContentUri(context)));
        // No token is stored and the result stays CANCELED, so the rejected sign-up leaves the
        // flow as if nothing succeeded.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
    }

    @Test
    public void blankEmailSendsNoRegistrationCheck() {
        final FragmentActivity flow = startFlow();
        // Whitespace-only input is expected to be stopped in the form: an error is set on the
        // email field and no fragment tagged with RegistrationCheckCallback's class name is added.
        submitEmail(flow, "  ");
        final Fragment step = flow.getSupportFragmentManager().findFragmentByTag(
                AbstractRegistrationFragment.class.getName());
        assertNotNull(((EditText) step.getView().findViewById(android.R.id.text1)).getError());
        assertEquals(null, flow.getSupportFragmentManager().findFragmentByTag(
                AbstractRegistrationFragment.RegistrationCheckCallback.class.getName()));
    }

    private FragmentActivity startFlow() {
        final Intent intent =
                IntentFactory.createIntent(context, StringResources.levelup_activity_registration_flow);
        final FragmentActivity flow = Robolectric.buildActivity(
                RegistrationFlowFavoriteLocationActivity.class, intent).setup().get();
        // Runs tasks posted to the main looper during setup so the first step's fragment is
        // attached before submitEmail looks it up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return flow;
    }

    /**
     * Finds the email step by its tag, fills text1 and presses button1; it does not wait for any
     * response.
     */
    private static void submitEmail(final FragmentActivity flow, final String email) {
        final Fragment step = flow.getSupportFragmentManager().findFragmentByTag(
                AbstractRegistrationFragment.class.getName());
        type(step, android.R.id.text1, email);
        step.getView().findViewById(android.R.id.button1).performClick();
    }

    /**
     * Steps are fragments tagged with their class name; one counts as ready only when it is found,
     * resumed and has a view, since clicking into a view-less fragment would throw a
     * NullPointerException.
     */
    private static Fragment waitForStep(final FragmentActivity flow, final Class<?> step)
            throws Exception {
        TestSupport.waitFor(() -> {
            final Fragment f = flow.getSupportFragmentManager().findFragmentByTag(step.getName());
            return null != f && f.isResumed() && null != f.getView();
        });
        // Looked up again after the wait, because the polling lambda only returns a boolean and
        // cannot hand back the fragment it found.
        return flow.getSupportFragmentManager().findFragmentByTag(step.getName());
    }

    private static void type(final Fragment fragment, final int id, final String value) {
        ((EditText) fragment.getView().findViewById(id)).setText(value);
    }

    private static String text(final Fragment fragment, final int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the dialog of the first BasicDialogFragment among the activity's top-level
     * fragments, or null while there is none, which the polling callers rely on.
     */
    private static Dialog errorDialog(final FragmentActivity activity) {
        for (final Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /**
     * Counts the rows returned by a full query of the provider; try-with-resources closes the
     * cursor even if getCount throws.
     */
    private int count(final android.net.Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Creates an account in the store with the app's API key string and the shared test password,
     * and returns the store's JSON for it, which includes the new id.
     */
    private JsonObject signUpAtStandIn(final String email) {
        final JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("password", TestSupport.PASSWORD);
        user.addProperty("api_key", context.getString(AppResourceIds.levelup_api_key));
        return LevelUpApiStandIn.getInstance().getStore().signUp(user);
    }
}
