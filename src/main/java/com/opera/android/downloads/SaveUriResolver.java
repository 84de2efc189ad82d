/*
 * Acts as the save sheet's option condition. When the chosen name equals the item's file name, it
 * replaces the sheet's custom name with a unique name in the destination and reports true.
 */
package com.opera.android.downloads;

public final class SaveUriResolver implements SaveSheet.OptionCondition {
    public final SaveSheet sheet;

    public SaveUriResolver(SaveSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final boolean isAvailable() {
        sheet.onOptionsAdded();
        // On a mismatch the custom name is left unchanged and the method returns false.
        if (sheet.getDisplayName().equals(sheet.downloadItem.getFileName())) {
            sheet.customName = DownloadUtils.uniqueFileName(sheet.browser, sheet.destination,
                sheet.getDisplayName());
            return true;
        }
        return false;
    }
}
