/*
 * The game's part of NetLib, and no more: a NetCallBack and a ResponseListener subclass, then one
 * of each request. Start the stand-in server (java stubs/GameCenterStub.java 9090), build the
 * library (mvn -B test), then run
 *   java -cp target/classes examples/NetLibExample.java [loginUrl]
 * The login URL may also come from -Dnetlib.url; it defaults to http://127.0.0.1:9090/GameCenter/Start.
 */
import java.util.Vector;

import com.NetCallBack;
import com.net.Http;
import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;
import com.renvatec.ResponseListener;
import com.renvatec.request.*;
import com.renvatec.response.ack.*;

/**
 * Runs each request once against the login URL. Every send here is sync, so each answer call finds
 * its answers already queued.
 */
public class NetLibExample {

    /** The game's callbacks: the login URL comes from a setting. */
    static class GameCallBack extends NetCallBack {
        private final String url;

        GameCallBack(String url) {
            this.url = url;
        }

        public String getLoginUrl() {
            return url;
        }
    }

    /** The game's listener: builds the ack for each answer, in arrival order. */
    static class GameListener extends ResponseListener {
        // the uid of the last register or login answer, which have no ack class
        long uid;
        final Vector<AckBean> acks = new Vector<AckBean>();

        public void handle(Response resp) {
            switch (resp.getProtocolID()) {
            case ProtocolDefine.P1_UserLogin:
            case ProtocolDefine.P2_UserRegister:
                // Register and login answers carry only a uid, which is 0 when the name is taken
                // or the password is wrong. Each answer overwrites the previous uid.
                uid = resp.readLong();
                resp.printLog();
                return;
            case ProtocolDefine.P10_UserView: acks.add(new UserViewAck(resp)); return;
            case ProtocolDefine.P11_UserGameLevel: acks.add(new UserGameLevelAck(resp)); return;
            case ProtocolDefine.P12_UserMessage: acks.add(new UserMessageAck(resp)); return;
            case ProtocolDefine.P13_UserMessageOperate: acks.add(new UserMessageOperateAck(resp)); return;
            case ProtocolDefine.P14_FriendHelp: acks.add(new FriendHelpAck(resp)); return;
            case ProtocolDefine.P15_VegetableOperate: acks.add(new VegetableOperateAck(resp)); return;
            case ProtocolDefine.P16_VegetableList: acks.add(new VegetableListAck(resp)); return;
            case ProtocolDefine.P17_TopList: acks.add(new TopListAck(resp)); return;
            case ProtocolDefine.P200_BeatData: acks.add(new BeatDataAck(resp)); return;
            default:
                // NET_ERROR and any command the game does not know
                AckBean ack = new AckBean();
                ack.setCommand(resp.getProtocolID());
                ack.handle();
                acks.add(ack);
            }
        }

        /** Hands on the answers of the sync sends so far and returns the last ack. */
        AckBean answer(Http http) {
            handleMessage(http, false);
            // Acks pile up across calls and are never cleared. The last ack can therefore come
            // from an earlier call when this one brought only register or login answers. It is
            // null only before any ack.
            return acks.isEmpty() ? null : acks.lastElement();
        }
    }

    /** Registers the player (uid 0 when the name is taken) and logs in; returns the login's uid. */
    static long logIn(Http http, GameCallBack callBack, GameListener listener, String userName, String passwd, String otherName) {
        // Register runs first so that the login has a player. A taken name only gives 0 here, and
        // the login's answer, handled after it, decides the uid.
        UserRegisterReq.request(http, userName, passwd, otherName, callBack.getLang(), callBack.getVersion(), true);
        UserLoginReq.request(http, userName, passwd, otherName, callBack.getLang(), callBack.getVersion(), true);
        listener.answer(http);
        return listener.uid;
    }

    public static void main(String[] args) {
        GameCallBack callBack = new GameCallBack(args.length > 0 ? args[0]
                : System.getProperty("netlib.url", "http://127.0.0.1:9090/GameCenter/Start"));
        GameListener listener = new GameListener();
        Http http = new Http(callBack, listener);

        long alice = logIn(http, callBack, listener, "alice", "a123", "Alice");
        long bob = logIn(http, callBack, listener, "bob", "b123", "Bob");
        if (alice == 0 || bob == 0) {
            Http.debug("登录失败");
            System.exit(1);
        }
        // Type 2 saves level 1 with 900 points and 3 stars. Type 1 only reads the levels back.
        UserGameLevelReq.request(http, bob, 2, 1, 900, 3, true);
        UserGameLevelReq.request(http, bob, 1, 0, 0, 0, true);
        UserViewReq.request(http, alice, "Bob", true);
        // Bob logged in last, so this help comes from bob and lands in alice's inbox.
        FriendHelpReq.request(http, alice, 2, true);
        listener.answer(http);

        // UserMessageReq carries no uid, so alice logs in again to be the player whose inbox is
        // read.
        logIn(http, callBack, listener, "alice", "a123", "Alice");
        UserMessageReq.request(http, true);
        // The cast holds only while the inbox answer is the last one handled.
        UserMessageAck inbox = (UserMessageAck) listener.answer(http);
        // An empty inbox gives null id arrays, but this loop then never reads them.
        for (int i = 0; i < inbox.getArraySize(); i++) {
            // Type 1 marks the message read, and type 2 then deletes it.
            UserMessageOperateReq.request(http, inbox.getMIdArry()[i], 1, true);
            UserMessageOperateReq.request(http, inbox.getMIdArry()[i], 2, true);
        }
        // On plot 0, type 2 waters it and plants item 7 if it is empty, 1 views it, and 3 harvests
        // it. The list comes before the harvest, so it still shows the plot.
        VegetableOperateReq.request(http, alice, 0, 2, 7, true);
        VegetableOperateReq.request(http, alice, 0, 1, 0, true);
        VegetableListReq.request(http, alice, true);
        VegetableOperateReq.request(http, alice, 0, 3, 0, true);
        TopListReq.request(http, true);
        BeatDataReq.request(http, true);
        listener.answer(http);
        http.close();
    }
}
