// Stand-in for Fragment of the old Android support library (com.android.support:support-v4, which no
// registry here serves). The app's fragments are AndroidX ones, so none is ever of this type; it exists
// because ARouter 1.5.2 checks a route's new instance against it (and hands it the route's extras), and
// ARouter's annotation processor looks the type up while it builds the route tables.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
