// Stand-in for AndroidFilePicker (me.rosuh.filepicker), written from the app's callers.
package me.rosuh.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.FilePickerActivity;
import me.rosuh.filepicker.filetype.FileType;

public final class FilePickerConfig {
    private final WeakReference<Activity> activity;
    private final List<FileType> fileTypes = new ArrayList<>();
    private boolean autoFilter;
    private boolean singleChoice;

    FilePickerConfig(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /** @param autoFilter list only files that one of the types verifies */
    public FilePickerConfig registerFileType(List<FileType> types, boolean autoFilter) {
        fileTypes.clear();
        fileTypes.addAll(types);
        this.autoFilter = autoFilter;
        return this;
    }

    public FilePickerConfig enableSingleChoice() {
        singleChoice = true;
        return this;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    /** Directories are always listed; files pass the registered types when autoFilter is on. */
    public boolean accept(File file) {
        if (file.isHidden()) return false;
        if (file.isDirectory() || !autoFilter || fileTypes.isEmpty()) return true;
        for (FileType type : fileTypes) if (type.verify(file.getName())) return true;
        return false;
    }

    /** Opens FilePickerActivity; RESULT_OK means obtainData() holds the chosen paths. */
    public void forResult(int requestCode) {
        Activity a = activity.get();
        if (a != null) a.startActivityForResult(new Intent(a, FilePickerActivity.class), requestCode);
    }
}
