package model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One video file of the media store. Duration, size and date are kept raw and given back as
 * display text.
 */
public class Video implements Serializable {

    private final String name;
    private final String path;
    private final long durationMillis;
    private final long sizeBytes;
    private final long dateAddedSeconds;

    public Video(String name, String path, long durationMillis, long sizeBytes, long dateAddedSeconds) {
        this.name = name;
        this.path = path;
        this.durationMillis = durationMillis;
        this.sizeBytes = sizeBytes;
        this.dateAddedSeconds = dateAddedSeconds;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Example: 65000 ms gives "1:05", 3723000 ms gives "1:02:03".
     */
    public String getDuration() {
        long seconds = durationMillis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Example: 1572864 bytes gives "1.5 MB".
     */
    public String getSize() {
        if (sizeBytes < 1024) {
            return sizeBytes + " B";
        }
        double size = sizeBytes / 1024.0;
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /**
     * The day the file was added, as dd/MM/yyyy in the default time zone.
     */
    public String getCreatedDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(dateAddedSeconds * 1000));
    }
}
