/*
 * Turns a JSON string into a list of CertificationEntity objects using Gson's untyped Map parsing.
 * The top-level "elements" array is walked in order, and each element yields exactly one entity,
 * with authority, name and url copied when present. A "timePeriod" object is flattened into a
 * display date made of a start part and an end part, with "Present" used when the end date is
 * missing. A missing "elements" key gives an empty list.
 */
package com.symelix.linkedin.parser.fragparser;

import com.google.gson.Gson;
import com.symelix.linkedin.parser.entity.CertificationEntity;
import com.symelix.linkedin.util.MyStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CertificationsFragParser {
    /**
     * Each call builds its own Gson and result list, so calls share no state.
     */
    public static List<CertificationEntity> getCertifications(String json) {
        List<CertificationEntity> entities = new ArrayList<CertificationEntity>();

        Gson gson = new Gson();
        // Parsing into a raw Map makes Gson produce nested maps, lists, strings and, for every
        // JSON number, a Double, which is why the date parts below are cast to Double.
        Map certification_map = gson.fromJson(json, Map.class);

        Object elements_obj = certification_map.get("elements");
        if (elements_obj != null) {
            List elements_list = (List) elements_obj;
            for (Object ele_obj : elements_list) {
                CertificationEntity entity = new CertificationEntity();

                // Every element is cast to Map and the text fields to String, so an element or
                // field of another JSON type throws ClassCastException and aborts the whole list.
                Map ele_map = (Map) ele_obj;

                Object authority_obj = ele_map.get("authority");
                if (authority_obj != null) {
                    entity.setAuthority((String) authority_obj);
                }

                Object name_obj = ele_map.get("name");
                if (name_obj != null) {
                    entity.setName((String) name_obj);
                }

                Object url_obj = ele_map.get("url");
                if (url_obj != null) {
                    entity.setUrl((String) url_obj);
                }

                Object timePeriod_obj = ele_map.get("timePeriod");

                // This holds the formatted start and end parts. It stays empty, leaving the date
                // unset, only when there is no timePeriod, or when startDate yields nothing and
                // endDate exists but has neither month nor year.
                List<String> timePeriodStack = new ArrayList<String>();
                if (timePeriod_obj != null) {
                    Map timePeriod_map = (Map) timePeriod_obj;

                    Object startDate_obj = timePeriod_map.get("startDate");
                    if (startDate_obj != null) {
                        Map startDate_Map = (Map) startDate_obj;

                        List<String> startDateStack = new ArrayList<String>();
                        Object month_obj = startDate_Map.get("month");
                        if (month_obj != null) {
                            // longValue drops the fraction Gson's Double carries, so a month of
                            // 3.0 becomes "3" rather than "3.0". The month is added before the
                            // year.
                            startDateStack.add(String.valueOf(((Double) month_obj).longValue()));
                        }

                        Object year_obj = startDate_Map.get("year");
                        if (year_obj != null) {
                            startDateStack.add(String.valueOf(((Double) year_obj).longValue()));
                        }

                        // Whichever of month and year exist are passed to join with "/"; a start
                        // date with neither adds no part.
                        if (!startDateStack.isEmpty()) {
                            timePeriodStack.add(MyStringUtils.join(startDateStack, "/"));
                        }
                    }

                    Object endDate_obj = timePeriod_map.get("endDate");
                    if (endDate_obj != null) {
                        Map endDate_Map = (Map) endDate_obj;

                        List<String> endDateStack = new ArrayList<String>();
                        Object month_obj = endDate_Map.get("month");
                        if (month_obj != null) {
                            endDateStack.add(String.valueOf(((Double) month_obj).longValue()));
                        }

                        Object year_obj = endDate_Map.get("year");
                        if (year_obj != null) {
                            endDateStack.add(String.valueOf(((Double) year_obj).longValue()));
                        }

                        if (!endDateStack.isEmpty()) {
                            timePeriodStack.add(MyStringUtils.join(endDateStack, "/"));
                        }
                    } else {
                        // A timePeriod without an endDate is treated as ongoing. Even with no
                        // usable start, the date is then just "Present"; a missing timePeriod adds
                        // nothing.
                        timePeriodStack.add("Present");
                    }
                }

                if (!timePeriodStack.isEmpty()) {
                    // The parts are joined with " - ". For example, month 3.0, year 2015.0 and no
                    // endDate give the parts "3" and "2015" joined by "/", followed by "Present".
                    entity.setDate(MyStringUtils.join(timePeriodStack, " - "));
                }

                // The entity is added even when every field is absent, so the list has one entity
                // per JSON element.
                entities.add(entity);
            }
        } else {
            return entities;
        }
        return entities;

    }
}
