// Working replacement of LitePal's model base class LitePalSupport (save() only), written from the app's calls.
package org.litepal.crud;

import org.litepal.Mapper;

public class LitePalSupport {
    /** The row id; 0 while the model is not saved. */
    private long baseObjId;

    /** Inserts the model, or updates its row once it has one. */
    public boolean save() {
        return Mapper.save(this);
    }
}
