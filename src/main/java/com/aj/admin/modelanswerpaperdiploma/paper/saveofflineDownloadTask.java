package com.aj.admin.modelanswerpaperdiploma.paper;

import android.content.Context;
import android.widget.Toast;

/**
 * The same download as DownloadTask, into the download folder that the Download screen lists.
 */
public class saveofflineDownloadTask extends DownloadTask {

    public saveofflineDownloadTask(Context context, String url, String name) {
        // The leading slash is required because DownloadTask appends the subfolder with no
        // separator.
        super(context, url, name, "/download");
    }

    @Override
    void onDownloaded() {
        Toast.makeText(context, name + " saved for offline use", Toast.LENGTH_SHORT).show();
    }
}
