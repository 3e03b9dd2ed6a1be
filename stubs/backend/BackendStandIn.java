/*
 * Stand-in for the app's backend: the HTTP services its Retrofit interfaces call (all base URLs
 * point here through level.game.BuildConfig.BASE_URL). It listens on loopback only, keeps what
 * the app sends (users, and a log of every request with its token claims and body) in memory or,
 * when a store file is given, in that JSON file, and answers from that state and from the seed
 * file (stubs/backend/seed.json). Tokens are read, not verified: the claims in the JWT payload
 * say which user a request is for.
 *
 * Run: java stubs/backend/BackendStandIn.java [port] [seed.json] [store.json]
 * (defaults: 8585, stubs/backend/seed.json, no store file). Tests may call start(..) and stop().
 *
 * Endpoints are registered in routes(); each feature adds its own there.
 */

package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendStandIn {

    /** One endpoint: gets the request and answers with a JSON value, or throws Missing for 404. */
    interface Handler {
        Object handle(Request request) throws Missing;
    }

    /** What a handler sees of one call. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, Object> claims;
        final Object body;
        /** The URL's query parameters (decoded); empty when there are none. */
        final Map<String, String> query;

        Request(String method, String path, Map<String, Object> claims, Object body, Map<String, String> query) {
            this.method = method;
            this.path = path;
            this.claims = claims;
            this.body = body;
            this.query = query;
        }

        String userId() {
            Object id = claims.get("user_id");
            return id == null ? "" : id.toString();
        }
    }

    static final class Missing extends Exception {
        Missing(String message) {
            super(message);
        }
    }

    /** A request the stand-in refuses (answered 400), e.g. a wrong one-time code. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** Claims every token carries; the rest are what the caller sent. */
    private static final List<String> TOKEN_CLAIMS = List.of("user_id", "auth_token", "version_code", "platform");

    private final Map<String, Object> seed;
    private final Map<String, Object> state;
    private final Path store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private HttpServer server;

    @SuppressWarnings("unchecked")
    BackendStandIn(Path seedFile, Path storeFile) throws IOException {
        this.seed = (Map<String, Object>) Json.parse(Files.readString(seedFile));
        this.store = storeFile;
        if (storeFile != null && Files.exists(storeFile)) {
            this.state = (Map<String, Object>) Json.parse(Files.readString(storeFile));
        } else {
            this.state = new LinkedHashMap<>();
        }
        state.putIfAbsent("users", new LinkedHashMap<String, Object>());
        state.putIfAbsent("received", new ArrayList<Object>());
        routes();
    }

    /** The endpoints the app's start needs: the user's app state and the Today layout. */
    private void routes() {
        // CommonTodayService.getAppActivity: AppActivityResponse
        routes.put("GET /v1/appActivity", request -> {
            Map<String, Object> template = map(seed.get("app_activity"));
            Map<String, Object> answer = new LinkedHashMap<>(template);
            answer.put("user", user(request.userId()));
            answer.put("completed_activities", count("POST", "/v1/user/activity/completed", request.userId()));
            return answer;
        });
        // CommonTodayService / TodayApiService.getDynamicTodayStructure: List<DynamicRenderedData>
        routes.put("GET /v1/today/new/structure", request -> seed.get("today_structure"));
        // NewCommonApiService.updateProfile and CoreApiService/NewCommonApiService
        // .updateUserContactDetails: the user's new details travel as token claims.
        Handler updateUser = request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            Map<String, Object> user = user(id);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("uuid", id);
            }
            for (Map.Entry<String, Object> claim : request.claims.entrySet()) {
                if (!TOKEN_CLAIMS.contains(claim.getKey())) user.put(claim.getKey(), claim.getValue());
            }
            users().put(id, user);
            return commonResponse(id, "updated");
        };
        routes.put("GET /v1/user/details", updateUser);
        // ProfileAPIService.updateProfile: the edited details travel as claims too.
        routes.put("POST /v1/user/details", updateUser);
        // OnboardingApiService.updateUser: the onboarding answers (name, contact, gender, birthday,
        // goal, sub_goal, ...) are stored on the user; the answer is an OnboardingResponse.
        routes.put("POST /v1/onboarding", request -> {
            updateUser.handle(request);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", "1");
            answer.put("message", "saved");
            answer.put("title", "");
            answer.put("meditation", null);
            return answer;
        });
        // OnboardingApiService.getOnbGoals: the goals the onboarding offers.
        routes.put("GET /v1/onboarding", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", "1");
            answer.put("message", "");
            answer.put("title", "");
            answer.put("button_text", "");
            answer.put("data", seed.getOrDefault("goals", List.of()));
            return answer;
        });
        // NewCommonApiService.getProfileAnalytics: the stored user (its streaks computed from the completions) and what
        // it has completed (404 for an unknown user).
        routes.put("GET /v1/user/profile/data", request -> {
            if (user(request.userId()) == null) throw new Missing("no user " + request.userId());
            // activity_history: {meditation|music|workout|sleep: {count, xp}} from the completions.
            Map<String, Object> history = new LinkedHashMap<>();
            for (String[] kind : new String[][] {{"meditation", "2"}, {"music", "3"}, {"workout", "1"}, {"sleep", "5"}}) {
                List<Map<String, Object>> done = completions(request.userId(), kind[1]);
                long xp = 0;
                for (Map<String, Object> c : done) xp += Long.parseLong(text(c.getOrDefault("xp", 0)));
                history.put(kind[0], Map.of("count", done.size(), "xp", xp));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("activity_history", history);
            Map<String, Object> userData = new LinkedHashMap<>(user(request.userId())), streak = streakDays(request.userId());
            userData.put("user_streak", String.valueOf(streak.get("streak")));
            userData.put("user_highest_streak", String.valueOf(streak.get("longest")));
            answer.put("user_data", userData);
            answer.put("total_activities", count("POST", "/v1/user/activity/completed", request.userId()));
            return answer;
        });
        // NewCommonApiService.pauseAccount: recorded; the answer's id counts this user's pauses.
        routes.put("GET /disable/user", request ->
                commonResponse(String.valueOf(count("GET", "/disable/user", request.userId())), "paused"));
        // getPriceInINR: what one unit of a currency is worth in INR, from the seed's table.
        routes.put("GET /v1/currency/rate", request -> {
            Object rate = map(seed.get("inr_rates")).get(request.query.getOrDefault("from", ""));
            if (rate == null) throw new Missing("no rate for " + request.query.get("from"));
            return Map.of("rate", rate);
        });
        routes.put("POST /v2/user/update-user", updateUser);
        // SettingsAPiService.togglePromotionPreference: promotion_enabled (1 or 0) travels as a claim.
        routes.put("POST /v1/user/promotion-preference", updateUser);
        // NotificationEngineApiService and LambdaAPiService reports: kept in the request log; the
        // answer's id counts this user's reports of that kind so far.
        Handler report = request -> commonResponse(
                String.valueOf(count(request.method, request.path, request.userId())), "recorded");
        for (String path : List.of("/v1/notification/delivered", "/v1/notification/clicked",
                "/v1/notification/activity/started", "/v1/notification/activity/skipped",
                "/v1/notification/activity/completed", "/v1/notification/coach/trigger", "/v1/email/api-failed")) {
            routes.put("POST " + path, report);
        }
        linkRoutes();
        accountRoutes();
        startRoutes();
        supportRoutes();
        searchRoutes();
        searchMoreRoutes();
        coachRoutes();
        journalRoutes();
        meditationRoutes();
        workoutRoutes();
        sleepRoutes();
        playlistRoutes();
        postActivityRoutes();
        journeyRoutes();
        moneyRoutes();
        coachChatRoutes();
        profileRoutes();
        astroRoutes();
        practiceRoutes();
        plannerRoutes();
        plannerProgressRoutes();
        todayRoutes();
        todayFeedRoutes();
        libraryRoutes();
        playerRoutes();
        socialRoutes();
        contentRoutes();
        wrapRoutes();
        moneyMoreRoutes();
        miscRoutes();
    }

    /**
     * Log in by a one-time code (OnboardingApiService / CommonLoginService): sending issues a fresh
     * random 6-digit code for the contact (phone as country code + number, or e-mail) and a session
     * id; verifying accepts only that code, then answers the contact's user (created on first log-in)
     * with a new jwt_token. The code can't be delivered here: tests read it with issuedOtp(contact).
     * Also the delete-account reason (CsmAPiService) and deleting the account (NewCommonApiService).
     */
    private void accountRoutes() {
        state.putIfAbsent("otps", new LinkedHashMap<String, Object>());
        state.putIfAbsent("deleted", new ArrayList<Object>());
        Handler send = request -> {
            String contact = contact(request);
            if (contact.isEmpty()) throw new Missing("no contact_number or email in the token");
            Map<String, Object> issued = new LinkedHashMap<>();
            issued.put("otp", String.format("%06d", random.nextInt(1_000_000)));
            issued.put("session_id", java.util.UUID.randomUUID().toString());
            otps().put(contact, issued);
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("Status", "Success");
            details.put("Details", issued.get("session_id"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", "sent");
            answer.put("userExists", userByContact(contact) == null ? 0 : 1);
            answer.put("details", details);
            return answer;
        };
        Handler verify = request -> {
            String contact = contact(request);
            Map<String, Object> issued = map(otps().get(contact));
            Object otp = request.claims.get("otp");
            String given = otp instanceof Number ? String.format("%06d", ((Number) otp).longValue()) : String.valueOf(otp);
            if (issued.isEmpty() || !issued.get("otp").equals(given)) throw new Refused("the code does not match");
            otps().remove(contact);
            Map<String, Object> user = userByContact(contact);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("uuid", java.util.UUID.randomUUID().toString());
                if (request.claims.containsKey("email")) user.put("email", request.claims.get("email"));
                else {
                    user.put("contact_number", request.claims.get("contact_number"));
                    user.put("country_code", request.claims.getOrDefault("country_code", ""));
                }
            }
            user.put("jwt_token", java.util.UUID.randomUUID().toString());
            users().put(String.valueOf(user.get("uuid")), user);
            boolean done = user.get("name") != null && !String.valueOf(user.get("name")).isEmpty();
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("user", List.of(user));
            message.put("onboardingDone", done);
            message.put("onboardingCompleted", done);
            message.put("astro_onboarding", false);
            message.put("status", true);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", message);
            return answer;
        };
        routes.put("POST /v1/send/phone/otp", send);
        routes.put("POST /v1/send/email/otp", send);
        routes.put("POST /v1/verify/phone/otp", verify);
        routes.put("POST /v1/verify/email/otp", verify);
        routes.put("POST /api/deleteAccount/reason", request ->
                commonResponse(String.valueOf(count("POST", "/api/deleteAccount/reason", request.userId())), "recorded"));
        routes.put("DELETE /v1/user", request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            users().remove(id);
            deleted().add(id);
            return commonResponse(id, "deleted");
        });
    }

    /** The code last issued for a contact (country code + number, or e-mail), or null. */
    public synchronized String issuedOtp(String contact) {
        Object issued = map(otps().get(contact)).get("otp");
        return issued == null ? null : issued.toString();
    }

    private static String contact(Request request) {
        Object email = request.claims.get("email");
        if (email != null && !email.toString().isEmpty()) return email.toString();
        Object number = request.claims.get("contact_number");
        if (number == null || number.toString().isEmpty()) return "";
        return request.claims.getOrDefault("country_code", "") + number.toString();
    }

    private Map<String, Object> userByContact(String contact) {
        for (Object u : users().values()) {
            Map<String, Object> user = map(u);
            if (contact.equals(user.get("email"))
                    || contact.equals(String.valueOf(user.get("country_code")) + user.get("contact_number"))) return user;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> otps() {
        return (Map<String, Object>) state.get("otps");
    }

    @SuppressWarnings("unchecked")
    private List<Object> deleted() {
        return (List<Object>) state.get("deleted");
    }

    /**
     * Support tickets (SupportApiService under /api/, the NPS score, and image upload): the
     * ticket's details travel as token claims; tickets are kept in state "issues" per user.
     */
    private void supportRoutes() {
        state.putIfAbsent("issues", new LinkedHashMap<String, Object>());
        routes.put("POST /api/v1/create-issue", request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            List<Object> mine = issues(id);
            String ticket = "T" + (mine.size() + 1);
            Map<String, Object> issue = new LinkedHashMap<>();
            issue.put("_id", ticket);
            issue.put("id", ticket);
            issue.put("ticket_id", ticket);
            issue.put("code", ticket);
            issue.put("user_id", id);
            issue.put("description", request.claims.getOrDefault("description", ""));
            issue.put("type", request.claims.getOrDefault("type", 0));
            issue.put("image_urls", request.claims.getOrDefault("image_urls", new ArrayList<>()));
            issue.put("video_urls", new ArrayList<>());
            issue.put("current_status", "Open");
            issue.put("is_resolved", false);
            issue.put("reminder_count", 0);
            issue.put("platform", request.claims.getOrDefault("platform", "Android"));
            issue.put("created_at", java.time.Instant.now().toString());
            mine.add(issue);
            return commonResponse(ticket, "created");
        });
        routes.put("GET /api/v1/get-user-issues", request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("category", "All");
            answer.put("data", issues(id));
            return answer;
        });
        routes.put("GET /api/v1/issue-resolved", request -> {
            Map<String, Object> issue = issue(request);
            issue.put("is_resolved", true);
            issue.put("current_status", request.claims.getOrDefault("current_status", "Resolved"));
            return commonResponse(String.valueOf(issue.get("ticket_id")), "resolved");
        });
        routes.put("GET /api/v1/send-reminder-email", request -> {
            Map<String, Object> issue = issue(request);
            issue.put("reminder_count", ((Number) issue.getOrDefault("reminder_count", 0)).intValue() + 1);
            return commonResponse(String.valueOf(issue.get("ticket_id")), "reminder sent");
        });
        routes.put("GET /v1/common/npsScore", request ->
                commonResponse(String.valueOf(count("GET", "/v1/common/npsScore", request.userId())), "recorded"));
        // UploadImageApiService.getImageUrl: the file is kept by its number; url and link name it.
        routes.put("POST /api/upload-file", request -> {
            String url = "http://127.0.0.1:" + (server == null ? 8585 : server.getAddress().getPort()) + "/files/" + count("POST", "/api/upload-file", request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("url", url);
            answer.put("link", url);
            return answer;
        });
    }

    @SuppressWarnings("unchecked")
    private List<Object> issues(String userId) {
        return (List<Object>) map(state.get("issues")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    /** The caller's ticket named by the "ticket_id" claim. */
    private Map<String, Object> issue(Request request) throws Missing {
        Object ticket = request.claims.get("ticket_id");
        for (Object o : issues(request.userId())) {
            if (map(o).get("ticket_id").equals(ticket)) return map(o);
        }
        throw new Missing("no such ticket: " + ticket);
    }

    /**
     * The attribution SDKs' services (ZalviVio under /zalvivio/, FenbeLor under /fenbelor/) and the
     * app's share-link call: every call is kept in the request log; links made here are kept in
     * state "links" (short link -> what it stands for) and resolved from there.
     */
    private void linkRoutes() {
        state.putIfAbsent("links", new LinkedHashMap<String, Object>());
        Handler zvRecorded = request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("message", "recorded");
            return answer;
        };
        for (String path : List.of("/zalvivio/session", "/zalvivio/event", "/zalvivio/ingest-token")) {
            routes.put("POST " + path, zvRecorded);
        }
        // The install's ZalviVio id is its place among the installs received so far.
        routes.put("POST /zalvivio/install", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("id", "zv-" + count("POST", "/zalvivio/install", request.userId()));
            answer.put("message", "recorded");
            return answer;
        });
        // A link made here resolves to its deep link and parameters (those given to
        // /zalvivio/generation, else its deep link's query); any other link to itself, its
        // parameters read from its own query.
        routes.put("POST /zalvivio/resolver", request -> {
            Object uri = map(request.body).get("deepLinkUri");
            if (uri == null) throw new Missing("no deepLinkUri");
            Map<String, Object> made = map(links().get(uri.toString()));
            String url = String.valueOf(made.getOrDefault("link", uri));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", url);
            data.put("sdkparams", made.get("sdk_parameter") != null ? made.get("sdk_parameter") : query(java.net.URI.create(url).getRawQuery()));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("data", data);
            return answer;
        });
        routes.put("POST /zalvivio/generation", request -> {
            Map<String, Object> body = map(request.body);
            if (body.get("link") == null) throw new Missing("no link");
            String shortLink = "http://127.0.0.1/l/" + (links().size() + 1);
            links().put(shortLink, body);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("link", shortLink);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("message", "created");
            answer.put("data", data);
            return answer;
        });
        Handler fbRecorded = request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("message", "recorded");
            return answer;
        };
        for (String path : List.of("/fenbelor/initialize", "/fenbelor/capture-payment", "/fenbelor/trigger",
                "/fenbelor/remove-payment", "/fenbelor/event", "/fenbelor/user-data", "/fenbelor/push-token",
                "/fenbelor/integrations")) {
            routes.put("POST " + path, fbRecorded);
        }
        // A FenbeLor link is one that carries deep_link_value: a short link made here stands for
        // the deep link it was made for, any other link for itself.
        routes.put("POST /fenbelor/deeplink", request -> {
            Object url = map(request.body).get("deeplinkUrl");
            if (url == null) throw new Missing("no deeplinkUrl");
            String deeplink = String.valueOf(map(links().get(url.toString())).getOrDefault("link", url));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("isFenbelor", deeplink.contains("deep_link_value="));
            answer.put("deeplink", deeplink);
            return answer;
        });
        // The install's attribution: the link and source it was initialised with.
        routes.put("POST /fenbelor/attribution", request -> {
            Object instance = map(request.body).get("installInstanceId");
            Map<String, Object> answer = new LinkedHashMap<>();
            for (Object r : received()) {
                Map<String, Object> entry = map(r);
                Map<String, Object> body = map(entry.get("body"));
                if ("/fenbelor/initialize".equals(entry.get("path")) && instance != null
                        && instance.equals(body.get("installInstanceId"))) {
                    answer.put("link", body.get("link"));
                    answer.put("source", body.get("source"));
                }
            }
            return answer;
        });
        // level_deeplinks.FenbeLorApiService.createCampaign: a short link for the campaign's deep
        // link, kept in "links"; its display id is the custom one asked for, else its number.
        routes.put("POST /fenbelor/api/v1/create-campaign", request -> {
            Map<String, Object> body = map(request.body);
            if (body.get("name") == null || body.get("deeplink") == null) throw new Missing("no name or deeplink");
            String displayId = body.get("custom_display_id") != null
                    ? body.get("custom_display_id").toString() : String.valueOf(links().size() + 1);
            String shortLink = "http://127.0.0.1/c/" + displayId;
            links().put(shortLink, Map.of("link", body.get("deeplink").toString(), "name", body.get("name").toString()));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("msg", "created");
            answer.put("status", 200);
            answer.put("link", shortLink);
            answer.put("display_id", displayId);
            return answer;
        });
        // NewCommonApiService.createDeeplink: the user's share link, made once and then reused.
        routes.put("POST /v1/zalvivio/create-deeplink", request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            String shortLink = "http://127.0.0.1/r/" + id;
            boolean cached = links().containsKey(shortLink);
            if (!cached) links().put(shortLink, Map.of("link", "level://main?referrer=" + id));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("success", true);
            answer.put("link", shortLink);
            answer.put("cached", cached);
            return answer;
        });
    }

    /**
     * The diary: DiaryBackupApiService (journal backup: a user's entries are kept by journalId and
     * read back by month; the user's tag list) and the prompts (DiaryPromptApiService questions and
     * NewCommonApiService.getDiaryPrompts) from the seed.
     */
    private void journalRoutes() {
        // saveDiary / updateDiary: an "entries" part (an "entry" part for an update) with a JSON array of
        // entries, and "files" parts.
        Handler saveEntries = request -> {
            Map<String, Object> fields = map(map(request.body).get("fields"));
            Object entries = Json.parse(String.valueOf(fields.getOrDefault("entries", fields.getOrDefault("entry", "[]"))));
            List<Object> saved = new ArrayList<>();
            for (Object o : (List<?>) entries) {
                Map<String, Object> entry = new LinkedHashMap<>(map(o));
                String owner = String.valueOf(entry.getOrDefault("userId", ""));
                if (owner.isEmpty()) owner = request.userId();
                entry.put("userId", owner);
                String journalId = String.valueOf(entry.get("journalId")).replaceAll("\\.0$", "");
                entry.put("journalId", journalId);
                journals(owner).put(journalId, entry);
                saved.add(entry);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("message", saved.size() + " saved");
            answer.put("data", saved);
            return answer;
        };
        routes.put("POST /api/addJournal", saveEntries);
        routes.put("POST /api/editJournal", saveEntries);
        routes.put("POST /api/deleteJournal", request -> {
            Map<String, Object> body = map(request.body);
            String owner = String.valueOf(body.getOrDefault("userId", request.userId()));
            String journalId = String.valueOf(body.get("journalId"));
            if (journals(owner).remove(journalId) == null) throw new Missing("no journal " + journalId);
            return commonResponse(journalId, "deleted");
        });
        // getDiaryByMonth: month 1..12 and year as text; entries whose createdTime falls in it.
        routes.put("POST /api/getJournalByDate", request -> {
            Map<String, Object> body = map(request.body);
            String owner = String.valueOf(body.getOrDefault("userId", request.userId()));
            java.time.YearMonth month = java.time.YearMonth.of(Integer.parseInt(String.valueOf(body.get("year"))),
                    Integer.parseInt(String.valueOf(body.get("month"))));
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            long from = month.atDay(1).atStartOfDay(zone).toInstant().toEpochMilli();
            long to = month.plusMonths(1).atDay(1).atStartOfDay(zone).toInstant().toEpochMilli();
            List<Object> found = new ArrayList<>();
            for (Object o : journals(owner).values()) {
                Object created = map(o).get("createdTime");
                long at = created instanceof Number ? ((Number) created).longValue() : 0L;
                if (at >= from && at < to) found.add(o);
            }
            return Map.of("data", found);
        });
        // getDiaryTags: a non-empty list replaces the user's tags; an empty one reads them.
        routes.put("POST /api/tag/getAllTags", request -> {
            Map<String, Object> tags = map(state.computeIfAbsent("journal_tags", k -> new LinkedHashMap<String, Object>()));
            Object sent = map(request.body).get("tags");
            if (sent instanceof List && !((List<?>) sent).isEmpty()) tags.put(request.userId(), sent);
            return Map.of("tags", tags.getOrDefault(request.userId(), List.of()));
        });
        // getDiaryQuestions: the question of the prompt the token's activity_id names (the seed's ids are those of journal_prompts).
        routes.put("GET /v1/journal/questions", request -> {
            List<Object> found = new ArrayList<>();
            for (Object q : (List<?>) seed.getOrDefault("journal_questions", List.of()))
                if (text(map(q).get("id")).equals(text(request.claims.get("activity_id")))) found.add(q);
            return found;
        });
        routes.put("GET /v1/journal/all", request -> seed.getOrDefault("journal_prompts", List.of()));
    }

    /** This user's backed-up journal entries by journalId, kept in state "journals". */
    private Map<String, Object> journals(String userId) {
        Map<String, Object> byUser = map(state.computeIfAbsent("journals", k -> new LinkedHashMap<String, Object>()));
        return map(byUser.computeIfAbsent(userId, k -> new LinkedHashMap<String, Object>()));
    }

    /** A multipart body: its size, its text fields by name and the names of its files. */
    static Map<String, Object> multipart(String contentType, String bodyText) {
        Map<String, Object> fields = new LinkedHashMap<>();
        List<Object> files = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b >= 0) {
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            for (String part : bodyText.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) files.add(file.group(1));
                else if (name.find()) fields.put(name.group(1), content);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("multipart_bytes", bodyText.length());
        body.put("fields", fields);
        body.put("files", files);
        return body;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> links() {
        return (Map<String, Object>) state.get("links");
    }

    private static Map<String, Object> commonResponse(String id, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        answer.put("message", message);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> users() {
        return (Map<String, Object>) state.get("users");
    }

    @SuppressWarnings("unchecked")
    private List<Object> received() {
        return (List<Object>) state.get("received");
    }

    /** The stored user, else the seed's user of that uuid, else null for an unknown or empty id. */
    private Map<String, Object> user(String id) {
        if (id.isEmpty() || deleted().contains(id)) return null;
        Object stored = users().get(id);
        if (stored != null) return map(stored);
        Object seeded = map(seed.get("users")).get(id);
        return seeded == null ? null : new LinkedHashMap<>(map(seeded));
    }

    private long count(String method, String path, String userId) {
        return received().stream().map(BackendStandIn::map)
                .filter(r -> method.equals(r.get("method")) && path.equals(r.get("path"))
                        && userId.equals(map(r.get("claims")).getOrDefault("user_id", "")))
                .count();
    }

    /** "a=1&b=x%20y" as a map of decoded names and values; empty for null. */
    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /**
     * Search (CommonTodayService.getGlobalSearchData: POST v1/search/app?q=..&activity_type=..): the
     * seed's "activities" whose name, category or coach name holds every word of q (ignoring case; the
     * word "free" also matches the unpaid ones, as the Free category of the music list asks),
     * of the given activity type when one is sent, grouped by category in seed order as
     * List<SearchResponse>.
     */
    private void searchRoutes() {
        routes.put("POST /v1/search/app", request -> {
            String q = request.query.getOrDefault("q", "").toLowerCase(java.util.Locale.ROOT);
            String type = request.query.getOrDefault("activity_type", "");
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Object o : (List<?>) seed.getOrDefault("activities", List.of())) {
                Map<String, Object> activity = map(o);
                if (!type.isEmpty() && !type.equals(String.valueOf(activity.get("activity_type")).replaceAll("\\.0$", ""))) continue;
                String text = (activity.getOrDefault("name", "") + " " + activity.getOrDefault("category", "") + " "
                        + activity.getOrDefault("coach_name", "")).toLowerCase(java.util.Locale.ROOT);
                boolean all = true;
                for (String word : q.trim().split("\\s+")) all &= text.contains(word) || word.equals("free") && "0".equals(text(activity.get("isPaid")));
                if (all) byCategory.computeIfAbsent(String.valueOf(activity.get("category")), c -> new ArrayList<>()).add(activity);
            }
            List<Object> answer = new ArrayList<>();
            for (Map.Entry<String, List<Object>> group : byCategory.entrySet()) {
                Map<String, Object> response = new LinkedHashMap<>();
                response.put("category", group.getKey());
                response.put("id", group.getKey());
                response.put("data", group.getValue());
                answer.add(response);
            }
            return answer;
        });
    }

    /**
     * More of search (CommonTodayService, VoiceSearchApiService): suggestions are the seed
     * activities whose name holds the query; the recent searches are this user's earlier
     * v1/search/app queries and recommendation questions from the request log (newest first, one per text, id = the request's
     * place in the log) less the ones removed; the tags are the seed categories of the activity
     * type; the "voice" search (sent as text: the question form field) answers the same matches
     * as the text search, grouped by category.
     */
    private void searchMoreRoutes() {
        routes.put("GET /v1/search/suggestions", request -> {
            String q = text(request.claims.getOrDefault("query", "")).toLowerCase(java.util.Locale.ROOT).trim();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> activity : activities("")) {
                if (!q.isEmpty() && found.size() < 5 && String.valueOf(activity.get("name")).toLowerCase(java.util.Locale.ROOT).contains(q)) found.add(activity);
            }
            return Map.of("id", 1, "data", found);
        });
        routes.put("GET /v1/search/filter", request -> {
            String type = text(request.claims.getOrDefault("activity_type", ""));
            int limit = Integer.parseInt(text(request.claims.getOrDefault("limit", 10)));
            List<?> removed = (List<?>) map(state.get("removed_searches")).getOrDefault(request.userId(), List.of());
            List<Object> recent = new ArrayList<>();
            List<String> texts = new ArrayList<>();
            List<Object> log = received();
            for (int i = log.size() - 1; i >= 0 && recent.size() < limit; i--) {
                Map<String, Object> r = map(log.get(i));
                boolean asked = "/api/v1/recommendations".equals(r.get("path"));
                if (!("/v1/search/app".equals(r.get("path")) || asked) || !request.userId().equals(map(r.get("claims")).getOrDefault("user_id", ""))) continue;
                String q = text((asked ? map(map(r.get("body")).get("fields")) : map(r.get("query"))).getOrDefault(asked ? "question" : "q", "")).trim();
                String qType = text(asked ? map(r.get("claims")).getOrDefault("activity_type", "0") : map(r.get("query")).getOrDefault("activity_type", "0"));
                if (q.isEmpty() || texts.contains(q) || removed.contains(i) || removed.contains((long) i)) continue;
                texts.add(q);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", i);
                item.put("activity_type", qType.isEmpty() ? 0 : Integer.parseInt(qType));
                item.put("text", q);
                recent.add(item);
            }
            List<Object> tags = new ArrayList<>();
            for (Map<String, Object> activity : activities(type)) if (!tags.contains(activity.get("category"))) tags.add(activity.get("category"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("recent", recent);
            answer.put("tags", tags);
            return answer;
        });
        routes.put("DELETE /v1/search/remove", request -> {
            Map<String, Object> byUser = map(state.computeIfAbsent("removed_searches", k -> new LinkedHashMap<String, Object>()));
            List<Object> removed = new ArrayList<>((List<?>) byUser.getOrDefault(request.userId(), List.of()));
            Object searchId = request.claims.get("search_id");
            if (searchId != null) {
                removed.add(Long.parseLong(text(searchId)));
            } else {
                // No id: every earlier search of this user goes.
                for (int i = 0; i < received().size(); i++) if (List.of("/v1/search/app", "/api/v1/recommendations").contains(map(received().get(i)).get("path"))) removed.add((long) i);
            }
            byUser.put(request.userId(), removed);
            return commonResponse("1", "removed");
        });
        routes.put("POST /api/v1/recommendations", request -> {
            Map<String, Object> fields = map(map(request.body).get("fields"));
            String q = text(fields.getOrDefault("question", "")).toLowerCase(java.util.Locale.ROOT).trim();
            String type = text(request.claims.getOrDefault("activity_type", ""));
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            Map<String, Object> typeOf = new LinkedHashMap<>();
            for (Map<String, Object> activity : activities(type)) {
                String words = (activity.getOrDefault("name", "") + " " + activity.getOrDefault("category", "") + " "
                        + activity.getOrDefault("coach_name", "")).toLowerCase(java.util.Locale.ROOT);
                boolean all = !q.isEmpty();
                for (String word : q.split("\\s+")) all &= words.contains(word);
                if (!all) continue;
                byCategory.computeIfAbsent(String.valueOf(activity.get("category")), c -> new ArrayList<>()).add(activity);
                typeOf.putIfAbsent(String.valueOf(activity.get("category")), activity.get("activity_type"));
            }
            List<Object> recommendations = new ArrayList<>();
            byCategory.forEach((category, items) -> {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("category", category);
                group.put("activity_type", typeOf.get(category));
                group.put("data", items);
                recommendations.add(group);
            });
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("processing_time", "0");
            answer.put("query", q);
            answer.put("recommendations", recommendations);
            return answer;
        });
    }

    /**
     * Coaches (CoreApiService/MeditationApiService.getCoachList, CoachApiService/MeditationApiService
     * .followAndAppreciateCoach and .getCoachStats): the seed's "coach_lists" ([{title, list}]); the
     * coach_id, followed_coach and liked_coach claims of a follow call are kept per user in state
     * "coach_follows", and the lists and stats show that user's flags.
     */
    private void coachRoutes() {
        routes.put("GET /v1/meditation/coachListsNew", request -> {
            List<Object> answer = new ArrayList<>();
            for (Object o : (List<?>) seed.getOrDefault("coach_lists", List.of())) {
                Map<String, Object> group = new LinkedHashMap<>(map(o));
                List<Object> coaches = new ArrayList<>();
                for (Object c : (List<?>) group.getOrDefault("list", List.of())) {
                    Map<String, Object> coach = new LinkedHashMap<>(map(c));
                    Object followed = follow(request.userId(), coach.get("id")).get("followed_coach");
                    if (followed != null) coach.put("is_followed_coach", followed);
                    coaches.add(coach);
                }
                group.put("list", coaches);
                answer.add(group);
            }
            return answer;
        });
        routes.put("GET /v1/meditation/followAndAppreciateCoach", request -> {
            Object coachId = request.claims.get("coach_id");
            if (coach(coachId) == null) throw new Missing("no coach " + coachId);
            Map<String, Object> follow = follow(request.userId(), coachId);
            follow.put("followed_coach", request.claims.getOrDefault("followed_coach", 0));
            follow.put("liked_coach", request.claims.getOrDefault("liked_coach", 0));
            return commonResponse(String.valueOf(coachId), "updated");
        });
        routes.put("GET /v1/meditation/coachStats", request -> {
            Object coachId = request.claims.get("coach_id");
            Map<String, Object> coach = coach(coachId);
            if (coach == null) throw new Missing("no coach " + coachId);
            Map<String, Object> stats = new LinkedHashMap<>();
            for (String key : List.of("id", "name", "description", "thumbnail_details", "followers", "likes", "monthtly_plays")) {
                if (coach.containsKey(key)) stats.put(key, coach.get(key));
            }
            Map<String, Object> follow = follow(request.userId(), coachId);
            stats.put("followed_coach", follow.getOrDefault("followed_coach", 0));
            stats.put("liked_coach", follow.getOrDefault("liked_coach", 0));
            return stats;
        });
    }

    /**
     * The Meditate tab (MeditationApiService): the seed's "meditation_filters" and "languages"; the
     * seed's activities of type 2 paged by tag ("All" every one, "Free" the unpaid ones, else those of
     * that category) and filtered by the claims a filter call carries (activity type 0 is every type;
     * each claim that names an activity field, such as coach_id or language, must match); a coach's
     * most played activity is that coach's first; previous sessions are the activities this user has
     * reported completed.
     */
    private void meditationRoutes() {
        routes.put("GET /v1/meditation/filters", request -> seed.getOrDefault("meditation_filters", List.of()));
        routes.put("GET /v1/meditation/languages", request -> seed.getOrDefault("languages", List.of()));
        routes.put("GET /v2/meditation/all", request -> {
            String tag = request.query.getOrDefault("tag", "All");
            List<Object> tagged = new ArrayList<>();
            for (Map<String, Object> activity : activities("2")) {
                if (tag.equals("All") || (tag.equals("Free") && "0".equals(text(activity.get("isPaid"))))
                        || tag.equals(activity.get("category"))) tagged.add(activity);
            }
            int page = Integer.parseInt(request.query.getOrDefault("pageNo", "1"));
            Map<String, Object> answer = page(tagged, page);
            answer.put("success", true);
            answer.put("pageNo", page);
            return answer;
        });
        routes.put("GET /v1/meditation/filter", request -> {
            List<Object> matching = new ArrayList<>();
            int series = 0;
            String type = text(request.claims.getOrDefault("activity_type", "2"));
            for (Map<String, Object> activity : activities(type.equals("0") ? "" : type)) {
                boolean all = true;
                for (Map.Entry<String, Object> claim : request.claims.entrySet()) {
                    String key = claim.getKey().equals("coach") ? "coach_id" : claim.getKey();
                    if (activity.containsKey(key) && !key.equals("activity_type")) all &= text(activity.get(key)).equals(text(claim.getValue()));
                    else if (key.equals("content_technique")) all = false;
                }
                if (!all) continue;
                matching.add(activity);
                if (!"0".equals(text(activity.getOrDefault("series_id", 0)))) series++;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "");
            answer.put("data", matching);
            answer.put("currentPage", 1);
            answer.put("totalItems", matching.size());
            answer.put("series_total", series);
            answer.put("single_total", matching.size() - series);
            answer.put("recommendation", List.of());
            answer.put("highlight", Map.of("title", "", "data", List.of()));
            return answer;
        });
        routes.put("GET /v1/meditation/explore", request ->
                Map.of("id", 1, "title", "Explore", "message", seed.getOrDefault("meditation_explore", List.of())));
        routes.put("GET /v1/meditation/techniquesList", request ->
                Map.of("title", "Techniques", "statictechniquesList", seed.getOrDefault("techniques", List.of())));
        // Recommendations: the meditations this user has not completed yet.
        routes.put("GET /v1/meditation/recommendations", request -> {
            List<String> done = completed(request.userId());
            List<Object> fresh = new ArrayList<>();
            for (Map<String, Object> activity : activities("2")) if (!done.contains(text(activity.get("id")))) fresh.add(activity);
            return Map.of("title", "Recommended for you", "data", fresh);
        });
        // Newly added: the meditations newest first (a higher id is a later one); the newest is highlighted.
        routes.put("GET /v1/meditation/new", request -> {
            List<Map<String, Object>> newest = new ArrayList<>(activities("2"));
            newest.sort((a, b) -> Long.compare(Long.parseLong(text(b.get("id"))), Long.parseLong(text(a.get("id")))));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "Newly added");
            answer.put("data", newest);
            answer.put("highlight", Map.of("data", newest.isEmpty() ? List.of() : List.of(newest.get(0))));
            return answer;
        });
        routes.put("GET /v1/meditation/coach/most/played", request -> {
            for (Map<String, Object> activity : activities("")) {
                if (text(activity.get("coach_id")).equals(text(request.claims.get("coach_id")))) {
                    return Map.of("id", activity.get("id"), "data", activity);
                }
            }
            throw new Missing("no activity of coach " + request.claims.get("coach_id"));
        });
        routes.put("GET /v2/meditation/previous/sessions", request -> {
            List<String> done = completed(request.userId());
            List<Object> played = new ArrayList<>();
            for (Map<String, Object> activity : activities("2")) if (done.contains(text(activity.get("id")))) played.add(activity);
            int page = Integer.parseInt(request.query.getOrDefault("pageNo", "1"));
            Map<String, Object> answer = page(played, page);
            answer.put("title", "Continue where you left");
            answer.put("pageNo", page);
            return answer;
        });
    }

    /**
     * The Body tab (BodyApiService): the seed's workouts (activity type 1) grouped by category, of the
     * experience level the body_experience claim names (1 beginner, 2 intermediate, 3 advanced; any
     * other code, such as 5, every level); their categories; a recommendation (the first series
     * workout, else the first one, and the rest); the unpaid ones as highlights; and the activities of
     * the claimed activity_type this user has reported completed, to continue.
     */
    private void workoutRoutes() {
        routes.put("GET /v1/workout/all", request -> {
            String level = text(request.claims.getOrDefault("body_experience", "5"));
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> workout : activities("1")) {
                if (List.of("1", "2", "3").contains(level) && !level.equals(text(workout.get("body_experience")))) continue;
                byCategory.computeIfAbsent(String.valueOf(workout.get("category")), c -> new ArrayList<>()).add(workout);
            }
            List<Object> answer = new ArrayList<>();
            byCategory.forEach((category, workouts) -> answer.add(Map.of("workouts", workouts, "category", category)));
            return answer;
        });
        routes.put("GET /v1/workout/category", request -> {
            List<Object> categories = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> workout : activities("1")) {
                String category = String.valueOf(workout.get("category"));
                if (seen.contains(category)) continue;
                seen.add(category);
                categories.add(Map.of("category", category, "category_url", ""));
            }
            return Map.of("id", 1, "data", categories);
        });
        // BodyApiService.getCategorisedWorkouts: the seed's workouts of the category claim.
        routes.put("GET /v1/workout", request -> {
            String category = text(request.claims.getOrDefault("category", ""));
            List<Object> workouts = new ArrayList<>();
            for (Map<String, Object> workout : activities("1")) if (category.equals(text(workout.get("category")))) workouts.add(workout);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("category", category);
            answer.put("category_cover", "");
            answer.put("activities", workouts);
            return answer;
        });
        routes.put("GET /v1/workout/recommendation", request -> {
            List<Map<String, Object>> workouts = activities("1");
            if (workouts.isEmpty()) throw new Missing("no workouts in the seed");
            Map<String, Object> series = workouts.stream().filter(w -> !"0".equals(text(w.getOrDefault("series_id", 0)))).findFirst().orElse(workouts.get(0));
            List<Object> individual = new ArrayList<>(workouts);
            individual.remove(series);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("series", series);
            response.put("individual", individual);
            return Map.of("response", response);
        });
        routes.put("GET /v1/workout/highlight", request -> {
            List<Object> free = new ArrayList<>();
            for (Map<String, Object> workout : activities("1")) if ("0".equals(text(workout.get("isPaid")))) free.add(workout);
            return Map.of("id", 1, "data", free);
        });
        // One activity by the activity_id claim: as a workout with its exercises (inside_data, empty
        // when the seed gives none), or as the generic details; a series by the series_id claim, its
        // first activity standing for the series.
        routes.put("GET /v1/today/activity", request -> {
            Map<String, Object> activity = activityById(text(request.claims.get("activity_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("workout", activity);
            data.put("inside_data", activity.getOrDefault("inside_data", List.of()));
            return Map.of("id", 1, "data", data);
        });
        routes.put("GET /v1/activity/details", request ->
                Map.of("id", 1, "data", activityById(text(request.claims.get("activity_id")))));
        routes.put("GET /v1/activity/series", request -> {
            String seriesId = text(request.claims.get("series_id"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> activity : activities("")) {
                if (!"0".equals(seriesId) && seriesId.equals(text(activity.get("series_id")))) items.add(activity);
            }
            if (items.isEmpty()) throw new Missing("no series " + seriesId);
            return Map.of("id", 1, "seriesDetails", items.get(0), "data", items);
        });
        // NewCommonApiService.registerActivityCompleted: the report is kept in the request log (the
        // continue lists and counts read it); id counts this user's completions, series those in
        // the activity's series. This stand-in awards no coins.
        routes.put("POST /v1/user/activity/completed", request -> {
            List<String> done = completed(request.userId());
            Object seriesId = null;
            for (Map<String, Object> activity : activities("")) {
                if (text(activity.get("id")).equals(text(request.claims.get("activity_id")))) seriesId = activity.get("series_id");
            }
            int series = 0;
            for (Map<String, Object> activity : activities("")) {
                if (seriesId != null && !"0".equals(text(seriesId)) && text(seriesId).equals(text(activity.get("series_id")))
                        && done.contains(text(activity.get("id")))) series++;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", done.size());
            answer.put("message", "completed");
            answer.put("series", series);
            answer.put("coins", 0);
            return answer;
        });
        routes.put("GET /v1/sleep/previous/sessions", request -> {
            List<Object> played = new ArrayList<>();
            List<String> done = completed(request.userId());
            for (Map<String, Object> activity : activities(text(request.claims.getOrDefault("activity_type", "5")))) {
                if (done.contains(text(activity.get("id")))) played.add(activity);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "Continue where you left");
            answer.put("data", played);
            answer.put("id", 1);
            return answer;
        });
    }

    /**
     * The Sleep tab (SleepApiService): the categories of the seed's activities of the asked type, and
     * a tag's sleep activities (type 5) page by page ("All" every one, "Free" the unpaid ones).
     */
    private void sleepRoutes() {
        routes.put("GET /v1/sleep/languages", request -> seed.getOrDefault("languages", List.of()));
        routes.put("GET /v1/user/languages", request -> seed.getOrDefault("languages", List.of()));
        routes.put("GET /v2/sleep/categories", request -> {
            List<String> categories = new ArrayList<>();
            for (Map<String, Object> activity : activities(request.query.getOrDefault("activityType", "5"))) {
                String category = String.valueOf(activity.get("category"));
                if (!categories.contains(category)) categories.add(category);
            }
            return Map.of("success", true, "categories", categories);
        });
        routes.put("GET /v2/sleep/all", request -> {
            String tag = request.query.getOrDefault("tag", "All");
            List<Object> tagged = new ArrayList<>();
            for (Map<String, Object> activity : activities("5")) {
                if (tag.equals("All") || (tag.equals("Free") && "0".equals(text(activity.get("isPaid"))))
                        || tag.equals(activity.get("category"))) tagged.add(activity);
            }
            Map<String, Object> answer = page(tagged, Integer.parseInt(request.query.getOrDefault("page", "1")));
            answer.put("success", true);
            return answer;
        });
    }

    /**
     * User playlists (PlaylistApiService): kept per user in state "playlists"; a playlist holds its
     * activity type, name and activity ids, and is shown with the seed activities it names, its total
     * time in seconds and its count of activities as exp.
     */
    private void playlistRoutes() {
        state.putIfAbsent("playlists", new LinkedHashMap<String, Object>());
        routes.put("POST /v1/playlist/getPlaylist", request -> {
            String type = text(map(request.body).get("activity_type"));
            List<Object> answer = new ArrayList<>();
            for (Object o : playlists(request.userId())) {
                if (type.equals(text(map(o).get("activity_type")))) answer.add(playlistObject(map(o)));
            }
            return answer;
        });
        routes.put("POST /v1/playlist/getData", request -> {
            String type = text(map(request.body).get("activity_type"));
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> activity : activities(type)) {
                items.add(activity);
                byCategory.computeIfAbsent(String.valueOf(activity.get("category")), c -> new ArrayList<>()).add(activity);
            }
            List<Object> categories = new ArrayList<>();
            byCategory.forEach((name, list) -> categories.add(Map.of("name", name, "description", "", "category", list)));
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("name", getActivityName(type));
            section.put("items", items);
            section.put("category", categories);
            return Map.of("id", 1, "pages", List.of(List.of(section)));
        });
        routes.put("POST /v1/playlist/getPlaylistData", request -> {
            Map<String, Object> playlist = playlist(request.userId(), map(request.body).get("playlist_id"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("playlist_id", Long.parseLong(text(playlist.get("playlist_id"))));
            answer.put("playlist_name", playlist.get("playlist_name"));
            answer.put("playlist", playlistActivities(playlist));
            return answer;
        });
        routes.put("POST /v1/playlist/userPlaylist", request -> {
            Map<String, Object> body = map(request.body);
            Map<String, Object> playlist;
            if (body.get("playlist_id") == null) {
                List<Object> mine = playlists(request.userId());
                long next = 1;
                for (Object o : mine) next = Math.max(next, Long.parseLong(text(map(o).get("playlist_id"))) + 1);
                playlist = new LinkedHashMap<>();
                playlist.put("playlist_id", String.valueOf(next));
                playlist.put("activity_type", text(body.get("activity_type")));
                mine.add(playlist);
            } else {
                playlist = playlist(request.userId(), body.get("playlist_id"));
            }
            playlist.put("playlist_name", body.get("playlist_name"));
            List<Object> ids = new ArrayList<>();
            for (Object id : (List<?>) body.getOrDefault("playlist", List.of())) ids.add(text(id));
            playlist.put("activity_ids", ids);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", Long.parseLong(text(playlist.get("playlist_id"))));
            answer.put("data", playlistObject(playlist));
            answer.put("message", "saved");
            return answer;
        });
        routes.put("POST /v1/playlist/addActivities", request -> {
            Map<String, Object> body = map(request.body);
            Map<String, Object> playlist = playlist(request.userId(), body.get("playlist_id"));
            @SuppressWarnings("unchecked")
            List<Object> ids = (List<Object>) playlist.get("activity_ids");
            for (Object id : (List<?>) body.getOrDefault("activity_ids", List.of())) if (!ids.contains(text(id))) ids.add(text(id));
            return commonResponse(text(playlist.get("playlist_id")), "added");
        });
        routes.put("GET /v1/playList/deletePlaylist", request -> {
            Map<String, Object> playlist = playlist(request.userId(), request.claims.get("playlist_id"));
            playlists(request.userId()).remove(playlist);
            return commonResponse(text(playlist.get("playlist_id")), "deleted");
        });
    }

    @SuppressWarnings("unchecked")
    private List<Object> playlists(String userId) {
        return (List<Object>) map(state.get("playlists")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    private Map<String, Object> playlist(String userId, Object playlistId) throws Missing {
        for (Object o : playlists(userId)) if (text(map(o).get("playlist_id")).equals(text(playlistId))) return map(o);
        throw new Missing("no playlist " + playlistId);
    }

    private List<Object> playlistActivities(Map<String, Object> playlist) {
        List<Object> found = new ArrayList<>();
        for (Object id : (List<?>) playlist.getOrDefault("activity_ids", List.of())) {
            for (Map<String, Object> activity : activities("")) if (text(activity.get("id")).equals(text(id))) found.add(activity);
        }
        return found;
    }

    private Map<String, Object> playlistObject(Map<String, Object> playlist) {
        List<Object> activities = playlistActivities(playlist);
        long time = 0;
        for (Object a : activities) time += Long.parseLong(text(map(a).getOrDefault("time_in_seconds", 0)));
        Map<String, Object> object = new LinkedHashMap<>();
        object.put("id", Long.parseLong(text(playlist.get("playlist_id"))));
        object.put("playlist_id", text(playlist.get("playlist_id")));
        object.put("playlist_name", playlist.get("playlist_name"));
        object.put("thumbnail", "");
        object.put("time", time);
        object.put("exp", activities.size());
        return object;
    }

    /**
     * After an activity (PostActivityScreenApiService, StreakApiService, NewCommonApiService,
     * CommonTodayService.getJourneyCompletedData): the post-activity page, the streak (computed from
     * the completed_at dates of this user's reported completions and the dates frozen through
     * v1/streakFreeze), ratings (kept in state "ratings" and shown as the activity's reviews), the
     * journal prompt card, the league standing (the seed's "league" members against this user's XP
     * from completions), the journey milestone and reward claims (kept in state "rewards").
     */
    private void postActivityRoutes() {
        state.putIfAbsent("ratings", new ArrayList<Object>());
        state.putIfAbsent("streak_freezes", new LinkedHashMap<String, Object>());
        state.putIfAbsent("rewards", new LinkedHashMap<String, Object>());
        state.putIfAbsent("restored_days", new LinkedHashMap<String, Object>());
        routes.put("POST /v1/festivals/postActivity", request -> {
            String id = request.userId();
            String activityId = text(request.claims.get("activity_id"));
            String type = text(request.claims.getOrDefault("activity_type", ""));
            List<String> done = completed(id);
            List<Object> next = new ArrayList<>();
            if (Boolean.TRUE.equals(request.claims.get("from_journey"))) {
                // From a journey: the activities of the journey's first day not yet completed.
                Map<String, Object> journey = journey(request.claims.get("journey_id"), request.claims.get("sub_goal"));
                for (Object d : (List<?>) journey.getOrDefault("days", List.of())) {
                    List<Object> ids = dayActivityIds(map(d));
                    if (!done.containsAll(ids)) {
                        for (Object a : ids) next.addAll(activitiesById(List.of(a)));
                        break;
                    }
                }
            }
            List<Object> recommendations = new ArrayList<>();
            for (Map<String, Object> activity : activities(type)) {
                String other = text(activity.get("id"));
                if (other.equals(activityId) || done.contains(other)) continue;
                if (next.isEmpty()) next.add(activity);
                else if (recommendations.size() < 3) recommendations.add(activity);
            }
            List<Object> reviews = reviews(List.of(activityId));
            List<?> affirmations = (List<?>) seed.getOrDefault("affirmations", List.of());
            Map<String, Object> league = leagueStanding(id);
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("meditations_done", completions(id, type).size());
            stats.put("user_streak", streakDays(id).get("streak"));
            stats.put("league_rank", league.get("current_rank"));
            stats.put("league_name", league.get("league_name"));
            stats.put("league_image", league.get("league_image"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            // The affirmation shown turns with each completion.
            answer.put("affirmations", affirmations.isEmpty() ? Map.of() : affirmations.get(done.size() % affirmations.size()));
            answer.put("background_image", map(seed.get("post_activity")).getOrDefault("background_image", ""));
            answer.put("next_activity", next);
            answer.put("reviews", reviews);
            answer.put("recommendations", recommendations);
            answer.put("stats", stats);
            answer.put("completed_activities", done.size());
            return answer;
        });
        routes.put("POST /v1/festivals/rating", request -> {
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("user_id", request.userId());
            rating.put("activity_id", text(request.claims.get("activity_id")));
            rating.put("rating", text(request.claims.getOrDefault("rating", 0)));
            rating.put("review", request.claims.getOrDefault("review", ""));
            ratings().add(rating);
            return Map.of("message", "rating saved");
        });
        Handler streak = request -> {
            String id = request.userId();
            Map<String, Object> days = streakDays(id);
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> c : completions(id, "")) {
                if (c.get("completed_at") == null) continue;
                Map<String, Object> activity = new LinkedHashMap<>();
                activity.put("id", Long.parseLong(text(c.getOrDefault("activity_id", 0))));
                // The app reads these days as "yyyy/MM/dd" (HomeViewModel.loadStreakData, the widget).
                activity.put("completed_at", day(c.get("completed_at")));
                activity.put("activity_type", text(c.getOrDefault("activity_type", "")));
                activity.put("isFreeze", false);
                all.add(activity);
            }
            for (Object date : freezes(id)) {
                Map<String, Object> frozen = new LinkedHashMap<>();
                frozen.put("id", 0);
                frozen.put("completed_at", day(date));
                frozen.put("activity_type", "");
                frozen.put("isFreeze", true);
                all.add(frozen);
            }
            long totalFreeze = ((Number) map(seed.get("streak")).getOrDefault("total_freeze", 0)).longValue();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("totalFreeze", totalFreeze);
            answer.put("freezeRemaining", Math.max(0, totalFreeze - freezes(id).size()));
            answer.put("streak", days.get("streak"));
            answer.put("allActivites", all);
            answer.put("commitmentActive", false);
            answer.put("hasActiveRewardsToClaim", false);
            answer.put("longestStreak", days.get("longest"));
            answer.put("isTodayReward", false);
            answer.put("isLastDay", false);
            answer.put("commitmentDateCount", 0);
            answer.put("completedCommitement", 0);
            answer.put("rewardsClaimed", rewards(id).size());
            answer.put("commitmentStreak", List.of());
            // The streak week is shown Monday first (0 = Monday).
            answer.put("startDayIndex", 0);
            return answer;
        };
        routes.put("GET /v1/freezeStreakStats", streak);
        // StreakApiService.freezeStreak: the dates to freeze, while freezes remain.
        routes.put("POST /v1/streakFreeze", request -> {
            long totalFreeze = ((Number) map(seed.get("streak")).getOrDefault("total_freeze", 0)).longValue();
            List<Object> frozen = freezes(request.userId());
            for (Object date : (List<?>) map(request.body).getOrDefault("datesToFreeze", List.of())) {
                if (frozen.size() >= totalFreeze) throw new Refused("no streak freezes left");
                if (!frozen.contains(date)) frozen.add(date);
            }
            return commonResponse(String.valueOf(frozen.size()), "frozen");
        });
        // NewCommonApiService.getJournalData: no stand-in writes journal text; the card is the
        // seed's "journal_post" for the activity type (else its "default"), its prompts the seed's
        // journal questions, its greeting the user's name.
        routes.put("GET /v1/user/ai-journal-data", request -> {
            Map<String, Object> cards = map(seed.get("journal_post"));
            Map<String, Object> journal = new LinkedHashMap<>(map(cards.getOrDefault(
                    text(request.claims.getOrDefault("activity_type", "")), cards.get("default"))));
            List<Object> prompts = new ArrayList<>();
            for (Object q : (List<?>) seed.getOrDefault("journal_questions", List.of())) prompts.add(map(q).get("question"));
            journal.put("journal_prompts", prompts);
            Map<String, Object> user = user(request.userId());
            journal.put("user_greeting", user == null || user.get("name") == null ? "Hi" : "Hi " + user.get("name"));
            return Map.of("id", 1, "journal", journal);
        });
        // NewCommonApiService.getPostActivityStats: this user's completions and streak.
        routes.put("GET /v1/user/post-activity", request -> {
            String id = request.userId();
            List<Map<String, Object>> all = completions(id, "");
            Map<String, Object> last = all.isEmpty() ? Map.of() : all.get(all.size() - 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", all.size());
            data.put("activity_type", Integer.parseInt(text(last.getOrDefault("activity_type", 0))));
            data.put("text", map(seed.get("post_activity")).getOrDefault("text", ""));
            data.put("background_url", map(seed.get("post_activity")).getOrDefault("background_image", ""));
            data.put("created_at", String.valueOf(last.getOrDefault("completed_at", "")));
            data.put("completed_count", all.size());
            data.put("streak", streakDays(id).get("streak"));
            return Map.of("id", 1, "data", data);
        });
        // NewCommonApiService.getActivityStats (ActivityWeeklyStats): this week's completions of
        // the claim's activity type (all types without one), their time and XP.
        routes.put("GET /v1/activity/stats", request -> {
            String id = request.userId();
            java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            int count = 0;
            long seconds = 0, xp = 0;
            for (Map<String, Object> c : completions(id, text(request.claims.getOrDefault("activity_type", "")))) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day == null || day.isBefore(monday)) continue;
                count++;
                xp += Long.parseLong(text(c.getOrDefault("xp", 0)));
                for (Object a : activitiesById(List.of(c.getOrDefault("activity_id", "")))) {
                    seconds += Long.parseLong(text(map(a).getOrDefault("time_in_seconds", 0)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("completed_count", count);
            data.put("time_spent", String.valueOf(seconds / 60));
            data.put("xp_gained", String.valueOf(xp));
            return Map.of("id", 1, "message", "", "data", List.of(data));
        });
        routes.put("GET /v1/league/user/stats", request -> {
            Map<String, Object> standing = leagueStanding(request.userId());
            Map<String, Object> stats = new LinkedHashMap<>();
            for (String key : List.of("score", "current_tier", "last_tier", "current_rank", "last_rank", "league_name",
                    "league_image", "promotion_count", "demotion_count")) stats.put(key, standing.get(key));
            stats.put("applause", 0);
            return Map.of("id", 1, "message", "", "data", List.of(stats));
        });
        // CommonTodayService.getJourneyCompletedData: the journey (journey_id/sub_goal claims, else
        // the user's goal) with the time its completed activities took (seconds) and the days it spanned.
        routes.put("GET /v1/journey/stats", request -> {
            String id = request.userId();
            Map<String, Object> user = user(id);
            Object journeyId = request.claims.getOrDefault("journey_id", user == null ? null : user.get("goal"));
            Map<String, Object> journey = journey(journeyId, request.claims.getOrDefault("sub_goal", user == null ? null : user.get("sub_goal")));
            if (journey.isEmpty()) throw new Missing("no journey " + journeyId);
            List<Object> ids = new ArrayList<>();
            for (Object d : (List<?>) journey.getOrDefault("days", List.of())) ids.addAll(dayActivityIds(map(d)));
            long seconds = 0;
            java.time.LocalDate first = null, last = null;
            for (Map<String, Object> c : completions(id, "")) {
                if (!ids.contains(text(c.get("activity_id")))) continue;
                for (Object a : activitiesById(List.of(c.get("activity_id")))) seconds += Long.parseLong(text(map(a).getOrDefault("time_in_seconds", 0)));
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day != null && (first == null || day.isBefore(first))) first = day;
                if (day != null && (last == null || day.isAfter(last))) last = day;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("journey_id", journey.get("journey"));
            answer.put("sub_goal", journey.get("sub_goal"));
            answer.put("sub_title", journey.get("sub_goal_title"));
            answer.put("thumbnail_url", journey.get("thumbnail_url"));
            answer.put("quote", journey.getOrDefault("quote", ""));
            answer.put("time_spent", seconds);
            answer.put("completed_in", first == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(first, last) + 1);
            answer.put("icon_url", journey.getOrDefault("icon_url", ""));
            answer.put("title", journey.get("journey_name"));
            answer.put("subtitle", journey.get("sub_goal_desc"));
            return answer;
        });
        // NewCommonApiService.saveXpRewardData: one claim per activity type and date. A streak
        // recovery (RecoveryRepoImpl: date_for_restoration) counts that day in the user's streak.
        routes.put("POST /v1/user/claim/reward", request -> {
            String key = text(request.claims.getOrDefault("activity_type", "")) + "@" + text(request.claims.getOrDefault("date", ""));
            List<Object> claimed = rewards(request.userId());
            if (claimed.contains(key)) return Map.of("status", "already claimed");
            claimed.add(key);
            Object restored = request.claims.get("date_for_restoration");
            if (restored != null && date(restored) != null) restoredDays(request.userId()).add(restored);
            return Map.of("status", "claimed");
        });
        // NewCommonApiService.getRecoveryActivity: the first seed activity this user has not
        // completed is offered to recover the streak.
        routes.put("GET /v1/streakRecovery/activity", request -> {
            List<String> done = completed(request.userId());
            List<Object> offered = new ArrayList<>();
            for (Map<String, Object> activity : activities("")) if (!done.contains(text(activity.get("id")))) offered.add(activity);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", offered.isEmpty() ? 0 : 1);
            answer.put("message", "");
            answer.put("data", offered);
            answer.put("total_activities", 1);
            answer.put("completed_activities", streakDays(request.userId()).get("today").equals(Boolean.TRUE) ? 1 : 0);
            return answer;
        });
    }

    /** This user's reported completions (their claims), oldest first, of one activity type ("" all). */
    private List<Map<String, Object>> completions(String userId, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : received()) {
            Map<String, Object> r = map(o);
            Map<String, Object> claims = map(r.get("claims"));
            if ("/v1/user/activity/completed".equals(r.get("path")) && userId.equals(claims.getOrDefault("user_id", ""))
                    && (type.isEmpty() || type.equals(text(claims.get("activity_type"))))) found.add(claims);
            // A journey stage's completion (v1/journey/completed) counts once per activity and day.
            if ("/v1/journey/completed".equals(r.get("path")) && userId.equals(claims.getOrDefault("user_id", ""))
                    && (type.isEmpty() || type.equals(text(claims.get("activity_type"))))
                    && found.stream().noneMatch(c -> text(c.get("activity_id")).equals(text(claims.get("activity_id")))
                            && java.util.Objects.equals(date(c.get("completed_at")), date(claims.get("completed_at"))))) found.add(claims);
            // Completions synced later (v1/user/activity/completed-offline) count from then on.
            if ("/v1/user/activity/completed-offline".equals(r.get("path")) && userId.equals(claims.getOrDefault("user_id", ""))) {
                for (Object a : (List<?>) map(r.get("body")).getOrDefault("activities", List.of())) {
                    Map<String, Object> offline = new LinkedHashMap<>(map(a));
                    offline.put("user_id", userId);
                    if (type.isEmpty() || type.equals(text(offline.get("activity_type")))) found.add(offline);
                }
            }
        }
        return found;
    }

    /** The day of a date or time as "yyyy/MM/dd" (as given when it can't be read). */
    private static Object day(Object value) {
        java.time.LocalDate d = date(value);
        return d == null ? value : d.format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /** A "yyyy/MM/dd" (or "yyyy-MM-dd") date, or null. */
    private static java.time.LocalDate date(Object value) {
        if (value == null) return null;
        String text = value.toString();
        // StreakApiService.freezeStreak sends its dates as dd/MM/yyyy.
        if (text.matches("\\d{2}/\\d{2}/\\d{4}")) text = text.substring(6) + "-" + text.substring(3, 5) + "-" + text.substring(0, 2);
        try {
            return java.time.LocalDate.parse(text.replace('/', '-').substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The streak from this user's completion dates and frozen dates: "streak" counts the days in a
     * row ending today (or yesterday, while today is still open), "longest" the longest such run,
     * "today" whether today has a completion.
     */
    private Map<String, Object> streakDays(String userId) {
        java.util.TreeSet<java.time.LocalDate> days = new java.util.TreeSet<>();
        for (Map<String, Object> c : completions(userId, "")) {
            java.time.LocalDate day = date(c.get("completed_at"));
            if (day != null) days.add(day);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        boolean doneToday = days.contains(today);
        for (Object f : freezes(userId)) {
            java.time.LocalDate day = date(f);
            if (day != null) days.add(day);
        }
        for (Object r : restoredDays(userId)) days.add(date(r));
        int longest = 0, run = 0;
        java.time.LocalDate previous = null;
        for (java.time.LocalDate day : days) {
            run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
            longest = Math.max(longest, run);
            previous = day;
        }
        int streak = 0;
        for (java.time.LocalDate day = days.contains(today) ? today : today.minusDays(1); days.contains(day); day = day.minusDays(1)) streak++;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("streak", streak);
        answer.put("longest", longest);
        answer.put("today", doneToday);
        return answer;
    }

    /**
     * This user's place in the seed's "league": its score is the XP of its completions (the xp
     * claim, 10 when none is sent), ranked among the league's members by score.
     */
    private Map<String, Object> leagueStanding(String userId) {
        Map<String, Object> league = map(seed.get("league"));
        long score = 0;
        for (Map<String, Object> c : completions(userId, "")) score += Long.parseLong(text(c.getOrDefault("xp", 10)));
        int rank = 1;
        for (Object m : (List<?>) league.getOrDefault("members", List.of())) {
            if (((Number) map(m).get("score")).longValue() > score) rank++;
        }
        Map<String, Object> standing = new LinkedHashMap<>();
        standing.put("score", score);
        standing.put("current_tier", league.getOrDefault("tier", 0));
        standing.put("last_tier", league.getOrDefault("tier", 0));
        standing.put("current_rank", rank);
        standing.put("last_rank", rank);
        standing.put("league_name", league.getOrDefault("name", ""));
        standing.put("league_image", league.getOrDefault("image_url", ""));
        standing.put("promotion_count", league.getOrDefault("promotion_count", 0));
        standing.put("demotion_count", league.getOrDefault("demotion_count", 0));
        return standing;
    }

    @SuppressWarnings("unchecked")
    private List<Object> ratings() {
        return (List<Object>) state.get("ratings");
    }

    @SuppressWarnings("unchecked")
    private List<Object> freezes(String userId) {
        return (List<Object>) map(state.get("streak_freezes")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    private List<Object> restoredDays(String userId) {
        return (List<Object>) map(state.get("restored_days")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    private List<Object> rewards(String userId) {
        return (List<Object>) map(state.get("rewards")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    /** The seed activities with these ids (compared as text), in the order asked. */
    private List<Object> activitiesById(List<?> ids) {
        List<Object> found = new ArrayList<>();
        for (Object id : ids) {
            for (Map<String, Object> activity : activities("")) if (text(activity.get("id")).equals(text(id))) found.add(activity);
        }
        return found;
    }

    /** The ids (as text) of a seed journey day's activities. */
    private static List<Object> dayActivityIds(Map<String, Object> day) {
        List<Object> ids = new ArrayList<>();
        for (Object id : (List<?>) day.getOrDefault("activity_ids", List.of())) ids.add(text(id));
        return ids;
    }

    /** The seed journey of this journey id and sub goal (the journey's first when no sub goal matches), or empty. */
    private Map<String, Object> journey(Object journeyId, Object subGoal) {
        Map<String, Object> first = new LinkedHashMap<>();
        for (Object o : (List<?>) seed.getOrDefault("journeys", List.of())) {
            Map<String, Object> journey = map(o);
            if (!text(journey.get("journey")).equals(text(journeyId))) continue;
            if (text(journey.get("sub_goal")).equals(text(subGoal))) return journey;
            if (first.isEmpty()) first = journey;
        }
        return first;
    }

    /**
     * Journeys (CommonTodayService.getJourney / getUserJourneys): the seed's "journeys", each a
     * journey id and sub goal with days of activity ids. A day is completed when this user has
     * reported all its activities, open when it is the first or the day before it is completed,
     * and current when it is the first open day not completed. Also the journey and activity ratings.
     */
    private void journeyRoutes() {
        state.putIfAbsent("ratings", new ArrayList<Object>());
        routes.put("GET /v1/journey/new", request -> {
            Map<String, Object> journey = journey(request.claims.get("journey_id"), request.claims.get("sub_goal"));
            if (journey.isEmpty()) throw new Missing("no journey " + request.claims.get("journey_id"));
            List<String> done = completed(request.userId());
            List<?> seedDays = (List<?>) journey.getOrDefault("days", List.of());
            List<Object> days = new ArrayList<>();
            boolean previousDone = true, currentFound = false, started = false;
            for (int i = 0; i < seedDays.size(); i++) {
                Map<String, Object> seedDay = map(seedDays.get(i));
                List<Object> ids = dayActivityIds(seedDay);
                boolean dayDone = !ids.isEmpty() && done.containsAll(ids);
                for (Object id : ids) started |= done.contains(id.toString());
                List<Object> data = new ArrayList<>();
                for (Object a : activitiesById(ids)) {
                    Map<String, Object> activity = new LinkedHashMap<>(map(a));
                    activity.put("userDone", done.contains(text(activity.get("id"))) ? 1 : 0);
                    data.add(activity);
                }
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("id", seedDay.get("id"));
                day.put("journey", journey.get("journey"));
                day.put("title", seedDay.getOrDefault("title", ""));
                day.put("subtitle", seedDay.getOrDefault("subtitle", ""));
                day.put("sub_goal", journey.get("sub_goal"));
                day.put("day", i + 1);
                day.put("completed", dayDone);
                day.put("is_first", i == 0);
                day.put("is_last", i == seedDays.size() - 1);
                day.put("accessible", previousDone);
                day.put("is_current", previousDone && !dayDone && !currentFound);
                if (previousDone && !dayDone) currentFound = true;
                day.put("data", data);
                days.add(day);
                previousDone = dayDone;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            for (String key : List.of("journey", "journey_name", "thumbnail_url", "bg_image", "bg_music", "sub_goal",
                    "sub_goal_title", "sub_goal_desc")) answer.put(key, journey.getOrDefault(key, ""));
            answer.put("is_new_journey", !started);
            answer.put("completed", !seedDays.isEmpty() && previousDone && !currentFound);
            answer.put("days", days);
            return answer;
        });
        // JourneyApiService / NewCommonApiService ratings of a journey's or any activity: kept with
        // the post-activity ratings (state "ratings"); reading answers this user's latest for the
        // series and activity (id 0 when there is none), saving answers id "0" without a rating.
        Handler readRating = request -> {
            Map<String, Object> found = null;
            for (Object o : ratings()) {
                Map<String, Object> rating = map(o);
                if (request.userId().equals(rating.get("user_id")) && text(request.claims.get("activity_id")).equals(rating.get("activity_id"))
                        && text(request.claims.getOrDefault("series_id", "")).equals(rating.getOrDefault("series_id", ""))) found = rating;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", found == null ? 0 : ratings().indexOf(found) + 1);
            answer.put("feedback", found == null ? "" : found.getOrDefault("review", ""));
            answer.put("rating", found == null ? 0 : Integer.parseInt(text(found.get("rating"))));
            return answer;
        };
        Handler saveRating = request -> {
            int stars = Integer.parseInt(text(request.claims.getOrDefault("rating", 0)));
            if (stars < 1) return commonResponse("0", "no rating");
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("user_id", request.userId());
            rating.put("activity_id", text(request.claims.get("activity_id")));
            rating.put("series_id", text(request.claims.getOrDefault("series_id", "")));
            rating.put("rating", String.valueOf(stars));
            rating.put("review", request.claims.getOrDefault("feedback", ""));
            ratings().add(rating);
            return commonResponse(String.valueOf(ratings().size()), "rating saved");
        };
        routes.put("GET /v1/journey/rating", readRating);
        routes.put("POST /v1/journey/rating", saveRating);
        routes.put("GET /v1/activity/rating", readRating);
        routes.put("POST /v1/activity/rating", saveRating);
        // The journeys this user has started (done one of their activities), with their progress.
        routes.put("GET /v1/journey/progress", request -> {
            List<String> done = completed(request.userId());
            Map<String, String> doneOn = new LinkedHashMap<>();
            for (Map<String, Object> c : completions(request.userId(), "")) {
                doneOn.put(text(c.get("activity_id")), String.valueOf(c.getOrDefault("completed_at", "")));
            }
            List<Object> data = new ArrayList<>();
            for (Object o : (List<?>) seed.getOrDefault("journeys", List.of())) {
                Map<String, Object> journey = map(o);
                int total = 0, userDone = 0;
                boolean inProgress = false;
                String lastDone = "";
                boolean previousDone = true;
                for (Object d : (List<?>) journey.getOrDefault("days", List.of())) {
                    List<Object> ids = dayActivityIds(map(d));
                    total += ids.size();
                    for (Object id : ids) {
                        if (!done.contains(id.toString())) continue;
                        userDone++;
                        String on = doneOn.get(id.toString());
                        if (on.compareTo(lastDone) > 0) lastDone = on;
                    }
                    boolean dayDone = done.containsAll(ids);
                    if (previousDone && !dayDone) inProgress = true;
                    previousDone = dayDone;
                }
                if (userDone == 0) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("journey_id", journey.get("journey"));
                item.put("sub_goal", journey.get("sub_goal"));
                item.put("sub_goal_title", journey.get("sub_goal_title"));
                item.put("thumbnail_url", journey.get("thumbnail_url"));
                item.put("userDone", userDone);
                item.put("inprogress", inProgress ? 1 : 0);
                item.put("lastDone", lastDone);
                item.put("completed", userDone == total);
                item.put("total_activities", total);
                data.add(item);
            }
            return Map.of("id", 1, "data", data);
        });
    }

    /**
     * The personal coach (PersonalCoachApiService v2): conversations are kept per user in state
     * "coach_chats". No stand-in can write a coach's replies: a reply is the seed's "coach_chat"
     * reply text, with the seed activities whose name or category shares a word with the question
     * as its recommendations, and the seed's suggestions.
     */
    private void coachChatRoutes() {
        state.putIfAbsent("coach_chats", new LinkedHashMap<String, Object>());
        routes.put("GET /api/v2/coach/today", request -> {
            Map<String, Object> today = map(map(seed.get("coach_chat")).get("today"));
            List<Object> mine = coachChats(request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("conversation_id", mine.isEmpty() ? "" : map(mine.get(mine.size() - 1)).get("id"));
            answer.put("title", today.getOrDefault("title", ""));
            answer.put("quote", today.getOrDefault("quote", ""));
            answer.put("objects", today.getOrDefault("objects", List.of()));
            return answer;
        });
        routes.put("POST /api/v2/coach/chat", request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            List<Object> mine = coachChats(id);
            String conversationId = text(request.claims.getOrDefault("conversation_id", ""));
            Map<String, Object> conversation = null;
            for (Object o : mine) if (text(map(o).get("id")).equals(conversationId)) conversation = map(o);
            String question = String.valueOf(request.claims.getOrDefault("question", ""));
            boolean history = Boolean.TRUE.equals(request.claims.get("is_history"));
            // A reply carries no conversation id: it goes on the user's latest conversation.
            if (conversation == null && Boolean.TRUE.equals(request.claims.get("is_reply")) && !mine.isEmpty()) {
                conversation = map(mine.get(mine.size() - 1));
            }
            if (conversation == null) {
                if (history) throw new Missing("no conversation " + conversationId);
                conversation = new LinkedHashMap<>();
                conversation.put("id", "c" + (mine.size() + 1));
                conversation.put("user_id", id);
                conversation.put("title", question.length() > 40 ? question.substring(0, 40) : question);
                conversation.put("created_at", java.time.Instant.now().toString());
                conversation.put("messages", new ArrayList<Object>());
                mine.add(conversation);
            }
            @SuppressWarnings("unchecked")
            List<Object> messages = (List<Object>) conversation.get("messages");
            Map<String, Object> chat = map(seed.get("coach_chat"));
            if (!history) {
                List<Object> recommended = new ArrayList<>();
                for (Map<String, Object> activity : activities("")) {
                    String about = (activity.getOrDefault("name", "") + " " + activity.getOrDefault("category", "")).toLowerCase(java.util.Locale.ROOT);
                    for (String word : question.toLowerCase(java.util.Locale.ROOT).split("\\W+")) {
                        if (word.length() > 3 && about.contains(word)) { recommended.add(activity); break; }
                    }
                }
                Map<String, Object> message = new LinkedHashMap<>();
                message.put("question", question);
                message.put("reply_message", chat.getOrDefault("reply", ""));
                message.put("recommendations", recommended);
                message.put("timestamp", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
                messages.add(message);
                conversation.put("updated_at", message.get("timestamp"));
                conversation.put("last_message", chat.getOrDefault("reply", ""));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("conversation_id", conversation.get("id"));
            answer.put("title", conversation.get("title"));
            answer.put("messages", messages);
            answer.put("suggestions", chat.getOrDefault("suggestions", List.of()));
            return answer;
        });
        routes.put("GET /api/v2/coach/chat/history", request -> {
            List<Object> conversations = new ArrayList<>();
            for (Object o : coachChats(request.userId())) {
                Map<String, Object> conversation = new LinkedHashMap<>(map(o));
                conversation.remove("messages");
                conversations.add(conversation);
            }
            java.util.Collections.reverse(conversations);
            return Map.of("conversations", conversations);
        });
    }

    @SuppressWarnings("unchecked")
    private List<Object> coachChats(String userId) {
        return (List<Object>) map(state.get("coach_chats")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    /**
     * The profile and performance pages (PerformanceAPIService / ProfileApiService / ProfileNewApiService):
     * weekly insights from this user's completions (and, for the average, every user's in the
     * request log), the league leaderboard (the seed's "league" and this user), and the daily bonus
     * XP claim (once a day, kept in state "rewards").
     */
    private void profileRoutes() {
        routes.put("GET /v1/insights", request -> {
            String id = request.userId();
            java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            int[] weekly = new int[7];
            long xpThisWeek = 0, xpLastWeek = 0, seconds = 0;
            Map<String, Integer> byType = new LinkedHashMap<>();
            for (Map<String, Object> c : completions(id, "")) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day == null) continue;
                long xp = Long.parseLong(text(c.getOrDefault("xp", 10)));
                if (!day.isBefore(monday)) {
                    xpThisWeek += xp;
                    weekly[day.getDayOfWeek().getValue() - 1]++;
                    byType.merge(getActivityName(text(c.get("activity_type"))), 1, Integer::sum);
                    for (Object a : activitiesById(List.of(c.getOrDefault("activity_id", "")))) seconds += Long.parseLong(text(map(a).getOrDefault("time_in_seconds", 0)));
                } else if (!day.isBefore(monday.minusDays(7))) {
                    xpLastWeek += xp;
                }
            }
            java.util.Set<Object> users = new java.util.HashSet<>();
            long all = 0;
            for (Object o : received()) {
                Map<String, Object> r = map(o);
                if (!"/v1/user/activity/completed".equals(r.get("path"))) continue;
                all++;
                users.add(map(r.get("claims")).get("user_id"));
            }
            String mostly = "";
            int mostlyCount = 0;
            for (Map.Entry<String, Integer> e : byType.entrySet()) if (e.getValue() > mostlyCount) { mostly = e.getKey(); mostlyCount = e.getValue(); }
            List<Object> weeklyDone = new ArrayList<>();
            for (int n : weekly) weeklyDone.add(n);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("time_spent", String.valueOf(seconds / 60));
            data.put("xp_this_week", xpThisWeek);
            data.put("xp_last_week", xpLastWeek);
            data.put("avg_activities_per_user", users.isEmpty() ? 0 : (double) all / users.size());
            data.put("mostly_done_activity_type", mostly);
            data.put("mostly_done_count", mostlyCount);
            data.put("percent_change", xpLastWeek == 0 ? 0 : (xpThisWeek - xpLastWeek) * 100.0 / xpLastWeek);
            data.put("weekly_done", weeklyDone);
            return Map.of("id", 1, "data", data);
        });
        // A user joins the league after the seed's entry_activities completions; the week resets
        // on Monday 00:00 UTC.
        routes.put("GET /v1/league/leaderboard", request -> {
            String id = request.userId();
            Map<String, Object> league = map(seed.get("league"));
            int entry = Integer.parseInt(text(league.getOrDefault("entry_activities", 0)));
            int done = completed(id).size();
            Map<String, Object> standing = leagueStanding(id);
            Map<String, Object> self = user(id);
            List<Map<String, Object>> board = new ArrayList<>();
            for (Object m : (List<?>) league.getOrDefault("members", List.of())) board.add(map(m));
            Map<String, Object> me = new LinkedHashMap<>();
            me.put("user_id", id);
            me.put("name", self == null ? "" : self.getOrDefault("name", ""));
            me.put("image_url", self == null ? null : self.get("image_url"));
            me.put("score", standing.get("score"));
            if (done >= entry) board.add(me);
            board.sort((a, b) -> Long.compare(((Number) b.get("score")).longValue(), ((Number) a.get("score")).longValue()));
            List<Object> data = new ArrayList<>();
            for (int i = 0; i < board.size(); i++) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", board.get(i).get("user_id"));
                row.put("name", board.get(i).get("name"));
                row.put("image_url", board.get(i).get("image_url"));
                row.put("score", board.get(i).get("score"));
                row.put("last_tier", league.getOrDefault("tier", 0));
                row.put("last_rank", i + 1);
                row.put("current_rank", i + 1);
                row.put("applause", 0);
                row.put("is_applauded", false);
                data.add(row);
            }
            int tier = Integer.parseInt(text(league.getOrDefault("tier", 0)));
            List<Object> tiers = new ArrayList<>();
            List<?> seedTiers = (List<?>) league.getOrDefault("tiers", List.of());
            for (int i = 0; i < seedTiers.size(); i++) {
                Map<String, Object> t = new LinkedHashMap<>(map(seedTiers.get(i)));
                t.put("current", i + 1 == tier);
                t.put("completed", i + 1 < tier);
                tiers.add(t);
            }
            java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
            java.time.ZonedDateTime reset = now.toLocalDate().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY))
                    .atStartOfDay(java.time.ZoneOffset.UTC);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", done >= entry ? 1 : 0);
            answer.put("completed_activities", Math.min(done, entry));
            answer.put("remaining_activities", Math.max(0, entry - done));
            answer.put("total_activities", entry);
            answer.put("current_rank", done >= entry ? data.indexOf(data.stream().filter(r -> id.equals(map(r).get("user_id"))).findFirst().orElse(null)) + 1 : 0);
            answer.put("last_tier", tier);
            answer.put("team_name", league.getOrDefault("name", ""));
            answer.put("league_tier", tier);
            answer.put("reset_time", reset.toInstant().toEpochMilli());
            answer.put("remaining_time", java.time.Duration.between(now, reset).getSeconds());
            answer.put("promotion_count", league.getOrDefault("promotion_count", 0));
            answer.put("demotion_count", league.getOrDefault("demotion_count", 0));
            answer.put("stats", tiers);
            answer.put("data", data);
            return answer;
        });
        routes.put("GET /v1/user/additional-xp", request -> {
            String key = "additional-xp@" + java.time.LocalDate.now();
            List<Object> claimed = rewards(request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            if (claimed.contains(key)) {
                answer.put("id", 0);
                answer.put("message", "");
                answer.put("error", "already claimed today");
            } else {
                claimed.add(key);
                answer.put("id", 1);
                answer.put("message", "claimed");
                answer.put("error", "");
            }
            return answer;
        });
    }

    /**
     * Subscriptions, gifts and referrals (NewCommonApiService, MySubscriptionApiService,
     * GiftApiService, ReferralApiService). Billing is not part of this stand-in and answers
     * unpaid: no purchase is ever recorded, so the subscription details are the stored user's
     * (no subscription id), the gift purchase history is empty, and no paid report or premium is
     * granted here. The free-trial offer length is the seed's; the cancellation reasons a user
     * sends are kept in state "cancellation_reasons"; referrals are the users whose referred_by
     * names this user.
     */
    private void moneyRoutes() {
        state.putIfAbsent("cancellation_reasons", new ArrayList<Object>());
        routes.put("GET /v1/user/free-trial-days", request -> {
            Map<String, Object> user = user(request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("days", map(seed.get("free_trial")).getOrDefault("days", 3));
            // Offered to a user who isn't premium and hasn't had a trial.
            answer.put("show_today", user != null && !premium(user) && user.get("free_trial_used") == null);
            return answer;
        });
        routes.put("GET /v1/user/subscription/details", request -> {
            Map<String, Object> user = user(request.userId());
            if (user == null) throw new Missing("no user " + request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("subscription_id", user.getOrDefault("subscription_id", ""));
            Object till = user.get("premium_till");
            answer.put("valid_till", till == null || till.toString().isEmpty() ? null : till);
            return answer;
        });
        routes.put("POST /payment/v1/cancellation/reasons", request -> {
            Map<String, Object> reason = new LinkedHashMap<>();
            reason.put("user_id", request.userId());
            reason.put("selectedReason", request.claims.getOrDefault("selectedReason", ""));
            reason.put("otherReason", request.claims.getOrDefault("otherReason", ""));
            @SuppressWarnings("unchecked")
            List<Object> reasons = (List<Object>) state.get("cancellation_reasons");
            reasons.add(reason);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", Map.of());
            answer.put("message", "reason saved");
            answer.put("status", "success");
            return answer;
        });
        routes.put("GET /v1/common/gifting/templates/new", request -> {
            Map<String, Object> gifting = map(seed.get("gifting"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("data", gifting.getOrDefault("templates", List.of()));
            answer.put("discounts", gifting.getOrDefault("discounts", List.of()));
            return answer;
        });
        routes.put("GET /v1/common/gifting/config", request -> {
            Object config = map(seed.get("gifting")).get("config");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", config != null);
            answer.put("config", config);
            return answer;
        });
        // No gift purchase completes here (billing answers unpaid), so nothing is listed.
        routes.put("GET /v1/common/gifting/purchaseHistory", request ->
                Map.of("purchasedGifts", map(state.get("gift_orders")).getOrDefault(request.userId(), List.of())));
        // ReferralApiService.addReferredBy: the referred_by claim is kept on the user, once.
        routes.put("GET /v1/referral/addReferredBy", request -> {
            String id = request.userId();
            Map<String, Object> user = user(id);
            Object referrer = request.claims.get("referred_by");
            if (user == null) throw new Missing("no user " + id);
            if (referrer == null || user(text(referrer)) == null || text(referrer).equals(id)) throw new Refused("no such referrer");
            if (user.get("referred_by") != null) return commonResponse("0", "already referred");
            user.put("referred_by", text(referrer));
            users().put(id, user);
            return commonResponse("1", "referred");
        });
        Handler referralStats = request -> {
            String id = request.userId();
            List<Object> free = new ArrayList<>();
            List<Object> premium = new ArrayList<>();
            long daysPerPremium = ((Number) map(seed.get("referral")).getOrDefault("days_per_premium", 0)).longValue();
            for (Object o : users().values()) {
                Map<String, Object> referred = map(o);
                if (!id.equals(referred.get("referred_by"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", referred.getOrDefault("name", ""));
                item.put("image_url", referred.getOrDefault("image_url", ""));
                item.put("user_id", referred.get("uuid"));
                item.put("is_claimed", 0);
                item.put("installed_at", referred.getOrDefault("created_at", ""));
                item.put("installed_text", "");
                item.put("days_earned", premium(referred) ? daysPerPremium : 0);
                (premium(referred) ? premium : free).add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("free_users", free);
            answer.put("premium_users", premium);
            answer.put("total_users", free.size() + premium.size());
            answer.put("reward_earned", premium.size());
            answer.put("total_reward", premium.size());
            answer.put("has_claimable_rewards", false);
            answer.put("withdraw_pending", false);
            answer.put("days_earned", premium.size() * daysPerPremium);
            answer.put("bonus_expiring_days", 0);
            answer.put("remaining_time", 0);
            answer.put("days", daysPerPremium);
            answer.put("referral_used", user(id) != null && user(id).get("referred_by") != null);
            return answer;
        };
        routes.put("GET /v1/user/referral-stats", referralStats);
        // Withdrawals are not served by this stand-in, so the payment history is empty.
        routes.put("GET /v1/referral/paymentHistory", request -> Map.of("id", 1, "users", List.of()));
    }

    /** Whether the user's premium_till ("yyyy/MM/dd" or "yyyy-MM-dd") is today or later. */
    private static boolean premium(Map<String, Object> user) {
        java.time.LocalDate till = date(user.get("premium_till"));
        return till != null && !till.isBefore(java.time.LocalDate.now());
    }

    /**
     * Astrology (AstroApiService under /api/): update-user-profile keeps the birth details sent as
     * claims on the user ("astro_profile"); the sun sign is worked out from the birth date. Moon and
     * rising signs, charts, horoscopes and report texts need an ephemeris and writers no stand-in
     * has: they are the seed's "astro" content, answered as is. Reports: the seed's list; a paid
     * report unlocks only with a purchase the stand-in has verified, and billing answers unpaid, so
     * paid reports stay locked and unlock-reports refuses them; free ones are open (the app unlocks
     * them by itself).
     */
    private void astroRoutes() {
        state.putIfAbsent("astro_unlocked", new LinkedHashMap<String, Object>());
        routes.put("POST /api/v1/update-user-profile", request -> {
            String id = astroUser(request);
            Map<String, Object> user = user(id);
            if (user == null) throw new Missing("no user " + id);
            Map<String, Object> profile = new LinkedHashMap<>();
            for (String key : List.of("name", "second", "minute", "hour", "day", "month", "year", "location", "longitude", "latitude")) {
                profile.put(key, request.claims.get(key));
            }
            try {
                java.time.LocalDate.of(Integer.parseInt(text(profile.get("year"))), Integer.parseInt(text(profile.get("month"))),
                        Integer.parseInt(text(profile.get("day"))));
            } catch (RuntimeException e) {
                throw new Refused("no valid birth date");
            }
            user.put("astro_profile", profile);
            users().put(id, user);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("facts", map(seed.get("astro")).getOrDefault("facts", List.of()));
            return answer;
        });
        routes.put("POST /api/v1/user-profile", request -> {
            Map<String, Object> profile = astroProfile(astroUser(request));
            Map<String, Object> astro = map(seed.get("astro"));
            String sun = sunSign(profile);
            Map<String, Object> userData = new LinkedHashMap<>();
            userData.put("name", text(profile.get("name")));
            userData.put("sign", sun);
            userData.put("birthday", String.format("%04d-%02d-%02d", Integer.parseInt(text(profile.get("year"))),
                    Integer.parseInt(text(profile.get("month"))), Integer.parseInt(text(profile.get("day")))));
            userData.put("time", String.format("%02d:%02d", Integer.parseInt(text(profile.getOrDefault("hour", 0))),
                    Integer.parseInt(text(profile.getOrDefault("minute", 0)))));
            userData.put("location", text(profile.get("location")));
            userData.put("longitude", text(profile.get("longitude")));
            userData.put("latitude", text(profile.get("latitude")));
            userData.put("title", sun);
            userData.put("moon_sign", astro.getOrDefault("moon_sign", ""));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("user_data", userData);
            for (String key : List.of("summary", "chart_image", "stories", "information", "blog", "opportunities", "challenges", "bubbles", "mantra")) {
                answer.put(key, astro.get(key));
            }
            // The sun sign's story and information name the sign worked out above.
            Map<String, Object> stories = new LinkedHashMap<>(map(astro.get("stories")));
            Map<String, Object> sunStory = new LinkedHashMap<>(map(stories.get("sun_sign")));
            sunStory.put("sign", sun);
            stories.put("sun_sign", sunStory);
            answer.put("stories", stories);
            Map<String, Object> information = new LinkedHashMap<>(map(astro.get("information")));
            Map<String, Object> sunInformation = new LinkedHashMap<>(map(information.get("sun_sign")));
            sunInformation.put("name", sun);
            information.put("sun_sign", sunInformation);
            answer.put("information", information);
            return answer;
        });
        routes.put("POST /api/v2/astro-data", request -> {
            Map<String, Object> profile = astroProfile(astroUser(request));
            Map<String, Object> astro = map(seed.get("astro"));
            Map<String, Object> userData = new LinkedHashMap<>();
            userData.put("title", text(profile.get("name")));
            userData.put("moon_sign", astro.getOrDefault("moon_sign", ""));
            userData.put("sun_sign", sunSign(profile));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("user_data", userData);
            for (String key : List.of("opportunities", "challenges", "bubbles", "mantra", "rashi_data")) answer.put(key, astro.get(key));
            return answer;
        });
        // getAstroAspects: today's aspect bubbles (seed astro "aspects") for the user's sun sign, each
        // with its highlight and recommended seed activities.
        routes.put("GET /api/v2/aspects", request -> {
            Map<String, Object> profile = astroProfile(astroUser(request));
            Map<String, Object> astro = map(seed.get("astro"));
            String sign = sunSign(profile);
            List<Object> bubbles = new ArrayList<>();
            for (Object o : (List<?>) astro.getOrDefault("aspects", List.of())) {
                Map<String, Object> bubble = new LinkedHashMap<>(map(o));
                bubble.put("top_title", sign + ": " + bubble.getOrDefault("top_title", ""));
                Object highlight = bubble.remove("highlight_activity_id");
                if (highlight != null) bubble.put("highlight_activity", activityById(text(highlight)));
                Map<String, Object> result = new LinkedHashMap<>(map(bubble.get("result")));
                result.put("recommendations", activitiesById((List<?>) result.getOrDefault("recommendation_ids", List.of())));
                result.remove("recommendation_ids");
                bubble.put("result", result);
                bubble.put("is_story_opened", false);
                bubbles.add(bubble);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("title", "Your day, " + sign);
            answer.put("overview", astro.getOrDefault("summary", ""));
            answer.put("banner_title", "");
            answer.put("banner_subtitle", "");
            answer.put("banner_btn_text", "");
            answer.put("data", bubbles);
            return answer;
        });
        routes.put("POST /api/v2/all-reports", request -> {
            List<Object> reports = new ArrayList<>();
            for (Object o : (List<?>) map(seed.get("astro")).getOrDefault("reports", List.of())) {
                Map<String, Object> report = new LinkedHashMap<>(map(o));
                report.put("locked", astroOpen(astroUser(request), report) ? 0 : 1);
                reports.add(report);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("user_id", astroUser(request));
            answer.put("data", reports);
            return answer;
        });
        routes.put("POST /api/v1/unlock-reports", request -> {
            Map<String, Object> report = astroReport(request.claims.get("report_id"));
            if (!"free".equals(report.get("type"))) throw new Refused("no verified purchase of report " + report.get("report_id"));
            List<Object> unlocked = astroUnlocked(astroUser(request));
            if (!unlocked.contains(text(report.get("report_id")))) unlocked.add(text(report.get("report_id")));
            return commonResponse(text(report.get("report_id")), "unlocked");
        });
        routes.put("POST /api/v1/user-reports", request -> {
            Map<String, Object> report = astroReport(request.claims.get("report_id"));
            String reportId = text(report.get("report_id"));
            if (!astroOpen(astroUser(request), report)) throw new Refused("report " + reportId + " is locked");
            Map<String, Object> profile = astroProfile(astroUser(request));
            Map<String, Object> astro = map(seed.get("astro"));
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("name", text(profile.get("name")));
            person.put("date_of_birth", String.format("%04d/%02d/%02d", Integer.parseInt(text(profile.get("year"))),
                    Integer.parseInt(text(profile.get("month"))), Integer.parseInt(text(profile.get("day")))));
            person.put("time_of_birth", String.format("%02d:%02d", Integer.parseInt(text(profile.getOrDefault("hour", 0))),
                    Integer.parseInt(text(profile.getOrDefault("minute", 0)))));
            person.put("place_of_birth", text(profile.get("location")));
            person.put("sun_sign", sunSign(profile));
            person.put("moon_sign", astro.getOrDefault("moon_sign", ""));
            person.put("ascendant_sign", astro.getOrDefault("ascendant_sign", ""));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("report_id", Integer.parseInt(reportId));
            answer.put("user_id", astroUser(request));
            answer.put("created_on", java.time.LocalDate.now().toString());
            answer.put("image_url", report.getOrDefault("primary_icon_url", ""));
            answer.put("title", report.get("title"));
            answer.put("subtitle", report.get("subtitle"));
            answer.put("validity", "");
            answer.put("user_object", person);
            answer.put("sections", report.getOrDefault("sections", List.of()));
            return answer;
        });
    }

    /**
     * The caller of an astro call: its user_id claim, else (the profile update, report list and
     * report detail send none) the user whose session token is the auth_token claim.
     */
    private String astroUser(Request request) {
        if (!request.userId().isEmpty()) return request.userId();
        Object token = request.claims.get("auth_token");
        for (Object u : users().values()) {
            if (token != null && token.equals(map(u).get("jwt_token"))) return text(map(u).get("uuid"));
        }
        for (Object u : map(seed.get("users")).values()) {
            if (token != null && token.equals(map(u).get("jwt_token"))) return text(map(u).get("uuid"));
        }
        return "";
    }

    /** A free report is open to everyone; a paid one only once its purchase is verified (unlocked). */
    private boolean astroOpen(String userId, Map<String, Object> report) {
        return "free".equals(report.get("type")) || astroUnlocked(userId).contains(text(report.get("report_id")));
    }

    /** The user's stored birth details; Missing while there is no astro profile yet. */
    private Map<String, Object> astroProfile(String userId) throws Missing {
        Map<String, Object> user = user(userId);
        Map<String, Object> profile = user == null ? Map.of() : map(user.get("astro_profile"));
        if (profile.isEmpty()) throw new Missing("no astro profile for " + userId);
        return profile;
    }

    /** The seed report with this id, or Missing. */
    private Map<String, Object> astroReport(Object reportId) throws Missing {
        for (Object o : (List<?>) map(seed.get("astro")).getOrDefault("reports", List.of())) {
            if (text(map(o).get("report_id")).equals(text(reportId))) return map(o);
        }
        throw new Missing("no report " + reportId);
    }

    @SuppressWarnings("unchecked")
    private List<Object> astroUnlocked(String userId) {
        return (List<Object>) map(state.get("astro_unlocked")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    /** The tropical sun sign of a birth date (day, month claims). */
    private static String sunSign(Map<String, Object> profile) {
        int md = Integer.parseInt(text(profile.get("month"))) * 100 + Integer.parseInt(text(profile.get("day")));
        String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
                "Libra", "Scorpio", "Sagittarius", "Capricorn"};
        int[] starts = {120, 219, 321, 420, 521, 621, 723, 823, 923, 1023, 1122, 1222};
        int i = 0;
        while (i < starts.length && md >= starts[i]) i++;
        return signs[i];
    }

    /**
     * The practices (MantraApiService, SelfMeditationApiService under v1/mantra, told apart by the
     * activity_type claim; BreathworkApiService): the seed's activities of that type with the seed's
     * "mantra_scripts", marked with this user's completions; the user's own mantras (POST v1/mantra:
     * name, content_script and time_in_seconds claims, the uploaded files by name) are kept in state
     * "mantras" under category "My Mantras" and may be edited (id claim) or deleted.
     */
    private void practiceRoutes() {
        state.putIfAbsent("mantras", new LinkedHashMap<String, Object>());
        routes.put("GET /v1/mantra", request -> {
            String type = text(request.claims.getOrDefault("activity_type", "24"));
            List<String> done = completed(request.userId());
            List<Map<String, Object>> list = new ArrayList<>(activities(type));
            if (type.equals("24")) for (Object o : mantras(request.userId())) list.add(map(o));
            List<Object> results = new ArrayList<>();
            long seconds = 0;
            int userDone = 0;
            for (Map<String, Object> a : list) {
                Map<String, Object> activity = new LinkedHashMap<>(a);
                Object script = activity.remove("script");
                int times = java.util.Collections.frequency(done, text(activity.get("id")));
                activity.put("userDone", times);
                userDone += times;
                seconds += times * Long.parseLong(text(activity.getOrDefault("time_in_seconds", 0)));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("script", script != null ? script : map(seed.get("mantra_scripts")).getOrDefault(text(activity.get("id")), Map.of()));
                item.put("data", activity);
                results.add(item);
            }
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("userDone", userDone);
            stats.put("total_activities", list.size());
            stats.put("time_in_seconds", seconds);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", "");
            answer.put("results", results);
            if (type.equals("24")) answer.put("stats", stats);
            return answer;
        });
        routes.put("POST /v1/mantra", request -> {
            String id = request.userId();
            if (id.isEmpty()) throw new Missing("no user_id in the token");
            List<Object> mine = mantras(id);
            Map<String, Object> mantra = null;
            if (request.claims.get("id") != null) {
                for (Object o : mine) if (text(map(o).get("id")).equals(text(request.claims.get("id")))) mantra = map(o);
                if (mantra == null) throw new Missing("no mantra " + request.claims.get("id") + " of this user");
            } else {
                // Own mantras are numbered after the seed's ids, per user.
                long next = 100000;
                for (Object o : mine) next = Math.max(next, Long.parseLong(text(map(o).get("id"))) + 1);
                mantra = new LinkedHashMap<>();
                mantra.put("id", next);
                mantra.put("category", "My Mantras");
                mantra.put("activity_type", 24);
                mine.add(mantra);
            }
            if (request.claims.get("name") != null) mantra.put("name", request.claims.get("name"));
            if (request.claims.get("time_in_seconds") != null) mantra.put("time_in_seconds", Long.parseLong(text(request.claims.get("time_in_seconds"))));
            if (request.claims.get("content_script") != null) mantra.put("script", Map.of("english", request.claims.get("content_script"), "hindi", ""));
            List<?> files = (List<?>) map(request.body).getOrDefault("files", List.of());
            String base = "http://127.0.0.1:" + (server == null ? 8585 : server.getAddress().getPort()) + "/files/";
            for (Object file : files) {
                if (file.toString().endsWith(".mp3")) mantra.put("activity_url", base + file);
                else mantra.put("thumbnail_new_url", base + file);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("script", mantra.getOrDefault("script", Map.of()));
            Map<String, Object> data = new LinkedHashMap<>(mantra);
            data.remove("script");
            item.put("data", data);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", "saved");
            answer.put("results", List.of(item));
            answer.put("stats", Map.of());
            return answer;
        });
        routes.put("DELETE /v1/mantra", request -> {
            List<Object> mine = mantras(request.userId());
            for (Object o : mine) {
                if (text(map(o).get("id")).equals(text(request.claims.get("id")))) {
                    mine.remove(o);
                    return commonResponse(text(request.claims.get("id")), "deleted");
                }
            }
            throw new Missing("no mantra " + request.claims.get("id") + " of this user");
        });
        // The mind_experience claim the app sends is not a field of the activities; every
        // breathwork activity is listed.
        routes.put("GET /v1/get/breathwork", request -> {
            List<String> done = completed(request.userId());
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : activities("4")) {
                Map<String, Object> activity = new LinkedHashMap<>(a);
                activity.put("userDone", java.util.Collections.frequency(done, text(activity.get("id"))));
                list.add(activity);
            }
            return list;
        });
    }

    @SuppressWarnings("unchecked")
    private List<Object> mantras(String userId) {
        return (List<Object>) map(state.get("mantras")).computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    /**
     * The workout planner (BodyApiService): the answers of the planner's setup (POST
     * v1/workout/onboarding, sent as claims) are kept on the user as "workout_plan", each weight
     * sent also logged in its weight history. The week is the current Monday-to-Sunday: the days
     * in can_workout (1 = Monday) are active and get the seed's workouts in turn, marked completed
     * and counted as burnt (the seed activities' calories) from this user's completions that day.
     * How many days a goal needs is the seed's planner rule per active_status (the real planner's
     * rule isn't known here).
     */
    private void plannerRoutes() {
        routes.put("GET /v1/workout/onboarding", request -> {
            Map<String, Object> plan = workoutPlan(request.userId());
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("pages", map(seed.get("planner")).getOrDefault("pages", List.of()));
            fields.put("user_details", plan.isEmpty() ? null : plan);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("selectedFields", fields);
            answer.put("isBirthdayAvailable", !String.valueOf(plan.getOrDefault("birthday", "")).isEmpty());
            answer.put("isGenderAvailable", !String.valueOf(plan.getOrDefault("gender", "")).isEmpty());
            return answer;
        });
        routes.put("GET /v1/workout/getData", request -> {
            Map<String, Object> planner = map(seed.get("planner"));
            int minDays = Integer.parseInt(text(map(planner.get("min_days_by_active_status"))
                    .getOrDefault(text(request.claims.getOrDefault("active_status", 1)), 3)));
            List<Object> info = new ArrayList<>();
            boolean highlighted = false;
            for (Object o : (List<?>) planner.getOrDefault("info_list", List.of())) {
                Map<String, Object> row = new LinkedHashMap<>(map(o));
                boolean fits = !highlighted && minDays <= Integer.parseInt(text(row.get("less_than_equal_value")));
                row.put("highlight", fits);
                highlighted |= fits;
                info.add(row);
            }
            Object stored = workoutPlan(request.userId()).get("can_workout");
            StringBuilder days = new StringBuilder();
            for (int d = 1; d <= minDays; d++) days.append(d == 1 ? "" : ",").append(d);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("min_days", minDays);
            answer.put("info_list", info);
            answer.put("can_workout", stored != null ? stored : days.toString());
            return answer;
        });
        routes.put("POST /v1/workout/onboarding", request -> {
            String id = request.userId();
            Map<String, Object> user = user(id);
            if (user == null) throw new Missing("no user " + id);
            Map<String, Object> plan = new LinkedHashMap<>(map(user.get("workout_plan")));
            List<String> inserted = new ArrayList<>();
            for (String key : List.of("height", "weight", "target_weight", "active_status", "onboarding_completed", "goal",
                    "goal_time", "can_workout", "gender", "birthday")) {
                if (request.claims.containsKey(key)) {
                    plan.put(key, request.claims.get(key));
                    inserted.add(key);
                }
            }
            String today = java.time.LocalDate.now().toString();
            plan.putIfAbsent("created_at", today);
            plan.put("updated_at", today);
            plan.putIfAbsent("daily_burn", map(seed.get("planner")).getOrDefault("daily_burn", 0));
            List<Object> weights = new ArrayList<>((List<?>) plan.getOrDefault("weight_log", List.of()));
            if (request.claims.containsKey("weight")) weights.add(Map.of("weight", request.claims.get("weight"), "created_at", today));
            plan.put("weight_log", weights);
            user.put("workout_plan", plan);
            users().put(id, user);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("message", "saved");
            answer.put("inserted_fields", inserted);
            return answer;
        });
        routes.put("GET /v1/workout/planner", request -> {
            String id = request.userId();
            Map<String, Object> plan = workoutPlan(id);
            Map<String, Object> planner = map(seed.get("planner"));
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate monday = today.with(java.time.DayOfWeek.MONDAY);
            Map<String, Object> weightHistory = new LinkedHashMap<>();
            List<?> weights = (List<?>) plan.getOrDefault("weight_log", List.of());
            weightHistory.put("target_weight", plan.getOrDefault("target_weight", 0));
            weightHistory.put("current_weight", weights.isEmpty() ? 0 : map(weights.get(weights.size() - 1)).get("weight"));
            weightHistory.put("goal", plan.getOrDefault("goal", 0));
            weightHistory.put("data", weights);
            int totalWeeks = Integer.parseInt(text(plan.getOrDefault("goal_time", 0))) / 7;
            java.time.LocalDate start = date(plan.get("created_at"));
            int weekIdx = start == null ? 0 : (int) java.time.temporal.ChronoUnit.WEEKS.between(start.with(java.time.DayOfWeek.MONDAY), monday) + 1;
            List<Object> week = null;
            if (!plan.isEmpty()) {
                week = new ArrayList<>();
                List<String> workoutDays = List.of(text(plan.getOrDefault("can_workout", "")).split(","));
                List<Map<String, Object>> workouts = activities("1");
                int next = 0;
                for (int d = 1; d <= 7; d++) {
                    java.time.LocalDate date = monday.plusDays(d - 1);
                    boolean active = workoutDays.contains(String.valueOf(d));
                    List<String> doneThatDay = new ArrayList<>();
                    for (Map<String, Object> c : completions(id, "1")) {
                        if (date.equals(date(c.get("completed_at")))) doneThatDay.add(text(c.get("activity_id")));
                    }
                    List<Object> dayActivities = new ArrayList<>();
                    long burnt = 0;
                    if (active && !workouts.isEmpty()) {
                        Map<String, Object> activity = new LinkedHashMap<>(workouts.get(next++ % workouts.size()));
                        Object swapped = map(plan.get("swapped")).get(date.toString());
                        if (swapped != null) activity = new LinkedHashMap<>(activityById(text(swapped)));
                        activity.put("completed", doneThatDay.contains(text(activity.get("id"))));
                        dayActivities.add(activity);
                    }
                    for (Object a : activitiesById(doneThatDay)) burnt += Long.parseLong(text(map(a).getOrDefault("calories", 0)));
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("id", d);
                    day.put("day", date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH));
                    day.put("date", date.toString());
                    day.put("active", active);
                    day.put("today", date.equals(today));
                    day.put("daily_burn", active ? plan.getOrDefault("daily_burn", 0) : 0);
                    day.put("burnt", burnt);
                    day.put("activity_refreshed", false);
                    day.put("remainingRefreshTokens", Math.max(0, Integer.parseInt(text(planner.getOrDefault("refresh_tokens", 0)))
                            - Integer.parseInt(text(map(plan.get("refreshes")).getOrDefault(date.toString(), 0)))));
                    day.put("had_healthy_meal", ((List<?>) plan.getOrDefault("healthy_meals", List.of())).contains(date.toString()));
                    day.put("last_activity_week", weekIdx >= totalWeeks);
                    day.put("last_activity_plan", weekIdx >= totalWeeks && d == 7);
                    day.put("activities", dayActivities);
                    if (active && "1".equals(text(plan.get("diet_chart")))) day.put("meal_plan", mealPlan(plan));
                    week.add(day);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("user_obj", plan.isEmpty() ? null : plan);
            answer.put("onboarding_completed", "1".equals(text(plan.getOrDefault("onboarding_completed", 0))));
            answer.put("is_reset_once", Boolean.TRUE.equals(map(user(id)).get("workout_plan_reset")));
            answer.put("goal", Integer.parseInt(text(plan.getOrDefault("goal", 0))));
            answer.put("isDone", totalWeeks > 0 && weekIdx > totalWeeks || plan.containsKey("completed_at"));
            answer.put("week", week);
            answer.put("isBirthdayAvailable", !String.valueOf(plan.getOrDefault("birthday", "")).isEmpty());
            answer.put("weightHistory", weightHistory);
            answer.put("last_updated", plan.getOrDefault("updated_at", ""));
            answer.put("diet_recommendation", null);
            answer.put("total_weeks", totalWeeks);
            answer.put("week_idx", weekIdx);
            return answer;
        });
    }

    /**
     * The planner's progress (BodyApiService): diet answers (POST v1/workout/diet/preference claims
     * goal, height, cuisine, dietary_type) are kept on the plan and pick the seed's meal plan for
     * that dietary type (GET v1/workout/planner shows it on the active days once v1/workout/diet
     * asked for it); a healthy meal (is_done) is kept per date; today's workout can be swapped for
     * the next seed workout while the day's refresh tokens last; ratings are kept per workout;
     * the completion summary is worked out from the plan's weight log and this user's workouts
     * since the plan began; reset drops the plan (the user keeps "was reset once").
     */
    private void plannerProgressRoutes() {
        Map<String, Object> planner = map(seed.get("planner"));
        routes.put("GET /v1/workout/diet/preference", request -> planner.getOrDefault("diet_preference", List.of()));
        routes.put("POST /v1/workout/diet/preference", request -> {
            Map<String, Object> plan = storedPlan(request.userId());
            for (String key : List.of("goal", "height", "cuisine", "dietary_type")) {
                if (request.claims.containsKey(key)) plan.put(key, request.claims.get(key));
            }
            plan.put("updated_at", java.time.LocalDate.now().toString());
            return Map.of("message", "saved");
        });
        routes.put("POST /v1/workout/diet", request -> {
            Map<String, Object> plan = storedPlan(request.userId());
            if (mealPlan(plan) == null) throw new Refused("no diet preference saved");
            plan.put("diet_chart", 1);
            return Map.of("message", "saved");
        });
        routes.put("GET /v1/workout/healthy/meal", request -> {
            Map<String, Object> plan = storedPlan(request.userId());
            List<Object> days = new ArrayList<>((List<?>) plan.getOrDefault("healthy_meals", List.of()));
            String today = java.time.LocalDate.now().toString();
            days.remove(today);
            if (Boolean.TRUE.equals(request.claims.get("is_done")) || "1".equals(text(request.claims.get("is_done")))) days.add(today);
            plan.put("healthy_meals", days);
            return commonResponse(String.valueOf(days.size()), days.contains(today) ? "marked" : "unmarked");
        });
        routes.put("GET /v1/workout/stats", request -> {
            String id = request.userId();
            List<?> meals = (List<?>) workoutPlan(id).getOrDefault("healthy_meals", List.of());
            java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            List<Object> stats = new ArrayList<>();
            for (int d = 0; d < 7; d++) {
                java.time.LocalDate date = monday.plusDays(d);
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("date", date.toString());
                day.put("calories", burnt(id, date));
                day.put("have_healthy_meal", meals.contains(date.toString()));
                stats.add(day);
            }
            return Map.of("workout_stats", stats);
        });
        routes.put("GET /v1/workout/refreshActivities", request -> {
            Map<String, Object> plan = storedPlan(request.userId());
            String today = java.time.LocalDate.now().toString();
            Map<String, Object> refreshes = map(plan.computeIfAbsent("refreshes", k -> new LinkedHashMap<String, Object>()));
            int used = Integer.parseInt(text(refreshes.getOrDefault(today, 0)));
            if (used >= Integer.parseInt(text(planner.getOrDefault("refresh_tokens", 0)))) throw new Refused("no refreshes left today");
            List<Map<String, Object>> workouts = activities("1");
            if (workouts.isEmpty()) throw new Missing("no workouts in the seed");
            Map<String, Object> swapped = map(plan.computeIfAbsent("swapped", k -> new LinkedHashMap<String, Object>()));
            String current = text(swapped.getOrDefault(today, plannedWorkout(plan, java.time.LocalDate.now()).getOrDefault("id", "")));
            int at = 0;
            for (int i = 0; i < workouts.size(); i++) if (text(workouts.get(i).get("id")).equals(current)) at = i;
            Map<String, Object> next = workouts.get((at + 1) % workouts.size());
            swapped.put(today, next.get("id"));
            refreshes.put(today, used + 1);
            Map<String, Object> activity = new LinkedHashMap<>(next);
            activity.put("completed", completed(request.userId()).contains(text(next.get("id"))));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", "refreshed");
            answer.put("data", List.of(activity));
            return answer;
        });
        routes.put("GET /v1/workout/rating", request -> Map.of("id", 1, "data", planner.getOrDefault("rating", List.of())));
        routes.put("POST /v1/workout/rating", request -> {
            Map<String, Object> plan = storedPlan(request.userId());
            Map<String, Object> ratings = map(plan.computeIfAbsent("ratings", k -> new LinkedHashMap<String, Object>()));
            String workout = text(request.claims.get("workout_id"));
            boolean known = ratings.containsKey(workout);
            Map<String, Object> rating = new LinkedHashMap<>();
            rating.put("page_1_rating", request.claims.get("page_1_rating"));
            rating.put("page_2_rating", request.claims.get("page_2_rating"));
            ratings.put(workout, rating);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("message", known ? "updated" : "created");
            answer.put("created", known ? 0 : 1);
            answer.put("updated", known ? 1 : 0);
            answer.put("total", ratings.size());
            return answer;
        });
        routes.put("GET /v1/workout/completion", request -> {
            String id = request.userId();
            Map<String, Object> plan = workoutPlan(id);
            if (plan.isEmpty()) throw new Missing("no workout plan");
            Map<String, Object> texts = map(planner.get("completion"));
            List<?> weights = (List<?>) plan.getOrDefault("weight_log", List.of());
            double first = weights.isEmpty() ? 0 : Double.parseDouble(text(map(weights.get(0)).get("weight")));
            double last = weights.isEmpty() ? 0 : Double.parseDouble(text(map(weights.get(weights.size() - 1)).get("weight")));
            java.time.LocalDate start = date(plan.get("created_at"));
            int workouts = 0;
            for (Map<String, Object> c : completions(id, "1")) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (start == null || day == null || !day.isBefore(start)) workouts++;
            }
            int totalWeeks = Math.max(1, Integer.parseInt(text(plan.getOrDefault("goal_time", 0))) / 7);
            int daysPerWeek = text(plan.getOrDefault("can_workout", "")).isEmpty() ? 0 : text(plan.get("can_workout")).split(",").length;
            int planned = daysPerWeek * totalWeeks;
            Map<String, Object> journey = new LinkedHashMap<>();
            journey.put("weight_lost", Math.abs(first - last));
            journey.put("weight_change_type", last > first ? "gained" : "lost");
            journey.put("workout_stats", workouts);
            Map<String, Object> stats = new LinkedHashMap<>();
            stats.put("goal_achieved_percentage", planned == 0 ? 0 : Math.min(100, workouts * 100 / planned));
            stats.put("total_weeks", totalWeeks);
            stats.put("avg_workouts_per_week", String.format(java.util.Locale.ROOT, "%.1f", workouts / (double) totalWeeks));
            String goalName = "";
            for (Object page : (List<?>) planner.getOrDefault("pages", List.of())) {
                for (Object option : (List<?>) map(page).getOrDefault("data_list", List.of())) {
                    if (map(option).containsKey("goal") && text(map(option).get("goal")).equals(text(plan.get("goal")))) {
                        goalName = String.valueOf(map(option).get("title_text"));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", texts.getOrDefault("title", ""));
            data.put("subtitle", texts.getOrDefault("subtitle", ""));
            data.put("journey", journey);
            data.put("btm_text", texts.get("btm_text"));
            data.put("btm_data", texts.get("btm_data"));
            data.put("goal_name", goalName);
            data.put("stats", stats);
            return Map.of("id", 1, "data", data);
        });
        routes.put("POST /v1/workout/planCompletion", request -> {
            Map<String, Object> plan = storedPlan(request.userId());
            plan.put("completed_at", java.time.LocalDate.now().toString());
            return commonResponseInt(1, "plan completed");
        });
        routes.put("POST /v1/workout/reset", request -> {
            String id = request.userId();
            Map<String, Object> user = user(id);
            if (user == null || map(user.get("workout_plan")).isEmpty()) throw new Missing("no workout plan");
            user.remove("workout_plan");
            user.put("workout_plan_reset", true);
            users().put(id, user);
            return commonResponseInt(1, "plan reset");
        });
    }

    /** The user's workout plan as stored (edits stay); 404 when the user or the plan is missing. */
    private Map<String, Object> storedPlan(String userId) throws Missing {
        Map<String, Object> user = user(userId);
        if (user == null || map(user.get("workout_plan")).isEmpty()) throw new Missing("no workout plan");
        users().put(userId, user);
        return map(user.get("workout_plan"));
    }

    /** The seed's meal plan for the plan's dietary type, or null before a diet preference is saved. */
    private Object mealPlan(Map<String, Object> plan) {
        Object type = plan.get("dietary_type");
        return type == null ? null : map(map(seed.get("planner")).get("meal_plans")).get(text(type));
    }

    /** The seed workout a plan gives this date (its active days take the seed's workouts in turn), or empty. */
    private Map<String, Object> plannedWorkout(Map<String, Object> plan, java.time.LocalDate date) {
        List<String> workoutDays = List.of(text(plan.getOrDefault("can_workout", "")).split(","));
        List<Map<String, Object>> workouts = activities("1");
        int next = 0;
        for (int d = 1; d <= 7; d++) {
            boolean active = workoutDays.contains(String.valueOf(d));
            if (d == date.getDayOfWeek().getValue()) return active && !workouts.isEmpty() ? workouts.get(next % workouts.size()) : Map.of();
            if (active) next++;
        }
        return Map.of();
    }

    /** Calories burnt on a date: the seed calories of the workouts this user completed that day. */
    private long burnt(String userId, java.time.LocalDate date) {
        List<String> done = new ArrayList<>();
        for (Map<String, Object> c : completions(userId, "1")) {
            if (date.equals(date(c.get("completed_at")))) done.add(text(c.get("activity_id")));
        }
        long burnt = 0;
        for (Object a : activitiesById(done)) burnt += Long.parseLong(text(map(a).getOrDefault("calories", 0)));
        return burnt;
    }

    private static Map<String, Object> commonResponseInt(int id, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        answer.put("message", message);
        return answer;
    }

    /**
     * The app's start and the account (A1-A5): the churned-user check (flag 1 when the user's
     * last completion is more than seed "churn_days" days ago; user_streak the run of days that
     * ended then), the onboarding questions (seed "onboarding_questions") and the chosen tags and
     * goals, the "My Journey" goals edit, leaving a journey, the update popup (seed "update_popup":
     * shown when the version_code claim is older than its latest_version), verifying a second
     * phone or e-mail by the code the send-OTP routes issued, the profile image (the multipart's
     * file gets a /files/ address, kept as the user's image_url), the attribution (utm) and
     * engagement-time reports, and the referral events (who referred this user, how many it referred).
     */
    private void startRoutes() {
        routes.put("GET /v1/common/churnedUsers", request -> {
            java.util.TreeSet<java.time.LocalDate> days = new java.util.TreeSet<>();
            for (Map<String, Object> c : completions(request.userId(), "")) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day != null) days.add(day);
            }
            int run = 0;
            if (!days.isEmpty()) {
                for (java.time.LocalDate d = days.last(); days.contains(d); d = d.minusDays(1)) run++;
            }
            int churnDays = Integer.parseInt(text(seed.getOrDefault("churn_days", 7)));
            boolean churned = !days.isEmpty() && days.last().isBefore(java.time.LocalDate.now().minusDays(churnDays));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("user_streak", run);
            answer.put("flag", churned ? 1 : 0);
            return answer;
        });
        Handler questions = request -> Map.of("onBoardingQuestion", seed.getOrDefault("onboarding_questions", List.of()));
        routes.put("GET /v1/onboardingTagsAndGoals", questions);
        routes.put("POST /v1/storeOnboardingTagsAndGoals", request -> {
            Map<String, Object> user = existingUser(request.userId());
            user.put("onboarding_tags", request.claims.get("onboardingTags"));
            user.put("goal", request.claims.get("goal"));
            user.put("onboarding_activity_type", request.claims.get("activity_type"));
            return commonResponse("1", "saved");
        });
        routes.put("GET /v1/user/goals/update", request -> {
            Map<String, Object> user = existingUser(request.userId());
            if (request.claims.containsKey("goal")) user.put("goal", request.claims.get("goal"));
            if (request.claims.containsKey("sub_goal")) user.put("sub_goal", request.claims.get("sub_goal"));
            return commonResponse("1", "goals updated");
        });
        routes.put("DELETE /v1/journey", request -> {
            Map<String, Object> user = existingUser(request.userId());
            List<Object> left = new ArrayList<>((List<?>) user.getOrDefault("left_journeys", List.of()));
            String journey = text(request.claims.get("journey_id"));
            if (left.contains(journey)) return commonResponse("0", "journey already left");
            left.add(journey);
            user.put("left_journeys", left);
            return commonResponse("1", "journey deleted");
        });
        routes.put("POST /v2/user/update-popup", request -> {
            Map<String, Object> popup = map(seed.get("update_popup"));
            boolean older = versionBefore(text(request.claims.getOrDefault("version_code", "")), text(popup.getOrDefault("latest_version", "")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("changelog", older ? popup.getOrDefault("changelog", List.of()) : List.of());
            answer.put("forceUpdate", older && versionBefore(text(request.claims.get("version_code")), text(popup.getOrDefault("min_version", ""))));
            answer.put("message", older ? text(popup.getOrDefault("message", "")) : "");
            answer.put("showUpdatePopup", older);
            return answer;
        });
        routes.put("POST /v1/verify/secondary/otp", request -> {
            Map<String, Object> user = existingUser(request.userId());
            String contact = contact(request);
            Map<String, Object> issued = map(otps().get(contact));
            Object otp = request.claims.get("otp");
            String given = otp instanceof Number ? String.format("%06d", ((Number) otp).longValue()) : String.valueOf(otp);
            Map<String, Object> answer = new LinkedHashMap<>();
            if (issued.isEmpty() || !issued.get("otp").equals(given)) {
                answer.put("id", 0);
                answer.put("Status", "The code does not match");
                answer.put("Details", "");
                return answer;
            }
            otps().remove(contact);
            if (request.claims.containsKey("email")) {
                user.put("email", request.claims.get("email"));
                user.put("email_validated", "true");
            } else {
                user.put("contact_number", request.claims.get("contact_number"));
                user.put("country_code", request.claims.getOrDefault("country_code", ""));
                user.put("phone_verified", 1);
            }
            answer.put("id", 1);
            answer.put("Status", "Success");
            answer.put("Details", issued.get("session_id"));
            return answer;
        });
        routes.put("POST /v1/update/image", request -> {
            Map<String, Object> user = existingUser(request.userId());
            List<?> files = (List<?>) map(request.body).getOrDefault("files", List.of());
            Map<String, Object> answer = new LinkedHashMap<>();
            if (files.isEmpty()) {
                answer.put("id", 0);
                answer.put("message", "no image in the request");
                answer.put("image_url", String.valueOf(user.getOrDefault("image_url", "")));
                return answer;
            }
            String url = "http://127.0.0.1:" + (server == null ? 8585 : server.getAddress().getPort()) + "/files/profile-"
                    + request.userId() + "-" + count("POST", "/v1/update/image", request.userId());
            user.put("image_url", url);
            answer.put("id", 1);
            answer.put("message", "updated");
            answer.put("image_url", url);
            return answer;
        });
        // CoreApiService / CommonApiService.saveUtmData (two base URLs): the attribution claims are
        // kept in the request log; id counts this device's reports.
        Handler utm = request -> {
            Object device = request.claims.get("device_id");
            long reports = received().stream().map(BackendStandIn::map)
                    .filter(r -> String.valueOf(r.get("path")).endsWith("/save/utm/data") && java.util.Objects.equals(device, map(r.get("claims")).get("device_id")))
                    .count();
            return commonResponse(String.valueOf(reports), "recorded");
        };
        routes.put("GET /save/utm/data", utm);
        routes.put("GET /app/save/utm/data", utm);
        routes.put("POST /v1/user/engagement-time", request -> {
            Map<String, Object> user = existingUser(request.userId());
            user.put("engagement_time", request.claims.get("engagement_time"));
            return commonResponse("1", "saved");
        });
        routes.put("GET /v1/referral/referralEvents", request -> {
            String referrer = text(request.claims.getOrDefault("referred_by", ""));
            Map<String, Object> by = null;
            int referred = 0;
            for (Object o : users().values()) {
                Map<String, Object> u = map(o);
                if (!referrer.isEmpty() && (referrer.equals(text(u.get("uuid"))) || referrer.equals(text(u.get("device_id"))))) by = u;
                if (request.userId().equals(text(u.get("referred_by")))) referred++;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("total_referrals", referred);
            answer.put("referred_by", by == null ? null : Map.of("name", text(by.getOrDefault("name", "")), "email", text(by.getOrDefault("email", ""))));
            return answer;
        });
    }

    /** The caller's user, stored so edits stay; 404 when the token names no known user. */
    private Map<String, Object> existingUser(String userId) throws Missing {
        Map<String, Object> user = user(userId);
        if (user == null) throw new Missing("no user " + userId);
        users().put(userId, user);
        return user;
    }

    /** Whether dotted version a (e.g. "3.0.339") is older than b; false when either is empty. */
    private static boolean versionBefore(String a, String b) {
        if (a.isEmpty() || b.isEmpty()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** The user's stored workout plan (empty when none). */
    private Map<String, Object> workoutPlan(String userId) {
        Map<String, Object> user = user(userId);
        return user == null ? new LinkedHashMap<>() : map(user.get("workout_plan"));
    }

    /** The activity kind's name as the app names it (ActivityExtensions). */
    private static String getActivityName(String type) {
        switch (type) {
            case "1": return "Workout";
            case "2": return "Meditation";
            case "3": return "Music";
            case "4": return "Breathwork";
            case "5": return "Sleep";
            default: return "";
        }
    }

    /** The app's icon drawable for an activity type, as the wrap's activity row draws activity_type (a plain one for the rest). */
    private static int activityIcon(String type) {
        switch (type) {
            case "2": return level.game.R.drawable.activity_type_meditation;
            case "3": return level.game.R.drawable.activity_type_music;
            case "5": return level.game.R.drawable.activity_type_sleep;
            default: return level.game.R.drawable.activity;
        }
    }

    /** The ids of the activities this user has reported completed, oldest first. */
    private List<String> completed(String userId) {
        List<String> done = new ArrayList<>();
        for (Map<String, Object> c : completions(userId, "")) done.add(text(c.get("activity_id")));
        return done;
    }

    /**
     * The Today feed's sections (TodayApiService, NewCommonApiService.getHighlightedSection):
     * trending is the seed's activities ranked by how often all users have completed them (seed
     * order breaks ties); the struggles, blogs, explore tiles, specials and top banners are the
     * seed's "today" content, the specials being the activities it names that this user has not
     * completed yet.
     */
    private void todayRoutes() {
        Map<String, Object> today = map(seed.get("today"));
        routes.put("GET /v1/today/trending", request -> {
            Map<String, Integer> plays = new LinkedHashMap<>();
            for (Object o : received()) {
                Map<String, Object> r = map(o);
                if ("/v1/user/activity/completed".equals(r.get("path"))) plays.merge(text(map(r.get("claims")).get("activity_id")), 1, Integer::sum);
            }
            List<Map<String, Object>> ranked = new ArrayList<>(activities(""));
            ranked.sort((a, b) -> plays.getOrDefault(text(b.get("id")), 0) - plays.getOrDefault(text(a.get("id")), 0));
            List<Object> trending = new ArrayList<>();
            for (int i = 0; i < Math.min(5, ranked.size()); i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("activity", ranked.get(i));
                item.put("content_position", i + 1);
                item.put("content_pair", 0);
                item.put("trending_id", i + 1);
                trending.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "Trending today");
            answer.put("trending", trending);
            return answer;
        });
        routes.put("GET /v1/today/struggle", request ->
                Map.of("id", 1, "title", "Struggling with something?", "data", today.getOrDefault("struggles", List.of())));
        routes.put("GET /v1/activity/highlight", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("show_referral_claimed", false);
            answer.put("diwali", List.of());
            answer.put("data", today.getOrDefault("blogs", List.of()));
            answer.put("id", 1);
            return answer;
        });
        routes.put("GET /v1/today/specials", request -> {
            List<String> done = completed(request.userId());
            List<Object> specials = new ArrayList<>();
            for (Object id : (List<?>) today.getOrDefault("specials", List.of())) {
                for (Map<String, Object> activity : activities("")) {
                    if (text(activity.get("id")).equals(text(id)) && !done.contains(text(id))) specials.add(activity);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "Today's specials");
            answer.put("data", specials);
            answer.put("asset", "");
            answer.put("campaign_name", "specials");
            answer.put("is_image", false);
            return answer;
        });
        routes.put("GET /v1/today/top", request -> Map.of("id", 1, "data", today.getOrDefault("banners", List.of())));
    }

    /**
     * More of the Today feed (TodayApiService): the user's recent activities (completions, newest
     * first), app-open and completion counts per day (from the request log's times), the what's-new
     * banners (seed "whats_new", is_seen from the user_seen claim), the grace-period check (no
     * subscription exists here: billing stands in unpaid, so neither grace nor hold), the welcome
     * row for new users (seed activities of the user's onboarding activity type not yet done), the
     * explore items (seed "techniques" as category_technique items) and the explore preference.
     */
    private void todayFeedRoutes() {
        Map<String, Object> today = map(seed.get("today"));
        routes.put("GET /v1/today/recent", request -> {
            List<String> done = completed(request.userId());
            List<String> recent = new ArrayList<>();
            for (int i = done.size() - 1; i >= 0 && recent.size() < 10; i--) if (!recent.contains(done.get(i))) recent.add(done.get(i));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "Recently played");
            answer.put("data", activitiesById(recent));
            return answer;
        });
        routes.put("GET /v1/today/openCompletedFrequency", request -> {
            java.util.TreeMap<String, int[]> byDay = new java.util.TreeMap<>();
            for (Object o : received()) {
                Map<String, Object> r = map(o);
                Map<String, Object> claims = map(r.get("claims"));
                if (!request.userId().equals(claims.getOrDefault("user_id", ""))) continue;
                if ("/v1/user/activity/completed".equals(r.get("path"))) {
                    java.time.LocalDate day = date(claims.get("completed_at"));
                    if (day == null) day = date(r.get("at"));
                    if (day != null) byDay.computeIfAbsent(day.toString(), k -> new int[2])[0]++;
                } else if ("/v1/appActivity".equals(r.get("path")) && date(r.get("at")) != null) {
                    byDay.computeIfAbsent(date(r.get("at")).toString(), k -> new int[2])[1]++;
                }
            }
            List<Object> data = new ArrayList<>();
            byDay.forEach((day, counts) -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", day);
                row.put("completed_frequency", counts[0]);
                row.put("app_open_frequency", counts[1]);
                data.add(row);
            });
            return Map.of("id", 1, "data", data);
        });
        routes.put("GET /v1/today/whatsnew", request -> {
            List<?> seen = request.claims.get("user_seen") instanceof List ? (List<?>) request.claims.get("user_seen") : List.of();
            List<Object> banners = new ArrayList<>();
            for (Object o : (List<?>) seed.getOrDefault("whats_new", List.of())) {
                Map<String, Object> banner = new LinkedHashMap<>(map(o));
                banner.put("is_seen", seen.contains(banner.get("seen_param")));
                banners.add(banner);
            }
            return Map.of("data", banners, "message", "");
        });
        routes.put("GET /v1/today/check/gracePeriod", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("grace", false);
            answer.put("hold", false);
            return answer;
        });
        routes.put("GET /v1/today/new/recent", request -> {
            Map<String, Object> user = map(user(request.userId()));
            String type = text(user.getOrDefault("onboarding_activity_type", map(seed.get("app_activity")).get("onboarding") == null
                    ? "2" : map(map(seed.get("app_activity")).get("onboarding")).getOrDefault("activity_type", 2)));
            List<String> done = completed(request.userId());
            List<Object> fresh = new ArrayList<>();
            for (Map<String, Object> activity : activities(type)) if (!done.contains(text(activity.get("id")))) fresh.add(activity);
            boolean all = Boolean.TRUE.equals(request.claims.get("all"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("title", "Start here");
            answer.put("is_sell_all_visible", !all && fresh.size() > 3);
            answer.put("show_chat_bot", false);
            answer.put("data", all ? fresh : fresh.subList(0, Math.min(3, fresh.size())));
            return answer;
        });
        routes.put("GET /v1/today/explore", request -> {
            List<Object> items = new ArrayList<>();
            for (Object o : (List<?>) seed.getOrDefault("techniques", List.of())) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", map(o).get("name"));
                item.put("key", "category_technique");
                item.put("image_url", map(o).getOrDefault("thumbNailUrl", ""));
                item.put("highlighted", false);
                items.add(item);
            }
            return Map.of("id", 1, "title", "Explore", "message", items);
        });
        // The explore preference: the ids of the explore tiles the user picked ("1, 3"), kept on the
        // user; GET v1/today/explore/dynamic lists those tiles first.
        routes.put("POST /v1/today/explore/", request -> {
            Map<String, Object> user = existingUser(request.userId());
            List<Object> ids = new ArrayList<>();
            for (String id : text(request.claims.getOrDefault("preference", "")).split(",")) if (!id.isBlank()) ids.add(id.trim());
            user.put("explore_preference", ids);
            return commonResponse(String.valueOf(ids.size()), "saved");
        });
        routes.put("GET /v1/today/explore/dynamic", request -> {
            List<?> picked = (List<?>) map(user(request.userId())).getOrDefault("explore_preference", List.of());
            List<Object> tiles = new ArrayList<>();
            for (Object tile : (List<?>) today.getOrDefault("explore", List.of())) if (picked.contains(text(map(tile).get("id")))) tiles.add(tile);
            for (Object tile : (List<?>) today.getOrDefault("explore", List.of())) if (!tiles.contains(tile)) tiles.add(tile);
            return Map.of("id", 1, "data", tiles);
        });
    }

    /**
     * Catalogue and library (C13, D29-D30): the meditation highlight (the seed meditations this
     * user has not completed yet), one custom mantra (the user's own, else the seed's), an
     * activity's or series' language versions (seed activities of the same series, or of the same
     * name, each with its "language", default "1"), the categories of an activity type, the
     * favourites (toggled per activity or series, kept per user in state "favourites") and the
     * monthly history (this user's completions by day, with the frozen streak days).
     */
    private void libraryRoutes() {
        routes.put("GET /v2/meditation/highlight", request -> {
            List<String> done = completed(request.userId());
            List<Object> fresh = new ArrayList<>();
            for (Map<String, Object> activity : activities("2")) if (!done.contains(text(activity.get("id")))) fresh.add(activity);
            return Map.of("title", "Picked for you", "data", fresh.subList(0, Math.min(5, fresh.size())));
        });
        routes.put("GET /v1/mantra/details", request -> {
            String id = text(request.claims.get("activity_id"));
            for (Object o : mantras(request.userId())) {
                if (text(map(o).get("id")).equals(id)) {
                    Map<String, Object> data = new LinkedHashMap<>(map(o));
                    data.remove("script");
                    return Map.of("id", 1, "data", data);
                }
            }
            return Map.of("id", 1, "data", activityById(id));
        });
        routes.put("GET /v1/activity/multi-language", request -> {
            String seriesId = text(request.claims.getOrDefault("series_id", ""));
            String activityId = text(request.claims.getOrDefault("activity_id", ""));
            Object name = null;
            if (!activityId.isEmpty()) name = activityById(activityId).get("name");
            List<Object> versions = new ArrayList<>();
            List<Object> languages = new ArrayList<>();
            for (Map<String, Object> activity : activities("")) {
                boolean same = !seriesId.isEmpty() && !"0".equals(seriesId) ? seriesId.equals(text(activity.get("series_id")))
                        : name != null && name.equals(activity.get("name"));
                String language = text(activity.getOrDefault("language", "1"));
                if (!same || languages.contains(language)) continue;
                languages.add(language);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("series_id", Long.parseLong(text(activity.getOrDefault("series_id", 0))));
                item.put("activity_id", Long.parseLong(text(activity.get("id"))));
                item.put("language", language);
                versions.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", versions);
            answer.put("is_multi_lang", versions.size() > 1);
            return answer;
        });
        routes.put("GET /v1/activity/categories", request -> {
            List<Object> categories = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> activity : activities(text(request.claims.getOrDefault("activity_type", "")))) {
                if (seen.contains(activity.get("category"))) continue;
                seen.add(activity.get("category"));
                categories.add(Map.of("category", String.valueOf(activity.get("category"))));
            }
            return Map.of("id", 1, "categories", categories);
        });
        routes.put("GET /v1/favourite/check", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", "1");
            answer.put("status", favourites(request.userId()).contains(favouriteKey(request)));
            return answer;
        });
        routes.put("POST /v1/favourite/add", request -> {
            List<Object> mine = favourites(request.userId());
            String key = favouriteKey(request);
            if (key.endsWith(":")) throw new Refused("no activity_id or series_id");
            boolean now = !mine.remove(key);
            if (now) mine.add(key);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", "1");
            answer.put("message", now);
            return answer;
        });
        routes.put("GET /v2/favourite/all/get", request -> {
            List<Object> data = new ArrayList<>();
            for (Object key : favourites(request.userId())) {
                String[] parts = key.toString().split(":", 2);
                for (Map<String, Object> activity : activities("")) {
                    boolean match = "series".equals(parts[0]) ? parts[1].equals(text(activity.get("series_id")))
                            : parts[1].equals(text(activity.get("id")));
                    if (match) {
                        data.add(activity);
                        break;
                    }
                }
            }
            return Map.of("id", 1, "data", data);
        });
        routes.put("GET /v1/user/history", request -> {
            int month = Integer.parseInt(text(request.claims.getOrDefault("month", java.time.LocalDate.now().getMonthValue())));
            int year = Integer.parseInt(text(request.claims.getOrDefault("year", java.time.LocalDate.now().getYear())));
            java.util.TreeMap<java.time.LocalDate, List<Object>> byDay = new java.util.TreeMap<>();
            for (Map<String, Object> c : completions(request.userId(), "")) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day == null || day.getMonthValue() != month || day.getYear() != year) continue;
                for (Object a : activitiesById(List.of(text(c.get("activity_id"))))) byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(a);
            }
            List<Object> answer = new ArrayList<>();
            java.time.format.DateTimeFormatter slash = java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd");
            byDay.forEach((day, items) -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("completed_at", day.format(slash));
                row.put("data", items);
                row.put("isFreeze", false);
                answer.add(row);
            });
            for (Object frozen : freezes(request.userId())) {
                java.time.LocalDate day = date(frozen);
                if (day == null || day.getMonthValue() != month || day.getYear() != year || byDay.containsKey(day)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("completed_at", day.format(slash));
                row.put("data", List.of());
                row.put("isFreeze", true);
                answer.add(row);
            }
            return answer;
        });
    }

    /** "series:<id>" or "activity:<id>" for the favourite a request names. */
    private static String favouriteKey(Request request) {
        String series = text(request.claims.getOrDefault("series_id", ""));
        if (!series.isEmpty() && !"null".equals(series)) return "series:" + series;
        Object activity = request.claims.get("activity_id");
        return "activity:" + (activity == null ? "" : text(activity));
    }

    /** This user's favourites as favouriteKey texts, kept in state "favourites". */
    private List<Object> favourites(String userId) {
        Map<String, Object> byUser = map(state.computeIfAbsent("favourites", k -> new LinkedHashMap<String, Object>()));
        @SuppressWarnings("unchecked")
        List<Object> mine = (List<Object>) byUser.computeIfAbsent(userId, k -> new ArrayList<Object>());
        return mine;
    }

    /**
     * Playing (C14-C15, D31): the sleep highlight (seed sleep activities not yet completed), the
     * recently played sleep activities (this user's, newest first, ten a page), the breathwork list
     * under the meditation base URL too, the resume points (stoppedAtBulkData claims kept per user
     * and activity, the latest wins), the in-app-purchase activity report, the coins of a 70 %
     * play (this stand-in awards no coins, as for completions) and the offline completions (the
     * body's activities count as this user's completions from then on).
     */
    private void playerRoutes() {
        routes.put("GET /v2/sleep/highlight", request -> {
            List<String> done = completed(request.userId());
            List<Object> fresh = new ArrayList<>();
            for (Map<String, Object> activity : activities("5")) if (!done.contains(text(activity.get("id")))) fresh.add(activity);
            return Map.of("success", true, "data", fresh.subList(0, Math.min(5, fresh.size())));
        });
        routes.put("GET /v2/sleep/recently-played", request -> {
            List<String> done = completed(request.userId());
            List<String> recent = new ArrayList<>();
            for (int i = done.size() - 1; i >= 0; i--) if (!recent.contains(done.get(i))) recent.add(done.get(i));
            List<Object> sleep = new ArrayList<>();
            for (Object a : activitiesById(recent)) if ("5".equals(text(map(a).get("activity_type")))) sleep.add(a);
            Map<String, Object> answer = new LinkedHashMap<>(page(sleep, Integer.parseInt(request.query.getOrDefault("page", "1"))));
            answer.put("success", true);
            return answer;
        });
        routes.put("GET /meditation/v1/get/breathwork", routes.get("GET /v1/get/breathwork"));
        routes.put("POST /v2/user/store/time", request -> {
            Map<String, Object> byUser = map(state.computeIfAbsent("resume_points", k -> new LinkedHashMap<String, Object>()));
            Map<String, Object> mine = map(byUser.computeIfAbsent(request.userId(), k -> new LinkedHashMap<String, Object>()));
            Object bulk = request.claims.get("stoppedAtBulkData");
            if (!(bulk instanceof List)) throw new Refused("no stoppedAtBulkData");
            for (Object o : (List<?>) bulk) {
                Map<String, Object> point = new LinkedHashMap<>();
                for (String key : List.of("activity_id", "activity_type", "stopped_at", "content_length")) {
                    point.put(key, Long.parseLong(text(map(o).getOrDefault(key, 0))));
                }
                mine.put(text(point.get("activity_id")), point);
            }
            return commonResponse(String.valueOf(mine.size()), "saved");
        });
        routes.put("GET /v2/user/stopped-at-data", request ->
                new ArrayList<>(map(map(state.get("resume_points")).get(request.userId())).values()));
        routes.put("GET /v1/completed/iap", request ->
                commonResponse(String.valueOf(count("GET", "/v1/completed/iap", request.userId())), "recorded"));
        routes.put("GET /v1/user/coins", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", "no coins for this play");
            answer.put("total_coins", Integer.parseInt(text(map(user(request.userId())).getOrDefault("total_coins", 0))));
            answer.put("coins", 0);
            return answer;
        });
        routes.put("POST /v1/user/activity/completed-offline", request -> {
            Object activities = map(request.body).get("activities");
            if (!(activities instanceof List)) throw new Refused("no activities in the body");
            // id "1" is success to the app's sync worker; the message says how many were kept.
            return commonResponse("1", ((List<?>) activities).size() + " saved");
        });
    }

    /**
     * People and progress (D33-D35, Today prompts): the in-app appreciation prompts (POST marks one
     * completed, PATCH viewed, GET lists this user's, or one by appreciation_id), applause (one per
     * giver and receiver, kept in state "applause"; v1/user/applause is one path for both the
     * profile's read and its give, so it gives, once), the hall of fame (every known user by
     * computed streak, in the seed's "hall_of_fame" bands), another user's profile data, and a
     * journey stage's completion (kept in the log, so it counts as a completion).
     */
    private void socialRoutes() {
        routes.put("POST /v1/user-appreciation", request -> {
            Map<String, Object> item = appreciation(request.userId(), request.claims.get("appreciation_id"));
            item.put("isCompleted", 1);
            if (request.claims.containsKey("viewed")) item.put("isViewed", Integer.parseInt(text(request.claims.get("viewed"))));
            return commonResponse(text(item.get("appreciation_id")), "completed");
        });
        routes.put("PATCH /v1/user-appreciation", request -> {
            Map<String, Object> item = appreciation(request.userId(), request.claims.get("appreciation_id"));
            item.put("isViewed", Integer.parseInt(text(request.claims.getOrDefault("viewed", 1))));
            return commonResponse(text(item.get("appreciation_id")), "viewed");
        });
        routes.put("GET /v1/user-appreciation", request -> {
            Map<String, Object> mine = map(map(state.get("appreciations")).get(request.userId()));
            List<Object> data = new ArrayList<>();
            Object one = request.claims.get("appreciation_id");
            for (Object item : mine.values()) if (one == null || text(one).equals(text(map(item).get("appreciation_id")))) data.add(item);
            return Map.of("id", 1, "data", data);
        });
        Handler give = request -> {
            String to = text(request.claims.getOrDefault("given_to", ""));
            if (to.isEmpty() || user(to) == null) throw new Missing("no user " + to);
            List<Object> givers = applauders(to);
            boolean first = !givers.contains(request.userId());
            if (first) givers.add(request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", first ? 1 : 0);
            answer.put("message", first ? "applauded" : "already applauded");
            answer.put("applause", givers.size());
            answer.put("current_user", 1);
            return answer;
        };
        routes.put("GET /v1/giveApplause", give);
        routes.put("GET /v1/user/applause", give);
        routes.put("GET /v1/getApplause", request -> {
            String to = text(request.claims.getOrDefault("given_to", ""));
            List<Object> givers = applauders(to);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("applause", givers.size());
            answer.put("current_user", givers.contains(request.userId()) ? 1 : 0);
            answer.put("id", 1);
            answer.put("message", "");
            return answer;
        });
        Handler hallOfFame = request -> {
            List<String> ids = new ArrayList<>(users().keySet());
            for (String id : map(seed.get("users")).keySet()) if (!ids.contains(id)) ids.add(id);
            List<Object> bands = new ArrayList<>();
            for (Object o : (List<?>) seed.getOrDefault("hall_of_fame", List.of())) {
                Map<String, Object> band = new LinkedHashMap<>(map(o));
                int from = Integer.parseInt(text(band.get("start_count"))), to = Integer.parseInt(text(band.get("end_count")));
                List<Object> members = new ArrayList<>();
                for (String id : ids) {
                    Map<String, Object> u = user(id);
                    if (u == null) continue;
                    Map<String, Object> streak = streakDays(id);
                    int days = (Integer) streak.get("streak");
                    if (days < from || days > to) continue;
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("image_url", text(u.getOrDefault("image_url", "")));
                    member.put("name", text(u.getOrDefault("name", "")));
                    member.put("user_highest_streak", streak.get("longest"));
                    member.put("user_streak", days);
                    member.put("uuid", id);
                    member.put("badge", band.getOrDefault("badge", ""));
                    members.add(member);
                }
                band.put("data", members);
                bands.add(band);
            }
            return bands;
        };
        routes.put("GET /v1/today/hallOfFame", hallOfFame);
        routes.put("GET /v1/hallOfFame", hallOfFame);
        // HallOfFameApiService.getUserProfileData: user_id names the profile looked at.
        routes.put("GET /v1/profile/data", routes.get("GET /v1/user/profile/data"));
        routes.put("POST /v1/journey/completed", request -> {
            Map<String, Object> journey = journey(request.claims.get("journey_id"), request.claims.get("sub_goal"));
            if (journey.isEmpty()) throw new Missing("no journey " + request.claims.get("journey_id"));
            List<String> done = completed(request.userId());
            Map<String, Object> stage = null;
            boolean all = true;
            for (Object o : (List<?>) journey.getOrDefault("days", List.of())) {
                Map<String, Object> day = map(o);
                if (text(day.get("id")).equals(text(request.claims.get("stage")))) stage = day;
                for (Object id : dayActivityIds(day)) all &= done.contains(id.toString());
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("message", all ? "journey completed" : "stage updated");
            answer.put("journey", Integer.parseInt(text(journey.get("journey"))));
            answer.put("journey_name", journey.getOrDefault("journey_name", ""));
            answer.put("stage", stage == null ? 0 : Integer.parseInt(text(stage.get("id"))));
            String series = text(request.claims.getOrDefault("series_id", 0));
            answer.put("series_id", series.matches("\\d+") ? Integer.parseInt(series) : 0);
            answer.put("stage_url", "");
            answer.put("stage_text", stage == null ? "" : text(stage.getOrDefault("subtitle", "")));
            answer.put("coins", 0);
            return answer;
        });
    }

    /** This user's appreciation prompt of that id, created (not viewed, not completed) on first use. */
    private Map<String, Object> appreciation(String userId, Object id) {
        if (id == null) throw new Refused("no appreciation_id");
        Map<String, Object> byUser = map(state.computeIfAbsent("appreciations", k -> new LinkedHashMap<String, Object>()));
        Map<String, Object> mine = map(byUser.computeIfAbsent(userId, k -> new LinkedHashMap<String, Object>()));
        return map(mine.computeIfAbsent(text(id), k -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("appreciation_id", Long.parseLong(text(id)));
            item.put("isCompleted", 0);
            item.put("isViewed", 0);
            return item;
        }));
    }

    /** The ids of the users who applauded this one, kept in state "applause". */
    @SuppressWarnings("unchecked")
    private List<Object> applauders(String userId) {
        Map<String, Object> byUser = map(state.computeIfAbsent("applause", k -> new LinkedHashMap<String, Object>()));
        return (List<Object>) byUser.computeIfAbsent(userId, k -> new ArrayList<Object>());
    }

    /**
     * More content (B12, C16, C22, C27, G52): affirmations from the seed's "affirmations" (of the
     * category claim's ids, else of the user's saved preference, else all; is_favorite from the
     * user's toggles), their categories (is_preferred from the preference) and the preference
     * itself; the festivals (seed "festivals": their puja and recommendation activities, completed
     * from this user's completions, is_today by date, reviews = the stored festival ratings of
     * those activities); a music category's activities with counts; the e-mail a user leaves on
     * the server-outage screen; and the journal card's recommendations after an activity.
     */
    private void contentRoutes() {
        List<?> affirmations = (List<?>) seed.getOrDefault("affirmations", List.of());
        routes.put("GET /v1/affirmations/all", request -> {
            List<String> wanted = new ArrayList<>();
            Object claim = request.claims.get("category");
            if (claim instanceof List) for (Object id : (List<?>) claim) wanted.add(text(id));
            if (wanted.isEmpty()) for (Object id : (List<?>) map(user(request.userId())).getOrDefault("affirmation_categories", List.of())) wanted.add(text(id));
            List<?> favourites = (List<?>) map(map(state.get("affirmation_favourites")).get(request.userId())).getOrDefault("ids", List.of());
            List<Object> answer = new ArrayList<>();
            for (Object o : affirmations) {
                Map<String, Object> a = map(o);
                if (!wanted.isEmpty() && !wanted.contains(text(a.get("category_id")))) continue;
                Map<String, Object> language = new LinkedHashMap<>();
                language.put("language_affirmation", a.get("affirmation"));
                language.put("language_code", "en");
                language.put("language_id", 1);
                language.put("language_meaning", "");
                language.put("language_name", "English");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", a.get("id"));
                item.put("category", a.get("category"));
                item.put("category_id", a.get("category_id"));
                item.put("image_url", a.getOrDefault("image_url", ""));
                item.put("is_favorite", favourites.contains(text(a.get("id"))) ? 1 : 0);
                item.put("languages", List.of(language));
                answer.add(item);
            }
            return answer;
        });
        Handler categories = request -> affirmationCategories(request.userId());
        routes.put("GET /v1/affirmations/categories", categories);
        routes.put("GET /v1/affirmations/preferences", request -> {
            Map<String, Object> user = existingUser(request.userId());
            List<Object> ids = new ArrayList<>();
            if (request.claims.get("category_ids") instanceof List) for (Object id : (List<?>) request.claims.get("category_ids")) ids.add(text(id));
            user.put("affirmation_categories", ids);
            return Map.of("data", affirmationCategories(request.userId()));
        });
        routes.put("GET /v1/affirmations/favorites", request -> {
            Map<String, Object> byUser = map(state.computeIfAbsent("affirmation_favourites", k -> new LinkedHashMap<String, Object>()));
            Map<String, Object> mine = map(byUser.computeIfAbsent(request.userId(), k -> new LinkedHashMap<String, Object>()));
            List<Object> ids = new ArrayList<>((List<?>) mine.getOrDefault("ids", List.of()));
            String id = text(request.claims.getOrDefault("affirmation_id", ""));
            if (id.isEmpty()) throw new Refused("no affirmation_id");
            boolean now = !ids.remove(id);
            if (now) ids.add(id);
            mine.put("ids", ids);
            return Map.of("is_favourite", now);
        });
        routes.put("GET /v2/festivals/data", request -> {
            List<String> done = completed(request.userId());
            String today = java.time.LocalDate.now().toString();
            List<Object> data = new ArrayList<>();
            List<String> festivalActivities = new ArrayList<>();
            for (Object o : (List<?>) seed.getOrDefault("festivals", List.of())) {
                Map<String, Object> festival = new LinkedHashMap<>(map(o));
                festival.put("is_today", today.equals(text(festival.get("date"))));
                Map<String, Object> puja = new LinkedHashMap<>(map(festival.get("puja_data")));
                puja.put("data", markDone(activitiesById((List<?>) puja.getOrDefault("activity_ids", List.of())), done, festivalActivities));
                puja.remove("activity_ids");
                festival.put("puja_data", puja);
                List<Object> sections = new ArrayList<>();
                for (Object s : (List<?>) festival.getOrDefault("recommendations", List.of())) {
                    Map<String, Object> section = new LinkedHashMap<>(map(s));
                    section.put("data", markDone(activitiesById((List<?>) section.getOrDefault("activity_ids", List.of())), done, festivalActivities));
                    section.remove("activity_ids");
                    sections.add(section);
                }
                festival.put("recommendations", sections);
                data.add(festival);
            }
            List<Object> reviews = reviews(festivalActivities);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("data", data);
            answer.put("reviews", reviews);
            answer.put("banner_toggle", false);
            answer.put("banner_link", "");
            return answer;
        });
        // MusicApiService.getMusicTrendingActivity (claim page 3 = music): the seed's music ranked by
        // how often all users completed it (seed order breaks ties).
        routes.put("GET /v1/music/trending", request -> {
            Map<String, Integer> plays = new LinkedHashMap<>();
            for (String user : users().keySet()) for (String id : completed(user)) plays.merge(id, 1, Integer::sum);
            List<Map<String, Object>> ranked = new ArrayList<>(activities(text(request.claims.getOrDefault("page", 3))));
            ranked.sort((a, b) -> plays.getOrDefault(text(b.get("id")), 0) - plays.getOrDefault(text(a.get("id")), 0));
            return Map.of("data", ranked);
        });
        routes.put("GET /v1/sleep/category/details", request -> {
            String category = text(request.claims.getOrDefault("category", ""));
            List<Object> items = new ArrayList<>();
            long xp = 0;
            for (Map<String, Object> activity : activities(text(request.claims.getOrDefault("activity_type", "")))) {
                if (!category.equals(text(activity.get("category")))) continue;
                items.add(activity);
                xp += Long.parseLong(text(activity.getOrDefault("xp", 0)));
            }
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("category", category);
            details.put("count", items.size());
            details.put("xp_sum", xp);
            details.put("thumbnail_url", "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("categoryDetails", List.of(details));
            answer.put("data", items);
            return answer;
        });
        // ServerFailureApiService.storeEmail (emailId query): kept so the user can be told when
        // the service is back; id counts the addresses kept.
        routes.put("POST /store/email", request -> {
            String email = request.query.getOrDefault("emailId", "").trim();
            if (!email.contains("@")) throw new Refused("not an e-mail address");
            @SuppressWarnings("unchecked")
            List<Object> emails = (List<Object>) state.computeIfAbsent("outage_emails", k -> new ArrayList<Object>());
            if (!emails.contains(email)) emails.add(email);
            return commonResponse(String.valueOf(emails.size()), "saved");
        });
        routes.put("POST /v1/recommendations", request -> {
            List<String> done = completed(request.userId());
            List<Object> fresh = new ArrayList<>();
            for (Map<String, Object> activity : activities("")) {
                if (fresh.size() < 3 && !done.contains(text(activity.get("id"))) && Integer.parseInt(text(activity.get("activity_type"))) <= 5) fresh.add(activity);
            }
            Map<String, Object> card = map(map(seed.get("journal_post")).get("default"));
            Map<String, Object> journal = new LinkedHashMap<>();
            journal.put("title", card.getOrDefault("action_text", ""));
            journal.put("description", card.getOrDefault("fact_text", ""));
            journal.put("recommendations", fresh);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", "Up next for you");
            answer.put("recommendations", fresh);
            answer.put("post_activity", journal);
            return answer;
        });
    }

    /** The seed's affirmation categories, is_preferred from the user's saved preference. */
    private List<Object> affirmationCategories(String userId) {
        List<?> preferred = (List<?>) map(user(userId)).getOrDefault("affirmation_categories", List.of());
        List<Object> categories = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Object o : (List<?>) seed.getOrDefault("affirmations", List.of())) {
            Map<String, Object> a = map(o);
            String id = text(a.get("category_id"));
            if (seen.contains(id)) continue;
            seen.add(id);
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("is_preferred", preferred.contains(id) ? 1 : 0);
            category.put("image_url", a.getOrDefault("category_img_url", ""));
            category.put("name", a.get("category"));
            category.put("id", Integer.parseInt(id));
            categories.add(category);
        }
        return categories;
    }

    /** Copies of these activities with "completed" from the done ids; their ids go into seen. */
    private static List<Object> markDone(List<Object> activities, List<String> done, List<String> seen) {
        List<Object> marked = new ArrayList<>();
        for (Object o : activities) {
            Map<String, Object> activity = new LinkedHashMap<>(map(o));
            activity.put("completed", done.contains(text(activity.get("id"))));
            seen.add(text(activity.get("id")));
            marked.add(activity);
        }
        return marked;
    }

    /**
     * The yearly wrap (CoreApiService.getYearlyWrap): pages worked out from this user's
     * completions of the current year (titles and footers from seed "wrap"): 0 the intro, 1 the
     * journey's start (the earlier of the first completion and the account's date, as "5th Jan
     * 2026"), 2 the mindful minutes with the count and the app's icon per activity type, 3 the completions per month
     * (the page's month the busiest), 4 the highest streak, 15 the outro, as the app draws page
     * ids. toShow is false with no completion this year. The old diary
     * (DiaryBackupApiService.getOldEntries): the text the user record carries as "old_diary" (none
     * unless seeded), null otherwise.
     */
    private void wrapRoutes() {
        routes.put("GET /v1/wrapUp/get", request -> {
            int year = java.time.LocalDate.now().getYear();
            Map<String, Object> texts = map(seed.get("wrap"));
            List<Map<String, Object>> done = new ArrayList<>();
            for (Map<String, Object> c : completions(request.userId(), "")) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day != null && day.getYear() == year) done.add(c);
            }
            long seconds = 0;
            Map<String, Integer> byType = new LinkedHashMap<>();
            int[] byMonth = new int[12];
            for (Map<String, Object> c : done) {
                for (Object a : activitiesById(List.of(text(c.get("activity_id"))))) seconds += Long.parseLong(text(map(a).getOrDefault("time_in_seconds", 0)));
                byType.merge(text(c.get("activity_type")), 1, Integer::sum);
                byMonth[date(c.get("completed_at")).getMonthValue() - 1]++;
            }
            List<Object> activityInfo = new ArrayList<>();
            byType.forEach((type, count) -> {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("activity_done", String.valueOf(count));
                info.put("activity_type", activityIcon(type));
                info.put("title", getActivityName(type));
                info.put("count", count);
                activityInfo.add(info);
            });
            List<Object> months = new ArrayList<>();
            int best = 0;
            for (int m = 0; m < 12; m++) {
                String name = java.time.Month.of(m + 1).getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH);
                months.add(Map.of("month", name, "count", byMonth[m]));
                if (byMonth[m] > byMonth[best]) best = m;
            }
            Map<String, Object> minutes = new LinkedHashMap<>();
            minutes.put("minutes", (int) (seconds / 60));
            minutes.put("activities", activityInfo);
            minutes.put("activity_done", done.size());
            List<Object> pages = new ArrayList<>();
            java.time.LocalDate start = date(map(user(request.userId())).get("created_at"));
            for (Map<String, Object> c : completions(request.userId(), "")) {
                java.time.LocalDate day = date(c.get("completed_at"));
                if (day != null && (start == null || day.isBefore(start))) start = day;
            }
            int d = start == null ? 0 : start.getDayOfMonth();
            String since = start == null ? "" : d + (d / 10 == 1 || d % 10 > 3 || d % 10 == 0 ? "th" : new String[] {"", "st", "nd", "rd"}[d % 10])
                    + start.format(java.time.format.DateTimeFormatter.ofPattern(" MMM yyyy", java.util.Locale.ENGLISH));
            pages.add(wrapPage(texts, 0, List.of(), year, ""));
            pages.add(wrapPage(texts, 1, List.of(Map.of("date", since)), year, ""));
            pages.add(wrapPage(texts, 2, List.of(minutes), year, ""));
            pages.add(wrapPage(texts, 3, months, year, java.time.Month.of(best + 1).getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH)));
            pages.add(wrapPage(texts, 4, List.of(Map.of("highest_streak", streakDays(request.userId()).get("longest"))), year, ""));
            pages.add(wrapPage(texts, 15, List.of(), year, ""));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("toShow", !done.isEmpty());
            answer.put("account_created", text(map(user(request.userId())).getOrDefault("created_at", "")));
            answer.put("year", String.valueOf(year));
            answer.put("pages", pages);
            answer.put("offer_id", "");
            answer.put("audio_url", "");
            answer.put("countdown", "");
            answer.put("shareable_url", "");
            return answer;
        });
        routes.put("GET /api/old/decrypt", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("decryptedText", map(user(request.userId())).get("old_diary"));
            return answer;
        });
    }

    private static Map<String, Object> wrapPage(Map<String, Object> texts, int id, List<?> data, int year, String month) {
        Map<String, Object> text = map(texts.get(String.valueOf(id)));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("page_id", id);
        page.put("title", text.getOrDefault("title", ""));
        page.put("footer", text.getOrDefault("footer", ""));
        page.put("month", month);
        page.put("year", String.valueOf(year));
        page.put("data", data);
        page.put("time_span", 15);
        return page;
    }

    /**
     * More of money (F43-F47). Billing stands in unpaid: no order is created, verified or
     * cancelled here, no plan, coupon, gift or reward grants premium (those routes answer 400,
     * "unpaid"). Served from data: the payment FAQs (seed "payment_faqs"), testimonials (the
     * stored ratings of 4+ with a review, by their authors), the subscription check and the
     * user's subscriptions (none: premium only from a stored premium_till), the gifts this user
     * bought (state "gifts": none can be bought), the referral help (seed "referral_help"), a
     * referral code (another user's uuid or referral_code, once), the payout account details and
     * the count of payouts asked for, the share time, and the claim of a referral reward (only a
     * premium referred user earns one; none can be premium here).
     */
    private void moneyMoreRoutes() {
        Handler unpaid = request -> {
            throw new Refused("unpaid: the stand-in takes no payments");
        };
        for (String route : List.of("GET /razorpay/v1/key", "POST /razorpay/v1/create", "POST /razorpay/v1/verify",
                "POST /razorpay/v1/cancel", "POST /razorpay/cancel-subscription", "POST /stripe/v1/createCheckoutSession",
                "POST /stripe/v1/cancelSubscription", "POST /stripe/v1/verifyTransaction", "POST /stripe/v1/confirmOrder",
                "POST /payments/google/verify", "POST /payments/v1/update-plan", "POST /student-plan/v1/link",
                "POST /google_payment/cancel/subscription", "POST /app/v1/coupons/v1/free/premium")) {
            routes.put(route, unpaid);
        }
        routes.put("GET /v1/payments/faq", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", seed.getOrDefault("payment_faqs", List.of()));
            answer.put("message", "");
            answer.put("status", "success");
            return answer;
        });
        // The plans page (PaymentApiService.getNewPaymentPageData): the seed's "payment_page"; the
        // user's plan when one is stored; count = how often this user opened the page.
        routes.put("GET /payment/v1/variant", request -> {
            Map<String, Object> data = new LinkedHashMap<>(map(seed.get("payment_page")));
            Object plan = map(user(request.userId())).get("plan_id");
            data.put("user_plan", plan == null ? null : Map.of("plan_id", text(plan)));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("data", data);
            answer.put("variant_id", 1);
            answer.put("count", count("GET", "/payment/v1/variant", request.userId()));
            return answer;
        });
        // A discount is available on a product card that carries an offer_id.
        routes.put("GET /payment/v1/product-discount", request -> {
            Map<String, Object> page = map(seed.get("payment_page"));
            List<Object> discounts = new ArrayList<>();
            for (Object o : map(page.get("product_card_titles")).values()) {
                Map<String, Object> card = map(o);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("product_id", card.get("product_id"));
                item.put("currency_symbol", page.getOrDefault("currency_symbol", ""));
                item.put("discount_available", card.get("offer_id") != null);
                discounts.add(item);
            }
            return Map.of("product_discount_data", discounts);
        });
        // Offers for a user segment: the seed's "premium_offers" by user_type (none seeded: id 0).
        routes.put("GET /payment/v1/conditional-offers", request -> {
            Map<String, Object> user = map(user(request.userId()));
            String type = premium(user) ? "premium" : "free";
            Object offer = map(seed.get("premium_offers")).get(type);
            if (offer == null) return Map.of("id", 0, "user_type", type);
            Map<String, Object> answer = new LinkedHashMap<>(map(offer));
            answer.put("id", 1);
            answer.put("user_type", type);
            return answer;
        });
        routes.put("GET /v1/user/testimonials", request -> {
            List<Object> answer = new ArrayList<>();
            for (Object o : ratings()) {
                Map<String, Object> rating = map(o);
                String review = text(rating.getOrDefault("review", ""));
                if (Integer.parseInt(text(rating.getOrDefault("rating", 0))) < 4 || review.isBlank() || "null".equals(review)) continue;
                Map<String, Object> author = map(user(text(rating.get("user_id"))));
                Map<String, Object> avatar = new LinkedHashMap<>();
                avatar.put("contentType", "image/jpeg");
                avatar.put("description", "");
                avatar.put("fileName", "");
                avatar.put("height", 0);
                avatar.put("size", 0);
                avatar.put("title", "");
                avatar.put("url", text(author.getOrDefault("image_url", "")));
                avatar.put("width", 0);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("avatarImage", avatar);
                item.put("name", text(author.getOrDefault("name", "")));
                item.put("rating", Integer.parseInt(text(rating.get("rating"))));
                item.put("review", review);
                item.put("summary", review.length() > 40 ? review.substring(0, 40) : review);
                answer.add(item);
            }
            return answer;
        });
        routes.put("GET /razorpay/v1/check", request -> {
            boolean active = premium(map(user(request.userId())));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hasActiveSubscription", active);
            answer.put("canPurchase", !active);
            answer.put("canUpgrade", false);
            answer.put("message", active ? "active subscription" : "no active subscription");
            return answer;
        });
        routes.put("GET /v1/get-subscriptions", request ->
                map(user(request.query.getOrDefault("user_id", request.userId()))).getOrDefault("razorpay_subscriptions", List.of()));
        routes.put("GET /v1/common/gifting/allGiftData", request -> {
            List<Object> mine = new ArrayList<>();
            for (Object gift : (List<?>) map(state.get("gifts")).getOrDefault(request.userId(), List.of())) {
                Object order = request.claims.get("orderId");
                if (order == null || text(order).equals(text(map(gift).get("orderId")))) mine.add(gift);
            }
            return Map.of("id", 1, "data", mine);
        });
        routes.put("GET /v1/common/gifting/unredeemed/gift", request -> {
            throw new Missing("no unredeemed gift: no gift can be bought while billing is unpaid");
        });
        routes.put("GET /v1/common/gifting/giftData", request -> {
            throw new Missing("no gift order " + request.claims.get("orderId"));
        });
        routes.put("GET /v1/common/gifting/redeemGift", request -> {
            throw new Refused("no gift with the code " + request.claims.get("coupon_code"));
        });
        routes.put("GET /v1/user/referral-help", request -> seed.getOrDefault("referral_help", Map.of()));
        routes.put("POST /v1/user/update-referral", request -> {
            Map<String, Object> user = existingUser(request.userId());
            String code = text(request.claims.getOrDefault("referral_code", "")).trim();
            String referrer = null;
            for (Object o : users().values()) {
                Map<String, Object> u = map(o);
                if (!code.isEmpty() && (code.equalsIgnoreCase(text(u.get("referral_code"))) || code.equals(text(u.get("uuid"))))) referrer = text(u.get("uuid"));
            }
            if (referrer == null || referrer.equals(request.userId())) return commonResponse("0", "invalid referral code");
            if (user.get("referred_by") != null) return commonResponse("0", "already referred");
            user.put("referred_by", referrer);
            return commonResponse("1", "referral code applied");
        });
        routes.put("GET /v1/referral/saveAccountStats", request -> {
            Map<String, Object> user = existingUser(request.userId());
            Map<String, Object> details = new LinkedHashMap<>();
            for (String key : List.of("upi_id", "account_name", "ifsc", "account_number", "save_details")) details.put(key, request.claims.getOrDefault(key, ""));
            if (text(details.get("upi_id")).isEmpty() && text(details.get("account_number")).isEmpty()) throw new Refused("no UPI id or account number");
            if ("1".equals(text(details.get("save_details")))) user.put("payout_account", details);
            user.put("payout_requests", Integer.parseInt(text(user.getOrDefault("payout_requests", 0))) + 1);
            return commonResponse("1", "payout asked for");
        });
        routes.put("GET /v1/referral/processedStats", request -> {
            Map<String, Object> user = existingUser(request.userId());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("unprocessed_payments", Integer.parseInt(text(user.getOrDefault("payout_requests", 0))));
            answer.put("account_details", user.getOrDefault("payout_account", Map.of()));
            return answer;
        });
        routes.put("GET /v1/referral/referralViralCoefficient", request -> {
            Map<String, Object> user = existingUser(request.userId());
            user.put("referral_shared_at", request.claims.get("share_time"));
            return commonResponse("1", "saved");
        });
        routes.put("GET /v1/referral/claimReferralReward", request -> {
            String referred = text(request.claims.getOrDefault("referred_user_id", ""));
            Map<String, Object> other = map(user(referred));
            boolean earned = request.userId().equals(text(other.get("referred_by"))) && premium(other);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 0);
            answer.put("message", earned ? "rewards are paid out by hand, not by the stand-in" : "no reward for this user: not a premium referral");
            answer.put("total_reward", 0);
            answer.put("claimed_reward", 0);
            answer.put("withdraw_pending", false);
            answer.put("has_claimable_rewards", false);
            return answer;
        });
    }

    /**
     * Left-over Today/account routes: a blog's details (the seed Today blog of the blog_id
     * claim), Google sign-in (the sign-in stand-in answers signed out, and an id token can't be
     * checked here: refused), and a journey's reflection sheets (its intro: the journey's name and
     * days from the seed "journeys", texts from seed "journey_sheets"; isSeen once the user has
     * done one of its activities).
     */
    private void miscRoutes() {
        Handler blog = request -> {
            String id = text(request.claims.getOrDefault("blog_id", ""));
            for (Object o : (List<?>) map(seed.get("today")).getOrDefault("blogs", List.of())) {
                Map<String, Object> b = map(o);
                if (id.equals(text(b.get("blog_id"))) || id.equals(text(b.get("id")))) {
                    return Map.of("title", text(b.get("blog_title")), "blog_url", text(b.get("blog_url")));
                }
            }
            throw new Missing("no blog " + id);
        };
        routes.put("GET /v1/activity/blog", blog);
        routes.put("POST /v1/oauth/login", request -> {
            throw new Refused("signed out: Google sign-in is not available in the stand-in");
        });
        routes.put("GET /v1/journey/sheets", request -> {
            Map<String, Object> journey = journey(request.claims.get("journey_id"), request.claims.get("sub_goal"));
            if (journey.isEmpty()) throw new Missing("no journey " + request.claims.get("journey_id"));
            Map<String, Object> texts = map(seed.get("journey_sheets"));
            List<String> done = completed(request.userId());
            boolean started = false;
            List<Object> items = new ArrayList<>();
            for (Object o : (List<?>) journey.getOrDefault("days", List.of())) {
                Map<String, Object> day = map(o);
                for (Object id : dayActivityIds(day)) started |= done.contains(id.toString());
                items.add(Map.of("text", text(day.getOrDefault("title", "")) + ": " + text(day.getOrDefault("subtitle", "")), "img_url", ""));
            }
            Map<String, Object> pages = new LinkedHashMap<>();
            pages.put("title", journey.getOrDefault("journey_name", ""));
            pages.put("subtitle", journey.getOrDefault("sub_goal_desc", ""));
            pages.put("img_data", List.of());
            pages.put("benefits", List.of(Map.of("title", text(texts.getOrDefault("benefits_title", "")), "data", items)));
            pages.put("btn_text", texts.getOrDefault("btn_text", ""));
            Map<String, Object> sheet = new LinkedHashMap<>();
            sheet.put("title", journey.getOrDefault("journey_name", ""));
            sheet.put("subtitle", journey.getOrDefault("quote", ""));
            sheet.put("isSeen", started);
            sheet.put("img_url", journey.getOrDefault("thumbnail_url", ""));
            sheet.put("toggle_blur", false);
            sheet.put("title_txt_primary", journey.getOrDefault("journey_name", ""));
            sheet.put("title_txt_secondary", journey.getOrDefault("sub_goal_title", ""));
            sheet.put("blur_color", "");
            sheet.put("btn_text", texts.getOrDefault("btn_text", ""));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", 1);
            answer.put("goal", Integer.parseInt(text(journey.get("journey"))));
            answer.put("sub_goal", Integer.parseInt(text(journey.get("sub_goal"))));
            answer.put("pages", pages);
            answer.put("bottom_sheet", sheet);
            return answer;
        });
    }

    /** The seed's activities of this type (every one for ""). */
    private List<Map<String, Object>> activities(String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : (List<?>) seed.getOrDefault("activities", List.of())) {
            if (type.isEmpty() || type.equals(text(map(o).get("activity_type")))) found.add(map(o));
        }
        return found;
    }

    /** The stored ratings of these activities as reviews, with each author's name and picture. */
    private List<Object> reviews(java.util.Collection<String> activityIds) {
        List<Object> reviews = new ArrayList<>();
        for (Object o : ratings()) {
            Map<String, Object> rating = map(o);
            if (!activityIds.contains(text(rating.get("activity_id")))) continue;
            Map<String, Object> author = user(text(rating.get("user_id")));
            Map<String, Object> review = new LinkedHashMap<>();
            review.put("id", reviews.size() + 1);
            review.put("image_url", author == null ? null : author.get("image_url"));
            review.put("rating", Integer.parseInt(text(rating.get("rating"))));
            review.put("review", rating.get("review"));
            review.put("user_id", rating.get("user_id"));
            review.put("username", author == null ? null : author.get("name"));
            reviews.add(review);
        }
        return reviews;
    }

    /** The seed's activity of that id. */
    private Map<String, Object> activityById(String id) throws Missing {
        for (Map<String, Object> activity : activities("")) if (text(activity.get("id")).equals(id)) return activity;
        throw new Missing("no activity " + id);
    }

    /** One page of ten (pages count from 1) as {data, total, totalPages}. */
    private static Map<String, Object> page(List<Object> items, int page) {
        int size = 10;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size)));
        answer.put("total", items.size());
        answer.put("totalPages", (items.size() + size - 1) / size);
        return answer;
    }

    /** A JSON number or text as text, whole numbers without ".0". */
    private static String text(Object value) {
        return String.valueOf(value).replaceAll("\\.0$", "");
    }

    /** The seed coach with this id (compared as text), or null. */
    private Map<String, Object> coach(Object id) {
        for (Object o : (List<?>) seed.getOrDefault("coach_lists", List.of())) {
            for (Object c : (List<?>) map(o).getOrDefault("list", List.of())) {
                if (String.valueOf(map(c).get("id")).equals(String.valueOf(id).replaceAll("\\.0$", ""))) return map(c);
            }
        }
        return null;
    }

    /** This user's follow/like flags for a coach, kept in state "coach_follows". */
    private Map<String, Object> follow(String userId, Object coachId) {
        Map<String, Object> byUser = map(state.computeIfAbsent("coach_follows", k -> new LinkedHashMap<String, Object>()));
        Map<String, Object> byCoach = map(byUser.computeIfAbsent(userId, k -> new LinkedHashMap<String, Object>()));
        return map(byCoach.computeIfAbsent(String.valueOf(coachId).replaceAll("\\.0$", ""), k -> new LinkedHashMap<String, Object>()));
    }

    /** The payload part of "auth <jwt>", "Bearer <jwt>" or "<jwt>", unverified; empty when there is none. */
    static Map<String, Object> claims(String authorization) {
        if (authorization == null) return new LinkedHashMap<>();
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7) : authorization;
        token = token.startsWith("auth ") ? token.substring(5) : token;
        String[] parts = token.split("\\.");
        if (parts.length < 2) return new LinkedHashMap<>();
        try {
            // Only the payload is decoded: the signature part is never checked, and an exp claim
            // whose time has passed is accepted like any other claim. A JWT consumer must refuse a
            // token once its exp time has passed.
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return map(Json.parse(payload));
        } catch (IllegalArgumentException e) {
            return new LinkedHashMap<>();
        }
    }

    private synchronized Object serve(String method, String path, String rawQuery, String authorization, String bodyText) throws Missing, IOException {
        Map<String, Object> claims = claims(authorization);
        Object body = bodyText.isBlank() ? null : Json.parse(bodyText);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("method", method);
        entry.put("path", path);
        entry.put("claims", claims);
        entry.put("body", body);
        entry.put("at", java.time.LocalDateTime.now().toString());
        if (rawQuery != null) entry.put("query", query(rawQuery));
        received().add(entry);
        Handler handler = routes.get(method + " " + path);
        try {
            if (handler == null) throw new Missing("no such endpoint in the stand-in: " + method + " " + path);
            return handler.handle(new Request(method, path, claims, body, query(rawQuery)));
        } finally {
            if (store != null) {
                // Written beside the store and moved over it, so a reader never sees a half-written file.
                Path next = store.resolveSibling(store.getFileName() + ".next");
                Files.writeString(next, Json.write(state));
                Files.move(next, store, java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
            }
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String bodyText;
        try (InputStream in = exchange.getRequestBody()) {
            bodyText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int code;
        String answer;
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/")) {
                // A file upload is recorded by its size, its text fields and its file names.
                bodyText = Json.write(multipart(contentType, bodyText));
            }
            answer = Json.write(serve(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Authorization"), bodyText));
            code = 200;
        } catch (Missing e) {
            answer = Json.write(Map.of("error", e.getMessage()));
            code = 404;
        } catch (Refused e) {
            answer = Json.write(Map.of("error", e.getMessage()));
            code = 400;
        } catch (RuntimeException e) {
            answer = Json.write(Map.of("error", String.valueOf(e.getMessage())));
            code = 400;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts a stand-in on 127.0.0.1:port and returns it. */
    public static BackendStandIn start(int port, Path seedFile, Path storeFile) throws IOException {
        BackendStandIn standIn = new BackendStandIn(seedFile, storeFile);
        standIn.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        standIn.server.createContext("/", standIn::exchange);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8585;
        Path seedFile = Path.of(args.length > 1 ? args[1] : "stubs/backend/seed.json");
        Path storeFile = args.length > 2 ? Path.of(args[2]) : null;
        start(port, seedFile, storeFile);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }

    /** The JSON the stand-in reads and writes: objects, arrays, strings, numbers, booleans, null. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.at != text.length()) throw new IllegalArgumentException("JSON ends early at " + json.at);
            return value;
        }

        private void space() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        private char next() {
            space();
            if (at >= text.length()) throw new IllegalArgumentException("JSON cut short");
            return text.charAt(at);
        }

        private void expect(char c) {
            if (next() != c) throw new IllegalArgumentException("expected '" + c + "' at " + at);
            at++;
        }

        private Object value() {
            char c = next();
            if (c == '{') {
                at++;
                Map<String, Object> object = new LinkedHashMap<>();
                if (next() == '}') { at++; return object; }
                while (true) {
                    String key = string();
                    expect(':');
                    object.put(key, value());
                    if (next() == ',') { at++; continue; }
                    expect('}');
                    return object;
                }
            }
            if (c == '[') {
                at++;
                List<Object> array = new ArrayList<>();
                if (next() == ']') { at++; return array; }
                while (true) {
                    array.add(value());
                    if (next() == ',') { at++; continue; }
                    expect(']');
                    return array;
                }
            }
            if (c == '"') return string();
            if (text.startsWith("true", at)) { at += 4; return Boolean.TRUE; }
            if (text.startsWith("false", at)) { at += 5; return Boolean.FALSE; }
            if (text.startsWith("null", at)) { at += 4; return null; }
            // The whole run of + - digits . e E is taken as one number, so "+1" and "01" both read
            // as 1, though standard JSON allows neither. A malformed run such as "1-2" still fails
            // in Long.parseLong or Double.parseDouble.
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            String number = text.substring(start, at);
            if (number.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            if (number.contains(".") || number.contains("e") || number.contains("E")) return Double.parseDouble(number);
            return Long.parseLong(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                if (at >= text.length()) throw new IllegalArgumentException("string cut short");
                char c = text.charAt(at++);
                if (c == '"') return out.toString();
                // Raw control characters inside a string are kept as they come, where standard
                // JSON requires them to be escaped.
                if (c != '\\') { out.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    // Any other escaped character is kept as itself, so a backslash before x reads
                    // as x. Standard JSON allows only the quote, backslash, slash, b, f, n, r, t
                    // and u escapes.
                    default: out.append(e);
                }
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) out.append(',');
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c == '\n') out.append("\\n");
                    else if (c == '\r') out.append("\\r");
                    else if (c == '\t') out.append("\\t");
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            } else {
                // Numbers and booleans are written by their toString, so a Double NaN or infinity
                // comes out as NaN or Infinity, which standard JSON has no value for.
                out.append(value);
            }
        }
    }
}
