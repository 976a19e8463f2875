/*
 * openPicker shows a choice dialog and starts the matching intent, through the fragment when one
 * is given, so the result reaches it. The screen then passes the result to handleActivityResult
 * with the same request code. That method gathers the files, copies each through copyToCache, and
 * calls back through whichever of the two interfaces the callback implements. The multiple flag
 * set by openPicker is kept between those calls and decides how a file listener is told.
 */
package app.ui.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.pk.pitb.gov.cylero.benefits.R;
import com.pk.pitb.gov.cylero.views.activities.docsUploading.UploadState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a picture from the camera or files from the gallery (and PDF documents, for the documents
 * screen) through the system's intents, copies each into the app's cache, and hands the file's
 * path and uri to the screen's callback.
 */
public class ImagePicker {
    public static final int CAMERA = 1;
    public static final int GALLERY = 2;
    public static final int DOCUMENTS = 3;

    public interface ImagePickerCallback {
        void onImageSelected(String imagePath, int rotation, Uri imageUri, boolean doFlip);
    }

    public interface OnFileSelectedListener {
        void onFileSelected(String url, int fileType, Uri uri, boolean hasMultipleFiles);
    }

    public final Activity activity;
    public final Fragment fragment;
    /**
     * Checked with instanceof against the two interfaces above.
     */
    public final Object callback;
    // 2: camera and gallery; 4: camera, gallery and PDF documents
    public final int pickerType;
    /**
     * Set by openPicker and read by handleActivityResult.
     */
    public boolean multiple;

    public ImagePicker(Activity activity, Fragment fragment, Object callback, int pickerType) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        this.pickerType = pickerType;
    }

    public void openPicker(boolean multiple) {
        this.multiple = multiple;
        // Any pickerType other than 4 shows two options.
        String[] options = pickerType == 4
                ? new String[]{activity.getString(R.string.picker_camera), activity.getString(R.string.picker_gallery), activity.getString(R.string.picker_documents)}
                : new String[]{activity.getString(R.string.picker_camera), activity.getString(R.string.picker_gallery)};
        new AlertDialog.Builder(activity).setItems(options, (dialog, which) -> {
            if (which == 0) {
                start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType(which == 1 ? "image/*" : "application/pdf")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
                // Example: with pickerType 4 and the third option, which is 2, so the intent asks
                // for application/pdf and starts with DOCUMENTS, 3.
                start(intent, which == 1 ? GALLERY : DOCUMENTS);
            }
        }).show();
    }

    /** A document row's picker: one file. */
    public void show(boolean singleFile) {
        // show(true) turns multiple selection off; show(false) turns it on.
        openPicker(!singleFile);
    }

    public void start(Intent intent, int requestCode) {
        if (fragment != null) {
            // The result then arrives in the fragment's onActivityResult rather than the
            // activity's.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Reads the picked files from the result (the extra list where a picker gave one), copies them
     * into the cache and hands them on. A multi-file pick adds to the files kept in UploadState and
     * hands on all of them, their paths joined by commas.
     */
    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, ArrayList<Uri> picked) {
        // A cancelled pick or an empty result ends without calling back.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<File> files = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (requestCode == CAMERA) {
            // Without an output uri, the camera returns a small bitmap in the data extra, which is
            // saved here as a JPEG at quality 90.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                // If the write fails, nothing is handed on.
                return;
            }
            files.add(file);
            uris.add(Uri.fromFile(file));
        } else {
            // Sources are tried in order: the list the caller passed, then the clip data of a
            // multi-select, then the single data uri.
            if (picked != null) {
                uris.addAll(picked);
            } else if (data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                File file = copyToCache(activity, uri);
                if (file == null) {
                    // One failed copy abandons the whole pick, including files already copied.
                    return;
                }
                files.add(file);
            }
        }
        if (files.isEmpty()) {
            return;
        }
        // An ImagePickerCallback gets only the first file, with rotation 0 and no flip; a callback
        // of neither type gets nothing.
        if (callback instanceof ImagePickerCallback) {
            ((ImagePickerCallback) callback).onImageSelected(files.get(0).getPath(), 0, uris.get(0), false);
        } else if (callback instanceof OnFileSelectedListener) {
            if (multiple) {
                for (File file : files) {
                    // UploadState.multipleFiles is static and keeps earlier picks, so the joined
                    // string holds them all. For example, with a/one.pdf already kept and
                    // a/two.pdf picked, the listener gets a/one.pdf,a/two.pdf.
                    UploadState.multipleFiles.add(file.getPath());
                }
                ((OnFileSelectedListener) callback).onFileSelected(String.join(",", UploadState.multipleFiles), requestCode, uris.get(0), true);
            } else {
                ((OnFileSelectedListener) callback).onFileSelected(files.get(0).getPath(), requestCode, uris.get(0), false);
            }
        }
    }

    /** Copies a picked file into the cache, named with the extension of its MIME type. */
    public static File copyToCache(Activity activity, Uri uri) {
        // Prefers the MIME type the content resolver reports; otherwise the extension is taken
        // from the uri text.
        String type = activity.getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        // nanoTime keeps names apart when several files are copied in one pick.
        File file = new File(activity.getCacheDir(), "pick_" + System.nanoTime() + "." + extension);
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Any failure to open, read or write returns null, which handleActivityResult treats
            // as a failed pick.
            return null;
        }
    }
}
