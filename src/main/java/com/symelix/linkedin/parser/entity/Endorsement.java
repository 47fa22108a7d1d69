/*
 * Holds a skill name, an lnkid string and a map from string keys to lists of People, as plain
 * properties with no logic; every field starts null.
 */
package com.symelix.linkedin.parser.entity;

import com.symelix.linkedin.dao.domain.People;

import java.util.List;
import java.util.Map;

/**
 * a Skill : List<People>
 *
 */
public class Endorsement {

    private String skillname;
    /**
     * The map and its lists are stored and returned as given, so changes made through
     * getEndorseMap show up in this object.
     */
    private Map<String, List<People>> endorseMap;
    private String lnkid;


    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public Map<String, List<People>> getEndorseMap() {
        return endorseMap;
    }

    public void setEndorseMap(Map<String, List<People>> endorseMap) {
        this.endorseMap = endorseMap;
    }

    public String getLnkid() {
        return lnkid;
    }

    public void setLnkid(String lnkid) {
        this.lnkid = lnkid;
    }
}
