/*
 * Groups honor entries with a map of extra string pairs; honors starts as null and is only created
 * by the first addHonor.
 */
package com.symelix.linkedin.parser.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HonorCollectionEntity {
    /**
     * getHonors returns null until addHonor or setHonors runs, so callers must handle null.
     */
    private List<HonorEntity> honors = null;
    private Map<String, String> additionals = new HashMap<String, String>();

    public List<HonorEntity> getHonors() {
        return honors;
    }

    public void setHonors(List<HonorEntity> honors) {
        this.honors = honors;
    }

    public Map<String, String> getAdditionals() {
        return additionals;
    }

    public void setAdditionals(Map<String, String> additionals) {
        this.additionals = additionals;
    }

    public void addHonor(HonorEntity entity) {
        if (honors == null) {
            honors = new ArrayList<HonorEntity>();
        }

        honors.add(entity);
    }
}
