/*
 * One organization membership, held as four strings filled by the organizations parser.
 */
package com.symelix.linkedin.parser.entity;

public class OrganizationEntity {
    /**
     * From the element's name field.
     */
    private String organization;
    /**
     * From the element's description field.
     */
    private String notes;
    /**
     * From the element's position field.
     */
    private String positions;
    /**
     * Start - end, for example 9/2010 - 6/2012, or 2014 - Present when only a start year is known.
     */
    private String date;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
