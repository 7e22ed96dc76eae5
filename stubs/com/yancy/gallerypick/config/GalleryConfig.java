// Working replacement of GalleryPick's GalleryConfig (callback and multi-select only); not the real library.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;

public class GalleryConfig {
    private final IHandlerCallBack iHandlerCallBack;
    private final boolean multiSelect;

    private GalleryConfig(Builder builder) {
        iHandlerCallBack = builder.iHandlerCallBack;
        multiSelect = builder.multiSelect;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public static class Builder {
        private IHandlerCallBack iHandlerCallBack;
        private boolean multiSelect;

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        /**
         * The library also offers multiSelect(boolean, int) with a maximum count; here a
         * multi-pick has no cap.
         */
        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
