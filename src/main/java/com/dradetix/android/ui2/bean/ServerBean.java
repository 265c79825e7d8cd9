/*
 * Holds a name and an int image value, both required by the constructor and replaceable later
 * through setters. There is no no-argument constructor.
 */
package com.dradetix.android.ui2.bean;

public class ServerBean {

    private String serverName;
    private int serverImageRes;

    public ServerBean(String serverName, int serverImageRes) {
        this.serverName = serverName;
        this.serverImageRes = serverImageRes;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getServerImageRes() {
        return serverImageRes;
    }

    public void setServerImageRes(int serverImageRes) {
        this.serverImageRes = serverImageRes;
    }
}
