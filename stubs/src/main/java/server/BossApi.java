// The server stand-in's boss event (BossWar.hitBoss): hits cost coins and take the boss's blood; the last one
// defeats it, which every signed-in user hears of (broadcast IM group notices 20000: 1002 the damage, 1006 the killer and the top three,
// 1004 the killer's reward, 1002 the boss's state) and the killer and top three are rewarded (notices 11002/1005 from the notice
// account, the items put in their packs); 30 s later a new boss comes (1002 state 1).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import server.AppServer.Req;
import server.AppServer.Resp;
import server.ServerData.Boss;
import server.ServerData.StoreItem;
import server.ServerData.User;

import static server.ServerApi.fail;
import static server.ServerApi.map;
import static server.ServerApi.ok;

final class BossApi {
    /** The boss is defeated: the code the app's attack takes as "nothing left to hit" (its attack goes idle). */
    static final int BOSS_DEFEATED = 40009;
    /** Seconds from a boss's defeat to the next boss. */
    static final long NEXT_BOSS_SECONDS = 30;
    /** Days a reward item is held. */
    static final int REWARD_DAYS = 7;
    static final int[][] WEAPONS = {{1, 10, 100}, {2, 50, 600}, {3, 200, 2600}}; // id, price, harm

    private static final ScheduledExecutorService NEXT_BOSS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "boss-timer");
        t.setDaemon(true);
        return t;
    });

    private BossApi() {
    }

    /** BossWar.hitBoss: the weapon's price in coins for its harm to the boss's blood; the last blood defeats it. */
    static Resp hit(ServerData db, Req req, User me) {
        int[] weapon = null;
        for (int[] w : WEAPONS) {
            if (w[0] == req.integer("weapon_id", 0)) {
                weapon = w;
            }
        }
        if (weapon == null) {
            return fail(ServerApi.NOT_FOUND, "no such weapon");
        }
        synchronized (db) {
            Boss b = db.boss;
            if (b.bloodLost >= b.bloodTotal) {
                return fail(BOSS_DEFEATED, "the boss is defeated");
            }
            if (me.coin < weapon[1]) {
                return fail(ServerApi.NOT_ENOUGH_COINS, "not enough coins");
            }
            me.coin -= weapon[1];
            int harm = Math.min(weapon[2], b.bloodTotal - b.bloodLost);
            b.bloodLost += harm;
            b.harmBy.merge(me.uid, harm, Integer::sum);
            b.spentBy.merge(me.uid, weapon[1], Integer::sum);
            if (b.bloodLost >= b.bloodTotal) {
                defeated(db, req, b, me, System.currentTimeMillis() / 1000);
            }
            return ok(map("boss_war_id", String.valueOf(b.id), "cost_coins", weapon[1], "harm_total", harm));
        }
    }

    /** The boss's last blood taken by killer: everyone hears who won, the winners get their items, a new boss is set for later. */
    private static void defeated(ServerData db, Req req, Boss b, User killer, long now) {
        b.next = now + NEXT_BOSS_SECONDS;
        List<Map.Entry<Integer, Integer>> rows = new ArrayList<>(b.harmBy.entrySet());
        rows.sort((x, y) -> y.getValue() - x.getValue());
        List<Object> top = new ArrayList<>();
        for (int i = 0; i < rows.size() && i < 3; i++) {
            Map<String, Object> u = winner(db, req, b, rows.get(i).getKey());
            u.put("rank", i + 1);
            top.add(u);
        }
        broadcast(1002, state(b, 2, now, "")); // the last blow's damage: no blood left
        broadcast(1006, map("killed", winner(db, req, b, killer.uid), "top", top));
        List<StoreItem> items = new ArrayList<>(db.store.values());
        Map<String, Object> killerItem = reward(db, req, killer, items.get(0));
        broadcast(1004, map("avatar", ServerApi.url(req, killer.headImg), "nick", killer.nick, "msg_bg", "",
                "item_info", killerItem));
        notice(killer.uid, 1005, map("rank", 0, "item_info", List.of(killerItem)));
        for (int i = 0; i < rows.size() && i < 3; i++) {
            User u = db.users.get(rows.get(i).getKey());
            if (u != null) {
                notice(u.uid, 1005, map("rank", i + 1, "item_info", List.of(reward(db, req, u, items.get((i + 1) % items.size())))));
            }
        }
        broadcast(1002, state(b, 3, now, killer.nick + " defeated the boss"));
        NEXT_BOSS.schedule(() -> {
            synchronized (db) {
                db.boss = new Boss(db.nextId(), b.bloodTotal);
                broadcast(1002, state(db.boss, 1, db.boss.start, ""));
            }
        }, NEXT_BOSS_SECONDS, TimeUnit.SECONDS);
    }

    /** A winner as the 1006 notice gives them: who, and the coins they spent on the boss. */
    private static Map<String, Object> winner(ServerData db, Req req, Boss b, int uid) {
        User u = db.users.get(uid);
        return map("uid", uid, "avatar", u == null ? "" : ServerApi.url(req, u.headImg),
                "nick", u == null ? String.valueOf(uid) : u.nick, "price", b.spentBy.getOrDefault(uid, 0));
    }

    /** Puts the store item in u's pack for REWARD_DAYS more days; the item as the reward notices give it. */
    private static Map<String, Object> reward(ServerData db, Req req, User u, StoreItem item) {
        ServerApi.holding(db, u, item).expires += REWARD_DAYS * 86400L;
        return map("item_name", item.name, "item_img", req.origin() + "/media/prop/" + item.id + ".png",
                "item_price", item.price, "item_days", REWARD_DAYS, "item_num", 1, "item_unit", "d", "currency", "coin");
    }

    /** The boss's state notice (1002): 1 a new boss, 2 a player's damage, 3 defeated (start_time is then the next boss's). */
    private static Map<String, Object> state(Boss b, int state, long now, String guardNotice) {
        return map("state", state, "start_time", state == 3 ? b.next : b.start, "end_time", b.end, "svr_time", now,
                "blood_lost", b.bloodLost, "blood_total", b.bloodTotal, "guard_notice", guardNotice, "msg_bg", "",
                "effect_time", 3);
    }

    /** A boss notice to the broadcast IM group (type 20000), which every signed-in user joins (Login.login's broadcastGroupId). */
    private static void broadcast(int subType, Map<String, Object> body) {
        byte[] data = json(20000, subType, body);
        com.tencent.imsdk.v2.LocalIM.receiveGroupCustom(ServerApi.NOTICE_UID, "broadcast", data, data);
    }

    /** A boss notice from the notice account to one user (type 11002). */
    private static void notice(int uid, int subType, Map<String, Object> body) {
        byte[] data = json(11002, subType, body);
        com.tencent.imsdk.v2.LocalIM.receiveCustom(ServerApi.NOTICE_UID, String.valueOf(uid), data, data);
    }

    private static byte[] json(int type, int subType, Map<String, Object> body) {
        return AppServer.GSON.toJson(map("type", type, "subject", map("sub_type", subType, "msg_body", body)))
                .getBytes(StandardCharsets.UTF_8);
    }
}
