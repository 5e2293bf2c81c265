// Stand-in for the app's REST backend, which can't be had here: answers each call the app makes,
// doing the work on the data in Store.
package backend;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class BackendDispatcher extends Dispatcher {
    private static final Pattern ID = Pattern.compile("([0-9a-f]{8}-[0-9a-f-]{27}|\\d+)");
    private final Store store;
    private final Random random = new Random();
    private final Gson gson = new Gson();

    BackendDispatcher(Store store) {
        this.store = store;
    }

    /** A request's method, path below /api/, query, body fields and files. */
    private static final class Call {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        JsonObject json;
        Store.User user;
    }

    /** A failure answered with a status and a JSON body. */
    private static final class Failure extends RuntimeException {
        final int status;
        final String body;

        Failure(int status, String body) {
            super(body);
            this.status = status;
            this.body = body;
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        if (store.offline) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        try {
            String target = request.getRequestUrl().encodedPath();
            if (target.startsWith("/media/")) {
                byte[] file = store.files.get(target.substring("/media/".length()));
                if (file == null) throw new Failure(404, "{\"detail\":\"Not found.\"}");
                return new MockResponse().setBody(new Buffer().write(file));
            }
            if (!target.startsWith("/api/")) throw new Failure(404, "{\"detail\":\"Not found.\"}");
            Call call = parse(request, target.substring("/api/".length()));
            Object answer = route(call);
            if (answer == null) return new MockResponse().setResponseCode(204);
            return json(200, answer instanceof String ? (String) answer : gson.toJson(answer));
        } catch (Failure failure) {
            return json(failure.status, failure.body);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return json(500, "{\"detail\":\"" + e + "\"}");
        }
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json").setBody(body);
    }

    private Call parse(RecordedRequest request, String path) throws IOException {
        Call call = new Call();
        call.method = request.getMethod();
        call.path = path.endsWith("/") ? path : path + "/";
        for (String name : request.getRequestUrl().queryParameterNames()) {
            call.query.put(name, request.getRequestUrl().queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        Buffer body = request.getBody();
        if (mediaType != null && mediaType.subtype().equals("x-www-form-urlencoded")) {
            for (String pair : body.readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                String[] parts = pair.split("=", 2);
                String key = URLDecoder.decode(parts[0], "UTF-8");
                String value = parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "";
                call.fields.merge(key, value, (a, b) -> a + "," + b);
            }
        } else if (mediaType != null && mediaType.type().equals("multipart")) {
            try (MultipartReader reader = new MultipartReader(body, mediaType.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.headers().get("Content-Disposition"));
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.headers().get("Content-Disposition"));
                    name.find();
                    if (file.find()) {
                        call.files.put(name.group(1), part.body().readByteArray());
                        call.fileNames.put(name.group(1), file.group(1));
                    } else {
                        call.fields.put(name.group(1), part.body().readUtf8());
                    }
                }
            }
        } else if (mediaType != null && mediaType.subtype().equals("json")) {
            JsonElement element = JsonParser.parseString(body.readUtf8());
            call.json = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
        String authorization = request.getHeader("Authorization");
        if (authorization != null && authorization.startsWith("Token ")) {
            call.user = store.userByToken(authorization.substring("Token ".length()));
        }
        return call;
    }

    private Object route(Call c) {
        String route = c.method + " " + ID.matcher(c.path).replaceAll("{id}");
        String id = idOf(c.path);
        switch (route) {
            case "POST registration/": return register(c);
            case "POST activation/": return activate(c);
            case "POST verify_already_created/": return verifyPhone(c);
            case "POST login/": return login(c);
            case "POST password/reset/": return resetPassword(c);
            case "POST password/reset/complete/": return completeReset(c);
            default: break;
        }
        Store.User user = c.user;
        if (user == null) throw new Failure(401, "{\"detail\":\"Invalid token.\"}");
        switch (route) {
            case "GET me/": return me(user);
            case "PATCH me/": return patchMe(c, user);
            case "POST promo_code/activate/": return activatePromo(c, user);
            case "POST payments/android/": return payment(c, user);
            case "POST devices/": return device(c, user);
            case "GET projects/": return results(new ArrayList<>(user.projects.values()));
            case "GET projects/{id}/": return find(user.projects, id);
            case "POST projects/": return createProject(c, user);
            case "POST projects/{id}/photos/": return addPhoto(c, find(user.projects, id));
            case "DELETE projects/{id}/": return remove(user.projects, id);
            case "GET documents/sets/": return sets(c, user);
            case "POST documents/sets/": return createSet(c, user);
            case "PATCH documents/sets/{id}/": return patchSet(c, user, find(user.sets, Integer.valueOf(id)));
            case "DELETE documents/sets/{id}/": return remove(user.sets, Integer.valueOf(id));
            case "POST documents/": return upload(c, user);
            case "DELETE documents/{id}/": return deleteDocument(user, Integer.parseInt(id));
            case "PUT sendemail/": return sendMail(c, user);
            case "GET documents/templates/": return templates(c, user);
            case "POST documents/templates/": return saveTemplate(user, c.json, nextId());
            case "PATCH documents/templates/{id}/":
                find(user.templates, Integer.valueOf(id));
                return saveTemplate(user, c.json, Integer.parseInt(id));
            case "DELETE documents/templates/{id}/": return remove(user.templates, Integer.valueOf(id));
            case "POST documents/templates/{id}/copy/": return copyTemplate(user, Integer.parseInt(id));
            case "GET entries/": return entries(c, user);
            case "POST entries/": return saveEntry(user, c.json, nextId());
            case "PATCH entries/{id}/":
                find(user.entries, Integer.valueOf(id));
                return saveEntry(user, c.json, Integer.parseInt(id));
            case "DELETE entries/{id}/": return remove(user.entries, Integer.valueOf(id));
            case "GET notifications/": return news();
            default: throw new Failure(404, "{\"detail\":\"Not found.\"}");
        }
    }

    private static String idOf(String path) {
        Matcher matcher = ID.matcher(path);
        return matcher.find() ? matcher.group(1) : null;
    }

    private int nextId() {
        return store.nextId++;
    }

    private static <K> JsonObject find(Map<K, JsonObject> items, K id) {
        JsonObject item = items.get(id);
        if (item == null) throw new Failure(404, "{\"detail\":\"Not found.\"}");
        return item;
    }

    private static <K> Object remove(Map<K, JsonObject> items, K id) {
        find(items, id);
        items.remove(id);
        return null;
    }

    private static JsonObject results(List<JsonObject> items) {
        JsonObject answer = new JsonObject();
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        answer.add("results", array);
        return answer;
    }

    private static String field(Call c, String name) {
        String value = c.fields.get(name);
        if (value == null && c.json != null && c.json.has(name)) value = c.json.get(name).getAsString();
        if (value == null || value.isEmpty()) {
            throw new Failure(400, "{\"" + name + "\":[\"This field is required.\"]}");
        }
        return value;
    }

    // Accounts

    static String uid(Store.User user) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(String.valueOf(user.id).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject token(Store.User user) {
        if (user.token == null) user.token = UUID.randomUUID().toString().replace("-", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("token", user.token);
        return answer;
    }

    private void sendSms(Store.User user) {
        user.smsCode = String.format(Locale.US, "%04d", random.nextInt(10000));
        System.out.println("[backend] SMS to " + user.phone + ": your code is " + user.smsCode);
    }

    private Object register(Call c) {
        String email = field(c, "email");
        String password = field(c, "password");
        String phone = field(c, "phone");
        // Registering again before the phone is confirmed is the app's phone re-entry: the
        // account keeps its id and gets the new number and a new code.
        Store.User pending = store.userByEmail(email);
        boolean reentry = pending != null && !pending.phoneActivated && pending.password.equals(password);
        JsonObject errors = new JsonObject();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("email", message("Enter a valid email address."));
        } else if (pending != null && !reentry) {
            errors.add("email", message("user with this email already exists."));
        }
        Store.User phoneOwner = store.userByPhone(phone);
        if (phoneOwner != null && phoneOwner != pending) {
            errors.add("phone", message("user with this phone already exists."));
        }
        if (errors.size() > 0) throw new Failure(400, errors.toString());
        if (!phone.matches("\\+\\d{8,15}")) {
            throw new Failure(400, "{\"twillio\":{\"code\":21211,\"msg\":\"The 'To' number " + phone + " is not a valid phone number.\"}}");
        }
        Store.User user = reentry ? pending : new Store.User();
        if (!reentry) {
            user.id = nextId();
            user.email = email;
            user.password = password;
            user.promoCode = "MB" + Integer.toString(1000 + user.id, 36).toUpperCase(Locale.US);
            store.users.put(user.id, user);
        }
        user.phone = phone;
        sendSms(user);
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", password);
        account.addProperty("id", user.id);
        JsonObject answer = new JsonObject();
        answer.add("user", account);
        answer.addProperty("sms_sid", "SM" + UUID.randomUUID().toString().replace("-", ""));
        return answer;
    }

    private static JsonArray message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        JsonArray array = new JsonArray();
        array.add(message);
        return array;
    }

    private Object activate(Call c) {
        Store.User user = store.users.get(Integer.valueOf(field(c, "user")));
        if (user == null || user.smsCode == null || !user.smsCode.equals(field(c, "code"))) {
            throw new Failure(404, "{\"detail\":\"Wrong code.\"}");
        }
        user.phoneActivated = true;
        user.smsCode = null;
        return token(user);
    }

    private Object verifyPhone(Call c) {
        Store.User user = store.userByPhone(field(c, "phone"));
        if (user == null) throw new Failure(404, "{\"detail\":\"Not found.\"}");
        sendSms(user);
        JsonObject answer = new JsonObject();
        answer.addProperty("user_id", user.id);
        return answer;
    }

    private Object login(Call c) {
        Store.User user = store.userByEmail(field(c, "username"));
        if (user == null || !user.password.equals(field(c, "password"))) {
            throw new Failure(400, "{\"non_field_errors\":[\"Unable to log in with provided credentials.\"]}");
        }
        return token(user);
    }

    private Object resetPassword(Call c) {
        String email = field(c, "email");
        Store.User user = store.userByEmail(email);
        if (user == null) throw new Failure(400, "{\"email\":[\"No account with this email.\"]}");
        user.resetToken = UUID.randomUUID().toString().substring(0, 13);
        String mail = "To " + email + ": reset your password at " + store.resetLink(email);
        store.mails.add(mail);
        System.out.println("[backend] e-mail " + mail);
        JsonObject answer = new JsonObject();
        answer.addProperty("email", email);
        return answer;
    }

    private Object completeReset(Call c) {
        String uid = field(c, "uidb64");
        Store.User user;
        try {
            user = store.users.get(Integer.valueOf(new String(Base64.getUrlDecoder().decode(uid), StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException e) {
            user = null;
        }
        if (user == null || user.resetToken == null || !user.resetToken.equals(field(c, "token"))) {
            throw new Failure(400, "{\"token\":[\"Invalid value\"]}");
        }
        user.password = field(c, "password");
        user.resetToken = null;
        return token(user);
    }

    // Profile

    private static final SimpleDateFormat EXPIRY = utc("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private static SimpleDateFormat utc(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private boolean subscribed(Store.User user) {
        return user.subscriptionExpires > System.currentTimeMillis();
    }

    private JsonObject me(Store.User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("email", user.email);
        answer.addProperty("phone", user.phone);
        answer.addProperty("phone_activated", user.phoneActivated);
        answer.addProperty("salon_name", user.salonName);
        answer.addProperty("address", user.address);
        answer.addProperty("salon_logo", user.logo);
        answer.addProperty("promo_code", user.promoCode);
        answer.addProperty("total_available_documents", user.availableForms);
        if (user.subscriptionExpires > 0) {
            answer.addProperty("subscription_expires", EXPIRY.format(new Date(user.subscriptionExpires)));
        }
        return answer;
    }

    private String saveFile(String name, byte[] bytes) {
        String key = nextId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(key, bytes);
        return store.baseUrl + "media/" + key;
    }

    private Object patchMe(Call c, Store.User user) {
        if (c.fields.containsKey("email")) {
            Store.User other = store.userByEmail(c.fields.get("email"));
            if (other != null && other != user) {
                throw new Failure(400, "{\"email\":[\"user with this email already exists.\"]}");
            }
            user.email = c.fields.get("email");
        }
        if (c.fields.containsKey("phone")) user.phone = c.fields.get("phone");
        if (c.fields.containsKey("salon_name")) user.salonName = c.fields.get("salon_name");
        if (c.fields.containsKey("address")) user.address = c.fields.get("address");
        if (c.files.containsKey("salon_logo")) {
            user.logo = saveFile(c.fileNames.get("salon_logo"), c.files.get("salon_logo"));
        }
        return me(user);
    }

    private Object activatePromo(Call c, Store.User user) {
        String code = field(c, "code");
        Store.User owner = store.users.values().stream()
                .filter(u -> code.equalsIgnoreCase(u.promoCode)).findFirst().orElse(null);
        if (owner == null || owner == user || user.promoUsed) {
            throw new Failure(400, "{\"code\":[\"Invalid promo code.\"]}");
        }
        user.promoUsed = true;
        user.availableForms += Store.PROMO_FORMS;
        return null;
    }

    private Object payment(Call c, Store.User user) {
        String product = field(c, "product_id");
        field(c, "token");
        long day = 24L * 60 * 60 * 1000;
        long from = Math.max(System.currentTimeMillis(), user.subscriptionExpires);
        switch (product) {
            case "microblading_pack":
            case "microblading_pack_new":
                user.availableForms += Store.PACK_FORMS;
                break;
            case "microblading_unlimited":
                user.subscriptionExpires = from + 30 * day;
                break;
            case "microblading_unlimited_yearly":
                user.subscriptionExpires = from + 365 * day;
                break;
            default:
                throw new Failure(400, "{\"product_id\":[\"Unknown product.\"]}");
        }
        return me(user);
    }

    private Object device(Call c, Store.User user) {
        String id = field(c, "registration_id");
        if (!user.devices.contains(id)) user.devices.add(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("registration_id", id);
        answer.addProperty("type", c.fields.getOrDefault("type", "android"));
        return answer;
    }

    /** The news, with each picture named in the data file served from this server. */
    private Object news() {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : store.news) {
            JsonObject copy = item.deepCopy();
            if (copy.has("picture")) copy.addProperty("picture", store.baseUrl + "media/" + copy.get("picture").getAsString());
            news.add(copy);
        }
        return results(news);
    }

    // Projects

    private Object createProject(Call c, Store.User user) {
        JsonObject project = new JsonObject();
        String id = UUID.randomUUID().toString();
        project.addProperty("id", id);
        project.addProperty("title", field(c, "title"));
        project.addProperty("private", Boolean.parseBoolean(c.fields.getOrDefault("private", "true")));
        project.add("photos", new JsonArray());
        user.projects.put(id, project);
        return project;
    }

    private Object addPhoto(Call c, JsonObject project) {
        byte[] photo = c.files.get("photo");
        if (photo == null) throw new Failure(400, "{\"photo\":[\"No file was submitted.\"]}");
        JsonObject answer = new JsonObject();
        answer.addProperty("type", field(c, "type"));
        answer.addProperty("photo", saveFile(c.fileNames.get("photo"), photo));
        project.getAsJsonArray("photos").add(answer);
        return answer;
    }

    // Client forms and documents

    private static final SimpleDateFormat CREATED = utc("yyyy-MM-dd'T'HH:mm:ss.'0000000'");

    private Object sets(Call c, Store.User user) {
        List<JsonObject> all = new ArrayList<>(user.sets.values());
        all.sort(Comparator.comparing((JsonObject s) -> s.get("id").getAsInt()).reversed());
        int offset = Integer.parseInt(c.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(c.query.getOrDefault("limit", String.valueOf(all.size())));
        JsonObject answer = results(all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
        answer.addProperty("count", all.size());
        return answer;
    }

    private Object createSet(Call c, Store.User user) {
        if (!subscribed(user)) {
            if (user.availableForms <= 0) throw new Failure(403, "{\"detail\":\"No client forms left.\"}");
            user.availableForms--;
        }
        JsonObject set = new JsonObject();
        int id = nextId();
        set.addProperty("id", id);
        set.addProperty("title", c.fields.getOrDefault("title", ""));
        set.addProperty("text", c.fields.getOrDefault("text", ""));
        set.addProperty("created", CREATED.format(new Date()));
        set.add("project", null);
        set.add("documents", new JsonArray());
        user.sets.put(id, set);
        return set;
    }

    private Object patchSet(Call c, Store.User user, JsonObject set) {
        if (c.fields.containsKey("text")) set.addProperty("text", c.fields.get("text"));
        if (c.fields.containsKey("title")) set.addProperty("title", c.fields.get("title"));
        if (c.fields.containsKey("project_id")) set.add("project", find(user.projects, c.fields.get("project_id")));
        return set;
    }

    private Object upload(Call c, Store.User user) {
        JsonObject set = find(user.sets, Integer.valueOf(field(c, "document_set")));
        byte[] file = c.files.get("file");
        if (file == null) throw new Failure(400, "{\"file\":[\"No file was submitted.\"]}");
        JsonObject document = new JsonObject();
        document.addProperty("id", nextId());
        document.addProperty("title", field(c, "title"));
        document.addProperty("file", saveFile(c.fileNames.get("file"), file));
        set.getAsJsonArray("documents").add(document);
        return document;
    }

    private Object deleteDocument(Store.User user, int id) {
        for (JsonObject set : user.sets.values()) {
            JsonArray documents = set.getAsJsonArray("documents");
            for (int i = 0; i < documents.size(); i++) {
                if (documents.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                    documents.remove(i);
                    return null;
                }
            }
        }
        throw new Failure(404, "{\"detail\":\"Not found.\"}");
    }

    private Object sendMail(Call c, Store.User user) {
        String to = c.json == null ? "" : c.json.get("client_email").getAsString();
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "{\"client_email\":[\"Enter a valid email address.\"]}");
        }
        List<String> titles = new ArrayList<>();
        for (JsonElement id : c.json.getAsJsonArray("form_ids")) {
            titles.add(find(user.templates, id.getAsInt()).get("title").getAsString());
        }
        String mail = "To " + to + " from " + user.email + ": " + c.json.get("text_email").getAsString()
                + " Forms to fill: " + String.join(", ", titles);
        store.mails.add(mail);
        System.out.println("[backend] e-mail " + mail);
        return new JsonObject();
    }

    private Object templates(Call c, Store.User user) {
        JsonArray answer = new JsonArray();
        ("1".equals(c.query.get("is_library")) ? store.library : new ArrayList<>(user.templates.values()))
                .forEach(answer::add);
        return answer;
    }

    private Object saveTemplate(Store.User user, JsonObject template, int id) {
        if (template == null || !template.has("title") || template.get("title").getAsString().isEmpty()) {
            throw new Failure(400, "{\"title\":[\"This field is required.\"]}");
        }
        JsonObject saved = template.deepCopy();
        saved.addProperty("id", id);
        if (saved.has("fields")) {
            for (JsonElement field : saved.getAsJsonArray("fields")) {
                JsonObject item = field.getAsJsonObject();
                if (!item.has("id") || item.get("id").getAsInt() <= 0) item.addProperty("id", nextId());
            }
        } else {
            saved.add("fields", new JsonArray());
        }
        user.templates.put(id, saved);
        return saved;
    }

    private Object copyTemplate(Store.User user, int id) {
        JsonObject original = store.library.stream().filter(t -> t.get("id").getAsInt() == id)
                .findFirst().orElseThrow(() -> new Failure(404, "{\"detail\":\"Not found.\"}"));
        JsonObject copy = original.deepCopy();
        for (JsonElement field : copy.getAsJsonArray("fields")) field.getAsJsonObject().addProperty("id", nextId());
        saveTemplate(user, copy, nextId());
        return null;
    }

    // Appointments

    private static final SimpleDateFormat DAY = utc("yyyy-MM-dd");
    private static final SimpleDateFormat START = utc("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private Object entries(Call c, Store.User user) {
        try {
            Date from = DAY.parse(c.query.get("start"));
            Date to = new Date(DAY.parse(c.query.get("end")).getTime() + 24L * 60 * 60 * 1000);
            JsonArray answer = new JsonArray();
            for (JsonObject entry : user.entries.values()) {
                Date start = START.parse(entry.get("start").getAsString());
                if (!start.before(from) && start.before(to)) answer.add(entry);
            }
            return answer;
        } catch (ParseException | NullPointerException e) {
            throw new Failure(400, "{\"start\":[\"Enter a valid date.\"]}");
        }
    }

    private Object saveEntry(Store.User user, JsonObject entry, int id) {
        if (entry == null || !entry.has("name") || entry.get("name").getAsString().isEmpty()
                || !entry.has("start")) {
            throw new Failure(400, "{\"name\":[\"This field is required.\"]}");
        }
        try {
            START.parse(entry.get("start").getAsString());
        } catch (ParseException e) {
            throw new Failure(400, "{\"start\":[\"Enter a valid date.\"]}");
        }
        JsonObject saved = entry.deepCopy();
        saved.addProperty("id", id);
        user.entries.put(id, saved);
        return saved;
    }
}
