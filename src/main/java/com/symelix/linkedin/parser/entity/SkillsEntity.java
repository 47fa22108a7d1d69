/*
 * Holds one skill's name, id, endorsement count and whether it has endorsers, as plain properties
 * with no logic.
 */
package com.symelix.linkedin.parser.entity;

public class SkillsEntity {
    private String skillname;
    private boolean hasEndorsers;
    private String skillid;
    /**
     * This is a boxed Long, so an unknown count can stay null; hasEndorsers, a primitive, defaults
     * to false.
     */
    private Long endorsementCount;

    public Long getEndorsementCount() {
        return endorsementCount;
    }

    public void setEndorsementCount(Long endorsementCount) {
        this.endorsementCount = endorsementCount;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public boolean isHasEndorsers() {
        return hasEndorsers;
    }

    public void setHasEndorsers(boolean hasEndorsers) {
        this.hasEndorsers = hasEndorsers;
    }

    public String getSkillid() {
        return skillid;
    }

    public void setSkillid(String skillid) {
        this.skillid = skillid;
    }
}
