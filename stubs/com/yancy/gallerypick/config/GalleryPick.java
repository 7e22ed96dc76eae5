// Working replacement of GalleryPick: picks images with the system's ACTION_GET_CONTENT intent and hands their local file paths to the config's callback; not the real library.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryPick {
    public static final int REQUEST_CODE = 0x6761;
    private static final String TAG = "GalleryPick";
    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /** Starts the system picker from a headless fragment added to the activity, which receives the result. */
    public void open(Activity activity) {
        activity.getFragmentManager().beginTransaction().add(new PickFragment(), TAG).commitAllowingStateLoss();
        activity.getFragmentManager().executePendingTransactions();
    }

    public static class PickFragment extends Fragment {
        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                GalleryConfig config = INSTANCE.galleryConfig;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config != null && config.isMultiSelect());
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            GalleryConfig config = INSTANCE.galleryConfig;
            // A cancelled or empty pick reaches the callback with nothing, whereas the library's
            // IHandlerCallBack also has cancel, error and finish calls.
            if (resultCode != Activity.RESULT_OK || data == null || config == null || config.getIHandlerCallBack() == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (!config.isMultiSelect() && uris.size() > 1) {
                uris = uris.subList(0, 1);
            }
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                String path = toPath(activity, uris.get(i), i);
                if (path != null) {
                    paths.add(path);
                }
            }
            if (!paths.isEmpty()) {
                config.getIHandlerCallBack().onSuccess(paths);
            }
        }
    }

    /** A file URI gives its path; other URIs are copied into <cacheDir>/gallerypick/ first. */
    static String toPath(Context context, Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // For non-file URIs the callback gets the path of a copy in the app cache, whereas the
        // library's own picker hands back the original image paths.
        File dir = new File(context.getCacheDir(), "gallerypick");
        dir.mkdirs();
        File out = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "copy " + uri, e);
            return null;
        }
    }
}
