package com.xz.easyscanner.module.bean;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.xz.easyscanner.app.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the plant wiki asset. The field name plantList must match the JSON key, because
 * default Gson maps keys by field name.
 */
public class WikiListBean {
    private ArrayList<WikiListItemBean> plantList;

    public ArrayList<WikiListItemBean> getPlantList() {
        // Never returns null. A missing key, or a bean built by the fallback path, yields a new
        // empty list on every call.
        return plantList == null ? new ArrayList<>() : plantList;
    }

    public void setPlantList(ArrayList<WikiListItemBean> plantList) {
        this.plantList = plantList;
    }

    /**
     * Reads the whole asset into one string and parses it. On IOException it returns an empty
     * bean. Malformed JSON throws Gson's unchecked JsonSyntaxException, which is not caught here.
     * An empty file makes fromJson return null instead of a bean.
     */
    public static WikiListBean getWikiListBean() {
        StringBuilder jsonStr = new StringBuilder();
        AssetManager assetMgr = App.instance.getAssets();
        // InputStreamReader without a charset uses the platform default, which is UTF-8 on
        // Android.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetMgr.open("plantwikidata/plant.json")))) {
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so lines are joined with no separator. JSON needs
                // no whitespace between tokens, so parsing is unaffected.
                jsonStr.append(line);
            }
            return new Gson().fromJson(jsonStr.toString(), WikiListBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new WikiListBean();
    }

    /**
     * WikiListDetailActivity indexes this list with its "position" extra. The order and count (20
     * entries) must stay aligned with the positions sent there. A new list is built on every call.
     */
    public static List<Integer> getIconList() {
        List<Integer> iconList = new ArrayList<>();
        iconList.add(2131165485);
        iconList.add(2131165486);
        iconList.add(2131165497);
        iconList.add(2131165498);
        iconList.add(2131165499);
        iconList.add(2131165500);
        iconList.add(2131165501);
        iconList.add(2131165502);
        iconList.add(2131165503);
        iconList.add(2131165504);
        iconList.add(2131165487);
        iconList.add(2131165488);
        iconList.add(2131165489);
        iconList.add(2131165490);
        iconList.add(2131165491);
        iconList.add(2131165492);
        iconList.add(2131165493);
        iconList.add(2131165494);
        iconList.add(2131165495);
        iconList.add(2131165496);
        return iconList;
    }

    /**
     * Also 20 entries, and also a new list on each call.
     */
    public static List<Integer> getIconThumbList() {
        List<Integer> thumbList = new ArrayList<>();
        thumbList.add(2131165505);
        thumbList.add(2131165506);
        thumbList.add(2131165517);
        thumbList.add(2131165518);
        thumbList.add(2131165519);
        thumbList.add(2131165520);
        thumbList.add(2131165521);
        thumbList.add(2131165522);
        thumbList.add(2131165523);
        thumbList.add(2131165524);
        thumbList.add(2131165507);
        thumbList.add(2131165508);
        thumbList.add(2131165509);
        thumbList.add(2131165510);
        thumbList.add(2131165511);
        thumbList.add(2131165512);
        thumbList.add(2131165513);
        thumbList.add(2131165514);
        thumbList.add(2131165515);
        thumbList.add(2131165516);
        return thumbList;
    }
}
