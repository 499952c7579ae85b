// Stand-in for the app's server, which can't be had: a small HTTP server on this machine that keeps
// users, SMS codes, bank cards and loan applications in memory, seeded from stubs/server/data.json.
// It answers the app's API (net.ApiService) with {success, msg, obj}. SMS codes are printed.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer {

    public static class User {
        public String id, phone, pwd, gesturepwd, name, idCard, authority, validity;
    }

    static class Data {
        List<User> users;
        Map<String, List<Map<String, String>>> combox;
        List<Map<String, Object>> devices;
    }

    /** The SMS codes sent, by phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** The bank cards saved, by user id. */
    public final Map<String, Map<String, String>> cards = new HashMap<>();
    /** The loan applications received, as sent. */
    public final List<Map<String, String>> loans = new ArrayList<>();

    private final Data mData;
    private final HttpServer mServer;
    private final Gson mGson = new Gson();
    private final SecureRandom mRandom = new SecureRandom();

    public StubServer(int port, String dataFile) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)), StandardCharsets.UTF_8)) {
            mData = mGson.fromJson(reader, Data.class);
        }
        mServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
        new StubServer(port, args.length > 1 ? args[1] : "stubs/server/data.json").start();
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    public User userByPhone(String phone) {
        for (User user : mData.users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** Whether the Base64 text is an image that decodes. */
    private static boolean isImage(String base64) {
        try {
            return base64 != null && ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(base64))) != null;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), form);
        }
        byte[] bytes = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        User user = userByPhone(form.get("phone"));
        // The stored user of the app, who sends cards, ID images and loans.
        User caller = null;
        for (User each : mData.users) {
            if (each.id.equals(form.get("userId"))) {
                caller = each;
            }
        }
        switch (path) {
            case "/user/sendAuthCode":
                if (user == null) {
                    return result(false, "该手机号未注册", null);
                }
                String code = String.format("%06d", mRandom.nextInt(1000000));
                codes.put(user.phone, code);
                System.out.println("SMS to " + user.phone + " (" + form.get("type") + "): " + code);
                return result(true, "验证码已发送", null);
            case "/user/findPwd":
                if (user == null || !form.get("code").equals(codes.get(user.phone))) {
                    return result(false, "验证码错误", null);
                }
                codes.remove(user.phone);
                user.pwd = form.get("pwd");
                return result(true, "密码重置成功", null);
            case "/user/checkLoginGesturePwd":
                boolean right = user != null && user.gesturepwd.equals(form.get("gesturepwd"));
                return result(right, right ? "登录成功" : "手势密码错误", null);
            case "/loan/getDeviceTypeAndModel":
                return result(true, "", mData.devices);
            case "/comm/combox":
                List<Map<String, String>> entries = mData.combox.get(form.get("code"));
                return result(entries != null, entries != null ? "" : "没有该选项", entries);
            case "/user/saveBankCard":
            case "/user/savebankCardOfSdk":
                if (caller == null) {
                    return result(false, "用户不存在", null);
                }
                cards.put(caller.id, form);
                return result(true, "银行卡绑定成功", null);
            case "/user/ocrIDCard":
                boolean front = "front".equals(form.get("side"));
                if (!isImage(form.get(front ? "card_zhengmian_src" : "card_fanmian_src"))) {
                    return result(false, "图片无法识别", null);
                }
                if (caller == null) {
                    return result(false, "用户不存在", null);
                }
                return result(true, "", front ? caller.name + "," + caller.idCard : caller.authority + "," + caller.validity);
            case "/loan/applyLoan":
                if (caller == null) {
                    return result(false, "用户不存在", null);
                }
                loans.add(form);
                return result(true, "申请成功", null);
            default:
                return null;
        }
    }

    private static Map<String, Object> result(boolean success, String msg, Object obj) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", success);
        result.put("msg", msg);
        result.put("obj", obj);
        return result;
    }
}
