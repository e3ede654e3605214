/*
 * Landscape binding that reuses the gallery binding's view mapping, click wiring and page
 * submission unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds layout-land/activity_gallery, which holds the same views under the same ids and tags.
 */
public final class ActivityGalleryLandBinding extends ActivityGalleryBinding {

  public ActivityGalleryLandBinding(@NonNull View root) {
    super(root);
  }
}
