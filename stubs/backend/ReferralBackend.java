// Stand-in for the referral backend at Url.MAIN_URL(), a server that can't be had here. It serves the
// endpoints of request/Url.java as WebApi calls them, keeps its state in memory and loads it at start
// from a JSON data file (stubs/backend/data.json). Start: ReferralBackend PORT DATA_FILE.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ReferralBackend implements HttpHandler {

    /** The apps with their subscriptions; each icon path is served as a placeholder image. */
    private final JSONArray apps;
    /** Each account: its _id, email, password, affiliateId, figures and payment method. */
    private final JSONArray accounts;
    /** Each referral: the affiliateId it belongs to, appId, status and createdAt. */
    private final JSONArray referrals;
    /** Each withdrawal: the referrerId (an account's _id), method, id, amount, complete and times. */
    private final JSONArray withdrawals;
    /** Token to account; a token ends at logout and with its account. */
    private final Map<String, JSONObject> tokens = new HashMap<>();

    private ReferralBackend(JSONObject data) throws JSONException {
        apps = data.getJSONArray("apps");
        accounts = data.has("accounts") ? data.getJSONArray("accounts") : new JSONArray();
        referrals = data.has("referrals") ? data.getJSONArray("referrals") : new JSONArray();
        withdrawals = data.has("withdrawals") ? data.getJSONArray("withdrawals") : new JSONArray();
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Referral backend at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves the data file's state on this machine's loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, String dataFile) throws IOException, JSONException {
        String data = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new ReferralBackend(new JSONObject(data)));
        server.start();
        return server;
    }

    /** Answers with its status code and a JSON body (or an image or page, for those paths). */
    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Reply answer(boolean success, String message) throws JSONException {
        return answer(success ? 200 : 400, message);
    }

    private static Reply answer(int status, String message) throws JSONException {
        return Reply.json(status, new JSONObject().put("success", status == 200).put("message", message));
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> form = parse(body);
            form.putAll(parse(exchange.getRequestURI().getRawQuery()));
            String path = exchange.getRequestURI().getPath();
            String call = exchange.getRequestMethod() + " " + path;
            JSONObject account = tokens.get(exchange.getRequestHeaders().getFirst("Authorization"));
            reply = route(call, path, form, account);
        } catch (JSONException | RuntimeException e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String call, String path, Map<String, String> form, JSONObject account) throws JSONException {
        switch (call) {
            case "POST /api/referrer/signup": return signup(form);
            case "POST /api/referrer/login": return login(form);
            case "POST /api/referrer/password/forgot":
                return findByEmail(form.get("email")) == null
                        ? answer(false, "No account with this email")
                        : answer(true, "We have sent password reset instructions to " + form.get("email"));
            case "GET /api/settings/zallerix": return Reply.json(200, apps);
            case "GET /zallerix/tos": return html("Terms of Service");
            case "GET /zallerix/privacy": return html("Privacy Policy");
            case "GET /zallerix/mydata": return html("My Data");
        }
        for (int i = 0; i < apps.length(); i++) {
            if (call.equals("GET /" + apps.getJSONObject(i).optString("icon"))) return new Reply(200, "image/png", icon(path));
        }
        if (!path.startsWith("/api/")) return answer(404, "Not found");
        if (account == null) return answer(401, "Please log in again");
        switch (call) {
            case "GET /api/referrer": return Reply.json(200, new JSONObject().put("success", true).put("referrer", referrer(account)));
            case "PUT /api/referrer/settings": return updateAccount(account, form);
            case "PUT /api/referrer/settings/password":
                if (!account.getString("password").equals(form.get("oldPassword"))) return answer(false, "Old password is wrong");
                if (form.getOrDefault("newPassword", "").isEmpty()) return answer(false, "New password is required");
                account.put("password", form.get("newPassword"));
                return answer(true, "Password updated");
            case "PUT /api/referrer/settings/payment":
                account.put("paymentMethod", form.getOrDefault("paymentMethod", "")).put("paymentId", form.getOrDefault("paymentId", ""));
                return answer(true, "Payment method saved");
            case "GET /api/referral": return page("referralArray", referralsOf(account), form);
            case "GET /api/withdraw": return page("withdrawArray", withdrawalsOf(account), form);
            case "POST /api/withdraw/request": return requestPayment(account, form);
            case "GET /api/referrer/logout":
                tokens.values().removeIf(account::equals);
                return answer(true, "Logged out");
            case "DELETE /api/referrer/delete":
                tokens.values().removeIf(account::equals);
                accounts.remove(indexOf(account));
                return answer(true, "Account deleted");
            default: return answer(404, "Not found");
        }
    }

    private Reply signup(Map<String, String> form) throws JSONException {
        String email = form.getOrDefault("email", "");
        if (email.isEmpty() || form.getOrDefault("password", "").isEmpty()) return answer(false, "Email and password are required");
        if (findByEmail(email) != null) return answer(false, "This email is already registered");
        JSONObject account = new JSONObject()
                .put("_id", UUID.randomUUID().toString())
                .put("email", email)
                .put("password", form.get("password"))
                .put("fullName", form.getOrDefault("fullName", ""))
                .put("affiliateId", UUID.randomUUID().toString().substring(0, 8))
                .put("isVerified", false).put("isBlocked", false)
                .put("clicks", 0).put("referrals", 0).put("conversions", 0)
                .put("earnings", 0.0).put("earningsTotal", 0.0).put("paid", 0.0)
                .put("paymentMethod", "").put("paymentId", "")
                .put("createdAt", System.currentTimeMillis());
        accounts.put(account);
        return signedIn(account, "Account created");
    }

    private Reply login(Map<String, String> form) throws JSONException {
        JSONObject account = findByEmail(form.get("email"));
        if (account == null || !account.getString("password").equals(form.get("password"))) {
            return answer(false, "Wrong email or password");
        }
        return signedIn(account, "Welcome back");
    }

    private Reply updateAccount(JSONObject account, Map<String, String> form) throws JSONException {
        String email = form.getOrDefault("email", "");
        JSONObject owner = findByEmail(email);
        if (owner != null && owner != account) return answer(false, "This email is already registered");
        account.put("fullName", form.getOrDefault("fullName", "")).put("email", email);
        return answer(true, "Account updated");
    }

    /** Records an unpaid withdrawal and lowers the balance by the amount, kept in cents. */
    private Reply requestPayment(JSONObject account, Map<String, String> form) throws JSONException {
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return answer(false, "The amount must be a number");
        }
        if (!(amount > 0)) return answer(false, "The amount must be above 0");
        if (amount > account.getDouble("earnings")) return answer(false, "The amount is above your balance");
        long now = System.currentTimeMillis();
        withdrawals.put(new JSONObject()
                .put("referrerId", account.getString("_id"))
                .put("paymentMethod", form.getOrDefault("paymentMethod", ""))
                .put("paymentId", form.getOrDefault("paymentId", ""))
                .put("amount", amount).put("complete", false)
                .put("createdAt", now).put("updatedAt", now));
        account.put("earnings", Math.round((account.getDouble("earnings") - amount) * 100) / 100.0);
        return answer(true, "Payment requested");
    }

    private List<JSONObject> referralsOf(JSONObject account) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < referrals.length(); i++) {
            JSONObject referral = referrals.getJSONObject(i);
            if (!referral.getString("affiliateId").equals(account.getString("affiliateId"))) continue;
            JSONObject app = appById(referral.getString("appId"));
            list.add(new JSONObject()
                    .put("affiliateId", referral.getString("affiliateId"))
                    .put("status", referral.getString("status"))
                    .put("appName", app.optString("name"))
                    .put("appIcon", app.optString("icon"))
                    .put("createdAt", referral.getLong("createdAt")));
        }
        return list;
    }

    private List<JSONObject> withdrawalsOf(JSONObject account) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < withdrawals.length(); i++) {
            JSONObject withdrawal = withdrawals.getJSONObject(i);
            if (withdrawal.getString("referrerId").equals(account.getString("_id"))) list.add(withdrawal);
        }
        return list;
    }

    /** One page of the list, newest first, from skip, at most limit long. */
    private static Reply page(String key, List<JSONObject> list, Map<String, String> form) throws JSONException {
        list.sort((a, b) -> Long.compare(b.optLong("createdAt"), a.optLong("createdAt")));
        int skip = Math.max(0, Integer.parseInt(form.getOrDefault("skip", "0")));
        int limit = Math.max(0, Integer.parseInt(form.getOrDefault("limit", "100")));
        int end = (int) Math.min(list.size(), (long) skip + limit);
        JSONArray page = new JSONArray();
        for (int i = skip; i < end; i++) page.put(list.get(i));
        return Reply.json(200, new JSONObject().put("success", true).put(key, page).put("hasNext", end < list.size()));
    }

    private static Reply html(String title) {
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new Reply(200, "text/html", html.getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject referrer(JSONObject account) throws JSONException {
        JSONObject referrer = new JSONObject(account.toString());
        referrer.remove("password");
        return referrer;
    }

    /** Success with a new token for the account, as signup and login answer. */
    private Reply signedIn(JSONObject account, String message) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return Reply.json(200, new JSONObject().put("success", true).put("message", message).put("token", token));
    }

    private JSONObject findByEmail(String email) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i).getString("email").equalsIgnoreCase(email)) return accounts.getJSONObject(i);
        }
        return null;
    }

    private int indexOf(JSONObject account) throws JSONException {
        for (int i = 0; i < accounts.length(); i++) {
            if (accounts.getJSONObject(i) == account) return i;
        }
        return -1;
    }

    private JSONObject appById(String id) throws JSONException {
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("id").equals(id)) return apps.getJSONObject(i);
        }
        return new JSONObject();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    /** A 48 × 48 PNG of one colour, taken from the path, so each app's icon differs. */
    private static byte[] icon(String path) {
        int rgb = path.hashCode() & 0x7f7f7f;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 48; y++) {
                    deflate.write(0);
                    for (int x = 0; x < 48; x++) {
                        deflate.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(48).putInt(48).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
