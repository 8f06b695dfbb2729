/*
 * Shows a weather forecast list. onCreate sets up the list and a loader, then picks a place: the
 * last known device location when fine-location permission is held, otherwise the default place.
 * loadForecast asks the lambda service for that place's forecast. Its Retrofit callback appends
 * the returned entries to the shared items list and refreshes the adapter. The loader is removed
 * whether the call succeeds, returns no body or fails. WeatherAdapter reads the same list, binding
 * position 0 as a header from the first entry and each later position as a row. Icons go through
 * loadIcon, which skips entries without an icon address.
 */
package com.pelbemex.android.weather;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.databinding.ActivityWeatherBinding;
import com.pelbemex.android.databinding.ItemWeatherBinding;
import com.pelbemex.android.databinding.ItemWeatherHeaderBinding;
import com.pelbemex.android.edition.EditionManager;
import com.pelbemex.android.model.weather.WeatherItem;
import com.pelbemex.android.navigation.home.adapter.viewholders.weather.WeatherViewHolder;
import com.pelbemex.android.network.RestClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The forecast for the place the home weather row shows: the first entry in full as the header,
 * then one row per entry.
 */
public class WeatherActivity extends BaseActivity {

    /**
     * Filled only by the forecast callback and read by WeatherAdapter; it stays empty, and the
     * list shows nothing, when the call fails or returns no body.
     */
    private final List<WeatherItem> items = new ArrayList<>();
    private ActivityWeatherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeatherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addBackArrow();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new WeatherAdapter());

        showLoader();
        // The place the home weather row shows: the device's last location when it is granted,
        // else the configured city.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation can succeed with a null Location when none is cached; loadForecast
            // treats that null like a missing permission and falls back to the default place.
            Task<Location> lastKnownLocation = LocationServices.getFusedLocationProviderClient(this).getLastLocation();
            lastKnownLocation.addOnSuccessListener(this::loadForecast);
            lastKnownLocation.addOnFailureListener(e -> loadForecast(null));
        } else {
            loadForecast(null);
        }
    }

    private void loadForecast(Location location) {
        // place holds three strings, passed in order as the forecast call's three place arguments;
        // a device location at 51.5, -0.12 gives "51.5", "-0.12" and an empty third value.
        String[] place = location == null ? WeatherViewHolder.defaultPlace()
                : new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), ""};
        // The edition is sent in upper case, so "gb" goes out as "GB".
        RestClient.getInstance().lambdaService().forecast("prod", EditionManager.getEdition().toUpperCase(),
                place[0], place[1], place[2], "forecast").enqueue(new Callback<List<WeatherItem>>() {
            @Override
            public void onResponse(Call<List<WeatherItem>> call, Response<List<WeatherItem>> response) {
                // Retrofit gives a null body for an unsuccessful status, which leaves the list
                // untouched; addAll appends to whatever items already holds.
                if (response.body() != null) {
                    items.addAll(response.body());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                removeLoader();
            }

            @Override
            public void onFailure(Call<List<WeatherItem>> call, Throwable t) {
                removeLoader();
            }
        });
    }

    /**
     * WeatherViewHolder.iconUrl supplies the address; when it is null or empty no load starts and
     * the view keeps its current drawable.
     */
    private void loadIcon(WeatherItem item, ImageView into) {
        String icon = WeatherViewHolder.iconUrl(item);
        if (!TextUtils.isEmpty(icon)) {
            Picasso.with(this).load(icon).into(into);
        }
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        final ItemWeatherHeaderBinding binding;

        HeaderHolder(ItemWeatherHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final ItemWeatherBinding binding;

        RowHolder(ItemWeatherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class WeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 0 marks the header and 1 a row; onCreateViewHolder picks the layout from this
            // split and onBindViewHolder picks by holder class.
            return position == 0 ? 0 : 1;
        }

        /**
         * The header repeats the first entry, so n entries give n + 1 rows.
         */
        @Override
        public int getItemCount() {
            // An empty list gives no rows at all rather than a lone header, so the header branch
            // never calls items.get(0) on an empty list.
            return items.isEmpty() ? 0 : items.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                return new HeaderHolder(ItemWeatherHeaderBinding.inflate(inflater, parent, false));
            }
            return new RowHolder(ItemWeatherBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                // The header shows the first entry's name, temperature, description, extra
                // temperature and detailed wind; that same entry also appears again as the first
                // ordinary row.
                WeatherItem item = items.get(0);
                ItemWeatherHeaderBinding header = ((HeaderHolder) holder).binding;
                header.city.setText(item.getName());
                header.temp.setText(item.getTemp());
                header.description.setText(item.getDescription());
                header.tempMore.setText(item.getTempMore());
                header.wind.setText(item.getDetailedWind());
                loadIcon(item, header.icon);
            } else {
                // Subtracting one undoes the header's shift: position 1 shows entry 0, and
                // position 3 shows entry 2.
                WeatherItem item = items.get(position - 1);
                ItemWeatherBinding row = ((RowHolder) holder).binding;
                row.time.setText(item.getTime());
                row.temp.setText(item.getTemp());
                row.description.setText(item.getDescription());
                loadIcon(item, row.icon);
            }
        }
    }
}
