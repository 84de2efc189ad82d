package unnamed;

/**
 * An activity that can print one of its tabs: the print job of the tab with this id, or null when
 * there is none to print.
 */
public interface PrintJobProvider {
    PrintJob getPrintJob(int tabId);
}
