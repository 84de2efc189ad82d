/*
 * Holds a view, its obstruction purpose and an optional reason in final fields. equals accepts any
 * FriendlyObstruction and compares through its accessors, and hashCode mixes the same three
 * fields, so objects that are equal hash alike.
 */
package com.google._ads.interactivemedia.v3.impl.data;

import android.view.View;

import com.google._ads.interactivemedia.v3.api.FriendlyObstructionPurpose;

final class ItemCallbackHolder extends FriendlyObstruction {

  private final View view;
  private final FriendlyObstructionPurpose purpose;
  /**
   * May be null; equals, hashCode and toString each handle a null reason, while equals and
   * hashCode call methods on view and purpose directly.
   */
  private final String detailedReason;

  private ItemCallbackHolder(
      View view, FriendlyObstructionPurpose purpose, String detailedReason) {
    this.view = view;
    this.purpose = purpose;
    this.detailedReason = detailedReason;
  }

  // The marker argument only distinguishes this constructor from the private one.
  public ItemCallbackHolder(
      View view, FriendlyObstructionPurpose purpose, String detailedReason, ObstructionConstants marker) {
    this(view, purpose, detailedReason);
  }

  @Override
  public View view() {
    return this.view;
  }

  @Override
  public FriendlyObstructionPurpose purpose() {
    return this.purpose;
  }

  @Override
  public String detailedReason() {
    return this.detailedReason;
  }

  @Override
  public boolean equals(Object o) {
    boolean reasonEqual;
    if (o == this) {
      return true;
    } else if (o instanceof FriendlyObstruction) {
      FriendlyObstruction that = (FriendlyObstruction) o;
      if (view.equals(that.view()) && purpose.equals(that.purpose())) {
        if (detailedReason == null) {
          reasonEqual = that.detailedReason() == null;
        } else {
          reasonEqual = detailedReason.equals(that.detailedReason());
        }
        return reasonEqual;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and xors in the next field's hash; a null reason adds 0, in
    // line with equals treating two null reasons as equal.
    int hash = (1 * 1000003 ^ view.hashCode()) * 1000003;
    return (hash ^ purpose.hashCode()) * 1000003
        ^ (detailedReason == null ? 0 : detailedReason.hashCode());
  }

  @Override
  public String toString() {
    String viewString = String.valueOf(view);
    String purposeString = String.valueOf(purpose);
    String reason = detailedReason;
    // 57 is the fixed text length, 24 + 5 + 10 + 17 + 1; a null reason counts as the four
    // characters of null, which append also writes.
    StringBuilder builder = new StringBuilder(57 + viewString.length() + purposeString.length() + String.valueOf(reason).length());
    builder.append("FriendlyObstructionImpl{");
    builder.append("view=");
    builder.append(viewString);
    builder.append(", purpose=");
    builder.append(purposeString);
    builder.append(", detailedReason=");
    builder.append(reason);
    builder.append("}");
    return builder.toString();
  }
}
