package com.meldelia.levelup.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

/**
 * Builds a platform {@link Notification.Builder} from compat notification values and adds
 * actions to it.
 */
public final class NotificationCompatBuilder implements NotificationBuilderWithActions,
        NotificationBuilderWithBuilderAccessor {
    /**
     * The platform builder.
     */
    Notification.Builder mBuilder;

    /**
     * Construct a new {@code NotificationCompatBuilder}.
     *
     * @param context The owning {@link Context}.
     * @param n The source {@link Notification}, where this builder gets its initial values.
     * @param contentTitle The title text.
     * @param contentText The body text.
     * @param contentInfo The info text.
     * @param tickerView The remote view for the ticker.
     * @param number The content info number.
     * @param contentIntent The main PendingIntent for the Notification.
     * @param fullScreenIntent The full-screen PendingIntent for the Notification.
     * @param largeIcon The large icon for the Notification.
     * @param progressMax The maximum value for the Notification progress bar.
     * @param progress The current value for the Notification progress bar.
     * @param progressIndeterminate Whether the Notification progress bar should be indeterminate.
     * @param useChronometer Whether to use the Notification's {@code when} field to show the timer.
     * @param priority The initial priority value of the notification.
     * @param subText The sub text.
     * @param localOnly Whether the notification should be suppressed from wearables.
     * @param extras Extras.
     * @param groupKey The group key of the notification.
     * @param groupSummary The group summary flag of the notification.
     * @param sortKey The sort key of the notification.
     */
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public NotificationCompatBuilder(final Context context,
            final Notification n, final CharSequence contentTitle,
            final CharSequence contentText, final CharSequence contentInfo,
            final RemoteViews tickerView, final int number, final PendingIntent contentIntent,
            final PendingIntent fullScreenIntent, final Bitmap largeIcon, final int progressMax,
            final int progress, final boolean progressIndeterminate, final boolean useChronometer,
            final int priority, final CharSequence subText, final boolean localOnly,
            final Bundle extras, final String groupKey, final boolean groupSummary,
            final String sortKey) {
        // Values not passed as arguments come from n. Each boolean is one bit of n.flags: flags
        // with only FLAG_AUTO_CANCEL set give autoCancel true and ongoing and onlyAlertOnce false.
        // FLAG_HIGH_PRIORITY feeds the full-screen highPriority argument. setLocalOnly, setExtras,
        // setGroup, setGroupSummary and setSortKey need API level 20 or later.
        mBuilder = new Notification.Builder(
                context)
                .setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText, tickerView)
                .setSound(n.sound, n.audioStreamType)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(fullScreenIntent,
                        (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon)
                .setNumber(number)
                .setUsesChronometer(useChronometer)
                .setPriority(priority)
                .setProgress(progressMax, progress, progressIndeterminate)
                .setLocalOnly(localOnly)
                .setExtras(extras)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setSortKey(sortKey);
    }

    @Override
    public void addAction(final WearableNotificationSpec notificationSpec) {
        final int iconResId = notificationSpec.getIconResId();
        final CharSequence title = notificationSpec.getTitle();
        final PendingIntent contentIntent = notificationSpec.getContentIntent();

        // Notification.Action.Builder, addRemoteInput and addExtras also need API level 20 or
        // later.
        final Notification.Action.Builder actionBuilder =
                new Notification.Action.Builder(iconResId, title, contentIntent);

        // With no actions, the action gets no remote inputs.
        if (null != notificationSpec.getActions()) {
            final RemoteInput[] remoteInputs =
                    RemoteInputConverter.toRemoteInputs(notificationSpec.getActions());

            // Each converted RemoteInput is added in array order.
            for (final RemoteInput remoteInput : remoteInputs) {
                actionBuilder.addRemoteInput(remoteInput);
            }
        }

        final Bundle extras = notificationSpec.getExtras();

        // Null extras are skipped.
        if (null != extras) {
            actionBuilder.addExtras(extras);
        }

        // The action is built only after its inputs and extras are attached.
        mBuilder.addAction(actionBuilder.build());
    }

    @Override
    public Notification.Builder getBuilder() {
        // Returns the live builder, so actions added later still reach it.
        return mBuilder;
    }

}
