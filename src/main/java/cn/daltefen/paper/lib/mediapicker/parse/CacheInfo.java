/*
 * Holds a list of cache strings and carries it across Android Parcel boundaries, with equality and
 * hash based only on that list. writeToParcel writes the list, and the Parcel constructor, reached
 * through CREATOR, reads it back in the same form. equals and hashCode both accept a null list, so
 * equal objects always share a hash.
 */
package cn.daltefen.paper.lib.mediapicker.parse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CacheInfo implements Parcelable {

    /**
     * Starts empty, but setCaches or a parcel that held a null list can leave it null; equals and
     * hashCode allow for that.
     */
    ArrayList<String> caches = new ArrayList<>();

    public CacheInfo() {
    }

    protected CacheInfo(Parcel in) {
        caches = in.createStringArrayList();
    }

    public ArrayList<String> getCaches() {
        return caches;
    }

    public void setCaches(ArrayList<String> caches) {
        this.caches = caches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        return caches != null ? caches.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(caches);
    }

    public static final Parcelable.Creator<CacheInfo> CREATOR = new Parcelable.Creator<CacheInfo>() {
        @Override
        public CacheInfo createFromParcel(Parcel source) {
            return new CacheInfo(source);
        }

        @Override
        public CacheInfo[] newArray(int size) {
            return new CacheInfo[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } 
        if (!(obj instanceof CacheInfo)) {
            return false;
        }
        CacheInfo cacheInfo = (CacheInfo) obj;
        return getCaches() != null
                ? getCaches().equals(cacheInfo.getCaches())
                : cacheInfo.getCaches() == null;
    }

}
