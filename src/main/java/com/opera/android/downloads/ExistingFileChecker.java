package com.opera.android.downloads;


public final class ExistingFileChecker implements SaveSheet.OptionCondition {
    public final SaveSheet sheet;

    public ExistingFileChecker(SaveSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Prepares the layout and the selection first. It returns true when the displayed name equals
     * the item's file name.
     */
    @Override
    public final boolean isAvailable() {
        sheet.onLayoutReady();
        sheet.onDownloadSelected(sheet::enqueueTask);
        return sheet.getDisplayName().equals(sheet.downloadItem.getFileName());
    }
}
