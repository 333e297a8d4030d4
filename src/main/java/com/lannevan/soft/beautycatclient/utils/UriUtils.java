package com.lannevan.soft.beautycatclient.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The file behind a picked or cropped Uri.
 */
public class UriUtils {

    public static File uriToFile(Uri uri, Context context) {
        return new File(UriTofilePath.getPath(context, uri));
    }
}
