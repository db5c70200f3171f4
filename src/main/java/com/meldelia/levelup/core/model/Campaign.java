package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A (v14) campaign: a code that can be claimed and shared, e.g. refer-a-friend.
 */
@Value
public class Campaign implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Campaign> CREATOR = new CampaignCreator();

    /**
     * The HTML shown once the campaign is claimed.
     */
    String confirmationHtml;

    /**
     * The web service ID.
     */
    long id;

    /**
     * The share text: email body.
     */
    String messageForEmailBody;

    /**
     * The share text: email subject.
     */
    String messageForEmailSubject;

    /**
     * The share text: Facebook.
     */
    String messageForFacebook;

    /**
     * The share text: Twitter.
     */
    String messageForTwitter;

    /**
     * The HTML describing the offer.
     */
    String offerHtml;

    /**
     * Whether the campaign may be shared.
     */
    boolean shareable;

    /**
     * The share URL for email (also the referral code).
     */
    String shareUrlEmail;

    /**
     * The share URL for Facebook.
     */
    String shareUrlFacebook;

    /**
     * The share URL for Twitter.
     */
    String shareUrlTwitter;

    /**
     * @param confirmationHtml the HTML shown once the campaign is claimed, or null.
     * @param id the web service ID.
     * @param messageForEmailBody the share text: email body, or null.
     * @param messageForEmailSubject the share text: email subject, or null.
     * @param messageForFacebook the share text: Facebook, or null.
     * @param messageForTwitter the share text: Twitter, or null.
     * @param offerHtml the HTML describing the offer, or null.
     * @param shareable whether the campaign may be shared.
     * @param shareUrlEmail the share URL for email (also the referral code), or null.
     * @param shareUrlFacebook the share URL for Facebook, or null.
     * @param shareUrlTwitter the share URL for Twitter, or null.
     */
    public Campaign(
            final String confirmationHtml,
            final long id,
            final String messageForEmailBody,
            final String messageForEmailSubject,
            final String messageForFacebook,
            final String messageForTwitter,
            final String offerHtml,
            final boolean shareable,
            final String shareUrlEmail,
            final String shareUrlFacebook,
            final String shareUrlTwitter) {
        this.confirmationHtml = confirmationHtml;
        this.id = id;
        this.messageForEmailBody = messageForEmailBody;
        this.messageForEmailSubject = messageForEmailSubject;
        this.messageForFacebook = messageForFacebook;
        this.messageForTwitter = messageForTwitter;
        this.offerHtml = offerHtml;
        this.shareable = shareable;
        this.shareUrlEmail = shareUrlEmail;
        this.shareUrlFacebook = shareUrlFacebook;
        this.shareUrlTwitter = shareUrlTwitter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((CampaignCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags, this);
    }
}
