// Stand-in for the farm backend, which can't be had here: a small HTTP server (JDK httpserver) reached through the JVM proxy setting, state in memory, seeded from seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
	private static final Gson GSON = new Gson();
	private static final String JSON = "application/json;charset=utf-8";
	private static final Pattern MANAGE_CODE = Pattern.compile("A(\\d{4})");

	private final HttpServer server;
	private final Map<String, List<Map<String, Object>>> data;
	private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
	private final Map<String, byte[]> uploads = new LinkedHashMap<>();
	private final Map<String, String> sessions = new HashMap<>();

	/** A refusal: answered as the envelope with code 1 and this message. */
	private static class Refusal extends RuntimeException {
		Refusal(String msg) {
			super(msg);
		}
	}

	private Backend(int port) throws IOException {
		try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
			data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
					new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
		}
		for (String kind : new String[] {"weighing", "feeding", "transfer", "sale"})
			records.put(kind, new ArrayList<>());
		for (Map<String, Object> t : data.get("transfers")) {
			t.put("count", ((Number) t.get("count")).intValue());
			records.get("transfer").add(t);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static Backend start(int port) throws IOException {
		return new Backend(port);
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18091);
		Thread.currentThread().join();
	}

	/** Stored records of one kind: weighing, feeding, transfer, sale, upload. */
	public synchronized List<Map<String, Object>> records(String kind) {
		List<Map<String, Object>> out = new ArrayList<>();
		if (kind.equals("upload")) {
			for (Map.Entry<String, byte[]> e : uploads.entrySet())
				out.add(map("name", e.getKey(), "size", e.getValue().length));
			return out;
		}
		for (Map<String, Object> r : records.getOrDefault(kind, List.of()))
			out.add(new LinkedHashMap<>(r));
		return out;
	}

	/** One animal's current state (rfid, businessCode, moonsage, ownerId, sold), or null. */
	public synchronized Map<String, Object> cattle(String rfidOrCode) {
		Map<String, Object> c = find(rfidOrCode);
		if (c == null)
			return null;
		Map<String, Object> state = new LinkedHashMap<>(c);
		state.putIfAbsent("sold", false);
		return state;
	}

	// ---- HTTP ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String path = ex.getRequestURI().getPath();
		if (path.matches("(?i)(/app)?/api/photo/[^/]+")) {
			photo(ex, path.substring(path.lastIndexOf('/') + 1));
			return;
		}
		if (!path.startsWith("/app/")) {
			send(ex, 404, JSON, envelope(404, "no such path", null));
			return;
		}
		try {
			Map<String, Object> in = new LinkedHashMap<>();
			Map<String, byte[]> files = new LinkedHashMap<>();
			form(ex.getRequestURI().getRawQuery(), in);
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			String text = new String(body, StandardCharsets.UTF_8).trim();
			if (type.startsWith("multipart/form-data"))
				multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), in, files);
			else if (text.startsWith("{"))
				in.putAll(GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType()));
			else
				form(text, in);
			Object info = route(path.substring("/app/".length()), in, files, ex);
			if (info == null)
				send(ex, 404, JSON, envelope(404, "no such path", null));
			else
				send(ex, 200, JSON, envelope(0, "", info));
		} catch (Refusal r) {
			send(ex, 200, JSON, envelope(1, r.getMessage(), null));
		} catch (RuntimeException e) {
			send(ex, 400, JSON, envelope(400, String.valueOf(e), null));
		}
	}

	/** The answer's info for this path, or null for an unknown path. */
	private Object route(String p, Map<String, Object> in, Map<String, byte[]> files, HttpExchange ex) {
		switch (p) {
		case "user/login.json": {
			for (Map<String, Object> u : data.get("users")) {
				if (u.get("username").equals(str(in.get("username"))) && u.get("password").equals(str(in.get("password")))) {
					String token = UUID.randomUUID().toString().replace("-", "");
					sessions.put(token, (String) u.get("id"));
					ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
					return map("token", token);
				}
			}
			throw new Refusal("用户名或密码错误");
		}
		case "user/userInfo.json":
			return userInfo(user(in, ex));
		case "common/getDataDict.json":
			return map("moonsages", data.get("moonsages"), "saleReasons", data.get("saleReasons"));
		case "task/cattleInfoInTask.json": {
			List<?> wanted = list(in.get("rfids"));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : data.get("cattle"))
				if (!sold(c) && (wanted.contains(c.get("rfid")) || wanted.contains(c.get("businessCode"))))
					out.add(map("cattleid", key(c), "rfid", c.get("rfid"), "businessCode", c.get("businessCode"),
							"moonsage", c.get("moonsage")));
			return out;
		}
		case "common/getFinishedFactoryType.json":
			return data.get("factoryTypes");
		case "routine/saveFinishedFactory.json": {
			Map<String, Object> c = find(str(in.get("manageCode")));
			if (c == null || !c.get("businessCode").equals(str(in.get("manageCode"))))
				throw new Refusal("无效管理号");
			Map<String, Object> r = map("manageCode", c.get("businessCode"), "weight", str(in.get("weight")),
					"type", str(in.get("type")), "weighingTime", str(in.get("weighingTime")));
			if (in.get("batchNo") != null)
				r.put("batchNo", str(in.get("batchNo")));
			records.get("weighing").add(r);
			return r;
		}
		case "cattle/getCattleManageCodeNoRfid.json": {
			String owner = (String) user(in, ex).get("id");
			int max = 0;
			for (Map<String, Object> c : data.get("cattle")) {
				Matcher m = MANAGE_CODE.matcher(String.valueOf(c.get("businessCode")));
				if (m.matches())
					max = Math.max(max, Integer.parseInt(m.group(1)));
			}
			String code = String.format("A%04d", max + 1);
			data.get("cattle").add(map("businessCode", code, "moonsage", "", "ownerId", owner));
			return code;
		}
		case "feeding/fodderList.json":
		case "api/Fodder":
			return feeds(str(in.get("moonsageID")));
		case "feeding/saveFeeding.json":
			return String.valueOf(feed(in, ex));
		case "api/FeedingRecord":
			return map("count", feed(in, ex));
		case "cattle/cattleInfo.json":
			return detail(str(in.get("rfidOrBusinessCode")));
		case "api/Cattle": {
			if (in.containsKey("rfidOrBusinessCode"))
				return detail(str(in.get("rfidOrBusinessCode")));
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> c : data.get("cattle"))
				if (!sold(c) && (!in.containsKey("ownerId") || c.get("ownerId").equals(str(in.get("ownerId")))))
					out.add(shape(c));
			return out;
		}
		case "api/ExternalDispatchRecord": {
			Object me = user(in, ex).get("id");
			List<Map<String, Object>> items = new ArrayList<>();
			for (Map<String, Object> d : data.get("dispatches"))
				if (me.equals(d.get("escortId")))
					items.add(map("id", d.get("id"), "code", d.get("code"), "destination", d.get("destination"), "date", d.get("date")));
			return map("items", items);
		}
		case "api/ExternalTransfer/Pickup":
		case "api/ExternalTransfer/Arrival": {
			String to = str(in.get("toUserId"));
			if (userById(to) == null)
				throw new Refusal("用户不存在");
			List<Map<String, Object>> moved = animals(list(in.get("rfids")));
			if (moved.isEmpty())
				throw new Refusal("牛列表为空");
			for (Map<String, Object> c : moved)
				c.put("ownerId", to);
			records.get("transfer").add(map("type", p.endsWith("Pickup") ? "out" : "in", "date", LocalDate.now().toString(),
					"count", moved.size(), "dispatchRecordId", str(in.get("dispatchRecordId")),
					"fromUserId", str(in.get("fromUserId")), "toUserId", to, "rfids", list(in.get("rfids"))));
			return map();
		}
		case "common/upload.json":
			uploads.putAll(files);
			return new ArrayList<>(files.keySet());
		case "api/SaleRecord": {
			String file = str(in.get("file"));
			if (file == null || !uploads.containsKey(file))
				throw new Refusal("请提交凭证照片");
			List<Object> ids = new ArrayList<>();
			for (Object o : list(in.get("cattle"))) {
				Map<?, ?> sc = (Map<?, ?>) o;
				ids.add(sc.get("rfid") != null ? sc.get("rfid") : sc.get("businessCode"));
			}
			List<Map<String, Object>> sold = animals(ids);
			if (sold.isEmpty())
				throw new Refusal("牛列表为空");
			List<Object> keys = new ArrayList<>();
			for (Map<String, Object> c : sold) {
				c.put("sold", true);
				keys.add(key(c));
			}
			records.get("sale").add(map("cattle", keys, "amount", sold.size(), "file", file, "partyA", str(in.get("partyA")),
					"partyB", str(in.get("partyB")), "saleReason", str(in.get("saleReason")), "date", LocalDate.now().toString()));
			return map();
		}
		case "api/TransferRecord/In":
		case "api/TransferRecord/Out": {
			String type = p.endsWith("In") ? "in" : "out", from = str(in.get("from")), to = str(in.get("to"));
			TreeMap<String, Integer> days = new TreeMap<>();
			for (Map<String, Object> t : records.get("transfer")) {
				String d = (String) t.get("date");
				if (type.equals(t.get("type")) && (from == null || d.compareTo(from) >= 0) && (to == null || d.compareTo(to) <= 0))
					days.merge(d, ((Number) t.get("count")).intValue(), Integer::sum);
			}
			List<Map<String, Object>> out = new ArrayList<>();
			days.forEach((d, n) -> out.add(map("date", d, "count", n)));
			return out;
		}
		default:
			if (p.startsWith("api/User/")) {
				Map<String, Object> u = userById(p.substring("api/User/".length()));
				if (u == null)
					throw new Refusal("用户不存在");
				return userInfo(u);
			}
			return null;
		}
	}

	// ---- answers ----

	/** One feeding record per animal and feed with amount > 0; no cattles: every unsold animal of the user. */
	private int feed(Map<String, Object> in, HttpExchange ex) {
		String me = (String) user(in, ex).get("id");
		List<Map<String, Object>> herd = new ArrayList<>();
		if (in.get("cattles") == null) {
			for (Map<String, Object> c : data.get("cattle"))
				if (!sold(c) && me.equals(c.get("ownerId")))
					herd.add(c);
		} else {
			herd = animals(list(in.get("cattles")));
		}
		int n = 0;
		for (Map<String, Object> c : herd) {
			for (Object o : list(in.get("fodders"))) {
				Map<?, ?> f = (Map<?, ?>) o;
				int amount = f.get("amount") == null ? 0 : ((Number) f.get("amount")).intValue();
				if (amount > 0) {
					records.get("feeding").add(map("cattle", key(c), "fodderId", str(f.get("id")), "fodderName", str(f.get("name")),
							"amount", amount, "userId", me, "date", LocalDate.now().toString()));
					n++;
				}
			}
		}
		return n;
	}

	private List<Map<String, Object>> feeds(String moonsageId) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Map<String, Object> f : data.get("feeds"))
			if (f.get("moonsageID").equals(moonsageId))
				out.add(map("id", f.get("id"), "name", f.get("name"), "desc", f.get("desc"), "photo", f.get("photo"), "amount", 0));
		return out;
	}

	private Map<String, Object> detail(String rfidOrCode) {
		Map<String, Object> c = find(rfidOrCode);
		if (c == null)
			throw new Refusal("未找到该牛只");
		return shape(c);
	}

	/** The animals of these rfids or codes; an unknown or sold one is refused. */
	private List<Map<String, Object>> animals(List<?> ids) {
		List<Map<String, Object>> out = new ArrayList<>();
		for (Object id : ids) {
			Map<String, Object> c = find(str(id));
			if (c == null || sold(c))
				throw new Refusal("未找到该牛只");
			if (!out.contains(c))
				out.add(c);
		}
		return out;
	}

	private Map<String, Object> find(String rfidOrCode) {
		if (rfidOrCode == null)
			return null;
		for (Map<String, Object> c : data.get("cattle"))
			if (rfidOrCode.equals(c.get("rfid")) || rfidOrCode.equals(c.get("businessCode")))
				return c;
		return null;
	}

	private static boolean sold(Map<String, Object> c) {
		return Boolean.TRUE.equals(c.get("sold"));
	}

	private static Object key(Map<String, Object> c) {
		return c.get("rfid") != null ? c.get("rfid") : c.get("businessCode");
	}

	private static Map<String, Object> shape(Map<String, Object> c) {
		return map("rfid", c.get("rfid"), "businessCode", c.get("businessCode"), "moonsage", c.get("moonsage"), "ownerId", c.get("ownerId"));
	}

	private Map<String, Object> userById(String id) {
		for (Map<String, Object> u : data.get("users"))
			if (u.get("id").equals(id))
				return u;
		return null;
	}

	private static Map<String, Object> userInfo(Map<String, Object> u) {
		return map("id", u.get("id"), "name", u.get("name"), "title", u.get("title"));
	}

	/** The session's user, from cookie SESSION, header token or parameter token. */
	private Map<String, Object> user(Map<String, Object> in, HttpExchange ex) {
		String token = ex.getRequestHeaders().getFirst("token") != null ? ex.getRequestHeaders().getFirst("token") : str(in.get("token"));
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (token == null && cookie != null)
			for (String c : cookie.split(";"))
				if (c.trim().startsWith("SESSION="))
					token = c.trim().substring("SESSION=".length());
		Map<String, Object> u = token == null ? null : userById(sessions.get(token));
		if (u == null)
			throw new Refusal("请先登录");
		return u;
	}

	private void photo(HttpExchange ex, String name) throws IOException {
		byte[] bytes = uploads.get(name);
		if (bytes == null) {
			try (InputStream in = Backend.class.getResourceAsStream("photos/" + name)) {
				bytes = in == null ? null : in.readAllBytes();
			}
		}
		if (bytes == null) {
			send(ex, 404, JSON, envelope(404, "no such path", null));
			return;
		}
		send(ex, 200, name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg", bytes);
	}

	// ---- parsing and helpers ----

	private static void form(String s, Map<String, Object> into) {
		if (s == null || s.isEmpty())
			return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (pair.isEmpty())
				continue;
			into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Fields go to into; each file part's bytes go to files under its file name. */
	private static void multipart(byte[] body, String boundary, Map<String, Object> into, Map<String, byte[]> files) {
		byte[] data = new byte[body.length + 2];
		data[0] = '\r';
		data[1] = '\n';
		System.arraycopy(body, 0, data, 2, body.length);
		byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(data, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-'))
				return;
			int next = indexOf(data, delim, start), headEnd = indexOf(data, blank, start);
			if (next < 0 || headEnd < 0 || headEnd > next)
				return;
			String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(data, headEnd + blank.length, next);
			String name = attribute(head, "name"), file = attribute(head, "filename");
			if (file != null)
				files.put(file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1), content);
			else if (name != null)
				into.put(name, new String(content, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	private static String attribute(String head, String key) {
		Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = from; i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (data[i + j] != what[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** A JSON value as a string: whole numbers without ".0", null stays null. */
	private static String str(Object o) {
		if (o instanceof Double && (Double) o == Math.rint((Double) o))
			return String.valueOf(((Double) o).longValue());
		return o == null ? null : o.toString();
	}

	private static List<?> list(Object o) {
		return o instanceof List ? (List<?>) o : List.of();
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static byte[] envelope(int code, String msg, Object info) {
		return GSON.toJson(map("code", code, "msg", msg, "info", info)).getBytes(StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
