/*
 * Holds volunteer entries and volunteer interests. Both lists start null: interests is created by
 * the first addInterestEntities, and volunteers is only set through setVolunteerEntities.
 */
package com.symelix.linkedin.parser.entity;

import java.util.ArrayList;
import java.util.List;

public class VolunteerCollectionEntity {
    private List<VolunteerEntity> volunteers;
    private List<VolunteerInterestEntity> interests;

    public List<VolunteerEntity> getVolunteers() {
        return volunteers;
    }

    public void setVolunteerEntities(List<VolunteerEntity> volunteers) {
        this.volunteers = volunteers;
    }

    public List<VolunteerInterestEntity> getInterests() {
        return interests;
    }

    public void setInterestEntities(List<VolunteerInterestEntity> interests) {
        this.interests = interests;
    }

    /**
     * The list is created lazily, so adding still works after setInterestEntities(null).
     */
    public void addInterestEntities(VolunteerInterestEntity entity) {
        if(interests == null) {
            interests = new ArrayList<VolunteerInterestEntity>();
        }

        this.interests.add(entity);
    }
}
