/*
 * Stand-in for the app's HTTP back end (not available here): a small in-memory server that answers
 * the paths of LoginApi/MainApi under /jianzhumobile/mobile/, serves the course page and the
 * uploaded pictures. All answers come from state loaded fresh from seed.json on each start.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers form-encoded POSTs with {"errorCode":1,"resultMsg":"成功","data":...}; a failure has
 * errorCode 0 (or 2 for an unknown accessToken) and a message a user can read.
 */
public class BackendServer {

    static final String API = "/jianzhumobile/mobile/";
    static final String UPLOAD = "/jianzhuUpload";
    static final int OK = 1, FAIL = 0, BAD_TOKEN = 2;

    /** A failed call: its code and message go back to the app. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(FAIL, msg);
    }

    /** One API path: form fields in, the response's data out (null for none). */
    interface Api {
        Object call(Map<String, String> p);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploadDir;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Api> routes = new HashMap<>();

    // State (guarded by this)
    private final List<JSONObject> workers, orgs, groups, grades, courses, exams, certs;
    private final Map<String, String> tokens = new HashMap<>();          // accessToken -> userId
    private final Map<String, String> smsCodes = new HashMap<>();        // phone -> code not yet used
    private final Map<String, String> smsLog = new HashMap<>();          // phone -> last code sent
    private final Map<String, JSONObject> progress = new HashMap<>();    // userId/crefId -> study record
    private final Map<String, JSONObject> records = new LinkedHashMap<>(); // erecordId -> exam record
    private int nextId = 10001;
    private int submitCount;                                              // orders submitted exams

