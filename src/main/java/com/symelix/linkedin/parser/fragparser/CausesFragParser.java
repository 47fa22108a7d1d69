/*
 * Declares an empty class with no fields, methods or parsing logic.
 */
package com.symelix.linkedin.parser.fragparser;

public class CausesFragParser {
}
