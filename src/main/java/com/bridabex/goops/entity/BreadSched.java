/*
 * Holds one run of the bread schedule as a mutable bean: its identifiers, day and date, activity,
 * and per-product lists and shares, each read and replaced through plain getters and setters.
 */
package com.bridabex.goops.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * One baking or retarding run of the bread schedule: when it happens, which products it covers
 * and the share of each product.
 */
public class BreadSched {
    private String id;
    private String scheduleId;
    private Integer day;
    private Date date;
    private String activity;
    /**
     * Starts empty rather than null, and setProducts swaps in the caller's list object itself, so
     * a caller still holding the old list no longer sees the entity's products.
     */
    private ArrayList<String> products = new ArrayList<>();
    private HashMap<String, Double> productPercentages = new HashMap<>();
    /**
     * Final and without a setter, so callers fill it through getEnabledFlavorKeys, which hands out
     * the live list rather than a copy.
     */
    private final ArrayList<String> enabledFlavorKeys = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getScheduleId() { return scheduleId; }
    public void setScheduleId(String scheduleId) { this.scheduleId = scheduleId; }
    public Integer getDay() { return day; }
    public void setDay(Integer day) { this.day = day; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public String getActivity() { return activity; }
    public void setActivity(String activity) { this.activity = activity; }
    public ArrayList<String> getProducts() { return products; }
    public void setProducts(ArrayList<String> products) { this.products = products; }
    public HashMap<String, Double> getProductPercentages() { return productPercentages; }
    public void setProductPercentages(HashMap<String, Double> productPercentages) { this.productPercentages = productPercentages; }
    public ArrayList<String> getEnabledFlavorKeys() { return enabledFlavorKeys; }
}
