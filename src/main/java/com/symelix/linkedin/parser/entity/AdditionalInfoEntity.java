/*
 * One labelled block of profile text: name holds the section key, such as interest, contact or
 * personalinfo, and info holds its cleaned text.
 */
package com.symelix.linkedin.parser.entity;

public class AdditionalInfoEntity {
    private String name;
    private String info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
