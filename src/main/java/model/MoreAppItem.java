/*
 * Mutable holder of one feed entry with four string fields, each null until its setter runs.
 * MoreAppsAdapter reads the name as the row text, the image as the icon URL and the link as the
 * URI to open.
 */
package model;

/**
 * One entry of the more-apps feed.
 */
public class MoreAppItem {

    private String id;
    private String appName;
    private String appImage;
    private String appLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
