/*
 * Home row that shows the weather for the device's last known location or for configured default
 * coordinates. bind shows a skeleton, then either rebinds a kept WeatherItem or starts a fetch:
 * updateWeatherData checks permission and reads the last location, loadWeatherForLocation finds a
 * city off the main thread, getData calls the weather endpoint, and bindWeather fills the views
 * and hides the skeleton. Without permission the holder listens on the default EventBus for a
 * LocationGrantedEvent to refetch, and reset stops that. A failed or empty response, or a null
 * last location, removes the row through the adapter interface.
 */
package com.pelbemex.android.navigation.home.adapter.viewholders.weather;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ViewWeatherCollectionBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.home.model.HomeViewModel;
import com.pelbemex.android.model.weather.WeatherItem;
import com.pelbemex.android.navigation.home.adapter.AdapterInterface;
import com.pelbemex.android.navigation.home.adapter.viewholders.BaseViewHolder;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.tracking.FBClient;
import com.pelbemex.android.utils.KoritaEvents;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherViewHolder extends BaseViewHolder {
    private ViewWeatherCollectionBinding binding;
    private AdapterInterface adapterInterface;
    /**
     * Last weather response for this holder; once set, bind redraws from it instead of reading the
     * location and calling the network again.
     */
    private WeatherItem weather;

    public WeatherViewHolder(ViewWeatherCollectionBinding binding, AdapterInterface adapterInterface) {
        super(binding.getRoot());

        this.binding = binding;
        this.adapterInterface = adapterInterface;

        binding.titleLayout.setOnClickListener(new WeatherOpenListener(binding));
    }

    private void bindWeather(WeatherItem item) {
        // A null item clears the city but still hides the loader at the end, leaving temperature
        // and icon as they were.
        binding.city.setText(item != null ? item.getName() : "");

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The location icon acts as a button only while fine location permission is missing, and
        // its click posts a LocationEvent.
        if (EasyPermissions.hasPermissions(binding.getRoot().getContext(), perms)) {
            binding.locationIcon.setVisibility(View.GONE);
        } else {
            binding.locationIcon.setVisibility(View.VISIBLE);

            binding.locationIcon.setOnClickListener(LocationRequestListener.instance);
        }

        if (item != null) {
            binding.temp.setText(item.getTemp());

            String icon = iconUrl(item);

            // An empty icon URL skips Picasso, so the icon view keeps whatever image it already
            // held.
            if (!TextUtils.isEmpty(icon)) {
                RequestCreator requestCreator = Picasso.with(itemView.getContext()).load(icon);
                requestCreator.fit();
                requestCreator.into(binding.icon, null);
            }
        }

        removeLoader();
    }

    /** The configured default place: lat, lng and city. */
    public static String[] defaultPlace() {
        return new String[]{ConfigsManager.string("DefaultWeatherLat", "37.9917832"),
                ConfigsManager.string("DefaultWeatherLon", "23.729965"), ConfigsManager.string("DefaultWeatherCity", "Athina")};
    }

    /** The "{ID}" placeholder in the configured URL template replaced with the item's icon ID. */
    public static String iconUrl(WeatherItem item) {
        // Needs a non-null item and icon ID, since String.replace throws NullPointerException on a
        // null replacement.
        return ConfigsManager.string("WeatherIconUrl").replace("{ID}", item.getIconID());
    }

    private void getData(String lat, String lng, String city) {
        // Without coordinates, fall back to the configured default location
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            // Either coordinate missing replaces all three values, so a city passed in is dropped
            // as well.
            String[] place = defaultPlace();
            lat = place[0];
            lng = place[1];
            city = place[2];
        }

        String edition = EditionManager.getEdition();

        // The edition is upper-cased, so EditionManager.getEdition() must not return null here.
        Call<WeatherItem> call = RestClient.getInstance().lambdaService().weather("prod", edition.toUpperCase(), lat, lng, city, "weather");

        call.enqueue(new Callback<WeatherItem>() {
            @Override
            public void onResponse(Call<WeatherItem> call, Response<WeatherItem> response) {
                // A response without a body, such as a non-success HTTP status, removes the row
                // just as a network failure does.
                if (response != null && response.body() != null) {
                    WeatherViewHolder.this.weather = response.body();

                    bindWeather(response.body());
                } else {
                    adapterInterface.removeItem(getAdapterPosition());
                }
            }

            @Override
            public void onFailure(Call<WeatherItem> call, Throwable t) {
                adapterInterface.removeItem(getAdapterPosition());
            }
        });
    }

    private void updateWeatherData() {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(itemView.getContext());

        // Without permission the default place is used at once; the EventBus registration from
        // bind stays, so a later grant triggers a fresh fetch.
        if (ContextCompat.checkSelfPermission(itemView.getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            getData(null, null, null);
        } else {
            // bind registers only when it finds no permission, so still being registered here
            // means permission was granted since; the grant is tracked once and listening stops.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);

                FBClient.getInstance().trackAction("location_permission_granted");
            }

            // getLastLocation can succeed with null when no location is cached, and
            // loadWeatherForLocation then removes the row, while an outright failure falls back to
            // the default place.
            Task<Location> lastKnownLocation = mFusedLocationClient.getLastLocation();
            lastKnownLocation.addOnSuccessListener(this::loadWeatherForLocation);
            lastKnownLocation.addOnFailureListener(e -> getData(null, null, null));
        }
    }

    /**
     * Up to 10 geocoder results are checked, and the first one with a non-empty locality names the
     * city. An IOException leaves the city empty, but the coordinates are still sent. The geocoder
     * may go to the network, so it runs off the main thread, and the request is made back on it.
     */
    public void loadWeatherForLocation(Location location) {
        if (location == null) {
            adapterInterface.removeItem(getAdapterPosition());
            return;
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        new Thread(() -> {
            String city = "";

            List<Address> addresses = null;
            try {
                Geocoder geocoder = new Geocoder(itemView.getContext());
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);

                if (addresses != null) {
                    for (Address address : addresses) {
                        if (!TextUtils.isEmpty(address.getLocality())) {
                            city = address.getLocality();
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            final String place = city;
            // Coordinates are sent as String.valueOf text, so 37.98 becomes "37.98"; the city may
            // be empty.
            new Handler(Looper.getMainLooper()).post(() -> getData(String.valueOf(latitude), String.valueOf(longitude), place));
        }).start();
    }

    @Override
    public void bind(HomeViewModel model, int position) {
        // The skeleton covers the row until bindWeather calls removeLoader.
        showLoadView();

        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};

        if (!EasyPermissions.hasPermissions(itemView.getContext(), perms)) {
            // The isRegistered guard matters because EventBus throws if the same subscriber
            // registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        if (weather != null) {
            bindWeather(weather);
        } else {
            updateWeatherData();
        }
    }

    @Override
    public void reset() {
        // Unregistering on recycle stops a detached holder from fetching weather on a later
        // LocationGrantedEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With permission now granted, updateWeatherData unregisters this holder and fetches using the
     * real location.
     */
    @Subscribe
    public void locationGranted(KoritaEvents.LocationGrantedEvent event) {
        updateWeatherData();
    }

    protected void showLoadView() {
        binding.skeleton.showSkeleton();
        binding.skeleton.setVisibility(View.VISIBLE);
    }

    protected void removeLoader() {
        binding.skeleton.showOriginal();
        binding.skeleton.setVisibility(View.GONE);
    }
}
