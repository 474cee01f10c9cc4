/*
 * Carries one gallery image between screens as a Parcelable. The Parcel constructor reads the
 * fields back in exactly the order writeToParcel writes them, with the checked flag last as a
 * byte, so a field added to one must be added to the other at the same place. Equality and hash
 * use only the Uri, so two items with different names or sizes but the same Uri count as one image
 * in sets and lists.
 */
package cn.daltefen.paper.lib.mediapicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the device's gallery as the picker lists it. {@code checked} turns true once its
 * thumbnail has loaded, which shows the file can be read, and only then can it be selected.
 */
public class ImageItem implements Parcelable {
    public String name;
    public String path;
    public Uri uri;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    private boolean checked;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        name = in.readString();
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
        mimeType = in.readString();
        addTime = in.readLong();
        checked = in.readByte() != 0;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean canBeSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The same file: equal Uris. */
    @Override
    public boolean equals(Object o) {
        // An item whose Uri is null equals no item.
        return o instanceof ImageItem && uri != null && uri.equals(((ImageItem) o).uri);
    }

    @Override
    public int hashCode() {
        return uri == null ? 0 : uri.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(mimeType);
        dest.writeLong(addTime);
        // The boolean travels as one byte, 1 for checked and 0 otherwise, and is read back as true
        // for any non-zero value.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
