package unnamed;

/** The network.mojom.DataPipeGetter interface a blob's data is put from or set to. */
public interface DataPipeGetter extends BindingBase {
}
