package cn.daltefen.android.banner.listener;

/**
 * Hears a tap on a banner page.
 */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
