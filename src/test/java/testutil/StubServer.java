/*
 * Runs the backend replacement as a child JVM and ties the app to it. start launches it once per
 * JVM, records its URL and log path in system properties, and resets ApiClient on every call. post
 * calls start itself before each request. smsCode reads the codes back from the shared log.
 * loginAs chains a code request, a login and the preference writes the app expects.
 */
package testutil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.config.ApiConstants;
import app.net.ApiClient;
import lib.prefs.PrefsManager;

/**
 * Starts the backend replacement (stubs/server/ApiServer.java) once per test run, points the app
 * at it, reads the SMS codes it prints and logs members in the way the app does.
 */
public final class StubServer {

    public static String start() throws Exception {
        // The stub.url property marks a server already started in this JVM; when it is set, only
        // the app is repointed.
        String url = System.getProperty("stub.url");
        if (url == null) {
            // Resolved against the working directory, trying the parent folder first and the
            // current one second.
            File source = new File("../stubs/server/ApiServer.java");
            if (!source.exists()) {
                source = new File("stubs/server/ApiServer.java");
            }
            int port;
            // Binding port 0 lets the OS choose a free port, which is then released for the server
            // to take.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            File log = File.createTempFile("apiserver", ".log");
            // Runs the source file directly with the current JVM's java launcher, passing the port
            // as its argument; stdout and stderr go to one log.
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    source.getPath(), String.valueOf(port)).redirectErrorStream(true).redirectOutput(log).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Waits up to 30 s for the startup banner in the log, and fails early if the process
            // dies.
            long end = System.currentTimeMillis() + 30000;
            while (!new String(Files.readAllBytes(log.toPath())).contains("ApiServer on")) {
                if (System.currentTimeMillis() > end || !process.isAlive()) {
                    throw new IllegalStateException("ApiServer did not start");
                }
                Thread.sleep(100);
            }
            url = "http://127.0.0.1:" + port + "/";
            System.setProperty("stub.url", url);
            System.setProperty("stub.log", log.getPath());
        }
        ApiConstants.baseUrl = url;
        ApiClient.resetInstance();
        return url;
    }

    /** The last SMS code the server issued for this mobile, or null. */
    public static String smsCode(String mobile) throws IOException {
        String code = null;
        List<String> lines = Files.readAllLines(new File(System.getProperty("stub.log")).toPath());
        for (String line : lines) {
            // The last matching line wins, so after a resend the newest code is returned. For
            // example, "SMS code for 13910040001: 4821" gives "4821".
            if (line.startsWith("SMS code for " + mobile + ": ")) {
                code = line.substring(line.lastIndexOf(' ') + 1).trim();
            }
        }
        return code;
    }

    /** POSTs form fields (key, value, key, value ...) with an optional token; the JSON answer. */
    public static JsonObject post(String path, String token, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        // Fields come in key/value pairs; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // Calling start here makes sure the server is running and also resets ApiClient on every
        // post.
        HttpURLConnection connection = (HttpURLConnection) new URL(start() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status, getInputStream throws IOException instead of returning a body.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs the mobile in on the server and stores TOKEN, USERID, MOBILE as the app does; the token. */
    public static String loginAs(String mobile) throws Exception {
        post("sms-send", null, "mobile", mobile, "type", "0");
        // Logs in with the code just read from the log, then takes token and memberId from the
        // datas object of the reply.
        JsonObject datas = post("member/login", null, "mobile", mobile, "code", smsCode(mobile))
                .getAsJsonObject("datas");
        String token = datas.get("token").getAsString();
        PrefsManager.getInstance().preferences.edit().putString("TOKEN", token)
                .putString("USERID", datas.get("memberId").getAsString())
                .putString("MOBILE", mobile).commit();
        return token;
    }
}
