package unnamed;

/** The item a messenger key stands for (HistoryKey.item; SwitchPredicate kind 0 compares it by identity). */
public final class HistoryItem {
}
