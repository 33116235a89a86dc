/*
 * Local stand-in for the app's three backends, used by tests and runs (not part of the app): the
 * benefits API, the subscriber-id (NSI) service and the marketing-consent API, served by one plain
 * JDK HTTP server bound to 127.0.0.1. It answers only the calls the app's client makes, from the
 * in-memory Store loaded from stubs/server/data.json, and keeps what the app changes.
 *
 * Start: new StubServer(port).start() (port 0 = a free port, see port()), stop(); or
 *   java -cp <classes>:gson-2.10.1.jar stubs.server.StubServer [port=8080] [data.json]
 * Point the app at http://localhost:<port>/ for all three endpoints (AppConfig's local entries).
 *
 * Routes (GET or POST; parameters from the query string and/or a form body, keys case-insensitive;
 * benefits-API routes match the last path segment, case-insensitive). Also in /work/tools/ROUTES.md.
 *   Benefits API (JSON {"response":{status, statuscode, statusdescr, ...}}):
 *     mobileservice              Params.Action/Params.SubAction: HOMEPAGE/CATALOGUE|ALL|PERSONALIZED,
 *                                OTP/GET, OTP/VALIDATE, PROFILE/GET, PROFILE/DELETE, FEEDBACK/SAVE,
 *                                NOTIFICATION/GET, NOTIFICATION/UPDATE, CONTEST/WINNERLIST,
 *                                GAME/INITIATE, GAME/COMPLETE, GAME/HISTORY
 *     GetSystemConfig, GetCacheStatus, GetOfferDetails, GetLocationsByPartnerCode,
 *     GetMyBenefitsActive, GetMyBenefitsPast, CheckRedemptionEligibility, RedeemOffer, EmailOffer,
 *     MarkOffer, Logout, CreateProfile, UpdateProfile, CheckProfile, OnNetworkAuth, OffNetworkAuth,
 *     GetFeaturedOffers, GetOffersByCategory, GetAllOffersAllCategories, GetOffers
 *   NSI:       GET subid;appId=...  (XML Subscriber)   GET sip/api/userSubscriberId  (JSON)
 *   Marketing: GET webTemplates/api/RelevantAdsWebView/{EN|FR}?mdn=  (HTML)
 *              GET relevantAdsOptIn/api/decision?mdn=   POST relevantAdsOptIn/api/decision {decisionState, mdn}
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class StubServer {

    // Status codes sent by the server (the client's checkResponseStatus maps them; see ROUTES.md).
    static final String SUCCESS = "VMPSSTS0000";
    static final String SESSION_EXPIRED = "VMPSSTS0008";
    static final String PROFILE_NOT_FOUND = "VMPSSTS0011";
    static final String NOTIFICATION_NOT_FOUND = "VMPSSTS0013";
    static final String GAME_SESSION_NOT_FOUND = "VMPSSTS0014";
    static final String INVALID_OFFER_ID = "VMPSSTS0015";
    static final String BENEFIT_NOT_FOUND = "VMPSSTS0016";
    static final String OFFER_EXPIRED = "VMPSSTS0026";
    static final String PERSONAL_LIMIT = "VMPSSTS0029";
    static final String NO_CODES_LEFT = "VMPSSTS0037";
    static final String NO_EMAIL = "VMPSSTS0060";
    static final String OTP_INVALID = "VMPSSTS0116";
    static final String WRONG_ANSWER = "VMPSSTS0126";
    static final String NOT_CLAIMED = "VMPSSTS0129";
    static final String GAME_ENTRY_NOT_FOUND = "VMPSSTS0135";
    static final String NOT_MEMBER = "VMMWSTS0003";
    static final String NO_ACCOUNT = "VMMWSTS0007";
    static final String WRONG_PASSWORD = "VMMWSTS0008";
    static final String LOCKED_OUT = "VMPSSTS0058";

    /** Keys RequestParams URL-encodes itself; decoded once more if they still hold %XX. */
    private static final Set<String> PRE_ENCODED = new HashSet<>(Arrays.asList(
            "params.firstname", "params.lastname", "params.emailid", "params.city", "params.city2", "params.province",
            "params.categorypreference", "params.keepalivetoken", "params.pinforprepaid", "params.passwordforpostpaid"));
    /** Request keys that are not form fields of a redemption. */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "params.language", "params.sourcetype", "params.appid", "params.mdn", "params.accounttype", "params.keepalivetoken",
            "params.profileid", "params.uniquesourceid", "params.apiversion", "params.offerid", "params.channelid",
            "params.appversion", "params.termsandconditions", "ma_auth_id", "ma_auth_key"));
    private static final Pattern PERCENT = Pattern.compile("%[0-9A-Fa-f]{2}");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final Path dataFile;
    private HttpServer server;
    private Store store;
    boolean log;

    public StubServer(int port) {
        this(port, null);
    }

    StubServer(int port, Path dataFile) {
        this.requestedPort = port;
        this.dataFile = dataFile;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(port, args.length > 1 ? Paths.get(args[1]) : null);
        s.log = true;
        s.start();
        System.out.println("stub backend on http://localhost:" + s.port() + "/");
    }

    /** Loads the data file afresh and starts serving, so each start begins from data.json. */
    public void start() throws IOException {
        store = Store.load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public int port() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    // ------------------------------------------------------------------ plumbing

    /** One request: its parameters (lower-case keys), headers and body. */
    static final class Req {
        final String method, path, body;
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) parse(body);
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(Locale.ROOT);
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (PRE_ENCODED.contains(key) && PERCENT.matcher(value).find()) value = decode(value);
                p.put(key, value);
            }
        }

        /** UTF-8, or ISO-8859-1 (what RequestParams.urlEncode writes) when the bytes are not UTF-8. */
        static String decode(String s) {
            try {
                String utf = URLDecoder.decode(s, StandardCharsets.UTF_8);
                return utf.indexOf('\uFFFD') >= 0 ? URLDecoder.decode(s, StandardCharsets.ISO_8859_1) : utf;
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        String get(String key) {
            String v = p.get(key.toLowerCase(Locale.ROOT));
            return v == null ? "" : v.trim();
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }
    }

    /** A business error: sent as HTTP 200 with status FAILURE and the code. */
    static final class Fail extends Exception {
        final String code;
        final JsonObject payload;

        Fail(String code, String descr) {
            this(code, descr, new JsonObject());
        }

        Fail(String code, String descr, JsonObject payload) {
            super(descr, null, false, false);
            this.code = code;
            this.payload = payload;
        }
    }

    private interface Route {
        JsonObject answer(Req r) throws Fail;
    }

    private final Map<String, Route> routes = new HashMap<>();

    {
        routes.put("mobileservice", this::mobileService);
        routes.put("getsystemconfig", r -> GSON.fromJson(store.config, JsonObject.class));
        routes.put("getcachestatus", this::cacheStatus);
        routes.put("getofferdetails", this::offerDetails);
        routes.put("getlocationsbypartnercode", this::locations);
        routes.put("getmybenefitsactive", r -> benefitsPayload(member(r), "active"));
        routes.put("getmybenefitspast", r -> benefitsPayload(member(r), "past"));
        routes.put("checkredemptioneligibility", this::checkEligibility);
        routes.put("redeemoffer", this::redeem);
        routes.put("emailoffer", this::emailOffer);
        routes.put("markoffer", this::markOffer);
        routes.put("logout", this::logout);
        routes.put("createprofile", this::createProfile);
        routes.put("updateprofile", this::updateProfile);
        routes.put("checkprofile", this::checkProfile);
        routes.put("onnetworkauth", this::onNetworkAuth);
        routes.put("offnetworkauth", this::offNetworkAuth);
        routes.put("getfeaturedoffers", this::featuredOffers);
        routes.put("getoffersbycategory", this::categoryOffers);
        routes.put("getalloffersallcategories", this::allOffers);
        routes.put("getoffers", this::offerIds);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (log) System.err.println(r.method + " " + ex.getRequestURI() + (r.body.isEmpty() ? "" : " " + r.body));
            synchronized (store) {
                dispatch(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"error\":\"" + e + "\"}");
        } finally {
            ex.close();
        }
    }

    private void dispatch(Req r) throws IOException {
        String lower = r.path.toLowerCase(Locale.ROOT);
        String last = lower.substring(lower.lastIndexOf('/') + 1);
        if (lower.contains("/webtemplates/api/relevantadswebview/")) { webTemplate(r, r.path.substring(r.path.lastIndexOf('/') + 1)); return; }
        if (lower.endsWith("/relevantadsoptin/api/decision")) { optInDecision(r); return; }
        if (last.startsWith("subid")) { nsiXml(r); return; }
        if (last.equals("usersubscriberid")) { nsiJson(r); return; }
        Route route = routes.get(last);
        if (route == null) { send(r.ex, 404, "application/json", "{\"error\":\"no such call: " + r.path + "\"}"); return; }
        boolean history = "GAME".equalsIgnoreCase(r.get("Params.Action")) && "HISTORY".equalsIgnoreCase(r.get("Params.SubAction"));
        JsonObject root;
        try {
            root = envelope("SUCCESS", SUCCESS, "Success", route.answer(r), history);
        } catch (Fail f) {
            root = envelope("FAILURE", f.code, f.getMessage(), f.payload, history);
        } catch (NoRoute n) {
            send(r.ex, 404, "application/json", "{\"error\":\"no such action: " + r.get("Params.Action") + "/" + r.get("Params.SubAction") + "\"}");
            return;
        }
        send(r.ex, 200, "application/json; charset=utf-8", GSON.toJson(root));
    }

    /** An unknown Action/SubAction of mobileservice: HTTP 404. */
    static final class NoRoute extends RuntimeException {
        NoRoute() { super(null, null, false, false); }
    }

    /** {"response":{status, statuscode, statusdescr, ...payload}}; GAME/HISTORY also carries them at the top level. */
    private static JsonObject envelope(String status, String code, String descr, JsonObject payload, boolean topLevelToo) {
        JsonObject resp = new JsonObject();
        resp.addProperty("status", status);
        resp.addProperty("statuscode", code);
        resp.addProperty("statusdescr", descr);
        for (Map.Entry<String, JsonElement> e : payload.entrySet()) resp.add(e.getKey(), e.getValue());
        JsonObject root = new JsonObject();
        root.add("response", resp);
        if (topLevelToo) for (Map.Entry<String, JsonElement> e : resp.entrySet()) root.add(e.getKey(), e.getValue());
        return root;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ------------------------------------------------------------------ sessions

    /** The member of the request: by Params.KeepAliveToken when sent, else by Params.Mdn. */
    private JsonObject member(Req r) throws Fail {
        String token = r.get("Params.KeepAliveToken");
        String mdn = token.isEmpty() ? r.get("Params.Mdn") : store.sessions.get(token);
        JsonObject m = mdn == null ? null : store.members.get(mdn);
        if (m == null) throw new Fail(SESSION_EXPIRED, "Session expired");
        return m;
    }

    /** As member(), but null for a request with neither token nor MDN (signed-out catalogue). */
    private JsonObject optionalMember(Req r) throws Fail {
        if (r.get("Params.KeepAliveToken").isEmpty() && r.get("Params.Mdn").isEmpty()) return null;
        return member(r);
    }

    private String newSession(JsonObject m) {
        String token = store.newToken("TK", Store.str(m, "mdn"));
        store.sessions.put(token, Store.str(m, "mdn"));
        return token;
    }

    private JsonObject profileOf(JsonObject m) throws Fail {
        JsonObject p = store.profile(m);
        if (p == null) throw new Fail(PROFILE_NOT_FOUND, "Profile not found");
        return p;
    }

    private JsonObject offer(Req r) throws Fail {
        JsonObject o = store.offers.get(r.get("Params.OfferId"));
        if (o == null) throw new Fail(INVALID_OFFER_ID, "Invalid offer id");
        return o;
    }

    // ------------------------------------------------------------------ mobileservice

    private JsonObject mobileService(Req r) throws Fail {
        String action = r.get("Params.Action").toUpperCase(Locale.ROOT);
        String sub = r.get("Params.SubAction").toUpperCase(Locale.ROOT);
        switch (action + "/" + sub) {
            case "HOMEPAGE/CATALOGUE":
            case "HOMEPAGE/ALL":
            case "HOMEPAGE/PERSONALIZED": return data(homepage(optionalMember(r)));
            case "OTP/GET": return otpGet(r);
            case "OTP/VALIDATE": return otpValidate(r);
            case "PROFILE/GET": return profileGet(r);
            case "PROFILE/DELETE": return profileDelete(r);
            case "FEEDBACK/SAVE": return feedback(r);
            case "NOTIFICATION/GET": return notifications(member(r));
            case "NOTIFICATION/UPDATE": return notificationUpdate(r);
            case "CONTEST/WINNERLIST": return one("bralaTecData", store.winners);
            case "GAME/INITIATE": return gameInitiate(r);
            case "GAME/COMPLETE": return gameComplete(r);
            case "GAME/HISTORY": return gameHistory(r);
            default: throw new NoRoute();
        }
    }

    private JsonObject homepage(JsonObject m) {
        JsonObject d = new JsonObject();
        d.add("profilepill", pill(m));
        JsonArray merchandised = new JsonArray(), aggregated = new JsonArray(), category = new JsonArray(), personalized = new JsonArray();
        for (JsonObject o : store.offers.values()) {
            if (store.isGameChild(o)) continue;
            JsonObject p = store.partial(o);
            category.add(p);
            if (store.inList(o, "merchandised")) merchandised.add(p);
            if (store.inList(o, "aggregated")) aggregated.add(p);
            if (m != null && store.inList(o, "personalized")) personalized.add(p);
        }
        d.add("merchandisedoffers", merchandised);
        d.add("aggregatedoffers", aggregated);
        d.add("categoryoffers", category);
        d.add("personalizedoffers", personalized);
        d.add("user_links", store.userLinks);
        return d;
    }

    private JsonObject pill(JsonObject m) {
        JsonObject pill = new JsonObject();
        JsonObject p = m == null ? null : store.profile(m);
        if (p == null) {
            pill.addProperty("loggedin", m != null);
            pill.addProperty("name", "");
            pill.addProperty("profilecomplete", false);
            pill.addProperty("stepspending", m == null ? 0 : 1);
            pill.addProperty("redemptioncount", 0);
            pill.addProperty("notificationcount", 0);
            pill.addProperty("newnotificationsavailable", "N");
            return pill;
        }
        int pending = 0;
        for (String k : new String[]{"firstname", "lastname", "emailid"}) if (Store.str(p, k).isEmpty()) pending++;
        if (!"1".equals(Store.str(p, "tncaccepted"))) pending++;
        int unread = 0;
        for (JsonElement n : m.getAsJsonArray("notifications")) if (!"Y".equalsIgnoreCase(Store.str(n.getAsJsonObject(), "ma_read_flag"))) unread++;
        pill.addProperty("loggedin", true);
        pill.addProperty("name", Store.str(p, "firstname"));
        pill.addProperty("profilecomplete", pending == 0);
        pill.addProperty("stepspending", pending);
        pill.addProperty("redemptioncount", store.benefits(m).size());
        pill.addProperty("notificationcount", unread);
        pill.addProperty("newnotificationsavailable", Store.str(m, "newnotifications").isEmpty() ? "N" : Store.str(m, "newnotifications"));
        return pill;
    }

    private JsonObject otpGet(Req r) throws Fail {
        JsonObject m = store.members.get(r.get("Params.Mdn"));
        if (m == null) throw new Fail(NO_ACCOUNT, "No account for this number");
        String token = store.newToken("OTP", Store.str(m, "mdn"));
        store.otpTokens.put(token, Store.str(m, "mdn"));
        String mdn = Store.str(m, "mdn");
        JsonObject otp = new JsonObject();
        otp.addProperty("resendotpwaittimer", 30);
        otp.addProperty("otptoken", token);
        otp.addProperty("displaymessage", "We sent a code to the number ending in " + mdn.substring(Math.max(0, mdn.length() - 4)) + ".");
        otp.addProperty("timeremaining", 0);
        return data(one("getotpresponse", otp));
    }

    private JsonObject otpValidate(Req r) throws Fail {
        String mdn = store.otpTokens.get(r.get("params.OtpToken"));
        JsonObject m = mdn == null ? null : store.members.get(mdn);
        boolean sameNumber = r.get("Params.Mdn").isEmpty() || r.get("Params.Mdn").equals(mdn);
        if (m == null || !sameNumber || !r.get("params.OTP").equals(Store.str(m, "otp"))) {
            JsonObject otp = new JsonObject();
            otp.addProperty("timeremaining", 0);
            throw new Fail(OTP_INVALID, "Invalid one-time code", data(one("getotpresponse", otp)));
        }
        store.otpTokens.remove(r.get("params.OtpToken"));
        JsonObject v = new JsonObject();
        v.addProperty("isotpvalid", "Y");
        v.addProperty("keepalivetoken", newSession(m));
        v.addProperty("ldapsubid", Store.str(m, "subid"));
        return data(one("validateotpresponse", v));
    }

    private JsonObject profileGet(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject p = profileOf(m).deepCopy();
        p.addProperty("redemptioncount", store.benefits(m).size());
        p.add("profilepill", pill(m));
        JsonArray personalized = new JsonArray();
        for (JsonObject o : store.offers.values()) if (store.inList(o, "personalized")) personalized.add(store.partial(o));
        p.add("personalizedoffers", personalized);
        return data(one("profile", p));
    }

    private JsonObject profileDelete(Req r) throws Fail {
        JsonObject m = member(r);
        profileOf(m);
        m.add("profile", JsonNull.INSTANCE);
        return new JsonObject();
    }

    private JsonObject feedback(Req r) throws Fail {
        JsonObject m = optionalMember(r);
        JsonObject f = new JsonObject();
        f.addProperty("mdn", m == null ? "" : Store.str(m, "mdn"));
        f.addProperty("feedback", r.get("Params.FeedbackString"));
        f.addProperty("contact", r.get("params.ContactUserAccepted"));
        f.addProperty("rating", r.get("params.UserRatingFlag"));
        f.addProperty("at", LocalDateTime.now().format(STAMP));
        store.feedback.add(f);
        JsonObject resp = new JsonObject();
        resp.addProperty("respvalue", "Y");
        return data(one("feedbackapiresponse", resp));
    }

    private JsonObject notifications(JsonObject m) {
        JsonObject d = new JsonObject();
        d.addProperty("MDN", Store.str(m, "mdn"));
        d.add("categories", store.notificationCategories);
        d.add("notifications", m.getAsJsonArray("notifications"));
        return data(d);
    }

    /**
     * params.NotificationAction is read by its words: UNREAD marks unread, READ marks read, CLEAR or
     * DELETE removes, NEW marks the new-notifications flag seen. params.NotificationId "ALL" takes
     * every notification of params.NotificationCategory ("All" = every category).
     */
    private JsonObject notificationUpdate(Req r) throws Fail {
        JsonObject m = member(r);
        String id = r.get("params.NotificationId"), action = r.get("params.NotificationAction").toUpperCase(Locale.ROOT);
        String category = r.get("params.NotificationCategory");
        JsonArray list = m.getAsJsonArray("notifications");
        boolean all = "ALL".equalsIgnoreCase(id), found = false;
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject n = it.next().getAsJsonObject();
            boolean match = all
                    ? category.isEmpty() || "All".equalsIgnoreCase(category) || category.equalsIgnoreCase(Store.str(n, "ma_notification_category"))
                    : id.equalsIgnoreCase(Store.str(n, "ma_notificaton_id"));
            if (!match) continue;
            found = true;
            if (action.contains("CLEAR") || action.contains("DELETE")) it.remove();
            else if (action.contains("UNREAD")) n.addProperty("ma_read_flag", "N");
            else if (action.contains("READ")) n.addProperty("ma_read_flag", "Y");
        }
        if (action.contains("NEW")) { m.addProperty("newnotifications", "N"); found = true; }
        if (!found && !all) throw new Fail(NOTIFICATION_NOT_FOUND, "Notification not found");
        return notifications(m);
    }

    // ------------------------------------------------------------------ games

    private JsonObject gameInitiate(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject parent = offer(r);
        if (!store.isGameParent(parent)) throw new Fail(INVALID_OFFER_ID, "Not a game offer");
        String bprmId = r.get("Params.BprmId");
        boolean entered = false;
        for (JsonElement e : m.getAsJsonArray("gameentries")) {
            JsonObject g = e.getAsJsonObject();
            if (bprmId.equals(Store.str(g, "bprmid")) && Store.str(parent, "offerid").equals(Store.str(g, "offerid"))) entered = true;
        }
        if (!entered) throw new Fail(GAME_ENTRY_NOT_FOUND, "Game entry not found");
        JsonObject game = parent.getAsJsonObject("game");
        int plays = store.plays(m, parent), left = game.get("attempts").getAsInt() - plays;
        if (left <= 0) throw new Fail(PERSONAL_LIMIT, "No attempts left");
        JsonArray results = game.getAsJsonArray("results");
        String win = results.get(plays % results.size()).getAsString();
        String sessionId = store.newToken("GS", Store.str(m, "mdn"));
        JsonObject s = new JsonObject();
        s.addProperty("sessionid", sessionId);
        s.addProperty("mdn", Store.str(m, "mdn"));
        s.addProperty("parent", Store.str(parent, "offerid"));
        s.addProperty("child", store.childOfferId(parent));
        s.addProperty("bprmid", bprmId);
        s.addProperty("win", win);
        s.addProperty("begin", LocalDateTime.now().format(STAMP));
        s.addProperty("complete", false);
        s.addProperty("claimed", false);
        store.games.put(sessionId, s);
        JsonObject init = new JsonObject();
        init.addProperty("gametype", Store.str(game, "gametype"));
        init.addProperty("sessionid", sessionId);
        init.add("ma_ben_game_scratch_win_image", store.details(parent).getAsJsonObject("attributes").get("ma_ben_game_scratch_win_image"));
        init.add("ma_game_won_title", game.get("ma_game_won_title"));
        init.add("ma_game_redeem_button_title", game.get("ma_game_redeem_button_title"));
        init.addProperty("isbonuschance", "N");
        init.addProperty("remainingattempts", String.valueOf(left - 1));
        init.addProperty("win_status", win);
        init.addProperty("benefitprizeid", store.childOfferId(parent));
        return data(one("gameinitiateresponse", init));
    }

    private JsonObject gameComplete(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject s = store.games.get(r.get("Params.SessionId"));
        if (s == null || !Store.str(s, "mdn").equals(Store.str(m, "mdn"))) throw new Fail(GAME_SESSION_NOT_FOUND, "Game session not found");
        if (!s.get("complete").getAsBoolean()) {
            s.addProperty("complete", true);
            boolean won = "1".equals(Store.str(s, "win"));
            JsonObject child = store.historyChild(m, store.offers.get(Store.str(s, "parent")));
            child.addProperty("totalplaycount", String.valueOf(Integer.parseInt(Store.str(child, "totalplaycount")) + 1));
            if (won) child.addProperty("wincount", String.valueOf(Integer.parseInt(Store.str(child, "wincount")) + 1));
            JsonObject t = new JsonObject();
            t.addProperty("UserWin", won ? "Y" : "N");
            t.addProperty("begindttm", Store.str(s, "begin"));
            t.addProperty("enddttm", LocalDateTime.now().format(STAMP));
            t.addProperty("bonuselig", "N");
            t.addProperty("bonuschance", "N");
            child.getAsJsonArray("transaction").add(t);
        }
        JsonObject done = new JsonObject();
        done.addProperty("sessionid", Store.str(s, "sessionid"));
        done.addProperty("benefitprizeid", Store.str(s, "child"));
        done.addProperty("gamesessioncomplete", "Y");
        return data(one("gamecompleteresponse", done));
    }

    private JsonObject gameHistory(Req r) throws Fail {
        return data(one("HistoryDetails", member(r).getAsJsonArray("gamehistory")));
    }

    private static boolean claimable(JsonObject s, JsonObject m) {
        return Store.str(s, "mdn").equals(Store.str(m, "mdn")) && "1".equals(Store.str(s, "win"))
                && s.get("complete").getAsBoolean() && !s.get("claimed").getAsBoolean();
    }

    /** A won, completed, not yet claimed game of this member for the parent (or child) offer, or null. */
    private JsonObject unclaimedWin(JsonObject m, String parentId, String childId) {
        for (JsonObject s : store.games.values()) {
            if (!claimable(s, m)) continue;
            if ((parentId != null && parentId.equals(Store.str(s, "parent"))) || (childId != null && childId.equals(Store.str(s, "child")))) return s;
        }
        return null;
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject cacheStatus(Req r) throws Fail {
        member(r);
        JsonObject c = new JsonObject();
        for (String k : new String[]{"sysconfig", "newoffers", "updatedoffers", "updatedtncs"}) c.add(k, store.cache.get(k));
        JsonObject d = one("cache", c);
        d.add("offeridsfornewoffers", store.cache.get("offeridsfornewoffers"));
        d.add("offeridsforupdatedoffers", store.cache.get("offeridsforupdatedoffers"));
        return d;
    }

    private JsonObject offerDetails(Req r) throws Fail {
        return one("details", store.details(offer(r)));
    }

    private JsonObject locations(Req r) {
        JsonArray list = new JsonArray();
        JsonObject partner = store.partners.get(r.get("Params.PartnerCode").toUpperCase(Locale.ROOT));
        if (partner != null) {
            for (JsonElement e : partner.getAsJsonArray("locations")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("partnercode", Store.str(partner, "partnercode"));
                l.addProperty("partnername", Store.str(partner, "partnername"));
                l.addProperty("online", Store.str(partner, "online"));
                list.add(l);
            }
        }
        return one("locations", list);
    }

    private JsonObject featuredOffers(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject o : store.offers.values()) {
            if (!store.inList(o, "featured")) continue;
            JsonObject f = new JsonObject();
            f.addProperty("id", Store.str(o, "offerid"));
            f.addProperty("recommended", store.inList(o, "personalized") ? "Y" : "N");
            list.add(f);
        }
        return one("offers", list);
    }

    /** Params.CategoryCode may be a category code or its English or French label. */
    private JsonObject categoryOffers(Req r) {
        String code = r.get("Params.CategoryCode");
        String label = null;
        for (JsonElement e : store.categories) {
            JsonObject c = e.getAsJsonObject();
            JsonObject t = c.getAsJsonObject("label");
            if (code.equalsIgnoreCase(Store.str(c, "code")) || code.equalsIgnoreCase(Store.str(t, "eng")) || code.equalsIgnoreCase(Store.str(t, "cfr"))) label = Store.str(t, "eng");
        }
        JsonArray ids = new JsonArray();
        for (JsonObject o : store.offers.values()) if (label != null && !store.isGameChild(o) && label.equals(store.attr(o, "ma_ben_category_label"))) ids.add(Store.str(o, "offerid"));
        return one("offers", ids);
    }

    private JsonObject allOffers(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject o : store.offers.values()) if (!store.isGameChild(o)) list.add(store.partial(o));
        return one("offers", list);
    }

    private JsonObject offerIds(Req r) {
        JsonArray ids = new JsonArray();
        for (JsonObject o : store.offers.values()) if (!store.isGameChild(o)) ids.add(Store.str(o, "offerid"));
        return one("offers", ids);
    }

    // ------------------------------------------------------------------ benefits

    private JsonObject benefitsPayload(JsonObject m, String which) {
        return one("benefits", m.getAsJsonArray(which));
    }

    /** Expiry (config enddate), used-up codes and the personal limit, in that order. */
    private void checkAvailable(JsonObject m, JsonObject o) throws Fail {
        String end = Store.str(store.details(o).getAsJsonObject("config"), "enddate");
        if (!end.isEmpty() && LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now())) throw new Fail(OFFER_EXPIRED, "Offer expired");
        JsonObject info = store.redeemInfo(o);
        if (info.has("codes") && info.getAsJsonArray("codes").size() == 0) throw new Fail(NO_CODES_LEFT, "No codes left");
        int limit = info.has("limit") ? info.get("limit").getAsInt() : 0;
        if (limit > 0 && store.redemptionCount(m, Store.str(o, "offerid")) >= limit) {
            JsonObject payload = new JsonObject();
            payload.addProperty("canredeem", "N");
            payload.addProperty("remainingattempts", "0");
            throw new Fail(PERSONAL_LIMIT, "Personal limit reached", payload);
        }
    }

    private JsonObject jsonDetails(JsonObject parent, String sessionId) {
        JsonObject j = new JsonObject();
        j.addProperty("sessionid", sessionId);
        j.addProperty("reward_offer_id", Store.str(parent, "offerid"));
        j.addProperty("child_reward_offer_id", store.childOfferId(parent));
        j.addProperty("ma_game_expiry_warn_text_flag", "N");
        j.addProperty("gameredeemstatus", "N");
        JsonObject attrs = new JsonObject();
        JsonElement ohNo = store.details(parent).getAsJsonObject("attributes").get("ma_game_oh_no_description");
        if (ohNo != null) attrs.add("ma_game_oh_no_description", ohNo);
        j.add("attributes", attrs);
        return one("jsondetails", j);
    }

    private JsonObject checkEligibility(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject o = offer(r);
        checkAvailable(m, o);
        JsonObject p = store.profile(m);
        JsonObject d = new JsonObject();
        d.addProperty("canredeem", "Y");
        d.addProperty("userAcceptedTnC", p != null && "1".equals(Store.str(p, "tncaccepted")) ? "Y" : "N");
        if (store.isGameParent(o)) {
            JsonObject won = unclaimedWin(m, Store.str(o, "offerid"), null);
            if (won != null) throw new Fail(NOT_CLAIMED, "Prize won but not claimed", one("data", jsonDetails(o, Store.str(won, "sessionid"))));
            int left = o.getAsJsonObject("game").get("attempts").getAsInt() - store.plays(m, o);
            d.addProperty("remainingattempts", String.valueOf(Math.max(0, left)));
            JsonObject data = jsonDetails(o, "");
            if (left <= 0) data.getAsJsonObject("jsondetails").addProperty("ma_game_expiry_warn_text_flag", "Y");
            d.add("data", data);
        } else {
            int limit = store.redeemInfo(o).has("limit") ? store.redeemInfo(o).get("limit").getAsInt() : 0;
            if (limit > 0) d.addProperty("remainingattempts", String.valueOf(limit - store.redemptionCount(m, Store.str(o, "offerid"))));
        }
        return d;
    }

    private JsonObject redeem(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject o = offer(r);
        String offerId = Store.str(o, "offerid");
        JsonObject game = null;
        if (store.isGameChild(o)) {
            game = store.games.get(r.get("Params.SessionId"));
            if (game == null || !claimable(game, m) || !offerId.equals(Store.str(game, "child"))) throw new Fail(NOT_CLAIMED, "No prize to claim for this game");
        }
        JsonArray questions = store.details(o).getAsJsonArray("questions_list");
        JsonElement required = store.details(o).get("isRequiredSkillTestingQuestion");
        if (questions != null && questions.size() > 0 && (required == null || required.getAsBoolean())) {
            JsonObject q = questions.get(0).getAsJsonObject();
            for (JsonElement e : questions) if (Store.str(e.getAsJsonObject(), "question_id").equals(r.get("Params.questionid"))) q = e.getAsJsonObject();
            if (!Store.str(q, "answer_value").equalsIgnoreCase(r.get("Params.answervalue"))) {
                JsonObject attrs = new JsonObject();
                JsonElement ohNo = store.details(o).getAsJsonObject("attributes").get("ma_game_oh_no_description");
                if (ohNo != null) attrs.add("ma_game_oh_no_description", ohNo);
                JsonObject j = new JsonObject();
                j.add("attributes", attrs);
                throw new Fail(WRONG_ANSWER, "Wrong answer", one("data", one("jsondetails", j)));
            }
        }
        checkAvailable(m, o);
        JsonObject info = store.redeemInfo(o);
        String code = info.has("codes") ? info.getAsJsonArray("codes").remove(0).getAsString() : Store.str(info, "couponcode");
        String bprmId = store.newBprmId();

        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (COMMON.contains(e.getKey()) || !e.getKey().startsWith("params.")) continue;
            fields.addProperty(e.getKey().substring("params.".length()), e.getValue());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("bprmid", bprmId);
        entry.addProperty("offerid", offerId);
        entry.add("fields", fields);

        JsonObject d = new JsonObject();
        if (store.isGameParent(o)) {
            m.getAsJsonArray("gameentries").add(entry);
            d.add("data", jsonDetails(o, ""));
        } else {
            JsonObject b = new JsonObject();
            b.addProperty("offerid", offerId);
            b.addProperty("redeemedon", LocalDateTime.now().format(STAMP));
            b.addProperty("bprmid", bprmId);
            b.addProperty("promocode", code);
            for (String k : new String[]{"uniqueofferurl", "uniqueofferurlcfr", "uniqueurlbuttontexteng", "uniqueurlbuttontextcfr", "displayuniqueurlflag", "barcodeflag", "barcodevalue"}) {
                b.addProperty(k, Store.str(info, k));
            }
            b.addProperty("contestcity", r.get("Params.city"));
            b.addProperty("ma_ben_game_child_flag", store.isGameChild(o) ? "Y" : "N");
            m.getAsJsonArray("active").add(b);
            m.getAsJsonArray("entries").add(entry);
            if (game != null) game.addProperty("claimed", true);
        }
        JsonObject red = new JsonObject();
        red.addProperty("bprmid", bprmId);
        red.addProperty("racmpgnstatuscd", "A");
        red.addProperty("couponcode", code);
        for (String k : new String[]{"uniqueofferurl", "uniqueofferurlcfr", "displayuniqueurlflag", "barcodevalue", "barcodeflag", "uniqueurlbuttontexteng", "uniqueurlbuttontextcfr"}) {
            red.addProperty(k, Store.str(info, k));
        }
        red.addProperty("askuserforrating", "N");
        d.add("redemption", red);
        return d;
    }

    private JsonObject findBenefit(JsonObject m, String bprmId) throws Fail {
        for (JsonObject b : store.benefits(m)) if (bprmId.equals(Store.str(b, "bprmid"))) return b;
        throw new Fail(BENEFIT_NOT_FOUND, "Benefit not found");
    }

    private JsonObject emailOffer(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject b = findBenefit(m, r.get("Params.BprmId"));
        JsonObject p = store.profile(m);
        if (p == null || Store.str(p, "emailid").isEmpty()) throw new Fail(NO_EMAIL, "No email address on the profile");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", Store.str(p, "emailid"));
        mail.addProperty("bprmid", Store.str(b, "bprmid"));
        mail.addProperty("offerid", Store.str(b, "offerid"));
        store.emails.add(mail);
        JsonObject d = new JsonObject();
        d.addProperty("emailsent", "Y");
        return d;
    }

    /** Moves the benefit between active and past (mark used / mark active send the same request). */
    private JsonObject markOffer(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject b = findBenefit(m, r.get("Params.BprmId"));
        JsonArray active = m.getAsJsonArray("active"), past = m.getAsJsonArray("past");
        if (active.remove(b)) past.add(b);
        else if (past.remove(b)) active.add(b);
        JsonObject d = new JsonObject();
        d.addProperty("updatestatus", "Y");
        return d;
    }

    // ------------------------------------------------------------------ sign-in and profile

    private JsonObject logout(Req r) throws Fail {
        member(r);
        store.sessions.remove(r.get("Params.KeepAliveToken"));
        return new JsonObject();
    }

    private JsonObject checkProfile(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject p = store.profile(m);
        JsonObject d = new JsonObject();
        d.addProperty("profileexists", p != null);
        d.addProperty("profileid", p == null ? 0 : p.get("id").getAsInt());
        return d;
    }

    /** Profile fields as RequestParams.setProfile sends them. */
    private static void applyProfile(JsonObject p, Req r) {
        String[][] strings = {{"firstname", "Params.FirstName"}, {"lastname", "Params.LastName"}, {"emailid", "Params.EmailId"},
                {"dob", "Params.DateOfBirth"}, {"city2", "Params.City2"}, {"city", "Params.City"}, {"province", "Params.Province"},
                {"avatar", "Params.AvatarId"}, {"gender", "Params.Gender"}, {"categorypreferences", "Params.CategoryPreference"},
                {"pushnew", "Params.PushNew"}, {"pushnearby", "Params.PushNearby"}, {"accounttype", "Params.AccountType"}};
        for (String[] f : strings) if (r.p.containsKey(f[1].toLowerCase(Locale.ROOT))) p.addProperty(f[0], r.get(f[1]));
        String[][] ints = {{"tncaccepted", "Params.TncAccepted"}, {"locationenabled", "Params.LocationEnabled"}, {"notificationsenabled", "Params.NotificationsEnabled"}};
        for (String[] f : ints) if (!r.get(f[1]).isEmpty()) p.addProperty(f[0], "1".equals(r.get(f[1])) ? 1 : 0);
        if (!r.get("Params.Language").isEmpty()) p.addProperty("language", r.get("Params.Language").startsWith("C") ? "F" : "E");
        p.addProperty("modifiedate", LocalDate.now().toString());
    }

    private JsonObject createProfile(Req r) throws Fail {
        JsonObject m = member(r);
        JsonObject old = store.profile(m);
        JsonObject p = new JsonObject();
        p.addProperty("id", old != null ? old.get("id").getAsInt() : store.newProfileId());
        p.addProperty("mdn", Store.str(m, "mdn"));
        p.addProperty("accounttype", Store.str(m, "accounttype"));
        p.addProperty("status", "A");
        p.addProperty("sourceid", r.get("Params.SourceType"));
        p.addProperty("creationdate", LocalDate.now().toString());
        p.addProperty("redemptioncount", 0);
        p.addProperty("marketingid", "MKT" + Store.str(m, "mdn"));
        applyProfile(p, r);
        if (Store.str(p, "avatar").isEmpty()) p.addProperty("avatar", "profile_image");
        if (Store.str(p, "categorypreferences").isEmpty()) p.addProperty("categorypreferences", "FASHION^5|FOOD^5|ENTERTAINMENT^5|TRAVEL^5");
        m.add("profile", p);
        return one("profile", p);
    }

    private JsonObject updateProfile(Req r) throws Fail {
        JsonObject p = profileOf(member(r));
        applyProfile(p, r);
        return one("profile", p);
    }

    private JsonObject onNetworkAuth(Req r) throws Fail {
        JsonObject m = store.memberBySubId(r.get("Params.SubId"));
        if (m == null) throw new Fail(NOT_MEMBER, "Not a member");
        JsonObject d = new JsonObject();
        d.addProperty("ldapsubid", Store.str(m, "subid"));
        d.addProperty("keepalivetoken", newSession(m));
        return d;
    }

    /**
     * Without a PIN: the account type of a known number. With one: a session (token and subscriber id,
     * no account type, as OffNetworkAuthService tests the account type first), or a wrong-password code.
     */
    private JsonObject offNetworkAuth(Req r) throws Fail {
        JsonObject m = store.members.get(r.get("Params.Mdn"));
        if (m == null) throw new Fail(NO_ACCOUNT, "No account for this number");
        String pin = r.get("Params.PinForPrepaid").isEmpty() ? r.get("Params.PasswordForPostpaid") : r.get("Params.PinForPrepaid");
        JsonObject d = new JsonObject();
        if (pin.isEmpty()) {
            d.addProperty("accounttype", Store.str(m, "accounttype"));
            return d;
        }
        if (!pin.equals(Store.str(m, "pin"))) {
            // The third wrong PIN in a row locks the account.
            int wrong = m.has("wrongpins") ? m.get("wrongpins").getAsInt() + 1 : 1;
            m.addProperty("wrongpins", wrong);
            throw new Fail(wrong >= 3 ? LOCKED_OUT : WRONG_PASSWORD, wrong >= 3 ? "Account locked" : "Invalid PIN or password");
        }
        m.remove("wrongpins");
        d.addProperty("ldapsubid", Store.str(m, "subid"));
        d.addProperty("keepalivetoken", newSession(m));
        return d;
    }

    // ------------------------------------------------------------------ NSI

    private static String nsiType(JsonObject m) {
        switch (Store.str(m, "accounttype")) {
            case "POSTPAID": return "V";
            case "PREPAID": return "F";
            default: return Store.str(m, "accounttype");
        }
    }

    private static String nsiLanguage(JsonObject m) {
        JsonObject p = m.has("profile") && m.get("profile").isJsonObject() ? m.getAsJsonObject("profile") : null;
        return p != null && "F".equals(Store.str(p, "language")) ? "F" : "E";
    }

    private void nsiXml(Req r) throws IOException {
        JsonObject m = store.networkMember();
        if (m == null) { send(r.ex, 404, "application/xml", ""); return; }
        send(r.ex, 200, "application/xml; charset=utf-8", "<Subscriber><accountSubType>" + nsiType(m) + "</accountSubType><subId2>"
                + Store.str(m, "subid") + "</subId2><eamLanguage>" + nsiLanguage(m) + "</eamLanguage></Subscriber>");
    }

    private void nsiJson(Req r) throws IOException {
        JsonObject m = store.networkMember();
        if (m == null) { send(r.ex, 404, "application/json", "{}"); return; }
        JsonObject o = new JsonObject();
        o.addProperty("subId2", Store.str(m, "subid"));
        o.addProperty("accountSubType", nsiType(m));
        o.addProperty("eamLanguage", nsiLanguage(m));
        send(r.ex, 200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    // ------------------------------------------------------------------ marketing consent

    private static boolean bearer(Req r) {
        String auth = r.header("authorization");
        return auth.startsWith("Bearer ") && !auth.substring(7).trim().isEmpty();
    }

    private void webTemplate(Req r, String language) throws IOException {
        JsonObject err = new JsonObject();
        if (!bearer(r)) {
            err.addProperty("message", "Unauthorized");
            err.addProperty("code", "401");
            err.add("errorMessages", new JsonArray());
            send(r.ex, 401, "application/json", GSON.toJson(err));
        } else if (!store.templates.has(language.toUpperCase(Locale.ROOT))) {
            err.addProperty("message", "Unknown language " + language);
            err.addProperty("code", "404");
            err.add("errorMessages", new JsonArray());
            send(r.ex, 404, "application/json", GSON.toJson(err));
        } else {
            send(r.ex, 200, "text/html; charset=utf-8", store.templates.get(language.toUpperCase(Locale.ROOT)).getAsString());
        }
    }

    private void optInDecision(Req r) throws IOException {
        if (!bearer(r)) { send(r.ex, 401, "application/json", "{\"error\":\"Unauthorized\"}"); return; }
        String mdn = r.get("mdn"), state = null;
        if ("POST".equalsIgnoreCase(r.method)) {
            try {
                JsonObject b = JsonParser.parseString(new String(r.body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject();
                mdn = Store.str(b, "mdn");
                state = Store.str(b, "decisionState");
            } catch (RuntimeException e) {
                send(r.ex, 400, "application/json", "{\"error\":\"Body must be JSON {decisionState, mdn}\"}");
                return;
            }
        }
        JsonObject m = store.members.get(mdn);
        if (m == null) { send(r.ex, 404, "application/json", "{\"error\":\"Unknown mdn\"}"); return; }
        if (state != null) {
            List<String> states = Arrays.asList("OPTED_IN", "OPTED_OUT");
            if (!states.contains(state)) { send(r.ex, 400, "application/json", "{\"error\":\"Unknown decisionState\"}"); return; }
            m.addProperty("optin", state);
            send(r.ex, 200, "application/json", "{}");
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("decisionState", Store.str(m, "optin"));
        send(r.ex, 200, "application/json; charset=utf-8", GSON.toJson(o));
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject data(JsonObject d) {
        return one("data", d);
    }
}
