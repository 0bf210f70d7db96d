/*
 * Supplies overridable defaults for subclasses: a login URL, a client version string, language
 * code zero, and debug output printed to standard output.
 */
package com;

public abstract class NetCallBack {
    public static String netLibVertion = "NetLib-0.0.2";
    public String getLoginUrl() {
        return "http://192.168.2.247:9090/GameCenter/Start";
	}
    
    public String getVersion() {
        return "0.01.1.2.0800270094C1.iphone31";
    }

    public int getLang() {
        return 0;
    }
        
    public void debug(String string) {
        System.out.println(string);
    }

}
