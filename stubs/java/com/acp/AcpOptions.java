// Stand-in for Acp (com.acp, mylhyl), not served by any registry: only the members this app calls.
package com.acp;

/**
 * The permissions to ask for, and the texts of the rationale and denied prompts.
 */
public class AcpOptions {

    final String[] permissions;
    /**
     * The stub stores these prompt texts, but its Acp.request never shows them, unlike the Acp
     * library, which shows rationale and denied dialogs built from them.
     */
    final String rationalMessage;
    final String deniedMessage;
    final String deniedCloseBtn;
    final String deniedSettingBtn;
    final String rationalBtn;

    private AcpOptions(Builder builder) {
        permissions = builder.permissions;
        rationalMessage = builder.rationalMessage;
        deniedMessage = builder.deniedMessage;
        deniedCloseBtn = builder.deniedCloseBtn;
        deniedSettingBtn = builder.deniedSettingBtn;
        rationalBtn = builder.rationalBtn;
    }

    public static class Builder {

        private String[] permissions = new String[0];
        private String rationalMessage;
        private String deniedMessage;
        private String deniedCloseBtn;
        private String deniedSettingBtn;
        private String rationalBtn;

        public Builder() {
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        public Builder setRationalMessage(String rationalMessage) {
            this.rationalMessage = rationalMessage;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setDeniedCloseBtn(String deniedCloseBtn) {
            this.deniedCloseBtn = deniedCloseBtn;
            return this;
        }

        public Builder setDeniedSettingBtn(String deniedSettingBtn) {
            this.deniedSettingBtn = deniedSettingBtn;
            return this;
        }

        public Builder setRationalBtn(String rationalBtn) {
            this.rationalBtn = rationalBtn;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
