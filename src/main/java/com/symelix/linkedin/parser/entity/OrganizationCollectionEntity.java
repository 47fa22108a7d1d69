/*
 * Wraps the organizations list; the list stays null when the API answer has no elements, so
 * callers check it before reading.
 */
package com.symelix.linkedin.parser.entity;

import java.util.List;

public class OrganizationCollectionEntity {
    private List<OrganizationEntity> organizations;

    public List<OrganizationEntity> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<OrganizationEntity> organizations) {
        this.organizations = organizations;
    }
}
