// Stand-in for com.umeng.umverify.view.UMAuthRegisterXmlConfig (Umeng one-key login, served by no registry
// here and not rebuilt): the app's own layout to add to the carrier's sign-in page, which the stand-in
// does not show.
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {

    public static class Builder {
        public Builder setLayout(int layoutRes, UMAbstractPnsViewDelegate delegate) {
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig();
        }
    }
}
