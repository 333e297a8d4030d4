package com.lannevan.soft.beautycatclient.utlis;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart upload of one file; call it off the main thread.
 */
public class UploadUtil {

    /**
     * @param filePath the local file, sent as the part "file"
     * @param requestURL the upload address, with its query
     * @param param unused extra form values
     * @return the reply body, or null when the upload fails
     */
    public static String uploadFile(String filePath, String requestURL, Object param) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(requestURL).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
