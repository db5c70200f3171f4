// Stand-in for the Wearable Support Library's ConfirmationActivity (android.support.wearable.activity), which no registry here serves: it shows its message (no animation is drawn) and finishes after a moment.
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A short confirmation shown to the user.
 */
public class ConfirmationActivity extends Activity {

    public static final String EXTRA_MESSAGE = "message";

    public static final String EXTRA_ANIMATION_TYPE = "animation_type";

    public static final int SUCCESS_ANIMATION = 1;

    public static final int OPEN_ON_PHONE_ANIMATION = 2;

    public static final int FAILURE_ANIMATION = 3;

    private static final long DISPLAY_MILLIS = 1000L;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        setContentView(message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, DISPLAY_MILLIS);
    }
}
