package com.meldelia.levelup.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;


import java.util.Locale;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Host application that initializes LevelUp and checks its configuration at startup.
 */
public class LevelUpApplication extends Application implements ErrorHandler, SessionProvider {

    /**
     * Lazily-created session graph.
     */
    private RequestQueue graph;

    /**
     * Routes the platform context through Preconditions.checkNotNull; every check in onCreate resolves
     * resources through this override.
     */
    @Override
    public Context getApplicationContext() {
        return Preconditions.checkNotNull(super.getApplicationContext());
    }

    /**
     * Starts crash reporting and LevelUp, then checks that the package name and the required
     * resources have been configured.
     *
     * @throws AssertionError if the package name or a required resource is left at its
     * placeholder, or if a release build has not had ProGuard applied to the bundled libraries.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts before any configuration check, so it is already running if one
        // of them throws. It starts only for packages ending in ".app" whose manifest enables it.
        if (isAppPackage() && ManifestMetadata.isCrashReportingEnabled(this)) {
            CrashReporter.start(getApplicationContext());
        }
        StartupInitializer.initialize(getApplicationContext());

        final String         packageName = getPackageName();
        // Matching ignores case, so "com.YourCompany.android.app" is rejected as well.
        final String[] badPackageNames = {"com.yourcompany.android.app.development",
                "com.yourcompany.android.app",
                "com.yourcompany.android.app.staging"};
        for (String badPackageName : badPackageNames) {
            if (badPackageName.equalsIgnoreCase(packageName)) {
                throw new AssertionError("Please change the package name to be of the format com.YOURCOMPANY.android.app");
            }
        }

        assertResourceConfigured(getApplicationContext(), AppResourceIds.levelup_api_key);

        assertResourceConfigured(getApplicationContext(),
                AppResourceIds.levelup_content_provider_authority);
        {
            final String authority = getString(AppResourceIds.levelup_content_provider_authority);
            // For example, package "com.example.android.app" requires the authority
            // "com.example.android.app.levelupprovider".
            final String expectedAuthority = getPackageName() + ".levelupprovider";
            if (!authority.equals(expectedAuthority)) {
                throw new AssertionError(String.format(Locale.US, "%s should be %s",
                        getResources().getResourceName(
                                AppResourceIds.levelup_content_provider_authority),
                        expectedAuthority));
            }
        }

        assertResourceConfigured(getApplicationContext(), AppResourceIds.levelup_cardio_api_key);
        if ("TODO".equalsIgnoreCase(ManifestMetadata.getCrashlyticsApiKey(this))) {
            throw new AssertionError("AndroidManifest meta-data for "
                    + "com.crashlytics.ApiKey is set to the placeholder value. "
                    + "Replace with a correct API key, or remove if not using.");
        }

        assertResourceConfigured(getApplicationContext(), AppResourceIds.levelup_facebook_app_id);

        assertResourceConfigured(getApplicationContext(), AppResourceIds.levelup_gcm_sender_id);
        {
            // For example, "com.example.android.app.permission.C2D_MESSAGE".
            final String permission = getPackageName() + ".permission.C2D_MESSAGE";
            if (!ManifestPermissions.isDeclared(getApplicationContext(), permission)) {
                throw new AssertionError(String.format(Locale.US,
                        "AndroidManifest entries for the permission %s are missing", permission));
            }
        }

        assertResourceConfigured(getApplicationContext(), AppResourceIds.levelup_google_maps_api_key);
        // The tracking ID is required only for packages ending in ".app". Packages with other
        // suffixes may leave it unset.
        if (isAppPackage()) {
            assertResourceConfigured(getApplicationContext(),
                    AppResourceIds.ga_trackingId);
        }

        /*
         * Release builds must have ProGuard applied to the bundled LevelUp libraries.
         */
        if (isAppPackage()) {
            // Both flags are build-time constants of the bundled libraries. Either one being false
            // stops startup for ".app" packages.
            if (!CoreLibBuildConfig.IS_PROGUARDED) {
                throw new AssertionError(Preconditions.format("Release builds must apply ProGuard to %s!",
                        new Object[]{"levelUpCoreLib"}));
            }
            if (!DeeplinkAuthLibBuildConfig.IS_PROGUARDED) {
                throw new AssertionError(Preconditions.format("Release builds must apply ProGuard to %s!",
                        new Object[]{"levelUpDeeplinkAuthLib"}));
            }
        }
    }

    /**
     * @return the session graph. Never {@code null}.
     */
    @Override
    public final RequestQueue getSession() {
        // The graph is built on the first call and the same instance is returned afterwards. The
        // field is read once into a local.
        RequestQueue graph = this.graph;
        if (graph == null) {
            this.graph = graph = Preconditions.checkNotNull(Volley.newRequestQueue(this));
        }
        return graph;
    }

    @Override
    public final void onMessage(final String message) {
        CrashReporter.log(message);
    }

    @Override
    public final void onError(final Throwable error) {
        CrashReporter.logException(error);
    }

    /**
     * @return true if the package name ends with ".app".
     */
    private boolean isAppPackage() {
        // For example, "com.example.android.app" matches, but "com.example.android.app.staging"
        // does not.
        return getPackageName().endsWith(".app");
    }

    /**
     * Asserts that a resource is configured.
     *
     * @param context    context used for resource resolution.
     * @param resourceId resource ID to check.
     */
    private static void assertResourceConfigured(final Context context, final int resourceId) {
        final String value        = context.getString(resourceId);
        final String resourceName = context.getResources().getResourceName(resourceId);
        if (TextUtils.isEmpty(value) || "TODO".equals(value)) {
            throw new AssertionError(String.format(Locale.US,
                    "%s is missing.  Please configure this resource.", resourceName));
        }
    }
}
