/*
 * Holds the address of the subject listing call, built from one shared root.
 */
package com.aj.admin.modelanswerpaperdiploma.Database;

public class URLs {


private static final String ROOT_URL= "http://papers.example/APIs/Api.php?apicall=";
    public static final String URL_SUBJECT=ROOT_URL+"subjects";


}
