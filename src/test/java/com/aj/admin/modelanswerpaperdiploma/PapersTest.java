/*
 * End-to-end tests of subjects, papers and downloads against a local paper server that serves a
 * temp folder. Before each test the folder is filled with one paper under Computer/I/Semester 1
 * and one empty subject folder, and the server is started. After each test the server is killed
 * and the folder is removed. Helpers reach the subjects and papers screens from gsem by clicking
 * and opening each started intent. waitFor polls until a background request or download has
 * finished.
 */
package com.aj.admin.modelanswerpaperdiploma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.aj.admin.modelanswerpaperdiploma.Branches.gsem;
import com.aj.admin.modelanswerpaperdiploma.Branches.papers;
import com.aj.admin.modelanswerpaperdiploma.Branches.subjects;
import com.aj.admin.modelanswerpaperdiploma.cardview_classes.download;
import com.aj.admin.modelanswerpaperdiploma.pdf_view.pdfview;
import com.aj.admin.modelanswerpaperdiploma.subjects.Pdf;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class PapersTest {
    /**
     * The download tests compare the stored files with these bytes, byte for byte.
     */
    private static final byte[] PAPER = "%PDF-1.4 Summer 2019 model answers".getBytes(StandardCharsets.US_ASCII);
    private File data;
    private File paper;
    private Process server;

    @Before
    public void startServer() throws IOException {
        data = Files.createTempDirectory("papers").toFile();
        // Folder levels are branch, scheme, semester and subject, with the paper file last;
        // subjects lists subject folders and papers lists their files.
        paper = new File(data, "Computer/I/Semester 1/Basic Physics & Chemistry/Summer 2019.pdf");
        paper.getParentFile().mkdirs();
        Files.write(paper.toPath(), PAPER);
        // An empty subject folder, so the subject list has two entries and the second has no
        // papers.
        new File(data, "Computer/I/Semester 1/English").mkdirs();
        server = TestSupport.startPaperServer(data);
        // Storage permissions are granted so papers starts no permission request, which would
        // otherwise be read as its next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() throws IOException {
        server.destroy();
        try (Stream<Path> files = Files.walk(data.toPath())) {
            // Reverse order deletes children before their folders, since a non-empty folder cannot
            // be deleted.
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private static ListView listed(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        // The adapter is set only once the server replies, so its presence marks the list as
        // loaded.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static Activity semester(String sem) {
        Activity semesters = Robolectric.buildActivity(gsem.class, new Intent().putExtra("branch", "Computer").putExtra("Scheme", "I")).setup().get();
        // Only Semester 1 maps to sem1; any other name picks sem2.
        semesters.findViewById(sem.equals("Semester 1") ? R.id.sem1 : R.id.sem2).performClick();
        return TestSupport.open(shadowOf(semesters).getNextStartedActivity());
    }

    private static Activity paperList() {
        Activity subjects = semester("Semester 1");
        ListView list = listed(subjects, R.id.recent_files);
        // Position 0 is Basic Physics & Chemistry, the subject that holds the paper.
        list.performItemClick(null, 0, 0);
        return TestSupport.open(shadowOf(subjects).getNextStartedActivity());
    }

    private static File cache() {
        // The same folder DownloadTask writes to; papers saved for offline use go to its download
        // subfolder.
        return new File(Environment.getExternalStorageDirectory(), "android/data/com.software.aj.modelanswerpaper");
    }

    @Test
    public void subjectsComeFromTheServerAndOpenTheirPapers() {
        Activity subjects = semester("Semester 1");
        ListView list = listed(subjects, R.id.recent_files);

        // After loading, the spinner is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, subjects.findViewById(R.id.progressBar).getVisibility());
        assertEquals(2, list.getCount());
        assertEquals("Basic Physics & Chemistry", ((Pdf) list.getItemAtPosition(0)).getName());
        assertEquals("English", ((Pdf) list.getItemAtPosition(1)).getName());

        // The extras use lower-case keys "scheme" and "sem", unlike the "Scheme" and "Sem" keys
        // that gsem sends.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(subjects).getNextStartedActivity();
        assertEquals(papers.class.getName(), intent.getComponent().getClassName());
        assertEquals("Computer", intent.getStringExtra("branch"));
        assertEquals("I", intent.getStringExtra("scheme"));
        assertEquals("Semester 1", intent.getStringExtra("sem"));
        assertEquals("English", intent.getStringExtra("subject_name"));
    }

    @Test
    public void aPaperTappedIsDownloadedAndShown() throws IOException {
        Activity papers = paperList();
        ListView list = listed(papers, R.id.fylistview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Summer 2019", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.downloadimage).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.deleteimag).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.shareimg).getVisibility());

        // An item click downloads into the cache and opens the viewer, while the icon click in the
        // next test saves for offline use.
        list.performItemClick(row, 0, 0);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        Intent[] opened = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for.
        TestSupport.waitFor(() -> (opened[0] = shadowOf(papers).getNextStartedActivity()) != null);

        // The dialog is already dismissed by the time the viewer is started.
        assertFalse(progress.isShowing());
        File downloaded = new File(cache(), "Summer 2019.pdf");
        assertArrayEquals(PAPER, Files.readAllBytes(downloaded.toPath()));
        Activity viewer = TestSupport.open(opened[0]);
        assertTrue(viewer instanceof pdfview);
        // The title is the full file name, including its .pdf suffix.
        assertEquals("Summer 2019.pdf", viewer.getActionBar().getTitle());
        assertEquals(downloaded, ((PDFView) viewer.findViewById(R.id.pdfView)).getFile());
    }

    @Test
    public void aPaperSavedOfflineIsListedOnTheDownloadScreen() throws IOException {
        Activity papers = paperList();
        ListView list = listed(papers, R.id.fylistview);
        list.getAdapter().getView(0, null, list).findViewById(R.id.downloadimage).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Summer 2019.pdf saved for offline use", ShadowToast.getTextOfLatestToast());
        // Saving for offline use only shows a toast; no viewer is started.
        assertNull(shadowOf(papers).getNextStartedActivity());
        assertArrayEquals(PAPER, Files.readAllBytes(new File(cache(), "download/Summer 2019.pdf").toPath()));
        ListView saved = Robolectric.buildActivity(download.class).setup().get().findViewById(R.id.downloadlis);
        assertEquals("Summer 2019.pdf", saved.getItemAtPosition(0));
    }

    @Test
    public void missingFoldersListNothingAndMissingFilesOpenNothing() {
        // Semester 2 has no folder on the server, and that gives an empty list rather than an
        // error.
        ListView none = listed(semester("Semester 2"), R.id.recent_files);
        assertEquals(0, none.getCount());

        Activity papers = paperList();
        ListView list = listed(papers, R.id.fylistview);
        // Deleting the paper after the list is shown makes the download fail, and the cache must
        // then hold no file of that name.
        assertTrue(paper.delete());
        list.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Download failed, please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(papers).getNextStartedActivity());
        assertFalse(new File(cache(), "Summer 2019.pdf").exists());
    }

    @Test
    public void anUnreachableServerShowsTheRequestsError() {
        // With the server killed first, the subject request fails to connect; the toast names the
        // exception and no adapter is set.
        server.destroy();
        Activity subjects = semester("Semester 1");
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
        assertNull(((ListView) subjects.findViewById(R.id.recent_files)).getAdapter());
    }
}
