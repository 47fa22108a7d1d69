/*
 * Turns a JSON document with an "elements" array into an OrganizationCollectionEntity holding one
 * OrganizationEntity per element. Gson parses the text into plain maps and lists. Each element's
 * name, description and position strings are copied across, and its timePeriod is flattened into
 * one display string such as "month/year - month/year" or "month/year - Present".
 */
package com.symelix.linkedin.parser.fragparser;

import com.google.gson.Gson;
import com.symelix.linkedin.parser.entity.OrganizationCollectionEntity;
import com.symelix.linkedin.parser.entity.OrganizationEntity;
import com.symelix.linkedin.util.MyStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrganizationsFragParser {

	/**
	 * get Organizations
	 * 
	 * @param input organizations JSON
	 */
	@SuppressWarnings("unchecked")
	public static OrganizationCollectionEntity getOrganizations(String input) {
		// When "elements" is absent this is returned without an organization list ever being set.
		OrganizationCollectionEntity entities = new OrganizationCollectionEntity();

		Gson gson = new Gson();
		// Parsing into Map.class makes Gson build nested maps and lists and read every JSON number
		// as a Double, hence the Double casts below; null or empty input yields a null map and
		// fails on the next line.
		Map<String, Object> organizations_map = gson.fromJson(input, Map.class);
		Object elements_obj = organizations_map.get("elements");
		if (elements_obj == null) {
			return entities;
		}

		List<Object> elements_list = (List<Object>) elements_obj;

		List<OrganizationEntity> organizations = new ArrayList<OrganizationEntity>();
		for (Object element_obj : elements_list) {
			// Each element must be a JSON object, and name, description and position must be
			// strings, or a cast throws ClassCastException and the whole parse fails.
			Map<String, Object> element_map = (Map<String, Object>) element_obj;

			OrganizationEntity entity = new OrganizationEntity();

			// Organization
			Object name_obj = element_map.get("name");
			if (name_obj != null) {
				entity.setOrganization((String) name_obj);
			}

			// Notes
			Object description_obj = element_map.get("description");
			if (description_obj != null) {
				entity.setNotes((String) description_obj);
			}

			// positions
			Object position_obj = element_map.get("position");
			if (position_obj != null) {
				entity.setPositions((String) position_obj);
			}

			// timePeriod
			// startDate
			// endDate
			Object timePeriod_obj = element_map.get("timePeriod");
			// Holds the start text, then the end text; with no timePeriod it stays empty and
			// setDate is never called.
			List<String> timePeriodStack = new ArrayList<String>();
			if (timePeriod_obj != null) {
				Map<String, Object> timePeriod_map = (Map<String, Object>) timePeriod_obj;

				Object startDate_obj = timePeriod_map.get("startDate");
				if (startDate_obj != null) {
					Map<String, Object> startDate_Map = (Map<String, Object>) startDate_obj;
					List<String> startDateStack = new ArrayList<String>();
					// month
					Object month_obj = startDate_Map.get("month");
					if (month_obj != null) {
						// Converting Double to long drops the fraction, so month 3.0 and year
						// 2015.0 become "3" and "2015", joined with "/" into "3/2015"; a date with
						// only a year yields just "2015".
						startDateStack.add(String.valueOf(((Double) month_obj).longValue()));
					}
					// year
					Object year_obj = startDate_Map.get("year");
					if (year_obj != null) {
						startDateStack.add(String.valueOf(((Double) year_obj).longValue()));
					}

					if (!startDateStack.isEmpty()) {
						timePeriodStack.add(MyStringUtils.join(startDateStack, "/"));
					}
				}

				Object endDate_obj = timePeriod_map.get("endDate");
				if (endDate_obj != null) {
					Map<String, Object> endDate_Map = (Map<String, Object>) endDate_obj;
					List<String> endDateStack = new ArrayList<String>();
					// month
					Object month_obj = endDate_Map.get("month");
					if (month_obj != null) {
						endDateStack.add(String.valueOf(((Double) month_obj).longValue()));
					}
					// year
					Object year_obj = endDate_Map.get("year");
					if (year_obj != null) {
						endDateStack.add(String.valueOf(((Double) year_obj).longValue()));
					}

					if (!endDateStack.isEmpty()) {
						timePeriodStack.add(MyStringUtils.join(endDateStack, "/"));
					}
				} else {
					timePeriodStack.add("Present");
				}
			}
			if (!timePeriodStack.isEmpty()) {
				entity.setDate(MyStringUtils.join(timePeriodStack, " - "));
			}

			organizations.add(entity);
		}
		entities.setOrganizations(organizations);

		return entities;
	}
}
