package unnamed;

/** One item of an ItemBatch, handed to the batch's sink (ChangeDispatcher.execute). */
public interface BatchItem {
}
