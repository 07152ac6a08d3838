/*
 * Gson fills the four private fields from the JSON keys named in @SerializedName, which keep their
 * capitalised spelling. A key that is absent from the reply leaves its field null.
 */
package com.ralrovel.learncprogrammingpro.response;

import com.google.gson.annotations.SerializedName;

/**
 * The compile service's answer: compiler warnings, the program's output, run stats ("a, b, ...")
 * and errors. Any of them may be null.
 */
public class RextesterResponse {

    @SerializedName("Warnings")
    private String warnings;

    @SerializedName("Errors")
    private String errors;

    @SerializedName("Result")
    private String result;

    /**
     * Kept as one string; no code here splits it into parts.
     */
    @SerializedName("Stats")
    private String stats;

    public String getWarnings() {
        return warnings;
    }

    public void setWarnings(String warnings) {
        this.warnings = warnings;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getResult() {
        return result;
    }

    public String getStats() {
        return stats;
    }
}
