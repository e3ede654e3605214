/*
 * One gallery entry that can be passed between components in a Parcel. writeToParcel writes the
 * path string and then the selected flag as an int, and CREATOR reads them back in that same
 * order. The selection flag is plain mutable state, changed through setSelected.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved photo or video: its path and whether the gallery has it selected.
 */
public final class GalleryItem implements Parcelable {
    public static final Parcelable.Creator<GalleryItem> CREATOR = new Parcelable.Creator<GalleryItem>() {
        @Override
        public GalleryItem createFromParcel(Parcel in) {
            GalleryItem item = new GalleryItem();
            item.path = in.readString();
            // Any nonzero int reads as selected, while writeToParcel only ever writes 1 or 0.
            item.selected = in.readInt() != 0;
            return item;
        }

        @Override
        public GalleryItem[] newArray(int size) {
            return new GalleryItem[size];
        }
    };

    public String path;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeInt(selected ? 1 : 0);
    }
}
