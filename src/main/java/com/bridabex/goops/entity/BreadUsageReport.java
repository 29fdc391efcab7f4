package com.bridabex.goops.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A bread usage report read from the sales system's page: the period it covers, the amount per
 * day and time range, and the time ranges themselves.
 */
public class BreadUsageReport {
    private Date from;
    private Date to;
    private Boolean enabled = true;
    private List<BreadReportDate> reportDates = new ArrayList<>();
    private final ArrayList<String> reportTimes = new ArrayList<>();

    public Date getFrom() { return from; }
    public void setFrom(Date from) { this.from = from; }
    public Date getTo() { return to; }
    public void setTo(Date to) { this.to = to; }
    public Boolean getEnabled() { return enabled; }
    public void setEnabled(Boolean enabled) { this.enabled = enabled; }
    public List<BreadReportDate> getReportDates() { return reportDates; }
    public void setReportDates(List<BreadReportDate> reportDates) { this.reportDates = reportDates; }
    public ArrayList<String> getReportTimes() { return reportTimes; }
}
