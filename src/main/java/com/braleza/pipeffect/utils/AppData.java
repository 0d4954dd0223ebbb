package com.braleza.pipeffect.utils;

import java.util.ArrayList;

public class AppData {
    public static String DEVICE_ID;

    // Main screen list: index i of each list describes the same app.
    public static ArrayList appIcons = new ArrayList();
    public static ArrayList appNames = new ArrayList();
    public static ArrayList appLinks = new ArrayList();

    // Exit screen list, same layout.
    public static ArrayList exitIcons = new ArrayList();
    public static ArrayList exitNames = new ArrayList();
    public static ArrayList exitLinks = new ArrayList();
}
