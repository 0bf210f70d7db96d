/*
 * A plain stand-in for the game server, not the real one: it keeps players, levels, inboxes and
 * farms in memory and answers NetLib's requests so that the library, its example and its tests
 * can run. JDK only. Start: java stubs/GameCenterStub.java [port]   (127.0.0.1, default 9090)
 *
 * A post is frames of {byte count, short length, protocol ID byte, fields}; each is answered by a
 * frame of the same count and protocol ID. A list is a short entry count, then each entry as a
 * short length (counted from that short) and its fields.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class GameCenterStub implements HttpHandler {

    static class User {
        final long uid;
        final String userName, passwd, otherName;
        // gameLevel -> {best score, star}
        final TreeMap<Integer, long[]> levels = new TreeMap<Integer, long[]>();
        final List<Message> inbox = new ArrayList<Message>();

        User(long uid, String userName, String passwd, String otherName) {
            this.uid = uid;
            this.userName = userName;
            this.passwd = passwd;
            this.otherName = otherName;
        }

        long score() {
            long sum = 0;
            for (long[] level : levels.values()) {
                sum += level[0];
            }
            return sum;
        }
    }

    static class Message {
        long mId, fromId;
        int type, status;
        String msg;
    }

    static class Plot {
        int itemId, status;
        long planted = System.currentTimeMillis();
        String msg = "空地";

        int time() {
            return (int) ((System.currentTimeMillis() - planted) / 1000);
        }
    }

    interface Entry<T> {
        void write(DataOutputStream out, T t) throws IOException;
    }

    private static final User NOBODY = new User(0, "", "", "");
    private final List<User> users = new ArrayList<User>();
    private final Map<Long, TreeMap<Integer, Plot>> farms = new HashMap<Long, TreeMap<Integer, Plot>>();
    // HTTP carries no session: the last player logged in sends 12, 13 and 14
    private User current = NOBODY;
    private long lastMId;

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
        System.out.println("GameCenterStub: http://127.0.0.1:" + server.getAddress().getPort() + "/GameCenter/Start");
    }

    static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/GameCenter/Start", new GameCenterStub());
        server.start();
        return server;
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()));
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        DataOutputStream frames = new DataOutputStream(answer);
        while (in.available() > 0) {
            int count = in.readByte();
            byte[] frame = new byte[in.readShort()];
            in.readFully(frame);
            DataInputStream fields = new DataInputStream(new ByteArrayInputStream(frame));
            int protocolID = fields.readUnsignedByte();
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            payload.write(protocolID);
            answer(protocolID, fields, new DataOutputStream(payload));
            frames.writeByte(count);
            frames.writeShort(payload.size());
            payload.writeTo(frames);
        }
        exchange.sendResponseHeaders(200, answer.size());
        exchange.getResponseBody().write(answer.toByteArray());
        exchange.close();
    }

    private void answer(int protocolID, DataInputStream in, DataOutputStream out) throws IOException {
        switch (protocolID) {
        case 2: {
            String userName = readUTF(in), passwd = readUTF(in), otherName = readUTF(in);
            User user = NOBODY;
            if (user(userName) == NOBODY) {
                users.add(user = new User(users.size() + 1, userName, passwd, otherName));
            }
            out.writeLong(user.uid);
            break;
        }
        case 1: {
            User user = user(readUTF(in));
            String passwd = readUTF(in);
            if (user != NOBODY && user.passwd.equals(passwd)) {
                current = user;
            } else {
                user = NOBODY;
            }
            out.writeLong(user.uid);
            break;
        }
        case 10: {
            User user = user(in.readLong());
            String otherId = readUTF(in);
            if (!otherId.isEmpty()) {
                user = NOBODY;
                for (User u : users) {
                    if (u.otherName.equals(otherId)) {
                        user = u;
                    }
                }
            }
            out.writeLong(user.uid);
            writeUTF(out, user.otherName);
            writeUTF(out, user.userName);
            out.writeInt(top().indexOf(user) + 1);
            out.writeLong(user.score());
            out.writeInt(user.levels.isEmpty() ? 0 : user.levels.lastKey());
            break;
        }
        case 11: {
            long uid = in.readLong();
            int opType = in.readInt(), gameLevel = in.readInt();
            long score = in.readLong();
            int star = in.readInt();
            User user = user(uid);
            long[] best = user.levels.get(gameLevel);
            if (opType == 2 && user != NOBODY && (best == null || score >= best[0])) {
                user.levels.put(gameLevel, new long[] {score, star});
            }
            out.writeLong(uid);
            list(out, user.levels.entrySet(), (o, e) -> {
                o.writeInt(e.getKey());
                o.writeLong(e.getValue()[0]);
                o.writeInt((int) e.getValue()[1]);
            });
            break;
        }
        case 12:
            list(out, current.inbox, (o, m) -> {
                o.writeLong(m.mId);
                o.writeLong(m.fromId);
                o.writeInt(m.type);
                o.writeInt(m.status);
                writeUTF(o, m.msg);
            });
            break;
        case 13: {
            long mId = in.readLong();
            int opType = in.readInt(), status = 0;
            for (Message m : current.inbox) {
                if (m.mId == mId) {
                    // 1 read, 2 deleted
                    status = m.status = opType;
                }
            }
            current.inbox.removeIf(m -> m.status == 2);
            out.writeLong(mId);
            out.writeInt(status);
            break;
        }
        case 14: {
            long fid = in.readLong();
            int opType = in.readInt();
            User friend = user(fid);
            if (friend != NOBODY) {
                Message m = new Message();
                m.mId = ++lastMId;
                m.fromId = current.uid;
                m.type = opType;
                m.msg = current.otherName + (opType == 1 ? "本人释放" : "来帮忙了");
                friend.inbox.add(m);
            }
            out.writeLong(fid);
            out.writeInt((int) (System.currentTimeMillis() / 1000));
            out.writeLong(opType);
            break;
        }
        case 15: {
            long uid = in.readLong();
            int index = in.readInt(), opType = in.readInt(), itemId = in.readInt();
            TreeMap<Integer, Plot> farm = farm(uid);
            Plot plot = farm.get(index);
            int result = plot == null ? 0 : 1;
            if (opType == 2) {
                if (plot == null) {
                    plot = new Plot();
                    plot.itemId = itemId;
                    farm.put(index, plot);
                }
                plot.status++;
                plot.msg = "浇水" + plot.status + "次";
                result = 1;
            } else if (opType == 3 && plot != null) {
                farm.remove(index);
                plot.msg = "已收割";
            }
            if (plot == null) {
                plot = new Plot();
            }
            out.writeInt(result);
            out.writeLong(uid);
            out.writeInt(index);
            out.writeInt(plot.itemId);
            out.writeInt(plot.status);
            out.writeInt(plot.time());
            writeUTF(out, plot.msg);
            break;
        }
        case 16: {
            long uid = in.readLong();
            out.writeLong(uid);
            list(out, farm(uid).entrySet(), (o, e) -> {
                o.writeInt(e.getKey());
                o.writeInt(e.getValue().itemId);
                o.writeInt(e.getValue().status);
                o.writeInt(e.getValue().time());
                writeUTF(o, e.getValue().msg);
            });
            break;
        }
        case 17: {
            List<User> top = top();
            list(out, top, (o, u) -> {
                o.writeLong(u.uid);
                o.writeInt(top.indexOf(u) + 1);
                o.writeLong(u.score());
                writeUTF(o, u.otherName);
                writeUTF(o, u.userName);
            });
            break;
        }
        default:
            // 200 heartbeat and any other command: an empty payload
        }
    }

    private User user(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) {
                return u;
            }
        }
        return NOBODY;
    }

    private User user(long uid) {
        return uid > 0 && uid <= users.size() ? users.get((int) uid - 1) : NOBODY;
    }

    private TreeMap<Integer, Plot> farm(long uid) {
        return farms.computeIfAbsent(uid, k -> new TreeMap<Integer, Plot>());
    }

    /** All users, highest score first. */
    private List<User> top() {
        List<User> top = new ArrayList<User>(users);
        top.sort(Comparator.comparingLong(User::score).reversed());
        return top;
    }

    private static <T> void list(DataOutputStream out, Collection<T> entries, Entry<T> entry) throws IOException {
        out.writeShort(entries.size());
        for (T t : entries) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            entry.write(new DataOutputStream(bytes), t);
            out.writeShort(2 + bytes.size());
            bytes.writeTo(out);
        }
    }

    /** A short char count, then two bytes per char, as Request.writeUTF writes. */
    private static String readUTF(DataInputStream in) throws IOException {
        StringBuilder str = new StringBuilder();
        for (int len = in.readShort(); len > 0; len--) {
            str.append(in.readChar());
        }
        return str.toString();
    }

    private static void writeUTF(DataOutputStream out, String str) throws IOException {
        out.writeShort(str.length());
        out.writeChars(str);
    }
}
