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
        // NewCommonApiService.getProfileAnalytics: the stored user and what it has completed.
        routes.put("GET /v1/user/profile/data", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("activity_history", new ArrayList<Object>());
            answer.put("user_data", user(request.userId()));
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
        supportRoutes();
        searchRoutes();
        coachRoutes();
        journalRoutes();
        meditationRoutes();
        workoutRoutes();
        sleepRoutes();
        playlistRoutes();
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
        // A link made by /zalvivio/generation resolves to its deep link; any other link to itself.
        routes.put("POST /zalvivio/resolver", request -> {
            Object uri = map(request.body).get("deepLinkUri");
            if (uri == null) throw new Missing("no deepLinkUri");
            Map<String, Object> made = map(links().get(uri.toString()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", made.isEmpty() ? uri.toString() : made.get("link"));
            data.put("sdkparams", made.get("sdk_parameter"));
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
        // A FenbeLor link is one that carries deep_link_value; it stands for itself.
        routes.put("POST /fenbelor/deeplink", request -> {
            Object url = map(request.body).get("deeplinkUrl");
            if (url == null) throw new Missing("no deeplinkUrl");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("isFenbelor", url.toString().contains("deep_link_value="));
            answer.put("deeplink", url.toString());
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
        // saveDiary / updateDiary: an "entries" part with a JSON array of entries, and "files" parts.
        Handler saveEntries = request -> {
            Object entries = Json.parse(String.valueOf(map(map(request.body).get("fields")).getOrDefault("entries", "[]")));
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
        routes.put("GET /v1/journal/questions", request -> seed.getOrDefault("journal_questions", List.of()));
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
     * seed's "activities" whose name, category or coach name holds every word of q (ignoring case),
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
                for (String word : q.trim().split("\\s+")) all &= text.contains(word);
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
     * that category) and filtered by the claims a filter call carries (each claim that names an
     * activity field, such as coach_id or language, must match); a coach's most played activity is
     * that coach's first; previous sessions are the activities this user has reported completed.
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
            for (Map<String, Object> activity : activities(text(request.claims.getOrDefault("activity_type", "2")))) {
                boolean all = true;
                for (Map.Entry<String, Object> claim : request.claims.entrySet()) {
                    String key = claim.getKey().equals("coach") ? "coach_id" : claim.getKey();
                    if (activity.containsKey(key) && !key.equals("activity_type")) all &= text(activity.get(key)).equals(text(claim.getValue()));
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

    /** The ids of the activities this user has reported completed, oldest first. */
    private List<String> completed(String userId) {
        List<String> done = new ArrayList<>();
        for (Object o : received()) {
            Map<String, Object> r = map(o);
            if ("/v1/user/activity/completed".equals(r.get("path")) && userId.equals(map(r.get("claims")).getOrDefault("user_id", ""))) {
                done.add(text(map(r.get("claims")).get("activity_id")));
            }
        }
        return done;
    }

    /** The seed's activities of this type (every one for ""). */
    private List<Map<String, Object>> activities(String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : (List<?>) seed.getOrDefault("activities", List.of())) {
            if (type.isEmpty() || type.equals(text(map(o).get("activity_type")))) found.add(map(o));
        }
        return found;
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

    /** The payload part of "auth <jwt>" or "<jwt>", unverified; empty when there is none. */
    static Map<String, Object> claims(String authorization) {
        if (authorization == null) return new LinkedHashMap<>();
        String token = authorization.startsWith("auth ") ? authorization.substring(5) : authorization;
        String[] parts = token.split("\\.");
        if (parts.length < 2) return new LinkedHashMap<>();
        try {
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
        received().add(entry);
        Handler handler = routes.get(method + " " + path);
        try {
            if (handler == null) throw new Missing("no such endpoint in the stand-in: " + method + " " + path);
            return handler.handle(new Request(method, path, claims, body, query(rawQuery)));
        } finally {
            if (store != null) Files.writeString(store, Json.write(state));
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
                if (c != '\\') { out.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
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
                out.append(value);
            }
        }
    }
}
