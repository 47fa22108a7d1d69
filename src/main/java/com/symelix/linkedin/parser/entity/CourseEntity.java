/*
 * Holds one course name, read from the name of an API element.
 */
package com.symelix.linkedin.parser.entity;

public class CourseEntity {
    private String course;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }
}
