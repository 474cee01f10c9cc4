/*
 * Runtime-retained annotation holding two sets of int constants: MODE_ values 0 to 2 on the
 * annotation itself, and TYPE_ values 0 to 2 on a nested holder class whose single instance is
 * exposed as DEFAULT_MODE.
 */
package cn.daltefen.ipshanghai.ui.upgrade;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UpgradeMode {

    int MODE_NONE = 0;
    int MODE_OPTIONAL = 1;
    int MODE_FORCE = 2;

    final class UpgradeModeValues {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SILENT = 1;
        public static final int TYPE_BLOCKING = 2;

        private UpgradeModeValues() {

        }

        static final UpgradeModeValues INSTANCE = new UpgradeModeValues();
    }

    @NonNull UpgradeModeValues DEFAULT_MODE = UpgradeModeValues.INSTANCE;
}
