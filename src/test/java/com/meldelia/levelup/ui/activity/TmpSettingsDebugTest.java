package com.meldelia.levelup.ui.activity;

import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import com.meldelia.levelup.TestSupport;
import com.meldelia.levelup.app.*;
import com.meldelia.levelup.app.ui.activity.ConsumerSettingsActivity;
import com.meldelia.levelup.app.ui.fragment.NotificationPreferenceWithRightCheckbox;
import com.meldelia.levelup.stubs.api.LevelUpApiStandIn;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TmpSettingsDebugTest {
    @Test
    public void debug() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestSupport.startStandIn();
        TestSupport.logIn(context, "dbg@x.test");
        ConsumerSettingsActivity a = Robolectric.buildActivity(ConsumerSettingsActivity.class,
            IntentFactory.createIntent(context, AppResourceIds.levelup_activity_settings)).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(NotificationPreferenceWithRightCheckbox.class.getName());
        System.out.println("DBG frag=" + f + " added=" + f.isAdded() + " view=" + f.getView()
            + " checked=" + ((android.widget.Checkable) f.getView().findViewById(LevelUpViewIds.check_box)).isChecked()
            + " pref=" + PreferenceStore.getValue(context, "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle", null)
            + " lm=" + f.getLoaderManager());
        LevelUpApiStandIn.stop();
    }
}
