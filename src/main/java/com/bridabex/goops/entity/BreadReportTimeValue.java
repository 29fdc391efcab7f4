package com.bridabex.goops.entity;

/**
 * One cell of a bread report: the time (or time range) and the amount reported for it.
 */
public class BreadReportTimeValue {
    private String time;
    private double value;

    public BreadReportTimeValue(String time, double value) {
        this.time = time;
        this.value = value;
    }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }
}
