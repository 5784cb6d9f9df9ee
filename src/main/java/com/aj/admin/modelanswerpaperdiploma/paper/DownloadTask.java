/*
 * The public constructor targets the cache folder, and the package-private one lets a subclass add
 * a subfolder; both resolve the target file before the task runs. The inner task shows a blocking
 * progress dialog on the UI thread and copies the HTTP body into the file on a background thread.
 * Back on the UI thread it dismisses the dialog and then either calls onDownloaded, which a
 * subclass may override, or shows a failure toast. The outer object and the inner task share
 * context and name.
 */
package com.aj.admin.modelanswerpaperdiploma.paper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.aj.admin.modelanswerpaperdiploma.pdf_view.pdfview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a paper's PDF into the app's cache folder, which home clears on exit and recent_files
 * lists, then opens it in pdfview. It starts as soon as it is constructed. saveofflineDownloadTask
 * runs the same download into the download folder.
 */
public class DownloadTask {
    Context context;
    String name;

    public DownloadTask(Context context, String url, String name) {
        this(context, url, name, "");
    }

    DownloadTask(Context context, String url, String name, String subfolder) {
        this.context = context;
        this.name = name;
        // subfolder is appended as-is, so it must begin with a slash; with "" and name "Summer
        // 2019.pdf" the file is .../com.software.aj.modelanswerpaper/Summer 2019.pdf.
        File folder = new File(Environment.getExternalStorageDirectory() + "/android/data/com.software.aj.modelanswerpaper" + subfolder);
        new Download(url, new File(folder, name)).execute();
    }

    /**
     * Opens the downloaded paper from the cache folder.
     */
    void onDownloaded() {
        Intent intent = new Intent(context, pdfview.class);
        // pdfview rebuilds the path from this bare name and the cache folder, so this only finds
        // files saved without a subfolder.
        intent.putExtra("FileName", name);
        context.startActivity(intent);
    }

    private class Download extends AsyncTask<Void, Void, Boolean> {
        String url;
        File file;
        ProgressDialog progressDialog;

        Download(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading " + name);
            // Not cancelable, so the user stays on the screen until onPostExecute dismisses the
            // dialog.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200, such as 404 for a missing paper, fails before the
                // file is created, so no empty file is left behind.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // Creates the folder and any subfolder on first use; the result is ignored, and a
                // folder that cannot be made surfaces as an IOException when the stream below
                // opens.
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams even when a read or write fails, before
                // the catch deletes the file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
                return true;
            } catch (IOException e) {
                // A partial file would later open as a broken paper.
                file.delete();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean downloaded) {
            progressDialog.dismiss();
            if (downloaded) {
                onDownloaded();
            } else {
                Toast.makeText(context, "Download failed, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
