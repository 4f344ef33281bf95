/*
 * A List that also copies into an ElementSink, gives a view, freezes and reads by index.
 */
package analytics.internal;

import java.util.List;

public interface ObjectList extends List {
  void addAllInto(ElementSink sink);

  List<?> getView();

  ObjectList freeze();

  Object getAt(int index);
}
