package unnamed;

public interface ItemFactory<I extends BindingBase> {
  I create();
}
