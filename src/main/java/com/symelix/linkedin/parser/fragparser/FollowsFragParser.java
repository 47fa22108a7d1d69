/*
 * Reads a JSON string of followed items and sorts each into the people, companies, schools or
 * groups of a single FollowsEntity. Each entry of "elements" carries an "entity" object; its first
 * key names the kind of item, and that key's value holds the item's fields. The key is compared
 * case-insensitively against four type names, and any other kind is ignored. Companies and schools
 * become string maps, people become People objects, and groups collect into one list that replaces
 * the entity's group list. Image addresses are built by appending an image id to a fixed base, and
 * page addresses by appending the id cut from an objectUrn.
 */
package com.symelix.linkedin.parser.fragparser;

import com.google.gson.Gson;
import com.symelix.linkedin.dao.domain.People;
import com.symelix.linkedin.parser.entity.FollowsEntity;
import com.symelix.linkedin.parser.entity.GroupsEntity;
import com.symelix.linkedin.util.MyStringUtils;
import com.symelix.linkedin.util.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FollowsFragParser {
    private static final Logger log = LoggerFactory.getLogger(FollowsFragParser.class);

    /**
     * Each call returns a new FollowsEntity. With no "elements" key, all its lists are still the
     * empty ones it was constructed with.
     */
    public static FollowsEntity getFollows(String followingJson) {

        FollowsEntity entity = new FollowsEntity();

        Gson gson = new Gson();
        // Untyped parsing yields nested Maps, Lists and Strings. Every value below is cast to one
        // of these types, so an unexpected JSON shape throws ClassCastException and ends the
        // parse.
        Map following_map = gson.fromJson(followingJson, Map.class);

        Object elements_obj = following_map.get("elements");
        if (elements_obj != null) {
            List elements_list = (List) elements_obj;

            // A single group list is shared across the loop and gathers groups from every element.
            List<GroupsEntity> groupsList = new ArrayList<GroupsEntity>();

            for (Object element_obj : elements_list) {
                // New maps are made for each element, so each followed company or school gets its
                // own map; an element of another kind leaves them unused.
                Map<String, String> companymap = new HashMap<String, String>();
                Map<String, String> schoolMap = new HashMap<String, String>();
                Map element_map = (Map) element_obj;

                Object entity_obj = element_map.get("entity");
                if (entity_obj != null) {
                    Map entity_map = (Map) entity_obj;

                    // only the first key names the entity type
                    Set entityKey_set = entity_map.keySet();
                    if (entityKey_set.size() > 0) {
                        Iterator it = entityKey_set.iterator();
                        if (it.hasNext()) {
                            // Gson's map keeps the JSON key order, so this is the first key as
                            // written; any further keys in the entity object are ignored.
                            String key_voyager = (String) it.next();
                            Object value = entity_map.get(key_voyager);
                            if (value != null) {
                                Map value_map = (Map) value;

                                // A key that matches none of the four names skips the element
                                // without error.
                                if (MyStringUtils.equalsIgnoreCase(key_voyager, "com.linkedin.voyager.entities.shared.MiniGroup")) {
                                    GroupsEntity groupsEntity = new GroupsEntity();

                                    Object groupName_obj = value_map.get("groupName");
                                    if (groupName_obj != null) {
                                        groupsEntity.setGroupname((String) groupName_obj);
                                    }

                                    Object objectUrn_obj = value_map.get("objectUrn");
                                    if (objectUrn_obj != null) {
                                        try {
                                            // substringAfter returns the text after the prefix, so
                                            // "urn:li:group:123" gives "123", which is appended to
                                            // the group page base. If the prefix is absent, it
                                            // returns an empty string and the address is the bare
                                            // base.
                                            String groupsid = StringUtils.substringAfter((String) objectUrn_obj, "urn:li:group:");
                                            String groupsurl = "https://www.linkedin.com/groups/" + groupsid;
                                            groupsEntity.setLnkurl(groupsurl);
                                        } catch (Exception e) {
                                            log.error("", e);
                                        }
                                    }

                                    Object logo_obj = value_map.get("logo");
                                    if (logo_obj != null) {
                                        Map logo_map = (Map) logo_obj;

                                        Object image_obj = logo_map.get("com.linkedin.voyager.common.MediaProcessorImage");

                                        if (image_obj != null) {
                                            Map image_map = (Map) image_obj;
                                            Object id_obj = image_map.get("id");
                                            if (id_obj != null) {
                                                String id_str = (String) id_obj;
                                                // The image id is appended right after the fixed
                                                // size segment; no separator is inserted between the
                                                // base and the id.
                                                String logo_url = "http://media.licdn.com/mpr/mpr/shrinknp_100_100" + id_str;
                                                groupsEntity.setImgurl(logo_url);
                                            }
                                        }
                                    }
                                    // A group is added even when no name, link or logo was found.
                                    groupsList.add(groupsEntity);

                                } else if (MyStringUtils.equalsIgnoreCase(key_voyager, "com.linkedin.voyager.entities.shared.MiniCompany")) {

                                    // Company fields go into the map under the keys name, lnkurl
                                    // and imgurl; absent JSON fields leave their keys out.
                                    Object name_obj = value_map.get("name");
                                    if (name_obj != null) {
                                        companymap.put("name", (String) name_obj);
                                    }

                                    Object objectUrn_obj = value_map.get("objectUrn");
                                    if (objectUrn_obj != null) {
                                        try {
                                            String companyid = StringUtils.substringAfter((String) objectUrn_obj, "urn:li:company:");
                                            String companyurl = "https://www.linkedin.com/company-beta/" + companyid;
                                            companymap.put("lnkurl", companyurl);

                                        } catch (Exception e) {
                                            log.error("", e);
                                        }
                                    }


                                    Object logo_obj = value_map.get("logo");
                                    if (logo_obj != null) {
                                        Map logo_map = (Map) logo_obj;

                                        Object image_obj = logo_map.get("com.linkedin.voyager.common.MediaProcessorImage");

                                        if (image_obj != null) {
                                            Map image_map = (Map) image_obj;
                                            Object id_obj = image_map.get("id");
                                            if (id_obj != null) {
                                                String id_str = (String) id_obj;
                                                String logo_url = "http://media.licdn.com/mpr/mpr/shrinknp_100_100" + id_str;
                                                companymap.put("imgurl", logo_url);
                                            }
                                        }
                                    }
                                    //add company map to entity
                                    entity.addFollow_company(companymap);

                                    //process MiniProfile
                                } else if (MyStringUtils.equalsIgnoreCase(key_voyager, "com.linkedin.voyager.identity.shared.MiniProfile")) {

                                    People people = new People();
                                    List<String> nameStack = new ArrayList<String>();

                                    Object firstName_obj = value_map.get("firstName");
                                    if (firstName_obj != null) {
                                        nameStack.add((String) firstName_obj);
                                    }

                                    Object lastName_obj = value_map.get("lastName");
                                    if (lastName_obj != null) {
                                        nameStack.add((String) lastName_obj);
                                    }
                                    // Whichever name parts exist are passed to join with a space,
                                    // first name before last name; with neither present, the list
                                    // passed is empty.
                                    people.setFmt_name(MyStringUtils.join(nameStack, " "));

                                    Object occupation_obj = value_map.get("occupation");
                                    if (occupation_obj != null) {
                                        people.setFmt_headline((String) occupation_obj);
                                    }

                                    Object publicIdentifier_obj = value_map.get("publicIdentifier");
                                    if (publicIdentifier_obj != null) {
                                        people.setLnkurl("http://www.linkedin.com/in/" + (String) publicIdentifier_obj);
                                    }

                                    Object logo_obj = value_map.get("picture");
                                    if (logo_obj != null) {
                                        Map logo_map = (Map) logo_obj;

                                        Object image_obj = logo_map.get("com.linkedin.voyager.common.MediaProcessorImage");

                                        if (image_obj != null) {
                                            Map image_map = (Map) image_obj;
                                            Object id_obj = image_map.get("id");
                                            if (id_obj != null) {
                                                String id_str = (String) id_obj;
                                                String logo_url = "http://media.licdn.com/mpr/mpr/shrinknp_100_100" + id_str;
                                                people.setImgurl(logo_url);
                                                // This call runs once for each followed person with
                                                // a picture id, and its return value is stored
                                                // unchanged as imgcode.
                                                String imgcode = MyUtil.dowloadImg(logo_url);
                                                people.setImgcode(imgcode);
                                            }
                                        }
                                    }
                                    // Every MiniProfile entry adds a People, even one with no
                                    // fields set.
                                    entity.addFollow_people(people);
                                    //end profile

                                } else if (MyStringUtils.equalsIgnoreCase(key_voyager, "com.linkedin.voyager.entities.shared.MiniSchool")) {
                                    // Schools store their name under the key school, whereas
                                    // companies use name.
                                    Object name_obj = value_map.get("schoolName");
                                    if (name_obj != null) {
                                        schoolMap.put("school", (String) name_obj);
                                    }

                                    Object objectUrn_obj = value_map.get("objectUrn");
                                    if (objectUrn_obj != null) {
                                        try {
                                            String schoolid = StringUtils.substringAfter((String) objectUrn_obj, "urn:li:school:");
                                            String schoolurl = "https://www.linkedin.com/school/" + schoolid;
                                            schoolMap.put("lnkurl", schoolurl);

                                        } catch (Exception e) {
                                            log.error("", e);
                                        }
                                    }

                                    Object logo_obj = value_map.get("logo");
                                    if (logo_obj != null) {
                                        Map logo_map = (Map) logo_obj;

                                        Object image_obj = logo_map.get("com.linkedin.voyager.common.MediaProcessorImage");

                                        if (image_obj != null) {
                                            Map image_map = (Map) image_obj;
                                            Object id_obj = image_map.get("id");
                                            if (id_obj != null) {
                                                String id_str = (String) id_obj;
                                                String logo_url = "http://media.licdn.com/mpr/mpr/shrinknp_100_100" + id_str;
                                                schoolMap.put("imgurl", logo_url);
                                            }
                                        }
                                    }
                                    // The map is added whatever fields were found, so a school
                                    // entry with none of them stores an empty map.
                                    entity.addFollow_school(schoolMap);
                                }
                            }
                        }
                    }
                }

                // This runs inside the loop, so once any group exists the same list object is set
                // again after each element. If no group is ever found, the entity keeps its
                // initial empty list.
                if (groupsList.size() > 0) {
                    entity.setGroupsList(groupsList);
                }
            }

            return entity;

        } else {
            return entity;
        }
    }
}
