/*
 * Robolectric tests of the weather row on home, the forecast screen it opens and WeatherItem's
 * text formatting. The first test loads configs and expects the configured city. It then simulates
 * a device location, grants fine location and passes the permission result to the activity itself,
 * expecting the row to change city. Text and list sizes are read only after laying out the whole
 * window at 480×1600 pixels. The second test parses full and empty JSON with Gson.
 */
package com.pelbemex.android.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelbemex.android.Backend;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.model.weather.WeatherItem;
import com.pelbemex.android.navigation.NavigationActivity;
import com.pelbemex.android.premium.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /** Home's weather row: the configured city until location is granted, then the device's; its title opens that place's forecast. */
    @Test
    public void homeRowUsesDefaultCityThenDeviceLocationAndOpensForecast() {
        Context context = startApp();
        // The edition's configs, as fetched on an earlier visit to home.
        ConfigsManager.getInstance().downloadConfigurations();
        // A positive CONFIGS_LAST_UPDATE_TIME is taken as the sign that the configs download
        // finished.
        Backend.waitFor(() -> ConfigsManager.CONFIGS_LAST_UPDATE_TIME > 0);
        NavigationActivity nav = Backend.navigation(1).get();
        Backend.waitFor(() -> text(nav, R.id.city).equals("London"));
        assertEquals("14°C", text(nav, R.id.temp));
        View locationIcon = nav.findViewById(R.id.location_icon);
        assertEquals(View.VISIBLE, locationIcon.getVisibility());
        // The forecast for London has 5 rows; openForecast waits for exactly that count.
        assertEquals("London", text(openForecast(nav, 5), R.id.city));

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(53.48);
        here.setLongitude(-2.24);
        // The shadow LocationManager now reports this fix, which the app must show as Manchester
        // once fine location is granted.
        shadowOf(context.getSystemService(LocationManager.class)).simulateLocation(here);

        locationIcon.performClick();
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        assertEquals(fine[0], shadowOf(nav).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission and calls onRequestPermissionsResult with request code 501.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        nav.onRequestPermissionsResult(501, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        Backend.waitFor(() -> text(nav, R.id.city).equals("Manchester"));
        assertEquals("13°C", text(nav, R.id.temp));
        assertEquals(View.GONE, locationIcon.getVisibility());

        // the forecast is the row's place
        WeatherActivity weather = openForecast(nav, 3);
        assertEquals("Manchester", text(weather, R.id.city));
        assertEquals("14° / 9°", text(weather, R.id.temp_more));
        assertEquals("W 6.1 m/s", text(weather, R.id.wind));
    }

    private static WeatherActivity openForecast(NavigationActivity nav, int rows) {
        nav.findViewById(R.id.title_layout).performClick();
        // Robolectric only records the started intent, so WeatherActivity is built from the one
        // Backend.nextStarted returns.
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, Backend.nextStarted(nav)).setup().get();
        // getChildCount counts laid-out item views, so the count matches only when all rows fit in
        // the 1600-pixel height.
        Backend.waitFor(() -> listSize(weather) == rows);
        return weather;
    }

    /** How a forecast entry is shown: rounded temperatures, wind sector and speed, and missing parts. */
    @Test
    public void weatherItemFormatting() {
        Backend.useEdition();
        WeatherItem item = new Gson().fromJson("{\"name\":\"London\",\"main\":{\"temp\":21.5,\"temp_min\":9.49,\"temp_max\":-0.6},"
                + "\"wind\":{\"speed\":4.06,\"deg\":100},\"weather\":[{\"description\":\"light rain\",\"icon\":\"10d\"},{\"description\":\"fog\"}]}", WeatherItem.class);
        // 21.5 rounds up to 22.
        assertEquals("22°C", item.getTemp());
        // Max comes first: -0.6 rounds to -1, then min 9.49 rounds to 9.
        assertEquals("-1° / 9°", item.getTempMore());
        // 100 degrees gives E, and the speed 4.06 shows with one decimal as 4.1.
        assertEquals("E 4.1 m/s", item.getDetailedWind());
        // Only the first weather entry's description and icon are used.
        assertEquals("light rain", item.getDescription());
        assertEquals("10d", item.getIconID());
        // 380, past a full turn, still gives N; 250 gives W.
        assertEquals("N", item.getDirection(380));
        assertEquals("W", item.getDirection(250));

        WeatherItem bare = new Gson().fromJson("{}", WeatherItem.class);
        assertEquals("", bare.getTemp());
        assertEquals("", bare.getTempMore());
        assertEquals("", bare.getDetailedWind());
        // A missing wind value shows N/A, while the other getters give the empty string.
        assertEquals("N/A", bare.getWindValue());
        assertEquals("", bare.getDescription());
        assertEquals("", bare.getIconID());
        assertEquals("", bare.getName());
    }

    private static Context startApp() {
        Backend.startApp();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Korita", Context.MODE_PRIVATE).edit().putBoolean("privacy_notice", true).apply();
        return context;
    }

    private static String text(Activity activity, int id) {
        layout(activity);
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int listSize(WeatherActivity weather) {
        layout(weather);
        return ((RecyclerView) weather.findViewById(R.id.recycler_view)).getChildCount();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // findViewById finds only added views, and lists add item views during layout, so the
        // window is laid out at exactly 480×1600 first.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }
}
