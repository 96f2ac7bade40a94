// Stand-in for the product's REST back end (BuildConfig.API_HOST), which can't be had, and for the two
// outside services the app sends the user to: LinkedIn sign-in (authorize page, token call, lite
// profile) and the Mollie payment page (which always answers unpaid). A small HTTP server on loopback
// (the JDK's HttpServer) whose in-memory state is seeded from seed.json next to this file. It serves
// every call of be.welmelia.app.managers.ApiService, computed from that state. The login code it
// "mails" is logged and kept for lastCode(email). It sets no setting itself: runs and tests point the
// system properties backend.api.host and backend.linkedin.host at baseUrl().
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInBackend {

    private static final int PAGE_SIZE = 10;
    private static final String SEED = "stubs/backend/seed.json";

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();

    // State. Records keep ids for their links (user, categories, ...); render* methods expand them.
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> threads = new LinkedHashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<Integer, JsonObject> partners = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> events = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> coaches = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> incubators = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> reservations = new LinkedHashMap<>();
    private final Map<String, Integer> couponPercents = new HashMap<>();
    private final Map<String, JsonObject> linkedInMembers = new LinkedHashMap<>();
    private final JsonArray announcements;

    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> linkedInCodes = new HashMap<>();
    private final Map<String, String> linkedInTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000;

    /**
     * Starts a server with fresh state on a free port of 127.0.0.1.
     */
    public static StandInBackend start() throws IOException {
        return new StandInBackend();
    }

    private StandInBackend() throws IOException {
        JsonObject seed = new JsonParser().parse(readSeed()).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject root = e.getAsJsonObject();
            JsonArray subIds = new JsonArray();
            for (JsonElement s : root.getAsJsonArray("sub_categories")) {
                categories.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject());
                subIds.add(s.getAsJsonObject().get("id"));
            }
            root.add("sub_categories", subIds);
            categories.put(root.get("id").getAsInt(), root);
        }
        announcements = seed.getAsJsonArray("announcements");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            addUser(e.getAsJsonObject());
        }
        putAll(questions, seed.getAsJsonArray("questions"));
        putAll(partners, seed.getAsJsonArray("partners"));
        putAll(events, seed.getAsJsonArray("events"));
        putAll(coaches, seed.getAsJsonArray("coaches"));
        putAll(incubators, seed.getAsJsonArray("incubators"));
        for (JsonElement e : seed.getAsJsonArray("threads")) {
            JsonObject thread = e.getAsJsonObject();
            JsonObject lastRead = new JsonObject();
            for (JsonElement p : thread.getAsJsonArray("participants")) {
                lastRead.addProperty(p.getAsString(), 0L);
            }
            thread.add("last_read", lastRead);
            threads.put(thread.get("id").getAsInt(), thread);
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            couponPercents.put(e.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT),
                    e.getAsJsonObject().get("percent_off").getAsInt());
        }
        for (JsonElement e : seed.getAsJsonArray("linkedin_members")) {
            linkedInMembers.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        addRoutes();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        log("listening on " + baseUrl);
    }

    /**
     * The seed from the classpath when stubs/ is on it as resources, else from the project folder.
     */
    private static String readSeed() throws IOException {
        try (InputStream in = StandInBackend.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File(System.getProperty("user.dir"), SEED).toPath()),
                StandardCharsets.UTF_8);
    }

    private static void putAll(Map<Integer, JsonObject> map, JsonArray records) {
        for (JsonElement e : records) {
            map.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    /**
     * With a trailing slash, e.g. http://127.0.0.1:40123/
     */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The last login code "mailed" to this address, or null.
     */
    public synchronized String lastCode(String email) {
        return lastCodes.get(email.trim().toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // The app's back end
        route("POST", "/login", false, this::login);
        route("POST", "/login/code", false, this::checkLoginCode);
        route("GET", "/me", true, r -> renderUser(r.viewer, 1));
        route("POST", "/me", true, this::updateMe);
        route("GET", "/users/tags", true, this::userTags);
        route("GET", "/users/(\\d+)", true, r -> renderUser(user(r.intGroup(1)).get("id").getAsInt(), 1));
        route("GET", "/users/(\\d+)/thread", true, this::threadWithUser);
        route("GET", "/users/(\\d+)/questions", true, this::userQuestions);
        route("POST", "/questions", true, this::askQuestion);
        route("POST", "/questions/filter", true, this::filterQuestions);
        route("GET", "/questions/(\\d+)", true, r -> renderQuestion(question(r.intGroup(1)), r.viewer));
        route("POST", "/questions/(\\d+)/answers", true, this::addAnswer);
        route("POST", "/questions/(\\d+)/answers/(\\d+)/mark", true, this::markAnswer);
        route("POST", "/contact-me", true, this::contactMe);
        route("GET", "/threads", true, this::listThreads);
        route("POST", "/threads", true, this::startThread);
        route("GET", "/threads/(\\d+)", true, this::getThread);
        route("POST", "/threads/(\\d+)/messages", true, this::postMessage);
        route("DELETE", "/threads/(\\d+)", true, this::deleteThread);
        route("GET", "/notifications", true, this::listNotifications);
        route("GET", "/categories", true, r -> list(categories, this::renderCategoryTree));
        route("GET", "/partners", true, r -> list(partners, this::renderPartner));
        route("GET", "/events", true, r -> list(events, this::renderEvent));
        route("GET", "/coaches", true, r -> list(coaches, this::renderCoach));
        route("GET", "/incubators", true, r -> list(incubators, this::renderIncubator));
        route("GET", "/incubators/(\\d+)", true, r -> renderIncubator(incubator(r.intGroup(1))));
        route("POST", "/incubators/(\\d+)/reservations", true, this::reserve);
        // Files: pictures the server made up for the seed, pictures uploaded to it
        route("GET", "/images/([\\w-]+)\\.png", false, this::image);
        route("GET", "/files/([\\w.-]+)", false, this::file);
        // Mollie stand-in
        route("GET", "/mollie/checkout/(\\d+)", false, this::paymentPage);
        // LinkedIn stand-in
        route("GET", "/oauth/v2/authorization", false, this::linkedInAuthorize);
        route("POST", "/oauth/v2/accessToken", false, this::linkedInToken);
        route("GET", "/v2/me", false, this::linkedInProfile);
    }

    private interface Action {
        Object run(Request r) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Action action;

        Route(String method, String path, boolean auth, Action action) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.auth = auth;
            this.action = action;
        }
    }

    private void route(String method, String path, boolean auth, Action action) {
        routes.add(new Route(method, path, auth, action));
    }

    /**
     * An answer the server gives with a status other than 200; its message goes out as {"message": ...}.
     */
    private static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static class Reply {
        final String contentType;
        final byte[] body;

        Reply(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }

        static Reply html(String title, String body) {
            return new Reply("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private class Request {
        final Matcher path;
        final Map<String, String> query;
        final Map<String, String> headers = new HashMap<>();
        final byte[] body;
        Integer viewer;

        Request(HttpExchange exchange, Matcher path) throws IOException {
            this.path = path;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            for (String name : exchange.getRequestHeaders().keySet()) {
                headers.put(name.toLowerCase(Locale.ROOT), exchange.getRequestHeaders().getFirst(name));
            }
            this.body = readAll(exchange.getRequestBody());
        }

        int intGroup(int group) {
            return Integer.parseInt(path.group(group));
        }

        String header(String name) {
            return headers.get(name);
        }

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            try {
                return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, "The body is not a JSON object");
            }
        }

        Map<String, Part> parts() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(header("content-type")));
            if (!m.find()) {
                throw new Fail(400, "Expected multipart/form-data");
            }
            return parseMultipart(body, m.group(1));
        }
    }

    private static class Part {
        String name;
        String filename;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Fail f) {
            status = f.status;
            reply = jsonReply(message(f.getMessage()));
        } catch (RuntimeException e) {
            status = 400;
            reply = jsonReply(message("Bad request: " + e.getMessage()));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Request request = new Request(exchange, m);
            synchronized (this) {
                if (route.auth) {
                    request.viewer = authenticate(request.header("authorization"));
                }
                Object result = route.action.run(request);
                return result instanceof Reply ? (Reply) result : jsonReply((JsonElement) result);
            }
        }
        throw pathKnown ? new Fail(405, "Method not allowed") : new Fail(404, "Not found");
    }

    private Integer authenticate(String authorization) {
        if (authorization == null) {
            throw new Fail(401, "Unauthenticated");
        }
        String[] words = authorization.trim().split("\\s+");
        Integer userId = words.length == 2 && words[0].equalsIgnoreCase("Bearer") ? tokens.get(words[1]) : null;
        if (userId == null || !users.containsKey(userId)) {
            throw new Fail(401, "Unauthenticated");
        }
        return userId;
    }

    private static Reply jsonReply(JsonElement json) {
        return new Reply("application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    // ---------------------------------------------------------------- login and users

    private Object login(Request r) {
        String email = required(r.form().get("email"), "An e-mail address is required").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail(422, "This is not a valid e-mail address");
        }
        if (userByEmail(email) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("id", nextId++);
            user.addProperty("email", email);
            user.add("categories", new JsonArray());
            user.addProperty("isCoach", false);
            user.addProperty("confirmed", false);
            addUser(user);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        pendingCodes.put(email, code);
        lastCodes.put(email, code);
        log("mail to " + email + ": your login code is " + code);
        return message("We sent a login code to " + email);
    }

    private Object checkLoginCode(Request r) {
        Map<String, String> form = r.form();
        String email = required(form.get("email"), "An e-mail address is required").trim().toLowerCase(Locale.ROOT);
        String code = required(form.get("code"), "A code is required").trim();
        if (!code.equals(pendingCodes.get(email))) {
            throw new Fail(422, "Wrong code");
        }
        pendingCodes.remove(email);
        String token = UUID.randomUUID().toString();
        tokens.put(token, userByEmail(email).get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("refresh_token", UUID.randomUUID().toString());
        o.addProperty("expires_in", 31536000L);
        return o;
    }

    private void addUser(JsonObject user) {
        users.put(user.get("id").getAsInt(), user);
        for (JsonElement a : announcements) {
            notify(user.get("id").getAsInt(), "send_to_all", 0, null, a.getAsJsonObject().get("message").getAsString(),
                    a.getAsJsonObject().get("created_at").getAsLong());
        }
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The multipart parts "content" (UploadUser as JSON) and an optional "profile_picture". Saving a
     * profile with a name completes (confirms) it.
     */
    private Object updateMe(Request r) {
        Map<String, Part> parts = r.parts();
        JsonObject user = users.get(r.viewer);
        if (parts.containsKey("content")) {
            JsonObject content;
            try {
                content = new JsonParser().parse(parts.get("content").text()).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(422, "The profile is not valid JSON");
            }
            if (content.has("email") && !content.get("email").isJsonNull()) {
                JsonObject owner = userByEmail(content.get("email").getAsString());
                if (owner != null && owner != user) {
                    throw new Fail(422, "This e-mail address is already in use");
                }
            }
            for (String key : new String[]{"first_name", "last_name", "email", "phone_number", "about_me",
                    "linked_in_id", "linked_in_url", "job_title", "job_company", "user_type"}) {
                if (content.has(key)) {
                    user.add(key, content.get(key));
                }
            }
            if (content.has("categories") && content.get("categories").isJsonArray()) {
                JsonArray ids = new JsonArray();
                for (JsonElement id : content.getAsJsonArray("categories")) {
                    if (!categories.containsKey(id.getAsInt())) {
                        throw new Fail(422, "Unknown category " + id);
                    }
                    if (!ids.contains(id)) { // a user's categories are a set
                        ids.add(id.getAsInt());
                    }
                }
                user.add("categories", ids);
            }
        }
        Part picture = parts.get("profile_picture");
        if (picture != null) {
            user.addProperty("profile_picture_url", storeFile("profile_" + r.viewer, picture));
        }
        user.addProperty("confirmed", !isBlank(user, "first_name") && !isBlank(user, "last_name"));
        return renderUser(r.viewer, 1);
    }

    private Object userTags(Request r) {
        String query = String.valueOf(r.query.get("query")).trim().toLowerCase(Locale.ROOT);
        JsonArray tags = new JsonArray();
        for (JsonObject user : users.values()) {
            int id = user.get("id").getAsInt();
            if (id == r.viewer || isBlank(user, "first_name")) {
                continue;
            }
            String name = fullName(user);
            if (name.toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject tag = new JsonObject();
                tag.addProperty("user_id", id);
                tag.addProperty("value", name);
                tag.add("image_url", url(user.get("profile_picture_url")));
                tags.add(tag);
            }
        }
        return tags;
    }

    private Object userQuestions(Request r) {
        int userId = user(r.intGroup(1)).get("id").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject q : newestFirst(questions.values())) {
            if (q.get("user").getAsInt() == userId) {
                list.add(renderQuestion(q, r.viewer));
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- questions

    private Object askQuestion(Request r) {
        JsonObject body = r.json();
        String basic = string(body, "basic_text");
        String custom = string(body, "custom_text");
        if (basic == null || basic.trim().isEmpty() || custom == null || custom.trim().isEmpty()) {
            throw new Fail(422, "The question is empty");
        }
        JsonArray ids = new JsonArray();
        if (body.has("categories") && body.get("categories").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("categories")) {
                if (!categories.containsKey(id.getAsInt())) {
                    throw new Fail(422, "Unknown category " + id);
                }
                ids.add(id.getAsInt());
            }
        }
        JsonObject q = new JsonObject();
        int id = nextId++;
        q.addProperty("id", id);
        q.addProperty("user", r.viewer);
        q.addProperty("basic_text", basic.trim());
        q.addProperty("custom_text", custom.trim());
        q.addProperty("created_at", now());
        q.add("categories", ids);
        q.add("contacts", new JsonArray());
        q.add("answers", new JsonArray());
        q.add("marked_answer", JsonNull.INSTANCE);
        questions.put(id, q);
        for (JsonObject user : users.values()) {
            int userId = user.get("id").getAsInt();
            if (userId != r.viewer && overlaps(user.getAsJsonArray("categories"), ids)) {
                notify(userId, "new_question", id, fullName(users.get(r.viewer)), null, now());
            }
        }
        return renderQuestion(q, r.viewer);
    }

    /**
     * Newest first, PAGE_SIZE a page, pages counted from 1 (0 counts as 1). Categories filter when
     * given: a question matches when it has any of them.
     */
    private Object filterQuestions(Request r) {
        JsonObject body = r.body.length == 0 ? new JsonObject() : r.json();
        JsonArray wanted = body.has("categories") && body.get("categories").isJsonArray()
                ? body.getAsJsonArray("categories") : new JsonArray();
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(String.valueOf(r.query.get("page"))));
        } catch (NumberFormatException ignored) {
            // no page: the first
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject q : newestFirst(questions.values())) {
            if (wanted.size() == 0 || overlaps(q.getAsJsonArray("categories"), wanted)) {
                matches.add(q);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matches.size(), page * PAGE_SIZE); i++) {
            list.add(renderQuestion(matches.get(i), r.viewer));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("count", list.size());
        pagination.addProperty("page", page);
        pagination.addProperty("per_page", PAGE_SIZE);
        pagination.addProperty("total", matches.size());
        JsonObject o = new JsonObject();
        o.add("questions", list);
        o.add("pagination", pagination);
        return o;
    }

    private Object addAnswer(Request r) {
        JsonObject q = question(r.intGroup(1));
        String content = r.form().get("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Fail(422, "The answer is empty");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", nextId++);
        answer.addProperty("user", r.viewer);
        answer.addProperty("content", content.trim());
        answer.addProperty("created_at", now());
        q.getAsJsonArray("answers").add(answer);
        int owner = q.get("user").getAsInt();
        if (owner != r.viewer) {
            notify(owner, "new_answer", q.get("id").getAsInt(), fullName(users.get(r.viewer)), null, now());
        }
        return renderQuestion(q, r.viewer);
    }

    /**
     * The asker marks an answer as the right one; marking the marked answer again unmarks it.
     */
    private Object markAnswer(Request r) {
        JsonObject q = question(r.intGroup(1));
        int answerId = r.intGroup(2);
        JsonObject answer = null;
        for (JsonElement a : q.getAsJsonArray("answers")) {
            if (a.getAsJsonObject().get("id").getAsInt() == answerId) {
                answer = a.getAsJsonObject();
            }
        }
        if (answer == null) {
            throw new Fail(404, "Answer not found");
        }
        if (q.get("user").getAsInt() != r.viewer) {
            throw new Fail(403, "Only the one who asked can mark an answer");
        }
        if (!q.get("marked_answer").isJsonNull() && q.get("marked_answer").getAsInt() == answerId) {
            q.add("marked_answer", JsonNull.INSTANCE);
        } else {
            q.addProperty("marked_answer", answerId);
            int author = answer.get("user").getAsInt();
            if (author != r.viewer) {
                notify(author, "marked_answer", q.get("id").getAsInt(), fullName(users.get(r.viewer)), null, now());
            }
        }
        return renderQuestion(q, r.viewer);
    }

    /**
     * Toggles the viewer among the people the asker may contact about the question.
     */
    private Object contactMe(Request r) {
        Map<String, String> form = r.form();
        if (!"Question".equals(form.get("type"))) {
            throw new Fail(422, "Unknown type " + form.get("type"));
        }
        JsonObject q = question(Integer.parseInt(required(form.get("id"), "An id is required")));
        int owner = q.get("user").getAsInt();
        if (owner == r.viewer) {
            throw new Fail(422, "This is your own question");
        }
        JsonArray contacts = q.getAsJsonArray("contacts");
        JsonElement me = new com.google.gson.JsonPrimitive(r.viewer);
        if (contacts.contains(me)) {
            contacts.remove(me);
        } else {
            contacts.add(me);
            notify(owner, "contact_me", r.viewer, fullName(users.get(r.viewer)), null, now());
        }
        return renderQuestion(q, r.viewer);
    }

    // ---------------------------------------------------------------- threads

    private Object listThreads(Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : threads.values()) {
            if (isParticipant(t, r.viewer)) {
                mine.add(t);
            }
        }
        mine.sort((a, b) -> Long.compare(updatedAt(b), updatedAt(a)));
        JsonArray list = new JsonArray();
        for (JsonObject t : mine) {
            list.add(renderThread(t, r.viewer));
        }
        return list;
    }

    /**
     * Reading a thread marks it read for the viewer.
     */
    private Object getThread(Request r) {
        JsonObject t = thread(r.intGroup(1), r.viewer);
        t.getAsJsonObject("last_read").addProperty(String.valueOf(r.viewer), now());
        return renderThread(t, r.viewer);
    }

    private Object threadWithUser(Request r) {
        int other = user(r.intGroup(1)).get("id").getAsInt();
        JsonObject t = threadBetween(r.viewer, other);
        if (t == null) {
            throw new Fail(404, "No thread found");
        }
        return renderThread(t, r.viewer);
    }

    /**
     * Parts "user_id", "body" and an optional "picture". With a thread already open between the two
     * users the message goes there.
     */
    private Object startThread(Request r) {
        Map<String, Part> parts = r.parts();
        Part userPart = parts.get("user_id");
        if (userPart == null) {
            throw new Fail(422, "A user_id is required");
        }
        int other;
        try {
            other = Integer.parseInt(userPart.text().trim());
        } catch (NumberFormatException e) {
            throw new Fail(422, "A user_id is required");
        }
        user(other);
        if (other == r.viewer) {
            throw new Fail(422, "You can't start a thread with yourself");
        }
        JsonObject t = threadBetween(r.viewer, other);
        boolean created = t == null;
        if (created) {
            t = new JsonObject();
            t.addProperty("id", nextId++);
            JsonArray participants = new JsonArray();
            participants.add(r.viewer);
            participants.add(other);
            t.add("participants", participants);
            JsonObject lastRead = new JsonObject();
            lastRead.addProperty(String.valueOf(r.viewer), 0L);
            lastRead.addProperty(String.valueOf(other), 0L);
            t.add("last_read", lastRead);
            t.add("messages", new JsonArray());
        }
        addMessage(t, r.viewer, parts);
        if (created) {
            threads.put(t.get("id").getAsInt(), t);
        }
        notify(other, created ? "new_thread" : "new_message", t.get("id").getAsInt(), fullName(users.get(r.viewer)),
                null, now());
        return renderThread(t, r.viewer);
    }

    private Object postMessage(Request r) {
        JsonObject t = thread(r.intGroup(1), r.viewer);
        addMessage(t, r.viewer, r.parts());
        for (JsonElement p : t.getAsJsonArray("participants")) {
            if (p.getAsInt() != r.viewer) {
                notify(p.getAsInt(), "new_message", t.get("id").getAsInt(), fullName(users.get(r.viewer)), null, now());
            }
        }
        return renderThread(t, r.viewer);
    }

    private void addMessage(JsonObject thread, int sender, Map<String, Part> parts) {
        Part body = parts.get("body");
        Part picture = parts.get("picture");
        if (picture == null && (body == null || body.text().trim().isEmpty())) {
            throw new Fail(422, "The message is empty");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", nextId++);
        message.addProperty("user_id", sender);
        message.addProperty("body", body == null ? "" : body.text());
        message.addProperty("picture_url", picture == null ? null : storeFile("chat_" + sender, picture));
        message.addProperty("posted", now());
        thread.getAsJsonArray("messages").add(message);
        thread.getAsJsonObject("last_read").addProperty(String.valueOf(sender), now());
    }

    private Object deleteThread(Request r) {
        JsonObject t = thread(r.intGroup(1), r.viewer);
        threads.remove(t.get("id").getAsInt());
        return message("Thread deleted");
    }

    private JsonObject threadBetween(int a, int b) {
        for (JsonObject t : threads.values()) {
            JsonArray p = t.getAsJsonArray("participants");
            if (p.size() == 2 && isParticipant(t, a) && isParticipant(t, b)) {
                return t;
            }
        }
        return null;
    }

    private static boolean isParticipant(JsonObject thread, int userId) {
        return thread.getAsJsonArray("participants").contains(new com.google.gson.JsonPrimitive(userId));
    }

    private static long updatedAt(JsonObject thread) {
        JsonArray messages = thread.getAsJsonArray("messages");
        return messages.size() == 0 ? 0 : messages.get(messages.size() - 1).getAsJsonObject().get("posted").getAsLong();
    }

    // ---------------------------------------------------------------- notifications

    private void notify(int userId, String type, int notifiableId, String senderName, String text, long createdAt) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId++);
        n.addProperty("user", userId);
        n.addProperty("type", type);
        n.addProperty("notifiable_id", notifiableId);
        n.addProperty("sender_name", senderName);
        n.addProperty("message", text);
        n.addProperty("created_at", createdAt);
        notifications.add(n);
    }

    private Object listNotifications(Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notifications) {
            if (n.get("user").getAsInt() == r.viewer) {
                mine.add(n);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject n : newestFirst(mine)) {
            JsonObject o = n.deepCopy();
            o.remove("user");
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- incubators and payment

    /**
     * Price: the incubator's price_block for each block (morning or afternoon 1, day 2), less a
     * coupon's percentage. What is left to pay gets a Mollie checkout address.
     */
    private Object reserve(Request r) {
        JsonObject incubator = incubator(r.intGroup(1));
        Map<String, String> form = r.form();
        long reservedFor;
        try {
            reservedFor = Long.parseLong(required(form.get("reserved_for"), "A date is required"));
        } catch (NumberFormatException e) {
            throw new Fail(422, "A date is required");
        }
        String timeTag = form.get("time_tag");
        int blocks;
        if ("morning".equals(timeTag) || "afternoon".equals(timeTag)) {
            blocks = 1;
        } else if ("day".equals(timeTag)) {
            blocks = 2;
        } else {
            throw new Fail(422, "Choose a morning, an afternoon or a day");
        }
        int percentOff = 0;
        String coupon = form.get("coupon");
        if (coupon != null) {
            Integer percent = couponPercents.get(coupon.trim().toUpperCase(Locale.ROOT));
            if (percent == null) {
                throw new Fail(422, "This coupon is not valid");
            }
            percentOff = percent;
        }
        double price = Math.round(incubator.get("price_block").getAsDouble() * blocks * (100 - percentOff)) / 100.0;
        int id = nextId++;
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", id);
        reservation.addProperty("reserved_for", reservedFor);
        reservation.addProperty("coupon_used", coupon != null);
        reservation.addProperty("time_tag", timeTag);
        reservation.addProperty("blocks", blocks);
        reservation.addProperty("total_price", price);
        reservation.addProperty("paid_at", 0L);
        reservation.addProperty("created_at", now());
        reservation.addProperty("mollie_url", price > 0 ? baseUrl + "mollie/checkout/" + id : null);
        reservation.addProperty("user", r.viewer);
        reservation.addProperty("incubator", incubator.get("id").getAsInt());
        for (String key : new String[]{"company_name", "street_line_1", "street_line_2", "vat_number"}) {
            reservation.addProperty(key, form.get(key));
        }
        reservations.put(id, reservation);
        return renderReservation(reservation);
    }

    /**
     * The payment service stand-in: it never takes a payment, so every reservation stays unpaid. Its
     * return link is the app's deep link, where the payment service sends the user back.
     */
    private Object paymentPage(Request r) {
        JsonObject reservation = reservations.get(r.intGroup(1));
        if (reservation == null) {
            throw new Fail(404, "Payment not found");
        }
        return Reply.html("Payment", "<p>Reservation " + reservation.get("id") + " at "
                + escape(incubators.get(reservation.get("incubator").getAsInt()).get("name").getAsString())
                + " on " + java.time.Instant.ofEpochSecond(reservation.get("reserved_for").getAsLong())
                .atZone(java.time.ZoneId.systemDefault()).toLocalDate() + " (" + reservation.get("time_tag").getAsString()
                + "): EUR " + String.format(Locale.ROOT, "%.2f", reservation.get("total_price").getAsDouble())
                + "</p><p id=\"status\">Not paid. This payment page is a stand-in and takes no payments.</p>"
                + "<p><a href=\"lsuapp://reservation\">Back to the app</a></p>");
    }

    // ---------------------------------------------------------------- LinkedIn stand-in

    /**
     * One sign-in link per known member; each leads to redirect_uri with a fresh code.
     */
    private Object linkedInAuthorize(Request r) {
        String redirect = r.query.get("redirect_uri");
        // LinkedIn's authorization endpoint also requires client_id and refuses a request without
        // it; this stub never reads client_id.
        if (!"code".equals(r.query.get("response_type")) || redirect == null) {
            throw new Fail(400, "response_type=code and redirect_uri are required");
        }
        StringBuilder links = new StringBuilder("<p>Sign in as:</p><ul>");
        for (JsonObject member : linkedInMembers.values()) {
            String code = UUID.randomUUID().toString();
            linkedInCodes.put(code, member.get("id").getAsString() + " " + redirect);
            String target = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + encode(code)
                    + (r.query.get("state") == null ? "" : "&state=" + encode(r.query.get("state")));
            links.append("<li><a href=\"").append(escape(target)).append("\">")
                    .append(escape(member.get("first_name").getAsString() + " " + member.get("last_name").getAsString()))
                    .append("</a></li>");
        }
        return Reply.html("Sign in with LinkedIn", links.append("</ul>").toString());
    }

    private Object linkedInToken(Request r) {
        Map<String, String> form = r.form();
        String grant = linkedInCodes.remove(String.valueOf(form.get("code")));
        // LinkedIn's token call also requires client_id and client_secret; this stub reads
        // neither, so missing or wrong client credentials still get a token.
        if (!"authorization_code".equals(form.get("grant_type")) || grant == null
                || !grant.endsWith(" " + form.get("redirect_uri"))) {
            throw new Fail(400, "The authorization code is not valid");
        }
        String token = UUID.randomUUID().toString();
        linkedInTokens.put(token, grant.substring(0, grant.indexOf(' ')));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 5184000);
        return o;
    }

    /**
     * The lite profile with its picture in four sizes.
     */
    private Object linkedInProfile(Request r) {
        String authorization = String.valueOf(r.header("authorization"));
        String memberId = authorization.startsWith("Bearer ") ? linkedInTokens.get(authorization.substring(7)) : null;
        if (memberId == null) {
            throw new Fail(401, "Invalid access token");
        }
        JsonObject member = linkedInMembers.get(memberId);
        JsonArray elements = new JsonArray();
        for (int width : new int[]{100, 200, 400, 800}) {
            JsonObject size = new JsonObject();
            size.addProperty("width", width);
            size.addProperty("height", width);
            size.addProperty("uom", "PX");
            JsonObject still = new JsonObject();
            still.add("displaySize", size);
            JsonObject data = new JsonObject();
            data.add("com.linkedin.digitalmedia.mediaartifact.StillImage", still);
            JsonObject identifier = new JsonObject();
            identifier.addProperty("identifier", baseUrl + "images/linkedin-" + memberId + "_w" + width + ".png");
            identifier.addProperty("identifierType", "EXTERNAL_URL");
            JsonArray identifiers = new JsonArray();
            identifiers.add(identifier);
            JsonObject element = new JsonObject();
            element.add("data", data);
            element.add("identifiers", identifiers);
            elements.add(element);
        }
        JsonObject displayImage = new JsonObject();
        displayImage.add("elements", elements);
        JsonObject picture = new JsonObject();
        picture.addProperty("displayImage", "urn:li:digitalmediaAsset:" + memberId);
        picture.add("displayImage~", displayImage);
        // LinkedIn includes profilePicture with its displayImage~ expansion only when the
        // request's projection asks for it. This stub ignores the query and always adds it.
        JsonObject o = new JsonObject();
        o.addProperty("id", memberId);
        o.add("localizedFirstName", member.get("first_name"));
        o.add("localizedLastName", member.get("last_name"));
        o.add("profilePicture", picture);
        return o;
    }

    // ---------------------------------------------------------------- files

    private String storeFile(String prefix, Part part) {
        String extension = part.filename != null && part.filename.contains(".")
                ? part.filename.substring(part.filename.lastIndexOf('.')).replaceAll("[^\\w.]", "") : ".jpg";
        String name = prefix + "_" + (nextId++) + extension;
        files.put(name, part.data);
        return baseUrl + "files/" + name;
    }

    private Object file(Request r) {
        byte[] data = files.get(r.path.group(1));
        if (data == null) {
            throw new Fail(404, "File not found");
        }
        String name = r.path.group(1).toLowerCase(Locale.ROOT);
        return new Reply(name.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    /**
     * A square picture of one colour for each name; a name ending in _wN is N pixels wide, else 128.
     */
    private Object image(Request r) throws IOException {
        String name = r.path.group(1);
        Matcher size = Pattern.compile("_w(\\d{1,4})$").matcher(name);
        int width = size.find() ? Math.max(1, Integer.parseInt(size.group(1))) : 128;
        BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply("image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- rendering (JSON keys = model fields)

    private JsonElement url(JsonElement path) {
        if (path == null || path.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        String value = path.getAsString();
        return new com.google.gson.JsonPrimitive(value.startsWith("/") ? baseUrl + value.substring(1) : value);
    }

    private JsonObject renderCategory(int id) {
        JsonObject c = categories.get(id);
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        o.add("root_category", c.get("root_category"));
        return o;
    }

    private JsonObject renderCategoryTree(JsonObject c) {
        JsonObject o = renderCategory(c.get("id").getAsInt());
        JsonArray subs = new JsonArray();
        if (c.has("sub_categories")) {
            for (JsonElement id : c.getAsJsonArray("sub_categories")) {
                subs.add(renderCategory(id.getAsInt()));
            }
        }
        o.add("sub_categories", subs);
        return o;
    }

    private JsonArray renderCategories(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(renderCategory(id.getAsInt()));
        }
        return list;
    }

    /**
     * depth 1 includes the user's coach (without their coach).
     */
    private JsonObject renderUser(int id, int depth) {
        JsonObject user = users.get(id);
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "email", "first_name", "last_name", "phone_number", "job_title",
                "job_company", "linked_in_url", "linked_in_id", "about_me", "isCoach", "user_type", "confirmed"}) {
            o.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
        }
        o.add("profile_picture_url", url(user.get("profile_picture_url")));
        o.add("categories", renderCategories(user.getAsJsonArray("categories")));
        if (depth > 0) {
            JsonElement coach = user.get("coach");
            o.add("coach", coach == null || coach.isJsonNull() ? JsonNull.INSTANCE : renderUser(coach.getAsInt(), depth - 1));
        }
        return o;
    }

    private JsonObject renderAnswer(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("user", renderUser(a.get("user").getAsInt(), 0));
        o.add("content", a.get("content"));
        o.add("created_at", a.get("created_at"));
        return o;
    }

    private JsonObject renderQuestion(JsonObject q, int viewer) {
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("user", renderUser(q.get("user").getAsInt(), 0));
        o.add("basic_text", q.get("basic_text"));
        o.add("custom_text", q.get("custom_text"));
        o.add("created_at", q.get("created_at"));
        JsonArray answers = new JsonArray();
        JsonElement marked = JsonNull.INSTANCE;
        for (JsonElement a : q.getAsJsonArray("answers")) {
            JsonObject answer = renderAnswer(a.getAsJsonObject());
            answers.add(answer);
            if (!q.get("marked_answer").isJsonNull() && q.get("marked_answer").getAsInt() == answer.get("id").getAsInt()) {
                marked = answer;
            }
        }
        o.add("answers", answers);
        o.addProperty("answers_count", answers.size());
        JsonArray contacts = new JsonArray();
        for (JsonElement id : q.getAsJsonArray("contacts")) {
            contacts.add(renderUser(id.getAsInt(), 0));
        }
        o.add("contacts", contacts);
        o.addProperty("contact_me", q.getAsJsonArray("contacts").contains(new com.google.gson.JsonPrimitive(viewer)));
        o.add("marked_answer", marked);
        o.add("categories", renderCategories(q.getAsJsonArray("categories")));
        return o;
    }

    private JsonObject renderMessage(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.add("picture_url", url(m.get("picture_url")));
        return o;
    }

    private JsonObject renderThread(JsonObject t, int viewer) {
        JsonObject lastRead = t.getAsJsonObject("last_read");
        JsonArray participants = new JsonArray();
        for (JsonElement id : t.getAsJsonArray("participants")) {
            JsonObject user = users.get(id.getAsInt());
            JsonObject p = new JsonObject();
            p.add("user_id", id);
            p.add("first_name", user.get("first_name"));
            p.add("last_name", user.get("last_name"));
            p.add("picture_url", url(user.get("profile_picture_url")));
            p.add("last_read", lastRead.get(id.getAsString()));
            participants.add(p);
        }
        JsonArray messages = new JsonArray();
        JsonObject latest = null;
        for (JsonElement m : t.getAsJsonArray("messages")) {
            latest = renderMessage(m.getAsJsonObject());
            messages.add(latest);
        }
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.addProperty("has_new_messages", latest != null && latest.get("user_id").getAsInt() != viewer
                && latest.get("posted").getAsLong() > lastRead.get(String.valueOf(viewer)).getAsLong());
        o.addProperty("updated_at", updatedAt(t));
        o.add("participants", participants);
        o.add("latest_message", latest == null ? JsonNull.INSTANCE : latest);
        o.add("messages", messages);
        return o;
    }

    private JsonObject renderPartner(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("logo_url", url(p.get("logo_url")));
        o.add("categories", renderCategories(p.getAsJsonArray("categories")));
        return o;
    }

    private JsonObject renderEvent(JsonObject e) {
        JsonObject o = e.deepCopy();
        o.add("categories", renderCategories(e.getAsJsonArray("categories")));
        return o;
    }

    private JsonObject renderCoach(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("profile_url", url(c.get("profile_url")));
        o.add("user", c.get("user").isJsonNull() ? JsonNull.INSTANCE : renderUser(c.get("user").getAsInt(), 0));
        return o;
    }

    private JsonObject renderIncubator(JsonObject i) {
        JsonObject o = i.deepCopy();
        o.add("image_url", url(i.get("image_url")));
        return o;
    }

    private JsonObject renderReservation(JsonObject r) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "reserved_for", "coupon_used", "time_tag", "blocks", "total_price",
                "paid_at", "created_at", "mollie_url"}) {
            o.add(key, r.get(key));
        }
        o.add("incubator", renderIncubator(incubators.get(r.get("incubator").getAsInt())));
        return o;
    }

    private interface Renderer {
        JsonObject render(JsonObject record);
    }

    private static JsonArray list(Map<Integer, JsonObject> records, Renderer renderer) {
        JsonArray list = new JsonArray();
        for (JsonObject record : records.values()) {
            list.add(renderer.render(record));
        }
        return list;
    }

    // ---------------------------------------------------------------- lookups and small helpers

    private JsonObject user(int id) {
        JsonObject user = users.get(id);
        if (user == null) {
            throw new Fail(404, "User not found");
        }
        return user;
    }

    private JsonObject question(int id) {
        JsonObject q = questions.get(id);
        if (q == null) {
            throw new Fail(404, "Question not found");
        }
        return q;
    }

    private JsonObject thread(int id, int viewer) {
        JsonObject t = threads.get(id);
        if (t == null) {
            throw new Fail(404, "Thread not found");
        }
        if (!isParticipant(t, viewer)) {
            throw new Fail(403, "This is not your thread");
        }
        return t;
    }

    private JsonObject incubator(int id) {
        JsonObject i = incubators.get(id);
        if (i == null) {
            throw new Fail(404, "Incubator not found");
        }
        return i;
    }

    private static List<JsonObject> newestFirst(java.util.Collection<JsonObject> records) {
        List<JsonObject> list = new ArrayList<>(records);
        list.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        return list;
    }

    private static boolean overlaps(JsonArray a, JsonArray b) {
        for (JsonElement x : a) {
            for (JsonElement y : b) {
                if (x.getAsInt() == y.getAsInt()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String fullName(JsonObject user) {
        String first = string(user, "first_name");
        String last = string(user, "last_name");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean isBlank(JsonObject o, String key) {
        String value = string(o, key);
        return value == null || value.trim().isEmpty();
    }

    private static String required(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(422, message);
        }
        return value;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static void log(String line) {
        System.out.println("[stand-in backend] " + line);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (headersEnd < 0 || next < 0) {
                throw new Fail(400, "Broken multipart body");
            }
            Part part = new Part();
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            part.name = name.find() ? name.group(1) : "";
            part.filename = filename.find() ? filename.group(1) : null;
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            parts.put(part.name, part);
            start = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
