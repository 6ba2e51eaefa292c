// Stand-in for the app's REST backend (api/CoPilotApi.kt at https://main.api.example and the
// upload URLs it hands out): an OkHttp MockWebServer with a dispatcher that keeps clients, coaches,
// messages, goals, progress metric logs (with their day, week and month graphs), uploads, workouts
// synced from other apps and other
// posted records in memory and computes each answer from the
// request. The user comes from the sign-in token (the Firebase Auth stand-in's AuthAccounts);
// requests without a valid one get 401, but for the login screen's client count. Posted and
// updated messages go on to the chat socket stand-in. Start it, then call pointAppAt() before the
// app builds its Retrofit clients.
package stubs;

import com.google.firebase.auth.AuthAccounts;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer implements Closeable {
    public static final String API_URL_PROPERTY = "lorlera.api.url";
    public static final String UPLOAD_URL_PROPERTY = "lorlera.upload.url";

    private static final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);

    private final MockWebServer server = new MockWebServer();
    private final ChatSocketServer chat;
    private final Map<String, Map<String, Object>> clients = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByLogin = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> coaches = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> goals = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> uploadTypes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> multipartKeys = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> records = new ConcurrentHashMap<>();
    private final Map<String, Object> documents = new ConcurrentHashMap<>();
    private final Map<String, NavigableMap<String, Map<String, Object>>> habitDays = new ConcurrentHashMap<>();
    private final Map<String, NavigableMap<String, Integer>> dailySteps = new ConcurrentHashMap<>();
    private final Map<String, String> voicePrompts = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> externalLogs = new ConcurrentHashMap<>();

    public BackendServer(ChatSocketServer chat) {
        this.chat = chat;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return handle(request);
                } catch (RuntimeException e) {
                    return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** Starts on loopback and returns the base URL. */
    public String start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        return baseUrl();
    }

    public String baseUrl() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** Points the app's Retrofit clients (app/di) at this server. */
    public void pointAppAt() {
        System.setProperty(API_URL_PROPERTY, baseUrl());
        System.setProperty(UPLOAD_URL_PROPERTY, baseUrl());
    }

    /**
     * A client account: the user record the app loads, found at sign-in setup by email or phone;
     * its goal, if it has one, is the client's goal here too.
     */
    public void addClient(String emailOrPhoneNumber, Map<String, Object> user) {
        String userId = (String) user.get("user_id");
        Map<String, Object> client = new LinkedHashMap<>(user);
        if (client.get("goal") instanceof Map) {
            Map<String, Object> goal = new LinkedHashMap<>((Map<String, Object>) client.get("goal"));
            goals.put((String) goal.get("id"), goal);
            client.put("goal", goal);
        }
        clients.put(userId, client);
        userIdByLogin.put(normalize(emailOrPhoneNumber), userId);
    }

    public void addCoach(Map<String, Object> coach) {
        coaches.put((String) coach.get("trainer_id"), new LinkedHashMap<>(coach));
    }

    /**
     * Data a user has on the backend beyond their record (a workout plan, today's cards...): what a
     * GET of the path (without its query) answers for that user.
     */
    public void putDocument(String userId, String path, Object document) {
        documents.put(userId + " " + path.replaceAll("^/+", ""), document);
    }

    /** A day of the user's habit calendar (its "date" an ISO instant, its streak state and tasks). */
    public void putHabitDay(String userId, Map<String, Object> day) {
        habitDays.computeIfAbsent(userId, u -> new ConcurrentSkipListMap<>())
                .put(((String) day.get("date")).substring(0, 10), day);
    }

    /** A day of the user's habit calendar (yyyy-MM-dd), or null. */
    public Map<String, Object> habitDay(String userId, String date) {
        return habitDays.getOrDefault(userId, new ConcurrentSkipListMap<>()).get(date);
    }

    /** The user's workout logs, as GET workoutLogs lists them (posted or put), oldest first. */
    public List<?> workoutLogs(String userId) {
        return (List<?>) mapOf(documents.get(userId + " workoutLogs")).getOrDefault("workout_logs", List.of());
    }

    public Map<String, Object> client(String userId) {
        return clients.get(userId);
    }

    /** The texts of the voice prompts asked for, each with the voice that speaks it ("version voice-id text"). */
    public List<String> voicePrompts() {
        return new ArrayList<>(voicePrompts.keySet());
    }

    /** What userId posted to path, where the plain records keep it (see records). */
    public List<Map<String, Object>> posted(String userId, String path) {
        return new ArrayList<>(records.getOrDefault(userId + " " + path, Map.of()).values());
    }

    public List<Map<String, Object>> messages() {
        return Collections.unmodifiableList(messages);
    }

    /** A message that the user fromId sends (the coach from their own app): kept and relayed on the chat socket. */
    public Map<String, Object> postMessage(String fromId, Map<String, Object> body) {
        Map<String, Object> message = new LinkedHashMap<>(body);
        message.put("message_id", UUID.randomUUID().toString());
        message.put("from_id", fromId);
        message.put("send_date", Instant.now().toString());
        message.put("status", "DONE");
        messages.add(message);
        relay("newMessage", message);
        return message;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = new ArrayList<>(url.pathSegments());
        path.removeIf(String::isEmpty);
        path.replaceAll(String::trim);
        String method = request.getMethod();
        String route = method + " " + String.join("/", path);

        // Presigned upload URLs carry their own key instead of the sign-in token.
        if (path.size() == 2 && path.get(0).equals("uploads")) {
            if (!uploadKeyValid(path.get(1), url.queryParameter("signature"))) {
                return status(403);
            }
            if (method.equals("PUT")) {
                uploads.put(path.get(1), request.getBody().readByteArray());
                uploadTypes.put(path.get(1), String.valueOf(request.getHeader("Content-Type")));
                return status(200);
            }
            byte[] bytes = uploads.get(path.get(1));
            return bytes == null ? status(404) : new MockResponse().setBody(new Buffer().write(bytes));
        }

        if (route.equals("POST clients/getClientCount")) {
            // Asked by the login screen before anyone is signed in, so without a token.
            Map<String, Object> body = bodyOf(request);
            String login = normalize(String.valueOf(body.getOrDefault("emailOrPhoneNumber", body.get("credentials"))));
            return ok(Map.of("count", userIdByLogin.containsKey(login) ? 1 : 0));
        }

        String auth = request.getHeader("authorization");
        Map<String, Object> claims = auth != null && auth.startsWith("Bearer ")
                ? AuthAccounts.verifyIdToken(auth.substring(7).trim()) : null;
        if (claims == null) {
            return status(401);
        }
        String userId = (String) claims.get("userId");
        Map<String, Object> body = bodyOf(request);

        if (route.equals("POST clients/attemptFirebaseSetup")) {
            String login = normalize((String) body.get("emailOrPhoneNumber"));
            String found = userIdByLogin.get(login);
            if (found == null || !(login.equals(normalize((String) claims.get("phone_number")))
                    || login.equals(normalize((String) claims.get("email"))))) {
                return status(404);
            }
            Map<String, Object> custom = new LinkedHashMap<>();
            custom.put("userId", found);
            AuthAccounts.setCustomUserClaims((String) claims.get("sub"), custom);
            return ok(Map.of("userId", found));
        }
        if (userId == null) {
            return status(403);
        }
        Map<String, Object> user = clients.get(userId);

        if (path.get(0).equals("clients") && path.size() >= 2) {
            if (!path.get(1).equals(userId) || user == null) {
                return status(403);
            }
            if (path.size() == 2) {
                switch (method) {
                    case "GET":
                        return ok(user);
                    case "PATCH":
                        user.putAll(body);
                        return ok(user);
                    case "DELETE":
                        clients.remove(userId);
                        userIdByLogin.values().remove(userId);
                        return status(200);
                }
            }
            String part = path.get(2);
            if (method.equals("PATCH") && (part.equals("settings") || part.equals("watch") || part.equals("dailyMetricGoals"))) {
                String field = part.equals("dailyMetricGoals") ? "daily_metric_goals" : part;
                Map<String, Object> merged = new LinkedHashMap<>(mapOf(user.get(field)));
                // A daily goal is sent as its number (null turns it off) and kept with the time it was set.
                body.forEach((key, value) -> merged.put(key, part.equals("dailyMetricGoals") && value != null
                        ? Map.of("value", value, "date_updated", Instant.now().toString()) : value));
                user.put(field, merged);
                return status(200);
            }
            if (route.endsWith("/uploadProfilePicture")) {
                String key = "profile_" + userId + "_" + UUID.randomUUID();
                user.put("headshot_url", uploadUrl(key));
                return ok(Map.of("url", uploadUrl(key)));
            }
        }
        if (route.equals("POST clients/" + userId + "/getHabitDays")) {
            // The days from date_start to date_end, both included.
            NavigableMap<String, Map<String, Object>> days = habitDays.getOrDefault(userId, new ConcurrentSkipListMap<>());
            return ok(Map.of("habit_days", new ArrayList<>(days.subMap(((String) body.get("date_start")).substring(0, 10), true,
                    ((String) body.get("date_end")).substring(0, 10), true).values())));
        }
        if (route.equals("POST habits/internalWorkout")) {
            // The log joins the user's logs (GET workoutLogs) and comes back as processed. A log that
            // first completes one of the user's habit tasks extends their streak by one: the answer
            // then carries that streak's celebration; else nothing is earned.
            List<Object> logs = new ArrayList<>((List<?>) mapOf(documents.get(userId + " workoutLogs")).getOrDefault("workout_logs", List.of()));
            logs.add(body);
            documents.put(userId + " workoutLogs", Map.of("workout_logs", logs));
            Map<String, Object> processed = new LinkedHashMap<>(Map.of("processed_log", body));
            String taskId = String.valueOf(body.get("habit_task_id"));
            Map<String, Object> task = user == null ? null : habitTask(userId, taskId);
            if (task != null && task.get("date_completed") == null) {
                updateHabitTask(userId, taskId, done -> {
                    done.put("date_completed", Instant.now().toString());
                    done.put("workout_log_id", body.get("log_id"));
                });
                Map<String, Object> stats = new LinkedHashMap<>(mapOf(user.get("lifetime_stats")));
                int before = stats.get("streak") instanceof Number n ? n.intValue() : 0;
                int max = Math.max(before + 1, stats.get("streak_max") instanceof Number m ? m.intValue() : 0);
                int freezes = stats.get("streak_freezes") instanceof Number f ? f.intValue() : 0;
                stats.put("streak", before + 1);
                stats.put("streak_max", max);
                user.put("lifetime_stats", stats);
                processed.put("celebration", Map.of("type", "workout", "streak", Map.of("length_before", before,
                        "length_after", before + 1, "max_after", max, "n_streak_freezes_before", freezes, "n_streak_freezes_after", freezes)));
            }
            return ok(processed);
        }
        if (route.equals("POST habits/externalWorkouts")) {
            // Workouts logged in other apps (Health Connect) are kept as the user's; nothing is earned.
            for (Object log : (List<?>) body.getOrDefault("logs", List.of())) {
                if (!userId.equals(mapOf(log).get("user_id"))) {
                    return status(403);
                }
                externalLogs.computeIfAbsent(userId, u -> new CopyOnWriteArrayList<>()).add(mapOf(log));
            }
            return ok(Map.of("summary", List.of(), "points_initial", 0, "points_logs", List.of(), "levels", List.of()));
        }
        if (route.equals("GET clients/" + userId + "/processedExternalLogIds")) {
            // The external ids and start times of the user's synced workouts that started on or after "after".
            List<Object> ids = new ArrayList<>();
            List<Object> dates = new ArrayList<>();
            for (Map<String, Object> log : externalLogs.getOrDefault(userId, List.of())) {
                Object started = mapOf(log.get("log_summary")).get("date_started");
                if (started != null && started.toString().substring(0, 10).compareTo(url.queryParameter("after")) >= 0) {
                    ids.add(log.get("google_fit_id"));
                    dates.add(started);
                }
            }
            return ok(Map.of("allow_sync", true, "external_log_ids", ids, "dates_started", dates));
        }
        if (route.equals("PATCH dailyMetrics/bulk")) {
            // Each update sets its day's step count; a user updates only their own metrics.
            if (!userId.equals(body.get("user_id"))) {
                return status(403);
            }
            for (Object update : (List<?>) body.get("updates")) {
                Map<?, ?> day = (Map<?, ?>) update;
                dailySteps.computeIfAbsent(userId, u -> new ConcurrentSkipListMap<>())
                        .put(((String) day.get("date")).substring(0, 10), ((Number) day.get("steps")).intValue());
            }
            return ok(Map.of());
        }
        if (route.equals("POST habits/bumpWorkout")) {
            // The user's habit task moves to the next day of their calendar, marked as pushed from its day.
            if (!userId.equals(body.get("userId"))) {
                return status(403);
            }
            NavigableMap<String, Map<String, Object>> days = habitDays.computeIfAbsent(userId, u -> new ConcurrentSkipListMap<>());
            for (Map.Entry<String, Map<String, Object>> day : days.entrySet()) {
                List<Map<String, Object>> tasks = new ArrayList<>((List<Map<String, Object>>) day.getValue().getOrDefault("habit_tasks", List.of()));
                for (Map<String, Object> task : tasks) {
                    if (!String.valueOf(body.get("habitTaskId")).equals(task.get("id"))) continue;
                    tasks.remove(task);
                    Map<String, Object> from = new LinkedHashMap<>(day.getValue());
                    from.put("habit_tasks", tasks);
                    days.put(day.getKey(), from);
                    String next = java.time.LocalDate.parse(day.getKey()).plusDays(1).toString();
                    Map<String, Object> moved = new LinkedHashMap<>(task);
                    moved.put("date", next + "T00:00:00Z");
                    moved.put("bumped_from", day.getKey() + "T00:00:00Z");
                    Map<String, Object> nextDay = new LinkedHashMap<>(days.getOrDefault(next, Map.of("date", next + "T00:00:00Z")));
                    List<Map<String, Object>> nextTasks = new ArrayList<>((List<Map<String, Object>>) nextDay.getOrDefault("habit_tasks", List.of()));
                    nextTasks.add(moved);
                    nextDay.put("habit_tasks", nextTasks);
                    days.put(next, nextDay);
                    return status(200);
                }
            }
            return status(404);
        }
        if (method.equals("GET") && path.size() == 3 && path.get(0).equals("habits") && path.get(1).equals("tasks")) {
            Map<String, Object> task = habitTask(userId, path.get(2));
            return task == null ? status(404) : ok(task);
        }
        if (method.equals("PUT") && path.size() == 3 && path.get(0).equals("habits") && path.get(1).equals("tasks")) {
            // The user's habit task takes the update (completed or not, the client's notes, the steps
            // done); the answer is its day as updated, with no points or levels earned.
            Map<String, Object> updated = updateHabitTask(userId, path.get(2), task -> {
                task.put("date_completed", Boolean.TRUE.equals(body.get("completed"))
                        ? (task.get("date_completed") != null ? task.get("date_completed") : Instant.now().toString()) : null);
                task.put("notes_client", body.get("notes_client"));
                task.put("dates_steps_completed", body.get("dates_steps_completed"));
                task.put("tz_offset", body.get("tz_offset"));
            });
            return updated == null ? status(404)
                    : ok(Map.of("updated_habit_day", updated, "points_initial", 0, "points_logs", List.of(), "levels", List.of()));
        }
        if (route.equals("GET clients/" + userId + "/accountSession")) {
            // A new customer portal session for the user: a one-time page on this server (nothing
            // is paid here; the portal only shows the user's plan).
            return ok(Map.of("url", baseUrl() + "/portal/" + userId + "/" + UUID.randomUUID()));
        }
        if (route.equals("GET clients/" + userId + "/loginInstructions")) {
            // What the app does after sign-in: the client, whose record is here, logs in.
            return ok(Map.of("type", "action", "content", Map.of("action", "log_in")));
        }
        if (route.equals("GET clients/" + userId + "/schedulingLink")) {
            // The booking page for a call with the user's coach.
            return ok(Map.of("url", baseUrl() + "/schedule/" + user.get("trainer_id") + "?client=" + userId));
        }
        if (route.equals("POST referrals/init")) {
            // A referral link for the user's own code; the share text carries it.
            if (!userId.equals(body.get("user_id"))) {
                return status(403);
            }
            Map<String, Object> referral = new LinkedHashMap<>();
            referral.put("referral_id", UUID.randomUUID().toString());
            referral.put("share_text", "Train with me: https://app.example/join?referral_code=" + body.get("referral_code")
                    + "&medium=" + body.get("referral_medium"));
            return ok(referral);
        }
        if (method.equals("POST") && path.size() == 3 && path.get(0).equals("workouts") && path.get(2).equals("mediaSummary")) {
            // The media of one of the user's workouts, as put with putDocument for that path.
            if (!userId.equals(body.get("user_id"))) {
                return status(403);
            }
            Object summary = documents.get(userId + " " + String.join("/", path));
            return summary == null ? status(404) : ok(summary);
        }
        if (route.equals("GET workoutLogs")) {
            // The user's logs (the document "workoutLogs", as its response) started after
            // after_date and before before_date, newest first, up to limit.
            if (!userId.equals(url.queryParameter("user_id"))) {
                return status(403);
            }
            Instant after = instant(url.queryParameter("after_date"));
            Instant before = instant(url.queryParameter("before_date"));
            List<Map<String, Object>> logs = new ArrayList<>();
            for (Object log : (List<?>) mapOf(documents.get(userId + " workoutLogs")).getOrDefault("workout_logs", List.of())) {
                Instant started = instant(mapOf(mapOf(log).get("log_summary")).get("date_started"));
                if ((after == null || started.isAfter(after)) && (before == null || started.isBefore(before))) {
                    logs.add(mapOf(log));
                }
            }
            logs.sort((a, b) -> instant(mapOf(b.get("log_summary")).get("date_started"))
                    .compareTo(instant(mapOf(a.get("log_summary")).get("date_started"))));
            String limit = url.queryParameter("limit");
            return ok(Map.of("workout_logs", limit == null ? logs : logs.subList(0, Math.min(logs.size(), Integer.parseInt(limit)))));
        }
        if (route.equals("POST voice/getVoicePrompt")) {
            // The audio URL of text in the voice (voice_version, voice_id_eleven_labs): one per
            // voice and text, the same again when asked again. Text and voice are required.
            if (body.get("voice_version") == null || body.get("voice_id_eleven_labs") == null || body.get("text") == null) {
                return status(400);
            }
            String prompt = body.get("voice_version") + " " + body.get("voice_id_eleven_labs") + " " + body.get("text");
            return ok(Map.of("url", baseUrl() + "/voicePrompts/" + voicePrompts.computeIfAbsent(prompt, p -> UUID.randomUUID().toString())));
        }
        if (route.equals("POST analytics/startSession")) {
            return ok(Map.of("sessionId", UUID.randomUUID().toString()));
        }
        if (route.equals("POST messages")) {
            return ok(Map.of("message", postMessage(userId, body)));
        }
        if (method.equals("PATCH") && path.size() == 2 && path.get(0).equals("messages")) {
            Map<String, Object> message = findMessage(path.get(1), userId);
            if (message == null) {
                return status(404);
            }
            message.putAll(body);
            relay("updatedMessage", message);
            return ok(Map.of("message", message));
        }
        if (route.equals("POST messages/media")) {
            // An uploaded object sent as a message: a video or image message by the type it was put with.
            String key = String.valueOf(body.get("key"));
            if (!uploads.containsKey(key)) {
                return status(404);
            }
            Map<String, Object> message = new LinkedHashMap<>(body);
            message.put("type", uploadTypes.get(key).startsWith("video") ? "video" : "image");
            message.put("media_url", uploadUrl(key));
            return ok(Map.of("message", postMessage(userId, message)));
        }
        if (route.equals("GET messages/links")) {
            // Each web address in the user's messages, as a link of the message that holds it.
            List<Map<String, Object>> links = new ArrayList<>();
            for (Map<String, Object> m : messages) {
                java.util.regex.Matcher found = java.util.regex.Pattern.compile("https?://\\S+").matcher(String.valueOf(m.get("text")));
                while (isParticipant(m, userId) && found.find()) {
                    links.add(Map.of("message_id", m.get("message_id"), "from_id", m.get("from_id"), "to_id", m.get("to_id"),
                            "link_id", m.get("message_id") + "-" + links.size(), "url", found.group(), "date_sent", m.get("send_date")));
                }
            }
            return ok(Map.of("links", links));
        }
        if (route.equals("POST chats/messages")) {
            return ok(chatPage(userId, body));
        }
        if (route.equals("GET messages/bookmarked") || route.equals("GET messages/fuzzy")) {
            String query = url.queryParameter("query");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : messages) {
                if (!isParticipant(m, userId)) continue;
                boolean hit = query == null ? m.get("date_bookmarked") != null
                        : String.valueOf(m.get("text")).toLowerCase().contains(query.toLowerCase());
                if (hit) found.add(m);
            }
            return ok(Map.of("messages", found));
        }
        if (route.equals("POST goals")) {
            // The goal takes its template's name and suggested metrics (the user's goalTemplates);
            // each chosen metric (the user's progressMetrics; the app may send one twice) gets a
            // summary, not logged yet.
            List<Object> metricIds = new ArrayList<>(new java.util.LinkedHashSet<>((List<?>) body.getOrDefault("progress_metric_ids", List.of())));
            Map<String, Object> template = byId(documents.get(userId + " goalTemplates"), "goal_templates", body.get("goal_template_id"));
            if (template == null) {
                return status(404);
            }
            Map<String, Object> goal = new LinkedHashMap<>(body);
            goal.put("name", template.get("name"));
            goal.put("progress_metric_ids_suggested", template.get("progress_metric_ids_suggested"));
            goal.put("progress_metric_ids_selected", metricIds);
            List<Map<String, Object>> summaries = new ArrayList<>();
            for (Object metricId : metricIds) {
                summaries.add(metricSummary(userId, metricId));
            }
            goal.put("progress_metric_summaries", summaries);
            goal.put("id", UUID.randomUUID().toString());
            goal.put("user_id", userId);
            goal.put("date_created", Instant.now().toString());
            goals.put((String) goal.get("id"), goal);
            if (user != null) user.put("goal", goal);
            return ok(Map.of("goal", goal));
        }
        if (method.equals("PATCH") && path.size() == 2 && path.get(0).equals("goals")) {
            Map<String, Object> goal = goals.get(path.get(1));
            if (goal == null || !userId.equals(goal.get("user_id"))) {
                return status(404);
            }
            // Newly chosen metrics get a summary, not logged yet; those still chosen keep theirs.
            if (body.get("progress_metric_ids_selected") instanceof List) {
                List<Map<String, Object>> kept = (List<Map<String, Object>>) goal.getOrDefault("progress_metric_summaries", List.of());
                List<Map<String, Object>> summaries = new ArrayList<>();
                for (Object metricId : (List<?>) body.get("progress_metric_ids_selected")) {
                    summaries.add(kept.stream().filter(summary -> metricId.equals(summary.get("progress_metric_id"))).findFirst()
                            .orElseGet(() -> metricSummary(userId, metricId)));
                }
                goal.put("progress_metric_summaries", summaries);
            }
            goal.putAll(body);
            if (user != null) user.put("goal", goal);
            return ok(Map.of("goal", goal));
        }
        if (route.equals("POST upload/createUrl")) {
            String key = userId + "_" + UUID.randomUUID();
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("bucket", "uploads");
            answer.put("key", key);
            answer.put("url", uploadUrl(key));
            answer.put("expires_at", Instant.now().plusSeconds(3600).toString());
            return ok(answer);
        }
        if (route.equals("GET aws/presignedUrlChatImage")) {
            return ok(Map.of("signed_url", uploadUrl(userId + "_" + UUID.randomUUID())));
        }
        if (route.equals("POST upload/multipart")) {
            String uploadKey = userId + "_" + UUID.randomUUID();
            int parts = ((Number) body.getOrDefault("parts", 1)).intValue();
            List<String> partKeys = new ArrayList<>();
            List<String> partUrls = new ArrayList<>();
            for (int i = 0; i < parts; i++) {
                partKeys.add(uploadKey + ".part" + i);
                partUrls.add(uploadUrl(uploadKey + ".part" + i));
            }
            multipartKeys.put(uploadKey, partKeys);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("upload_key", uploadKey);
            answer.put("part_upload_urls", partUrls);
            answer.put("expires_at", Instant.now().plusSeconds(3600).toString());
            return ok(answer);
        }
        if (route.equals("POST upload/multipart/complete") || route.equals("POST upload/multipart/abort")) {
            String uploadKey = (String) body.get("upload_key");
            List<String> partKeys = uploadKey == null ? null : multipartKeys.remove(uploadKey);
            if (partKeys == null) {
                return status(404);
            }
            Buffer whole = new Buffer();
            for (String partKey : partKeys) {
                byte[] bytes = uploads.remove(partKey);
                if (bytes != null) whole.write(bytes);
            }
            if (route.endsWith("abort")) {
                return status(200);
            }
            uploads.put(uploadKey, whole.readByteArray());
            uploadTypes.put(uploadKey, String.valueOf(uploadTypes.get(partKeys.get(0))));
            return ok(Map.of("bucket", "uploads", "key", uploadKey));
        }
        if (route.startsWith("GET coaches/") && path.size() == 2) {
            Map<String, Object> coach = coaches.get(path.get(1));
            return coach == null ? status(404) : ok(coach);
        }
        if (path.get(0).equals("progressMetricLogs") && (path.size() == 1 || path.get(1).equals("graphs"))) {
            return progressMetricLogs(method, path, url, body, userId);
        }
        return records(method, path, body, userId);
    }

    /**
     * Every other endpoint as plain records: a POST to a path stores its body under a new id, a GET
     * of the path lists what was posted there, a GET, PATCH, PUT or DELETE of path/id reads,
     * updates or removes one record.
     */
    private MockResponse records(String method, List<String> path, Map<String, Object> body, String userId) {
        String collection = String.join("/", path);
        Object document = documents.get(userId + " " + collection);
        if (document != null && method.equals("GET")) {
            return ok(document);
        }
        Map<String, Map<String, Object>> here = records.get(userId + " " + collection);
        if (method.equals("POST")) {
            Map<String, Object> record = new LinkedHashMap<>(body);
            record.putIfAbsent("id", UUID.randomUUID().toString());
            records.computeIfAbsent(userId + " " + collection, c -> new ConcurrentHashMap<>()).put((String) record.get("id"), record);
            return ok(record);
        }
        if (method.equals("GET") && here != null) {
            return ok(new ArrayList<>(here.values()));
        }
        if (path.size() < 2) {
            return status(404);
        }
        String parent = userId + " " + String.join("/", path.subList(0, path.size() - 1));
        String id = path.get(path.size() - 1);
        Map<String, Map<String, Object>> siblings = records.computeIfAbsent(parent, c -> new ConcurrentHashMap<>());
        Map<String, Object> record = siblings.get(id);
        switch (method) {
            case "PUT":
            case "PATCH":
                if (record == null) {
                    record = new LinkedHashMap<>();
                    record.put("id", id);
                    siblings.put(id, record);
                }
                record.putAll(body);
                return ok(record);
            case "DELETE":
                return status(siblings.remove(id) == null ? 404 : 200);
            default:
                return record == null ? status(404) : ok(record);
        }
    }

    /** A goal's summary of the user's progress metric of this id, not logged yet. */
    private Map<String, Object> metricSummary(String userId, Object metricId) {
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("user_id", userId);
        summary.put("progress_metric_id", metricId);
        summary.put("progress_metric", byId(documents.get(userId + " progressMetrics"), "progress_metrics", metricId));
        return summary;
    }

    /** The user's habit task of this id, as the day that holds it has it; null if no day does. */
    private Map<String, Object> habitTask(String userId, String taskId) {
        for (Map<String, Object> day : habitDays.getOrDefault(userId, new ConcurrentSkipListMap<>()).values()) {
            for (Map<String, Object> task : (List<Map<String, Object>>) day.getOrDefault("habit_tasks", List.of())) {
                if (taskId.equals(task.get("id"))) return task;
            }
        }
        return null;
    }

    /**
     * Applies change to a copy of the user's habit task of this id and puts it in a copy of its day;
     * answers that day as updated, or null if no day holds the task.
     */
    private Map<String, Object> updateHabitTask(String userId, String taskId, Consumer<Map<String, Object>> change) {
        NavigableMap<String, Map<String, Object>> days = habitDays.computeIfAbsent(userId, u -> new ConcurrentSkipListMap<>());
        for (Map.Entry<String, Map<String, Object>> day : days.entrySet()) {
            List<Map<String, Object>> tasks = new ArrayList<>((List<Map<String, Object>>) day.getValue().getOrDefault("habit_tasks", List.of()));
            for (int i = 0; i < tasks.size(); i++) {
                if (!taskId.equals(tasks.get(i).get("id"))) continue;
                Map<String, Object> task = new LinkedHashMap<>(tasks.get(i));
                change.accept(task);
                tasks.set(i, task);
                Map<String, Object> updated = new LinkedHashMap<>(day.getValue());
                updated.put("habit_tasks", tasks);
                days.put(day.getKey(), updated);
                return updated;
            }
        }
        return null;
    }

    /** The user's measurement task is done once each of its metrics has a log made for that task. */
    private void completeMeasurementTask(String userId, String taskId, Collection<Map<String, Object>> logs) {
        Map<String, Object> task = habitTask(userId, taskId);
        if (task == null) return;
        List<Object> logged = new ArrayList<>();
        for (Map<String, Object> log : logs) {
            if (taskId.equals(log.get("habit_task_id"))) logged.add(log.get("progress_metric_id"));
        }
        if (logged.containsAll((List<?>) task.getOrDefault("progress_metric_ids", List.of()))) {
            updateHabitTask(userId, taskId, done -> done.put("date_completed", Instant.now().toString()));
        }
    }

    /**
     * The user's progress metric logs: a POST stores one (answered as progress_log, with a tip put
     * for its metric as progress_tip); a GET lists those of progress_metric_id within
     * after_date/before_date, newest first, up to limit; the graphs GET averages the same logs by
     * day, week (from Monday) and month, in UTC.
     */
    private MockResponse progressMetricLogs(String method, List<String> path, HttpUrl url, Map<String, Object> body, String userId) {
        Map<String, Map<String, Object>> logs = records.computeIfAbsent(userId + " progressMetricLogs", c -> new ConcurrentHashMap<>());
        if (method.equals("POST") && path.size() == 1) {
            // A user logs only their own values.
            if (!userId.equals(body.get("user_id"))) {
                return status(403);
            }
            Map<String, Object> log = new LinkedHashMap<>(body);
            log.put("id", UUID.randomUUID().toString());
            log.put("user_id", userId);
            log.put("date_created", Instant.now().toString());
            logs.put((String) log.get("id"), log);
            if (body.get("habit_task_id") != null) {
                completeMeasurementTask(userId, (String) body.get("habit_task_id"), logs.values());
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("progress_log", log);
            // A tip put for this metric comes with the first log of it, once.
            for (Map<String, Object> tip : records.getOrDefault(userId + " progressTips", Map.of()).values()) {
                if (tip.get("progress_metric_id").equals(log.get("progress_metric_id")) && tip.putIfAbsent("date_shown", log.get("date_created")) == null) {
                    answer.put("progress_tip", tip);
                    break;
                }
            }
            return ok(answer);
        }
        if (!method.equals("GET")) {
            return status(405);
        }
        String metricId = url.queryParameter("progress_metric_id");
        Instant after = instant(url.queryParameter("after_date"));
        Instant before = instant(url.queryParameter("before_date"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> log : logs.values()) {
            Instant date = instant(log.get("date"));
            if ((metricId == null || metricId.equals(log.get("progress_metric_id")))
                    && (after == null || date.isAfter(after)) && (before == null || date.isBefore(before))) {
                found.add(log);
            }
        }
        found.sort((a, b) -> instant(b.get("date")).compareTo(instant(a.get("date"))));
        if (path.size() == 1) {
            String limit = url.queryParameter("limit");
            if (limit != null) found = found.subList(0, Math.min(Integer.parseInt(limit), found.size()));
            return ok(Map.of("progress_metric_logs", found));
        }
        Map<String, Object> graphs = new LinkedHashMap<>();
        graphs.put("progress_metric_id", metricId);
        for (String width : List.of("day", "week", "month")) {
            Map<java.time.LocalDate, List<Double>> buckets = new java.util.TreeMap<>();
            for (Map<String, Object> log : found) {
                if (!(log.get("measurement") instanceof Number)) continue;
                java.time.LocalDate day = instant(log.get("date")).atZone(java.time.ZoneOffset.UTC).toLocalDate();
                java.time.LocalDate start = width.equals("day") ? day
                        : width.equals("week") ? day.with(java.time.DayOfWeek.MONDAY) : day.withDayOfMonth(1);
                buckets.computeIfAbsent(start, d -> new ArrayList<>()).add(((Number) log.get("measurement")).doubleValue());
            }
            List<Map<String, Object>> points = new ArrayList<>();
            buckets.forEach((start, values) -> {
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("label", start.toString());
                point.put("date", start.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString());
                point.put("average", values.stream().mapToDouble(Double::doubleValue).average().orElse(0));
                point.put("min", Collections.min(values));
                point.put("max", Collections.max(values));
                points.add(point);
            });
            graphs.put(width, Map.of("graph", Map.of("point_width", width, "points", points)));
        }
        return ok(Map.of("graphs", graphs));
    }

    /** The step counts the user's daily metrics hold, by day (yyyy-MM-dd). */
    public Map<String, Integer> dailySteps(String userId) {
        return dailySteps.getOrDefault(userId, new ConcurrentSkipListMap<>());
    }

    /** The workouts from other apps that the user's app has synced. */
    public List<Map<String, Object>> externalLogs(String userId) {
        return externalLogs.getOrDefault(userId, List.of());
    }

    /** A progress metric log the user made earlier (its progress_metric_id, date and measurement). */
    public void putProgressMetricLog(String userId, Map<String, Object> log) {
        Map<String, Object> record = new LinkedHashMap<>(log);
        record.putIfAbsent("id", UUID.randomUUID().toString());
        record.put("user_id", userId);
        records.computeIfAbsent(userId + " progressMetricLogs", c -> new ConcurrentHashMap<>()).put((String) record.get("id"), record);
    }

    /** A tip (its id, header and body) that comes with the user's next log of the metric metricId. */
    public void putProgressTip(String userId, String metricId, Map<String, Object> tip) {
        Map<String, Object> record = new LinkedHashMap<>(tip);
        record.put("progress_metric_id", metricId);
        records.computeIfAbsent(userId + " progressTips", c -> new ConcurrentHashMap<>()).put((String) tip.get("id"), record);
    }

    /** The user's tip of this id as the app last updated it (helpful, once answered), or null. */
    public Map<String, Object> progressTip(String userId, String tipId) {
        return records.getOrDefault(userId + " progressTips", Map.of()).get(tipId);
    }

    /** The progress metric logs a user has posted. */
    public List<Map<String, Object>> progressMetricLogs(String userId) {
        Map<String, Map<String, Object>> logs = records.get(userId + " progressMetricLogs");
        return logs == null ? List.of() : new ArrayList<>(logs.values());
    }

    /** The messages between the user and their coach sent before (or after) the given date, oldest first. */
    private List<Map<String, Object>> chatPage(String userId, Map<String, Object> request) {
        Instant before = instant(request.get("before_date"));
        Instant after = instant(request.get("after_date"));
        int size = request.get("chunk_size") instanceof Number ? ((Number) request.get("chunk_size")).intValue() : 25;
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            Instant sent = instant(m.get("send_date"));
            if (isParticipant(m, userId) && (before == null || sent.isBefore(before)) && (after == null || sent.isAfter(after))) {
                page.add(m);
            }
        }
        page.sort((a, b) -> instant(a.get("send_date")).compareTo(instant(b.get("send_date"))));
        return after == null ? page.subList(Math.max(0, page.size() - size), page.size()) : page.subList(0, Math.min(size, page.size()));
    }

    private Map<String, Object> findMessage(String messageId, String userId) {
        for (Map<String, Object> m : messages) {
            if (messageId.equals(m.get("message_id")) && isParticipant(m, userId)) return m;
        }
        return null;
    }

    private static boolean isParticipant(Map<String, Object> message, String userId) {
        return userId.equals(message.get("from_id")) || userId.equals(message.get("to_id"));
    }

    private void relay(String event, Map<String, Object> message) {
        if (chat == null) return;
        for (Object id : new Object[]{message.get("from_id"), message.get("to_id")}) {
            if (id != null) chat.emitTo((String) id, event, json.toJson(message));
        }
    }

    private String uploadUrl(String key) {
        return baseUrl() + "/uploads/" + key + "?signature=" + signature(key);
    }

    private boolean uploadKeyValid(String encodedKey, String signature) {
        return signature != null && signature.equals(signature(encodedKey));
    }

    private final String uploadSecret = UUID.randomUUID().toString();

    private String signature(String encodedKey) {
        return Integer.toHexString((uploadSecret + encodedKey).hashCode());
    }

    /** The bytes stored at an upload URL this server handed out, or null. */
    public byte[] uploadedAt(String url) {
        return uploads.get(HttpUrl.get(url).pathSegments().get(1));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> bodyOf(RecordedRequest request) {
        String text = request.getBody().readUtf8();
        if (text.isBlank()) return new LinkedHashMap<>();
        try {
            Object parsed = json.fromJson(text);
            return parsed instanceof Map ? new LinkedHashMap<>((Map<String, Object>) parsed) : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new IllegalArgumentException("Body is not JSON: " + text);
        }
    }

    /** The entry of the document's list (under key) whose id is id, or null. */
    private static Map<String, Object> byId(Object document, String key, Object id) {
        for (Object entry : (List<?>) mapOf(document).getOrDefault(key, List.of())) {
            if (String.valueOf(id).equals(mapOf(entry).get("id"))) return mapOf(entry);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mapOf(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    private static Instant instant(Object value) {
        return value == null ? null : Instant.parse(value.toString());
    }

    private static String normalize(String login) {
        if (login == null) return "";
        String trimmed = login.trim().toLowerCase();
        return trimmed.startsWith("+") ? trimmed.substring(1) : trimmed;
    }

    private static MockResponse ok(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.toJson(body));
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }
}
