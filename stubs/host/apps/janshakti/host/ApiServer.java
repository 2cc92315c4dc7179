/*
 * Stands in for the app's API server (https://attendance-api.example/Api/), which is not here: a small working server
 * on the JDK's com.sun.net.httpserver and Gson for every endpoint of app.network.api.ApiService and the Aadhaar
 * verification page. State lives in memory, seeded from stubs/data/seed.json; an SMS gateway is not here either, so
 * each OTP is logged and readable through lastOtp.
 */
package apps.janshakti.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiServer {
    /** A seeded employee; profile holds the "obj" keys of the answers (photoUrl is added per request). */
    public static class Employee {
        public String userName, password, userId;
        public JsonObject profile;
        public JsonArray offices, wages, spotlight;
        public byte[] photo;
    }

    /** A stored punch; photo stays null until AttendancePunchPhoto brings it. */
    public static class Punch {
        public int id;
        public String userName, type, latitude, longitude;
        public LocalDateTime time;
        public JsonObject body;
        public byte[] photo;
    }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Employee> employees = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> issuedOtps = new HashMap<>();
    private final Set<String> verifiedOtps = new HashSet<>();
    private final List<Punch> punches = new ArrayList<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private String lastOtpMobile;
    private HttpServer server;
    private ExecutorService threads;
    private int port;

    public ApiServer() throws IOException {
        this(Paths.get("stubs/data/seed.json"));
    }

    public ApiServer(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        for (JsonElement el : root.getAsJsonArray("employees")) {
            JsonObject o = el.getAsJsonObject();
            Employee e = new Employee();
            e.userName = o.get("userName").getAsString();
            e.password = o.get("password").getAsString();
            e.userId = o.get("userId").getAsString();
            e.profile = o.getAsJsonObject("profile");
            e.offices = o.getAsJsonArray("offices");
            e.wages = o.getAsJsonArray("wages");
            e.spotlight = o.getAsJsonArray("spotlight");
            e.photo = Files.readAllBytes(seed.resolveSibling(o.get("photo").getAsString()));
            employees.put(e.userName, e);
            for (JsonElement p : o.getAsJsonArray("punches")) {
                JsonObject b = p.getAsJsonObject();
                addPunch(e, LocalDateTime.parse(b.get("time").getAsString(), STAMP), b);
            }
        }
    }

    /** Binds 127.0.0.1 (a free port the first time, the same port after a stop) and returns the base URL. */
    public synchronized String start() throws IOException {
        if (server != null) return baseUrl();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(threads);
        server.createContext("/Api/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdownNow();
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/Api/";
    }

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    public synchronized String lastOtp(String mobile) {
        return issuedOtps.get(mobile);
    }

    /** The OTP last issued, for the mobile that asked last. */
    public synchronized String lastOtp() {
        return lastOtpMobile == null ? null : issuedOtps.get(lastOtpMobile);
    }

    public synchronized Employee employee(String userName) {
        return employees.get(userName);
    }

    /** A new photo for the employee, as UpdatePhoto or the agency's back office sets it: photoUpdateCount goes up. */
    public synchronized void setPhoto(String userName, byte[] photo) {
        Employee e = employees.get(userName);
        e.photo = photo;
        e.profile.addProperty("photoUpdateCount", String.valueOf(Integer.parseInt(e.profile.get("photoUpdateCount").getAsString()) + 1));
    }

    public synchronized List<Punch> punches() {
        return new ArrayList<>(punches);
    }

    /** Bodies of PostMobileDetailes, each with the sender's "userName" added. */
    public synchronized List<JsonObject> deviceDetails() {
        return new ArrayList<>(devices);
    }

    /** Bodies of Feedback, each with the sender's "userName" added. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    private static class Reply {
        int code = 200;
        String type = "application/json; charset=utf-8", location;
        byte[] body;
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        Reply r;
        try {
            synchronized (this) {
                r = route(ex, ex.getRequestURI().getPath().substring("/Api/".length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = json(500, false, "Server error: " + e, null);
        }
        try {
            if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.code, r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        } finally {
            System.out.println("[api] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + r.code);
            inFlight.decrementAndGet();
        }
    }

    private Reply route(HttpExchange ex, String path) throws IOException {
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/Api/";
        String p = path.toLowerCase();
        if (p.startsWith("photo/")) return image(employees.values().stream()
                .filter(e -> e.userId.equals(path.substring(6))).map(e -> e.photo).findFirst().orElse(null));
        if (p.startsWith("punchphoto/")) return image(punches.stream()
                .filter(x -> String.valueOf(x.id).equals(path.substring(11))).map(x -> x.photo).findFirst().orElse(null));
        if (p.startsWith("aadhaarverify")) return aadhaar(ex, p, raw, host);
        JsonObject b = raw.isEmpty() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
        switch (p) {
            case "userapi/authenticate": {
                Employee e = employees.get(s(b, "userName"));
                if (e == null || !e.password.equals(s(b, "password"))) return json(200, false, "Invalid user name or password", null);
                JsonObject data = new JsonObject();
                data.add("latLongList", latLongList(e));
                data.add("response", session(e));
                return json(200, true, "Login successful", data);
            }
            case "userapi/authenticatebymobile": {
                Employee e = byMobile(s(b, "mobile"));
                if (e == null) return json(404, false, "User Id does not exist", null);
                JsonObject data = new JsonObject();
                data.add("latLongList", latLongList(e));
                data.add("obj", obj(e, host));
                data.add("response", session(e));
                return json(200, true, "User found", data);
            }
            case "userapi/forgotpassword": {
                String mobile = s(b, "mobile");
                if (byMobile(mobile) == null) return json(200, false, "Mobile number is not registered", null);
                String otp = String.valueOf(1000 + random.nextInt(9000));
                otps.put(mobile, otp);
                issuedOtps.put(mobile, otp);
                verifiedOtps.remove(mobile);
                lastOtpMobile = mobile;
                System.out.println("[api] OTP for " + mobile + ": " + otp);
                return json(200, true, "OTP sent to " + mobile, null);
            }
            case "userapi/otpverify": {
                String mobile = s(b, "mobile");
                if (otps.get(mobile) == null || !otps.get(mobile).equals(s(b, "otp"))) return json(200, false, "Invalid OTP", null);
                verifiedOtps.add(mobile);
                return json(200, true, "OTP verified", null);
            }
            case "userapi/updatepassword": {
                String mobile = s(b, "mobile");
                if (!verifiedOtps.contains(mobile) || !otps.get(mobile).equals(s(b, "otp"))) return json(200, false, "OTP is not verified", null);
                if (s(b, "password").isEmpty()) return json(200, false, "Password is required", null);
                byMobile(mobile).password = s(b, "password");
                otps.remove(mobile);
                verifiedOtps.remove(mobile);
                return json(200, true, "Password updated successfully", null);
            }
            case "attendanceapi/deviceversion":
                return json(200, true, "Version " + s(b, "version") + " is supported", null);
        }
        Employee e = auth(ex);
        if (e == null) return json(401, false, "Unauthorized", null);
        switch (p) {
            case "attendanceapi/postmobiledetailes": {
                b.addProperty("userName", e.userName);
                devices.add(b);
                return json(200, true, "Device details saved", null);
            }
            case "attendanceapi/getspotlight": {
                JsonArray list = new JsonArray();
                for (JsonElement m : e.spotlight) {
                    JsonObject item = new JsonObject();
                    item.add("Description", m);
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("obj", list);
                return json(200, true, "Spotlight", data);
            }
            case "attendanceapi/getattendancelist": {
                LocalDate from, to;
                try {
                    from = LocalDate.parse(s(b, "fromDate"), DAY);
                    to = LocalDate.parse(s(b, "toDate"), DAY);
                } catch (Exception bad) {
                    return json(200, false, "Invalid date range", null);
                }
                JsonArray list = new JsonArray();
                punches.stream().filter(x -> x.userName.equals(e.userName) && !x.time.toLocalDate().isBefore(from)
                                && !x.time.toLocalDate().isAfter(to))
                        .sorted(Comparator.comparing((Punch x) -> x.time).thenComparingInt(x -> x.id).reversed())
                        .forEach(x -> {
                            JsonObject item = new JsonObject();
                            item.addProperty("attendanceDate", x.time.format(STAMP));
                            item.addProperty("attendanceType", x.type);
                            item.addProperty("employeeName", e.profile.get("name").getAsString());
                            item.addProperty("imageUrl", x.photo == null ? "" : host + "PunchPhoto/" + x.id);
                            item.addProperty("latitude", x.latitude);
                            item.addProperty("longitude", x.longitude);
                            list.add(item);
                        });
                return json(200, true, list.size() == 0 ? "No attendance found" : "Attendance list", list);
            }
            case "attendanceapi/getwageslist":
                return json(200, true, e.wages.size() == 0 ? "No wages found" : "Wages list", e.wages);
            case "attendanceapi/changepassword": {
                if (!e.password.equals(s(b, "oldPassword"))) return json(200, false, "Old password is incorrect", null);
                if (s(b, "newPassword").isEmpty()) return json(200, false, "Password is required", null);
                e.password = s(b, "newPassword");
                return json(200, true, "Password changed successfully", null);
            }
            case "attendanceapi/attendancepunch": {
                String type = s(b, "attendanceType");
                if (!type.equals("In") && !type.equals("Out")) return json(200, false, "Invalid attendance type", null);
                Punch x = addPunch(e, LocalDateTime.now(), b);
                JsonObject data = new JsonObject();
                data.addProperty("attendanceId", x.id);
                return json(200, true, "Attendance marked " + type + " at " + x.time.format(STAMP), data);
            }
            case "attendanceapi/attendancepunchphoto": {
                Punch x = punches.stream().filter(q -> q.userName.equals(e.userName) && String.valueOf(q.id).equals(s(b, "attendanceId")))
                        .findFirst().orElse(null);
                if (x == null) return json(200, false, "Attendance not found", null);
                x.photo = decode(s(b, "image"));
                return json(200, true, "Image uploaded", null);
            }
            case "attendanceapi/updatephoto": {
                byte[] photo = decode(s(b, "SelfieEmpPhoto"));
                if (photo.length == 0) return json(200, false, "Photo is required", null);
                setPhoto(e.userName, photo);
                return json(200, true, "Photo updated for " + e.profile.get("name").getAsString(), null);
            }
            case "attendanceapi/getprofile": {
                JsonObject data = new JsonObject();
                data.add("latLongList", latLongList(e));
                data.add("obj", obj(e, host));
                return json(200, true, "Profile", data);
            }
            case "attendanceapi/feedback": {
                if (s(b, "message").trim().isEmpty()) return json(200, false, "Please write your feedback", null);
                b.addProperty("userName", e.userName);
                feedback.add(b);
                return json(200, true, "Thank you for your feedback", null);
            }
        }
        return json(404, false, "Not found", null);
    }

    /** GET AadhaarVerify?token= shows the form; its POST marks the employee authenticated and redirects. */
    private Reply aadhaar(HttpExchange ex, String p, String raw, String host) {
        if (p.equals("aadhaarverify/success")) return html(200, "<h3>Aadhaar verified</h3><p>You can go back to the app.</p>");
        Map<String, String> q = form(ex.getRequestMethod().equals("POST") ? raw : ex.getRequestURI().getRawQuery());
        Employee e = employees.get(tokens.get(q.getOrDefault("token", "")));
        if (e == null) return html(401, "<h3>Session expired</h3><p>Log in to the app again.</p>");
        String error = "";
        if (ex.getRequestMethod().equals("POST")) {
            if (q.getOrDefault("aadhaar", "").matches("\\d{12}")) {
                e.profile.addProperty("isAuthenticate", 1);
                Reply r = html(302, "");
                r.location = host + "AadhaarVerify/success";
                return r;
            }
            error = "<p style=\"color:red\">Enter the 12 digits of the Aadhaar number.</p>";
        }
        return html(200, "<h3>Aadhaar verification</h3><p>" + e.profile.get("name").getAsString() + "</p>" + error
                + "<form method=\"post\" action=\"AadhaarVerify\"><input type=\"hidden\" name=\"token\" value=\"" + q.get("token")
                + "\"><input type=\"text\" name=\"aadhaar\" value=\"\" placeholder=\"Aadhaar number\">"
                + "<button type=\"submit\">Verify</button></form>");
    }

    private Punch addPunch(Employee e, LocalDateTime time, JsonObject b) {
        Punch x = new Punch();
        x.id = punches.size() + 1;
        x.userName = e.userName;
        x.time = time;
        x.type = s(b, b.has("type") ? "type" : "attendanceType");
        x.latitude = s(b, "latitude");
        x.longitude = s(b, "longitude");
        x.body = b;
        punches.add(x);
        return x;
    }

    private Employee auth(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.replaceFirst("^Bearer ", "").trim();
        return employees.get(tokens.get(token));
    }

    private Employee byMobile(String mobile) {
        return employees.values().stream().filter(e -> e.profile.get("mobile").getAsString().equals(mobile)).findFirst().orElse(null);
    }

    private JsonObject session(Employee e) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, e.userName);
        JsonObject r = new JsonObject();
        r.addProperty("jwtToken", token);
        r.addProperty("userId", e.userId);
        r.addProperty("name", e.profile.get("name").getAsString());
        r.addProperty("mobile", e.profile.get("mobile").getAsString());
        return r;
    }

    private JsonObject latLongList(Employee e) {
        JsonObject r = new JsonObject();
        r.add("result", e.offices);
        return r;
    }

    private JsonObject obj(Employee e, String host) {
        JsonObject o = e.profile.deepCopy();
        o.addProperty("photoUrl", host + "Photo/" + e.userId);
        return o;
    }

    private Reply json(int code, boolean status, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        Reply r = new Reply();
        r.code = code;
        r.body = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply html(int code, String body) {
        Reply r = new Reply();
        r.code = code;
        r.type = "text/html; charset=utf-8";
        r.body = ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private Reply image(byte[] bytes) {
        if (bytes == null) return json(404, false, "Not found", null);
        Reply r = new Reply();
        r.type = bytes.length > 1 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' ? "image/png" : "image/jpeg";
        r.body = bytes;
        return r;
    }

    private static String s(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
    }

    private static byte[] decode(String base64) {
        return Base64.getMimeDecoder().decode(base64);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> r = new HashMap<>();
        if (encoded == null) return Collections.emptyMap();
        for (String pair : encoded.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) r.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return r;
    }
}
