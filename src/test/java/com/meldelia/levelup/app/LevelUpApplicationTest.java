/*
 * Checks the application as Robolectric starts it: its development package name, the provider
 * authority built from that name, one shared session, and that startup stops when the package
 * declares no permissions.
 */
package com.meldelia.levelup.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PermissionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelUpApplicationTest {

    @Test
    public void startsWithTheShippedConfiguration() {
        final LevelUpApplication app = (LevelUpApplication) RuntimeEnvironment.getApplication();
        assertEquals("com.meldelia.levelup.app.development", app.getPackageName());
        assertEquals(app.getPackageName() + ".levelupprovider",
                app.getString(AppResourceIds.levelup_content_provider_authority));
        // getSession hands back the same object on each call.
        assertSame(app.getSession(), app.getSession());
    }

    @Test
    public void refusesToStartWithoutTheC2dMessagePermission() {
        final LevelUpApplication app = (LevelUpApplication) RuntimeEnvironment.getApplication();
        // Empties the declared permissions in the shadow package manager, so the C2D_MESSAGE check
        // in onCreate finds nothing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .permissions = new PermissionInfo[0];
        try {
            // Robolectric has already run onCreate once; this second call repeats the startup
            // checks with the permissions removed.
            app.onCreate();
            fail("startup passed without the C2D_MESSAGE permission");
        } catch (final AssertionError expected) {
            assertTrue(expected.getMessage(),
                    expected.getMessage().contains(".permission.C2D_MESSAGE are missing"));
        }
    }
}
