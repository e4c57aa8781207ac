// Stand-in for AndroidFilePicker (me.rosuh.filepicker), written from the app's callers.
package me.rosuh.filepicker.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Entry point (a Kotlin object upstream, hence INSTANCE); keeps the last picked paths. */
public final class FilePickerManager {
    public static final FilePickerManager INSTANCE = new FilePickerManager();

    private FilePickerConfig config;
    private final List<String> data = new ArrayList<>();

    private FilePickerManager() {
    }

    public synchronized FilePickerConfig from(Activity activity) {
        data.clear();
        config = new FilePickerConfig(activity);
        return config;
    }

    public synchronized FilePickerConfig getConfig() {
        return config;
    }

    /** Absolute paths chosen in the last picking. */
    public List<String> obtainData() {
        return obtainData(false);
    }

    public synchronized List<String> obtainData(boolean release) {
        List<String> copy = new ArrayList<>(data);
        if (release) data.clear();
        return copy;
    }

    public synchronized void saveData(List<String> paths) {
        data.clear();
        data.addAll(paths);
    }
}
