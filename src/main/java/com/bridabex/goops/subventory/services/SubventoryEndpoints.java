/*
 * Declares the Retrofit HTTP calls of the store back end, each returning an unstarted Call whose
 * reply is read raw as a ResponseBody. Paths are relative and resolve against the base URL that
 * SubventoryService gives when it builds the proxy, with @Path arguments substituted into the
 * path. Every call carries an appBuild header, which SubventoryService fills with the app version
 * code. Most calls also carry a BasicAuthentication token, while the two file calls send two key
 * headers instead. GET calls send their map as query parameters and POST calls send it as the
 * request body.
 */
package com.bridabex.goops.subventory.services;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface SubventoryEndpoints {

    /**
     * Records acceptance of a license agreement; the map, holding version and stores, becomes the
     * body.
     */
    @POST("LicenseAgreement")
    retrofit2.Call<ResponseBody> acceptLicenseAgreement(@Header("appBuild") String appBuild,
                                              @Header("BasicAuthentication")String cloudId,
                                              @Body Map<String,Object> data);

    /**
     * Sends login details in the body; SubventoryService.updateOrder decides which of storeKey,
     * userName, password and accessCode are present.
     */
    @POST("Authenticate")
    retrofit2.Call<ResponseBody> authenticate(@Header("appBuild") String appBuild,
                                           @Header("BasicAuthentication")String cloudId,
                                           @Body Map<String,Object> data);


    /**
     * Partial settings update for one store; setNotifications sends only the flags it was given.
     */
    @POST("Store/{storeNumber}/Settings/Update")
    retrofit2.Call<ResponseBody> updateStoreSettings(@Header("appBuild") String appBuild,
                                           @Path("storeNumber") String storeNumber,
                                           @Header("BasicAuthentication")String hash,
                                           @Body Map<String,Object> data);

    /**
     * Saves store and account settings, and is the only call here that also sends an appName
     * header.
     */
    @POST("Store/{storeNumber}/Settings")
    retrofit2.Call<ResponseBody> saveStoreSettings(@Header("appName") String product,
                                            @Header("appBuild") String appBuild,
                                           @Path("storeNumber") String storeNumber,
                                           @Header("BasicAuthentication")String hash,
                                           @Body Map<String,Object> data);

    /**
     * Lists the stores owned under the token in the BasicAuthentication header.
     */
    @GET("ListOfStoresOwned")
    retrofit2.Call<ResponseBody> listStoresOwned(@Header("appBuild") String appBuild,
                                      @Header("BasicAuthentication")String hash,
                                      @QueryMap Map<String,Object> query);

    /**
     * Reads the license agreement from the same path that acceptLicenseAgreement posts to.
     */
    @GET("LicenseAgreement")
    retrofit2.Call<ResponseBody> getLicenseAgreement(@Header("appBuild") String appBuild,
                                              @Header("BasicAuthentication")String hash,
                                              @QueryMap Map<String,Object> query);

    /**
     * The first path segment carries whatever value is passed as masterAccessCode.
     */
    @GET("{masterAccessCode}/ResetMasterAccessCode")
    retrofit2.Call<ResponseBody> resetMasterAccessCode(@Header("appBuild") String appBuild,
                                                @Path("masterAccessCode") String masterAccessCode,
                                          @Header("BasicAuthentication")String hash,
                                          @QueryMap Map<String,Object> query);

    /**
     * The two path segments come first, store and then current code, ahead of the fixed
     * ResetAccessCode segment.
     */
    @GET("{storeNumber}/{currentAccessCode}/ResetAccessCode")
    retrofit2.Call<ResponseBody> resetAccessCode(@Header("appBuild") String appBuild,
                                          @Path("storeNumber") String storeNumber,
                                          @Path("currentAccessCode") String currentAccessCode,
                                      @Header("BasicAuthentication")String hash,
                                      @QueryMap Map<String,Object> query);

    /**
     * The header names cross the parameter names: clientKey is sent as SVFileAppKey and fileKey as
     * SVFileClientKey, while mode and key form the path.
     */
    @GET("File/{mode}/{key}")
    retrofit2.Call<ResponseBody> downloadFile(@Header("appBuild") String appBuild,
                                       @Header("SVFileAppKey") String clientKey,
                                          @Header("SVFileClientKey") String fileKey,
                                          @Path("mode") String mode,
                                          @Path("key") String key,
                                      @QueryMap Map<String,Object> query);

    /**
     * Uses the same key headers and mode segment as downloadFile, with the filters passed in the
     * query map.
     */
    @GET("FileQuery/{mode}")
    retrofit2.Call<ResponseBody> queryFiles(@Header("appBuild") String appBuild,
                                          @Header("SVFileAppKey") String clientKey,
                                          @Header("SVFileClientKey") String fileKey,
                                           @Path("mode") String mode,
                                      @QueryMap Map<String,Object> query);

    /**
     * Returns the POS configuration envelope that SubventoryService.handleConfigResponse reads.
     */
    @GET("Store/{storeNumber}/POS/Configuration")
    retrofit2.Call<ResponseBody> getPosConfiguration(@Header("appBuild") String appBuild,
                                             @Path("storeNumber") String storeNumber,
                                             @Header("BasicAuthentication")String basicAuth,
                                             @QueryMap Map<String,Object> query);

    /**
     * Store settings read; the query map carries the since-dates and the type.
     */
    @GET("Store/{storeNumber}/Settings")
    retrofit2.Call<ResponseBody> getStoreSettings(@Header("appBuild") String appBuild,
                                              @Path("storeNumber") String storeNumber,
                                              @Header("BasicAuthentication")String basicAuth,
                                              @QueryMap Map<String,Object> query);

    /**
     * Posts a missing-configuration report with the store key, type, name and comment in the body.
     */
    @POST("ReportMissingConfig")
    retrofit2.Call<ResponseBody> reportMissingConfig(@Header("appBuild") String appBuild,
                                                @Header("BasicAuthentication")String basicAuth,
                                                @Body Map<String,Object> data);

}
