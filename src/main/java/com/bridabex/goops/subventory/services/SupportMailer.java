/*
 * Builds support messages and posts them as multipart requests to the "Notification" endpoint. A
 * Message2 comes from createSupportMessage, with a fresh key and device details from
 * buildCommonFields, or from fromJson, which rebuilds a stored message but takes device details
 * from the current device. sendMessage and sendMessageAsync serialize the message with toJson into
 * an "info.json" part, add an optional zip attachment read fully into memory by buildAttachment,
 * and attach the stored token as a header. Both then turn any failure text into a ServiceError
 * before calling the caller's handler. listLogs and listLogsLimited only delegate to LogHelper.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;

import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.subops.R;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util2.AppMode;
import app.util2.AppPreferences;
import app.util2.DateHelper;
import app.util2.JsonHelper;
import app.util2.ServiceError;
import app.util2.TokenStore;
import app.util2.Utilities;
import app.util4.DateTextExtensionsKt;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportMailer {
    /**
     * Holds one support message; the optional fields stay null when no stats map is given, and
     * toJson then leaves them out, except referenceId, which gets a fallback.
     */
    public class Message2
    {
        public String key;
        String type;
        String to;
        String from;
        Date date;
        String subject;
        String message;
        public File file;
        public String fileName;

        String cc;
        String storeKey;
        String phoneNumber;
        String email;
        String device;
        String os;
        String appVersion;
        String appInstanceId;
        String referenceId;

        /**
         * Only the named keys are copied from stats; any other entries in the map are ignored.
         */
        public Message2(String key, String type, String to, String from, Date date, String subject, String message, HashMap<String,String> stats)
        {
            this.key = key;
            this.type = type;
            this.to = to;
            this.from = from;
            this.date = date;
            this.subject = subject;
            this.message = message;
            if (stats != null)
            {
                this.cc = stats.get("cc");
                this.storeKey = stats.get("storeKey");
                this.phoneNumber = stats.get("phoneNumber");
                this.email = stats.get("email");
                this.device = stats.get("device");
                this.os = stats.get("os");
                this.appVersion = stats.get("appVersion");
                this.appInstanceId = stats.get("appInstanceId");
                this.referenceId = stats.get("referenceId");
            }
        }

    }

    /**
     * Request body backed by a byte array already in memory, so writeTo can send the same bytes
     * each time the request is written.
     */
    private class ByteBody extends RequestBody
    {
        private final byte[] data;
        private final String mimeType;
        private final String fileName;
        ByteBody(String mimeType, byte[] data, String fileName)
        {
            super();
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.data = data;
        }



        @Override
        public MediaType contentType() {
            // MediaType.parse returns null for a string it cannot parse, which leaves the part
            // without a content type.
            return MediaType.parse(mimeType);
        }

        @Override
        public void writeTo(okio.BufferedSink sink) throws IOException {
            sink.write(data);
        }
    }

    /**
     * Retrofit turns each PartMap key into the part's name, and the token into a
     * "BasicAuthentication" header; the "Notification" path is resolved against the base URL of
     * the Retrofit instance built by the caller.
     */
    private interface NotificationApi
    {
        @retrofit2.http.Multipart
        @retrofit2.http.POST("Notification")
        retrofit2.Call<okhttp3.ResponseBody> postNotification(@retrofit2.http.Header("BasicAuthentication") String accessToken, @retrofit2.http.PartMap Map<String, RequestBody> parts);

    }

    /**
     * Returns null instead of throwing when the file is missing or cannot be read, so callers must
     * check for null; the whole file is held in memory, so a large file costs that much heap.
     */
    private ByteBody buildAttachment(String filePath, String mimeType, String fileName)
    {
        LogHelper.log("attachmentWithPath filename %s at path: %s",fileName,filePath);
        ByteBody bb = null;
        FileInputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            is = new FileInputStream(filePath);
            int c;
            byte[] buffer=new byte[1024];
            // read returns the number of bytes actually filled, so only those c bytes are copied;
            // -1 marks the end of the file.
            while ((c = is.read(buffer)) != -1)
                baos.write(buffer,0,c);     // read until the end of the stream

            bb = new ByteBody(mimeType, baos.toByteArray(), fileName);


        } catch (FileNotFoundException e) {
            LogHelper.log("attachmentWithPath FileNotFoundException, %s",e.getMessage());
            bb = null;
        } catch (IOException e) {
            bb = null;
            LogHelper.log("attachmentWithPath IOException, %s",e.getMessage());
        } finally {
            // Both streams are closed in finally whether reading worked or not; a failure while
            // closing is only logged and does not change the result.
            try {
                baos.close();
            } catch (IOException e) {
                LogHelper.log("attachmentWithPath baos.close() IOException, %s",e.getMessage());
            }

            if (is!=null)
            {
                try {
                    is.close();
                } catch (IOException e) {
                    LogHelper.log("attachmentWithPath is.close() IOException, %s",e.getMessage());
                }
            }
        }

        if (bb == null)
        {
            LogHelper.log("attachmentWithPath exception happened, method returns null");
        }

        return bb;
    }

    private HashMap<String, String> buildCommonFields(Context context)
    {
        HashMap<String,String> stats = new HashMap<>();

        // A null store number becomes "" so that the isEmpty check below handles null and empty
        // the same way, replacing both with the localized unknown string.
        String storeKey = AppPreferences.getInstance(context).getStoreNumber()==null ? "" : AppPreferences.getInstance(context).getStoreNumber();
        stats.put("storeKey", storeKey.isEmpty() ? context.getString(R.string._unknown_) : storeKey);
        stats.put("phoneNumber",AppPreferences.getInstance(context).getUserPhone());
        stats.put("email",AppPreferences.getInstance(context).getUserEmail());
        stats.put("device", Utilities.getInstance().getDeviceName());
        stats.put("deviceName", Utilities.getInstance().getBluetoothName(false));
        stats.put("os", Utilities.getInstance().getOsName() + "/" + Utilities.getInstance().getAndroidVersion());
        stats.put("appVersion", Utilities.getInstance().getVersionName(context));
        stats.put("appInstanceId",AppPreferences.getInstance(context).getAppInstanceId(context));

        return stats;
    }

    /**
     * Returns null if a JSONException occurs; otherwise the fixed fields are always written and
     * the optional ones only when they are non-null.
     */
    public String toJson(Message2 message)
    {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("sourceApp", DateTextExtensionsKt.capitalizeFirst("subops"));
            jobj.put("key",message.key);
            jobj.put("type",message.type);
            jobj.put("to",message.to);
            jobj.put("from",message.from);
            jobj.put("date",DateHelper.formatDateTime(message.date));
            jobj.put("subject",message.subject);
            jobj.put("message",message.message);

            if (message.cc != null)
                jobj.put("cc",message.cc);
            if (message.storeKey != null)
                jobj.put("storeKey",message.storeKey);
            if (message.phoneNumber != null)
                jobj.put("phoneNumber",message.phoneNumber);
            if (message.email != null)
                jobj.put("email",message.email);
            if (message.device != null)
                jobj.put("device",message.device);
            if (message.os != null)
                jobj.put("os",message.os);
            if (message.appVersion != null)
                jobj.put("appVersion",message.appVersion);
            if (message.appInstanceId != null)
                jobj.put("appInstanceId",message.appInstanceId);
            // With no referenceId, the app instance id read through the application context is
            // sent instead, so the field is always present.
            if (message.referenceId != null)
                jobj.put("referenceId",message.referenceId);
            else
                jobj.put("referenceId",AppPreferences.getInstance(SubWayApplication.getAppContext()).getAppInstanceId(SubWayApplication.getAppContext()));

            // fileName is written as "filename"; fromJson reads that same key back.
            if (message.fileName != null)
                jobj.put("filename",message.fileName);



        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jobj.toString();
    }

    public List<String> listLogs(Context context)
    {
        return listLogsLimited(context, null);
    }

    public List<String> listLogsLimited(Context context, Integer limit)
    {
        return LogHelper.listSortedFilePaths(context, limit);
    }

    public Message2 fromJson(Context context, JSONObject jobj)
    {
        // optString returns "" for a missing key, so a rebuilt message has empty strings rather
        // than nulls in these fields.
        String key = jobj.optString("key");

        String type = jobj.optString("type");
        String to = jobj.optString("to");
        String from = jobj.optString("from");
        // An empty or missing date stays null instead of being parsed; any other text goes to
        // DateHelper.parseDateTime.
        Date date = jobj.optString("date").equals("")? null: DateHelper.parseDateTime(jobj.optString("date"));
        String subject = jobj.optString("subject");
        String msg = jobj.optString("message");
        String filename = jobj.optString("filename");

        // Device, store and contact fields describe the device running now, not the stored JSON;
        // only referenceId is taken from jobj, and file is left unset, so a rebuilt message
        // carries no attachment.
        HashMap<String,String> stats = buildCommonFields(context);
        stats.put("referenceId",jobj.optString("referenceId"));

        Message2 supportMessage = new Message2(key, type, to, from, date, subject, msg, stats);
        supportMessage.fileName = filename;

        return supportMessage;
    }

    public Message2 createSupportMessage(Context context, String reason, String orderId, String rmaId, String emailBody, String CC)
    {
        HashMap<String,String> stats = buildCommonFields(context);

        // Each new message gets a random UUID key, so two calls never share a key.
        String key = UUID.randomUUID().toString();

        // type and to are both "support", and the date is the current time.
        return new Message2(key, "support", "support", reason, new Date(), emailBody, CC, stats);
    }

    public void sendMessage(Context context, Message2 notification, TwoArgHandler handler)
    {
        AppMode mode = AppMode.COMMON;
        // AppMode.COMMON selects both the service URL and the Retrofit setup used for this
        // request.
        retrofit2.Retrofit builder = ApiRequests.buildJsonRequest(context,
                SubventoryService.createJson(context, mode).getServiceUrl(), mode);

        NotificationApi service = builder.create(NotificationApi.class);
        String jsonmsg = toJson(notification);
        ByteBody info = new ByteBody("application/json", jsonmsg.getBytes(), "info.json");
        Map<String, RequestBody> parts = new HashMap<>();
        // The key ends the name value early so that Retrofit's Content-Disposition reads
        // name="info"; filename="info.json", which makes the JSON part look like an uploaded file.
        parts.put("info\"; filename=\"info.json\"", info);
        if (notification.file != null)
        {
            ByteBody bytes = buildAttachment(notification.file.getAbsolutePath(), "application/zip", notification.fileName);
            if (bytes != null)
                parts.put(String.format("zipfile\"; filename=\"%s\"", notification.fileName), bytes);
        }

        // A missing token is sent as an empty header value rather than leaving the header out.
        String token = TokenStore.loadSubventoryToken(context).getValueData();
        retrofit2.Call<okhttp3.ResponseBody> call = service.postNotification(token == null ? "" : token, parts);


        ApiRequests.enqueueLocalizedString(call, new TwoArgHandler() {
            @Override
            public void handle(Object result, Object failure) {
                if (handler != null)
                {
                    ServiceError err = null;
                    // Any failure starts as ServiceError -2000 "Unknown Error", and failure is
                    // cast to String, so it must be text; for example
                    // '{"errorCode":"404","errorMessage":"x"}' becomes ServiceError(404, "x").
                    if (failure != null) {
                        err = new ServiceError(-2000,"Unknown Error");

                        JSONObject jobj = JsonHelper.parseObject((String)failure);
                        if (jobj != null) {
                            String errorCode = jobj.optString("errorCode");
                            String errorMessage = jobj.optString("errorMessage");
                            try {
                                // A missing errorCode becomes "" through optString, and
                                // Integer.valueOf("") throws, so the -2000 default stays.
                                err = new ServiceError(Integer.valueOf(errorCode), errorMessage);
                            } catch (NumberFormatException e) {
                                // Non-numeric errorCode keeps the -2000 "Unknown Error".
                            }
                        }
                    }
                    // On success err stays null, and result is passed through unchanged; with no
                    // handler the response is dropped.
                    handler.handle(result, err);
                }
            }
        });

        return;
    }

    /**
     * Builds exactly the same request as sendMessage; the only difference is that the call goes
     * through ApiRequests.executeCallString instead of enqueueLocalizedString.
     */
    public void sendMessageAsync(Context context, Message2 notification, TwoArgHandler handler)
    {
        AppMode mode = AppMode.COMMON;
        retrofit2.Retrofit builder = ApiRequests.buildJsonRequest(context,
                SubventoryService.createJson(context, mode).getServiceUrl(), mode);


        String jsonmsg = toJson(notification);
        ByteBody info = new ByteBody("application/json", jsonmsg.getBytes(), "info.json");
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("info\"; filename=\"info.json\"", info);
        if (notification.file != null)
        {
            ByteBody bytes = buildAttachment(notification.file.getAbsolutePath(), "application/zip", notification.fileName);
            if (bytes != null)
                parts.put(String.format("zipfile\"; filename=\"%s\"", notification.fileName), bytes);
        }

        NotificationApi service = builder.create(NotificationApi.class);
        String token = TokenStore.loadSubventoryToken(context).getValueData();
        retrofit2.Call<okhttp3.ResponseBody> call = service.postNotification(token == null ? "" : token, parts);


        ApiRequests.executeCallString(call, new TwoArgHandler() {
            @Override
            public void handle(Object result, Object failure) {
                if (handler != null)
                {
                    ServiceError err = null;
                    // Uses the same failure mapping as sendMessage, so both methods report the
                    // same ServiceError codes for the same failure text.
                    if (failure != null) {
                        err = new ServiceError(-2000,"Unknown Error");

                        JSONObject jobj = JsonHelper.parseObject((String)failure);
                        if (jobj != null) {
                            String errorCode = jobj.optString("errorCode");
                            String errorMessage = jobj.optString("errorMessage");
                            try {
                                err = new ServiceError(Integer.valueOf(errorCode), errorMessage);
                            } catch (NumberFormatException e) {
                                // Non-numeric errorCode keeps the -2000 "Unknown Error".
                            }
                        }
                    }
                    handler.handle(result, err);
                }
            }
        });

        return;
    }

}
