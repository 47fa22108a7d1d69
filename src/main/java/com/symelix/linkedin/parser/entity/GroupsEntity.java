/*
 * One followed group: its name, a link built from the group number in its URN, and its logo
 * address, all plain strings filled by the follows parser.
 */
package com.symelix.linkedin.parser.entity;

public class GroupsEntity {
    private String groupname;
    private String lnkurl;
    private String imgurl;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getLnkurl() {
        return lnkurl;
    }

    public void setLnkurl(String lnkurl) {
        this.lnkurl = lnkurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
