/*
 * Empty type: no fields or methods, only the default constructor.
 */
package com.symelix.linkedin.parser.entity;

public class VolunteerEntity {
}
