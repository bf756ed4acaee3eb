package com.garvetro.musicmania.Model;

/**
 * One played video as MyDatabase stores it; vlike is 1 when it is liked, else 0.
 */
public class VideoClass {
    String vid;
    String vimage;
    String vtitle;
    int vlike;

    public VideoClass(String vid, String vimage, String vtitle, int vlike) {
        this.vid = vid;
        this.vimage = vimage;
        this.vtitle = vtitle;
        this.vlike = vlike;
    }

    public String getVid() {
        return vid;
    }

    public String getVimage() {
        return vimage;
    }

    public String getVtitle() {
        return vtitle;
    }

    public int getVlike() {
        return vlike;
    }
}
