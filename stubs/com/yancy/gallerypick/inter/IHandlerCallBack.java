// Working replacement of GalleryPick's IHandlerCallBack (only the success call the app uses); not the real library.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    /** Local file paths of the picked images (never empty). */
    void onSuccess(List<String> photoList);
}
