package com.aj.admin.modelanswerpaperdiploma.paper;

/**
 * One paper of a subject: its name and the URL of its PDF.
 */
public class pdf_paper {
    private String name;
    private String url;

    /**
     * Both values are stored as given, with no check for null or empty strings.
     */
    public pdf_paper(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
