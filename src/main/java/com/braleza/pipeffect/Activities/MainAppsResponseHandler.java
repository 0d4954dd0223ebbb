/*
 * Callback for the main app request. It stores the reply's ac_link in AppConfig, then rebuilds
 * three parallel AppData lists, icon URL, name and link, from each entry of the data array. It
 * then asks MainActivity to show them. Each entry's three values are read before any are added, so
 * the lists stay aligned. JSON errors are only printed, and the failure callback does nothing.
 */
package com.braleza.pipeffect.Activities;

import com.braleza.pipeffect.AppConfig;
import com.braleza.pipeffect.utils.AppData;
import com.braleza.pipeffect.utils.JsonResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MainAppsResponseHandler implements JsonResponseCallback {
    final FetchAppsRunnable fetchRunnable;
    MainAppsResponseHandler(FetchAppsRunnable fetchRunnable) {
        this.fetchRunnable = fetchRunnable;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + statusCode);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing ac_link throws JSONException here, before the lists are cleared, so the
            // earlier list data stays in place.
            AppConfig.acLink  = (String) jsonObject.get("ac_link");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Each answer replaces the lists that an earlier answer filled.
            AppData.appIcons.clear();
            AppData.appNames.clear();
            AppData.appLinks.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                String appName = obj.getString("application_name");

                String link = obj.getString("application_link");

                // The icon value is appended directly to iconBaseUrl with no separator added.
                String photoUrl = AppConfig.iconBaseUrl+obj.getString("icon");

                System.out.println("app_name -"+appName);
                System.out.println("app_link -"+link);
                System.out.println("photo_url -"+photoUrl);
                AppData.appIcons.add(photoUrl);
                AppData.appNames.add(appName);
                AppData.appLinks.add(link);
            }

            // Runs only when every entry parsed. An exception partway through leaves the lists
            // cleared or partly filled, and the screen is not refreshed.
            fetchRunnable.activity.populateAppList();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the lists and the screen unchanged.
     */
    @Override
    public void onFailure(int statusCode, String response) {

    }
}
