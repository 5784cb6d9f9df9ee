package com.aj.admin.modelanswerpaperdiploma.subjects;

/**
 * One subject of a semester, as the papers server names it.
 */
public class Pdf {
    private String name;

    /**
     * Shown unchanged as a row by PdfAdapter.
     */
    public Pdf(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
