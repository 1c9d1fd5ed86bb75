/*
 * Carries one plant wiki entry, which Gson fills from JSON and which activities pass between each
 * other as a Parcelable, such as the "itemBean" intent extra. writeToParcel and the Parcel
 * constructor must handle the seven fields in exactly the same order. A Parcel carries no field
 * names, so a mismatch silently shifts every later value.
 */
package com.xz.easyscanner.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WikiListItemBean implements Parcelable {

    private String name;
    private String latinName;
    private ArrayList<String> type;
    private String profile;
    private String environment;
    private String habit;
    private String value;


    /**
     * Reads the fields back in the order writeToParcel wrote them; changing one side without the
     * other corrupts every field after the change.
     */
    public WikiListItemBean(Parcel in) {
        this.name = in.readString();
        this.latinName = in.readString();
        // createStringArrayList pairs with writeStringList; a list written as null is read back as
        // null.
        this.type = in.createStringArrayList();
        this.profile = in.readString();
        this.environment = in.readString();
        this.habit = in.readString();
        this.value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getLatinName() {
        return latinName;
    }

    /**
     * May be null when the JSON entry has no type key or a null list was parceled.
     */
    public ArrayList<String> getType() {
        return type;
    }

    public String getProfile() {
        return profile;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getHabit() {
        return habit;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLatinName(String latinName) {
        this.latinName = latinName;
    }

    public void setType(ArrayList<String> type) {
        this.type = type;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setHabit(String habit) {
        this.habit = habit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.latinName);
        dest.writeStringList(this.type);
        dest.writeString(this.profile);
        dest.writeString(this.environment);
        dest.writeString(this.habit);
        dest.writeString(this.value);
    }

    /**
     * Android looks up this exact static name to rebuild instances from a Parcel, for example when
     * getParcelableExtra is called.
     */
    public static final Creator<WikiListItemBean> CREATOR = new Creator<WikiListItemBean>() {
        @Override
        public WikiListItemBean createFromParcel(Parcel source) {
            return new WikiListItemBean(source);
        }

        @Override
        public WikiListItemBean[] newArray(int size) {
            return new WikiListItemBean[size];
        }
    };
}
