package com.google._ads.interactivemedia.v3.impl.data;

import android.view.View;

import com.google._ads.interactivemedia.v3.api.FriendlyObstructionPurpose;

/** A view drawn over the ad that ad-view measurement should not count as hiding it. */
public abstract class FriendlyObstruction {
  public abstract View view();

  public abstract FriendlyObstructionPurpose purpose();

  public abstract String detailedReason();
}
