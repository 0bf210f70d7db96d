/*
 * Drains the response queue held by an Http object and passes each response, one by one, to
 * handle. Subclasses override handle; the base version ignores the response. One private lock
 * object serializes calls to handleMessage and lets wakeup release a caller that is blocked on an
 * empty queue.
 */
package com.renvatec;

import com.net.Http;
import com.net.Response;

public class ResponseListener
{
    private Object lock = new Object();
    
    public void handle(Response resp)
    {
    }
    
    public void handleMessage(Http http, boolean needWait)
    {
        try
        {
            synchronized (lock)
            {
                while (true)
                {
                    // Responses are removed from the front of the vector, so they are handled in
                    // arrival order. An exception thrown by one response is printed, and the loop
                    // moves on to the next.
                    if (http.netResponseVector.size() > 0)
                    {
                        try
                        {
                            
                            Response resp = http.netResponseVector.remove(0);
                            this.handle(resp);
                            Http.debug("handle" + " getProtocolID() =" + resp.getProtocolID());
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // With needWait set, an empty queue blocks here until wakeup is called.
                        // The method then breaks out without checking the queue again, so
                        // responses that arrived meanwhile are handled by the next call. An
                        // interrupt ends the call after printing its stack trace.
                        if (needWait)
                        {
                            synchronized (lock)
                            {
                                
                                lock.wait();
                            }
                        }
                        
                        break;
                    }
                }
            }
            
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
    
    public void wakeup()
    {
        synchronized (lock)
        {
            lock.notifyAll();
        }
        
    }
    
}
