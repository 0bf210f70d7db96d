/*
 * Checks Http's failure path. With nothing listening at the URL, a sync send still returns, and
 * its request is neither matched nor left in Http.blocks. The listener gets exactly one NET_ERROR
 * response, and after close, sendMessage refuses with false.
 */
package com.net;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.NetCallBack;
import com.renvatec.ProtocolDefine;
import com.renvatec.ResponseListener;
import com.renvatec.request.UserViewReq;

public class HttpTest {

    @Test
    public void noServerQueuesNetErrorAndReleasesTheSyncSend() throws Exception {
        int port;
        // Opening and then closing a socket on port 0 gives a port that was free a moment before,
        // with nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Vector<Integer> handled = new Vector<Integer>();
        ResponseListener listener = new ResponseListener() {
            public void handle(Response resp) {
                handled.add(resp.getProtocolID());
            }
        };
        Http http = new Http(new NetCallBack() {
            public String getLoginUrl() {
                return "http://127.0.0.1:" + port + "/GameCenter/Start";
            }
        }, listener);
        UserViewReq req = UserViewReq.request(http, 1, "", true);
        assertFalse(req.request.hasResponse);
        assertFalse(Http.blocks.containsValue(req.request));
        listener.handleMessage(http, false);
        assertEquals(List.of(ProtocolDefine.NET_ERROR), handled);
        http.close();
        assertFalse(http.sendMessage(req.request, true, false));
    }
}
