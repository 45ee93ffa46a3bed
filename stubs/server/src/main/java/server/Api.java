// Stands in for the app's backend: the in-memory state (seeded from seed.json) and one handler per request the
// app's RequestAdapter sends. Every answer is built from that state and the request, shaped like the bean the
// calling screen reads (field names as the app's bean classes spell them).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * All of the backend's data lives in these maps and lists for the life of the process, with
 * nothing written back to the seed. Each request goes through the synchronized call, and the
 * socket entries memberState and chatEmit and file storage lock the same instance, so handlers
 * never interleave their changes to the shared state.
 */
public class Api {
    /**
     * pic puts this in front of stored keys to make picture URLs, and imgInfo strips it again to
     * find the recorded size of a key.
     */
    static final String PICTURE_PREFIX = "http://127.0.0.1:18080/files/";
    /**
     * token puts AK first in an upload token and signs with SK prepended to the encoded policy.
     * tokenValid checks both parts the same way.
     */
    static final String AK = "stub-ak", SK = "stub-sk";

    /**
     * Carries the message of a refused request out of call and the helpers. Every lookup that
     * finds nothing and every failed check throws one.
     */
    static class Fail extends Exception {
        Fail(String m) { super(m); }
    }

    /** An answer that also carries keys beside "data" in the envelope (UsersResult.next, SkinHistoryData.next). */
    static class Top {
        /**
         * Keys put here sit beside "data" in the envelope. data may stay null, as in sinaStatuses,
         * which answers only through an extra key.
         */
        final Map<String, Object> extra = new LinkedHashMap<>();
        Object data;
    }

    // ---- state -------------------------------------------------------------------------------------------
    static class User {
        /**
         * age and skin are kept as text. skin is a skin-type index that prefer parses, with "0"
         * and anything unparsable meaning no type. xgToken is only stored.
         */
        String id, username, platformtype, nick, head = "", gender = "", age = "0", skin = "0", summary = "", xgToken;
        /**
         * A new user starts with 100 coins. author derives the level from exp as min(8, 1 + exp /
         * 100).
         */
        int coin = 100, exp = 0;
        /**
         * Seconds since the epoch, like every timestamp here. author sends it times 1000 for the
         * user lists.
         */
        long time = now();
        /**
         * The two sets mirror each other: following adds the target to follows and the follower to
         * the target's fans. Insertion order is kept, so reversing a set gives the newest first.
         */
        Set<String> follows = new LinkedHashSet<>(), fans = new LinkedHashSet<>();
        List<Map<String, Object>> addresses = new ArrayList<>();
        /**
         * Ledger entries written by gain, newest at index 0.
         */
        List<Map<String, Object>> coins = new ArrayList<>(), exps = new ArrayList<>();
        /**
         * Cosmetic ids the user picked. getRecommentCosmetic replaces the whole list, and prefer
         * puts these ids ahead of the effect-based matches.
         */
        List<String> recommended = new ArrayList<>();
    }

    /**
     * Keyed in cosmetics by String.valueOf(id). price and mallPrice are numbers in text that get
     * parsed as floats. A null mallPrice means the item cannot be exchanged for coins. img, effect
     * and element are comma-separated.
     */
    static class Cosmetic {
        int id;
        String title, brand, category, effect = "", element = "", price, capacity = "", series = "", description = "", mallPrice, img;
        /**
         * Praising also counts as collecting: getCosmeticCollection lists the cosmetics whose
         * praisers contain the user.
         */
        Set<String> praisers = new LinkedHashSet<>();
        int buyNum;
    }

    /**
     * cosmeticId holds the text form of Cosmetic.id. cosmeticComment expands imgs to full URLs
     * with pics before storing it.
     */
    static class CComment {
        String id, cosmeticId, uid, content, imgs;
        long time = now();
    }

    /**
     * The owner is added as the first member when the school is created, and schoolLeave refuses
     * the owner.
     */
    static class School {
        String id, title, des, img, owner;
        List<String> members = new ArrayList<>();
        long time = now();
    }

    /**
     * An empty schoolId or chatId means the topic is in no school or linked to no room. The
     * filters compare against "" on that basis.
     */
    static class Topic {
        String id, schoolId = "", chatId = "", uid, title, content = "", img = "", cosmeticId;
        long time = now();
        int visits;
        Set<String> praisers = new LinkedHashSet<>(), collectors = new LinkedHashSet<>();
    }

    /**
     * pid is null for a top-level comment. A reply always points pid at the top-level comment, so
     * threads are two levels deep. replyTo is the uid of the user answered.
     */
    static class Post {
        String id, topicId, pid, uid, replyTo, content, img, cosmeticId;
        long time = now();
        Set<String> praisers = new LinkedHashSet<>();
    }

    /**
     * gags maps a uid to the epoch second the gag ends. seen holds how many of msgs each user has
     * read. config holds each user's message setting. msgs holds the broadcast maps in send order.
     */
    static class Room {
        String id, schoolId = "", owner, title, des = "", img = "", announcement = "";
        List<String> members = new ArrayList<>();
        Set<String> admins = new LinkedHashSet<>();
        Map<String, Long> gags = new HashMap<>();
        Map<String, String> config = new HashMap<>();
        Map<String, Integer> seen = new HashMap<>();
        List<Map<String, Object>> msgs = new ArrayList<>();
        long time = now();
    }

    /**
     * kind is "apply" when a user asks to join, so uid and from are the same user and an admin
     * decides. It is "invite" when a member invites uid, and then uid decides. state moves from
     * "pending" to "approved" or "rejected".
     */
    static class Invite {
        String id, roomId, uid, from, kind, state = "pending";
        long time = now();
    }

    /**
     * A direct message between two users. read is set only for the recipient's side.
     */
    static class Msg {
        String id, from, to, content;
        long time = now();
        boolean read;
    }

    /**
     * A notice about a topic. Notices are created only through notify, and read is set by
     * messageReadNoty.
     */
    static class Notice {
        String id, to, from, content, topicId;
        long time = now();
        boolean read;
    }

    /**
     * Gson fills this from seed.json. The list-of-map fields are passed on to answers mostly as
     * read.
     */
    static class Seed {
        List<Map<String, Object>> categories, brands, priceRanges, activities;
        List<String> effects, elements;
        List<Cosmetic> cosmetics;
        List<User> users;
        List<School> schools;
        List<Topic> topics;
        List<Room> rooms;
        List<Msg> msgs;
    }

    final Path dir;
    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Cosmetic> cosmetics = new LinkedHashMap<>();
    final List<CComment> ccomments = new ArrayList<>();
    final Map<String, School> schools = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final List<Invite> invites = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /**
     * Skin test results keyed by their sid, in submission order. skinsOf therefore returns a
     * user's tests oldest first, and the last one is the newest.
     */
    final Map<String, Map<String, Object>> skins = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>(), exchanges = new ArrayList<>();
    /**
     * Width and height of each stored picture, packed as width << 16 | height.
     */
    final Map<String, Integer> imgSizes = new HashMap<>();
    /**
     * One counter for the ids of every kind of record. The first newId after start gives "1001".
     */
    int seq = 1000;

    Api(Path dir) throws IOException {
        this.dir = dir;
        // seed.json is read from the classpath, not from dir. dir holds only uploaded files.
        try (InputStreamReader r = new InputStreamReader(Api.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = StubServer.GSON.fromJson(r, Seed.class);
        }
        // Seed records are put into the maps by id, so of two entries with the same id the later
        // one wins.
        for (User u : seed.users) users.put(u.id, u);
        for (Cosmetic c : seed.cosmetics) {
            // A seed cosmetic without pictures gets two default keys. For id 7 this is
            // "seed/cosmetic-7.png,seed/cosmetic-7-b.png".
            if (c.img == null) c.img = "seed/cosmetic-" + c.id + ".png,seed/cosmetic-" + c.id + "-b.png";
            cosmetics.put(String.valueOf(c.id), c);
        }
        for (School s : seed.schools) schools.put(s.id, s);
        for (Topic t : seed.topics) topics.put(t.id, t);
        for (Room r : seed.rooms) rooms.put(r.id, r);
        // Seeded rooms bring their own msgs inside each Room. Only direct messages are copied
        // here.
        msgs.addAll(seed.msgs);
    }

    /**
     * Seconds, not milliseconds. Views that need milliseconds multiply by 1000 themselves.
     */
    static long now() { return System.currentTimeMillis() / 1000; }

    /**
     * Pre-increments the shared counter, so ids are numeric text and grow with creation order.
     * newest relies on that for its tie-break.
     */
    String newId() { return String.valueOf(++seq); }

    // ---- files and tokens --------------------------------------------------------------------------------
    synchronized void store(String key, byte[] b) throws IOException {
        // The key is passed through safe, and file does the same, so a key always maps to the same
        // file name.
        Path p = dir.resolve(safe(key));
        Files.write(p, b);
        try {
            // Any upload that ImageIO can decode gets its size recorded. Other bytes are still
            // stored, and imgSize then falls back to its default.
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(b));
            // Packs both sides into one int. For example, 640 by 480 gives 640 << 16 | 480 =
            // 41943520, and imgSize unpacks it with >> 16 and & 0xffff.
            if (img != null) imgSizes.put(key, img.getWidth() << 16 | img.getHeight());
        } catch (Exception ignored) {
        }
    }

