// SmartServer（应用的后台服务器）的替身：JDK 自带的 HTTP 服务器，只在 127.0.0.1 上监听。
// 运行：java stubs/smartserver/SmartServer.java PORT VERSION
// POST /SmartServer/system/smart.action?method=getVersion 带 username、password 表单：回答版本号和收到的用户名；
// 缺用户名或密码：JSON 错误；别的方法或路径：404。
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SmartServer {

    public static void main(String[] args) throws IOException {
        String version = args[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            if (!"POST".equals(exchange.getRequestMethod())
                    || !"/SmartServer/system/smart.action".equals(exchange.getRequestURI().getPath())
                    || !"getVersion".equals(query.get("method"))) {
                reply(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (body.get("username") == null || body.get("password") == null) {
                reply(exchange, 400, "{\"error\":\"username and password required\"}");
            } else {
                reply(exchange, 200, "{\"version\":\"" + json(version) + "\",\"username\":\"" + json(body.get("username")) + "\"}");
            }
        });
        server.start();
        System.out.println("SmartServer on http://127.0.0.1:" + args[0] + ", version " + version);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
