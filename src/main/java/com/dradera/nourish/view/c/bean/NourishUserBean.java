/*
 * Carries user answers as public string fields plus a list of string maps, serializable as one
 * object.
 */
package com.dradera.nourish.view.c.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class NourishUserBean implements Serializable {
    public String mType = "";

    public String mAge = "";
    public String mSex = "";
    public String mZzId = "";
    public String mZzName = "";
    public String mZzDId = "";
    public String mZzDName = "";
    public String mTzId = "";
    public String mTzName = "";

    /**
     * Has no initializer, so it stays null until assigned, unlike the empty-string fields above.
     */
    public List<Map<String, String>> mExerciseProblem;
}
