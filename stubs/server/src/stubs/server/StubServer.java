/*
 * STAND-IN for the app's API server, which can't be had. It is not the real server: it serves the
 * endpoints of com.pk.pitb.gov.cylero.network.ApiService from in-memory data, seeded at start from
 * one file (stubs/server/seed.json, or the path in system property `server.seed`).
 *
 * Listens on 127.0.0.1 only, port from system property `server.port` (default 8089).
 * Path prefix: every endpoint is under /api/, so the app's base URL is
 *     http://127.0.0.1:8089/api/
 * (AppConfig.apiUrl, which BaseApplication takes from the native apiurl()).
 * Files it received are served back under /api/files/<name> (the cheque image URL in the profile).
 *
 * Replies are JSON {code (string), message, data}; "200" is success.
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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    static final String PREFIX = "/api/";

    // nulls are written, so the user's empty bank fields reach the app as JSON null
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;

    private final JsonArray benefits;
    private final JsonArray banks;
    private final JsonObject statuses;
    private final JsonObject newApplication;
    private final Map<String, JsonObject> usersByCnic = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    // a claim: apply_claim opens it, uploads fill it, the last upload makes it an application.
    // The activity id and the application id are one number, so a resubmission after an
    // observation (which sends the application id as benefit_activity_id) finds its claim.
    private final Map<Integer, Claim> claims = new LinkedHashMap<>();
    private final Map<String, byte[]> storedFiles = new HashMap<>();
    private int nextId = 1;

    static class Claim {
        int id;
        int employeeId;
        String benefitId;
        Map<String, List<String>> documents = new LinkedHashMap<>(); // document_type -> stored file names
        JsonObject application; // null until the last upload
    }

    private StubServer(int port, String seedPath) throws IOException {
        JsonObject seed;
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        benefits = seed.getAsJsonArray("benefits");
        banks = seed.getAsJsonArray("banks");
        statuses = seed.getAsJsonObject("statuses");
        newApplication = seed.getAsJsonObject("new_application");
        for (JsonElement e : seed.getAsJsonArray("workers")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            usersByCnic.put(user.get("cnic_no").getAsString(), user);
            passwords.put(user.get("cnic_no").getAsString(), e.getAsJsonObject().get("password").getAsString());
            nextId = Math.max(nextId, user.get("employee_id").getAsInt() + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            JsonObject app = e.getAsJsonObject();
            Claim c = new Claim();
            c.id = app.get("application_id").getAsInt();
            c.employeeId = app.remove("employee_id").getAsInt();
            c.benefitId = app.get("benefit_id").getAsString();
            c.application = app;
            claims.put(c.id, c);
            nextId = Math.max(nextId, c.id + 1);
        }

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port, System.getProperty("server.seed", "stubs/server/seed.json"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.getInteger("server.port", 8089));
        System.out.println("stub server on http://127.0.0.1:" + s.port() + PREFIX);
        Thread.currentThread().join();
    }

    // ---- request plumbing ----

    /** The fields of a request, and for multipart its files. */
    static class Request {
        Map<String, String> fields = new HashMap<>();
        List<Part> files = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();

        String get(String name) {
            return fields.get(name);
        }
    }

    static class Part {
        String name, filename;
        byte[] data;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        try {
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                byte[] file = storedFiles.get(path.substring("files/".length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Request req = read(ex);
            JsonObject reply;
            switch (path) {
                case "register_employee": reply = register(req); break;
                case "login_employee": reply = login(req); break;
                case "apply_claim": reply = applyClaim(req); break;
                case "upload_claim_document": reply = uploadDocument(req); break;
                case "applications_list": reply = applicationsList(req); break;
                case "profile_information_update": reply = updateProfile(req); break;
                default:
                    send(ex, 404, new byte[0], "text/plain");
                    return;
            }
            send(ex, 200, gson.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        } catch (RuntimeException e) {
            send(ex, 400, gson.toJson(reply("400", "Bad request: " + e.getMessage(), null)).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=UTF-8");
        }
    }

    private Request read(HttpExchange ex) throws IOException {
        Request req = new Request();
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = req.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (body.length > 0) {
            // @Body Map<String, String> arrives as a JSON object
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet())
                req.fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        return req;
    }

    /** Splits a multipart/form-data body: parts with a filename are files, the others text fields. */
    static void parseMultipart(byte[] body, String boundary, Request req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // minus CRLF before delimiter
            String name = param(headers, "name"), filename = param(headers, "filename");
            if (filename != null) {
                Part p = new Part();
                p.name = name;
                p.filename = filename;
                p.data = data;
                req.files.add(p);
            } else {
                req.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject reply(String code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    // ---- endpoints ----

    /** The password rule of both the register and the password forms, or null when it holds. */
    private static String passwordError(Request req) {
        String password = req.get("password"), confirmation = req.get("password_confirmation");
        if (password == null || !password.equals(confirmation)) return "Password and password confirmation do not match.";
        if (password.length() < 8) return "The password must be at least 8 characters.";
        return null;
    }

    private static String cnic(Request req, String field) {
        String v = req.get(field);
        return v == null ? null : v.replace("-", "");
    }

    private JsonObject register(Request req) {
        String cnic = cnic(req, "cnic_no"), mobile = req.get("mobile_no");
        if (cnic == null || !cnic.matches("\\d{13}")) return reply("422", "The CNIC must have 13 digits.", null);
        if (mobile == null || !mobile.matches("03\\d{9}")) return reply("422", "The mobile number must be 11 digits starting with 03.", null);
        String error = passwordError(req);
        if (error != null) return reply("422", error, null);
        if (usersByCnic.containsKey(cnic)) return reply("409", "This CNIC is already registered.", null);

        JsonObject user = new JsonObject();
        user.addProperty("employee_id", nextId++);
        user.addProperty("cnic_no", cnic);
        for (String f : new String[]{"full_name", "directorate_id", "organization"}) user.add(f, JsonNull.INSTANCE);
        user.addProperty("mobile_no", mobile);
        for (String f : new String[]{"mobile_network", "bank_id", "bank_name", "branch_code", "bank_account_no", "bank_account_cheque"})
            user.add(f, JsonNull.INSTANCE);
        user.addProperty("observation_no", "0");
        usersByCnic.put(cnic, user);
        passwords.put(cnic, req.get("password"));
        return reply("200", "Registration successful. You can log in now.", null);
    }

    private JsonObject login(Request req) {
        if (!req.fields.containsKey("cnic_no")) {
            // the password form sends only password and password_confirmation
            String error = passwordError(req);
            return error != null ? reply("422", error, null) : reply("200", "Password accepted.", null);
        }
        JsonObject user = usersByCnic.get(cnic(req, "cnic_no"));
        if (user == null) return reply("404", "No worker is registered with this CNIC.", null);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("benefits", benefits);
        data.add("banks", banks);
        return reply("200", "Login successful.", data);
    }

    private JsonObject userById(String employeeId) {
        for (JsonObject u : usersByCnic.values())
            if (u.get("employee_id").getAsString().equals(employeeId)) return u;
        return null;
    }

    private JsonObject benefit(String id) {
        for (JsonElement b : benefits)
            if (b.getAsJsonObject().get("id").getAsString().equals(id)) return b.getAsJsonObject();
        return null;
    }

    private JsonObject applyClaim(Request req) {
        JsonObject user = userById(req.get("employee_id"));
        if (user == null) return reply("300", "The employee is not registered.", null);
        JsonObject benefit = benefit(req.get("benefit_id"));
        if (benefit == null || benefit.get("has_child").getAsInt() != 0)
            return reply("422", "No such benefit can be claimed.", null);
        Claim c = new Claim();
        c.id = nextId++;
        c.employeeId = user.get("employee_id").getAsInt();
        c.benefitId = req.get("benefit_id");
        claims.put(c.id, c);
        JsonObject details = new JsonObject();
        details.addProperty("activity_id", c.id);
        details.addProperty("benefit_id", c.benefitId);
        details.addProperty("employee_id", c.employeeId);
        JsonObject data = new JsonObject();
        data.add("activity_details", details);
        return reply("200", "Claim started.", data);
    }

    private JsonObject uploadDocument(Request req) {
        String activity = req.get("benefit_activity_id");
        Claim c = activity != null && activity.matches("\\d+") ? claims.get(Integer.parseInt(activity)) : null;
        if (c == null) return reply("404", "No such claim.", null);
        String type = req.get("document_type");
        if (type == null || type.isEmpty()) return reply("422", "The document type is missing.", null);
        List<String> names = new ArrayList<>();
        for (Part p : req.files) {
            if (!p.name.equals("documents[]")) continue;
            String stored = c.id + "_" + type + "_" + storedFiles.size() + "_" + p.filename;
            storedFiles.put(stored, p.data);
            names.add(stored);
        }
        if (names.isEmpty()) return reply("422", "No document was received.", null);
        c.documents.computeIfAbsent(type, k -> new ArrayList<>()).addAll(names);

        JsonObject data = new JsonObject();
        data.addProperty("benefit_activity_id", c.id);
        if ("1".equals(req.get("request_completed"))) {
            if (c.application == null) {
                c.application = new JsonObject();
                c.application.addProperty("application_id", c.id);
                c.application.addProperty("benefit_id", c.benefitId);
                c.application.addProperty("application_date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                for (Map.Entry<String, JsonElement> e : newApplication.entrySet()) c.application.add(e.getKey(), e.getValue());
            } else {
                // a resubmission answers the observation
                backInProgress(c);
            }
            c.application.addProperty("application_status_code", 0);
            data.addProperty("application_id", c.id);
            return reply("200", "Application submitted.", data);
        }
        return reply("200", "Document received.", data);
    }

    /** An application whose observation was answered: the observation goes, it is in progress again. */
    private void backInProgress(Claim c) {
        for (String f : new String[]{"observation_no", "observation_type", "worker_details_observation", "application_documents_observation"})
            c.application.remove(f);
        for (Map.Entry<String, JsonElement> e : newApplication.entrySet()) c.application.add(e.getKey(), e.getValue());
        c.application.addProperty("application_status_code", 0);
    }

    private JsonObject applicationsList(Request req) {
        // the app sends employee_id; the worker is also found by cnic_no or employee_cnic_no
        String cnic = req.get("cnic_no") != null ? cnic(req, "cnic_no") : cnic(req, "employee_cnic_no");
        JsonObject user = req.get("employee_id") != null ? userById(req.get("employee_id"))
                : cnic != null ? usersByCnic.get(cnic) : null;
        if (user == null) return reply("300", "The employee is not registered.", null);
        boolean urdu = "ur".equals(req.headers.get("lang-id"));
        JsonArray list = new JsonArray();
        for (Claim c : claims.values()) {
            if (c.application == null || c.employeeId != user.get("employee_id").getAsInt()) continue;
            JsonObject app = c.application.deepCopy();
            JsonObject benefit = benefit(c.benefitId);
            app.addProperty("application_no", String.format("SS-%06d", c.id));
            app.addProperty("benefit_title_eng", benefit.get("eng_title").getAsString());
            app.addProperty("benefit_title_urdu", benefit.get("urdu_title").getAsString());
            JsonObject status = statuses.getAsJsonObject(app.get("application_status_code").getAsString());
            app.addProperty("application_status", status.get(urdu ? "urdu" : "eng").getAsString());
            list.add(app);
        }
        JsonObject data = new JsonObject();
        data.add("applications", list);
        return reply("200", "Applications found.", data);
    }

    private JsonObject updateProfile(Request req) {
        JsonObject user = userById(req.get("employee_id"));
        if (user == null) return reply("300", "The employee is not registered.", null);
        String mobile = req.get("mobile_no"), branch = req.get("branch_code"), account = req.get("bank_account_no");
        if (mobile == null || !mobile.matches("03\\d{9}")) return reply("422", "The mobile number must be 11 digits starting with 03.", null);
        if (branch == null || branch.length() != 4) return reply("422", "The branch code must have 4 characters.", null);
        if (account == null || account.length() < 9) return reply("422", "The account number must have at least 9 characters.", null);
        JsonObject bank = null;
        for (JsonElement b : banks)
            if (b.getAsJsonObject().get("id").getAsString().equals(req.get("bank_id"))) bank = b.getAsJsonObject();
        if (bank == null) return reply("422", "Select a bank from the list.", null);
        Part cheque = null;
        for (Part p : req.files) if (p.name.equals("bank_account_cheque")) cheque = p;
        if (cheque == null && user.get("bank_account_cheque").isJsonNull())
            return reply("422", "Attach the image of a cheque.", null);

        user.addProperty("mobile_no", mobile);
        user.addProperty("mobile_network", req.get("mobile_network"));
        user.add("bank_id", bank.get("id"));
        user.add("bank_name", bank.get("name"));
        user.addProperty("branch_code", branch);
        user.addProperty("bank_account_no", account);
        if (cheque != null) {
            String stored = "cheque_" + user.get("employee_id").getAsString() + "_" + storedFiles.size() + "_" + cheque.filename;
            storedFiles.put(stored, cheque.data);
            user.addProperty("bank_account_cheque", "http://127.0.0.1:" + port() + PREFIX + "files/" + stored);
        }
        // answering a worker-details observation (type 1) puts that application back in progress
        String activity = req.get("benefit_activity_id");
        Claim c = activity != null && activity.matches("\\d+") ? claims.get(Integer.parseInt(activity)) : null;
        if (c != null && c.application != null && c.employeeId == user.get("employee_id").getAsInt()
                && c.application.has("observation_type") && c.application.get("observation_type").getAsString().equals("1")) {
            backInProgress(c);
        }
        JsonObject data = new JsonObject();
        data.add("user", user);
        return reply("200", "Profile updated.", data);
    }
}
