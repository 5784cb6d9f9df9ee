/*
 * Tests of papers already on disk. They cover listing, sharing, deleting and opening saved papers
 * on the Download screen, the menu of the viewer for saved papers, the Recent Files screen, home's
 * back press that clears the cache, empty folders, and storage permission requests. The file
 * helper writes files straight into the cache folder instead of downloading them. Each file holds
 * its own path as text, so any two files differ.
 */
package com.aj.admin.modelanswerpaperdiploma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.aj.admin.modelanswerpaperdiploma.Branches.papers;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.download;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.recent_files;
import com.aj.admin.modelanswerpaperdiploma.download.pdfviewdownload;
import com.aj.admin.modelanswerpaperdiploma.pdf_view.pdfview;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SavedPapersTest {

    /**
     * Parent folders are created first, so a path like "download/x.pdf" lands in the download
     * subfolder.
     */
    private static File file(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "android/data/com.software.aj.modelanswerpaper/" + path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), path.getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    private static View row(ListView list, int position, int icon) {
        return list.getAdapter().getView(position, null, list).findViewById(icon);
    }

    /**
     * A bare activity resolves the colour resources, giving expected values to compare with the
     * viewer's.
     */
    private static int color(int id) {
        return Robolectric.setupActivity(Activity.class).getColor(id);
    }

    @Test
    public void savedPapersAreListedSharedDeletedAndOpened() throws IOException {
        File first = file("download/Summer 2019.pdf");
        File second = file("download/Winter 2019.pdf");
        Activity home = TestSupport.launch();
        home.findViewById(R.id.download).performClick();
        Activity saved = TestSupport.open(shadowOf(home).getNextStartedActivity());
        ListView list = saved.findViewById(R.id.downloadlis);
        assertEquals(2, list.getCount());
        // The test does not rely on listing order, so the row for the first file is found by its
        // name.
        int firstRow = list.getItemAtPosition(0).equals(first.getName()) ? 0 : 1;

        // Sharing starts the SEND intent and then a chooser that wraps it, and the two are read in
        // that order.
        row(list, firstRow, R.id.shareimg).performClick();
        Intent direct = shadowOf(saved).getNextStartedActivity();
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(direct, chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, direct.getAction());
        assertEquals("application/pdf", direct.getType());
        Uri uri = direct.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared as a content URI under the app's provider authority, and reading that
        // URI must give back the file's bytes.
        assertEquals("com.aj.admin.modelanswerpaperdiploma.provider", uri.getAuthority());
        try (InputStream shared = saved.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(first.toPath()), shared.readAllBytes());
        }

        // Deleting removes the file and its row at once; while a row remains, the empty-info text
        // stays hidden.
        row(list, firstRow, R.id.deleteimag).performClick();
        assertFalse(first.exists());
        assertEquals(1, list.getCount());
        assertEquals(View.GONE, saved.findViewById(R.id.txtinfo).getVisibility());

        // Opening a saved paper starts pdfviewdownload with the file name and finishes the list
        // screen; the viewer's back press starts the list screen again (see the next test).
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(saved).getNextStartedActivity();
        assertEquals(pdfviewdownload.class.getName(), opened.getComponent().getClassName());
        assertEquals(second.getName(), opened.getStringExtra("FileName"));
        assertTrue(saved.isFinishing());

        // Deleting the last row hides the list and shows the empty-info text.
        row(list, 0, R.id.deleteimag).performClick();
        assertFalse(second.exists());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.txtinfo).getVisibility());
    }

    @Test
    public void viewerMenuSwitchesNightModeAndFullScreen() throws IOException {
        File paper = file("download/Summer 2019.pdf");
        Activity viewer = Robolectric.buildActivity(pdfviewdownload.class, new Intent().putExtra("FileName", paper.getName())).setup().get();
        assertEquals(paper.getName(), viewer.getActionBar().getTitle());
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        assertEquals(paper, pdf.getFile());
        // Online, both banner views are expected to be visible.
        for (int id : new int[] {R.id.adView, R.id.adView2}) {
            assertEquals("online, the banners show", View.VISIBLE, viewer.findViewById(id).getVisibility());
        }

        // A PopupMenu supplies a real Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(viewer, pdf).getMenu();
        viewer.onCreateOptionsMenu(menu);
        MenuItem night = menu.findItem(R.id.daynightchange);
        View toolbar = viewer.findViewById(R.id.toolbar);
        // The first press turns night mode on: white toolbar, black status bar, and the item
        // retitled "Day Mode"; the second press restores the primary colours and "Night Mode".
        viewer.onOptionsItemSelected(night);
        assertTrue(pdf.isNightMode());
        assertEquals("Day Mode", night.getTitle());
        assertEquals(color(R.color.whitecolor), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(color(R.color.blackColor), viewer.getWindow().getStatusBarColor());
        viewer.onOptionsItemSelected(night);
        assertFalse(pdf.isNightMode());
        assertEquals("Night Mode", night.getTitle());
        assertEquals(color(R.color.colorPrimary), ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(color(R.color.colorPrimaryDark), viewer.getWindow().getStatusBarColor());

        // Full screen hides the toolbar and both banners.
        viewer.onOptionsItemSelected(menu.findItem(R.id.fullscreen));
        for (int id : new int[] {R.id.toolbar, R.id.adView, R.id.adView2}) {
            assertEquals(View.GONE, viewer.findViewById(id).getVisibility());
        }

        // Back finishes the viewer and starts the Download screen.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertEquals(download.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentFilesListsOnlyTheCachedPdfsAndOpensThem() throws IOException {
        // Only .pdf files directly in the cache folder count: notes.txt and the paper in the
        // download subfolder are left out, which gives one row.
        file("Summer 2019.pdf");
        file("notes.txt");
        file("download/Winter 2019.pdf");
        Activity home = TestSupport.launch();
        home.findViewById(R.id.version).performClick();
        Intent recentIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(recent_files.class.getName(), recentIntent.getComponent().getClassName());
        ActivityController<recent_files> screen = Robolectric.buildActivity(recent_files.class, recentIntent).setup();
        Activity recent = screen.get();
        ListView list = recent.findViewById(R.id.recent_files);
        assertEquals(1, list.getCount());

        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(recent).getNextStartedActivity();
        assertEquals(pdfview.class.getName(), opened.getComponent().getClassName());
        assertEquals("Summer 2019.pdf", opened.getStringExtra("FileName"));
        // Opening a paper also shows a loading dialog, and that dialog must close when the screen
        // is destroyed.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        screen.pause().stop().destroy();
        assertFalse("the loading dialog goes with the screen", loading.isShowing());
        // Advances the main looper thirty seconds so timed work the screen posted runs before the
        // test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    @Test
    public void firstBackOnHomeToastsAndDeletesOnlyTheCachedPdfs() throws IOException {
        File cached = file("Summer 2019.pdf");
        File other = file("notes.txt");
        File saved = file("download/Winter 2019.pdf");
        Activity home = TestSupport.launch();

        // The first back press only warns and deletes the cached PDFs; saved papers and non-PDF
        // files remain.
        home.onBackPressed();

        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertTrue(other.exists());
        assertTrue(saved.exists());
    }

    @Test
    public void emptyFoldersShowTheirInfoAndABadNameOnlyToasts() {
        // With no files at all, both list screens hide their lists and show their info text.
        Activity saved = Robolectric.setupActivity(download.class);
        assertEquals(View.GONE, saved.findViewById(R.id.downloadlis).getVisibility());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.txtinfo).getVisibility());
        Activity recent = Robolectric.setupActivity(recent_files.class);
        assertEquals(View.GONE, recent.findViewById(R.id.recent_files).getVisibility());
        assertEquals(View.VISIBLE, recent.findViewById(R.id.txtinfo_recent).getVisibility());

        // Both viewers refuse a name without ".pdf": they show a toast and leave the PDF view
        // without a file.
        for (Class<? extends Activity> viewer : new Class[] {pdfviewdownload.class, pdfview.class}) {
            Activity screen = Robolectric.buildActivity(viewer, new Intent().putExtra("FileName", "notes.txt")).setup().get();
            assertEquals("File not downloaded properly please try again ", ShadowToast.getTextOfLatestToast());
            assertEquals(null, ((PDFView) screen.findViewById(R.id.pdfView)).getFile());
        }
    }

    @Test
    public void homeAndPapersAskForStoragePermissionsNotYetGranted() {
        // The extra key under which the platform's permission request intent carries the requested
        // permission names.
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        String[] both = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without grants, home and papers each ask for both storage permissions in a single
        // request.
        for (Activity screen : new Activity[] {TestSupport.open(TestSupport.launcherIntent()), Robolectric.setupActivity(papers.class)}) {
            assertArrayEquals("both in one request", both, shadowOf(screen).getNextStartedActivity().getStringArrayExtra(names));
        }

        // With READ already granted, home asks only for WRITE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = TestSupport.open(TestSupport.launcherIntent());
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(home).getNextStartedActivity().getStringArrayExtra(names));
    }
}
