// Stand-in for the broker's HTTP API (sign-in, sign-up, touch): a JDK HttpServer on 127.0.0.1 with accounts in memory.
package io.bribenix.broker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * POST endpoints take a JSON body and always answer HTTP 200 with {"result": ..., "errors": [...]}
 * (errors of type FORM_ERROR with a field, or GENERAL_ERROR). Accounts are seeded from
 * broker-data.json; sessions and second-factor codes are random and live in memory only. Any GET
 * answers a small HTML page (the web address that touch hands out).
 */
public final class BrokerServer {
    static final String DATA = "io/bribenix/broker/broker-data.json";

    static final class Account {
        String email, password, currency, otpType;
        double balance, demoBalance;
        boolean onlyFastAllowed;
    }

    static final class Data {
        Map<String, String> currencies = new LinkedHashMap<>();
        Map<String, Integer> precisions = new LinkedHashMap<>();
        Map<String, Double> minDeals = new LinkedHashMap<>();
        List<Account> accounts = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Data data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> sessions = new LinkedHashMap<>(); // session -> {recaller, email}
    private final Map<String, String> codes = new LinkedHashMap<>();      // email -> pending code
    private HttpServer server;

    public BrokerServer() {
        data = loadData();
        for (Account a : data.accounts) accounts.put(a.email, a);
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        HttpServer s;
        synchronized (this) { s = server; server = null; }
        if (s != null) s.stop(0);
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The code of the account's pending second-factor challenge, or null. */
    public synchronized String pendingCode(String email) {
        return codes.get(email);
    }

    /** Opens a live session for an existing account without signing in: {session, recaller}. */
    public synchronized String[] openSession(String email) {
        Account a = accounts.get(email);
        if (a == null) throw new IllegalArgumentException("No account " + email);
        return newSession(a);
    }

    /** The account as touch shows it (balance, demoBalance, currency, currencySign, onlyFastAllowed), or null. */
    public synchronized Map<String, Object> account(String email) {
        Account a = accounts.get(email);
        return a == null ? null : accountJson(a);
    }

    /** Reads stubs/io/bribenix/broker/broker-data.json from the working directory, else from the class path. */
    private Data loadData() {
        Path file = Path.of("stubs", DATA);
        try (Reader r = Files.exists(file) ? Files.newBufferedReader(file, StandardCharsets.UTF_8) : new InputStreamReader(
                Objects.requireNonNull(BrokerServer.class.getClassLoader().getResourceAsStream(DATA), "no stubs/" + DATA),
                StandardCharsets.UTF_8)) {
            return gson.fromJson(r, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h1>Broker stand-in</h1><p>" + ex.getRequestURI().getPath() + "</p></body></html>";
            } else {
                JsonObject in;
                try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
                    in = gson.fromJson(r, JsonObject.class);
                }
                String path = ex.getRequestURI().getPath();
                Map<String, Object> out = answer(path.substring(path.lastIndexOf('/') + 1), in != null ? in : new JsonObject());
                status = out == null ? 404 : 200;
                body = out == null ? "Not found: " + path : gson.toJson(out);
            }
        } catch (RuntimeException e) {
            status = 500;
            body = String.valueOf(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized Map<String, Object> answer(String endpoint, JsonObject in) {
        List<Map<String, String>> errors = new ArrayList<>();
        Object result = null;
        String email = str(in, "email"), password = str(in, "password");
        if (endpoint.equals("touch")) {
            String[] s = sessions.get(str(in, "session"));
            if (s == null || !s[0].equals(str(in, "recaller"))) {
                errors.add(error("GENERAL_ERROR", null, "Session expired. Please sign in again"));
            } else {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("address", baseUrl());
                r.put("currencies", data.currencies);
                r.put("precisions", data.precisions);
                r.put("minDeals", data.minDeals);
                r.put("account", accountJson(accounts.get(s[1])));
                result = r;
            }
        } else if (endpoint.equals("sign-up")) {
            String currency = str(in, "currency") == null ? "USD" : str(in, "currency");
            if (email == null) errors.add(error("FORM_ERROR", "email", "Enter your email"));
            else if (accounts.containsKey(email)) errors.add(error("FORM_ERROR", "email", "This email is already taken"));
            if (password == null) errors.add(error("FORM_ERROR", "password", "Enter a password"));
            if (!data.currencies.containsKey(currency)) errors.add(error("FORM_ERROR", "currency", "Unknown currency"));
            if (errors.isEmpty()) {
                Account a = new Account();
                a.email = email; a.password = password; a.currency = currency; a.demoBalance = 10000.0;
                accounts.put(email, a);
                result = fullAuth(a);
            }
        } else if (endpoint.equals("sign-in")) {
            Account a = email == null ? null : accounts.get(email);
            if (email == null) errors.add(error("FORM_ERROR", "email", "Enter your email"));
            else if (a == null) errors.add(error("FORM_ERROR", "email", "No account with this email"));
            if (password == null) errors.add(error("FORM_ERROR", "password", "Enter your password"));
            else if (a != null && !a.password.equals(password)) errors.add(error("FORM_ERROR", "password", "Wrong password"));
            if (errors.isEmpty()) {
                String code = str(in, "code");
                if (a.otpType == null || a.otpType.isEmpty()) {
                    result = fullAuth(a);
                } else if (!in.has("code")) {
                    String fresh = String.format("%06d", random.nextInt(1_000_000));
                    codes.put(email, fresh);
                    System.out.println("[broker stand-in] " + a.otpType + " code for " + email + ": " + fresh);
                    result = Map.of("otpType", a.otpType, "session", token());
                } else if (code != null && code.equals(codes.get(email))) {
                    codes.remove(email);
                    result = fullAuth(a);
                } else {
                    errors.add(error("FORM_ERROR", "code", "Wrong code"));
                }
            }
        } else {
            return null; // unknown endpoint: HTTP 404
        }
        Map<String, Object> out = new LinkedHashMap<>();
        if (result != null) out.put("result", result);
        out.put("errors", errors);
        return out;
    }

    private Map<String, Object> fullAuth(Account a) {
        String[] s = newSession(a);
        return Map.of("session", s[0], "recaller", s[1], "account", accountJson(a));
    }

    private String[] newSession(Account a) {
        String session = token(), recaller = token();
        sessions.put(session, new String[] {recaller, a.email});
        return new String[] {session, recaller};
    }

    private Map<String, Object> accountJson(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", a.balance);
        m.put("demoBalance", a.demoBalance);
        m.put("currency", a.currency);
        m.put("currencySign", data.currencies.getOrDefault(a.currency, a.currency));
        m.put("onlyFastAllowed", a.onlyFastAllowed);
        return m;
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static Map<String, String> error(String type, String field, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("type", type);
        if (field != null) m.put("field", field);
        m.put("message", message);
        return m;
    }

    /** The member as a string; absent, JSON null and blank all read as null. */
    private static String str(JsonObject in, String name) {
        JsonElement e = in.get(name);
        String s = e == null || e.isJsonNull() ? null : e.getAsString();
        return s == null || s.isBlank() ? null : s;
    }
}
