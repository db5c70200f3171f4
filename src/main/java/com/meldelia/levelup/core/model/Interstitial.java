package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.app.FieldMarker;
import com.meldelia.levelup.app.Preconditions;

import lombok.Value;

/**
 * A screen shown after a purchase (from the receipt). Its {@link #getType() type} says which
 * action it offers, and {@link #getAction()} holds that action's data: a {@link ClaimAction}
 * ("claim"), {@link FeedbackAction} ("feedback"), {@link ShareAction} ("share"),
 * {@link UrlAction} ("url"), or null ("no_action", or a type this version does not know).
 */
@Value
public class Interstitial implements Parcelable {
    /**
     * A creator for the parcel interface.
     */
    public static final Creator<Interstitial> CREATOR = new InterstitialCreator();

    /**
     * The action data for the type, or null.
     */
    Parcelable action;

    /**
     * The text for the button that opens the interstitial, or null for the default text.
     */
    String calloutText;

    /**
     * The description, as HTML.
     */
    @FieldMarker
    String descriptionHtml;

    /**
     * The URL of the image, or null.
     */
    String imageUrl;

    /**
     * The title.
     */
    @FieldMarker
    String title;

    /**
     * The type: "claim", "feedback", "no_action", "share" or "url".
     */
    @FieldMarker
    String type;

    /**
     * @param action the action data for the type, or null.
     * @param calloutText the text for the button that opens the interstitial, or null.
     * @param descriptionHtml the description, as HTML.
     * @param imageUrl the URL of the image, or null.
     * @param title the title.
     * @param type the type.
     */
    public Interstitial(
            final Parcelable action,
            final String calloutText,
            final String descriptionHtml,
            final String imageUrl,
            final String title,
            final String type) {
        if (descriptionHtml == null) {
            throw new NullPointerException("descriptionHtml");
        }
        if (title == null) {
            throw new NullPointerException("title");
        }
        if (type == null) {
            throw new NullPointerException("type");
        }
        this.action = action;
        this.calloutText = calloutText;
        this.descriptionHtml = descriptionHtml;
        this.imageUrl = imageUrl;
        this.title = title;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        ((InterstitialCreator) CREATOR).writeToParcel(Preconditions.checkNotNull(dest), flags,
                this);
    }

    /**
     * The action of a "claim" interstitial: a campaign code the user can claim.
     */
    @Value
    public static class ClaimAction implements Parcelable {
        /**
         * A creator for the parcel interface.
         */
        public static final Creator<ClaimAction> CREATOR = new InterstitialClaimActionCreator();

        /**
         * The campaign code to claim.
         */
        @FieldMarker
        String code;

        /**
         * @param code the campaign code to claim.
         */
        public ClaimAction(final String code) {
            if (code == null) {
                throw new NullPointerException("code");
            }
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            ((InterstitialClaimActionCreator) CREATOR).writeToParcel(
                    Preconditions.checkNotNull(dest), flags, this);
        }
    }

    /**
     * The action of a "feedback" interstitial: a question the user rates and comments on.
     */
    @Value
    public static class FeedbackAction implements Parcelable {
        /**
         * A creator for the parcel interface.
         */
        public static final Creator<FeedbackAction> CREATOR =
                new InterstitialFeedbackActionCreator();

        /**
         * The question to ask.
         */
        @FieldMarker
        String questionText;

        /**
         * @param questionText the question to ask.
         */
        public FeedbackAction(final String questionText) {
            if (questionText == null) {
                throw new NullPointerException("questionText");
            }
            this.questionText = questionText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            ((InterstitialFeedbackActionCreator) CREATOR).writeToParcel(
                    Preconditions.checkNotNull(dest), flags, this);
        }
    }

    /**
     * The action of a "share" interstitial: texts and URLs for sharing by email, Facebook and
     * Twitter. Any of them may be null.
     */
    @Value
    public static class ShareAction implements Parcelable {
        /**
         * A creator for the parcel interface.
         */
        public static final Creator<ShareAction> CREATOR = new InterstitialShareActionCreator();

        /**
         * The email body.
         */
        String messageForEmailBody;

        /**
         * The email subject.
         */
        String messageForEmailSubject;

        /**
         * The Facebook message.
         */
        String messageForFacebook;

        /**
         * The tweet text.
         */
        String messageForTwitter;

        /**
         * The URL to share by email.
         */
        String shareUrlEmail;

        /**
         * The URL to share on Facebook.
         */
        String shareUrlFacebook;

        /**
         * The URL to share on Twitter.
         */
        String shareUrlTwitter;

        /**
         * @param messageForEmailBody the email body, or null.
         * @param messageForEmailSubject the email subject, or null.
         * @param messageForFacebook the Facebook message, or null.
         * @param messageForTwitter the tweet text, or null.
         * @param shareUrlEmail the URL to share by email, or null.
         * @param shareUrlFacebook the URL to share on Facebook, or null.
         * @param shareUrlTwitter the URL to share on Twitter, or null.
         */
        public ShareAction(
                final String messageForEmailBody,
                final String messageForEmailSubject,
                final String messageForFacebook,
                final String messageForTwitter,
                final String shareUrlEmail,
                final String shareUrlFacebook,
                final String shareUrlTwitter) {
            this.messageForEmailBody = messageForEmailBody;
            this.messageForEmailSubject = messageForEmailSubject;
            this.messageForFacebook = messageForFacebook;
            this.messageForTwitter = messageForTwitter;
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
            ((InterstitialShareActionCreator) CREATOR).writeToParcel(
                    Preconditions.checkNotNull(dest), flags, this);
        }
    }

    /**
     * The action of a "url" interstitial: a web page to open.
     */
    @Value
    public static class UrlAction implements Parcelable {
        /**
         * A creator for the parcel interface.
         */
        public static final Creator<UrlAction> CREATOR = new InterstitialUrlActionCreator();

        /**
         * The URL to open.
         */
        @FieldMarker
        String url;

        /**
         * @param url the URL to open.
         */
        public UrlAction(final String url) {
            if (url == null) {
                throw new NullPointerException("url");
            }
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            ((InterstitialUrlActionCreator) CREATOR).writeToParcel(
                    Preconditions.checkNotNull(dest), flags, this);
        }
    }
}
