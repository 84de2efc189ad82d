/*
 * Binds one chip per file type to the downloads adapter's type filter. The constructor maps types
 * to chips, sets each chip's visibility from the adapter's current types, and only then starts
 * listening for check changes. Checking a chip sets the adapter's filter to that chip's type.
 */
package com.opera.android.downloads;

import android.annotation.SuppressLint;
import android.view.View;

import com.browser.operb.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.opera.android.downloads.DownloadUtils.FileType;

import java.util.HashMap;
import java.util.Set;

import unnamed.ChipTouchListener;

public final class FilterChipsController implements ChipGroup.OnCheckedChangeListener {
    /**
     * The map also holds entries whose chip is absent from the layout (null), and both loops skip
     * these.
     */
    public final HashMap<FileType, Chip> chipsByType = new HashMap<>();
    public final DownloadsAdapter adapter;
    public final ChipGroup chipGroup;

    @SuppressLint("ClickableViewAccessibility")
    public FilterChipsController(DownloadsAdapter adapter, ChipGroup chipGroup) {
        this.adapter = adapter;
        this.chipGroup = chipGroup;

        chipsByType.put(FileType.IMAGE, chipGroup.findViewById(R.id.images_chip));
        chipsByType.put(FileType.VIDEO, chipGroup.findViewById(R.id.videos_chip));
        chipsByType.put(FileType.AUDIO, chipGroup.findViewById(R.id.audio_chip));
        chipsByType.put(FileType.PDF, chipGroup.findViewById(R.id.pdf_chip));
        chipsByType.put(FileType.APK, chipGroup.findViewById(R.id.apps_chip));
        chipsByType.put(FileType.ARCHIVE, chipGroup.findViewById(R.id.archives_chip));
        chipsByType.put(FileType.DOCUMENT, chipGroup.findViewById(R.id.documents_chip));
        chipsByType.put(FileType.GENERIC, chipGroup.findViewById(R.id.other_chip));

        for (Chip chip : chipsByType.values()) {
            chip.setOnTouchListener(new ChipTouchListener(this));
        }
        // This runs before the change listener is installed, so any chip unchecked here does not
        // reach setFilter.
        updateChipVisibility(adapter.collectContentTypes());

        chipGroup.setOnCheckedChangeListener(this);
    }

    /** The checked chip's type filters the list; with none checked every download shows. */
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        FileType checked = null;
        // The checked id is matched against each chip's id. No match, such as the -1 that
        // ChipGroup reports when nothing is checked, leaves checked null.
        for (FileType type : chipsByType.keySet()) {
            Chip chip = chipsByType.get(type);
            if (chip != null && chip.getId() == checkedId) {
                checked = type;
                break;
            }
        }
        adapter.setFilter(checked);
    }

    /**
     * Shows a chip only when the given set contains its type.
     */
    public final void updateChipVisibility(Set<FileType> types) {
        int count = 0;
        for (FileType type : chipsByType.keySet()) {
            Chip chip = chipsByType.get(type);
            if (chip == null) continue;
            int visibility = types.contains(type) ? View.VISIBLE : View.GONE;
            chip.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                ++count;
            } else if (chip.isChecked()) {
                chip.setChecked(false);
            }
        }
        // The whole group shows only when at least two types are present. For example, with images
        // alone the count is 1 and the row is hidden.
        chipGroup.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }
}
