/*
 * Stand-in for the LevelUp web service's data and rules (users, access tokens, cards, payment
 * tokens, places, campaigns and claims, loyalty, orders, interstitials, feedback, tickets,
 * permissions requests, Facebook connections, web-to-lead, the legal page). In memory only; LevelUpApiStandIn
 * serves it over HTTP. Seed data comes from seed.json beside this file.
 */
package com.meldelia.levelup.stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The state of the web API stand-in and the rules that compute every answer from it. All public
 * methods are synchronized on the store. Methods throw {@link ApiError} for error answers.
 */
public final class ApiStore {

    /** An error answer: HTTP status plus one error object. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final String object;
        final String property;

        ApiError(final int status, final String code, final String message, final String object,
                final String property) {
            super(message);
            this.status = status;
            this.code = code;
            this.object = object;
            this.property = property;
        }

        /** @return the error body: a one-element error list. */
        JsonArray toJson() {
            final JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", getMessage());
            if (null != object) {
                error.addProperty("object", object);
            }
            if (null != property) {
                error.addProperty("property", property);
            }
            final JsonArray errors = new JsonArray();
            errors.add(error);
            return errors;
        }
    }

    /** A page of a list plus whether another page follows. */
    public static final class Page {
        final JsonArray items;
        final boolean hasNext;

        Page(final JsonArray items, final boolean hasNext) {
            this.items = items;
            this.hasNext = hasNext;
        }
    }

    static final String NO_CREDIT_CARD = "NO_CREDIT_CARD";
    static final String DELINQUENT_BUNDLE = "DELINQUENT_BUNDLE";
    /** Test card number whose charges are declined. */
    static final String DECLINING_CARD_NUMBER = "4000000000000002";
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");
    private static final String[] INTERSTITIAL_TYPES = { "claim", "feedback", "no_action", "share", "url" };

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;

    // Seeded, read-only.
    private final Map<Long, JsonObject> merchants = new LinkedHashMap<>();
    private final Map<Long, JsonObject> locations = new LinkedHashMap<>();
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> webLinkTypes = new LinkedHashMap<>();
    private final List<JsonObject> webLinks = new ArrayList<>();
    private final Map<Long, JsonObject> campaigns = new LinkedHashMap<>();
    private final Map<Long, JsonObject> apps = new LinkedHashMap<>();

    // Mutable state.
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<Long, Card> cards = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Claim> claims = new ArrayList<>();
    private final Map<String, LoyaltyState> loyalties = new LinkedHashMap<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final Map<Long, PermissionsRequest> permissionsRequests = new LinkedHashMap<>();
    private final List<Map<String, String>> leads = new ArrayList<>();
    private long nextId = 1000;

    private static final class User {
        long id;
        String email;
        String passwordHash;
        String salt;
        String firstName;
        String lastName;
        String bornAt;
        String gender;
        Long favoriteLocationId;
        String facebookAccessToken;
        long globalCredit;
        long delinquentAmount;
        String paymentTokenData;
        long paymentTokenId;
        String resetRequestedAt;
        String apiKey;
    }

    private static final class Token {
        String token;
        long userId;
        Long appId;
    }

    private static final class Card {
        long id;
        long userId;
        String type;
        String last4;
        String expirationMonth;
        String expirationYear;
        boolean promoted;
        boolean declines;
        long addedSequence;
    }

    private static final class Claim {
        long id;
        long userId;
        long campaignId;
        String code;
        long value;
        String createdAt;
    }

    private static final class LoyaltyState {
        long spent;
        long credit;
        long savings;
        int ordersCount;
    }

    private static final class Order {
        String uuid;
        long userId;
        long locationId;
        long merchantId;
        long spend;
        long tip;
        long loyaltyCreditApplied;
        long globalCreditApplied;
        long earn;
        long visitReward;
        long total;
        long charged;
        long createdMillis;
        long sequence;
        String createdAt;
        String refundedAt;
        String interstitialType;
        JsonObject feedback;
    }

    private static final class PermissionsRequest {
        long id;
        long userId;
        long appId;
        String mobileAppIdentifier;
        List<String> keynames;
        String state;
        String token;
    }

    /**
     * @param seed the seed data (see seed.json).
     */
    public ApiStore(final JsonObject seed) {
        this.seed = seed.deepCopy();
        index(this.seed, "merchants", merchants);
        index(this.seed, "locations", locations);
        index(this.seed, "categories", categories);
        index(this.seed, "web_link_types", webLinkTypes);
        index(this.seed, "campaigns", campaigns);
        index(this.seed, "apps", apps);
        if (this.seed.has("web_links")) {
            for (final JsonElement link : this.seed.getAsJsonArray("web_links")) {
                webLinks.add(link.getAsJsonObject());
            }
        }
        for (final Map<Long, JsonObject> table : List.of(merchants, locations, categories,
                webLinkTypes, campaigns, apps)) {
            for (final Long id : table.keySet()) {
                nextId = Math.max(nextId, id + 1);
            }
        }
    }

    private static void index(final JsonObject seed, final String key, final Map<Long, JsonObject> into) {
        if (!seed.has(key)) {
            return;
        }
        for (final JsonElement element : seed.getAsJsonArray(key)) {
            final JsonObject object = element.getAsJsonObject();
            into.put(object.get("id").getAsLong(), object);
        }
    }

    // ------------------------------------------------------------------ helpers

    static ApiError error(final int status, final String code, final String message,
            final String object, final String property) {
        return new ApiError(status, code, message, object, property);
    }

    static ApiError notFound(final String object) {
        return error(404, "not_found", "No such " + object.replace('_', ' '), object, null);
    }

    private static ApiError invalid(final String object, final String property, final String code,
            final String message) {
        return error(422, code, message, object, property);
    }

    /** @return the object under {@code root} if the body is wrapped, else the body. */
    static JsonObject unwrap(final JsonObject body, final String root) {
        if (null == body) {
            return new JsonObject();
        }
        if (body.has(root) && body.get(root).isJsonObject()) {
            return body.getAsJsonObject(root);
        }
        return body;
    }

    static String str(final JsonObject object, final String key) {
        if (null == object || !object.has(key) || object.get(key).isJsonNull()) {
            return null;
        }
        final JsonElement value = object.get(key);
        if (!value.isJsonPrimitive()) {
            throw error(400, "invalid", key + " must be a string", null, key);
        }
        return value.getAsString();
    }

    private static Long num(final JsonObject object, final String key, final String modelName) {
        final String text = str(object, key);
        if (null == text || text.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(new java.math.BigDecimal(text.trim()).longValueExact());
        } catch (final NumberFormatException | ArithmeticException e) {
            throw invalid(modelName, key, "invalid", key + " must be a whole number");
        }
    }

    private static String required(final JsonObject object, final String key, final String modelName) {
        final String value = str(object, key);
        if (null == value || value.trim().isEmpty()) {
            throw invalid(modelName, key, "blank", key + " can't be blank");
        }
        return value.trim();
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(final long millis) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(millis));
    }

    private static long parseTime(final String text) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text).getTime();
        } catch (final ParseException e) {
            throw new IllegalStateException("Bad seed time " + text, e);
        }
    }

    private long newId() {
        return nextId++;
    }

    private String randomToken(final int bytes) {
        final byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        final StringBuilder builder = new StringBuilder();
        for (final byte b : raw) {
            builder.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return builder.toString();
    }

    private static String hash(final String salt, final String password) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] bytes = digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            final StringBuilder builder = new StringBuilder();
            for (final byte b : bytes) {
                builder.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return builder.toString();
        } catch (final NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    private static String seedString(final JsonObject object, final String key, final String fallback) {
        final String value = str(object, key);
        return null == value ? fallback : value;
    }

    private static long seedLong(final JsonObject object, final String key, final long fallback) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsLong() : fallback;
    }

    private User findUserByEmail(final String email) {
        for (final User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private LoyaltyState loyalty(final long userId, final long merchantId) {
        return loyalties.computeIfAbsent(userId + ":" + merchantId, k -> new LoyaltyState());
    }

    private JsonObject merchant(final long merchantId) {
        final JsonObject merchant = merchants.get(merchantId);
        if (null == merchant) {
            throw notFound("merchant");
        }
        return merchant;
    }

    private JsonObject location(final long locationId) {
        final JsonObject location = locations.get(locationId);
        if (null == location) {
            throw notFound("location");
        }
        return location;
    }

    private List<Card> cardsOf(final long userId) {
        final List<Card> list = new ArrayList<>();
        for (final Card card : cards.values()) {
            if (card.userId == userId) {
                list.add(card);
            }
        }
        list.sort(Comparator.comparingLong(c -> c.addedSequence));
        return list;
    }

    private Card promotedCard(final long userId) {
        for (final Card card : cardsOf(userId)) {
            if (card.promoted) {
                return card;
            }
        }
        return null;
    }

    private static Page page(final List<JsonObject> all, final int page, final int perPage) {
        final JsonArray items = new JsonArray();
        final int from = Math.min(all.size(), (page - 1) * perPage);
        final int to = Math.min(all.size(), from + perPage);
        for (final JsonObject item : all.subList(from, to)) {
            items.add(item);
        }
        return new Page(items, to < all.size());
    }

    static int pageParam(final Map<String, String> query, final String key, final int fallback,
            final int max) {
        final String text = query.get(key);
        if (null == text || text.isEmpty()) {
            return fallback;
        }
        try {
            final int value = Integer.parseInt(text);
            if (value < 1) {
                throw invalid("query", key, "invalid", key + " must be at least 1");
            }
            return Math.min(value, max);
        } catch (final NumberFormatException e) {
            throw invalid("query", key, "invalid", key + " must be a whole number");
        }
    }

    // ------------------------------------------------------------------ sessions

    /**
     * @param authorization the Authorization header, {@code token <t>}.
     * @return the user id of the token.
     */
    public synchronized long authenticate(final String authorization) {
        if (null == authorization || !authorization.trim().toLowerCase(Locale.US).startsWith("token ")) {
            throw error(401, "unauthorized", "An access token is required (Authorization: token <t>)",
                    "access_token", null);
        }
        final Token token = tokens.get(authorization.trim().substring(6).trim());
        if (null == token || !users.containsKey(token.userId)) {
            throw error(401, "unauthorized", "The access token is not valid", "access_token", null);
        }
        return token.userId;
    }

    private Token issueToken(final long userId, final Long appId) {
        final Token token = new Token();
        token.token = randomToken(20);
        token.userId = userId;
        token.appId = appId;
        tokens.put(token.token, token);
        return token;
    }

    private static JsonObject accessTokenJson(final Token token) {
        final JsonObject json = new JsonObject();
        json.addProperty("access_token", token.token);
        json.addProperty("user_id", token.userId);
        json.add("merchant_id", JsonNull.INSTANCE);
        return json;
    }

    /** POST v14 access_tokens. */
    public synchronized JsonObject login(final JsonObject body) {
        final JsonObject request = unwrap(body, "access_token");
        final String email = required(request, "username", "access_token");
        final String password = required(request, "password", "access_token");
        final String apiKey = required(request, "api_key", "access_token");
        final User user = findUserByEmail(email);
        if (null == user || !user.passwordHash.equals(hash(user.salt, password))) {
            throw error(401, "invalid_credentials", "Incorrect email or password", "access_token",
                    null);
        }
        user.apiKey = apiKey;
        return accessTokenJson(issueToken(user.id, null));
    }

    /** GET v15 registration?email=. */
    public synchronized JsonObject registration(final String email) {
        if (null == email || !EMAIL.matcher(email.trim()).matches()) {
            throw invalid("registration", "email", "invalid", "email is not a valid address");
        }
        final User user = findUserByEmail(email.trim());
        final JsonObject json = new JsonObject();
        json.addProperty("email", email.trim());
        json.addProperty("registered", null != user);
        if (null != user) {
            json.addProperty("first_name", user.firstName);
        }
        return json;
    }

    /** POST v14 users. */
    public synchronized JsonObject signUp(final JsonObject body) {
        final JsonObject request = unwrap(body, "user");
        final String email = required(request, "email", "user");
        final String password = required(request, "password", "user");
        required(request, "api_key", "user");
        if (!EMAIL.matcher(email).matches()) {
            throw invalid("user", "email", "invalid", "email is not a valid address");
        }
        if (null != findUserByEmail(email)) {
            throw invalid("user", "email", "taken", "email has already been taken");
        }
        if (password.length() < 6) {
            throw invalid("user", "password", "too_short", "password must be at least 6 characters");
        }
        final User user = new User();
        user.id = newId();
        user.email = email;
        user.salt = randomToken(8);
        user.passwordHash = hash(user.salt, password);
        user.apiKey = str(request, "api_key");
        applyProfile(user, request);
        users.put(user.id, user);
        return userJson(user);
    }

    /** POST v14 passwords. */
    public synchronized JsonObject resetPassword(final JsonObject body) {
        final JsonObject request = unwrap(body, "password");
        final String email = required(request, "email", "user");
        final User user = findUserByEmail(email);
        if (null == user) {
            throw error(404, "not_found", "No user has that email address", "user", "email");
        }
        // Only the request time is recorded: no reset message goes out and the password stays as
        // it was, whereas a real service mails the user a way to set a new one.
        user.resetRequestedAt = now();
        final JsonObject json = new JsonObject();
        json.addProperty("email", user.email);
        json.addProperty("reset_requested_at", user.resetRequestedAt);
        return json;
    }

    // ------------------------------------------------------------------ users

    private void applyProfile(final User user, final JsonObject request) {
        if (request.has("first_name")) {
            user.firstName = str(request, "first_name");
        }
        if (request.has("last_name")) {
            user.lastName = str(request, "last_name");
        }
        if (request.has("born_at")) {
            final String bornAt = str(request, "born_at");
            if (null != bornAt && !DATE.matcher(bornAt).matches()) {
                throw invalid("user", "born_at", "invalid", "born_at must be yyyy-MM-dd");
            }
            user.bornAt = bornAt;
        }
        if (request.has("gender")) {
            final String gender = str(request, "gender");
            if (null != gender && !Set.of("male", "female", "other").contains(gender)) {
                throw invalid("user", "gender", "invalid", "gender must be male, female or other");
            }
            user.gender = gender;
        }
        if (request.has("favorite_location_id")) {
            final Long favorite = num(request, "favorite_location_id", "user");
            if (null != favorite && !locations.containsKey(favorite)) {
                throw error(404, "not_found", "No such location", "location", "favorite_location_id");
            }
            user.favoriteLocationId = favorite;
        }
    }

    private JsonObject userJson(final User user) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("first_name", user.firstName);
        json.addProperty("last_name", user.lastName);
        json.addProperty("born_at", user.bornAt);
        json.addProperty("gender", user.gender);
        json.addProperty("favorite_location_id", user.favoriteLocationId);
        json.addProperty("global_credit_amount", user.globalCredit);
        long savings = 0;
        int ordersCount = 0;
        final Set<Long> merchantsVisited = new HashSet<>();
        for (final Order order : orders.values()) {
            if (order.userId == user.id && null == order.refundedAt) {
                savings += order.loyaltyCreditApplied + order.globalCreditApplied;
                ordersCount++;
                merchantsVisited.add(order.merchantId);
            }
        }
        json.addProperty("total_savings_amount", savings);
        json.addProperty("merchants_visited_count", merchantsVisited.size());
        json.addProperty("orders_count", ordersCount);
        json.addProperty("connected_to_facebook", null != user.facebookAccessToken);
        final List<Card> userCards = cardsOf(user.id);
        json.addProperty("debit_card_only", false);
        json.addProperty("credit_cards_count", userCards.size());
        return json;
    }

    /** GET v14 user. */
    public synchronized JsonObject getUser(final long userId) {
        return userJson(users.get(userId));
    }

    /** PUT v14 user. */
    public synchronized JsonObject updateUser(final long userId, final JsonObject body) {
        final User user = users.get(userId);
        final JsonObject request = unwrap(body, "user");
        if (request.has("email")) {
            final String email = required(request, "email", "user");
            if (!EMAIL.matcher(email).matches()) {
                throw invalid("user", "email", "invalid", "email is not a valid address");
            }
            final User other = findUserByEmail(email);
            if (null != other && other.id != user.id) {
                throw invalid("user", "email", "taken", "email has already been taken");
            }
        }
        if (request.has("password")) {
            final String password = required(request, "password", "user");
            if (password.length() < 6) {
                throw invalid("user", "password", "too_short", "password must be at least 6 characters");
            }
        }
        // Validate everything before changing anything.
        final User copy = new User();
        copy.firstName = user.firstName;
        copy.lastName = user.lastName;
        copy.bornAt = user.bornAt;
        copy.gender = user.gender;
        copy.favoriteLocationId = user.favoriteLocationId;
        applyProfile(copy, request);
        applyProfile(user, request);
        if (request.has("email")) {
            user.email = str(request, "email").trim();
        }
        if (request.has("password")) {
            user.salt = randomToken(8);
            user.passwordHash = hash(user.salt, str(request, "password").trim());
        }
        return userJson(user);
    }

    /** POST v14 facebook_connection. */
    public synchronized JsonObject connectFacebook(final long userId, final JsonObject body) {
        final String facebookAccessToken = required(unwrap(body, "facebook_connection"),
                "facebook_access_token", "facebook_connection");
        for (final User other : users.values()) {
            if (other.id != userId && facebookAccessToken.equals(other.facebookAccessToken)) {
                throw invalid("facebook_connection", "facebook_access_token", "taken",
                        "This Facebook account is connected to another user");
            }
        }
        final User user = users.get(userId);
        user.facebookAccessToken = facebookAccessToken;
        return userJson(user);
    }

    /** DELETE v14 facebook_connection. */
    public synchronized JsonObject disconnectFacebook(final long userId) {
        final User user = users.get(userId);
        if (null == user.facebookAccessToken) {
            throw notFound("facebook_connection");
        }
        user.facebookAccessToken = null;
        return userJson(user);
    }

    // ------------------------------------------------------------------ cards and payment

    private static JsonObject cardJson(final Card card) {
        final JsonObject json = new JsonObject();
        json.addProperty("id", card.id);
        json.addProperty("type", card.type);
        json.addProperty("description", card.type + " ending in " + card.last4);
        json.addProperty("expiration_month", card.expirationMonth);
        json.addProperty("expiration_year", card.expirationYear);
        json.addProperty("promoted", card.promoted);
        json.addProperty("debit", false);
        return json;
    }

    private static boolean luhn(final String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }

    private static String cardType(final String digits) {
        if (digits.startsWith("34") || digits.startsWith("37")) {
            return "American Express";
        }
        if (digits.startsWith("6011") || digits.startsWith("65")) {
            return "Discover";
        }
        if (digits.matches("^5[1-5].*") || digits.matches("^2[2-7].*")) {
            return "MasterCard";
        }
        if (digits.startsWith("4")) {
            return "Visa";
        }
        return null;
    }

    /** GET v14 credit_cards. */
    public synchronized JsonArray listCards(final long userId) {
        final JsonArray array = new JsonArray();
        for (final Card card : cardsOf(userId)) {
            array.add(cardJson(card));
        }
        return array;
    }

    /** POST v14 credit_cards. */
    public synchronized JsonObject addCard(final long userId, final JsonObject body) {
        final JsonObject request = unwrap(body, "credit_card");
        final String number = required(request, "number", "credit_card").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number) || null == cardType(number)) {
            throw invalid("credit_card", "number", "invalid", "The card number is not valid");
        }
        final Long month = num(request, "expiration_month", "credit_card");
        Long year = num(request, "expiration_year", "credit_card");
        if (null == month || month < 1 || month > 12) {
            throw invalid("credit_card", "expiration_month", "invalid", "The expiration month is not valid");
        }
        if (null == year) {
            throw invalid("credit_card", "expiration_year", "blank", "expiration_year can't be blank");
        }
        if (year < 100) {
            year += 2000;
        }
        final java.util.Calendar today = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        final int currentYear = today.get(java.util.Calendar.YEAR);
        final int currentMonth = today.get(java.util.Calendar.MONTH) + 1;
        if (year < currentYear || (year == currentYear && month < currentMonth) || year > currentYear + 20) {
            throw invalid("credit_card", "expiration_year", "expired", "The card has expired");
        }
        final String cvv = str(request, "cvv");
        if (null != cvv && !cvv.matches("\\d{3,4}")) {
            throw invalid("credit_card", "cvv", "invalid", "The security code is not valid");
        }
        final Card card = new Card();
        card.id = newId();
        card.userId = userId;
        card.type = cardType(number);
        card.last4 = number.substring(number.length() - 4);
        card.expirationMonth = Long.toString(month);
        card.expirationYear = Long.toString(year);
        // Only this one number ever declines here, and the outcome is fixed when the card is
        // added, whereas a real card is accepted or declined by its issuer each time it is
        // charged.
        card.declines = DECLINING_CARD_NUMBER.equals(number);
        card.addedSequence = card.id;
        final boolean first = null == promotedCard(userId);
        cards.put(card.id, card);
        if (first) {
            promote(card);
        }
        return cardJson(card);
    }

    private void promote(final Card card) {
        for (final Card other : cardsOf(card.userId)) {
            other.promoted = other.id == card.id;
        }
        // A working card settles what the user owes.
        final User user = users.get(card.userId);
        if (!card.declines && user.delinquentAmount > 0) {
            user.delinquentAmount = 0;
        }
    }

    private Card ownCard(final long userId, final long cardId) {
        final Card card = cards.get(cardId);
        if (null == card || card.userId != userId) {
            throw notFound("credit_card");
        }
        return card;
    }

    /** PUT v14 credit_cards/{id}. */
    public synchronized JsonObject promoteCard(final long userId, final long cardId) {
        final Card card = ownCard(userId, cardId);
        promote(card);
        return cardJson(card);
    }

    /** DELETE v14 credit_cards/{id}. */
    public synchronized JsonObject deleteCard(final long userId, final long cardId) {
        final Card card = ownCard(userId, cardId);
        final JsonObject json = cardJson(card);
        cards.remove(cardId);
        if (card.promoted) {
            final List<Card> remaining = cardsOf(userId);
            if (!remaining.isEmpty()) {
                promote(remaining.get(remaining.size() - 1));
            }
        }
        return json;
    }

    /** @return null when the user may pay, else NO_CREDIT_CARD or DELINQUENT_BUNDLE. */
    private String ineligibility(final long userId) {
        if (null == promotedCard(userId)) {
            return NO_CREDIT_CARD;
        }
        if (users.get(userId).delinquentAmount > 0) {
            return DELINQUENT_BUNDLE;
        }
        return null;
    }

    /** GET v15 payment_eligibility. */
    public synchronized JsonObject paymentEligibility(final long userId) {
        final String reason = ineligibility(userId);
        final JsonObject json = new JsonObject();
        json.addProperty("eligible", null == reason);
        json.addProperty("reason_code", reason);
        return json;
    }

    /** GET v15 payment_token. */
    public synchronized JsonObject paymentToken(final long userId) {
        final String reason = ineligibility(userId);
        if (NO_CREDIT_CARD.equals(reason)) {
            throw error(404, NO_CREDIT_CARD, "Add a card to pay with LevelUp", "payment_token", null);
        }
        if (DELINQUENT_BUNDLE.equals(reason)) {
            throw error(404, DELINQUENT_BUNDLE,
                    "A payment was declined; update your card to keep paying", "payment_token", null);
        }
        final User user = users.get(userId);
        if (null == user.paymentTokenData) {
            user.paymentTokenData = "PT" + randomToken(12).toUpperCase(Locale.US);
            user.paymentTokenId = newId();
        }
        final JsonObject json = new JsonObject();
        json.addProperty("id", user.paymentTokenId);
        json.addProperty("data", user.paymentTokenData);
        return json;
    }

    // ------------------------------------------------------------------ places

    private JsonObject locationJson(final JsonObject seeded) {
        final JsonObject json = new JsonObject();
        final JsonObject merchant = merchants.get(seeded.get("merchant_id").getAsLong());
        json.addProperty("id", seeded.get("id").getAsLong());
        json.addProperty("name", seedString(seeded, "name", null));
        json.addProperty("merchant_id", seeded.get("merchant_id").getAsLong());
        json.addProperty("merchant_name", null == merchant ? null : seedString(merchant, "name", null));
        for (final String key : new String[] { "street_address", "extended_address", "locality",
                "region", "postal_code", "phone", "hours" }) {
            json.addProperty(key, seedString(seeded, key, null));
        }
        json.addProperty("latitude", seeded.get("latitude").getAsDouble());
        json.addProperty("longitude", seeded.get("longitude").getAsDouble());
        json.add("category_ids", seeded.has("category_ids") ? seeded.get("category_ids").deepCopy()
                : new JsonArray());
        json.addProperty("updated_at", seedString(seeded, "updated_at", null));
        return json;
    }

    /** @return metres between two points (haversine). */
    static double distance(final double lat1, final double lng1, final double lat2, final double lng2) {
        final double radius = 6371000.0;
        final double dLat = Math.toRadians(lat2 - lat1);
        final double dLng = Math.toRadians(lng2 - lng1);
        final double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * radius * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double coordinate(final Map<String, String> query, final String key, final double limit) {
        final String text = query.get(key);
        if (null == text || text.isEmpty()) {
            return null;
        }
        try {
            final double value = Double.parseDouble(text);
            if (Double.isNaN(value) || Math.abs(value) > limit) {
                throw invalid("location", key, "invalid", key + " is out of range");
            }
            return value;
        } catch (final NumberFormatException e) {
            throw invalid("location", key, "invalid", key + " must be a number");
        }
    }

    /** GET v14 locations. */
    public synchronized Page listLocations(final Map<String, String> query) {
        final Double lat = coordinate(query, "lat", 90);
        final Double lng = coordinate(query, "lng", 180);
        if ((null == lat) != (null == lng)) {
            throw invalid("location", null == lat ? "lat" : "lng", "blank", "lat and lng go together");
        }
        Long merchantFilter = null;
        if (null != query.get("merchant_id") && !query.get("merchant_id").isEmpty()) {
            try {
                merchantFilter = Long.valueOf(query.get("merchant_id"));
            } catch (final NumberFormatException e) {
                throw invalid("location", "merchant_id", "invalid", "merchant_id must be a number");
            }
        }
        final int page = pageParam(query, "page", 1, Integer.MAX_VALUE);
        final int perPage = pageParam(query, "per_page", 20, 100);
        final List<JsonObject> matching = new ArrayList<>();
        for (final JsonObject location : locations.values()) {
            if (null == merchantFilter || merchantFilter == location.get("merchant_id").getAsLong()) {
                matching.add(location);
            }
        }
        if (null != lat) {
            matching.sort(Comparator.comparingDouble((JsonObject l) -> distance(lat, lng,
                    l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()))
                    .thenComparingLong(l -> l.get("id").getAsLong()));
        } else {
            matching.sort(Comparator.comparing((JsonObject l) -> seedString(l, "name", ""))
                    .thenComparingLong(l -> l.get("id").getAsLong()));
        }
        final List<JsonObject> json = new ArrayList<>();
        for (final JsonObject location : matching) {
            json.add(locationJson(location));
        }
        return page(json, page, perPage);
    }

    /** GET v14 locations/{id}. */
    public synchronized JsonObject getLocation(final long locationId) {
        return locationJson(location(locationId));
    }

    /** GET v15 locations/{id}/web_links. */
    public synchronized JsonArray webLinks(final long locationId) {
        location(locationId);
        final JsonArray array = new JsonArray();
        for (final JsonObject link : webLinks) {
            if (link.get("location_id").getAsLong() == locationId) {
                final JsonObject json = new JsonObject();
                json.addProperty("id", link.get("id").getAsLong());
                json.addProperty("location_id", locationId);
                json.addProperty("web_link_type_id", link.get("web_link_type_id").getAsLong());
                final JsonObject type = webLinkTypes.get(link.get("web_link_type_id").getAsLong());
                json.addProperty("title", seedString(link, "title",
                        null == type ? null : seedString(type, "name", null)));
                json.addProperty("web_url", seedString(link, "web_url", null));
                array.add(json);
            }
        }
        return array;
    }

    /** GET v15 locations/{id}/credit. */
    public synchronized JsonObject locationCredit(final long userId, final long locationId) {
        final JsonObject location = location(locationId);
        final long merchantId = location.get("merchant_id").getAsLong();
        final JsonObject json = new JsonObject();
        json.addProperty("location_id", locationId);
        json.addProperty("total_amount_value_amount",
                users.get(userId).globalCredit + loyalty(userId, merchantId).credit);
        return json;
    }

    /** GET v14 categories. */
    public synchronized JsonArray listCategories() {
        final List<JsonObject> sorted = new ArrayList<>(categories.values());
        sorted.sort(Comparator.comparing((JsonObject c) -> seedString(c, "name", "")));
        final JsonArray array = new JsonArray();
        for (final JsonObject category : sorted) {
            final JsonObject json = new JsonObject();
            json.addProperty("id", category.get("id").getAsLong());
            json.addProperty("name", seedString(category, "name", null));
            array.add(json);
        }
        return array;
    }

    /** @return true if the image of that kind and id exists. */
    public synchronized boolean imageExists(final String kind, final String id) {
        switch (kind) {
            case "locations":
                return locations.containsKey(parseLongOrMinus(id));
            case "campaigns":
                return campaigns.containsKey(parseLongOrMinus(id));
            case "web_link_types":
                return webLinkTypes.containsKey(parseLongOrMinus(id));
            case "orders":
                return orders.containsKey(id);
            default:
                return false;
        }
    }

    private static long parseLongOrMinus(final String text) {
        try {
            return Long.parseLong(text);
        } catch (final NumberFormatException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ campaigns and claims

    private JsonObject campaign(final long campaignId) {
        final JsonObject campaign = campaigns.get(campaignId);
        if (null == campaign) {
            throw notFound("campaign");
        }
        return campaign;
    }

    /** @return the referral code of a user for a referral campaign. */
    static String referralCode(final long campaignId, final long userId) {
        return ("R" + Long.toString(campaignId, 36) + "X" + Long.toString(userId, 36)).toUpperCase(Locale.US);
    }

    private static String fill(final String template, final String code, final String url) {
        if (null == template) {
            return null;
        }
        return template.replace("{code}", null == code ? "" : code).replace("{url}", null == url ? "" : url);
    }

    /** GET v14 campaigns/{id}. */
    public synchronized JsonObject getCampaign(final long userId, final long campaignId) {
        final JsonObject campaign = campaign(campaignId);
        final boolean referral = "referral".equals(seedString(campaign, "kind", ""));
        final String code = referral ? referralCode(campaignId, userId) : seedString(campaign, "code", null);
        final String url = fill(seedString(campaign, "share_url_template", null), code, null);
        final JsonObject json = new JsonObject();
        json.addProperty("id", campaignId);
        json.addProperty("name", seedString(campaign, "name", null));
        json.addProperty("code", code);
        json.addProperty("value_amount", seedLong(campaign, "value_amount", 0));
        for (final String key : new String[] { "offer_html", "confirmation_html",
                "message_for_email_subject", "message_for_email_body", "message_for_facebook",
                "message_for_twitter" }) {
            json.addProperty(key, fill(seedString(campaign, key, null), code, url));
        }
        json.addProperty("share_url_email", url);
        json.addProperty("share_url_facebook", url);
        json.addProperty("share_url_twitter", url);
        json.addProperty("shareable", null != url);
        json.addProperty("claimed", null != findClaim(userId, campaignId));
        return json;
    }

    /** GET v15 campaigns/{id}. */
    public synchronized JsonObject getCampaignV15(final long campaignId) {
        final JsonObject campaign = campaign(campaignId);
        final JsonObject json = new JsonObject();
        json.addProperty("id", campaignId);
        json.addProperty("name", seedString(campaign, "name", null));
        json.addProperty("merchant_id", campaign.has("merchant_id") && !campaign.get("merchant_id").isJsonNull()
                ? campaign.get("merchant_id").getAsLong() : null);
        json.addProperty("value_amount", seedLong(campaign, "value_amount", 0));
        json.addProperty("visits_required", seedLong(campaign, "visits_required", 0));
        json.addProperty("description", seedString(campaign, "description", null));
        return json;
    }

    private int visitsAt(final long userId, final long merchantId) {
        int visits = 0;
        for (final Order order : orders.values()) {
            if (order.userId == userId && order.merchantId == merchantId && null == order.refundedAt) {
                visits++;
            }
        }
        return visits;
    }

    /** GET v15 campaigns/{id}/user_state. */
    public synchronized JsonObject userState(final long userId, final long campaignId) {
        final JsonObject campaign = campaign(campaignId);
        final long required = Math.max(1, seedLong(campaign, "visits_required", 1));
        final long merchantId = seedLong(campaign, "merchant_id", -1);
        final int visits = visitsAt(userId, merchantId);
        final JsonObject json = new JsonObject();
        json.addProperty("campaign_id", campaignId);
        json.addProperty("visits_count", visits % required);
        json.addProperty("visits_required", required);
        json.addProperty("visits_remaining", required - visits % required);
        json.addProperty("rewards_earned_count", visits / required);
        return json;
    }

    private Claim findClaim(final long userId, final long campaignId) {
        for (final Claim claim : claims) {
            if (claim.userId == userId && claim.campaignId == campaignId) {
                return claim;
            }
        }
        return null;
    }

    /** POST v14 codes/{code}/claims. */
    public synchronized JsonObject claim(final long userId, final String rawCode) {
        final String code = rawCode.trim();
        JsonObject campaign = null;
        long referrer = -1;
        for (final JsonObject candidate : campaigns.values()) {
            final String candidateCode = seedString(candidate, "code", null);
            if (null != candidateCode && candidateCode.equalsIgnoreCase(code)) {
                campaign = candidate;
            }
            if ("referral".equals(seedString(candidate, "kind", ""))) {
                for (final User user : users.values()) {
                    if (referralCode(candidate.get("id").getAsLong(), user.id).equalsIgnoreCase(code)) {
                        campaign = candidate;
                        referrer = user.id;
                    }
                }
            }
        }
        if (null == campaign) {
            throw error(404, "not_found", "This code is not valid", "code", null);
        }
        final long campaignId = campaign.get("id").getAsLong();
        if (referrer == userId) {
            throw invalid("claim", "code", "own_code", "You can't claim your own referral code");
        }
        final String expiresAt = seedString(campaign, "expires_at", null);
        if (null != expiresAt && parseTime(expiresAt) < System.currentTimeMillis()) {
            throw invalid("claim", "code", "expired", "This offer has expired");
        }
        if (null != findClaim(userId, campaignId)) {
            throw invalid("claim", "code", "already_claimed", "You have already claimed this offer");
        }
        final Claim claim = new Claim();
        claim.id = newId();
        claim.userId = userId;
        claim.campaignId = campaignId;
        claim.code = code.toUpperCase(Locale.US);
        claim.value = seedLong(campaign, "value_amount", 0);
        claim.createdAt = now();
        claims.add(claim);
        users.get(userId).globalCredit += claim.value;
        final JsonObject json = new JsonObject();
        json.addProperty("id", claim.id);
        json.addProperty("campaign_id", claim.campaignId);
        json.addProperty("code", claim.code);
        json.addProperty("value_amount", claim.value);
        json.addProperty("created_at", claim.createdAt);
        return json;
    }

    // ------------------------------------------------------------------ loyalty

    /** GET v14 loyalties/merchants/{id}. */
    public synchronized JsonObject loyaltyJson(final long userId, final long merchantId) {
        final JsonObject merchant = merchant(merchantId);
        final JsonObject rules = merchant.has("loyalty") ? merchant.getAsJsonObject("loyalty") : new JsonObject();
        final long requirement = Math.max(1, seedLong(rules, "spend_requirement_amount", 1000));
        final long willEarn = seedLong(rules, "will_earn_amount", 0);
        final LoyaltyState state = loyalty(userId, merchantId);
        final long progress = state.spent % requirement;
        final JsonObject json = new JsonObject();
        json.addProperty("merchant_id", merchantId);
        json.addProperty("potential_credit_amount", state.credit + users.get(userId).globalCredit);
        json.addProperty("savings_amount", state.savings);
        json.addProperty("spend_remaining_amount", requirement - progress);
        json.addProperty("spend_requirement_amount", requirement);
        json.addProperty("will_earn_amount", willEarn);
        json.addProperty("progress_percent", (int) (progress * 100 / requirement));
        json.addProperty("orders_count", state.ordersCount);
        return json;
    }

    // ------------------------------------------------------------------ orders

    private JsonObject orderJson(final Order order) {
        final JsonObject json = new JsonObject();
        json.addProperty("uuid", order.uuid);
        json.addProperty("created_at", order.createdAt);
        json.addProperty("refunded_at", order.refundedAt);
        json.addProperty("merchant_id", order.merchantId);
        final JsonObject merchant = merchants.get(order.merchantId);
        json.addProperty("merchant_name", null == merchant ? null : seedString(merchant, "name", null));
        json.addProperty("location_id", order.locationId);
        json.addProperty("location_web_service_id", order.locationId);
        json.addProperty("spend_amount", order.spend);
        json.addProperty("tip_amount", order.tip);
        json.addProperty("credit_applied_amount", order.loyaltyCreditApplied + order.globalCreditApplied);
        json.addProperty("total_amount_amount", order.total);
        json.addProperty("earn_amount", order.earn + order.visitReward);
        return json;
    }

    private Order ownOrder(final long userId, final String uuid) {
        final Order order = orders.get(uuid);
        if (null == order || order.userId != userId) {
            throw notFound("order");
        }
        return order;
    }

    /** GET v15 orders. */
    public synchronized Page listOrders(final long userId, final Map<String, String> query) {
        final int page = pageParam(query, "page", 1, Integer.MAX_VALUE);
        final int perPage = pageParam(query, "per_page", 20, 100);
        final List<Order> own = new ArrayList<>();
        for (final Order order : orders.values()) {
            if (order.userId == userId) {
                own.add(order);
            }
        }
        own.sort(Comparator.comparingLong((Order o) -> o.createdMillis)
                .thenComparingLong(o -> o.sequence).reversed());
        final List<JsonObject> json = new ArrayList<>();
        for (final Order order : own) {
            json.add(orderJson(order));
        }
        return page(json, page, perPage);
    }

    /** GET v15 orders/{uuid}. */
    public synchronized JsonObject getOrder(final long userId, final String uuid) {
        return orderJson(ownOrder(userId, uuid));
    }

    /**
     * POST v15 orders: the till's side of a payment. The payer is the owner of the payment token
     * (plain token data or a whole QR code, whose tip is used), or the authenticated user.
     */
    public synchronized JsonObject createOrder(final Long authenticatedUserId, final JsonObject body) {
        final JsonObject request = unwrap(body, "order");
        final String code = str(request, "payment_token_data");
        Long payer = authenticatedUserId;
        Long tip = num(request, "tip_amount", "order");
        Long codeTipPercent = null;
        if (null != code && !code.trim().isEmpty()) {
            String data = code.trim();
            if (data.startsWith("LU1") && data.length() > 11) {
                final char kind = data.charAt(5);
                final long value = Long.parseLong(data.substring(6, 11));
                if ('P' == kind) {
                    codeTipPercent = value;
                } else if (null == tip) {
                    tip = value;
                }
                data = data.substring(11);
            }
            payer = null;
            for (final User user : users.values()) {
                if (data.equals(user.paymentTokenData)) {
                    payer = user.id;
                }
            }
            if (null == payer) {
                throw error(404, "not_found", "Unknown payment code", "payment_token", "payment_token_data");
            }
        }
        if (null == payer) {
            throw error(401, "unauthorized", "A payment code or an access token is required", "order", null);
        }
        final Long locationId = num(request, "location_id", "order");
        if (null == locationId) {
            throw invalid("order", "location_id", "blank", "location_id can't be blank");
        }
        final JsonObject location = location(locationId);
        final Long spend = num(request, "spend_amount", "order");
        if (null == spend || spend <= 0) {
            throw invalid("order", "spend_amount", "invalid", "spend_amount must be more than 0");
        }
        if (null == tip) {
            tip = null == codeTipPercent ? 0L : Math.round(spend * codeTipPercent / 100.0);
        }
        if (tip < 0) {
            throw invalid("order", "tip_amount", "invalid", "tip_amount can't be negative");
        }
        final String reason = ineligibility(payer);
        if (null != reason) {
            throw invalid("order", null, reason, NO_CREDIT_CARD.equals(reason)
                    ? "The customer has no card" : "The customer owes a declined payment");
        }
        final String interstitialType = str(request, "interstitial_type");
        if (null != interstitialType && !List.of(INTERSTITIAL_TYPES).contains(interstitialType)) {
            throw invalid("order", "interstitial_type", "invalid", "Unknown interstitial type");
        }

        final User user = users.get(payer);
        final long merchantId = location.get("merchant_id").getAsLong();
        final JsonObject merchant = merchant(merchantId);
        final LoyaltyState state = loyalty(payer, merchantId);
        final Order order = new Order();
        order.uuid = UUID.randomUUID().toString().replace("-", "");
        order.userId = payer;
        order.locationId = locationId;
        order.merchantId = merchantId;
        order.spend = spend;
        order.tip = tip;
        order.loyaltyCreditApplied = Math.min(spend, state.credit);
        order.globalCreditApplied = Math.min(spend - order.loyaltyCreditApplied, user.globalCredit);
        state.credit -= order.loyaltyCreditApplied;
        user.globalCredit -= order.globalCreditApplied;
        state.savings += order.loyaltyCreditApplied + order.globalCreditApplied;
        order.total = spend - order.loyaltyCreditApplied - order.globalCreditApplied + tip;

        // Loyalty: every spend_requirement_amount spent earns will_earn_amount at this merchant.
        final JsonObject rules = merchant.has("loyalty") ? merchant.getAsJsonObject("loyalty") : new JsonObject();
        final long requirement = Math.max(1, seedLong(rules, "spend_requirement_amount", 1000));
        final long before = state.spent / requirement;
        state.spent += spend;
        order.earn = (state.spent / requirement - before) * seedLong(rules, "will_earn_amount", 0);
        state.credit += order.earn;
        state.ordersCount++;

        // Visit-based campaigns of this merchant reward every visits_required-th visit.
        final int visits = visitsAt(payer, merchantId) + 1;
        for (final JsonObject campaign : campaigns.values()) {
            if ("visit_based".equals(seedString(campaign, "kind", ""))
                    && seedLong(campaign, "merchant_id", -1) == merchantId) {
                final long required = Math.max(1, seedLong(campaign, "visits_required", 1));
                if (visits % required == 0) {
                    order.visitReward += seedLong(campaign, "value_amount", 0);
                }
            }
        }
        user.globalCredit += order.visitReward;

        // The card is charged; a declining card leaves the amount owed.
        final Card card = promotedCard(payer);
        // No card network is contacted: the charge is just the order total written on the order,
        // and a decline comes only from the card's stored flag.
        order.charged = order.total;
        if (card.declines && order.total > 0) {
            user.delinquentAmount += order.total;
        }

        order.createdMillis = System.currentTimeMillis();
        order.sequence = newId();
        order.createdAt = format(order.createdMillis);
        if (null != interstitialType) {
            order.interstitialType = interstitialType;
        } else {
            final List<String> rotation = new ArrayList<>();
            if (merchant.has("interstitial_rotation")) {
                for (final JsonElement type : merchant.getAsJsonArray("interstitial_rotation")) {
                    rotation.add(type.getAsString());
                }
            }
            order.interstitialType = rotation.isEmpty() ? "no_action"
                    : rotation.get((state.ordersCount - 1) % rotation.size());
        }
        orders.put(order.uuid, order);
        return orderJson(order);
    }

    /** POST v15 orders/{uuid}/refund. */
    public synchronized JsonObject refundOrder(final long userId, final String uuid) {
        final Order order = ownOrder(userId, uuid);
        if (null != order.refundedAt) {
            throw invalid("order", null, "already_refunded", "The order is already refunded");
        }
        final User user = users.get(userId);
        final LoyaltyState state = loyalty(userId, order.merchantId);
        state.credit = Math.max(0, state.credit + order.loyaltyCreditApplied - order.earn);
        user.globalCredit = Math.max(0, user.globalCredit + order.globalCreditApplied - order.visitReward);
        state.savings -= order.loyaltyCreditApplied + order.globalCreditApplied;
        state.spent = Math.max(0, state.spent - order.spend);
        state.ordersCount = Math.max(0, state.ordersCount - 1);
        user.delinquentAmount = Math.max(0, user.delinquentAmount - order.charged);
        order.refundedAt = now();
        return orderJson(order);
    }

    /** @return the interstitial type of an order now (claimed codes and given feedback end theirs). */
    private String currentInterstitialType(final Order order) {
        final JsonObject merchant = merchants.get(order.merchantId);
        switch (order.interstitialType) {
            case "claim": {
                final long campaignId = seedLong(merchant, "interstitial_claim_campaign_id", -1);
                return campaigns.containsKey(campaignId) && null == findClaim(order.userId, campaignId)
                        ? "claim" : "no_action";
            }
            case "feedback":
                return null == order.feedback ? "feedback" : "no_action";
            case "url":
                return null == seedString(merchant, "interstitial_url", null) ? "no_action" : "url";
            case "share":
                return null == seedString(merchant, "share_url", null) ? "no_action" : "share";
            default:
                return "no_action";
        }
    }

    /** GET v15 orders/{uuid}/interstitial. */
    public synchronized JsonObject interstitial(final long userId, final String uuid, final String baseUrl) {
        final Order order = ownOrder(userId, uuid);
        final JsonObject merchant = merchants.get(order.merchantId);
        final String merchantName = seedString(merchant, "name", "");
        final String type = currentInterstitialType(order);
        final JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("image_url", baseUrl + "/v15/orders/" + order.uuid + "/interstitial/image");
        final JsonObject action = new JsonObject();
        switch (type) {
            case "claim": {
                final JsonObject campaign = campaigns.get(seedLong(merchant, "interstitial_claim_campaign_id", -1));
                final long value = seedLong(campaign, "value_amount", 0);
                json.addProperty("title", "A gift from " + merchantName);
                json.addProperty("callout_text", String.format(Locale.US, "$%d.%02d", value / 100, value % 100));
                json.addProperty("description_html", "<p>Claim <b>" + seedString(campaign, "name", "")
                        + "</b> for your next visit.</p>");
                action.addProperty("code", seedString(campaign, "code", ""));
                json.add("action", action);
                break;
            }
            case "feedback":
                json.addProperty("title", "How was " + merchantName + "?");
                json.addProperty("callout_text", "Rate your visit");
                json.addProperty("description_html", "<p>Your feedback goes straight to " + merchantName + ".</p>");
                action.addProperty("question_text", seedString(merchant, "feedback_question",
                        "How was your visit?"));
                json.add("action", action);
                break;
            case "share": {
                final String url = seedString(merchant, "share_url", null);
                json.addProperty("title", "Tell your friends about " + merchantName);
                json.addProperty("callout_text", "Share");
                json.addProperty("description_html", "<p>Share " + merchantName + " with your friends.</p>");
                final String message = "I just paid at " + merchantName + " with my phone.";
                action.addProperty("message_for_email_subject", "Check out " + merchantName);
                action.addProperty("message_for_email_body", message + " " + url);
                action.addProperty("message_for_facebook", message);
                action.addProperty("message_for_twitter", message);
                action.addProperty("share_url_email", url);
                action.addProperty("share_url_facebook", url);
                action.addProperty("share_url_twitter", url);
                json.add("action", action);
                break;
            }
            case "url":
                json.addProperty("title", "News from " + merchantName);
                json.addProperty("callout_text", "Learn more");
                json.addProperty("description_html", "<p>See what is new at " + merchantName + ".</p>");
                action.addProperty("url", seedString(merchant, "interstitial_url", null));
                json.add("action", action);
                break;
            default: {
                final long saved = order.loyaltyCreditApplied + order.globalCreditApplied;
                json.addProperty("title", "Thanks for visiting " + merchantName);
                json.addProperty("callout_text", String.format(Locale.US, "You saved $%d.%02d",
                        saved / 100, saved % 100));
                json.addProperty("description_html", "<p>See you soon.</p>");
                json.add("action", JsonNull.INSTANCE);
                break;
            }
        }
        return json;
    }

    /** POST v15 orders/{uuid}/feedback. */
    public synchronized JsonObject feedback(final long userId, final String uuid, final JsonObject body) {
        final Order order = ownOrder(userId, uuid);
        final JsonObject request = unwrap(body, "feedback");
        final Long rating = num(request, "rating", "feedback");
        if (null == rating || rating < 1 || rating > 5) {
            throw invalid("feedback", "rating", "invalid", "rating must be from 1 to 5");
        }
        if (null != order.feedback) {
            throw invalid("feedback", null, "taken", "Feedback was already given for this order");
        }
        final JsonObject feedback = new JsonObject();
        feedback.addProperty("order_uuid", uuid);
        feedback.addProperty("rating", rating);
        feedback.addProperty("comment", str(request, "comment"));
        feedback.addProperty("question_text", str(request, "question_text"));
        feedback.addProperty("created_at", now());
        order.feedback = feedback;
        return feedback.deepCopy();
    }

    // ------------------------------------------------------------------ tickets

    /** POST v14 tickets. */
    public synchronized JsonObject ticket(final long userId, final JsonObject body) {
        final JsonObject request = unwrap(body, "ticket");
        final String text = required(request, "body", "ticket");
        final String category = null == str(request, "category") ? "support" : str(request, "category");
        if (!Set.of("support", "distress_signal").contains(category)) {
            throw invalid("ticket", "category", "invalid", "category must be support or distress_signal");
        }
        final JsonObject ticket = new JsonObject();
        ticket.addProperty("id", newId());
        ticket.addProperty("user_id", userId);
        ticket.addProperty("body", text);
        ticket.addProperty("category", category);
        ticket.addProperty("created_at", now());
        tickets.add(ticket);
        return ticket.deepCopy();
    }

    /** @return a copy of the stored tickets (for tests and logs). */
    public synchronized JsonArray ticketsSnapshot() {
        final JsonArray array = new JsonArray();
        for (final JsonObject ticket : tickets) {
            array.add(ticket.deepCopy());
        }
        return array;
    }

    // ------------------------------------------------------------------ permissions requests

    private JsonObject permissionsRequestJson(final PermissionsRequest request) {
        final JsonObject app = apps.get(request.appId);
        final JsonObject appJson = new JsonObject();
        appJson.addProperty("id", request.appId);
        appJson.addProperty("name", seedString(app, "name", null));
        appJson.addProperty("description", seedString(app, "description", ""));
        appJson.addProperty("image_url", seedString(app, "image_url", null));
        final JsonObject json = new JsonObject();
        json.addProperty("id", request.id);
        json.addProperty("state", request.state);
        json.add("app", appJson);
        final JsonArray keynames = new JsonArray();
        for (final String keyname : request.keynames) {
            keynames.add(new JsonPrimitive(keyname));
        }
        json.add("permission_keynames", keynames);
        json.addProperty("mobile_app_identifier", request.mobileAppIdentifier);
        json.addProperty("token", request.token);
        return json;
    }

    /** POST v15 permissions_requests. */
    public synchronized JsonObject createPermissionsRequest(final long userId, final JsonObject body) {
        final JsonObject request = unwrap(body, "permissions_request");
        final Long appId = num(request, "app_id", "permissions_request");
        if (null == appId) {
            throw invalid("permissions_request", "app_id", "blank", "app_id can't be blank");
        }
        final JsonObject app = apps.get(appId);
        if (null == app) {
            throw error(404, "not_found", "No such app", "app", "app_id");
        }
        final Set<String> allowed = new HashSet<>();
        for (final JsonElement keyname : app.getAsJsonArray("permission_keynames")) {
            allowed.add(keyname.getAsString());
        }
        final List<String> keynames = new ArrayList<>();
        if (request.has("permission_keynames") && request.get("permission_keynames").isJsonArray()) {
            for (final JsonElement keyname : request.getAsJsonArray("permission_keynames")) {
                if (!keyname.isJsonPrimitive() || !allowed.contains(keyname.getAsString())) {
                    throw invalid("permissions_request", "permission_keynames", "invalid",
                            "Unknown permission " + keyname);
                }
                if (!keynames.contains(keyname.getAsString())) {
                    keynames.add(keyname.getAsString());
                }
            }
        }
        if (keynames.isEmpty()) {
            throw invalid("permissions_request", "permission_keynames", "blank",
                    "permission_keynames can't be empty");
        }
        final PermissionsRequest permissionsRequest = new PermissionsRequest();
        permissionsRequest.id = newId();
        permissionsRequest.userId = userId;
        permissionsRequest.appId = appId;
        permissionsRequest.mobileAppIdentifier = str(request, "mobile_app_identifier");
        permissionsRequest.keynames = keynames;
        permissionsRequest.state = "pending";
        permissionsRequests.put(permissionsRequest.id, permissionsRequest);
        return permissionsRequestJson(permissionsRequest);
    }

    /** GET v15 permissions_requests/pending. */
    public synchronized JsonObject pendingPermissionsRequest(final long userId) {
        for (final PermissionsRequest request : permissionsRequests.values()) {
            if (request.userId == userId && "pending".equals(request.state)) {
                return permissionsRequestJson(request);
            }
        }
        throw notFound("permissions_request");
    }

    /** PUT v15 permissions_requests/{id}. */
    public synchronized JsonObject answerPermissionsRequest(final long userId, final long id,
            final JsonObject body) {
        final PermissionsRequest request = permissionsRequests.get(id);
        if (null == request || request.userId != userId) {
            throw notFound("permissions_request");
        }
        final String state = required(unwrap(body, "permissions_request"), "state", "permissions_request")
                .toLowerCase(Locale.US);
        if (!Set.of("accepted", "rejected").contains(state)) {
            throw invalid("permissions_request", "state", "invalid", "state must be accepted or rejected");
        }
        if (!"pending".equals(request.state)) {
            throw invalid("permissions_request", "state", "not_pending", "The request was already answered");
        }
        request.state = state;
        if ("accepted".equals(state)) {
            request.token = issueToken(userId, request.appId).token;
        }
        return permissionsRequestJson(request);
    }

    // ------------------------------------------------------------------ web-to-lead

    /** POST /servlet/servlet.WebToLead. @return the number of the stored lead. */
    public synchronized int webToLead(final Map<String, String> form) {
        if (null == form.get("oid") || form.get("oid").trim().isEmpty()) {
            throw error(400, "blank", "oid is required", "lead", "oid");
        }
        if (null == form.get("company") || form.get("company").trim().isEmpty()) {
            throw error(400, "blank", "company is required", "lead", "company");
        }
        leads.add(new LinkedHashMap<>(form));
        return leads.size();
    }

    // ------------------------------------------------------------------ legal page

    /** GET /legal: the terms of use, naming the seed's merchants. */
    public synchronized String legalHtml() {
        final StringBuilder names = new StringBuilder();
        for (final JsonObject merchant : merchants.values()) {
            names.append(0 == names.length() ? "" : ", ").append(seedString(merchant, "name", ""));
        }
        return "<html><body><h1>Terms of use</h1><p>These terms govern paying and earning rewards at "
                + names + ".</p></body></html>";
    }

    /** @return a copy of the stored leads (for tests and logs). */
    public synchronized List<Map<String, String>> leadsSnapshot() {
        final List<Map<String, String>> copy = new ArrayList<>();
        for (final Map<String, String> lead : leads) {
            copy.add(new LinkedHashMap<>(lead));
        }
        return copy;
    }

    /** @return the seed this store was built from (a copy). */
    public JsonObject seed() {
        return seed.deepCopy();
    }
}
