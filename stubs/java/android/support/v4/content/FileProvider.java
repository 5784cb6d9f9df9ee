// Stand-in for the Android support library's FileProvider (not served by the registries here).
// getUriForFile gives content://<authority>/file/<absolute path> when the manifest declares a
// provider with that authority; the provider opens that file for reading.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Gives a file the content URI file/ plus its absolute path and opens it read-only, where the
 * library maps files through configured path roots.
 */
public class FileProvider extends ContentProvider {
    private static final String FILE_PATH = "file";

    public static Uri getUriForFile(Context context, String authority, File file) {
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            throw new IllegalArgumentException("No provider is declared with the authority " + authority);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(FILE_PATH).appendEncodedPath(Uri.encode(file.getAbsolutePath(), "/").substring(1))
                .build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath().substring(FILE_PATH.length() + 1);
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return uri.getPath().endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("FileProvider only serves files");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The library deletes the file here; this stub throws.
        throw new UnsupportedOperationException("FileProvider only serves files");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("FileProvider only serves files");
    }
}
