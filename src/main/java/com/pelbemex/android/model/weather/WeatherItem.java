/*
 * Wraps one weather entry parsed by Gson and turns its raw fields into display strings for the
 * weather interface. The Unix-seconds timestamp becomes a date, a time or a weekday-and-time
 * label. Temperatures are rounded into config templates. Wind degrees are mapped onto a config
 * list of direction names. Every formatter returns an empty string, "N/A" or 0 when its nested
 * object is null, so a partial response never throws here.
 */
package com.pelbemex.android.model.weather;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;
import com.pelbemex.android.configs.ConfigsManager;

import java.util.Calendar;
import java.util.List;

public class WeatherItem implements WeatherItemInterface {
    @SerializedName("clouds")
    private Clouds clouds;
    @SerializedName("dt")
    private int dt;
    @SerializedName("dt_txt")
    private String dtTxt;
    @SerializedName("main")
    private Main main;
    @SerializedName("name")
    private String name;
    @SerializedName("sys")
    private Sys sys;
    @SerializedName("wind")
    private Wind wind;
    @SerializedName("weather")
    private List<Weather> weather = null;

    /**
     * Read and split on commas once, when each item is constructed. The position of a name in this
     * array is the index that getDirection computes.
     */
    @JsonIgnore
    private String[] windDirections = ConfigsManager.getInstance().getString("WindDirections").split(",");


    public Clouds getClouds() {
        return clouds;
    }

    @Override
    public String getDate() {
        Calendar calendar = Calendar.getInstance();
        // dt holds seconds. The 1000L literal makes the product a long: a current epoch value such
        // as 1700000000 times an int 1000 would overflow int.
        calendar.setTimeInMillis(dt * 1000L);
        String date = DateFormat.format("E d MMM", calendar).toString();
        return date;
    }

    @Override
    public String getDescription() {
        // Only the first weather entry is used. A null or empty list gives "".
        if (weather!=null && weather.size()>0){
            return weather.get(0).getDescription();
        }
        return "";
    }

    @Override
    public String getDetailedWind() {
        // Returns "" for a missing wind object, so the "N/A" branch of getWindValue is never
        // reached from here.
        if (wind==null) return "";
        String dir = getDirection(wind.getDeg());
        String detailed = ConfigsManager.string("WindDesc")
                .replace("{DIR}",dir)
                .replace("{VALUE}",getWindValue());
        return detailed;
    }

    public String getDirection(double degrees) {
        // Splits the circle into 45-degree steps and rounds to the nearest one. For example, 100
        // degrees gives 2.22, which rounds to 2, and 350 gives 7.78, which rounds to 8. Index 8
        // returns a name only if the config list has at least nine entries; otherwise "" is
        // returned.
        int index = (int) Math.round(degrees % 360.0 / 45.0);
        if (windDirections.length>index)
            return windDirections[index];
        return "";
    }

    public int getDt() {
        return dt;
    }

    public String getDtTxt() {
        return dtTxt;
    }

    @Override
    public String getIconID() {
        if (weather!=null && weather.size()>0){
            return weather.get(0).getIcon();
        }
        return "";
    }

    @Override
    public String getJustTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dt * 1000L);
        return DateFormat.format("HH:mm a", calendar).toString();
    }

    public Main getMain() {
        return main;
    }

    public String getName() {
        // Turns both null and empty names into "".
        return !TextUtils.isEmpty(name) ? name : "";
    }

    public Sys getSys() {
        return sys;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String getTemp() {
        if (main==null) return "";
        // "%.0f" rounds to a whole number in the default locale, so a temperature of 21.6 becomes
        // "22" before it is put into the {NUM} slot.
        String temp = String.format("%.0f",main.getTemp());
        return ConfigsManager.string("CelsiusPlaceHolder").replace("{NUM}",temp);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String getTempMore() {
        if (main==null) return "";
        String max = String.format("%.0f",main.getTempMax());
        String min = String.format("%.0f",main.getTempMin());
        return ConfigsManager.string("TempMinMax")
                .replace("{MAX}",max)
                .replace("{MIN}",min);
    }

    @Override
    public String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dt * 1000L);
        String date = DateFormat.format("E HH:mm", calendar).toString();
        return date;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Wind getWind() {
        return wind;
    }

    @Override
    public int getWindDegree() {
        // The cast drops the fraction, so 359.9 degrees gives 359. A missing wind object gives 0.
        return wind!=null ? (int) wind.getDeg():0;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public String getWindValue() {
        if (wind==null) return "N/A";
        // One decimal place, so a speed of 3.46 shows as "3.5 m/s".
        return String.format("%.1f m/s",wind.getSpeed());
    }

    public void setDtTxt(String dtTxt) {
        this.dtTxt = dtTxt;
    }
}
