/*
 * Empty type: no fields or methods, only the default constructor.
 */
package com.symelix.linkedin.dao.village.domain;

public class LeaseHouse {
}
