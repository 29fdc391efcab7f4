/*
 * Declares the Retrofit endpoints that both store services call. Each endpoint is resolved against
 * the base URL that create passes to ApiRequests.buildJsonRequest. Every method sends appBuild.
 * The store and stores calls add a token header, the two file calls add GVFileAppKey and
 * GVFileClientKey, and signin adds tenantId. GET methods carry parameters with @QueryMap, and POST
 * methods send them as the request body via @Body. Each returns a Call of the raw ResponseBody for
 * callers to decode.
 */
package com.bridabex.goops.subventory.services;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

interface InventoryApi {

    /**
     * {key} receives a string the callers have already URL-encoded.
     */
    @GET("File/{mode}/{key}")
    Call<ResponseBody> getFile(
            @Header("appBuild") String appBuild,
            @Header("GVFileAppKey") String key,
            @Header("GVFileClientKey") String key2,
            @Path("mode") String mode,
            @Path("key") String file,
            @QueryMap Map<String, Object> params
    );

    @POST("store/{storeNumber}/settings/Update")
    Call<ResponseBody> updateStoreSettings(
            @Header("appBuild") String appBuild,
            @Path("storeNumber") String storeKey,
            @Header("token") String token,
            @Body Map<String, Object> params
    );

    @GET("store/{storeNumber}/settings")
    Call<ResponseBody> getStoreSettings(
            @Header("appBuild") String appBuild,
            @Path("storeNumber") String storeKey,
            @Header("token") String token,
            @QueryMap Map<String, Object> params
    );

    @GET("FileQuery/{mode}")
    Call<ResponseBody> listFiles(
            @Header("appBuild") String appBuild,
            @Header("GVFileAppKey") String key,
            @Header("GVFileClientKey") String key2,
            @Path("mode") String mode,
            @QueryMap Map<String, Object> params
    );

    @POST("store/{storeNumber}/settings")
    Call<ResponseBody> postStoreSettings(
            @Header("appBuild") String appBuild,
            @Path("storeNumber") String storeKey,
            @Header("token") String token,
            @Body Map<String, Object> params
    );

    /**
     * Of the non-file calls, signin is the only one without a token header; tenantId is carried in
     * a header instead.
     */
    @POST("signin")
    Call<ResponseBody> signIn(
            @Header("appBuild") String appBuild,
            @Header("tenantId") String tenantId,
            @Body Map<String, Object> params
    );

    @GET("stores")
    Call<ResponseBody> getStores(
            @Header("appBuild") String appBuild,
            @Header("token") String token,
            @QueryMap Map<String, Object> params
    );
}
