package com.garvetro.musicmania.Model;

import com.garvetro.musicmania.Model.List.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the tapped video (item) and the others of its list (videoList) from the screen that was
 * tapped to VideoActivity, whose up-next list works on videoList itself.
 */
public class DataClass {
    public static List<Item> videoList = new ArrayList<>();
    static Item item;

    public static List<Item> getVideoList() {
        return videoList;
    }

    public static void setVideoList(List<Item> videoList) {
        DataClass.videoList = videoList;
    }

    public static Item getItem() {
        return item;
    }

    public static void setItem(Item item) {
        DataClass.item = item;
    }
}
