// Stand-in for the cake shop's server (http://api.example/index.php/...), which can't be had here:
// it serves the start banners and hands out coupons, on 127.0.0.1.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;

public class Backend {
    private static final File BANNERS = new File("stubs/backend/banners");

    /** Starts a server and points this JVM's HTTP proxy at it, so the app's URLs reach it. */
    public static HttpServer start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/index.php/Index/startbanner", ex -> {
            List<String> urls = new ArrayList<>();
            for (String file : new TreeSet<>(Arrays.asList(BANNERS.list()))) {
                urls.add("http://api.example/banner/" + file);
            }
            reply(ex, "startbanner", urls);
        });
        server.createContext("/banner/", ex -> {
            byte[] image = Files.readAllBytes(new File(BANNERS, new File(ex.getRequestURI().getPath()).getName()).toPath());
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
        });
        String key = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest(new SimpleDateFormat("yyyyMMdd").format(new Date()).getBytes())));
        Set<String> phones = new HashSet<>();
        server.createContext("/index.php/Youhuiquan/getquan", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            JsonObject request = new Gson().fromJson(URLDecoder.decode(body.substring(body.indexOf("jsonstr=") + 8), "UTF-8"), JsonObject.class);
            reply(ex, "msg", !request.get("key").getAsString().equals(key) ? "密钥错误"
                    : phones.add(request.get("phone").getAsString()) ? "领取成功" : "已领取过");
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void reply(HttpExchange ex, String name, Object value) throws IOException {
        byte[] body = new Gson().toJson(Collections.singletonMap(name, value)).getBytes("UTF-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
