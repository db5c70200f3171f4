package com.meldelia.levelup.wearable.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.wearable.view.WatchViewStub;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.meldelia.levelup.app.QrCodeEncoder;
import com.meldelia.levelup.app.R;
import com.meldelia.levelup.core.model.qr.LevelUpCode;
import com.meldelia.levelup.core.model.tip.PercentageTip;
import com.meldelia.levelup.core.ui.view.CodeCache;
import com.meldelia.levelup.core.ui.view.LevelUpCodeLoader;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;

/**
 * Watch screen showing the user's codes in a vertical pager. The payment token, user color and
 * location image are read from the data layer.
 */
public class MainActivity extends BaseWearActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, MessageApi.MessageListener {

    final LevelUpCodeLoader codeLoader;
    GoogleApiClient googleApiClient;

    VerticalProgressIndicatorView progressIndicator;

    private final InteractionHandler handler = new InteractionHandler(this);

    CodePagerAdapter pagerAdapter;

    private final DataApi.DataListener dataListener = new MainActivityDataListener(this);

    /**
     * These fields are volatile because the runnables started in onConnected run on their own threads.
     */
    volatile long locationId;

    volatile int userColor;

    /**
     * Pattern to execute when vibrating the user's wrist.
     */
    static final long[] VIBRATION_PATTERN = {
        0L, 50L, 50L, 50L
    };

    /* package */volatile String paymentToken;

    @Override
    protected final void onActivityReady() {
        super.onActivityReady();
        resetInteractionTimeout();
        handler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public final void onConnectionSuspended(final int i) {
        // Nothing to do.
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult cr) {
        // Nothing to do.
    }

    @Override
    public final void onMessageReceived(final MessageEvent message) {
        // Nothing to do.
    }

    @Override
    public final void onConnected(final Bundle bundle) {
        // Listeners are registered only after the connection callback, when the client is
        // connected.
        Wearable.MessageApi.addListener(googleApiClient, this);
        Wearable.DataApi.addListener(googleApiClient, dataListener);

        new LoadCodesTask(this).execute();

        new Thread(new LoadDataItemsRunnable(this)).start();

        // locationId is -1 when no location was given, and only a positive id starts the image
        // load.
        if (locationId > 0) {
            new Thread(new LocationImageRunnable(this)).start();
        }
    }

    public MainActivity() {
        codeLoader = new LevelUpCodeLoader(new QrCodeEncoder(),
                new CodeCache());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        final long extracted =
                getIntent()
                        .getLongExtra(
                          "com.meldelia.levelup.wearable.ui.MainActivity.extra.LONG_LOCATION_ID",
                          -1);
        // -1 marks a launch without a location. onCreate, onConnected and handleDataItem all check this
        // value.
        locationId = extracted;

        final GoogleApiClient.Builder builder =
                new GoogleApiClient.Builder(this).addApi(Wearable.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        googleApiClient = builder.build();

        if (locationId == -1) {
            // Without a location a bundled image is shown. With one, the background stays empty
            // until the location image arrives.
            showBackground(BitmapFactory.decodeResource(getResources(), R.drawable.bg_salad));
        } else {
            showBackground((Bitmap) null);
        }

        final VerticalViewPager container = (VerticalViewPager) findViewById(R.id.code_pager);
        // Two pages on each side stay alive, so neighbouring codes are ready when swiped to.
        container.setOffscreenPageLimit(2);

        container.setCurrentItem(0);

        final WatchViewStub indicatorStub = (WatchViewStub) findViewById(R.id.indicator_stub);
        indicatorStub.setOnLayoutInflatedListener(new IndicatorStubInflatedListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.sendEmptyMessage(2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connected here and disconnected in onStop, so the client lives only while the activity
        // is started.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // The listeners are removed before disconnecting, while the client is still connected.
        Wearable.MessageApi.removeListener(googleApiClient, this);
        Wearable.DataApi.removeListener(googleApiClient, dataListener);
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        resetInteractionTimeout();
    }

    /**
     * Shows the background image on the UI thread.
     *
     * @param background background image.
     */
    private void showBackground(final Bitmap background) {
        // Callers may be on any thread, so the change is posted to the UI thread.
        runOnUiThread(new ShowBackgroundRunnable(this,
                background));
    }

    /**
     * Restarts the interaction timeout.
     */
    private void resetInteractionTimeout() {
        handler.sendEmptyMessage(1);
        // The pending message 0 is removed before a new one is queued, so one timeout is pending,
        // firing AMBIENT_TIMEOUT_MS after the latest interaction.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, InteractionHandler.AMBIENT_TIMEOUT_MS);
    }

    /**
     * Hands the current payment token, if any, to the UI thread.
     */
    /* package */void postPaymentToken() {
        // Copied to a local so the null check and the post use the same value even if another
        // thread changes the field.
        final String token = paymentToken;
        if (token != null) {
            runOnUiThread(new PaymentTokenRunnable(this, token));
        }
    }

    /**
     * Reads the payment token, the user color or the location image from a changed data item.
     *
     * @param dataItem the data item.
     */
    /* package */void handleDataItem(final DataItem dataItem) {
        final String path = dataItem.getUri().getPath();
        if (path != null) {
            if ("/payment_token".equals(path)) {
                paymentToken = DataMapItem.fromDataItem(dataItem).getDataMap().getString("payment_token");
            } else if ("/preferences".equals(path)) {
                userColor = DataMapItem.fromDataItem(dataItem).getDataMap().getInt("user_color");
            } else if (locationId != -1L && path.equals("/locations/" + locationId + "/image")) {
                final DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                final InputStream in = Wearable.DataApi.getFdForAsset(googleApiClient,
                        dataMapItem.getDataMap().getAsset("background")).await().getInputStream();
                try {
                    showBackground(BitmapFactory.decodeStream(in));
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (final IOException e) {
                            // Ignore -- the image is already decoded.
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an empty message with the given path to every connected node.
     *
     * @param path the message path.
     */
    /* package */void sendMessageToNodes(final String path) {
        // A set, so a node id listed twice still receives the message once.
        final HashSet<String> nodeIds = new HashSet<>();
        for (final Node node
                : Wearable.NodeApi.getConnectedNodes(googleApiClient).await().getNodes()) {
            nodeIds.add(node.getId());
        }
        for (final String nodeId : nodeIds) {
            // The payload is empty and only the path carries meaning.
            Wearable.MessageApi.sendMessage(googleApiClient, nodeId, path, new byte[0]).setResultCallback(new NodeMessageResultCallback(this));
        }
    }

    /**
     * Encodes a LevelUp code for each tip percentage and preloads it.
     *
     * @param token the payment token.
     * @param color the user color.
     * @param tipPercentages the tip percentages.
     */
    /* package */void preloadCodes(final String token, final int color, final int[] tipPercentages) {
        // One code per tip percentage, all from the same token and color. An empty array preloads
        // nothing.
        for (final int tipPercentage : tipPercentages) {
            final String code = LevelUpCode.encodeLevelUpCode(token, color, new PercentageTip(tipPercentage));
            codeLoader.preloadCode(code);
        }
    }

    /**
     * Vibrates on a background thread.
     */
    /* package */void vibrate() {
        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        new Thread(new VibrateRunnable(this, vibrator)).start();
    }

}
