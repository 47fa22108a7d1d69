/*
 * Collects what a profile follows in five lists: people as People objects, schools, channels and
 * companies as string maps, and groups as GroupsEntity objects. Every list starts empty, so the
 * add methods work at once. A setter replaces the list object, and later adds go to the
 * replacement.
 */
package com.symelix.linkedin.parser.entity;

import com.symelix.linkedin.dao.domain.People;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FollowsEntity {
    /**
     * The fields are public as well as reachable through accessors, and each getter returns the
     * live list rather than a copy, so outside code can change the stored lists directly.
     */
    public List<People> follow_people = new ArrayList<People>();
    public List<Map<String, String>> follow_school = new ArrayList<Map<String, String>>();
    public List<Map<String, String>> follow_channels = new ArrayList<Map<String, String>>();
    public List<Map<String, String>> follow_company = new ArrayList<Map<String, String>>();
    /**
     * Groups have no add method; they arrive as a whole list through setGroupsList.
     */
    public List<GroupsEntity> groupsList = new ArrayList<GroupsEntity>();

    public List<People> getFollow_people() {
        return follow_people;
    }

    public void setFollow_people(List<People> follow_people) {
        this.follow_people = follow_people;
    }

    public void addFollow_people(People people) {
        this.follow_people.add(people);
    }

    public List<Map<String, String>> getFollow_school() {
        return follow_school;
    }

    public void setFollow_school(List<Map<String, String>> follow_school) {
        this.follow_school = follow_school;
    }

    public void addFollow_school(Map<String, String> map) {
        this.follow_school.add(map);
    }

    public List<Map<String, String>> getFollow_channels() {
        return follow_channels;
    }

    public void setFollow_channels(List<Map<String, String>> follow_channels) {
        this.follow_channels = follow_channels;
    }

    public void addFollow_channels(Map<String, String> map) {
        this.follow_channels.add(map);
    }

    public List<Map<String, String>> getFollow_company() {
        return follow_company;
    }

    public void setFollow_company(List<Map<String, String>> follow_company) {
        this.follow_company = follow_company;
    }

    public void addFollow_company(Map<String, String> map) {
        this.follow_company.add(map);
    }

    public List<GroupsEntity> getGroupsList() {
        return groupsList;
    }

    public void setGroupsList(List<GroupsEntity> groupsList) {
        this.groupsList = groupsList;
    }
}
