/*
 * Runs each request of the library against a GameCenterStub on a free port, wired through
 * NetLibExample's GameCallBack and GameListener the way the example wires them. @Before builds a
 * fresh stub, callback, listener and Http for every test, so each test starts with no players: the
 * first player registered gets uid 1 and the second gets uid 2. Most checks go through ack, which
 * asserts that the sync send was matched to its answer and then returns the newest ack. The
 * listener's acks list keeps growing over a test, in arrival order.
 */
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.net.Http;
import com.net.Request;
import com.renvatec.AckBean;
import com.renvatec.request.*;
import com.renvatec.response.ack.*;
import com.sun.net.httpserver.HttpServer;

/** Each job of the library, joined as NetLibExample joins it, against the stand-in server. */
public class NetLibJobsTest {

    private HttpServer server;
    private NetLibExample.GameCallBack callBack;
    private NetLibExample.GameListener listener;
    private Http http;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the URL below reads that port back from the
        // server's address.
        server = GameCenterStub.start(0);
        callBack = new NetLibExample.GameCallBack("http://127.0.0.1:" + server.getAddress().getPort() + "/GameCenter/Start");
        listener = new NetLibExample.GameListener();
        http = new Http(callBack, listener);
    }

    @After
    public void stop() {
        // close ends the sending thread's loop and makes any later sendMessage return false;
        // stop(0) then shuts the server down without waiting.
        http.close();
        server.stop(0);
    }

    private long logIn(String name) {
        // The password is the name plus "pw" and the other name is the name in upper case, so
        // logIn("bob") creates other name "BOB", which the view and top-list checks look for.
        return NetLibExample.logIn(http, callBack, listener, name, name + "pw", name.toUpperCase());
    }

    /** The ack of a sync send's answer, which Http has matched to the request. */
    @SuppressWarnings("unchecked")
    private <T extends AckBean> T ack(Request request) {
        // Http.post sets hasResponse only when an answer frame carries this request's count, and
        // it removes the request from the static Http.blocks at the same time. The cast is
        // unchecked, so asking for the wrong ack type fails with a ClassCastException where the
        // result is assigned.
        assertTrue(request.hasResponse);
        assertFalse(Http.blocks.containsValue(request));
        return (T) listener.answer(http);
    }

    @Test
    public void registerAndLogIn() {
        // The stub numbers players from 1 in order of registration, so this answers uid 1.
        // Registering the same name again answers 0 and keeps the first password.
        UserRegisterReq.request(http, "amy", "pw", "AMY", 1, "v1", true);
        listener.answer(http);
        assertEquals(1, listener.uid);
        UserRegisterReq.request(http, "amy", "other", "AMY2", 1, "v1", true);
        listener.answer(http);
        assertEquals("a taken name", 0, listener.uid);
        UserLoginReq.request(http, "amy", "pw", "AMY", callBack.getLang(), callBack.getVersion(), true);
        listener.answer(http);
        assertEquals(1, listener.uid);
        UserLoginReq.request(http, "amy", "other", "AMY", callBack.getLang(), callBack.getVersion(), true);
        listener.answer(http);
        assertEquals("a wrong password", 0, listener.uid);
    }

    @Test
    public void viewAPlayerByOtherIdOrUid() {
        long amy = logIn("amy"), bob = logIn("bob");
        // The parameters are uid, opType, gameLevel, score and star, and opType 2 saves. Saving
        // 700 on level 3 puts bob first in the stub's ranking, ahead of amy, who has score 0.
        UserGameLevelReq.request(http, bob, 2, 3, 700, 2, true);
        UserViewAck view = ack(UserViewReq.request(http, amy, "BOB", true).request);
        assertEquals(bob, view.getUid());
        assertEquals("BOB", view.getOtherId());
        assertEquals("bob", view.getName());
        assertEquals(1, view.getOrderIndex());
        assertEquals(700, view.getOrderScore());
        assertEquals(3, view.getGameLevel());
        view = ack(UserViewReq.request(http, amy, "", true).request);
        assertEquals("amy", view.getName());
        assertEquals(2, view.getOrderIndex());
    }

    @Test
    public void levelResultsAreSavedAndReadKeepingTheBestScore() {
        long amy = logIn("amy");
        // Level 1 is saved with 900. The later 100 on level 1 is dropped, because the stub keeps a
        // result only when its score is at least the best so far.
        UserGameLevelReq.request(http, amy, 2, 2, 500, 2, true);
        UserGameLevelReq.request(http, amy, 2, 1, 900, 3, true);
        UserGameLevelReq.request(http, amy, 2, 1, 100, 1, true);
        UserGameLevelAck levels = ack(UserGameLevelReq.request(http, amy, 1, 0, 0, 0, true).request);
        assertEquals(amy, levels.getUid());
        assertArrayEquals(new int[] {1, 2}, levels.getGameLevelArry());
        assertArrayEquals(new long[] {900, 500}, levels.getScoreArry());
        assertArrayEquals(new int[] {3, 2}, levels.getStarArry());
    }

    @Test
    public void friendHelpReachesTheFriendsInbox() {
        long amy = logIn("amy");
        // UserMessageReq carries no uid: the stub answers with the inbox of the player who logged
        // in last. An empty inbox gives size 0 and null arrays.
        UserMessageAck inbox = ack(UserMessageReq.request(http, true).request);
        assertEquals("an empty list", 0, inbox.getArraySize());
        assertNull(inbox.getMIdArry());
        assertNull(inbox.getMsgArry());

        long bob = logIn("bob");
        long before = System.currentTimeMillis() / 1000;
        // This is sent while bob is the player who logged in last, so the message goes from bob
        // into amy's inbox.
        FriendHelpAck help = ack(FriendHelpReq.request(http, amy, 2, true).request);
        assertEquals(amy, help.getFid());
        assertEquals(2, help.getType());
        assertTrue(help.getTime() >= before && help.getTime() <= before + 5);

        logIn("amy");
        inbox = ack(UserMessageReq.request(http, true).request);
        assertEquals(1, inbox.getArraySize());
        assertArrayEquals(new long[] {bob}, inbox.getFromIdArry());
        assertArrayEquals(new int[] {2}, inbox.getTypeArry());
        assertArrayEquals(new int[] {0}, inbox.getStatusArry());
    }

    @Test
    public void messageIsMarkedReadThenDeleted() {
        long amy = logIn("amy");
        logIn("bob");
        FriendHelpReq.request(http, amy, 1, true);
        logIn("amy");
        long mId = ((UserMessageAck) ack(UserMessageReq.request(http, true).request)).getMIdArry()[0];

        UserMessageOperateAck operate = ack(UserMessageOperateReq.request(http, mId, 1, true).request);
        assertEquals(mId, operate.getMId());
        assertEquals(1, operate.getStatus());
        assertArrayEquals(new int[] {1}, ((UserMessageAck) ack(UserMessageReq.request(http, true).request)).getStatusArry());
        // opType 2 deletes, and the stub drops deleted messages from the inbox. The next list is
        // therefore empty, and a later operation on the same mId answers status 0.
        operate = ack(UserMessageOperateReq.request(http, mId, 2, true).request);
        assertEquals(2, operate.getStatus());
        assertEquals(0, ((UserMessageAck) ack(UserMessageReq.request(http, true).request)).getArraySize());
        operate = ack(UserMessageOperateReq.request(http, mId, 1, true).request);
        assertEquals("no such message", 0, operate.getStatus());
    }

    @Test
    public void plotIsWateredViewedAndHarvested() {
        long amy = logIn("amy");
        // The parameters are uid, plot index, opType and itemId. opType 1 views, 2 waters
        // (planting itemId on an empty plot) and 3 harvests. Viewing an empty plot answers result
        // 0.
        VegetableOperateAck plot = ack(VegetableOperateReq.request(http, amy, 4, 1, 0, true).request);
        assertEquals("nothing to view", 0, plot.getResult());
        plot = ack(VegetableOperateReq.request(http, amy, 4, 2, 7, true).request);
        assertEquals(1, plot.getResult());
        assertEquals(amy, plot.getUid());
        assertEquals(4, plot.getIndex());
        assertEquals(7, plot.getItemId());
        assertEquals(1, plot.getStatus());
        plot = ack(VegetableOperateReq.request(http, amy, 4, 2, 9, true).request);
        assertEquals("watered again, not planted again", 7, plot.getItemId());
        assertEquals(2, plot.getStatus());
        plot = ack(VegetableOperateReq.request(http, amy, 4, 1, 0, true).request);
        assertEquals(1, plot.getResult());
        assertEquals(2, plot.getStatus());
        plot = ack(VegetableOperateReq.request(http, amy, 4, 3, 0, true).request);
        assertEquals(1, plot.getResult());
        plot = ack(VegetableOperateReq.request(http, amy, 4, 3, 0, true).request);
        assertEquals("nothing to harvest", 0, plot.getResult());
    }

    @Test
    public void farmListShowsThePlantedPlots() {
        long amy = logIn("amy");
        VegetableOperateReq.request(http, amy, 3, 2, 8, true);
        VegetableOperateReq.request(http, amy, 0, 2, 7, true);
        VegetableListAck farm = ack(VegetableListReq.request(http, amy, true).request);
        assertEquals(amy, farm.getUid());
        assertArrayEquals(new int[] {0, 3}, farm.getIndexArry());
        assertArrayEquals(new int[] {7, 8}, farm.getItemIdArry());
        assertArrayEquals(new int[] {1, 1}, farm.getStatusArry());
    }

    @Test
    public void topListIsOrderedByScore() {
        long amy = logIn("amy"), bob = logIn("bob");
        // A score is the sum of a player's best scores over all levels. Bob's 200 + 200 = 400
        // beats amy's 300, so bob ranks first.
        UserGameLevelReq.request(http, amy, 2, 1, 300, 1, true);
        UserGameLevelReq.request(http, bob, 2, 1, 200, 1, true);
        UserGameLevelReq.request(http, bob, 2, 2, 200, 1, true);
        TopListAck top = ack(TopListReq.request(http, true).request);
        assertArrayEquals(new long[] {bob, amy}, top.getUidArry());
        assertArrayEquals(new int[] {1, 2}, top.getOrderIndexArry());
        assertArrayEquals(new long[] {400, 300}, top.getOrderScoreArry());
        assertArrayEquals(new String[] {"BOB", "AMY"}, top.getOtherIdArry());
        assertArrayEquals(new String[] {"bob", "amy"}, top.getNameArry());
    }

    @Test
    public void heartbeatIsAnswered() {
        assertEquals(200, ack(BeatDataReq.request(http, true).request).getCommand());
    }

    @Test
    public void waitingListenerIsWokenAndAnswersComeInArrivalOrder() throws Exception {
        // The loop waits until the listener thread is WAITING, so the sends below come only after
        // it has started to wait.
        Thread waiting = new Thread(() -> listener.handleMessage(http, true));
        waiting.start();
        while (waiting.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        // These async sends return at once. Http.run calls listener.wakeup after each post, and
        // the waiting thread must end within 10 seconds.
        TopListReq.request(http, false);
        BeatDataReq.request(http, false);
        waiting.join(10000);
        assertFalse(waiting.isAlive());
        UserMessageReq.request(http, true);
        listener.answer(http);
        assertEquals(3, listener.acks.size());
        assertTrue(listener.acks.get(0) instanceof TopListAck);
        assertTrue(listener.acks.get(1) instanceof BeatDataAck);
        assertTrue(listener.acks.get(2) instanceof UserMessageAck);
    }
}
