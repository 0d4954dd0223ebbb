/*
 * Callback for the exit-screen app request. It parses the JSON reply and rebuilds three parallel
 * AppData lists, icon URL, name and link, from each entry of the data array. It then asks the exit
 * activity to show them. The lists stay aligned because each entry's three values are read first
 * and then added together. JSON errors are only printed, and the failure callback does nothing.
 */
package com.braleza.pipeffect.Activities;

import com.braleza.pipeffect.AppConfig;
import com.braleza.pipeffect.utils.AppData;
import com.braleza.pipeffect.utils.JsonResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExitAppsResponseHandler implements JsonResponseCallback {
    final FetchExitAppsRunnable fetchRunnable;
    ExitAppsResponseHandler(FetchExitAppsRunnable fetchRunnable) {
        this.fetchRunnable = fetchRunnable;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        System.out.println("Response-" + response);
        System.out.println("Code-" + statusCode);
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Each answer replaces the lists that an earlier answer filled.
            AppData.exitIcons.clear();
            AppData.exitNames.clear();
            AppData.exitLinks.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                String appName = obj.getString("application_name");

                String link = obj.getString("application_link");

                // The icon value is appended directly to iconBaseUrl with no separator added; for
                // example, a base B and an icon x.png give Bx.png.
                String photoUrl = AppConfig.iconBaseUrl+obj.getString("icon");

                System.out.println("app_name -"+appName);
                System.out.println("app_link -"+link);
                System.out.println("photo_url -"+photoUrl);
                AppData.exitIcons.add(photoUrl);
                AppData.exitNames.add(appName);
                AppData.exitLinks.add(link);
            }

            // Runs only when every entry parsed. A JSONException thrown partway through skips this
            // call and leaves the lists cleared or partly filled.
            fetchRunnable.activity.populateExitAppList();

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
