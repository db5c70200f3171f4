/*
 * Runs the wearable MainActivity and MessageSenderService over InProcessDataLayer, so messages
 * between watch and phone are delivered inside the test process. The first test stores a payment
 * token through the app's content resolver, then checks that the watch pages one code per tip
 * percentage. It finds the first page's view by its tag, the encoded code string. The second test
 * sends a URI through the service and collects started activities until the phone's VIEW and the
 * watch's confirmation appear. It then repeats the send after disconnecting the data layer.
 */
package com.meldelia.levelup.wearable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.wearable.activity.ConfirmationActivity;

import com.google.android.gms.wearable.InProcessDataLayer;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.PaymentTokenUris;
import com.meldelia.levelup.app.QrCodeConfig;
import com.meldelia.levelup.app.R;
import com.meldelia.levelup.app.service.LocationGeofencerServiceTest;
import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.qr.LevelUpCode;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.ui.view.LevelUpCodeView;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import com.meldelia.levelup.wearable.service.MessageSenderService;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watch's code screen asks the phone for the payment token and shows its codes; the watch's
 * messages back to the phone open on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
        // Reset before each test, since the second test disconnects the data layer.
        InProcessDataLayer.reset();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void watchAsksPhoneForCodeAndShowsItsToken() throws Exception {
        TestSupport.logIn(app, "watch@wear.test");
        app.getContentResolver().insert(PaymentTokenUris.getContentUri(app),
                PaymentTokenUris.toContentValues(new PaymentToken("phone-token-42", 1)));

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pagerAdapter stays null until the activity has its code data; waitFor polls until it is
        // set.
        TestSupport.waitFor(() -> null != activity.pagerAdapter);

        final int[] tips = app.getResources().getIntArray(R.array.levelup_tip_percentages);
        final VerticalViewPager pager = (VerticalViewPager) activity.findViewById(R.id.code_pager);
        // The pager has one page per entry in the tip percentage array.
        assertEquals(tips.length, pager.getAdapter().getCount());
        // The expected string is the code for the first tip in the default QR colour; the page's
        // LevelUpCodeView carries it as its tag.
        final String expected = LevelUpCode.encodeLevelUpCode("phone-token-42",
                QrCodeConfig.getQrCodeDefaultColor(app), new PercentageTip(tips[0]));
        TestSupport.waitFor(() -> null != pager.findViewWithTag(expected));
        // A drawable shows the code image was rendered, not just the view created.
        assertNotNull(((LevelUpCodeView) pager.findViewWithTag(expected)).getDrawable());
    }

    @Test
    public void uriSentFromWatchOpensOnPhoneOrFailsWhenAway() throws Exception {
        final Uri uri = Uri.parse("https://meldelia.example/downtown");
        app.startService(new Intent(app, MessageSenderService.class).setData(uri));
        // Two starts are expected, the phone's VIEW of the URI and the watch's open-on-phone
        // confirmation.
        final List<Intent> started = startedActivities(2);
        assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
        assertEquals(uri, started.get(0).getData());
        assertEquals(ConfirmationActivity.OPEN_ON_PHONE_ANIMATION,
                started.get(1).getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, 0));

        // Once disconnected, the only start is the failure confirmation.
        InProcessDataLayer.disconnect(app);
        app.startService(new Intent(app, MessageSenderService.class).setData(uri));
        assertEquals(ConfirmationActivity.FAILURE_ANIMATION, startedActivities(1).get(0)
                .getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, 0));
    }

    /**
     * @return the activities started on the phone and the watch, the phone's first.
     */
    private List<Intent> startedActivities(final int count) throws Exception {
        final List<Intent> started = new ArrayList<Intent>();
        TestSupport.waitFor(() -> {
            // The services started so far are run on each poll, because they send the messages
            // that start the activities.
            LocationGeofencerServiceTest.runStartedServices(app);
            Intent intent;
            while (null != (intent = shadowOf(app).getNextStartedActivity())) {
                started.add(intent);
            }
            // The later assertEquals also catches extra starts drained in the same poll.
            return started.size() >= count;
        });
        assertEquals(count, started.size());
        // List.sort is stable and false orders before true, so [confirmation, VIEW] becomes [VIEW,
        // confirmation].
        started.sort((a, b) -> Boolean.compare(isConfirmation(a), isConfirmation(b)));
        return started;
    }

    private static boolean isConfirmation(final Intent intent) {
        // An intent without an explicit component, such as the phone's VIEW, never counts as a
        // confirmation.
        return null != intent.getComponent() && ConfirmationActivity.class.getName()
                .equals(intent.getComponent().getClassName());
    }
}
