/*
 * Label source that also carries a list of news categories. The copy constructor shares the same
 * list instance rather than copying it.
 */
package unnamed;

import java.util.List;

public class ItemListRequest extends LabelSource {
  public final List<NewsCategory> items;

  public ItemListRequest(LabelSource labelRequest, List<NewsCategory> list) {
    super(labelRequest);
    this.items = list;
  }

  public ItemListRequest(ItemListRequest itemListRequest) {
    super(itemListRequest);
    this.items = itemListRequest.items;
  }
}