    byte[] file(String key) throws IOException {
        Path p = dir.resolve(safe(key));
        // Gives null when no such file exists, not an exception.
        return Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    /**
     * Every character outside letters, digits, dot, underscore and dash becomes an underscore. For
     * example, "a/b c.png" becomes "a_b_c.png", which keeps keys inside dir.
     */
    static String safe(String key) { return key.replaceAll("[^A-Za-z0-9._-]", "_"); }

    String token(String bucket) {
        // The policy names the bucket and a deadline one hour from now, in epoch seconds.
        String policy = "{\"scope\":\"" + bucket + "\",\"deadline\":" + (now() + 3600) + "}";
        String enc = Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        // The token has three colon-separated parts: AK, the signature of the encoded policy, and
        // the URL-safe Base64 policy. That encoding has no colons, so tokenValid can split on
        // them.
        return AK + ":" + sign(enc) + ":" + enc;
    }

    boolean tokenValid(String token) {
        if (token == null) return false;
        String[] p = token.split(":");
        // Rejects a token unless it has exactly three parts, starts with AK and carries a
        // signature recomputed from its own policy part.
        if (p.length != 3 || !p[0].equals(AK) || !p[1].equals(sign(p[2]))) return false;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        // A signed token still expires once the current second passes its deadline.
        return policy.get("deadline").getAsLong() > now();
    }

    static String sign(String s) {
        // Signs by hashing SK followed by the text with StubServer.hash. Equal input always gives
        // an equal signature, which is what tokenValid compares.
        return StubServer.hash((SK + s).getBytes(StandardCharsets.UTF_8));
    }

    // ---- small helpers -----------------------------------------------------------------------------------
    static Map<String, Object> obj(Object... kv) {
        // Reads arguments as key/value pairs, so it expects an even count. Insertion order is
        // kept.
        Map<String, Object> m = new LinkedHashMap<>();
        // Pairs whose value is null are left out, so the key is missing from the answer. Views
        // rely on this, for example for "chat" or "imgInfo".
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String pic(String key) {
        // Null and empty give "". Keys that already start with "http" pass unchanged, and anything
        // else gets PICTURE_PREFIX in front.
        if (key == null || key.isEmpty()) return "";
        return key.startsWith("http") ? key : PICTURE_PREFIX + key;
    }

    static String pics(String csv) {
        if (csv == null || csv.isEmpty()) return "";
        // Empty entries are dropped. For example, "a,,b" gives the two expanded URLs of a and b
        // joined by one comma.
        return Arrays.stream(csv.split(",")).filter(s -> !s.isEmpty()).map(Api::pic).collect(Collectors.joining(","));
    }

    static List<String> picList(String csv) {
        String s = pics(csv);
        // Returns a new, changeable list, and an empty one rather than a list holding "".
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(",")));
    }

    static String first(String csv) {
        List<String> l = picList(csv);
        return l.isEmpty() ? "" : l.get(0);
    }

    static String str(Object o) { return String.valueOf(o); }

    /**
     * Pages are numbered from 1. With 25 items and count 10, page 2 gives items 10 to 19, page 3
     * gives 20 to 24, and page 4 gives an empty list. Page 0 or less is treated as page 1.
     */
    static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.max(0, (page - 1) * count);
        // Copies the slice so the answer does not share storage with the source list.
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    /**
     * True when items remain after this page. With 25 items and count 10, page 2 gives 25 > 20,
     * which is true, and page 3 gives false.
     */
    static boolean next(List<?> all, int page, int count) { return all.size() > page * count; }

    static boolean has(String s) { return s != null && !s.isEmpty(); }

    static String dateTime(long secs) {
        // Formats in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(secs * 1000));
    }

    /** The request's fields. */
    static class Params {
        /**
         * Wraps the parsed form. field gives null for a name that was not sent.
         */
        final StubServer.Form f;
        Params(StubServer.Form f) { this.f = f; }
        String field(String k) { return f.fields.get(k); }
        String req(String k) throws Fail {
            String v = field(k);
            // Missing and empty values are both refused.
            if (!has(v)) throw new Fail("缺少参数 " + k);
            return v;
        }
        String or(String k, String d) { return has(field(k)) ? field(k) : d; }
        int intOr(String k, int d) {
            // A value that is missing, empty or not an integer after trimming gives the default.
            try { return has(field(k)) ? Integer.parseInt(field(k).trim()) : d; } catch (NumberFormatException e) { return d; }
        }
        /** The first present field among names (for values whose form name the app leaves open). */
        String any(String... names) {
            // Returns null when none of the names is present. Callers then treat null as their
            // fallback.
            for (String n : names) if (has(field(n))) return field(n);
            return null;
        }
        /**
         * "0" stands for a caller who is not signed in. me refuses it.
         */
        String uid() { return or("uid", "0"); }
        /**
         * page and count are at least 1, whatever the client sends.
         */
        int page() { return Math.max(1, intOr("page", 1)); }
        int count() { return Math.max(1, intOr("count", 10)); }
    }

