/*
 * Parses a JSON string with Gson into a list of CourseEntity objects, one per entry of the
 * top-level "elements" array and in the same order, copying each entry's "name" into the course
 * field when present. Without "elements" the list is empty.
 */
package com.symelix.linkedin.parser.fragparser;

import com.google.gson.Gson;
import com.symelix.linkedin.parser.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseFragParser {
    public static List<CourseEntity> getCourses(String json) {
        List<CourseEntity> entities = new ArrayList<CourseEntity>();

        Gson gson = new Gson();

        Map course_map = gson.fromJson(json, Map.class);

        Object elements_obj = course_map.get("elements");
        if (elements_obj != null) {
            List elements_list = (List) elements_obj;
            for (Object ele_obj : elements_list) {
                CourseEntity entity = new CourseEntity();

                Map ele_map = (Map) ele_obj;
                Object name_obj = ele_map.get("name");
                if (name_obj != null) {
                    entity.setCourse((String) name_obj);
                }

                // The entity is added even without a name, so the list size always matches the
                // element count.
                entities.add(entity);
            }

        } else {
            return entities;
        }
        return entities;
    }
}
