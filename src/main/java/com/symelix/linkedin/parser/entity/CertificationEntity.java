/*
 * One certification from the API, every field a string stored as the parser gives it.
 */
package com.symelix.linkedin.parser.entity;

public class CertificationEntity {
    private String authority;
    private String name;
    private String url;
    /**
     * Already formatted by the parser as start - end, for example 3/2015 - 2018, with Present for
     * an open end and null when undated.
     */
    private String date;

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
