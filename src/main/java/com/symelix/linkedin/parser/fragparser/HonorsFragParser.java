/*
 * Parses a JSON string with Gson into a HonorCollectionEntity holding one HonorEntity per entry of
 * the top-level "elements" array. Description, title and issuer are copied when present, and an
 * "issueDate" object becomes a month/year date string. Without "elements", the collection's honors
 * list stays null; an empty array makes it an empty list.
 */
package com.symelix.linkedin.parser.fragparser;

import com.google.gson.Gson;
import com.symelix.linkedin.parser.entity.HonorCollectionEntity;
import com.symelix.linkedin.parser.entity.HonorEntity;
import com.symelix.linkedin.util.MyStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HonorsFragParser {
    public static HonorCollectionEntity getHonors(String json) {
        HonorCollectionEntity entities = new HonorCollectionEntity();

        Gson gson = new Gson();
        Map honors_map = gson.fromJson(json, Map.class);

        Object elements_obj = honors_map.get("elements");
        if (elements_obj != null) {
            List elements_list = (List) elements_obj;
            // This list is built locally and set once after the loop, replacing the collection's
            // list directly instead of going through addHonor.
            List<HonorEntity> honors = new ArrayList<HonorEntity>();
            for (Object element_obj : elements_list) {
                Map element_map = (Map) element_obj;

                HonorEntity entity = new HonorEntity();

                Object description_obj = element_map.get("description");
                if (description_obj != null) {
                    entity.setDescription((String) description_obj);
                }

                Object title_obj = element_map.get("title");
                if (title_obj != null) {
                    entity.setTitle((String) title_obj);
                }

                Object issuer_obj = element_map.get("issuer");
                if (issuer_obj != null) {
                    entity.setIssuer((String) issuer_obj);
                }

                Object timePeriod_obj = element_map.get("issueDate");

                List<String> timePeriodStack = new ArrayList<String>();
                if (timePeriod_obj != null) {
                    Map timePeriod_map = (Map) timePeriod_obj;

                    //Issue date
                    Object month_obj = timePeriod_map.get("month");
                    if (month_obj != null) {
                        // Gson gives numbers as Double, and longValue turns 2015.0 into "2015".
                        // The month is placed before the year.
                        timePeriodStack.add(String.valueOf(((Double) month_obj).longValue()));
                    }

                    Object year_obj = timePeriod_map.get("year");
                    if (year_obj != null) {
                        timePeriodStack.add(String.valueOf(((Double) year_obj).longValue()));
                    }

                    if (!timePeriodStack.isEmpty()) {
                        // The date stays unset when issueDate has neither a month nor a year.
                        entity.setDate(MyStringUtils.join(timePeriodStack, "/"));
                    }
                }
                // Every element adds an honor, even one with no fields, so the honors list matches
                // the element count.
                honors.add(entity);
            }

            entities.setHonors(honors);

        } else {
            return entities;
        }

        return entities;
    }
}
