package com.hd.video.hdvideoplayer.cp.UiActivity.MediaData;

/**
 * One video of the media store: its display name, file path and content uri.
 */
public class VideoItem {
    private final String name;
    private final String path;
    private final String uri;

    /**
     * MainActivity fills it from DISPLAY_NAME, DATA and the row's content uri, which is kept as a
     * string.
     */
    public VideoItem(String name, String path, String uri) {
        this.name = name;
        this.path = path;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }
}
