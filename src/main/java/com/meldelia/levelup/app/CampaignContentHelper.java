package com.meldelia.levelup.app;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meldelia.levelup.core.model.Campaign;

/**
 * The {@code campaigns} table: v14 campaigns (refer a friend, claims, assimilation), keyed on
 * {@link #COLUMN_ID}.
 */
public final class CampaignContentHelper {

    /**
     * The table name.
     */
    public static final String TABLE = "campaigns";

    /**
     * The campaign id column.
     */
    public static final String COLUMN_ID = "id";

    /**
     * The confirmation HTML column.
     */
    public static final String COLUMN_CONFIRMATION_HTML = "confirmation_html";

    /**
     * The e-mail body column.
     */
    public static final String COLUMN_MESSAGE_FOR_EMAIL_BODY = "message_for_email_body";

    /**
     * The e-mail subject column.
     */
    public static final String COLUMN_MESSAGE_FOR_EMAIL_SUBJECT = "message_for_email_subject";

    /**
     * The Facebook message column.
     */
    public static final String COLUMN_MESSAGE_FOR_FACEBOOK = "message_for_facebook";

    /**
     * The Twitter message column.
     */
    public static final String COLUMN_MESSAGE_FOR_TWITTER = "message_for_twitter";

    /**
     * The offer HTML column.
     */
    public static final String COLUMN_OFFER_HTML = "offer_html";

    /**
     * 1 if the campaign can be shared.
     */
    public static final String COLUMN_SHAREABLE = "shareable";

    /**
     * The e-mail share URL column.
     */
    public static final String COLUMN_SHARE_URL_EMAIL = "share_url_email";

    /**
     * The Facebook share URL column.
     */
    public static final String COLUMN_SHARE_URL_FACEBOOK = "share_url_facebook";

    /**
     * The Twitter share URL column.
     */
    public static final String COLUMN_SHARE_URL_TWITTER = "share_url_twitter";

    private CampaignContentHelper() {
        throw new UnsupportedOperationException("This class is non-instantiable");
    }

    /**
     * @param context the context.
     * @return the URI of the table.
     */
    @NonNull
    public static Uri getContentUri(@NonNull final Context context) {
        return ContentQueryHelper.getContentUri(context, TABLE);
    }

    /**
     * @param campaign the campaign.
     * @return the values of the campaign's row.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final Campaign campaign) {
        final ContentValues values = new ContentValues(11);
        values.put(COLUMN_ID, Long.valueOf(campaign.getId()));
        values.put(COLUMN_CONFIRMATION_HTML, campaign.getConfirmationHtml());
        values.put(COLUMN_MESSAGE_FOR_EMAIL_BODY, campaign.getMessageForEmailBody());
        values.put(COLUMN_MESSAGE_FOR_EMAIL_SUBJECT, campaign.getMessageForEmailSubject());
        values.put(COLUMN_MESSAGE_FOR_FACEBOOK, campaign.getMessageForFacebook());
        values.put(COLUMN_MESSAGE_FOR_TWITTER, campaign.getMessageForTwitter());
        values.put(COLUMN_OFFER_HTML, campaign.getOfferHtml());
        values.put(COLUMN_SHAREABLE, Boolean.valueOf(campaign.isShareable()));
        values.put(COLUMN_SHARE_URL_EMAIL, campaign.getShareUrlEmail());
        values.put(COLUMN_SHARE_URL_FACEBOOK, campaign.getShareUrlFacebook());
        values.put(COLUMN_SHARE_URL_TWITTER, campaign.getShareUrlTwitter());
        return values;
    }
}
