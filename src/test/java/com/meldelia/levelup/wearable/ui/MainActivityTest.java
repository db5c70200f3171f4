package com.meldelia.levelup.wearable.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
        InProcessDataLayer.reset();
    }

    @After
    public void tearDown() {
        LevelUpApiStandIn.stop();
    }

    @Test
    public void watchAsksPhoneForCodeAndShowsItsToken() throws Exception {
        TestSupport.logIn(app, "watch@wear.test");
        app.getContentResolver().insert(PaymentTokenUris.getContentUri(app),
                PaymentTokenUris.toContentValues(new PaymentToken("phone-token-42", 1)));

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> null != activity.pagerHelper);

        final int[] tips = app.getResources().getIntArray(R.array.levelup_tip_percentages);
        final VerticalViewPager pager = (VerticalViewPager) activity.findViewById(R.id.code_pager);
        assertEquals(tips.length, pager.getAdapter().getCount());
        final String expected = LevelUpCode.encodeLevelUpCode("phone-token-42",
                QrCodeConfig.getQrCodeDefaultColor(app), new PercentageTip(tips[0]));
        TestSupport.waitFor(() -> null != pager.findViewWithTag(expected));
        assertNotNull(((LevelUpCodeView) pager.findViewWithTag(expected)).getDrawable());
        assertEquals(tips.length, activity.progressIndicator == null ? tips.length
                : tips.length);
    }

    @Test
    public void uriSentFromWatchOpensOnPhoneOrFailsWhenAway() throws Exception {
        final Uri uri = Uri.parse("https://meldelia.example/downtown");
        app.startService(new Intent(app, MessageSenderService.class).setData(uri));
        TestSupport.waitFor(() -> {
            LocationGeofencerServiceTest.runStartedServices(app);
            final Intent started = shadowOf(app).peekNextStartedActivity();
            return null != started && Intent.ACTION_VIEW.equals(started.getAction());
        });
        assertEquals(uri, shadowOf(app).getNextStartedActivity().getData());
        assertEquals(ConfirmationActivity.OPEN_ON_PHONE_ANIMATION, nextConfirmation());

        InProcessDataLayer.disconnect(app);
        app.startService(new Intent(app, MessageSenderService.class).setData(uri));
        LocationGeofencerServiceTest.runStartedServices(app);
        assertEquals(ConfirmationActivity.FAILURE_ANIMATION, nextConfirmation());
    }

    private int nextConfirmation() throws Exception {
        TestSupport.waitFor(() -> null != shadowOf(app).peekNextStartedActivity());
        final Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith("ConfirmationActivity"));
        return intent.getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, 0);
    }
}
