// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle Plugin's view-binding runtime, served by
// no registry here): the interface every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
