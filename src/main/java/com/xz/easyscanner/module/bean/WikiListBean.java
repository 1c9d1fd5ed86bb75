/*
 * Loads the plant wiki list from the bundled asset plantwikidata/plant.json into a Gson-mapped
 * object. It also supplies two parallel lists of drawable ids, full images and thumbnails, indexed
 * 0 to 19. getWikiListBean reads the whole file, parses it, and returns an empty instance if
 * reading fails. getPlantList never returns null. WikiListDetailActivity picks its image from
 * getIconList by the position it is given.
 */
package com.xz.easyscanner.module.bean;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.xz.easyscanner.R;
import com.xz.easyscanner.app.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WikiListBean {
    /**
     * Filled by Gson from the JSON key of the same name; stays null if the key is absent or
     * nothing was parsed.
     */
    private ArrayList<WikiListItemBean> plantList;

    /**
     * Returns a fresh empty list when nothing was parsed, so callers can iterate without a null
     * check; that empty list is not stored, so adding to it changes nothing.
     */
    public ArrayList<WikiListItemBean> getPlantList() {
        return plantList == null ? new ArrayList<>() : plantList;
    }

    public void setPlantList(ArrayList<WikiListItemBean> plantList) {
        this.plantList = plantList;
    }

    /**
     * Lines are joined without separators, which keeps valid JSON intact because line breaks only
     * separate tokens. App.instance must already be set, or getAssets throws.
     */
    public static WikiListBean getWikiListBean() {
        StringBuilder jsonStr = new StringBuilder();
        AssetManager assetMgr = App.instance.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetMgr.open("plantwikidata/plant.json")))) {
            String line = null;
            while ((line = reader.readLine()) != null) {
                jsonStr.append(line);
            }
            // Gson returns null for empty input, so an empty asset file yields null here rather
            // than the fallback instance; malformed JSON throws an unchecked JsonSyntaxException
            // that this catch does not handle.
            return new Gson().fromJson(jsonStr.toString(), WikiListBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException; getPlantList on this instance yields an empty list.
        return new WikiListBean();
    }

    /**
     * Twenty full-size images in index order, so index n maps to plant_n; a new list is built on
     * every call.
     */
    public static List<Integer> getIconList() {
        List<Integer> iconList = new ArrayList<>();
        iconList.add(R.drawable.plant_0);
        iconList.add(R.drawable.plant_1);
        iconList.add(R.drawable.plant_2);
        iconList.add(R.drawable.plant_3);
        iconList.add(R.drawable.plant_4);
        iconList.add(R.drawable.plant_5);
        iconList.add(R.drawable.plant_6);
        iconList.add(R.drawable.plant_7);
        iconList.add(R.drawable.plant_8);
        iconList.add(R.drawable.plant_9);
        iconList.add(R.drawable.plant_10);
        iconList.add(R.drawable.plant_11);
        iconList.add(R.drawable.plant_12);
        iconList.add(R.drawable.plant_13);
        iconList.add(R.drawable.plant_14);
        iconList.add(R.drawable.plant_15);
        iconList.add(R.drawable.plant_16);
        iconList.add(R.drawable.plant_17);
        iconList.add(R.drawable.plant_18);
        iconList.add(R.drawable.plant_19);
        return iconList;
    }

    /**
     * Thumbnails in the same order as getIconList, so both lists share indexes 0 to 19.
     */
    public static List<Integer> getIconThumbList() {
        List<Integer> thumbList = new ArrayList<>();
        thumbList.add(R.drawable.plant_thumb_0);
        thumbList.add(R.drawable.plant_thumb_1);
        thumbList.add(R.drawable.plant_thumb_2);
        thumbList.add(R.drawable.plant_thumb_3);
        thumbList.add(R.drawable.plant_thumb_4);
        thumbList.add(R.drawable.plant_thumb_5);
        thumbList.add(R.drawable.plant_thumb_6);
        thumbList.add(R.drawable.plant_thumb_7);
        thumbList.add(R.drawable.plant_thumb_8);
        thumbList.add(R.drawable.plant_thumb_9);
        thumbList.add(R.drawable.plant_thumb_10);
        thumbList.add(R.drawable.plant_thumb_11);
        thumbList.add(R.drawable.plant_thumb_12);
        thumbList.add(R.drawable.plant_thumb_13);
        thumbList.add(R.drawable.plant_thumb_14);
        thumbList.add(R.drawable.plant_thumb_15);
        thumbList.add(R.drawable.plant_thumb_16);
        thumbList.add(R.drawable.plant_thumb_17);
        thumbList.add(R.drawable.plant_thumb_18);
        thumbList.add(R.drawable.plant_thumb_19);
        return thumbList;
    }
}
