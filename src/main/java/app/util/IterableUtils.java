/*
 * Copies an Iterable's elements into a List. An empty source yields the shared EmptyLists.EMPTY,
 * one element yields a singleton list, and two or more fill a new ArrayList.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import collections.EmptyLists;

public abstract class IterableUtils extends IterableUtilsBase {
  // Collects all elements, using an empty or singleton list where possible
  public static final List toList(Iterable receiver) {
    Iterator iterator = receiver.iterator();
    if (!iterator.hasNext()) {
      return EmptyLists.EMPTY;
    }
    Object element = iterator.next();
    if (!iterator.hasNext()) {
      return Collections.singletonList(element);
    }
    // Each pass adds the element already read, then reads the next. For a, b, c: a is read first,
    // then a, b and c are added in turn.
    ArrayList arrayList = new ArrayList<>();
    while (true) {
      arrayList.add(element);
      if (!iterator.hasNext()) {
        return arrayList;
      }
      element = iterator.next();
    }
  }
}
