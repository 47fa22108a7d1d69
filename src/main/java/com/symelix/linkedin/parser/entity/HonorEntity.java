/*
 * One honor or award from the API as four strings, with no checks on any of them.
 */
package com.symelix.linkedin.parser.entity;

public class HonorEntity {
    private String description;
    private String title;
    private String issuer;
    /**
     * Month/year of the issue date, for example 6/2018 from month 6 and year 2018.
     */
    private String date;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
