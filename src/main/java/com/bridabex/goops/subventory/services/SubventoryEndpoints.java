package com.bridabex.goops.subventory.services;

import dt.e0_2;
import uw.a_2;
import uw.f_2;
import uw.i_2;
import uw.o_2;
import uw.s_2;
import uw.u_2;

import java.util.Map;

/**
 * Every method takes appBuild first. The names in the annotations are what goes over the wire; the
 * Java parameter names are not.
 */
public interface SubventoryEndpoints {

    @o_2("LicenseAgreement")
    rw.b_2<e0_2> acceptLicenseAgreement(@i_2("appBuild") String appBuild,
                                              @i_2("BasicAuthentication")String cloudId,
                                              @a_2 Map<String,Object> data);

    @o_2("Authenticate")
    rw.b_2<e0_2> authenticate(@i_2("appBuild") String appBuild,
                                           @i_2("BasicAuthentication")String cloudId,
                                           @a_2 Map<String,Object> data);


    /**
     * This is the Update path. The next method posts to the same path without "/Update" and also
     * sends an appName header.
     */
    @o_2("Store/{storeNumber}/Settings/Update")
    rw.b_2<e0_2> updateStoreSettings(@i_2("appBuild") String appBuild,
                                           @s_2("storeNumber") String storeNumber,
                                           @i_2("BasicAuthentication")String hash,
                                           @a_2 Map<String,Object> data);

    @o_2("Store/{storeNumber}/Settings")
    rw.b_2<e0_2> saveStoreSettings(@i_2("appName") String product,
                                            @i_2("appBuild") String appBuild,
                                           @s_2("storeNumber") String storeNumber,
                                           @i_2("BasicAuthentication")String hash,
                                           @a_2 Map<String,Object> data);

    @f_2("ListOfStoresOwned")
    rw.b_2<e0_2> listStoresOwned(@i_2("appBuild") String appBuild,
                                      @i_2("BasicAuthentication")String hash,
                                      @u_2 Map<String,Object> query);

    @f_2("LicenseAgreement")
    rw.b_2<e0_2> getLicenseAgreement(@i_2("appBuild") String appBuild,
                                              @i_2("BasicAuthentication")String hash,
                                              @u_2 Map<String,Object> query);

    /**
     * resetMasterAccessCode fills this path slot with the admin email.
     */
    @f_2("{masterAccessCode}/ResetMasterAccessCode")
    rw.b_2<e0_2> resetMasterAccessCode(@i_2("appBuild") String appBuild,
                                                @s_2("masterAccessCode") String masterAccessCode,
                                          @i_2("BasicAuthentication")String hash,
                                          @u_2 Map<String,Object> query);

    /**
     * Both the store key and the current access code travel in the path, so changing their order
     * changes the URL.
     */
    @f_2("{storeNumber}/{currentAccessCode}/ResetAccessCode")
    rw.b_2<e0_2> resetAccessCode(@i_2("appBuild") String appBuild,
                                          @s_2("storeNumber") String storeNumber,
                                          @s_2("currentAccessCode") String currentAccessCode,
                                      @i_2("BasicAuthentication")String hash,
                                      @u_2 Map<String,Object> query);

    /**
     * The parameter named clientKey feeds SVFileAppKey and fileKey feeds SVFileClientKey. Callers
     * pass appKey then clientKey, in that order.
     */
    @f_2("File/{mode}/{key}")
    rw.b_2<e0_2> downloadFile(@i_2("appBuild") String appBuild,
                                       @i_2("SVFileAppKey") String clientKey,
                                          @i_2("SVFileClientKey") String fileKey,
                                          @s_2("mode") String mode,
                                          @s_2("key") String key,
                                      @u_2 Map<String,Object> query);

    @f_2("FileQuery/{mode}")
    rw.b_2<e0_2> queryFiles(@i_2("appBuild") String appBuild,
                                          @i_2("SVFileAppKey") String clientKey,
                                          @i_2("SVFileClientKey") String fileKey,
                                           @s_2("mode") String mode,
                                      @u_2 Map<String,Object> query);

    /**
     * Returns the envelope that handleConfigResponse reads: status, statusMessage and a body
     * holding dateUploaded and data.
     */
    @f_2("Store/{storeNumber}/POS/Configuration")
    rw.b_2<e0_2> getPosConfiguration(@i_2("appBuild") String appBuild,
                                             @s_2("storeNumber") String storeNumber,
                                             @i_2("BasicAuthentication")String basicAuth,
                                             @u_2 Map<String,Object> query);

    @f_2("Store/{storeNumber}/Settings")
    rw.b_2<e0_2> getStoreSettings(@i_2("appBuild") String appBuild,
                                              @s_2("storeNumber") String storeNumber,
                                              @i_2("BasicAuthentication")String basicAuth,
                                              @u_2 Map<String,Object> query);

    @o_2("ReportMissingConfig")
    rw.b_2<e0_2> reportMissingConfig(@i_2("appBuild") String appBuild,
                                                @i_2("BasicAuthentication")String basicAuth,
                                                @a_2 Map<String,Object> data);

}
