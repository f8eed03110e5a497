// The app server stand-in's memory: accounts, sessions, phone codes, follows, rooms and seats, gifts and balances, posts and comments, its own small song catalogue.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the server knows, kept in memory for the life of the process. All access goes through
 * {@code synchronized} methods or blocks on this object. A few users, rooms, posts, gifts and songs are laid at
 * start ({@link #seed()}) so that lists are not empty before anyone has written; everything else comes from requests.
 */
final class ServerData {

    static final int START_COINS = 1000;
    static final int SEATS = 8;

    static final class User {
        final int uid;
        String nick;
        int sex;
        String sign = "";
        String birthday = "2000-01-01";
        String zone = "";
        int zoneId;
        String country = "TW";
        String lang = "en";
        boolean areaSet; // the user chose a region (Area.set); until then each sign-in asks for it
        String headImg;
        String cover;
        String mobile = "";
        String password = "";
        String login = ""; // device id or third-party id this account was made for
        boolean guest;
        int coin = START_COINS;
        int diamonds;
        int charm;   // value of gifts received
        int wealth;  // value of gifts sent
        int rid;     // own room, 0 if none
        int msgFlag; // message button setting
        int harassFlag; // anti-harassment bits: 0 strangers, 1 friends (set = allowed)
        int shares;     // songs and rooms shared (ShareMessage, shareRoomMessage)
        final long regTime = System.currentTimeMillis() / 1000;
        final Set<Integer> focus = new LinkedHashSet<>();
        final Set<Integer> black = new LinkedHashSet<>();
        final List<String[]> album = new ArrayList<>(); // {id, the uploaded picture's URL (AppServer.storeFile), upload time in s}
        final List<String[]> covers = new ArrayList<>(); // album photos picked as covers ({id, url})
        final List<Held> items = new ArrayList<>(); // store items bought for this user
        String medals = ""; // the medal ids worn, comma-separated (medal.adornMultiMedal)

        User(int uid) {
            this.uid = uid;
            this.nick = "user" + uid;
        }
    }

    static final class Room {
        final int rid;
        final int owner;
        String title;
        String notice = "";
        String password = "";
        int type;      // the app's party types (PartyTypes): 1 talk party, 2 sing party, 5 anonymous party
        int mode;      // the room's play mode (the page's mode fragment: 1 talk, 2 sing/KTV, 5 anonymous); 0: as its type
        int topic = 1;
        int theme = 1;
        final int[] seats = new int[SEATS];
        final boolean[] locked = new boolean[SEATS];
        final boolean[] micOff = new boolean[SEATS]; // seats whose mic the owner or an admin closed
        int host; // who holds the room's host mic (the presenter's, beside the seats), 0 for nobody
        int seatMode; // 0: anyone takes a free seat, 1: seats by application, which the owner or an admin answers
        final Set<Integer> applies = new LinkedHashSet<>(); // who applied for a seat, first first
        final Set<Integer> online = new LinkedHashSet<>();
        final Set<Integer> fans = new LinkedHashSet<>();
        final Set<Integer> blocked = new LinkedHashSet<>();
        final Set<Integer> admins = new LinkedHashSet<>();
        final Set<Integer> muted = new LinkedHashSet<>(); // barred from speaking (the app's role 2000)
        long hot;
        final List<Integer> playList = new ArrayList<>(); // song ids asked for in the room
        int gid;       // the game played in the room, 0 for none
        final List<MicItem> micItems = new ArrayList<>(); // the KTV's song queue, the one singing first
        long singingSince; // when the queue's first item began, once its singer confirmed it (0: not begun)

        Room(int rid, int owner, String title) {
            this.rid = rid;
            this.owner = owner;
            this.title = title;
        }
    }

    static final class Gift {
        final int id;
        final String name;
        final int price;

        Gift(int id, String name, int price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    static final class Game {
        final int id;
        final String name;
        final int players; // seats a match fills

        Game(int id, String name, int players) {
            this.id = id;
            this.name = name;
            this.players = players;
        }
    }

    /** The boss of the boss event: one at a time, its blood lost grows with every hit. */
    static final class Boss {
        final long id;
        final int bloodTotal;
        int bloodLost;
        final Map<Integer, Integer> harmBy = new LinkedHashMap<>(); // uid -> blood that user took, in order of first hit
        final Map<Integer, Integer> spentBy = new LinkedHashMap<>(); // uid -> coins that user spent on it
        long next; // once defeated: when the next boss comes (s)
        final long start = System.currentTimeMillis() / 1000;
        final long end = start + 3600;

        Boss(long id, int bloodTotal) {
            this.id = id;
            this.bloodTotal = bloodTotal;
        }
    }

    static final class GiftSent {
        final int from;
        final int to;
        final int gid;
        final int num;
        final int rid;
        final long time = System.currentTimeMillis() / 1000;

        GiftSent(int from, int to, int gid, int num, int rid) {
            this.from = from;
            this.to = to;
            this.gid = gid;
            this.num = num;
            this.rid = rid;
        }
    }

    /** An item the store sells: {@code price} coins buy it for 7 days. */
    static final class StoreItem {
        final int id;
        final int type; // 3 avatar frame, 4 info card, 10 voice skin
        final String typeName;
        final String name;
        final int price;

        StoreItem(int id, int type, String typeName, String name, int price) {
            this.id = id;
            this.type = type;
            this.typeName = typeName;
            this.name = name;
            this.price = price;
        }
    }

    /** A store item a user holds until {@code expires} (seconds). */
    static final class Held {
        final long id;
        final StoreItem item;
        long expires;
        boolean using;

        Held(long id, StoreItem item, long expires) {
            this.id = id;
            this.item = item;
            this.expires = expires;
        }
    }

    /** One purchase in the store, paid in coins by {@code uid}, for {@code toUid} (the buyer or a friend). */
    static final class Bill {
        final long id;
        final int uid;
        final int toUid;
        final StoreItem item;
        final int days;
        final int amount;
        final int coins;
        final long expires;
        final long time = System.currentTimeMillis() / 1000;

        Bill(long id, int uid, int toUid, StoreItem item, int days, int amount, int coins, long expires) {
            this.id = id;
            this.uid = uid;
            this.toUid = toUid;
            this.item = item;
            this.days = days;
            this.amount = amount;
            this.coins = coins;
            this.expires = expires;
        }
    }

    static final class Feed {
        final long id;
        final int uid;
        final int type; // 1 song work, 2 moment
        final String content;
        final List<String> images = new ArrayList<>();
        final long time = System.currentTimeMillis() / 1000;
        final Set<Integer> likes = new LinkedHashSet<>();
        long workId; // for song works
        boolean deleted;
        Map<String, Object> extra; // a moment's link (MomentExtra), null for none

        Feed(long id, int uid, int type, String content) {
            this.id = id;
            this.uid = uid;
            this.type = type;
            this.content = content;
        }
    }

    static final class Comment {
        final long id;
        final long feedId;
        final int uid;
        final int toUid;
        final long rootId; // 0 for a first-level comment
        final String content;
        final long time = System.currentTimeMillis() / 1000;

        Comment(long id, long feedId, int uid, int toUid, long rootId, String content) {
            this.id = id;
            this.feedId = feedId;
            this.uid = uid;
            this.toUid = toUid;
            this.rootId = rootId;
            this.content = content;
        }
    }

    static final class Song {
        final int id;
        final String name;
        final String artist;
        final int seconds;
        final String[] lines;
        int sung;
        int owner;   // the user who imported it (MusicImportApi), 0 for the catalogue's
        String file; // an imported one's kept file or link
        long bytes;

        Song(int id, String name, String artist, int seconds, String... lines) {
            this.id = id;
            this.name = name;
            this.artist = artist;
            this.seconds = seconds;
            this.lines = lines;
        }
    }

    /** A song ordered in a KTV room's queue (the room kit's ChorusEntry: id, uid, song, propers). */
    static final class MicItem {
        final int id;
        final int uid;
        final int song;
        final int seconds;
        final String songName;
        final String singer;
        final String lyricUrl;
        boolean ready; // its singer has the song at hand (the kit's setMicTime)

        MicItem(int id, int uid, int song, int seconds, String songName, String singer, String lyricUrl) {
            this.id = id;
            this.uid = uid;
            this.song = song;
            this.seconds = seconds;
            this.songName = songName;
            this.singer = singer;
            this.lyricUrl = lyricUrl;
        }
    }

    /** A recorded work: a catalogue song sung by a user. */
    static final class Work {
        final long id;
        final int uid;
        final int songId;
        String desc = "";
        final long time = System.currentTimeMillis() / 1000;
        final Set<Integer> likes = new LinkedHashSet<>();
        int listens;
        final List<Barrage> barrages = new ArrayList<>(); // the gifts sent on it, each at its second

        Work(long id, int uid, int songId) {
            this.id = id;
            this.uid = uid;
            this.songId = songId;
        }
    }

    /** A gift sent on a work at a second of it (SendGift's offset), shown again there as a barrage (song.getBarrage). */
    static final class Barrage {
        final int from;
        final int gid;
        final int num;
        final int offset;

        Barrage(int from, int gid, int num, int offset) {
            this.from = from;
            this.gid = gid;
            this.num = num;
            this.offset = offset;
        }
    }

    /** A feedback ticket on the help desk (reached through Help.appGetQiyuApiResponse) and what happened to it. */
    static final class Ticket {
        final int id;
        final int uid;
        final int typeId;
        final String title;
        final String content;
        final long createTime = System.currentTimeMillis(); // ms, as the app formats it
        final List<Map<String, Object>> attachments = new ArrayList<>(); // {type, url, name, size}
        final List<Map<String, Object>> log = new ArrayList<>();         // {actionType, time, info:[{content}]}

        Ticket(int id, int uid, int typeId, String title, String content) {
            this.id = id;
            this.uid = uid;
            this.typeId = typeId;
            this.title = title;
            this.content = content;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();       // mobile -> code sent
    final Map<String, String> smsTokens = new LinkedHashMap<>();   // access token -> mobile
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();
    final List<GiftSent> giftsSent = new ArrayList<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    Boss boss;
    final Map<Long, Feed> feeds = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Integer, Song> songs = new LinkedHashMap<>();
    final Map<Integer, Song> imports = new LinkedHashMap<>(); // accompaniments users imported, apart from the catalogue
    final Map<Long, Work> works = new LinkedHashMap<>();
    final Map<Integer, StoreItem> store = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<String[]> musicFeedback = new ArrayList<>(); // {uid, type, singer, song, music id, content}
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    final List<String[]> reports = new ArrayList<>(); // the app's log reports: {uid, logname, data}

    private final AtomicInteger nextUid = new AtomicInteger(100001);
    private final AtomicInteger nextRid = new AtomicInteger(200001);
    private final AtomicLong nextId = new AtomicLong(300001);
    private final SecureRandom random = new SecureRandom();

    ServerData() {
        seed();
    }

    /** The server's own starting data: four hosts with a room each (the fourth a KTV), two posts, a gift shelf and a song catalogue. */
    private void seed() {
        gifts.put(1, new Gift(1, "Rose", 1));
        gifts.put(2, new Gift(2, "Microphone", 10));
        gifts.put(3, new Gift(3, "Cake", 52));
        gifts.put(4, new Gift(4, "Crown", 520));

        games.put(1, new Game(1, "Draw and Guess", 6));
        games.put(2, new Game(2, "Ludo", 4));
        games.put(3, new Game(3, "Gomoku", 2));
        games.put(4, new Game(4, "Werewolf", 8));
        boss = new Boss(nextId.getAndIncrement(), 10000);

        // Item types the app's props page wears (PropWearDialog): 1 car, 3 avatar frame, 11 bay window, 12 chat bubble.
        store.put(1, new StoreItem(1, 3, "Avatar frame", "Golden Ring", 300));
        store.put(2, new StoreItem(2, 3, "Avatar frame", "Flower Wreath", 120));
        store.put(3, new StoreItem(3, 11, "Bay window", "Night Sky Card", 200));
        store.put(4, new StoreItem(4, 12, "Chat bubble", "Echo Hall", 150));

        songs.put(1, new Song(1, "Morning Light", "The Stand-ins", 24,
                "The morning light is on the hill", "We sing the song we always will",
                "Open the window, let it in", "A brand new day is here again"));
        songs.put(2, new Song(2, "River Road", "Local Band", 20,
                "Down the river road we go", "Singing loud and singing slow",
                "Every bend another tune", "Home before the rising moon"));
        songs.put(3, new Song(3, "Paper Stars", "Demo Singer", 18,
                "Paper stars across the sky", "Folded wishes flying high",
                "Hold my hand and count them all", "Catch them if they start to fall"));
        songs.put(4, new Song(4, "Little Drum", "The Stand-ins", 16,
                "Little drum goes tap tap tap", "Clap your hands and make it clap",
                "One more time and then we rest", "This little song is still the best"));

        String[] hosts = {"Mia", "Leo", "Ava"};
        String[] titles = {"Evening songs", "Chat and chill", "Karaoke night"};
        for (int i = 0; i < hosts.length; i++) {
            User host = newUser();
            host.nick = hosts[i];
            host.sex = i % 2 == 0 ? 2 : 1;
            host.sign = "Host of " + titles[i];
            Room room = newRoom(host, titles[i]);
            room.type = i == 2 ? 2 : 1;
            room.topic = i == 2 ? 2 : 1; // the Roomtag topic: 1 Chat, 2 Sing
            room.seats[0] = host.uid;
            room.online.add(host.uid);
        }
        // A party room (type 1) its host has switched to the sing mode: the KTV with its song queue.
        User ktvHost = newUser();
        ktvHost.nick = "Zoe";
        ktvHost.sex = 2;
        ktvHost.sign = "Host of Sing along";
        Room ktv = newRoom(ktvHost, "Sing along");
        ktv.type = 1;
        ktv.mode = 2;
        ktv.topic = 2;
        ktv.seats[0] = ktvHost.uid;
        ktv.online.add(ktvHost.uid);
        List<User> seeded = new ArrayList<>(users.values());
        Feed f1 = newFeed(seeded.get(0).uid, 2, "Hello from the square!");
        f1.images.add("moment/" + f1.id + "_0.png");
        newFeed(seeded.get(1).uid, 2, "Who wants to sing tonight?");
        Work w = newWork(seeded.get(2).uid, 1);
        w.desc = "My first cover #covers";
        Feed f3 = newFeed(seeded.get(2).uid, 1, "My first cover");
        f3.workId = w.id;
    }

    int newMicItemId() {
        return (int) nextId.getAndIncrement();
    }

    User newUser() {
        User u = new User(nextUid.getAndIncrement());
        u.headImg = "head/" + u.uid + ".png";
        u.cover = "cover/" + u.uid + ".png";
        users.put(u.uid, u);
        return u;
    }

    Room newRoom(User owner, String title) {
        Room r = new Room(nextRid.getAndIncrement(), owner.uid, title);
        owner.rid = r.rid;
        rooms.put(r.rid, r);
        return r;
    }

    Feed newFeed(int uid, int type, String content) {
        Feed f = new Feed(nextId.getAndIncrement(), uid, type, content);
        feeds.put(f.id, f);
        return f;
    }

    Comment newComment(long feedId, int uid, int toUid, long rootId, String content) {
        Comment c = new Comment(nextId.getAndIncrement(), feedId, uid, toUid, rootId, content);
        comments.put(c.id, c);
        return c;
    }

    Work newWork(int uid, int songId) {
        Work w = new Work(nextId.getAndIncrement(), uid, songId);
        works.put(w.id, w);
        return w;
    }

    long nextId() {
        return nextId.getAndIncrement();
    }

    /** Opens a session for the user: a fresh token. */
    synchronized String session(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        sessions.put(token, u.uid);
        return token;
    }

    /** "Sends" a six-digit code to the number; the same code verifies. */
    synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    /** Checks a code; on success the code is used up and an access token for the number is given. */
    synchronized String verifyCode(String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return null;
        }
        codes.remove(mobile);
        String token = "sms" + session(new User(0)).substring(0, 24);
        sessions.remove(token);
        smsTokens.put(token, mobile);
        return token;
    }

    synchronized User byMobile(String mobile) {
        for (User u : users.values()) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    synchronized User byLogin(String login) {
        for (User u : users.values()) {
            if (!login.isEmpty() && login.equals(u.login)) {
                return u;
            }
        }
        return null;
    }

    int value(GiftSent g) {
        Gift gift = gifts.get(g.gid);
        return gift == null ? 0 : gift.price * g.num;
    }
}
