/*
 * Declares the service calls the app makes (order updates and queries, notification settings,
 * email, settings fetch, store key lookup and error/result payloads), each taking a Context and
 * most reporting back through a TwoArgHandler callback. Subclasses supply those calls. The static
 * helpers build endpoint URLs by passing the scheme and sub domain through resolveEndpoint, which
 * takes the base URL from the environment returned by EnvironmentMigrator.requireEnvironment().
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;

import app.backup.CloudFileService;
import app.prepping.EnvironmentMigrator;
import app.util2.ApiException2;
import app.util2.ServiceError;

import java.util.Date;

import org.json.JSONObject;

public abstract class SupportApi {

    abstract public void postJson(Context context, String suffix, JSONObject jobj, JSONObject subsetToSend, TwoArgHandler handler);

    abstract public ServiceResponse parseResponse(Context context, Object json, ApiException2 apiException2);

    abstract public void setNotifications(Context context, String storeKey, Boolean emailNotification, Boolean smsNotification, TwoArgHandler handler);

    abstract public void fetchSettings(Context context, TwoArgHandler handler);

    abstract public void updateOrder(Context context, String storeKey, String orderId, String orderStatus, String trackingUrl, String trackingNumber, TwoArgHandler handler);

    abstract public void sendEmail(Context context, String storeKey, CloudFileService.Environment2 message, TwoArgHandler handler);

    abstract public void queryOrders(Context context, String storeKey, String customerId, Date from, Date to, CloudFileService.Environment2 status, TwoArgHandler handler);

    abstract public void queryOrderStatus(Context context, String customerId, Date from, Date to, String statuses, TwoArgHandler handler);

    abstract public String getStoreKey(Context context, String storeKey);


    abstract public JSONObject buildErrorPayload(Context context, Object params, int errorCode, ServiceError error);

    abstract public JSONObject buildResultPayload(Context context, Object params, int errorCode, ServiceError error);

    /**
     * Only the suffix "orders" resolves here, because the scheme is fixed to "https"; any other
     * suffix throws IllegalArgumentException.
     */
    public static String buildHttpsUrl(Context context, String suffix)
    {
        return resolveEndpoint(context, "https", suffix);
    }

    private static String resolveEndpoint(Context context, String scheme, String suffix) {
        // Only the exact pair "https" and "orders" is accepted, and the comparison is
        // case-sensitive, so "HTTPS" also throws; the same base URL is returned whatever Context
        // is passed.
        if (!scheme.equals("https") || !suffix.equals("orders")) {
            throw new IllegalArgumentException("scheme: " + scheme + " and/or sub domain: " + suffix + " not supported");
        }
        return EnvironmentMigrator.requireEnvironment().getZyBaseUrl();
    }

    /**
     * Builds an endpoint url by appending the path to the resolved base url.
     */
    static String buildUrlWithPath(Context context, String scheme, String suffix, String path)
    {
        // concat inserts no separator, so the path must carry its own leading slash if the base
        // URL lacks a trailing one.
        return resolveEndpoint(context, scheme, suffix).concat(path);
    }
}
