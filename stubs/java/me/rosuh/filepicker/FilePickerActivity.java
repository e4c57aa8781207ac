// Stand-in for AndroidFilePicker (me.rosuh.filepicker), written from the app's callers.
package me.rosuh.filepicker;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;

/**
 * Lists external storage with the current config's filter. Tapping a directory opens it; tapping
 * a file picks it (single choice: returns at once) or toggles it; "确定" returns the picks.
 */
public class FilePickerActivity extends Activity {
    private FilePickerConfig config;
    private File root, dir;
    private final List<File> files = new ArrayList<>();
    private final Set<String> picked = new LinkedHashSet<>();
    private TextView pathView;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = FilePickerManager.INSTANCE.getConfig();
        if (config == null) {
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(this);
        listView = new ListView(this);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> done(new ArrayList<>(picked)));
        layout.addView(pathView);
        layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (!config.isSingleChoice()) layout.addView(ok);
        setContentView(layout);
        adapter = new ArrayAdapter<>(this, config.isSingleChoice()
                ? android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_multiple_choice);
        listView.setAdapter(adapter);
        listView.setChoiceMode(config.isSingleChoice() ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File directory) {
        dir = directory;
        pathView.setText(directory.getAbsolutePath());
        files.clear();
        File[] children = directory.listFiles(config::accept);
        if (children != null) files.addAll(Arrays.asList(children));
        files.sort((a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                : a.getName().compareToIgnoreCase(b.getName()));
        adapter.clear();
        for (File f : files) adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        for (int i = 0; i < files.size(); i++) {
            listView.setItemChecked(i, picked.contains(files.get(i).getAbsolutePath()));
        }
    }

    private void onPick(int position) {
        File f = files.get(position);
        if (f.isDirectory()) {
            open(f);
        } else if (config.isSingleChoice()) {
            done(Collections.singletonList(f.getAbsolutePath()));
        } else if (!picked.remove(f.getAbsolutePath())) {
            picked.add(f.getAbsolutePath());
        }
    }

    private void done(List<String> paths) {
        FilePickerManager.INSTANCE.saveData(paths);
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        File parent = dir == null ? null : dir.getParentFile();
        if (parent != null && !dir.equals(root)) open(parent); else super.onBackPressed();
    }
}
