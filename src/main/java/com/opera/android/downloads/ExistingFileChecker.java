/*
 * Acts as the save sheet's option condition, and only answers true when the chosen name matches
 * the download item's own file name. Before comparing, it prepares the sheet's layout and
 * selection.
 */
package com.opera.android.downloads;

import unnamed.SwitchCallback;


public final class ExistingFileChecker implements SaveSheet.OptionCondition {
    public final SaveSheet sheet;

    public ExistingFileChecker(SaveSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean isAvailable() {
        sheet.onLayoutReady();
        sheet.onDownloadSelected(new SwitchCallback(sheet, 2));
        // The name is read after the two sheet calls, so it reflects any changes those calls make.
        return sheet.getDisplayName().equals(sheet.downloadItem.getFileName());
    }
}