    User user(String id) throws Fail {
        // Null and unknown ids both end in Fail, so callers never get a null User.
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    User me(Params p) throws Fail {
        String id = p.uid();
        // Requires the caller's own uid to name an existing user. It is used where the action
        // needs a signed-in author.
        if (id.equals("0") || !users.containsKey(id)) throw new Fail("请先登录");
        return users.get(id);
    }

    Topic topic(String id) throws Fail {
        Topic t = id == null ? null : topics.get(id);
        if (t == null) throw new Fail("话题不存在");
        return t;
    }

    Cosmetic cosmetic(String id) throws Fail {
        Cosmetic c = id == null ? null : cosmetics.get(id);
        if (c == null) throw new Fail("化妆品不存在");
        return c;
    }

    School school(String id) throws Fail {
        School s = id == null ? null : schools.get(id);
        if (s == null) throw new Fail("帮派不存在");
        return s;
    }

    Room room(String id) throws Fail {
        Room r = id == null ? null : rooms.get(id);
        if (r == null) throw new Fail("群聊不存在");
        return r;
    }

    Post post(String id) throws Fail {
        // A linear scan of all posts by id.
        for (Post c : posts) if (c.id.equals(id)) return c;
        throw new Fail("评论不存在");
    }

    void gain(User u, int exp, int coin, String why) {
        // coin may be negative for spending, as in cosmeticExchange.
        u.exp += exp;
        u.coin += coin;
        // Each nonzero change adds a ledger entry at the front and draws a fresh id. A zero amount
        // leaves no entry.
        if (exp != 0) u.exps.add(0, obj("id", newId(), "title", why, "content", why, "exp", str(exp), "time", str(now())));
        if (coin != 0) u.coins.add(0, obj("id", newId(), "title", why, "content", why, "coin", str(coin), "time", str(now())));
    }

    void notify(String to, String from, String content, String topicId) {
        // No notice is made without a recipient or for acting on one's own content.
        if (to == null || to.equals(from)) return;
        Notice n = new Notice();
        n.id = newId();
        n.to = to;
        n.from = from;
        n.content = content;
        n.topicId = topicId;
        notices.add(n);
    }

    // ---- views (JSON shapes of the app's beans) ----------------------------------------------------------
    List<Map<String, Object>> skinsOf(String uid) {
        return skins.values().stream().filter(s -> uid.equals(s.get("user_id"))).collect(Collectors.toList());
    }

    /** The five part scores of a stored skin result, in the order sent: left cheek, right cheek, forehead, chin, T zone. */
    static List<Float> partScores(Map<String, Object> s) {
        // Takes "detail" when the result has one, else "scores". A value that is not a JSON array
        // gives an empty list, and at most five scores are read.
        List<Float> out = new ArrayList<>();
        Object d = s.get("detail") != null ? s.get("detail") : s.get("scores");
        if (d instanceof JsonElement && ((JsonElement) d).isJsonArray()) {
            for (JsonElement e : ((JsonElement) d).getAsJsonArray()) {
                if (out.size() == 5) break;
                // A bare number counts as a score. For an object, the first present primitive
                // among pos, score, sumscore and total is used. Parts built by skinParts carry
                // "total", so that value is taken.
                if (e.isJsonPrimitive()) out.add(e.getAsFloat());
                else if (e.isJsonObject()) {
                    JsonObject jo = e.getAsJsonObject();
                    for (String k : new String[]{"pos", "score", "sumscore", "total"})
                        if (jo.has(k) && jo.get(k).isJsonPrimitive()) { out.add(jo.get(k).getAsFloat()); break; }
                }
            }
        }
        return out;
    }

    static double num(Object o) {
        // JSON values are read as numbers and anything else is parsed from its text. Whatever
        // cannot be read, null included, counts as 0.
        try { return o instanceof JsonElement ? ((JsonElement) o).getAsDouble() : Double.parseDouble(str(o)); } catch (Exception e) { return 0; }
    }

    Map<String, Object> author(User u, String viewer) {
        // Counts are found by scanning the lists on every call, so each profile costs a pass over
        // notices, msgs, comments and topics.
        int unreadNotices = (int) notices.stream().filter(n -> n.to.equals(u.id) && !n.read).count();
        int unreadMsgs = (int) msgs.stream().filter(m -> m.to.equals(u.id) && !m.read).count();
        List<Map<String, Object>> mySkins = skinsOf(u.id);
        // The newest test, since skinsOf returns tests oldest first.
        Map<String, Object> last = mySkins.isEmpty() ? null : mySkins.get(mySkins.size() - 1);
        int commented = (int) ccomments.stream().filter(c -> c.uid.equals(u.id)).count();
        boolean followed = viewer != null && u.fans.contains(viewer);
        // followed means the viewer follows u, and back means u follows the viewer. followedStatus
        // is 0 for neither, 1 for one way and 2 for both. A null viewer makes both false.
        boolean back = viewer != null && u.follows.contains(viewer);
        // Several values go out under two names, such as nick and nickname or head and img, so
        // different beans can read the same map. For example, exp 250 gives level 3, and exp 900
        // is capped at 8.
        return obj("id", u.id, "uid", u.id, "username", u.username, "nick", u.nick, "nickname", u.nick,
                "head", pic(u.head), "img", pic(u.head), "gender", u.gender, "age", u.age, "skin", u.skin,
                "summary", u.summary, "coin", str(u.coin), "exp", str(u.exp), "level", obj("level", str(Math.min(8, 1 + u.exp / 100))) /* the app has badges for levels 0-8 */,
                "fans_num", u.fans.size(), "follows_num", u.follows.size(),
                "comment_num", commented, "commentNum", commented,
                "topic_num", (int) topics.values().stream().filter(t -> t.uid.equals(u.id)).count(),
                "message_total", unreadNotices + unreadMsgs, "message_comment", str(unreadNotices),
                "message_inbox", unreadMsgs, "message_num", str(unreadNotices + unreadMsgs),
                "skin_info", obj("test_num", str(mySkins.size()), "last_test_time", last == null ? 0L : (long) num(last.get("duetime")) / 1000),
                "skinScore", last == null ? new ArrayList<>() : partScores(last),
                "followed", followed, "eachFollowed", followed && back, "followedStatus", followed ? (back ? 2 : 1) : 0,
                "isExpert", false, "attention", followed, "time", str(u.time * 1000) /* the user lists read milliseconds */);
    }

    Map<String, Object> author(String uid, String viewer) {
        User u = users.get(uid);
        // An unknown uid gets a placeholder with that id, an empty nick, level 1 and no scores, so
        // views that name a user do not fail on a missing record.
        return u == null ? obj("id", uid, "nick", "", "level", obj("level", "1"), "skinScore", new ArrayList<>()) : author(u, viewer);
    }

    Map<String, Object> cosmeticView(Cosmetic c) {
        // Compares against the text form of the int id, as comments store it.
        int comments = (int) ccomments.stream().filter(x -> x.cosmeticId.equals(str(c.id))).count();
        Map<String, Object> b = brand(c.brand);
        // score is 60 plus 5 per praise plus 1 per comment, capped at 100. For example, 2 praisers
        // and 3 comments give 73. sign carries the brand's title.
        return obj("id", c.id, "title", c.title, "name", c.title, "img", first(c.img), "icon", first(c.img),
                "imgs", picList(c.img), "imgList", picList(c.img), "price", c.price, "mall_price", c.mallPrice, "effect", c.effect,
                "sign", b == null ? "" : b.get("title"), "score", Math.min(100, 60 + 5 * c.praisers.size() + comments),
                "comment_num", comments, "post_num", str(comments), "praise_num", str(c.praisers.size()));
    }

    Map<String, Object> brand(String id) {
        // Compares the brand id as text with String.valueOf on the seed value. Null means no seed
        // brand matches.
        for (Map<String, Object> b : seed.brands) if (str(b.get("id")).equals(id)) return b;
        return null;
    }

    int[] imgSize(String key) {
        Integer s = imgSizes.get(key);
        // A recorded size wins. Otherwise keys under "seed/" count as 96 by 96 and everything else
        // as 480 by 480.
        if (s != null) return new int[]{s >> 16, s & 0xffff};
        return key.startsWith("seed/") ? new int[]{96, 96} : new int[]{480, 480};
    }

    Map<String, Object> imgInfo(String csv) {
        // Only a single picture gets a size. Empty and comma-separated values give null, and obj
        // then leaves "imgInfo" out.
        if (!has(csv) || csv.contains(",")) return null;
        // Takes a bare key or a full picture URL and strips PICTURE_PREFIX to find the key the
        // size was stored under.
        int[] wh = imgSize(csv.startsWith(PICTURE_PREFIX) ? csv.substring(PICTURE_PREFIX.length()) : csv);
        return obj("width", str(wh[0]), "height", str(wh[1]));
    }

    List<Post> postsOf(String topicId, String pid) {
        // A null pid selects top-level comments. Objects.equals lets null match null.
        return posts.stream().filter(c -> c.topicId.equals(topicId) && Objects.equals(c.pid, pid)).collect(Collectors.toList());
    }

    /**
     * Counts every comment of the topic, replies included.
     */
    int replyCount(Topic t) { return (int) posts.stream().filter(c -> c.topicId.equals(t.id)).count(); }

    Map<String, Object> topicView(Topic t, String viewer, boolean v2) {
        int replies = replyCount(t);
        // A topic counts as hot from 20 visits, 5 comments or 5 praises. For example, 20 visits
        // alone already give "Y".
        boolean hot = t.visits >= 20 || replies >= 5 || t.praisers.size() >= 5;
        Cosmetic c = t.cosmeticId == null ? null : cosmetics.get(t.cosmeticId);
        User a = users.get(t.uid);
        Room r = has(t.chatId) ? rooms.get(t.chatId) : null;
        // With v2 the author goes under "userInfo" and the room is dropped, since a null "chat" is
        // left out by obj.
        return obj("id", t.id, "title", t.title, "content", t.content, "imgs", pics(t.img), "img", pics(t.img),
                "time", str(t.time), "visit_num", t.visits, "visits", t.visits, "reply_num", replies, "posts", replies,
                "hot", hot ? "Y" : "N", "official", "N", "effect", c == null ? "" : c.effect, "tags", "",
                v2 ? "userInfo" : "author", author(t.uid, viewer),
                "cosmetics", c == null ? new ArrayList<>() : List.of(cosmeticView(c)),
                "isFans", a != null && viewer != null && a.fans.contains(viewer), "activeLink", "", "expertIdentity", "",
                "chat", r == null || v2 ? null : obj("id", r.id, "title", r.title, "img", pic(r.img)));
    }

    /**
     * Builds the topic as the first entry of a detail list, shaped like a comment. getTopicDetail
     * overwrites its "next".
     */
    Map<String, Object> topicAsComment(Topic t, String viewer) {
        Cosmetic c = t.cosmeticId == null ? null : cosmetics.get(t.cosmeticId);
        User a = users.get(t.uid);
        return obj("id", t.id, "topic_id", t.id, "title", t.title, "content", t.content, "img", pics(t.img),
                "imgInfo", imgInfo(t.img), "time", str(t.time), "author", author(t.uid, viewer),
                "praise", t.praisers.size(), "praised", t.praisers.contains(viewer), "next", false,
                "comments", new ArrayList<>(), "isCollect", t.collectors.contains(viewer),
                "visits", str(t.visits), "posts", str(replyCount(t)),
                "isFans", a != null && a.fans.contains(viewer), "cosmetic", c == null ? null : cosmeticView(c),
                "activeType", "", "activeLink", "");
    }

    Map<String, Object> postView(Post c, String viewer, boolean withReplies) {
        Cosmetic cos = c.cosmeticId == null ? null : cosmetics.get(c.cosmeticId);
        // Replies are loaded only when asked for. Shown replies are built with false, so they
        // never nest further.
        List<Post> replies = withReplies ? postsOf(c.topicId, c.id) : new ArrayList<>();
        // At most the first three replies, oldest first, are included. "next" tells the screen
        // that more exist.
        return obj("id", c.id, "topic_id", c.topicId, "rpid", c.pid, "content", c.content, "img", pics(c.img),
                "imgInfo", imgInfo(c.img), "time", str(c.time), "author", author(c.uid, viewer),
                "reply_to", c.replyTo == null ? null : author(c.replyTo, viewer),
                "praise", c.praisers.size(), "praised", c.praisers.contains(viewer),
                "comments", page(replies, 1, 3).stream().map(x -> postView(x, viewer, false)).collect(Collectors.toList()),
                "next", replies.size() > 3, "isCollect", false, "cosmetic", cos == null ? null : cosmeticView(cos),
                "activeType", "", "activeLink", "");
    }

    Map<String, Object> schoolView(School s, String viewer) {
        // The school's counts come from its topics. post_num sums all comments on them, replies
        // included.
        List<Topic> ts = topics.values().stream().filter(t -> t.schoolId.equals(s.id)).collect(Collectors.toList());
        int postNum = ts.stream().mapToInt(this::replyCount).sum();
        return obj("id", s.id, "title", s.title, "des", s.des, "img", pic(s.img), "joined", s.members.contains(viewer),
                "topic_num", str(ts.size()), "post_num", str(postNum), "user_num", str(s.members.size()),
                "users", page(s.members, 1, 5).stream().map(u -> author(u, viewer)).collect(Collectors.toList()));
    }

    String role(Room r, String uid) {
        // Owner wins over admin and admin over member. Anyone else gets "".
        return r.owner.equals(uid) ? "owner" : r.admins.contains(uid) ? "admin" : r.members.contains(uid) ? "user" : "";
    }

    boolean isAdmin(Room r, String uid) { return r.owner.equals(uid) || r.admins.contains(uid); }

    boolean gagged(Room r, String uid) {
        // The expiry is compared with the current second. An expired entry stays in gags but
        // counts as not gagged.
        Long until = r.gags.get(uid);
        return until != null && until > now();
    }

    List<Invite> pending(Room r, String kind) {
        return invites.stream().filter(i -> i.roomId.equals(r.id) && i.kind.equals(kind) && i.state.equals("pending")).collect(Collectors.toList());
    }

    Map<String, Object> memberView(Room r, String uid, String viewer) {
        // author returns a fresh map, so the room fields added here touch no shared data.
        Map<String, Object> a = author(uid, viewer);
        a.put("role", role(r, uid));
        a.put("isBanned", gagged(r, uid));
        return a;
    }

    Map<String, Object> chatView(Room r, String viewer) {
        Map<String, Object> last = r.msgs.isEmpty() ? null : r.msgs.get(r.msgs.size() - 1);
        Object lastUser = last == null ? null : last.get("user");
        List<String> ordered = new ArrayList<>();
        // The owner is listed first, then the other members in join order.
        ordered.add(r.owner);
        r.members.stream().filter(m -> !m.equals(r.owner)).forEach(ordered::add);
        // msg_config is "true" unless the viewer stored "0" or "false", so a viewer with no
        // setting or a null setting gets "true".
        return obj("id", r.id, "title", r.title, "des", r.des, "img", pic(r.img), "key", r.id, "type", "message",
                "joined", r.members.contains(viewer), "isAdmin", isAdmin(r, viewer), "announcement", r.announcement,
                "msg_config", str(!"0".equals(r.config.get(viewer)) && !"false".equals(r.config.get(viewer))), "hasReviewUsers", !pending(r, "apply").isEmpty(),
                "users", ordered.stream().map(u -> memberView(r, u, viewer)).collect(Collectors.toList()),
                "user_num", str(r.members.size()), "user_nick", lastUser instanceof Map ? str(((Map<?, ?>) lastUser).get("nick")) : "",
                "msg_content", last == null ? "" : str(last.get("content")),
                "unread_num", str(Math.max(0, r.msgs.size() - r.seen.getOrDefault(viewer, 0))),
                "time", str(last == null ? r.time : Long.parseLong(str(last.get("time")))));
    }

    Map<String, Object> list(String key, List<?> all, int page, int count, Object... more) {
        // The standard list envelope: one page of items under key, "next", and the page number
        // twice under two names.
        Map<String, Object> m = obj(key, page(all, page, count), "next", next(all, page, count), "pageIndex", page, "pageNum", page);
        // Extra pairs are put as given, so unlike obj they keep null values.
        for (int i = 0; i < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    // ---- socket.io ---------------------------------------------------------------------------------------
    /** The join ack's member state: -2 gagged, 2 owner, 1 admin, 0 member, -1 visitor; MIN_VALUE: no such room. */
    synchronized int memberState(String roomId, String uid) {
        Room r = rooms.get(roomId);
        // MIN_VALUE marks a room that does not exist, apart from every real state.
        if (r == null) return Integer.MIN_VALUE;
        // A gag is checked before the role, so a gagged admin also reports -2.
        if (gagged(r, uid)) return -2;
        return r.owner.equals(uid) ? 2 : r.admins.contains(uid) ? 1 : r.members.contains(uid) ? 0 : -1;
    }

    /** Keeps a message sent to a room and returns what is broadcast, or null when it may not be sent. */
    synchronized Map<String, Object> chatEmit(String roomId, String uid, Map<String, Object> data) {
        Room r = rooms.get(roomId);
        if (r == null || uid == null || gagged(r, uid)) return null;
        // Works on a copy, so the caller's map is not changed.
        Map<String, Object> msg = new LinkedHashMap<>(data);
        // The server's time in seconds replaces any time the client sent.
        msg.put("time", str(now()));
        User u = users.get(uid);
        Map<String, Object> sender = new LinkedHashMap<>();
        // Client-sent user fields are kept, but id, nick and avatar are overwritten from the
        // server's record, so the sender shown matches the socket's uid.
        if (data.get("user") instanceof Map) ((Map<?, ?>) data.get("user")).forEach((k, v) -> sender.put(str(k), v));
        sender.put("id", uid);
        if (u != null) {
            sender.put("nick", u.nick);
            sender.put("avatar", pic(u.head));
        }
        msg.put("user", sender);
        // Messages always carry an "extra" map, empty when the client sent none or sent something
        // that is not a map.
        if (!(msg.get("extra") instanceof Map)) msg.put("extra", new LinkedHashMap<>());
        r.msgs.add(msg);
        // The sender has seen everything up to their own message, so it never counts as unread for
        // them.
        r.seen.put(uid, r.msgs.size());
        return msg;
    }

    // ---- the requests ------------------------------------------------------------------------------------
    synchronized Object call(String m, StubServer.Form form) throws Fail {
        // Dispatches on the request's method name. The returned object becomes the answer's data,
        // a Top adds keys beside it, and a Fail refuses the request.
        Params p = new Params(form);
        String uid = p.uid();
        switch (m) {
            // -- sign-in, user --
            case "userLogin": {
                String name = p.req("username"), type = p.or("platformtype", "");
                // A user is matched on username and platform type together. The same name on
                // another platform is a different account.
                User u = users.values().stream().filter(x -> name.equals(x.username) && type.equals(x.platformtype)).findFirst().orElse(null);
                if (u == null) {
                    u = new User();
                    u.id = newId();
                    u.username = name;
                    u.platformtype = type;
                    u.nick = p.or("nickname", name);
                    u.head = p.or("head", "");
                    users.put(u.id, u);
                    // Only a newly created account gets the 10 exp sign-up reward.
                    gain(u, 10, 0, "注册奖励");
                }
                return author(u, u.id);
            }
            case "userDetail": return author(user(uid), uid);
            case "userHome": return author(user(p.req("targetUid")), uid);
            case "userFansList": case "userIdolList": {
                User u = user(uid);
                // The set is copied and then reversed, so the most recent follower or followee
                // comes first.
                List<String> ids = new ArrayList<>(m.equals("userFansList") ? u.fans : u.follows);
                Collections.reverse(ids);
                return list("users", ids.stream().map(i -> author(i, uid)).collect(Collectors.toList()), p.page(), p.count());
            }
            case "userFollow": {
                // Both users come from the users map, so comparing references is enough to detect
                // following oneself.
                User me = me(p), t = user(p.req("targetUid"));
                if (me == t) throw new Fail("不能关注自己");
                me.follows.add(t.id); // no notice: the app's notices each open a topic
                // The sets make a repeated follow harmless.
                t.fans.add(me.id);
                return null;
            }
            case "userCancelFollow": {
                User me = me(p), t = user(p.req("targetUid"));
                me.follows.remove(t.id);
                t.fans.remove(me.id);
                return null;
            }
            case "updateUserInformation": {
                // The id field may name the user to change and falls back to the caller. Only
                // fields sent non-empty are overwritten.
                User u = user(p.or("id", uid));
                if (has(p.field("gender"))) u.gender = p.field("gender");
                if (has(p.field("age"))) u.age = p.field("age");
                if (has(p.field("skin"))) u.skin = p.field("skin");
                return author(u, u.id);
            }
            case "userUpdateNick": {
                User u = me(p);
                u.nick = p.req("nick");
                return author(u, u.id);
            }
            case "userUpdateHead": {
                User u = me(p);
                u.head = p.req("headUrl");
                return author(u, u.id);
            }
            case "userTopics": {
                // newest sorts by time then id, so page 1 holds the user's latest topics.
                List<Map<String, Object>> l = newest(topics.values(), t -> t.uid.equals(uid)).stream()
                        .map(t -> topicView(t, uid, true)).collect(Collectors.toList());
                return list("topics", l, p.page(), p.count());
            }
            case "userCommentCosmetics": {
                List<Map<String, Object>> l = new ArrayList<>();
                // Walks the comments from the end, so the newest comes first. Times go out in
                // milliseconds here.
                for (int i = ccomments.size() - 1; i >= 0; i--) {
                    CComment c = ccomments.get(i);
                    if (!c.uid.equals(uid)) continue;
                    Map<String, Object> cv = cosmeticView(cosmetics.get(c.cosmeticId));
                    l.add(obj("id", c.id, "content", c.content, "time", str(c.time * 1000), "userInfo", author(c.uid, uid),
                            "cosmeticInfo", obj("id", cv.get("id"), "img", cv.get("img"), "title", cv.get("title"), "price", cv.get("price"),
                                    "post_num", cv.get("post_num"), "praise_num", cv.get("praise_num"))));
                }
                return list("commentCosmetics", l, p.page(), p.count());
            }
            case "userCoin": return list("coins", user(uid).coins, p.page(), p.count());
            case "userExp": return list("exps", user(uid).exps, p.page(), p.count());
            case "getSkinNote": {
                // Reversed so that the newest test comes first.
                List<Map<String, Object>> l = skinsOf(uid).stream().map(this::skinHistory).collect(Collectors.toList());
                Collections.reverse(l);
                Top top = new Top();
                // "next" goes beside data in the envelope, and data holds the page under "skin".
                top.extra.put("next", next(l, p.page(), p.count()));
                top.data = obj("skin", page(l, p.page(), p.count()));
                return top;
            }
            case "getTopicCollection": {
                List<Map<String, Object>> l = newest(topics.values(), t -> t.collectors.contains(uid)).stream()
                        .map(t -> topicView(t, uid, false)).collect(Collectors.toList());
                return list("topics", l, p.page(), p.count());
            }
            case "getCosmeticCollection": {
                // Praised cosmetics serve as the user's cosmetic collection.
                List<Map<String, Object>> l = cosmetics.values().stream().filter(c -> c.praisers.contains(uid))
                        .map(this::cosmeticView).collect(Collectors.toList());
                return list("cosmetics", l, p.page(), p.count());
            }
            case "getSearchFocus": {
                String k = p.or("keyword", "");
                // The caller is left out. An empty keyword matches every user with a nick, since
                // contains("") is true.
                List<Map<String, Object>> l = users.values().stream().filter(u -> !u.id.equals(uid) && u.nick != null && u.nick.contains(k))
                        .map(u -> author(u, uid)).collect(Collectors.toList());
                // Everything goes in one page of up to 1000, whatever page the client asks for.
                return list("users", l, 1, 1000);
            }
            case "searchUser": {
                String k = p.or("key", "");
                List<Map<String, Object>> l = users.values().stream().filter(u -> !u.id.equals(uid) && u.nick != null && u.nick.contains(k))
                        .map(u -> author(u, uid)).collect(Collectors.toList());
                Top top = new Top();
                // The page size is fixed at 10, and "next" goes beside data as the text "true" or
                // "false".
                top.extra.put("next", String.valueOf(next(l, p.page(), 10)));
                top.data = page(l, p.page(), 10);
                return top;
            }
            case "getDeleteComments": {
                String id = p.req("commentId");
                // Works only on cosmetic comments, not on topic comments.
                CComment c = ccomments.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail("评论不存在"));
                // Only the author may delete.
                if (!c.uid.equals(uid)) throw new Fail("只能删除自己的评论");
                ccomments.remove(c);
                return null;
            }
            case "getAddFeedBack": {
                // Picture keys are expanded to URLs before the feedback is kept.
                feedback.add(obj("uid", uid, "text", p.req("text"), "imgs", pics(p.field("imgUrls")), "time", str(now())));
                return null;
            }
            case "addressList": return user(uid).addresses;
            case "mainToken": {
                // The token is stored for the caller but not used anywhere in the request
                // handling.
                user(uid).xgToken = p.req("xgToken");
                return null;
            }

            // -- home, cosmetics --
            case "getHomeInfos": return home(p, uid);
            // Category pictures are expanded to URLs. The other fields pass as read from the seed.
            case "cosmeticCategory": return seed.categories.stream().map(c -> obj("id", c.get("id"), "name", c.get("name"), "url", pic(str(c.get("url")))))
                    .collect(Collectors.toList());
            case "cosmeticFilterInfo":
                return obj("brands", seed.brands,
                        "effects", seed.effects.stream().map(e -> obj("name", e, "select", false)).collect(Collectors.toList()),
                        "elements", seed.elements.stream().map(e -> obj("name", e, "select", false)).collect(Collectors.toList()),
                        "priceRange", seed.priceRanges.stream().map(r -> { Map<String, Object> x = new LinkedHashMap<>(r); x.put("select", false); return x; })
                                .collect(Collectors.toList()));
            case "cosmeticSearch": {
                List<Map<String, Object>> l = search(p).stream().map(this::cosmeticView).collect(Collectors.toList());
                return list("cosmetics", l, p.page(), p.count());
            }
            case "cosmeticHot": {
                // hotCount and preferCount cap the two lists, 6 each by default.
                return obj("hot", hot().stream().limit(p.intOr("hotCount", 6)).map(this::cosmeticView).collect(Collectors.toList()),
                        "prefer", prefer(uid).stream().limit(p.intOr("preferCount", 6)).map(this::cosmeticView).collect(Collectors.toList()));
            }
            case "cosmeticPrefer": return prefer(uid).stream().limit(p.intOr("count", 6)).map(this::cosmeticView).collect(Collectors.toList());
            case "cosmeticMall": {
                List<Map<String, Object>> l = cosmetics.values().stream().filter(c -> c.mallPrice != null).map(this::cosmeticView).collect(Collectors.toList());
                return list("cosmetics", l, p.page(), p.count());
            }
            case "cosmeticDetail": return cosmeticDetail(cosmetic(p.req("cosmeticId")), uid);
            case "cosmeticComment": {
                // The cosmetic is looked up before the sign-in check, so an unknown id fails
                // first.
                Cosmetic c = cosmetic(p.req("cosmeticId"));
                User u = me(p);
                CComment cc = new CComment();
                cc.id = newId();
                cc.cosmeticId = str(c.id);
                cc.uid = u.id;
                cc.content = p.req("content");
                cc.imgs = pics(p.field("imgUrls"));
                ccomments.add(cc);
                // Each cosmetic review earns 5 exp and 2 coins.
                gain(u, 5, 2, "点评化妆品");
                return obj("id", cc.id);
            }
            case "cosmeticCommentList": return list("comments", commentsOf(p.req("cosmeticId"), uid), p.page(), p.count());
            case "cosmeticExchange": {
                Cosmetic c = cosmetic(p.req("cosmeticId"));
                User u = me(p);
                String aid = p.req("addressId");
                // The address must be one of the caller's own, matched by its id as text.
                Map<String, Object> addr = u.addresses.stream().filter(a -> str(a.get("id")).equals(aid)).findFirst().orElse(null);
                if (addr == null) throw new Fail("请先添加收货地址");
                if (c.mallPrice == null) throw new Fail("该商品不可兑换");
                // The mall price is truncated to whole coins. For example, "59.9" costs 59.
                int cost = (int) Float.parseFloat(c.mallPrice);
                if (u.coin < cost) throw new Fail("美币不足");
                // The cost is taken through gain, so it also appears in the coin ledger.
                gain(u, 0, -cost, "兑换 " + c.title);
                // buyNum feeds the hot ranking at two points per exchange.
                c.buyNum++;
                exchanges.add(obj("uid", u.id, "cosmeticId", c.id, "address", addr, "time", str(now())));
                return obj("id", newId());
            }
            case "cosmeticPraise": case "cosmeticCancelPraise": {
                Cosmetic c = cosmetic(p.req("cosmeticId"));
                // Called only to require sign-in. The sets make a repeated praise or cancel
                // harmless.
                me(p);
                if (m.equals("cosmeticPraise")) c.praisers.add(uid); else c.praisers.remove(uid);
                return obj("id", str(c.id));
            }
            case "getRecommentCosmetic": {
                User u = me(p);
                u.recommended.clear();
                // Unknown ids are skipped. An empty ids field splits to one empty entry, which is
                // skipped, leaving the list cleared.
                for (String id : p.or("ids", "").split(",")) if (cosmetics.containsKey(id.trim())) u.recommended.add(id.trim());
                return null;
            }

            // -- topics --
            case "getTopicDetail": {
                // Each detail request counts as a visit, and visits feed the hot flag.
                Topic t = topic(p.req("topicId"));
                t.visits++;
                List<Object> contents = new ArrayList<>();
                Map<String, Object> head = topicAsComment(t, uid);
                contents.add(head);
                List<Post> top = postsOf(t.id, null);
                head.put("next", top.size() > 10); // more comments than shown: the screen offers all comments
                // Walks top-level comments from the newest and stops once the head and 10 comments
                // are in the list.
                for (int i = top.size() - 1; i >= 0 && contents.size() <= 10; i--) contents.add(postView(top.get(i), uid, true));
                return obj("author", author(t.uid, uid), "contents", contents);
            }
            case "topicComment": {
                Topic t = topic(p.req("topicId"));
                User u = me(p);
                Post c = new Post();
                c.id = newId();
                c.topicId = t.id;
                c.uid = u.id;
                c.content = p.or("content", "");
                c.cosmeticId = has(p.field("cosmeticId")) ? p.field("cosmeticId") : null;
                if (has(p.field("replyId"))) {
                    Post to = post(p.field("replyId"));
                    // A reply to a reply is threaded under the same top-level comment. For
                    // example, answering reply 1010 whose pid is 1005 gives pid 1005.
                    c.pid = to.pid == null ? to.id : to.pid;
                    c.replyTo = to.uid;
                }
                byte[] img = form.files.get("img");
                if (img != null) {
                    String name = form.fileNames.getOrDefault("img", "img.jpg");
                    // The file name is "comment-" plus the new id plus the uploaded name's
                    // extension, for example "comment-1012.png". Without a dot it uses ".jpg".
                    c.img = "comment-" + c.id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
                    try { store(c.img, img); } catch (IOException e) { throw new Fail("图片保存失败"); }
                }
                // Checked after the image is handled, so a comment with only a picture or only a
                // cosmetic is accepted.
                if (c.content.isEmpty() && c.img == null && c.cosmeticId == null) throw new Fail("内容不能为空");
                posts.add(c);
                // Commenting earns 2 exp and no coins.
                gain(u, 2, 0, "回复话题");
                // notify skips the commenter's own topic. The replied-to user gets a second notice
                // only when replyId was given.
                notify(t.uid, u.id, u.nick + " 评论了你的话题：" + t.title, t.id);
                if (c.replyTo != null) notify(c.replyTo, u.id, u.nick + " 回复了你：" + c.content, t.id);
                return obj("id", c.id);
            }
            case "getTopicReply": {
                Topic t = topic(p.req("topicId"));
                // Without commentId the top-level comments are listed, each with up to three
                // replies. With it, the replies of that comment are listed flat.
                String pid = has(p.field("commentId")) ? p.field("commentId") : null;
                List<Map<String, Object>> l = postsOf(t.id, pid).stream().map(c -> postView(c, uid, pid == null)).collect(Collectors.toList());
                return obj("topic_id", t.id, "pid", pid, "total", l.size(), "pageNum", p.page(), "next", next(l, p.page(), 10),
                        "comments", page(l, p.page(), 10));
            }
            case "topicPraise": case "topicCancelPraise": {
                me(p);
                String id = p.req("id");
                // type "post" targets a comment. Any other value targets a topic.
                Set<String> set = "post".equals(p.field("type")) ? post(id).praisers : topic(id).praisers;
                if (m.equals("topicPraise")) set.add(uid); else set.remove(uid);
                return null;
            }
            // collectors is a set, so collecting twice changes nothing.
            case "topicCollect": me(p); topic(p.req("topicId")).collectors.add(uid); return null;
            case "delCollect": me(p); topic(p.req("topicId")).collectors.remove(uid); return null;
            case "topicUserCenter": {
                String sid = p.or("schoolId", "");
                // Only the caller's own topics are listed, narrowed to one school when schoolId is
                // given.
                List<Map<String, Object>> l = newest(topics.values(), t -> t.uid.equals(uid) && (sid.isEmpty() || t.schoolId.equals(sid)))
                        .stream().map(t -> topicView(t, uid, false)).collect(Collectors.toList());
                return list("topics", l, p.page(), 10);
            }

            // -- schools --
            case "schoolIndex": case "schoolMore": {
                List<School> all = new ArrayList<>(schools.values());
                // false sorts before true, so schools the caller joined come first, then larger
                // schools by member count.
                all.sort(Comparator.comparing((School s) -> !s.members.contains(uid)).thenComparing(s -> -s.members.size()));
                List<Map<String, Object>> l = all.stream().map(s -> schoolView(s, uid)).collect(Collectors.toList());
                Map<String, Object> d = list("schools", l, p.page(), 10);
                if (m.equals("schoolIndex")) {
                    d.put("activities", seed.activities.stream().map(a -> obj("img", pic(str(a.get("img"))), "title", a.get("title"), "topic", a.get("topic")))
                            .collect(Collectors.toList()));
                    // The badge adds unread notices and pending invitations addressed to the
                    // caller.
                    d.put("unread", (int) notices.stream().filter(n -> n.to.equals(uid) && !n.read).count()
                            + (int) invites.stream().filter(i -> i.uid.equals(uid) && i.kind.equals("invite") && i.state.equals("pending")).count());
                }
                return d;
            }
            case "schoolCreate": {
                User u = me(p);
                String name = p.req("name");
                // School names must be unique, compared exactly.
                if (schools.values().stream().anyMatch(s -> s.title.equals(name))) throw new Fail("帮派名称已存在");
                School s = new School();
                s.id = newId();
                s.title = name;
                s.des = p.or("des", "");
                s.img = p.or("imgUrl", "");
                s.owner = u.id;
                s.members.add(u.id);
                schools.put(s.id, s);
                return schoolView(s, uid);
            }
            case "schoolJoin": {
                me(p);
                School s = school(p.req("schoolId"));
                // members is a list, so joining checks first to avoid duplicates.
                if (!s.members.contains(uid)) s.members.add(uid);
                return null;
            }
            case "schoolLeave": {
                me(p);
                School s = school(p.req("schoolId"));
                if (s.owner.equals(uid)) throw new Fail("帮主不能退出帮派");
                s.members.remove(uid);
                return null;
            }
            case "schoolDetail": {
                School s = school(p.req("schoolId"));
                List<Map<String, Object>> l = newest(topics.values(), t -> t.schoolId.equals(s.id)).stream()
                        .map(t -> topicView(t, uid, false)).collect(Collectors.toList());
                // The detail carries only the first 10 topics, newest first, in a list envelope.
                return obj("detail", schoolView(s, uid), "topics", list("topics", l, 1, 10));
            }
            case "schoolTopicSearch": {
                String sid = p.or("schoolId", ""), k = p.or("key", "");
                // An empty key matches every topic, since contains("") is true.
                List<Map<String, Object>> l = newest(topics.values(), t -> (sid.isEmpty() || t.schoolId.equals(sid))
                        && (t.title.contains(k) || t.content.contains(k))).stream().map(t -> topicView(t, uid, false)).collect(Collectors.toList());
                return list("topics", l, p.page(), 10);
            }
            case "schoolSearch": {
                String k = p.or("key", "");
                List<Map<String, Object>> l = schools.values().stream().filter(s -> s.title.contains(k) || s.des.contains(k))
                        .map(s -> schoolView(s, uid)).collect(Collectors.toList());
                return list("schools", l, p.page(), 10);
            }
            case "schoolUsers": {
                School s = school(p.req("schoolId"));
                return list("users", s.members.stream().map(u -> author(u, uid)).collect(Collectors.toList()), p.page(), 10);
            }
            case "schoolCreateTopic": {
                User u = me(p);
                Topic t = new Topic();
                t.id = newId();
                t.uid = u.id;
                t.title = p.req("title");
                t.content = p.or("content", "");
                t.img = p.or("images", "");
                // A cosmeticId is kept only when that cosmetic exists, so topicView can look it
                // up.
                t.cosmeticId = has(p.field("cosmeticId")) && cosmetics.containsKey(p.field("cosmeticId")) ? p.field("cosmeticId") : null;
                t.schoolId = p.or("schoolId", "");
                t.chatId = p.or("chatId", "");
                topics.put(t.id, t);
                // Posting a topic earns 5 exp and 1 coin.
                gain(u, 5, 1, "发表话题");
                return obj("id", t.id, "title", t.title, "content", t.content, "imgList", picList(t.img));
            }
            case "schoolChats": {
                String sid = p.or("schoolId", "");
                List<Map<String, Object>> l = rooms.values().stream().filter(r -> sid.isEmpty() || r.schoolId.equals(sid))
                        .sorted(Comparator.comparing((Room r) -> -(r.members.size() * 10 + r.msgs.size())))
                        .map(r -> chatView(r, uid)).collect(Collectors.toList());
                return list("chats", l, p.page(), 10);
            }

            // -- chat rooms --
            case "chatCreate": {
                User u = me(p);
                Room r = new Room();
                r.id = newId();
                r.owner = u.id;
                r.schoolId = p.or("schoolId", "");
                r.title = p.req("name");
                r.des = p.or("des", "");
                r.img = p.or("imgUrl", "");
                // The creator is the owner and the only member. Others join through an application
                // or an invitation.
                r.members.add(u.id);
                if (has(p.field("xgToken"))) u.xgToken = p.field("xgToken");
                rooms.put(r.id, r);
                return chatView(r, uid);
            }
            case "chatUpdate": case "chatPublic": {
                Room r = room(p.req("roomId"));
                // Only the owner or an admin may change the room. chatPublic sets the announcement
                // to "" when none is sent.
                admin(r, uid);
                if (has(p.field("img"))) r.img = p.field("img");
                if (has(p.field("title"))) r.title = p.field("title");
                if (has(p.field("des"))) r.des = p.field("des");
                if (m.equals("chatPublic")) r.announcement = p.or("announcement", "");
                return chatView(r, uid);
            }
            case "chatJoin": {
                me(p);
                Room r = room(p.req("roomId"));
                if (r.members.contains(uid)) throw new Fail("已经是群成员");
                // Joining only files an application that an admin decides in chatReview. A pending
                // application is not filed twice.
                if (!pending(r, "apply").stream().anyMatch(i -> i.uid.equals(uid))) invite(r, uid, uid, "apply");
                return null;
            }
            case "chatLeave": {
                Room r = room(p.req("roomId"));
                // The owner must dissolve the room instead. Leaving also drops any admin right.
                if (r.owner.equals(uid)) throw new Fail("群主请解散群聊");
                r.members.remove(uid);
                r.admins.remove(uid);
                return null;
            }
            case "chatRemove": {
                Room r = room(p.req("roomId"));
                if (!r.owner.equals(uid)) throw new Fail("只有群主可以解散群聊");
                rooms.remove(r.id);
                // Invitations and applications for the room are dropped with it.
                invites.removeIf(i -> i.roomId.equals(r.id));
                return null;
            }
            case "chatConfig": {
                Room r = room(p.req("roomId"));
                // The value comes from the first of these field names that is present. When none
                // is present, null is stored, which chatView reads as messages on.
                r.config.put(uid, p.any("config", "msg_config", "option", "status", "value", "flag"));
                return null;
            }
            case "chatDetail": return chatView(room(p.req("roomId")), uid);
            case "chatUsers": {
                Room r = room(p.req("roomId"));
                List<String> ordered = new ArrayList<>(r.members);
                // The sort is stable, so the owner comes first, then admins, then members, each
                // group in join order.
                ordered.sort(Comparator.comparing(x -> r.owner.equals(x) ? 0 : r.admins.contains(x) ? 1 : 2));
                return list("users", ordered.stream().map(x -> memberView(r, x, uid)).collect(Collectors.toList()), p.page(), 10);
            }
            case "chatInvite": {
                Room r = room(p.req("roomId"));
                if (!r.members.contains(uid)) throw new Fail("不是群成员");
                User t = user(p.req("targetUid"));
                if (r.members.contains(t.id)) throw new Fail("对方已在群中");
                // Skipped when the target already has any pending request for this room, whether
                // an invitation or an application.
                if (invites.stream().noneMatch(i -> i.roomId.equals(r.id) && i.uid.equals(t.id) && i.state.equals("pending")))
                    invite(r, t.id, uid, "invite");
                return null;
            }
            case "chatGrant": {
                Room r = room(p.req("roomId"));
                // target first requires the caller to be an admin and the target a plain member or
                // admin. Then only the owner may go on. "admin" grants the role, and any other
                // value revokes it.
                String t = target(r, uid, p);
                if (!r.owner.equals(uid)) throw new Fail("只有群主可以设置管理员");
                if ("admin".equals(p.any("role", "type", "grant", "option", "value"))) r.admins.add(t); else r.admins.remove(t);
                return null;
            }
            case "chatKick": {
                Room r = room(p.req("roomId"));
                // Through target, an admin can remove plain members, and only the owner can remove
                // admins.
                String t = target(r, uid, p);
                r.members.remove(t);
                r.admins.remove(t);
                return null;
            }
            case "chatGag": {
                Room r = room(p.req("roomId"));
                String t = target(r, uid, p);
                String span = p.any("duration", "time", "type", "period", "option", "value");
                // "week" gags for 604800 seconds and "day" for 86400. Anything else, including no
                // value, gags for one hour. A new gag replaces the old expiry.
                long secs = "week".equals(span) ? 7 * 86400 : "day".equals(span) ? 86400 : 3600;
                r.gags.put(t, now() + secs);
                return null;
            }
            case "chatCancelGag": {
                Room r = room(p.req("roomId"));
                // Clears the gag right away rather than waiting for it to expire.
                r.gags.remove(target(r, uid, p));
                return null;
            }
            case "chatListForMy": {
                String sid = p.or("schoolId", "");
                List<Map<String, Object>> l = rooms.values().stream().filter(r -> r.members.contains(uid) && (sid.isEmpty() || r.schoolId.equals(sid)))
                        .map(r -> chatView(r, uid)).collect(Collectors.toList());
                return list("chats", l, p.page(), 10);
            }
            case "chatRecently": {
                String sid = p.or("schoolId", "");
                List<Map<String, Object>> l = new ArrayList<>();
                // Pending invitations to the caller come first, as entries of type "invite"
                // carrying the inviter's nick.
                for (Invite i : invites) {
                    Room r = rooms.get(i.roomId);
                    if (i.uid.equals(uid) && i.kind.equals("invite") && i.state.equals("pending") && r != null) {
                        Map<String, Object> c = chatView(r, uid);
                        c.put("type", "invite");
                        c.put("inviteId", i.id);
                        c.put("user_nick", users.containsKey(i.from) ? users.get(i.from).nick : "");
                        l.add(c);
                    }
                }
                rooms.values().stream().filter(r -> r.members.contains(uid) && (sid.isEmpty() || r.schoolId.equals(sid)))
                        .sorted(Comparator.comparing((Room r) -> -(r.msgs.isEmpty() ? r.time : Long.parseLong(str(r.msgs.get(r.msgs.size() - 1).get("time"))))))
                        .forEach(r -> l.add(chatView(r, uid)));
                return obj("latest_message", l);
            }
            case "chatAway": {
                Room r = room(p.req("roomId"));
                // Marks every message in the room as seen, so unread_num drops to 0.
                r.seen.put(uid, r.msgs.size());
                return null;
            }
            case "chatReview": case "chatApprove": {
                String id = p.req("inviteId");
                Invite i = invites.stream().filter(x -> x.id.equals(id) && x.state.equals("pending")).findFirst()
                        .orElseThrow(() -> new Fail("申请不存在或已处理"));
                Room r = room(i.roomId);
                // An application needs an admin to decide. An invitation needs the invited user.
                if (i.kind.equals("apply") ? !isAdmin(r, uid) : !i.uid.equals(uid)) throw new Fail("无权处理");
                String option = p.any("option", "status", "state", "type", "result");
                // Only "approved" approves. Any other value, or none, rejects.
                i.state = "approved".equals(option) ? "approved" : "rejected";
                if (i.state.equals("approved") && !r.members.contains(i.uid)) r.members.add(i.uid);
                return null;
            }
            case "chatHistory": {
                Room r = room(p.req("roomId"));
                int pg = p.page(), n = r.msgs.size();
                // Page 1 holds the last 10 messages, each page oldest first. For example, with 25
                // messages page 1 gives 15 to 24, page 2 gives 5 to 14, and page 3 gives 0 to 4
                // with next false.
                int to = Math.max(0, n - (pg - 1) * 10), from = Math.max(0, to - 10);
                // Opening the history marks every message as seen.
                r.seen.put(uid, n);
                return obj("msgs", new ArrayList<>(r.msgs.subList(from, to)), "next", from > 0, "isAdmin", isAdmin(r, uid),
                        "hasReviewUsers", !pending(r, "apply").isEmpty(), "school", r.schoolId);
            }
            case "chatSearch": {
                String sid = p.or("schoolId", ""), k = p.or("key", "");
                List<Map<String, Object>> l = rooms.values().stream().filter(r -> (sid.isEmpty() || r.schoolId.equals(sid))
                        && (r.title.contains(k) || r.des.contains(k))).map(r -> chatView(r, uid)).collect(Collectors.toList());
                return list("chats", l, p.page(), 10);
            }
            case "chatPending": {
                Room r = room(p.req("roomId"));
                // Only the owner or an admin sees pending applications. The time goes out in
                // milliseconds.
                admin(r, uid);
                List<Map<String, Object>> l = pending(r, "apply").stream().map(i -> {
                    Map<String, Object> a = author(i.uid, uid);
                    a.put("inviteId", i.id);
                    a.put("time", str(i.time * 1000));
                    return a;
                }).collect(Collectors.toList());
                return list("users", l, p.page(), 10);
            }

            // -- messages --
            case "messageList": {
                List<Map<String, Object>> l = new ArrayList<>();
                // Notices are listed newest first. Reading the list does not mark them read, which
                // messageReadNoty does.
                for (int i = notices.size() - 1; i >= 0; i--) {
                    Notice n = notices.get(i);
                    if (!n.to.equals(uid)) continue;
                    Topic t = n.topicId == null ? null : topics.get(n.topicId);
                    l.add(obj("id", n.id, "content", n.content, "time", str(n.time), "user", author(n.from, uid),
                            "topic", t == null ? null : topicView(t, uid, false), "isRead", n.read));
                }
                return list("data", l, p.page(), p.count());
            }
            case "messageUserList": {
                Map<String, Msg> lastBy = new LinkedHashMap<>();
                for (Msg x : msgs) {
                    // Messages are in send order, so each partner ends up mapped to the last
                    // message exchanged with them.
                    if (x.to.equals(uid)) lastBy.put(x.from, x);
                    else if (x.from.equals(uid)) lastBy.put(x.to, x);
                }
                List<Map<String, Object>> l = new ArrayList<>();
                List<String> partners = new ArrayList<>(lastBy.keySet());
                // Partners are sorted by the time of that last message, newest first.
                partners.sort(Comparator.comparing(k -> -lastBy.get(k).time));
                for (String k : partners) {
                    Map<String, Object> a = author(k, uid);
                    a.put("lastContent", lastBy.get(k).content);
                    a.put("time", str(lastBy.get(k).time)); // the last message's, in seconds as UserListAdapter reads it
                    a.put("unReadNum", (int) msgs.stream().filter(x -> x.from.equals(k) && x.to.equals(uid) && !x.read).count());
                    l.add(a);
                }
                return list("users", l, p.page(), p.count());
            }
            case "messageInbox": {
                User me = me(p), other = user(p.req("toUid"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Msg x : msgs) {
                    boolean mine = x.from.equals(me.id) && x.to.equals(other.id), theirs = x.from.equals(other.id) && x.to.equals(me.id);
                    if (!mine && !theirs) continue;
                    // Opening the conversation marks the partner's messages to the caller as read.
                    if (theirs) x.read = true;
                    // Times go out as formatted date text, not epoch numbers.
                    l.add(obj("id", x.id, "uid", x.from, "content", x.content, "time", dateTime(x.time)));
                }
                // Page 1 holds the newest messages, each page oldest first.
                int to = Math.max(0, l.size() - (p.page() - 1) * p.count()), from = Math.max(0, to - p.count());
                return obj("user", author(me, uid), "toUser", author(other, uid),
                        "messages", obj("data", new ArrayList<>(l.subList(from, to)), "next", from > 0, "pageIndex", p.page()));
            }
            case "messageSend": {
                User me = me(p), other = user(p.req("toUid"));
                Msg x = new Msg();
                x.id = newId();
                x.from = me.id;
                x.to = other.id;
                // The sender must be signed in and the recipient must exist.
                x.content = p.req("content");
                msgs.add(x);
                return obj("id", x.id);
            }
            case "messageReadNoty": {
                String id = p.field("messageId"), from = p.field("fromUid");
                // Marks the caller's notices that have this id or, when fromUid is given, every
                // notice from that user.
                for (Notice n : notices) if (n.to.equals(uid) && (n.id.equals(id) || (has(from) && n.from.equals(from)))) n.read = true;
                return null;
            }
            case "readMessage": {
                String from = p.req("fromUid");
                // Marks as read every message from that user to the caller.
                for (Msg x : msgs) if (x.to.equals(uid) && x.from.equals(from)) x.read = true;
                return null;
            }

            // -- skin, upload token, others --
            case "skinSubmit": {
                Map<String, Object> s = new LinkedHashMap<>();
                // Every form field is kept. Values that start with [ or { are stored as parsed
                // JSON when they parse, else as text.
                for (Map.Entry<String, String> e : form.fields.entrySet()) {
                    String v = e.getValue();
                    Object val = v;
                    if (v.startsWith("[") || v.startsWith("{")) {
                        try { val = JsonParser.parseString(v); } catch (Exception ignored) { }
                    }
                    s.put(e.getKey(), val);
                }
                String id = newId();
                // sid and user_id are set after the copy, so they override any form fields of
                // those names.
                s.put("sid", id);
                s.put("user_id", uid);
                // duetime is milliseconds, kept from the client when sent. author divides it by
                // 1000.
                s.putIfAbsent("duetime", str(System.currentTimeMillis()));
                s.put("sumscore", p.or("total", "0"));
                // skinParts runs after the id is drawn but before the result is stored, so a bad
                // part field refuses the request and stores nothing.
                s.put("scores", StubServer.GSON.toJsonTree(skinParts(p)));
                skins.put(id, s);
                // Only a known user earns the reward. A test from uid "0" is still stored, with
                // user_id "0".
                if (users.containsKey(uid)) gain(users.get(uid), 5, 1, "测试肌肤");
                return obj("id", id);
            }
            case "getSkinData": {
                Map<String, Object> s = skins.get(p.req("skinId"));
                if (s == null) throw new Fail("测试记录不存在");
                Map<String, Object> info = new LinkedHashMap<>(s);
                // The uid form field copied in by skinSubmit is dropped. user_id stays.
                info.remove("uid");
                if (info.get("oriimage") instanceof String) info.put("oriimage", pic((String) info.get("oriimage")));
                return obj("skinInfo", info);
            }
            // Signs an upload token for the bucket given, or "dorvano" by default.
            case "serviceQiniuToken": return obj("token", token(p.or("bucket", "dorvano")));
            case "sinaStatuses": {
                // The 20 newest topics, shaped as status entries with the title and content joined
                // by a space.
                List<Map<String, Object>> l = newest(topics.values(), t -> true).stream().limit(20).map(t -> {
                    User a = users.get(t.uid);
                    return obj("id", t.id, "text", t.title + " " + t.content, "created_at", dateTime(t.time),
                            "user", obj("id", t.uid, "name", a == null ? "" : a.nick, "screen_name", a == null ? "" : a.nick,
                                    "profile_image_url", a == null ? "" : pic(a.head)));
                }).collect(Collectors.toList());
                Top top = new Top();
                // The list goes out beside data under "statuses", and data stays null.
                top.extra.put("statuses", l);
                return top;
            }
            default:
                throw new Fail("unknown method " + m);
        }
    }

    // ---- pieces of the bigger answers --------------------------------------------------------------------
    static <T extends Topic> List<T> newest(Collection<T> all, Predicate<T> keep) {
        // Newest first by creation second. Topics from the same second are ordered by their
        // numeric id, higher first. For example, 1007 comes before 1003.
        List<T> l = all.stream().filter(keep).collect(Collectors.toList());
        l.sort(Comparator.comparing((T t) -> -t.time).thenComparing(t -> -Long.parseLong(t.id)));
        return l;
    }

    void admin(Room r, String uid) throws Fail {
        // Passes for the owner and for admins.
        if (!isAdmin(r, uid)) throw new Fail("只有管理员可以操作");
    }

    String target(Room r, String uid, Params p) throws Fail {
        admin(r, uid);
        String t = p.req("targetUid");
        // The target must be a member. The owner can never be targeted, and admins only by the
        // owner.
        if (!r.members.contains(t)) throw new Fail("对方不是群成员");
        if (r.owner.equals(t) || (r.admins.contains(t) && !r.owner.equals(uid))) throw new Fail("不能对群主或管理员操作");
        return t;
    }

    void invite(Room r, String who, String from, String kind) {
        Invite i = new Invite();
        // state starts as "pending" from its field default.
        i.id = newId();
        i.roomId = r.id;
        i.uid = who;
        i.from = from;
        i.kind = kind;
        invites.add(i);
    }

    List<Map<String, Object>> commentsOf(String cosmeticId, String viewer) {
        List<Map<String, Object>> l = new ArrayList<>();
        // Comments are collected from the end, so the newest comes first. create_time is in
        // seconds.
        for (int i = ccomments.size() - 1; i >= 0; i--) {
            CComment c = ccomments.get(i);
            if (c.cosmeticId.equals(cosmeticId))
                l.add(obj("id", c.id, "user", author(c.uid, viewer), "content", c.content, "create_time", str(c.time), "imgs", picList(c.imgs)));
        }
        return l;
    }

    List<Cosmetic> search(Params p) {
        // Every filter is optional and all given filters must hold together. A missing price bound
        // leaves that side open.
        String key = p.or("key", ""), cat = p.or("category", ""), eff = p.or("effect", ""), brand = p.or("brand", ""), el = p.or("element", "");
        float min = has(p.field("priceMin")) ? Float.parseFloat(p.field("priceMin")) : -1, max = has(p.field("priceMax")) ? Float.parseFloat(p.field("priceMax")) : Float.MAX_VALUE;
        return cosmetics.values().stream().filter(c -> {
            Map<String, Object> b = brand(c.brand);
            String bt = b == null ? "" : str(b.get("title"));
            float price = Float.parseFloat(c.price);
            // The key matches the title, the brand title, the effect or the series as substrings,
            // or a category name exactly.
            return (key.isEmpty() || c.title.contains(key) || bt.contains(key) || c.effect.contains(key) || c.series.contains(key)
                    || seed.categories.stream().anyMatch(x -> str(x.get("id")).equals(c.category) && str(x.get("name")).equals(key)))
                    && (cat.isEmpty() || c.category.equals(cat)) && (eff.isEmpty() || Arrays.asList(c.effect.split(",")).contains(eff))
                    && (brand.isEmpty() || c.brand.equals(brand)) && (el.isEmpty() || Arrays.asList(c.element.split(",")).contains(el))
                    && price >= min && price <= max;
        }).collect(Collectors.toList());
    }

    List<Cosmetic> hot() {
        List<Cosmetic> l = new ArrayList<>(cosmetics.values());
        // Ranks by praises times 3 plus exchanges times 2 plus comments, highest first, with ties
        // in ascending id. For example, 2 praises, 1 exchange and 4 comments score 12.
        l.sort(Comparator.comparing((Cosmetic c) -> -(c.praisers.size() * 3 + c.buyNum * 2
                + (int) ccomments.stream().filter(x -> x.cosmeticId.equals(str(c.id))).count())).thenComparing(c -> c.id));
        return l;
    }

    /** Cosmetics for the user: those they picked as recommended first, then the ones whose effect suits their skin type. */
    List<Cosmetic> prefer(String uid) {
        User u = users.get(uid);
        // Indexed by the user's skin value. For example, skin "4" gives 美白. Index 0, values out of
        // range and values that are not numbers fall back to 保湿.
        String[] bySkin = {"", "保湿", "控油", "控油", "美白", "舒缓"};
        int t = 0;
        try { t = u == null ? 0 : Integer.parseInt(u.skin); } catch (NumberFormatException ignored) { }
        String eff = t > 0 && t < bySkin.length ? bySkin[t] : "保湿";
        List<Cosmetic> l = new ArrayList<>();
        // Picked cosmetics come first in the order picked. The hot cosmetics with the matching
        // effect follow, without repeats.
        if (u != null) u.recommended.forEach(id -> l.add(cosmetics.get(id)));
        hot().stream().filter(c -> c.effect.contains(eff) && !l.contains(c)).forEach(l::add);
        return l;
    }

    Map<String, Object> cosmeticDetail(Cosmetic c, String viewer) {
        List<Map<String, Object>> comments = commentsOf(str(c.id), viewer);
        // Suggestions are keyed on the first listed effect and the first listed element only.
        String firstEffect = c.effect.split(",")[0], firstElement = c.element.split(",")[0];
        float price = Float.parseFloat(c.price);
        Predicate<Cosmetic> other = x -> x.id != c.id;
        // Only the first three comments are embedded, with "next" set when there are more.
        return obj("id", str(c.id), "title", c.title, "brandInfo", brand(c.brand), "img", pics(c.img),
                "mallInfo", c.mallPrice == null ? null : obj("price", c.mallPrice), "effect", c.effect,
                "category", seed.categories.stream().filter(x -> str(x.get("id")).equals(c.category)).map(x -> str(x.get("name"))).findFirst().orElse(""),
                "description", c.description, "isPraised", c.praisers.contains(viewer), "series", c.series,
                "element", Arrays.stream(c.element.split(",")).filter(Api::has).map(e -> obj("name", e, "select", false)).collect(Collectors.toList()),
                "comments", obj("comments", page(comments, 1, 3), "next", comments.size() > 3),
                "buy_num", c.buyNum,
                "effectSug", cosmetics.values().stream().filter(other.and(x -> x.effect.contains(firstEffect))).limit(4).map(this::cosmeticView).collect(Collectors.toList()),
                "elementSug", cosmetics.values().stream().filter(other.and(x -> has(firstElement) && x.element.contains(firstElement))).limit(4).map(this::cosmeticView).collect(Collectors.toList()),
                "priceSug", cosmetics.values().stream().filter(other.and(x -> Math.abs(Float.parseFloat(x.price) - price) <= price * 0.3f)).limit(4).map(this::cosmeticView).collect(Collectors.toList()),
                "priceInfo", List.of(obj("price", c.price, "market_price", c.price, "capacity", c.capacity)));
    }

    /**
     * The order of the five parts is fixed: partScores, home and skinHistory read scores by this
     * position.
     */
    static final String[] SKIN_PARTS = {"leftface", "rightface", "fronthead", "jaw", "t"};
    /**
     * The six items follow the total in each part field, in this order.
     */
    static final String[] SKIN_ITEMS = {"美白", "水分", "均匀度", "毛孔", "细纹", "色斑"};

    /**
     * The five parts of a skin test as the detail screen reads them (SkinSubmitScoreForServer), from the fields
     * leftface..t, each "total,color,moisture,uniformity,holes,microgroove,stain" (0..10): the six scores, a picture
     * of the part and one per item, and a summary and an explanation worked out from each score.
     */
    static List<Map<String, Object>> skinParts(Params p) throws Fail {
        List<Map<String, Object>> parts = new ArrayList<>();
        for (String part : SKIN_PARTS) {
            // Each of the five part fields is required and must hold exactly seven comma-separated
            // values.
            String[] v = p.req(part).split(",");
            if (v.length != 7) throw new Fail("参数错误 " + part);
            List<String> scores = new ArrayList<>(), images = new ArrayList<>(), summary = new ArrayList<>(), explain = new ArrayList<>();
            // The part's own picture comes first, then one picture per item, seven in all.
            images.add(pic("seed/skin/" + part + ".png"));
            for (int i = 0; i < 6; i++) {
                float f;
                try { f = Float.parseFloat(v[i + 1].trim()); } catch (NumberFormatException e) { throw new Fail("参数错误 " + part); }
                // A score of 8 or more counts as good, 6 or more as fair, and anything lower as
                // poor. For example, 7.5 is fair.
                String item = SKIN_ITEMS[i], level = f >= 8 ? "很好" : f >= 6 ? "一般" : "较差";
                // Scores are kept as the trimmed text sent, not the parsed float.
                scores.add(v[i + 1].trim());
                images.add(pic("seed/skin/" + part + "-" + i + ".png"));
                summary.add(item + level);
                explain.add(item + "得分" + v[i + 1].trim() + "，" + (f >= 8 ? "保持现在的护理即可" : f >= 6 ? "注意日常护理" : "需要重点护理"));
            }
            // "total" is what partScores later takes as the part's score.
            parts.add(obj("total", v[0].trim(), "resultScore", scores, "images", images, "summary", summary, "explain", explain));
        }
        return parts;
    }

    Map<String, Object> skinHistory(Map<String, Object> s) {
        // Each part score is rounded into a "pos" text. For example, 7.6 gives "8".
        List<Map<String, Object>> detail = partScores(s).stream().map(f -> obj("pos", str(Math.round(f)))).collect(Collectors.toList());
        return obj("sid", s.get("sid"), "user_id", s.get("user_id"), "sumscore", str(s.get("sumscore")), "brightness", s.get("brightness") == null ? null : str(s.get("brightness")),
                "duetime", str(s.get("duetime")), "oriimage", s.get("oriimage") == null ? null : pic(str(s.get("oriimage"))), "detail", detail);
    }

    Map<String, Object> home(Params p, String uid) {
        List<Map<String, Object>> all = new ArrayList<>(skins.values());
        List<Map<String, Object>> mine = skinsOf(uid);
        Map<String, Object> last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        // The average covers every stored test from every user. A sumscore that cannot be read
        // counts as 0.
        float avg = (float) all.stream().mapToDouble(s -> num(s.get("sumscore"))).average().orElse(0);
        float[] parts = new float[5];
        int[] counts = new int[5];
        for (Map<String, Object> s : all) {
            List<Float> ps = partScores(s);
            // Each part is averaged only over the tests that carry it, so a short score list does
            // not pull the later parts toward 0.
            for (int i = 0; i < ps.size() && i < 5; i++) { parts[i] += ps.get(i); counts[i]++; }
        }
        List<String> skinPos = new ArrayList<>();
        for (int i = 0; i < 5; i++) skinPos.add(str(counts[i] == 0 ? 0 : Math.round(parts[i] / counts[i])));
        // Personal figures need the newest test to carry all five part scores.
        boolean record = last != null && partScores(last).size() >= 5;
        Map<String, Object> skin = obj("is_record", record, "skin_num", str(all.size()), "avg_sumscore", str(Math.round(avg)));
        if (record) {
            double mineScore = num(last.get("sumscore"));
            skin.put("sumscore", str(Math.round(mineScore)));
            skin.put("score", partScores(last).stream().map(f -> obj("pos", str(Math.round(f)))).collect(Collectors.toList()));
            // The share of all tests scoring at or below the user's newest. For example, 3 of 4
            // gives 75. Here all holds at least that test, so the count is never 0.
            skin.put("precentage", str(Math.round(100f * all.stream().filter(s -> num(s.get("sumscore")) <= mineScore).count() / all.size())));
        }
        // The home feed pages through every topic, newest first.
        List<Map<String, Object>> ts = newest(topics.values(), t -> true).stream().map(t -> topicView(t, uid, false)).collect(Collectors.toList());
        return obj("skin", skin, "skin_pos", skinPos,
                "cosmetics", hot().stream().limit(5).map(this::cosmeticView).collect(Collectors.toList()),
                "prefer_cosmetics", prefer(uid).stream().limit(6).map(this::cosmeticView).collect(Collectors.toList()),
                "topics", list("topics", ts, p.page(), p.count()));
    }
}
