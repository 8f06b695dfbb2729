/*
 * Keeps, for each group id, the list of papers shown on screen with date header rows placed
 * between days, and the id of the last item fetched for each group. setGroup appends a page and
 * carries on from the last header already stored, so a day that spans two pages gets one header.
 * reSetGroup replaces a group's contents but keeps the same list object, so adapters that took the
 * list from getGroup see the change. The single instance is created on the first getInstance call.
 */
package com.pelbemex.android.papers;

import com.pelbemex.android.model.frontpages.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FrontPagesManager {

    private static FrontPagesManager instance;
    /**
     * Maps a group id to its displayed list. Once a list is stored, it is changed in place and not
     * swapped, because adapters hold a reference to it.
     */
    private HashMap<String, ArrayList<Paper>> dashboard = new HashMap<>();
    private HashMap<String, String> lastItemIds = new HashMap<>();

    public static FrontPagesManager getInstance(){
        if(instance == null) {
            instance = new FrontPagesManager();
        }
        return instance;
    }



    /**
     * Formats each item's stamp as a day label in the default locale and inserts a HEADER paper
     * built from the label whenever the label differs from the previous one. Example: stamps on
     * Mon, Mon, Tue with lastDate "" give header Mon, item, item, header Tue, item. Null or empty
     * items give an empty list.
     */
    private ArrayList<Paper> addDateHeaders(ArrayList<Paper> items, String lastDate){
        ArrayList<Paper> newList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault());
        if(items!=null && items.size()>0){
            for (Paper item : items){
                // The stamp is in seconds and Date needs milliseconds.
                String date=sdf.format(new Date(TimeUnit.SECONDS.toMillis(item.getStamp())));
                if(!lastDate.equals(date)){
                    newList.add(new Paper(date + "", "HEADER"));
                    lastDate = date;
                }
                newList.add(item);
            }
        }

        return newList;

    }

    /**
     * Returns the stored list, first storing an empty one when the group is new, so the result is
     * never null and is the same object later calls fill.
     */
    public ArrayList<Paper> getGroup(String groupId){
        if(dashboard.containsKey(groupId)){
            return dashboard.get(groupId);
        }else{
            dashboard.put(groupId, new ArrayList<Paper>());
            return dashboard.get(groupId);
        }
    }

    /**
     * Scans from the end for the newest header row and returns its title, the day label. It
     * returns "" when the group is unknown or has no header, so addDateHeaders then starts with a
     * fresh header.
     */
    String getLastHeaderDate(String groupId) {
        if(dashboard.containsKey(groupId)){
            try {
                for (int i = dashboard.get(groupId).size() - 1; i >= 0; i--) {
                    if ("HEADER".equals(dashboard.get(groupId).get(i).getCategory())) {
                        return dashboard.get(groupId).get(i).getTitle();
                    }
                }
            }catch (Exception x){
                x.printStackTrace();
            }
        }
        return "";
    }

    public String getLastItemId(String groupId) {
        return lastItemIds.get(groupId);
    }

    public void reSetGroup(String groupId, ArrayList<Paper> articles){
        // The list is replaced, so its headers start afresh.
        ArrayList<Paper> formattedArticles = addDateHeaders(articles, "");
        // Clearing and refilling keeps the list object that an adapter already holds.
        if(dashboard.containsKey(groupId)){
            dashboard.get(groupId).clear();
            dashboard.get(groupId).addAll(formattedArticles);
        }else{
            dashboard.put(groupId, formattedArticles);
        }
    }

    public void setGroup(String groupId, ArrayList<Paper> articles){
        //Fetch date grouping value of previous item to keep the grouping consistence
        String previousDateGroupValue = getLastHeaderDate(groupId); 
        ArrayList<Paper> formattedArticles = addDateHeaders(articles, previousDateGroupValue);
        if(dashboard.containsKey(groupId)){
            // If the first new item's day matches the stored last header, no duplicate header is
            // added before it.
            dashboard.get(groupId).addAll(formattedArticles);
        }else{
            dashboard.put(groupId, formattedArticles);
        }
    }

    public void setLastItemId(String groupId, String last_article_id) {
        lastItemIds.put(groupId, last_article_id);
    }
}
