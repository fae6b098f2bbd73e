package model;

/**
 * A media-store bucket that holds videos.
 */
public class Folder {

    private final String id;
    private final String name;
    private final int videoCount;

    /**
     * id is the bucket id; name is the bucket's display name and may be null.
     */
    public Folder(String id, String name, int videoCount) {
        this.id = id;
        this.name = name;
        this.videoCount = videoCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVideoCount() {
        return videoCount;
    }
}
