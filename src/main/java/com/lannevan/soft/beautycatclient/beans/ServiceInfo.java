/*
 * Describes one service option with ids, a title, door and store strings and a selection flag, all
 * stored and returned unchanged by plain accessors.
 */
package com.lannevan.soft.beautycatclient.beans;

public class ServiceInfo {
    private String door;
    private String id;
    private String serviceid;
    private String store;
    private String title;
    /**
     * isselect starts false on each new instance; because the getter is named isIsselect, the bean
     * property name is isselect.
     */
    private boolean isselect;

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
