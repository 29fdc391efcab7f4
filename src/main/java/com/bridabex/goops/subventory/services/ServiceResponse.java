/*
 * Holds a reply's numeric status, its status message and the JSON body in public, mutable fields
 * set by the constructor.
 */
package com.bridabex.goops.subventory.services;

import org.json.JSONObject;

public class ServiceResponse {
    public int status;
    public String message;
    public JSONObject body;

    public ServiceResponse(int status, String message, JSONObject body) {
        this.status = status;
        this.message = message;
        this.body = body;
    }
}
