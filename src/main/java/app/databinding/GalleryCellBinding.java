/*
 * Once item is set and bit 0x1 is raised, executeBindings loads the item's image and shows or
 * hides its selection mark.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import androidx.databinding.ViewDataBinding;
import model.GalleryItem;

/**
 * Binds gallery_cell: the image of item.path (slot 1, loaded with Glide) and its selection mark
 * (slot 2, shown while the item is selected).
 */
public final class GalleryCellBinding extends ViewDataBinding {

  /** Read by the adapter before it inflates a cell; no layout flags are set. */
  public static int layoutFlags;

  @NonNull
  public final ImageView cellImage;

  @NonNull
  public final ImageView selectionMark;

  @Nullable
  public GalleryItem item;

  /** Bit 0x1: item changed. */
  public long dirtyFlags;

  public GalleryCellBinding(@NonNull View root) {
    // With no id map, all three views are found by tag: slot 0 is the root, slot 1 the image and
    // slot 2 the mark.
    this(root, mapBindings(root, 3, null));
  }

  private GalleryCellBinding(View root, Object[] bindings) {
    // Zero local field observers: nothing in the cell is observed, so rebinding depends on
    // dirtyFlags alone.
    super(null, root, 0);
    this.cellImage = (ImageView) bindings[1];
    this.selectionMark = (ImageView) bindings[2];
    root.setTag(null);
    this.cellImage.setTag(null);
    this.selectionMark.setTag(null);
    setRootTag(root);
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    synchronized (this) {
      flags = this.dirtyFlags;
      // Reading and clearing the flags under the lock means a change made during binding raises a
      // bit for the next pass.
      this.dirtyFlags = 0;
    }
    GalleryItem item = this.item;
    // Both conditions are needed. With no item, or with bit 0x1 clear, the views keep what they
    // last showed.
    if ((flags & 0x1L) != 0 && item != null) {
      Glide.with(this.cellImage).load(item.path).into(this.cellImage);
      this.selectionMark.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }
}
