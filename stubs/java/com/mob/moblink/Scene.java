// Stand-in for com.mob.moblink.Scene (MobLink, served by no registry here): the scene a link restores, its
// path and its parameters.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    String path;
    final HashMap<String, Object> params = new HashMap<>();

    public String getPath() {
        return path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "Scene{path=" + path + ", params=" + params + "}";
    }
}
