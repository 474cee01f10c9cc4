package cn.daltefen.paper.lib.network;

/**
 * Told by NetworkManager which kind of network the device is on after each change.
 */
public interface NetworkListener {
    void onWifiConnected();

    void onMobileConnected();

    void onDisconnected();
}
