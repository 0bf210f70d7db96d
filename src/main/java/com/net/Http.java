package com.net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import com.NetCallBack;
import com.renvatec.ProtocolDefine;
import com.renvatec.ResponseListener;

/**
 * Posts queued requests to NetCallBack.getLoginUrl() from a daemon thread and queues the server's
 * answers in netResponseVector, oldest first.
 */
public class Http implements Runnable {

    /**
     * Requests written but not yet answered, under the count they were written with.
     */
    public static Hashtable<String, Request> blocks = new Hashtable<String, Request>();
    /**
     * This is static, so the last Http constructed takes the debug output of every instance.
     */
    private static NetCallBack debugCallBack;

    public Vector<Response> netResponseVector = new Vector<Response>();

    private final NetCallBack callBack;
    private final ResponseListener listener;
    // requests waiting for their post, or in it; each leaves once its post is done
    private final Vector<Request> queue = new Vector<Request>();
    private volatile boolean running = true;
    // the one byte writeTo writes reads back as the same key only within 0..127
    private int count;

    public Http(NetCallBack callBack, ResponseListener listener){
        this.callBack = callBack;
        this.listener = listener;
        debugCallBack = callBack;
        Thread thread = new Thread(this, "Http");
        // It is a daemon thread, so pending posts do not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    public static void debug(String string) {
        if (debugCallBack != null) {
            debugCallBack.debug(string);
        } else {
            System.out.println(string);
        }
    }

    /**
     * Queues the request for the sending thread; with block set, returns once its post is done.
     * False once close was called. cache is not used.
     */
    public boolean sendMessage(Request request, boolean block, boolean cache) {
        synchronized (queue) {
            if (!running) {
                return false;
            }
            queue.add(request);
            queue.notifyAll();
            // A request leaves the queue only after its post is done, so this waits through the
            // whole post. Close or an interrupt also ends the wait, and true is still returned.
            while (block && running && queue.contains(request)) {
                try {
                    queue.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        return true;
    }

    public void close() {
        synchronized (queue) {
            // Requests still queued are never posted, but a post already under way still finishes.
            running = false;
            queue.notifyAll();
        }
    }

    public void run() {
        while (true) {
            Vector<Request> post;
            synchronized (queue) {
                while (running && queue.isEmpty()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (!running) {
                    return;
                }
                // This is a copy, so senders can queue while the post runs; those requests go in
                // the next post.
                post = new Vector<Request>(queue);
            }
            post(post);
            synchronized (queue) {
                // removeAll also drops any second add of the same request.
                queue.removeAll(post);
                queue.notifyAll();
            }
            listener.wakeup();
        }
    }

    /**
     * Posts the requests in one HTTP request and queues a Response for each answer frame, or one
     * NET_ERROR response when the post or its answer fails.
     */
    private void post(Vector<Request> post) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(callBack.getLoginUrl()).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            for (Request request : post) {
                request.writeTo(dos, count);
                // The count stays in 0..127 so the signed byte echoed back reads as the same key.
                // After 127 comes 0.
                count = (count + 1) % 128;
            }
            dos.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // The whole body is held in memory, so available() is the exact number of bytes left.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(conn.getInputStream().readAllBytes()));
            Vector<String> counts = new Vector<String>();
            Vector<Response> responses = new Vector<Response>();
            while (in.available() > 0) {
                counts.add(String.valueOf(in.readByte()));
                // A length over 32767 reads as negative and turns the whole post into NET_ERROR.
                byte[] frame = new byte[in.readShort()];
                in.readFully(frame);
                // The ID byte is read unsigned, so 200 stays 200 rather than -56.
                responses.add(new Response(frame[0] & 0xFF, Arrays.copyOfRange(frame, 1, frame.length)));
            }
            // Requests are marked and answers queued only after every frame has parsed. A failure
            // midway queues none of them.
            for (String key : counts) {
                Request request = blocks.remove(key);
                if (request != null) {
                    request.hasResponse = true;
                }
            }
            netResponseVector.addAll(responses);
        } catch (Exception e) {
            debug("网络错误:" + callBack.getLoginUrl() + " " + e);
            // This drops the post's requests so none stay in blocks, and their hasResponse stays
            // false.
            blocks.values().removeAll(post);
            // One NET_ERROR is queued for the whole post, however many requests it held.
            netResponseVector.add(new Response(ProtocolDefine.NET_ERROR, new byte[0]));
        }
    }
}
