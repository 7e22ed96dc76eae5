// Replacement of the app's backend, for running and testing the app here: not the real service.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The backend's data (from data.json) and state (users, shelves, comments, ...), and every endpoint. */
final class Store {
    interface H { Object run(Req q) throws Exception; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        User u;
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int def) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; } }
    }

    static final class User {
        final String id; String phone = "", password = "", openid = "", nickname, headimgurl, token = "", lastSign = "", auto = "2";
        int sex = 1, money, streak; boolean vip;
        final Set<String> bought = new LinkedHashSet<>();
        final LinkedHashMap<String, String> shelf = new LinkedHashMap<>();
        final LinkedHashMap<String, JSONObject> history = new LinkedHashMap<>();
        final LinkedList<JSONObject> consume = new LinkedList<>(), charges = new LinkedList<>(), messages = new LinkedList<>(), feedback = new LinkedList<>();
        final LinkedList<String> searches = new LinkedList<>();
        User(String id) { this.id = id; }
    }

    static final class Comment {
        final String id, book, uid, content, time; final Set<String> zan = new HashSet<>();
        Comment(String id, String book, String uid, String content, String time) { this.id = id; this.book = book; this.uid = uid; this.content = content; this.time = time; }
    }

    static final String PHONE = "1\\d{10}";
    final String base;
    final JSONObject data;
    final Map<String, JSONObject> books = new LinkedHashMap<>();
    final Map<String, H> routes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>(), tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>(), lastSms = new HashMap<>(), zips = new HashMap<>(), lastEditKey = new HashMap<>();
    final Map<String, User> editKeys = new HashMap<>();
    final Map<String, Integer> clicks = new HashMap<>(), sales = new HashMap<>(), searchCount = new LinkedHashMap<>();
    final LinkedList<Comment> comments = new LinkedList<>();
    final LinkedList<JSONObject> rewards = new LinkedList<>();
    final List<JSONObject> orders = new ArrayList<>(), complaints = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Set<String> installs = new HashSet<>();
    final SecureRandom rnd = new SecureRandom();
    int nextUser = 10001, nextComment = 1;

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("class-path resource /backend/data.json is missing");
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", base), Feature.OrderedField);
        }
        for (Object b : data.getJSONArray("books")) books.put(((JSONObject) b).getString("id"), (JSONObject) b);
        routes();
    }

    // ---------------------------------------------------------------- helpers
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }
    static String day(int offset) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L)); }
    static Fail fail(String msg) { return new Fail(2, msg); }
    String hex(int bytes) { byte[] b = new byte[bytes]; rnd.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }
    String img(String name) { return base + "img/" + name + ".png"; }

    void r(String path, H h) { routes.put(("api/" + path).toLowerCase(Locale.ROOT), h); }

    User need(Req q) {
        if (q.u == null) throw new Fail(3, q.p("usertoken").isEmpty() ? "请先登录" : "登录已过期,请重新登录");
        return q.u;
    }

    User byPhone(String phone) { for (User u : users.values()) if (u.phone.equals(phone)) return u; return null; }
    User byOpenid(String id) { for (User u : users.values()) if (u.openid.equals(id)) return u; return null; }

    User newUser(String phone) {
        User u = new User(String.valueOf(nextUser++));
        u.phone = phone;
        u.nickname = phone.length() > 4 ? "书友" + phone.substring(phone.length() - 4) : "书友" + u.id;
        u.headimgurl = img("avatar_" + u.id);
        users.put(u.id, u);
        u.messages.addFirst(o("title", "欢迎来到" + data.getJSONObject("about").getString("name"), "create_time", now(), "content", "注册成功！每日签到可领取书币，快去书城挑选喜欢的书吧。"));
        return u;
    }

    String issue(User u) {
        u.token = hex(16);
        tokens.put(u.token, u);
        return u.token;
    }

    JSONObject loginData(User u, boolean register) { return o("usertoken", issue(u), "userid", u.id, "register", register, "openid", u.openid); }

    String phone(Req q) {
        String ph = q.p("phone");
        if (!ph.matches(PHONE)) throw fail("请输入有效的手机号码");
        return ph;
    }

    void checkCode(String phone, String type, String code) {
        String c = sms.get(phone + "/" + type);
        if (code.isEmpty()) throw fail("请输入验证码");
        if (c == null || !c.equals(code)) throw fail("验证码错误");
        sms.remove(phone + "/" + type);
    }

    String nick(String uid) { User u = users.get(uid); return u == null ? "已注销用户" : u.nickname; }
    String avatar(String uid) { User u = users.get(uid); return u == null ? img("avatar_0") : u.headimgurl; }

    JSONObject book(String id) { JSONObject b = books.get(id); if (b == null) throw fail("书籍不存在"); return b; }
    static String id(JSONObject b) { return b.getString("id"); }
    static int type(JSONObject b) { return b.getIntValue("type"); }
    static List<JSONObject> chapters(JSONObject b) { return b.getJSONArray("chapters").toJavaList(JSONObject.class); }
    int hot(JSONObject b) { return b.getIntValue("hot_num") + clicks.getOrDefault(id(b), 0); }
    int sold(JSONObject b) { return b.getIntValue("sale_num") + sales.getOrDefault(id(b), 0); }
    int collects(JSONObject b) { int n = b.getIntValue("collect_num"); for (User u : users.values()) if (u.shelf.containsKey(id(b))) n++; return n; }

    boolean freeNow(JSONObject b) {
        JSONObject f = b.getJSONObject("free");
        String t = day(0);
        return f != null && t.compareTo(f.getString("start_date")) >= 0 && t.compareTo(f.getString("end_date")) <= 0;
    }

    int price(JSONObject b, int n) { return freeNow(b) ? 0 : chapters(b).get(n - 1).getIntValue("money"); }

    JSONObject item(JSONObject b) {
        return o("id", id(b), "name", b.getString("name"), "cover", img(b.getString("cover")), "summary", b.getString("summary"),
                "author", b.getString("author"), "category", b.getJSONArray("category"), "over_type", b.getIntValue("over_type"),
                "hot_num", String.valueOf(hot(b)), "total_chapter", String.valueOf(chapters(b).size()), "type", type(b),
                "detail_img", img("detail_" + id(b)), "info_url", "");
    }

    JSONObject shelfItem(JSONObject b) {
        return o("book_id", id(b), "name", b.getString("name"), "cover", img(b.getString("cover")), "hot_num", String.valueOf(hot(b)), "type", type(b));
    }

    /** Books of the request's type ("1" novels, "2" comics; none = all) and gender_type ("1"/"2"; "0" or none = all). */
    List<JSONObject> books(Req q) {
        String t = q.p("type"), g = q.p("gender_type");
        return books.values().stream()
                .filter(b -> t.isEmpty() || t.equals(b.getString("type")))
                .filter(b -> !("1".equals(g) || "2".equals(g)) || g.equals(b.getString("gender")))
                .collect(Collectors.toList());
    }

    static List<JSONObject> sorted(List<JSONObject> l, Comparator<JSONObject> c) { l.sort(c.reversed()); return l; }
    List<JSONObject> byHot(List<JSONObject> l) { return sorted(l, Comparator.comparingInt(this::hot)); }
    List<JSONObject> items(List<JSONObject> l) { return l.stream().map(this::item).collect(Collectors.toList()); }

    /** One page of a list: page from 1, limit 10 unless useLimit and the caller sends one. */
    static <T> List<T> page(List<T> l, Req q, boolean useLimit) {
        int size = useLimit ? Math.max(1, q.i("limit", 10)) : 10, from = (Math.max(1, q.i("page", 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    String html(JSONObject chapter) {
        StringBuilder s = new StringBuilder();
        for (Object p : chapter.getJSONArray("text")) s.append("<p>\u3000\u3000").append(p).append("</p>");
        return s.toString();
    }

    List<String> pages(JSONObject b, int n) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= chapters(b).get(n - 1).getIntValue("pages"); i++) l.add(img("page_" + id(b) + "_" + n + "_" + i));
        return l;
    }

    void consume(User u, JSONObject b, String summary, int money) {
        u.consume.addFirst(o("cover", img(b.getString("cover")), "name", b.getString("name"), "summary", summary, "money", String.valueOf(money), "create_time", now()));
    }

    void credit(User u, int coins, String summary) {
        u.money += coins;
        u.charges.addFirst(o("summary", summary, "create_time", now(), "money", String.valueOf(coins)));
    }

    /** A WeChat Pay order that stays unpaid: nothing here ever confirms a payment. */
    JSONObject order(User u, String summary, String money) {
        JSONObject pay = data.getJSONObject("pay");
        long ts = System.currentTimeMillis() / 1000;
        JSONObject m = o("appid", pay.getString("appid"), "partnerid", pay.getString("partnerid"), "prepayid", "wx" + ts + hex(6),
                "noncestr", hex(8), "timestamp", ts, "package", "Sign=WXPay");
        m.put("sign", md5(new TreeMap<>(m).toString()).toUpperCase(Locale.ROOT));
        String no = "SW" + ts + hex(3);
        orders.add(o("order_no", no, "user_id", u.id, "summary", summary, "money", money, "status", "unpaid", "create_time", now()));
        return o("order_no", no, "pay_msg", m);
    }

    int streakNow(User u) { return u.lastSign.equals(day(0)) || u.lastSign.equals(day(-1)) ? u.streak : 0; }

    JSONObject signInfo(User u) {
        boolean today = u.lastSign.equals(day(0));
        int s = streakNow(u);
        if (!today && s >= 7) s = 0;
        JSONArray coins = data.getJSONArray("sign");
        JSONObject list = new JSONObject(true);
        for (int d = 1; d <= 7; d++) list.put("day" + d, o("day", d, "is_sign", d <= s ? "yes" : "no", "money", coins.getIntValue(d - 1)));
        return o("total", s, "cur_sign", today ? "yes" : "no", "list", list);
    }

    JSONObject gift(String key) {
        for (Object g : data.getJSONArray("gifts")) if (((JSONObject) g).getString("gift_key").equals(key)) return (JSONObject) g;
        throw fail("请选择礼物");
    }

    List<JSONObject> commentList(List<Comment> l, User me) {
        return l.stream().map(c -> o("id", c.id, "headimgurl", avatar(c.uid), "nickname", nick(c.uid), "create_time", c.time,
                "zan_num", String.valueOf(c.zan.size()), "content", c.content, "is_zan", me != null && c.zan.contains(me.id) ? 1 : 2)).collect(Collectors.toList());
    }

    List<JSONObject> rewardRanking(String bookId) {
        Map<String, Integer> sum = new LinkedHashMap<>();
        for (JSONObject r : rewards) if (r.getString("book_id").equals(bookId)) sum.merge(r.getString("uid"), r.getIntValue("money") * r.getIntValue("count"), Integer::sum);
        return sum.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                .map(e -> o("headimgurl", avatar(e.getKey()), "nickname", nick(e.getKey()), "money", String.valueOf(e.getValue()))).collect(Collectors.toList());
    }

    /** The zip handed out by Book/download: one "<number>.html" per chapter, as doRead gives it. */
    byte[] zip(String key) throws IOException {
        String bookId = zips.get(key);
        if (bookId == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            List<JSONObject> ch = chapters(books.get(bookId));
            for (int n = 1; n <= ch.size(); n++) {
                z.putNextEntry(new ZipEntry(n + ".html"));
                z.write(html(ch.get(n - 1)).getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** The state kept for one user, for tests. */
    JSONObject snapshot(User u) {
        List<JSONObject> hist = new ArrayList<>();
        u.history.forEach((k, v) -> hist.add(o("book_id", k, "number", v.getIntValue("number"), "chapter_name", v.getString("chapter_name"))));
        Collections.reverse(hist);
        List<String> shelf = new ArrayList<>(u.shelf.keySet());
        Collections.reverse(shelf);
        JSONObject j = o("id", u.id, "phone", u.phone, "password", u.password, "openid", u.openid, "nickname", u.nickname, "sex", u.sex,
                "headimgurl", u.headimgurl, "money", u.money, "vip", u.vip, "usertoken", u.token, "shelf", shelf, "history", hist,
                "bought", new ArrayList<>(u.bought), "consume", u.consume, "charges", u.charges, "messages", u.messages, "feedback", u.feedback,
                "searches", u.searches, "sign_streak", streakNow(u), "last_sign", u.lastSign,
                "comments", comments.stream().filter(c -> c.uid.equals(u.id)).map(c -> o("id", c.id, "book_id", c.book, "content", c.content, "zan_num", c.zan.size())).collect(Collectors.toList()),
                "complaints", complaints.stream().filter(c -> c.getString("user_id").equals(u.id)).collect(Collectors.toList()),
                "rewards", rewards.stream().filter(r -> r.getString("uid").equals(u.id)).collect(Collectors.toList()),
                "orders", orders.stream().filter(r -> r.getString("user_id").equals(u.id)).collect(Collectors.toList()));
        return JSON.parseObject(JSON.toJSONString(j, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect), Feature.OrderedField);
    }

    // ---------------------------------------------------------------- endpoints
    private void routes() {
        // start-up and app settings
        r("com/getStartImg", q -> {
            JSONObject s = (JSONObject) data.getJSONObject("start").clone();
            s.put("img", img(s.getString("img")));
            if (q.u != null && q.u.vip) { s.put("bannerNotice", null); s.put("notice", null); }
            return s;
        });
        r("Com/getMiIcon", q -> o("flag", data.getIntValue("mi_icon_flag")));
        r("com/checkCartoon", q -> o("flag", data.getString("cartoon")));
        r("com/getVersion", q -> data.getJSONObject("version"));
        r("user/getAboutMsg", q -> {
            JSONObject a = (JSONObject) data.getJSONObject("about").clone();
            a.put("qrcode", img(a.getString("qrcode")));
            return a;
        });
        r("Count/appDownload", q -> { installs.add(q.p("uuid")); return null; });

        // accounts
        r("com/sendMsg", q -> {
            String ph = phone(q), t = q.p("type");
            if ("1".equals(t) && byPhone(ph) != null) throw fail("该手机号已注册，请直接登录");
            if ("2".equals(t) && byPhone(ph) == null) throw fail("该手机号尚未注册");
            String c = String.format("%06d", rnd.nextInt(1000000));
            sms.put(ph + "/" + t, c);
            lastSms.put(ph, c);
            System.out.println("[sms] " + ph + " code " + c);
            return null;
        });
        r("User/doLogin", q -> {
            String ph = phone(q);
            User u = byPhone(ph);
            if (q.p("password").isEmpty() || !q.p("code").isEmpty()) {
                checkCode(ph, "4", q.p("code"));
                boolean reg = u == null;
                return loginData(reg ? newUser(ph) : u, reg);
            }
            if (u == null || !u.password.equals(q.p("password"))) throw fail("手机号或密码错误");
            return loginData(u, false);
        });
        r("User/keyLogin", q -> {
            String t = q.p("loginToken");
            if (t.isEmpty()) throw fail("登录失败，请重试");
            if ("2".equals(q.p("type"))) { // WeChat: the auth code stands for the openid
                User u = byOpenid(t);
                return u == null ? o("usertoken", "", "userid", "", "register", false, "openid", t) : loginData(u, false);
            }
            if (!t.matches(PHONE)) throw fail("一键登录失败，请使用验证码登录"); // one-click: the token stands for the phone number
            User u = byPhone(t);
            return loginData(u == null ? newUser(t) : u, u == null);
        });
        r("User/bangPhone", q -> {
            String ph = phone(q), oid = q.p("openid");
            checkCode(ph, "4", q.p("code"));
            if (oid.isEmpty()) throw fail("微信授权已失效，请重新登录");
            User u = byPhone(ph), other = byOpenid(oid);
            if (u != null && !u.openid.isEmpty() && !u.openid.equals(oid)) throw fail("该手机号已绑定其他微信");
            if (other != null && other != u) throw fail("该微信已绑定其他手机号");
            if (u == null) u = newUser(ph);
            u.openid = oid;
            return o("usertoken", issue(u));
        });
        r("User/doRegister", q -> {
            String ph = phone(q);
            if (byPhone(ph) != null) throw fail("该手机号已注册");
            if (q.p("password").isEmpty()) throw fail("请输入密码");
            checkCode(ph, "1", q.p("code"));
            User u = newUser(ph);
            u.password = q.p("password");
            return o("usertoken", issue(u));
        });
        r("user/doForgetPwd", q -> {
            if ("2".equals(q.p("step"))) { // the second step: the edit_key that step 1 handed out, and the new password
                User u = editKeys.get(q.p("edit_key"));
                if (u == null || !users.containsKey(u.id)) throw fail("请求已失效，请重新获取验证码");
                if (q.p("password").isEmpty()) throw fail("请输入新密码");
                editKeys.remove(q.p("edit_key"));
                u.password = q.p("password");
                return null;
            }
            if (!"1".equals(q.p("step"))) throw fail("请求已失效，请重新获取验证码");
            String ph = phone(q);
            User u = byPhone(ph);
            if (u == null) throw fail("该手机号尚未注册");
            if (q.p("password").isEmpty()) throw fail("请输入新密码");
            checkCode(ph, "2", q.p("code"));
            u.password = q.p("password");
            String key = hex(8);
            editKeys.put(key, u);
            lastEditKey.put(ph, key);
            return o("edit_key", key);
        });
        r("User/getUserInfo", q -> {
            User u = need(q);
            return o("id", u.id, "nickname", u.nickname, "headimgurl", u.headimgurl, "sex", u.sex, "money", u.money,
                    "vip_str", u.vip ? "VIP会员" : "", "feedback_msg", "", "phone", u.phone);
        });
        r("user/changeUserMsg", q -> {
            User u = need(q);
            if (!q.p("nickname").isEmpty()) u.nickname = q.p("nickname");
            if (!q.p("headimgurl").isEmpty()) u.headimgurl = q.p("headimgurl");
            if ("1".equals(q.p("sex")) || "2".equals(q.p("sex"))) u.sex = q.i("sex", 1);
            return null;
        });
        r("com/uploadImg", q -> {
            need(q);
            if (q.files.isEmpty()) throw fail("请选择图片");
            String url = null;
            for (byte[] f : q.files) {
                String name = hex(8);
                uploads.put(name, f);
                if (url == null) url = base + "upload/" + name;
            }
            return o("url", url);
        });
        r("User/changePhone", q -> {
            User u = need(q);
            String ph = phone(q);
            User other = byPhone(ph);
            if (other != null && other != u) throw fail("该手机号已被其他账号绑定");
            checkCode(ph, "4", q.p("code"));
            u.phone = ph;
            return null;
        });
        r("User/delUser", q -> {
            User u = need(q);
            users.remove(u.id);
            tokens.values().removeIf(x -> x == u);
            return null;
        });

        // home, lists, library
        r("Book/getBanners", q -> {
            String t = q.p("type").isEmpty() ? "1" : q.p("type"), g = q.p("gender_type");
            List<JSONObject> l = new ArrayList<>();
            for (Object o : data.getJSONArray("banners")) {
                JSONObject b = (JSONObject) o;
                if (t.equals(b.getString("type")) && ("0".equals(b.getString("gender")) || !("1".equals(g) || "2".equals(g)) || g.equals(b.getString("gender"))))
                    l.add(o("src", img(b.getString("src")), "link", b.getString("link"), "book_id", b.getIntValue("book_id")));
            }
            return l;
        });
        H areas = q -> {
            if (q.p("type").isEmpty()) q.p.put("type", "1");
            List<JSONObject> l = new ArrayList<>(), all = byHot(books(q));
            for (Object a : data.getJSONObject("areas").getJSONArray(q.p("type"))) {
                List<JSONObject> in = all.stream().filter(b -> b.getJSONArray("areas").contains(a)).map(this::item).collect(Collectors.toList());
                if (!in.isEmpty()) l.add(o("area", a, "book_list", in, "child", in));
            }
            return l;
        };
        r("Book/getAreaBookList", areas);
        r("Book/getCartoonAreaList", q -> { q.p.put("type", "2"); return areas.run(q); });
        H selected = q -> page(items(byHot(books(q).stream().filter(b -> b.getBooleanValue("selected")).collect(Collectors.toList()))), q, true);
        r("Book/getSelectedBookList", selected);
        r("Book/getSelectedPageList", selected);
        r("Book/getAreaMoreList", q -> page(items(byHot(books(q).stream().filter(b -> b.getJSONArray("areas").contains(q.p("area"))).collect(Collectors.toList()))), q, true));
        H rank = q -> {
            List<JSONObject> l = books(q);
            switch (q.p("flag")) {
                case "2": sorted(l, Comparator.comparing(b -> b.getString("create_time"))); break;
                case "3": sorted(l, Comparator.comparingInt(this::collects)); break;
                case "4": byHot(l); break;
                default: sorted(l, Comparator.comparingInt(this::sold));
            }
            return items(l);
        };
        r("Book/getRankList", rank);
        r("Book/getCartoonRank", q -> { q.p.put("type", "2"); return rank.run(q); });
        r("Book/getCartoonPageList", q -> { q.p.put("type", "2"); return page(items(byHot(books(q))), q, true); });
        r("Book/getHotNovel", q -> page(items(byHot(books(q))), q, true));
        r("Book/getLikeList", q -> {
            JSONObject me = books.get(q.p("book_id"));
            List<JSONObject> l = byHot(books(q)).stream().filter(b -> b != me).collect(Collectors.toList());
            if (me != null) sorted(l, Comparator.comparingInt(b -> b.getJSONArray("category").stream().anyMatch(me.getJSONArray("category")::contains) ? 1 : 0));
            return page(items(l), q, true);
        });
        r("Book/getCategory", q -> data.getJSONObject("categories").getJSONArray(q.p("type").isEmpty() ? "1" : q.p("type")));
        r("Book/getCategoryBookList", q -> {
            String cat = q.p("category");
            List<JSONObject> l = byHot(books(q).stream().filter(b -> cat.isEmpty() || b.getJSONArray("category").contains(cat)).collect(Collectors.toList()));
            if ("2".equals(q.p("orderby"))) sorted(l, Comparator.comparing(b -> b.getString("create_time")));
            if ("3".equals(q.p("orderby"))) l.removeIf(b -> b.getIntValue("over_type") != 2);
            return page(items(l), q, true);
        });
        r("Book/getPublishBookList", q -> {
            List<JSONObject> l = books(q);
            if ("1".equals(q.p("over_type"))) l.removeIf(b -> !freeNow(b));
            else sorted(l, Comparator.comparing(b -> b.getString("create_time")));
            return page(items(l), q, true);
        });
        r("Book/getFreeBookList", q -> page(books(q).stream().filter(this::freeNow).map(b -> {
            JSONObject j = item(b);
            j.putAll(b.getJSONObject("free"));
            return j;
        }).collect(Collectors.toList()), q, true));
        r("book/getRecommendBookList", q -> {
            List<JSONObject> all = byHot(new ArrayList<>(books.values())), l = new ArrayList<>();
            if (q.u != null && all.stream().anyMatch(b -> !q.u.shelf.containsKey(id(b)))) all.removeIf(b -> q.u.shelf.containsKey(id(b)));
            int limit = Math.max(1, q.i("limit", 3)), from = (Math.max(1, q.i("page", 1)) - 1) * limit;
            for (int i = 0; i < Math.min(limit, all.size()); i++) {
                JSONObject b = all.get((from + i) % all.size());
                l.add(o("id", id(b), "type", b.getString("type"), "name", b.getString("name"), "cover", img(b.getString("cover")), "hot_num", String.valueOf(hot(b))));
            }
            return l;
        });

        // search
        r("search/getHotSearch", q -> {
            List<String> words = new ArrayList<>(data.getJSONArray("hot_search").toJavaList(String.class));
            for (String w : searchCount.keySet()) if (!words.contains(w)) words.add(w);
            words.sort(Comparator.comparingInt((String w) -> searchCount.getOrDefault(w, 0)).reversed());
            return words.subList(0, Math.min(10, words.size()));
        });
        r("search/doSearch", q -> {
            String k = q.p("keyword").toLowerCase(Locale.ROOT);
            if (k.isEmpty()) throw fail("请输入搜索内容");
            List<JSONObject> l = byHot(books.values().stream().filter(b -> b.getString("name").toLowerCase(Locale.ROOT).contains(k)
                    || b.getString("author").toLowerCase(Locale.ROOT).contains(k)
                    || b.getJSONArray("category").contains(q.p("keyword"))).collect(Collectors.toList()));
            if (q.i("page", 1) <= 1) {
                if (!l.isEmpty()) searchCount.merge(q.p("keyword"), 1, Integer::sum);
                if (q.u != null) { q.u.searches.remove(q.p("keyword")); q.u.searches.addFirst(q.p("keyword")); }
            }
            return page(items(l), q, true);
        });
        r("search/getHistory", q -> need(q).searches);

        // book detail, chapters, reading
        r("Book/getBookInfo", q -> {
            JSONObject b = book(q.p("book_id")), j = item(b);
            List<JSONObject> ch = chapters(b);
            j.put("is_collect", q.u != null && q.u.shelf.containsKey(id(b)) ? 1 : 2);
            j.put("chapter", o("num", String.valueOf(ch.size()), "first", o("name", ch.get(0).getString("name")), "end", o("name", ch.get(ch.size() - 1).getString("name"))));
            j.put("reward", rewardRanking(id(b)));
            return j;
        });
        r("Book/getChapter", q -> {
            JSONObject b = book(q.p("book_id"));
            List<JSONObject> l = new ArrayList<>(), ch = chapters(b);
            for (int n = 1; n <= ch.size(); n++) l.add(o("number", n, "name", ch.get(n - 1).getString("name"), "money", price(b, n)));
            return l;
        });
        r("Book/checkRead", q -> {
            JSONObject b = book(q.p("book_id"));
            int n = q.i("number", 0);
            if (n < 1 || n > chapters(b).size()) throw fail("章节不存在");
            int p = price(b, n);
            if (p == 0) return null;
            User u = need(q);
            if (!u.vip && !u.bought.contains(id(b) + ":" + n) && u.money < p) throw fail("书币不足，本章需要" + p + "书币，请先充值");
            return null;
        });
        r("Book/doRead", q -> {
            JSONObject b = book(q.p("book_id"));
            List<JSONObject> ch = chapters(b);
            int n = q.i("number", 0);
            if (n < 1) throw fail("已经是第一章了");
            if (n > ch.size()) throw fail("没有下一章啦~");
            JSONObject c = ch.get(n - 1);
            int p = price(b, n);
            boolean charge = false, low = false;
            User u = q.u;
            if (p > 0) {
                u = need(q);
                String key = id(b) + ":" + n;
                if (!u.vip && !u.bought.contains(key)) {
                    if (u.money < p) charge = true;
                    else {
                        u.money -= p;
                        u.bought.add(key);
                        sales.merge(id(b), 1, Integer::sum);
                        consume(u, b, "购买 " + c.getString("name"), p);
                    }
                }
                low = !charge && !u.vip && u.money < p;
            }
            if (!charge) clicks.merge(id(b), 1, Integer::sum);
            if (u != null && !charge) {
                u.history.remove(id(b));
                u.history.put(id(b), o("number", n, "chapter_name", c.getString("name"), "create_time", now()));
            }
            Object content = charge ? (type(b) == 2 ? new ArrayList<String>() : "") : (type(b) == 2 ? pages(b, n) : html(c));
            return o("chapter_title", c.getString("name"), "content", content, "is_charge", charge ? "1" : "0", "is_pay", low ? "1" : "0",
                    "notice_list", u != null && u.vip ? null : data.getJSONObject("read_notice"));
        });
        r("Book/doCollect", q -> {
            User u = need(q);
            JSONObject b = book(q.p("book_id"));
            if ("join".equals(q.p("event"))) u.shelf.put(id(b), now());
            else if ("remove".equals(q.p("event"))) u.shelf.remove(id(b));
            else throw fail("参数错误");
            return null;
        });
        r("Book/download", q -> {
            User u = need(q);
            JSONObject b = book(q.p("book_id"));
            if (type(b) != 1) throw fail("漫画暂不支持下载");
            List<JSONObject> ch = chapters(b);
            int need = 0;
            for (int n = 1; n <= ch.size(); n++) if (!u.vip && !u.bought.contains(id(b) + ":" + n)) need += price(b, n);
            if (!"1".equals(q.p("is_confirm"))) return o("need_money", need, "flag", 1, "zip_file", "", "msg", "");
            if (u.money < need) return o("need_money", need, "flag", 2, "zip_file", "", "msg", "书币不足，下载本书需要" + need + "书币，当前余额" + u.money + "书币");
            if (need > 0) {
                u.money -= need;
                for (int n = 1; n <= ch.size(); n++) if (price(b, n) > 0 && u.bought.add(id(b) + ":" + n)) sales.merge(id(b), 1, Integer::sum);
                consume(u, b, "下载全本", need);
            }
            String key = hex(12);
            zips.put(key, id(b));
            return o("need_money", need, "flag", 1, "zip_file", base + "zip/" + key + "/" + id(b) + ".zip", "msg", "");
        });

        // comments
        r("Book/getComments", q -> {
            String bid = id(book(q.p("book_id")));
            return page(commentList(comments.stream().filter(c -> c.book.equals(bid)).collect(Collectors.toList()), q.u), q, true);
        });
        r("Book/getNewComment", q -> o("list", page(commentList(comments.stream().filter(c -> q.p("book_id").isEmpty() || c.book.equals(q.p("book_id"))).collect(Collectors.toList()), q.u), q, true)));
        r("Book/getCommonList", q -> {
            User u = need(q);
            return o("list", page(commentList(comments.stream().filter(c -> c.uid.equals(u.id)).collect(Collectors.toList()), u), q, true));
        });
        r("Book/doCommentsZan", q -> {
            User u = need(q);
            for (Comment c : comments) if (c.id.equals(q.p("cid"))) { c.zan.add(u.id); return null; }
            throw fail("评论不存在");
        });
        r("Book/doComments", q -> {
            User u = need(q);
            JSONObject b = book(q.p("pid"));
            if (q.p("content").isEmpty()) throw fail("评论内容不能为空");
            comments.addFirst(new Comment(String.valueOf(nextComment++), id(b), u.id, q.p("content"), now()));
            return null;
        });
        r("Book/doComplaint", q -> {
            User u = need(q);
            JSONObject j = new JSONObject(new TreeMap<String, Object>(q.p));
            j.remove("usertoken");
            j.put("user_id", u.id);
            j.put("create_time", now());
            complaints.add(j);
            return null;
        });

        // gifts and rewards
        r("Book/getGiftList", q -> {
            List<JSONObject> l = new ArrayList<>();
            for (Object g : data.getJSONArray("gifts")) {
                JSONObject j = (JSONObject) ((JSONObject) g).clone();
                j.put("src", img(j.getString("src")));
                l.add(j);
            }
            return o("gift", l);
        });
        r("Book/doReward", q -> {
            User u = need(q);
            JSONObject b = book(q.p("pid")), g = gift(q.p("gift_key"));
            int count = q.i("count", 0), total = g.getIntValue("money") * count;
            if (count < 1) throw fail("礼物数量不能为0");
            if (u.money < total) throw fail("书币不足，请先充值");
            u.money -= total;
            rewards.addFirst(o("book_id", id(b), "uid", u.id, "gift_key", g.getString("gift_key"), "count", count, "money", g.getIntValue("money"), "create_time", now()));
            consume(u, b, "打赏 " + g.getString("name") + "x" + count, total);
            return null;
        });
        r("Book/getRewardList", q -> {
            if (q.p("book_id").isEmpty()) return data.getJSONArray("reward_amounts");
            String bid = id(book(q.p("book_id")));
            return page(rewards.stream().filter(r -> r.getString("book_id").equals(bid)).map(r -> {
                JSONObject g = gift(r.getString("gift_key"));
                return o("headimg", avatar(r.getString("uid")), "nickname", nick(r.getString("uid")), "create_time", r.getString("create_time"),
                        "count", r.getString("count"), "gift", o("src", img(g.getString("src")), "money", r.getString("money"), "name", g.getString("name")));
            }).collect(Collectors.toList()), q, true);
        });
        r("Charge/doReward", q -> {
            User u = need(q);
            JSONObject b = book(q.p("book_id"));
            if (q.i("money", 0) <= 0) throw fail("请选择打赏金额");
            return order(u, "打赏《" + b.getString("name") + "》" + q.p("money") + "元", q.p("money"));
        });

        // shelf, history, personal lists
        r("user/getMyCollect", q -> {
            List<JSONObject> l = new ArrayList<>();
            need(q).shelf.keySet().forEach(id -> l.add(0, shelfItem(books.get(id))));
            return page(l, q, false);
        });
        r("user/getMyHistory", q -> {
            List<JSONObject> l = new ArrayList<>();
            need(q).history.forEach((id, h) -> {
                JSONObject j = shelfItem(books.get(id));
                j.putAll(h);
                l.add(0, j);
            });
            return page(l, q, false);
        });
        r("User/doRemoveBook", q -> {
            User u = need(q);
            List<String> ids = Arrays.stream(q.p("book_ids").split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
            if (ids.isEmpty()) throw fail("请选择您要删除的书籍");
            for (String id : ids) (("1".equals(q.p("flag"))) ? u.history : u.shelf).remove(id);
            return null;
        });
        r("user/getMyConsumeList", q -> page(need(q).consume, q, false));
        r("user/getMyChargeList", q -> page(need(q).charges, q, false));
        r("User/getMyMessage", q -> page(need(q).messages, q, false));
        r("User/getMyFeedback", q -> page(need(q).feedback, q, false));
        r("User/doFeedback", q -> {
            User u = need(q);
            if (q.p("content").isEmpty()) throw fail("请输入反馈内容");
            u.feedback.addFirst(o("headimgurl", u.headimgurl, "nickname", u.nickname, "create_time", now(), "reply", "", "content", q.p("content"), "phone", q.p("phone")));
            u.messages.addFirst(o("title", "反馈已收到", "create_time", now(), "content", "感谢您的反馈，我们会尽快处理。"));
            return null;
        });
        r("user/getSignInfo", q -> signInfo(need(q)));
        r("user/doSign", q -> {
            User u = need(q);
            if (u.lastSign.equals(day(0))) throw fail("今天已经签到过了");
            int s = streakNow(u) >= 7 ? 1 : streakNow(u) + 1;
            u.streak = s;
            u.lastSign = day(0);
            credit(u, data.getJSONArray("sign").getIntValue(s - 1), "签到奖励（第" + s + "天）");
            return signInfo(u);
        });
        r("com/getShareMsg", q -> {
            User u = need(q);
            JSONObject s = data.getJSONObject("share");
            return o("url", base + "index/doc/share?uid=" + u.id, "title", s.getString("title"), "desc", s.getString("desc"), "img_url", img("logo"));
        });
        r("user/getShareImg", q -> o("url", img("share_" + need(q).id)));
        r("User/setAuto", q -> {
            User u = need(q);
            u.auto = q.p("auto").isEmpty() ? ("1".equals(u.auto) ? "2" : "1") : q.p("auto");
            return o("auto", u.auto);
        });

        // recharge and activities: billing, answered with unpaid WeChat Pay orders
        r("activity/getInfo", q -> {
            User u = need(q);
            return o("user", o("money", u.money, "nickname", u.nickname, "id", u.id), "activity", data.getJSONObject("activity"));
        });
        H activityCharge = q -> {
            User u = need(q);
            JSONObject a = data.getJSONObject("activity");
            if (!a.getString("id").equals(q.p("activity_id"))) throw fail("活动不存在");
            return order(u, a.getString("name"), a.getString("money"));
        };
        r("charge/doActivityCharge", activityCharge);
        r("Charge/doActivity", activityCharge);
        r("Charge/getChargeList", q -> data.getJSONArray("charges"));
        r("charge/getPayTypeList", q -> data.getJSONArray("pay_types"));
        r("Charge/getChargeHtml", q -> o("content", data.getString("charge_tips")));
        r("charge/doCharge", q -> {
            User u = need(q);
            String id = q.p("charge_id").isEmpty() ? q.p("id") : q.p("charge_id");
            for (Object o : data.getJSONArray("charges")) {
                JSONObject c = (JSONObject) o;
                if (id.isEmpty() ? c.getString("money").equals(q.p("money")) && (q.p("vip_type").isEmpty() || c.getString("vip_type").equals(q.p("vip_type"))) : c.getString("id").equals(id))
                    return order(u, "充值" + c.getString("money") + "元", c.getString("money"));
            }
            throw fail("请选择充值金额");
        });
    }
}
