/*
 * Plain holder for a version result; force starts as "0" when unset.
 */
package com.dradera.nourish.config.bean;

public class VersionInfo {
    public String force = "0";
    public String file;
    public String version_number;
}
