// Stand-in for the app's backend server, which can't be had: an in-memory HTTP server at the
// loopback URL of config.properties, with the accounts of stubs/accounts.json. Its /pay is the
// billing stand-in: it answers unpaid unless a test calls setPaying(true).
package backend;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.config.Config;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend implements HttpHandler {
	static final String[] PRICES = { "0.02", "19.90", "49.90", "99.90", "199.90" };
	static final int[] COINS = { 2, 200, 500, 1000, 2000 };
	static final int SHARE_BONUS = 5;
	private final Gson gson = new Gson();
	private final Map<Integer, UserInfo> users = new HashMap<>();
	private final Map<Integer, Map<String, Object>> orders = new HashMap<>();
	private final Map<Integer, List<Map<String, Object>>> history = new HashMap<>();
	private final HttpServer server;
	private int nextId = 1;
	private boolean paying;

	public Backend() throws IOException {
		for (UserInfo user : gson.fromJson(Files.readString(Path.of("stubs/accounts.json")), UserInfo[].class)) {
			users.put(user.getId(), user);
		}
		URI uri = URI.create(Config.get("server_url"));
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		int status = 200;
		String body;
		try {
			body = gson.toJson(answer(exchange.getRequestURI().getPath(), q));
		} catch (RuntimeException e) {
			status = 403;
			body = e.getMessage();
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private Object answer(String path, Map<String, String> q) {
		if (path.equals("/login")) {
			for (UserInfo user : users.values()) {
				if (user.getUsername().equals(q.get("username")) && user.getPassword().equals(q.get("password"))) {
					UserInfo copy = gson.fromJson(gson.toJson(user), UserInfo.class);
					copy.setPassword(null);
					return copy;
				}
			}
			throw new IllegalArgumentException("用户名或密码错误");
		}
		if (path.equals("/pay")) {
			if (!paying) {
				throw new IllegalStateException("未支付");
			}
			Map<String, Object> order = orders.remove(Integer.valueOf(q.get("orderId")));
			credit(users.get(order.get("userId")), (Integer) order.get("coins"), "充值");
			return "支付成功";
		}
		UserInfo user = users.get(Integer.valueOf(q.get("userId")));
		switch (path) {
		case "/coins":
			return user.getCoin();
		case "/order":
			int product = Integer.parseInt(q.get("productId")) - 1;
			Map<String, Object> order = Map.of("id", nextId++, "userId", user.getId(), "price", PRICES[product], "coins", COINS[product]);
			orders.put((Integer) order.get("id"), order);
			return order;
		case "/share":
			credit(user, SHARE_BONUS, "分享奖励");
			return "分享成功,获得" + SHARE_BONUS + "金币";
		case "/history":
			List<Map<String, Object>> list = history.getOrDefault(user.getId(), List.of());
			int size = Integer.parseInt(q.get("size"));
			int from = Math.min((Integer.parseInt(q.get("page")) - 1) * size, list.size());
			return list.subList(from, Math.min(from + size, list.size()));
		default:
			throw new IllegalArgumentException("未知请求 " + path);
		}
	}

	/** Changes the user's coins and records it, newest first. */
	private void credit(UserInfo user, int coins, String reason) {
		user.setCoin(user.getCoin() + coins);
		history.computeIfAbsent(user.getId(), k -> new ArrayList<>()).add(0,
				Map.of("id", nextId++, "coin", coins, "reason", reason, "time", System.currentTimeMillis()));
	}
}
