package com.meldelia.levelup.app;

import android.content.Context;
import android.location.Location;

import com.meldelia.levelup.core.model.User;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;

/**
 * Request to generate a Salesforce lead.
 */
public final class SalesforceLeadRequest extends StringRequest {
    /**
     * All of the form fields to send to Salesforce.
     */
    private final Map<String, String> formFields;

    /**
     * Initialize the lead request, sent to the web-to-lead URL setting
     * ({@code levelup_web_to_lead_url}).
     * 
     * @param context The context to read the URL setting with.
     * @param listener The success listener for the request.
     * @param errorListener The error listener for the request.
     * @param company The company name the user filled out.
     * @param description The description the user filled out.
     * @param user The current user (nullable).
     * @param location The current location (nullable).
     * @param userId The user's ID.
     * @throws NullPointerException if {@code userId} is {@code null}.
     */
    public SalesforceLeadRequest(final Context context, final Response.Listener<String> listener,
            final Response.ErrorListener errorListener, final String company,
            final String description, final User user, final Location location,
            final Long userId) {
        super(Request.Method.POST, context.getString(R.string.levelup_web_to_lead_url), listener,
                errorListener);
        final Map<String, String> fields = new HashMap<String, String>();

        fields.put("oid", "YOUR_SALESFORCE_ORG_ID");
        fields.put("recordType", "YOUR_SALESFORCE_RECORD_TYPE_ID");
        fields.put("lead_source", "Example Consumer Android");
        fields.put("company", company);
        fields.put("description", description);

        if (user != null) {
            fields.put("00NE0000005NOIx", user.getEmail());
            fields.put("00NE0000005NOIs",
                    String.format("%s %s", user.getFirstName(), user.getLastName()));
        }

        if (null != location) {
            fields.put("lat_lng__c", String.format(Locale.US, "%f,%f",
                    Double.valueOf(location.getLatitude()),
                    Double.valueOf(location.getLongitude())));
        }

        fields.put("user_id__c", Long.toString(userId.longValue()));

        formFields = Preconditions.checkNotNull(Collections.unmodifiableMap(fields));
        setTag(SalesforceLeadRequest.class.getName());
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;encoding=UTF-8";
    }

    @Override
    protected Map<String, String> getParams() {
        return formFields;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((formFields == null) ? 0 : formFields.hashCode());
        return result;
    }


    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (getClass() != obj.getClass()) {
            return false;
        } else {
            final SalesforceLeadRequest other = (SalesforceLeadRequest) obj;
            if (formFields == null) {
                if (other.formFields != null) {
                    return false;
                }
            } else if (!formFields.equals(other.formFields)) {
                return false;
            }
        }
        return true;
    }
}