    private BackendServer(int port) throws IOException {
        JSONObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not on the classpath");
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        uploadDir = Files.createTempDirectory("backend-upload");
        workers = list(seed, "workers");
        orgs = list(seed, "orgs");
        groups = list(seed, "groups");
        grades = list(seed, "grades");
        courses = list(seed, "courses");
        exams = list(seed, "exams");
        certs = list(seed, "certs");
        for (JSONObject c : certs) {
            c.put("certPath", savePicture(c.getString("certPic"), "cert"));
            c.remove("certPic");
        }
        for (JSONObject s : list(seed, "progress")) {
            progress.put(s.getString("userId") + "/" + s.getString("crefId"), s);
        }
        addRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server with fresh seed state on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public String picUrl() {
        return "http://127.0.0.1:" + port() + UPLOAD;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try (var files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** The SMS gateway log: the last code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsLog.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back end stand-in at " + server.baseUrl() + " (pictures at " + server.picUrl() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            if (path.startsWith(UPLOAD + "/")) {
                servePicture(ex, path.substring(UPLOAD.length() + 1));
            } else if (path.equals(API + "eduExam/courseDetail.do")) {
                String html;
                synchronized (this) {
                    html = coursePage(p.get("courseId"), p.get("courseFz"));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        html == null ? "<html><body>课程不存在</body></html>" : html);
            } else {
                Api api = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
                JSONObject out = new JSONObject(true);
                int status = 200;
                if (api == null) {
                    status = 404;
                    out.put("errorCode", FAIL);
                    out.put("resultMsg", "接口不存在");
                } else {
                    try {
                        Object data;
                        synchronized (this) {
                            data = api.call(p);
                        }
                        out.put("errorCode", OK);
                        out.put("resultMsg", "成功");
                        if (data != null) out.put("data", data);
                    } catch (Fail f) {
                        out.put("errorCode", f.code);
                        out.put("resultMsg", f.getMessage());
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        out.put("errorCode", FAIL);
                        out.put("resultMsg", "服务器繁忙，请稍后再试");
                    }
                }
                send(ex, status, "application/json;charset=UTF-8", out.toJSONString());
            }
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private void servePicture(HttpExchange ex, String rel) throws IOException {
        Path f = uploadDir.resolve(rel).normalize();
        if (!f.startsWith(uploadDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found");
            return;
        }
        String name = f.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : "image/jpeg";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        routes.put("login.do", this::login);
        routes.put("logout.do", p -> {
            tokens.remove(p.get("accessToken"));
            return null;
        });
        routes.put("sms/sendMsmCode.do", this::sendSmsCode);
        routes.put("register.do", this::register);
        routes.put("findPwd.do", this::findPwd);
        routes.put("eduExam/getWorkerOrgList.do", this::orgList);
        routes.put("eduExam/getMyJoinGroup.do", this::groupList);
        routes.put("eduExam/personalStudyRecored.do", this::studyRecord);
        routes.put("eduExam/getGradeCourseList.do", this::gradeCourses);
        routes.put("eduExam/studyCourse.do", this::studyCourse);
        routes.put("eduExam/getCourseInfo.do", this::courseInfo);
        routes.put("eduExam/appExamList.do", this::examList);
        routes.put("eduExam/saveExamRecord.do", this::saveExamRecord);
        routes.put("eduExam/saveQastoreRestult.do", this::saveAnswer);
        routes.put("eduExam/submitExam.do", this::submitExam);
        routes.put("eduExam/getExamScore.do", this::examScores);
        routes.put("eduExam/getCertList.do", this::certList);
        routes.put("eduExam/certDetail.do", p -> certRow(myCert(user(p), p.get("certId"))));
        routes.put("eduExam/saveCert.do", this::saveCert);
        routes.put("eduExam/updateCert.do", this::updateCert);
        routes.put("eduExam/deleteCert.do", p -> {
            certs.remove(myCert(user(p), p.get("certId")));
            return null;
        });
        routes.put("eduExam/getPersonData.do", this::personData);
        routes.put("eduExam/editPersonData.do", this::editPersonData);
        routes.put("uploadUserLogo.do", this::uploadLogo);
    }

    // ---- account

    private Object login(Map<String, String> p) {
        String phone = required(p, "userName", "请输入手机号");
        String pwd = required(p, "password", "请输入密码");
        JSONObject w = find(workers, "phone", phone);
        if (w == null || !pwd.equals(w.getString("password"))) throw fail("用户名或密码错误");
        String token = randomHex();
        tokens.put(token, w.getString("userId"));
        return List.of(obj("userId", w.getString("userId"), "phone", phone, "name", w.getString("name"),
                "logoUrl", logoUrl(w), "accessToken", token));
    }

    private Object sendSmsCode(Map<String, String> p) {
        String phone = phone(p, "phone");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        smsLog.put(phone, code);
        System.out.println("[SMS] to " + phone + ": " + code);
        return null;
    }

    private Object register(Map<String, String> p) {
        String phone = phone(p, "userName");
        String pwd = password(p);
        String name = required(p, "name", "请输入姓名");
        if (find(workers, "phone", phone) != null) throw fail("该手机号已注册");
        useSmsCode(phone, p.get("smsCode"));
        workers.add(obj("userId", newId(), "phone", phone, "password", pwd, "name", name, "logoUrl", "",
                "idCard", "", "address", "", "currentAddress", "", "emergencyContact", "", "emergencyPhone", "",
                "orgIds", new JSONArray(), "groupIds", new JSONArray()));
        return null;
    }

    private Object findPwd(Map<String, String> p) {
        String phone = phone(p, "phone");
        JSONObject w = find(workers, "phone", phone);
        if (w == null) throw fail("该手机号未注册");
        String pwd = password(p);
        useSmsCode(phone, p.get("smsCode"));
        w.put("password", pwd);
        return null;
    }

    private String phone(Map<String, String> p, String key) {
        String phone = required(p, key, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    private static String password(Map<String, String> p) {
        String pwd = required(p, "password", "请输入密码");
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}")) throw fail("密码需由字母与数字组合，且长度在6-16");
        return pwd;
    }

    private void useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty()) throw fail("请输入验证码");
        if (!code.equals(smsCodes.get(phone))) throw fail("验证码错误");
        smsCodes.remove(phone);
    }

    // ---- organisations, groups, study

    private Object orgList(Map<String, String> p) {
        JSONObject w = user(p);
        List<Object> out = new ArrayList<>();
        for (JSONObject o : orgs) {
            if (w.getJSONArray("orgIds").contains(o.getString("orgId"))) {
                out.add(obj("orgId", o.getString("orgId"), "orgName", o.getString("orgName")));
            }
        }
        return out;
    }

    private Object groupList(Map<String, String> p) {
        JSONObject w = user(p);
        List<Object> out = new ArrayList<>();
        for (JSONObject g : myGroups(w, myOrg(w, p.get("orgId")))) {
            out.add(obj("groupId", g.getString("groupId"), "groupName", g.getString("groupName")));
        }
        return out;
    }

    /** MainBean: the company, project (org) and group levels; an empty groupId means the first group. */
    private Object studyRecord(Map<String, String> p) {
        JSONObject w = user(p);
        JSONObject org = myOrg(w, p.get("orgId"));
        List<JSONObject> mine = myGroups(w, org);
        String groupId = p.get("groupId");
        JSONObject group = null;
        if (groupId == null || groupId.isEmpty()) {
            if (!mine.isEmpty()) group = mine.get(0);
        } else {
            group = find(mine, "groupId", groupId);
            if (group == null) throw fail("班组不存在");
        }
        JSONObject out = obj("company", levelSummary(w, org.getString("companyGradeId")),
                "org", levelSummary(w, org.getString("gradeId")));
        if (group != null) out.put("group", levelSummary(w, group.getString("gradeId")));
        return out;
    }

    /** Study minutes, courses finished (100%) and courses in total of one grade. */
    private JSONObject levelSummary(JSONObject w, String gradeId) {
        JSONObject grade = find(grades, "gradeId", gradeId);
        int seconds = 0, done = 0;
        JSONArray refs = grade.getJSONArray("courses");
        for (int i = 0; i < refs.size(); i++) {
            JSONObject s = progress.get(w.getString("userId") + "/" + refs.getJSONObject(i).getString("crefId"));
            if (s == null) continue;
            seconds += s.getIntValue("studySecond");
            if (s.getIntValue("finished") >= 100) done++;
        }
        return obj("gradeId", gradeId, "studySumTime", seconds / 60,
                "studyCount", String.valueOf(done), "totalCount", String.valueOf(refs.size()));
    }

    /** GradeSourseBean: the grade's name and its courses with this worker's progress. */
    private Object gradeCourses(Map<String, String> p) {
        JSONObject w = user(p);
        JSONObject org = myOrg(w, p.get("orgId"));
        String gradeId = p.get("gradeId"), level = p.get("level");
        JSONObject grade = find(grades, "gradeId", gradeId);
        if (grade == null || !myGradeIds(w, org).contains(gradeId)
                || (level != null && !level.isEmpty() && !level.equals(grade.getString("level")))) {
            throw fail("未找到培训任务");
        }
        List<Object> rows = new ArrayList<>();
        JSONArray refs = grade.getJSONArray("courses");
        for (int i = 0; i < refs.size(); i++) {
            JSONObject ref = refs.getJSONObject(i);
            JSONObject c = find(courses, "courseId", ref.getString("courseId"));
            JSONObject s = progress.get(w.getString("userId") + "/" + ref.getString("crefId"));
            int seconds = s == null ? 0 : s.getIntValue("studySecond");
            JSONObject row = obj("crefId", ref.getString("crefId"), "courseId", c.getString("courseId"),
                    "courseType", c.getIntValue("courseType"), "courseName", c.getString("courseName"),
                    "studySecond", String.valueOf(seconds), "studyMinutes", String.valueOf(seconds / 60),
                    "finished", (s == null ? 0 : s.getIntValue("finished")) + "%",
                    "studyHeight", s == null ? 0 : s.getIntValue("studyHeight"),
                    "totalHeight", s == null ? 0 : s.getIntValue("totalHeight"));
            if (s != null) {
                row.put("crecordId", s.getString("crecordId"));
                row.put("bookMark", s.getString("bookMark"));
            }
            rows.add(row);
        }
        return obj("gradeName", grade.getString("gradeName"), "courseList", rows);
    }

    /** Saves seconds studied (total), scroll height, content height and progress ("40%", never lowered). */
    private Object studyCourse(Map<String, String> p) {
        JSONObject w = user(p);
        String crefId = p.get("crefId");
        if (crefId == null || !myGradeIds(w, null).stream().anyMatch(g -> refOf(g, crefId) != null)) {
            throw fail("课程不存在");
        }
        String key = w.getString("userId") + "/" + crefId;
        JSONObject s = progress.get(key);
        String crecordId = p.get("crecordId");
        if (crecordId != null && !crecordId.isEmpty() && (s == null || !crecordId.equals(s.getString("crecordId")))) {
            throw fail("学习记录不存在");
        }
        int seconds = number(p.get("studySecond"), 0);
        int finished = Math.min(100, number(p.get("finished"), 0));
        if (s == null) {
            s = obj("userId", w.getString("userId"), "crefId", crefId, "crecordId", newId(), "finished", "0");
            progress.put(key, s);
        }
        s.put("studySecond", String.valueOf(seconds));
        s.put("finished", String.valueOf(Math.max(finished, s.getIntValue("finished"))));
        s.put("studyHeight", String.valueOf(number(p.get("studyHeight"), 0)));
        s.put("totalHeight", String.valueOf(number(p.get("totalHeight"), 0)));
        s.put("bookMark", p.getOrDefault("bookMark", ""));
        return null;
    }

    private Object courseInfo(Map<String, String> p) {
        user(p);
        JSONObject c = find(courses, "courseId", p.get("courseId"));
        if (c == null) throw fail("课程不存在");
        List<Object> attach = new ArrayList<>();
        JSONArray list = c.getJSONArray("attachList");
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject a = list.getJSONObject(i);
            attach.add(obj("title", a.getString("title"), "filePath", picUrl() + a.getString("filePath"),
                    "attachDesc", a.getString("attachDesc")));
        }
        return obj("courseName", c.getString("courseName"), "attachList", attach);
    }

    /** The text course as a page: title, then paragraphs at courseFz px. */
    private String coursePage(String courseId, String fontSize) {
        JSONObject c = find(courses, "courseId", courseId);
        if (c == null || c.getJSONArray("content") == null) return null;
        int fz = Math.max(10, Math.min(60, number(fontSize, 16)));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(esc(c.getString("courseName"))).append("</title><style>body{font-size:").append(fz)
                .append("px;line-height:1.8;margin:16px;color:#333}h1{font-size:1.3em}p{text-indent:2em;margin:0 0 1.2em}")
                .append("</style></head><body><h1>").append(esc(c.getString("courseName"))).append("</h1>");
        JSONArray paras = c.getJSONArray("content");
        for (int i = 0; i < paras.size(); i++) {
            b.append("<h2>第").append(i + 1).append("条</h2><p>").append(esc(paras.getString(i))).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    // ---- exams

    private Object examList(Map<String, String> p) {
        JSONObject w = user(p);
        JSONObject org = myOrg(w, p.get("orgId"));
        List<Object> out = new ArrayList<>();
        for (JSONObject e : exams) {
            if (!e.getString("orgId").equals(org.getString("orgId"))) continue;
            JSONObject row = obj("actId", e.getString("actId"), "actName", e.getString("actName"),
                    "examId", e.getString("examId"), "examName", e.getString("examName"), "examScore", "");
            for (JSONObject r : records.values()) {
                if (!r.getString("userId").equals(w.getString("userId")) || !r.getString("examId").equals(e.getString("examId"))) {
                    continue;
                }
                row.put("erecordId", r.getString("erecordId"));
                if (r.getBooleanValue("submitted")) row.put("examScore", r.getString("examScore"));
            }
            out.add(row);
        }
        return out;
    }

    /** Resumes the worker's unsubmitted record of this exam, or starts a new one; returns the paper. */
    private Object saveExamRecord(Map<String, String> p) {
        JSONObject w = user(p);
        JSONObject exam = find(exams, "examId", p.get("examId"));
        if (exam == null || !exam.getString("actId").equals(p.get("actId"))
                || !w.getJSONArray("orgIds").contains(exam.getString("orgId"))) {
            throw fail("考试不存在");
        }
        JSONObject rec = null;
        String erecordId = p.get("erecordId");
        if (erecordId != null && !erecordId.isEmpty()) {
            rec = records.get(erecordId);
            if (rec == null || !rec.getString("userId").equals(w.getString("userId"))
                    || !rec.getString("examId").equals(exam.getString("examId"))) {
                throw fail("考试记录不存在");
            }
        } else {
            for (JSONObject r : records.values()) {
                if (r.getString("userId").equals(w.getString("userId")) && r.getString("examId").equals(exam.getString("examId"))) {
                    rec = r;
                }
            }
        }
        if (rec == null || rec.getBooleanValue("submitted")) {
            String id = newId();
            rec = obj("erecordId", id, "userId", w.getString("userId"), "examId", exam.getString("examId"),
                    "submitted", false, "answers", new JSONObject(), "createTime", now());
            records.put(id, rec);
        }
        JSONObject out = obj("examId", exam.getString("examId"), "actId", exam.getString("actId"),
                "avgScore", exam.getString("avgScore"), "erecordId", rec.getString("erecordId"));
        Map<String, String> lists = Map.of("1", "radioList", "2", "selectList", "3", "judgeList");
        lists.values().forEach(l -> out.put(l, new JSONArray()));
        JSONArray qs = exam.getJSONArray("questions");
        for (int i = 0; i < qs.size(); i++) {
            JSONObject q = qs.getJSONObject(i);
            JSONObject answer = rec.getJSONObject("answers").getJSONObject(q.getString("eqId"));
            Set<String> chosen = new LinkedHashSet<>();
            if (answer != null && !answer.getString("optIds").isEmpty()) {
                chosen.addAll(List.of(answer.getString("optIds").split(",")));
            }
            List<Object> options = new ArrayList<>();
            List<String> right = new ArrayList<>(), names = new ArrayList<>();
            JSONArray opts = q.getJSONArray("options");
            for (int j = 0; j < opts.size(); j++) {
                JSONObject o = opts.getJSONObject(j);
                boolean sel = chosen.contains(o.getString("optId"));
                if (o.getBooleanValue("right")) right.add(o.getString("optName"));
                if (sel) names.add(o.getString("optName"));
                options.add(obj("optId", o.getString("optId"), "optName", o.getString("optName"),
                        "optContent", o.getString("optContent"), "isSelect", sel ? "Y" : "N"));
            }
            JSONObject row = obj("eqId", q.getString("eqId"), "type", q.getString("type"), "title", q.getString("title"),
                    "score", q.getString("score"), "answer", String.join(",", right),
                    "optName", String.join(",", names), "choseOptId", String.join(",", chosen), "optionList", options);
            if (!names.isEmpty()) row.put("right", new LinkedHashSet<>(names).equals(new LinkedHashSet<>(right)));
            out.getJSONArray(lists.get(q.getString("type"))).add(row);
        }
        return out;
    }

    /** Stores one answer: the chosen option ids (comma-joined) and the points the app gave it. */
    private Object saveAnswer(Map<String, String> p) {
        JSONObject rec = openRecord(user(p), p.get("erecordId"));
        JSONObject q = question(rec, p.get("eqId"));
        String optIds = p.getOrDefault("optId", "");
        for (String id : optIds.isEmpty() ? new String[0] : optIds.split(",")) {
            if (find(list(q, "options"), "optId", id) == null) throw fail("选项不存在");
        }
        int point = number(p.get("point"), -1);
        if (point < 0 || point > q.getIntValue("score")) throw fail("分值错误");
        rec.getJSONObject("answers").put(q.getString("eqId"), obj("optIds", optIds, "point", point));
        return null;
    }

    /** Sums the stored points, marks the record submitted and returns the score (ScoreBean). */
    private Object submitExam(Map<String, String> p) {
        JSONObject rec = openRecord(user(p), p.get("erecordId"));
        int score = 0;
        for (Object a : rec.getJSONObject("answers").values()) score += ((JSONObject) a).getIntValue("point");
        rec.put("submitted", true);
        rec.put("examScore", String.valueOf(score));
        rec.put("submitTime", now());
        rec.put("submitOrder", ++submitCount);
        return obj("examScore", String.valueOf(score));
    }

    private Object examScores(Map<String, String> p) {
        JSONObject w = user(p);
        JSONObject org = myOrg(w, p.get("orgId"));
        List<JSONObject> done = new ArrayList<>();
        for (JSONObject r : records.values()) {
            JSONObject e = find(exams, "examId", r.getString("examId"));
            if (r.getString("userId").equals(w.getString("userId")) && r.getBooleanValue("submitted")
                    && e.getString("orgId").equals(org.getString("orgId"))) {
                done.add(obj("erecordId", r.getString("erecordId"), "examName", e.getString("examName"),
                        "examScore", r.getString("examScore"), "createTime", r.getString("submitTime"),
                        "order", r.getIntValue("submitOrder")));
            }
        }
        done.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("order")).reversed());
        done.forEach(r -> r.remove("order"));
        return done;
    }

    private JSONObject openRecord(JSONObject w, String erecordId) {
        JSONObject rec = erecordId == null ? null : records.get(erecordId);
        if (rec == null || !rec.getString("userId").equals(w.getString("userId"))) throw fail("考试记录不存在");
        if (rec.getBooleanValue("submitted")) throw fail("该考试已提交");
        return rec;
    }

    private JSONObject question(JSONObject rec, String eqId) {
        JSONObject q = find(list(find(exams, "examId", rec.getString("examId")), "questions"), "eqId", eqId);
        if (q == null) throw fail("题目不存在");
        return q;
    }

    // ---- certificates

    private Object certList(Map<String, String> p) {
        JSONObject w = user(p);
        List<Object> out = new ArrayList<>();
        for (JSONObject c : certs) {
            if (c.getString("userId").equals(w.getString("userId"))) out.add(certRow(c));
        }
        return out;
    }

    private static JSONObject certRow(JSONObject c) {
        return obj("certId", c.getString("certId"), "certName", c.getString("certName"),
                "certNo", c.getString("certNo"), "certPath", c.getString("certPath"));
    }

    private Object saveCert(Map<String, String> p) {
        JSONObject w = user(p);
        String name = required(p, "certName", "证书名称不能为空");
        String no = required(p, "certNo", "证书编号不能为空");
        String pic = certPicture(p.get("certPicJson"));
        if (pic == null) throw fail("证书图片不能为空");
        certs.add(obj("certId", newId(), "userId", w.getString("userId"), "certName", name, "certNo", no,
                "certPath", savePicture(pic, "cert")));
        return null;
    }

    private Object updateCert(Map<String, String> p) {
        JSONObject c = myCert(user(p), p.get("certId"));
        String name = required(p, "certName", "证书名称不能为空");
        String no = required(p, "certNo", "证书编号不能为空");
        String pic = certPicture(p.get("certPicJson"));
        if (pic != null) c.put("certPath", savePicture(pic, "cert"));
        c.put("certName", name);
        c.put("certNo", no);
        return null;
    }

    private JSONObject myCert(JSONObject w, String certId) {
        JSONObject c = find(certs, "certId", certId);
        if (c == null || !c.getString("userId").equals(w.getString("userId"))) throw fail("证书不存在");
        return c;
    }

    /** certPicJson is {"certPic":"<base64>"} or a list of such; null when none is given. */
    private static String certPicture(String json) {
        if (json == null || json.isBlank()) return null;
        try {
            Object v = JSON.parse(json);
            JSONObject o = v instanceof JSONArray && !((JSONArray) v).isEmpty() ? ((JSONArray) v).getJSONObject(0)
                    : v instanceof JSONObject ? (JSONObject) v : null;
            String pic = o == null ? null : o.getString("certPic");
            return pic == null || pic.isBlank() ? null : pic;
        } catch (RuntimeException e) {
            throw fail("证书图片格式错误");
        }
    }

    // ---- person

    private Object personData(Map<String, String> p) {
        JSONObject w = user(p);
        return obj("idCard", w.getString("idCard"), "address", w.getString("address"),
                "currentAddress", w.getString("currentAddress"), "emergencyContact", w.getString("emergencyContact"),
                "emergencyPhone", w.getString("emergencyPhone"));
    }

    /** Updates only the fields sent (setName sends name; setPData the five profile fields). */
    private Object editPersonData(Map<String, String> p) {
        JSONObject w = user(p);
        String name = p.get("name"), idCard = p.get("idCard");
        if (name != null && name.isBlank()) throw fail("姓名不能为空");
        if (idCard != null && !idCard.isEmpty() && !idCard.matches("\\d{15}|\\d{17}[\\dxX]")) throw fail("身份证格式不正确");
        boolean any = false;
        for (String k : List.of("name", "idCard", "address", "currentAddress", "emergencyContact", "emergencyPhone")) {
            if (p.containsKey(k)) {
                w.put(k, p.get(k).trim());
                any = true;
            }
        }
        if (!any) throw fail("没有要修改的内容");
        return null;
    }

    private Object uploadLogo(Map<String, String> p) {
        JSONObject w = user(p);
        String pic = p.get("fileUrl");
        if (pic == null || pic.isBlank()) throw fail("请选择头像图片");
        w.put("logoUrl", savePicture(pic, "logo"));
        return List.of(obj("userId", w.getString("userId"), "logoUrl", logoUrl(w)));
    }

    private String logoUrl(JSONObject w) {
        String path = w.getString("logoUrl");
        return path == null || path.isEmpty() ? "" : picUrl() + path;
    }

    // ---------------------------------------------------------------- helpers

    /** The worker of this accessToken, or the "login again" failure. */
    private JSONObject user(Map<String, String> p) {
        String userId = tokens.get(p.get("accessToken"));
        JSONObject w = userId == null ? null : find(workers, "userId", userId);
        if (w == null) throw new Fail(BAD_TOKEN, "登录已失效，请重新登录");
        return w;
    }

    private JSONObject myOrg(JSONObject w, String orgId) {
        JSONObject org = find(orgs, "orgId", orgId);
        if (org == null || !w.getJSONArray("orgIds").contains(orgId)) throw fail("组织不存在");
        return org;
    }

    private List<JSONObject> myGroups(JSONObject w, JSONObject org) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : groups) {
            if (g.getString("orgId").equals(org.getString("orgId")) && w.getJSONArray("groupIds").contains(g.getString("groupId"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** Grades the worker may study in this organisation (all organisations when org is null). */
    private Set<String> myGradeIds(JSONObject w, JSONObject org) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject o : org == null ? orgs : List.of(org)) {
            if (!w.getJSONArray("orgIds").contains(o.getString("orgId"))) continue;
            ids.add(o.getString("companyGradeId"));
            ids.add(o.getString("gradeId"));
            myGroups(w, o).forEach(g -> ids.add(g.getString("gradeId")));
        }
        return ids;
    }

    private JSONObject refOf(String gradeId, String crefId) {
        return find(list(find(grades, "gradeId", gradeId), "courses"), "crefId", crefId);
    }

    /** Decodes a base64 picture (optionally a data: URL), saves it under the upload dir, returns "/dir/name". */
    private String savePicture(String base64, String dir) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length < 8) throw fail("图片格式错误");
        String ext = bytes[0] == (byte) 0x89 && bytes[1] == 'P' ? "png" : bytes[0] == 'G' && bytes[1] == 'I' ? "gif" : "jpg";
        String name = newId() + "." + ext;
        try {
            Files.createDirectories(uploadDir.resolve(dir));
            Files.write(uploadDir.resolve(dir).resolve(name), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "/" + dir + "/" + name;
    }

    private static String required(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw fail(msg);
        return v.trim();
    }

    /** Leading digits of s ("40%" gives 40), or def when there are none. */
    private static int number(String s, int def) {
        if (s == null) return def;
        String digits = s.trim().replaceFirst("^(\\d{1,9}).*$", "$1");
        return digits.matches("\\d+") ? Integer.parseInt(digits) : def;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = o == null ? null : o.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private static JSONObject find(List<JSONObject> list, String key, String value) {
        if (value == null) return null;
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) return o;
        }
        return null;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String randomHex() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
