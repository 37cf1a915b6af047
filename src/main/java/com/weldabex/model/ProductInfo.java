/*
 * Holds a code, a name and an untyped item list. getItems creates an empty list with capacity 10
 * when none is stored, even after setItems(null), so it never returns null.
 */
package com.weldabex.model;

import java.util.ArrayList;
import java.util.List;

public final class ProductInfo {
  private Integer code;
  private String name;
  private List items;

  public final List getItems() {
    return items == null ? (items = new ArrayList(10)) : items;
  }

  public final void setCode(Integer code) {
    this.code = code;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void setItems(List items) {
    this.items = items;
  }
}
