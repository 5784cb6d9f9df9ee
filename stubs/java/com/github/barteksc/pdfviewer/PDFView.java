// Stand-in for the PDF renderer's PDFView (a renderer: not rebuilt here). It holds the file it is
// given to load and its night mode, and draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {
    private File file;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public File getFile() {
        return file;
    }

    public class Configurator {
        private final File source;

        Configurator(File source) {
            this.source = source;
        }

        /**
         * Swipe, double-tap, default page and scroll handle are all dropped here; the real PDFView
         * applies them.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator scrollHandle(View handle) {
            return this;
        }

        public void load() {
            file = source;
        }
    }
}
