package com.braleza.pipeffect;

public class AppConfig {
    /**
     * Link of the web page that WebActivity shows; MainAppsResponseHandler sets it from the
     * app-list server's "ac_link".
     */
    public static String acLink;
    /**
     * Folder under external storage where saved pictures go and MyCreationActivity looks.
     */
    public static String folderName = "Pip Effect";
    /**
     * Base URL of the app-list server; the system property pipeffect.server points it elsewhere.
     */
    public static String serverBaseUrl = System.getProperty("pipeffect.server", "http://localhost:8089/");
    /**
     * Base URL of the app icons that the app-list server's answers name; the system property
     * pipeffect.icons points it elsewhere.
     */
    public static String iconBaseUrl = System.getProperty("pipeffect.icons", "http://content.example/diversity2/images/");
}
