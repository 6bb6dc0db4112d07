package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.Store.Code;
import stubserver.Store.Contact;
import stubserver.Store.HandleType;
import stubserver.Store.Item;
import stubserver.Store.Notice;
import stubserver.Store.Patrol;
import stubserver.Store.Problem;
import stubserver.Store.Push;
import stubserver.Store.River;
import stubserver.Store.Station;
import stubserver.Store.User;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's back end (not available to the project): a small HTTP server that answers
 * every endpoint the app calls from its own state (Store, seeded from seed.json). Runs reach it
 * through the JVM proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=its port), so it sees
 * the absolute 203.0.113.x URLs and routes by path alone. Replies are
 * {"type":"success"|"error","code":"200"|"500","content":message,"data":...}. Uploaded and seeded
 * files live in a temporary folder served under /file/ (removed by stop()). It is the push
 * service's server too (/push/bind, /push/fetch): a notice written for a user logged in with a
 * bound channel id is queued there as a push.
 * Standalone: java -cp target/test-classes:gson-2.8.5.jar stubserver.StubServer [port]
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE = 10;
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final String STATEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<title>用户协议及隐私声明</title></head><body><h3>用户协议及隐私声明</h3>"
            + "<p>本应用供河长及巡河人员开展巡河、问题上报与处理使用。</p>"
            + "<p>我们仅收集履职所需的手机号、位置与上报的图片视频，不向第三方提供。</p></body></html>";

    private final Store store;
    private final Path dir;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error reply; its message is the content the app shows. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One request: form or multipart fields, uploaded files, and the message of a success reply. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> fileData = new ArrayList<>();
        String msg = "操作成功";

        String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }
    }

    /** Loads the seed and makes its images in a new temporary folder. */
    public StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            store = GSON.fromJson(new InputStreamReader(in, UTF_8), Store.class);
        }
        dir = Files.createTempDirectory("stubserver");
        for (Map.Entry<String, String> e : store.images.entrySet()) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(e.getValue(), 16)));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            Path f = dir.resolve(e.getKey());
            Files.createDirectories(f.getParent());
            ImageIO.write(img, "png", f.toFile());
        }
        routes();
    }

    /** Starts listening on 127.0.0.1 (port 0 = any free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    /** Stops the server and removes its file folder. */
    public void stop() throws IOException {
        http.stop(0);
        Files.walk(dir).sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (IOException ignored) {
            }
        }));
        System.out.println("stub server listening on 127.0.0.1:" + port);
    }

    private void routes() {
        Map<String, Handler> t = routes;
        t.put("/app/member/login", r -> {
            User u = need(find(store.users, x -> r.p("phone").equals(x.phone)), "该用户不存在");
            if (!r.p("password").equals(u.password)) throw new Fail("用户名或密码错误");
            u.channelId = r.p("channelId");
            u.online = true;
            r.msg = "登录成功";
            return pick(u, "userId", "name", "phone", "office", "role", "imageUrl");
        });
        t.put("/app/member/set/code", r -> {
            User u = need(find(store.users, x -> r.p("phone").equals(x.phone)), "该用户不存在");
            Code c = new Code();
            c.phone = u.phone;
            c.code = String.format("%06d", random.nextInt(1000000));
            c.expires = System.currentTimeMillis() + 300000;
            String msgId = id();
            store.codes.put(msgId, c);
            System.out.println("stub: SMS code for " + c.phone + " is " + c.code + " (msgId " + msgId + ")");
            r.msg = "验证码已发送";
            return msgId;
        });
        t.put("/app/member/verify/code", r -> {
            Code c = need(store.codes.get(r.p("msgId")), "请先获取验证码");
            if (c.expires < System.currentTimeMillis()) throw new Fail("验证码已过期");
            if (!c.code.equals(r.p("code"))) throw new Fail("验证码错误");
            store.codes.remove(r.p("msgId"));
            need(find(store.users, x -> c.phone.equals(x.phone)), "该用户不存在").password = r.p("password");
            r.msg = "密码修改成功";
            return null;
        });
        t.put("/app/member/Logout", r -> {
            User u = user(r.p("userId"));
            u.online = false;
            u.channelId = "";
            r.msg = "注销成功";
            return null;
        });
        t.put("/push/bind", r -> {
            String channelId = UUID.randomUUID().toString();
            store.pushes.put(channelId, new ArrayList<>());
            return channelId;
        });
        t.put("/push/fetch", r -> {
            List<Push> queued = need(store.pushes.get(r.p("channelId")), "推送通道不存在");
            List<Push> l = new ArrayList<>(queued);
            queued.clear();
            return l;
        });
        t.put("/app/mapView/SelectAll", r -> mapView(store.rivers));
        t.put("/app/mapView/checkByUser", r -> mapView(riversOf(user(r.p("id")).userId)));
        t.put("/app/mapView/checkStationById", r -> {
            Station s = need(find(store.stations, x -> r.p("MonitorID").equals(x.monitorID)), "监测站不存在");
            if (s.value.isEmpty()) {
                r.msg = "暂无记录";
                return null;
            }
            return pick(s, "stationName", "getTime", "address", "value");
        });
        t.put("/app/msg/selectList", r -> {
            List<Notice> l = rev(filter(store.notices, x -> r.p("userId").equals(x.userId)));
            Map<String, Object> d = page(l, r.p("pageNum"), "dataList",
                    "msgId", "content", "createDate", "msgType", "problemId", "state");
            d.put("count", filter(l, x -> "0".equals(x.state)).size());
            return d;
        });
        t.put("/app/msg/editAll", r -> {
            for (Notice n : filter(store.notices, x -> r.p("userId").equals(x.userId))) n.state = "1";
            return null;
        });
        t.put("/app/msg/edit", r -> {
            need(find(store.notices, x -> r.p("msgId").equals(x.msgId)), "消息不存在").state = "1";
            return null;
        });
        t.put("/app/river/authDecide", r -> {
            if (riversOf(user(r.p("userId")).userId).isEmpty()) throw new Fail("暂无巡河权限");
            return null;
        });
        t.put("/app/river/checkXRiver", r -> {
            Patrol p = find(store.patrols, x -> r.p("userId").equals(x.userId) && !x.ended);
            return m("notEnd", p == null ? 0 : 1, "XRiverId", p == null ? "" : p.cruiseId);
        });
        t.put("/app/river/notEndInfo", r -> groups(patrol(r.p("XRiverId"))));
        t.put("/app/river/checkOneCruise", r -> groups(patrol(r.p("cruiseId"))));
        t.put("/riverReachMgr/selectByUserId", r -> riversOf(r.p("userId")).stream()
                .map(v -> m("courseName", v.name, "reach",
                        v.reaches.stream().map(x -> m("reachName", x)).collect(Collectors.toList())))
                .collect(Collectors.toList()));
        t.put("/app/river/startXRiver", r -> {
            User u = user(r.p("userId"));
            Patrol open = find(store.patrols, x -> u.userId.equals(x.userId) && !x.ended);
            if (open != null) return m("status", "1", "XRiverId", open.cruiseId);
            River v = find(riversOf(u.userId), x -> r.p("courseName").equals(x.name));
            if (v == null || !(v.reaches.isEmpty() || v.reaches.contains(r.p("reachName")))) {
                return m("status", "3", "XRiverId", "");
            }
            Patrol p = new Patrol();
            p.cruiseId = id();
            p.userId = u.userId;
            p.courseName = v.name;
            p.reachName = r.p("reachName");
            p.startAddress = r.p("startAddress");
            p.startTime = now();
            store.patrols.add(p);
            return m("status", "2", "XRiverId", p.cruiseId);
        });
        t.put("/app/river/XRiverLocationUpload", r -> {
            open(r.p("XRiverId")).track.add(item(r));
            return null;
        });
        t.put("/app/river/endXRiver", r -> {
            Patrol p = open(r.p("XRiverId"));
            if (!p.userId.equals(r.p("userId"))) throw new Fail("巡河记录不存在");
            // The rule for a valid patrol: at least 3 track points.
            if (p.track.size() < 3) throw new Fail("此次巡河未达到有效巡河标准,需继续巡河");
            p.endAddress = r.p("endAddress");
            p.endTime = now();
            p.ended = true;
            r.msg = "结束巡河";
            return null;
        });
        t.put("/app/river/XRiverProblemUpload", r -> {
            Patrol p = open(r.p("XRiverId"));
            Item i = item(r);
            i.date = r.p("reportTime").isEmpty() ? now() : r.p("reportTime");
            i.locName = r.p("locName");
            i.remark = r.p("remarks");
            i.problemType = r.p("problemType");
            i.incidentType = r.p("incidentType");
            i.people = r.p("name");
            i.file = save(r, 0, r.fileNames.size());
            p.reports.add(i);
            addProblem(r, p.courseName, p.reachName, i.file);
            r.msg = "问题上报成功";
            return null;
        });
        t.put("/app/river/photoOnly/multiple", r -> {
            if (r.fileNames.isEmpty()) throw new Fail("未收到文件");
            for (int n = 0; n < r.fileNames.size(); n++) {
                // XRiverId~gcjLat~gcjLon~wgsLat~wgsLon.png|.mp4
                String name = r.fileNames.get(n);
                String[] k = name.replaceFirst("\\.[^.]*$", "").split("~");
                if (k.length != 5) throw new Fail("文件名格式错误");
                Patrol p = patrol(k[0]);
                Item i = new Item();
                i.lat = k[1];
                i.lon = k[2];
                i.glat = k[3];
                i.glon = k[4];
                i.date = now();
                i.file = save(r, n, n + 1);
                (name.endsWith(".mp4") ? p.videos : p.images).add(i);
            }
            r.msg = "上传成功";
            return null;
        });
        t.put("/app/river/checkCruiseByUser", r -> cruises(r.p("userId"), Integer.MAX_VALUE));
        t.put("/app/river/checkCruiseByUser/more", r -> cruises(r.p("userId"), Integer.parseInt(r.p("cruiseId"))));
        t.put("/app/river/deleteRiverCruise", r -> {
            Patrol p = patrol(r.p("cruiseId"));
            if (!p.userId.equals(r.p("userId"))) throw new Fail("巡河记录不存在");
            store.patrols.remove(p);
            r.msg = "删除成功";
            return null;
        });
        t.put("/app/masses/handleType", r -> store.handleTypes);
        t.put("/app/masses/ProblemUpload", r -> {
            user(r.p("userId"));
            addProblem(r, r.p("courseName"), r.p("reachName"), save(r, 0, r.fileNames.size()));
            r.msg = "问题上报成功";
            return null;
        });
        t.put("/app/masses/selectById", r -> pick(problem(r.p("problemId")), "problemType", "incidentType",
                "createDate", "problemData", "remarks", "photoPath", "state", "handleDate", "handleMsg",
                "handlePhotoPath", "rhRemarks"));
        t.put("/app/masses/handleProblem", r -> {
            Problem p = problem(r.p("problemId"));
            if ("1".equals(p.state)) throw new Fail("该问题已处理");
            p.handlerId = user(r.p("userId")).userId;
            p.state = "1";
            p.handleMsg = r.p("handleMsg");
            p.solveType = r.p("handleType");
            p.handleDate = r.p("handleDate").isEmpty() ? now() : r.p("handleDate");
            p.handlePhotoPath = save(r, 0, r.fileNames.size());
            notice(p.userId, "1", "您上报的问题已处理:" + p.problemType, p.problemId);
            r.msg = "提交成功";
            return null;
        });
        t.put("/app/river/selectProblemAll", r -> {
            List<String> names = riversOf(r.p("userId")).stream().map(v -> v.name).collect(Collectors.toList());
            return page(rev(filter(store.problems, x -> "0".equals(x.state) && names.contains(x.courseName))),
                    r.p("pageNum"), "data", "problemId", "problemType", "incidentType", "createDate",
                    "problemData", "remarks", "glat", "glon", "photoPath");
        });
        t.put("/app/river/riverLog", r -> page(rev(filter(store.problems,
                x -> "1".equals(x.state) && r.p("userId").equals(x.handlerId))), r.p("pageNum"), "data",
                "problemType", "incidentType", "createDate", "problemData", "remarks", "photoPath", "handleMsg",
                "handleDate", "handlePhotoPath"));
        t.put("/app/river/addressList", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            for (Contact c : store.contacts) d.put(c.id, pick(c, "name", "TEL", "headerImg", "river"));
            return d;
        });
        t.put("/app/article/selectRotation", r -> picks(filter(store.articles, a -> a.rotation), "imgLink"));
        t.put("/app/article/selectList", r -> page(rev(filter(store.articles, a -> r.p("type").equals(a.type))),
                r.p("pageNum"), "data", "id", "title", "author", "createTime", "imgLink"));
        t.put("/app/article/selectById", r -> pick(need(find(store.articles, a -> r.p("id").equals(a.id)),
                "文章不存在"), "title", "author", "createTime", "content"));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Req r = new Req();
        boolean ok = false;
        Object data = null;
        int status = 200;
        try {
            if (path.startsWith("/file/")) {
                Path f = dir.resolve(path.substring(6)).normalize();
                boolean found = f.startsWith(dir) && Files.isRegularFile(f);
                String ext = path.substring(path.lastIndexOf('.') + 1);
                String type = ext.equals("png") ? "image/png" : ext.equals("mp4") ? "video/mp4"
                        : ext.equals("jpg") ? "image/jpeg" : "application/octet-stream";
                send(ex, found ? 200 : 404, type, found ? Files.readAllBytes(f) : new byte[0]);
                return;
            }
            if (path.endsWith("/statement.html")) {
                send(ex, 200, "text/html; charset=utf-8", STATEMENT.getBytes(UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                throw new Fail("接口不存在");
            }
            parse(ex, r);
            synchronized (store) {
                data = h.handle(r);
            }
            ok = true;
        } catch (Fail f) {
            r.msg = f.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            r.msg = "服务异常:" + e;
        }
        System.out.println("stub: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + r.p.keySet()
                + " -> " + (ok ? "success" : "error") + " " + r.msg);
        String json = GSON.toJson(m("type", ok ? "success" : "error", "code", ok ? "200" : "500",
                "content", r.msg, "data", data));
        send(ex, status, "application/json; charset=utf-8", json.getBytes(UTF_8));
    }

    /** Reads query, form (x-www-form-urlencoded) or multipart/form-data fields and files. */
    private static void parse(HttpExchange ex, Req r) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        form(r, ex.getRequestURI().getRawQuery());
        if (type == null || !type.startsWith("multipart/")) {
            form(r, new String(out.toByteArray(), UTF_8));
            return;
        }
        String body = new String(out.toByteArray(), ISO_8859_1);
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String value = part.substring(head + 4, part.length() - 2);
            Matcher file = FILE.matcher(part.substring(0, head));
            if (file.find()) {
                r.fileNames.add(new String(file.group(1).getBytes(ISO_8859_1), UTF_8));
                r.fileData.add(value.getBytes(ISO_8859_1));
            } else {
                r.p.put(name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    private static void form(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            r.p.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Stores uploads from..to-1 and returns their paths as the app appends them to a host (/file/up/x). */
    private List<String> save(Req r, int from, int to) throws IOException {
        List<String> paths = new ArrayList<>();
        for (int n = from; n < to; n++) {
            String name = r.fileNames.get(n);
            String rel = "up/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
            Files.createDirectories(dir.resolve("up"));
            Files.write(dir.resolve(rel), r.fileData.get(n));
            paths.add("/file/" + rel);
        }
        return paths;
    }

    private void addProblem(Req r, String course, String reach, List<String> photos) {
        Problem p = new Problem();
        p.problemId = id();
        p.userId = r.p("userId");
        p.courseName = course;
        p.reachName = reach;
        p.problemType = r.p("problemType");
        p.incidentType = r.p("incidentType");
        p.createDate = r.p("reportTime").isEmpty() ? now() : r.p("reportTime");
        p.problemData = r.p("locName");
        p.remarks = r.p("remarks");
        p.lat = r.p("lat");
        p.lon = r.p("lon");
        p.glat = r.p("glat");
        p.glon = r.p("glon");
        p.handleType = r.p("handleType");
        HandleType h = find(store.handleTypes, x -> p.handleType.equals(x.handleType));
        p.rhRemarks = h == null ? "" : h.handleMsg;
        p.state = "0";
        p.photoPath = photos;
        store.problems.add(p);
        River v = find(store.rivers, x -> course.equals(x.name));
        if (v != null) notice(v.headId, "2", "您有新的问题待处理:" + p.problemType + "(" + p.problemData + ")", p.problemId);
    }

    private void notice(String userId, String msgType, String content, String problemId) {
        Notice n = new Notice();
        n.msgId = id();
        n.userId = userId;
        n.msgType = msgType;
        n.content = content;
        n.problemId = problemId;
        n.createDate = now();
        n.state = "0";
        store.notices.add(n);
        User u = find(store.users, x -> userId.equals(x.userId));
        List<Push> queue = u == null ? null : store.pushes.get(u.channelId);
        if (queue != null && u.online) {
            Push push = new Push();
            push.text = content;
            push.message = GSON.toJson(pick(n, "msgType", "problemId", "content"));
            queue.add(push);
        }
    }

    private Map<String, Object> mapView(List<River> rivers) {
        List<String> ids = rivers.stream().map(v -> v.id).collect(Collectors.toList());
        return m("mapView", rivers.stream().map(v -> m("basinName", v.name, "riverHead", user(v.headId).name,
                "riverLength", v.riverLength, "start", v.start, "end", v.end, "rings", v.rings))
                        .collect(Collectors.toList()),
                "pointView", picks(filter(store.stations, s -> ids.contains(s.riverId)),
                        "lat", "lon", "stationName", "monitorID", "waterQuality", "warning"));
    }

    /** The user's ended patrols with an id below {@code below}, newest first, one page. */
    private List<JsonObject> cruises(String userId, int below) {
        List<Patrol> l = filter(store.patrols, x -> x.ended && userId.equals(x.userId)
                && Integer.parseInt(x.cruiseId) < below);
        l.sort(Comparator.comparingInt(x -> -Integer.parseInt(x.cruiseId)));
        return picks(l.subList(0, Math.min(PAGE, l.size())),
                "cruiseId", "startAddress", "endAddress", "startTime", "endTime");
    }

    /** A patrol's groups in the order the app reads them: track, images, reports, (unused), videos. */
    private static List<List<Item>> groups(Patrol p) {
        List<List<Item>> g = new ArrayList<>();
        Collections.addAll(g, p.track, p.images, p.reports, new ArrayList<>(), p.videos);
        return g;
    }

    private static Item item(Req r) {
        Item i = new Item();
        i.lat = r.p("lat");
        i.lon = r.p("lon");
        i.glat = r.p("glat");
        i.glon = r.p("glon");
        i.date = now();
        return i;
    }

    /** A page of {@code l} under {@code key}, with total = the number of pages. */
    private static Map<String, Object> page(List<?> l, String pageNum, String key, String... keys) {
        int from = Math.min(l.size(), Math.max(0, ((pageNum.isEmpty() ? 1 : Integer.parseInt(pageNum)) - 1) * PAGE));
        return m("total", (l.size() + PAGE - 1) / PAGE, key, picks(l.subList(from, Math.min(l.size(), from + PAGE)), keys));
    }

    private User user(String id) {
        return need(find(store.users, x -> id.equals(x.userId)), "该用户不存在");
    }

    private Patrol patrol(String id) {
        return need(find(store.patrols, x -> id.equals(x.cruiseId)), "巡河记录不存在");
    }

    private Patrol open(String id) {
        Patrol p = patrol(id);
        if (p.ended) throw new Fail("此次巡河已结束");
        return p;
    }

    private Problem problem(String id) {
        return need(find(store.problems, x -> id.equals(x.problemId)), "问题不存在");
    }

    private List<River> riversOf(String userId) {
        return filter(store.rivers, v -> userId.equals(v.headId));
    }

    private String id() {
        return String.valueOf(store.nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static <T> T need(T t, String message) {
        if (t == null) throw new Fail(message);
        return t;
    }

    private static <T> T find(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).findFirst().orElse(null);
    }

    private static <T> List<T> filter(List<T> l, Predicate<T> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private static <T> List<T> rev(List<T> l) {
        Collections.reverse(l);
        return l;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The given keys of o's JSON form (absent or null fields are left out). */
    private static JsonObject pick(Object o, String... keys) {
        JsonObject all = GSON.toJsonTree(o).getAsJsonObject(), out = new JsonObject();
        for (String k : keys) if (all.has(k)) out.add(k, all.get(k));
        return out;
    }

    private static List<JsonObject> picks(List<?> l, String... keys) {
        return l.stream().map(o -> pick(o, keys)).collect(Collectors.toList());
    }
}
