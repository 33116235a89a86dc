/*
 * Local stand-in for the app's backends, used by tests and runs (not part of the app): the in-memory
 * store behind StubServer. It is loaded once from data.json (see load()) and keeps every change the
 * app makes (profiles, sessions, redemptions, notifications, games, feedback, opt-in decisions) in
 * memory until the server stops. The JSON objects keep the field names of the app's response classes,
 * so the server hands parts of them back as they are.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /**
     * Where the data file is looked for: this path relative to the working directory (the project root
     * under Maven and for runs) first, then the classpath (/stubs/server/data.json, or /data.json when
     * stubs/server itself is a resource root).
     */
    static final String DATA_FILE = "stubs/server/data.json";
    static final String[] DATA_RESOURCES = {"/stubs/server/data.json", "/data.json"};

    final JsonObject config;                 // GetSystemConfigResponse payload
    final JsonObject cache;                  // GetCacheStatusResponse payload
    final JsonArray categories;              // [{code, label:T}]
    final Map<String, JsonObject> offers = new LinkedHashMap<>();    // offerid -> {offerid, lists, details, redeem, game}
    final Map<String, JsonObject> partners = new LinkedHashMap<>();  // partnercode -> {partnercode, partnername, online, locations}
    final Map<String, JsonObject> members = new LinkedHashMap<>();   // mdn -> {mdn, accounttype, pin, subid, otp, optin, profile, active, past, notifications, gamehistory}
    final Map<String, String> sessions = new HashMap<>();            // keepalivetoken -> mdn
    final Map<String, String> otpTokens = new HashMap<>();           // otptoken -> mdn
    final Map<String, JsonObject> games = new HashMap<>();           // game sessionid -> {sessionid, mdn, parent, child, bprmid, win, complete, claimed}
    final JsonArray notificationCategories;
    final JsonObject userLinks;
    final JsonObject winners;
    final JsonObject templates;              // marketing web templates by language (EN, FR)
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> emails = new ArrayList<>();
    private int nextBprmId;
    private int nextProfileId;
    private int counter;

    Store(JsonObject data) {
        config = data.getAsJsonObject("config");
        cache = data.getAsJsonObject("cache");
        categories = data.getAsJsonArray("categories");
        for (JsonElement e : data.getAsJsonArray("offers")) offers.put(str(e.getAsJsonObject(), "offerid"), e.getAsJsonObject());
        // A code expiry written "today+N" falls N days after the day the data is loaded.
        for (JsonObject o : offers.values()) {
            JsonObject expiry = details(o).getAsJsonObject("attributes").getAsJsonObject("ma_ben_code_expiry_date");
            for (String lang : new String[]{"eng", "cfr"}) {
                if (expiry != null && str(expiry, lang).startsWith("today+")) expiry.addProperty(lang, LocalDate.now().plusDays(Integer.parseInt(str(expiry, lang).substring(6))).toString());
            }
        }
        for (JsonElement e : data.getAsJsonArray("partners")) partners.put(str(e.getAsJsonObject(), "partnercode").toUpperCase(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            // gameentries: game parents entered (bprmid, offerid); entries: form fields sent with each redemption
            for (String list : new String[]{"active", "past", "notifications", "gamehistory", "gameentries", "entries"}) {
                if (!m.has(list)) m.add(list, new JsonArray());
            }
            members.put(str(m, "mdn"), m);
        }
        for (JsonElement e : data.getAsJsonArray("sessions")) sessions.put(str(e.getAsJsonObject(), "token"), str(e.getAsJsonObject(), "mdn"));
        notificationCategories = data.getAsJsonArray("notificationcategories");
        userLinks = data.getAsJsonObject("user_links");
        winners = data.getAsJsonObject("winners");
        templates = data.getAsJsonObject("marketing").getAsJsonObject("templates");
        nextBprmId = data.getAsJsonObject("ids").get("bprmid").getAsInt();
        nextProfileId = data.getAsJsonObject("ids").get("profileid").getAsInt();
    }

    /**
     * Reads data.json: the file given, else DATA_FILE, else the first of DATA_RESOURCES found.
     */
    static Store load(Path file) throws IOException {
        if (file == null && Files.isRegularFile(Paths.get(DATA_FILE))) file = Paths.get(DATA_FILE);
        if (file != null) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        InputStream in = null;
        for (int i = 0; in == null && i < DATA_RESOURCES.length; i++) in = Store.class.getResourceAsStream(DATA_RESOURCES[i]);
        if (in == null) throw new IOException("data file not found: " + DATA_FILE + " or classpath " + String.join(", ", DATA_RESOURCES));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    // ---- ids and tokens ----

    String newBprmId() { return String.valueOf(nextBprmId++); }

    int newProfileId() { return nextProfileId++; }

    /** Letters and digits only, so the app's URL-encoding of the token leaves it unchanged. */
    String newToken(String prefix, String mdn) { return prefix + mdn + (++counter) + Long.toString(System.nanoTime() % 100000L, 36).toUpperCase(); }

    // ---- lookups ----

    JsonObject memberBySubId(String subId) {
        for (JsonObject m : members.values()) if (subId != null && subId.equalsIgnoreCase(str(m, "subid"))) return m;
        return null;
    }

    /** The member the network identifies (NSI): the first member with a subscriber id. */
    JsonObject networkMember() {
        for (JsonObject m : members.values()) if (!str(m, "subid").isEmpty()) return m;
        return null;
    }

    JsonObject profile(JsonObject member) {
        JsonElement p = member.get("profile");
        return p == null || p.isJsonNull() ? null : p.getAsJsonObject();
    }

    JsonObject details(JsonObject offer) { return offer.getAsJsonObject("details"); }

    JsonObject redeemInfo(JsonObject offer) {
        return offer.has("redeem") ? offer.getAsJsonObject("redeem") : new JsonObject();
    }

    /** offerid + attributes + config, the PartialApiOfferDetails shape. */
    JsonObject partial(JsonObject offer) {
        JsonObject p = new JsonObject();
        p.addProperty("offerid", str(offer, "offerid"));
        p.add("attributes", details(offer).get("attributes"));
        p.add("config", details(offer).get("config"));
        return p;
    }

    boolean inList(JsonObject offer, String list) {
        if (!offer.has("lists")) return false;
        for (JsonElement e : offer.getAsJsonArray("lists")) if (list.equalsIgnoreCase(e.getAsString())) return true;
        return false;
    }

    String attr(JsonObject offer, String key) {
        JsonObject attrs = details(offer).getAsJsonObject("attributes");
        JsonElement t = attrs == null ? null : attrs.get(key);
        if (t == null || !t.isJsonObject()) return "";
        return str(t.getAsJsonObject(), "eng");
    }

    boolean isGameChild(JsonObject offer) { return "Y".equalsIgnoreCase(attr(offer, "ma_ben_game_child_flag")); }

    boolean isGameParent(JsonObject offer) { return offer.has("game"); }

    /** First reward of a game parent (its child offer id), or "". */
    String childOfferId(JsonObject offer) {
        JsonArray rewards = details(offer).getAsJsonArray("reward_list");
        return rewards == null || rewards.size() == 0 ? "" : str(rewards.get(0).getAsJsonObject(), "reward_offer_id");
    }

    /** All benefits of the member (active then past). */
    List<JsonObject> benefits(JsonObject member) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : member.getAsJsonArray("active")) all.add(e.getAsJsonObject());
        for (JsonElement e : member.getAsJsonArray("past")) all.add(e.getAsJsonObject());
        return all;
    }

    int redemptionCount(JsonObject member, String offerId) {
        int n = 0;
        for (JsonObject b : benefits(member)) if (offerId.equals(str(b, "offerid"))) n++;
        return n;
    }

    /** The history entry of one child offer under its parent, created on first play. */
    JsonObject historyChild(JsonObject member, JsonObject parent) {
        JsonArray history = member.getAsJsonArray("gamehistory");
        String parentId = str(parent, "offerid"), childId = childOfferId(parent);
        JsonObject detail = null;
        for (JsonElement e : history) if (parentId.equals(str(e.getAsJsonObject(), "ParentOfferId"))) detail = e.getAsJsonObject();
        if (detail == null) {
            detail = new JsonObject();
            detail.addProperty("ParentOfferId", parentId);
            detail.add("childoffers", new JsonArray());
            history.add(detail);
        }
        for (JsonElement e : detail.getAsJsonArray("childoffers")) if (childId.equals(str(e.getAsJsonObject(), "ChildOfferId"))) return e.getAsJsonObject();
        JsonObject game = parent.getAsJsonObject("game");
        JsonObject child = new JsonObject();
        child.addProperty("ChildOfferId", childId);
        child.addProperty("totalplaycount", "0");
        child.addProperty("wincount", "0");
        child.addProperty("numvaliddays", str(game, "numvaliddays"));
        child.addProperty("gametype", str(game, "gametype"));
        child.add("gamedescription", game.get("gamedescription"));
        child.add("transaction", new JsonArray());
        detail.getAsJsonArray("childoffers").add(child);
        return child;
    }

    /** Plays of a game parent so far (the member's history transactions). */
    int plays(JsonObject member, JsonObject parent) {
        String parentId = str(parent, "offerid");
        int n = 0;
        for (JsonElement e : member.getAsJsonArray("gamehistory")) {
            if (!parentId.equals(str(e.getAsJsonObject(), "ParentOfferId"))) continue;
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("childoffers")) n += c.getAsJsonObject().getAsJsonArray("transaction").size();
        }
        return n;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
